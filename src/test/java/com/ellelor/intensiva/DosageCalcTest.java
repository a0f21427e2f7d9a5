/*
 * Drives the drug dosage calculator through the real MainActivity under Robolectric, using the
 * AppTest helpers to click, pick spinner items, type, and read views by id. Each test opens the
 * form from the dashboard, fills it in, and presses Calculate. Calculate either keeps
 * DosageCalcFragment showing with a validation message or replaces it with
 * DosageCalcDetailFragment, which shows the dose. Back returns to the form with its choices kept,
 * and ICU_DRUG rows inserted by a test add texts and images to the result screen.
 */
package com.ellelor.intensiva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ellelor.intensiva.DbHalper.DOSAGE_SCORE;
import com.ellelor.intensiva.DbHalper.ICU_DRUG;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DosageCalcTest extends AppTest {

    /**
     * Set by open(). Every helper below reads views through it, so open() must run first in each
     * test.
     */
    private MainActivity main;

    /** Signed in, the dashboard tile "Drug Dosage Calculator". */
    private void open() {
        main = startSignedIn("Asha", "asha@example.org");
        click(main, R.id.linear_drug_dosege_calculator);
        assertTrue(shown(main) instanceof DosageCalcFragment);
    }

    /**
     * Each spinner's items depend on the one picked before it, so the picks must go drug, then
     * indication, then age.
     */
    private void fill(String drug, String indication, String age) {
        pick(main, R.id.spinner_drugDosage_calc_Drug, drug);
        pick(main, R.id.spinner_drugDosage_calc_indication, indication);
        pick(main, R.id.spinner_drugDosage_calc_Age, age);
    }

    /** Calculate; the result screen's dose, or null when a check stopped it on the form. */
    private String calculate() {
        click(main, R.id.btn_dosege_cal);
        // A failed check leaves the form on screen. That is how a stopped calculation is told
        // apart from a result.
        if (shown(main) instanceof DosageCalcFragment) return null;
        assertTrue(shown(main) instanceof DosageCalcDetailFragment);
        return text(main, R.id.txt_drug_dosage_calculatore_Dosege);
    }

    private void back() {
        // The form must come back with its earlier choices intact; the renal/hepatic test depends
        // on ticks surviving Back.
        main.onBackPressed();
        assertTrue(shown(main) instanceof DosageCalcFragment);
    }

    private int visibility(int id) {
        return find(main, id).getVisibility();
    }

    @Test
    public void formCascadesFromDrugToAgeAndShowsWeightOrRenalHepatic() {
        open();
        // Each spinner begins with a prompt item at index 0, which the checks treat as nothing
        // chosen.
        assertEquals(Arrays.asList("Select Drug", "Amiodarone", "Meropenem", "Midazolam", "Vancomycin"), items(main, R.id.spinner_drugDosage_calc_Drug));
        pick(main, R.id.spinner_drugDosage_calc_Drug, "Meropenem");
        assertEquals(Arrays.asList("Select Indication", "Hospital-acquired pneumonia", "Meningitis"), items(main, R.id.spinner_drugDosage_calc_indication));
        pick(main, R.id.spinner_drugDosage_calc_indication, "Meningitis");
        assertEquals(Arrays.asList("Select Age", "Adult", "Child 3 months-12 years"), items(main, R.id.spinner_drugDosage_calc_Age));

        // A child age asks for a weight and hides the renal/hepatic group. An adult age does the
        // reverse.
        pick(main, R.id.spinner_drugDosage_calc_Age, "Child 3 months-12 years");
        assertEquals(View.VISIBLE, visibility(R.id.edt_icu_drug_dosage_calc_patientage));
        assertEquals(View.GONE, visibility(R.id.radioGroup_setProb));
        pick(main, R.id.spinner_drugDosage_calc_Age, "Adult");
        assertEquals(View.GONE, visibility(R.id.edt_icu_drug_dosage_calc_patientage));
        assertEquals(View.VISIBLE, visibility(R.id.radioGroup_setProb));
        // The renal box toggles its severity group, so a second click hides the group again.
        click(main, R.id.chkRenal);
        assertEquals(View.VISIBLE, visibility(R.id.radiogroup_Renal));
        click(main, R.id.chkRenal);
        assertEquals(View.GONE, visibility(R.id.radiogroup_Renal));

        // Male and female work as a pair: selecting one swaps both images between pressed and
        // unpressed.
        click(main, R.id.linear_female);
        assertEquals(R.drawable.male_unpressed, image(main, R.id.img_male));
        assertEquals(R.drawable.female_pressed, image(main, R.id.img_female));
        click(main, R.id.linear_male);
        assertEquals(R.drawable.male_pressed, image(main, R.id.img_male));
        assertEquals(R.drawable.female_unpressed, image(main, R.id.img_female));
    }

    @Test
    public void eachCheckStopsTheCalculationWithItsMessage() {
        open();
        // The checks run in a fixed order, starting with the name, and stop at the first failure.
        // Filling one field at a time therefore exposes the next message.
        assertEquals(null, calculate());
        assertEquals("Enter Name", error(main, R.id.edt_icu_drug_dosage_calc_patientname));
        type(main, R.id.edt_icu_drug_dosage_calc_patientname, "Ravi");
        assertEquals(null, calculate());
        assertEquals("Please select drug", ShadowToast.getTextOfLatestToast());
        pick(main, R.id.spinner_drugDosage_calc_Drug, "Meropenem");
        assertEquals(null, calculate());
        assertEquals("Please select indication", ShadowToast.getTextOfLatestToast());
        pick(main, R.id.spinner_drugDosage_calc_indication, "Meningitis");
        assertEquals(null, calculate());
        assertEquals("Please select age", ShadowToast.getTextOfLatestToast());
        pick(main, R.id.spinner_drugDosage_calc_Age, "Child 3 months-12 years");
        assertEquals(null, calculate());
        // The weight is typed into the field whose id says patientage. With a child age, an empty
        // weight is rejected there.
        assertEquals("Enter Weight", error(main, R.id.edt_icu_drug_dosage_calc_patientage));

        // Switching to adult drops the weight check. A ticked renal box with no severity chosen
        // then blocks the calculation.
        pick(main, R.id.spinner_drugDosage_calc_Age, "Adult");
        click(main, R.id.chkRenal);
        assertEquals(null, calculate());
        // The messages are matched exactly, including their spelling and trailing space.
        assertEquals("Please select Ranal ", ShadowToast.getTextOfLatestToast());
        click(main, R.id.chkRenal);
        click(main, R.id.chkHeptic);
        assertEquals(null, calculate());
        assertEquals("Please select Haptic ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weightBasedDoseIsWeightTimesValue() {
        open();
        type(main, R.id.edt_icu_drug_dosage_calc_patientname, "Ravi");
        fill("Vancomycin", "MRSA infection", "Adult");
        type(main, R.id.edt_icu_drug_dosage_calc_patientage, "70");
        // Trace: 70 kg × 15 mg/kg = 1050, shown with two decimals and the unit.
        assertEquals("1050.00 mg", calculate());
        assertEquals("Vancomycin", text(main, R.id.txt_drug_dosage_calculatore_drug_name));
        assertEquals("Every 8-12 h, then by trough level", text(main, R.id.txt_drug_dosage_calculatore_Frequince));
        assertEquals("20-35 mg/kg once, max 3 g", text(main, R.id.txt_drug_dosage_calculatore_LoadingDosage));
    }

    @Test
    public void standardDoseWithTheSyncedDrugTextsAndImages() throws Exception {
        // The latch holds the image downloads back, so the test can prove the result screen
        // renders before any image arrives.
        CountDownLatch network = new CountDownLatch(1);
        AtomicInteger downloaded = DrugsTest.holdBackgroundTasks(network);
        ICU_DRUG drug = new ICU_DRUG();
        drug.setID(1);
        drug.setDrug_Name("Amiodarone");
        drug.setDosageAdministration("<b>Loading:</b> 300 mg IV");
        drug.setWarningPrecautions("Monitor the ECG");
        drug.setDosage_image1("amiodarone_dose1.png");
        drug.setPre_img1("amiodarone_pre1.png");
        // Only image slot 1 is set for dosage and for precautions. Slot 2 stays hidden while both
        // image rows show.
        drug.insert();
        open();
        type(main, R.id.edt_icu_drug_dosage_calc_patientname, "Ravi");
        fill("Amiodarone", "Ventricular arrhythmia", "Adult");
        assertEquals("900 mg", calculate());
        assertEquals("Over 24 h by IV infusion", text(main, R.id.txt_drug_dosage_calculatore_Frequince));
        assertEquals("300 mg IV over 20-60 min", text(main, R.id.txt_drug_dosage_calculatore_LoadingDosage));
        // The stored HTML is rendered, so the bold tag is gone from the visible text.
        assertEquals("Loading: 300 mg IV", text(main, R.id.txt_drug_dosage_calculatore_dosageAndAdministrator));
        assertEquals("Monitor the ECG", text(main, R.id.txt_drug_dosage_calculatore_warningAndPrecoution));
        assertEquals(View.VISIBLE, visibility(R.id.linear_drug_detail_dosage_administrationImage));
        assertEquals(View.VISIBLE, visibility(R.id.img_drug_detail_dosage_administrationImage1));
        assertEquals(View.GONE, visibility(R.id.img_drug_detail_dosage_administrationImage2));
        assertEquals(View.VISIBLE, visibility(R.id.linear_drug_detail_warning_precautionsImage));
        assertEquals(0, downloaded.get());   // shown without waiting for the images
        network.countDown();
        // Opening the latch lets the two held downloads, one dosage image and one precaution
        // image, complete.
        waitFor(() -> downloaded.get() == 2);
    }

    @Test
    public void renalOrHepaticShowsItsTextAndWithBothTheLowerValueWinsATieGoingToHepatic() {
        open();
        type(main, R.id.edt_icu_drug_dosage_calc_patientname, "Ravi");
        fill("Meropenem", "Hospital-acquired pneumonia", "Adult");
        click(main, R.id.chkRenal);
        // With only renal ticked, the chosen renal text takes the dose's place and the frequency
        // row is hidden.
        click(main, R.id.radio_Renal_modraid);
        assertEquals("500 mg every 12 h (CrCl 10-25 mL/min)", calculate());
        assertEquals(View.GONE, visibility(R.id.ll_drug_dosage_calculatore_Frequince));
        back();

        fill("Midazolam", "ICU sedation", "Adult");
        // The renal box is still ticked from the first round, so this click unticks it, leaving
        // only the hepatic choice to decide.
        click(main, R.id.chkRenal);
        click(main, R.id.chkHeptic);
        click(main, R.id.radio_Heptic_Modraid);
        assertEquals("1 mg/h (reduce by 50%; clearance halved in cirrhosis)", calculate());
        assertEquals("", shown(main).getArguments().getString("RANEL_VALUE"));   // renal was unticked
        back();

        // renal moderate 75 < hepatic mild 100
        fill("Midazolam", "ICU sedation", "Adult");
        // Renal is ticked again and still holds the moderate severity picked in the first round.
        // Hepatic stays ticked from the previous round.
        click(main, R.id.chkRenal);
        click(main, R.id.radio_Heptic_mild);
        assertEquals("1.5 mg/h (reduce by 25%)", calculate());
        back();

        // renal severe 50 = hepatic moderate 50; the boxes are still ticked after Back
        fill("Midazolam", "ICU sedation", "Adult");
        // Both boxes remain ticked, and only the severities change, producing the equal values
        // that the hepatic text wins.
        click(main, R.id.radio_Renal_sevier);
        click(main, R.id.radio_Heptic_Modraid);
        assertEquals("1 mg/h (reduce by 50%; clearance halved in cirrhosis)", calculate());
    }

    @Test
    public void saveStoresTheResultForUploadAndGoesBack() {
        open();
        type(main, R.id.edt_icu_drug_dosage_calc_patientname, "Ravi");
        fill("Amiodarone", "Atrial fibrillation", "Adult");
        // This indication has no loading dose, so that row is hidden.
        assertEquals("200 mg", calculate());
        assertEquals(View.GONE, visibility(R.id.linear_drug_dosage_calculatore_LoadingDosage));
        // Save writes one DOSAGE_SCORE row and returns to the form.
        click(main, R.id.btn_drug_dosage_calculatore_Save);
        assertTrue(shown(main) instanceof DosageCalcFragment);

        List<DOSAGE_SCORE> rows = new Select().from(DOSAGE_SCORE.class).queryList();
        assertEquals(1, rows.size());
        DOSAGE_SCORE row = rows.get(0);
        // is_result_store starts as "no", the state the test name ties to a pending upload. Weight
        // and both failure values are stored as empty strings when unused.
        assertEquals(Arrays.asList("no", "200 mg", "Three times daily for 1 week, twice daily for 1 week, then once daily",
                        "Ravi", "Amiodarone", "Atrial fibrillation", "Adult", "", "", ""),
                Arrays.asList(row.getIs_result_store(), row.getDosage(), row.getDosage_frequency(),
                        row.getPatient_name(), row.getDrug_name(), row.getIndication(), row.getPatient_age(),
                        row.getPatient_weight(), row.getRenal_failure_value(), row.getHepatic_failure_value()));
    }
}
