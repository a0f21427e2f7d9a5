/*
 * Container for the Request tab. It inflates the shared container layout and, the first time its
 * activity is created, places UserRequestFragment as the tab's root without a back-stack entry.
 * mIsViewInited stops a later call from adding a second root.
 */
package com.ellelor.intensiva;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Tab2RequestFragment extends BaseContainerFragment {
    private boolean mIsViewInited;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v("HOME", "tab request onCreateView");
        return inflater.inflate(R.layout.container_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (!mIsViewInited) {
            mIsViewInited = true;
            replaceFragment(new UserRequestFragment(), false);
        }
    }

}
