/*
 * Holds one row of the ICU_DRUG table as plain fields: an int ID and 20 nullable strings. The
 * fields are package-private, so ICU_DRUG$Adapter in the same package reads and writes them
 * directly when saving or loading, while other code uses the getters and setters. The class also
 * implements Parcelable. writeToParcel and the Parcel constructor carry all 21 fields in one fixed
 * order, and CREATOR rebuilds a model from a Parcel, so it can be put in an Intent or Bundle.
 */
package com.ellelor.intensiva.DbHalper;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * No column mapping is declared here; ICU_DRUG$Adapter and ICU_DRUG$Table spell out every column
 * by hand. A field added to this class is therefore neither stored nor loaded until both are
 * updated.
 */
public class ICU_DRUG extends BaseModel implements Parcelable{
    /**
     * Primary key. As a primitive it reads 0 until it is set or loaded from a cursor.
     */
    int ID;

    String Drug_Name;
    String Drug_Class;
    String Indication;

    String ContraIndication;
    String WarningPrecautions;

    String DrugInteraction;

    String DosageAdministration;

    String OverDosage;

    String StorageHandling;

    String Reference;

    String ADR;

    String ADRReference;

    /**
     * Eight image fields follow. The adapter stores each as TEXT and writes NULL when the field is
     * null.
     */
    String dosage_image1;

    String dosage_image2;

    String dosage_image3;

    String image;

    String pre_img1;

    String pre_img2;

    String adr_img1;

    String adr_img2;


    public String getDosage_image1() {
        return dosage_image1;
    }

    public void setDosage_image1(String dosage_image1) {
        this.dosage_image1 = dosage_image1;
    }

    public String getDosage_image2() {
        return dosage_image2;
    }

    public void setDosage_image2(String dosage_image2) {
        this.dosage_image2 = dosage_image2;
    }

    public String getDosage_image3() {
        return dosage_image3;
    }

    public void setDosage_image3(String dosage_image3) {
        this.dosage_image3 = dosage_image3;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPre_img1() {
        return pre_img1;
    }

    public void setPre_img1(String pre_img1) {
        this.pre_img1 = pre_img1;
    }

    public String getPre_img2() {
        return pre_img2;
    }

    public void setPre_img2(String pre_img2) {
        this.pre_img2 = pre_img2;
    }

    public String getAdr_img1() {
        return adr_img1;
    }

    public void setAdr_img1(String adr_img1) {
        this.adr_img1 = adr_img1;
    }

    public String getAdr_img2() {
        return adr_img2;
    }

    public void setAdr_img2(String adr_img2) {
        this.adr_img2 = adr_img2;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getDrug_Name() {
        return Drug_Name;
    }

    /**
     * The parameter differs from the field only in its first letter's case, so plain assignment
     * reaches the field. Renaming the parameter to Drug_Name would turn this line into a
     * self-assignment; the other capitalised setters below share this pattern.
     */
    public void setDrug_Name(String drug_Name) {
        Drug_Name = drug_Name;
    }

    public String getDrug_Class() {
        return Drug_Class;
    }

    public void setDrug_Class(String drug_Class) {
        Drug_Class = drug_Class;
    }

    public String getIndication() {
        return Indication;
    }

    public void setIndication(String indication) {
        Indication = indication;
    }

    public String getContraIndication() {
        return ContraIndication;
    }

    public void setContraIndication(String contraIndication) {
        ContraIndication = contraIndication;
    }

    public String getWarningPrecautions() {
        return WarningPrecautions;
    }

    public void setWarningPrecautions(String warningPrecautions) {
        WarningPrecautions = warningPrecautions;
    }

    public String getDrugInteraction() {
        return DrugInteraction;
    }

    public void setDrugInteraction(String drugInteraction) {
        DrugInteraction = drugInteraction;
    }

    public String getDosageAdministration() {
        return DosageAdministration;
    }

    public void setDosageAdministration(String dosageAdministration) {
        DosageAdministration = dosageAdministration;
    }

    public String getOverDosage() {
        return OverDosage;
    }

    public void setOverDosage(String overDosage) {
        OverDosage = overDosage;
    }

    public String getStorageHandling() {
        return StorageHandling;
    }

    public void setStorageHandling(String storageHandling) {
        StorageHandling = storageHandling;
    }

    public String getReference() {
        return Reference;
    }

    public void setReference(String reference) {
        Reference = reference;
    }

    public String getADR() {
        return ADR;
    }

    public void setADR(String ADR) {
        this.ADR = ADR;
    }

    public String getADRReference() {
        return ADRReference;
    }

    public void setADRReference(String ADRReference) {
        this.ADRReference = ADRReference;
    }

    /**
     * This public no-argument constructor is called by ICU_DRUG$Adapter.newInstance and leaves
     * every field at its default.
     */
    public ICU_DRUG(){

    }

    /**
     * Returns zero because only an int and strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ID first, then 20 strings in a fixed order, and the Parcel constructor must read them
     * in exactly this order because a Parcel holds values by position, not by name. writeString
     * accepts null and readString gives null back, so unset fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ID);
        dest.writeString(this.Drug_Name);
        dest.writeString(this.Drug_Class);
        dest.writeString(this.Indication);
        dest.writeString(this.ContraIndication);
        dest.writeString(this.WarningPrecautions);
        dest.writeString(this.DrugInteraction);
        dest.writeString(this.DosageAdministration);
        dest.writeString(this.OverDosage);
        dest.writeString(this.StorageHandling);
        dest.writeString(this.Reference);
        dest.writeString(this.ADR);
        dest.writeString(this.ADRReference);
        dest.writeString(this.dosage_image1);
        dest.writeString(this.dosage_image2);
        dest.writeString(this.dosage_image3);
        dest.writeString(this.image);
        dest.writeString(this.pre_img1);
        dest.writeString(this.pre_img2);
        dest.writeString(this.adr_img1);
        dest.writeString(this.adr_img2);
    }

    /**
     * Reads back what writeToParcel wrote, in the same order. Adding or moving a field on one side
     * only would shift every later value: for example, Drug_Class would receive the Indication
     * text.
     */
    protected ICU_DRUG(Parcel in) {
        this.ID = in.readInt();
        this.Drug_Name = in.readString();
        this.Drug_Class = in.readString();
        this.Indication = in.readString();
        this.ContraIndication = in.readString();
        this.WarningPrecautions = in.readString();
        this.DrugInteraction = in.readString();
        this.DosageAdministration = in.readString();
        this.OverDosage = in.readString();
        this.StorageHandling = in.readString();
        this.Reference = in.readString();
        this.ADR = in.readString();
        this.ADRReference = in.readString();
        this.dosage_image1 = in.readString();
        this.dosage_image2 = in.readString();
        this.dosage_image3 = in.readString();
        this.image = in.readString();
        this.pre_img1 = in.readString();
        this.pre_img2 = in.readString();
        this.adr_img1 = in.readString();
        this.adr_img2 = in.readString();
    }

    /**
     * Android requires this public static field, named CREATOR, to rebuild models from a parcel.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ICU_DRUG> CREATOR = new Parcelable.Creator<ICU_DRUG>() {
        @Override
        public ICU_DRUG createFromParcel(Parcel source) {
            return new ICU_DRUG(source);
        }

        @Override
        public ICU_DRUG[] newArray(int size) {
            return new ICU_DRUG[size];
        }
    };
}
