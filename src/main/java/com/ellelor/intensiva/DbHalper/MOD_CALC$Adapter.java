/*
 * Gives MOD_CALC rows the same mapping the APACHE table has: three text fields bound by position
 * into the insert and by name into ContentValues, then read back by column name. Rows are matched
 * on field and criteria together, so exists issues a query rather than checking an id.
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
 * Maps MOD_CALC objects to and from the MOD_CALC table. A row is found by its field and criteria,
 * which are unique together.
 */
public final class MOD_CALC$Adapter extends ModelAdapter<MOD_CALC> {

    @Override
    public Class<MOD_CALC> getModelClass() {
        return MOD_CALC.class;
    }

    @Override
    public String getTableName() {
        return MOD_CALC$Table.TABLE_NAME;
    }

    @Override
    protected final String getInsertStatementQuery() {
        // The case of these column names differs from the creation query; SQLite treats them as
        // the same.
        return "INSERT INTO `MOD_CALC` (`FIELD`, `CRITERIA`, `POINTS`) VALUES (?, ?, ?)";
    }

    @Override
    public void bindToStatement(SQLiteStatement sqLiteStatement, MOD_CALC mod_calc) {
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 1, mod_calc.field);
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 2, mod_calc.criteria);
        // points is bound as text, and the INTEGER column converts numeric text when it is stored.
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 3, mod_calc.points);
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, MOD_CALC mod_calc) {
        // There is no id column to add, so this repeats the insert values.
        bindToInsertValues(contentValues, mod_calc);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, MOD_CALC mod_calc) {
        contentValues.put(MOD_CALC$Table.FIELD, mod_calc.field);
        contentValues.put(MOD_CALC$Table.CRITERIA, mod_calc.criteria);
        contentValues.put(MOD_CALC$Table.POINTS, mod_calc.points);
    }

    @Override
    public boolean exists(MOD_CALC mod_calc) {
        // Costs one SELECT per call.
        return new Select().from(MOD_CALC.class).where(getPrimaryModelWhere(mod_calc)).hasData();
    }

    @Override
    public void loadFromCursor(Cursor cursor, MOD_CALC mod_calc) {
        // A column missing from the cursor gives -1. The field then keeps its current value.
        int index = cursor.getColumnIndex(MOD_CALC$Table.FIELD);
        if (index != -1) {
            mod_calc.field = cursor.getString(index);
        }
        index = cursor.getColumnIndex(MOD_CALC$Table.CRITERIA);
        if (index != -1) {
            mod_calc.criteria = cursor.getString(index);
        }
        index = cursor.getColumnIndex(MOD_CALC$Table.POINTS);
        if (index != -1) {
            // Read back as text, so a stored 3 becomes "3" for callers to parse.
            mod_calc.points = cursor.getString(index);
        }
    }

    @Override
    public ConditionQueryBuilder<MOD_CALC> getPrimaryModelWhere(MOD_CALC mod_calc) {
        // Both conditions are joined with AND, since either one alone can match several rows.
        return new ConditionQueryBuilder<MOD_CALC>(MOD_CALC.class, Condition.column(MOD_CALC$Table.FIELD).is(mod_calc.field), Condition.column(MOD_CALC$Table.CRITERIA).is(mod_calc.criteria));
    }

    @Override
    public ConditionQueryBuilder<MOD_CALC> createPrimaryModelWhere() {
        // The placeholders are bound field first, then criteria.
        return new ConditionQueryBuilder<MOD_CALC>(MOD_CALC.class, Condition.column(MOD_CALC$Table.FIELD).is("?"), Condition.column(MOD_CALC$Table.CRITERIA).is("?"));
    }

    @Override
    public String getCreationQuery() {
        // There is no key or uniqueness constraint, so nothing in the database stops a duplicate
        // field and criteria pair.
        return "CREATE TABLE IF NOT EXISTS `MOD_CALC`(`field` TEXT, `criteria` TEXT, `points` INTEGER);";
    }

    @Override
    public final MOD_CALC newInstance() {
        return new MOD_CALC();
    }
}
