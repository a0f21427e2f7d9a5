/*
 * Binds each APACHE_CALC row's three fields into SQL by position for inserts and into
 * ContentValues by column name, and reads them back from a cursor by name. The table has no key
 * column of its own, so getPrimaryModelWhere matches a row on field and criteria together. exists
 * runs a real query with that condition instead of checking an id. All column names come from
 * APACHE_CALC$Table.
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
 * Maps APACHE_CALC objects to and from the APACHE_CALC table. A row is found by its field and criteria,
 * which are unique together.
 */
public final class APACHE_CALC$Adapter extends ModelAdapter<APACHE_CALC> {

    @Override
    public Class<APACHE_CALC> getModelClass() {
        return APACHE_CALC.class;
    }

    @Override
    public String getTableName() {
        return APACHE_CALC$Table.TABLE_NAME;
    }

    @Override
    protected final String getInsertStatementQuery() {
        // The column names here differ in case from the creation query; SQLite matches identifiers
        // without regard to case.
        return "INSERT INTO `APACHE_CALC` (`FIELD`, `CRITERIA`, `POINTS`) VALUES (?, ?, ?)";
    }

    @Override
    public void bindToStatement(SQLiteStatement sqLiteStatement, APACHE_CALC apache_calc) {
        // Positions 1 to 3 follow the column order of the insert query.
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 1, apache_calc.field);
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 2, apache_calc.criteria);
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 3, apache_calc.points);
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, APACHE_CALC apache_calc) {
        // There is no auto-increment column, so the update values are the same as the insert
        // values.
        bindToInsertValues(contentValues, apache_calc);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, APACHE_CALC apache_calc) {
        contentValues.put(APACHE_CALC$Table.FIELD, apache_calc.field);
        contentValues.put(APACHE_CALC$Table.CRITERIA, apache_calc.criteria);
        contentValues.put(APACHE_CALC$Table.POINTS, apache_calc.points);
    }

    @Override
    public boolean exists(APACHE_CALC apache_calc) {
        // Runs a SELECT on every call; a model whose field or criteria differs from every stored
        // row counts as new.
        return new Select().from(APACHE_CALC.class).where(getPrimaryModelWhere(apache_calc)).hasData();
    }

    @Override
    public void loadFromCursor(Cursor cursor, APACHE_CALC apache_calc) {
        // A column missing from the cursor gives -1. The field then keeps its current value.
        int index = cursor.getColumnIndex(APACHE_CALC$Table.FIELD);
        if (index != -1) {
            apache_calc.field = cursor.getString(index);
        }
        index = cursor.getColumnIndex(APACHE_CALC$Table.CRITERIA);
        if (index != -1) {
            apache_calc.criteria = cursor.getString(index);
        }
        index = cursor.getColumnIndex(APACHE_CALC$Table.POINTS);
        if (index != -1) {
            // points is read back as text, so a value stored in the INTEGER column as 12 comes
            // back as "12".
            apache_calc.points = cursor.getString(index);
        }
    }

    @Override
    public ConditionQueryBuilder<APACHE_CALC> getPrimaryModelWhere(APACHE_CALC apache_calc) {
        // Both conditions must hold, since field alone or criteria alone can match several rows.
        return new ConditionQueryBuilder<APACHE_CALC>(APACHE_CALC.class, Condition.column(APACHE_CALC$Table.FIELD).is(apache_calc.field), Condition.column(APACHE_CALC$Table.CRITERIA).is(apache_calc.criteria));
    }

    @Override
    public ConditionQueryBuilder<APACHE_CALC> createPrimaryModelWhere() {
        // The placeholders are bound later in the same order: field first, then criteria.
        return new ConditionQueryBuilder<APACHE_CALC>(APACHE_CALC.class, Condition.column(APACHE_CALC$Table.FIELD).is("?"), Condition.column(APACHE_CALC$Table.CRITERIA).is("?"));
    }

    @Override
    public String getCreationQuery() {
        // points is declared INTEGER while the model holds it as text; SQLite's type affinity
        // stores numeric text such as "12" as the integer 12.
        return "CREATE TABLE IF NOT EXISTS `APACHE_CALC`(`field` TEXT, `criteria` TEXT, `points` INTEGER);";
    }

    @Override
    public final APACHE_CALC newInstance() {
        return new APACHE_CALC();
    }
}
