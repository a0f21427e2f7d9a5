/*
 * Backs a ListView with a list of RSSItem objects held by reference. Each row is inflated once,
 * its views are cached in a ViewHolder stored as the row's tag, and recycled rows reuse that
 * holder. getView fills the title and a plain-text version of the HTML description. It then
 * attaches a click handler to the row layout that forwards the position and the item to the
 * listener given to setRssfeedCustomButtonListner.
 */
package com.ellelor.intensiva.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellelor.intensiva.R;
import com.ellelor.intensiva.parse.RSSItem;

import java.util.List;

/**
 * This adapter class is using for the News list (RSS items).
 */
public class NewsAdapter extends BaseAdapter {

	// Declare fields
	rssfeedButtonClickListener customListner;

	private Activity activity;
	/**
	 * The list is not copied, so changes to the caller's list appear once the adapter is notified.
	 */
	List<RSSItem> feed;

	private LayoutInflater inflater = null;
	public NewsAdapter (Activity activity, List<RSSItem> feed) {
		this.activity = activity;
		this.feed = feed;

		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// Set click listener for row
	public void setRssfeedCustomButtonListner(rssfeedButtonClickListener listener) {
		this.customListner = listener;
	}

	public int getCount() {
		return feed.size();
	}

	public Object getItem(int position) {
		return feed.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when the list changes.
		return position;
	}

	public View getView(final int position, View vi, ViewGroup parent) {

		// Create HOLDER object
		final ViewHolder holder;

		if (vi == null) {
			vi = inflater.inflate(R.layout.news_list_row, null);

			holder = new ViewHolder();
			holder.txt_news_list_row_title = (TextView) vi
					.findViewById(R.id.txt_news_list_row_title);
			holder.txt_news_list_row_desc = (TextView) vi
					.findViewById(R.id.txt_news_list_row_desc);
			holder.linear_news_row = (LinearLayout) vi.findViewById(R.id.linear_news_row);

			vi.setTag(holder);
		} else {
			// A recycled row's tag is the ViewHolder set when that row was first inflated.
			holder = (ViewHolder) vi.getTag();
		}

		holder.txt_news_list_row_title.setText(feed.get(position).getTitle());
		// The description is HTML; the row shows only its text (images dropped), cut to two lines by the layout
		holder.txt_news_list_row_desc.setText(Html.fromHtml(feed.get(position).getDescription())
				.toString().replace('\uFFFC', ' ').trim());

		// Set Row listner
		holder.linear_news_row.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at click time, so a listener set after the rows are drawn
				// still gets the clicks; with none set, a click does nothing.
				if (customListner != null) {
					Log.v("customListner", "Potion= " + position);
					customListner.onRssfeedButtonClickListner(position, feed.get(position));
				}
			}
		});
		return vi;
	}

	// Class for hold GUI's elements
	public static class ViewHolder {
		public TextView txt_news_list_row_title;
		public TextView txt_news_list_row_desc;
		public LinearLayout linear_news_row;
	}

	public interface rssfeedButtonClickListener {
		public void onRssfeedButtonClickListner(int position, RSSItem value);
	}
}
