/*
 * Shows one ICU drug across eight swipeable pages with icon tabs. The drug and the page to open
 * come from the "ICU_DRUG_DATA" and "POS_SELECTED" arguments. Each page is an IndicationFragment
 * given the drug, its position and a section heading, with the order fixed in getItem and matched
 * by the icon array.
 */
package com.ellelor.intensiva;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.astuetz.PagerSlidingTabStrip;
import com.ellelor.intensiva.DbHalper.ICU_DRUG;
import com.ellelor.intensiva.adapter.IcuDrugAdapter;

public class TabICUDrugDescriptionFragment extends Fragment {

    View view;
    IcuDrugAdapter icuDrugAdapter;


    ListView list_icu_drug;
    /**
     * The index of the page opened first; it stays 0 unless the arguments say otherwise.
     */
    int pos=0;
    /**
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout
        view = inflater.inflate(R.layout.tab_icu_drug_description, container, false);
        // Sets the shared menu marker to 102 while this screen is showing.
        CommonUtilities.MENU_SELECT=102;
        // Drug data and selected tab come from the arguments
        ICU_DRUG icu_drugModal;

        icu_drugModal = getArguments().getParcelable("ICU_DRUG_DATA");
        // Bundle.getInt returns 0 for a missing key, so the first page opens by default.
        pos = getArguments().getInt("POS_SELECTED");

        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);

        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's.
        pager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), icu_drugModal, getActivity()));
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        tabs.setViewPager(pager);


        // This is set after the tab strip is attached so the strip follows the change; ViewPager
        // clamps a position outside 0–7 to the nearest page.
        pager.setCurrentItem(pos);

        return view;
    }


    public void onBackPressed() {
        Log.v("On back pressed", "on back pressed");
        // The back press is passed on to the hosting activity's own handling.
        getActivity().onBackPressed();
    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
        ICU_DRUG icu_drugModal;
        Context activity;
        /**
         * Only the length of this array is used, fixing the page count at 8; its strings never
         * appear on screen.
         */
        private final String[] TITLES = {"1", "2", "3", "4", "5", "6", "7", "8"};


        public MyPagerAdapter(FragmentManager fm, ICU_DRUG icu_drugModal, Context context) {
            super(fm);
            this.icu_drugModal = icu_drugModal;
            activity = context;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An empty title leaves each tab showing only its icon from getPageIconResId.
            return "" ;

        }

        @Override
        public int getCount() {
            return TITLES.length;
        }


        @Override
        public Fragment getItem(int position) {
            // Each position from 0 to 7 maps to one section heading; any other position returns
            // null.
            Fragment frag = null;
            if (position == 0) {
                frag = IndicationFragment.newInstance(position, icu_drugModal, "Indications");
            } else if (position == 1) {
                frag = IndicationFragment.newInstance(position, icu_drugModal, "Dosage & Administration");

            } else if (position == 2) {
                frag = IndicationFragment.newInstance(position, icu_drugModal, "Contraindications");

            } else if (position == 3) {
                frag = IndicationFragment.newInstance(position, icu_drugModal, "Warning & Precautions");

            } else if (position == 4) {
                frag = IndicationFragment.newInstance(position, icu_drugModal, "Drug Interactions");

            } else if (position == 5) {
                frag = IndicationFragment.newInstance(position, icu_drugModal, "Over Dosage");

            } else if (position == 6) {
                frag = IndicationFragment.newInstance(position, icu_drugModal, "Storage & Handling");

            } else if (position == 7) {
                frag = IndicationFragment.newInstance(position, icu_drugModal, "References ");

            }
            return frag;
        }

        @Override
        public int getPageIconResId(int position) {
            // This indexes the outer class's icon array, which must keep the same length and order
            // as TITLES and the headings in getItem.
            return imageResId[position];
        }
    }
    /**
     * These icons are listed in page order, from Indications at 0 to References at 7.
     */
    private int[] imageResId = {
            R.drawable.tab_indication, R.drawable.tab_dosage_administration, R.drawable.tab_contradiction, R.drawable.tab_warning_precaution, R.drawable.tab_drug_interation, R.drawable.tab_overdoseage, R.drawable.tab_storage_handling, R.drawable.tab_reference};

}
