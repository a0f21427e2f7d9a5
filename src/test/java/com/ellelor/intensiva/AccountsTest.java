/*
 * Drives the account screens end to end under Robolectric. Each test builds real activities, types
 * into fields and clicks buttons through helpers such as type, click and error, then uses waitFor
 * to wait for the asynchronous service calls. Results are checked in three places: toasts and
 * field errors on screen, the PREFS_LOGIN preferences that MainActivity reads at launch, and
 * Doctor_Master rows queried with DBFlow. stub.WebService records request bodies, which received
 * returns for a path, and its failing field makes the named path fail. The helpers at the bottom
 * build on each other: signedUp calls signUp, and registerElsewhere calls signedUp.
 */
package com.ellelor.intensiva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.ellelor.intensiva.DbHalper.Doctor_Master;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.WebService;

/** Sign up, sign in, forgot user code, edit profile and request, through the app's screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AppTest {

    /**
     * The toast that both sign-up and sign-in show on success.
     */
    static final String WELCOME = "Successful..! Welcome to INTESIVA";

    @Test
    public void signUpRegistersAndOpensTheDashboardAndASecondOneGetsTheServiceMessage() throws Exception {
        DoctorRegistrationActivity signUp = signUp("Meera Iyer", "9811100001", "meera.signup@example.org", "4321", "Pune");
        // Sign-up finishes its activity only after the service call succeeds, so waiting on
        // isFinishing waits for the whole round trip.
        waitFor(signUp::isFinishing);
        assertEquals(WELCOME, ShadowToast.getTextOfLatestToast());
        Doctor_Master row = new Select().from(Doctor_Master.class)
                .where(Condition.column("MAIL").is("meera.signup@example.org")).querySingle();
        assertEquals("Meera Iyer", row.getDOC_NAME());
        SharedPreferences prefs = prefs();
        assertTrue(prefs.getBoolean(CommonUtilities.KEY_IS_USER_LOGIN, false));
        // The stored login id must equal the DOC_ID of the saved row, which ties the preferences
        // to the database.
        assertEquals(row.getDOC_ID(), prefs.getInt(CommonUtilities.KEY_USER_LOGIN_ID, 0));
        assertEquals("4321", prefs.getString(CommonUtilities.KEY_USER_LOGIN_USERCODE, ""));
        assertEquals("Pune", prefs.getString(CommonUtilities.KEY_USER_LOGIN_CITY, ""));
        Intent next = shadowOf(signUp).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity from the started Intent runs its onCreate with the new
        // preferences, so it stays open and shows HomeFragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals("Dr. Meera Iyer", MainActivity.txtDoctoreName.getText().toString());

        // The same email a second time: the duplicate is refused and the screen stays open.
        DoctorRegistrationActivity again = signUp("Meera Iyer", "9811100001", "meera.signup@example.org", "4321", "Pune");
        waitFor(() -> "Email id already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        // Makes the registration path fail so the error toast appears; the finally resets this
        // static field so later tests are not affected.
        WebService.failing = "/api/Registration";
        try {
            DoctorRegistrationActivity failed = signUp("Meera Rao", "9811100009", "meera.rao@example.org", "4321", "Pune");
            waitFor(() -> "Please try again latter".equals(ShadowToast.getTextOfLatestToast()));
            // The dialog shown during the call must be dismissed on failure too.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(failed.isFinishing());
        } finally {
            WebService.failing = null;
        }
    }

    @Test
    public void eachSignUpFieldCheckShowsItsErrorAndSendsNothing() {
        // With all five fields empty, every field gets its error at once and focus goes to the
        // first one, the name.
        DoctorRegistrationActivity signUp = signUp("", "", "", "", "");
        assertEquals("Mandatory field, can't be blank.", error(signUp, R.id.edt_register_name));
        assertEquals("Mandatory field, Enter valid Mobile No.", error(signUp, R.id.edt_register_mobile));
        assertEquals("Mandatory field, can't be blank.", error(signUp, R.id.edt_register_email));
        assertEquals("Mandatory field, Enter valid UserCode", error(signUp, R.id.edt_register_userCode));
        assertEquals("Mandatory field, can't be blank.", error(signUp, R.id.edt_register_city));
        assertTrue(signUp.findViewById(R.id.edt_register_name).isFocused());

        // Nine digits fail the mobile check and an email with no domain fails the format check;
        // the valid fields carry no error.
        signUp = signUp("Meera", "981110000", "meera@", "4321", "Pune");
        assertNull(error(signUp, R.id.edt_register_name));
        assertEquals("Mandatory field, Enter valid Mobile No.", error(signUp, R.id.edt_register_mobile));
        assertEquals("Enter Valid Email.", error(signUp, R.id.edt_register_email));
        assertNull(error(signUp, R.id.edt_register_city));
        // Focus goes to the first field in error, here the mobile.
        assertTrue(signUp.findViewById(R.id.edt_register_mobile).isFocused());
        // No dialog means no service call was started.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(signUp.isFinishing());
    }

    @Test
    public void signInChecksTheFieldsRefusesAWrongCodeAndOpensTheDashboardWithTheName() throws Exception {
        // The account exists on the service but this device's preferences are cleared, so sign-in
        // must go over the network.
        registerElsewhere("Kiran Rao", "9811100002", "kiran.signin@example.org", "5555", "Mumbai");
        Activity signIn = signInScreen();
        // Each click checks the fields in order and stops at the first error: empty email, then
        // bad email, then empty code.
        click(signIn, R.id.btn_allready_account_signIn);
        assertEquals("Enter Email address", error(signIn, R.id.edt_allready_account_email));
        type(signIn, R.id.edt_allready_account_email, "kiran.signin@");
        click(signIn, R.id.btn_allready_account_signIn);
        assertEquals("Enter Valid Email address", error(signIn, R.id.edt_allready_account_email));
        type(signIn, R.id.edt_allready_account_email, "kiran.signin@example.org");
        click(signIn, R.id.btn_allready_account_signIn);
        assertEquals("Enter UserCode", error(signIn, R.id.edt_allready_account_userCode));
        assertNull(ShadowDialog.getLatestDialog());

        // A code one digit off from the registered one must be refused with a toast.
        type(signIn, R.id.edt_allready_account_userCode, "5556");
        click(signIn, R.id.btn_allready_account_signIn);
        waitFor(() -> "Invalid email id or user code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signIn.isFinishing());

        type(signIn, R.id.edt_allready_account_userCode, "5555");
        click(signIn, R.id.btn_allready_account_signIn);
        waitFor(signIn::isFinishing);
        assertEquals(WELCOME, ShadowToast.getTextOfLatestToast());
        // The mobile number was never typed on this screen, so it reached the preferences from the
        // account data.
        assertEquals("9811100002", prefs().getString(CommonUtilities.KEY_USER_LOGIN_MOBILE, ""));
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
        assertEquals("Dr. Kiran Rao", MainActivity.txtDoctoreName.getText().toString());
    }

    @Test
    public void forgotUserCodeChecksTheFieldsRefusesAnUnknownAccountAndThanksAKnownOne() throws Exception {
        registerElsewhere("Ravi Das", "9811100003", "ravi.forgot@example.org", "7777", "Delhi");
        Activity signIn = signInScreen();
        click(signIn, R.id.btn_register_ForgotPassword);
        // Tapping Forgot leaves the sign-in screen and starts DoctorForgotPasscodeActivity, which
        // is built here from that Intent.
        assertTrue(signIn.isFinishing());
        Activity forgot = Robolectric.buildActivity(DoctorForgotPasscodeActivity.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();
        // Nine digits fail before the email is checked at all.
        type(forgot, R.id.edt_forgotPasscode_mobile, "981110000");
        click(forgot, R.id.btn_forgotPasscode_submit);
        assertEquals("Enter valid Contact Number", error(forgot, R.id.edt_forgotPasscode_mobile));
        type(forgot, R.id.edt_forgotPasscode_mobile, "9811100003");
        click(forgot, R.id.btn_forgotPasscode_submit);
        assertEquals("Enter Email address", error(forgot, R.id.edt_forgotPasscode_email));
        assertNull(ShadowDialog.getLatestDialog());

        // An email with no account gets a toast and the screen stays open.
        type(forgot, R.id.edt_forgotPasscode_email, "ravi.unknown@example.org");
        click(forgot, R.id.btn_forgotPasscode_submit);
        waitFor(() -> "Incorrect email id.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forgot.isFinishing());

        type(forgot, R.id.edt_forgotPasscode_email, "ravi.forgot@example.org");
        click(forgot, R.id.btn_forgotPasscode_submit);
        waitFor(forgot::isFinishing);
        assertEquals("Thanks! Your request has been submitted successfully & we will revert shortly",
                ShadowToast.getTextOfLatestToast());
        // On success the app returns to the sign-in screen.
        assertEquals(DoctorAllreadyAccountActivity.class.getName(),
                shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editProfileEnablesTheFieldsChecksThemAndSavesEverywhere() throws Exception {
        signedUp("Asha Nair", "9811100004", "asha.profile@example.org", "1111", "Pune");
        // tab_3 is the profile tab, whose root is the EditProfileFragment placed by
        // Tab3UserProfileFragment.
        MainActivity main = startTab("tab_3");
        View profile = shown(main).getView();
        // The city field uses the id edt_profile_user_code.
        AutoCompleteTextView city = (AutoCompleteTextView) profile.findViewById(R.id.edt_profile_user_code);
        assertEquals("Pune", city.getText().toString());
        assertFalse(profile.findViewById(R.id.edt_profile_name).isEnabled());
        // The first tap turns on editing and relabels the button Save; the email stays disabled
        // and the city list has more than three suggestions.
        click(profile, R.id.btn_profile_save);
        assertTrue(profile.findViewById(R.id.edt_profile_name).isEnabled());
        assertFalse(profile.findViewById(R.id.edt_profile_mail).isEnabled());
        assertTrue(city.getAdapter().getCount() > 3);
        assertEquals("Save", text(profile, R.id.btn_profile_save));
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        // Switching to tab_1 and back must reset the button label to Edit.
        tabs.setCurrentTabByTag("tab_1");
        idle();
        tabs.setCurrentTabByTag("tab_3");
        idle();
        assertEquals("Edit", text(profile, R.id.btn_profile_save));
        click(profile, R.id.btn_profile_save);   // back on the tab, Edit edits again and sends nothing
        assertTrue(profile.findViewById(R.id.edt_profile_name).isEnabled());

        // An empty name and a five-digit mobile both fail, each with its own error and no dialog,
        // so nothing is sent.
        type(profile, R.id.edt_profile_name, "");
        type(profile, R.id.edt_profile_mobile, "98111");
        click(profile, R.id.btn_profile_save);
        assertEquals("Mandetory field, can't be blank.", error(profile, R.id.edt_profile_name));
        assertEquals("Mandetory field, Enter valid Mobile No.", error(profile, R.id.edt_profile_mobile));
        assertNull(ShadowDialog.getLatestDialog());

        type(profile, R.id.edt_profile_name, "Asha Menon");
        type(profile, R.id.edt_profile_mobile, "9811100044");
        city.setText("Mumbai");
        click(profile, R.id.btn_profile_save);
        // The stored name changes only after the save completes, so it is the signal to stop
        // waiting.
        waitFor(() -> "Asha Menon".equals(prefs().getString(CommonUtilities.KEY_USER_LOGIN_USERNAME, "")));
        assertEquals("Successful..! Your request has been submited", ShadowToast.getTextOfLatestToast());
        assertEquals("tab_1", tabs.getCurrentTabTag());   // done: back to the Home tab, the app stays open
        assertFalse(main.isFinishing());
        assertEquals("Dr. Asha Menon", MainActivity.txtDoctoreName.getText().toString());
        assertEquals("Mumbai", prefs().getString(CommonUtilities.KEY_USER_LOGIN_CITY, ""));
        // The Doctor_Master row, found by its email, gets the new name, mobile and city; CITY_ID
        // holds the city text.
        Doctor_Master row = new Select().from(Doctor_Master.class)
                .where(Condition.column("MAIL").is("asha.profile@example.org")).querySingle();
        assertEquals("Asha Menon", row.getDOC_NAME());
        assertEquals("9811100044", row.getMOBILE_NO());
        assertEquals("Mumbai", row.getCITY_ID());
        // The last body sent to editProfile must carry the new name as a JSON field.
        List<String> sent = WebService.received("/SocialProject/api/editProfile");
        assertTrue(sent.get(sent.size() - 1).contains("\"name\":\"Asha Menon\""));
    }

    @Test
    public void requestNeedsATextAndReachesTheService() throws Exception {
        startSignedIn("Asha", "asha.request@example.org");
        MainActivity main = startTab("tab_2");
        View request = shown(main).getView();
        // The request screen puts "From Dr. " before the stored name.
        assertEquals("From Dr. Asha", text(request, R.id.edt_request_doctore_name));
        // Submitting with no text shows the error and opens no dialog.
        click(request, R.id.btn_request_submit);
        assertEquals("Enter Request Text.", error(request, R.id.edt_request_desc));
        assertNull(ShadowDialog.getLatestDialog());

        // Mixed Latin and Devanagari text checks that non-ASCII characters reach the service
        // unchanged.
        type(request, R.id.edt_request_desc, "Please add Linezolid लाइनज़ोलिड");
        click(request, R.id.btn_request_submit);
        TextView desc = (TextView) request.findViewById(R.id.edt_request_desc);
        // The screen clears the text box after a successful send, which is the signal to stop
        // waiting.
        waitFor(() -> desc.getText().length() == 0);
        assertEquals("Thanks! Your request has been submitted successfully & we will revert shortly",
                ShadowToast.getTextOfLatestToast());
        List<String> sent = WebService.received("/SocialProject/api/Request");
        assertTrue(sent.get(sent.size() - 1).contains("Please add Linezolid लाइनज़ोलिड"));
        // The request body also carries the signed-in email.
        assertTrue(sent.get(sent.size() - 1).contains("asha.request@example.org"));
    }

    /** Opens the sign-up screen, fills it in and taps Sign Up. */
    static DoctorRegistrationActivity signUp(String name, String mobile, String email, String code, String city) {
        app();
        DoctorRegistrationActivity a = Robolectric.buildActivity(DoctorRegistrationActivity.class).setup().get();
        type(a, R.id.edt_register_name, name);
        type(a, R.id.edt_register_mobile, mobile);
        type(a, R.id.edt_register_email, email);
        type(a, R.id.edt_register_userCode, code);
        type(a, R.id.edt_register_city, city);
        // Taps Sign Up without waiting; each caller waits for the result it expects.
        click(a, R.id.btn_register_signup);
        return a;
    }

    /** Signs up and waits until the dashboard opens; the dialogs shown so far are forgotten. */
    static void signedUp(String name, String mobile, String email, String code, String city) throws Exception {
        waitFor(signUp(name, mobile, email, code, city)::isFinishing);
        // Reset so that a later assertNull on the latest dialog sees only dialogs from the step
        // under test.
        ShadowDialog.reset();
    }

    /** Registers on another device: the account is on the stand-in, this device is signed out. */
    static void registerElsewhere(String name, String mobile, String email, String code, String city) throws Exception {
        signedUp(name, mobile, email, code, city);
        // Clearing the login preferences signs this device out, while the account stays on the
        // service and in the local Doctor_Master table.
        prefs().edit().clear().commit();
    }

    /** The sign-in screen, opened from sign-up's Sign In. */
    static Activity signInScreen() {
        DoctorRegistrationActivity signUp = Robolectric.buildActivity(DoctorRegistrationActivity.class).setup().get();
        // Sign In on the sign-up screen only starts an Intent, and the sign-in activity is built
        // from that Intent.
        click(signUp, R.id.btn_register_SignIn);
        return Robolectric.buildActivity(DoctorAllreadyAccountActivity.class,
                shadowOf(signUp).getNextStartedActivity()).setup().get();
    }

    /**
     * Launches MainActivity, which stays open only with a signed-in doctor in PREFS_LOGIN, selects
     * the tab with this tag and calls idle before returning, so callers see the tab after the
     * switch.
     */
    static MainActivity startTab(String tag) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tag);
        idle();
        return main;
    }

    static SharedPreferences prefs() {
        // The same preferences file MainActivity reads at launch to decide whether a doctor is
        // signed in.
        return app().getSharedPreferences(CommonUtilities.PREFS_LOGIN, 0);
    }
}
