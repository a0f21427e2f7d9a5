/*
 * Shows one news item taken from the "NEWS_DATA" argument. The title is shown as plain text, the
 * description as rendered HTML and the link as underlined text. Tapping the link opens it with an
 * ACTION_VIEW intent, which usually means a browser.
 */
package com.ellelor.intensiva;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellelor.intensiva.parse.RSSItem;

public class NewsDetailFragment extends Fragment {
    @Bind(R.id.txt_newsDetail_title)
    TextView txt_newsDetail_title;
    @Bind(R.id.txt_newsDetail_Desc)
    TextView txt_newsDetail_Desc;
    @Bind(R.id.txt_newsDetail_websiteLink)
    TextView txt_newsDetail_websiteLink;

    View view;

    RSSItem feed;
    public NewsDetailFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Passing the layout file to inflate
        if (null == view) {
            // The inflated layout is kept in a field, so a later onCreateView on the same instance
            // returns the same view and only rebinds and refills it.
            view = inflater
                    .inflate(R.layout.news_detail, container, false);
        }
        // Sets the shared menu marker to the same value NewsFragment uses, so both news screens
        // report one menu selection.
        CommonUtilities.MENU_SELECT=900;
        ButterKnife.bind(this, view);

        // The arguments must carry an RSSItem under this key; without it feed is null and the next
        // line throws.
        feed = getArguments().getParcelable("NEWS_DATA");

        txt_newsDetail_title.setText(feed.getTitle());
        txt_newsDetail_Desc.setText( Html.fromHtml(feed.getDescription()));


        // The link text is written only when the item has a link; otherwise the view keeps
        // whatever text the layout gives it.
        if (CommonUtilities.stringHasValue(feed.getLink())) {
            txt_newsDetail_websiteLink.setText( Html.fromHtml("<u>"+feed.getLink()+"</u>"));
        }
        return view;

    }

    @OnClick(R.id.txt_newsDetail_websiteLink)
    void btn_txt_newsDetail_websiteLink() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(feed.getLink()));
        startActivity(browserIntent);
    }
}
