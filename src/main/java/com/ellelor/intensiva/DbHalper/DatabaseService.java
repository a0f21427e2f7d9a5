/*
 * Ships a prebuilt SQLite database from the app's assets and runs the app's patient, score, drug
 * and conference queries against it. When first built, the class checks the database file on disk
 * and its stored version, and copies the asset over the file when the file is missing or the
 * version differs. Each query method reopens the file into the shared static myDataBase handle
 * through openDataBase, uses it, and closes it in a finally block. Month labels of the form
 * "Mon-year", built from LIST_MONTH, link the conference month list to the date-range filter.
 */
package com.ellelor.intensiva.DbHalper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ellelor.intensiva.CommonUtilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class DatabaseService extends SQLiteOpenHelper {

	/**
	 * One handle shared by every instance and method. Each openDataBase call replaces it, so a
	 * method must call openDataBase before using it and must not rely on a handle another call
	 * left open.
	 */
	private static SQLiteDatabase myDataBase;
	private static DatabaseService databaseServiceInstance;
	/**
	 * Index 0 holds the placeholder, so indexes 1 to 12 line up with calendar month numbers.
	 * getMonthName and getMonthNumber depend on that alignment.
	 */
	private String[] LIST_MONTH=
	{ "Select Month","Jan", "Feb",
			"Mar", "Apr", "May", "Jun", "Jul",
			"Aug", "Sep", "Oct", "Nov", "Dec" };
	private final Context myContext;

	/**
	 * Private so that getInstance is the only way to build the helper. The database file is
	 * checked or copied here, before any query can run.
	 */
	private DatabaseService(Context context) throws IOException {
		super(context, CommonUtilities.DB_NAME, null, CommonUtilities.DB_VERSION);
		myContext = context;
		createDataBase();
	}

	/**
	 * Lazy singleton. The Context from the first call is kept and used for later asset reads, and
	 * Contexts passed on later calls are ignored.
	 */
	public static DatabaseService getInstance(Context c) throws IOException {
		if (databaseServiceInstance == null) {
			databaseServiceInstance = new DatabaseService(c);
		}
		return databaseServiceInstance;
	}

	/**
	 * Returns whatever handle the last openDataBase call stored. It may already be closed, because
	 * each query method closes it when it finishes.
	 */
	public static SQLiteDatabase getSQLiteDatabase() throws IOException {
		return myDataBase;
	}

	/**
	 * The schema and data come from the asset copy in createDataBase, so the framework's create
	 * and upgrade hooks have nothing to do.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void createDataBase() throws IOException {
		// A false result covers both a missing file and a file whose stored version differs from
		// DB_VERSION, and either case leads to a fresh copy.
		Boolean dbExist = checkDataBase();
		if (dbExist) {
			// do nothing - database already exist
		} else {
			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			getReadableDatabase();
			try {
				copyDataBase();
			} catch (IOException e) {
				// A failed copy becomes an unchecked Error, but the finally block below still runs
				// before it propagates.
				throw new Error("Error copying database");
			} finally {
				openDataBase();
				// Stamps DB_VERSION into the copied file so that the next checkDataBase call finds
				// a match and skips the copy.
				myDataBase.setVersion(CommonUtilities.DB_VERSION);
				myDataBase.close();
			}
		}
	}

	public Boolean checkDataBase() {
		// Checks the raw file path rather than going through the helper, so the check does not
		// create the file.
		File dbFile = new File(CommonUtilities.DB_PATH + CommonUtilities.DB_NAME);
		Boolean dbExist = false;
		if (dbFile.exists()) {
			openDataBase();
			// If the versions match, the existing file is kept as it is. For example, a file
			// stamped 3 with DB_VERSION 4 falls to the else branch and is overwritten by the asset
			// copy.
			if (myDataBase.getVersion() == CommonUtilities.DB_VERSION) {
				myDataBase.close();
				dbExist = true;
			} else {
				onUpgrade(myDataBase, myDataBase.getVersion(),
						CommonUtilities.DB_VERSION);
				myDataBase.close();
				dbExist = false;
			}
		}
		return dbExist;
	}

	/**
	 * CREATE_IF_NECESSARY means this also succeeds on a missing path by creating an empty file, so
	 * callers get a handle even before the copy has run.
	 */
	public void openDataBase() throws SQLException {

		// Open the database
		myDataBase = SQLiteDatabase.openDatabase(CommonUtilities.DB_PATH + CommonUtilities.DB_NAME,
				null, SQLiteDatabase.CREATE_IF_NECESSARY);

	}

	@Override
	public synchronized void close() {

		// Closes the shared handle opened by openDataBase, and then any connection the helper
		// itself opened through getReadableDatabase.
		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 */
	public void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(CommonUtilities.DB_NAME);

		// Path to the just created empty db
		String outFileName = CommonUtilities.DB_PATH + CommonUtilities.DB_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		// read returns -1 at the end of the stream, and the > 0 test also stops on a zero-length
		// read. Bytes move in 1024-byte chunks.
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	public List<RESULT_PATIENT> getPatientList(String str_calcType) {

		List<RESULT_PATIENT> patients = new ArrayList<RESULT_PATIENT>();

		try {
			openDataBase();

			String sql = "";
			// Joins each patient to that patient's scores for one calculator type. Grouping by
			// PatientId gives one row per patient, and SQLite fills the non-grouped columns such
			// as Score and ScoreDate from one of that patient's rows.
			sql += "SELECT PATIENT.ID," + "PATIENT.NAME,"
					+ "PATIENT.AGE,Diagnosis,Calc,Score,ScoreDate "
					+ " FROM PATIENT , PATIENT_SCORE"
					+ " WHERE PATIENT.ID = PATIENT_SCORE.PatientId"
					+ " AND PATIENT_SCORE.Calc = ?"
					+ " group by (PatientId )";
			// The calculator type is passed as a bound argument rather than concatenated into the
			// SQL.
			Cursor cursor = myDataBase.rawQuery(sql, new String[]{String.valueOf(str_calcType)});


			// moveToFirst returns false on an empty result, which skips the loop and returns an
			// empty list.
			if (cursor.moveToFirst()) {
				do {

					RESULT_PATIENT patient = new RESULT_PATIENT();
					patient.setID(cursor.getInt(cursor.getColumnIndex("ID")));
					patient.setAGE(cursor.getString(cursor.getColumnIndex("AGE")));
					patient.setScoreDate(cursor.getString(cursor.getColumnIndex("ScoreDate")));
					patient.setScore(cursor.getString(cursor.getColumnIndex("Score")));
					patient.setNAME(cursor.getString(cursor.getColumnIndex("NAME")));
					patient.setDiagnosis(cursor.getString(cursor.getColumnIndex("Diagnosis")));
					patient.setCalc(cursor.getString(cursor.getColumnIndex("Calc")));

					patients.add(patient);

				} while (cursor.moveToNext());

			}
			cursor.close();

		} catch (SQLException sqle) {

		} finally {
			myDataBase.close();
		}
		return patients;
	}


	/**
	 * used for deleting old/already downloaded conference
	 */
	public Boolean removeAllConferenceData(){
		// Clears every conference row so that a fresh download can be stored without duplicates.
		// Any exception yields false, and the finally block still closes the handle before that
		// return.
		try{
			openDataBase();
			String sql = "DELETE FROM CONFERENCE_MASTER";
			myDataBase.execSQL(sql);
		}catch (Exception e){
			return false;
		}finally {
			myDataBase.close();
		}
		return true;
	}

	/**
	 * used for deleting old/already downloaded drug data
	 */
	public Boolean removeAllDrugData(){
		// Same pattern as removeAllConferenceData, applied to every row of the drug table.
		try{
			openDataBase();
			String sql = "DELETE FROM ICU_DRUG";
			Log.v("DELETE SQL ICU_DRUG",sql);
			myDataBase.execSQL(sql);
		}catch (Exception e){
			return false;
		}finally {
			myDataBase.close();
		}
		return true;
	}

	public List<String> getConferenceSpecialityList() {
		List<String> specialities = new ArrayList<String>();
		try {
			openDataBase();
			String sql = "";
			sql += "SELECT DISTINCT speciality FROM CONFERENCE_MASTER";
			Cursor cursor = myDataBase.rawQuery(sql, null);
			if (cursor.moveToFirst()) {
				do {
					String speciality = cursor.getString(cursor.getColumnIndex("speciality"));
					// Null or empty specialities are dropped so that the list holds only real
					// choices.
					if(CommonUtilities.stringHasValue(speciality))
						specialities.add(speciality);
				} while (cursor.moveToNext());
			}
			cursor.close();
			// The placeholder is appended last. getConferenceByQuery treats this exact text as no
			// speciality filter.
			specialities.add("Select Speciality");

		} catch (SQLException sqle) {
		} finally {
			myDataBase.close();
		}
		return specialities;
	}
	public List<String> getConferenceMonthList() {
		List<String> months = new ArrayList<String>();
		try {
			openDataBase();
			String sql = "";
			// Ordering by the stored date text gives chronological months only if the dates are
			// stored as yyyy-MM-dd, which is the format getStringToDateTime parses.
			sql += "SELECT DISTINCT conference_date FROM CONFERENCE_MASTER ORDER BY conference_date";
			Cursor cursor = myDataBase.rawQuery(sql, null);
			// Several distinct dates can fall in one month, for example the 3rd and the 20th of
			// March, and both map to "Mar-" plus the year. The set keeps only the first.
			Set<String> seen = new HashSet<String>();
			if (cursor.moveToFirst()) {
				do {
					String str_date = cursor.getString(cursor.getColumnIndex("conference_date"));
					// Runs before the emptiness check below. An unparsable date yields "", and a
					// non-empty date that fails to parse still adds a "" entry once.
					String month=getStringToDateTime(str_date);
					if(CommonUtilities.stringHasValue(str_date))
					{
						if(!seen.contains(month))
						{
							seen.add(month);
							months.add(getStringToDateTime(str_date));
						}
					}
				} while (cursor.moveToNext());
			}
			cursor.close();

			// Appended after the real months. getConferenceByQuery treats this exact text as no
			// month filter.
			months.add("Select Month");
		} catch (SQLException sqle) {
		} finally {
			myDataBase.close();
		}
		return months;
	}
	public ArrayList<CONFERENCE_MASTER> getConferenceByQuery(String str_speciality,String str_month,String str_all,int int_month_pos){
		ArrayList<CONFERENCE_MASTER> conferences = new ArrayList<CONFERENCE_MASTER>();
		String sql = "";
		String[] args = null;
		boolean isSpecialityQueryRun=false;
		sql += "SELECT * FROM CONFERENCE_MASTER";
		try {
			// A speciality filter uses a substring match, so a speciality of "Card" also matches
			// rows whose speciality contains "Cardiology".
			if(!str_speciality.equals("Select Speciality")){
				sql += " WHERE speciality LIKE ?";
				args = new String[]{"%"+str_speciality+"%"};
				isSpecialityQueryRun=true;
			}
			if(!str_month.equals("Select Month"))
			{
					// The WHERE keyword must appear only once, so the month range is joined with
					// AND when the speciality clause already opened the WHERE.
					if(isSpecialityQueryRun)
					{
						// The month label such as "Mar-" plus a year becomes an inclusive range
						// from day 01 to the month's last day, compared as text against
						// conference_date.
						sql += " AND conference_date between '"+getStartCountMonthBases(str_month)+"' and '"+getEndCountMonthBases(str_month)+"';";
					}
				else
					{
							sql += " WHERE conference_date between '"+getStartCountMonthBases(str_month)+"' and '"+getEndCountMonthBases(str_month)+"';";
					}
			}
			// Any str_all value other than "All" discards both filters and their bound argument,
			// so every conference row is returned.
			if(!str_all.equals("All")){
				sql="";
				sql += "SELECT * FROM CONFERENCE_MASTER";
				args = null;
			}

			Log.v("Sql","query= "+sql);

			openDataBase();
			// args is null whenever no speciality filter was added, which matches a query with no
			// ? placeholders.
			Cursor cursor = myDataBase.rawQuery(sql, args);
			if (cursor.moveToFirst()) {
				do {

					CONFERENCE_MASTER conference = new CONFERENCE_MASTER();
					conference.setConference_id(cursor.getInt(cursor.getColumnIndex("conference_id")));
					conference.setConference_name(cursor.getString(cursor.getColumnIndex("conference_name")));
					conference.setConference_date_from(cursor.getString(cursor.getColumnIndex("conference_date_from")));
					conference.setConference_date_to(cursor.getString(cursor.getColumnIndex("conference_date_to")));
					conference.setCreatedatetime(cursor.getString(cursor.getColumnIndex("createdatetime")));
					conference.setConference_date(cursor.getString(cursor.getColumnIndex("conference_date")));
					conference.setImage(cursor.getString(cursor.getColumnIndex("image")));
					conference.setModifieddatetime(cursor.getString(cursor.getColumnIndex("modifieddatetime")));
					conference.setSpeciality(cursor.getString(cursor.getColumnIndex("speciality")));
					conference.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					conference.setTime(cursor.getString(cursor.getColumnIndex("time")));
					conference.setVenue(cursor.getString(cursor.getColumnIndex("venue")));
					conferences.add(conference);

				} while (cursor.moveToNext());

			}
			cursor.close();
		} catch (SQLException sqle) {

		} finally {
			myDataBase.close();
		}
		return conferences;
	}

	/**
	 * Turns a "Mon-year" label into the first day of that month as yyyy-MM-dd. For "Mar" plus a
	 * year, getMonthNumber gives 3, Calendar.MONTH is set to 2, and the result ends in "-03-01".
	 */
	private String getStartCountMonthBases(String str_month) {
		String[] separated = str_month.split("-");
		int month = getMonthNumber(separated[0]);
		// Throws NumberFormatException or ArrayIndexOutOfBoundsException if the label has no
		// "-year" part. getConferenceByQuery catches only SQLException, so these escape to its
		// caller.
		int year = Integer.valueOf(separated[1]);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-mm-dd",
				Locale.getDefault());
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		// Calendar months are zero-based. A month name not found in LIST_MONTH gives 0 here, so
		// the month becomes -1, which the lenient Calendar rolls back to December of the previous
		// year.
		cal.set(Calendar.MONTH, month - 1);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		// Adds one to return to calendar numbering, then zero-pads the value so that the text
		// compares correctly against stored yyyy-MM-dd dates.
		String month_value=String.valueOf(cal.get(Calendar.MONTH) + 1);
		if(month_value.length()==1)
			month_value="0"+month_value;
		String day_value=String.valueOf(cal.get(Calendar.DATE));
		if(day_value.length()==1)
			day_value="0"+day_value;
		if(month_value.equals("00"))
			month_value="01";
		return cal.get(Calendar.YEAR) + "-" + month_value + "-"+ day_value;
	}
	/**
	 * Linear search of LIST_MONTH. A name that is not found, and the placeholder itself, both
	 * return 0.
	 */
	public int getMonthNumber(String strmonthName){
		int pos=0;
		for(int count=0;count<LIST_MONTH.length;count++)
		{

			if(strmonthName.equals(LIST_MONTH[count]))
			{
				pos=count;
			}
		}
		return pos;
	}
	/**
	 * Builds the last day of the labelled month as yyyy-MM-dd, the inclusive upper bound of the
	 * month filter. For example, "Apr" gives a date ending "-04-30".
	 */
	private String getEndCountMonthBases(String str_month)

	{

		String[] separated = str_month.split("-");
		int month =getMonthNumber(separated[0]);

		int year = Integer.valueOf(separated[1]);

		Calendar cal = Calendar.getInstance();

		cal.set(Calendar.DAY_OF_MONTH, 1);

		cal.set(Calendar.YEAR, year);

		cal.set(Calendar.MONTH, month-1);

		// Day 1, year and month must be set before this call, because the maximum day depends on
		// year and month, e.g. 28 or 29 for February, and today's day could roll the month over.
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DATE));

		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		String month_value=String.valueOf(cal.get(Calendar.MONTH)+1);
		if(month_value.length()==1)
			month_value="0"+month_value;
		String day_value=String.valueOf(cal.get(Calendar.DATE));
		if(day_value.length()==1)
			day_value="0"+day_value;
		if(month_value.equals("00"))
			month_value="01";
		return cal.get(Calendar.YEAR) + "-" + month_value + "-"+ day_value;

	}
	/**
	 * Converts a stored yyyy-MM-dd date into a "Mon-year" label. Calendar.MONTH plus one indexes
	 * LIST_MONTH past its placeholder, so January maps to "Jan".
	 */
	private String getStringToDateTime(String temp_date)
	{
		String finalString="";
		try {
			SimpleDateFormat serverformat = new SimpleDateFormat ("yyyy-MM-dd");
			Date _date=serverformat.parse(temp_date);
			Calendar cal=Calendar.getInstance();
			cal.setTime(_date);
			finalString=getMonthName(cal.get(Calendar.MONTH)+1)+"-"+cal.get(Calendar.YEAR);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return finalString;
	}

	/**
	 * Expects pos between 0 and 12. Any other value throws ArrayIndexOutOfBoundsException.
	 */
	public String getMonthName(int pos){
		return LIST_MONTH[pos];
	}

	/**
	 * Marks one score row as stored and records its new patient id. Rows set to 'yes' no longer
	 * appear in getPatientListForUpdateService, which selects only rows where is_result_store is
	 * 'no'.
	 */
	public boolean updatePatientStatus(String scoreid,String new_patientid) {

		try {
			openDataBase();
			String sql =
					"Update PATIENT_SCORE " +
							"SET is_result_store = 'yes' ,NewPatientID =?" +
							" WHERE ScoreID =?;";

			Log.v("Select SQL update",sql);
			myDataBase.beginTransaction();
			myDataBase.execSQL(sql, new Object[]{String.valueOf(new_patientid), String.valueOf(scoreid)});
			myDataBase.setTransactionSuccessful();
			myDataBase.endTransaction();
		} catch (Exception e) {
			// Log.v is given e.getMessage(), which can be null for some exceptions. In every case
			// the method returns false.
			Log.v("medssafe", e.getMessage());
			e.printStackTrace();
			return false;
		} finally {
			myDataBase.close();
		}
		return true;

	}
	/**
	 * Writes the same NewPatientID onto every score row of one local patient, so each later result
	 * for that patient carries the new id.
	 */
	public boolean updateAllCustomerNewPatientId(int patient_id,String new_patientid) {

		try {
			openDataBase();
			String sql =
					"Update PATIENT_SCORE " +
							"SET NewPatientID =?" +
							" WHERE PatientId ="+patient_id +";";

			Log.v("SQL update New Id==> ",sql);
			myDataBase.beginTransaction();
			myDataBase.execSQL(sql, new Object[]{String.valueOf(new_patientid)});
			myDataBase.setTransactionSuccessful();
			myDataBase.endTransaction();
		} catch (Exception e) {
			Log.v("medssafe", e.getMessage());
			e.printStackTrace();
			return false;
		} finally {
			myDataBase.close();
		}
		return true;

	}
	/**
	 * Overwrites every listed column of the drug row whose ID matches drug_obj.getID(). Columns
	 * that are not listed keep their stored values.
	 */
	public boolean updateDrud(ICU_DRUG drug_obj) {

		try {
			openDataBase();
			ContentValues data = new ContentValues();
			data.put("ADR", drug_obj.getADR());
			data.put("adr_img1", drug_obj.getAdr_img1());
			data.put("adr_img2", drug_obj.getAdr_img2());
			data.put("ADRReference", drug_obj.getADRReference());
			data.put("ContraIndication", drug_obj.getContraIndication());
			data.put("dosage_image1", drug_obj.getDosage_image1());
			data.put("dosage_image2", drug_obj.getDosage_image2());
			data.put("dosage_image3", drug_obj.getDosage_image3());
			data.put("DosageAdministration", drug_obj.getDosageAdministration());
			data.put("Drug_Class", drug_obj.getDrug_Class());
			data.put("Drug_Name", drug_obj.getDrug_Name());
			data.put("DrugInteraction", drug_obj.getDrugInteraction());
			data.put("image", drug_obj.getImage());
			data.put("Indication", drug_obj.getIndication());
			data.put("OverDosage", drug_obj.getOverDosage());
			data.put("pre_img1", drug_obj.getPre_img1());
			data.put("pre_img2", drug_obj.getPre_img2());
			data.put("Reference", drug_obj.getReference());
			data.put("StorageHandling", drug_obj.getStorageHandling());
			data.put("WarningPrecautions", drug_obj.getWarningPrecautions());
			// update returns the number of affected rows, which is not checked here, so a missing
			// ID still leads to a true result.
			myDataBase.update("ICU_DRUG", data, "ID=" + drug_obj.getID(), null);

			myDataBase.beginTransaction();
			myDataBase.setTransactionSuccessful();
			myDataBase.endTransaction();
		} catch (Exception e) {
			Log.v("medssafe", e.getMessage());
			e.printStackTrace();
			return false;
		} finally {
			myDataBase.close();
		}
		return true;

	}

	/**
	 * Marks one dosage score as stored, in the same way updatePatientStatus does for patient
	 * scores.
	 */
	public boolean updateDosageCalc(String scoreid) {

		try {
			openDataBase();
			String sql =
					"Update DOSAGE_SCORE " +
							"SET is_result_store = 'yes' " +
							" WHERE ScoreID =?;";

			Log.v("SQL update DOSAGE_SCORE",sql);
			myDataBase.beginTransaction();
			myDataBase.execSQL(sql, new Object[]{String.valueOf(scoreid)});
			myDataBase.setTransactionSuccessful();
			myDataBase.endTransaction();
		} catch (Exception e) {
			Log.v("medssafe", e.getMessage());
			e.printStackTrace();
			return false;
		} finally {
			myDataBase.close();
		}
		return true;

	}

	/**
	 * Collects every score not yet stored (is_result_store = 'no') with its ScoreID and
	 * NewPatientID, so that a caller can later pass these to updatePatientStatus.
	 */
	public List<RESULT_PATIENT> getPatientListForUpdateService() {

		List<RESULT_PATIENT> patients = new ArrayList<RESULT_PATIENT>();

		try {
			openDataBase();

			String sql = "";
			sql += "SELECT PATIENT.ID," + "PATIENT.NAME,"
					+ "PATIENT.AGE,Diagnosis,Calc,Score,ScoreDate,ScoreID,NewPatientID "
					+ " FROM PATIENT , PATIENT_SCORE"
					+ " WHERE PATIENT.ID = PATIENT_SCORE.PatientId"
					+ " AND PATIENT_SCORE.is_result_store = 'no'";
			Cursor cursor = myDataBase.rawQuery(sql, null);


			if (cursor.moveToFirst()) {
				do {

					RESULT_PATIENT patient = new RESULT_PATIENT();
					patient.setID(cursor.getInt(cursor.getColumnIndex("ID")));
					patient.setAGE(cursor.getString(cursor.getColumnIndex("AGE")));
					patient.setScoreDate(cursor.getString(cursor.getColumnIndex("ScoreDate")));
					patient.setScore(cursor.getString(cursor.getColumnIndex("Score")));
					patient.setNAME(cursor.getString(cursor.getColumnIndex("NAME")));
					patient.setDiagnosis(cursor.getString(cursor.getColumnIndex("Diagnosis")));
					patient.setCalc(cursor.getString(cursor.getColumnIndex("Calc")));
					patient.setScoreID(cursor.getString(cursor.getColumnIndex("ScoreID")));
					// A null or empty NewPatientID is normalised to "", so callers never receive
					// null for this field.
					if (CommonUtilities.stringHasValue(cursor.getString(cursor.getColumnIndex("NewPatientID"))))
						patient.setNewPatientID(cursor.getString(cursor.getColumnIndex("NewPatientID")));
					else
						patient.setNewPatientID("");

					patients.add(patient);

				} while (cursor.moveToNext());

			}
			cursor.close();

		} catch (SQLException sqle) {

		} finally {
			myDataBase.close();
		}
		return patients;
	}

	/**
	 * Returns the administration text of the first drug whose name matches without regard to case,
	 * or "" when no row matches or the value is null or empty.
	 */
	public String getDrugAdminstratior(String drugname){

		String dosageAdministration="";
		try {
			openDataBase();
			String sql = "";

			sql += "SELECT DosageAdministration FROM ICU_DRUG where" +" Drug_Name =? COLLATE NOCASE";

			Cursor cursor = myDataBase.rawQuery(sql, new String[]{String.valueOf(drugname)});
			Log.v("Select SQL ",sql);
			if (cursor.moveToFirst())
				dosageAdministration=cursor.getString(cursor.getColumnIndex("DosageAdministration"));
			if(!CommonUtilities.stringHasValue(dosageAdministration))
				dosageAdministration="";
			cursor.close();

		} catch (SQLException sqle) {
		} finally {
			myDataBase.close();
		}
		return dosageAdministration;
	}

	/**
	 * Returns true when at least one score row matches all four of name, age, diagnosis and
	 * calculator type without regard to case. An SQLException returns false, as if no match were
	 * found.
	 */
	public boolean isPatientNameAvailable(String str_name,String str_age,String str_diagnosis,String str_calcType) {


		boolean available = false;
		try {
			openDataBase();

			String sql = "";
			sql += "SELECT PATIENT.ID," + "PATIENT.NAME,"
					+ "PATIENT.AGE,Diagnosis,Calc,Score,ScoreDate "
					+ " FROM PATIENT , PATIENT_SCORE"
					+ " WHERE PATIENT.ID = PATIENT_SCORE.PatientId AND PATIENT.NAME = ? COLLATE NOCASE"
					+" AND PATIENT.AGE = ? COLLATE NOCASE"
					+" AND PATIENT_SCORE.Diagnosis = ? COLLATE NOCASE"
					+ " AND PATIENT_SCORE.Calc = ? COLLATE NOCASE";

			Cursor cursor = myDataBase.rawQuery(sql, new String[]{String.valueOf(str_name), String.valueOf(str_age),
					String.valueOf(str_diagnosis), String.valueOf(str_calcType)});
			Log.v("Patient  count is", "sql ==>" + sql);
			Log.v("Patient count is", "==>" + cursor.getCount());
			// Only the row count matters here. The selected columns are never read.
			if (cursor.getCount() != 0) {
				available = true;
			}
			cursor.close();
		} catch (SQLException sqle) {
			return false;
		} finally {
			myDataBase.close();
		}
		return available;

	}

}
