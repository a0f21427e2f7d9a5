/*
 * Signs a doctor in with an email and a user code. A tap on the sign-in button closes the keyboard
 * and validates the email and then the code. If there is a connection, it sends a GET request
 * whose URL carries both values. On a successful reply the user details are written to the login
 * SharedPreferences, MainActivity is started and this screen finishes. A progress dialog covers
 * the whole request and is dismissed in both the success and the failure callback.
 */
package com.ellelor.intensiva;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import org.json.JSONArray;
import org.json.JSONObject;

public class DoctorAllreadyAccountActivity extends Activity {
    @Bind(R.id.edt_allready_account_userCode)
    EditText edt_allready_account_userCode;
    @Bind(R.id.edt_allready_account_email)
    EditText edt_allready_account_email;

    @Bind(R.id.linear_doc_login_top)
    LinearLayout linear_doc_login_top;

    @Bind(R.id.linear_doc_login_center)
    LinearLayout linear_doc_login_center;

    /**
     * Reached through the debouncing click listener, so a double tap does not run validation and
     * the request twice.
     */
    @OnClick(R.id.btn_allready_account_signIn)
    void btn_allready_account_signIn() {
        CommonUtilities.closedKeyboard(DoctorAllreadyAccountActivity.this);
        ClickOnSignInButton();
    }

