/*
 * Holds the PATIENT table name and its column names as constants, so SQL text and cursor lookups
 * share one spelling.
 */
package com.ellelor.intensiva.DbHalper;

/**
 * Column names for PATIENT. Values must match the creation query exactly, because
 * loadFromCursor and DatabaseService look columns up by these strings.
 */
public final class PATIENT$Table {
    public static final String TABLE_NAME = "PATIENT";

    public static final String ID = "ID";

    public static final String NAME = "NAME";

    public static final String AGE = "AGE";
}
