package com.ellelor.intensiva.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.intensiva.DbHalper.ICU_DRUG;
import com.ellelor.intensiva.R;

import java.util.List;

/**
 * This adapter class is using for set the GRID.
 * SET the value of GRID
 *
 */
public class ADRAdapter extends BaseAdapter{

	// Declare fields
	ICU_DRUG tempValues = null;
	adrButtonClickListener customListner;
	int i = 0;
	private Activity activity;
	private List<ICU_DRUG> _Drugs;
	private LayoutInflater inflater = null;
	public Resources res;
	/**
	 * Keeps the caller's list itself rather than a copy, so changes to that list appear after
	 * notifyDataSetChanged.
	 */
	public ADRAdapter(Activity activity, List<ICU_DRUG> drugs, Resources resLocal) {

		// Assign context and array values
		this.activity = activity;
		this.res = resLocal;
		this._Drugs = drugs;

		// Layout inflator
		this.inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// Set click listener for row button
	public void setCustomButtonListner(adrButtonClickListener listener) {
		this.customListner = listener;
	}

	@Override
	public int getCount() {
		return _Drugs.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns only the drug name; the row click hands listeners the whole ICU_DRUG.
		return _Drugs.get(position).getDrug_Name();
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
		// No recycled row: inflate once and cache the views in a holder on the tag, so reused rows
		// skip findViewById.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.activity_adr_grid_row, null);

			// Create the holder object
			holder = new ViewHolder();

			// Find Label
			holder.tv_name = (TextView) vi.findViewById(R.id.tv_adr_grid_row_title);

			// Find Linearlayout
			holder.linear_adr_row = (LinearLayout)vi.findViewById(R.id.linear_adr_row);

			// Set Tag
			vi.setTag(holder);


		} else {
			holder = (ViewHolder) vi.getTag();
		}

		// getCount returns the list size, so this branch runs only if getView is called while the
		// list is empty.
		if (_Drugs.size() <= 0) {
			holder.tv_name.setText("No Data");


		} else {
			tempValues = null;
			tempValues = _Drugs.get(position);

			// Set drug name
			holder.tv_name.setText(tempValues.getDrug_Name());

			// Set Row listner
			holder.linear_adr_row .setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The row can be tapped before setCustomButtonListner is called.
					if (customListner != null) {
						customListner.onButtonClickListner(position,_Drugs.get(position));
					}
				}
			});
		}

		return vi;
	}

	// Class for hold GUI's elements
	public static class ViewHolder {
		public TextView tv_name;
		public LinearLayout linear_adr_row;
	}

	// Custom interface for buttom click Event
	public interface adrButtonClickListener {
		public void onButtonClickListner(int position,
				ICU_DRUG value);
	}
}