    /**
     * Built once in onCreate and reused for every request. It is not cancelable, so only the
     * response callbacks dismiss it.
     */
    private ProgressDialog pDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_allready_account);
        // Must run right after setContentView: the field assignments below in onCreate would hit
        // null fields before bind.
        ButterKnife.bind(this);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Doctor Login...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);

        // Taps on empty parts of the form hide the keyboard, matching the behaviour of the
        // buttons.
        linear_doc_login_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtilities.closedKeyboard(DoctorAllreadyAccountActivity.this);
            }
        });

        linear_doc_login_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtilities.closedKeyboard(DoctorAllreadyAccountActivity.this);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        IntensivaApplication.getInstance().trackScreenView("Sign In");
        Log.v("Google analitics call", "call google analitics");
    }

    /**
     * This screen finishes as the forgot-passcode screen opens, so Back from there does not return
     * here; that screen starts a new sign-in screen after a successful request.
     */
    @OnClick(R.id.btn_register_ForgotPassword)
    void btn_register_ForgotPassword() {
        CommonUtilities.closedKeyboard(DoctorAllreadyAccountActivity.this);
        Intent int_getpass = new Intent(DoctorAllreadyAccountActivity.this, DoctorForgotPasscodeActivity.class);
        startActivity(int_getpass);
        finish();
    }
    /**
     * Null or empty input returns false before the pattern is tried; otherwise the whole sequence
     * must match, so surrounding spaces make it fail.
     */
    public final static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target))
        {
            return false;
        } else
        {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
    private boolean validateEmail() {
        if (edt_allready_account_email.getText().toString().trim().isEmpty()) {
            edt_allready_account_email.setError("Enter Email address");
            requestFocus(edt_allready_account_email);
            return false;
        } else if (!isValidEmail(edt_allready_account_email.getText().toString())) {
            edt_allready_account_email.setError(null);
            edt_allready_account_email.setError("Enter Valid Email address");
            requestFocus(edt_allready_account_email);
            return false;
        } else {
            edt_allready_account_email.setError(null);
            return true;
        }
    }
    /**
     * Whitespace-only input counts as empty. There is no length or format rule, unlike the email
     * field.
     */
    private boolean validateUsercode() {
        if (edt_allready_account_userCode.getText().toString().trim().isEmpty())
        {
            edt_allready_account_userCode.setError("Enter UserCode");
            requestFocus(edt_allready_account_userCode);
            return false;
        } else
        {
            edt_allready_account_userCode.setError(null);
            return true;
        }
    }
    /**
     * The keyboard is forced visible only when the view actually took focus, so the user can
     * correct the flagged field at once.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    /**
     * Email is checked before user code, and each failure returns at once, so only one field shows
     * an error per tap. Without a connection a toast is shown and no request is made.
     */
    private void ClickOnSignInButton() {
        if (!validateEmail()) {
            return;
        }
        if (!validateUsercode()) {
            return;
        }
        try {
            if (CommonUtilities.hasConnection(DoctorAllreadyAccountActivity.this)) {
                serviceRequest();
            } else {
                Toast.makeText(DoctorAllreadyAccountActivity.this, "Pls,Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is shown before the request and dismissed in onSuccess or onFailure. If an
     * exception is thrown before client.get, the catch blocks do not dismiss it.
     */
    private void serviceRequest(){
        pDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        // The timeout is 60 * 1000 = 60000 ms, which is one minute.
        int DEFAULT_TIMEOUT =60*1000;
        client.setTimeout(DEFAULT_TIMEOUT);
        try {
            JSONObject jsonParams = new JSONObject();

            // the user code is part of the URL, so only the part before it is logged
            String str_url_base = "https://service.example/Portal/SocialProject/api/Relogin/" + edt_allready_account_email.getText().toString() + "/";
            String str_url = str_url_base + edt_allready_account_userCode.getText().toString();
            Log.v("LOGIN REQUEST URL","URL : "+str_url_base);
            StringEntity entity = new StringEntity(jsonParams.toString());
            // Passing this activity as the context ties the request to it. The handler is created
            // on the UI thread, so its callbacks run there and can show toasts and start
            // activities.
            client.get(DoctorAllreadyAccountActivity.this, str_url, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    if (pDialog.isShowing()){
                        pDialog.dismiss();
                    }
                    try {
                        // Only 200 is processed. Any other success status just dismisses the
                        // dialog, and the user stays on the form with no message.
                        if (statusCode == 200) {
                            String str_response = new String(responseBody, "UTF-8");

                            JSONObject jsonObject = new JSONObject(str_response);
                            // "success" is read as a string and parsed again. If the server sends
                            // {"success":{"status":"success","msg":[...]}}, getString returns the
                            // nested object's text, so the re-parse works for both a nested object
                            // and a quoted JSON string.
                            String str_success = jsonObject.getString("success");
                            JSONObject successObject = new JSONObject(str_success);

                            String str_status = successObject.getString("status");
                            // Only "success" and "Success" are accepted. Any other casing, such as
                            // "SUCCESS", falls through to the else branch and shows msg as an
                            // error.
                            if (str_status.equals("success")||str_status.equals("Success"))
                            {
                                String records = successObject.getString("msg");
                                // On success, msg must be a JSON array of user records. If it is
                                // not, the parse throws and the generic retry toast below is
                                // shown.
                                JSONArray jsonarray = new JSONArray(records);
                                Log.v("login response size","login  jsonarray = "+jsonarray.length());
                                // An empty array does nothing: the dialog is already gone, and the
                                // user stays on this screen with no message.
                                if (jsonarray.length() > 0) {

                                    // Every record writes the same keys and starts MainActivity.
                                    // With several records, the values of the last one are what
                                    // remain stored.
                                    for(int count = 0; count < jsonarray.length(); count++) {
                                        JSONObject jsonObj = jsonarray.getJSONObject(count);
                                        SharedPreferences.Editor editor = getSharedPreferences(CommonUtilities.PREFS_LOGIN, MODE_PRIVATE).edit();
                                        // This flag is set to true before any detail is checked,
                                        // so it is stored even if the record has none of the
                                        // fields below.
                                        editor.putBoolean(CommonUtilities.KEY_IS_USER_LOGIN, true);

                                        // Each of the four fields follows the same rule. If the
                                        // key is missing, the earlier stored value is left
                                        // unchanged. If the key is present but
                                        // CommonUtilities.stringHasValue rejects its value, an
                                        // empty string is stored.
                                        if (jsonObj.has("email_id")) {
                                            if (CommonUtilities.stringHasValue(jsonObj.getString("email_id"))) {
                                                editor.putString(CommonUtilities.KEY_USER_LOGIN_MAIL, jsonObj.getString("email_id"));
                                            } else {
                                                editor.putString(CommonUtilities.KEY_USER_LOGIN_MAIL, "");
                                            }
                                        }

                                        if (jsonObj.has("name")) {
                                            if (CommonUtilities.stringHasValue(jsonObj.getString("name"))) {
                                                editor.putString(CommonUtilities.KEY_USER_LOGIN_USERNAME, jsonObj.getString("name"));
                                            } else {
                                                editor.putString(CommonUtilities.KEY_USER_LOGIN_USERNAME, "");
                                            }
                                        }

                                        if (jsonObj.has("mobile")) {
                                            if (CommonUtilities.stringHasValue(jsonObj.getString("mobile"))) {
                                                editor.putString(CommonUtilities.KEY_USER_LOGIN_MOBILE, jsonObj.getString("mobile"));
                                            } else {
                                                editor.putString(CommonUtilities.KEY_USER_LOGIN_MOBILE, "");
                                            }
                                        }
                                        if (jsonObj.has("city_id")) {
                                            if (CommonUtilities.stringHasValue(jsonObj.getString("city_id"))) {
                                                editor.putString(CommonUtilities.KEY_USER_LOGIN_CITY, jsonObj.getString("city_id"));
                                            } else {
                                                editor.putString(CommonUtilities.KEY_USER_LOGIN_CITY, "");
                                            }
                                        }
                                        // KEY_USER_LOGIN_ID always gets the constant 111, not a
                                        // value taken from the response.
                                        editor.putInt(CommonUtilities.KEY_USER_LOGIN_ID, 111);
                                        // commit writes synchronously, so the values are on disk
                                        // before MainActivity starts and reads them.
                                        editor.commit();

                                        Toast.makeText(DoctorAllreadyAccountActivity.this, "Successful..! Welcome to INTESIVA", Toast.LENGTH_LONG).show();
                                        Intent int_main = new Intent(DoctorAllreadyAccountActivity.this, MainActivity.class);
                                        startActivity(int_main);
                                        finish();
                                    }
                                }
                            } else {
                                String msg = successObject.getString("msg");
                                Toast.makeText(DoctorAllreadyAccountActivity.this, msg, Toast.LENGTH_LONG).show();
                            }

                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(DoctorAllreadyAccountActivity.this, "Please try again latter", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (pDialog.isShowing()){
                        pDialog.dismiss();
                    }
                    Toast.makeText(DoctorAllreadyAccountActivity.this, "Please try again latter", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onRetry(int retryNo) {
                    super.onRetry(retryNo);
                }
            });

        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
