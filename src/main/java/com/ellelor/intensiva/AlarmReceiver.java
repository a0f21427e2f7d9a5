/*
 * Starts BackgroundServiceold every time a broadcast reaches this receiver, passing nothing on
 * from the incoming intent.
 */
package com.ellelor.intensiva;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        Intent background = new Intent(context, BackgroundServiceold.class);
        context.startService(background);
    }
}
