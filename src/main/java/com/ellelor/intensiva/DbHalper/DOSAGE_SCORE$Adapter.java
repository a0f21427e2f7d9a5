/*
 * Maps the ten text fields of a saved dosage plus its auto-increment ScoreID. Inserts bind only
 * the ten fields; SQLite picks the id, and updateAutoIncrement copies it back into the model.
 * Updates and lookups then match on ScoreID, and exists decides without a query, from the id
 * alone. BackgroundServiceold selects rows on is_result_store and has them marked after an upload.
 */
package com.ellelor.intensiva.DbHalper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Maps DOSAGE_SCORE objects to and from the DOSAGE_SCORE table.
 */
public final class DOSAGE_SCORE$Adapter extends ModelAdapter<DOSAGE_SCORE> {

    @Override
    public Class<DOSAGE_SCORE> getModelClass() {
        return DOSAGE_SCORE.class;
    }

    @Override
    public String getTableName() {
        return DOSAGE_SCORE$Table.TABLE_NAME;
    }

    @Override
    protected final String getInsertStatementQuery() {
        // ScoreID is left out so SQLite assigns it. Bind indexes follow this column list.
        return "INSERT INTO `DOSAGE_SCORE` (`DOSAGE`, `DOSAGE_FREQUENCY`, `PATIENT_NAME`, `DRUG_NAME`, `INDICATION`, `HEPATIC_FAILURE_VALUE`, `RENAL_FAILURE_VALUE`, `PATIENT_AGE`, `PATIENT_WEIGHT`, `IS_RESULT_STORE`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    }

    @Override
    public void bindToStatement(SQLiteStatement sqLiteStatement, DOSAGE_SCORE dosage_SCORE) {
        // A null field is bound as SQL NULL.
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 1, dosage_SCORE.dosage);
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 2, dosage_SCORE.dosage_frequency);
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 3, dosage_SCORE.patient_name);
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 4, dosage_SCORE.drug_name);
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 5, dosage_SCORE.indication);
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 6, dosage_SCORE.hepatic_failure_value);
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 7, dosage_SCORE.renal_failure_value);
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 8, dosage_SCORE.patient_age);
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 9, dosage_SCORE.patient_weight);
        // is_result_store comes last, at 10, matching the final column of the insert query.
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 10, dosage_SCORE.is_result_store);
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, DOSAGE_SCORE dosage_SCORE) {
        // Only the update values carry ScoreID; an insert leaves the id to SQLite.
        contentValues.put(DOSAGE_SCORE$Table.SCOREID, dosage_SCORE.ScoreID);
        bindToInsertValues(contentValues, dosage_SCORE);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, DOSAGE_SCORE dosage_SCORE) {
        contentValues.put(DOSAGE_SCORE$Table.DOSAGE, dosage_SCORE.dosage);
        contentValues.put(DOSAGE_SCORE$Table.DOSAGE_FREQUENCY, dosage_SCORE.dosage_frequency);
        contentValues.put(DOSAGE_SCORE$Table.PATIENT_NAME, dosage_SCORE.patient_name);
        contentValues.put(DOSAGE_SCORE$Table.DRUG_NAME, dosage_SCORE.drug_name);
        contentValues.put(DOSAGE_SCORE$Table.INDICATION, dosage_SCORE.indication);
        contentValues.put(DOSAGE_SCORE$Table.HEPATIC_FAILURE_VALUE, dosage_SCORE.hepatic_failure_value);
        contentValues.put(DOSAGE_SCORE$Table.RENAL_FAILURE_VALUE, dosage_SCORE.renal_failure_value);
        contentValues.put(DOSAGE_SCORE$Table.PATIENT_AGE, dosage_SCORE.patient_age);
        contentValues.put(DOSAGE_SCORE$Table.PATIENT_WEIGHT, dosage_SCORE.patient_weight);
        contentValues.put(DOSAGE_SCORE$Table.IS_RESULT_STORE, dosage_SCORE.is_result_store);
    }

    @Override
    public boolean exists(DOSAGE_SCORE dosage_SCORE) {
        // A model that was never inserted keeps ScoreID 0 and counts as new; since no query is
        // made, a deleted row whose model still holds a nonzero id still counts as existing.
        return dosage_SCORE.ScoreID > 0;
    }

    @Override
    public void loadFromCursor(Cursor cursor, DOSAGE_SCORE dosage_SCORE) {
        // A column missing from the cursor gives -1. The field then keeps its current value.
        int index = cursor.getColumnIndex(DOSAGE_SCORE$Table.SCOREID);
        if (index != -1) {
            // Read as an int, matching the field and the cast in updateAutoIncrement.
            dosage_SCORE.ScoreID = cursor.getInt(index);
        }
        index = cursor.getColumnIndex(DOSAGE_SCORE$Table.DOSAGE);
        if (index != -1) {
            dosage_SCORE.dosage = cursor.getString(index);
        }
        index = cursor.getColumnIndex(DOSAGE_SCORE$Table.DOSAGE_FREQUENCY);
        if (index != -1) {
            dosage_SCORE.dosage_frequency = cursor.getString(index);
        }
        index = cursor.getColumnIndex(DOSAGE_SCORE$Table.PATIENT_NAME);
        if (index != -1) {
            dosage_SCORE.patient_name = cursor.getString(index);
        }
        index = cursor.getColumnIndex(DOSAGE_SCORE$Table.DRUG_NAME);
        if (index != -1) {
            dosage_SCORE.drug_name = cursor.getString(index);
        }
        index = cursor.getColumnIndex(DOSAGE_SCORE$Table.INDICATION);
        if (index != -1) {
            dosage_SCORE.indication = cursor.getString(index);
        }
        index = cursor.getColumnIndex(DOSAGE_SCORE$Table.HEPATIC_FAILURE_VALUE);
        if (index != -1) {
            dosage_SCORE.hepatic_failure_value = cursor.getString(index);
        }
        index = cursor.getColumnIndex(DOSAGE_SCORE$Table.RENAL_FAILURE_VALUE);
        if (index != -1) {
            dosage_SCORE.renal_failure_value = cursor.getString(index);
        }
        index = cursor.getColumnIndex(DOSAGE_SCORE$Table.PATIENT_AGE);
        if (index != -1) {
            dosage_SCORE.patient_age = cursor.getString(index);
        }
        index = cursor.getColumnIndex(DOSAGE_SCORE$Table.PATIENT_WEIGHT);
        if (index != -1) {
            dosage_SCORE.patient_weight = cursor.getString(index);
        }
        index = cursor.getColumnIndex(DOSAGE_SCORE$Table.IS_RESULT_STORE);
        if (index != -1) {
            // Holds the upload mark that the service's query compares with "no".
            dosage_SCORE.is_result_store = cursor.getString(index);
        }
    }

    @Override
    public void updateAutoIncrement(DOSAGE_SCORE dosage_SCORE, long id) {
        // The new row id is narrowed to int, which keeps its low 32 bits.
        dosage_SCORE.ScoreID = (int) id;
    }

    @Override
    public ConditionQueryBuilder<DOSAGE_SCORE> getPrimaryModelWhere(DOSAGE_SCORE dosage_SCORE) {
        // With ScoreID 0 this matches no row, since SQLite assigns ids from 1.
        return new ConditionQueryBuilder<DOSAGE_SCORE>(DOSAGE_SCORE.class, Condition.column(DOSAGE_SCORE$Table.SCOREID).is(dosage_SCORE.ScoreID));
    }

    @Override
    public ConditionQueryBuilder<DOSAGE_SCORE> createPrimaryModelWhere() {
        // The placeholder is bound later with the ScoreID.
        return new ConditionQueryBuilder<DOSAGE_SCORE>(DOSAGE_SCORE.class, Condition.column(DOSAGE_SCORE$Table.SCOREID).is("?"));
    }

    @Override
    public String getCreationQuery() {
        // Every value but the id is TEXT, so age and weight are stored as entered, with no numeric
        // conversion.
        return "CREATE TABLE IF NOT EXISTS `DOSAGE_SCORE`(`ScoreID` INTEGER PRIMARY KEY AUTOINCREMENT, `dosage` TEXT, `dosage_frequency` TEXT, `patient_name` TEXT, `drug_name` TEXT, `indication` TEXT, `hepatic_failure_value` TEXT, `renal_failure_value` TEXT, `patient_age` TEXT, `patient_weight` TEXT, `is_result_store` TEXT);";
    }

    @Override
    public final DOSAGE_SCORE newInstance() {
        // Used before loadFromCursor fills the model, so its fields start as 0 and null.
        return new DOSAGE_SCORE();
    }
}
