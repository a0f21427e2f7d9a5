/*
 * Maps a patient's NAME and AGE plus the auto-increment ID. Inserts bind only NAME and AGE; SQLite
 * assigns the ID, and updateAutoIncrement stores it in the model. After that, updates and lookups
 * match on ID, and exists checks ID > 0 without a query.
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
 * Maps PATIENT objects to and from the PATIENT table.
 */
public final class PATIENT$Adapter extends ModelAdapter<PATIENT> {

    @Override
    public Class<PATIENT> getModelClass() {
        return PATIENT.class;
    }

    @Override
    public String getTableName() {
        return PATIENT$Table.TABLE_NAME;
    }

    @Override
    protected final String getInsertStatementQuery() {
        // ID is left out so SQLite assigns it.
        return "INSERT INTO `PATIENT` (`NAME`, `AGE`) VALUES (?, ?)";
    }

    @Override
    public void bindToStatement(SQLiteStatement sqLiteStatement, PATIENT patient) {
        // A null field is bound as SQL NULL.
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 1, patient.NAME);
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 2, patient.AGE);
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, PATIENT patient) {
        // The update values include ID, while the insert values leave it out.
        contentValues.put(PATIENT$Table.ID, patient.ID);
        bindToInsertValues(contentValues, patient);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, PATIENT patient) {
        contentValues.put(PATIENT$Table.NAME, patient.NAME);
        contentValues.put(PATIENT$Table.AGE, patient.AGE);
    }

    @Override
    public boolean exists(PATIENT patient) {
        // A fresh patient with ID 0 counts as new; no query confirms that a row with a nonzero ID
        // is still there.
        return patient.ID > 0;
    }

    @Override
    public void loadFromCursor(Cursor cursor, PATIENT patient) {
        // A column missing from the cursor gives -1. The field then keeps its current value.
        int index = cursor.getColumnIndex(PATIENT$Table.ID);
        if (index != -1) {
            patient.ID = cursor.getInt(index);
        }
        index = cursor.getColumnIndex(PATIENT$Table.NAME);
        if (index != -1) {
            patient.NAME = cursor.getString(index);
        }
        index = cursor.getColumnIndex(PATIENT$Table.AGE);
        if (index != -1) {
            // AGE is text in both the model and the table.
            patient.AGE = cursor.getString(index);
        }
    }

    @Override
    public void updateAutoIncrement(PATIENT patient, long id) {
        // The row id is narrowed to int, which keeps its low 32 bits.
        patient.ID = (int) id;
    }

    @Override
    public ConditionQueryBuilder<PATIENT> getPrimaryModelWhere(PATIENT patient) {
        // Matches nothing while ID is 0, since SQLite assigns ids from 1.
        return new ConditionQueryBuilder<PATIENT>(PATIENT.class, Condition.column(PATIENT$Table.ID).is(patient.ID));
    }

    @Override
    public ConditionQueryBuilder<PATIENT> createPrimaryModelWhere() {
        // The placeholder is bound later with the ID.
        return new ConditionQueryBuilder<PATIENT>(PATIENT.class, Condition.column(PATIENT$Table.ID).is("?"));
    }

    @Override
    public String getCreationQuery() {
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted patients.
        return "CREATE TABLE IF NOT EXISTS `PATIENT`(`ID` INTEGER PRIMARY KEY AUTOINCREMENT, `NAME` TEXT, `AGE` TEXT);";
    }

    @Override
    public final PATIENT newInstance() {
        return new PATIENT();
    }
}
