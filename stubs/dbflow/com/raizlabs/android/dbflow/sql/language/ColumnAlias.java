// A small stand-in for DBFlow 2, written for this app.
package com.raizlabs.android.dbflow.sql.language;

public class ColumnAlias {

    final String name;

    private ColumnAlias(String name) {
        this.name = name;
    }

    public static ColumnAlias column(String name) {
        return new ColumnAlias(name);
    }
}
