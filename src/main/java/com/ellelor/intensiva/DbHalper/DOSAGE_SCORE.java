/*
 * Plain row object with a getter and setter for each stored value. The adapter sets the
 * package-private fields directly, including ScoreID, which has no setter. Every value is kept as
 * a string, including age, weight and both failure values.
 */
package com.ellelor.intensiva.DbHalper;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Row of the DOSAGE_SCORE table: one saved dosage calculation. ScoreID stays 0 until an insert
 * assigns it; is_result_store is "no" until the result is uploaded.
 */
public class DOSAGE_SCORE extends BaseModel {

    /**
     * Set only by the adapter, through updateAutoIncrement or a cursor; the service passes it to
     * updateDosageCalc as text.
     */
    int ScoreID;

    String dosage;

    String dosage_frequency;

    String patient_name;

    String drug_name;

    String indication;

    String hepatic_failure_value;

    String renal_failure_value;

    String patient_age;

    String patient_weight;

    /**
     * A text mark rather than a boolean; the service selects rows whose value is exactly "no", so
     * a row holding NULL is never picked up.
     */
    String is_result_store;

    /**
     * Needed by the adapter's newInstance.
     */
    public DOSAGE_SCORE() {

    }

    public int getScoreID() {
        return ScoreID;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getDosage_frequency() {
        return dosage_frequency;
    }

    public void setDosage_frequency(String dosage_frequency) {
        this.dosage_frequency = dosage_frequency;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getDrug_name() {
        return drug_name;
    }

    public void setDrug_name(String drug_name) {
        this.drug_name = drug_name;
    }

    public String getIndication() {
        return indication;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public String getHepatic_failure_value() {
        return hepatic_failure_value;
    }

    public void setHepatic_failure_value(String hepatic_failure_value) {
        this.hepatic_failure_value = hepatic_failure_value;
    }

    public String getRenal_failure_value() {
        return renal_failure_value;
    }

    public void setRenal_failure_value(String renal_failure_value) {
        this.renal_failure_value = renal_failure_value;
    }

    public String getPatient_age() {
        return patient_age;
    }

    public void setPatient_age(String patient_age) {
        this.patient_age = patient_age;
    }

    public String getPatient_weight() {
        return patient_weight;
    }

    public void setPatient_weight(String patient_weight) {
        this.patient_weight = patient_weight;
    }

    public String getIs_result_store() {
        return is_result_store;
    }

    /**
     * The setters change only this object; nothing here writes to the database.
     */
    public void setIs_result_store(String is_result_store) {
        this.is_result_store = is_result_store;
    }
}
