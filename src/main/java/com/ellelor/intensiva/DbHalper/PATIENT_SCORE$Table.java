/*
 * These are the table and column names the PATIENT_SCORE adapter uses as ContentValues keys,
 * cursor lookups and key conditions. Each one must match a column in the adapter's CREATE TABLE
 * query exactly.
 */
package com.ellelor.intensiva.DbHalper;

public final class PATIENT_SCORE$Table {
    public static final String TABLE_NAME = "PATIENT_SCORE";

    public static final String SCOREID = "ScoreID";

    public static final String PATIENTID = "PatientId";

    public static final String DIAGNOSIS = "Diagnosis";

    public static final String CALC = "Calc";

    public static final String SCORE = "Score";

    public static final String SCOREDATE = "ScoreDate";

    public static final String NEWPATIENTID = "NewPatientID";
    public static final String IS_RESULT_STORE = "is_result_store";

}
