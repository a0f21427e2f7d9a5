/*
 * Holds one row of the Doctor_Master table as a DBFlow model. Its fields are package-private, so
 * Doctor_Master$Adapter in the same package reads and writes them directly, while the getters and
 * setters expose them to other packages.
 */
package com.ellelor.intensiva.DbHalper;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Doctor_Master extends BaseModel {

    public int getDOC_ID() {
        return DOC_ID;
    }

    public void setDOC_ID(int DOC_ID) {
        this.DOC_ID = DOC_ID;
    }

    /**
     * Holds 0 until the adapter's updateAutoIncrement stores the generated key. Any value above 0
     * marks a stored row.
     */
    int DOC_ID;

    String DOC_NAME;
    String MOBILE_NO;
    String USER_CODE;
    String MAIL;
    String CITY_ID;

    /**
     * The adapter's newInstance calls this no-argument constructor.
     */
    public Doctor_Master() {

    }

    public String getDOC_NAME() {
        return DOC_NAME;
    }

    public void setDOC_NAME(String DOC_NAME) {
        this.DOC_NAME = DOC_NAME;
    }

    public String getMOBILE_NO() {
        return MOBILE_NO;
    }

    public void setMOBILE_NO(String MOBILE_NO) {
        this.MOBILE_NO = MOBILE_NO;
    }

    public String getUSER_CODE() {
        return USER_CODE;
    }

    public void setUSER_CODE(String USER_CODE) {
        this.USER_CODE = USER_CODE;
    }

    public String getMAIL() {
        return MAIL;
    }

    public void setMAIL(String MAIL) {
        this.MAIL = MAIL;
    }

    public String getCITY_ID() {
        return CITY_ID;
    }

    public void setCITY_ID(String CITY_ID) {
        this.CITY_ID = CITY_ID;
    }
}
