// A small stand-in for DBFlow 2, written for this app.
package com.raizlabs.android.dbflow.sql.builder;

import com.raizlabs.android.dbflow.annotation.Collate;

import java.util.List;

/**
 * "column = value"; the value is always bound as a ? parameter.
 */
public class Condition {

    private final String column;
    private Object value;
    private Collate collate;

    private Condition(String column) {
        this.column = column;
    }

    public static Condition column(String column) {
        return new Condition(column);
    }

    public Condition is(Object value) {
        this.value = value;
        return this;
    }

    public Condition eq(Object value) {
        return is(value);
    }

    public Condition collate(Collate collate) {
        this.collate = collate;
        return this;
    }

    /**
     * The SQL text of this condition; its value is added to args.
     */
    public String toSql(List<String> args) {
        // Values are always bound as text, so is(null) compares against the text "null"; DBFlow's
        // Condition offers isNull() for that case, and this stub has no such method.
        args.add(String.valueOf(value));
        return "`" + column + "` = ?" + (collate == null ? "" : " COLLATE " + collate);
    }
}
