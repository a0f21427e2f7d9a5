/*
 * Covers the drug catalogue. MainActivity starts a background sync that fills ICU_DRUG from the
 * stub WebService, caches images under external storage, and records completion in shared
 * preferences. The drug list, ADR list, and tabbed detail screens then read those rows. Tests run
 * the started services and advance the paused main looper to trigger the sync, then poll with
 * waitFor because downloads and queries finish on other threads. The static helpers are shared
 * with other test classes to read sync state, find pager pages, wait for images, and hold
 * background tasks back.
 */
package com.ellelor.intensiva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.ellelor.intensiva.DbHalper.ICU_DRUG;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stub.WebService;

@RunWith(RobolectricTestRunner.class)
public class DrugsTest extends AppTest {

    /**
     * The flag is set once a sync has stored every record. Callers poll it because the sync
     * completes off the test thread.
     */
    static boolean synced() {
        return app().getSharedPreferences(CommonUtilities.PREFS_IS_DRUG_SERVICE_CALL, 0)
                .getBoolean(CommonUtilities.KEY_IS_DRUG_SERVICE_CALL, false);
    }

    /**
     * Empty until a sync finishes. The stored value is the point from which the next run asks for
     * changed drugs.
     */
    static String syncDate() {
        return app().getSharedPreferences(CommonUtilities.PREFS_DRUG_SERVICE, 0).getString(CommonUtilities.KEY_DRUG_SERVICE_DATE, "");
    }

    /** Runs the sync that MainActivity started (its first run is 5 s after start). */
    static void sync() throws Exception {
        // The started services run before the looper is advanced, so whatever they schedule falls
        // inside the 5 s that follow.
        runStartedServices();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(DrugsTest::synced);
    }

    /**
     * Throws a NullPointerException when no row has that id. Call it only once the row is known to
     * exist.
     */
    static String drugClass(int id) {
        return new Select().from(ICU_DRUG.class).where(Condition.column("ID").is(id)).querySingle().getDrug_Class();
    }

    @Test
    public void syncInsertsTheCatalogueCachesImagesThenUpdatesOnlyDrugsChangedSinceTheLastRun() throws Exception {
        startSignedIn("Asha", "asha@example.org");
        sync();
        // The stub catalogue holds five drugs. Id 4 is the drug checked again after the second
        // run.
        assertEquals(5, new Select().from(ICU_DRUG.class).queryList().size());
        assertEquals("Glycopeptide antibacterial", drugClass(4));
        File media = new File(Environment.getExternalStorageDirectory(), "/IcuDrugs/media");
        // other tests' image tasks may still write here, so each file is waited for
        waitFor(() -> new File(media, "midazolam_adr1.png").isFile() && new File(media, "noradrenaline%20infusion.png").isFile());

        // Amiodarone changed 2016, Vancomycin 2019: from a stored 2019-01-01 only Vancomycin comes again
        FlowManager.getDatabase().execSQL("UPDATE ICU_DRUG SET Drug_Class = 'old'");
        // Every row's class was overwritten, so a row rewritten by the next run stands out.
        // Rewinding the stored date limits that run to drugs changed after it.
        app().getSharedPreferences(CommonUtilities.PREFS_DRUG_SERVICE, 0).edit()
                .putString(CommonUtilities.KEY_DRUG_SERVICE_DATE, "2019-01-01 00:00:00").commit();
        // Three hours of looper time is enough to start another run without restarting the
        // activity; the next test relies on this too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3));
        waitFor(() -> !"old".equals(drugClass(4)));
        assertEquals("Glycopeptide antibacterial", drugClass(4));
        assertEquals("old", drugClass(1));
        assertEquals(5, new Select().from(ICU_DRUG.class).queryList().size());
        // A finished run replaces the stored date, so it no longer starts with the rewound year.
        assertFalse(syncDate().startsWith("2019"));
    }

