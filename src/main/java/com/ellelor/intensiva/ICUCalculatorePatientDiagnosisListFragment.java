/*
 * Shows the stored score rows of one calculator type for one patient, and lets the user either
 * start another test or switch to a checkbox mode that deletes rows. onCreateView reads the
 * patient and the calculator type from the arguments, sets the header title and loads the
 * PATIENT_SCORE rows matching that patient's Calc and ID into an adapter that reports checkbox
 * changes back here. The two buttons share is_checkboxEnable: the second button toggles the mode
 * and relabels both buttons, and the first either deletes the checked rows or opens the matching
 * calculator fragment through MainActivity. lstPatientScores is shared by the adapter, the
 * checkbox callback and the delete loop.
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

import com.ellelor.intensiva.DbHalper.PATIENT;
import com.ellelor.intensiva.DbHalper.PATIENT_SCORE;
import com.ellelor.intensiva.DbHalper.RESULT_PATIENT;
import com.ellelor.intensiva.adapter.PatientDiagnosisListAdapter;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's checkbox listener, so each new adapter has to be registered with this
 * fragment again.
 */
public class ICUCalculatorePatientDiagnosisListFragment extends Fragment implements PatientDiagnosisListAdapter.checkboxDiagnosisClickListener {
	/**
	 * Not bound by ButterKnife; onCreateView looks it up by hand after binding.
	 */
	ListView list_icu_calculator_patient_diagnosis_list;
	/**
	 * When true the list shows checkboxes, the first button reads REMOVE and deletes, and the
	 * second reads CANCEL; when false the code labels them NEW TEST and REMOVE.
	 */
	boolean is_checkboxEnable = false;
	PatientDiagnosisListAdapter diagnosisListAdapter;
	/**
	 * Replaced by every query, and the selection flags live on these row objects, so a new query
	 * drops whatever was checked before.
	 */
	List<PATIENT_SCORE> lstPatientScores;
	/**
	 * Its getCalc and getID values are the key used by every score query in this class.
	 */
	RESULT_PATIENT patient_diagnosis_data;
	View view;

	@Bind(R.id.list_icu_calculator_patient_diagnosis_name) TextView list_icu_calculator_patient_diagnosis_name;
	@Bind(R.id.btn_icu_calculatore_list_diagnosis_NEWTEST) Button btn_icu_calculatore_list_diagnosis_NEWTEST;
	@Bind(R.id.btn_icu_calculatore_list_addNew_Remove) Button btn_icu_calculatore_list_addNew_Remove;
	@Bind(R.id.txt_patient_diagnosis_headerTitle) TextView txt_patient_diagnosis_headerTitle;

	String calcType = "";

