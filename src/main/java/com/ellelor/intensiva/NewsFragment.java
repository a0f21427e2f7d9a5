/*
 * Shows a list of news items gathered from several RSS feeds. When a preference flag allows it,
 * the fragment posts to a news service and gets back a list of feed sources, each with an article
 * count. It keeps the sources whose count is non-zero, and a LoadArticalByList background task
 * then fetches each feed in turn and keeps up to that many items from each. The combined list goes
 * into a NewsAdapter, which reports taps back through onRssfeedButtonClickListner; a tap clears
 * the flag and opens NewsDetailFragment. The client and task fields are shared with the cancel
 * listener and onDestroyView, so either stage can be stopped.
 */
package com.ellelor.intensiva;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ellelor.intensiva.DbHalper.RSS_FEED_URLS;
import com.ellelor.intensiva.adapter.NewsAdapter;
import com.ellelor.intensiva.parse.RSSItem;
import com.ellelor.intensiva.parse.RSSParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's callback so that taps on list rows come back to this fragment; setvalue
 * registers it.
 */
public class NewsFragment extends Fragment implements NewsAdapter.rssfeedButtonClickListener{
    @Bind(R.id.listView)
    ListView listView;

    NewsAdapter adapter;
    AsyncHttpClient client;
    /**
     * Stays null until a source list with at least one usable entry arrives; the cancel listener
     * and onDestroyView check it before cancelling.
     */
    LoadArticalByList loadArticalByListTask = null;

    /**
     * One dialog covers both stages: it is shown for the HTTP request, dismissed on the response,
     * and shown again while the feeds load.
     */
    private ProgressDialog pDialog;

    // Fragment object
    View view;
    public NewsFragment() {
    }

    /**
     * This fragment class is used to inflate the layout which
     * is used as the content of 'Feed' section.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Passing the layout file to inflate
        if (null == view) {
            // The view is cached, so a second onCreateView on the same instance reuses the layout,
            // but the lines below still run every time.
            view = inflater
                    .inflate(R.layout.feed_list, container, false);
        }


        ButterKnife.bind(this, view);
        CommonUtilities.MENU_SELECT=900;

        // A new dialog is made on each onCreateView; onDestroyView dismisses the one current at
        // that time.
        pDialog = new ProgressDialog(getActivity());

        pDialog.setMessage("Loading...");


        pDialog.setCancelable(true);
        // The back key can cancel the dialog, which triggers the listener below, but a touch
        // outside it does nothing.
        pDialog.setCanceledOnTouchOutside(false);

        // Cancelling the dialog also stops the pending request and the feed loading
        pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Log.v("onCancel ", "onCancel");

                if (client != null) {
                    // Passing true interrupts requests already running for this activity's
                    // context, not only queued ones.
                    client.cancelRequests(getActivity(), true);
                    Log.v("client ", "client cancel");
                }
                if (loadArticalByListTask != null) {
                    loadArticalByListTask.cancel(true);
                    Log.v("loadArticalByListTask ", "loadArticalByListTask cancel");
                }
            }
        });

        SharedPreferences prefs = getActivity().getSharedPreferences(
                CommonUtilities.PREFS_NEWS, getActivity().MODE_PRIVATE);
        // The flag defaults to false, so the list loads only when the flag has been set to true;
        // opening a detail screen sets it false, so a later onCreateView skips the request.
        boolean isnewsServiceCall = prefs.getBoolean(CommonUtilities.KEY_IS_NEWS_SERVICE_CALL, false);

        if (isnewsServiceCall) {

            if(CommonUtilities.hasConnection(getActivity())){
                serviceRequest();
            }else{
                // Without a connection nothing is requested and the list is left as it is.
                Toast.makeText(getActivity(),"Pls,Check Your Internet Connection...",Toast.LENGTH_SHORT).show();
            }

        }
        //Fading Edge
        listView.setVerticalFadingEdgeEnabled(true);
        return view;

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view named "News" each time the fragment resumes.
        IntensivaApplication.getInstance().trackScreenView("News");

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A screen left while loading stops its request and feed loading; onCreateView starts them again
        if (client != null)
            client.cancelRequests(getActivity(), true);
        if (loadArticalByListTask != null)
            loadArticalByListTask.cancel(true);
        // pDialog is always set in onCreateView, which runs before onDestroyView, so it is never
        // null here.
        pDialog.dismiss();
    }
    /**
     * Picks one of three colour strings at random, with a new Random on each call, so successive
     * cells are independent and may repeat.
     */
    public String getColorForNextCell(){
        String[] array = {"#16c1ea","#7F00FF","#FF00FF"};


        Random rnd = new Random();
        return array[rnd.nextInt(array.length)];
    }

