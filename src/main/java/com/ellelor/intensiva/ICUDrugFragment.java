/*
 * Shows the ICU drug list stored in the local database, filters it by the text typed in the search
 * field and opens a detail fragment for a tapped drug. When the shared-preferences flag for the
 * drug download is still false, onCreateView shows a progress dialog and a handler checks the flag
 * every two seconds; once it is true, the list is read from the database. serviceRequest fetches
 * drugs as JSON and turns each record into an ICU_DRUG row, converting "**" pairs in text fields
 * into bold tags. It then sets the flag, starts BackgroundService and hands the collected image
 * names to GetXMLTask, which saves missing images to external storage in the background. The
 * dialog, HTTP client and task are shared fields, so cancelling the dialog can stop both network
 * jobs.
 */
package com.ellelor.intensiva;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelor.intensiva.DbHalper.ICU_DRUG;
import com.ellelor.intensiva.DbHalper.RowItem;
import com.ellelor.intensiva.adapter.IcuDrugAdapter;
import com.ellelor.intensiva.utils.AppExternalFileWriter;
import com.ellelor.intensiva.utils.Utils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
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
 * Registered with the adapter as its row-button listener, so taps on a drug row come back through
 * onButtonClickListner.
 */
public class ICUDrugFragment extends BaseContainerFragment implements IcuDrugAdapter.icuDrugButtonClickListener {

