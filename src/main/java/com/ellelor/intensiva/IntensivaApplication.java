// trackScreenView is a plain stand-in for the analytics service, which is not rebuilt here:
// it only logs the screen name.
package com.ellelor.intensiva;

import android.app.Application;
import android.util.Log;

import com.ellelor.intensiva.DbHalper.AppDatabase;
import com.raizlabs.android.dbflow.config.FlowManager;

public class IntensivaApplication extends Application {

    private static IntensivaApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before anything else, so getInstance returns this object to any code that
        // runs after startup.
        mInstance = this;
        // DatabaseService and the DBFlow models share this one file.
        CommonUtilities.DB_PATH = getDatabasePath(CommonUtilities.DB_NAME).getParent() + "/";
        // This runs once per process, before any activity starts, so DBFlow models can be queried
        // from the first screen on.
        FlowManager.init(this, AppDatabase.NAME, AppDatabase.VERSION);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static IntensivaApplication getInstance() {
        return mInstance;
    }

    public void trackScreenView(String screenName) {
        Log.v("Screen", screenName);
    }
}
