/*
 * Lets the user choose a speciality, a month and an "all conferences" option, then opens
 * ConferenceListFragment with those choices. onCreateView reads a stored preference flag: when it
 * is true and the device is online, it empties the stored conference table and calls
 * serviceRequest, whose onSuccess inserts one row per record and then calls loadSpinnerData.
 * Otherwise loadSpinnerData fills the spinners from the stored rows. Each spinner's adapter hides
 * its last entry and shows it as a hint. Submitting sets the flag to false, so later visits read
 * the stored rows instead of fetching again.
 */
package com.ellelor.intensiva;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellelor.intensiva.DbHalper.CONFERENCE_MASTER;
import com.ellelor.intensiva.DbHalper.DatabaseService;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its spinner fields are filled by ButterKnife.bind in onCreateView, so no method may touch them
 * before that call.
 */
public class ConferenceSelectionFragment extends Fragment {

    @Bind(R.id.spinner_conference_Speciality)
    Spinner spinner_conference_Speciality;
    @Bind(R.id.spinner_conference_month)
    Spinner spinner_conference_month;
    @Bind(R.id.spinner_conference_all)
    Spinner spinner_conference_all;
    View view;
    /**
     * The selection listeners set in loadSpinnerData update these positions, and only month_pos is
     * passed on to the list screen.
     */
    int speciality_pos = 0, month_pos = 0, all_pos = 0;
    List<String> lstspeciality = new ArrayList<String>();
    List<String> lstmonth = new ArrayList<String>();
    /**
     * With the last entry used as the hint, the spinner offers just "View All Conferences", and
     * "All" is the hint text that ClickonSubmitButton compares against.
     */
    private String[] LIST_ALL = {"View All Conferences", "All"};

    private ProgressDialog pDialog;
    /**
     * The client is created in serviceRequest and is null until the first fetch, so every cancel
     * path checks it first.
     */
    AsyncHttpClient client;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Both branches inflate a fresh layout, so a view kept from an earlier call is never
        // reused and the binding below always targets the new one.
        if (view == null) {
            view = inflater.inflate(R.layout.conference_select, container, false);
        } else {
            view = inflater.inflate(R.layout.conference_select, container, false);
        }
        // Bind Butter Knife
        ButterKnife.bind(this, view);

