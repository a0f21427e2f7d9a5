/*
 * Shows the result screen for a MOD score: it reads the patient, diagnosis and point total from
 * the fragment arguments, fills the header labels, and maps the total to a score band, an outcome
 * text and an image. From there the user can open an external reference page, go back, or save the
 * score. Saving stores a PATIENT_SCORE record dated today and replaces this screen with a patient
 * list fragment that carries the same calculator type. The arguments bundle is read both at
 * creation and at save time, so it must keep the keys PATIENT_OBJ, PATIENT_DIAGNOSIS,
 * PATIENT_DIAGNOSIS_POINTS and the calculator type key.
 */
package com.ellelor.intensiva;

import android.content.Intent;
import android.net.Uri;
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

public class ICUCalculatoMODResultFragment extends Fragment {

	@Bind(R.id.txt_patient_total_score)
	TextView txt_patient_total_score;
	@Bind(R.id.txt_score_result_patientname)
	TextView txt_score_result_patientname;
	@Bind(R.id.txt_score_result_diagonsis_name)
	TextView txt_score_result_diagonsis_name;
	@Bind(R.id.txt_result_score_title)
	TextView txt_result_score_title;
	@Bind(R.id.txt_apache_calc_patient_age)
	TextView txt_apache_calc_patient_age;
	@Bind(R.id.txt_modInferenceResultScore)
	TextView txt_modInferenceResultScore;
	@Bind(R.id.txt_modInferenceResultInferences)
	TextView txt_modInferenceResultInferences;

	@Bind(R.id.image_mode_score_result)
	ImageView image_mode_score_result;

	/**
	 * Root of the inflated layout, kept as the value that onCreateView returns.
	 */
	View view;
	/**
	 * Set from the arguments in onCreateView and read again on save for the patient id, so saving
	 * assumes onCreateView has run.
	 */
	PATIENT patientObj;
	String str_diagnosis;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {


		view = inflater.inflate(R.layout.activity_mod_score_result_temp,
					container, false);

		// Binding must come before every setText below, because the @Bind fields are null until it
		// runs.
		ButterKnife.bind(this, view);

		patientObj = new PATIENT();
		// The argument value replaces the new instance created on the line above.
		patientObj = getArguments().getParcelable("PATIENT_OBJ");
		str_diagnosis = getArguments().getString(
				"PATIENT_DIAGNOSIS");

		txt_result_score_title.setText("MOD Score");
		txt_score_result_patientname.setText("Patient's Name: "+patientObj.getNAME());
		txt_apache_calc_patient_age.setText("Patient's Age: "+patientObj.getAGE());
		txt_score_result_diagonsis_name.setText("Diagnosis: "+str_diagnosis);
		txt_patient_total_score.setText(String.valueOf(getArguments().getInt(
				"PATIENT_DIAGNOSIS_POINTS")));
		
		// The points argument is read three times here and once more on save. A missing key reads
		// as 0, which both helpers map to their zero band.
		calculateInfulence(getArguments().getInt("PATIENT_DIAGNOSIS_POINTS"));
		calculateimages(getArguments().getInt("PATIENT_DIAGNOSIS_POINTS"));

		return view;
	}
	
	/**
	 * Buckets the total into six ranges and shows one drawable per range. For example, 7 fails the
	 * first two tests and matches 6 to 10, giving score_four. The final else is reached only for
	 * negative totals.
	 */
	private void calculateimages(int patient_diagnosis_points) {
		
		if (patient_diagnosis_points == 0) {
			image_mode_score_result.setImageResource(R.drawable.score_zero);
		} else if (patient_diagnosis_points > 0
				&& patient_diagnosis_points <= 5) {

			image_mode_score_result.setImageResource(R.drawable.score_two);

		} else if (patient_diagnosis_points >= 6
				&& patient_diagnosis_points <= 10) {
			
			image_mode_score_result.setImageResource(R.drawable.score_four);

		} else if (patient_diagnosis_points >= 11
				&& patient_diagnosis_points <= 15) {

			image_mode_score_result.setImageResource(R.drawable.score_six);

		} else if (patient_diagnosis_points >= 16
				&& patient_diagnosis_points <= 20) {

			image_mode_score_result.setImageResource(R.drawable.score_eight);

		} else if (patient_diagnosis_points >= 21) {

			image_mode_score_result.setImageResource(R.drawable.score_nine_half);

		}
		else
		{
			image_mode_score_result.setImageResource(R.drawable.score_zero);
		}
	}

