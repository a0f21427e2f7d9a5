// A small stand-in for DBFlow 2, written for this app.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.Model;

/**
 * SELECT * or SELECT of the given columns only.
 */
public class Select {

    private String columns = "*";
    private boolean distinct;

    public Select(ColumnAlias... columns) {
        for (int i = 0; i < columns.length; i++) {
            this.columns = (i == 0 ? "" : this.columns + ", ") + "`" + columns[i].name + "`";
        }
    }

    public Select distinct() {
        distinct = true;
        return this;
    }

    public <M extends Model> From<M> from(Class<M> table) {
        return new From<M>("SELECT " + (distinct ? "DISTINCT " : "") + columns, table);
    }
}
