/*
 * Maps ICU_DRUG model objects to and from the ICU_DRUG SQLite table through DBFlow's ModelAdapter
 * overrides. There are two write paths. bindToStatement fills the positional parameters of the SQL
 * from getInsertStatementQuery. bindToContentValues and bindToInsertValues fill ContentValues
 * keyed by column name. Reading goes the other way: newInstance gives an empty model and
 * loadFromCursor fills it column by column. The integer ID column is the one key shared by exists,
 * both where builders, the caching methods and the create statement, so a change to the key must
 * be made in all of them together.
 */
package com.ellelor.intensiva.DbHalper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Holds no fields of its own, so all state lives in the model and in the statement, values or
 * cursor each call is given. The same instance can handle any row.
 */
public final class ICU_DRUG$Adapter extends ModelAdapter<ICU_DRUG> {

    /**
     * The class object returned here is the same one passed to the Select in exists and to both
     * where builders below.
     */
    @Override
    public Class<ICU_DRUG> getModelClass() {
        return ICU_DRUG.class;
    }

    /**
     * The table name is spelled out again in the insert SQL, in the create SQL and in
     * ICU_DRUG$Table.TABLE_NAME, so all four must stay identical.
     */
    @Override
    public String getTableName() {
        return "ICU_DRUG";
    }

