/*
 * Gives the adapter the table name and the eleven column names. The same constants key both
 * ContentValues and cursor lookups, so the adapter's reads and writes stay in step. SCOREID keeps
 * the mixed case used in the creation query.
 */
package com.ellelor.intensiva.DbHalper;

/**
 * Column names for DOSAGE_SCORE. Values must match the creation query exactly, because
 * loadFromCursor looks columns up by these strings.
 */
public final class DOSAGE_SCORE$Table {
    public static final String TABLE_NAME = "DOSAGE_SCORE";

    public static final String SCOREID = "ScoreID";

    public static final String DOSAGE = "dosage";

    public static final String DOSAGE_FREQUENCY = "dosage_frequency";

    public static final String PATIENT_NAME = "patient_name";

    public static final String DRUG_NAME = "drug_name";

    public static final String INDICATION = "indication";

    public static final String HEPATIC_FAILURE_VALUE = "hepatic_failure_value";

    public static final String RENAL_FAILURE_VALUE = "renal_failure_value";

    public static final String PATIENT_AGE = "patient_age";

    public static final String PATIENT_WEIGHT = "patient_weight";

    public static final String IS_RESULT_STORE = "is_result_store";
}
