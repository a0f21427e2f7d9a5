/*
 * Holds one name, set by the adapter from a cursor and read through getCITY_NAME.
 */
package com.ellelor.intensiva.DbHalper;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Row of the CITY_MASTER reference table: a city name offered as a suggestion. Read only.
 */
public class CITY_MASTER extends BaseModel {

    String CITY_NAME;

    /**
     * Needed by the adapter's newInstance.
     */
    public CITY_MASTER() {

    }

    public String getCITY_NAME() {
        return CITY_NAME;
    }
}
