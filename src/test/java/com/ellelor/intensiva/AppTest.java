package com.ellelor.intensiva;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stub.WebService;

/**
 * What the tests share: the web-service stand-in, the signed-in start, the main looper that runs
 * the app's callbacks, and the screen shown in the current tab.
 */
public class AppTest {

    static Application app() {
        WebService.start();
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a signed-in doctor as sign-up does, then opens the launcher activity. */
    static MainActivity startSignedIn(String name, String email) {
        app().getSharedPreferences(CommonUtilities.PREFS_LOGIN, 0).edit()
                .putBoolean(CommonUtilities.KEY_IS_USER_LOGIN, true)
                .putString(CommonUtilities.KEY_USER_LOGIN_USERNAME, name)
                .putString(CommonUtilities.KEY_USER_LOGIN_MAIL, email).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (web calls answer on it), at most 20 s. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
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
        return ((BaseContainerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.realtabcontent))
                .getChildFragmentManager().findFragmentById(R.id.container_framelayout);
    }

    /** Runs the services the app started, as Android would. */
    static void runStartedServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        }
        idle();
    }
}
