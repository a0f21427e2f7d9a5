/*
 * Shows the result of a SOFA calculation for one patient and lets the user store it. onCreateView
 * inflates the layout, binds the views and reads the patient, diagnosis and point total from the
 * fragment arguments. It then fills the header texts, and calculateInfulence picks the band and
 * mortality texts before calling calculateimages for the picture. Save builds a PATIENT_SCORE from
 * the same arguments, inserts it and sends the host MainActivity to the patient list, while cancel
 * goes back. The arguments must carry PATIENT_OBJ, PATIENT_DIAGNOSIS, PATIENT_DIAGNOSIS_POINTS and
 * the calculation type key.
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

public class ICUCalculatoSOFAResultFragment extends Fragment{
	
	
	View view;	
	
	/**
	 * Kept from onCreateView so the save handler can take the patient id without unparcelling the
	 * arguments again.
	 */
	PATIENT patientObj;
	String str_diagnosis;
	
	/**
	 * The bound fields stay null until ButterKnife.bind runs in onCreateView.
	 */
	@Bind(R.id.txt_sofaInferenceResultScore) 
	TextView txt_sofaInferenceResultScore;
	@Bind(R.id.txt_sofaInferenceResultMortality)
	TextView txt_sofaInferenceResultMortality;
	
	@Bind(R.id.txt_patient_total_score)
	TextView txt_patient_total_score;
	@Bind(R.id.txt_score_result_patientname)
	TextView txt_score_result_patientname;
	@Bind(R.id.txt_score_result_diagonsis_name)
	TextView txt_score_result_diagonsis_name;
	@Bind(R.id.txt_Patient_score_result_text)
	TextView txt_Patient_score_result_text;
	@Bind(R.id.image_sofa_score)
	ImageView image_sofa_score;
	@Bind(R.id.txt_apache_calc_patient_age)
	TextView txt_apache_calc_patient_age;
	@Bind(R.id.txt_result_score_title)
	TextView txt_result_score_title;
	
	@Override
	public View onCreateView( LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) 
	{
		view =  inflater.inflate(R.layout.activity_icu_sofa_calc_result, container, false);
		
		// This must come before any setText below, because the view fields are assigned here.
		ButterKnife.bind(this, view);
		
		patientObj = new PATIENT();
		patientObj = getArguments().getParcelable("PATIENT_OBJ");
		str_diagnosis = getArguments().getString("PATIENT_DIAGNOSIS");
		
		txt_result_score_title.setText("SOFA Score");
		txt_score_result_patientname.setText("Patient's Name: "+patientObj.getNAME());
		txt_apache_calc_patient_age.setText("Patient's Age: "+patientObj.getAGE());
		txt_score_result_diagonsis_name.setText("Diagnosis: "+str_diagnosis);
		// The same points argument is read again for the band text and for the saved score, so the
		// shown total, the band and the stored value all agree.
		txt_patient_total_score.setText(String.valueOf(getArguments().getInt("PATIENT_DIAGNOSIS_POINTS")));
		
		calculateInfulence(getArguments().getInt("PATIENT_DIAGNOSIS_POINTS"));
	
		return view; 
	}
	

	/**
	 * Maps points to one of six pictures in bands of five. For example, 8 falls in 6 to 10 and
	 * shows score_four, and 21 or more shows score_nine_half. Negative points reach the final
	 * branch and show score_zero, the same picture as exactly zero.
	 */
	private void calculateimages(int patient_diagnosis_points) {
		if(patient_diagnosis_points == 0)
		{
			image_sofa_score.setImageResource(R.drawable.score_zero);
		}
		else if(patient_diagnosis_points > 0 && patient_diagnosis_points <=5)
		{
			image_sofa_score.setImageResource(R.drawable.score_two);
		}
		else if(patient_diagnosis_points >= 6 && patient_diagnosis_points <=10)
		{
			image_sofa_score.setImageResource(R.drawable.score_four);
		}
		else if(patient_diagnosis_points >= 11 && patient_diagnosis_points <=15)
		{
			image_sofa_score.setImageResource(R.drawable.score_six);
		}
		else if(patient_diagnosis_points >= 16 && patient_diagnosis_points <=20)
		{
			image_sofa_score.setImageResource(R.drawable.score_eight);
		}
		else if(patient_diagnosis_points >= 21)
		{
			image_sofa_score.setImageResource(R.drawable.score_nine_half);
		}
		else
		{
			image_sofa_score.setImageResource(R.drawable.score_zero);
		}
	}
	
	/**
	 * Picks the score band and mortality text shown beside the total. For example, 8 points gives
	 * 7-9 and 15-20%, and 15 gives >80%. Points below 0 or above 24 match no branch, so both texts
	 * keep whatever the layout set. The image is chosen afterwards whichever branch matched.
	 */
	private void calculateInfulence(int patient_diagnosis_points)
	{
		if (patient_diagnosis_points >= 0 && patient_diagnosis_points <=6)
		{
			txt_sofaInferenceResultScore.setText("0-6");
			txt_sofaInferenceResultMortality.setText("<10%");
		}
		else if (patient_diagnosis_points >= 0 && patient_diagnosis_points <=6)
		{
			txt_sofaInferenceResultScore.setText("0-6");
			txt_sofaInferenceResultMortality.setText("<10%");
		}
		else if(patient_diagnosis_points >= 7 && patient_diagnosis_points <= 9)
		{
			txt_sofaInferenceResultScore.setText("7-9");
			txt_sofaInferenceResultMortality.setText("15-20%");	
		}
		else if(patient_diagnosis_points >= 10 && patient_diagnosis_points <= 12)
		{
			txt_sofaInferenceResultScore.setText("10-12");
			txt_sofaInferenceResultMortality.setText("40-50%");		
		}
		else if(patient_diagnosis_points >= 13 && patient_diagnosis_points <= 14)
		{
			txt_sofaInferenceResultScore.setText("13-14");
			txt_sofaInferenceResultMortality.setText("50-60%");		
		}
		else if(patient_diagnosis_points == 15)
		{
			txt_sofaInferenceResultScore.setText("15");
			txt_sofaInferenceResultMortality.setText(">80%");		
		}
		else if(patient_diagnosis_points >= 16 && patient_diagnosis_points <= 24)
		{
			txt_sofaInferenceResultScore.setText("16-24");
			txt_sofaInferenceResultMortality.setText(">90%");		
		}
		
		calculateimages(patient_diagnosis_points);
	}
	
	@OnClick(R.id.btn_Patient_score_save)
	void btn_Patient_score_save()
	{
		ClickOnPatient_score_saveButton();
	}
	
	/**
	 * Stores the points as a string, along with today's date and is_result_store set to no, then
	 * confirms with a toast and opens the patient list. The calc type is copied into the new
	 * fragment's bundle so the list knows which calculator it serves.
	 */
	private void ClickOnPatient_score_saveButton() {
	

		PATIENT_SCORE mPATIENT_SCORE = new PATIENT_SCORE();
		mPATIENT_SCORE.setPatientId(patientObj.getID());
		mPATIENT_SCORE.setDiagnosis(str_diagnosis);
		mPATIENT_SCORE.setCalc(getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
		mPATIENT_SCORE.setScore(String.valueOf(getArguments().getInt("PATIENT_DIAGNOSIS_POINTS")));
		mPATIENT_SCORE.setScoreDate(getSimpleDate());
		mPATIENT_SCORE.setIs_result_store("no");
		mPATIENT_SCORE.insert();
		
		Toast.makeText(getActivity(), "Insert successfully", Toast.LENGTH_SHORT).show();
		
		ICUCalculatoreApachePatientListFragment fragment = new ICUCalculatoreApachePatientListFragment();
		Bundle patientBundle = new Bundle();
		patientBundle.putString(CommonUtilities.KEY_CALC_TYPE, getArguments().getString(CommonUtilities.KEY_CALC_TYPE));
		fragment.setArguments(patientBundle);
		switchFragment(fragment);
	}

	/**
	 * Formats the current time as year-month-day in the device's default locale, used as the score
	 * date.
	 */
	private String getSimpleDate() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
		Date date = new Date();
		return dateFormat.format(date);
	}
	
	

	@OnClick(R.id.btn_Patient_score_cancel)
	void btn_Patient_score_cancel()
	{
		// Leaves this screen through the activity's normal back handling, so nothing is saved.
		getActivity().onBackPressed();
	}

	
	/**
	 * Does nothing when the fragment is detached or its host is not a MainActivity. Otherwise it
	 * hands the fragment to the activity's switchContent.
	 */
	public void switchFragment(Fragment fragment){
	    if (getActivity() == null) 
	        return;

	    if (getActivity() instanceof MainActivity){
	        MainActivity fca = (MainActivity) getActivity();
	        fca.switchContent(fragment);
	    }
	}
	
}
