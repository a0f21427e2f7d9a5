/*
 * Static helpers and shared constants for the whole app: service endpoints, database settings,
 * shared-preference file names and keys, and small utilities for fonts, signing-key hashes,
 * broadcasts, string checks, connectivity and the soft keyboard. The class is final and every
 * member is static, so callers use it without creating an instance. Non-final static fields such
 * as MENU_SELECT act as process-wide mutable state that screens overwrite and read. Preference
 * constants come in pairs: a file name (PREFS_*) and the keys stored in it (KEY_*). Writer and
 * reader must use the same pair.
 */
package com.ellelor.intensiva;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CommonUtilities {

    public static final String URL_DOC_REQUEST="https://intensiva-api.example/Healthvations/SocialProject/api/Request";

    public static final String CONFERENCE_URL_PATH = "http://intensiva-api.example/Healthvations/images/conference/";

    public static final String IMAGE_STORAGE_PATH = "/IcuDrugs/media";

    /**
     * Mutable, process-wide marker of the current screen. Fragments overwrite it while building
     * their view, for example 900 for the conference detail and 2100 for the conference list, so
     * it holds the value of whichever was created last.
     */
    public static int MENU_SELECT=0;

    /**
     * Database file name and schema version are plain non-final statics, so changing one at
     * runtime affects every later reader in the same process.
     */
    public static String DB_NAME = "ICUDBNEW.db";

    public static int DB_VERSION = 1;

    public static final String SHARE_LINK_URL = "https://play.google.com/store/apps/details?id=com.example.devicerepairingapp";

    public static String SHARE_TEXT = "Download Device Reapairing app !";

    public static final String URL_DOC_SIGNIN = "https://intensiva-api.example/Healthvations/SocialProject/api/Relogin/";

    public static String DB_PATH = "/data/data/com.ellelor.intensiva/databases/";

    public static final String URL_ADD_DRUG_UPDATE = "https://intensiva-api.example/Healthvations/SocialProject/api/ICUcalUpdate1";

    public static final String URL_ADD_DRUG_CALC = "https://intensiva-api.example/Healthvations/SocialProject/api/ICUcal";

    public static final String URL_ADD_DOSAGE_CALC = "https://intensiva-api.example/Healthvations/SocialProject/api/insertDosage";

    public static final String URL_NEWS = "http://www.intensiva-api.example/Healthvations/ws_news.php";

    public static final String URL_DOC_FORGOTPASSWORD = "https://intensiva-api.example/Healthvations/SocialProject/api/"
            + "ForgotPassword";
    public static final String URL_DOC_REGISTER = "https://intensiva-api.example/Healthvations/SocialProject/api/"
            + "Registration";

    public static final String URL_DOC_EDITPROFILE = "https://intensiva-api.example/Healthvations/SocialProject/api/editProfile";

    /**
     * Share preference key*
     */

    // News
   public static String PREFS_LOGIN = "login_Prefs";
    /**
     * Preference file holding KEY_IS_NEWS_SERVICE_CALL; the conference list writes false to that
     * key before opening a conference's detail screen.
     */
    public static String PREFS_NEWS = "news_Prefs";
    public static String KEY_IS_USER_LOGIN = "is_userLogin";
    public static String KEY_IS_NEWS_SERVICE_CALL = "is_news_service_call";
    public static String PREFS_IS_DRUG_SERVICE_CALL = "pref_drug_service_call";
    public static String KEY_IS_DRUG_SERVICE_CALL = "is_Drug_service_call";
    // Conference
    public static String PREFS_CONFERENCE = "conference_Prefs";
    public static String KEY_IS_CONFERENCE_SERVICE_CALL = "is_conference_service_call";
    /* USER LOGIN DATA */
    public static String KEY_USER_LOGIN_ID = "id";
    public static String KEY_USER_LOGIN_USERNAME = "username";
    public static String KEY_USER_LOGIN_MAIL = "user_mail";
    public static String KEY_USER_LOGIN_MOBILE = "user_mobile";
    public static String KEY_USER_LOGIN_CITY = "user_city";
    public static String KEY_USER_LOGIN_USERCODE = "user_code";
    // DRUG SERVICE
    public static String PREFS_DRUG_SERVICE = "drug_Prefs";
    public static String KEY_DRUG_SERVICE_DATE = "drug_date";
    public static String KEY_CALC_TYPE="CalcType";
    public static String KEY_APACHE_CALC="Apache";
    public static String KEY_MOD_CALC="ModCalc";
    public static String KEY_CANDIDA_CALC="CandidaCalc";
    public static String KEY_SOFA_CALC="SofaCalc";
    public static String KEY_SPA_CALC="SpaCalc";
    public static String KEY_RENAL_MILD="rel_mild";
    public static String KEY_RENAL_MODRAID="rel_modraid";
    public static String KEY_RENAL_SIVIER="rel_sevier";
    public static String KEY_HEPTIC_MILD="hep_mild";
    public static String KEY_HEPTIC_MODRAID="hep_modraid";
    public static String KEY_HEPTIC_SIVIER="hep_sevier";

    /**
     * setFontStyle.
     *
     * @param context  the context
     * @param textview the textview
     * @param fontname the fontname
     */
    public static void setFontStyle(Context context, TextView textview,
                                    String fontname) {
        // The font is loaded from the app's assets on every call, and createFromAsset throws if
        // the file is absent, so fontname must name a bundled asset path.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontname);
        textview.setTypeface(tf);
    }

    /**
     * Returns a Base64-encoded SHA digest of the app's signing certificate and logs the package
     * name and each hash. With several signatures each pass overwrites key, so the last one is
     * returned. It stays null if the package lookup or hashing fails, because every exception is
     * caught and only logged.
     */
    public static String printKeyHash(Activity context) {
        PackageInfo packageInfo;
        String key = null;
        try {
            //getting application package name, as defined in manifest
            String packageName = context.getApplicationContext().getPackageName();

            //Retriving package info
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);

            Log.e("Package Name=", context.getApplicationContext().getPackageName());

            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT wraps lines and ends the output with a newline, and that newline
                // is part of the returned string.
                key = new String(Base64.encode(md.digest(), Base64.DEFAULT));

                Log.e("Key Hash=", key);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.e("Name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        return key;
    }

    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    public static void displayMessage(Context context, String message) {
        // Sends an app-wide broadcast with action DISPLAY_MESSAGE_ACTION and the text under
        // EXTRA_MESSAGE. Only receivers registered for that exact action string get it, and
        // nothing happens if none is registered.
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }

    public static final String DISPLAY_MESSAGE_ACTION =
            "com.google.android.gcm.demo.app.DISPLAY_MESSAGE";

    public static final String EXTRA_MESSAGE = "message";

    /**
     * True only for non-null text that is neither empty nor the word null in any letter case. For
     * example, null, empty text and "NULL" give false, while "0" or a single space give true.
     */
    public static boolean stringHasValue(String value) {
        return (value != null && value != ""
                && !value.equalsIgnoreCase("null") && value.length() != 0);
    }

    /**
     * Walks every network the system reports and returns true at the first one in the CONNECTED
     * state. It returns false when the service or its list is missing or nothing is connected, so
     * a network that is still connecting does not count.
     */
    public static boolean hasConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();

            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

                }
            }
        }

        return false;
    }

    /**
     * Hides the soft keyboard for the currently focused view.
     */
    public static void closedKeyboard(Activity activity) {
        // Hiding needs the focused view's window token; with no focused view there is no token, so
        // the call is skipped and the keyboard is left as it is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
