/*
 * Shows the drugs passed in its arguments as a swipeable pager, one ADRDescriptionDetailFragment
 * per drug, opening on the position that was clicked. ADRFragment supplies the list under
 * "ADR_DATA" and the index under "POS_SELECTED". The adapter creates pages on demand and gives the
 * final page a true flag.
 */
package com.ellelor.intensiva;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ellelor.intensiva.DbHalper.ICU_DRUG;
import com.ellelor.intensiva.adapter.IcuDrugAdapter;

import java.util.List;

public class ADRPagerDescriptionFragment extends Fragment {
    private final int[] imageResId = {R.drawable.tab_indication,
            R.drawable.tab_dosage_administration,
            R.drawable.tab_contradiction,
            R.drawable.tab_warning_precaution,
            R.drawable.tab_drug_interation,
            R.drawable.tab_overdoseage,
            R.drawable.tab_storage_handling,
            R.drawable.tab_reference};
    View view;
    ListView list_icu_drug;
    IcuDrugAdapter icuDrugAdapter;
    /**
     * Starts at 0, and getInt also returns 0 when the argument is missing, so the pager then opens
     * on the first drug.
     */
    int pos = 0;

    public ADRPagerDescriptionFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.adr_pager_description, container, false);
        }
        CommonUtilities.MENU_SELECT = 202;

        try {
            List<ICU_DRUG> icu_drugModal = getArguments().getParcelableArrayList("ADR_DATA");

            pos = getArguments().getInt("POS_SELECTED");

            ViewPager pager = (ViewPager) view.findViewById(R.id.adr_pager);
            // The view is kept while another screen is shown, and its pager then keeps its adapter
            // and the pages the user left.
            if (pager.getAdapter() == null) {
                // Using the child fragment manager makes the page fragments belong to this
                // fragment, so they go away with it.
                pager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), icu_drugModal, getActivity()));
                pager.setCurrentItem(pos);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * The state-keeping adapter can drop off-screen page fragments and keep only their saved
     * state, which suits a drug list of any length.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private final String[] TITLES = {"1", "2", "3", "4", "5", "6", "7", "8"};
        List<ICU_DRUG> icu_drugModal;
        Context activity;

        public MyPagerAdapter(FragmentManager fm, List<ICU_DRUG> icu_drugModal, Context context) {
            super(fm);
            this.icu_drugModal = icu_drugModal;
            this.activity = context;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages carry no title text.
            return "";
        }

        @Override
        public int getCount() {
            // One page per drug in the list.
            return icu_drugModal.size();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Only the last page gets true: with 5 drugs, position 4 passes because 4 + 1 == 5.
            if (position + 1 == icu_drugModal.size()) {
                fragment = ADRDescriptionDetailFragment.newInstance(position, icu_drugModal.get(position), true);
            } else {
                fragment = ADRDescriptionDetailFragment.newInstance(position, icu_drugModal.get(position), false);
            }
            return fragment;
        }

    }
}
