/*
 * Shows the static about screen, marks 900 as the current menu entry and reports a screen view
 * each time the fragment resumes.
 */
package com.ellelor.intensiva;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AboutUsFragment extends Fragment {

    View v;

    public AboutUsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With no parent container there is nowhere to attach the layout, so no view is created.
        if (container == null) {
            return null;
        }
        v = inflater.inflate(R.layout.activity_about, container, false);
        CommonUtilities.MENU_SELECT = 900;
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        IntensivaApplication.getInstance().trackScreenView("AboutUS");
    }


}
