/*
 * Writes a Bitmap to external storage as a PNG at quality 100. It opens the target through
 * AppExternalFileWriter.getDirectory so the folder exists first, and closes the stream in finally
 * on every path.
 */
package com.ellelor.intensiva.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.ellelor.intensiva.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class Utils {

    /**
     * Saves a downloaded image as fileName in the external folder dir. A failed download (null
     * bitmap) saves nothing.
     */
    public static void saveLoadImage(Context context, String dir, String fileName, Bitmap bitmap) {
        if (bitmap == null)
            return;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(AppExternalFileWriter.getDirectory(dir), fileName));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException | AppExternalFileWriter.ExternalFileWriterException e) {
            e.printStackTrace();
        } finally {
            FileUtils.close(out);
        }
    }
}
