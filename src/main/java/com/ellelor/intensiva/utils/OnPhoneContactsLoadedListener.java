/*
 * Callback that receives the loaded phone contacts as a list of Bundle objects.
 */
package com.ellelor.intensiva.utils;

import android.os.Bundle;

import java.util.List;

public interface OnPhoneContactsLoadedListener {
    void onPhoneContactsLoaded(List<Bundle> users);
}
