/*
 * Binds a list of saved patient score records to list rows, one row per record, showing the date,
 * the score as text, a score image, the diagnosis name and, optionally, a checkbox. getView
 * recycles row views through ViewHolder tags and reformats the date with dateConversation. It then
 * chooses an image helper by the record's calculator key: calculateAPACHEimages,
 * calculateMODSOFAimages (shared by two keys), calculateCandidaImage or calculateSPAImage.
 * Checkbox clicks are passed to the checkboxDiagnosisClickListener, which the host registers after
 * construction. The checkbox is shown only when the constructor flag was true.
 */
package com.ellelor.intensiva.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.intensiva.CommonUtilities;
import com.ellelor.intensiva.DbHalper.PATIENT_SCORE;
import com.ellelor.intensiva.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PatientDiagnosisListAdapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Backing list read by getCount, getItem and getView; the constructor stores the caller's list
	 * reference as is.
	 */
	private List<PATIENT_SCORE> _Scores;
	/**
	 * Each instance keeps the inflater of the activity it was made in.
	 */
	private LayoutInflater inflater = null;
	public Resources res;
	/**
	 * The record being bound in the current getView call; it is reassigned on every call rather
	 * than kept per row.
	 */
	PATIENT_SCORE tempValues = null;
	
	int i = 0;
	patientListButtonClickListener customListner;
	checkboxDiagnosisClickListener customeCheckboxDiagnosisClickListener;
	
	/**
	 * Set once in the constructor and applied to every row; it decides whether the checkbox is
	 * shown and given a click listener.
	 */
	boolean is_checkboxEnable=false;
	
	public PatientDiagnosisListAdapter(Activity activity, List<PATIENT_SCORE> scores,
			Resources resLocal,boolean is_checkboxEnable) {

		this.activity = activity;
		this.res = resLocal;
		this._Scores = scores;
		this.is_checkboxEnable=is_checkboxEnable;		

		// Layout inflator to call external xml layout ()
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setCustomButtonListner(patientListButtonClickListener listener) {
		this.customListner = listener;// Assign class instance as listener
	}

	/**
	 * Registers the callback that the checkbox listeners forward to. The null check runs at click
	 * time, so a listener registered after rows are bound still receives clicks.
	 */
	public void setcheckboxDiagnosisClickListenerListner(
			checkboxDiagnosisClickListener listener) {
		this.customeCheckboxDiagnosisClickListener = listener;
	}

	public int getCount() {
		return _Scores.size();
	}

	/**
	 * Returns the record's score ID rather than the record itself, so callers must cast the result
	 * to the type getScoreID returns.
	 */
	public Object getItem(int position) {
		return _Scores.get(position).getScoreID();
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		View vi = convertView;

		ViewHolder holder;
		// Inflate and look up child views only for a new row. A recycled row reuses the holder
		// stored in its tag, so findViewById runs once per row view.
		if (convertView == null) {
			vi = inflater.inflate(
					R.layout.activity_icu_patient_diagnosis_list_row, null);

			holder = new ViewHolder();
			holder.txt_patient_diagnosis_row_patientdate = (TextView) vi
					.findViewById(R.id.txt_patient_diagnosis_row_patientdate);
			holder.txt_patient_diagnosis_row_patientscore = (TextView) vi
					.findViewById(R.id.txt_patient_diagnosis_row_patientscore);
			holder.img_patient_diagnosis_row_patientscore = (ImageView) vi
					.findViewById(R.id.img_patient_diagnosis_row_patientscore);
			holder.txt_patient_diagnosis_row_patientDiagnosisName = (TextView) vi
					.findViewById(R.id.txt_patient_diagnosis_row_patientDiagnosisName);
			holder.checkBox = (CheckBox) vi.findViewById(R.id.checkBox_diagnosis);
			
			
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		if (_Scores.size() <= 0)
			holder.txt_patient_diagnosis_row_patientdate.setText("No Data");
		else {
			tempValues = null;
			tempValues = _Scores.get(position);

			holder.txt_patient_diagnosis_row_patientdate
					.setText(dateConversation(tempValues.getScoreDate()));

			// The calculator key selects how the score string is parsed and which range table sets
			// the image. The text is set after the image call, so if parsing throws, the row's
			// score text is not updated and the catch shows score_two instead. A key matching none
			// of the five leaves the image and text as they were.
			try {
				if (tempValues.getCalc().equals(CommonUtilities.KEY_APACHE_CALC)) {
					calculateAPACHEimages(
							Integer.valueOf(tempValues.getScore()),
							holder.img_patient_diagnosis_row_patientscore);
					holder.txt_patient_diagnosis_row_patientscore	.setText(tempValues.getScore());
				} 
				
				else if (tempValues.getCalc().equals(CommonUtilities.KEY_MOD_CALC)) 
				
				{
					calculateMODSOFAimages(
							Integer.valueOf(tempValues.getScore()),
							holder.img_patient_diagnosis_row_patientscore);
					holder.txt_patient_diagnosis_row_patientscore.setText(tempValues.getScore());
				}

				
				if (tempValues.getCalc().equals(CommonUtilities.KEY_CANDIDA_CALC)) {
					calculateCandidaImage(Double.valueOf(tempValues.getScore()),
							holder.img_patient_diagnosis_row_patientscore);
					// Shown with two decimals, for example a stored 2.456 shows as 2.46. This
					// format uses the default locale, unlike the Locale.US rounding in
					// calculateCandidaImage.
					holder.txt_patient_diagnosis_row_patientscore
							.setText(String.format("%.2f",Double.valueOf(tempValues.getScore())));
				} 
				
				
				if (tempValues.getCalc().equals(CommonUtilities.KEY_SOFA_CALC)) {
					calculateMODSOFAimages(
							Integer.valueOf(tempValues.getScore()),
							holder.img_patient_diagnosis_row_patientscore);
				
				
					
					holder.txt_patient_diagnosis_row_patientscore
					.setText(tempValues.getScore());
				}
				
				
				// SPA scores are letter and digit codes, so they are matched as strings and not
				// parsed.
				if (tempValues.getCalc().equals(CommonUtilities.KEY_SPA_CALC)) {
					calculateSPAImage(tempValues.getScore(), 
							holder.img_patient_diagnosis_row_patientscore);
					
					holder.txt_patient_diagnosis_row_patientscore
					.setText(tempValues.getScore());
				}
				
				
				
			} catch (NumberFormatException e) {
				e.printStackTrace();
				holder.img_patient_diagnosis_row_patientscore.setImageResource(R.drawable.score_two);
			}

			holder.txt_patient_diagnosis_row_patientDiagnosisName
					.setText(tempValues.getDiagnosis());
			
			if(is_checkboxEnable)
			{
				holder.checkBox.setVisibility(View.VISIBLE);
				// A new listener is attached on each bind so it captures this call's position. On
				// a recycled row it replaces the listener from the row's earlier position. The
				// state passed on is the box's state after the click.
				holder.checkBox.setOnClickListener(new View.OnClickListener() 
				{ 
					public void onClick(View v)
					{  
						CheckBox cb = (CheckBox) v ; 
						if(customeCheckboxDiagnosisClickListener!=null)
							customeCheckboxDiagnosisClickListener.onCheckBoxDiagnosisButtonClickListner(position, cb.isChecked() );
					
					}
				});
			}
			else
				holder.checkBox.setVisibility(View.GONE);
			
			
			
		}

		return vi;
	}

	/** Interface */
	public interface patientListButtonClickListener {
		/**
		 * Row-action callback carrying the position and its full score record.
		 */
		public void onButtonClickListner(int position, PATIENT_SCORE value);
	}

	public interface checkboxDiagnosisClickListener {
		public void onCheckBoxDiagnosisButtonClickListner(int position, boolean is_check );
	}
	
	

	/**
	 * Parses actual_date with the year-first, dash-separated pattern and writes the same fields
	 * out day-first with slashes.
	 */
	public String dateConversation(String actual_date) {

		System.out.println(".....Actual Date..." + actual_date);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd");
		Date testDate = null;
		try {
			testDate = sdf.parse(actual_date);
		} catch (Exception ex) {
			ex.printStackTrace();

		}
		SimpleDateFormat formatter = new SimpleDateFormat("dd/mm/yyyy");
		String newFormat = formatter.format(testDate);
		System.out.println(".....Date..." + newFormat);
		return newFormat;

	}

	/*
	 * Holds the views of one row
	 */
	public static class ViewHolder {
		/**
		 * Filled once when a row is inflated and kept as the row's tag, so rebinding only sets
		 * values.
		 */
		public TextView txt_patient_diagnosis_row_patientdate,
				txt_patient_diagnosis_row_patientscore,
				txt_patient_diagnosis_row_patientDiagnosisName;
		public LinearLayout linear_icu_calculatorpatient_row;

		CheckBox checkBox;
		ImageView img_patient_diagnosis_row_patientscore;
	}

	/**
	 * Maps each of the six SPA codes to an image, from score_one for 1A up to score_ten for 3B.
	 * Comparison is exact and case-sensitive, and any other string sets no image.
	 */
	private void calculateSPAImage(String patient_diagnosis_points,
			ImageView image_spa_scrore) {
		
		if (patient_diagnosis_points.equals("1A")) {
			
			image_spa_scrore.setImageResource(R.drawable.score_one);
			
		} else if (patient_diagnosis_points.equals("1B")) {
			
			image_spa_scrore.setImageResource(R.drawable.score_three);
			
		} else if (patient_diagnosis_points.equals("2A")) {
		
			image_spa_scrore.setImageResource(R.drawable.score_five);
			
		} else if (patient_diagnosis_points.equals("2B")) {
			
			image_spa_scrore.setImageResource(R.drawable.score_seven);
			
		} else if (patient_diagnosis_points.equals("3A")) {
			
			image_spa_scrore.setImageResource(R.drawable.score_nine);
			
		} else if (patient_diagnosis_points.equals("3B")) {
			
			image_spa_scrore.setImageResource(R.drawable.score_ten);
			
		}
		
	}

	/**
	 * Buckets an APACHE total into images: 0 gives score_zero, 1 to 5 score_one, 6 to 10
	 * score_two, then one image step per ten points up to 100. For example, 15 falls in 11 to 20
	 * and gives score_three, and 95 gives score_ten. Negative values and anything over 100 reach
	 * the else and also show score_zero.
	 */
	private void calculateAPACHEimages(int patient_diagnosis_points,
			ImageView image_score_result) {

		// set score image for the points range
		if (patient_diagnosis_points == 0) {
		
			
			image_score_result.setImageResource(R.drawable.score_zero);
			
		} else if (patient_diagnosis_points > 0
				&& patient_diagnosis_points <= 5) {
			
			image_score_result.setImageResource(R.drawable.score_one);
			
		} else if (patient_diagnosis_points >= 6
				&& patient_diagnosis_points <= 10) {
			
			image_score_result.setImageResource(R.drawable.score_two);
		

		} else if (patient_diagnosis_points >= 11
				&& patient_diagnosis_points <= 20) {
			
			image_score_result.setImageResource(R.drawable.score_three);
			
		} else if (patient_diagnosis_points >= 21
				&& patient_diagnosis_points <= 30) {
			
			image_score_result.setImageResource(R.drawable.score_four);

		} else if (patient_diagnosis_points >= 31
				&& patient_diagnosis_points <= 40) {
			
			image_score_result.setImageResource(R.drawable.score_five);

		} else if (patient_diagnosis_points >= 41
				&& patient_diagnosis_points <= 50) {
		
			image_score_result.setImageResource(R.drawable.score_six);
			
		} else if (patient_diagnosis_points >= 51
				&& patient_diagnosis_points <= 60) {
			
			image_score_result.setImageResource(R.drawable.score_seven);

		} else if (patient_diagnosis_points >= 61
				&& patient_diagnosis_points <= 70) {
			
			image_score_result.setImageResource(R.drawable.score_eight);

		} else if (patient_diagnosis_points >= 71
				&& patient_diagnosis_points <= 80) {
			
			image_score_result.setImageResource(R.drawable.score_nine);

		} else if (patient_diagnosis_points >= 81
				&& patient_diagnosis_points <= 90) {
			
			image_score_result.setImageResource(R.drawable.score_nine_half);

		} else if (patient_diagnosis_points >= 91
				&& patient_diagnosis_points <= 100) {
			
			image_score_result.setImageResource(R.drawable.score_ten);

		} else {
			
			image_score_result.setImageResource(R.drawable.score_zero);
		}
	}

	// for mode and sofa as both have same ranges
	private void calculateMODSOFAimages(int patient_diagnosis_points,
			ImageView image_mode_score_result) {

		// set score image for the points range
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

		} else {
			// Reached only by negative values, since every value from 0 up matches a branch above.
			// The steps are 1 to 5, 6 to 10, 11 to 15, 16 to 20 and then 21 and above, so 12 gets
			// score_six and 30 gets score_nine_half.
			image_mode_score_result.setImageResource(R.drawable.score_zero);

		}
	}

	/**
	 * Rounds the score half-up to two decimals before each comparison, using Locale.US so the
	 * formatted string has a dot that Double.valueOf can parse. The bands are: 0 gives score_zero,
	 * up to 1 score_one, up to 2 score_three, up to 3 score_four, up to 4 score_six, up to 5
	 * score_eight, and above 5 score_nine. For example, 1.004 rounds to 1.00 and gets score_one,
	 * while 1.006 rounds to 1.01 and gets score_three; negatives fall to score_zero.
	 */
	private void calculateCandidaImage(double patient_diagnosis_points,
			ImageView image_candida_score) {

		// set score image for the points, rounded to two decimals
		if (Double.valueOf(String.format(Locale.US, "%.2f",
				patient_diagnosis_points)) == 0) {
			
			image_candida_score.setImageResource(R.drawable.score_zero);
		} else if (Double.valueOf(String.format(Locale.US, "%.2f",
				patient_diagnosis_points)) > 0
				&& Double.valueOf(String.format(Locale.US, "%.2f",
						patient_diagnosis_points)) <= 1) {
			
			image_candida_score.setImageResource(R.drawable.score_one);
		} else if (Double.valueOf(String.format(Locale.US, "%.2f",
				patient_diagnosis_points)) > 1
				&& Double.valueOf(String.format(Locale.US, "%.2f",
						patient_diagnosis_points)) <= 2) {
							
			image_candida_score.setImageResource(R.drawable.score_three);
		} else if (Double.valueOf(String.format(Locale.US, "%.2f",
				patient_diagnosis_points)) > 2
				&& Double.valueOf(String.format(Locale.US, "%.2f",
						patient_diagnosis_points)) <= 3) {
						
			image_candida_score.setImageResource(R.drawable.score_four);
		} else if (Double.valueOf(String.format(Locale.US, "%.2f",
				patient_diagnosis_points)) > 3
				&& Double.valueOf(String.format(Locale.US, "%.2f",
						patient_diagnosis_points)) <= 4) {
							
			image_candida_score.setImageResource(R.drawable.score_six);
		} else if (Double.valueOf(String.format(Locale.US, "%.2f",
				patient_diagnosis_points)) > 4
				&& Double.valueOf(String.format(Locale.US, "%.2f",
						patient_diagnosis_points)) <= 5) {
						
			image_candida_score.setImageResource(R.drawable.score_eight);
		} else if (Double.valueOf(String.format(Locale.US, "%.2f",
				patient_diagnosis_points)) > 5) {
					
			image_candida_score.setImageResource(R.drawable.score_nine);
		} else {
						
			image_candida_score.setImageResource(R.drawable.score_zero);
		}

	}

}
