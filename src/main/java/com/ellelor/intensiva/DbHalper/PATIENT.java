/*
 * Carries one patient's id, name and age between screens as a Parcelable while also extending
 * DBFlow's BaseModel. writeToParcel writes an int and then two strings, and the Parcel constructor
 * reads them back in that same order. CREATOR is the object Android calls to rebuild a PATIENT, or
 * an array of them, from a Parcel.
 */
package com.ellelor.intensiva.DbHalper;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Row of the PATIENT table that is also Parcelable. ID stays 0 until an insert assigns it.
 */
public class PATIENT extends BaseModel implements Parcelable {

    int ID;

    String NAME;

    /**
     * AGE is a String, so it is parcelled with writeString and readString rather than writeInt.
     */
    String AGE;

    public PATIENT() {

    }

    /**
     * Reads must follow the exact order of writeToParcel.
     */
    protected PATIENT(Parcel in) {
        ID = in.readInt();
        NAME = in.readString();
        AGE = in.readString();
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getAGE() {
        return AGE;
    }

    public void setAGE(String AGE) {
        this.AGE = AGE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeString(NAME);
        dest.writeString(AGE);
    }

    public static final Creator<PATIENT> CREATOR = new Creator<PATIENT>() {
        @Override
        public PATIENT createFromParcel(Parcel in) {
            return new PATIENT(in);
        }

        @Override
        public PATIENT[] newArray(int size) {
            return new PATIENT[size];
        }
    };
}
