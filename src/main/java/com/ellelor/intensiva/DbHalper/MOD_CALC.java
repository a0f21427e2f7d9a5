/*
 * Plain holder whose package-private fields the adapter sets directly when loading; callers read
 * only criteria and points.
 */
package com.ellelor.intensiva.DbHalper;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Row of the MOD_CALC reference table: one MODS criterion of a field and its points. The
 * calculator reads these rows only.
 */
public class MOD_CALC extends BaseModel {

    String field;

    String criteria;

    /**
     * Whole number as text; callers parse it with Integer.parseInt.
     */
    String points;

    /**
     * Required by newInstance, which builds an empty row for loadFromCursor to fill.
     */
    public MOD_CALC() {

    }

    public String getCriteria() {
        return criteria;
    }

    public String getPoints() {
        return points;
    }
}
