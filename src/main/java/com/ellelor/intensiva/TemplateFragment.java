/*
 * A base fragment on the framework Fragment class whose toString gives its simple class name and
 * whose title resource defaults to app_name.
 */
package com.ellelor.intensiva;

import android.app.Fragment;

public class TemplateFragment extends Fragment {
    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    public int getTitleResourceId() {
        return R.string.app_name;
    }
}
