/*
 * Shows a form where a logged-in doctor types a request and sends it as JSON to a remote service.
 * onCreateView inflates and binds the layout, prepares a cancellable progress dialog and fills the
 * sender line from the saved login name. The submit button runs ClickOnRequestButton, which
 * validates the text and checks connectivity before serviceRequest posts it. The shared client
 * field links serviceRequest to the dialog's cancel handler, which aborts its pending requests.
 * The response callbacks dismiss the dialog and report the outcome with toasts.
 */
package com.ellelor.intensiva;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class UserRequestFragment extends Fragment {
    @Bind(R.id.edt_request_desc)  EditText edt_request_desc;

    @Bind(R.id.edt_request_doctore_name)
    TextView edt_request_doctore_name;

    @Bind(R.id.ll1) LinearLayout ll1;

    @Bind(R.id.ll2) LinearLayout ll2;

    @OnClick(R.id.btn_request_submit)
    void btn_request_submit(){
        ClickOnRequestButton();
    }

    @OnClick(R.id.btn_request_cancel)
    void btn_request_cancel(){
        CommonUtilities.closedKeyboard(getActivity());
        getActivity().onBackPressed();
    }

    /**
     * Kept across onCreateView calls, so the layout is inflated only once and then reused whenever
     * the fragment's view is recreated.
     */
    View view;
    /**
     * Replaced by each serviceRequest call and null until the first send, which is why the cancel
     * handler checks it before cancelling.
     */
    AsyncHttpClient client;
    // Progress Dialog
    private ProgressDialog pDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            view = inflater.inflate(R.layout.user_request, container, false);
        }
        ButterKnife.bind(this, view);

        CommonUtilities.MENU_SELECT = 800;

        // Progress Dialog Creation
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Sending Request...");
        pDialog.setIndeterminate(false);
        pDialog.setCanceledOnTouchOutside(false);
        // Outside touches are ignored, so the dialog is cancelled by means such as the back
        // button; this aborts every request the client started for this activity, with interrupt
        // set to true.
        pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                try {
                    Log.v("onCancel ", "onCancel");
                    if(client != null){
                        client.cancelRequests(getActivity(), true);
                        Log.v("client ", "client cancel");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        SharedPreferences pref = getActivity().getSharedPreferences(CommonUtilities.PREFS_LOGIN, getActivity().MODE_PRIVATE);
        String str_username = pref.getString(CommonUtilities.KEY_USER_LOGIN_USERNAME, "");
        edt_request_doctore_name.setText("From Dr. "+str_username);

        // Touches on either layout close the keyboard; returning false leaves the event to be
        // handled by the view as usual.
        ll1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CommonUtilities.closedKeyboard(getActivity());
                return false;
            }
        });
        ll2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CommonUtilities.closedKeyboard(getActivity());
                return false;
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen under the name "Request" each time the fragment resumes.
        IntensivaApplication.getInstance().trackScreenView("Request");
    }


    private void ClickOnRequestButton() {
        CommonUtilities.closedKeyboard(getActivity());
        // cancel and focusView follow a multi-field pattern; with one field, cancel is true
        // exactly when the trimmed text is empty, so three spaces fail the check.
        boolean cancel = false;
        // Here we are setting required message in edittext if it is empty on
        // button click.
        View focusView = null;

        if (edt_request_desc.getText().toString().trim().length() == 0) {
            edt_request_desc.setError("Enter Request Text.");
            cancel = true;
            if (focusView == null)
                focusView = edt_request_desc;
        } else {
            edt_request_desc.setError(null);
        }

        // The connectivity check comes before serviceRequest, so no dialog or client is created
        // while offline; any exception here is only printed.
        if (!cancel) {
            try {
                if (CommonUtilities.hasConnection(getActivity())) {
                    serviceRequest();
                } else {
                    Toast.makeText(getActivity(),
                            "Pls,Check Your Internet Connection...",
                            Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // There was an error
            // Don't send the request, just focus fields to correct input
            focusView.requestFocus();
        }

    }


    /**
     * Posts the request text and the saved login email as a JSON body; the dialog stays up until a
     * callback or a user cancel closes it.
     */
    private void serviceRequest() {

        pDialog.show();

        // Each send makes a new client and overwrites the field, so the cancel handler reaches
        // only the latest one.
        client = new AsyncHttpClient();
        // 60 * 1000 gives a timeout of 60000 milliseconds, one minute.
        int DEFAULT_TIMEOUT = 60 * 1000;
        client.setTimeout(DEFAULT_TIMEOUT);

        try {
            SharedPreferences pref = getActivity().getSharedPreferences(CommonUtilities.PREFS_LOGIN, getActivity().MODE_PRIVATE);
            String str_userEmail = pref.getString(CommonUtilities.KEY_USER_LOGIN_MAIL, "");


            JSONObject jsonParams = new JSONObject();
            // The text is sent untrimmed, as typed; only the validation step trims it.
            jsonParams.put("details", edt_request_desc.getText().toString());
            jsonParams.put("email_id", str_userEmail);

            Log.v("Request param", "==> " + jsonParams);

            StringEntity entity = new StringEntity(jsonParams.toString(), "UTF-8");

            client.post(getActivity(), "https://api.example/SocialProject/api/Request", entity, "application/json", new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      byte[] responseBody) {
                    if(pDialog.isShowing())
                    {
                        pDialog.dismiss();
                    }
                    // Only status 200 parses the body; other success codes just close the dialog
                    // and show no message.
                    if (statusCode == 200) {

                        try {

                            String str_response = new String(responseBody, "UTF-8");
                            JSONObject obj=new JSONObject(str_response);
                            // The service signals rejection by returning email_id as "0"; any
                            // other value clears the form and confirms. A missing email_id makes
                            // getString throw, which lands in the generic catch.
                            if(obj.getString("email_id").equalsIgnoreCase("0")){
                                Toast.makeText(getActivity(), "Please try latter", Toast.LENGTH_LONG).show();
                            }else {

                                edt_request_desc.setText("");
                                 Toast.makeText(getActivity(), "Thanks! Your request has been submitted successfully & we will revert shortly", Toast.LENGTH_LONG).show();
                            }


                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "Please try again latter", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      byte[] responseBody, Throwable error) {
                    // isShowing guards the dismiss, since the user may already have cancelled the
                    // dialog.
                    if(pDialog.isShowing())
                    {
                        pDialog.dismiss();
                    }
                    // Network errors, timeouts and non-2xx statuses all end here with the same
                    // message.
                    Toast.makeText(getActivity(), "Please try again latter", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onRetry(int retryNo) {
                    // called when request is retried
                    super.onRetry(retryNo);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
