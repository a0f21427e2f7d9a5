/*
 * Collects three SPA inputs (surgical factor, complexity and patient factor) for one patient and
 * builds a short code from them. onCreateView reads the patient and diagnosis from the arguments,
 * writes the header lines and fills the three spinners. Each spinner listener stores its selected
 * position in a field. When the calculate button is pressed, clickONCal checks those positions. It
 * then turns the complexity and patient-factor texts into a digit plus a letter, such as "2A", and
 * passes that code to the result fragment through MainActivity.switchContent. The surgical factor
 * is required, but it does not appear in the code.
 */
package com.ellelor.intensiva;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellelor.intensiva.DbHalper.PATIENT;

public class ICUCalculatoSPAFragment extends Fragment {
    @Bind(R.id.txt_spa_calc_patient_name)
    TextView txt_spa_calc_patient_name;
    @Bind(R.id.txt_spa_calc_diagonsis_name)
    TextView txt_spa_calc_diagonsis_name;
    @Bind(R.id.txt_spa_calc_patient_age)
    TextView txt_spa_calc_patient_age;

    @Bind(R.id.spinner_spa_SurgicalFactors)
    Spinner spinner_spa_SurgicalFactors;
    @Bind(R.id.spinner_spa_PatientFactor)
    Spinner spinner_spa_PatientFactor;
    @Bind(R.id.spinner_spa_Severity)
    Spinner spinner_spa_Severity;

    View view;

    PATIENT patientObj;
    String str_diagnosis;

    /**
     * Entry 0 is a prompt. A spinner left on position 0 counts as not chosen, and clickONCal
     * rejects it.
     */
    private String[] LIST_SEVERITY = {"Compelexity", "Low", "Moderate", "High"};
    /**
     * As with the severity list, entry 0 is a prompt and must be replaced by a real choice before
     * calculating.
     */
    private String[] LIST_PATIENTFACTOR = {"Patient Factor","Comorbidity", "Non-Comorbidity"};

    /**
     * These positions are written only by the spinner listeners and start at 0, which means the
     * prompt is still showing.
     */
    int sergical_factore_pos = 0;
    int patient_Factor_pos = 0;
    int severity_pos = 0;