    /**
     * Inflated layout kept in a field, so a later onCreateView reuses it instead of inflating
     * again; the widgets and listeners below are still looked up and set on every call.
     */
    View view;
    TextView edt_icu_drug_header_lable;
    ListView list_icu_drug;
    IcuDrugAdapter icuDrugAdapter;
    /**
     * Queues hMyTimeTask; removeCallbacks on this same instance clears pending posts, so at most
     * one check waits at a time.
     */
    private Handler mHandler = new Handler();
    private ProgressDialog pDialog;
    /**
     * Set by serviceRequest and read by the dialog's cancel listener; null until a request has
     * been made.
     */
    AsyncHttpClient client;
    private final static String TAG = "Fresco image";
    /**
     * Image download task started after a successful fetch, kept so that cancelling the dialog can
     * stop it.
     */
    GetXMLTask task = null;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            Log.v("view==null ", "icu drug view==null");
            view = inflater.inflate(R.layout.activity_icu_drug_list, container, false);

        } else {
            Log.v("view not null ", "icu drug view not null");
        }


        CommonUtilities.MENU_SELECT = 100;


        edt_icu_drug_header_lable = (TextView) view.findViewById(R.id.edt_icu_drug_header_lable);
        edt_icu_drug_header_lable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtilities.closedKeyboard(getActivity());
            }
        });


        // A new dialog is built on every onCreateView, so the isShowing and dismiss calls
        // elsewhere act on the most recent one.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Loading ICU Drugs...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.setCanceledOnTouchOutside(false);
        // Outside touches are ignored, so only an explicit cancel such as the back key gets here;
        // it stops the HTTP request and the image task, and true lets both interrupt work already
        // running.
        pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                try {
                    Log.v("onCancel ", "onCancel");
                    if (client != null) {
                        client.cancelRequests(getActivity(), true);
                        Log.v("client ", "client cancel");
                    }
                    if (task != null) {
                        task.cancel(true);
                        Log.v("task ", "task cancel");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        try {
            list_icu_drug = (ListView) view.findViewById(R.id.list_icu_drug);

            SharedPreferences drugCallPrefs = getActivity().getSharedPreferences(CommonUtilities.PREFS_IS_DRUG_SERVICE_CALL, getActivity().MODE_PRIVATE);

            // A missing flag reads as false, so the first run always takes the waiting branch.
            boolean isdrug_service = drugCallPrefs.getBoolean(CommonUtilities.KEY_IS_DRUG_SERVICE_CALL, false);

            if (!isdrug_service) {
                // wait until the drug data has been loaded, polling every 2 seconds
                pDialog.show();
                // Removing first keeps a repeated onCreateView from queueing a second copy of the
                // check.
                mHandler.removeCallbacks(hMyTimeTask);
                mHandler.postDelayed(hMyTimeTask, 2000);

            } else {
                // Data is already stored, so the list is filled at once and no dialog is shown.
                setDrugTOList();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        EditText myFilter = (EditText) view.findViewById(R.id.edt_icu_drug_header_search);

        myFilter.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The adapter exists only after setDrugTOList has run, so text typed before then
                // filters nothing.
                if (icuDrugAdapter != null) {
                    icuDrugAdapter.getFilter().filter(s);
                }
            }
        });

        return view;


    }


    @Override
    public void onResume() {
        super.onResume();

        // Counts a view of this screen each time the fragment resumes, not only on first creation.
        IntensivaApplication.getInstance().trackScreenView("ICU Drug");
        Log.v("Google analitics call", "call google analitics");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the wait for the drug data starts again when the view is created again
        mHandler.removeCallbacks(hMyTimeTask);
    }

    /**
     * Reads the same flag as onCreateView. When the flag is true it closes the dialog, stops
     * further checks and fills the list; otherwise it posts itself again two seconds later, so it
     * keeps running until the flag is set or the view is destroyed. Because it calls getActivity()
     * without a check, it depends on onDestroyView removing pending posts.
     */
    private Runnable hMyTimeTask = new Runnable() {
        @Override
        public void run() {

            SharedPreferences drugCallPrefs = getActivity().getSharedPreferences(CommonUtilities.PREFS_IS_DRUG_SERVICE_CALL, getActivity().MODE_PRIVATE);
            boolean isdrug_service = drugCallPrefs.getBoolean(CommonUtilities.KEY_IS_DRUG_SERVICE_CALL, false);
            if (isdrug_service) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                // Clears any other queued copy, so the list is built only once per wait.
                mHandler.removeCallbacks(hMyTimeTask);
                setDrugTOList();

            } else {
                mHandler.removeCallbacks(hMyTimeTask);
                mHandler.postDelayed(hMyTimeTask, 2000);

            }

        }
    };

    /**
     * Reads every ICU_DRUG row ordered by Drug_Name and installs a new adapter on each call, so it
     * also refreshes the list after inserts. An empty table gives an empty list, not an error.
     */
    public void setDrugTOList() {

        List<ICU_DRUG> lstIcuDrugs = new Select().from(ICU_DRUG.class).orderBy(true, "Drug_Name").queryList();
        icuDrugAdapter = new
                IcuDrugAdapter(getActivity(),
                lstIcuDrugs, null);
        list_icu_drug.setAdapter(icuDrugAdapter);
        // The listener is attached after setAdapter; row-button taps are routed to
        // onButtonClickListner.
        icuDrugAdapter.setCustomButtonListner(ICUDrugFragment.this);
        list_icu_drug.setTextFilterEnabled(true);

        icuDrugAdapter.notifyDataSetChanged();

    }

    @Override
    public void onButtonClickListner(int position, ICU_DRUG value) {

        // Hides the keyboard the search field may have left open before the screen changes.
        CommonUtilities.closedKeyboard(getActivity());

        ICUDrugCategoryFragment fragment = new ICUDrugCategoryFragment();
        Bundle bundle = new Bundle();

        // The drug travels as a Parcelable under "ICU_DRUG_DATA"; the receiving fragment has to
        // read the same key.
        bundle.putParcelable("ICU_DRUG_DATA", value);

        fragment.setArguments(bundle);
        switchFragment(fragment);

    }

    public void switchFragment(Fragment fragment) {
        // Switches only when attached to MainActivity; otherwise the call does nothing and the tap
        // is dropped.
        if (getActivity() != null
                && getActivity() instanceof MainActivity) {
            MainActivity fca = (MainActivity) getActivity();
            fca.switchContent(fragment);
        }
    }


    // ==============================================for service ================================

    private String getDateTime() {
        // Current local time as year-month-day and hours:minutes:seconds joined by a space;
        // serviceRequest escapes that space before sending.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Shows the dialog, then requests drug records from a fixed start time up to now. On a 200
     * response whose status is "1", every record is inserted and the flag and image download
     * follow. The shared client field lets the dialog's cancel listener stop this request.
     */
    private void serviceRequest() {
        pDialog.show();

        client = new AsyncHttpClient();
        // The timeout is given in milliseconds, so 60 * 1000 is one minute.
        final int DEFAULT_TIMEOUT = 60 * 1000; // seconds to
        // milliseconds
        client.setTimeout(DEFAULT_TIMEOUT);

        try {
            // The start timestamp is the same on every call, and only the end moves with
            // getDateTime.
            String url = "https://drug-server.example/SocialProject/api/findDrug/2015-1-01 01:01:01/" + getDateTime();
            Log.v("url", "icu drug url ===> " + url);

            // Both timestamps contain a space between date and time; spaces are the only
            // characters escaped here.
            url = url.replace(" ", "%20");

            client.get(getActivity(), url, null, "application/json", new AsyncHttpResponseHandler() {
                @Override
                public void onRetry(int retryNo) {
                    // called when request is retried

                    super.onRetry(retryNo);
                }

                @Override
                public void onCancel() {
                    super.onCancel();


                    // Reached after the dialog's cancel listener stops the request, so the list
                    // shows whatever rows are already stored.
                    setDrugTOList();

                    Log.v("onCancel", "onCancel call = ");

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      byte[] responseBody) {
                    Log.v("Size", "statusCode = " + statusCode);
                    Log.v("Size", "responseBody = " + responseBody);

                    List<String> imageList = new ArrayList<String>();

                    // Any other status code stores nothing and only closes the dialog.
                    if (statusCode == 200) {

                        String str_response;
                        try {

                            str_response = new String(responseBody, "UTF-8");
                            JSONObject mainObject = new JSONObject(str_response);

                            // The status is compared as text, so both a string "1" and a number 1
                            // in the JSON pass the check.
                            if (mainObject.getString("status").equalsIgnoreCase("1")) {

                                String records = mainObject.getString("info");

                                JSONArray jsonarray = new JSONArray(records);

                                Log.v("Size", "Size jsonarray = " + jsonarray.length());

                                if (jsonarray.length() > 0) {
                                    for (int count = 0; count < jsonarray.length(); count++) {

                                        // Every key is read with getString, which throws when a
                                        // key is absent. That exception lands in the catches below
                                        // and ends the loop; rows inserted so far stay in the
                                        // table and the flag stays false. Values that
                                        // stringHasValue rejects are stored as empty strings.
                                        ICU_DRUG items = new ICU_DRUG();
                                        JSONObject jsonObj = jsonarray.getJSONObject(count);

                                        if (jsonObj.getString("drug_id").equals("108")) {
                                            Log.v("fdgkj", "");
                                        }

                                        if (CommonUtilities.stringHasValue(jsonObj.getString("drug_id"))) {
                                            // The id is converted to Integer after replacestring.
                                            // A non-numeric value throws and ends the loop the
                                            // same way, and an id without a value leaves setID
                                            // uncalled.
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
                                        // Image fields are stored without the bold conversion.
                                        // Each present name is also queued in imageList, so one
                                        // record can add up to eight downloads.
                                        if (CommonUtilities.stringHasValue(jsonObj.getString("dosage_image1"))) {
                                            items.setDosage_image1(jsonObj.getString("dosage_image1"));
                                            imageList.add(jsonObj.getString("dosage_image1"));
                                        } else {
                                            items.setDosage_image1("");
                                        }
                                        if (CommonUtilities.stringHasValue(jsonObj.getString("dosage_image2"))) {
                                            items.setDosage_image2(jsonObj.getString("dosage_image2"));
                                            imageList.add(jsonObj.getString("dosage_image2"));
                                        } else {
                                            items.setDosage_image2("");
                                        }
                                        if (CommonUtilities.stringHasValue(jsonObj.getString("dosage_image3"))) {
                                            items.setDosage_image3(jsonObj.getString("dosage_image3"));
                                            imageList.add(jsonObj.getString("dosage_image3"));
                                        } else {
                                            items.setDosage_image3("");
                                        }
                                        if (CommonUtilities.stringHasValue(jsonObj.getString("image"))) {
                                            items.setImage(jsonObj.getString("image"));
                                            imageList.add(jsonObj.getString("image"));
                                        } else {
                                            items.setImage("");
                                        }

                                        if (CommonUtilities.stringHasValue(jsonObj.getString("pre_img1"))) {
                                            items.setPre_img1(jsonObj.getString("pre_img1"));
                                            imageList.add(jsonObj.getString("pre_img1"));
                                        } else {
                                            items.setPre_img1("");
                                        }

                                        if (CommonUtilities.stringHasValue(jsonObj.getString("pre_img2"))) {
                                            items.setPre_img2(jsonObj.getString("pre_img2"));
                                            imageList.add(jsonObj.getString("pre_img2"));
                                        } else {
                                            items.setPre_img2("");
                                        }

                                        if (CommonUtilities.stringHasValue(jsonObj.getString("adr_img1"))) {
                                            items.setAdr_img1(jsonObj.getString("adr_img1"));
                                            imageList.add(jsonObj.getString("adr_img1"));
                                        } else {
                                            items.setAdr_img1("");
                                        }

                                        if (CommonUtilities.stringHasValue(jsonObj.getString("adr_img2"))) {
                                            items.setAdr_img2(jsonObj.getString("adr_img2"));
                                            imageList.add(jsonObj.getString("adr_img2"));
                                        } else {
                                            items.setAdr_img2("");
                                        }

                                        // Each row is inserted as soon as it is built, so earlier
                                        // records are kept even if a later one fails.
                                        items.insert();
                                    }


                                    // Reached only when the array held at least one record.
                                    if (pDialog.isShowing()) {
                                        pDialog.dismiss();
                                    }


                                    getActivity().startService(new Intent(getActivity(),
                                            BackgroundService.class));

                                    Log.v("Row item", "image Size ==> " + imageList.size());

                                    // Receives only the image names collected above; the base path
                                    // is added inside the task.
                                    task = new GetXMLTask(getActivity());
                                    task.execute(imageList);

                                    // The flag is set only after all inserts, so the two-second
                                    // check never fills the list before the rows exist; commit
                                    // writes it synchronously.
                                    SharedPreferences drugCallPrefs = getActivity().getSharedPreferences(CommonUtilities.PREFS_IS_DRUG_SERVICE_CALL, getActivity().MODE_PRIVATE);
                                    SharedPreferences.Editor editor = drugCallPrefs.edit();
                                    editor.putBoolean(CommonUtilities.KEY_IS_DRUG_SERVICE_CALL, true);
                                    editor.commit();

                                    // Rebuilds the adapter so the newly inserted rows appear at
                                    // once.
                                    setDrugTOList();

                                }


                            }

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else {
                        if (pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      byte[] content, Throwable error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Turns each "**text**" pair into "<b>text</b>"
    public String replacestring(String str_temp) {

        // Pads every marker to two spaces, "**" and three spaces, so that the fixed-length
        // replacements below only ever consume the marker and its own padding, never the user's
        // text.
        String s = str_temp.replace("**", "  **   ");


        String patternString = "\\*\\*";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(s);
        // Starts at -1, so the first match gives 0 (opening tag) and the second gives 1 (closing
        // tag); it is reset after each closing tag, so markers alternate open and close.
        int count = -1;

        // Edits go to a copy while the matcher scans s. Positions stay aligned because "** " (3
        // chars) becomes "<b>" and "**  " (4 chars) becomes "</b>", so the length never changes.
        StringBuffer buf = new StringBuffer(s);

        // For "a**b**c", the padded text is "a  **   b  **   c". The first match at index 3
        // becomes "<b>" and the second at index 11 becomes "</b>", giving "a  <b>  b  </b> c". An
        // unpaired last marker stays as "**" with its padding.
        while (matcher.find()) {
            count++;
            if (count == 0) {
                System.out.println("count: " + count);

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

    /**
     * Swaps one character, e.g. ("abc", 1, 'x') gives "axc". pos must be from 0 to length-1,
     * otherwise substring throws.
     */
    public static String replaceCharAt(String s, int pos, char c) {
        return s.substring(0, pos) + c + s.substring(pos + 1);
    }


    /**
     * Runs on a background thread: for each image name not yet saved under /IcuDrugs/media, it
     * downloads the image, saves it through Utils.saveLoadImage and records it as a RowItem. The
     * result is only logged when the task finishes.
     */
    private class GetXMLTask extends AsyncTask<List<String>, Integer, List<RowItem>> {

        List<RowItem> rowItems;
        int noOfLists;
        private Activity context;


        public GetXMLTask(Activity activity) {

            context = activity;

        }


        @Override
        protected List<RowItem> doInBackground(List<String>... urls) {
            try {
                noOfLists = urls.length;

                rowItems = new ArrayList<RowItem>();

                // Only the first list passed to execute is processed.
                List<String> listImages = urls[0];

                for (String url : listImages) {

                    // Joins the image base path and the stored name; only spaces are escaped.
                    url = ("https://drug-server.example/images/drugs/" + url).replace(" ", "%20");
                    AppExternalFileWriter appExternalFileWriter = new AppExternalFileWriter(getActivity());
                    try {
                        // The check uses the last path segment of the URL, so an image already on
                        // storage with that file name is not downloaded again.
                        boolean isImageFileExternalPathExist = appExternalFileWriter.isDirectoryFileAvailable("/IcuDrugs/media",
                                getImageNameFromURL(url));
                        if (!isImageFileExternalPathExist) {

                            // doing background work.
                            Bitmap bmp = downloadImage(url);
                            Utils.saveLoadImage(context, "/IcuDrugs/media", getImageNameFromURL(url), bmp);
                            // Only downloaded images are recorded, so the result's size counts new
                            // downloads, not all images.
                            rowItems.add(new RowItem(bmp, url));

                        } else {
                            Log.v(TAG, "Image Exist in sd card not need download:--");
                        }

                    } catch (AppExternalFileWriter.ExternalFileWriterException e) {
                        // A file-writer error skips only this image; any other exception reaches
                        // the outer catch and ends the remaining downloads.
                        e.printStackTrace();
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            return rowItems;
        }


        public String getImageNameFromURL(String str_image_url) {
            // Returns the text after the last '/', e.g. "a/b/c.png" gives "c.png"; a name without
            // '/' is returned whole.
            return str_image_url.substring(str_image_url.lastIndexOf('/') + 1);
        }


        /**
         * Reads the whole response into memory, then decodes it in one step. It returns null when
         * the URL is malformed, reading fails or the bytes are not a decodable image.
         */
        private Bitmap downloadImage(String url) {
            InputStream in = null;

            BufferedOutputStream out = null;
            Bitmap decodedBitmap = null;

            try {
                URL imageUrl = new URL(url);
                URLConnection connection = imageUrl.openConnection();
                // The length comes from this connection, while the bytes are read through a second
                // stream that openStream opens on the same URL.
                int lenghtOfFile = connection.getContentLength();

                in = new BufferedInputStream(imageUrl.openStream());

                ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                out = new BufferedOutputStream(dataStream);

                // Copies in 512-byte chunks, counting the running total for progress.
                byte data[] = new byte[512];

                long total = 0;

                int count;
                while ((count = in.read(data)) != -1) {
                    total += count;
                    // Percent of the reported length: with 2048 bytes expected, the first 512-byte
                    // chunk publishes 25.
                    publishProgress((int) ((total * 100) / lenghtOfFile));
                    out.write(data, 0, count);
                }


                // The buffered stream may still hold the last chunk; without this flush,
                // toByteArray would miss those bytes and the image would be cut short.
                out.flush();


                final BitmapFactory.Options options = new BitmapFactory.Options();

                // image quality setting. dafualt is 1 higher number is lower quality.
                options.inSampleSize = 1;

                byte[] bytes = dataStream.toByteArray();
                // inSampleSize 1 decodes at full resolution; decodeByteArray returns null if the
                // bytes are not an image.
                decodedBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);


            } catch (final MalformedURLException e) {
                e.printStackTrace();
            } catch (final IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed on every path, including after an exception.
                FileUtils.close(in);
                FileUtils.close(out);
            }
            return decodedBitmap;
        }


        @Override
        protected void onPostExecute(List<RowItem> result) {

            // Logs only how many images were newly downloaded in this run.
            Log.v("Row item", "Size ==> " + result.size());

        }
    }


}
