/*
 * Sign-up screen for a doctor: it collects name, city, email, mobile and user code, checks them
 * locally and posts them as JSON to a registration service. On an accepted reply it stores the
 * doctor in the local Doctor_Master table and marks the user as logged in. onCreate binds the
 * views, fills the city suggestions from CITY_MASTER and installs letter-only input filters. The
 * sign-up button runs ClickOnRegisterButton, which calls serviceRequest only after all five
 * validators and a network check pass. The response handler reads the same edit texts again, so
 * they must still hold the submitted values when the reply arrives.
 */
package com.ellelor.intensiva;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellelor.intensiva.DbHalper.CITY_MASTER;
import com.ellelor.intensiva.DbHalper.Doctor_Master;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.ColumnAlias;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorRegistrationActivity extends Activity {
    @Bind(R.id.edt_register_name) AutoCompleteTextView edt_register_name;
    @Bind(R.id.edt_register_city) AutoCompleteTextView edt_register_city;
    @Bind(R.id.edt_register_email) EditText edt_register_email;
    @Bind(R.id.edt_register_userCode) EditText edt_register_userCode;
    @Bind(R.id.edt_register_mobile) EditText edt_register_mobile;
    @Bind(R.id.linear_doc_reg_top) LinearLayout linear_doc_reg_top;
    @Bind(R.id.linear_doc_reg_bottom) LinearLayout linear_doc_reg_bottom;
    @Bind(R.id.scroll_doc_reg_center) LinearLayout scroll_doc_reg_center;
    @Bind(R.id.linear_doc_reg_center) LinearLayout linear_doc_reg_center;
    @Bind(R.id.ll3) LinearLayout ll3;
    /**
     * Created once in onCreate and shown by serviceRequest, then dismissed by both response
     * callbacks. Because it cannot be cancelled, back cannot close it while a request is pending.
     */
    private ProgressDialog pDialog;
    private ArrayAdapter<String> adapter;
    /**
     * Hides the keyboard and hands off to ClickOnRegisterButton, which closes it again before
     * validating.
     */
    @OnClick(R.id.btn_register_signup) void btn_register_signup() {
         CommonUtilities.closedKeyboard(this);
        ClickOnRegisterButton();
    }
    /**
     * Opens DoctorAllreadyAccountActivity without finishing this one, so back returns to the
     * registration form.
     */
    @OnClick(R.id.btn_register_SignIn)void btn_register_SignIn() {
        CommonUtilities.closedKeyboard(this);
        Intent int_signin = new Intent(this, DoctorAllreadyAccountActivity.class);
        startActivity(int_signin);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctor_registration);
        // Must follow setContentView, since the binder looks every id up in the inflated layout
        // and fails on any that is missing.
        ButterKnife.bind(this);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Doctor Registration...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);

        // Selects only the CITY_NAME column, which is the only value getcity reads from each row.
        List<CITY_MASTER> lst_city = new Select(ColumnAlias.column("CITY_NAME"))
                .from(CITY_MASTER.class)
                .queryList();
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getcity(lst_city));
        edt_register_city.setAdapter(adapter);
        // A threshold of 1 shows matching suggestions after the first typed character. The field
        // stays free text, so a city not in the list is still accepted and later sent as city_id.
        edt_register_city.setThreshold(1);
        // Only letters and spaces are accepted
        edt_register_name.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence cs, int start, int end, Spanned spanned, int dStart, int dEnd) {

                // An empty source is a deletion and must pass. Otherwise the inserted chunk is
                // kept only if every character is an ASCII letter or space, and returning an empty
                // string drops the whole chunk. Typing 'a' is kept, while pasting 'Jo3' or typing
                // an accented letter inserts nothing.
                if (cs.equals("") || cs.toString().matches("[a-zA-Z ]+")) {
                    return cs;
                }
                return "";
            }
        }});
        // Same rule as the name filter. setFilters replaces whatever filters the city field
        // already had.
        edt_register_city.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence cs, int start, int end, Spanned spanned, int dStart, int dEnd) {

                if (cs.equals("") || cs.toString().matches("[a-zA-Z ]+")) {
                    return cs;
                }
                return "";
            }
        }});
        // Tapping any of the five background containers hides the soft keyboard; the listeners are
        // identical.
        linear_doc_reg_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtilities.closedKeyboard(DoctorRegistrationActivity.this);
            }
        });
        linear_doc_reg_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtilities.closedKeyboard(DoctorRegistrationActivity.this);
            }
        });
        scroll_doc_reg_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtilities.closedKeyboard(DoctorRegistrationActivity.this);
            }
        });
        linear_doc_reg_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtilities.closedKeyboard(DoctorRegistrationActivity.this);
            }
        });
        ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtilities.closedKeyboard(DoctorRegistrationActivity.this);
            }
        });
    }

    /**
     * Copies each row's city name into an array in query order and logs each name and the final
     * count. An empty table yields an empty array, so no suggestions appear.
     */
    public String[] getcity(List<CITY_MASTER>lst_city) {
        String[] arr_city = new String[lst_city.size()];
        for (int i = 0;i<lst_city.size();i++){
            arr_city[i] = lst_city.get(i).getCITY_NAME();
            Log.v("city name","name : "+lst_city.get(i).getCITY_NAME());
        }
        Log.v("city name","size : "+arr_city.length);
        return arr_city;
    }

    public final static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
    /**
     * Each validator follows one pattern: on failure it sets an error on the field and moves focus
     * there, and on success it clears that field's error. The boolean tells the caller whether to
     * proceed, and whitespace-only input counts as blank.
     */
    private boolean validateName() {
        boolean result = false;
        if (edt_register_name.getText().toString().trim().isEmpty()) {
            edt_register_name.setError("Mandatory field, can't be blank.");
            requestFocus(edt_register_name);
        } else {
            edt_register_name.setError(null);
            result = true;
        }
        return result;
    }
    private boolean validateMobile() {
        boolean result = false;
        // Only the trimmed length is checked, not the characters. '9876543210' and ' 9876543210 '
        // pass, while nine digits fail. The untrimmed text is what gets sent and stored later.
        if (edt_register_mobile.getText().toString().trim().length() != 10) {
            edt_register_mobile.setError("Mandatory field, Enter valid Mobile No.");
            requestFocus(edt_register_mobile);
        } else {
            edt_register_mobile.setError(null);
            result = true;
        }
        return result;
    }
    private boolean validateEmail() {
        boolean result = false;
        if (edt_register_email.getText().toString().trim().isEmpty()) {
            edt_register_email.setError("Mandatory field, can't be blank.");
            requestFocus(edt_register_email);
        } else {
            edt_register_email.setError(null);
            if (!isValidEmail(edt_register_email.getText().toString())) {
                edt_register_email.setError("Enter Valid Email.");
                requestFocus(edt_register_email);
            } else {
                edt_register_email.setError(null);
                result = true;
            }
        }
        return result;
    }
    private boolean validateUsercode() {
        boolean result = false;
        if (edt_register_userCode.getText().toString().trim().isEmpty()) {
            edt_register_userCode.setError("Mandatory field, Enter valid UserCode");
            requestFocus(edt_register_userCode);
        } else {
            edt_register_userCode.setError(null);
            result = true;
        }
        return result;
    }
    private boolean validateCity() {
        boolean result = false;
        if (edt_register_city.getText().toString().trim().isEmpty()) {
            edt_register_city.setError("Mandatory field, can't be blank.");
            requestFocus(edt_register_city);
        } else {
            edt_register_city.setError(null);
            result = true;
        }
        return result;
    }
    /**
     * Forces the soft keyboard visible only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    private void ClickOnRegisterButton() {
        CommonUtilities.closedKeyboard(this);
        // The && chain stops at the first invalid field, so only that field gets its error at this
        // point. The connection check runs only after all five fields pass.
        if (validateName() && validateMobile()  && validateEmail() && validateUsercode() && validateCity()) {
            try {
                if (CommonUtilities.hasConnection(this)) {
                    serviceRequest();
                } else {
                    Toast.makeText(DoctorRegistrationActivity.this, "Pls,Check Your Internet Connection...", Toast.LENGTH_LONG).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Reruns every validator so that each invalid field shows its own error. The checks
            // run in reverse form order with name last, so focus ends on the earliest invalid
            // field. With mobile and city both invalid, focus goes to city first and ends on
            // mobile.
            if (!validateCity()) {
                requestFocus(edt_register_city);
            }
            if (!validateUsercode()) {
                requestFocus(edt_register_userCode);
            }
            if (!validateEmail()) {
                requestFocus(edt_register_email);
            }
            if (!validateMobile()) {
                requestFocus(edt_register_mobile);
            }
            if (!validateName()) {
                requestFocus(edt_register_name);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view every time the screen returns to the foreground, not only on first
        // creation.
        IntensivaApplication.getInstance().trackScreenView("Sign Up");
        Log.v("Google analitics call","call google analitics");
    }
    private void serviceRequest(){
        pDialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        // 1 * 60 * 1000 = 60000 ms, a one-minute timeout.
        int DEFAULT_TIMEOUT = 1 * 60 * 1000;
        client.setTimeout(DEFAULT_TIMEOUT);
        try {
            JSONObject jsonParams = new JSONObject();
            // Field values are sent as typed, untrimmed. The user code goes under the key
            // password, and the city field's text goes under city_id.
            jsonParams.put("name", edt_register_name.getText().toString());
            jsonParams.put("email_id", edt_register_email.getText().toString());
            jsonParams.put("mobile", edt_register_mobile.getText().toString());
            jsonParams.put("password", edt_register_userCode.getText().toString());
            jsonParams.put("city_id", edt_register_city.getText().toString());
            // The JSON is serialized once here; the application/json content type is supplied
            // separately to post rather than set on the entity.
            StringEntity entity = new StringEntity(jsonParams.toString());
            client.post(this, "https://service.example/api/Registration",
                    entity, "application/json", new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                    // The dialog is dismissed before anything else, so it closes whatever the body
                    // holds. Only status 200 is parsed; any other success code just closes the
                    // dialog.
                    if (pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                    if (statusCode == 200) {
                        try {
                            String str_response = new String(bytes,"UTF-8");
                            JSONObject jsonObj = new JSONObject(str_response);
                            // The value under success is read as text and parsed a second time as
                            // its own JSON object. This works whether it arrives as a JSON string
                            // or a nested object, and a missing key throws into the generic catch
                            // below.
                            String str_success = jsonObj.getString("success");
                            JSONObject successObject = new JSONObject(str_success);
                            String str_status = successObject.getString("status");
                            // Only these two spellings count as accepted. Any other status shows
                            // the server's msg text instead.
                            if (str_status.equals("success")||str_status.equals("Success")){
                                // Registration is refused locally when a Doctor_Master row already
                                // has this mobile number exactly as typed, even though the server
                                // accepted it.
                                boolean is_doctor_available = new Select().from(Doctor_Master.class)
                                        .where(Condition.column("MOBILE_NO")
                                                .is(edt_register_mobile.getText().toString()))
                                        .hasData();
                                if (!is_doctor_available){
                                    Doctor_Master doctor = new Doctor_Master();
                                    doctor.setDOC_NAME(edt_register_name.getText().toString());
                                    doctor.setMAIL(edt_register_email.getText().toString());
                                    doctor.setMOBILE_NO(edt_register_mobile.getText().toString());
                                    doctor.setUSER_CODE(edt_register_userCode.getText().toString());
                                    doctor.setCITY_ID(edt_register_city.getText().toString());
                                    doctor.insert();
                                    // The inserted row is read back by name, mobile and user code
                                    // to learn the DOC_ID the database assigned to it.
                                    Doctor_Master saved_doctor = new Doctor_Master();
                                    saved_doctor = new Select().from(Doctor_Master.class)
                                            .where(Condition.column("DOC_NAME").is(edt_register_name.getText().toString()))
                                            .and(Condition.column("MOBILE_NO").is(edt_register_mobile.getText().toString()))
                                            .and(Condition.column("USER_CODE").is(edt_register_userCode.getText().toString()))
                                            .querySingle();
                                    // Any exception in this block, including from a missing row
                                    // here, falls to the generic catch below and shows the retry
                                    // toast.
                                    if (CommonUtilities.stringHasValue(String.valueOf(saved_doctor.getDOC_ID()))) {
                                        // Writes the login state under PREFS_LOGIN. commit writes
                                        // synchronously, so the values are stored before
                                        // MainActivity starts.
                                        SharedPreferences pref = getSharedPreferences(CommonUtilities.PREFS_LOGIN, MODE_PRIVATE);
                                        SharedPreferences.Editor editor = pref.edit();
                                        editor.putBoolean(CommonUtilities.KEY_IS_USER_LOGIN, true);
                                        editor.putInt(CommonUtilities.KEY_USER_LOGIN_ID, saved_doctor.getDOC_ID());
                                        editor.putString(CommonUtilities.KEY_USER_LOGIN_USERNAME, saved_doctor.getDOC_NAME());
                                        editor.putString(CommonUtilities.KEY_USER_LOGIN_CITY, String.valueOf(saved_doctor.getCITY_ID()));
                                        editor.putString(CommonUtilities.KEY_USER_LOGIN_MAIL, saved_doctor.getMAIL());
                                        editor.putString(CommonUtilities.KEY_USER_LOGIN_MOBILE, saved_doctor.getMOBILE_NO());
                                        editor.putString(CommonUtilities.KEY_USER_LOGIN_USERCODE, saved_doctor.getUSER_CODE());
                                        editor.commit();
                                        Toast.makeText(DoctorRegistrationActivity.this, "Successful..! Welcome to INTESIVA", Toast.LENGTH_LONG).show();
                                        Intent int_main = new Intent(DoctorRegistrationActivity.this, MainActivity.class);
                                        startActivity(int_main);
                                        // finish removes the form from the back stack, so back
                                        // from MainActivity does not return to sign-up.
                                        finish();
                                    } else {
                                        Toast.makeText(DoctorRegistrationActivity.this, "Password not match", Toast.LENGTH_LONG).show();
                                    }
                                }else {
                                    Toast.makeText(DoctorRegistrationActivity.this, "Mobile number already registered", Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(DoctorRegistrationActivity.this,successObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }catch (Exception aEx){
                            aEx.printStackTrace();
                            Toast.makeText(DoctorRegistrationActivity.this, "Please try again latter", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                    if (pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                    Toast.makeText(DoctorRegistrationActivity.this, "Please try again latter", Toast.LENGTH_SHORT).show();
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
