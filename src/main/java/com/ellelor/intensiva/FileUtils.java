/*
 * Gives finally blocks a one-call close that accepts null and catches the IOException, so the
 * cleanup itself never throws.
 */
package com.ellelor.intensiva;

import java.io.Closeable;
import java.io.IOException;

public final class FileUtils {

    /**
     * Closes the stream, if there is one, and logs a failure instead of throwing it.
     */
    public static void close(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
