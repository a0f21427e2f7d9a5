/*
 * Supplies a list of strings to an adapter view, one text row per string, with separate row
 * layouts for the closed view and for the opened dropdown of a spinner-style widget. getView and
 * getDropDownView follow the same steps: inflate a layout only when no recycled view is given,
 * keep its TextView in a ViewHolder tag, and set the string at the position.
 */
package com.ellelor.intensiva.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ellelor.intensiva.R;

import java.util.List;

public class TempAdapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Backing strings; the position indexes this list directly in both view methods.
	 */
	private List<String> _Items;
	/**
	 * Each instance keeps the inflater of the activity it was made in.
	 */
	private LayoutInflater inflater = null;
	public Resources res;
	String tempValues = null;
	int i = 0;

	public TempAdapter(Activity activity, List<String> items, Resources resLocal) {

		this.activity = activity;
		this.res = resLocal;
		this._Items = items;

		// Layout inflator to call external xml layout ()
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {

		return _Items.size();
	}

	/**
	 * Returns the string itself, so callers can cast the selected item straight to String.
	 */
	public Object getItem(int position) {
		return _Items.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		View vi = convertView;

		ViewHolder holder;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.activity_adr_grid_row, null);

			holder = new ViewHolder();
			holder.tv_name = (TextView) vi
					.findViewById(R.id.tv_adr_grid_row_title);


			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		if (_Items.size() <= 0)
			holder.tv_name
					.setText("No Data");

		else {
			tempValues = null;
			tempValues = _Items.get(position);

			holder.tv_name.setText(tempValues);


		}

		return vi;
	}

	/**
	 * Called for rows of the opened dropdown. It uses its own layout and text id, distinct from
	 * getView's, so the dropdown rows can be styled apart from the closed view.
	 */
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		View vi = convertView;

		ViewHolder holder;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.activity_custome_spinner_row, null);

			holder = new ViewHolder();
			holder.tv_name = (TextView) vi
					.findViewById(R.id.tv_custome_spinner_row_title);


			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		if (_Items.size() <= 0)
			holder.tv_name
					.setText("No Data");

		else {
			tempValues = null;
			tempValues = _Items.get(position);

			holder.tv_name.setText(tempValues);


		}

		return vi;
	}

	/*
	 * Holds the views of one row
	 */
	public static class ViewHolder {
		/**
		 * Looked up once per inflated row and reused when the row is recycled.
		 */
		public TextView tv_name;
	}
}
