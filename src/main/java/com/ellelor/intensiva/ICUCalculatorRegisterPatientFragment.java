/*
 * Registration form shown before a calculator when no score exists yet for the chosen calculator
 * type. The type arrives in the arguments under KEY_CALC_TYPE and picks the title. Proceed checks
 * that all three fields are filled and rejects duplicates through DatabaseService. It then inserts
 * a PATIENT with name and age and reads back the newest row. Finally it opens the calculator
 * fragment for that type, passing the patient, the typed diagnosis and the type.
 */
package com.ellelor.intensiva;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellelor.intensiva.DbHalper.DatabaseService;
import com.ellelor.intensiva.DbHalper.PATIENT;
import com.raizlabs.android.dbflow.sql.language.Select;

public class ICUCalculatorRegisterPatientFragment extends Fragment {
    View view;
    /**
     * Filled by the generated binder in onCreateView and cleared again by its unbind.
     */
    @Bind(R.id.edt_icu_calculatore_patientname)
    AutoCompleteTextView edt_icu_calculatore_patientname;
    @Bind(R.id.edt_icu_calculatore_patientage)
    EditText edt_icu_calculatore_patientage;
    @Bind(R.id.edt_icu_calculatore_patientdiagnosis)
    AutoCompleteTextView edt_icu_calculatore_patientdiagnosis;
    @Bind(R.id.txt_icu_calculatore_name)
    TextView txt_icu_calculatore_name;

    @Bind(R.id.linear_icu_calc_top)
    LinearLayout linear_icu_calc_top;
    @Bind(R.id.linear_icu_calc_center)
    LinearLayout linear_icu_calc_center;

