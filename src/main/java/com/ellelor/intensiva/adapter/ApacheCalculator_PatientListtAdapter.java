/*
 * Shows saved patient results in a list, one row per record with name, score, diagnosis and a
 * reformatted date. getView inflates a row only when no recycled view is passed in, caches the
 * row's views in a ViewHolder stored as its tag, then fills them from the record at that position.
 * Row clicks go to the listener set by setCustomButtonListner along with the record. When the
 * constructor flag enables checkboxes, checkbox clicks go to the listener set by
 * setcheckboxClickListenerListner with the position and the new checked state. Both listeners are
 * read only at click time, so they may be set before or after the list is shown.
 */
package com.ellelor.intensiva.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.intensiva.CommonUtilities;
import com.ellelor.intensiva.DbHalper.RESULT_PATIENT;
import com.ellelor.intensiva.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ApacheCalculator_PatientListtAdapter extends BaseAdapter {
	// Declare fields
	RESULT_PATIENT tempValues = null;
	patientListButtonClickListener customListner;
	checkboxClickListener customeCheckboxClickListener;
	int i = 0;
	private Activity activity;
	private List<RESULT_PATIENT> _Patients;
	private LayoutInflater inflater = null;
	public Resources res;
	/**
	 * Fixed at construction; when false, every row hides its checkbox with GONE so the checkbox
	 * takes no space.
	 */
	boolean is_checkboxEnable;


	public ApacheCalculator_PatientListtAdapter(Activity activity, List<RESULT_PATIENT> list,
                                                Resources resLocal, boolean showCheckBox) {

		// Assign context and array values
		this.activity = activity;
		this.res = resLocal;
		this._Patients = list;
		is_checkboxEnable=showCheckBox;

		// Layout inflator
		this.inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// Set click listener for row button 
	public void setCustomButtonListner(patientListButtonClickListener listener) {
		this.customListner = listener;
	}

	public void setcheckboxClickListenerListner(checkboxClickListener listener) {
		this.customeCheckboxClickListener = listener;
	}

	@Override
	public int getCount() {
		// The count is the list size, so a ListView asks only for valid positions, and the No Data
		// branch below runs only if getView is called directly while the list is empty.
		return _Patients.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the whole record, while getItemId gives 0 for every row, so ids cannot tell rows
		// apart.
		return _Patients.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		// Reuse the recycled row view if there is one
		View vi = convertView;

		// Create HOLDER object
		final ViewHolder holder;
		// A null convertView means there is no recycled row; otherwise the holder stored in its
		// tag by an earlier call is reused, so findViewById is not repeated.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.activity_icu_calculator_patient_list_row, null);

			// Create the holder object
			holder = new ViewHolder();

			// Find the TextView
			holder.txt_row_patientDate = (TextView) vi.findViewById(R.id.txt_row_patientDate);
			holder.txt_row_patientName = (TextView) vi.findViewById(R.id.txt_row_patientName);
			holder.txt_row_patientScore = (TextView) vi.findViewById(R.id.txt_row_patientScore);
			holder.txt_row_patientDiagnosis = (TextView) vi.findViewById(R.id.txt_row_patientDiagnosis);

			// Find Linearlayout
			holder.linear_icu_calculatorpatient_row = (LinearLayout)vi.findViewById(R.id.linear_icu_calculatorpatient_row);

			//find checkbox
			holder.checkBox = (CheckBox)vi.findViewById(R.id.checkBox);

			// Set Tag
			vi.setTag(holder);    

		} else {
			holder = (ViewHolder) vi.getTag();
		}

		if (_Patients.size() <= 0) {
			holder.txt_row_patientName.setText("No Data");

		} else {
			tempValues = null;
			// Every field below comes from this record. A score equal to one of the six codes is
			// shown as it is. Any other score must parse as a Double and is shown with two
			// decimals in the default locale, e.g. "7.456" becomes "7.46".
			tempValues = _Patients.get(position);

			// Set Patient Name
			holder.txt_row_patientName.setText(String.valueOf(tempValues.getNAME()));

			// ..................Set Score...................
			if (tempValues.getScore().equals("1A") || tempValues.getScore().equals("1B") || tempValues.getScore().equals("2A") || tempValues.getScore().equals("2B") || tempValues.getScore().equals("3A") || tempValues.getScore().equals("3B"))
				holder.txt_row_patientScore.setText(tempValues.getScore());
			else
				holder.txt_row_patientScore.setText(String.format("%.2f", Double.valueOf(tempValues.getScore())));

			// Set DIAGNOSIS
			holder.txt_row_patientDiagnosis.setText(tempValues.getDiagnosis());

			// Set Date
			if(CommonUtilities.stringHasValue(tempValues.getScoreDate()))
				holder.txt_row_patientDate.setText(dateConversation(tempValues.getScoreDate()));
			else 
				holder.txt_row_patientDate.setText("");

			if(is_checkboxEnable){
				holder.checkBox.setVisibility(View.VISIBLE);
				// The checked state is reset from the record on every bind because a recycled row
				// keeps the previous row's state. A click is only reported to the listener and not
				// written back, so it survives scrolling only if the listener updates the record.
				holder.checkBox.setChecked(tempValues.isSelected());
				holder.checkBox.setOnClickListener(new OnClickListener() {			
					@Override
					public void onClick(View v) {
						CheckBox cb = (CheckBox) v;
						if (customeCheckboxClickListener != null) {					
							customeCheckboxClickListener.onCheckBoxButtonClickListner(position,cb.isChecked());
						}

					}
				});	

			}
			else
				holder.checkBox.setVisibility(View.GONE);


			// Set Row listner
			holder.linear_icu_calculatorpatient_row .setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (customListner != null) {
						// position is the final parameter captured when this row was bound; the
						// listener is replaced on each bind, so a recycled row reports its current
						// position.
						customListner.onButtonClickListner(position,_Patients.get(position));
					}
				}
			});
		}

		return vi;
	}

	//Date Format Conversion.
	public String dateConversation(String actual_date){
		{
			System.out.println(".....Actual Date..."+actual_date);
			// Parses the stored text with this pattern and writes it with the second one, which
			// reverses the order of the three fields and puts slashes in place of dashes.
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
	}


	// Class for hold GUI's elements
	public static class ViewHolder {
		public TextView txt_row_patientName;
		public TextView txt_row_patientDate;
		public TextView txt_row_patientScore;
		public TextView txt_row_patientDiagnosis;
		public LinearLayout linear_icu_calculatorpatient_row;
		CheckBox checkBox;
	}

	// Custom interface for buttom click Event
	public interface patientListButtonClickListener {
		public void onButtonClickListner(int position,RESULT_PATIENT value);
	}

	public interface checkboxClickListener {
		public void onCheckBoxButtonClickListner(int position, boolean ischecked);
	}

}
