/*
 * Holds the table and column names that MOD_CALC$Adapter uses as ContentValues keys and for cursor
 * lookups.
 */
package com.ellelor.intensiva.DbHalper;

/**
 * Column names for MOD_CALC. Values must match the creation query exactly.
 */
public final class MOD_CALC$Table {
    public static final String TABLE_NAME = "MOD_CALC";

    public static final String FIELD = "field";

    public static final String CRITERIA = "criteria";

    public static final String POINTS = "points";
}
