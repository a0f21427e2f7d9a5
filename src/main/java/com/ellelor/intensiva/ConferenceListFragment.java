/*
 * Lists conferences that match a speciality, a month and an all flag passed in the arguments. It
 * loads them from DatabaseService and shows either the list or an explanatory empty message. The
 * fragment registers itself as the adapter's row-button listener. A tap resets the news service
 * flag in preferences and opens ConferenceDetailFragment for that conference through the host
 * MainActivity's switchContent.
 */
package com.ellelor.intensiva;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellelor.intensiva.DbHalper.CONFERENCE_MASTER;
import com.ellelor.intensiva.DbHalper.DatabaseService;
import com.ellelor.intensiva.adapter.ConferenceAdapter;

import java.io.IOException;
import java.util.ArrayList;

public class ConferenceListFragment extends Fragment implements
        ConferenceAdapter.rssfeedButtonClickListener {

    @Bind(R.id.listView_conference)
    ListView listView_conference;

    @Bind(R.id.ll_conference_list)
    LinearLayout ll_conference_list;

    @Bind(R.id.ll_null_conference_list)
    LinearLayout ll_null_conference_list;

    @Bind(R.id.tv_null_conference_message)
    TextView tv_null_conference_message;


    /**
     * Cached so a recreated view reuses the first inflated layout; ButterKnife binding still runs
     * on every call.
     */
    View view;
    ConferenceAdapter adapter;

    ArrayList<CONFERENCE_MASTER> searchList = new ArrayList<CONFERENCE_MASTER>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.conference_list, container, false);
        }

        ButterKnife.bind(this, view);
        CommonUtilities.MENU_SELECT = 2100;

        // The fragment's creator must supply all four argument keys. The two strings are reused
        // unchanged in the empty message, so a missing one appears there as null.
        String str_speciality = getArguments().getString("CON_SPECIALITY");
        String str_month = getArguments().getString("CON_MONTH");
        String str_all = getArguments().getString("CON_ALL");
        int int_month_pos = getArguments().getInt("CON_MONTH_POS");

        try {
            DatabaseService db = DatabaseService.getInstance(getActivity());
            searchList = db.getConferenceByQuery(str_speciality, str_month,
                    str_all, int_month_pos);


            if (searchList.size() > 0) {
                ll_null_conference_list.setVisibility(View.GONE);
                ll_conference_list.setVisibility(View.VISIBLE);
                // List Adapter
                adapter = new ConferenceAdapter(getActivity(), searchList);
                listView_conference.setAdapter(adapter);
                adapter.setRssfeedCustomButtonListner(this);

            } else {
                // With no results the empty layout is shown, yet an empty adapter and its listener
                // are still attached, so both branches set up the list the same way. For
                // speciality Cardiology and month March the message reads Sorry! There is no
                // 'Conference', then a line break, then For Cardiology during March.
                ll_null_conference_list.setVisibility(View.VISIBLE);
                ll_conference_list.setVisibility(View.GONE);
                adapter = new ConferenceAdapter(getActivity(), searchList);
                listView_conference.setAdapter(adapter);
                adapter.setRssfeedCustomButtonListner(this);
                tv_null_conference_message.setText("Sorry! There is no 'Conference' \nFor "
                        + getArguments().getString("CON_SPECIALITY")
                        + " during "
                        + getArguments().getString("CON_MONTH"));
            }

        } catch (IOException e) {
            // If the database cannot be opened or queried, the error is only printed and both
            // layouts keep whatever visibility they already had.
            e.printStackTrace();
        }

        listView_conference.setVerticalFadingEdgeEnabled(true);


        return view;
    }

    @Override
    public void onRssfeedButtonClickListner(int position, CONFERENCE_MASTER value, int color) {

        // commit writes the flag synchronously before the screen switches away.
        SharedPreferences sharedPrefs = getActivity().getSharedPreferences(CommonUtilities.PREFS_NEWS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(CommonUtilities.KEY_IS_NEWS_SERVICE_CALL, false);
        editor.commit();

        ConferenceDetailFragment fragment = new ConferenceDetailFragment();
        Bundle bundle = new Bundle();

        // CONFERENCE_DATA must match the key ConferenceDetailFragment reads in onCreateView.
        bundle.putParcelable("CONFERENCE_DATA", value);
        fragment.setArguments(bundle);
        switchFragment(fragment);
    }

    public void switchFragment(Fragment fragment) {
        // Skips navigation if the fragment is detached or the host is not MainActivity, so a tap
        // then only changes the preference.
        if (getActivity() == null)// if its detached
            return;

        if (getActivity() instanceof MainActivity) {
            MainActivity fca = (MainActivity) getActivity();
            fca.switchContent(fragment);
        }
    }
}
