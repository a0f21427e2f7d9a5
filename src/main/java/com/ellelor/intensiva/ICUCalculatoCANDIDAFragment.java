/*
 * Shows a four-question yes/no form for one patient and turns the answers into a weighted score
 * that is handed to a result screen. onCreateView inflates the layout and binds the views. It
 * fills the header labels from the PATIENT and diagnosis in the fragment arguments and puts a
 * listener on each radio group. Each listener stores 1 or 0 in its own field and highlights the
 * chosen button. Pressing calculate reads those four fields through getTotalPoints, packs the
 * score with the patient data into a new ICUCalculatorCANDIDAResultFragment and asks MainActivity
 * to show it.
 */
package com.ellelor.intensiva;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellelor.intensiva.DbHalper.PATIENT;

public class ICUCalculatoCANDIDAFragment extends Fragment {


    @Bind(R.id.txt_candida_calc_patient_name)
    TextView txt_candida_calc_patient_name;
    @Bind(R.id.txt_candida_calc_diagonsis_name)
    TextView txt_candida_calc_diagonsis_name;
    @Bind(R.id.txt_candida_calc_patient_age)
    TextView txt_candida_calc_patient_age;

    @Bind(R.id.radioGroupMFC)
    RadioGroup radioGroupMFC;
    @Bind(R.id.radioGroupTPN)
    RadioGroup radioGroupTPN;
    @Bind(R.id.radioGroupSurgery)
    RadioGroup radioGroupSurgery;
    @Bind(R.id.radioGroupServerSpecis)
    RadioGroup radioGroupServerSpecis;

    @Bind(R.id.radioTPN_Yes)
    RadioButton radioTPN_Yes;
    @Bind(R.id.radioTPN_No)
    RadioButton radioTPN_No;
    @Bind(R.id.radioMFC_Yes)
    RadioButton radioMFC_Yes;
    @Bind(R.id.radioMFC_No)
    RadioButton radioMFC_No;
    @Bind(R.id.radioSurgery_Yes)
    RadioButton radioSurgery_Yes;
    @Bind(R.id.radioSurgery_No)
    RadioButton radioSurgery_No;
    @Bind(R.id.radioradioGroupServerSpecis_Yes)
    RadioButton radioradioGroupServerSpecis_Yes;
    @Bind(R.id.radioradioGroupServerSpecis_No)
    RadioButton radioradioGroupServerSpecis_No;



    /**
     * Root of the inflated layout, kept so onCreateView can return it after binding.
     */
    View view;

    PATIENT patientObj;
    String str_diagnosis;

