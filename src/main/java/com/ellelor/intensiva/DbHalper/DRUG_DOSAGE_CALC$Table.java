/*
 * Holds the table name and the 24 column names of DRUG_DOSAGE_CALC as constants, so other code can
 * name columns without retyping the strings.
 */
package com.ellelor.intensiva.DbHalper;

public final class DRUG_DOSAGE_CALC$Table {
  /**
   * The same string the adapter's getTableName returns.
   */
  public static final String TABLE_NAME = "DRUG_DOSAGE_CALC";

  /**
   * Each value is the column name spelled exactly as in the creation query, mixed case included,
   * so it matches the keys the adapter uses in ContentValues and cursor lookups.
   */
  public static final String ID = "ID";

  public static final String DRUG = "Drug";

  public static final String INDICATIONS = "Indications";

  public static final String AGE = "Age";

  public static final String WEIGHT = "Weight";

  public static final String UNIT = "Unit";

  public static final String FREQUENCY = "Frequency";

  public static final String DOSAGE = "Dosage";

  public static final String RENAL_DOSAGE = "Renal_Dosage";

  public static final String RENAL_MILD = "Renal_Mild";

  public static final String RENAL_MODERATE = "Renal_Moderate";

  public static final String RENAL_SEVERE = "Renal_Severe";

  public static final String HEPATIC_MILD = "Hepatic_Mild";

  public static final String HEPATIC_MODERATE = "Hepatic_Moderate";

  public static final String HEPATIC_SEVERE = "Hepatic_Severe";

  public static final String UNIT_MG_KG_DAY = "Unit_MG_KG_DAY";

  public static final String LOADING_DOSE = "Loading_Dose";

  public static final String DOSAGE_VALUE = "Dosage_Value";

  public static final String RENAL_MILD_VALUE = "Renal_mild_value";

  public static final String RENAL_MODRAID_VALUE = "Renal_modraid_value";

  public static final String RENAL_SEVIER_VALUE = "Renal_sevier_value";

  public static final String HEPATIC_MILD_VALUE = "Hepatic_mild_value";

  public static final String HEPATIC_MODRAID_VALUE = "Hepatic_modraid_value";

  public static final String HEPATIC_SEVIER_VALUE = "Hepatic_sevier_value";
}
