/*
 * Robolectric tests of how the app starts. With no stored sign-in, the launcher activity finishes
 * itself and starts sign-up, whose city field offers a list of names. With a sign-in stored
 * through AppTest, the dashboard greets the doctor, and tiles and toolbar items swap the fragment
 * shown in the current tab. Back returns home before it finishes the activity. Each test builds
 * its activities fresh, and shown() idles the main looper before reading the tab, so queued
 * fragment transactions have already run.
 */
package com.ellelor.intensiva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTest {

    @Test
    public void newUserLandsOnSignUpWithTheCityNames() {
        // The package manager's launch intent is used so MainActivity starts as a launcher would
        // start it; app() also starts the web service before anything else.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // With no sign-in stored, MainActivity must finish at once; the activity it handed over to
        // is read from its shadow's record of started activities.
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DoctorRegistrationActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric records activity starts without running them, so the recorded intent is
        // replayed here to build the sign-up screen.
        DoctorRegistrationActivity signUp = Robolectric.buildActivity(DoctorRegistrationActivity.class, next).setup().get();
        ListAdapter cities = ((AutoCompleteTextView) signUp.findViewById(R.id.edt_register_city)).getAdapter();
        // firstMatch gives null when the name is missing, so the equality check below fails and
        // shows the expected name.
        assertTrue(cities.getCount() > 3);
        assertEquals("Pune", firstMatch(cities, "Pune"));
    }

    @Test
    public void signedInUserSeesDashboardAndBackComesBackFromATile() {
        MainActivity main = startSignedIn("Asha", "asha@example.org");
        // The greeting puts "Dr. " before the stored name and is read through a static field on
        // MainActivity.
        assertEquals("Dr. Asha", MainActivity.txtDoctoreName.getText().toString());
        assertTrue(shown(main) instanceof HomeFragment);

        main.findViewById(R.id.linear_drug_dosege_calculator).performClick();
        assertTrue(shown(main) instanceof DosageCalcFragment);
        // The first back pops the calculator and leaves the activity open; only a second back,
        // from the home screen, finishes it.
        main.onBackPressed();
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void toolbarMenuOpensAboutUsAndDisclaimer() {
        MainActivity main = startSignedIn("Asha", "asha@example.org");
        shadowOf(main).clickMenuItem(R.id.menu_about_us);
        assertTrue(shown(main) instanceof AboutUsFragment);
        shadowOf(main).clickMenuItem(R.id.menu_disclaimer);
        assertTrue(shown(main) instanceof DisclaimerFragment);
    }

    /**
     * Compares each item through String.valueOf, so adapters of any item type can be searched;
     * gives the name itself on a match and null when nothing matches.
     */
    private static String firstMatch(ListAdapter adapter, String name) {
        for (int i = 0; i < adapter.getCount(); i++)
            if (name.equals(String.valueOf(adapter.getItem(i))))
                return name;
        return null;
    }
}
