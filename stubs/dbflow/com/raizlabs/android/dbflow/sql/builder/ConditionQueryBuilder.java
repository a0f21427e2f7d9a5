// A small stand-in for DBFlow 2, written for this app.
package com.raizlabs.android.dbflow.sql.builder;

import com.raizlabs.android.dbflow.structure.Model;

public class ConditionQueryBuilder<M extends Model> {

    public final Condition[] conditions;

    public ConditionQueryBuilder(Class<M> table, Condition... conditions) {
        this.conditions = conditions;
    }
}
