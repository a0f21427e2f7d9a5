/*
 * Drives MainActivity under Robolectric from the signed-in dashboard into the news feed and the
 * conference filter, and checks what the lists, spinners, detail screens and toasts show for the
 * feeds that stub.WebService serves. The field main is shared by the helpers. openConferences
 * reuses a running activity, backs out to HomeFragment, opens the Conferences tile and waits for
 * the month spinner to be filled, so every submit call must follow it. Tests that change
 * WebService.news or WebService.failing set them back in a finally block, so later steps see the
 * served feeds again.
 */
package com.ellelor.intensiva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.ellelor.intensiva.DbHalper.CONFERENCE_MASTER;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import stub.WebService;

@RunWith(RobolectricTestRunner.class)
public class NewsConferenceTest extends AppTest {

    /**
     * Set by startSignedIn in each test, or by openConferences when still null; titles, row, pick
     * and listed all read it, so it must be set before they run.
     */
    private MainActivity main;

    /** What a list offers: its rows' titles. */
    private List<String> titles(int id, int titleId) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < ((ListView) find(main, id)).getAdapter().getCount(); i++)
            list.add(text(row(id, i), titleId));
        return list;
    }

    private View row(int list, int i) {
        return row((ListView) find(main, list), i);
    }

    /** Signed in, from the dashboard the tile "Conferences", the fetch done. */
    private void openConferences() throws Exception {
        // Reuses an activity that an earlier step started, so a test can call openConferences
        // again after a result list without signing in anew.
        if (main == null) main = startSignedIn("Asha", "asha@example.org");
        while (!(shown(main) instanceof HomeFragment)) main.onBackPressed();
        click(main, R.id.linear_conference);
        assertTrue(shown(main) instanceof ConferenceSelectionFragment);
        // The month spinner getting an adapter is the sign that the conference fetch is done, so
        // submit picks among loaded items rather than an empty spinner.
        waitFor(() -> ((Spinner) find(main, R.id.spinner_conference_month)).getAdapter() != null);
    }

    /** Picks the spinners' items (null leaves the hint) and submits. */
    private void submit(String speciality, String month, String all) {
        pick(R.id.spinner_conference_Speciality, speciality);
        pick(R.id.spinner_conference_month, month);
        pick(R.id.spinner_conference_all, all);
        click(main, R.id.btn_conference_submit);
    }

    private void pick(int spinner, String item) {
        // idle() runs even for a null item, so each pick's selection work is done before the next
        // pick or the submit click.
        if (item != null) pick(main, spinner, item);
        idle();
    }

    private List<String> listed() {
        // Asserts the result screen first, so a submit that stayed on the filter with a toast
        // fails here and not while reading a list that isn't there.
        assertTrue(shown(main) instanceof ConferenceListFragment);
        return titles(R.id.listView_conference, R.id.txt_conference_list_row_title);
    }

    @Test
    public void newsTileListsEachFeedsArticlesAndOpensOneInTheBrowser() throws Exception {
        main = startSignedIn("Asha", "asha@example.org");
        click(main, R.id.linear_news);
        assertTrue(shown(main) instanceof NewsFragment);
        // The news list gets its adapter once the articles are loaded; until then titles would
        // read no rows.
        waitFor(() -> ((ListView) find(main, R.id.listView)).getAdapter() != null);
        // ICU Digest offers 3 and shows 2, Critical Care Notes shows its 3, Ward Rounds shows 0
        assertEquals(Arrays.asList("Balanced crystalloids or saline in the ICU", "Early mobilisation of ventilated patients",
                        "Vasopressin as a second vasopressor", "Sedation holds and light sedation", "Prone positioning in severe ARDS"),
                titles(R.id.listView, R.id.txt_news_list_row_title));

        // The second row is the second ICU Digest article, whose link is that feed's article
        // address.
        row(R.id.listView, 1).performClick();
        assertTrue(shown(main) instanceof NewsDetailFragment);
        assertEquals("Early mobilisation of ventilated patients", text(main, R.id.txt_newsDetail_title));
        assertEquals("Physiotherapy started within days of intubation is safe and may shorten delirium.",
                text(main, R.id.txt_newsDetail_Desc).trim());
        String link = "http://news-service.example/articles/icu-digest/2";
        assertEquals(link, text(main, R.id.txt_newsDetail_websiteLink));
        // The link click starts an ACTION_VIEW intent with the address as its data, which
        // Robolectric records instead of opening a browser.
        click(main, R.id.txt_newsDetail_websiteLink);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(link, browser.getDataString());
    }

    @Test
    public void newsCanBeLeftWhileItsArticlesLoad() throws Exception {
        // The latch stands for the network: until countDown, the background work the News tile
        // starts cannot finish, and loaded counts the tasks that did finish.
        CountDownLatch network = new CountDownLatch(1);
        AtomicInteger loaded = DrugsTest.holdBackgroundTasks(network);
        main = startSignedIn("Asha", "asha@example.org");
        click(main, R.id.linear_news);
        NewsFragment news = (NewsFragment) shown(main);
        // loadArticalByListTask being set shows that the article fetch has started, so Back is
        // pressed while it is still held.
        waitFor(() -> news.loadArticalByListTask != null);
        main.onBackPressed();
        idle();
        // Releasing the latch lets the task finish after its fragment has left; the test passes
        // only if that late finish leaves the dashboard on screen.
        network.countDown();
        waitFor(() -> loaded.get() == 1);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void theWaitEndsWhenTheFeedsHaveNoArticlesOrTheNewsOrConferenceFetchFails() throws Exception {
        main = startSignedIn("Asha", "asha@example.org");
        // served keeps the shared feed so it can be restored; the edits go to a parsed copy, so
        // the original array is never changed.
        JSONArray served = WebService.news;
        WebService.news = new JSONArray(served.toString());
        // With every feed reporting zero articles there is nothing to load, so the check is only
        // that the wait dialog closes.
        for (int i = 0; i < WebService.news.length(); i++) WebService.news.getJSONObject(i).put("no_of_articles", "0");
        try {
            click(main, R.id.linear_news);
            Dialog wait = ShadowDialog.getLatestDialog();
            waitFor(() -> !wait.isShowing());

            WebService.news = served;
            // tiles[i] goes with fetches[i]: the news tile is tried while /ws_news.php fails, then
            // the conference tile while /ws_conference.php fails.
            int[] tiles = {R.id.linear_news, R.id.linear_conference};
            String[] fetches = {"/ws_news.php", "/ws_conference.php"};
            for (int i = 0; i < tiles.length; i++) {
                WebService.failing = fetches[i];
                // Clearing the toasts makes getTextOfLatestToast report only this round's message.
                ShadowToast.reset();
                // Each round starts on the dashboard, since the previous tile left its own screen
                // open.
                main.onBackPressed();
                idle();
                click(main, tiles[i]);
                Dialog failed = ShadowDialog.getLatestDialog();
                waitFor(() -> !failed.isShowing());
                // Both failed fetches close the wait dialog and toast the same message.
                assertEquals("Please try again latter", ShadowToast.getTextOfLatestToast());
            }
            // the failed fetch left the conference spinners empty: Submit asks to try again
            ShadowToast.reset();
            click(main, R.id.btn_conference_submit);
            assertEquals("Please try again latter", ShadowToast.getTextOfLatestToast());
            assertTrue(shown(main) instanceof ConferenceSelectionFragment);
        } finally {
            WebService.news = served;
            WebService.failing = null;
        }
    }

    @Test
    public void conferenceTileReplacesTheStoredConferencesAndShowsTheChosenSpecialitysDetails() throws Exception {
        // A stored Cardiology conference that the server feed lacks; Cardiology missing from the
        // spinner shows that the fetch replaced the stored rows rather than adding to them.
        CONFERENCE_MASTER old = new CONFERENCE_MASTER();
        old.setConference_id(99);
        old.setSpeciality("Cardiology");
        old.setConference_date("2025-01-10");
        old.insert();
        openConferences();
        assertEquals(Arrays.asList("Critical Care Medicine", "Anaesthesiology"), items(main, R.id.spinner_conference_Speciality));
        // stored as yyyy-MM-dd from M/d/yyyy, so the months come in date order
        assertEquals(Arrays.asList("Jun-2026", "Sep-2026", "Nov-2026", "Feb-2027", "Apr-2027"), items(main, R.id.spinner_conference_month));

        // With every spinner left at its hint nothing is chosen, so the screen stays and a toast
        // asks for a field.
        submit(null, null, null);
        assertEquals("Select any field", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof ConferenceSelectionFragment);

        // Speciality alone filters: two Anaesthesiology conferences, each row describing itself by
        // its speciality.
        submit("Anaesthesiology", null, null);
        assertEquals(Arrays.asList("Difficult Airway Course", "Perioperative Medicine Congress"), listed());
        assertEquals("Anaesthesiology", text(row(R.id.listView_conference, 0), R.id.txt_conference_list_row_desc));
        row(R.id.listView_conference, 0).performClick();
        assertTrue(shown(main) instanceof ConferenceDetailFragment);
        // Stored yyyy-MM-dd dates are shown as dd/MM/yyyy, so 2026-11-05 becomes 05/11/2026; the
        // period joins start and end with "   -   ".
        assertEquals(Arrays.asList("Difficult Airway Course", "05/11/2026", "05/11/2026   -   07/11/2026", "09:00 AM - 05:00 PM", "Simulation Centre, Bengaluru"),
                Arrays.asList(text(main, R.id.txt_conference_detail_title), text(main, R.id.txt_conference_detail_date), text(main, R.id.txt_conference_detail_period),
                        text(main, R.id.txt_conference_detail_time), text(main, R.id.txt_conference_detail_Vanue)));

        // a stored date in another form is shown as it is
        CONFERENCE_MASTER other = new CONFERENCE_MASTER();
        other.setConference_name("Airway Day");
        other.setConference_date_from("5 Nov 2026");
        other.setConference_date_to("2026-11-07");
        // The detail fragment takes its conference from the Parcelable CONFERENCE_DATA argument,
        // so it can be shown directly through switchContent without going through the list.
        Bundle args = new Bundle();
        args.putParcelable("CONFERENCE_DATA", other);
        ConferenceDetailFragment detail = new ConferenceDetailFragment();
        detail.setArguments(args);
        main.switchContent(detail);
        idle();
        // "5 Nov 2026" is not yyyy-MM-dd and stays as it is, while 2026-11-07 is rewritten to
        // 07/11/2026.
        assertEquals("5 Nov 2026   -   07/11/2026", text(main, R.id.txt_conference_detail_period));
    }

    @Test
    public void monthFilterTakesTheWholeMonthAndViewAllIgnoresTheOtherFields() throws Exception {
        openConferences();
        submit("Critical Care Medicine", null, null);
        // Critical Care Medicine holds three of the five conferences.
        assertEquals(3, listed().size());
        // Back rebuilds the filter screen with its hints; no restored pick may stand in for them
        main.onBackPressed();
        idle();
        submit("Anaesthesiology", null, null);
        assertEquals(Arrays.asList("Difficult Airway Course", "Perioperative Medicine Congress"), listed());
        main.onBackPressed();
        idle();
        // 30 September is the month's last day (the end bound once took today's day-of-month, spilling past it on the 29th-31st)
        submit(null, "Sep-2026", null);
        assertEquals(Arrays.asList("Mechanical Ventilation Workshop"), listed());
        // Called after a result list, it backs out to the dashboard and opens the tile again, so
        // every spinner starts at its hint.
        openConferences();

        // Speciality and month together narrow Critical Care Medicine's three conferences to the
        // single one in February 2027.
        submit("Critical Care Medicine", "Feb-2027", null);
        assertEquals(Arrays.asList("Neurocritical Care Update 2027"), listed());
        openConferences();

        submit("Anaesthesiology", "Jun-2026", null);
        // With no match, the list panel is gone and the empty panel names both the chosen
        // speciality and the month.
        assertEquals(View.VISIBLE, find(main, R.id.ll_null_conference_list).getVisibility());
        assertEquals(View.GONE, find(main, R.id.ll_conference_list).getVisibility());
        assertEquals("Sorry! There is no 'Conference' \nFor Anaesthesiology during Jun-2026", text(main, R.id.tv_null_conference_message));
        openConferences();

        // View All Conferences overrides the speciality and the month: all five conferences are
        // listed.
        submit("Anaesthesiology", "Jun-2026", "View All Conferences");
        assertEquals(5, listed().size());
    }
}