    @OnClick(R.id.btn_icu_calculatore_back)
    void btn_icu_calculatore_back() {
        // Back simply replays the activity's back handling, so it returns wherever the back stack
        // leads.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btn_icu_calculatore_proceed)
    void btn_icu_calculatore_proceed() {
        // Hides the soft keyboard before validating, so error icons and any dialog are not covered
        // by it.
        CommonUtilities.closedKeyboard(getActivity());
        ClickOnPatientRegisterProceedButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.addnew_patient, container, false);
        ButterKnife.bind(this, view);
        CommonUtilities.MENU_SELECT = 401;
        // Needs arguments holding KEY_CALC_TYPE, because getString is dereferenced directly. A key
        // matching none of the five leaves the title as set in the layout.
        if (getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_APACHE_CALC)) {
            txt_icu_calculatore_name.setText("Apache Score Calculator");
        } else if (getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_MOD_CALC)) {
            txt_icu_calculatore_name.setText("MOD Score Calculator");
        } else if (getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_CANDIDA_CALC)) {
            txt_icu_calculatore_name.setText("Candida Score Calculator");
        } else if (getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_SOFA_CALC)) {
            txt_icu_calculatore_name.setText("Sofa Score Calculator");
        } else if (getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_SPA_CALC)) {
            txt_icu_calculatore_name.setText("SPA Score Calculator");
        }

        // Only letters and spaces may be typed in the diagnosis. The whole inserted chunk must
        // match, so pasting "Type2" is rejected entirely, while typing "Type " is accepted one
        // character at a time. Returning "" drops the insertion.
        edt_icu_calculatore_patientdiagnosis.setFilters(new InputFilter[] {

                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence src, int start,
                                               int end, Spanned dest, int dstart, int dend) {
                        // On deletion the inserted text is empty, and returning it lets the delete
                        // go ahead.
                        if (src.equals("")) { // for backspace
                            return src;
                        }
                        if (src.toString().matches("[a-zA-Z ]+")) { // checks for alphabets and space
                            return src;
                        }
                        return "";

                    }
                } });

        // The name field gets the same letters-and-spaces rule. The age field has no filter here.
        edt_icu_calculatore_patientname.setFilters(new InputFilter[] {

                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence src, int start,
                                               int end, Spanned dest, int dstart, int dend) {
                        if (src.equals("")) { // for backspace
                            return src;
                        }
                        if (src.toString().matches("[a-zA-Z ]+")) { // checks for alphabets and space
                            return src;
                        }
                        return "";

                    }
                }
        });

        // Tapping either background area closes the keyboard, as the proceed button does.
        linear_icu_calc_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtilities.closedKeyboard(getActivity());
            }
        });
        linear_icu_calc_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtilities.closedKeyboard(getActivity());
            }
        });

        return view;
    }

    /**
     * Checks the fields in order: name, age, diagnosis. Each field's error is set or cleared, and
     * focus goes to the first empty one. Text is trimmed first, so "   " counts as empty. For
     * example, with a name but no age or diagnosis, both errors show and the age field takes
     * focus.
     */
    private void ClickOnPatientRegisterProceedButton() {
        boolean cancel = false;
        EditText focusView = null;
        if (edt_icu_calculatore_patientname.getText().toString().trim().length() == 0) {
            edt_icu_calculatore_patientname.setError("Enter patient name");
            cancel = true;
            if (focusView == null)
                focusView = edt_icu_calculatore_patientname;
        } else {
            edt_icu_calculatore_patientname.setError(null);
        }
        if (edt_icu_calculatore_patientage.getText().toString().trim().length() == 0) {
            edt_icu_calculatore_patientage.setError("Enter patient age");
            cancel = true;
            if (focusView == null)
                focusView = edt_icu_calculatore_patientage;
        } else {
            edt_icu_calculatore_patientage.setError(null);
        }
        if (edt_icu_calculatore_patientdiagnosis.getText().toString().trim().length() == 0) {
            edt_icu_calculatore_patientdiagnosis.setError("Enter Diagnosis");
            cancel = true;
            if (focusView == null)
                focusView = edt_icu_calculatore_patientdiagnosis;
        } else {
            edt_icu_calculatore_patientdiagnosis.setError(null);
        }
        if (cancel) {
            // focusView is never null here, because every branch that sets cancel also fills
            // focusView when it is still empty.
            focusView.requestFocus();
        } else {
            try {
                DatabaseService ds = DatabaseService.getInstance(getActivity());
                // The duplicate check uses all four values, including the calculator type. If it
                // reports a match, only an informational dialog is shown and nothing is saved.
                if (ds.isPatientNameAvailable(edt_icu_calculatore_patientname.getText().toString(), edt_icu_calculatore_patientage.getText().toString(), edt_icu_calculatore_patientdiagnosis.getText().toString(), getArguments().getString(CommonUtilities.KEY_CALC_TYPE))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("This patient details already exist in the system. Please change the details or add it in the existing details of the patient ")
                            .setCancelable(true)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    // Only name and age are stored on PATIENT. The diagnosis reaches the next
                    // screen through the bundle alone.
                    PATIENT patientObj = new PATIENT();
                    patientObj.setNAME(edt_icu_calculatore_patientname.getText().toString());
                    patientObj.setAGE(edt_icu_calculatore_patientage.getText().toString());
                    patientObj.insert();
                    // The readback sorts by ID descending and keeps one row, so it returns the row
                    // just inserted only as long as new rows get the highest ID.
                    patientObj = new PATIENT();
                    // most recently inserted patient
                    patientObj = new Select()
                            .from(PATIENT.class)
                            .orderBy(false, "ID")
                            .querySingle();
                    // Each of the five branches builds the same bundle: the patient as a
                    // Parcelable under PATIENT_OBJ, the diagnosis under PATIENT_DIAGNOSIS and the
                    // calculator type. Only the fragment class differs, and an unknown type opens
                    // nothing.
                    if (getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_APACHE_CALC)) {
                        ICUCalculatorApacheFragment fragment = new ICUCalculatorApacheFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PATIENT_OBJ", patientObj);
                        bundle.putString("PATIENT_DIAGNOSIS", edt_icu_calculatore_patientdiagnosis.getText().toString());
                        bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
                        fragment.setArguments(bundle);
                        switchFragment(fragment);
                    } else if (getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_MOD_CALC)) {
                        ICUCalculatoMODFragment fragment = new ICUCalculatoMODFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PATIENT_OBJ", patientObj);
                        bundle.putString("PATIENT_DIAGNOSIS", edt_icu_calculatore_patientdiagnosis.getText().toString());
                        bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
                        fragment.setArguments(bundle);
                        switchFragment(fragment);
                    } else if (getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_CANDIDA_CALC)) {
                        ICUCalculatoCANDIDAFragment fragment = new ICUCalculatoCANDIDAFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PATIENT_OBJ", patientObj);
                        bundle.putString("PATIENT_DIAGNOSIS", edt_icu_calculatore_patientdiagnosis.getText().toString());
                        bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
                        fragment.setArguments(bundle);
                        switchFragment(fragment);
                    } else if (getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_SOFA_CALC)) {
                        ICUCalculatoSOFAFragment fragment = new ICUCalculatoSOFAFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PATIENT_OBJ", patientObj);
                        bundle.putString("PATIENT_DIAGNOSIS", edt_icu_calculatore_patientdiagnosis.getText().toString());
                        bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
                        fragment.setArguments(bundle);
                        switchFragment(fragment);
                    } else if (getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_SPA_CALC)) {
                        ICUCalculatoSPAFragment fragment = new ICUCalculatoSPAFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PATIENT_OBJ", patientObj);
                        bundle.putString("PATIENT_DIAGNOSIS", edt_icu_calculatore_patientdiagnosis.getText().toString());
                        bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
                        fragment.setArguments(bundle);
                        switchFragment(fragment);
                    }


                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same guard as on the home screen: nothing happens when detached, and navigation only works
     * under MainActivity.
     */
    public void switchFragment(Fragment fragment) {

        if (getActivity() == null)
            return;

        if (getActivity() instanceof MainActivity) {
            MainActivity fca = (MainActivity) getActivity();
            fca.switchContent(fragment);
        }
    }



}
