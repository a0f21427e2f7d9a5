/*
 * Gathers the ICU_DRUG table name and its 21 column names as string constants. The values are
 * spelled exactly as in the create statement and in the ContentValues keys and cursor lookups of
 * ICU_DRUG$Adapter, so the same spellings can be reused without retyping them.
 */
package com.ellelor.intensiva.DbHalper;

/**
 * Column names of the ICU_DRUG table.
 */
public final class ICU_DRUG$Table {

    /**
     * Specifies the table name
     */
    public static final String TABLE_NAME = "ICU_DRUG";

    /**
     * Key column: an int in the model and INTEGER in the table.
     */
    public static final String ID = "ID";


    /**
     * Constant names are upper case, but the values keep the table's mixed case, matching the
     * adapter's keys.
     */
    public static final String DRUG_NAME = "Drug_Name";

    public static final String DRUG_CLASS = "Drug_Class";

    public static final String INDICATION = "Indication";

    public static final String CONTRAINDICATION = "ContraIndication";

    public static final String WARNINGPRECAUTIONS = "WarningPrecautions";

    public static final String DRUGINTERACTION = "DrugInteraction";

    public static final String DOSAGEADMINISTRATION = "DosageAdministration";

    public static final String OVERDOSAGE = "OverDosage";

    public static final String STORAGEHANDLING = "StorageHandling";

    public static final String REFERENCE = "Reference";

    public static final String ADR = "ADR";

    public static final String ADRREFERENCE = "ADRReference";

    /**
     * The eight image columns close the table, from dosage_image1 to adr_img2, in create-statement
     * order.
     */
    public static final String DOSAGE_IMAGE1 = "dosage_image1";

    public static final String DOSAGE_IMAGE2 = "dosage_image2";

    public static final String DOSAGE_IMAGE3 = "dosage_image3";

    public static final String IMAGE = "image";

    public static final String PRE_IMG1 = "pre_img1";

    public static final String PRE_IMG2 = "pre_img2";

    public static final String ADR_IMG1 = "adr_img1";

    public static final String ADR_IMG2 = "adr_img2";
}
