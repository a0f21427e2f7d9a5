/*
 * Sends a doctor's mobile number and email to the ForgotPassword endpoint as a JSON POST. A tap on
 * submit closes the keyboard, checks the mobile number and then the email, and sends the request
 * only when a connection is available. The reply's "email_id" value picks either an "incorrect
 * email" toast or a confirmation that returns to the sign-in screen. The client is kept in a field
 * so onDestroy can cancel a request still in flight.
 */
package com.ellelor.intensiva;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class DoctorForgotPasscodeActivity extends Activity {
    @Bind(R.id.edt_forgotPasscode_mobile)
    EditText edt_forgotPasscode_mobile;
    @Bind(R.id.edt_forgotPasscode_email)
    EditText edt_forgotPasscode_email;

    @Bind(R.id.linear_doc_forgot_top)
    LinearLayout linear_doc_forgot_top;

    @Bind(R.id.linear_doc_forgot_center)
    LinearLayout linear_doc_forgot_center;

    @OnClick(R.id.btn_forgotPasscode_submit)
    void btn_forgotPasscode_submit() {
        CommonUtilities.closedKeyboard(DoctorForgotPasscodeActivity.this);
        ClickOnSubmitButton();
    }
    /**
     * Shown in serviceRequest and dismissed by either callback or by onDestroy.
     */
    private ProgressDialog pDialog = null;
    /**
     * Stays null until the first submit, which is why onDestroy checks it before cancelling.
     */
    private AsyncHttpClient client = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_forgot_passcode);
        ButterKnife.bind(this);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Get Password...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        linear_doc_forgot_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtilities.closedKeyboard(DoctorForgotPasscodeActivity.this);
            }
        });
        linear_doc_forgot_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtilities.closedKeyboard(DoctorForgotPasscodeActivity.this);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        IntensivaApplication.getInstance().trackScreenView("Get User Code");
        Log.v("Google analitics call", "call google analitics");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests this client started with this activity as context, interrupting
        // them if they are running, so their callbacks do not touch a destroyed screen.
        if (client != null)
            client.cancelRequests(this, true);
        pDialog.dismiss();
    }


    public final static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target))
        {
            return false;
        } else
        {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

   /**
    * Only the trimmed length is checked, and it must be exactly 10. For example, "98765 43210" has
    * 11 characters and fails, while any 10 characters, digits or not, pass.
    */
   private boolean validateMobile() {
        if (edt_forgotPasscode_mobile.getText().toString().trim().length() !=10) {
            edt_forgotPasscode_mobile.setError("Enter valid Contact Number");
            requestFocus(edt_forgotPasscode_mobile);
            return false;
        } else {
            edt_forgotPasscode_mobile.setError(null);
            return true;
        }
    }
    private boolean validateEmail() {
        if (edt_forgotPasscode_email.getText().toString().trim().isEmpty()) {
            edt_forgotPasscode_email.setError("Enter Email address");
            requestFocus(edt_forgotPasscode_email);
            return false;
        } else if (!isValidEmail(edt_forgotPasscode_email.getText().toString())) {
            edt_forgotPasscode_email.setError(null);
            edt_forgotPasscode_email.setError("Enter Valid Email address");
            requestFocus(edt_forgotPasscode_email);
            return false;
        } else {
            edt_forgotPasscode_email.setError(null);
            return true;
        }
    }
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    /**
     * Mobile is checked before email, and the first failure stops the method, so only one error
     * shows per tap.
     */
    private void ClickOnSubmitButton() {
        if (!validateMobile()) {
            return;
        }
        if (!validateEmail()) {
            return;
        }
        try {
            if (CommonUtilities.hasConnection(DoctorForgotPasscodeActivity.this)) {
                serviceRequest();
            } else {
                Toast.makeText(DoctorForgotPasscodeActivity.this, "Pls,Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void serviceRequest(){
        pDialog.show();
        // Each submit builds a new client and overwrites the field, so onDestroy cancels through
        // the latest one.
        client = new AsyncHttpClient();
        int DEFAULT_TIMEOUT =60*1000;
        client.setTimeout(DEFAULT_TIMEOUT);
        try {
            JSONObject jsonParams = new JSONObject();
            // The body is {"mobile":...,"email_id":...}, with the untrimmed text from both fields.
            jsonParams.put("mobile", edt_forgotPasscode_mobile.getText().toString());
            jsonParams.put("email_id", edt_forgotPasscode_email.getText().toString());

            StringEntity entity = new StringEntity(jsonParams.toString());
            client.post(DoctorForgotPasscodeActivity.this, "https://service.example/Portal/SocialProject/api/ForgotPassword", entity, "application/json", new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (pDialog.isShowing()){
                        pDialog.dismiss();
                    }
                    // Any success status other than 200 only dismisses the dialog, with no
                    // message.
                    if (statusCode == 200) {
                        try {
                            String str_response = new String(responseBody, "UTF-8");
                            JSONObject jsonObject = new JSONObject(str_response);
                            // The reply's "email_id" value decides the result. "0" means the email
                            // was not accepted; any other value is taken as success.
                            String str_status = jsonObject.getString("email_id");

                            if (str_status.equalsIgnoreCase("0")){
                                Toast.makeText(DoctorForgotPasscodeActivity.this, "Incorrect email id.", Toast.LENGTH_LONG).show();
                            }else{
                                Toast.makeText(DoctorForgotPasscodeActivity.this, "Thanks! Your request has been submitted successfully & we will revert shortly", Toast.LENGTH_LONG).show();
                                // A new sign-in screen is started because that screen finished
                                // itself when it opened this one.
                                Intent int_signin = new Intent(DoctorForgotPasscodeActivity.this, DoctorAllreadyAccountActivity.class);
                                startActivity(int_signin);
                                finish();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (pDialog.isShowing()){
                        pDialog.dismiss();
                    }
                    Toast.makeText(DoctorForgotPasscodeActivity.this, "Please try again latter", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onRetry(int retryNo) {
                    super.onRetry(retryNo);
                }
            });

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
