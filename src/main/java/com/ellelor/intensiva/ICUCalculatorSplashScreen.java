/*
 * Fragment that shows the calculator splash layout for one second. It then replaces itself with
 * the calculator home screen through its parent container.
 */
package com.ellelor.intensiva;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ICUCalculatorSplashScreen extends Fragment {
    /**
     * Delay in milliseconds before the home screen replaces the splash.
     */
    private static int SPLASH_TIME_OUT = 1000;
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.icu_calculator_splashscreen, container, false);

        // The swap goes through the parent fragment, so this splash must be nested inside a
        // BaseContainerFragment; any other parent makes the cast fail when the task runs.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                ICUCalculatorHomeFragment fragment = new ICUCalculatorHomeFragment();
                Bundle bundle = new Bundle();
                // The home screen reads no arguments, so an empty bundle is enough.
                fragment.setArguments(bundle);
                ((BaseContainerFragment) getParentFragment()).replaceFragment(fragment, false);

            }
        }, SPLASH_TIME_OUT);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving within the delay drops the swap; a view created again posts it again.
        handler.removeCallbacksAndMessages(null);
    }
}
