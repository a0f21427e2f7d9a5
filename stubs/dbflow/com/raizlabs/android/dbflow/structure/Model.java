// A small stand-in for DBFlow 2, written for this app.
package com.raizlabs.android.dbflow.structure;

/**
 * Empty, unlike DBFlow's Model.
 */
public interface Model {
}
