/*
 * A DBFlow model for one PATIENT_SCORE row that can also be written to and rebuilt from an Android
 * Parcel. PATIENT_SCORE$Adapter reads and writes its package-private fields directly. The parcel
 * methods copy all eight stored fields plus the selected flag.
 */
package com.ellelor.intensiva.DbHalper;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class PATIENT_SCORE extends BaseModel implements Parcelable {
    /**
     * This flag exists only in memory and in parcels. The adapter has no column for it, so any
     * object loaded from the database starts with it false.
     */
    boolean selected = false;

    /**
     * The key assigned on insert. A value of 0 means the row is not yet stored, which is what the
     * adapter's exists checks.
     */
    int ScoreID;

    int PatientId;

    String Diagnosis;

    String Calc;

    String Score;

    String ScoreDate;

    String is_result_store;

    String NewPatientID;

    public String getNewPatientID() {
        return NewPatientID;
    }

    public void setNewPatientID(String newPatientID) {
        NewPatientID = newPatientID;
    }

    /**
     * Returns the same static CREATOR field that Android looks up by name when rebuilding objects
     * from a parcel.
     */
    public static Creator<PATIENT_SCORE> getCREATOR() {
        return CREATOR;
    }

    public String getIs_result_store() {
        return is_result_store;
    }

    public void setIs_result_store(String is_result_store) {
        this.is_result_store = is_result_store;
    }

    public PATIENT_SCORE() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: two ints, six strings, then the selected
     * byte. A mismatch would shift every later value into the wrong field.
     */
    protected PATIENT_SCORE(Parcel in) {
        ScoreID = in.readInt();
        PatientId = in.readInt();
        Diagnosis = in.readString();
        Calc = in.readString();
        Score = in.readString();
        ScoreDate = in.readString();
        is_result_store = in.readString();
        NewPatientID = in.readString();
        // Any nonzero byte becomes true, and writeToParcel only ever writes 1 or 0.
        selected = in.readByte() != 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getScoreID() {
        return ScoreID;
    }

    public void setScoreID(int scoreID) {
        ScoreID = scoreID;
    }

    public int getPatientId() {
        return PatientId;
    }

    public void setPatientId(int patientId) {
        PatientId = patientId;
    }

    public String getDiagnosis() {
        return Diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        Diagnosis = diagnosis;
    }

    public String getCalc() {
        return Calc;
    }

    public void setCalc(String calc) {
        Calc = calc;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getScoreDate() {
        return ScoreDate;
    }

    public void setScoreDate(String scoreDate) {
        ScoreDate = scoreDate;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ScoreID);
        dest.writeInt(PatientId);
        dest.writeString(Diagnosis);
        dest.writeString(Calc);
        dest.writeString(Score);
        dest.writeString(ScoreDate);
        dest.writeString(is_result_store);
        dest.writeString(NewPatientID);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<PATIENT_SCORE> CREATOR = new Creator<PATIENT_SCORE>() {
        @Override
        public PATIENT_SCORE createFromParcel(Parcel in) {
            return new PATIENT_SCORE(in);
        }

        @Override
        public PATIENT_SCORE[] newArray(int size) {
            return new PATIENT_SCORE[size];
        }
    };
}
