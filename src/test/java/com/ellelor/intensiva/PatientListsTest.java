/*
 * Checks the ICU calculator patient lists under Robolectric: each calculator's patient list with
 * its edit-and-delete mode, each patient's score list with its remove mode, and how a score row
 * looks in another locale. Each test seeds PATIENT and PATIENT_SCORE rows with addScoredPatient
 * and addScore, opens the calculators screen through CalculatorsTest.openCalculators, and then
 * checks both the ListView rows and the rows left in the database through DBFlow Select. The
 * limits under test are twenty patients in a calculator's list and three scores per patient and
 * calculator; past them, the add buttons show the FULL toast.
 */
package com.ellelor.intensiva;

import static com.ellelor.intensiva.CalculatorsTest.back;
import static com.ellelor.intensiva.CalculatorsTest.openCalculators;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ellelor.intensiva.DbHalper.PATIENT;
import com.ellelor.intensiva.DbHalper.PATIENT_SCORE;
import com.ellelor.intensiva.DbHalper.RESULT_PATIENT;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatientListsTest extends AppTest {

    /**
     * The toast text shown at both limits, by the patient list's NEW PATIENT button and by the
     * score list's NEWTEST button.
     */
    private static final String FULL = "Patient Records are Full, Please Remove Some Records.";

    @After
    public void finishClicks() {
        idle();
    }

    @Test
    public void listHoldsTwentyPatientsAndDeleteRemovesTheTickedWithTheirScores() {
        // first gets two Apache scores, so deleting it has to remove both.
        int first = addScoredPatient("Patient", "30", "Sepsis", "Apache", "10").getID();
        addScore(first, "Sepsis", "Apache", "12");
        // Nineteen more Apache patients make twenty; Mary's only score is ModCalc, which keeps her
        // out of the Apache list.
        for (int i = 1; i < 20; i++)
            addScoredPatient("Patient", String.valueOf(30 + i), "Sepsis", "Apache", "10");
        addScoredPatient("Mary", "30", "Sepsis", "ModCalc", "6");
        MainActivity main = openCalculators();
        click(main, R.id.linear_icu_calculator_Apache);
        ListView list = (ListView) main.findViewById(R.id.list_icu_calculator_patient_list);
        assertEquals(20, list.getCount());
        click(main, R.id.btn_icu_calculatore_list_addNew_Patient);
        assertEquals(FULL, ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof ICUCalculatoreApachePatientListFragment);

        // Edit turns the add button into DELETE and shows a tick box on each row.
        click(main, R.id.btn_icu_calculatore_list_addNew_Edit);
        assertEquals("DELETE", text(main, R.id.btn_icu_calculatore_list_addNew_Patient));
        // Rows follow insertion order: row 0 is first, and row 2 is the third patient added.
        assertEquals(first, ((RESULT_PATIENT) list.getAdapter().getItem(0)).getID());
        int third = ((RESULT_PATIENT) list.getAdapter().getItem(2)).getID();
        // Row 0's view is kept so that it can be handed to the adapter again as the recycled view
        // for row 1.
        View ticked = row(list, 0);
        ticked.findViewById(R.id.checkBox).performClick();
        // a row view the list recycles for another patient shows that patient's own tick
        assertFalse(((CheckBox) list.getAdapter().getView(1, ticked, list).findViewById(R.id.checkBox)).isChecked());
        row(list, 2).findViewById(R.id.checkBox).performClick();
        // Deleting two ticked patients takes the list from 20 to 18 rows and the table from 21 to
        // 19 patients, since Mary stays. Scores drop from 22 to 19: first's two and the third
        // patient's one.
        click(main, R.id.btn_icu_calculatore_list_addNew_Patient);
        assertEquals(18, list.getCount());
        assertEquals(19, new Select().from(PATIENT.class).queryList().size());
        assertNull(new Select().from(PATIENT.class).where(Condition.column("ID").is(third)).querySingle());
        assertTrue(scores(first).isEmpty());
        assertEquals(19, new Select().from(PATIENT_SCORE.class).queryList().size());

        // Edit again restores NEW PATIENT, and with 18 patients the button now opens the register
        // screen.
        click(main, R.id.btn_icu_calculatore_list_addNew_Edit);
        assertEquals("NEW PATIENT", text(main, R.id.btn_icu_calculatore_list_addNew_Patient));
        click(main, R.id.btn_icu_calculatore_list_addNew_Patient);
        assertTrue(shown(main) instanceof ICUCalculatorRegisterPatientFragment);
    }

    @Test
    public void scoreListHoldsThreeTestsNewTestKeepsThePatientAndRemovingAllDeletesIt() {
        // Mary has three SOFA scores, in order 9, 7 and 5, which is the limit for a patient's
        // score list.
        int mary = addScoredPatient("Mary", "30", "Pneumonia", "SofaCalc", "9").getID();
        addScore(mary, "Pneumonia", "SofaCalc", "7");
        addScore(mary, "Pneumonia", "SofaCalc", "5");
        MainActivity main = openCalculators();
        click(main, R.id.linear_icu_calculator_sofaScoreCalculator);
        openFirstPatient(main);
        assertEquals("SOFA Patient Score", text(main, R.id.txt_patient_diagnosis_headerTitle));
        assertEquals("Name: Mary", text(main, R.id.list_icu_calculator_patient_diagnosis_name));
        ListView tests = (ListView) main.findViewById(R.id.list_icu_calculator_patient_diagnosis_list);
        assertEquals(3, tests.getCount());
        click(main, R.id.btn_icu_calculatore_list_diagnosis_NEWTEST);
        assertEquals(FULL, ShadowToast.getTextOfLatestToast());

        // Remove turns the button into CANCEL and shows tick boxes; while that mode is on, NEWTEST
        // deletes the ticked scores.
        click(main, R.id.btn_icu_calculatore_list_addNew_Remove);
        assertEquals("CANCEL", text(main, R.id.btn_icu_calculatore_list_addNew_Remove));
        row(tests, 1).findViewById(R.id.checkBox_diagnosis).performClick();
        click(main, R.id.btn_icu_calculatore_list_diagnosis_NEWTEST);
        // Ticking row 1 removes the score 7 and keeps 9 and 5 in their order.
        assertEquals(2, tests.getCount());
        assertEquals("9", scores(mary).get(0).getScore());
        assertEquals("5", scores(mary).get(1).getScore());

        // Leaving remove mode makes NEWTEST start a test again; with two scores it opens the SOFA
        // calculator with Mary's diagnosis filled in.
        click(main, R.id.btn_icu_calculatore_list_addNew_Remove);
        click(main, R.id.btn_icu_calculatore_list_diagnosis_NEWTEST);
        assertTrue(shown(main) instanceof ICUCalculatoSOFAFragment);
        assertEquals("Diagnosis: Pneumonia", text(main, R.id.txt_sofa_calc_diagonsis_name));
        click(main, R.id.btn_icu_sofa_calculatore);
        click(main, R.id.btn_Patient_score_save);
        assertEquals(3, scores(mary).size());

        // Ticking all three scores and deleting them removes Mary herself and returns to the
        // patient list.
        openFirstPatient(main);
        click(main, R.id.btn_icu_calculatore_list_addNew_Remove);
        tests = (ListView) main.findViewById(R.id.list_icu_calculator_patient_diagnosis_list);
        for (int i = 0; i < 3; i++)
            row(tests, i).findViewById(R.id.checkBox_diagnosis).performClick();
        click(main, R.id.btn_icu_calculatore_list_diagnosis_NEWTEST);
        assertTrue(shown(main) instanceof ICUCalculatoreApachePatientListFragment);
        assertTrue(scores(mary).isEmpty());
        assertNull(new Select().from(PATIENT.class).where(Condition.column("ID").is(mary)).querySingle());
    }

    @Test
    public void removingThePatientsLastScoreOfOneCalculatorKeepsThePatientOfAnother() {
        // Mary has one SOFA score and one Apache score; removing the SOFA one must leave her in
        // the Apache list.
        int mary = addScoredPatient("Mary", "30", "Pneumonia", "SofaCalc", "9").getID();
        addScore(mary, "Pneumonia", "Apache", "12");
        MainActivity main = openCalculators();
        click(main, R.id.linear_icu_calculator_sofaScoreCalculator);
        openFirstPatient(main);
        click(main, R.id.btn_icu_calculatore_list_addNew_Remove);
        row((ListView) main.findViewById(R.id.list_icu_calculator_patient_diagnosis_list), 0).findViewById(R.id.checkBox_diagnosis).performClick();
        click(main, R.id.btn_icu_calculatore_list_diagnosis_NEWTEST);
        back(main);
        click(main, R.id.linear_icu_calculator_Apache);
        assertEquals(1, ((ListView) main.findViewById(R.id.list_icu_calculator_patient_list)).getCount());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void candidaScoreRowShowsItsScoreAndImageWhereTheDecimalSeparatorIsAComma() {
        addScoredPatient("Ravi", "55", "Trauma", "CandidaCalc", "2.5");
        MainActivity main = openCalculators();
        click(main, R.id.linear_icu_calculator_CandidaScoreCalculator);
        openFirstPatient(main);
        View row = row((ListView) main.findViewById(R.id.list_icu_calculator_patient_diagnosis_list), 0);
        // The stored text 2.5 is shown with two decimals in the locale's format, and the row takes
        // the score_four image.
        assertEquals("2,50", text(row, R.id.txt_patient_diagnosis_row_patientscore));
        assertEquals(R.drawable.score_four, image(row, R.id.img_patient_diagnosis_row_patientscore));
    }

    /**
     * The Apache-named list fragment serves every calculator tile, SOFA and Candida too.
     */
    private static void openFirstPatient(MainActivity main) {
        assertTrue(shown(main) instanceof ICUCalculatoreApachePatientListFragment);
        row((ListView) main.findViewById(R.id.list_icu_calculator_patient_list), 0).performClick();
        assertTrue(shown(main) instanceof ICUCalculatorePatientDiagnosisListFragment);
    }
}
