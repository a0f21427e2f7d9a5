/*
 * Holds a patient's NAME and AGE together with one score's diagnosis, calc, score, date and ids,
 * as a Parcelable that can be written to and rebuilt from an Android Parcel. Unlike PATIENT_SCORE
 * it does not extend BaseModel, and it keeps ScoreID as a String. writeToParcel and the Parcel
 * constructor must use the same field order.
 */
package com.ellelor.intensiva.DbHalper;

import android.os.Parcel;
import android.os.Parcelable;

public class RESULT_PATIENT implements Parcelable {
    /**
     * Defaults to false and travels through parcels as a 1 or 0 byte.
     */
    boolean selected = false;

    /**
     * The only int field, so it is the first value written and the first read.
     */
    int ID;

    public static Creator<RESULT_PATIENT> getCREATOR() {
        return CREATOR;
    }

    public String getScoreID() {
        return ScoreID;
    }

    public void setScoreID(String scoreID) {
        ScoreID = scoreID;
    }

    String NAME;
    String AGE;
    String Diagnosis;
    String Calc;
    String Score;
    String ScoreDate;
    /**
     * This is a String here, while PATIENT_SCORE keeps ScoreID as an int, so copying a value
     * between the two needs a conversion.
     */
    String ScoreID;

    public String getNewPatientID() {
        return NewPatientID;
    }

    public void setNewPatientID(String newPatientID) {
        NewPatientID = newPatientID;
    }

    String NewPatientID;


    public RESULT_PATIENT() {

    }

    /**
     * Reads must follow the exact order of writeToParcel: ID, NAME, AGE, Diagnosis, Calc, Score,
     * ScoreDate, ScoreID, NewPatientID, then selected.
     */
    protected RESULT_PATIENT(Parcel in) {
        ID = in.readInt();
        NAME = in.readString();
        AGE = in.readString();
        Diagnosis = in.readString();
        Calc = in.readString();
        Score = in.readString();
        ScoreDate = in.readString();
        ScoreID = in.readString();
        NewPatientID = in.readString();
        selected = in.readByte() != 0;
    }

    public String getAGE() {
        return AGE;
    }

    public void setAGE(String AGE) {
        this.AGE = AGE;
    }

    public String getScoreDate() {
        return ScoreDate;
    }

    public void setScoreDate(String scoreDate) {
        ScoreDate = scoreDate;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getCalc() {
        return Calc;
    }

    public void setCalc(String calc) {
        Calc = calc;
    }

    public String getDiagnosis() {
        return Diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        Diagnosis = diagnosis;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ID, then eight strings, then selected. A field added here must be read at the
        // same position in the Parcel constructor.
        dest.writeInt(ID);
        dest.writeString(NAME);
        dest.writeString(AGE);
        dest.writeString(Diagnosis);
        dest.writeString(Calc);
        dest.writeString(Score);
        dest.writeString(ScoreDate);
        dest.writeString(ScoreID);
        dest.writeString(NewPatientID);
        // The boolean becomes the byte 1 or 0, which the constructor turns back into a boolean
        // with != 0.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Android finds this public static field by name to rebuild objects. newArray only creates an
     * empty array of the requested size.
     */
    public static final Creator<RESULT_PATIENT> CREATOR = new Creator<RESULT_PATIENT>() {
        @Override
        public RESULT_PATIENT createFromParcel(Parcel in) {
            return new RESULT_PATIENT(in);
        }

        @Override
        public RESULT_PATIENT[] newArray(int size) {
            return new RESULT_PATIENT[size];
        }
    };
}
