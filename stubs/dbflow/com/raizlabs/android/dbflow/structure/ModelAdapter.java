// A small stand-in for DBFlow 2, written for this app.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;

/**
 * Maps one model class to its table. Found by name: the model class name plus "$Adapter".
 */
public abstract class ModelAdapter<M extends Model> {

    public abstract Class<M> getModelClass();

    public abstract String getTableName();

    protected abstract String getInsertStatementQuery();

    public abstract void bindToStatement(SQLiteStatement statement, M model);

    public abstract void bindToContentValues(ContentValues contentValues, M model);

    public abstract void bindToInsertValues(ContentValues contentValues, M model);

    public abstract boolean exists(M model);

    public abstract void loadFromCursor(Cursor cursor, M model);

    public abstract ConditionQueryBuilder<M> getPrimaryModelWhere(M model);

    public abstract ConditionQueryBuilder<M> createPrimaryModelWhere();

    public abstract String getCreationQuery();

    public abstract M newInstance();

    public boolean hasCachingId() {
        return false;
    }

    public Object getCachingId(M model) {
        return null;
    }

    public String getCachingColumnName() {
        return null;
    }

    public Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
        return null;
    }

    public void updateAutoIncrement(M model, long id) {
    }

    public long getAutoIncrementingId(M model) {
        return 0;
    }

    public String getAutoIncrementingColumnName() {
        return null;
    }

    /**
     * Inserts the model as one new row; a clash on the primary key throws.
     */
    void insert(M model) {
        // Insert is package-private here, and there is no save, update or delete as DBFlow 2's
        // adapter has; each call also compiles and closes its own statement instead of reusing
        // one.
        SQLiteStatement statement = FlowManager.getDatabase().compileStatement(getInsertStatementQuery());
        bindToStatement(statement, model);
        updateAutoIncrement(model, statement.executeInsert());
        statement.close();
    }
}