    /**
     * Lists 21 columns and 21 placeholders. A column's position in this list is the parameter
     * index bindToStatement uses: ID is 1, DRUG_NAME is 2 and ADR_IMG2 is 21. Names here are upper
     * case while the create statement uses mixed case. SQLite matches column names without regard
     * to ASCII case, so `DRUG_NAME` reaches the `Drug_Name` column.
     */
    @Override
    protected final String getInsertStatementQuery() {
        return "INSERT INTO `ICU_DRUG` (`ID`, `DRUG_NAME`, `DRUG_CLASS`, `INDICATION`, `CONTRAINDICATION`, `WARNINGPRECAUTIONS`, `DRUGINTERACTION`, `DOSAGEADMINISTRATION`, `OVERDOSAGE`, `STORAGEHANDLING`, `REFERENCE`, `ADR`, `ADRREFERENCE`, `DOSAGE_IMAGE1`, `DOSAGE_IMAGE2`, `DOSAGE_IMAGE3`, `IMAGE`, `PRE_IMG1`, `PRE_IMG2`, `ADR_IMG1`, `ADR_IMG2`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    }

    /**
     * Fills each of the 21 placeholders with one bind call. The image columns are bound before the
     * text columns, which is harmless because every call names its index. For example,
     * DOSAGE_IMAGE1 is the 14th column in the insert list, so it is bound at 14, and DRUG_NAME,
     * the 2nd, at 2.
     */
    @Override
    public void bindToStatement(SQLiteStatement statement, ICU_DRUG model) {
        // ID is an int widened to long for bindLong. Being a primitive it has no null branch, so a
        // model whose ID was never set is stored with key 0.
        statement.bindLong(1, model.ID);
        // A null Java string goes in as SQL NULL through bindNull, because Android's bindString
        // does not accept null; every nullable column repeats this pattern.
        if (model.dosage_image1 != null) {
            statement.bindString(14, model.dosage_image1);
        } else {
            statement.bindNull(14);
        }

        if (model.dosage_image2 != null) {
            statement.bindString(15, model.dosage_image2);
        } else {
            statement.bindNull(15);
        }

        if (model.dosage_image3 != null) {
            statement.bindString(16, model.dosage_image3);
        } else {
            statement.bindNull(16);
        }

        if (model.image != null) {
            statement.bindString(17, model.image);
        } else {
            statement.bindNull(17);
        }

        if (model.pre_img1 != null) {
            statement.bindString(18, model.pre_img1);
        } else {
            statement.bindNull(18);
        }

        if (model.pre_img2 != null) {
            statement.bindString(19, model.pre_img2);
        } else {
            statement.bindNull(19);
        }

        if (model.adr_img1 != null) {
            statement.bindString(20, model.adr_img1);
        } else {
            statement.bindNull(20);
        }

        if (model.adr_img2 != null) {
            statement.bindString(21, model.adr_img2);
        } else {
            statement.bindNull(21);
        }

        // The text columns follow the insert order, from Drug_Name at index 2 to ADRReference at
        // index 13; a new column needs its index to match its place in getInsertStatementQuery.
        if (model.Drug_Name != null) {
            statement.bindString(2, model.Drug_Name);
        } else {
            statement.bindNull(2);
        }
        if (model.Drug_Class != null) {
            statement.bindString(3, model.Drug_Class);
        } else {
            statement.bindNull(3);
        }
        if (model.Indication != null) {
            statement.bindString(4, model.Indication);
        } else {
            statement.bindNull(4);
        }
        if (model.ContraIndication != null) {
            statement.bindString(5, model.ContraIndication);
        } else {
            statement.bindNull(5);
        }

        if (model.WarningPrecautions != null) {
            statement.bindString(6, model.WarningPrecautions);
        } else {
            statement.bindNull(6);
        }


        if (model.DrugInteraction != null) {
            statement.bindString(7, model.DrugInteraction);
        } else {
            statement.bindNull(7);
        }

        if (model.DosageAdministration != null) {
            statement.bindString(8, model.DosageAdministration);
        } else {
            statement.bindNull(8);
        }

        if (model.OverDosage != null) {
            statement.bindString(9, model.OverDosage);
        } else {
            statement.bindNull(9);
        }

        if (model.StorageHandling != null) {
            statement.bindString(10, model.StorageHandling);
        } else {
            statement.bindNull(10);
        }

        if (model.Reference != null) {
            statement.bindString(11, model.Reference);
        } else {
            statement.bindNull(11);
        }

        if (model.ADR != null) {
            statement.bindString(12, model.ADR);
        } else {
            statement.bindNull(12);
        }

        if (model.ADRReference != null) {
            statement.bindString(13, model.ADRReference);
        } else {
            statement.bindNull(13);
        }

    }

    /**
     * Produces the same 21 column values as bindToStatement, keyed by name instead of position.
     * When such values drive an update, a key stored with putNull sets the column to NULL, whereas
     * a missing key would leave the old value in place.
     */
    @Override
    public void bindToContentValues(ContentValues contentValues, ICU_DRUG model) {
        // ID is put as well, so these values alone describe a complete row, key included.
        contentValues.put("ID", model.ID);

        // Keys use the mixed-case spellings of the create statement and ICU_DRUG$Table, unlike the
        // upper-case names in the insert query. Both forms name the same SQLite column.
        if (model.dosage_image1 != null) {
            contentValues.put("dosage_image1", model.dosage_image1);
        } else {
            contentValues.putNull("dosage_image1");
        }

        if (model.dosage_image2 != null) {
            contentValues.put("dosage_image2", model.dosage_image2);
        } else {
            contentValues.putNull("dosage_image2");
        }

        if (model.dosage_image3 != null) {
            contentValues.put("dosage_image3", model.dosage_image3);
        } else {
            contentValues.putNull("dosage_image3");
        }

        if (model.image != null) {
            contentValues.put("image", model.image);
        } else {
            contentValues.putNull("image");
        }

        if (model.pre_img1 != null) {
            contentValues.put("pre_img1", model.pre_img1);
        } else {
            contentValues.putNull("pre_img1");
        }

        if (model.pre_img2 != null) {
            contentValues.put("pre_img2", model.pre_img2);
        } else {
            contentValues.putNull("pre_img2");
        }

        if (model.adr_img1 != null) {
            contentValues.put("adr_img1", model.adr_img1);
        } else {
            contentValues.putNull("adr_img1");
        }

        if (model.adr_img2 != null) {
            contentValues.put("adr_img2", model.adr_img2);
        } else {
            contentValues.putNull("adr_img2");
        }

        if (model.Drug_Name != null) {
            contentValues.put("Drug_Name", model.Drug_Name);
        } else {
            contentValues.putNull("Drug_Name");
        }

        if (model.Drug_Class != null) {
            contentValues.put("Drug_Class", model.Drug_Class);
        } else {
            contentValues.putNull("Drug_Class");
        }

        if (model.Indication != null) {
            contentValues.put("Indication", model.Indication);
        } else {
            contentValues.putNull("Indication");
        }

        if (model.ContraIndication != null) {
            contentValues.put("ContraIndication", model.ContraIndication);
        } else {
            contentValues.putNull("ContraIndication");
        }

        if (model.WarningPrecautions != null) {
            contentValues.put("WarningPrecautions", model.WarningPrecautions);
        } else {
            contentValues.putNull("WarningPrecautions");
        }

        if (model.DrugInteraction != null) {
            contentValues.put("DrugInteraction", model.DrugInteraction);
        } else {
            contentValues.putNull("DrugInteraction");
        }

        if (model.DosageAdministration != null) {
            contentValues.put("DosageAdministration", model.DosageAdministration);
        } else {
            contentValues.putNull("DosageAdministration");
        }

        if (model.OverDosage != null) {
            contentValues.put("OverDosage", model.OverDosage);
        } else {
            contentValues.putNull("OverDosage");
        }

        if (model.StorageHandling != null) {
            contentValues.put("StorageHandling", model.StorageHandling);
        } else {
            contentValues.putNull("StorageHandling");
        }

        if (model.Reference != null) {
            contentValues.put("Reference", model.Reference);
        } else {
            contentValues.putNull("Reference");
        }

        if (model.ADR != null) {
            contentValues.put("ADR", model.ADR);
        } else {
            contentValues.putNull("ADR");
        }

        if (model.ADRReference != null) {
            contentValues.put("ADRReference", model.ADRReference);
        } else {
            contentValues.putNull("ADRReference");
        }

    }

    /**
     * Fills the same 21 keys as bindToContentValues, with identical null handling. A column added
     * to the table needs an entry here, in bindToContentValues, in bindToStatement, in
     * loadFromCursor and in both SQL strings.
     */
    @Override
    public void bindToInsertValues(ContentValues values, ICU_DRUG model) {
        values.put("ID", model.ID);

        if (model.dosage_image1 != null) {
            values.put("dosage_image1", model.dosage_image1);
        } else {
            values.putNull("dosage_image1");
        }

        if (model.dosage_image2 != null) {
            values.put("dosage_image2", model.dosage_image2);
        } else {
            values.putNull("dosage_image2");
        }

        if (model.dosage_image3 != null) {
            values.put("dosage_image3", model.dosage_image3);
        } else {
            values.putNull("dosage_image3");
        }

        if (model.image != null) {
            values.put("image", model.image);
        } else {
            values.putNull("image");
        }

        if (model.pre_img1 != null) {
            values.put("pre_img1", model.pre_img1);
        } else {
            values.putNull("pre_img1");
        }

        if (model.pre_img2 != null) {
            values.put("pre_img2", model.pre_img2);
        } else {
            values.putNull("pre_img2");
        }

        if (model.adr_img1 != null) {
            values.put("adr_img1", model.adr_img1);
        } else {
            values.putNull("adr_img1");
        }

        if (model.adr_img2 != null) {
            values.put("adr_img2", model.adr_img2);
        } else {
            values.putNull("adr_img2");
        }

        if (model.Drug_Name != null) {
            values.put("Drug_Name", model.Drug_Name);
        } else {
            values.putNull("Drug_Name");
        }

        if (model.Drug_Class != null) {
            values.put("Drug_Class", model.Drug_Class);
        } else {
            values.putNull("Drug_Class");
        }

        if (model.Indication != null) {
            values.put("Indication", model.Indication);
        } else {
            values.putNull("Indication");
        }

        if (model.ContraIndication != null) {
            values.put("ContraIndication", model.ContraIndication);
        } else {
            values.putNull("ContraIndication");
        }

        if (model.WarningPrecautions != null) {
            values.put("WarningPrecautions", model.WarningPrecautions);
        } else {
            values.putNull("WarningPrecautions");
        }

        if (model.DrugInteraction != null) {
            values.put("DrugInteraction", model.DrugInteraction);
        } else {
            values.putNull("DrugInteraction");
        }

        if (model.DosageAdministration != null) {
            values.put("DosageAdministration", model.DosageAdministration);
        } else {
            values.putNull("DosageAdministration");
        }

        if (model.OverDosage != null) {
            values.put("OverDosage", model.OverDosage);
        } else {
            values.putNull("OverDosage");
        }

        if (model.StorageHandling != null) {
            values.put("StorageHandling", model.StorageHandling);
        } else {
            values.putNull("StorageHandling");
        }

        if (model.Reference != null) {
            values.put("Reference", model.Reference);
        } else {
            values.putNull("Reference");
        }

        if (model.ADR != null) {
            values.put("ADR", model.ADR);
        } else {
            values.putNull("ADR");
        }

        if (model.ADRReference != null) {
            values.put("ADRReference", model.ADRReference);
        } else {
            values.putNull("ADRReference");
        }
    }

    /**
     * Runs a select on ICU_DRUG filtered by getPrimaryModelWhere; hasData is true when at least
     * one row comes back. Only ID is compared, so a stored row with the same ID but different text
     * still counts as existing.
     */
    @Override
    public boolean exists(ICU_DRUG model) {
        return new Select()
                .from(ICU_DRUG.class)
                .where(getPrimaryModelWhere(model)).hasData();
    }

    /**
     * Copies each column the cursor holds into the model. getColumnIndex returns -1 for a column
     * missing from the cursor's projection, and that field then keeps its prior value. On a model
     * from newInstance, a select of only ID and Drug_Name therefore leaves the other strings null.
     */
    @Override
    public void loadFromCursor(Cursor cursor, ICU_DRUG model) {
        // Lookup is by column name rather than position, so the cursor may list its columns in any
        // order.
        final int INDEX_ID = cursor.getColumnIndex("ID");
        if (INDEX_ID != -1) {
            // ID is read with getInt and has no isNull branch, unlike every text column below.
            model.ID = cursor.getInt(INDEX_ID);
        }

        final int INDEX_Drug_Name = cursor.getColumnIndex("Drug_Name");
        if (INDEX_Drug_Name != -1) {
            // isNull is checked before getString so that an SQL NULL becomes a null field
            // explicitly, matching the bindNull and putNull used when writing.
            if (cursor.isNull(INDEX_Drug_Name)) {
                model.Drug_Name = null;
            } else {
                model.Drug_Name = cursor.getString(INDEX_Drug_Name);
            }
        }

        final int INDEX_Drug_Class = cursor.getColumnIndex("Drug_Class");
        if (INDEX_Drug_Class != -1) {
            if (cursor.isNull(INDEX_Drug_Class)) {
                model.Drug_Class = null;
            } else {
                model.Drug_Class = cursor.getString(INDEX_Drug_Class);
            }
        }

        final int INDEX_Indication = cursor.getColumnIndex("Indication");
        if (INDEX_Indication != -1) {
            if (cursor.isNull(INDEX_Indication)) {
                model.Indication = null;
            } else {
                model.Indication = cursor.getString(INDEX_Indication);
            }
        }

        final int INDEX_ContraIndication = cursor.getColumnIndex("ContraIndication");
        if (INDEX_ContraIndication != -1) {
            if (cursor.isNull(INDEX_ContraIndication)) {
                model.ContraIndication = null;
            } else {
                model.ContraIndication = cursor.getString(INDEX_ContraIndication);
            }

        }
        final int INDEX_WarningPrecautions = cursor.getColumnIndex("WarningPrecautions");
        if (INDEX_WarningPrecautions != -1) {
            if (cursor.isNull(INDEX_WarningPrecautions)) {
                model.WarningPrecautions = null;
            } else {
                model.WarningPrecautions = cursor.getString(INDEX_WarningPrecautions);
            }

        }

        final int INDEX_DrugInteraction = cursor.getColumnIndex("DrugInteraction");
        if (INDEX_DrugInteraction != -1) {
            if (cursor.isNull(INDEX_DrugInteraction)) {
                model.DrugInteraction = null;
            } else {
                model.DrugInteraction = cursor.getString(INDEX_DrugInteraction);
            }
        }

        final int INDEX_DosageAdministration = cursor.getColumnIndex("DosageAdministration");
        if (INDEX_DosageAdministration != -1) {
            if (cursor.isNull(INDEX_DosageAdministration)) {
                model.DosageAdministration = null;
            } else {
                model.DosageAdministration = cursor.getString(INDEX_DosageAdministration);
            }
        }

        final int INDEX_OverDosage = cursor.getColumnIndex("OverDosage");
        if (INDEX_OverDosage != -1) {
            if (cursor.isNull(INDEX_OverDosage)) {
                model.OverDosage = null;
            } else {
                model.OverDosage = cursor.getString(INDEX_OverDosage);
            }
        }

        final int INDEX_StorageHandling = cursor.getColumnIndex("StorageHandling");
        if (INDEX_StorageHandling != -1) {
            if (cursor.isNull(INDEX_StorageHandling)) {
                model.StorageHandling = null;
            } else {
                model.StorageHandling = cursor.getString(INDEX_StorageHandling);
            }
        }

        final int INDEX_Reference = cursor.getColumnIndex("Reference");
        if (INDEX_Reference != -1) {
            if (cursor.isNull(INDEX_Reference)) {
                model.Reference = null;
            } else {
                model.Reference = cursor.getString(INDEX_Reference);
            }
        }

        final int INDEX_ADR = cursor.getColumnIndex("ADR");
        if (INDEX_ADR != -1) {
            if (cursor.isNull(INDEX_ADR)) {
                model.ADR = null;
            } else {
                model.ADR = cursor.getString(INDEX_ADR);
            }
        }

        final int INDEX_ADRReference = cursor.getColumnIndex("ADRReference");
        if (INDEX_ADRReference != -1) {
            if (cursor.isNull(INDEX_ADRReference)) {
                model.ADRReference = null;
            } else {
                model.ADRReference = cursor.getString(INDEX_ADRReference);
            }
        }

        // The image columns are read last here although bindToStatement binds them first; each
        // read is by name, so the order has no effect.
        final int INDEX_dosage_image1 = cursor.getColumnIndex("dosage_image1");
        if (INDEX_dosage_image1 != -1) {
            if (cursor.isNull(INDEX_dosage_image1)) {
                model.dosage_image1 = null;
            } else {
                model.dosage_image1 = cursor.getString(INDEX_dosage_image1);
            }
        }

        final int INDEX_dosage_image2 = cursor.getColumnIndex("dosage_image2");
        if (INDEX_dosage_image2 != -1) {
            if (cursor.isNull(INDEX_dosage_image2)) {
                model.dosage_image2 = null;
            } else {
                model.dosage_image2 = cursor.getString(INDEX_dosage_image2);
            }
        }

        final int INDEX_dosage_image3 = cursor.getColumnIndex("dosage_image3");
        if (INDEX_dosage_image3 != -1) {
            if (cursor.isNull(INDEX_dosage_image3)) {
                model.dosage_image3 = null;
            } else {
                model.dosage_image3 = cursor.getString(INDEX_dosage_image3);
            }
        }

        final int INDEX_image = cursor.getColumnIndex("image");
        if (INDEX_image != -1) {
            if (cursor.isNull(INDEX_image)) {
                model.image = null;
            } else {
                model.image = cursor.getString(INDEX_image);
            }
        }

        final int INDEX_pre_img1 = cursor.getColumnIndex("pre_img1");
        if (INDEX_pre_img1 != -1) {
            if (cursor.isNull(INDEX_pre_img1)) {
                model.pre_img1 = null;
            } else {
                model.pre_img1 = cursor.getString(INDEX_pre_img1);
            }
        }

        final int INDEX_pre_img2 = cursor.getColumnIndex("pre_img2");
        if (INDEX_pre_img2 != -1) {
            if (cursor.isNull(INDEX_pre_img2)) {
                model.pre_img2 = null;
            } else {
                model.pre_img2 = cursor.getString(INDEX_pre_img2);
            }
        }

        final int INDEX_adr_img1 = cursor.getColumnIndex("adr_img1");
        if (INDEX_adr_img1 != -1) {
            if (cursor.isNull(INDEX_adr_img1)) {
                model.adr_img1 = null;
            } else {
                model.adr_img1 = cursor.getString(INDEX_adr_img1);
            }
        }

        final int INDEX_adr_img2 = cursor.getColumnIndex("adr_img2");
        if (INDEX_adr_img2 != -1) {
            if (cursor.isNull(INDEX_adr_img2)) {
                model.adr_img2 = null;
            } else {
                model.adr_img2 = cursor.getString(INDEX_adr_img2);
            }
        }

    }

    /**
     * Returning true turns on ID-based caching. getCachingId, getCachingColumnName and
     * getCachingIdFromCursorIndex must all refer to the same ID column as the primary key.
     */
    @Override
    public boolean hasCachingId() {
        return true;
    }

    /**
     * Boxes the int ID into an Integer, the same type getCachingIdFromCursorIndex returns, so the
     * two keys compare equal. A model with ID 7 and a cursor cell holding 7 both give Integer 7.
     */
    @Override
    public Object getCachingId(ICU_DRUG model) {
        return model.ID;
    }

    @Override
    public String getCachingColumnName() {
        // Must match the column in getPrimaryModelWhere and the PRIMARY KEY of the create
        // statement.
        return "ID";
    }

    @Override
    public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
        // getInt mirrors the int field. Reading the cell as a long would box to Long, and Long 7
        // never equals Integer 7 from getCachingId.
        return cursor.getInt(index);
    }

