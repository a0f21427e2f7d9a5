/*
 * Holds one row of the DRUG_DOSAGE_CALC table: an int ID and 23 string fields. The fields are
 * package-private so the adapter in this package can read and write them directly, while other
 * code goes through the public getters and setters. The class extends BaseModel to take part in
 * the database layer and implements Parcelable so an instance can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.ellelor.intensiva.DbHalper;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DRUG_DOSAGE_CALC extends BaseModel implements Parcelable {

    /**
     * Accessors are plain reads and writes with no checks; a setter accepts null, which the
     * adapter then stores as SQL NULL.
     */
    public String getRenal_mild_value() {
        return Renal_mild_value;
    }

    public void setRenal_mild_value(String renal_mild_value) {
        Renal_mild_value = renal_mild_value;
    }

    public String getRenal_modraid_value() {
        return Renal_modraid_value;
    }

    public void setRenal_modraid_value(String renal_modraid_value) {
        Renal_modraid_value = renal_modraid_value;
    }

    public String getRenal_sevier_value() {
        return Renal_sevier_value;
    }

    public void setRenal_sevier_value(String renal_sevier_value) {
        Renal_sevier_value = renal_sevier_value;
    }

    public String getHepatic_mild_value() {
        return Hepatic_mild_value;
    }

    public void setHepatic_mild_value(String hepatic_mild_value) {
        Hepatic_mild_value = hepatic_mild_value;
    }

    public String getHepatic_modraid_value() {
        return Hepatic_modraid_value;
    }

    public void setHepatic_modraid_value(String hepatic_modraid_value) {
        Hepatic_modraid_value = hepatic_modraid_value;
    }

    public String getHepatic_sevier_value() {
        return Hepatic_sevier_value;
    }

    public void setHepatic_sevier_value(String hepatic_sevier_value) {
        Hepatic_sevier_value = hepatic_sevier_value;
    }

    public String getLoading_Dose() {
        return Loading_Dose;
    }

    public void setLoading_Dose(String loading_Dose) {
        Loading_Dose = loading_Dose;
    }


    /**
     * Primary key of the row. As a primitive it is 0 until it is set or loaded, and the adapter
     * matches rows on it alone.
     */
    int ID;
    /**
     * All remaining fields are strings, matching the TEXT columns, so numeric-looking values such
     * as weights are kept as text and must be parsed before any arithmetic.
     */
    String Drug;
    String Indications;
    String Weight;
    String Unit;
    String Frequency;
    String Dosage;
    String Renal_Dosage;
    String Renal_Mild;
    String Renal_Moderate;
    String Renal_Severe;
    String Hepatic_Mild;
    String Hepatic_Moderate;
    String Hepatic_Severe;
    String Unit_MG_KG_DAY;
    String Loading_Dose;
    String Dosage_Value;
    String Renal_mild_value;
    String Renal_modraid_value;
    String Renal_sevier_value;

    String Hepatic_mild_value;
    String Hepatic_modraid_value;
    String Hepatic_sevier_value;

    /**
     * Where a field is declared has no effect here. Age is declared last, yet it is written and
     * read fourth in the Parcel; only the order used in writeToParcel and the Parcel constructor
     * matters.
     */
    String Age;

    /**
     * Returns the same CREATOR instance that Android looks up by its field name when rebuilding
     * objects from a Parcel.
     */
    public static Creator<DRUG_DOSAGE_CALC> getCREATOR() {
        return CREATOR;
    }
    public String getDosage_Value() {
        return Dosage_Value;
    }
    public void setDosage_Value(String dosage_Value) {
        Dosage_Value = dosage_Value;
    }
    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getDrug() {
        return Drug;
    }

    public void setDrug(String drug) {
        Drug = drug;
    }

    public String getIndications() {
        return Indications;
    }

    public void setIndications(String indications) {
        Indications = indications;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getFrequency() {
        return Frequency;
    }

    public void setFrequency(String frequency) {
        Frequency = frequency;
    }

    public String getDosage() {
        return Dosage;
    }

    public void setDosage(String dosage) {
        Dosage = dosage;
    }

    public String getRenal_Dosage() {
        return Renal_Dosage;
    }

    public void setRenal_Dosage(String renal_Dosage) {
        Renal_Dosage = renal_Dosage;
    }

    public String getRenal_Mild() {
        return Renal_Mild;
    }

    public void setRenal_Mild(String renal_Mild) {
        Renal_Mild = renal_Mild;
    }

    public String getRenal_Moderate() {
        return Renal_Moderate;
    }

    public void setRenal_Moderate(String renal_Moderate) {
        Renal_Moderate = renal_Moderate;
    }

    public String getRenal_Severe() {
        return Renal_Severe;
    }

    public void setRenal_Severe(String renal_Severe) {
        Renal_Severe = renal_Severe;
    }

    public String getHepatic_Mild() {
        return Hepatic_Mild;
    }

    public void setHepatic_Mild(String hepatic_Mild) {
        Hepatic_Mild = hepatic_Mild;
    }

    public String getHepatic_Moderate() {
        return Hepatic_Moderate;
    }

    public void setHepatic_Moderate(String hepatic_Moderate) {
        Hepatic_Moderate = hepatic_Moderate;
    }

    public String getHepatic_Severe() {
        return Hepatic_Severe;
    }

    public void setHepatic_Severe(String hepatic_Severe) {
        Hepatic_Severe = hepatic_Severe;
    }

    public String getUnit_MG_KG_DAY() {
        return Unit_MG_KG_DAY;
    }

    public void setUnit_MG_KG_DAY(String unit_MG_KG_DAY) {
        Unit_MG_KG_DAY = unit_MG_KG_DAY;
    }

    /**
     * Public no-argument constructor used by the adapter's newInstance; it leaves ID at 0 and
     * every string at null.
     */
    public DRUG_DOSAGE_CALC() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors; its contents are only an int and
        // strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ID first and then the 23 strings in a fixed order. A Parcel holds values by
        // position, not by name, so the Parcel constructor must read them in exactly this order.
        // Swapping two writes would quietly put each string into the other's field.
        dest.writeInt(this.ID);
        // writeString accepts null, so unset fields come back as null after the round trip.
        dest.writeString(this.Drug);
        dest.writeString(this.Indications);
        dest.writeString(this.Age);
        dest.writeString(this.Weight);
        dest.writeString(this.Unit);
        dest.writeString(this.Frequency);
        dest.writeString(this.Dosage);
        dest.writeString(this.Renal_Dosage);
        dest.writeString(this.Renal_Mild);
        dest.writeString(this.Renal_Moderate);
        dest.writeString(this.Renal_Severe);
        dest.writeString(this.Hepatic_Mild);
        dest.writeString(this.Hepatic_Moderate);
        dest.writeString(this.Hepatic_Severe);
        dest.writeString(this.Unit_MG_KG_DAY);
        dest.writeString(this.Loading_Dose);
        dest.writeString(this.Dosage_Value);
        dest.writeString(this.Renal_mild_value);
        dest.writeString(this.Renal_modraid_value);
        dest.writeString(this.Renal_sevier_value);
        dest.writeString(this.Hepatic_mild_value);
        dest.writeString(this.Hepatic_modraid_value);
        dest.writeString(this.Hepatic_sevier_value);
    }

    /**
     * Rebuilds an object by reading values back in the order writeToParcel wrote them; for
     * example, the fourth value read is Age, matching the fourth written.
     */
    protected DRUG_DOSAGE_CALC(Parcel in) {
        this.ID = in.readInt();
        this.Drug = in.readString();
        this.Indications = in.readString();
        this.Age = in.readString();
        this.Weight = in.readString();
        this.Unit = in.readString();
        this.Frequency = in.readString();
        this.Dosage = in.readString();
        this.Renal_Dosage = in.readString();
        this.Renal_Mild = in.readString();
        this.Renal_Moderate = in.readString();
        this.Renal_Severe = in.readString();
        this.Hepatic_Mild = in.readString();
        this.Hepatic_Moderate = in.readString();
        this.Hepatic_Severe = in.readString();
        this.Unit_MG_KG_DAY = in.readString();
        this.Loading_Dose = in.readString();
        this.Dosage_Value = in.readString();
        this.Renal_mild_value = in.readString();
        this.Renal_modraid_value = in.readString();
        this.Renal_sevier_value = in.readString();
        this.Hepatic_mild_value = in.readString();
        this.Hepatic_modraid_value = in.readString();
        this.Hepatic_sevier_value = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances. createFromParcel goes
     * through the Parcel constructor, and newArray supplies arrays of the requested size for typed
     * array reads.
     */
    public static final Creator<DRUG_DOSAGE_CALC> CREATOR = new Creator<DRUG_DOSAGE_CALC>() {
        @Override
        public DRUG_DOSAGE_CALC createFromParcel(Parcel source) {
            return new DRUG_DOSAGE_CALC(source);
        }

        @Override
        public DRUG_DOSAGE_CALC[] newArray(int size) {
            return new DRUG_DOSAGE_CALC[size];
        }
    };
}