    @Override
    public void onRssfeedButtonClickListner(int position, RSSItem value) {


        //Setting Prefrences
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(
                CommonUtilities.PREFS_NEWS, getActivity().MODE_PRIVATE).edit();
        // The flag is cleared before switching, so coming back from the detail screen does not
        // reload the feeds; commit writes synchronously.
        editor.putBoolean(CommonUtilities.KEY_IS_NEWS_SERVICE_CALL, false);
        editor.commit();

        NewsDetailFragment fragment = new NewsDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("NEWS_DATA", value);
        fragment.setArguments(bundle);

        // The item reaches NewsDetailFragment as a Parcelable under "NEWS_DATA", the key that
        // fragment reads.
        switchFragment(fragment);
    }

    public void switchFragment(Fragment fragment) {
        // Nothing happens when the fragment is detached or hosted by an activity other than
        // MainActivity.
        if (getActivity() == null)
            return;
        if (getActivity() instanceof MainActivity) {
            MainActivity fca = (MainActivity) getActivity();
            fca.switchContent(fragment);
        }
    }


    public void setvalue(List<RSSItem> rssItems)
    {

        // Each call builds a new adapter for the given list and replaces the previous one rather
        // than appending to it.
        adapter = new NewsAdapter(getActivity(), rssItems);
        listView.setAdapter(adapter);
        adapter.setRssfeedCustomButtonListner(this);
    }


