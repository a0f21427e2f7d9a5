/*
 * Two independent uploads start from onStartCommand. Calculator results go one at a time through
 * uploadResult, whose HTTP callback calls it again to move along the pending list. Every dosage
 * row marked "no" is posted at once through uploadDosage. Both paths build a JSON body, and post
 * adds the login email and sends it with the shared client. The stored method reads the server's
 * reply and decides whether a row may be marked uploaded in the local database.
 */
package com.ellelor.intensiva;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.ellelor.intensiva.DbHalper.DOSAGE_SCORE;
import com.ellelor.intensiva.DbHalper.DatabaseService;
import com.ellelor.intensiva.DbHalper.PATIENT_SCORE;
import com.ellelor.intensiva.DbHalper.RESULT_PATIENT;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

/**
 * Uploads the calculator and dosage results not yet stored on the server; AlarmReceiver starts
 * it. A result is marked stored only when the server took it, so a failed call leaves the row for
 * the next run.
 */
public class BackgroundServiceold extends Service {

	/**
	 * Set when the service is constructed, so the HTTP callbacks can still reach the database
	 * after onStartCommand has returned.
	 */
	public Context context = this;
	/**
	 * One client carries every request of this service; requests run asynchronously and answer
	 * only through their handlers.
	 */
	AsyncHttpClient client = new AsyncHttpClient();

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not offered; the service works only when started.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Starts the chain at the first pending result; every later step is taken from a reply
		// callback.
		uploadResult(0);
		// Each pending dosage is posted without waiting for the others, so the order in which they
		// reach the server is not fixed.
		for (DOSAGE_SCORE dosage : new Select().from(DOSAGE_SCORE.class)
				.where(Condition.column("is_result_store").is("no")).queryList()) {
			uploadDosage(dosage);
		}
		// If the process is killed the system does not restart the service; rows still marked "no"
		// are picked up on the next start.
		return START_NOT_STICKY;
	}

	/**
	 * One calculator result at a time, so that a patient's later results, in this run or a later
	 * one, go to the id that the server gave the first one. A result the server did not take
	 * waits for the next run.
	 */
	private void uploadResult(final int index) {
		try {
			// Read afresh on every call, so index counts positions in the list as it stands now.
			List<RESULT_PATIENT> results = DatabaseService.getInstance(context).getPatientListForUpdateService();
			// Ends the chain once index passes the end, which also covers an empty list.
			if (results.size() <= index)
				return;
			final RESULT_PATIENT result = results.get(index);
			// A result saved after the server took an earlier one of the patient carries no id yet
			PATIENT_SCORE taken = CommonUtilities.stringHasValue(result.getNewPatientID()) ? null
					: new Select().from(PATIENT_SCORE.class).where(Condition.column("PatientId").is(result.getID()))
					.and(Condition.column("is_result_store").is("yes")).querySingle();
			// Example: a patient's first result was stored and got S12 from the server; a second
			// result saved later has no id, finds the stored one, and is sent as an update of S12.
			final String serverId = taken == null ? result.getNewPatientID() : taken.getNewPatientID();
			final boolean isNewPatient = !CommonUtilities.stringHasValue(serverId);
			JSONObject jsonParams = new JSONObject();
			jsonParams.put("name", result.getNAME());
			jsonParams.put("age", result.getAGE());
			jsonParams.put("diagnosis", result.getDiagnosis());
			jsonParams.put("calc", result.getCalc());
			jsonParams.put("score", result.getScore());
			jsonParams.put("score_date", result.getScoreDate());
			if (!isNewPatient)
				jsonParams.put("patient_id", serverId);
			// Without a server id the result creates a patient on the server; with one, it goes to
			// the update address carrying patient_id.
			post(isNewPatient ? CommonUtilities.URL_ADD_DRUG_CALC : CommonUtilities.URL_ADD_DRUG_UPDATE, jsonParams,
					new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
							JSONObject obj = stored(responseBody);
							// A status other than "1" or an unreadable body leaves the row
							// unstored, and the chain steps past it.
							if (obj == null) {
								uploadResult(index + 1);
								return;
							}
							// Keeps the id already known when the reply carries no patient_id.
							String newPatientId = obj.optString("patient_id", serverId);
							try {
								DatabaseService db = DatabaseService.getInstance(context);
								// If the local update fails the chain stops here, and the
								// remaining results wait for the next start.
								if (!db.updatePatientStatus(result.getScoreID(), newPatientId))
									return;
								// Only a patient's first upload hands the new server id on,
								// together with the patient's local id.
								if (isNewPatient)
									db.updateAllCustomerNewPatientId(result.getID(), newPatientId);
							} catch (IOException e) {
								e.printStackTrace();
								return;
							}
							// Same index rather than index + 1: the next call re-reads the pending
							// list, so once this result is marked stored the same position holds
							// the next one.
							uploadResult(index);
						}

						@Override
						public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
							// A network or HTTP error skips this result for this run, just like a
							// refusal.
							uploadResult(index + 1);
						}
					});
		} catch (Exception e) {
			// A failure before the request is sent, such as a JSON or query error, ends the chain,
			// since no callback will follow.
			e.printStackTrace();
		}
	}

	private void uploadDosage(final DOSAGE_SCORE dosage) {
		try {
			JSONObject jsonParams = new JSONObject();
			jsonParams.put("patient_name", dosage.getPatient_name());
			jsonParams.put("patient_age", dosage.getPatient_age());
			jsonParams.put("patient_weight", dosage.getPatient_weight());
			jsonParams.put("drug_name", dosage.getDrug_name());
			jsonParams.put("indication", dosage.getIndication());
			jsonParams.put("dosage", dosage.getDosage());
			jsonParams.put("dosage_frequency", dosage.getDosage_frequency());
			jsonParams.put("renal_failure_value", dosage.getRenal_failure_value());
			jsonParams.put("hepatic_failure_value", dosage.getHepatic_failure_value());
			post(CommonUtilities.URL_ADD_DOSAGE_CALC, jsonParams, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					try {
						// The row keeps its "no" mark unless the server confirmed it, so it is
						// posted again on the next start.
						if (stored(responseBody) != null)
							DatabaseService.getInstance(context).updateDosageCalc(String.valueOf(dosage.getScoreID()));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				// Failures are ignored; the row simply stays pending.
				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				}
			});
		} catch (Exception e) {
			// An error while building the body means nothing is sent for this dosage.
			e.printStackTrace();
		}
	}

	private void post(String url, JSONObject jsonParams, AsyncHttpResponseHandler handler) throws Exception {
		// Every request carries the saved login email, or an empty string when none is saved; this
		// changes the caller's JSON object.
		jsonParams.put("email_id", getSharedPreferences(CommonUtilities.PREFS_LOGIN, MODE_PRIVATE)
				.getString(CommonUtilities.KEY_USER_LOGIN_MAIL, ""));
		Log.v("Upload", url + " ==> " + jsonParams);
		// The body is sent as UTF-8 JSON text rather than as form fields.
		client.post(context, url, new StringEntity(jsonParams.toString(), "UTF-8"), "application/json", handler);
	}

	/**
	 * The server's answer when it stored the result (status "1"), else null.
	 */
	private JSONObject stored(byte[] responseBody) {
		try {
			// A null or non-JSON body throws here and is treated as not stored.
			JSONObject obj = new JSONObject(new String(responseBody, "UTF-8"));
			// optString gives an empty string when status is missing, which counts as not stored.
			return "1".equals(obj.optString("status")) ? obj : null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
