/*
 * Resolves cache files under a folder of external storage. getDirectory creates the folder on
 * first use and throws ExternalFileWriterException when the folder neither exists nor can be made.
 * The two lookups build on it to test for a file or to return it.
 */
package com.ellelor.intensiva.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Files of the app's image cache in a folder of the external storage, e.g. "/IcuDrugs/media".
 */
public class AppExternalFileWriter {

    public AppExternalFileWriter(Context context) {
    }

    static File getDirectory(String dir) throws ExternalFileWriterException {
        File directory = new File(Environment.getExternalStorageDirectory(), dir);
        // Example: with dir "/IcuDrugs/media", the first call creates the folder and any missing
        // parents; later calls find it already there.
        if (!directory.isDirectory() && !directory.mkdirs())
            throw new ExternalFileWriterException("Cannot create " + directory);
        return directory;
    }

    public boolean isDirectoryFileAvailable(String dir, String fileName) throws ExternalFileWriterException {
        return new File(getDirectory(dir), fileName).isFile();
    }

    /**
     * The cached file, or null when it is not there.
     */
    public File getFilePath(String dir, String fileName) throws ExternalFileWriterException {
        File file = new File(getDirectory(dir), fileName);
        return file.isFile() ? file : null;
    }

    public static class ExternalFileWriterException extends Exception {
        public ExternalFileWriterException(String message) {
            super(message);
        }
    }
}
