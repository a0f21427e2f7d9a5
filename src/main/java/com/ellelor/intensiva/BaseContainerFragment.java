/*
 * Keeps navigation inside a tab in a child fragment manager, so each tab has its own history,
 * which replaceFragment builds up and popFragment unwinds.
 */
package com.ellelor.intensiva;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * A tab's root: the screens of the tab replace each other in its container_fragment, on the
 * tab's own back stack.
 */
public class BaseContainerFragment extends Fragment {

    /**
     * With addToBackStack false the replaced screen cannot be brought back, and a first screen
     * added that way is never popped, which keeps the container from going empty.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.replace(R.id.container_framelayout, fragment);
        // commit schedules the change to run later on the main thread rather than at once.
        transaction.commit();
    }

    /**
     * Pops one screen of the tab's back stack; false when there is none to pop.
     */
    public boolean popFragment() {
        if (getChildFragmentManager().getBackStackEntryCount() == 0)
            return false;
        getChildFragmentManager().popBackStack();
        return true;
    }
}
