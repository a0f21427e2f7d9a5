/*
 * Callback that an upload calls with a long progress value to report transfer progress.
 */
package com.ellelor.intensiva.utils;

public interface UploadProgressListener {

    public void transferred(long num);
}
