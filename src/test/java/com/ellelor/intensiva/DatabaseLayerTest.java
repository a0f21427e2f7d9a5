/*
 * Exercises the DBFlow data layer under Robolectric. Rows are inserted directly through the model
 * classes' insert(), then read back with DBFlow Select queries or through the DatabaseService
 * singleton built from the test application. The sizes asserted assume each test's tables start
 * empty and hold only the rows that test seeds.
 */
package com.ellelor.intensiva;

import com.ellelor.intensiva.DbHalper.CONFERENCE_MASTER;
import com.ellelor.intensiva.DbHalper.DatabaseService;
import com.ellelor.intensiva.DbHalper.Doctor_Master;
import com.ellelor.intensiva.DbHalper.RESULT_PATIENT;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseLayerTest extends AppTest {

    @Test
    public void insertedDoctorIsFoundByRegistrationQueryAndMissingRowIsNull() {
        // The name contains an apostrophe, so the equality query finds the row only if the quote
        // survives into the SQL. DOC_ID is left unset for insert() to assign.
        Doctor_Master doctor = new Doctor_Master();
        doctor.setDOC_NAME("Asha O'Neil");
        doctor.setMOBILE_NO("9000000001");
        doctor.setUSER_CODE("1234");
        doctor.setCITY_ID("Pune");
        doctor.insert();

        Doctor_Master found = new Select().from(Doctor_Master.class)
                .where(Condition.column("DOC_NAME").is("Asha O'Neil"))
                .and(Condition.column("MOBILE_NO").is("9000000001"))
                .and(Condition.column("USER_CODE").is("1234"))
                .querySingle();
        // insert() must write the generated key back into the same object. A positive id that
        // equals the queried row's id proves both are one row.
        assertTrue(doctor.getDOC_ID() > 0);
        assertEquals(doctor.getDOC_ID(), found.getDOC_ID());
        assertEquals("Pune", found.getCITY_ID());
        // A mobile number that matches no row makes querySingle return null rather than throw.
        assertNull(new Select().from(Doctor_Master.class)
                .where(Condition.column("MOBILE_NO").is("9000000002")).querySingle());
    }

    @Test
    public void patientListHoldsOnlyPatientsScoredWithThatCalculator() throws Exception {
        // Both patients get the same score value but different calculator names, so only the
        // calculator filter can tell them apart.
        addScoredPatient("John", "40", "Sepsis", "Apache", "12");
        addScoredPatient("Mary", "30", "Pneumonia", "SofaCalc", "12");

        List<RESULT_PATIENT> list = service().getPatientList("Apache");
        assertEquals(1, list.size());
        assertEquals("John", list.get(0).getNAME());
        assertEquals("Sepsis", list.get(0).getDiagnosis());
    }

    @Test
    public void duplicateCheckMatchesOnlyThatPatientsOwnScore() throws Exception {
        addScoredPatient("John", "40", "Sepsis", "Apache", "12");
        addScoredPatient("Mary", "30", "Pneumonia", "Apache", "12");

        // Name and diagnosis differ only in case from the stored row, and true comes back, so a
        // stored match is found regardless of case. Name and age with the other patient's
        // diagnosis match no single row, so that call gives false.
        assertTrue(service().isPatientNameAvailable("john", "40", "sepsis", "Apache"));
        assertFalse(service().isPatientNameAvailable("John", "40", "Pneumonia", "Apache"));
    }

    @Test
    public void monthFilterEndsOnTheLastDayOfThatMonth() throws Exception {
        // Before the fix, on days 29-31 of the current month the end date fell in the next month.
        String[] dates = {"2017-02-28", "2017-03-01", "2017-04-30", "2017-05-01"};
        // The dates sit on either side of two month ends, one after a 28-day month and one after a
        // 30-day month. An end date that overshoots its month would pull in the following first
        // day.
        for (int i = 0; i < dates.length; i++) {
            CONFERENCE_MASTER conference = new CONFERENCE_MASTER();
            // Ids are set explicitly from 1 so each insert creates a distinct row.
            conference.setConference_id(i + 1);
            conference.setConference_date(dates[i]);
            conference.insert();
        }

        // The placeholder speciality, "All" and 0 leave the month as the only narrowing filter, as
        // the single row returned shows.
        List<CONFERENCE_MASTER> feb = service().getConferenceByQuery("Select Speciality", "Feb-2017", "All", 0);
        assertEquals(1, feb.size());
        assertEquals("2017-02-28", feb.get(0).getConference_date());
        List<CONFERENCE_MASTER> apr = service().getConferenceByQuery("Select Speciality", "Apr-2017", "All", 0);
        assertEquals(1, apr.size());
        assertEquals("2017-04-30", apr.get(0).getConference_date());
    }

    /**
     * Fetched again on each call from the Robolectric application. getInstance is declared to
     * throw, hence the throws clause on every test that uses it.
     */
    private static DatabaseService service() throws Exception {
        return DatabaseService.getInstance(RuntimeEnvironment.getApplication());
    }
}
