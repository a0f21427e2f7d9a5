/*
 * Shows a static disclaimer layout, sets the shared menu selection value, and reports a
 * "Disclaimer" screen view on resume. When there is no container, nothing is inflated and null is
 * returned.
 */
package com.ellelor.intensiva;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DisclaimerFragment extends Fragment {
	View v;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (container == null) {
            // No container to attach the view to
            return null;
        }

        // The view is inflated without being attached, because the fragment manager adds it to the
        // container itself.
        v = inflater.inflate(R.layout.activity_disclaimer, container, false);
	     // for menu selection
        CommonUtilities.MENU_SELECT = 900;

        return v;

    }
    @Override
    public void onResume() {
        super.onResume();
        // Track screen view

        IntensivaApplication.getInstance().trackScreenView("Disclaimer");
    }
}
