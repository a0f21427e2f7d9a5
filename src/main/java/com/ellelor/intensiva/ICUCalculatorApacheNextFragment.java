/*
 * Second page of the APACHE calculator: it shows the patient and diagnosis passed in the
 * arguments, fills four spinners with criteria read from APACHE_CALC, and on Calculate turns the
 * selections back into points. Those points are added to the PATIENT_DIAGNOSIS_POINTS carried over
 * from the previous page, and the total is handed to ICUApcheCalculatorResultFragment through
 * MainActivity.switchContent. The arguments must hold PATIENT_OBJ and PATIENT_DIAGNOSIS, and
 * Calculate also needs PATIENT_DIAGNOSIS_POINTS and the calc type. The inflated view, patientObj
 * and str_diagnosis are kept on the instance and shared between onCreateView and the click
 * handlers.
 */
package com.ellelor.intensiva;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellelor.intensiva.DbHalper.APACHE_CALC;
import com.ellelor.intensiva.DbHalper.PATIENT;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.ColumnAlias;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

public class ICUCalculatorApacheNextFragment extends Fragment {

    @Bind(R.id.spinner_apache_next_historyOfServeOrgan)
    Spinner spinner_apache_next_historyOfServeOrgan;

    @Bind(R.id.spinner_apache_next_eye_opening)
    Spinner spinner_apache_next_eye_opening;

    @Bind(R.id.spinner_apache_next_varbal)
    Spinner spinner_apache_next_varbal;

    @Bind(R.id.spinner_apache_next_tempreture)
    Spinner spinner_apache_next_tempreture;

    @Bind(R.id.txt_apache_calc_patient_name_next)
    TextView txt_apache_calc_patient_name_next;

    @Bind(R.id.txt_apache_calc_diagonsis_name_next)
    TextView txt_apache_calc_diagonsis_name_next;

    @Bind(R.id.txt_apache_calc_patient_age_next)
    TextView txt_apache_calc_patient_age_next;


    /**
     * These exact strings are matched against the field column of APACHE_CALC, both to list the
     * spinner options and to look up points, so they must equal the stored text character for
     * character.
     */
    private String KEY_HISTORY_OF_SERVE_ORGAN_INSUFFIENCY = "Severe organ system insufficiency ( Heart , Liver , Lungs , Kidney , Immunocompromised )";
    private String KEY_EYE_RESPONSE = "Best Eye Response";
    private String KEY_VERBAL_RESPONSE = "Best Verbal Response";
    private String KEY_MOTOR_RESPONSE = "Best Motor Response";

