/*
 * Shows the first page of a points-based scoring form for one patient and totals the points for
 * the chosen answers. onCreateView reads the patient and diagnosis from the fragment arguments,
 * fills the header labels, and loads each spinner with the criteria stored in APACHE_CALC rows for
 * one field key. When Next is tapped, each selected criteria text is looked up again under the
 * same key to fetch its points, and the points are summed. The total, patient, diagnosis and
 * calculator type are then handed in a new bundle to ICUCalculatorApacheNextFragment through the
 * hosting MainActivity.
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

public class ICUCalculatorApacheFragment extends Fragment {
    @Bind(R.id.spinner_apache_age)
    Spinner spinner_apache_age;
    @Bind(R.id.spinner_apache_wbc)
    Spinner spinner_apache_wbc;
    @Bind(R.id.spinner_apache_map)
    Spinner spinner_apache_map;
    @Bind(R.id.spinner_apache_heart_rate)
    Spinner spinner_apache_heart_rate;
    @Bind(R.id.spinner_apache_serumSodium)
    Spinner spinner_apache_serumSodium;
    @Bind(R.id.spinner_apache_ArterialPh)
    Spinner spinner_apache_ArterialPh;
    @Bind(R.id.spinner_apache_serumCreatinine)
    Spinner spinner_apache_serumCreatinine;
    @Bind(R.id.spinner_apache_hematocrit)
    Spinner spinner_apache_hematocrit;
    @Bind(R.id.spinner_apache_respiratoryRate)
    Spinner spinner_apache_respiratoryRate;
    @Bind(R.id.spinner_apache_SeriumKPluse)
    Spinner spinner_apache_SeriumKPluse;
    @Bind(R.id.spinner_apache_temperature)
    Spinner spinner_apache_temperature;
    @Bind(R.id.spinner_apache_a)
    Spinner spinner_apache_a;
    @Bind(R.id.txt_apache_calc_patient_name)
    TextView txt_apache_calc_patient_name;
    @Bind(R.id.txt_apache_calc_diagonsis_name)
    TextView txt_apache_calc_diagonsis_name;
    @Bind(R.id.txt_apache_calc_patient_age)
    TextView txt_apache_calc_patient_age;
    @Bind(R.id.textViewa_ap)
    TextView textViewa_ap;
    /**
     * The parcelable patient read from the arguments in onCreateView and forwarded unchanged to
     * the next page.
     */
    PATIENT patientObj;
    String str_diagnosis;
    /**
     * The root view is kept across onCreateView calls, so returning to this fragment reuses the
     * inflated layout instead of inflating again. The spinners still get fresh adapters on each
     * call.
     */
    View view;
    /**
     * Each key must equal the field column of APACHE_CALC rows exactly. The same string both fills
     * a spinner in getValueList and selects the points row in ClickOnNextProceedButton, so
     * changing one use without the other breaks the lookup.
     */
    private String KEY_AGE = "age";
    private String KEY_WBC = "WBC Count(10^3/#gl)";
    private String KEY_MAP = "mean arterial pressure";
    private String KEY_HEART_RATE = "heart rate";
    private String KEY_SERUM_SODIUM = "Serum Na+ (mEq/L)";
    private String KEY_ARIAL_PH = "Arterial pH or HCO3";
    private String KEY_SERUM_CREATININE = "Serum Creatinine (ARF means Acute Renal Failure)";
    private String KEY_HEMATOCRIT = "Hematocrit";
    private String KEY_TEMPERATURE = "temperature";
    private String KEY_RESPIRATORY_RATE = "respiratory rate";
    private String KEY_SERUMKPLUSE = "Serum K+ (mEq/L)";
    private String KEY_A_aPO2 = "A-aPO2(FiO2>50%) or PaO2(FiO2<50%)";


    @OnClick(R.id.btn_icu_calculatore_Next)
    void btn_icu_calculatore_Next() {
        ClickOnNextProceedButton();
    }

    @OnClick(R.id.btn_icu_calculatore_back)
    void btn_icu_calculatore_back() {
        // Leaves this page through the activity's normal back handling rather than popping a
        // specific fragment.
        getActivity().onBackPressed();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is null only on the first creation of this instance. Later calls reuse it, and
        // ButterKnife.bind below points the fields at it again.
        if (view == null) {
            Log.v("view==null ","apache view==null");
            view = inflater.inflate(R.layout.activity_icu_apache_calc, container, false);
        }else {
            Log.v("view not null ","apache view not null");

        }

        CommonUtilities.MENU_SELECT=411;

        // This call must come before every field access below, since the @Bind fields are null
        // until it runs.
        ButterKnife.bind(this, view);
        // The label text differs from KEY_A_aPO2 only by a line break added for display. The key,
        // not this label, is what the queries use.
        textViewa_ap.setText("A-aPO2(FiO2>50%) or\n PaO2(FiO2<50%)");

        patientObj = new PATIENT();
        // Requires an arguments bundle with a PATIENT_OBJ entry. If either is missing, patientObj
        // is null and the log line below throws. The PATIENT created just above is replaced by
        // this value.
        patientObj = getArguments().getParcelable("PATIENT_OBJ");
        // A missing diagnosis yields null here, and that value is forwarded as-is to the next
        // page.
        str_diagnosis = getArguments().getString("PATIENT_DIAGNOSIS");
        Log.v("id", "--- " + patientObj.getID());
        Log.v("name", "--- " + patientObj.getNAME());

        // Each header label gets its prefix only when CommonUtilities.stringHasValue accepts the
        // value. Otherwise the label is set empty, so no text from an earlier pass over the reused
        // view remains.
        if (CommonUtilities.stringHasValue(patientObj.getNAME())) {
            txt_apache_calc_patient_name.setText("Patient's Name: " + patientObj.getNAME());
        } else {
            txt_apache_calc_patient_name.setText("");
        }

        if (CommonUtilities.stringHasValue(patientObj.getAGE())) {
            txt_apache_calc_patient_age.setText("Patient's Age: " + patientObj.getAGE());
        } else {
            txt_apache_calc_patient_age.setText("");
        }

        if (CommonUtilities.stringHasValue(str_diagnosis)) {
            txt_apache_calc_diagonsis_name.setText("Diagnosis: " + str_diagnosis);
        } else {
            txt_apache_calc_diagonsis_name.setText("");
        }


        // Every spinner follows the same pattern. Its items are the criteria strings getValueList
        // returns for one key, in query order, so an empty result leaves that spinner with no
        // items and no selection.
        ArrayAdapter<String> ageAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_AGE));

        ageAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinner_apache_age.setAdapter(ageAdapter);

        ArrayAdapter<String> wbcAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_WBC));

        wbcAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinner_apache_wbc.setAdapter(wbcAdapter);

        ArrayAdapter<String> mapAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_MAP));

        mapAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinner_apache_map.setAdapter(mapAdapter);

        ArrayAdapter<String> heartRateAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_HEART_RATE));

        heartRateAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinner_apache_heart_rate.setAdapter(heartRateAdapter);


        ArrayAdapter<String> SerumSodiumAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_SERUM_SODIUM));

        SerumSodiumAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinner_apache_serumSodium.setAdapter(SerumSodiumAdapter);


        ArrayAdapter<String> arterialPhAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_ARIAL_PH));

        arterialPhAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinner_apache_ArterialPh.setAdapter(arterialPhAdapter);


        ArrayAdapter<String> serumCreateLineAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_SERUM_CREATININE));

        serumCreateLineAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinner_apache_serumCreatinine.setAdapter(serumCreateLineAdapter);


        ArrayAdapter<String> hematocritAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_HEMATOCRIT));

        hematocritAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinner_apache_hematocrit.setAdapter(hematocritAdapter);


        ArrayAdapter<String> temperatureAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_TEMPERATURE));

        temperatureAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinner_apache_temperature.setAdapter(temperatureAdapter);


        ArrayAdapter<String> respiratoryrateAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_RESPIRATORY_RATE));

        respiratoryrateAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinner_apache_respiratoryRate.setAdapter(respiratoryrateAdapter);


        ArrayAdapter<String> a_Adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_A_aPO2));

        a_Adapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinner_apache_a.setAdapter(a_Adapter);

        ArrayAdapter<String> serumKPluseAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getValueList(KEY_SERUMKPLUSE));

        serumKPluseAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinner_apache_SeriumKPluse.setAdapter(serumKPluseAdapter);
        // Returns the cached view, which may be the same instance returned by an earlier call.
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the screen name is reported each time the page returns to the
        // foreground, not only when the view is first built.
        IntensivaApplication.getInstance().trackScreenView("Apache calculator");
    }

    private void ClickOnNextProceedButton() {

        // Each lookup matches the field key and the spinner's selected criteria text, then reads
        // that row's points string. This needs a non-empty spinner and a stored row for that exact
        // pair, because a null selection or a null querySingle result throws here.
        String row_age = new Select().from(APACHE_CALC.class).where(Condition.column("field").is(KEY_AGE)).and(Condition.column("criteria").is(spinner_apache_age.getSelectedItem().toString())).querySingle().getPoints();
        String row_wbc = new Select().from(APACHE_CALC.class).where(Condition.column("field").is(KEY_WBC)).and(Condition.column("criteria").is(spinner_apache_wbc.getSelectedItem().toString())).querySingle().getPoints();
        String row_map = new Select().from(APACHE_CALC.class).where(Condition.column("field").is(KEY_MAP)).and(Condition.column("criteria").is(spinner_apache_map.getSelectedItem().toString())).querySingle().getPoints();
        String row_heart_rate = new Select().from(APACHE_CALC.class).where(Condition.column("field").is(KEY_HEART_RATE)).and(Condition.column("criteria").is(spinner_apache_heart_rate.getSelectedItem().toString())).querySingle().getPoints();
        String row_serumSodium = new Select().from(APACHE_CALC.class).where(Condition.column("field").is(KEY_SERUM_SODIUM)).and(Condition.column("criteria").is(spinner_apache_serumSodium.getSelectedItem().toString())).querySingle().getPoints();
        String row_ArterialPh = new Select().from(APACHE_CALC.class).where(Condition.column("field").is(KEY_ARIAL_PH)).and(Condition.column("criteria").is(spinner_apache_ArterialPh.getSelectedItem().toString())).querySingle().getPoints();
        String row_serumCreatinine = new Select().from(APACHE_CALC.class).where(Condition.column("field").is(KEY_SERUM_CREATININE)).and(Condition.column("criteria").is(spinner_apache_serumCreatinine.getSelectedItem().toString())).querySingle().getPoints();
        String row_hematocrit = new Select().from(APACHE_CALC.class).where(Condition.column("field").is(KEY_HEMATOCRIT)).and(Condition.column("criteria").is(spinner_apache_hematocrit.getSelectedItem().toString())).querySingle().getPoints();
        String row_temperature = new Select().from(APACHE_CALC.class).where(Condition.column("field").is(KEY_TEMPERATURE)).and(Condition.column("criteria").is(spinner_apache_temperature.getSelectedItem().toString())).querySingle().getPoints();
        String row_respiratoryRate = new Select().from(APACHE_CALC.class).where(Condition.column("field").is(KEY_RESPIRATORY_RATE)).and(Condition.column("criteria").is(spinner_apache_respiratoryRate.getSelectedItem().toString())).querySingle().getPoints();
        String row_a_Rate = new Select().from(APACHE_CALC.class).where(Condition.column("field").is(KEY_A_aPO2)).and(Condition.column("criteria").is(spinner_apache_a.getSelectedItem().toString())).querySingle().getPoints();
        String row_SeriumKPluse = new Select().from(APACHE_CALC.class).where(Condition.column("field").is(KEY_SERUMKPLUSE)).and(Condition.column("criteria").is(spinner_apache_SeriumKPluse.getSelectedItem().toString())).querySingle().getPoints();

        // Points are stored as text and parsed here, so a non-numeric value throws
        // NumberFormatException. Example: age "2", heart rate "3", temperature "1" and the other
        // nine "0" give totalPoint 6.
        int totalPoint = Integer.parseInt(row_age) + Integer.parseInt(row_wbc) + Integer.parseInt(row_map)
                + Integer.parseInt(row_heart_rate) + Integer.parseInt(row_serumSodium) + Integer.parseInt(row_ArterialPh)
                + Integer.parseInt(row_serumCreatinine) + Integer.parseInt(row_hematocrit) + Integer.parseInt(row_temperature)
                + Integer.parseInt(row_respiratoryRate) + Integer.parseInt(row_a_Rate) + Integer.parseInt(row_SeriumKPluse);

        Log.v("totalPoint", "Apache calc 1 page---totalPoint " + totalPoint);
        Fragment fragment;

        fragment = new ICUCalculatorApacheNextFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PATIENT_OBJ", patientObj);
        bundle.putString("PATIENT_DIAGNOSIS", str_diagnosis);
        // The next page receives only this sum, not the individual answers, under
        // PATIENT_DIAGNOSIS_POINTS.
        bundle.putInt("PATIENT_DIAGNOSIS_POINTS", totalPoint);
        // The calculator type is copied unchanged from this fragment's own arguments, under the
        // same key.
        bundle.putString(CommonUtilities.KEY_CALC_TYPE,getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
        fragment.setArguments(bundle);
        // Navigation happens only if the fragment is still attached to a MainActivity. Otherwise
        // the computed total is dropped.
        switchFragment(fragment);

    }

    /**
     * Selects only the criteria column for rows whose field equals strFieldName and copies each
     * criteria into a new list. The list keeps whatever order and duplicates the query returns,
     * and no matching row gives an empty list.
     */
    public List<String> getValueList(String strFieldName) {

        List<APACHE_CALC> data_list = new Select(ColumnAlias.column("criteria")).from(APACHE_CALC.class).where(Condition.column("field").is(strFieldName)).queryList();
        List<String> data = new ArrayList<String>();
        for (int i = 0; i < data_list.size(); i++) {
            data.add(data_list.get(i).getCriteria());
        }
        return data;
    }

    /**
     * Returns without doing anything when the fragment is detached (getActivity() is null) or when
     * the host is not MainActivity. Only MainActivity.switchContent performs the replacement.
     */
    public void switchFragment(Fragment fragment) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof MainActivity) {
            MainActivity fca = (MainActivity) getActivity();
            fca.switchContent(fragment);
        }
    }
}
