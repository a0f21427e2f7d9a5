/*
 * Shows the drug list for the adverse-reaction screen: it reads ICU_DRUG rows from the local
 * DBFlow database and opens a pager of drug details when a row's button is clicked. A
 * shared-preference flag records whether the drug service call has finished. Until the flag is
 * set, the view shows a progress dialog and hMyTimeTask keeps re-checking the flag, then fills the
 * list. serviceRequest downloads drugs over HTTP and stores each one after replacestring turns its
 * "**" markers into bold tags. It then starts BackgroundService and refreshes the list. The
 * progress dialog, the Handler and the HTTP client are shared by all these paths.
 */
package com.ellelor.intensiva;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ellelor.intensiva.DbHalper.ICU_DRUG;
import com.ellelor.intensiva.adapter.ADRAdapter;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the adapter's button listener; setDrugTOList registers it on each new adapter.
 */
public class ADRFragment extends Fragment implements ADRAdapter.adrButtonClickListener {
    /**
     * Set only by serviceRequest and null otherwise, which is why the dialog's cancel listener
     * checks it before cancelling requests.
     */
    AsyncHttpClient client;
    ADRAdapter adrAdapter;
    /**
     * Null until setDrugTOList runs; onButtonClickListner hands this same list to the detail
     * pager.
     */
    List<ICU_DRUG> lstIcuDrugs = null;
    /**
     * Kept across onCreateView calls so the inflated layout is reused when the fragment is shown
     * again.
     */
    View view;
    /**
     * Runs posted tasks on the thread that created the fragment, so hMyTimeTask can dismiss the
     * dialog and set the list adapter from there.
     */
    private Handler mHandler = new Handler();
    private ProgressDialog pDialog;
    // Polls every two seconds until the drug service has filled the database
    private Runnable hMyTimeTask = new Runnable() {

        @Override
        public void run() {
            // Reads the same preference file and key as onCreateView; the flag counts as false
            // when it was never written.
            SharedPreferences sharedpreferences = getActivity().getSharedPreferences(CommonUtilities.PREFS_IS_DRUG_SERVICE_CALL, FragmentActivity.MODE_PRIVATE);
            boolean isdrug_service = sharedpreferences.getBoolean(CommonUtilities.KEY_IS_DRUG_SERVICE_CALL, false);
            if (isdrug_service) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                // Ready: the pending check is removed and the list is loaded from the database the
                // service filled.
                mHandler.removeCallbacks(hMyTimeTask);
                setDrugTOList();
            } else{
                // Removing the callback before posting keeps at most one pending run, so repeated
                // scheduling never stacks two timers.
                mHandler.removeCallbacks(hMyTimeTask);
                // The check repeats every 2000 ms until the flag turns true or onDestroyView
                // removes the callback.
                mHandler.postDelayed(hMyTimeTask, 2000);
            }

        }
    };
    ListView list_icu_drug;

    public ADRFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated only on the first call; later calls reuse the same view and only rebuild the
        // dialog and list contents.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_adr_grid, container, false);
        }
        // Global marker of the current screen: 201 here, 202 on the detail pager and 900 on the
        // about screen.
        CommonUtilities.MENU_SELECT = 201;
        // A new dialog is built on every call because it must be bound to the current activity.
        pDialog = new ProgressDialog(this.getActivity());
        pDialog.setMessage("Loading Drug...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        // The back key can cancel the dialog but a touch outside it cannot; cancelling runs the
        // listener below.
        pDialog.setCanceledOnTouchOutside(false);

        pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    Log.v("onCancel ", "onCancel");
                    if (client != null) {
                        // Cancels every request this client started with the activity as context;
                        // passing true lets requests already running be interrupted.
                        client.cancelRequests(getActivity(), true);
                        Log.v("client ", "client cancel");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        try {

            list_icu_drug = (ListView) view.findViewById(R.id.grid_adr);

            SharedPreferences sharedpreferences = getActivity().getSharedPreferences(CommonUtilities.PREFS_IS_DRUG_SERVICE_CALL, FragmentActivity.MODE_PRIVATE);
            boolean isdrug_service = sharedpreferences.getBoolean(CommonUtilities.KEY_IS_DRUG_SERVICE_CALL, false);
            // Flag not set yet: the dialog is shown and polling starts. Otherwise the database is
            // already filled and the list loads at once.
            if (!isdrug_service) {
                pDialog.show();
                mHandler.removeCallbacks(hMyTimeTask);
                mHandler.postDelayed(hMyTimeTask, 2000);
            } else {
                setDrugTOList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name "ADR" each time the fragment comes to the foreground.
        IntensivaApplication.getInstance().trackScreenView("ADR");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the wait for the drug service starts again when the view is created again
        mHandler.removeCallbacks(hMyTimeTask);
    }

    private void setDrugTOList() {
        // Loads every stored drug in ascending Drug_Name order and replaces any earlier list.
        lstIcuDrugs = new Select().from(ICU_DRUG.class)
                .orderBy(true, "Drug_Name")
                .queryList();

        // A new adapter is built on each call, so the list always shows the current table
        // contents.
        adrAdapter = new ADRAdapter(getActivity(), lstIcuDrugs, null);
        list_icu_drug.setAdapter(adrAdapter);
        // Registered after the adapter is attached; from then on, row button clicks reach
        // onButtonClickListner.
        adrAdapter.setCustomButtonListner(this);
    }

    @Override
    public void onButtonClickListner(int position, ICU_DRUG value) {
        try {
            ADRPagerDescriptionFragment fragobj = new ADRPagerDescriptionFragment();
            Bundle args = new Bundle();
            // The cast needs the query result to be an ArrayList; if it is not, the exception is
            // caught below and no screen opens.
            ArrayList<ICU_DRUG> icu_drugs = (ArrayList<ICU_DRUG>) lstIcuDrugs;
            args.putParcelableArrayList("ADR_DATA", icu_drugs);
            args.putInt("POS_SELECTED", position);
            fragobj.setArguments(args);
            switchFragment(fragobj);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void switchFragment(Fragment fragment) {
        // A detached fragment has no activity to switch content in, so the call does nothing.
        if (getActivity() == null)
            return;

        // Only a MainActivity host can swap the content; any other host ignores the request.
        if (getActivity() instanceof MainActivity) {
            MainActivity fca = (MainActivity) getActivity();
            fca.switchContent(fragment);
        }
    }

    /**
     * Formats the current local time as year-month-day hour:minute:second in the device locale;
     * serviceRequest uses it as the end of the request path.
     */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    private void serviceRequest() {
        // 1 * 60 * 1000 = 60000 ms, a one-minute timeout.
        int DEFAULT_TIMEOUT = 1 * 60 * 1000;
        pDialog.show();
        client = new AsyncHttpClient();
        client.setTimeout(DEFAULT_TIMEOUT);
        try {
            // The path ends with a fixed start time followed by the current time from getDateTime.
            String url = "https://api.example/SocialProject/api/findDrug/2015-1-01 01:01:01/" + getDateTime();
            Log.v("url", "icu drug url ===> " + url);
            // Both timestamps contain a space, and each space is encoded as %20 so the path stays
            // valid.
            url = url.replace(" ", "%20");
            client.get(getActivity(), url, null,
                    "application/json", new AsyncHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              byte[] responseBody) {
                            Log.v("Size", "statusCode = " + statusCode);
                            Log.v("Size", "responseBody = " + responseBody);

                            try {
                                // Only a 200 response whose status is "1" gets parsed; any other
                                // outcome leaves the dialog showing and the database unchanged.
                                if (statusCode == 200) {
                                    String str_response = new String(responseBody, "UTF-8");
                                    JSONObject mainObject = new JSONObject(
                                            str_response.toString());
                                    if (mainObject.getString("status")
                                            .equalsIgnoreCase("1")) {
                                        // statuscode = 1
                                        String records = mainObject
                                                .getString("info");
                                        JSONArray jsonarray = new JSONArray(
                                                records);

                                        Log.v("Size", "Size jsonarray = " + jsonarray.length());
                                        // An empty array inserts nothing, so the dialog stays up
                                        // and the list is not refreshed.
                                        if (jsonarray.length() > 0) {
                                            for (int count = 0; count < jsonarray.length(); count++) {

                                                ICU_DRUG items = new ICU_DRUG();
                                                JSONObject jsonObj = jsonarray
                                                        .getJSONObject(count);

                                                // getString throws when a key is absent, which ends
                                                // the loop; rows already inserted stay stored. The
                                                // ID is set only when drug_id has a value, while
                                                // every text field falls back to "".
                                                if (CommonUtilities.stringHasValue(jsonObj.getString("drug_id"))) {
                                                    // The id also passes through replacestring before
                                                    // parsing; a value that is not an integer makes
                                                    // Integer.valueOf throw, and the catch below handles
                                                    // it.
                                                    items.setID(Integer.valueOf(replacestring(jsonObj.getString("drug_id"))));
                                                }

                                                if (CommonUtilities.stringHasValue(jsonObj.getString("adr"))) {
                                                    items.setADR(replacestring(jsonObj.getString("adr")));
                                                } else {
                                                    items.setADR("");
                                                }

                                                if (CommonUtilities.stringHasValue(jsonObj.getString("contraindication"))) {
                                                    items.setContraIndication(replacestring(jsonObj.getString("contraindication")));
                                                } else {
                                                    items.setContraIndication("");
                                                }

                                                if (CommonUtilities.stringHasValue(jsonObj.getString("dosage_administration"))) {
                                                    items.setDosageAdministration(replacestring(jsonObj.getString("dosage_administration")));
                                                } else {
                                                    items.setDosageAdministration("");
                                                }

                                                if (CommonUtilities.stringHasValue(jsonObj.getString("drug_class"))) {
                                                    items.setDrug_Class(replacestring(jsonObj.getString("drug_class")));
                                                } else {
                                                    items.setDrug_Class("");
                                                }

                                                if (CommonUtilities.stringHasValue(jsonObj.getString("drug_interactions"))) {
                                                    items.setDrugInteraction(replacestring(jsonObj.getString("drug_interactions")));
                                                } else {
                                                    items.setDrugInteraction("");
                                                }

                                                if (CommonUtilities.stringHasValue(jsonObj.getString("drug_name"))) {
                                                    items.setDrug_Name(replacestring(jsonObj.getString("drug_name")));
                                                } else {
                                                    items.setDrug_Name("");
                                                }

                                                if (CommonUtilities.stringHasValue(jsonObj.getString("indication"))) {
                                                    items.setIndication(replacestring(jsonObj.getString("indication")));
                                                } else {
                                                    items.setIndication("");
                                                }

                                                if (CommonUtilities.stringHasValue(jsonObj.getString("overdose"))) {
                                                    items.setOverDosage(replacestring(jsonObj.getString("overdose")));
                                                } else {
                                                    items.setOverDosage("");
                                                }

                                                if (CommonUtilities.stringHasValue(jsonObj.getString("reference"))) {
                                                    items.setReference(replacestring(jsonObj.getString("reference")));
                                                } else {
                                                    items.setReference("");
                                                }

                                                if (CommonUtilities.stringHasValue(jsonObj.getString("storage"))) {
                                                    items.setStorageHandling(replacestring(jsonObj.getString("storage")));
                                                } else {
                                                    items.setStorageHandling("");
                                                }

                                                if (CommonUtilities.stringHasValue(jsonObj.getString("warning_precautions"))) {
                                                    items.setWarningPrecautions(replacestring(jsonObj.getString("warning_precautions")));
                                                } else {
                                                    items.setWarningPrecautions("");
                                                }

                                                // Each drug is written as soon as it is built, with
                                                // one insert per array element.
                                                items.insert();
                                            }
                                            if (pDialog.isShowing()) {
                                                pDialog.dismiss();
                                            }
                                            // Runs only after every element is stored, so the
                                            // reloaded list includes the whole batch.
                                            getActivity().startService(new Intent(getActivity(), BackgroundService.class));
                                            setDrugTOList();
                                        }
                                    }
                                }

                            } catch (UnsupportedEncodingException ex) {
                                // Every failure is only logged: no error is shown and the dialog
                                // stays as it was.
                                ex.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onRetry(int retryNo) {
                            super.onRetry(retryNo);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              byte[] responseBody, Throwable error) {

                        }

                        @Override
                        public void onCancel() {
                            super.onCancel();
                            // Cancelling still fills the list with whatever rows the database
                            // already holds.
                            setDrugTOList();
                            // cancel button pressed
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Turns "**text**" markers into <b>text</b>
    public String replacestring(String str_temp) {
        // Pads each "**" to "  **   ", so each marker plus the spaces after it span exactly the 3
        // or 4 characters replaced below.
        String replaced = str_temp.replace("**", "  **   ");
        String patternString = "\\*\\*";

        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(replaced);

        // count becomes 0 on an opening marker and 1 on a closing one, then resets to -1, so
        // markers pair up in order; an unpaired last marker becomes "<b>" only.
        int count = -1;
        StringBuffer buf = new StringBuffer(replaced);
        while (matcher.find()) {
            count++;
            if (count == 0) {

                System.out.println("count: " + count);
                // "<b>" is as long as "** " and "</b>" is as long as "**  ", so buf stays aligned
                // with matcher positions taken from the unchanged string. For example, "a**b**c"
                // pads to "a  **   b  **   c" with markers at 3 and 11, and the result is "a  <b>
                // b  </b> c".
                buf.replace(matcher.start(), matcher.start() + 3, "<b>");
            } else if (count == 1) {
                System.out.println("count: " + count);
                buf.replace(matcher.start(), matcher.start() + 4, "</b>");
                count = -1;
            }
        }

        System.out.println("Final String: " + buf);
        return buf.toString();
    }
}