	/**
	 * One button with two roles: what it does depends on is_checkboxEnable at the moment of the
	 * click.
	 */
	@OnClick(R.id.btn_icu_calculatore_list_diagnosis_NEWTEST) void btn_icu_calculatore_list_diagnosis_NEWTEST(){
		ClickOnNEWTESTButton();
	}
	@OnClick(R.id.btn_icu_calculatore_list_addNew_Remove) void btn_icu_calculatore_list_addNew_Remove(){
		ClickOnRemoveButton();
	}
	/**
	 * Remove button click
	 */
	private void ClickOnRemoveButton() {
		try{
			lstPatientScores = new ArrayList<PATIENT_SCORE>();
			// The rows are reloaded on each toggle, so the new adapter gets new row objects rather
			// than the ones whose flags were set in the previous mode.
			lstPatientScores = new Select().from(PATIENT_SCORE.class)
					.where(Condition.column("Calc").is(patient_diagnosis_data
							.getCalc()))
					.and(Condition.column("PatientId").is(patient_diagnosis_data
							.getID()))
					.queryList();

			// Toggle between normal mode and checkbox (remove) mode
			if (is_checkboxEnable) {
				is_checkboxEnable = false;
				// The mode is passed to the adapter's constructor, so switching modes builds a new
				// adapter instead of changing the existing one.
				diagnosisListAdapter = new PatientDiagnosisListAdapter(getActivity(),
						lstPatientScores, null, is_checkboxEnable);
				list_icu_calculator_patient_diagnosis_list.setAdapter(diagnosisListAdapter);
				// The listener must be set again on each new adapter, or checkbox clicks would no
				// longer reach onCheckBoxDiagnosisButtonClickListner.
				diagnosisListAdapter.setcheckboxDiagnosisClickListenerListner(this);
				diagnosisListAdapter.notifyDataSetChanged();
				btn_icu_calculatore_list_diagnosis_NEWTEST.setText("NEW TEST");
				btn_icu_calculatore_list_addNew_Remove.setText("REMOVE");
			} else {
				is_checkboxEnable = true;
				diagnosisListAdapter = new PatientDiagnosisListAdapter(getActivity(),
						lstPatientScores, null, is_checkboxEnable);
				list_icu_calculator_patient_diagnosis_list.setAdapter(diagnosisListAdapter);
				diagnosisListAdapter.setcheckboxDiagnosisClickListenerListner(this);
				diagnosisListAdapter.notifyDataSetChanged();
				btn_icu_calculatore_list_diagnosis_NEWTEST.setText("REMOVE");
				btn_icu_calculatore_list_addNew_Remove.setText("CANCEL");
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * NEW TEST Button click
	 */
	private void ClickOnNEWTESTButton() {

		// The delete path reads the selection flags from lstPatientScores, which only matches the
		// screen because the current adapter was built from this same list.
		if (is_checkboxEnable) {
			// The loop walks the cached list and not the database, so deleting rows does not shift
			// the indexes. Example: three rows with only the second checked gives one Delete for
			// that row's ScoreID.
			for (int count = 0; count < lstPatientScores.size(); count++) {
				PATIENT_SCORE score = lstPatientScores.get(count);
				if(score.isSelected()){
					Log.v("inside delete", "Score id==>" + score.getScoreID());
					Log.v("inside delete", "Patient id==>" + score.getPatientId());
					// The delete matches on ScoreID alone, not on Calc or PatientId.
					new Delete().from(PATIENT_SCORE.class)
							.where(Condition.column("ScoreID").is(score.getScoreID()))
							.query();
				}
			}
			try{
				lstPatientScores = new ArrayList<PATIENT_SCORE>();

				// Reloaded after the deletes so the list and the empty check below reflect what is
				// left.
				lstPatientScores = new Select().from(PATIENT_SCORE.class)
						.where(Condition.column("Calc").is(patient_diagnosis_data
								.getCalc()))
						.and(Condition.column("PatientId").is(patient_diagnosis_data
								.getID()))
						.queryList();
				// Rows remain, so the screen stays in checkbox mode with a fresh adapter and the
				// REMOVE and CANCEL labels.
				if (lstPatientScores.size() > 0) {
					diagnosisListAdapter = new PatientDiagnosisListAdapter(getActivity(),
							lstPatientScores, null,is_checkboxEnable);
					list_icu_calculator_patient_diagnosis_list.setAdapter(diagnosisListAdapter);
					diagnosisListAdapter.setcheckboxDiagnosisClickListenerListner(this);
					diagnosisListAdapter.notifyDataSetChanged();
					btn_icu_calculatore_list_diagnosis_NEWTEST.setText("REMOVE");
					btn_icu_calculatore_list_addNew_Remove.setText("CANCEL");
				} else {
					// No scores of this type left: remove the patient as well, unless scores of
					// another calculator type remain
					if (!new Select().from(PATIENT_SCORE.class)
							.where(Condition.column("PatientId").is(patient_diagnosis_data
									.getID()))
							.hasData())
						new Delete().from(PATIENT.class)
								.where(Condition.column("ID").is(patient_diagnosis_data
										.getID()))
								.query();
					// No score of this type is left to show, so the screen is left.
					getActivity().onBackPressed();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Normal mode caps a patient at three rows of this type: with three or more stored
			// rows only a toast is shown, with fewer the matching calculator opens.
			if(lstPatientScores.size() >= 3)
				Toast.makeText(getActivity(), "Patient Records are Full, Please Remove Some Records.", Toast.LENGTH_SHORT).show();
			else
				ClickOnaddNew_TestButton();
		}
	}
	/**
	 * Creates the fragment view
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.activity_icu_patient_diagnosis_list, container, false);
		// Binding has to come before the setText calls below, which use the bound fields.
		ButterKnife.bind(this,view);
		CommonUtilities.MENU_SELECT = 421;
		list_icu_calculator_patient_diagnosis_list = (ListView) view.findViewById(R.id.list_icu_calculator_patient_diagnosis_list);
	 	// These argument reads run outside the try, so a missing argument bundle or a missing
	 	// PATIENT_DIAGNOSIS_DATA entry ends onCreateView with an exception.
	 	patient_diagnosis_data = getArguments().getParcelable("PATIENT_DIAGNOSIS_DATA");
		list_icu_calculator_patient_diagnosis_name.setText("Name: "+patient_diagnosis_data.getNAME());
		calcType = getArguments().getString(CommonUtilities.KEY_CALC_TYPE);
		lstPatientScores = new ArrayList<PATIENT_SCORE>();
		try {
			// The header is picked by comparing against five calculator constants; any other value
			// leaves the layout's title. A null type throws inside the try, so the catch also
			// skips loading the list.
			if(getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_APACHE_CALC))
				txt_patient_diagnosis_headerTitle.setText("Apache Patient Score");
			else if(getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_MOD_CALC))
				txt_patient_diagnosis_headerTitle.setText("MOD Patient Score");
			else if(getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_CANDIDA_CALC))
				txt_patient_diagnosis_headerTitle.setText("Candida Patient Score");
			else if(getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_SOFA_CALC))
				txt_patient_diagnosis_headerTitle.setText("SOFA Patient Score");
			else if(getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_SPA_CALC))
				txt_patient_diagnosis_headerTitle.setText("SPA Patient Score");

			lstPatientScores = new Select().from(PATIENT_SCORE.class)
					.where(Condition.column("Calc").is(patient_diagnosis_data
							.getCalc()))
					.and(Condition.column("PatientId").is(patient_diagnosis_data
							.getID()))
					.queryList();
			// With no rows, no adapter is set and diagnosisListAdapter stays null.
			if(lstPatientScores.size() > 0) {
				// Built with is_checkboxEnable still false, so the list always opens in normal
				// mode.
				diagnosisListAdapter = new PatientDiagnosisListAdapter(getActivity(), lstPatientScores, null, is_checkboxEnable);
				list_icu_calculator_patient_diagnosis_list.setAdapter(diagnosisListAdapter);
				diagnosisListAdapter.setcheckboxDiagnosisClickListenerListner(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}
	/**
	 * Shows the given fragment in the main activity
	 *
	 * @param fragment fragment to show
	 */
	public void switchFragment(Fragment fragment) {
		// A detached fragment has no activity, so the request is dropped.
		if (getActivity() == null) return;
		// Only MainActivity can switch content; under any other host the call does nothing.
		if (getActivity() instanceof MainActivity) {
			MainActivity fca = (MainActivity) getActivity();
			fca.switchContent(fragment);
		}
	}

	/**
	 * Add New Test button click
	 */
	private void ClickOnaddNew_TestButton(){
		// A new PATIENT carrying only the ID, name and age is handed to the calculator as
		// PATIENT_OBJ.
		PATIENT patientObj = new PATIENT();
		patientObj.setID(patient_diagnosis_data.getID());
		patientObj.setNAME(patient_diagnosis_data.getNAME());
		patientObj.setAGE(patient_diagnosis_data.getAGE());
		// All five branches fill the same bundle and differ only in which calculator fragment they
		// create; an unknown calculator type opens nothing.
		if(getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_APACHE_CALC)) {
			ICUCalculatorApacheFragment fragment = new ICUCalculatorApacheFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelable("PATIENT_OBJ",patientObj);
			// The diagnosis is reused from the first stored row, so this path expects at least one
			// row in lstPatientScores.
			bundle.putString("PATIENT_DIAGNOSIS", lstPatientScores.get(0).getDiagnosis());
			// The calculator type is passed on unchanged so the opened calculator receives the
			// same type this list was opened with.
			bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
			fragment.setArguments(bundle);
			switchFragment(fragment);
		}
		else if(getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_MOD_CALC)) {
			ICUCalculatoMODFragment fragment = new ICUCalculatoMODFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelable("PATIENT_OBJ",patientObj);
			bundle.putString("PATIENT_DIAGNOSIS",lstPatientScores.get(0).getDiagnosis());
			bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
			fragment.setArguments(bundle);
			switchFragment(fragment);
		}
		else if(getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_CANDIDA_CALC)) {
			ICUCalculatoCANDIDAFragment fragment = new ICUCalculatoCANDIDAFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelable("PATIENT_OBJ",patientObj);
			bundle.putString("PATIENT_DIAGNOSIS",lstPatientScores.get(0).getDiagnosis());
			bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
			fragment.setArguments(bundle);
			switchFragment(fragment);
		}
		else if(getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_SOFA_CALC)) {
			ICUCalculatoSOFAFragment fragment = new ICUCalculatoSOFAFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelable("PATIENT_OBJ",patientObj);
			bundle.putString("PATIENT_DIAGNOSIS",lstPatientScores.get(0).getDiagnosis());
			bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
			fragment.setArguments(bundle);
			switchFragment(fragment);
		}
		else if(getArguments().getString(CommonUtilities.KEY_CALC_TYPE).equals(CommonUtilities.KEY_SPA_CALC)) {
			ICUCalculatoSPAFragment fragment = new ICUCalculatoSPAFragment();
			Bundle bundle = new Bundle();
			bundle.putParcelable("PATIENT_OBJ",patientObj);
			bundle.putString("PATIENT_DIAGNOSIS",lstPatientScores.get(0).getDiagnosis());
			bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
			fragment.setArguments(bundle);
			switchFragment(fragment);
		}

	}

	/**
	 * Checkbox click listener
	 */
	@Override
	public void onCheckBoxDiagnosisButtonClickListner(int position, boolean status) {
		// Position indexes lstPatientScores. This holds because every adapter here is built from that
		// same list. The flag is later read by ClickOnNEWTESTButton.
		lstPatientScores.get(position).setSelected(status);
	}
}