    double value_result;
    /**
     * Each answer is stored as 1 for Yes and 0 for No, the form getTotalPoints multiplies by its
     * weights; all four start at Yes.
     */
    int value_tpn = 1;
    int value_mfc = 1;
    int value_Surgery = 1;
    int value_ServerSpecis = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_icu_candida_calc, container, false);

        // Resetting here matters when the same fragment instance gets a new view, for example on
        // return from the back stack. Fields keep earlier answers across views, and the radio
        // listeners below update them only on a change, so without this a fresh form could be
        // scored with old answers.
        value_tpn = 1;
        value_mfc = 1;
        value_Surgery = 1;
        value_ServerSpecis = 1;



        // Binding must happen before any bound field is used below; it fails if a required view is
        // missing from activity_icu_candida_calc.
        ButterKnife.bind(this, view);
        // Writes a value into the shared static CommonUtilities.MENU_SELECT, where any other code
        // reading it will see it.
        CommonUtilities.MENU_SELECT  = 411;


        patientObj = new PATIENT();
        // The patient arrives as a Parcelable under PATIENT_OBJ and the diagnosis as a string
        // under PATIENT_DIAGNOSIS; the same keys are used again when building the result
        // fragment's arguments.
        patientObj = getArguments().getParcelable("PATIENT_OBJ");
        str_diagnosis = getArguments().getString("PATIENT_DIAGNOSIS");

        // Each label gets its prefixed text only when CommonUtilities.stringHasValue returns true.
        // Otherwise it is cleared, so a bare "Patient's Name: " never shows.
        if (CommonUtilities.stringHasValue(patientObj.getNAME())) {
            txt_candida_calc_patient_name.setText("Patient's Name: " + patientObj.getNAME());
        } else {
            txt_candida_calc_patient_name.setText("");
        }
        if (CommonUtilities.stringHasValue(patientObj.getAGE())) {
            txt_candida_calc_patient_age.setText("Patient's Age: " + patientObj.getAGE());
        } else {
            txt_candida_calc_patient_age.setText("");
        }
        if (CommonUtilities.stringHasValue(str_diagnosis)) {
            txt_candida_calc_diagonsis_name.setText("Diagnosis: " + str_diagnosis);
        } else {
            txt_candida_calc_diagonsis_name.setText("");
        }


        // On a change, the listener marks the chosen button with colorPrimary and the other with
        // color_background, sets both labels again and stores 1 for Yes or 0 for No. An id
        // matching neither case leaves the field unchanged.
        radioGroupTPN.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // checkedId is the RadioButton selected
                switch (checkedId) {
                    case R.id.radioTPN_Yes:

                        radioTPN_Yes.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        radioTPN_No.setBackgroundColor(getResources().getColor(R.color.color_background));

                        radioTPN_Yes.setText("Yes");
                        radioTPN_No.setText("No");

                        value_tpn = 1;

                        break;

                    case R.id.radioTPN_No:

                        radioTPN_No.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        radioTPN_Yes.setBackgroundColor(getResources().getColor( R.color.color_background));

                        radioTPN_Yes.setText("Yes");
                        radioTPN_No.setText("No");

                        value_tpn = 0;


                        break;

                }
            }
        });


        // Same pattern as the group above, for value_mfc; here the field is set before the colours
        // change.
        radioGroupMFC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // checkedId is the RadioButton selected
                switch (checkedId) {

                    case R.id.radioMFC_Yes:

                        value_mfc = 1;

                        radioMFC_Yes.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        radioMFC_No.setBackgroundColor(getResources().getColor(  R.color.color_background));

                        radioMFC_Yes.setText("Yes");
                        radioMFC_No.setText("No");
                        break;

                    case R.id.radioMFC_No:

                        value_mfc = 0;

                        radioMFC_No.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        radioMFC_Yes.setBackgroundColor(getResources().getColor(R.color.color_background));

                        radioMFC_Yes.setText("Yes");
                        radioMFC_No.setText("No");


                        break;

                }
            }
        });



        // Same pattern, storing the surgery answer in value_Surgery.
        radioGroupSurgery.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // checkedId is the RadioButton selected
                switch (checkedId) {

                    case R.id.radioSurgery_Yes:

                        value_Surgery = 1;

                        radioSurgery_Yes.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        radioSurgery_No.setBackgroundColor(getResources().getColor(R.color.color_background));

                        radioSurgery_Yes.setText("Yes");
                        radioSurgery_No.setText("No");
                        break;

                    case R.id.radioSurgery_No:

                        value_Surgery = 0;

                        radioSurgery_No.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        radioSurgery_Yes.setBackgroundColor(getResources().getColor(R.color.color_background));

                        radioSurgery_Yes.setText("Yes");
                        radioSurgery_No.setText("No");

                        break;

                }
            }
        });


        // Same pattern, storing the answer in value_ServerSpecis.
        radioGroupServerSpecis.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // checkedId is the RadioButton selected
                switch (checkedId) {

                    case R.id.radioradioGroupServerSpecis_Yes:

                        value_ServerSpecis = 1;

                        radioradioGroupServerSpecis_Yes.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        radioradioGroupServerSpecis_No.setBackgroundColor(getResources().getColor(R.color.color_background));

                        radioradioGroupServerSpecis_Yes.setText("Yes");
                        radioradioGroupServerSpecis_No.setText("No");
                        break;

                    case R.id.radioradioGroupServerSpecis_No:

                        value_ServerSpecis = 0;

                        radioradioGroupServerSpecis_No.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        radioradioGroupServerSpecis_Yes.setBackgroundColor(getResources().getColor(R.color.color_background));


                        radioradioGroupServerSpecis_Yes.setText("Yes");
                        radioradioGroupServerSpecis_No.setText("No");

                        break;

                }
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name on every resume, not only on first creation.
        IntensivaApplication.getInstance().trackScreenView("Candida calculator");



    }

    /**
     * ButterKnife wires this method through the debounced listener in the view binder.
     */
    @OnClick(R.id.btn_icu_candida_calculatore)
    void btn_icu_candida_calculatore() {
        ClickOnNextProceedButton();
    }

    /**
     * The result fragment gets the patient, diagnosis, score and calc type; KEY_CALC_TYPE is
     * copied from this fragment's own arguments.
     */
    private void ClickOnNextProceedButton() {

        ICUCalculatorCANDIDAResultFragment fragment = new ICUCalculatorCANDIDAResultFragment();

        Bundle args = new Bundle();
        args.putParcelable("PATIENT_OBJ", patientObj);
        args.putString("PATIENT_DIAGNOSIS", str_diagnosis);
        // The score is computed at the moment of the click, so it reflects the answers selected
        // then.
        args.putDouble("PATIENT_DIAGNOSIS_POINTS", getTotalPoints());
        args.putString(CommonUtilities.KEY_CALC_TYPE,getArguments().getString(CommonUtilities.KEY_CALC_TYPE));

        fragment.setArguments(args);
        switchFragment(fragment);
    }

    @OnClick(R.id.btn_icu_candida_calculatore_back)
    void btn_icu_candida_calculatore_back() {
        // Goes back through the activity's own back handling rather than popping a fragment here.
        getActivity().onBackPressed();
    }



    /**
     * Weighted sum of the four answers. With all Yes the score is 0.908 + 0.997 + 1.112 + 2.038 =
     * 5.055. With TPN and MFC set to No it is 0.997 + 2.038 = 3.035. All No gives 0, so with 0/1
     * answers the score runs from 0 to 5.055.
     */
    public double getTotalPoints(){

        Double totalpoint = 0.908 * value_tpn + 0.997 * value_Surgery + 1.112 * value_mfc
                + 2.038 * value_ServerSpecis;

        // Logs the score at verbose level under the tag "final ".
        Log.v("final ",   "final == " +totalpoint);

        return totalpoint;
    }



    /**
     * Does nothing when the fragment is detached or the host is not MainActivity; otherwise
     * MainActivity.switchContent decides how the fragment is shown.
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
