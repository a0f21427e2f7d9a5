/*
 * Shows one conference's details. It reads a parcelled conference record from its arguments and
 * fills the title, venue, time, start date and date-range text views. Dates go through
 * dateConversation, which reformats them and falls back to the raw text when parsing fails.
 * switchFragment hands another fragment to the host MainActivity.
 */
package com.ellelor.intensiva;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellelor.intensiva.DbHalper.CONFERENCE_MASTER;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConferenceDetailFragment extends Fragment {

    @Bind(R.id.txt_conference_detail_title)
    TextView txt_conference_detail_title;

    @Bind(R.id.txt_conference_detail_Vanue)
    TextView txt_conference_detail_Vanue;

    @Bind(R.id.txt_conference_detail_date)
    TextView txt_conference_detail_date;

    @Bind(R.id.txt_conference_detail_time)
    TextView txt_conference_detail_time;

    @Bind(R.id.txt_conference_detail_period)
    TextView txt_conference_detail_period;
    /**
     * Kept across onCreateView calls, so a recreated view reuses the first inflated layout while
     * binding runs again each time.
     */
    View view;
    CONFERENCE_MASTER conference = new CONFERENCE_MASTER();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view =inflater.inflate(R.layout.conference_detail, container, false);
        }
        ButterKnife.bind(this,view);

        // The arguments must hold a CONFERENCE_MASTER under CONFERENCE_DATA, the key the
        // conference list uses. Without arguments this line throws; without the key, conference
        // becomes null and the next call on it throws.
        conference = getArguments().getParcelable("CONFERENCE_DATA");// getting parcellable data
        CommonUtilities.MENU_SELECT = 900;

        // The name is wrapped in u tags and passed through Html.fromHtml so it displays
        // underlined.
        txt_conference_detail_title.setText(Html.fromHtml("<u>"
                + conference.getConference_name() + "</u>"));

        if (CommonUtilities.stringHasValue(conference
                .getConference_date_from()))
            txt_conference_detail_date.setText(dateConversation(conference
                    .getConference_date_from()));
        else
            txt_conference_detail_date.setText("");

        // The range is shown only when both ends have a value; otherwise the view is cleared
        // rather than showing half a range.
        if (CommonUtilities.stringHasValue(conference.getConference_date_to())
                && CommonUtilities.stringHasValue(conference
                .getConference_date_from())) {
            txt_conference_detail_period.setText(dateConversation(conference
                    .getConference_date_from())
                    + "   -   "
                    + dateConversation(conference.getConference_date_to()));
        } else {
            txt_conference_detail_period.setText("");
        }
        txt_conference_detail_time.setText(conference.getTime());
        txt_conference_detail_Vanue.setText(conference.getVenue());


        return view;
    }

    /**
     * Parses the text with one pattern and prints it with another, logging both to standard
     * output. If parsing throws, the stack trace is printed and the input is returned unchanged,
     * so text such as TBA is displayed exactly as given.
     */
    public String dateConversation(String actual_date) {
        System.out.println(".....Actual Date..." + actual_date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd");

        Date testDate = null;
        try {
            testDate = sdf.parse(actual_date);
        } catch (Exception ex) {
            ex.printStackTrace();
            return actual_date;
        }

        SimpleDateFormat formatter = new SimpleDateFormat("dd/mm/yyyy");
        String newFormat = formatter.format(testDate);
        System.out.println(".....Date..." + newFormat);
        return newFormat;
    }
    public void switchFragment(Fragment fragment) {
        // Does nothing when the fragment is detached or its host is not MainActivity.
        if (getActivity() == null)// if its detached
            return;

        if (getActivity() instanceof MainActivity) {
            MainActivity fca = (MainActivity) getActivity();
            fca.switchContent(fragment);
        }
    }

}
