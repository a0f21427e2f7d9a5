/*
 * Shows a SOFA score form for one patient and turns its six spinner choices into a point total.
 * onCreateView reads the patient and diagnosis from the fragment arguments, fills the header
 * labels, and loads each spinner with the criteria stored in the SOFA_CALC table under one field
 * key. On the calculate click, each selected criterion is looked up again under the same key to
 * get its points. The six values are summed, and a result fragment is opened through MainActivity
 * with the patient, diagnosis, total and forwarded calc type.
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

import com.ellelor.intensiva.DbHalper.PATIENT;
import com.ellelor.intensiva.DbHalper.SOFA_CALC;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.ColumnAlias;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

public class ICUCalculatoSOFAFragment extends Fragment {
    /**
     * This is the root view inflated in onCreateView and returned to the framework, and
     * ButterKnife binds the annotated fields from it.
     */
    View view;
    @Bind(R.id.txt_sofa_calc_patient_name)
    TextView txt_sofa_calc_patient_name;
    @Bind(R.id.txt_sofa_calc_patient_age)
    TextView txt_sofa_calc_patient_age;
    @Bind(R.id.txt_sofa_calc_diagonsis_name)
    TextView txt_sofa_calc_diagonsis_name;
    @Bind(R.id.spinner_sofa_Respiratory)
    Spinner spinner_sofa_Respiratory;
    @Bind(R.id.spinner_sofa_Glasgowcomascore)
    Spinner spinner_sofa_Glasgowcomascore;
    @Bind(R.id.spinner_sofa_PlateletsCoagulation)
    Spinner spinner_sofa_PlateletsCoagulation;
    @Bind(R.id.spinner_sofa_CVSHypotension)
    Spinner spinner_sofa_CVSHypotension;
    @Bind(R.id.spinner_sofa_LiverBilirubin)
    Spinner spinner_sofa_LiverBilirubin;
    @Bind(R.id.spinner_sofa_CreatnineCleatance)
    Spinner spinner_sofa_CreatnineCleatance;

    /**
     * Each KEY_ string is matched against the field column of SOFA_CALC both when a spinner is
     * filled and when it is scored. Text that differs from the stored rows leaves that spinner
     * empty and its scoring query without a row.
     */
    private String KEY_RESPIRATORY="Respiratory  :  PaO2/FiO2(mmHg)";
    private String KEY_GLASSGLOWCOMMASCORE="Glasgow coma score";
    private String KEY_PLATESLETSCOAGULATION="Platelets Coagulation ( \u00d710\u00b3/\u00b5l)";
    private String KEY_CVSHYPOTENSION="CVS Hypotension";
    private String KEY_LIVERBRILIRUMBIN="Liver : Bilirubin (mg/dl)";
    private String KEY_CREATNINECLEATANCE="Creatinine Clearence";
    PATIENT patientObj;
    String str_diagnosis;

    public ICUCalculatoSOFAFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Binding must follow inflation so the annotated fields are set before the labels
        // and spinners below use them.
        this.view = inflater.inflate(R.layout.activity_icu_sofa_calc, container, false);
        ButterKnife.bind(this,view);
        CommonUtilities.MENU_SELECT=411;
        patientObj=new PATIENT();
        // The opener must supply a PATIENT parcelable under PATIENT_OBJ, because the log calls and
        // label code below dereference it directly.
        patientObj=getArguments().getParcelable("PATIENT_OBJ");
        str_diagnosis=getArguments().getString("PATIENT_DIAGNOSIS");

        Log.v("id","--- "+patientObj.getID());
        Log.v("name","--- "+patientObj.getNAME());

        // A label gets its prefix only when the value passes stringHasValue, and otherwise it is
        // set to empty text.
        if(CommonUtilities.stringHasValue(patientObj.getNAME())) {
            txt_sofa_calc_patient_name.setText("Patient's Name: " + patientObj.getNAME());
        }else {
            txt_sofa_calc_patient_name.setText("");
        }
        if(CommonUtilities.stringHasValue(patientObj.getAGE())) {
            txt_sofa_calc_patient_age.setText("Patient's Age: " + patientObj.getAGE());
        }else {
            txt_sofa_calc_patient_age.setText("");
        }
        if(CommonUtilities.stringHasValue(str_diagnosis)){
            txt_sofa_calc_diagonsis_name.setText("Diagnosis: "+str_diagnosis);
        }else {
            txt_sofa_calc_diagonsis_name.setText("");
        }


        // Respiratory spinner
        ArrayAdapter<String> respiratoryAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item,getValueList(KEY_RESPIRATORY));
        // getValueList returns its items in ascending points order, so the first entry is the
        // lowest-scoring criterion. A spinner with items starts with that entry selected.
        respiratoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_sofa_Respiratory.setAdapter(respiratoryAdapter);

        // Glasgow coma score spinner
        ArrayAdapter<String> glasgowAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item,getValueList(KEY_GLASSGLOWCOMMASCORE));
        glasgowAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_sofa_Glasgowcomascore.setAdapter(glasgowAdapter);

        // Platelets spinner
        ArrayAdapter<String> plateletsAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item,getValueList(KEY_PLATESLETSCOAGULATION));
        plateletsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_sofa_PlateletsCoagulation.setAdapter(plateletsAdapter);

        // CVS hypotension spinner
        ArrayAdapter<String> cvsAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item,getValueList(KEY_CVSHYPOTENSION));
        cvsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_sofa_CVSHypotension.setAdapter(cvsAdapter);

        // Liver bilirubin spinner
        ArrayAdapter<String> liverAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item,getValueList(KEY_LIVERBRILIRUMBIN));
        liverAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_sofa_LiverBilirubin.setAdapter(liverAdapter);

        // Creatinine clearance spinner
        ArrayAdapter<String> creatinineAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item,getValueList(KEY_CREATNINECLEATANCE));
        creatinineAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_sofa_CreatnineCleatance.setAdapter(creatinineAdapter);


        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is reported on every resume, so coming back from the result screen counts
        // again.
        IntensivaApplication.getInstance().trackScreenView("Sofa calculator");
    }

    @OnClick(R.id.btn_icu_sofa_calculatore)
    void btn_icu_sofa_calculatore(){
        ClickOnNextProceedButton();
    }

    /**
     * Each lookup takes the spinner's selected text and queries the single SOFA_CALC row with that
     * field and criteria, reading its points string. For example, selections worth 2, 1, 0, 3, 0
     * and 1 give totalPoint 7. An empty spinner gives a null selection, and no matching row gives
     * a null querySingle result, and both throw here. A points value that is not an integer makes
     * parseInt throw NumberFormatException.
     */
    private void ClickOnNextProceedButton(){
        String row_respiratory=new Select().from(SOFA_CALC.class).where(Condition.column("field").is(KEY_RESPIRATORY))
                .and(Condition.column("criteria").is(spinner_sofa_Respiratory.getSelectedItem().toString())).querySingle().getPoints();
        String row_glasgow=new Select().from(SOFA_CALC.class).where(Condition.column("field").is(KEY_GLASSGLOWCOMMASCORE))
                .and(Condition.column("criteria").is(spinner_sofa_Glasgowcomascore.getSelectedItem().toString())).querySingle().getPoints();
        String row_platelets=new Select().from(SOFA_CALC.class).where(Condition.column("field").is(KEY_PLATESLETSCOAGULATION))
                .and(Condition.column("criteria").is(spinner_sofa_PlateletsCoagulation.getSelectedItem().toString())).querySingle().getPoints();
        String row_cvs=new Select().from(SOFA_CALC.class).where(Condition.column("field").is(KEY_CVSHYPOTENSION))
                .and(Condition.column("criteria").is(spinner_sofa_CVSHypotension.getSelectedItem().toString())).querySingle().getPoints();
        String row_liver=new Select().from(SOFA_CALC.class).where(Condition.column("field").is(KEY_LIVERBRILIRUMBIN))
                .and(Condition.column("criteria").is(spinner_sofa_LiverBilirubin.getSelectedItem().toString())).querySingle().getPoints();
        String row_creatinine=new Select().from(SOFA_CALC.class).where(Condition.column("field").is(KEY_CREATNINECLEATANCE))
                .and(Condition.column("criteria").is(spinner_sofa_CreatnineCleatance.getSelectedItem().toString())).querySingle().getPoints();

        int totalPoint=(Integer.parseInt(row_respiratory))+(Integer.parseInt(row_glasgow))+(Integer.parseInt(row_platelets))+(Integer.parseInt(row_cvs))+(Integer.parseInt(row_liver))+(Integer.parseInt(row_creatinine));
        Log.v("totalPoint","---totalPoint "+totalPoint);

        ICUCalculatoSOFAResultFragment fragment = new ICUCalculatoSOFAResultFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PATIENT_OBJ",patientObj);
        bundle.putString("PATIENT_DIAGNOSIS",str_diagnosis);
        bundle.putInt("PATIENT_DIAGNOSIS_POINTS",totalPoint);
        // The calc type is copied from this fragment's own arguments, so the result screen gets
        // whatever the opener passed in.
        bundle.putString(CommonUtilities.KEY_CALC_TYPE,getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
        fragment.setArguments(bundle);
        switchFragment(fragment);
    }

    @OnClick(R.id.btn_icu_sofa_calculatore_back)
    void btn_icu_sofa_calculatore_back(){
      // This delegates to the host activity, so leaving the form follows the same back-stack
      // handling as the system back key.
      getActivity().onBackPressed();
    }

    /**
     * Selects only the criteria column of rows whose field equals strFieldName, sorted by points
     * ascending, and copies each criteria text into a new list. An unknown key gives an empty
     * list.
     */
    public List<String> getValueList(String strFieldName){
        List<SOFA_CALC> data_list=new Select(ColumnAlias.column("criteria")).from(SOFA_CALC.class).where(Condition.column("field").is(strFieldName)).orderBy(true,"points").queryList();
        List<String> data=new ArrayList<String>();
        for(int i=0;i<data_list.size();i++){
            data.add(data_list.get(i).getCriteria());
        }
        return data;
    }

    public void switchFragment(Fragment f) {
        // A detached fragment has no activity, so a late click returns here instead of throwing.
        if (getActivity() == null)
            return;

        // Only MainActivity can show the next screen; in any other host the result fragment is
        // built but never displayed.
        if (getActivity() instanceof MainActivity) {
            MainActivity fca = (MainActivity) getActivity();
            fca.switchContent(f);
        }

    }
}
