package com.ellelor.intensiva.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.intensiva.CommonUtilities;
import com.ellelor.intensiva.DbHalper.ICU_DRUG;
import com.ellelor.intensiva.R;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter class is using for set the Drug List.
 * SET the value of List
 */
public class IcuDrugAdapter extends BaseAdapter implements Filterable {

	// Declare fields
	ICU_DRUG tempValues = null;
	icuDrugButtonClickListener customListner;
	int i = 0;
	private Activity activity;
	private List<ICU_DRUG> _Drugs;
	private LayoutInflater inflater = null;
	public Resources res;

	private ValueFilter valueFilter;
	private List<ICU_DRUG> mFullDrugList;
	public IcuDrugAdapter(Activity activity, List<ICU_DRUG> drugs, Resources resLocal) {

		// Assign context and array values
		this.activity = activity;
		this.res = resLocal;
		this._Drugs = drugs;

		// mFullDrugList keeps the full list while _Drugs is replaced by filter results, so
		// each search runs against the full list, not the previous result.
		mFullDrugList = _Drugs;

		// Creates the single filter instance eagerly; the returned value is not needed here.
		getFilter();
		// Layout inflator
		this.inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// Set click listener for row button 
	public void setCustomButtonListner(icuDrugButtonClickListener listiner) {
		this.customListner = listiner;
	}

	@Override
	public int getCount() {
		return _Drugs.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns only the drug name; row clicks pass the whole ICU_DRUG.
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
		if (convertView == null) {
			vi = inflater.inflate(R.layout.activity_icu_druglist_row, null);

			// Create the holder object
			holder = new ViewHolder();

			// Find Label
			holder.tv_name = (TextView) vi.findViewById(R.id.tv_name);
			holder.tv_desc = (TextView) vi.findViewById(R.id.tv_desc);

			// Find Linearlayout
			holder.linear_icu_drug_listRow = (LinearLayout)vi.findViewById(R.id.linear_icu_drug_listRow);

			// Set Tag
			vi.setTag(holder);    

		} else {
			holder = (ViewHolder) vi.getTag();
		}

		if (_Drugs.size() <= 0) {
			holder.tv_name.setText("No Data");


		} else {
			tempValues = null;
			tempValues = _Drugs.get(position);

			// Set drug name and class
			holder.tv_name.setText(tempValues.getDrug_Name());
			holder.tv_desc.setText(tempValues.getDrug_Class());



			// Set Row listner
			holder.linear_icu_drug_listRow.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (customListner != null) {
						// _Drugs is read at click time, so after filtering the position refers
						// to the filtered list the user sees.
						customListner.onButtonClickListner(position,_Drugs.get(position));
					}
				}
			});
		}

		return vi;
	}


	@Override
	public Filter getFilter() {
		// One filter instance is reused for every search.
		if(valueFilter==null) {

			valueFilter=new ValueFilter();
		}

		return valueFilter;
	}




	private class ValueFilter extends Filter {

		//Invoked in a worker thread to filter the data according to the constraint.
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results=new FilterResults();
			if(constraint!=null && constraint.length()>0){
				List<ICU_DRUG> filterList=new ArrayList<ICU_DRUG>();
				for(int i=0;i<mFullDrugList.size();i++){
					if(CommonUtilities.stringHasValue(mFullDrugList.get(i).getDrug_Name())
					&&	(mFullDrugList.get(i).getDrug_Name().toUpperCase() )
					.contains(constraint.toString().toUpperCase())){
				// The filtered list shares the original objects, so changes to a filtered item
				// also show in the full list.
				filterList.add(mFullDrugList.get(i));
			}
		}
		results.count=filterList.size();
		results.values=filterList;
	}else{
		results.count=mFullDrugList.size();
		results.values=mFullDrugList;
	}
	return results; 

}

@SuppressWarnings("unchecked")
@Override
protected void publishResults(CharSequence constraint,
        FilterResults results) {
    // With no constraint the result is the list passed to the constructor, so this cast requires
    // that list to be an ArrayList.
    _Drugs = (ArrayList<ICU_DRUG>) results.values;
    notifyDataSetChanged();

}

}


// Class for hold GUI's elements
public static class ViewHolder {
	public TextView tv_name,tv_desc,textWide;
	public LinearLayout linear_icu_drug_listRow;
}


// Custom interface for buttom click Event
public interface icuDrugButtonClickListener {
	public void onButtonClickListner(int position,
			ICU_DRUG drug);
}

}
