/*
 * Gives the SOFA_CALC adapter its table name and the lower-case column names it binds and reads
 * by.
 */
package com.ellelor.intensiva.DbHalper;

/**
 * Column names for SOFA_CALC. Values must match the creation query exactly.
 */
public final class SOFA_CALC$Table {
    public static final String TABLE_NAME = "SOFA_CALC";

    public static final String FIELD = "field";

    public static final String CRITERIA = "criteria";

    public static final String POINTS = "points";
}