    // Fetches the list of feed sources, then loads their articles
    private void serviceRequest() {
        // Showing progress dialog before making http request
        pDialog.show();



         // A new client is made for each request and kept in the field so that cancellation
         // reaches it.
         client = new AsyncHttpClient();
        // 60 × 1000 ms gives a 60-second timeout.
        int DEFAULT_TIMEOUT = 60 * 1000;


        client.setTimeout(DEFAULT_TIMEOUT);
        try {
            // The body is null, so the POST sends no entity; only the content type is declared.
            client.post(getActivity(), "http://news-service.example/news/ws_news.php" , null,
                    "application/json", new AsyncHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              byte[] responseBody) {
                            // The dialog is closed as soon as any response arrives; it is shown
                            // again only if the feed loading starts.
                            if (pDialog.isShowing())
                                pDialog.dismiss();

                            Log.v("Size", "statusCode = " + statusCode);
                            Log.v("Size", "responseBody = " + responseBody);

                            // Only status 200 is parsed; any other success code leaves the list
                            // untouched with no message.
                            if (statusCode == 200) {
                                try {
                                    ArrayList<RSS_FEED_URLS> urlFeedList = new ArrayList<>();
                                    String str_response = new String(responseBody, "UTF-8");
                                    JSONObject mainObject = new JSONObject(str_response);

                                    // The body must be an object with "status" equal to "1";
                                    // "info" is read as a string and parsed again as a JSON array
                                    // of sources.
                                    if (mainObject.getString("status").equalsIgnoreCase(
                                            "1")) {
                                        String records = mainObject
                                                .getString("info");
                                        JSONArray jsonarray = new JSONArray(records);

                                        Log.v("Size", "Size jsonarray = " + jsonarray.length());
                                        if (jsonarray.length() > 0) {


                                            for (int count = 0; count < jsonarray.length(); count++) {
                                                RSS_FEED_URLS urlFeed = new RSS_FEED_URLS();

                                                JSONObject jsonObj = jsonarray.getJSONObject(count);
                                                // A source is kept only when no_of_articles is
                                                // non-empty and not "0". For example, counts of "5",
                                                // "0" and "" keep only the first. A missing key
                                                // throws JSONException, which ends the whole loop
                                                // and discards the sources collected so far.
                                                if (CommonUtilities.stringHasValue(jsonObj.getString("no_of_articles")) && !jsonObj.getString("no_of_articles").equals("0")) {
                                                    urlFeed.setNo_of_articles(jsonObj.getString("no_of_articles"));
                                                    // An empty name or link is stored as "", so the
                                                    // setters always receive a non-null value.
                                                    if (CommonUtilities.stringHasValue(jsonObj.getString("name_of_site"))) {
                                                        urlFeed.setName_of_site(jsonObj.getString("name_of_site"));
                                                    } else {
                                                        urlFeed.setName_of_site("");
                                                    }
                                                    if (CommonUtilities.stringHasValue(jsonObj.getString("RSS_feed_link"))) {
                                                        urlFeed.setRSS_feed_link(jsonObj.getString("RSS_feed_link"));
                                                    } else {
                                                        urlFeed.setRSS_feed_link("");
                                                    }

                                                    urlFeedList.add(urlFeed);
                                                }
                                            }
                                            Log.v("Size", "Size  = " +  urlFeedList.size());
                                            // The connection is checked again before loading; with
                                            // no usable source the dialog stays closed and the
                                            // list is not changed.
                                            if (CommonUtilities.hasConnection(getActivity()) && urlFeedList.size() > 0) {
                                             loadArticalByListTask=new LoadArticalByList();
                                                pDialog.show();
                                                loadArticalByListTask.execute(urlFeedList);
                                            }

                                        }
                                    }
                                } catch (UnsupportedEncodingException ex) {
                                    // Every parse failure is only logged; no toast appears and the
                                    // list keeps its previous contents.
                                    ex.printStackTrace();
                                } catch (org.json.JSONException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              byte[] responseBody, Throwable error) {
                            if (pDialog.isShowing())
                                pDialog.dismiss();
                            // Any request failure, including a timeout, closes the dialog and
                            // shows a short retry message.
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
     * Takes a list of feed sources and, on a background thread, returns one flat list of RSS items
     * in source order.
     */
    class LoadArticalByList extends AsyncTask<ArrayList<RSS_FEED_URLS>, String, List<RSSItem>>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<RSSItem> doInBackground(ArrayList<RSS_FEED_URLS>... passedUrls) {


            // Only the first vararg is used; execute is called with exactly one list.
            ArrayList<RSS_FEED_URLS> passed  = passedUrls[0];
            List<RSSItem> rssItems_Temp;
            List<RSSItem> rssItems_result = new ArrayList<>();
            // Feeds are fetched one after another, and each feed's items are appended after those
            // of the previous source.
            for (int count = 0; count < passed.size(); count++) {
                RSSParser rssParser = new RSSParser();
                Log.v("Load url count", "number = " + count);
                rssItems_Temp = new ArrayList<>();

                rssItems_Temp = rssParser.getRSSFeedItems(passed.get(count).getRSS_feed_link());
                Log.v("rssItems_Temp", "rssItems_Temp Size = " + rssItems_Temp.size());
                //LOAD NO OF ARTICLES AS PER PREFERANCE IN SERVICE API
                if (rssItems_Temp.size() > Integer.valueOf(passed.get(count).getNo_of_articles())) {
                    // This keeps the first N items, where N is no_of_articles. A feed with 12
                    // items and N = 5 contributes items 0 to 4; a feed with 3 items and N = 5
                    // fails the size test and contributes all 3 through the else branch. A
                    // non-numeric count makes Integer.valueOf throw NumberFormatException.
                    for (int count_obj = 0; count_obj < Integer.valueOf(passed.get(count).getNo_of_articles()); count_obj++) {
                        rssItems_result.add(rssItems_Temp.get(count_obj));


                    }
                } else {
                    for (int count_obj = 0; count_obj < rssItems_Temp.size(); count_obj++) {
                        rssItems_result.add(rssItems_Temp.get(count_obj));

                    }
                }
            }
            return  rssItems_result;

        }

        @Override
        protected void onPostExecute(List<RSSItem> rssItems) {
            // AsyncTask does not call onPostExecute after cancel, so a cancelled load neither
            // closes the dialog here nor replaces the list.
            Log.v("Size", "Size  onPostExecute= " +  rssItems.size());
            pDialog.dismiss();
            // This runs on the UI thread, so it can set the adapter on listView directly.
            setvalue(rssItems);


        }
    }




}
