/*
 * On launch, checks the login preferences. Without the signed-in flag it starts
 * DoctorRegistrationActivity and finishes. Otherwise it shows the doctor's name, starts
 * BackgroundService and schedules an hourly AlarmReceiver broadcast. Screens are placed through
 * switchContent, which asks the BaseContainerFragment in realtabcontent to push them on its tab's
 * stack; both the options menu and the Home tiles use it. onBackPressed reads the same container
 * to choose between the default Back handling and returning to the first tab.
 */
package com.ellelor.intensiva;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * The launcher: the tab activity for a signed-in doctor; anyone else goes to sign-up.
 */
public class MainActivity extends Home {

    /**
     * Static, so it holds the view of the most recently created MainActivity; the tests read the
     * header name through it.
     */
    public static TextView txtDoctoreName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences(CommonUtilities.PREFS_LOGIN, MODE_PRIVATE);
        if (!prefs.getBoolean(CommonUtilities.KEY_IS_USER_LOGIN, false)) {
            startActivity(new Intent(this, DoctorRegistrationActivity.class));
            // finish plus return skips the rest of onCreate, so the service and the alarm are set
            // up only for a signed-in user.
            finish();
            return;
        }
        txtDoctoreName = (TextView) findViewById(R.id.txt_doctore_name);
        // An empty stored name still shows "Dr. ".
        txtDoctoreName.setText("Dr. " + prefs.getString(CommonUtilities.KEY_USER_LOGIN_USERNAME, ""));

        // the drug sync that the ICU drug and ADR screens wait for
        startService(new Intent(this, BackgroundService.class));

        // the upload of unsent results, through AlarmReceiver
        PendingIntent upload = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), 0);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(), AlarmManager.INTERVAL_HOUR, upload);
    }

    /**
     * Shows the fragment in the current tab, on the tab's back stack.
     */
    public void switchContent(Fragment fragment) {
        ((BaseContainerFragment) getSupportFragmentManager().findFragmentById(R.id.realtabcontent))
                .replaceFragment(fragment, true);
    }

    /**
     * At the root of the Request or Profile tab, whose screens call onBackPressed when they are
     * done, Back returns to the Home tab instead of closing the app.
     */
    @Override
    public void onBackPressed() {
        FragmentTabHost tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        BaseContainerFragment tab = (BaseContainerFragment) getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        // Example: on tab 2 with nothing pushed, Back selects tab 0. On tab 0, or on any tab with
        // pushed screens, the activity's default handling runs.
        if (tabHost.getCurrentTab() != 0 && tab.getChildFragmentManager().getBackStackEntryCount() == 0) {
            tabHost.setCurrentTab(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_about_us) {
            switchContent(new AboutUsFragment());
            return true;
        } else if (item.getItemId() == R.id.menu_disclaimer) {
            switchContent(new DisclaimerFragment());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
