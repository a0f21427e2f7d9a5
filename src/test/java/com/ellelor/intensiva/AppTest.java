/*
 * Helpers that the test classes extend. app() starts the web service before handing out the
 * Robolectric application, signIn writes the login preferences, and startSignedIn builds
 * MainActivity after them so it opens on the dashboard. Fragment transactions, web answers and
 * clicks all land on the paused main looper, so helpers that change the screen call idle() before
 * returning, and waitFor polls until an asynchronous condition holds. View helpers take either an
 * activity or a view as the screen, and the database helpers insert and read patient and score
 * rows through the DbFlow models.
 */
package com.ellelor.intensiva;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ellelor.intensiva.DbHalper.PATIENT;
import com.ellelor.intensiva.DbHalper.PATIENT_SCORE;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.WebService;

/**
 * What the tests share: the web-service stand-in, the signed-in start, the main looper that runs
 * the app's callbacks, the screen shown in the current tab, what a user does on a screen (an activity
 * or a view), and stored patients with scores.
 */
public class AppTest {

    /**
     * Every path into the app goes through here, so the web service is started before any activity
     * can call it, and it is started again on every call.
     */
    static Application app() {
        WebService.start();
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a signed-in doctor in login_Prefs, as sign-up does. */
    static void signIn(String name, String email) {
        // commit writes synchronously, unlike apply, so the activity built right after reads the
        // signed-in state.
        app().getSharedPreferences(CommonUtilities.PREFS_LOGIN, 0).edit()
                .putBoolean(CommonUtilities.KEY_IS_USER_LOGIN, true)
                .putString(CommonUtilities.KEY_USER_LOGIN_USERNAME, name)
                .putString(CommonUtilities.KEY_USER_LOGIN_MAIL, email).commit();
    }

    /** Stores a signed-in doctor as sign-up does, then opens the launcher activity. */
    static MainActivity startSignedIn(String name, String email) {
        signIn(name, email);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what setup posted to the main looper, such as the first fragment transaction,
        // before the test looks at the screen.
        idle();
        return activity;
    }

    static void idle() {
        // Robolectric's paused looper runs posted tasks only when told; this runs those due by the
        // current clock, not later delayed ones.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (web calls answer on it), at most 20 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is checked only after a failed poll, so a condition that never holds fails
        // with "timed out" after about 20 s; each round sleeps 20 ms so background threads can
        // post their answers, then idles to run them.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    /** The screen on top of the current tab. */
    static Fragment shown(MainActivity activity) {
        idle();
        // Screens sit two levels deep: the tab content is a BaseContainerFragment, and the shown
        // screen is its child in the frame layout; the cast throws if the tab holds any other
        // fragment type.
        return ((BaseContainerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent))
                .getChildFragmentManager().findFragmentById(R.id.container_framelayout);
    }

    /** Runs the services the app started, as Android would. */
    static void runStartedServices() throws Exception {
        Intent intent;
        // The queue is read again each round, so a service started while another one runs is
        // picked up too.
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            // Robolectric records startService without running the service, so each one is built,
            // created and given one start command with start id 1.
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        }
        idle();
    }

    /** What the alarm that MainActivity set does when it goes off. */
    static void alarm() throws Exception {
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // The next scheduled alarm is fired by sending its PendingIntent directly rather than by
        // moving the clock; the services that sending starts are then run.
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        idle();
        runStartedServices();
    }

    static View find(Object screen, int id) {
        // A screen must be an Activity or a View; anything else makes the cast throw.
        return screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
    }

    static void click(Object screen, int id) {
        find(screen, id).performClick();
        // Idling after the click lets handlers that post work, such as fragment switches, finish
        // before the next step.
        idle();
    }

    /**
     * Sets text without idling, since nothing reacts until a later click.
     */
    static void type(Object screen, int id, String text) {
        ((TextView) find(screen, id)).setText(text);
    }

    static String text(Object screen, int id) {
        return ((TextView) find(screen, id)).getText().toString();
    }

    static String error(Object screen, int id) {
        CharSequence e = ((TextView) find(screen, id)).getError();
        // Null when the field shows no error, so tests can also check that validation passed.
        return e == null ? null : e.toString();
    }

    static int image(Object screen, int id) {
        // Gives the resource id Robolectric recorded for the drawable, so tests compare it with
        // R.drawable constants.
        return shadowOf(((ImageView) find(screen, id)).getDrawable()).getCreatedFromResId();
    }

    static List<String> items(Object screen, int spinner) {
        Spinner s = (Spinner) find(screen, spinner);
        List<String> list = new ArrayList<String>();
        // Items are cast to String, so this works only for spinners whose adapters hold strings.
        for (int i = 0; i < s.getCount(); i++) list.add((String) s.getItemAtPosition(i));
        return list;
    }

    static void pick(Object screen, int id, String item) {
        Spinner spinner = (Spinner) find(screen, id);
        // Selects the first item equal to the text and idles so the selection listener runs; an
        // item the spinner does not offer fails the test and names the item.
        for (int i = 0; i < spinner.getCount(); i++)
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                idle();
                return;
            }
        throw new AssertionError(item + " not offered");
    }

    static View row(ListView list, int position) {
        // Builds a fresh row view with nothing to reuse, so a row can be read without the list
        // being laid out.
        return list.getAdapter().getView(position, null, list);
    }

    static PATIENT addScoredPatient(String name, String age, String diagnosis, String calc, String score) {
        PATIENT patient = new PATIENT();
        patient.setNAME(name);
        patient.setAGE(age);
        // The score is added only after insert, so getID gives the stored patient's id.
        patient.insert();
        addScore(patient.getID(), diagnosis, calc, score);
        return patient;
    }

    static void addScore(int patient, String diagnosis, String calc, String score) {
        PATIENT_SCORE row = new PATIENT_SCORE();
        row.setPatientId(patient);
        row.setDiagnosis(diagnosis);
        row.setCalc(calc);
        row.setScore(score);
        // Date and result-store flag are fixed, so no test depends on them.
        row.setScoreDate("2017-02-01");
        row.setIs_result_store("no");
        row.insert();
    }

    static List<PATIENT_SCORE> scores(int patient) {
        // Filters on the PatientId column, so other patients' scores are left out; the list is
        // empty when the patient has none.
        return new Select().from(PATIENT_SCORE.class).where(Condition.column("PatientId").is(patient)).queryList();
    }
}
