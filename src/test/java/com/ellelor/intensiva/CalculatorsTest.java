/*
 * Robolectric tests that walk the ICU calculators screen by screen. openCalculators signs in and
 * opens the calculator home, register fills the patient form, and spinners are picked by their
 * shown text. A calculate button then leads to a result screen, which save stores and checks
 * against both the database and the patient list. Screens are reached only through clicks and back
 * presses, with the main looper idled after each, and the 1 s idle after the calculator tile lets
 * its delayed opening run. bands skips the form by handing a result fragment its arguments
 * directly, so the band texts for any point total can be read.
 */
package com.ellelor.intensiva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import com.ellelor.intensiva.DbHalper.PATIENT;
import com.ellelor.intensiva.DbHalper.PATIENT_SCORE;
import com.ellelor.intensiva.DbHalper.RESULT_PATIENT;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest extends AppTest {

    @After
    public void finishClicks() {
        idle(); // a failed test must not leave ButterKnife's shared click guard closed for the next
    }

    @Test
    public void homeRowOpensRegisterUntilThatCalculatorHasScores() {
        MainActivity main = openCalculators();
        // Row ids and expected titles pair up by index; while no patient has a score for a
        // calculator, its tile opens the register form.
        int[] rows = {R.id.linear_icu_calculator_Apache, R.id.linear_icu_calculator_modScoreCalculator,
                R.id.linear_icu_calculator_CandidaScoreCalculator, R.id.linear_icu_calculator_sofaScoreCalculator,
                R.id.linear_icu_calculator_spaScoreCalculator};
        String[] titles = {"Apache", "MOD", "Candida", "Sofa", "SPA"};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertTrue(shown(main) instanceof ICUCalculatorRegisterPatientFragment);
            assertEquals(titles[i] + " Score Calculator", text(main, R.id.txt_icu_calculatore_name));
            // Back returns to the calculator home before the next tile is clicked.
            back(main);
        }
        // One stored "SofaCalc" score is enough for the Sofa tile to open the patient list instead
        // of the form; that list's title writes the name in capitals.
        addScoredPatient("Mary", "30", "Pneumonia", "SofaCalc", "9");
        click(main, R.id.linear_icu_calculator_sofaScoreCalculator);
        assertTrue(shown(main) instanceof ICUCalculatoreApachePatientListFragment);
        assertEquals("SOFA Score Calculator", text(main, R.id.txt_header_patientlistTitle));
    }

    @Test
    public void registerNeedsNameAgeDiagnosisAndRefusesADuplicate() {
        // A stored patient gives the form something to be a duplicate of.
        addScoredPatient("John", "40", "Sepsis", "Apache", "12");
        MainActivity main = openCalculators();
        click(main, R.id.linear_icu_calculator_Apache);
        click(main, R.id.btn_icu_calculatore_list_addNew_Patient);
        // Empty name and diagnosis and an age of one space are each refused with their own error.
        fill(main, "", " ", "");
        assertEquals("Enter patient name", error(main, R.id.edt_icu_calculatore_patientname));
        assertEquals("Enter patient age", error(main, R.id.edt_icu_calculatore_patientage));
        assertEquals("Enter Diagnosis", error(main, R.id.edt_icu_calculatore_patientdiagnosis));

        // Name and diagnosis that differ from the stored patient only in letter case count as a
        // duplicate: a dialog shows, the form stays, and the patient count stays at one.
        fill(main, "john", "40", "SEPSIS");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(shown(main) instanceof ICUCalculatorRegisterPatientFragment);
        assertEquals(1, new Select().from(PATIENT.class).queryList().size());

        // The same name and age with another diagnosis is accepted, so a second patient is stored
        // and the Apache screen shows the new entries.
        fill(main, "John", "40", "Pneumonia");
        assertTrue(shown(main) instanceof ICUCalculatorApacheFragment);
        assertEquals("Patient's Name: John", text(main, R.id.txt_apache_calc_patient_name));
        assertEquals("Diagnosis: Pneumonia", text(main, R.id.txt_apache_calc_diagonsis_name));
        assertEquals(2, new Select().from(PATIENT.class).queryList().size());
    }

    @Test
    public void apacheTwoPagesGiveScoreBandAndSave() {
        MainActivity main = openCalculators();
        register(main, R.id.linear_icu_calculator_Apache, "John", "40", "Sepsis");
        assertTrue(shown(main) instanceof ICUCalculatorApacheFragment);
        // Only three spinners on the first page and two on the second are changed; every spinner
        // left alone stays on its first row.
        pick(main, R.id.spinner_apache_age, "65 - 74");
        pick(main, R.id.spinner_apache_temperature, "39 - 40.9 °C");
        pick(main, R.id.spinner_apache_serumCreatinine, "2 - 3.4 mg/dL with ARF");
        click(main, R.id.btn_icu_calculatore_Next);
        assertTrue(shown(main) instanceof ICUCalculatorApacheNextFragment);
        pick(main, R.id.spinner_apache_next_historyOfServeOrgan, "Yes, elective postoperative");
        pick(main, R.id.spinner_apache_next_varbal, "Confused");
        click(main, R.id.btn_apache_next_Calculat);
        // The result screen shows the single total; 17 falls in the 15-19 band, which shows the
        // score_three image.
        assertTrue(shown(main) instanceof ICUApcheCalculatorResultFragment);
        // 5 + 3 + 6 + 2 + (15 - (4 + 4 + 6))
        assertEquals("17", text(main, R.id.txt_patient_total_score));
        assertEquals("15-19", text(main, R.id.txt_apacheInferenceResultScore));
        assertEquals(R.drawable.score_three, image(main, R.id.image_score_result));
        // The Apache result is stored under the calc name "Apache" with its total as text.
        save(main, "Apache", "17");
    }

    @Test
    public void modSumsSixSpinnersLinksItsReferenceAndSaves() {
        MainActivity main = openCalculators();
        register(main, R.id.linear_icu_calculator_modScoreCalculator, "Mary", "30", "Pneumonia");
        // Three of the six spinners are set and the rest stay on their first row; their total of 6
        // lands in the 5-8 band with its mortality and stay text.
        pick(main, R.id.spinner_mod_Respiratory, "151 - 225");
        pick(main, R.id.spinner_mod_PlateletCount, "21 - 50");
        pick(main, R.id.spinner_mod_GlasgowComaScale, "13 - 14");
        click(main, R.id.btn_icu_mod_calculatore);
        assertEquals("6", text(main, R.id.txt_patient_total_score));
        assertEquals("5-8", text(main, R.id.txt_modInferenceResultScore));
        assertEquals("ICU Mort 3-5%, Hosp Mort 16%, ICU Stay 6 Days", text(main, R.id.txt_modInferenceResultInferences));
        // The reference text opens a browser; the test sees only the ACTION_VIEW intent
        // Robolectric recorded and checks part of its data.
        click(main, R.id.txt_modResultREfOne);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().contains("mods-score"));
        // MOD results are stored under "ModCalc", not under the tile's title.
        save(main, "ModCalc", "6");
    }

    @Test
    public void sofaSumsSixSpinnersShowsMortalityAndSaves() {
        MainActivity main = openCalculators();
        register(main, R.id.linear_icu_calculator_sofaScoreCalculator, "Mary", "30", "Pneumonia");
        // Three spinners give 9, the top of the 7-9 band, whose mortality text is 15-20%.
        pick(main, R.id.spinner_sofa_Respiratory, "< 200 with respiratory support");
        pick(main, R.id.spinner_sofa_PlateletsCoagulation, "< 50");
        pick(main, R.id.spinner_sofa_CVSHypotension, "Dopamine > 5 or epinephrine ≤ 0.1 or norepinephrine ≤ 0.1");
        click(main, R.id.btn_icu_sofa_calculatore);
        assertEquals("9", text(main, R.id.txt_patient_total_score));
        assertEquals("7-9", text(main, R.id.txt_sofaInferenceResultScore));
        assertEquals("15-20%", text(main, R.id.txt_sofaInferenceResultMortality));
        save(main, "SofaCalc", "9");
    }

    @Test
    public void spaRefusesEachPromptThenGivesCodeAndStay() {
        MainActivity main = openCalculators();
        register(main, R.id.linear_icu_calculator_spaScoreCalculator, "Ravi", "55", "Trauma");
        // Each step pairs the toast for the first spinner still unset with the item that then
        // fills it; the button refuses in this order, and the SPA form stays shown, until all
        // three are set.
        String[][] steps = {{"Select Surgical Factor", "Urgent"}, {"Select Compelexity", "Moderate"},
                {"Select Patient Factor", "Comorbidity"}};
        int[] spinners = {R.id.spinner_spa_SurgicalFactors, R.id.spinner_spa_Severity, R.id.spinner_spa_PatientFactor};
        for (int i = 0; i < steps.length; i++) {
            click(main, R.id.btn_icu_spa_calculatore);
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
            assertTrue(shown(main) instanceof ICUCalculatoSPAFragment);
            pick(main, spinners[i], steps[i][1]);
        }
        click(main, R.id.btn_icu_spa_calculatore);
        // The SPA result is a code, not a number, and it is stored as that text.
        assertEquals("2B", text(main, R.id.txt_patient_total_score));
        assertEquals("5.4 +-  7.8 days", text(main, R.id.txt_spaInferenceResultlangthofstay));
        save(main, "SpaCalc", "2B");
    }

    @Test
    public void candidaWeighsTheFourAnswers() {
        MainActivity main = openCalculators();
        register(main, R.id.linear_icu_calculator_CandidaScoreCalculator, "Ravi", "55", "Trauma");
        click(main, R.id.btn_icu_candida_calculatore);
        assertEquals("5.06", text(main, R.id.txt_patient_total_score)); // every answer starts at Yes
        // A total of 5.06 shows score_nine; the 4.15 below shows score_eight.
        assertEquals(R.drawable.score_nine, image(main, R.id.image_candida_score));
        // Back from the result keeps the form's answers, so only TPN changes to No; the drop from
        // 5.06 to 4.15 leaves the TPN answer worth about 0.91.
        back(main);
        click(main, R.id.radioTPN_No);
        click(main, R.id.btn_icu_candida_calculatore);
        // surgery 0.997 + colonisation 1.112 + sepsis 2.038
        assertEquals("4.15", text(main, R.id.txt_patient_total_score));
        assertEquals(R.drawable.score_eight, image(main, R.id.image_candida_score));
        click(main, R.id.btn_Patient_score_save);
        // The screen rounds to two places, but the stored score keeps the full sum, 0.997 + 1.112
        // + 2.038 = 4.147.
        assertEquals(4.147, Double.parseDouble(new Select().from(PATIENT_SCORE.class).queryList().get(0).getScore()), 1e-9);
    }

    @Test
    public void firstRowsScoreNothingAndLastRowsTheMaximum() {
        MainActivity main = openCalculators();
        register(main, R.id.linear_icu_calculator_Apache, "John", "40", "Sepsis");
        // With no spinner touched, every row is the first, giving a total of 0 and the lowest
        // band.
        click(main, R.id.btn_icu_calculatore_Next);
        click(main, R.id.btn_apache_next_Calculat);
        assertEquals("0 0-4", text(main, R.id.txt_patient_total_score) + " " + text(main, R.id.txt_apacheInferenceResultScore));
        // Two backs return to the first Apache page, where pickLast sets every spinner; the second
        // page is set the same way after Next, giving 71 in the 35-100 band.
        back(main);
        back(main);
        pickLast(shown(main).getView());
        click(main, R.id.btn_icu_calculatore_Next);
        pickLast(shown(main).getView());
        click(main, R.id.btn_apache_next_Calculat);
        assertEquals("71 35-100", text(main, R.id.txt_patient_total_score) + " " + text(main, R.id.txt_apacheInferenceResultScore));

        // For each calculator these are its tile, its calculate button and its band text id, with
        // the expected first-row and last-row results at the same index; each round starts from a
        // freshly built activity.
        int[][] ids = {{R.id.linear_icu_calculator_modScoreCalculator, R.id.btn_icu_mod_calculatore, R.id.txt_modInferenceResultScore},
                {R.id.linear_icu_calculator_sofaScoreCalculator, R.id.btn_icu_sofa_calculatore, R.id.txt_sofaInferenceResultScore}};
        String[][] scores = {{"0 0", "24 21-24"}, {"0 0-6", "24 16-24"}};
        for (int i = 0; i < ids.length; i++) {
            main = openCalculators();
            register(main, ids[i][0], "John", "40", "Sepsis");
            click(main, ids[i][1]);
            assertEquals(scores[i][0], text(main, R.id.txt_patient_total_score) + " " + text(main, ids[i][2]));
            back(main);
            pickLast(shown(main).getView());
            click(main, ids[i][1]);
            assertEquals(scores[i][1], text(main, R.id.txt_patient_total_score) + " " + text(main, ids[i][2]));
        }
    }

    @Test
    public void resultBandsChangeAtTheirEdges() {
        MainActivity main = startSignedIn("Asha", "asha@example.org");
        int[] apache = {R.id.txt_apacheInferenceResultScore, R.id.txt_apacheInferenceResultNonOperative, R.id.txt_apacheInferenceResultPostOperative};
        // bands takes a point total instead of spinner choices, so each check sits at a band edge:
        // 5 and 24 for Apache, 1 and 20 for MOD, and 6 and 15 for SOFA.
        assertEquals("5-9 8% 3%", bands(main, new ICUApcheCalculatorResultFragment(), 5, apache));
        assertEquals("20-24 40% 30%", bands(main, new ICUApcheCalculatorResultFragment(), 24, apache));
        int[] mod = {R.id.txt_modInferenceResultScore};
        assertEquals("1-4", bands(main, new ICUCalculatoMODResultFragment(), 1, mod));
        assertEquals("17-20", bands(main, new ICUCalculatoMODResultFragment(), 20, mod));
        int[] sofa = {R.id.txt_sofaInferenceResultScore, R.id.txt_sofaInferenceResultMortality};
        assertEquals("0-6 <10%", bands(main, new ICUCalculatoSOFAResultFragment(), 6, sofa));
        assertEquals("15 >80%", bands(main, new ICUCalculatoSOFAResultFragment(), 15, sofa));
    }

    @Test
    public void calculatorsCanBeLeftWithinTheirSplashSecond() {
        // The tile is left with back before its one-second delay passes; once the delay has run,
        // home must still be shown, so the delayed opening must not take over a screen the user
        // left.
        signIn("Asha", "asha@example.org");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.linear_icu_calculator);
        back(main.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown(main.get()) instanceof HomeFragment);

        // the splash dialog shown after the conference tile, the activity recreated while it shows
        app().getSharedPreferences(CommonUtilities.PREFS_CONFERENCE, 0).edit()
                .putBoolean(CommonUtilities.KEY_IS_CONFERENCE_SERVICE_CALL, true).commit();
        // With the conference flag set, the tile shows a splash dialog first; the activity is
        // recreated while the dialog shows, and after 2 s the new activity must still be on home.
        click(main.get(), R.id.linear_icu_calculator);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        main.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shown(main.get()) instanceof HomeFragment);
    }

    static String bands(MainActivity main, Fragment result, int points, int... ids) {
        Bundle args = new Bundle();
        // An empty PATIENT fills the patient argument; the points alone decide the band texts.
        args.putParcelable("PATIENT_OBJ", new PATIENT());
        args.putInt("PATIENT_DIAGNOSIS_POINTS", points);
        result.setArguments(args);
        // switchContent puts the fragment in the current tab as a click would, and idle runs that
        // transaction before the texts are read.
        main.switchContent(result);
        idle();
        String texts = text(main, ids[0]);
        // Texts are joined with single spaces in the order the ids were given.
        for (int i = 1; i < ids.length; i++)
            texts += " " + text(main, ids[i]);
        return texts;
    }

    static MainActivity openCalculators() {
        MainActivity main = startSignedIn("Asha", "asha@example.org");
        click(main, R.id.linear_icu_calculator);
        // The calculator home opens only after a delay, so the clock is moved on one second before
        // checking it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown(main) instanceof ICUCalculatorHomeFragment);
        return main;
    }

    static void register(MainActivity main, int row, String name, String age, String diagnosis) {
        click(main, row);
        assertTrue(shown(main) instanceof ICUCalculatorRegisterPatientFragment);
        fill(main, name, age, diagnosis);
    }

    static void fill(MainActivity main, String name, String age, String diagnosis) {
        type(main, R.id.edt_icu_calculatore_patientname, name);
        type(main, R.id.edt_icu_calculatore_patientage, age);
        type(main, R.id.edt_icu_calculatore_patientdiagnosis, diagnosis);
        // Only the proceed click idles, because typing alone changes nothing on screen.
        click(main, R.id.btn_icu_calculatore_proceed);
    }

    static void back(MainActivity main) {
        main.onBackPressed();
        idle();
    }

    static void save(MainActivity main, String calc, String score) {
        click(main, R.id.btn_Patient_score_save);
        assertEquals("Insert successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof ICUCalculatoreApachePatientListFragment);
        // Exactly one score may exist under calc, so each test saves a single result; the stored
        // patient id must match the first row of the patient list.
        List<PATIENT_SCORE> scores = new Select().from(PATIENT_SCORE.class).where(Condition.column("Calc").is(calc)).queryList();
        assertEquals(1, scores.size());
        assertEquals(score, scores.get(0).getScore());
        ListView list = (ListView) main.findViewById(R.id.list_icu_calculator_patient_list);
        assertEquals(scores.get(0).getPatientId(), ((RESULT_PATIENT) list.getAdapter().getItem(0)).getID());
    }

    /** Picks the last row of every spinner on the screen. */
    static void pickLast(View view) {
        // Walks the view tree depth first and sets each spinner's last position without idling, so
        // selection listeners run at the next click.
        if (view instanceof Spinner)
            ((Spinner) view).setSelection(((Spinner) view).getCount() - 1);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                pickLast(((ViewGroup) view).getChildAt(i));
    }
}
