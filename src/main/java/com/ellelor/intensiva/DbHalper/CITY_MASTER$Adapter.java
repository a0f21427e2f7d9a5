/*
 * Binds the single CITY_NAME column into SQL and ContentValues and reads it back from a cursor by
 * name. With no key column, the name itself identifies a row, so exists runs a query on it.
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
 * Maps CITY_MASTER objects to and from the CITY_MASTER table. A row is found by its name.
 */
public final class CITY_MASTER$Adapter extends ModelAdapter<CITY_MASTER> {

    @Override
    public Class<CITY_MASTER> getModelClass() {
        return CITY_MASTER.class;
    }

    @Override
    public String getTableName() {
        return CITY_MASTER$Table.TABLE_NAME;
    }

    @Override
    protected final String getInsertStatementQuery() {
        return "INSERT INTO `CITY_MASTER` (`CITY_NAME`) VALUES (?)";
    }

    @Override
    public void bindToStatement(SQLiteStatement sqLiteStatement, CITY_MASTER city_MASTER) {
        // A single placeholder at position 1; a null name is bound as SQL NULL.
        DatabaseUtils.bindObjectToProgram(sqLiteStatement, 1, city_MASTER.CITY_NAME);
    }

    @Override
    public void bindToContentValues(ContentValues contentValues, CITY_MASTER city_MASTER) {
        // There is no auto-increment column, so the update values equal the insert values.
        bindToInsertValues(contentValues, city_MASTER);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, CITY_MASTER city_MASTER) {
        contentValues.put(CITY_MASTER$Table.CITY_NAME, city_MASTER.CITY_NAME);
    }

    @Override
    public boolean exists(CITY_MASTER city_MASTER) {
        // True whenever any row has this name, so models with the same name all match that row.
        return new Select().from(CITY_MASTER.class).where(getPrimaryModelWhere(city_MASTER)).hasData();
    }

    @Override
    public void loadFromCursor(Cursor cursor, CITY_MASTER city_MASTER) {
        int index = cursor.getColumnIndex(CITY_MASTER$Table.CITY_NAME);
        if (index != -1) {
            // Left unchanged when the cursor lacks the column, which getColumnIndex reports as -1.
            city_MASTER.CITY_NAME = cursor.getString(index);
        }
    }

    @Override
    public ConditionQueryBuilder<CITY_MASTER> getPrimaryModelWhere(CITY_MASTER city_MASTER) {
        return new ConditionQueryBuilder<CITY_MASTER>(CITY_MASTER.class, Condition.column(CITY_MASTER$Table.CITY_NAME).is(city_MASTER.CITY_NAME));
    }

    @Override
    public ConditionQueryBuilder<CITY_MASTER> createPrimaryModelWhere() {
        // The placeholder is bound later with the name.
        return new ConditionQueryBuilder<CITY_MASTER>(CITY_MASTER.class, Condition.column(CITY_MASTER$Table.CITY_NAME).is("?"));
    }

    @Override
    public String getCreationQuery() {
        // There is no primary key or uniqueness constraint, so the table itself accepts duplicate
        // names.
        return "CREATE TABLE IF NOT EXISTS `CITY_MASTER`(`CITY_NAME` TEXT);";
    }

    @Override
    public final CITY_MASTER newInstance() {
        return new CITY_MASTER();
    }
}
