/*
 * Inflates the Home dashboard, binds its views with ButterKnife and sends each tile's click to
 * switchFragment. switchFragment hands the new screen to MainActivity.switchContent, which pushes
 * it on the current tab's back stack. Before switching, the News and Conference tiles each set a
 * true flag in their own preferences file.
 */
package com.ellelor.intensiva;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The dashboard of the Home tab: one tile a feature, each opening its screen in the tab.
 */
public class HomeFragment extends Fragment {

    @Bind(R.id.txt_headerTitle)
    TextView txt_headerTitle;

    @OnClick(R.id.linear_icu_drug)
    void linear_icu_drug() {
        switchFragment(new ICUDrugFragment());
    }

    @OnClick(R.id.linear_news)
    void linear_news() {
        // commit, not apply, writes the flag synchronously, so the flag is stored before
        // NewsFragment is created on the next line.
        getActivity().getSharedPreferences(CommonUtilities.PREFS_NEWS, Context.MODE_PRIVATE).edit()
                .putBoolean(CommonUtilities.KEY_IS_NEWS_SERVICE_CALL, true).commit();
        switchFragment(new NewsFragment());
    }

    @OnClick(R.id.linear_icu_adr)
    void linear_icu_adr() {
        switchFragment(new ADRFragment());
    }

    @OnClick(R.id.linear_icu_calculator)
    void linear_icu_calculator() {
        switchFragment(new ICUCalculatorSplashScreen());
    }

    @OnClick(R.id.linear_drug_dosege_calculator)
    void linear_drug_dosege_calculator() {
        switchFragment(new DosageCalcFragment());
    }

    @OnClick(R.id.linear_conference)
    void linear_conference() {
        getActivity().getSharedPreferences(CommonUtilities.PREFS_CONFERENCE, Context.MODE_PRIVATE).edit()
                .putBoolean(CommonUtilities.KEY_IS_CONFERENCE_SERVICE_CALL, true).commit();
        switchFragment(new ConferenceSelectionFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding after inflation fills txt_headerTitle and wires the @OnClick methods; without it
        // no tile responds to a click.
        ButterKnife.bind(this, view);
        return view;
    }

    public void switchFragment(Fragment fragment) {

        // When another activity hosts this fragment, the click is ignored instead of failing with
        // a ClassCastException.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).switchContent(fragment);
        }
    }
}
