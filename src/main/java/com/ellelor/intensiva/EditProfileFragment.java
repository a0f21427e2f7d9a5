/*
 * Shows the signed-in doctor's profile read from the login SharedPreferences and lets the user
 * edit and resubmit it. The save button toggles two modes through isSaveButtonEnable: in view mode
 * the fields are disabled and the button reads "Edit"; one tap loads city names from the local
 * CITY_MASTER table as suggestions and enables editing; a second tap validates the fields and
 * posts them as JSON. Only when the server reports success does saveMethoClick write the new
 * values into the local Doctor_Master row and the preferences, after which setPreferenceValues
 * reloads the screen and the fragment navigates back. A cancellable progress dialog shared across
 * these steps can abort the pending request.
 */
package com.ellelor.intensiva;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellelor.intensiva.DbHalper.CITY_MASTER;
import com.ellelor.intensiva.DbHalper.Doctor_Master;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.ColumnAlias;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Update;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileFragment extends Fragment {
    
    @Bind(R.id.edt_profile_name)
    AutoCompleteTextView edt_profile_name;
    
    @Bind(R.id.edt_profile_mail)
    EditText edt_profile_mail;
    
    @Bind(R.id.edt_profile_mobile)
    EditText edt_profile_mobile;
    
    @Bind(R.id.edt_profile_user_code)
    AutoCompleteTextView edt_profile_user_code;
    
    @Bind(R.id.btn_profile_save)
    Button btn_profile_save;
    
    @Bind(R.id.btn_profile_cancel)
    Button btn_profile_cancel;
    
    @Bind(R.id.ll2)
    LinearLayout ll2;
    
    /**
     * False means view mode (button shows "Edit"), true means edit mode (button shows "Save");
     * every path that changes it also toggles the fields and button text to match.
     */
    boolean isSaveButtonEnable = false;
    
    /**
     * Kept across onCreateView calls so the same inflated layout is returned when the fragment's
     * view is recreated.
     */
    View view;
    
    String username = "";
    String email = "";
    String str_mobile = "";
    String str_city = "";
    /**
     * Doctor id read from preferences; 0 when no id was stored, and used as the DOC_ID key of the
     * local update.
     */
    int docId = 0;
    
    private ProgressDialog pDialog;
    /**
     * Created anew for each submission and kept here so the progress dialog's cancel handler can
     * abort that request.
     */
    AsyncHttpClient client;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call; binding still runs every time so the fields point at
        // the cached layout's views.
        if (view == null)
            view = inflater.inflate(R.layout.user_profile, container, false);
        ButterKnife.bind(this, view);
        
        CommonUtilities.MENU_SELECT = 700;
        
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Edit profile...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.setCanceledOnTouchOutside(false);
        // Backing out of the dialog cancels every request the client started for this activity,
        // passing true so requests already running may be interrupted.
        pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    Log.v("onCancel ", "onCancel");
                    
                    if (client != null) {
                        client.cancelRequests(EditProfileFragment.this.getActivity(),
                                true);
                        Log.v("client ", "client cancel");
                    }
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            }
        });
        
        // Must run after binding, since it writes preference values straight into the bound fields
        // and the name label.
        setPreferenceValues();
        
        // Starts in view mode, matching isSaveButtonEnable = false.
        edt_profile_name.setEnabled(false);
        edt_profile_mail.setEnabled(false);
        edt_profile_mobile.setEnabled(false);
        edt_profile_user_code.setEnabled(false);
        btn_profile_save.setText("Edit");
        isSaveButtonEnable = false;
        
        btn_profile_save.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
            
                CommonUtilities.closedKeyboard(getActivity());
                // In view mode a tap switches to edit mode; in edit mode it submits.
                if (!isSaveButtonEnable) {
                    // for local city code
                    List<CITY_MASTER> lst_city = new Select(ColumnAlias.column("CITY_NAME")).from(
                            CITY_MASTER.class).queryList();
                    
                    // One suggestion per CITY_MASTER row; with threshold 1 the list appears after
                    // a single typed letter.
                    String strings[] = getcity(lst_city);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            android.R.layout.simple_list_item_1, strings);
                    edt_profile_user_code.setAdapter(adapter);
                    edt_profile_user_code.setThreshold(1);
                    
                    isSaveButtonEnable = true;
                    edt_profile_name.setEnabled(true);
                    // Email is never made editable, yet its current text is still sent with the
                    // request.
                    edt_profile_mail.setEnabled(false);
                    edt_profile_mobile.setEnabled(true);
                    
                    edt_profile_user_code.setClickable(true);
                    edt_profile_user_code.setEnabled(true);
                    btn_profile_save.setText("Save");
                    
                } else {
                    CommonUtilities.closedKeyboard(getActivity());
                    // Without a connection nothing is validated or sent; only a toast is shown.
                    if (CommonUtilities.hasConnection(getActivity())) {
                        CommonUtilities.closedKeyboard(getActivity());
                        // Any failing check blocks the request; each check also sets its own error
                        // message on the field.
                        if (!validateName() || !validateMobile() || !validateCity()) {
                        
                            // The checks run from bottom field to top, so the last requestFocus
                            // that succeeds wins: with both name and city invalid, focus ends on
                            // the name.
                            if (!validateCity()) {
                                requestFocus(edt_profile_user_code);
                            }
                            if (!validateMobile()) {
                                requestFocus(edt_profile_mobile);
                            }
                            if (!validateName()) {
                                requestFocus(edt_profile_name);
                            }
                            
                        } else {
                            // The city field's text, a city name chosen or typed by the user, is
                            // what goes out as the city value.
                            serviceRequest(edt_profile_name.getText().toString(), edt_profile_mobile.getText()
                                    .toString(), edt_profile_mail.getText().toString(), edt_profile_user_code.getText()
                                    .toString());
                            
                        }
                    } else {
                        Toast.makeText(
                                getActivity(),
                                "Pls,Check Your Internet Connection...",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        
        // Cancel restores view mode before leaving, so the fields are disabled if the fragment's
        // view is shown again.
        btn_profile_cancel.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
            
                CommonUtilities.closedKeyboard(getActivity());
                isSaveButtonEnable = false;
                edt_profile_name.setEnabled(false);
                edt_profile_mail.setEnabled(false);
                edt_profile_mobile.setEnabled(false);
                edt_profile_user_code.setEnabled(false);
                btn_profile_save.setText("Edit");
                // Hands navigation to the activity; in Home that pops the current tab's child
                // stack or finishes.
                getActivity().onBackPressed();
            }
        });
        
        // Same filter as the city field: text inserted into the name must be letters and spaces
        // only.
        edt_profile_name.setFilters(new InputFilter[] { new InputFilter() {
            @Override
            public CharSequence filter(CharSequence cs, int start, int end, Spanned spanned, int dStart,
                    int dEnd) {
                
                // cs holds only the text being inserted; an empty insertion passes, and any other
                // that contains one disallowed character is dropped whole, so pasting "Ann2"
                // inserts nothing rather than "Ann".
                if (cs.equals("") || cs.toString().matches("[a-zA-Z ]+")) {
                    return cs;
                }
                return "";
            }
        } });
        edt_profile_user_code.setFilters(new InputFilter[] { new InputFilter() {
            @Override
            public CharSequence filter(CharSequence cs, int start, int end, Spanned spanned, int dStart,
                    int dEnd) {
                
                if (cs.equals("") || cs.toString().matches("[a-zA-Z ]+")) {
                    return cs;
                }
                return "";
            }
        } });
        
        // Touching the container hides the keyboard; returning false leaves the touch free for
        // child views to handle.
        ll2.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
            
                // Hide the keyboard
                CommonUtilities.closedKeyboard(getActivity());
                return false;
            }
        });
        return view;
    }
    
    @Override
    public void onResume() {
    
        super.onResume();
        // Reports this screen to the application's analytics tracker each time it comes to the
        // front.
        IntensivaApplication.getInstance().trackScreenView("Edit profile");
    }
    
    /**
     * Rule: the trimmed mobile text must be exactly 10 characters; no check is made that they are
     * digits.
     */
    private boolean validateMobile() {
    
        // For example "98765 43210" trims to 11 characters and fails, while " 9876543210 " trims
        // to 10 and passes.
        if (edt_profile_mobile.getText().toString().trim().length() != 10) {
            edt_profile_mobile.setError("Mandetory field, Enter valid Mobile No.");
            
            requestFocus(edt_profile_mobile);
            return false;
        } else {
            edt_profile_mobile.setError(null);
        }
        
        return true;
    }
    
    /**
     * Only checks that the city text is not blank; it need not match one of the suggested names.
     */
    private boolean validateCity() {
    
        if (edt_profile_user_code.getText().toString().trim().isEmpty()) {
            edt_profile_user_code.setError("Mandetory field, can't be blank.");
            requestFocus(edt_profile_user_code);
            return false;
        } else {
            edt_profile_user_code.setError(null);
        }
        
        return true;
    }
    
    /**
     * Whitespace-only names count as blank, since the text is trimmed before the check.
     */
    private boolean validateName() {
    
        if (edt_profile_name.getText().toString().trim().isEmpty()) {
            edt_profile_name.setError("Mandetory field, can't be blank.");
            requestFocus(edt_profile_name);
            return false;
        } else {
            edt_profile_name.setError(null);
        }
        
        return true;
    }
    
    /**
     * Forces the soft keyboard open only when the view actually took focus; a disabled or
     * unfocusable view leaves the input mode unchanged.
     */
    private void requestFocus(View view) {
    
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    
    /**
     * Maps the query result to an array in the same order; an empty list yields an empty array,
     * leaving the field with no suggestions.
     */
    public String[] getcity(List<CITY_MASTER> lst_city) {
    
        String[] arr_city = new String[lst_city.size()];
        
        for (int i = 0; i < lst_city.size(); i++) {
            arr_city[i] = lst_city.get(i).getCITY_NAME();
            Log.v("city name", "name : " + lst_city.get(i).getCITY_NAME());
        }
        Log.v("city name", "size : " + arr_city.length);
        return arr_city;
        
    }
    
    /**
     * Called only after the server accepted the edit: it leaves edit mode, then mirrors the new
     * values into the local database row and the login preferences.
     */
    private void saveMethoClick(int id, String name, String mobile, String email, String usercity) {
    
        
        // Swaps in an adapter holding just one empty entry, so the city list is no longer offered
        // in view mode.
        String[] empty_cities = { "" };
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, empty_cities);
        edt_profile_user_code.setAdapter(adapter);
        edt_profile_user_code.setThreshold(1);
        
        isSaveButtonEnable = false;
        edt_profile_name.setEnabled(false);
        edt_profile_mail.setEnabled(false);
        edt_profile_mobile.setEnabled(false);
        edt_profile_user_code.setClickable(false);
        edt_profile_user_code.setEnabled(false);
        btn_profile_save.setText("Edit");
        
        // A single UPDATE sets name, mobile, mail and CITY_ID (which receives the city name text)
        // on the row whose DOC_ID equals id.
        final Update<Doctor_Master> doctor_masterUpdate = new Update<Doctor_Master>(Doctor_Master.class);
        
        doctor_masterUpdate
                .table(Doctor_Master.class)
                .set(Condition.column("DOC_NAME").eq(name),
                        Condition.column("MOBILE_NO").eq(mobile),
                        Condition.column("MAIL").eq(email),
                        Condition.column("CITY_ID").eq(usercity))
                .where(Condition.column("DOC_ID").is(id)).queryClose();
        
        // SHARE PREFRENCE --
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(
                CommonUtilities.PREFS_LOGIN,
                getActivity().MODE_PRIVATE).edit();
        editor.putBoolean(CommonUtilities.KEY_IS_USER_LOGIN, true);
        // The stored id comes from the field rather than the id parameter; the one call site
        // passes docId for both, so they agree there.
        editor.putInt(CommonUtilities.KEY_USER_LOGIN_ID, this.docId);
        editor.putString(CommonUtilities.KEY_USER_LOGIN_USERNAME, name);
        editor.putString(CommonUtilities.KEY_USER_LOGIN_MAIL, email);
        editor.putString(CommonUtilities.KEY_USER_LOGIN_MOBILE, mobile);
        editor.putString(CommonUtilities.KEY_USER_LOGIN_CITY, usercity);
        editor.commit();
        
        SharedPreferences prefs = getActivity().getSharedPreferences(
                CommonUtilities.PREFS_LOGIN,
                getActivity().MODE_PRIVATE);
        // Reads the name back from the preferences just committed, so the header label shows what
        // was saved.
        username = prefs.getString(CommonUtilities.KEY_USER_LOGIN_USERNAME, "");
        
        // The static header label is updated inside a try so an exception there cannot stop the
        // save flow.
        try {
            MainActivity.txtDoctoreName.setText("Dr. " + username);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        
    }
    
    /**
     * Loads the profile from the login preferences into the fields and caches each value in its
     * field; any missing key becomes an empty string, or 0 for the id.
     */
    private void setPreferenceValues() {
    
        SharedPreferences prefs = getActivity().getSharedPreferences(
                CommonUtilities.PREFS_LOGIN,
                getActivity().MODE_PRIVATE);
        // A doctor id of 0 means no id was stored; later local updates then target DOC_ID 0.
        this.docId = prefs.getInt(CommonUtilities.KEY_USER_LOGIN_ID, 0);
        Log.v("id", "--- " + this.docId);
        
        username = prefs.getString(CommonUtilities.KEY_USER_LOGIN_USERNAME, "");
        
        try {
            MainActivity.txtDoctoreName.setText("Dr. " + username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        Log.v("name", "--- " + username);
        edt_profile_name.setText(username);
        
        email = prefs.getString(CommonUtilities.KEY_USER_LOGIN_MAIL, "");
        edt_profile_mail.setText(email);
        
        str_mobile = prefs.getString(CommonUtilities.KEY_USER_LOGIN_MOBILE, "");
        edt_profile_mobile.setText(str_mobile);
        
        str_city = prefs.getString(CommonUtilities.KEY_USER_LOGIN_CITY, "");
        edt_profile_user_code.setText(str_city);
    }
    
    /**
     * Shows the progress dialog, builds a JSON body from the four values and posts it
     * asynchronously; the handler runs later, and only a success status there calls
     * saveMethoClick.
     */
    private void serviceRequest(final String name, final String mobile, final String email,
            final String usercity) {
    
        pDialog.show();
        // A new client per call; the field always refers to the latest request for the cancel
        // handler.
        client = new AsyncHttpClient();
        // 60 * 1000 = 60000 ms, so the request waits up to one minute.
        int DEFAULT_TIMEOUT = 60 * 1000;
        client.setTimeout(DEFAULT_TIMEOUT);
        try {
            // The body carries the keys name, email_id, mobile and city_id; no doctor id is
            // included.
            JSONObject jsonParams = new JSONObject();
            
            jsonParams.put("name", name);
            jsonParams.put("email_id", email);
            jsonParams.put("mobile", mobile);
            
            jsonParams.put("city_id", usercity);
            
            Log.v("jsonParams", "--- " + jsonParams);
            StringEntity entity;
            entity = new StringEntity(jsonParams.toString());
            
            // The entity is sent with content type application/json, and the activity is passed as
            // the context so cancelRequests in the dialog handler can match it.
            client.post(getActivity(), "https://service.example/SocialProject/api/editProfile", entity,
                    "application/json",
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                byte[] responseBody) {
                            
                            // The dialog is closed first on every success callback, including
                            // non-200 codes, which otherwise produce no message.
                            if (pDialog.isShowing())
                                pDialog.dismiss();
                            if (statusCode == 200) {
                                try {
                                    
                                    if (pDialog.isShowing())
                                        pDialog.dismiss();
                                    String str_response = new String(responseBody, "UTF-8");
                                    // The top-level "success" value is itself parsed as a JSON
                                    // object whose "status" decides the outcome, as in {"success":
                                    // {"status": "success"}}.
                                    String str_success = new JSONObject(str_response)
                                            .getString("success");
                                    String str_status = new JSONObject(str_success)
                                            .getString("status");
                                    
                                    // Only "success" or "Success" counts; any other status, such
                                    // as "SUCCESS", shows the retry toast and leaves the local
                                    // data untouched.
                                    if (str_status.equals("success")
                                            || str_status.equals("Success")) {
                                        Toast.makeText(getActivity(),
                                                "Successful..! Your request has been submited",
                                                Toast.LENGTH_SHORT)
                                                .show();
                                        
                                        // Order matters: saveMethoClick writes the new values,
                                        // setPreferenceValues reads them back into the fields, and
                                        // only then does the fragment leave.
                                        saveMethoClick(docId, name, mobile, email, usercity);
                                        
                                        setPreferenceValues();
                                        getActivity().onBackPressed();
                                        
                                    } else {
                                        
                                        Toast.makeText(getActivity(),
                                                "Please try again latter",
                                                Toast.LENGTH_SHORT).show();
                                        
                                    }
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                    if (pDialog.isShowing())
                                        pDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (pDialog.isShowing())
                                        pDialog.dismiss();
                                    Toast.makeText(getActivity(), "Please try again latter", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        
                        // Network errors, timeouts and non-2xx responses end here; local data and
                        // edit mode stay as they were, so the user can retry.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                Throwable error) {
                            if (pDialog.isShowing())
                                pDialog.dismiss();
                            Toast.makeText(getActivity(), "Please try again latter", Toast.LENGTH_SHORT).show();
                        }
                        
                        @Override
                        public void onRetry(int retryNo) {
                            // called when request is retried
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