    /**
     * Builds the condition ID = model.ID that exists uses to locate this model's row; no other
     * column takes part.
     */
    @Override
    public ConditionQueryBuilder<ICU_DRUG> getPrimaryModelWhere(ICU_DRUG model) {
        return new ConditionQueryBuilder<ICU_DRUG>(ICU_DRUG.class, // table class
                Condition.column("ID").is(model.ID)
        );
    }

    /**
     * The same ID condition with the string "?" in place of any model's ID, so the result does not
     * depend on a particular model.
     */
    @Override
    public ConditionQueryBuilder<ICU_DRUG> createPrimaryModelWhere() {
        return new ConditionQueryBuilder<ICU_DRUG>(ICU_DRUG.class, // table class
                Condition.column("ID").is("?")
        );
    }

    /**
     * IF NOT EXISTS leaves a table already on the device as it is, so a column added to this
     * string is not created in an existing database by this statement alone. Columns appear in the
     * same order as the insert statement, and ID is the only primary-key column.
     */
    @Override
    public String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ICU_DRUG`(`ID` INTEGER, `Drug_Name` TEXT, `Drug_Class` TEXT, `Indication` TEXT, `ContraIndication` TEXT, `WarningPrecautions` TEXT, `DrugInteraction` TEXT, `DosageAdministration` TEXT, `OverDosage` TEXT, `StorageHandling` TEXT, `Reference` TEXT, `ADR` TEXT, `ADRReference` TEXT, `dosage_image1` TEXT, `dosage_image2` TEXT, `dosage_image3` TEXT, `image` TEXT, `pre_img1` TEXT, `pre_img2` TEXT, `adr_img1` TEXT, `adr_img2` TEXT, PRIMARY KEY(`ID`));";
    }

    /**
     * Gives a blank model (all strings null, ID 0) for loadFromCursor to fill; it relies on the
     * public no-argument constructor of ICU_DRUG.
     */
    @Override
    public final ICU_DRUG newInstance() {
        return new ICU_DRUG();
    }
}
