/*
 * Result screen for the CANDIDA calculator: it shows the patient, the diagnosis and the double
 * score passed under PATIENT_DIAGNOSIS_POINTS, and picks a score image by band. Save writes a
 * PATIENT_SCORE row with today's date, then opens ICUCalculatoreApachePatientListFragment with the
 * same calc type through MainActivity. Cancel delegates to the activity's back handling.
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

public class ICUCalculatorCANDIDAResultFragment extends Fragment {


    @Bind(R.id.txt_patient_total_score)
    TextView txt_patient_total_score;

    @Bind(R.id.txt_score_result_patientname)
    TextView txt_score_result_patientname;

    @Bind(R.id.txt_score_result_diagonsis_name)
    TextView txt_score_result_diagonsis_name;

    @Bind(R.id.txt_candida_calc_patient_age)
    TextView txt_candida_calc_patient_age;

    @Bind(R.id.image_candida_score)
    ImageView image_candida_score;

    String str_diagnosis;
    PATIENT patientObj;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated anew on every call and not cached, so nothing shown here survives
        // from an earlier view.
        view = inflater.inflate(R.layout.activity_icu_candida_calc_result, container, false);
        ButterKnife.bind(this, view);
        patientObj = new PATIENT();
        patientObj = getArguments().getParcelable("PATIENT_OBJ");
        str_diagnosis = getArguments().getString("PATIENT_DIAGNOSIS");
        // No empty check is made here: a null name, age or diagnosis is printed as the text null
        // by string concatenation.
        txt_score_result_patientname.setText("Patient's Name: " + patientObj.getNAME());
        txt_candida_calc_patient_age.setText("Patient's Age: " + patientObj.getAGE());
        txt_score_result_diagonsis_name.setText("Diagnosis: " + str_diagnosis);
        // Shown with two decimals in the device's default locale, for example 2.456 becomes 2.46
        // or 2,46; the band choice below rounds separately.
        txt_patient_total_score.setText(String.format("%.2f", getArguments().getDouble("PATIENT_DIAGNOSIS_POINTS")));
        calculateInfulence(getArguments().getDouble("PATIENT_DIAGNOSIS_POINTS"));
        return view;
    }

    // Rounded with a fixed locale so Double.valueOf can parse the decimal point
    private void calculateInfulence(double patient_diagnosis_points) {
        // After rounding, 0 gets one image, and each half-open step (0,1], (1,2], (2,3], (3,4] and
        // (4,5] gets its own image, with anything above 5 getting the last. A value of 0.004
        // rounds to 0.00 and takes the zero image; the final else is reached only by negative
        // values or NaN, since every comparison fails for them.
        if (Double.valueOf(String.format(Locale.US, "%.2f", patient_diagnosis_points)) == 0) {
            image_candida_score.setImageResource(R.drawable.score_zero);

        } else if (Double.valueOf(String.format(Locale.US, "%.2f", patient_diagnosis_points)) > 0 && Double.valueOf(String.format(Locale.US, "%.2f", patient_diagnosis_points)) <= 1) {
            image_candida_score.setImageResource(R.drawable.score_one);

        } else if (Double.valueOf(String.format(Locale.US, "%.2f", patient_diagnosis_points)) > 1 && Double.valueOf(String.format(Locale.US, "%.2f", patient_diagnosis_points)) <= 2) {
            image_candida_score.setImageResource(R.drawable.score_three);

        } else if (Double.valueOf(String.format(Locale.US, "%.2f", patient_diagnosis_points)) > 2 && Double.valueOf(String.format(Locale.US, "%.2f", patient_diagnosis_points)) <= 3) {
            image_candida_score.setImageResource(R.drawable.score_four);

        } else if (Double.valueOf(String.format(Locale.US, "%.2f", patient_diagnosis_points)) > 3 && Double.valueOf(String.format(Locale.US, "%.2f", patient_diagnosis_points)) <= 4) {
            image_candida_score.setImageResource(R.drawable.score_six);

        } else if (Double.valueOf(String.format(Locale.US, "%.2f", patient_diagnosis_points)) > 4 && Double.valueOf(String.format(Locale.US, "%.2f", patient_diagnosis_points)) <= 5) {
            image_candida_score.setImageResource(R.drawable.score_eight);

        } else if (Double.valueOf(String.format(Locale.US, "%.2f", patient_diagnosis_points)) > 5) {
            image_candida_score.setImageResource(R.drawable.score_nine);

        } else {
            image_candida_score.setImageResource(R.drawable.score_zero);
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

    /**
     * The score is saved unrounded as String.valueOf of the double, for example 2.5 is stored as
     * 2.5, so the stored text can differ from the two-decimal value on screen. The row is inserted
     * before the toast and navigation, and the patient list is opened with only the calc type in
     * its arguments.
     */
    private void ClickOnPatient_score_saveButton() {
        PATIENT_SCORE patient_score = new PATIENT_SCORE();
        patient_score.setPatientId(patientObj.getID());
        patient_score.setDiagnosis(str_diagnosis);
        patient_score.setCalc(getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
        patient_score.setScore(String.valueOf(getArguments().getDouble("PATIENT_DIAGNOSIS_POINTS")));
        patient_score.setScoreDate(getSimpleDate());
        patient_score.setIs_result_store("no");
        patient_score.insert();
        Toast.makeText(getActivity(), "Insert successfully", Toast.LENGTH_SHORT).show();
        ICUCalculatoreApachePatientListFragment fragment = new ICUCalculatoreApachePatientListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
        fragment.setArguments(bundle);
        switchFragment(fragment);
    }

    /**
     * The current device time is formatted as year-month-day with zero-padded fields.
     */
    private String getSimpleDate() {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }


    /**
     * Navigation happens only while the fragment is attached to a MainActivity; otherwise the
     * saved score stays inserted but the screen does not change.
     */
    public void switchFragment(Fragment fragment) {
        if (getActivity() != null
                && getActivity() instanceof MainActivity) {
            MainActivity fca = (MainActivity) getActivity();
            fca.switchContent(fragment);
        }
    }


}
