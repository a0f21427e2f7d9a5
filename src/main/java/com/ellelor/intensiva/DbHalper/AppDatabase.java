/*
 * Holds the database name and schema version as shared constants.
 */
package com.ellelor.intensiva.DbHalper;

public class AppDatabase {

    public static final String NAME = "ICUDBNEW";

    public static final int VERSION = 1;
}
