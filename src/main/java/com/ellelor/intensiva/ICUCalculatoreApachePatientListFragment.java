/*
 * Shows the saved patients for one score calculator, chosen by the KEY_CALC_TYPE argument, and
 * lets the user open a patient, add one, or switch into a checkbox mode to delete several.
 * onCreateView loads the list from DatabaseService and sets the header text. After that, the two
 * bound buttons share the is_checkboxEnable flag, which decides whether the left button adds or
 * deletes and which adapter listener is registered. Adapter callbacks either open the diagnosis
 * list for a tapped patient or mark rows as selected, and each screen change goes through
 * switchFragment to MainActivity.
 */
package com.ellelor.intensiva;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellelor.intensiva.DbHalper.DatabaseService;
import com.ellelor.intensiva.DbHalper.PATIENT;
import com.ellelor.intensiva.DbHalper.PATIENT_SCORE;
import com.ellelor.intensiva.DbHalper.RESULT_PATIENT;
import com.ellelor.intensiva.adapter.ApacheCalculator_PatientListtAdapter;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Delete;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ICUCalculatoreApachePatientListFragment extends Fragment implements ApacheCalculator_PatientListtAdapter.patientListButtonClickListener, ApacheCalculator_PatientListtAdapter.checkboxClickListener {
  ListView list_icu_calculator_patient_list;
  ApacheCalculator_PatientListtAdapter patientListAdapter;
  /**
   * Replaced by a fresh query result on each mode change and after each deletion.
   */
  List<RESULT_PATIENT> patients;
  @Bind(R.id.btn_icu_calculatore_list_addNew_Patient)
  Button btn_icu_calculatore_list_addNew_Patient;
  @Bind(R.id.btn_icu_calculatore_list_addNew_Edit)
  Button btn_icu_calculatore_list_addNew_Edit;
  @Bind(R.id.txt_header_patientlistTitle)
  TextView txt_header_patientlistTitle;
  View view;
  /**
   * False is list mode, where the left button reads NEW PATIENT and rows open a patient; true is
   * checkbox mode, where it reads DELETE and rows carry checkboxes. Only the edit button changes
   * this flag.
   */
  boolean is_checkboxEnable = false;

  @OnClick(R.id.btn_icu_calculatore_list_addNew_Patient)
  void btn_icu_calculatore_list_addNew_Patient() {
    // In checkbox mode this button deletes. For each selected row, its PATIENT_SCORE rows, matched
    // on PatientId, are removed first, then its PATIENT row, matched on ID.
    if (is_checkboxEnable) {
      for (int count = 0; count < patients.size(); count++) {
        RESULT_PATIENT patient = patients.get(count);
        if (patient.isSelected()) {
          new Delete().from(PATIENT_SCORE.class).where(Condition.column("PatientId").is(patient.getID())).query();
          new Delete().from(PATIENT.class).where(Condition.column("ID").is(patient.getID())).query();
        }
      }
      // After deleting, the list is reloaded and the adapter rebuilt with checkboxes still on, so
      // the screen stays in delete mode with DELETE and CANCEL labels.
      try {
        patients = new ArrayList<RESULT_PATIENT>();
        DatabaseService ds = DatabaseService.getInstance(getActivity().getApplicationContext());
        patients = ds.getPatientList(getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
        patientListAdapter = new ApacheCalculator_PatientListtAdapter(getActivity(), patients, null, is_checkboxEnable);
        list_icu_calculator_patient_list.setAdapter(patientListAdapter);
        patientListAdapter.setcheckboxClickListenerListner(this);
        patientListAdapter.notifyDataSetChanged();
        btn_icu_calculatore_list_addNew_Patient.setText("DELETE");
        btn_icu_calculatore_list_addNew_Edit.setText("CANCEL");
      } catch (IOException e) {
        e.printStackTrace();
      }
    } else {
      // Caps stored patients at 20 for this calculator type: with 19 rows the register screen
      // opens, and with 20 a toast is shown instead.
      if (patients.size() >= 20) {
        Toast.makeText(getActivity(), "Patient Records are Full, Please Remove Some Records.", Toast.LENGTH_SHORT).show();
      } else {
        ClickOnaddNew_PatientButton();
      }
    }
  }

  @OnClick(R.id.btn_icu_calculatore_list_addNew_Edit)
  void btn_icu_calculatore_list_addNew_Edit() {
    // Toggles between the two modes and reloads the list each time; the adapter is rebuilt because
    // the checkbox flag is passed in its constructor.
    try {
      patients = new ArrayList<RESULT_PATIENT>();
      DatabaseService ds = DatabaseService.getInstance(getActivity().getApplicationContext());
      patients = ds.getPatientList(getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
      if (is_checkboxEnable) {
        is_checkboxEnable = false;
        patientListAdapter = new ApacheCalculator_PatientListtAdapter(getActivity(), patients, null, is_checkboxEnable);
        list_icu_calculator_patient_list.setAdapter(patientListAdapter);
        // Leaving checkbox mode registers the row-button listener so that a tap opens that
        // patient; entering it, below, registers the checkbox listener instead.
        patientListAdapter.setCustomButtonListner(this);
        patientListAdapter.notifyDataSetChanged();
        btn_icu_calculatore_list_addNew_Patient.setText("NEW PATIENT");
        btn_icu_calculatore_list_addNew_Edit.setText("EDIT");
      } else {
        is_checkboxEnable = true;
        patientListAdapter = new ApacheCalculator_PatientListtAdapter(getActivity(), patients, null, is_checkboxEnable);
        list_icu_calculator_patient_list.setAdapter(patientListAdapter);
        patientListAdapter.setcheckboxClickListenerListner(this);
        patientListAdapter.notifyDataSetChanged();
        btn_icu_calculatore_list_addNew_Patient.setText("DELETE");
        btn_icu_calculatore_list_addNew_Edit.setText("CANCEL");
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.activity_icu_calclulatorpatient_list, container, false);
    // Binding must follow inflation, since it fills the @Bind fields from this view; the header
    // TextView used just below is one of them.
    ButterKnife.bind(this, view);
    CommonUtilities.MENU_SELECT = 450;
    list_icu_calculator_patient_list = (ListView) view.findViewById(R.id.list_icu_calculator_patient_list);
    // The header title follows the calculator type; a type matching none of the five keys leaves
    // the layout's own text.
    if (getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_APACHE_CALC)) {
      txt_header_patientlistTitle.setText("Apache Score Calculator");
    } else if (getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_MOD_CALC)) {
      txt_header_patientlistTitle.setText("MOD Score Calculator");
    } else if (getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_CANDIDA_CALC)) {
      txt_header_patientlistTitle.setText("Candida Score Calculator");
    } else if (getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_SOFA_CALC)) {
      txt_header_patientlistTitle.setText("SOFA Score Calculator");
    } else if (getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_SPA_CALC)) {
      txt_header_patientlistTitle.setText("SPA Score Calculator");
    }

    try {
      // Starts as an empty list so that patients is never null if the query throws, which keeps the
      // size checks in the click handlers working.
      patients = new ArrayList<RESULT_PATIENT>();
      DatabaseService ds = DatabaseService.getInstance(getActivity().getApplicationContext());
      Log.v("CALC TYPE", "==> " + getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
      patients = ds.getPatientList(getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
      // With no stored patients, no adapter is attached and the list stays empty.
      if (patients.size() > 0) {
        patientListAdapter = new ApacheCalculator_PatientListtAdapter(getActivity(), patients, null, is_checkboxEnable);
        list_icu_calculator_patient_list.setAdapter(patientListAdapter);
        patientListAdapter.setCustomButtonListner(this);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

    return view;
  }

  /**
   * Forwards only the calculator type to the register screen.
   */
  private void ClickOnaddNew_PatientButton() {
    ICUCalculatorRegisterPatientFragment fragment = new ICUCalculatorRegisterPatientFragment();
    Bundle bundle = new Bundle();
    bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
    fragment.setArguments(bundle);
    switchFragment(fragment);
  }

  @Override
  public void onButtonClickListner(int position, RESULT_PATIENT value) {
    ICUCalculatorePatientDiagnosisListFragment fragment = new ICUCalculatorePatientDiagnosisListFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("PATIENT_DIAGNOSIS_DATA", value);
    bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
    fragment.setArguments(bundle);
    switchFragment(fragment);
  }

  /**
   * The position indexes patients, the same list the current adapter was built from. The flag set here
   * is read when DELETE is pressed.
   */
  @Override
  public void onCheckBoxButtonClickListner(int position, boolean status) {
    patients.get(position).setSelected(status);
  }

  /**
   * Does nothing when the fragment is detached or its activity is not a MainActivity; otherwise
   * MainActivity.switchContent shows the given fragment.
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