	/**
	 * Opens the reference page in whatever activity handles a VIEW intent for this URL.
	 */
	@OnClick(R.id.txt_modResultREfOne)
	void txt_modResultREfOne()
	{
		String url = "http://reference.medscape.com/calculator/mods-score-multiple-organ-dysfunction";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}

	
	/**
	 * Sets the band label and outcome text for the total. For example, 10 matches 9 to 12 and
	 * shows that band's mortality and stay text. Totals below 0 or above 24 match no branch, so
	 * neither view changes from its layout text.
	 */
	private void calculateInfulence(int patient_diagnosis_points) {

		if (patient_diagnosis_points == 0) {
			txt_modInferenceResultScore.setText("0");
			txt_modInferenceResultInferences
					.setText("ICU Mort 0%, Hosp Mort 0%, ICU Stay 2 Days");
		} else if (patient_diagnosis_points >= 1
				&& patient_diagnosis_points <= 4) {
			txt_modInferenceResultScore.setText("1-4");
			txt_modInferenceResultInferences
			.setText("ICU Mort 1-2%, Hosp Mort 7%, ICU Stay 3 Days");

		} else if (patient_diagnosis_points >= 5
				&& patient_diagnosis_points <= 8) {
			txt_modInferenceResultScore.setText("5-8");
			txt_modInferenceResultInferences
			.setText("ICU Mort 3-5%, Hosp Mort 16%, ICU Stay 6 Days");
		} else if (patient_diagnosis_points >= 9
				&& patient_diagnosis_points <= 12) {
			txt_modInferenceResultScore.setText("9-12");

			txt_modInferenceResultInferences
			.setText("ICU Mort 25%, Hosp Mort 50%, ICU Stay 10 Days");

		} else if (patient_diagnosis_points >= 13
				&& patient_diagnosis_points <= 16) {
			txt_modInferenceResultScore.setText("13-16");
			txt_modInferenceResultInferences.setText(
					"ICU Mort 50%, Hosp Mort 70%, ICU Stay 17 Days");

		} else if (patient_diagnosis_points >= 17
				&& patient_diagnosis_points <= 20) {
			txt_modInferenceResultScore.setText("17-20");
			txt_modInferenceResultInferences.setText(
					"ICU Mort 75%, Hosp Mort 82%, ICU Stay 21 Days");

		} else if (patient_diagnosis_points >= 21
				&& patient_diagnosis_points <= 24) {
			txt_modInferenceResultScore.setText("21-24");
			txt_modInferenceResultInferences.setText(
							"ICU Mort 100%, Hospital Mortality 100%");
		}

	}



	@OnClick(R.id.btn_Patient_score_save)
	void btn_Patient_score_save() {
		
		ClickOnPatient_score_saveButton();
		
	}

	@OnClick(R.id.btn_Patient_score_cancel)
	void btn_Patient_score_cancel() {
		// Hands off to the hosting activity's back handling and leaves without storing anything.
		getActivity().onBackPressed();
	}

	/**
	 * Builds and inserts the score record, then shows a toast and swaps in the patient list. The
	 * points are stored as the string form of the integer, and the calculator type is copied both
	 * into the record and into the new fragment's arguments.
	 */
	private void ClickOnPatient_score_saveButton() {

		PATIENT_SCORE score = new PATIENT_SCORE();

		score.setPatientId(patientObj.getID());
		score.setDiagnosis(str_diagnosis);
		score.setCalc(getArguments().getString(
				CommonUtilities.KEY_CALC_TYPE));
		score.setScore(String.valueOf(getArguments().getInt(
				"PATIENT_DIAGNOSIS_POINTS")));
		score.setScoreDate(getSimpleDate());
		score.setIs_result_store("no");
		score.insert();

		Toast.makeText(getActivity(),"Insert successfully",Toast.LENGTH_SHORT).show();
		
		ICUCalculatoreApachePatientListFragment fragment = new ICUCalculatoreApachePatientListFragment();

		Bundle args = new Bundle();
		args.putString(CommonUtilities.KEY_CALC_TYPE,
				getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
		fragment.setArguments(args);

		switchFragment(fragment);

	}
	

	/**
	 * Formats the current time as year, month and day joined by hyphens, using the default locale.
	 */
	private String getSimpleDate() {

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault());
		Date now = new Date();
		return formatter.format(now);

	}

	/**
	 * Does nothing when the fragment is detached and getActivity is null, or when it is hosted by
	 * an activity other than MainActivity. In either case the save still completes but the screen
	 * stays where it is.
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
