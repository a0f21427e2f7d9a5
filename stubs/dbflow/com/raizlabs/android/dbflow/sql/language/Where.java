// A small stand-in for DBFlow 2, written for this app.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The WHERE part (conditions joined by AND), ORDER BY and LIMIT, and running the statement.
 */
public class Where<M extends Model> {

    private final ModelAdapter<M> adapter;
    private final String start;
    private final List<String> startArgs;
    private final List<Condition> conditions;
    private List<String> args;
    private String orderBy = "";
    private String limit = "";

    Where(ModelAdapter<M> adapter, String start, List<String> startArgs, Condition... conditions) {
        this.adapter = adapter;
        this.start = start;
        this.startArgs = startArgs;
        this.conditions = new ArrayList<Condition>(Arrays.asList(conditions));
    }

    public Where<M> and(Condition condition) {
        conditions.add(condition);
        return this;
    }

    public Where<M> orderBy(boolean ascending, String... columns) {
        orderBy = " ORDER BY " + TextUtils.join(", ", columns) + (ascending ? " ASC" : " DESC");
        return this;
    }

    public String getQuery() {
        args = new ArrayList<String>(startArgs);
        String query = start;
        for (int i = 0; i < conditions.size(); i++) {
            query += (i == 0 ? " WHERE " : " AND ") + conditions.get(i).toSql(args);
        }
        return query + orderBy + limit;
    }

    /**
     * Runs the statement: a SELECT gives its Cursor, anything else (DELETE, UPDATE) gives null.
     */
    public Cursor query() {
        String query = getQuery();
        String[] values = args.toArray(new String[args.size()]);
        if (start.startsWith("SELECT")) {
            return FlowManager.getDatabase().rawQuery(query, values);
        }
        FlowManager.getDatabase().execSQL(query, values);
        return null;
    }

    public void queryClose() {
        Cursor cursor = query();
        if (cursor != null) {
            cursor.close();
        }
    }

    public boolean hasData() {
        Cursor cursor = query();
        boolean hasData = cursor.moveToFirst();
        cursor.close();
        return hasData;
    }

    public List<M> queryList() {
        ArrayList<M> list = new ArrayList<M>();
        Cursor cursor = query();
        while (cursor.moveToNext()) {
            M model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            list.add(model);
        }
        cursor.close();
        return list;
    }

    /**
     * The first row, or null when no row matches.
     */
    public M querySingle() {
        limit = " LIMIT 1";
        List<M> list = queryList();
        return list.isEmpty() ? null : list.get(0);
    }
}
