/*
 * Tells DBFlow how to store, find and load SOFA_CALC rows. Inserts use the INSERT text, whose
 * three ? placeholders bindToStatement fills at indexes 1 to 3 in the same column order, and
 * ContentValues writes use the same three columns. exists and getPrimaryModelWhere both match on
 * field and criteria. loadFromCursor copies whichever of the three columns the cursor carries into
 * the object.
 */
package com.ellelor.intensiva.DbHalper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Maps SOFA_CALC objects to and from the SOFA_CALC table. A row is found by its field and criteria,
 * which are unique together.
 */
public final class SOFA_CALC$Adapter extends ModelAdapter<SOFA_CALC> {

    @Override
    public Class<SOFA_CALC> getModelClass() {
        return SOFA_CALC.class;
    }

    @Override
    public String getTableName() {
        return SOFA_CALC$Table.TABLE_NAME;
    }

    @Override
    protected final String getInsertStatementQuery() {
        return "INSERT INTO `SOFA_CALC` (`FIELD`, `CRITERIA`, `POINTS`) VALUES (?, ?, ?)";
    }

    @Override
    public void bindToStatement(SQLiteStatement sqLiteStatement, SOFA_CALC sofa_calc) {
        // Indexes are 1-based and follow the column list of the INSERT text, so swapping two of
        // them would store one value under another column.
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 1, sofa_calc.field);
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 2, sofa_calc.criteria);
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 3, sofa_calc.points);
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, SOFA_CALC sofa_calc) {
        // Updates reuse the insert mapping, so both write all three columns.
        bindToInsertValues(contentValues, sofa_calc);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, SOFA_CALC sofa_calc) {
        contentValues.put(SOFA_CALC$Table.FIELD, sofa_calc.field);
        contentValues.put(SOFA_CALC$Table.CRITERIA, sofa_calc.criteria);
        contentValues.put(SOFA_CALC$Table.POINTS, sofa_calc.points);
    }

    @Override
    public boolean exists(SOFA_CALC sofa_calc) {
        // True when at least one row has the same field and criteria; points is not compared.
        return new Select().from(SOFA_CALC.class).where(getPrimaryModelWhere(sofa_calc)).hasData();
    }

    @Override
    public void loadFromCursor(Cursor cursor, SOFA_CALC sofa_calc) {
        // A column missing from the cursor gives -1. The field then keeps its current value.
        int index = cursor.getColumnIndex(SOFA_CALC$Table.FIELD);
        if (index != -1) {
            sofa_calc.field = cursor.getString(index);
        }
        index = cursor.getColumnIndex(SOFA_CALC$Table.CRITERIA);
        if (index != -1) {
            sofa_calc.criteria = cursor.getString(index);
        }
        index = cursor.getColumnIndex(SOFA_CALC$Table.POINTS);
        if (index != -1) {
            sofa_calc.points = cursor.getString(index);
        }
    }

    @Override
    public ConditionQueryBuilder<SOFA_CALC> getPrimaryModelWhere(SOFA_CALC sofa_calc) {
        // Builds WHERE field = value AND criteria = value from the object's own values; points
        // takes no part in the match.
        return new ConditionQueryBuilder<SOFA_CALC>(SOFA_CALC.class, Condition.column(SOFA_CALC$Table.FIELD).is(sofa_calc.field), Condition.column(SOFA_CALC$Table.CRITERIA).is(sofa_calc.criteria));
    }

    @Override
    public ConditionQueryBuilder<SOFA_CALC> createPrimaryModelWhere() {
        // Uses the same two columns as getPrimaryModelWhere, but with "?" in place of each value
        // rather than a model's data.
        return new ConditionQueryBuilder<SOFA_CALC>(SOFA_CALC.class, Condition.column(SOFA_CALC$Table.FIELD).is("?"), Condition.column(SOFA_CALC$Table.CRITERIA).is("?"));
    }

    @Override
    public String getCreationQuery() {
        // The column names are lower case and must equal SOFA_CALC$Table's constants. points is
        // declared INTEGER while the model holds a String, so SQLite's type affinity stores "3" as
        // 3, and getString reads it back as "3". IF NOT EXISTS lets this run against a file that
        // already has the table.
        return "CREATE TABLE IF NOT EXISTS `SOFA_CALC`(`field` TEXT, `criteria` TEXT, `points` INTEGER);";
    }

    @Override
    public final SOFA_CALC newInstance() {
        return new SOFA_CALC();
    }
}
