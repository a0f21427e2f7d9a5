// A small stand-in for DBFlow 2, written for this app.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.structure.Model;

public class Update<M extends Model> {

    private final Class<M> table;

    public Update(Class<M> table) {
        this.table = table;
    }

    public Update<M> table(Class<M> table) {
        return new Update<M>(table);
    }

    public Set<M> set(Condition... conditions) {
        return new Set<M>(table, conditions);
    }
}
