/*
 * Shows a patient's Apache score result and lets the user save it. onCreateView inflates and binds
 * the layout, then reads the PATIENT parcel, the diagnosis string and the integer points from the
 * arguments and fills the text fields. calculateInfulence then writes the score band and two
 * percentage texts and hands off to calculateimages to pick the picture. Save stores a
 * PATIENT_SCORE and then moves to the patient list through MainActivity; cancel goes back. The
 * arguments bundle is read again on save, so it must still hold the same keys then.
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
import com.ellelor.intensiva.DbHalper.RESULT_PATIENT;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ICUApcheCalculatorResultFragment extends Fragment {

	View view;

	@Bind(R.id.txt_patient_total_score)
	TextView txt_patient_total_score;

	@Bind(R.id.txt_score_result_patientname)
	TextView txt_score_result_patientname;

	@Bind(R.id.txt_score_result_diagonsis_name)
	TextView txt_score_result_diagonsis_name;

	@Bind(R.id.txt_result_score_title)
	TextView txt_result_score_title;


	@Bind(R.id.txt_apacheInferenceResultScore)
	TextView txt_apacheInferenceResultScore;

	@Bind(R.id.txt_apacheInferenceResultNonOperative)
	TextView txt_apacheInferenceResultNonOperative;

	@Bind(R.id.txt_apacheInferenceResultPostOperative)
	TextView txt_apacheInferenceResultPostOperative;


	@Bind(R.id.txt_apache_calc_patient_age)
	TextView txt_apache_calc_patient_age;

	@Bind(R.id.image_score_result)
	ImageView image_score_result;

	/**
	 * Filled from the "PATIENT_OBJ" argument; save reads its ID, NAME and AGE, so it relies on
	 * this being set.
	 */
	PATIENT patientObj;
	String str_diagnosis;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater
				.inflate(R.layout.activity_patient_score_result, container, false);
		// Binding has to come before the setText calls below, which use the bound fields.
		ButterKnife.bind(this, view);


		// Stored before any argument is read, so this static is set even when the try block fails.
		CommonUtilities.MENU_SELECT = 413;

		// Any exception from missing arguments is printed and swallowed, so the fragment still
		// returns its view with whichever fields were filled before the failure.
		try {

			// This new PATIENT is replaced straight away by the parcelable taken from the
			// arguments.
			patientObj = new PATIENT();
			patientObj = getArguments().getParcelable("PATIENT_OBJ");

			str_diagnosis = getArguments().getString("PATIENT_DIAGNOSIS");

			txt_result_score_title.setText("Apache Score");

			txt_score_result_patientname.setText("Patient's Name: " + patientObj.getNAME());
			txt_apache_calc_patient_age.setText("Patient's Age: " + patientObj.getAGE());
			txt_score_result_diagonsis_name.setText("Diagnosis: " + str_diagnosis);
			// getInt yields 0 when the key is absent, so a missing score shows as 0 and falls in
			// the 0-4 band.
			txt_patient_total_score.setText(String.valueOf(getArguments().getInt("PATIENT_DIAGNOSIS_POINTS")));

			calculateInfulence(getArguments().getInt("PATIENT_DIAGNOSIS_POINTS"));

		} catch (Exception e) {  e.printStackTrace();}

		return view;


	}


	/**
	 * Maps points to one of twelve drawables: 0 gives score_zero, 1–5 score_one, 6–10 score_two,
	 * then ten-point bands from 11–20 up to 91–100. A negative score or one above 100 falls back
	 * to score_zero. For example, 37 lands in 31–40 and shows score_five.
	 */
	private void calculateimages(int patient_diagnosis_points) {

		if(patient_diagnosis_points==0){

			image_score_result.setImageResource(R.drawable.score_zero);

		}else if(patient_diagnosis_points>0&&patient_diagnosis_points<=5){

			image_score_result.setImageResource(R.drawable.score_one);

		}else if(patient_diagnosis_points>=6&&patient_diagnosis_points<=10){

			image_score_result.setImageResource(R.drawable.score_two);

		}else if(patient_diagnosis_points>=11&&patient_diagnosis_points<=20){

			image_score_result.setImageResource(R.drawable.score_three);

		}else if(patient_diagnosis_points>=21&&patient_diagnosis_points<=30){

			image_score_result.setImageResource(R.drawable.score_four);

		}else if(patient_diagnosis_points>=31&&patient_diagnosis_points<=40){

			image_score_result.setImageResource(R.drawable.score_five);

		}else if(patient_diagnosis_points>=41&&patient_diagnosis_points<=50){

			image_score_result.setImageResource(R.drawable.score_six);

		}else if(patient_diagnosis_points>=51&&patient_diagnosis_points<=60){

			image_score_result.setImageResource(R.drawable.score_seven);

		}else if(patient_diagnosis_points>=61&&patient_diagnosis_points<=70){

			image_score_result.setImageResource(R.drawable.score_eight);

		}else if(patient_diagnosis_points>=71&&patient_diagnosis_points<=80){

			image_score_result.setImageResource(R.drawable.score_nine);

		}else if(patient_diagnosis_points>=81&&patient_diagnosis_points<=90){

			image_score_result.setImageResource(R.drawable.score_nine_half);

		}else if(patient_diagnosis_points>=91&&patient_diagnosis_points<=100){

			image_score_result.setImageResource(R.drawable.score_ten);

		}else{

			image_score_result.setImageResource(R.drawable.score_zero);
		}

	}

	/**
	 * Picks one five-point band from 0–4 up to 30–34, or the final 35–100 band, and writes the
	 * band label and its two percentage strings. For example, 17 falls in 15–19 and shows "24%"
	 * non-operative and "12%" post-operative. For a score outside 0–100 no branch matches, so the
	 * three TextViews keep their layout text.
	 */
	private void calculateInfulence(int patient_diagnosis_points) {

		if(patient_diagnosis_points>=0&&patient_diagnosis_points<=4){

			txt_apacheInferenceResultScore.setText("0-4");
			txt_apacheInferenceResultNonOperative.setText("4%");
			txt_apacheInferenceResultPostOperative.setText("1%");

		}else if(patient_diagnosis_points>=5&&patient_diagnosis_points<=9){

			txt_apacheInferenceResultScore.setText("5-9");
			txt_apacheInferenceResultNonOperative.setText("8%");
			txt_apacheInferenceResultPostOperative.setText("3%");

		}else if(patient_diagnosis_points>=10&&patient_diagnosis_points<=14){

			txt_apacheInferenceResultScore.setText("10-14");
			txt_apacheInferenceResultNonOperative.setText("15%");
			txt_apacheInferenceResultPostOperative.setText("7%");

		}else if(patient_diagnosis_points>=15&&patient_diagnosis_points<=19){

			txt_apacheInferenceResultScore.setText("15-19");
			txt_apacheInferenceResultNonOperative.setText("24%");
			txt_apacheInferenceResultPostOperative.setText("12%");

		}else if(patient_diagnosis_points>=20&&patient_diagnosis_points<=24){

			txt_apacheInferenceResultScore.setText("20-24");
			txt_apacheInferenceResultNonOperative.setText("40%");
			txt_apacheInferenceResultPostOperative.setText("30%");

		}else if(patient_diagnosis_points>=25&&patient_diagnosis_points<=29){

			txt_apacheInferenceResultScore.setText("25-29");
			txt_apacheInferenceResultNonOperative.setText("55%");
			txt_apacheInferenceResultPostOperative.setText("35%");

		}else if(patient_diagnosis_points>=30&&patient_diagnosis_points<=34){

			txt_apacheInferenceResultScore.setText("30-34");
			txt_apacheInferenceResultNonOperative.setText("APPROX.73%");
			txt_apacheInferenceResultPostOperative.setText("APPROX.73%");

		}else if(patient_diagnosis_points>=35&&patient_diagnosis_points<=100){

			txt_apacheInferenceResultScore.setText("35-100");
			txt_apacheInferenceResultNonOperative.setText("85%");
			txt_apacheInferenceResultPostOperative.setText("88%");
		}

		// Runs for every score, including one that matched no band above, so the image is always
		// set.
		calculateimages(patient_diagnosis_points);	

	}




	//================= Implement Click Events ========================//

	@OnClick(R.id.btn_Patient_score_save)
	void btn_Patient_score_save(){


		ClickOnPatient_score_saveButton();
	}

	@OnClick(R.id.btn_Patient_score_cancel)
	void btn_Patient_score_cancel(){


		// Returns through the activity's back handling without saving anything.
		getActivity().onBackPressed();
	}


	private void ClickOnPatient_score_saveButton() {


		// The calc type stored here comes from the CommonUtilities.KEY_CALC_TYPE argument, and the
		// same value is passed on to the list fragment below.
		PATIENT_SCORE patinet_score = new PATIENT_SCORE();

		patinet_score.setPatientId(patientObj.getID());
		patinet_score.setDiagnosis(str_diagnosis);
		patinet_score.setCalc(getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
		patinet_score.setScore(String.valueOf(getArguments().getInt("PATIENT_DIAGNOSIS_POINTS")));
		patinet_score.setScoreDate(getSimpleDate());
		patinet_score.setIs_result_store("no");

		// Nothing catches a failure here, so the toast and the navigation run only if insert
		// returns normally.
		patinet_score.insert();

		Toast.makeText(getActivity(), "Insert successfully", Toast.LENGTH_SHORT).show();


		RESULT_PATIENT res_patientObj = new RESULT_PATIENT();

		res_patientObj.setID(patientObj.getID());
		res_patientObj.setNAME(patientObj.getNAME());
		res_patientObj.setAGE(patientObj.getAGE());

		res_patientObj.setDiagnosis(str_diagnosis);
		res_patientObj.setCalc(getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
		res_patientObj.setScore(String.valueOf(getArguments().getInt("PATIENT_DIAGNOSIS_POINTS")));
		res_patientObj.setScoreDate(getSimpleDate());


		// The list fragment receives only the calc type in its arguments.
		ICUCalculatoreApachePatientListFragment fragment = new ICUCalculatoreApachePatientListFragment();
		Bundle bundle = new Bundle();
		bundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
		fragment.setArguments(bundle);
		switchFragment(fragment);


	}

	/**
	 * Formats the current date as a four-digit year, two-digit month and two-digit day joined by
	 * hyphens, using the device's default locale.
	 */
	private String getSimpleDate() {

		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd", Locale.getDefault());
		Date date = new Date();
		return dateFormat.format(date);

	}

	/**
	 * Does nothing when the fragment is detached or its host is not a MainActivity, so in those
	 * cases save stores the score without navigating.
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
