/*
 * Lists conferences, one row each with an underlined name, the speciality and an image fetched by
 * Picasso. getView reuses a recycled row and its tagged ViewHolder when one is passed in;
 * otherwise it inflates and tags a new row, then fills it from conferenceList at that position.
 * Each bind picks a random colour. A row click sends the position, the record and that colour to
 * the listener set by setRssfeedCustomButtonListner.
 */
package com.ellelor.intensiva.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.intensiva.CommonUtilities;
import com.ellelor.intensiva.DbHalper.CONFERENCE_MASTER;
import com.ellelor.intensiva.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

/**
 * This adapter class using for dynamic object
 */
public class ConferenceAdapter extends BaseAdapter {

	// Declare fields
	rssfeedButtonClickListener customListner;

	private Activity activity;
	ArrayList<CONFERENCE_MASTER> conferenceList;

	private LayoutInflater inflater = null;
	public ConferenceAdapter (Activity activity, ArrayList<CONFERENCE_MASTER> conferenceList) {
		this.activity = activity;
		this.conferenceList = conferenceList;

		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// Set click listener for row button 
	public void setRssfeedCustomButtonListner(rssfeedButtonClickListener listener) {
		this.customListner = listener;
	}

	public int getCount() {
		return conferenceList.size();
	}

	/**
	 * Returns the position, not the record; callers read conferenceList.get(position) directly.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		// Ids equal positions, so a given record's id changes if the list is reordered.
		return position;
	}

	public View getView(final int position, View vi, ViewGroup parent) {

		// Create HOLDER object
		final ViewHolder holder;

		if (vi == null) {
			vi = inflater.inflate(R.layout.activity_conference_list_row, null);

			// Create the holder object
			holder = new ViewHolder();

			// Find the TextView
			holder.txt_conference_list_row_title = (TextView) vi
					.findViewById(R.id.txt_conference_list_row_title);
			holder.txt_conference_list_row_desc = (TextView) vi
					.findViewById(R.id.txt_conference_list_row_desc);

			// Find the ImageView
			holder.img_conference_list_row = (ImageView) vi.findViewById(R.id.img_conference_list_row);

			// Find the LinerLayout
			holder.linear_conference_row = (LinearLayout) vi.findViewById(R.id.linear_conference_row);

			// Set Tag
			vi.setTag(holder);

		} else {
			holder = (ViewHolder) vi.getTag();
		}

		if (conferenceList.size() <= 0) {
			holder.txt_conference_list_row_title.setText("No Data");
			holder.txt_conference_list_row_desc.setText("No Data");
		} else {

			// A new random colour is drawn on every bind, so the same conference can get a
			// different colour after it scrolls away and back; a click reports the colour from the
			// latest bind.
			final int color=getColorForNextCell();
			holder.txt_conference_list_row_title.setText(Html
					.fromHtml("<u>"+conferenceList.get(position).getConference_name()+"</u>"));
			holder.txt_conference_list_row_desc.setText(conferenceList.get(position).getSpeciality());

			// Only records with an image name load from the fixed base URL, with spaces encoded.
			// The same drawable serves as the placeholder while loading and as the image when the
			// load fails.
			if (CommonUtilities.stringHasValue(conferenceList.get(position).getImage())) {
				Picasso.with(activity)
				.load("http://media.example/images/conference/"+replaceSpaceInsideUrl(conferenceList.get(position).getImage()))
				.placeholder(R.drawable.img).error(R.drawable.img)
				.into(holder.img_conference_list_row);
			} else {

				// Without an image name, nothing is loaded into the ImageView and the miss is only
				// logged.
				Log.v("PAth not found", "Potion= " + position);
			}

			// Set Row listner
			holder.linear_conference_row.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (customListner != null) {
						Log.v("customListner", "Potion= " + position);
						customListner.onRssfeedButtonClickListner(
								position,conferenceList.get(position), color);
					}
				}
			});
		}
		return vi;
	}

	// Class for hold GUI's elements
	public static class ViewHolder {
		public TextView txt_conference_list_row_title;
		public TextView txt_conference_list_row_desc;
		public ImageView img_conference_list_row;
		public LinearLayout linear_conference_row;
	}

	public interface rssfeedButtonClickListener {
		public void onRssfeedButtonClickListner(int position,
				CONFERENCE_MASTER value, int color);
	}

	public int getColorForNextCell() {

		Random rnd = new Random();
		// Alpha 255 makes the colour fully opaque. Red, green and blue each range over 0 to 255,
		// since nextInt(256) never returns 256.
		return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256),
				rnd.nextInt(256));
	}

	// Encode spaces inside the URL
	public String replaceSpaceInsideUrl(String str) {
		// Only spaces are encoded, e.g. "heart week.jpg" becomes "heart%20week.jpg"; every other
		// character passes through unchanged.
		return str.replace(" ", "%20");
	}


}
