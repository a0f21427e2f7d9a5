// A small stand-in for DBFlow 2, written for this app.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.Model;

public class Delete {

    public <M extends Model> From<M> from(Class<M> table) {
        return new From<M>("DELETE", table);
    }
}