    String str_diagnosis;
    PATIENT patientObj;
    /**
     * Kept across onCreateView calls so the same fragment instance reuses its inflated layout and
     * the spinner selections it holds.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            Log.v("view==null ", "apache next view==null");
            view = inflater.inflate(R.layout.activity_icu_apache_calc_next, container, false);
        } else {
            Log.v("view not null ", "apache next view not null");
        }
        // Binding runs on every call, including when the cached view is reused, so the fields
        // always point at the current view.
        ButterKnife.bind(this, view);
        CommonUtilities.MENU_SELECT = 412;
        patientObj = new PATIENT();
        // A missing PATIENT_OBJ argument leaves patientObj null, and the getNAME call below then
        // throws.
        patientObj = getArguments().getParcelable("PATIENT_OBJ");
        str_diagnosis = getArguments().getString("PATIENT_DIAGNOSIS");

        // An empty name, age or diagnosis clears its label instead of showing the prefix with no
        // value.
        if (CommonUtilities.stringHasValue(patientObj.getNAME())) {
            txt_apache_calc_patient_name_next.setText("Patient's Name: " + patientObj.getNAME());
        } else {
            txt_apache_calc_patient_name_next.setText("");
        }
        if (CommonUtilities.stringHasValue(patientObj.getAGE())) {
            txt_apache_calc_patient_age_next.setText("Patient's Age: " + patientObj.getAGE());
        } else {
            txt_apache_calc_patient_age_next.setText("");
        }
        if (CommonUtilities.stringHasValue(str_diagnosis)) {
            txt_apache_calc_diagonsis_name_next.setText("Diagnosis: " + str_diagnosis);
        } else {
            txt_apache_calc_diagonsis_name_next.setText("");
        }

        // The spinner text is the criteria value itself, and ClickOnCalculateButton matches the
        // selected text back against that column, so options and lookups share the same strings.
        ArrayAdapter<String> historyOfServeOrganAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getValueList(KEY_HISTORY_OF_SERVE_ORGAN_INSUFFIENCY));
        historyOfServeOrganAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_apache_next_historyOfServeOrgan.setAdapter(historyOfServeOrganAdapter);

        ArrayAdapter<String> eyeOpeningAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getValueList(KEY_EYE_RESPONSE));
        eyeOpeningAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_apache_next_eye_opening.setAdapter(eyeOpeningAdapter);

        ArrayAdapter<String> varbalAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getValueList(KEY_VERBAL_RESPONSE));
        varbalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_apache_next_varbal.setAdapter(varbalAdapter);

        // The motor response options go into the spinner named tempreture, which
        // ClickOnCalculateButton reads for the motor points.
        ArrayAdapter<String> motorResponseAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getValueList(KEY_MOTOR_RESPONSE));
        motorResponseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_apache_next_tempreture.setAdapter(motorResponseAdapter);

        return view;
    }

    @OnClick(R.id.btn_apache_next_Calculat)
    void btn_apache_next_Calculat() {
        ClickOnCalculateButton();
    }

    @OnClick(R.id.btn_apache_next_back)
    void btn_apache_next_back() {
        getActivity().onBackPressed();
    }

    /**
     * Each query looks up the row matching a field key and the spinner's selected criteria and
     * reads its points string; if no row matches, querySingle yields no object and the getPoints
     * call throws, and an empty spinner has no selected item to convert.
     */
    private void ClickOnCalculateButton() {
        String row_historyOfServeOrgan = new Select().from(APACHE_CALC.class).where(Condition.column("field").is(KEY_HISTORY_OF_SERVE_ORGAN_INSUFFIENCY))
                .and(Condition.column("criteria").is(spinner_apache_next_historyOfServeOrgan.getSelectedItem().toString())).querySingle().getPoints();

        String row_eye_opening = new Select().from(APACHE_CALC.class).where(Condition.column("field").is(KEY_EYE_RESPONSE))
                .and(Condition.column("criteria").is(spinner_apache_next_eye_opening.getSelectedItem().toString())).querySingle().getPoints();

        String row_varbal = new Select().from(APACHE_CALC.class).where(Condition.column("field").is(KEY_VERBAL_RESPONSE))
                .and(Condition.column("criteria").is(spinner_apache_next_varbal.getSelectedItem().toString())).querySingle().getPoints();

        String row_motor_response = new Select().from(APACHE_CALC.class).where(Condition.column("field").is(KEY_MOTOR_RESPONSE))
                .and(Condition.column("criteria").is(spinner_apache_next_tempreture.getSelectedItem().toString())).querySingle().getPoints();

        // The three response points are summed and subtracted from 15; for example eye 1, verbal 1
        // and motor 1 give 15 - 3 = 12, and eye 4, verbal 5 and motor 6 give 0.
        int glowScore = 15 - (Integer.parseInt(row_eye_opening) + Integer.parseInt(row_varbal) + Integer.parseInt(row_motor_response));
        // getInt returns 0 if the key is absent. Example: organ points 5, the 12 above and 20
        // carried over give 37.
        int totalResult = Integer.parseInt(row_historyOfServeOrgan) + glowScore + getArguments().getInt("PATIENT_DIAGNOSIS_POINTS");
        Log.v("totalPoint combine", "---totalResult " + totalResult);
        ICUApcheCalculatorResultFragment fragment = new ICUApcheCalculatorResultFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PATIENT_OBJ", patientObj);
        bundle.putString("PATIENT_DIAGNOSIS", str_diagnosis);
        // The cumulative total is stored again under PATIENT_DIAGNOSIS_POINTS as an int, so the
        // result screen reads the combined score; the calc type is forwarded unchanged.
        bundle.putInt("PATIENT_DIAGNOSIS_POINTS", totalResult);
        bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
        fragment.setArguments(bundle);
        switchFragment(fragment);
    }

    /**
     * Only the criteria column is selected, so the other properties of the returned APACHE_CALC
     * objects are not filled in; no matching rows yields an empty list and therefore an empty
     * spinner.
     */
    public List<String> getValueList(String strFieldName) {
        List<APACHE_CALC> data_list = new Select(ColumnAlias.column("criteria")).from(APACHE_CALC.class).where(Condition.column("field").is(strFieldName)).queryList();
        List<String> data = new ArrayList<>();
        for (int i = 0; i < data_list.size(); i++) {
            data.add(data_list.get(i).getCriteria());
        }
        return data;
    }


    /**
     * Does nothing when the fragment is detached or its host is not MainActivity, so navigation is
     * silently skipped in those cases.
     */
    public void switchFragment(Fragment fragment) {
        if (getActivity() != null
                && getActivity() instanceof MainActivity) {
            MainActivity fca = (MainActivity) getActivity();
            fca.switchContent(fragment);
        }
    }
}