    @Test
    public void aSyncStoppedByABadRecordKeepsItsDateSoTheNextRunBringsTheRest() throws Exception {
        // Removing the third drug's adr field makes that record fail. The run stops with only the
        // first two rows saved.
        JSONObject noradrenaline = WebService.drugs.getJSONObject(2);
        Object adr = noradrenaline.remove("adr");
        // The shared stub data is restored in finally, so a failure here cannot break later tests.
        try {
            startSignedIn("Asha", "asha@example.org");
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            waitFor(() -> new Select().from(ICU_DRUG.class).queryList().size() == 2);
        } finally {
            noradrenaline.put("adr", adr);
        }
        // The interrupted run left the date empty, so the next run fetches the whole catalogue
        // again and ends with all five drugs.
        assertEquals("", syncDate());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3));
        waitFor(DrugsTest::synced);
        assertEquals(5, new Select().from(ICU_DRUG.class).queryList().size());
    }

    @Test
    public void icuDrugListWaitsForTheSyncThenListsByNameAndTheSearchFilters() throws Exception {
        MainActivity main = startSignedIn("Asha", "asha@example.org");
        main.findViewById(R.id.linear_icu_drug).performClick();
        // The list screen shows a waiting dialog until the sync is done, so the dialog is checked
        // before the sync runs.
        View screen = shown(main).getView();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        sync();
        // The extra two seconds of looper time are needed before the dialog is dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(wait.isShowing());
        ListAdapter list = ((ListView) screen.findViewById(R.id.list_icu_drug)).getAdapter();
        // names() joins the adapter items' string forms; they come out sorted by drug name.
        assertEquals("Amiodarone,Meropenem,Midazolam,Noradrenaline,Vancomycin", names(list));

        EditText search = (EditText) screen.findViewById(R.id.edt_icu_drug_header_search);
        // Mixed-case "iN" matches exactly two names, so the search ignores case. Filtering
        // completes later, hence the polling.
        search.setText("iN");
        waitFor(() -> list.getCount() == 2);
        assertEquals("Noradrenaline,Vancomycin", names(list));
        search.setText("");
        waitFor(() -> list.getCount() == 5);
    }

    @Test
    public void aDrugsCategoryOpensItsPageWithTextImagesAndTabIcons() throws Exception {
        MainActivity main = startSignedIn("Asha", "asha@example.org");
        sync();
        main.findViewById(R.id.linear_icu_drug).performClick();
        ListView list = (ListView) shown(main).getView().findViewById(R.id.list_icu_drug);
        // Row 0 is the first drug by name.
        list.getAdapter().getView(0, null, list).findViewById(R.id.linear_icu_drug_listRow).performClick();
        View category = shown(main).getView();
        assertEquals("Amiodarone", ((TextView) category.findViewById(R.id.txt_drug_detail_title)).getText().toString());

        category.findViewById(R.id.linear_icu_drug_category_warning_precaution).performClick();
        View tabs = shown(main).getView();
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.pager);
        // The warning-and-precaution tile opens the tab pager at index 3, not at the first tab.
        assertEquals(3, pager.getCurrentItem());
        ViewGroup strip = (ViewGroup) ((PagerSlidingTabStrip) tabs.findViewById(R.id.tabs)).getChildAt(0);
        // The strip's first child holds eight tabs. The last is an icon button rather than a text
        // tab.
        assertEquals(8, strip.getChildCount());
        assertTrue(strip.getChildAt(7) instanceof ImageButton);

        View page = page(pager, "Warning & Precautions");
        TextView text = (TextView) page.findViewById(R.id.txt_drug_detail_description);
        assertTrue(text.getText().toString().contains("Hypotension"));
        // Exactly one style span proves the HTML description was parsed rather than shown raw.
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), StyleSpan.class).length);
        ImageView image = (ImageView) page.findViewById(R.id.img_drug_detail_warning_precautionsImage2);
        // The second warning image's container is visible because the drug has that image. The
        // picture itself loads asynchronously.
        assertEquals(View.VISIBLE, ((View) image.getParent()).getVisibility());
        shows(image);
    }

    @Test
    public void adrListOpensThePagerAtThatDrugsReactionsAndImages() throws Exception {
        MainActivity main = startSignedIn("Asha", "asha@example.org");
        sync();
        main.findViewById(R.id.linear_icu_adr).performClick();
        ListView list = (ListView) shown(main).getView().findViewById(R.id.grid_adr);
        assertEquals(5, list.getAdapter().getCount());
        // Row 1 is the second drug by name, and the pager opens at that same index.
        list.getAdapter().getView(1, null, list).findViewById(R.id.linear_adr_row).performClick();
        ViewPager pager = (ViewPager) shown(main).getView().findViewById(R.id.adr_pager);
        assertEquals(1, pager.getCurrentItem());
        View page = page(pager, "Meropenem");
        assertTrue(((TextView) page.findViewById(R.id.txt_drug_detail_description)).getText().toString().contains("seizure"));
        ImageView image = (ImageView) page.findViewById(R.id.img_adr_detail_AdrImage2);
        shows(image);
    }

    /** The pager's page whose subtitle is this text. */
    static View page(ViewPager pager, String subtitle) {
        // Only pages the pager has already created are its children. A page not yet created is not
        // found, and null is returned.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (subtitle.equals(((TextView) page.findViewById(R.id.txt_drug_detail_sub_title)).getText().toString()))
                return page;
        }
        return null;
    }

    /** Picasso hands its results to the main thread in batches, 200 ms apart on the looper clock. */
    static void shows(ImageView image) throws Exception {
        waitFor(() -> {
            // Each poll advances the looper 250 ms, just past one 200 ms batch, so every check
            // gives a pending image a chance to land.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return image.getDrawable() != null;
        });
    }

    static String names(ListAdapter list) {
        StringBuilder b = new StringBuilder();
        // Relies on the adapter items' string form being the drug name.
        for (int i = 0; i < list.getCount(); i++) b.append(i > 0 ? "," : "").append(list.getItem(i));
        return b.toString();
    }

    @Test
    public void drugListsCanBeLeftWhileTheyWaitForTheSync() throws Exception {
        MainActivity main = startSignedIn("Asha", "asha@example.org");
        // The same steps run for the drug list and the ADR list, since both wait for the sync
        // behind a dialog.
        for (int tile : new int[]{R.id.linear_icu_drug, R.id.linear_icu_adr}) {
            main.findViewById(tile).performClick();
            idle();
            // Cancelling the dialog and pressing Back leaves while the wait is still pending. Its
            // later end must not switch screens, so home is still shown.
            ShadowDialog.getLatestDialog().cancel();
            main.onBackPressed();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // its wait ends quietly
            assertTrue(shown(main) instanceof HomeFragment);
        }
    }

    @Test
    public void drugPagesComeBackAfterAnotherScreenAndSurviveTheActivityBeingRecreated() throws Exception {
        signIn("Asha", "asha@example.org");
        // The controller is kept rather than just the activity, so the test can recreate it later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        sync();
        click(main.get(), R.id.linear_icu_adr);
        row((ListView) main.get().findViewById(R.id.grid_adr), 1).findViewById(R.id.linear_adr_row).performClick();
        idle();
        // Another screen replaces the ADR pager. Back must rebuild it at the same page with its
        // text.
        main.get().switchContent(new AboutUsFragment());
        idle();
        main.get().onBackPressed();
        ViewPager pager = (ViewPager) shown(main.get()).getView().findViewById(R.id.adr_pager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((TextView) page(pager, "Meropenem").findViewById(R.id.txt_drug_detail_description)).getText().toString().contains("seizure"));
        main.get().onBackPressed();
        idle();
        // Leaving the pager must remove its page fragments from the manager.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments())
            assertFalse(f instanceof ADRDescriptionDetailFragment);   // the pages went with their screen
        row((ListView) main.get().findViewById(R.id.grid_adr), 1).findViewById(R.id.linear_adr_row).performClick();
        idle();
        // Recreating the activity while the pager or tabs are shown must succeed; nothing beyond
        // the absence of a crash is asserted.
        main.recreate();
        idle();

        click(main.get(), R.id.linear_icu_drug);
        row((ListView) main.get().findViewById(R.id.list_icu_drug), 0).findViewById(R.id.linear_icu_drug_listRow).performClick();
        idle();
        click(main.get(), R.id.linear_icu_drug_category_warning_precaution);
        main.recreate();
        idle();
    }

    @Test
    public void drugPagesShowBeforeTheirImagesAreCached() throws Exception {
        CountDownLatch network = new CountDownLatch(1);
        AtomicInteger downloaded = holdBackgroundTasks(network);
        ICU_DRUG drug = new ICU_DRUG();
        drug.setID(1);
        drug.setDrug_Name("Amiodarone");
        drug.setImage("amiodarone.png");
        drug.setAdr_img1("amiodarone_adr1.png");
        drug.insert();
        // Marking the sync as done skips the wait, so the screens open at once with only the
        // inserted row.
        app().getSharedPreferences(CommonUtilities.PREFS_IS_DRUG_SERVICE_CALL, 0).edit()
                .putBoolean(CommonUtilities.KEY_IS_DRUG_SERVICE_CALL, true).commit();
        MainActivity main = startSignedIn("Asha", "asha@example.org");
        click(main, R.id.linear_icu_drug);
        row((ListView) main.findViewById(R.id.list_icu_drug), 0).findViewById(R.id.linear_icu_drug_listRow).performClick();
        idle();
        click(main, R.id.linear_icu_drug_category_indication);
        assertTrue(shown(main) instanceof TabICUDrugDescriptionFragment);
        assertEquals(0, downloaded.get());   // the page did not wait for its image
        // Three Backs return to the dashboard, where the ADR tile is clicked next.
        for (int i = 0; i < 3; i++)
            main.onBackPressed();
        idle();
        click(main, R.id.linear_icu_adr);
        row((ListView) main.findViewById(R.id.grid_adr), 0).findViewById(R.id.linear_adr_row).performClick();
        assertTrue(shown(main) instanceof ADRPagerDescriptionFragment);
        assertEquals(0, downloaded.get());
        network.countDown();
        File media = new File(Environment.getExternalStorageDirectory(), "/IcuDrugs/media");
        // Once released, the held download writes the ADR image into the media cache.
        waitFor(() -> new File(media, "amiodarone_adr1.png").isFile());
    }

    /** Background tasks wait until the latch opens (at most 10 s), as on a slow network; counts those done. */
    static AtomicInteger holdBackgroundTasks(CountDownLatch network) {
        AtomicInteger done = new AtomicInteger();
        // Every AsyncTask runs on its own thread that first waits on the latch. The timeout keeps
        // a test that never opens the latch from hanging forever, and an interrupt just lets the
        // task run early.
        ShadowPausedAsyncTask.overrideExecutor(task -> new Thread(() -> {
            try {
                network.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }
            task.run();
            // The count rises only after a task has finished, so zero proves none has run yet.
            done.incrementAndGet();
        }).start());
        return done;
    }
}
