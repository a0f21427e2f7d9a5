/*
 * Shows the MOD score input screen for a patient and turns the chosen options into a point total.
 * onCreateView reads the patient and diagnosis from the fragment arguments, fills the header
 * labels, and loads each of six spinners with the criteria stored in the MOD_CALC table for one
 * scoring field. When the calculate button is pressed, each selection is matched back to its
 * MOD_CALC row by field and criteria, and the points of those rows are summed. A result fragment
 * then receives the patient, diagnosis, total and calculation type through MainActivity.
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

import com.ellelor.intensiva.DbHalper.MOD_CALC;
import com.ellelor.intensiva.DbHalper.PATIENT;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.ColumnAlias;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

public class ICUCalculatoMODFragment extends Fragment {



    @Bind(R.id.txt_mod_calc_patient_name)
    TextView txt_mod_calc_patient_name;
    @Bind(R.id.txt_mod_calc_patient_age)
    TextView txt_mod_calc_patient_age;
    @Bind(R.id.txt_mod_calc_diagonsis_name)
    TextView txt_mod_calc_diagonsis_name;
    @Bind(R.id.spinner_mod_Respiratory)
    Spinner spinner_mod_Respiratory;

    @Bind(R.id.spinner_mod_PlateletCount)
    Spinner spinner_mod_PlateletCount;

    @Bind(R.id.spinner_mod_SerumBilirubin)
    Spinner spinner_mod_SerumBilirubin;

    @Bind(R.id.spinner_mod_PressureAdjustedHeart)
    Spinner spinner_mod_PressureAdjustedHeart;

    @Bind(R.id.spinner_mod_GlasgowComaScale)
    Spinner spinner_mod_GlasgowComaScale;

    @Bind(R.id.spinner_mod_serumCreatinine)
    Spinner spinner_mod_serumCreatinine;

    /**
     * Patient and diagnosis are kept from the arguments so they can be passed on unchanged to the
     * result fragment.
     */
    PATIENT patientObj;
    String str_diagnosis;
    View view;

    /**
     * These keys must equal the values in the MOD_CALC field column exactly. The same key both
     * fills a spinner and looks up the points for its selection, so changing one string breaks
     * both steps for that field.
     */
    private String KEY_RESPIRATORY = "Respiratory (paO2/FiO2) Ratio";
    private String KEY_PLATELATECOUNT = "Platelet Count (10^3/mm3)";
    private String KEY_MAP = "mean arterial pressure";
    private String KEY_SERUMBRILLIRUBIN = "Serum Bilirubin";
    private String KEY_PRESSUREADJUSTHEART = "Pressure Adjusted Heart Rate (HR*CVP/MAP)";
    private String KEY_GLASSGLOWCOMMASCALE = "Glasgow Coma Scale";
    private String KEY_SERUM_CREATININE = "Serum Creatinine";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_icu_mod_calc, container, false);
        ButterKnife.bind(this, view);
        CommonUtilities.MENU_SELECT = 411;

        patientObj = new PATIENT();
        // Arguments must be set with a PATIENT_OBJ entry before the fragment is shown. Without a
        // bundle this line fails, and without the patient the getNAME call below fails.
        patientObj = getArguments().getParcelable("PATIENT_OBJ");
        str_diagnosis = getArguments().getString("PATIENT_DIAGNOSIS");

        // When a value has no content, the label is cleared instead of showing its prefix with
        // nothing after it.
        if (CommonUtilities.stringHasValue(patientObj.getNAME()))
            txt_mod_calc_patient_name.setText("Patient's Name: " + patientObj.getNAME());
        else
            txt_mod_calc_patient_name.setText("");

        if (CommonUtilities.stringHasValue(patientObj.getAGE()))
            txt_mod_calc_patient_age.setText("Patient's Age: " + patientObj.getAGE());
        else
            txt_mod_calc_patient_age.setText("");

        if (CommonUtilities.stringHasValue(str_diagnosis))
            txt_mod_calc_diagonsis_name.setText("Diagnosis: " + str_diagnosis);
        else
            txt_mod_calc_diagonsis_name.setText("");

        // Each spinner lists its field's criteria in ascending order of points, as returned by
        // getValueList. The spinner starts on the first entry, which is the lowest-scoring option.
        ArrayAdapter<String> respiratoryAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_RESPIRATORY));
        respiratoryAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_mod_Respiratory.setAdapter(respiratoryAdapter);

        ArrayAdapter<String> plateletCountAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_PLATELATECOUNT));
        plateletCountAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_mod_PlateletCount.setAdapter(plateletCountAdapter);

        ArrayAdapter<String> serumBilirubinAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_SERUMBRILLIRUBIN));
        serumBilirubinAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_mod_SerumBilirubin.setAdapter(serumBilirubinAdapter);

        ArrayAdapter<String> pressureAdjustedHeartAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_PRESSUREADJUSTHEART));
        pressureAdjustedHeartAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_mod_PressureAdjustedHeart.setAdapter(pressureAdjustedHeartAdapter);

        ArrayAdapter<String> glasgowAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_GLASSGLOWCOMMASCALE));
        glasgowAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_mod_GlasgowComaScale.setAdapter(glasgowAdapter);

        ArrayAdapter<String> serumCreateLineAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_SERUM_CREATININE));
        serumCreateLineAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_mod_serumCreatinine.setAdapter(serumCreateLineAdapter);




        return view;
    }

    @Override
    public void onResume() {
        // This runs on every resume, not only on creation, so returning to this screen from the
        // result screen is reported as another view.
        super.onResume();

        // Track event for current screen
        IntensivaApplication.getInstance().trackScreenView("Mod calculator");
    }

    @OnClick(R.id.btn_icu_mod_calculatore)
    void btn_icu_mod_calculatore() {

       ClickOnNextProceedButton();
    }

    @OnClick(R.id.btn_icu_mod_calculatore_back)
    void btn_icu_mod_calculatore_back() {
        // Hands the back action to the activity, which decides which screen is shown next.
        getActivity().onBackPressed();
    }


    /**
     * Each lookup takes a spinner's selected text and finds the single MOD_CALC row with the same
     * field and criteria. This depends on three things: the spinner has a selection, such a row
     * exists, and its points value is an integer string. Otherwise getSelectedItem, querySingle or
     * parseInt fails here.
     */
    private void ClickOnNextProceedButton() {

        String row_respiratory = new Select().from(MOD_CALC.class).where(Condition.column("field").is(KEY_RESPIRATORY)).and(Condition.column("criteria").is(spinner_mod_Respiratory.getSelectedItem().toString())).querySingle().getPoints();
        String row_plateletCount = new Select().from(MOD_CALC.class).where(Condition.column("field").is(KEY_PLATELATECOUNT)).and(Condition.column("criteria").is(spinner_mod_PlateletCount.getSelectedItem().toString())).querySingle().getPoints();
        String row_serumBilirubin = new Select().from(MOD_CALC.class).where(Condition.column("field").is(KEY_SERUMBRILLIRUBIN)).and(Condition.column("criteria").is(spinner_mod_SerumBilirubin.getSelectedItem().toString())).querySingle().getPoints();
        String row_pressureAdjustedHeart = new Select().from(MOD_CALC.class).where(Condition.column("field").is(KEY_PRESSUREADJUSTHEART)).and(Condition.column("criteria").is(spinner_mod_PressureAdjustedHeart.getSelectedItem().toString())).querySingle().getPoints();
        String row_glasgow = new Select().from(MOD_CALC.class).where(Condition.column("field").is(KEY_GLASSGLOWCOMMASCALE)).and(Condition.column("criteria").is(spinner_mod_GlasgowComaScale.getSelectedItem().toString())).querySingle().getPoints();
        String row_serumCreatinine = new Select().from(MOD_CALC.class).where(Condition.column("field").is(KEY_SERUM_CREATININE)).and(Condition.column("criteria").is(spinner_mod_serumCreatinine.getSelectedItem().toString())).querySingle().getPoints();

        Log.v("row1", "--- row_respiratory " + row_respiratory);
        Log.v("row2", "---row_plateletCount " + row_plateletCount);
        Log.v("row4", "---row_serumBilirubin " + row_serumBilirubin);
        Log.v("row5", "--- row_pressureAdjustedHeart " + row_pressureAdjustedHeart);
        Log.v("row6", "---row_glasgow " + row_glasgow);
        Log.v("row7", "--- row_serumCreatinine " + row_serumCreatinine);

        // For example, points of 2, 1, 0, 3, 4 and 1 give a total of 11, which is the number the
        // result screen receives.
        int totalPoint = Integer.parseInt(row_respiratory) + Integer.parseInt(row_plateletCount) + Integer.parseInt(row_serumBilirubin) + Integer.parseInt(row_pressureAdjustedHeart) + Integer.parseInt(row_glasgow) + Integer.parseInt(row_serumCreatinine);
        Log.v("totalPoint", "---totalPoint " + totalPoint);


        ICUCalculatoMODResultFragment fragment = new ICUCalculatoMODResultFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PATIENT_OBJ", patientObj);
        bundle.putString("PATIENT_DIAGNOSIS", str_diagnosis);
        bundle.putInt("PATIENT_DIAGNOSIS_POINTS", totalPoint);
        // The calculation type is copied from this fragment's own arguments, so the value given by
        // the screen that opened the calculator passes through unchanged.
        bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
        fragment.setArguments(bundle);
        switchFragment(fragment);
    }


    public List<String> getValueList(String strFieldName) {
        // Only the criteria column is selected, filtered to one field and sorted ascending by
        // points, so each returned MOD_CALC carries just its criteria. A field with no rows yields
        // an empty list and therefore an empty spinner.
        List<MOD_CALC> data_list = new Select(ColumnAlias.column("criteria")).from(MOD_CALC.class).where(Condition.column("field").is(strFieldName)).orderBy(true, "points").queryList();
        List<String> data = new ArrayList<String>();
        for (int i = 0; i < data_list.size(); i++) {
            data.add(data_list.get(i).getCriteria());
        }
        return data;
    }

    /**
     * Does nothing if the fragment is no longer attached or its activity is not a MainActivity.
     * Otherwise the fragment is passed to MainActivity.switchContent.
     */
    public void switchFragment(Fragment fragment) {
        if (getActivity() == null)
            return;

        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.switchContent(fragment);
        }
    }


}
