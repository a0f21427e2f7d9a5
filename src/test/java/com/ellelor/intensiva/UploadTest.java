/*
 * Checks the background upload that alarm() starts: unsent patient scores and dosages, marked
 * is_result_store "no", are posted to the stub server and then marked "yes". A patient's first
 * score goes to ICUcal, and the server patient id it produces is stored in newPatientID. Later
 * scores go to ICUcalUpdate1 with that id, and dosages go to insertDosage. patient() seeds the
 * rows and last() reads the latest JSON body the server got for a call.
 */
package com.ellelor.intensiva;

import static org.junit.Assert.assertEquals;

import com.ellelor.intensiva.DbHalper.DOSAGE_SCORE;
import com.ellelor.intensiva.DbHalper.PATIENT;
import com.ellelor.intensiva.DbHalper.PATIENT_SCORE;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.WebService;

@RunWith(RobolectricTestRunner.class)
public class UploadTest extends AppTest {

    /**
     * Prefix of every upload path; WebService.received is looked up by the full path.
     */
    static final String API = "/Healthvations/SocialProject/api/";

    /**
     * Inserts a patient with one unsent SofaCalc score for each serverId; a null serverId means
     * the score has no server patient yet, so the upload has to create one.
     */
    static int patient(String name, String... serverIds) {
        PATIENT patient = new PATIENT();
        patient.setNAME(name);
        patient.setAGE("60");
        patient.insert();
        for (String serverId : serverIds) {
            PATIENT_SCORE score = new PATIENT_SCORE();
            score.setPatientId(patient.getID());
            score.setDiagnosis("Sepsis");
            score.setCalc("SofaCalc");
            score.setScore("7");
            score.setScoreDate("2024-03-01");
            score.setNewPatientID(serverId);
            score.setIs_result_store("no");
            score.insert();
        }
        return patient.getID();
    }

    /**
     * Parses the latest body received on the call; if that call was never received, get(-1)
     * throws.
     */
    static JSONObject last(String call) throws Exception {
        List<String> bodies = WebService.received(API + call);
        return new JSONObject(bodies.get(bodies.size() - 1));
    }

    @Test
    public void alarmSendsAPatientsFirstResultThenLaterOnesToItsIdAndTheDosages() throws Exception {
        startSignedIn("Asha", "asha@example.org");
        // Two unsent scores with no server id: the first creates the server patient and the second
        // must reuse it.
        int john = patient("John Upload", null, null);
        DOSAGE_SCORE dosage = new DOSAGE_SCORE();
        dosage.setPatient_name("Ravi Dose");
        dosage.setDrug_name("Meropenem");
        dosage.setDosage("1 g");
        dosage.setIs_result_store("no");
        dosage.insert();

        alarm();
        waitFor(() -> "yes".equals(scores(john).get(1).getIs_result_store())
                && new Select().from(DOSAGE_SCORE.class).where(Condition.column("is_result_store").is("yes")).hasData());
        String serverId = scores(john).get(0).getNewPatientID();
        assertEquals("yes", scores(john).get(0).getIs_result_store());
        assertEquals(serverId, scores(john).get(1).getNewPatientID());
        assertEquals("John Upload", last("ICUcal").getString("name"));
        assertEquals("asha@example.org", last("ICUcal").getString("email_id"));
        assertEquals(serverId, last("ICUcalUpdate1").getString("patient_id"));
        assertEquals("Ravi Dose", last("insertDosage").getString("patient_name"));

        // a result saved after the run goes to the same server patient, not to a new one
        int calls = WebService.received(API + "ICUcal").size();
        addScore(john, "Sepsis", "SofaCalc", "5");
        alarm();
        waitFor(() -> "yes".equals(scores(john).get(2).getIs_result_store()));
        assertEquals(calls, WebService.received(API + "ICUcal").size());
        assertEquals(serverId, last("ICUcalUpdate1").getString("patient_id"));
        assertEquals("5", last("ICUcalUpdate1").getString("score"));
        for (PATIENT_SCORE score : scores(john)) assertEquals(serverId, score.getNewPatientID());
    }

    @Test
    public void nothingUnsentSendsNothingAndARefusedResultStaysForTheNextRun() throws Exception {
        startSignedIn("Asha", "asha@example.org");
        // Counts the calls already recorded, so the final check covers only this test's two runs.
        int sent = WebService.received(API + "ICUcal").size() + WebService.received(API + "ICUcalUpdate1").size()
                + WebService.received(API + "insertDosage").size();
        // A run with nothing unsent; the final count shows that it posted nothing.
        alarm();
        // The server refuses the result sent for id 999, so the score stays "no" for the next run.
        int lost = patient("Lost Patient", "999");
        // The cast passes one null id; without it, null would be taken as the whole varargs array.
        int mary = patient("Mary Upload", (String) null);
        alarm();
        waitFor(() -> "yes".equals(scores(mary).get(0).getIs_result_store()));
        assertEquals("no", scores(lost).get(0).getIs_result_store());
        assertEquals("999", last("ICUcalUpdate1").getString("patient_id"));
        assertEquals("Mary Upload", last("ICUcal").getString("name"));
        // sent + 2: one ICUcal for Mary and one refused ICUcalUpdate1 for the lost patient; the
        // empty run added nothing.
        assertEquals(sent + 2, WebService.received(API + "ICUcal").size() + WebService.received(API + "ICUcalUpdate1").size()
                + WebService.received(API + "insertDosage").size());
    }
}
