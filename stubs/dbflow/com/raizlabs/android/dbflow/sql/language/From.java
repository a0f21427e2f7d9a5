// A small stand-in for DBFlow 2, written for this app.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.List;

public class From<M extends Model> {

    private final ModelAdapter<M> adapter;
    private final String query;

    From(String start, Class<M> table) {
        this.adapter = FlowManager.getModelAdapter(table);
        this.query = start + " FROM `" + adapter.getTableName() + "`";
    }

    public Where<M> where(Condition... conditions) {
        return new Where<M>(adapter, query, new ArrayList<String>(), conditions);
    }

    public Where<M> where(ConditionQueryBuilder<M> builder) {
        return where(builder.conditions);
    }

    public Where<M> orderBy(boolean ascending, String... columns) {
        return where().orderBy(ascending, columns);
    }

    public List<M> queryList() {
        return where().queryList();
    }
}
