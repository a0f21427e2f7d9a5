/*
 * Shows the SPA result passed in by the calculator screen and lets the user save it. onCreateView
 * reads the patient, the diagnosis and the code from the arguments and writes them into the bound
 * views. calculateInfulence then turns the code into an expected length-of-stay text and a score
 * image. The save button stores a PATIENT_SCORE row with today's date and the calculation type,
 * then opens the patient list screen. Cancel goes back without saving.
 */
package com.ellelor.intensiva;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellelor.intensiva.DbHalper.PATIENT;
import com.ellelor.intensiva.DbHalper.PATIENT_SCORE;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ICUCalculatoSPAResultFragment extends Fragment {
    @Bind(R.id.txt_patient_total_score)
    TextView txt_patient_total_score;

    @Bind(R.id.txt_score_result_diagonsis_name)
    TextView txt_score_result_diagonsis_name;
    @Bind(R.id.txt_score_result_patientname)
    TextView txt_score_result_patientname;

    @Bind(R.id.txt_spaInferenceResultScore)
    TextView txt_spaInferenceResultScore;
    @Bind(R.id.txt_apache_calc_patient_age)
    TextView txt_apache_calc_patient_age;
    @Bind(R.id.txt_spaInferenceResultlangthofstay)
    TextView txt_spaInferenceResultlangthofstay;
    @Bind(R.id.txt_result_score_title)
    TextView txt_result_score_title;

    @Bind(R.id.image_spa_scrore)
    ImageView image_spa_scrore;

    View view;

    PATIENT patientObj;
    String str_diagnosis;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_icu_spa_calc_result, container, false);
        ButterKnife.bind(this, view);

        patientObj = new PATIENT();
        // The "PATIENT_OBJ" parcel is required here, because getNAME and getAGE are called on it
        // without a null check.
        patientObj = getArguments().getParcelable("PATIENT_OBJ");
        str_diagnosis = getArguments().getString("PATIENT_DIAGNOSIS");

        txt_result_score_title.setText("SPA Score");
        txt_score_result_patientname.setText("Patient's Name: " + patientObj.getNAME());
        txt_score_result_diagonsis_name.setText("Diagnosis: " + str_diagnosis);
        // The code, such as "2B", is shown as it was received. No number is computed from it.
        txt_patient_total_score.setText(String.valueOf(getArguments().getString("PATIENT_DIAGNOSIS_POINTS")));
        if (CommonUtilities.stringHasValue(patientObj.getAGE())) {
            txt_apache_calc_patient_age.setText("Patient's Age: " + patientObj.getAGE());
        } else {
            txt_apache_calc_patient_age.setText("");
        }

        // calculateInfulence calls equals on this value, so the "PATIENT_DIAGNOSIS_POINTS"
        // argument must be present.
        calculateInfulence(getArguments().getString("PATIENT_DIAGNOSIS_POINTS"));

        return view;
    }


    /**
     * Matches the code exactly against six cases. For example, "2B" sets the text to "5.4 +- 7.8
     * days" and the image to score_seven. Any other code, including an empty string, changes none
     * of these views.
     */
    private void calculateInfulence(String patient_diagnosis_points) {
        if(patient_diagnosis_points.equals("1A")){

            txt_spaInferenceResultScore.setText("1A");
            txt_spaInferenceResultlangthofstay.setText("1.5 +-  1.6 days");
            image_spa_scrore.setImageResource(R.drawable.score_one);

        } else if(patient_diagnosis_points.equals("1B")){
            txt_spaInferenceResultScore.setText("1B");
            txt_spaInferenceResultlangthofstay.setText("2.3  +-  2.5 days");
            image_spa_scrore.setImageResource(R.drawable.score_three);

        } else if(patient_diagnosis_points.equals("2A")){
            txt_spaInferenceResultScore.setText("2A");
            txt_spaInferenceResultlangthofstay.setText("3.1  +-  5.4 days");
            image_spa_scrore.setImageResource(R.drawable.score_five);
        } else if(patient_diagnosis_points.equals("2B")){
            txt_spaInferenceResultScore.setText("2B");
            txt_spaInferenceResultlangthofstay.setText("5.4 +-  7.8 days");
            image_spa_scrore.setImageResource(R.drawable.score_seven);
        }else if(patient_diagnosis_points.equals("3A")){
            txt_spaInferenceResultScore.setText("3A");
            txt_spaInferenceResultlangthofstay.setText("12.9 +- 13.8 days");
            image_spa_scrore.setImageResource(R.drawable.score_nine);
        } else if(patient_diagnosis_points.equals("3B")){
            txt_spaInferenceResultScore.setText("3B");
            txt_spaInferenceResultlangthofstay.setText("> 13.8 days");
            image_spa_scrore.setImageResource(R.drawable.score_ten);
        }

    }

    @OnClick(R.id.btn_Patient_score_save)
    void btn_Patient_score_save() {
        ClickOnPatient_score_saveButton();
    }

    @OnClick(R.id.btn_Patient_score_cancel)
    void btn_Patient_score_cancel() {
        getActivity().onBackPressed();
    }

    private void ClickOnPatient_score_saveButton() {

        // The saved score is the code string itself, tied to the patient's id, the diagnosis and
        // the calculation type from the arguments.
        PATIENT_SCORE patient_score = new PATIENT_SCORE();
        patient_score.setPatientId(patientObj.getID());
        patient_score.setDiagnosis(str_diagnosis);
        patient_score.setCalc(getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
        patient_score.setScore(String.valueOf(getArguments().getString("PATIENT_DIAGNOSIS_POINTS")));
        // The date is the device's current day, formatted as year-month-day with the default
        // locale.
        patient_score.setScoreDate(getSimpleDate());
        patient_score.setIs_result_store("no");
        // insert is followed by the success toast without any check of its outcome. The navigation
        // after it forwards only the calculation type.
        patient_score.insert();
        Toast.makeText(getActivity(), "Insert successfully", Toast.LENGTH_SHORT).show();

        ICUCalculatoreApachePatientListFragment fragment = new ICUCalculatoreApachePatientListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
        fragment.setArguments(bundle);
        switchFragment(fragment);
    }

    private String getSimpleDate() {
        // A new formatter is made on each call, and only the date part is kept.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        final Date date = new Date();
        return dateFormat.format(date);
    }

    public void switchFragment(Fragment fragment) {
        // Skips navigation when the fragment is detached or the host is not a MainActivity, so the
        // user stays on the result screen.
        if (getActivity() == null) return;
        if (getActivity() instanceof MainActivity) {
            MainActivity fca = (MainActivity) getActivity();
            fca.switchContent(fragment);
        }
    }
}
