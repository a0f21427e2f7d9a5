/*
 * Keeps a local drug table in step with a remote API. A self-reposting Runnable calls
 * serviceRequest five seconds after creation and then every three hours, asking the server for
 * drugs changed between the last stored sync date and now. Each record in the JSON reply becomes
 * an ICU_DRUG, with its text fields passed through replacestring to turn ** markers into bold
 * tags; it is updated when isDrugIdAvailable finds its ID and inserted otherwise. Image names
 * gathered from the records go to GetXMLTask, which downloads off the main thread only those not
 * already saved under /IcuDrugs/media. The sync date in shared preferences is the only state
 * carried between runs, and it moves forward only after a status 1 reply has been fully handled.
 */
package com.ellelor.intensiva;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.ellelor.intensiva.DbHalper.DatabaseService;
import com.ellelor.intensiva.DbHalper.ICU_DRUG;
import com.ellelor.intensiva.DbHalper.RowItem;
import com.ellelor.intensiva.utils.AppExternalFileWriter;
import com.ellelor.intensiva.utils.Utils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.ColumnAlias;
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

public class BackgroundService extends Service {

	/**
	 * The service itself, used as the Context for preferences, the HTTP client and the database.
	 */
	public Context context = this;
	public Handler handler = null;
	/**
	 * Static so that onDestroy can remove the same Runnable that keeps reposting itself.
	 */
	public static Runnable runnable = null;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service only works while started.
		return null;
	}

	@Override
	public void onCreate() {
		
		// Created in onCreate, so the Handler is tied to the main thread's looper and the Runnable
		// runs there.
		handler = new Handler();
		runnable = new Runnable() {
			public void run() {
				serviceRequest();
				// The Runnable reschedules itself after each request: (60*60)*3*1000 = 10,800,000
				// ms, which is three hours.
				handler.postDelayed(runnable, (60*60)*3*1000);
			}
		};

		// The first request runs 5 seconds after creation rather than waiting a full three-hour
		// period.
		handler.postDelayed(runnable, 5000);
		
	}

	@Override
	public void onDestroy() {
		// Removing pending callbacks stops the repost chain; without this the Runnable would keep
		// firing after the service is gone.
		handler.removeCallbacks(runnable);
	}

	@Override
	public void onStart(Intent intent, int startid) {

	}

	/**
	 * Formats the current local time as, for example, "2015-01-01 01:01:01". It is used both as
	 * the end of the requested range and as the next stored sync date.
	 */
	private String getDateTime() {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		Date date = new Date();
		return dateFormat.format(date);
	}

	// ------------------------ Server Request -------------------------

	private void serviceRequest() {

		AsyncHttpClient client = new AsyncHttpClient();
		// Each request waits up to 60,000 ms (one minute) before timing out.
		int DEFAULT_TIMEOUT = 60 * 1000;
		client.setTimeout(DEFAULT_TIMEOUT);
		String url;

		SharedPreferences prefs = getSharedPreferences(
				CommonUtilities.PREFS_DRUG_SERVICE, Context.MODE_PRIVATE);
		// The end time of the last fully stored batch, or an empty string before the first
		// successful sync.
		String str_date = prefs.getString(
				CommonUtilities.KEY_DRUG_SERVICE_DATE, "");
		// Captured once so that the date stored after success is exactly the end of the range that
		// was asked for.
		final String curr_date = getDateTime();

		// With a stored date, only changes since the last sync are asked for; otherwise a fixed
		// early start date pulls the whole table.
		if (CommonUtilities.stringHasValue(str_date)) {
			url = "https://server.example/SocialProject/api/findDrug/" + str_date
					+ "/" + curr_date;

		} else {
			url = "https://server.example/SocialProject/api/findDrug/2015-1-01 01:01:01/"
					+ getDateTime();
		}

		// The date strings contain a space between date and time, which would make the URL
		// invalid, so every space is encoded as %20.
		url = url.replace(" ", "%20");

		try {
			client.get(this.context, url, null, "application/json",
					new AsyncHttpResponseHandler() {

						@Override
						public void onSuccess(int statusCode, Header[] headers,
								byte[] responseBody) {

							String records = "";
							List<String> imageList = new ArrayList<String>();

							Log.v("Size", "statusCode = " + statusCode);
							Log.v("Size", "responseBody = " + responseBody);

							try {

								// Any status other than 200, a status field other than "1", or an
								// onFailure call leaves the sync date untouched, so the next run
								// asks again for the same range.
								if (statusCode == 200) {

									String str_response = new String(
											responseBody, "UTF-8");
									JSONObject mainObject = new JSONObject(
											str_response);
									String status = mainObject
											.getString("status");

									if (status.equalsIgnoreCase("1")) {

										records = mainObject.getString("info");

										JSONArray jsonarray = new JSONArray(
												records);
										Log.v("Size", "Size jsonarray = "
												+ jsonarray.length());

										// An empty array means nothing changed in the range, so
										// only the sync date is advanced.
										if (jsonarray.length() <= 0) {
											SharedPreferences prefs = context
													.getSharedPreferences(
															CommonUtilities.PREFS_DRUG_SERVICE,
															Context.MODE_PRIVATE);

											SharedPreferences.Editor editor = prefs.edit();
											editor.putString(
													CommonUtilities.KEY_DRUG_SERVICE_DATE,
													curr_date);
											editor.commit();
										} else {

											// Any exception thrown while parsing a record jumps to
											// the catch blocks below and skips the rest of the
											// batch. This includes a missing key, for which
											// getString throws JSONException, and a drug_id that
											// parseInt rejects. Records already stored stay
											// stored, but the sync date does not advance.
											for (int i = 0; i < jsonarray
													.length(); i++) {

												ICU_DRUG items = new ICU_DRUG();

												JSONObject jsonObj = jsonarray
														.getJSONObject(i);

												// When drug_id is empty, setID is not called, so the
												// record keeps the ICU_DRUG default ID for the
												// lookup below.
												if (CommonUtilities
														.stringHasValue(jsonObj
																.getString("drug_id"))) {
													items.setID(Integer
															.parseInt(replacestring(jsonObj
																	.getString("drug_id"))));
												}
												// Text fields go through replacestring to get bold
												// markup, while image fields below are stored as
												// received. Empty fields become "" rather than being
												// left unset.
												if (CommonUtilities
														.stringHasValue(jsonObj
																.getString("adr"))) {
													items.setADR(replacestring(jsonObj
															.getString("adr")));
												} else {
													items.setADR("");
												}
												if (CommonUtilities
														.stringHasValue(jsonObj
																.getString("contraindication"))) {
													items.setContraIndication(replacestring(jsonObj
															.getString("contraindication")));
												} else {
													items.setContraIndication("");
												}

												if (CommonUtilities.stringHasValue(jsonObj
														.getString("dosage_administration"))) {
													items.setDosageAdministration(replacestring(jsonObj
															.getString("dosage_administration")));
												} else {
													items.setDosageAdministration("");
												}

												if (CommonUtilities
														.stringHasValue(jsonObj
																.getString("drug_class"))) {
													items.setDrug_Class(replacestring(jsonObj
															.getString("drug_class")));
												} else {
													items.setDrug_Class("");
												}

												if (CommonUtilities.stringHasValue(jsonObj
														.getString("drug_interactions"))) {
													items.setDrugInteraction(replacestring(jsonObj
															.getString("drug_interactions")));
												} else {
													items.setDrugInteraction("");
												}

												if (CommonUtilities
														.stringHasValue(jsonObj
																.getString("drug_name"))) {
													items.setDrug_Name(replacestring(jsonObj
															.getString("drug_name")));
												} else {
													items.setDrug_Name("");
												}
												if (CommonUtilities
														.stringHasValue(jsonObj
																.getString("indication"))) {
													items.setIndication(replacestring(jsonObj
															.getString("indication")));
												} else {
													items.setIndication("");
												}
												if (CommonUtilities
														.stringHasValue(jsonObj
																.getString("overdose"))) {
													items.setOverDosage(replacestring(jsonObj
															.getString("overdose")));
												} else {
													items.setOverDosage("");
												}
												if (CommonUtilities
														.stringHasValue(jsonObj
																.getString("reference"))) {
													items.setReference(replacestring(jsonObj
															.getString("reference")));
												} else {
													items.setReference("");
												}
												if (CommonUtilities
														.stringHasValue(jsonObj
																.getString("storage"))) {
													items.setStorageHandling(replacestring(jsonObj
															.getString("storage")));
												} else {
													items.setStorageHandling("");
												}
												if (CommonUtilities.stringHasValue(jsonObj
														.getString("warning_precautions"))) {
													items.setWarningPrecautions(replacestring(jsonObj
															.getString("warning_precautions")));
												} else {
													items.setWarningPrecautions("");
												}
												// Each non-empty image name is also queued for
												// download, so the same name can appear several
												// times across records.
												if (CommonUtilities
														.stringHasValue(jsonObj
																.getString("dosage_image1"))) {
													items.setDosage_image1(jsonObj
															.getString("dosage_image1"));
													imageList.add(jsonObj
															.getString("dosage_image1"));
												} else {
													items.setDosage_image1("");
												}
												if (CommonUtilities
														.stringHasValue(jsonObj
																.getString("dosage_image2"))) {
													items.setDosage_image2(jsonObj
															.getString("dosage_image2"));
													imageList.add(jsonObj
															.getString("dosage_image2"));
												} else {
													items.setDosage_image2("");
												}
												if (CommonUtilities
														.stringHasValue(jsonObj
																.getString("dosage_image3"))) {
													items.setDosage_image3(jsonObj
															.getString("dosage_image3"));
													imageList.add(jsonObj
															.getString("dosage_image3"));
												} else {
													items.setDosage_image3("");
												}
												if (CommonUtilities
														.stringHasValue(jsonObj
																.getString("image"))) {
													items.setImage(jsonObj
															.getString("image"));
													imageList.add(jsonObj
															.getString("image"));
												} else {
													items.setImage("");
												}
												if (CommonUtilities
														.stringHasValue(jsonObj
																.getString("pre_img1"))) {
													items.setPre_img1(jsonObj
															.getString("pre_img1"));
													imageList.add(jsonObj
															.getString("pre_img1"));
												} else {
													items.setPre_img1("");
												}
												if (CommonUtilities
														.stringHasValue(jsonObj
																.getString("pre_img2"))) {
													items.setPre_img2(jsonObj
															.getString("pre_img2"));
													imageList.add(jsonObj
															.getString("pre_img2"));
												} else {
													items.setPre_img2("");
												}
												if (CommonUtilities
														.stringHasValue(jsonObj
																.getString("adr_img1"))) {
													items.setAdr_img1(jsonObj
															.getString("adr_img1"));
													imageList.add(jsonObj
															.getString("adr_img1"));
												} else {
													items.setAdr_img1("");
												}
												if (CommonUtilities
														.stringHasValue(jsonObj
																.getString("adr_img2"))) {
													items.setAdr_img2(jsonObj
															.getString("adr_img2"));
													imageList.add(jsonObj
															.getString("adr_img2"));
												} else {
													items.setAdr_img2("");
												}

												// The existence check decides between update and
												// insert. Because isDrugIdAvailable returns false on
												// a query error, such a record goes down the insert
												// path.
												if (isDrugIdAvailable(items
														.getID())) {

													Log.v("New drug",
															"Updated drug ==> "
																	+ items.getID());
													DatabaseService
															.getInstance(
																	context)
															.updateDrud(items);
												} else {

													Log.v("New drug",
															"New drug ==> "
																	+ items.getID());

													items.insert();
												}
											}
											// the sync date moves on only once every record is stored
											context.getSharedPreferences(CommonUtilities.PREFS_DRUG_SERVICE, Context.MODE_PRIVATE)
													.edit().putString(CommonUtilities.KEY_DRUG_SERVICE_DATE, curr_date).commit();
											Log.v("Row item", "image Size ==> "
													+ imageList.size());
											// Image downloads start only after all records are
											// stored, and they run on the AsyncTask thread, so the
											// sync date is already saved even if downloads later
											// fail.
											GetXMLTask task = new GetXMLTask(
													context);
											task.execute(imageList);

											// After a non-empty batch is stored, this separate
											// flag is set to true. It is never reset here.
											SharedPreferences prefs = context
													.getSharedPreferences(
															CommonUtilities.PREFS_IS_DRUG_SERVICE_CALL,
															Context.MODE_PRIVATE);

											SharedPreferences.Editor editor = prefs.edit();
											editor.putBoolean(
													CommonUtilities.KEY_IS_DRUG_SERVICE_CALL,
													true);
											editor.commit();
										}
									}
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

						// Failures are ignored on purpose here. Because the date is not advanced,
						// the three-hourly retry covers them.
						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {

						}

						@Override
						public void onRetry(int retryNo) {
							super.onRetry(retryNo);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Selects the ID column for rows whose ID matches and reports whether any row exists. Any
	 * exception is swallowed and yields false.
	 */
	public boolean isDrugIdAvailable(int id) {
		boolean checkValue = false;
		try {
			checkValue = new Select(ColumnAlias.column("ID"))
					.from(ICU_DRUG.class)
					.where(Condition.column("ID").is((id))).hasData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return checkValue;
	}

	/**
	 * Turns pairs of ** markers into <b> and </b>. For example, "a**b**c" is first padded to "a
	 * **   b  **   c". The first match at index 3 has its 3 characters "** " replaced by "<b>",
	 * and the second at index 11 has its 4 characters "**  " replaced by "</b>", giving "a  <b>  b
	 * </b> c".
	 */
	public String replacestring(String str_temp) {

		// The padding makes each replacement the same length as the text it replaces (3 for "<b>",
		// 4 for "</b>"). Offsets found in sample therefore stay valid in buf while it is edited.
		String sample = str_temp.replace("**", "  **   ");

		String patternString = "\\*\\*";

		Pattern pattern = Pattern.compile(patternString);
		Matcher matcher = pattern.matcher(sample);

		// Alternating "**" markers become opening and closing bold tags
		int count = -1;
		StringBuffer buf = new StringBuffer(sample);
		while (matcher.find()) {
			if (++count == 0) {
				System.out.println("count: " + count);
				buf.replace(matcher.start(), matcher.start() + 3, "<b>");
			} else if (count == 1) {
				System.out.println("count: " + count);
				buf.replace(matcher.start(), matcher.start() + 4, "</b>");
				count = -1;
			}
		}
		sample = buf.toString();
		System.out.println("Final String: " + sample);

		return sample;
	}
	
	// ------------------------ Async Task -------------------------

	private class GetXMLTask extends AsyncTask<List<String>, Integer, List<RowItem>> {

		/**
		 * noOfLists records how many lists were passed to execute; only the first one is
		 * processed. rowItems collects the images newly downloaded in this run.
		 */
		int noOfLists;
		List<RowItem> rowItems;
		private Context context;

		public GetXMLTask(Context context) {
			this.context = context;
		}

		@Override
		protected List<RowItem> doInBackground(List<String>... imageList) {
			noOfLists = imageList.length;
			rowItems = new ArrayList<RowItem>();

			// execute(imageList) passes a single list through the varargs parameter, so index 0
			// holds every queued name.
			for (String image : imageList[0]) {

				// The name is appended to the image base URL and spaces are encoded. The file name
				// saved locally is taken from this encoded URL, so "a b.png" is stored as
				// "a%20b.png".
				String imageUrl = "https://server.example/images/drugs/" + image;
				imageUrl = imageUrl.replace(" ", "%20");

				AppExternalFileWriter appExternalFileWriter = new AppExternalFileWriter(context);
				try {
					// Skips the download when a file with that name already exists in
					// /IcuDrugs/media. Because of this, repeated names and images from earlier
					// syncs are not fetched again.
					boolean isImageFileExternalPathExist = appExternalFileWriter
							.isDirectoryFileAvailable("/IcuDrugs/media",
									getImageNameFromURL(imageUrl));

					if (isImageFileExternalPathExist) {
						Log.v("", "Image Exist in sd card not need download:--");
					} else {
						Bitmap bmp = downloadImage(imageUrl);
						Utils.saveLoadImage(context,
								"/IcuDrugs/media",
								getImageNameFromURL(imageUrl), bmp);

						// Only newly downloaded images are collected; existing files and failed
						// checks add nothing.
						RowItem item = new RowItem(bmp, imageUrl);
						rowItems.add(item);
					}

				} catch (AppExternalFileWriter.ExternalFileWriterException e) {
					e.printStackTrace();
				}
			}
			return rowItems;
		}

		/**
		 * Returns the text after the last '/'. For example, ".../drugs/x%20y.png" gives
		 * "x%20y.png"; a URL ending in '/' gives an empty string.
		 */
		public String getImageNameFromURL(String urlAddress) {

			return urlAddress.substring(urlAddress.lastIndexOf('/') + 1);

		}

		private Bitmap downloadImage(String url) {

			Bitmap bitmap = null;
			InputStream iStream = null;
			BufferedOutputStream outStream = null;

			try {

				int lenghtOfFile = 0;

				URL imageUrl = new URL(url);

				// Opening a URL Connection.
				URLConnection conn = imageUrl.openConnection();

				// The expected length comes from this connection, but the bytes are read through a
				// separate openStream call on the same URL.
				lenghtOfFile = conn.getContentLength();

				// input stream to read file - with 8k buffer
				iStream = new BufferedInputStream(imageUrl.openStream());

				// Streams to save the image
				ByteArrayOutputStream bStream = new ByteArrayOutputStream();
				outStream = new BufferedOutputStream(bStream);

				// Read bytes to the Buffer until there is nothing more to read(-1).
				byte data[] = new byte[512];
				long total = 0;
				int count = 0;

				while ((count = iStream.read(data)) != -1) {
					// Progress is the share of bytes read so far. For example, 256 of 1024 bytes
					// gives (256*100)/1024 = 25.
					total += count;

					// Publish the progress....
					int percentage = (int) ((total * 100) / lenghtOfFile);
					publishProgress(percentage);

					outStream.write(data, 0, count);
				}

				// Flushing pushes the last buffered bytes into bStream; without it, toByteArray
				// could miss the end of the image.
				outStream.flush();

				BitmapFactory.Options bmOptions = new BitmapFactory.Options();
				bmOptions.inSampleSize = 1;

				byte bytes[] = bStream.toByteArray();
				// decodeByteArray returns null when the bytes are not a decodable image, so
				// callers may receive null as well as after an exception.
				bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bmOptions);

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {

				// Both streams are closed whether the download succeeded or threw.
				FileUtils.close(iStream);
				FileUtils.close(outStream);
			}

			return bitmap;
		}

		@Override
		protected void onPostExecute(List<RowItem> result) {
			// Logs how many images were newly downloaded in this run; existing files are not
			// counted.
			Log.v("Row item", "Size ==> " + result.size());
		}

	}
}
