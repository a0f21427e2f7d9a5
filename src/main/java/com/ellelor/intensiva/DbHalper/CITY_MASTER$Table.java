/*
 * Names used by CITY_MASTER$Adapter; the column constant keeps the exact upper-case spelling of
 * the creation query.
 */
package com.ellelor.intensiva.DbHalper;

/**
 * Column names for CITY_MASTER. Values must match the creation query exactly.
 */
public final class CITY_MASTER$Table {
    public static final String TABLE_NAME = "CITY_MASTER";

    public static final String CITY_NAME = "CITY_NAME";
}
