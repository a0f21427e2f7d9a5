/*
 * Pairs a Bitmap with its URL. Both are set only by the constructor and have no getters, so only
 * this package can reach them.
 */
package com.ellelor.intensiva.DbHalper;

import android.graphics.Bitmap;

/**
 * A downloaded image and the URL it came from. Not stored in the database.
 */
public class RowItem {

    Bitmap bitmap;

    String url;

    public RowItem(Bitmap bitmap, String url) {
        this.bitmap = bitmap;
        this.url = url;
    }
}
