/*
 * Shows one ICU drug's name above eight category rows, and a tapped row opens the tabbed
 * description screen for that drug with the matching tab chosen. onCreateView inflates or reuses
 * the layout, binds it with ButterKnife, and reads the drug from the "ICU_DRUG_DATA" argument into
 * icu_drugModal. Each click handler passes a fixed index from 0 to 7 to ClickOnCategoryButton,
 * which packs the drug and index into a new fragment's arguments and hands that fragment to the
 * hosting MainActivity.
 */
package com.ellelor.intensiva;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellelor.intensiva.DbHalper.ICU_DRUG;
import com.ellelor.intensiva.adapter.IcuDrugAdapter;

public class ICUDrugCategoryFragment extends Fragment {
    /**
     * Kept across onCreateView calls, so the layout is inflated only once per fragment instance
     * and later calls return the same view.
     */
    View view;
    ListView list_icu_drug;
    IcuDrugAdapter icuDrugAdapter;
    @Bind(R.id.txt_drug_detail_title)
    TextView txt_drug_detail_title;
    @Bind(R.id.linear_icu_drug_category_indication)
    LinearLayout linear_icu_drug_category_indication;
    @Bind(R.id.linear_icu_drug_category_dosege_Adminsistration)
    LinearLayout linear_icu_drug_category_dosege_Adminsistration;
    @Bind(R.id.linear_icu_drug_category_contradiction)
    LinearLayout linear_icu_drug_category_contradiction;
    @Bind(R.id.linear_icu_drug_category_warning_precaution)
    LinearLayout linear_icu_drug_category_warning_precaution;
    @Bind(R.id.linear_icu_drug_category_drug_interaction)
    LinearLayout linear_icu_drug_category_drug_interaction;
    /**
     * Filled in onCreateView from the arguments and read by every category click; it may be null
     * if that argument was missing.
     */
    ICU_DRUG icu_drugModal;

    @OnClick(R.id.linear_icu_drug_category_indication)
    void btn_linear_icu_drug_category_indication() {
        ClickOnCategoryButton(0);
    }

    @OnClick(R.id.linear_icu_drug_category_dosege_Adminsistration)
    void btn_linear_icu_drug_category_dosege_Adminsistration() {
        ClickOnCategoryButton(1);
    }

    @OnClick(R.id.linear_icu_drug_category_contradiction)
    void btn_linear_icu_drug_category_contradiction() {
        ClickOnCategoryButton(2);
    }

    @OnClick(R.id.linear_icu_drug_category_warning_precaution)
    void btn_linear_icu_drug_category_warning_precaution() {
        ClickOnCategoryButton(3);
    }

    @OnClick(R.id.linear_icu_drug_category_drug_interaction)
    void btn_linear_icu_drug_category_drug_interaction() {
        ClickOnCategoryButton(4);
    }

    @OnClick(R.id.linear_icu_drug_category_over_dosege)
    void btn_linear_icu_drug_category_over_dosege() {
        ClickOnCategoryButton(5);
    }

    @OnClick(R.id.linear_icu_drug_category_storage_handling)
    void btn_linear_icu_drug_category_storage_handling() {
        ClickOnCategoryButton(6);
    }

    @OnClick(R.id.linear_icu_drug_category_reference)
    void linear_icu_drug_category_reference() {
        ClickOnCategoryButton(7);
    }


    // Opens the description tabs for the current drug with the given tab preselected
    private void ClickOnCategoryButton(int pos) {
        TabICUDrugDescriptionFragment fragment = new TabICUDrugDescriptionFragment();
        Bundle bundle = new Bundle();
        // For example, tapping the warning and precaution row passes 3, so the new fragment
        // receives POS_SELECTED 3 together with the same drug object.
        bundle.putParcelable("ICU_DRUG_DATA", icu_drugModal);
        bundle.putInt("POS_SELECTED", pos);
        fragment.setArguments(bundle);
        switchFragment(fragment);
    }

    public void switchFragment(Fragment fragment) {
        // Does nothing when the fragment is detached or when its host is not a MainActivity, so a
        // late click is dropped silently.
        if (getActivity() == null)
            return;

        if (getActivity() instanceof MainActivity) {
            MainActivity fca = (MainActivity) getActivity();
            fca.switchContent(fragment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            Log.v("view==null ", "icu category view==null");
            view = inflater.inflate(R.layout.activity_icu_drug_detail_category, container, false);
        } else {
            Log.v("view not null ", "icu category view not null");
        }
        // Set on every view creation, including when the cached view is reused, so the shared menu
        // state points back at this screen when the user returns to it.
        CommonUtilities.MENU_SELECT = 101;
        // Runs on each call, even with a reused view, so the fields and click listeners are always
        // bound to the view being returned.
        ButterKnife.bind(this, view);
        // A missing arguments bundle or drug raises a NullPointerException. It is caught and
        // printed, which leaves the title text unchanged and icu_drugModal possibly null for later
        // clicks.
        try {
            icu_drugModal = getArguments().getParcelable("ICU_DRUG_DATA");
            txt_drug_detail_title.setText(icu_drugModal.getDrug_Name());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }
}
