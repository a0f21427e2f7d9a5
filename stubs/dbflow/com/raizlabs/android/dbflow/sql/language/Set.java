// A small stand-in for DBFlow 2, written for this app.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The SET part of an UPDATE; each condition becomes "column = ?".
 */
public class Set<M extends Model> {

    private final Class<M> table;
    private final Condition[] values;

    Set(Class<M> table, Condition[] values) {
        this.table = table;
        this.values = values;
    }

    public Where<M> where(Condition... conditions) {
        List<String> args = new ArrayList<String>();
        ModelAdapter<M> adapter = FlowManager.getModelAdapter(table);
        String query = "UPDATE `" + adapter.getTableName() + "` SET ";
        for (int i = 0; i < values.length; i++) {
            query += (i == 0 ? "" : ", ") + values[i].toSql(args);
        }
        return new Where<M>(adapter, query, args, conditions);
    }
}