    private String KEY_RESPIRATORY="Respiratory (paO2/FiO2) Ratio";
    private String KEY_PLATELATECOUNT="Platelet Count (10^3/mm3)";
    private String KEY_MAP="mean arterial pressure";
    private String KEY_SERUMBRILLIRUBIN="Serum Bilirubin";
    private String KEY_PRESSUREADJUSTHEART="Pressure Adjusted Heart Rate (HR*CVP/MAP)";
    private String KEY_GLASSGLOWCOMMASCALE="Glasgow Coma Scale";
    private String KEY_SERUM_CREATININE="Serum Creatinine";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_icu_spa_calc, container, false);
        ButterKnife.bind(this, view);

        CommonUtilities.MENU_SELECT = 411;
        patientObj = new PATIENT();
        // The caller must put a PATIENT parcel under "PATIENT_OBJ", because its getters are called
        // below without a null check.
        patientObj = getArguments().getParcelable("PATIENT_OBJ");
        str_diagnosis = getArguments().getString("PATIENT_DIAGNOSIS");

        // An empty or missing name leaves the line blank instead of showing a bare "Patient's
        // Name:" label.
        if (CommonUtilities.stringHasValue(patientObj.getNAME())) {
            txt_spa_calc_patient_name.setText("Patient's Name: " + patientObj.getNAME());
        } else {
            txt_spa_calc_patient_name.setText("");
        }

        if (CommonUtilities.stringHasValue(str_diagnosis)) {
            txt_spa_calc_diagonsis_name.setText("Diagnosis: " + str_diagnosis);
        } else {
            txt_spa_calc_diagonsis_name.setText("");
        }
        if (CommonUtilities.stringHasValue(patientObj.getAGE())) {
            txt_spa_calc_patient_age.setText("Patient's Age: " + patientObj.getAGE());
        } else {
            txt_spa_calc_patient_age.setText("");
        }

        //---- spa_SURGICALFACTORS -----------------------
        ArrayAdapter<String> spa_SURGICALFACTORS = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getActivity().getResources().getStringArray(R.array.listSurgicalFactors));
        spa_SURGICALFACTORS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The surgical factors come from a resource array. Its first entry can never be submitted,
        // because clickONCal treats position 0 as unselected.
        spinner_spa_SurgicalFactors.setAdapter(spa_SURGICALFACTORS);

        //---- spa_Serverity -----------------------
        ArrayAdapter<String> spa_Serverity = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, LIST_SEVERITY);
        spa_Serverity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_spa_Severity.setAdapter(spa_Serverity);

        //---- spa_PATIENTFACTOR -----------------------
        ArrayAdapter<String> spa_PATIENTFACTOR = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, LIST_PATIENTFACTOR);
        spa_PATIENTFACTOR.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_spa_PatientFactor.setAdapter(spa_PATIENTFACTOR);

        // The listeners record positions only. clickONCal uses these positions to check that a
        // choice was made, and it reads the selected text to build the code.
        spinner_spa_PatientFactor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                patient_Factor_pos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_spa_Severity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                severity_pos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_spa_SurgicalFactors.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sergical_factore_pos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a screen view under "Spa calculator" every time the fragment comes back to the
        // foreground, not just the first time.
        IntensivaApplication.getInstance().trackScreenView("Spa calculator");
    }

    /**
     * Called through the debounced listener that the binder attaches to this button.
     */
    @OnClick(R.id.btn_icu_spa_calculatore)
    void btn_icu_spa_calculatore() {
        clickONCal();
    }

    @OnClick(R.id.btn_icu_spa_calculatore_back)
    void btn_icu_spa_calculatore_back() {
        // Leaves through the activity's normal back handling, so nothing is saved.
        getActivity().onBackPressed();
    }

    private void ClickOnNextProceedButton() {

        String str_result_SEVERITY = "";
        String str_result_PATIENTFACTOR = "";

        if (spinner_spa_Severity.getSelectedItem().toString().equals(LIST_SEVERITY[0])) {
            str_result_SEVERITY = "1";
        } else if (spinner_spa_Severity.getSelectedItem().toString().equals(LIST_SEVERITY[1])) {
            str_result_SEVERITY = "2";
        } else if (spinner_spa_Severity.getSelectedItem().toString().equals(LIST_SEVERITY[2])) {
            str_result_SEVERITY = "3";
        }

        if(spinner_spa_PatientFactor.getSelectedItem().toString().equals(LIST_PATIENTFACTOR[0])){
            str_result_PATIENTFACTOR = "B";
        } else if(spinner_spa_PatientFactor.getSelectedItem().toString().equals(LIST_PATIENTFACTOR[1])){
            str_result_PATIENTFACTOR = "A";
        }

        String strFinal = str_result_SEVERITY +str_result_PATIENTFACTOR;
        Log.v("totalPoint", "--- totalPoint " + strFinal);

        ICUCalculatoSPAResultFragment fragment = new ICUCalculatoSPAResultFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PATIENT_OBJ", patientObj);
        bundle.putString("PATIENT_DIAGNOSIS", str_diagnosis);
        bundle.putString("PATIENT_DIAGNOSIS_POINTS", strFinal);
        bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
        fragment.setArguments(bundle);
        switchFragment(fragment);
    }

    private void clickONCal() {

        String err_msg = "";
        View focusView = null;
        boolean cancel = false;
        // The checks run in order, so only the first missing choice is reported. For example, if
        // both the surgical factor and the complexity are still 0, only "Select Surgical Factor"
        // is shown.
        if (sergical_factore_pos == 0){
            err_msg = "Select Surgical Factor";
            cancel = true;
            Toast.makeText(getActivity(), err_msg, Toast.LENGTH_SHORT).show();
        } else if (severity_pos == 0) {
            err_msg = "Select Compelexity";
            cancel = true;
            Toast.makeText(getActivity(), err_msg, Toast.LENGTH_SHORT).show();
        } else if (patient_Factor_pos == 0) {
            err_msg = "Select Patient Factor";
            cancel = true;
            Toast.makeText(getActivity(), err_msg, Toast.LENGTH_SHORT).show();
        }

        if (!cancel) {
            try {
                String str_result_SEVERITY = "";
                String str_result_PATIENTFACTOR = "";

                // The mapping goes by list text, not by position: Low gives "1", Moderate gives
                // "2" and High gives "3". The check above guarantees one of these matches.
                if (spinner_spa_Severity.getSelectedItem().toString().equals(LIST_SEVERITY[1])) {
                    str_result_SEVERITY = "1";
                } else if (spinner_spa_Severity.getSelectedItem().toString().equals(LIST_SEVERITY[2])) {
                    str_result_SEVERITY = "2";
                } else if (spinner_spa_Severity.getSelectedItem().toString().equals(LIST_SEVERITY[3])) {
                    str_result_SEVERITY = "3";
                }

                // Comorbidity maps to "B" and Non-Comorbidity to "A". So High with Comorbidity
                // gives "3B", and Moderate with Non-Comorbidity gives "2A".
                if (spinner_spa_PatientFactor.getSelectedItem().toString().equals(LIST_PATIENTFACTOR[1])) {
                    str_result_PATIENTFACTOR = "B";
                } else if (spinner_spa_PatientFactor.getSelectedItem().toString().equals(LIST_PATIENTFACTOR[2])) {
                    str_result_PATIENTFACTOR = "A";
                }

                // This two-character code is the only result passed on. The result fragment
                // matches it exactly against its six known codes.
                String strFinal = str_result_SEVERITY +str_result_PATIENTFACTOR;
                Log.v("totalPoint", "--- totalPoint " + strFinal);

                ICUCalculatoSPAResultFragment fragment = new ICUCalculatoSPAResultFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("PATIENT_OBJ", patientObj);
                bundle.putString("PATIENT_DIAGNOSIS", str_diagnosis);
                bundle.putString("PATIENT_DIAGNOSIS_POINTS", strFinal);
                // The calculation type comes from this fragment's own arguments and is passed on,
                // so the result screen can store it with the score.
                bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
                fragment.setArguments(bundle);
                switchFragment(fragment);

            } catch (Exception e) {
                // Any failure while building or switching is only printed, and the user stays on
                // this screen.
                e.printStackTrace();
            }
        } else {
            if (focusView != null) {
                focusView.requestFocus();
            }
        }
    }

    public void switchFragment(Fragment fragment) {
        // Does nothing when the fragment is detached or the host activity is not a MainActivity.
        // In both cases no screen change happens.
        if (getActivity() == null) return;
        if (getActivity() instanceof MainActivity) {
            MainActivity fca = (MainActivity) getActivity();
            fca.switchContent(fragment);
        }
    }
}