        CommonUtilities.MENU_SELECT = 900;
        // A new dialog is built for each created view; it is shown only on the fetch path and is
        // closed by loadSpinnerData, onFailure, cancelling or onDestroyView.
        pDialog = new ProgressDialog(getActivity());
        // Showing progress dialog before making http request
        pDialog.setMessage("Loading...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        // The dialog can be cancelled with the back key but not by a tap outside it, and
        // cancelling stops the fetch through the listener below.
        pDialog.setCanceledOnTouchOutside(false);
        // Set On Cancel Listener on Progress Dialog
        pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    Log.v("onCancel ", "onCancel");
                    if (client != null) {
                        // Passing true lets cancelRequests interrupt a request that is already
                        // running, not only the queued ones.
                        client.cancelRequests(getActivity(), true);
                        Log.v("client ", "client cancel");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        if (CommonUtilities.hasConnection(getActivity())) {
            try {
                // The flag defaults to false, so without a stored true value the spinners come
                // straight from the stored table; ClickonSubmitButton writes false before leaving
                // this screen.
                SharedPreferences myPrefs = getActivity().getSharedPreferences(CommonUtilities.PREFS_CONFERENCE, getActivity().MODE_PRIVATE);
                Boolean isconferenceServiceCall = myPrefs.getBoolean(CommonUtilities.KEY_IS_CONFERENCE_SERVICE_CALL, false);
                if (isconferenceServiceCall) {
                    pDialog.show();
                    DatabaseService db = DatabaseService.getInstance(getActivity());
                    // The table is emptied before the fetch so the records that come back replace
                    // the old rows instead of being added to them.
                    db.removeAllConferenceData();
                    serviceRequest();
                } else {
                    loadSpinnerData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // When offline, loadSpinnerData never runs, so the spinners stay empty and submitting
            // is refused.
            Toast.makeText(getActivity(), "Pls,Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Track screen view

        IntensivaApplication.getInstance().trackScreenView("Conference");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A screen left while fetching stops the fetch; the flag makes onCreateView fetch again
        if (client != null)
            client.cancelRequests(getActivity(), true);
        // Closing the dialog here keeps it from outliving the view it was opened for.
        pDialog.dismiss();
    }

    @OnClick(R.id.btn_conference_submit)
    void btn_conference_submit() {
        ClickonSubmitButton();
    }

    /**
     * Checks run in order: connection, then spinners with no selected item, then all three hints
     * still showing; one real choice in any spinner is enough to continue.
     */
    private void ClickonSubmitButton() {
        if (CommonUtilities.hasConnection(getActivity())) {
            // Submitting is refused when a failed or offline fetch left the spinners without items,
            // or when all three spinners still show their hint text. These strings must match the
            // hint entries at the end of each list.
            if (spinner_conference_Speciality.getSelectedItem() == null || spinner_conference_month.getSelectedItem() == null) {
                Toast.makeText(getActivity(), "Please try again latter", Toast.LENGTH_SHORT).show();
            } else if (spinner_conference_Speciality.getSelectedItem().toString().equals("Select Speciality") && spinner_conference_month.getSelectedItem().toString().equals("Select Month") && spinner_conference_all.getSelectedItem().toString().equals("All")) {
                Toast.makeText(getActivity(), "Select any field", Toast.LENGTH_SHORT).show();

            } else {
                SharedPreferences.Editor myPrefsEdt = getActivity().getSharedPreferences(CommonUtilities.PREFS_CONFERENCE, getActivity().MODE_PRIVATE).edit();
                // Writing false with commit saves the flag at once, so returning to this screen
                // reads the stored rows instead of fetching again.
                myPrefsEdt.putBoolean(CommonUtilities.KEY_IS_CONFERENCE_SERVICE_CALL, false);
                myPrefsEdt.commit();


                // These are the visible texts, so a spinner left on its hint passes the hint text,
                // such as "Select Month", to the list screen.
                String sSpeciality = spinner_conference_Speciality.getSelectedItem().toString();
                String sMonth = spinner_conference_month.getSelectedItem().toString();
                String sAll = spinner_conference_all.getSelectedItem().toString();

                ConferenceListFragment fragment = new ConferenceListFragment();
                Bundle args = new Bundle();
                args.putString("CON_SPECIALITY", sSpeciality);
                args.putString("CON_MONTH", sMonth);
                // month_pos counts from 0 in the month list, and a month spinner still on its hint
                // reports the position equal to the visible count.
                args.putInt("CON_MONTH_POS", month_pos);
                args.putString("CON_ALL", sAll);
                fragment.setArguments(args);
                switchFragment(fragment);
            }
        } else
            Toast.makeText(getActivity(), "Pls,Check Your Internet Connection...", Toast.LENGTH_SHORT).show();
    }


    /**
     * Each call replaces client, so the cancel listener and onDestroyView act on the latest
     * request only.
     */
    private void serviceRequest() {
        client = new AsyncHttpClient();
        // 60 * 1000 gives a 60000 ms timeout.
        int DEFAULT_TIMEOUT = 60 * 1000;
        client.setTimeout(DEFAULT_TIMEOUT);
        try {

            // The request has no body, so the reply does not depend on the spinners' current
            // values.
            client.post(getActivity(), "http://www.conference-service.example/api/ws_conference.php", null, "application/json", new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    Log.v("Size", "statusCode = " + statusCode);
                    Log.v("Size", "responseBody = " + responseBody);
                    try {
                        // Only a code of exactly 200 reaches the parsing and the spinner load; any
                        // exception thrown below also skips loadSpinnerData.
                        if (statusCode == 200) {
                            String str_response = new String(responseBody, "UTF-8");
                            JSONObject mainObject = new JSONObject(str_response);
                            String status = mainObject.getString("status");
                            // Any status other than "1" skips the inserts, but loadSpinnerData
                            // below still runs on the table that was just emptied.
                            if (status.equalsIgnoreCase("1")) {
                                String records = mainObject.getString("info");
                                // getString returns the "info" array as JSON text, which is then
                                // parsed again into an array.
                                JSONArray jsonarray = new JSONArray(records);
                                Log.v("Size", "Size jsonarray = " + jsonarray.length());
                                if (jsonarray.length() > 0) {
                                    // One new object is built per record, so no field value
                                    // carries over from the record before.
                                    CONFERENCE_MASTER conference = null;
                                    for (int count = 0; count < jsonarray.length(); count++) {
                                        conference = new CONFERENCE_MASTER();
                                        JSONObject jsonObj = jsonarray.getJSONObject(count);
                                        // Each getString throws JSONException when its key is
                                        // missing, which ends the loop, and rows inserted before
                                        // that stay in the table; a blank conference_id becomes
                                        // the record's index, so a third record with no id gets 2.
                                        if (CommonUtilities.stringHasValue(jsonObj.getString("conference_id")))
                                            conference.setConference_id(Integer.valueOf(jsonObj.getString("conference_id")));
                                        else
                                            conference.setConference_id(count);

                                        if (CommonUtilities.stringHasValue(jsonObj.getString("conference_name")))
                                            conference.setConference_name(jsonObj.getString("conference_name"));
                                        else
                                            conference.setConference_name("");

                                        // The three date fields go through dateConversation; input
                                        // that does not parse makes it throw, which the catch
                                        // below handles, ending the import.
                                        if (CommonUtilities.stringHasValue(jsonObj.getString("conference_date_from")))
                                            conference.setConference_date_from(dateConversation(jsonObj.getString("conference_date_from")));
                                        else
                                            conference.setConference_date_from("");

                                        if (CommonUtilities.stringHasValue(jsonObj.getString("conference_date_to")))
                                            conference.setConference_date_to(dateConversation(jsonObj.getString("conference_date_to")));
                                        else
                                            conference.setConference_date_to("");

                                        if (CommonUtilities.stringHasValue(jsonObj.getString("conference_date")))
                                            conference.setConference_date(dateConversation(jsonObj.getString("conference_date")));
                                        else
                                            conference.setConference_date("");

                                        if (CommonUtilities.stringHasValue(jsonObj.getString("createdatetime")))
                                            conference.setCreatedatetime(jsonObj.getString("createdatetime"));
                                        else
                                            conference.setCreatedatetime("");

                                        if (CommonUtilities.stringHasValue(jsonObj.getString("image")))
                                            conference.setImage(jsonObj.getString("image"));
                                        else
                                            conference.setImage("");

                                        if (CommonUtilities.stringHasValue(jsonObj.getString("modifieddatetime")))
                                            conference.setModifieddatetime(jsonObj.getString("modifieddatetime"));
                                        else
                                            conference.setModifieddatetime("");

                                        if (CommonUtilities.stringHasValue(jsonObj.getString("speciality")))
                                            conference.setSpeciality(jsonObj.getString("speciality"));
                                        else
                                            conference.setSpeciality("");

                                        if (CommonUtilities.stringHasValue(jsonObj.getString("status")))
                                            conference.setStatus(jsonObj.getString("status"));
                                        else
                                            conference.setStatus("");

                                        if (CommonUtilities.stringHasValue(jsonObj.getString("time")))
                                            conference.setTime(jsonObj.getString("time"));
                                        else
                                            conference.setTime("");

                                        if (CommonUtilities.stringHasValue(jsonObj.getString("venue")))
                                            conference.setVenue(jsonObj.getString("venue"));
                                        else
                                            conference.setVenue("");

                                        // Each record is inserted as soon as it is built, so a
                                        // later failure keeps every row written before it.
                                        conference.insert();

                                        Log.v("Size", "INF nameO= " + conference.getConference_id());
                                    }
                                }
                            }
                            // This runs after any parsed reply with code 200, whatever its status,
                            // so the spinners always reflect what is now in the table.
                            loadSpinnerData();
                        }
                    } catch (UnsupportedEncodingException ex) {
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
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // The dialog is closed only if showing, because this can run after it was
                    // cancelled.
                    if (pDialog.isShowing())
                        pDialog.dismiss();
                    Toast.makeText(getActivity(), "Please try again latter", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onRetry(int retryNo) {
                    // called when request is retried
                    super.onRetry(retryNo);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds three adapters that work the same way: the last item is kept out of the count and
     * shown as a hint. Each list comes from the stored table or from LIST_ALL, is added to its
     * adapter, and the spinner is left selecting the hidden item. The method then closes the
     * loading dialog and registers the position listeners. An IOException from the table stops it
     * before the remaining spinners are filled.
     */
    public void loadSpinnerData() {
        try {
            DatabaseService db = DatabaseService.getInstance(getActivity());
            lstspeciality = new ArrayList<String>();
            lstspeciality = db.getConferenceSpecialityList();
            Log.v("Size", "lstspeciality.size() = " + lstspeciality.size());
            ArrayAdapter<String> specialityAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item) {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    // Position equals getCount() only for the hidden last item, so only the
                    // selected hint row gets empty text and grey hint text.
                    if (position == getCount()) {
                        ((TextView) v.findViewById(android.R.id.text1)).setText("");
                        ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount())); //"Hint to be displayed"
                    }

                    return v;
                }

                @Override
                public int getCount() {
                    // For a list such as "Cardiology", "Neurology", "Select Speciality",
                    // super.getCount() is 3, so the dropdown shows 2 rows and index 2 is the hint.
                    return super.getCount() - 1; // you dont display last item. It is used as hint.
                }


            };
            specialityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            specialityAdapter.addAll(lstspeciality);
            spinner_conference_Speciality.setAdapter(specialityAdapter);
            // getCount() is the index of the hidden last item, so selecting it leaves the spinner
            // showing the hint until the user picks a real row.
            spinner_conference_Speciality.setSelection(specialityAdapter.getCount()); //display hint

            lstmonth = new ArrayList<String>();
            // The month list follows the same rule, with its hint as the last entry.
            lstmonth = db.getConferenceMonthList();
            ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item) {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    if (position == getCount()) {
                        ((TextView) v.findViewById(android.R.id.text1)).setText("");
                        ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount())); //"Hint to be displayed"
                    }

                    return v;
                }

                @Override
                public int getCount() {
                    return super.getCount() - 1; // you dont display last item. It is used as hint.
                }


            };
            monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // ClickonSubmitButton reads the selected text, so the month texts added here are the
            // ones passed to the list screen.
            monthAdapter.addAll(lstmonth);
            spinner_conference_month.setAdapter(monthAdapter);
            spinner_conference_month.setSelection(monthAdapter.getCount()); //display hint

            ArrayAdapter<String> allAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item) {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    if (position == getCount()) {
                        ((TextView) v.findViewById(android.R.id.text1)).setText("");
                        ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount())); //"Hint to be displayed"
                    }

                    return v;
                }

                @Override
                public int getCount() {
                    return super.getCount() - 1; // you dont display last item. It is used as hint.
                }


            };
            allAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Two entries give a count of 1, so setSelection(1) below shows "All" as the hint and
            // the only row offered is "View All Conferences".
            allAdapter.addAll(LIST_ALL);
            spinner_conference_all.setAdapter(allAdapter);
            spinner_conference_all.setSelection(allAdapter.getCount()); //display hint
            // The dialog closes only after all three spinners are filled, which ends the loading
            // shown on the fetch path.
            if (pDialog.isShowing())
                pDialog.dismiss();

            // The listeners only store positions; the texts sent to the list screen are read from
            // the spinners again at submit time.
            spinner_conference_Speciality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    speciality_pos = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spinner_conference_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    month_pos = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spinner_conference_all.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    all_pos = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without acting when the fragment is detached, and only a MainActivity host is asked
     * to show the new fragment.
     */
    public void switchFragment(Fragment fragment) {
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof MainActivity) {
            MainActivity fca = (MainActivity) getActivity();
            fca.switchContent(fragment);
        }

    }

    /**
     * Parses the text with the first pattern and writes it back out with the second. A parse
     * failure is only printed and leaves testDate null, so the following format call throws to the
     * caller.
     */
    public String dateConversation(String actual_date) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm/dd/yyyy");
        Date testDate = null;
        try {
            testDate = sdf.parse(actual_date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-mm-dd");
        String newFormat = formatter.format(testDate);
        System.out.println(".....Date..." + newFormat);
        return newFormat;
    }

    /**
     * Parses text in the pattern below and returns null when parsing fails, after printing the
     * error.
     */
    private Date getStringToDateTime(String temp_date) {
        Date _date = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            _date = format.parse(temp_date);
            System.out.println(".....getStringToDateTime..." + _date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _date;
    }
}
