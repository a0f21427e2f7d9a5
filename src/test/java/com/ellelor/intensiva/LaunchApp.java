/*
 * Runs the app from the command line rather than checking it: nothing is asserted, and only
 * exceptions fail the run. launch() optionally signs in, starts the launcher activity, and replays
 * the tap steps. It then prints every visible text and renders the window to a PNG. settle() runs
 * after every step and hands over to any activity started, so the activity field always points at
 * the front screen.
 */
package com.ellelor.intensiva;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: opens the manifest's launcher activity the way Android does, runs the
 * services it starts, follows the activities it hands on to, prints what the screen shows and
 * saves a screenshot. -Dsignedin=NAME starts as a signed-in doctor of that name; -Dtap=a,b=text,back,alarm
 * then clicks the view with id a, types text into the view with id b (or picks that item of
 * spinner b), presses Back, fires the alarm that MainActivity set, in turn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp extends AppTest {

    /**
     * Replaced whenever settle() follows a newly started activity. Every step acts on whichever
     * activity is current.
     */
    private Activity activity;

    @Test
    public void launch() throws Exception {
        String name = System.getProperty("signedin");
        if (name != null) {
            // The sign-in happens before any activity starts, with an empty email, so the first
            // screen already sees a signed-in doctor.
            signIn(name, "");
        }
        start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        // An empty tap property splits into one empty step, which is skipped.
        for (String step : System.getProperty("tap", "").split(",")) {
            if (step.equals("back")) {
                activity.onBackPressed();
            } else if (step.equals("alarm")) {
                alarm();
            } else if (step.contains("=")) {
                // Only the first '=' separates the id from the text, so the text may itself
                // contain '='.
                View field = view(step.substring(0, step.indexOf('=')));
                String text = step.substring(step.indexOf('=') + 1);
                if (field instanceof Spinner)
                    pick(activity, field.getId(), text);
                else
                    ((TextView) field).setText(text);
            } else if (!step.isEmpty()) {
                view(step).performClick();
            }
            settle();
        }
        System.out.println("=== " + activity.getClass().getName() + " ===");
        View decor = activity.getWindow().getDecorView();
        print(decor, "");
        File png = new File("target/screenshots/launch.png");
        png.getParentFile().mkdirs();
        // The Config qualifiers give 360×640 dp at xhdpi, twice the baseline density, so the
        // laid-out window yields a 720×1280 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    private void start(Intent intent) throws Exception {
        // The intent's component is loaded by class name, so any started activity of the app can
        // be followed.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
    }

    /** Lets the app work for a while (web answers, timers, services), then follows a started activity. */
    private void settle() throws Exception {
        // Three seconds of wall time, with each pass advancing the looper 500 ms, lets background
        // threads deliver their results while timers move forward.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            runStartedServices();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(50);
        }
        // Only intents with a component are followed. The new activity is settled too, so a chain
        // of started activities is followed to its end.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            start(next);
        }
    }

    private View view(String id) {
        // getIdentifier returns 0 for a name that is not a known id.
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private void print(View view, String indent) {
        // Views that are not visible are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so blank inputs still appear in the output.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null)
                System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
