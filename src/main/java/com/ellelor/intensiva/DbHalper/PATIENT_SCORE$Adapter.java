/*
 * Maps PATIENT_SCORE objects to the PATIENT_SCORE SQLite table for DBFlow. bindToStatement fills
 * the compiled insert, the two content-value methods build ContentValues with and without the key,
 * and loadFromCursor copies a query row into an object from newInstance. ScoreID is the
 * auto-incremented key: inserts leave it out, updateAutoIncrement writes it back, and exists and
 * the where builders test it. The model's selected flag has no column and is not stored here.
 * Column names come from PATIENT_SCORE$Table and must match getCreationQuery.
 */
package com.ellelor.intensiva.DbHalper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

    public final class PATIENT_SCORE$Adapter extends ModelAdapter<PATIENT_SCORE> {

        @Override
        public Class<PATIENT_SCORE> getModelClass() {
            return PATIENT_SCORE.class;
        }

        @Override
        public String getTableName() {
            return PATIENT_SCORE$Table.TABLE_NAME;
        }


        /**
         * There are seven placeholders, one for every column except ScoreID. Their positions 1 to
         * 7 are the indexes bindToStatement uses, so reordering the columns here needs the same
         * change there.
         */
        @Override
        protected final String getInsertStatementQuery() {
            return "INSERT INTO `PATIENT_SCORE` (`PATIENTID`, `DIAGNOSIS`, `CALC`, `SCORE`, `SCOREDATE`, `NEWPATIENTID`, `IS_RESULT_STORE`) VALUES (?, ?, ?, ?, ?, ?, ?)";
        }


        /**
         * PatientId is a primitive int bound with bindLong, so an unset patient id is stored as 0,
         * not NULL. Every String field takes bindNull when it is null, because bindString rejects
         * null.
         */
        @Override
        public void bindToStatement(SQLiteStatement sqLiteStatement, PATIENT_SCORE patient_SCORE) {
            sqLiteStatement.bindLong(1, patient_SCORE.PatientId);
            if (patient_SCORE.Diagnosis != null) {
                sqLiteStatement.bindString(2, patient_SCORE.Diagnosis);
            } else {
                sqLiteStatement.bindNull(2);
            }
            if (patient_SCORE.Calc != null) {
                sqLiteStatement.bindString(3, patient_SCORE.Calc);
            } else {
                sqLiteStatement.bindNull(3);
            }
            if (patient_SCORE.Score != null) {
                sqLiteStatement.bindString(4, patient_SCORE.Score);
            } else {
                sqLiteStatement.bindNull(4);
            }
            if (patient_SCORE.ScoreDate != null) {
                sqLiteStatement.bindString(5, patient_SCORE.ScoreDate);
            } else {
                sqLiteStatement.bindNull(5);
            }
            if (patient_SCORE.NewPatientID != null) {
                sqLiteStatement.bindString(6, patient_SCORE.NewPatientID);
            } else {
                sqLiteStatement.bindNull(6);
            }

            // is_result_store fills the seventh placeholder, which is the last column in the
            // insert query.
            if (patient_SCORE.is_result_store != null) {
                sqLiteStatement.bindString(7, patient_SCORE.is_result_store);
            } else {
                sqLiteStatement.bindNull(7);
            }
        }


        /**
         * Puts ScoreID and PatientId unconditionally, and puts each String field as a value or an
         * explicit null, so all eight columns appear in the result.
         */
        @Override
        public void bindToContentValues(ContentValues contentValues, PATIENT_SCORE patient_SCORE) {
            contentValues.put(PATIENT_SCORE$Table.SCOREID, patient_SCORE.ScoreID);
            contentValues.put(PATIENT_SCORE$Table.PATIENTID, patient_SCORE.PatientId);
            if (patient_SCORE.Diagnosis != null) {
                contentValues.put(PATIENT_SCORE$Table.DIAGNOSIS, patient_SCORE.Diagnosis);
            } else {
                contentValues.putNull(PATIENT_SCORE$Table.DIAGNOSIS);
            }
            if (patient_SCORE.Calc != null) {
                contentValues.put(PATIENT_SCORE$Table.CALC, patient_SCORE.Calc);
            } else {
                contentValues.putNull(PATIENT_SCORE$Table.CALC);
            }
            if (patient_SCORE.Score != null) {
                contentValues.put(PATIENT_SCORE$Table.SCORE, patient_SCORE.Score);
            } else {
                contentValues.putNull(PATIENT_SCORE$Table.SCORE);
            }
            if (patient_SCORE.ScoreDate != null) {
                contentValues.put(PATIENT_SCORE$Table.SCOREDATE, patient_SCORE.ScoreDate);
            } else {
                contentValues.putNull(PATIENT_SCORE$Table.SCOREDATE);
            }
            if (patient_SCORE.NewPatientID != null) {
                contentValues.put(PATIENT_SCORE$Table.NEWPATIENTID, patient_SCORE.NewPatientID);
            } else {
                contentValues.putNull(PATIENT_SCORE$Table.NEWPATIENTID);
            }
            if (patient_SCORE.is_result_store != null) {
                contentValues.put(PATIENT_SCORE$Table.IS_RESULT_STORE, patient_SCORE.is_result_store);
            } else {
                contentValues.putNull(PATIENT_SCORE$Table.IS_RESULT_STORE);
            }
        }


        /**
         * Leaves out ScoreID, so a new row gets its key from AUTOINCREMENT instead of the default
         * 0. The other seven columns follow the same null handling as bindToContentValues.
         */
        @Override
        public void bindToInsertValues(ContentValues contentValues, PATIENT_SCORE patient_SCORE) {
            contentValues.put(PATIENT_SCORE$Table.PATIENTID, patient_SCORE.PatientId);
            if (patient_SCORE.Diagnosis != null) {
                contentValues.put(PATIENT_SCORE$Table.DIAGNOSIS, patient_SCORE.Diagnosis);
            } else {
                contentValues.putNull(PATIENT_SCORE$Table.DIAGNOSIS);
            }
            if (patient_SCORE.Calc != null) {
                contentValues.put(PATIENT_SCORE$Table.CALC, patient_SCORE.Calc);
            } else {
                contentValues.putNull(PATIENT_SCORE$Table.CALC);
            }
            if (patient_SCORE.Score != null) {
                contentValues.put(PATIENT_SCORE$Table.SCORE, patient_SCORE.Score);
            } else {
                contentValues.putNull(PATIENT_SCORE$Table.SCORE);
            }
            if (patient_SCORE.ScoreDate != null) {
                contentValues.put(PATIENT_SCORE$Table.SCOREDATE, patient_SCORE.ScoreDate);
            } else {
                contentValues.putNull(PATIENT_SCORE$Table.SCOREDATE);
            }
            if (patient_SCORE.NewPatientID != null) {
                contentValues.put(PATIENT_SCORE$Table.NEWPATIENTID, patient_SCORE.NewPatientID);
            } else {
                contentValues.putNull(PATIENT_SCORE$Table.NEWPATIENTID);
            }
            if (patient_SCORE.is_result_store != null) {
                contentValues.put(PATIENT_SCORE$Table.IS_RESULT_STORE, patient_SCORE.is_result_store);
            } else {
                contentValues.putNull(PATIENT_SCORE$Table.IS_RESULT_STORE);
            }
        }


        /**
         * A positive ScoreID marks a stored row. A new object still holds 0, which AUTOINCREMENT
         * never assigns.
         */
        @Override
        public boolean exists(PATIENT_SCORE patient_SCORE) {
            return patient_SCORE.ScoreID > 0;
        }


        /**
         * Reads each column only if the cursor has it. A query that selects, for example, just
         * Score and ScoreDate updates those two fields and leaves ScoreID, PatientId and the rest
         * unchanged.
         */
        @Override
        public void loadFromCursor(Cursor cursor, PATIENT_SCORE patient_SCORE) {
            final int indexSCOREID = cursor.getColumnIndex(PATIENT_SCORE$Table.SCOREID);
            if (indexSCOREID != -1) {
                patient_SCORE.ScoreID = cursor.getInt(indexSCOREID);
            }
            final int indexPATIENTID = cursor.getColumnIndex(PATIENT_SCORE$Table.PATIENTID);
            if (indexPATIENTID != -1) {
                // There is no isNull branch here because the int field cannot hold null.
                patient_SCORE.PatientId = cursor.getInt(indexPATIENTID);
            }
            final int indexDIAGNOSIS = cursor.getColumnIndex(PATIENT_SCORE$Table.DIAGNOSIS);
            if (indexDIAGNOSIS != -1) {
                // The explicit NULL check keeps a stored NULL as a Java null, the counterpart of
                // bindNull on write.
                if (cursor.isNull(indexDIAGNOSIS)) {
                    patient_SCORE.Diagnosis = null;
                } else {
                    patient_SCORE.Diagnosis = cursor.getString(indexDIAGNOSIS);
                }
            }
            final int indexCALC = cursor.getColumnIndex(PATIENT_SCORE$Table.CALC);
            if (indexCALC != -1) {
                if (cursor.isNull(indexCALC)) {
                    patient_SCORE.Calc = null;
                } else {
                    patient_SCORE.Calc = cursor.getString(indexCALC);
                }
            }
            final int indexSCORE = cursor.getColumnIndex(PATIENT_SCORE$Table.SCORE);
            if (indexSCORE != -1) {
                if (cursor.isNull(indexSCORE)) {
                    patient_SCORE.Score = null;
                } else {
                    patient_SCORE.Score = cursor.getString(indexSCORE);
                }
            }
            final int indexSCOREDATE = cursor.getColumnIndex(PATIENT_SCORE$Table.SCOREDATE);
            if (indexSCOREDATE != -1) {
                if (cursor.isNull(indexSCOREDATE)) {
                    patient_SCORE.ScoreDate = null;
                } else {
                    patient_SCORE.ScoreDate = cursor.getString(indexSCOREDATE);
                }
            }
            final int indexNEWPATIENTID = cursor.getColumnIndex(PATIENT_SCORE$Table.NEWPATIENTID);
            if (indexNEWPATIENTID != -1) {
                if (cursor.isNull(indexNEWPATIENTID)) {
                    patient_SCORE.NewPatientID = null;
                } else {
                    patient_SCORE.NewPatientID = cursor.getString(indexNEWPATIENTID);
                }
            }
            final int indexis_result_store = cursor.getColumnIndex(PATIENT_SCORE$Table.IS_RESULT_STORE);
            if (indexis_result_store != -1) {
                if (cursor.isNull(indexis_result_store)) {
                    patient_SCORE.is_result_store = null;
                } else {
                    patient_SCORE.is_result_store = cursor.getString(indexis_result_store);
                }
            }
        }


        /**
         * Receives the row id of the insert and narrows it to int. After this, exists returns true
         * for any positive id, and getPrimaryModelWhere selects the new row.
         */
        @Override
        public void updateAutoIncrement(PATIENT_SCORE patient_SCORE, long id) {
            patient_SCORE.ScoreID = (int) id;
        }


        @Override
        public long getAutoIncrementingId(PATIENT_SCORE patient_SCORE) {
            return patient_SCORE.ScoreID;
        }


        /**
         * This literal must equal PATIENT_SCORE$Table.SCOREID and the key column named in
         * getCreationQuery, with the same letter case as both.
         */
        @Override
        public String getAutoIncrementingColumnName() {
            return "ScoreID";
        }


        /**
         * Builds the condition ScoreID equals this object's key, so it selects at most that one
         * row. With key 0 it matches no row that AUTOINCREMENT created.
         */
        @Override
        public ConditionQueryBuilder<PATIENT_SCORE> getPrimaryModelWhere(PATIENT_SCORE patient_SCORE) {
            return new ConditionQueryBuilder<PATIENT_SCORE>(PATIENT_SCORE.class, Condition.column(PATIENT_SCORE$Table.SCOREID).is(patient_SCORE.ScoreID));
        }


        /**
         * Compares ScoreID with the literal "?" instead of an object's value, which gives one
         * condition that is the same for all objects.
         */
        @Override
        public ConditionQueryBuilder<PATIENT_SCORE> createPrimaryModelWhere() {
            return new ConditionQueryBuilder<PATIENT_SCORE>(PATIENT_SCORE.class, Condition.column(PATIENT_SCORE$Table.SCOREID).is("?"));
        }


        /**
         * IF NOT EXISTS leaves an existing table and its rows alone, so adding a column here does
         * not change a table that has already been created. PatientId is INTEGER while the other
         * non-key columns are TEXT, matching the Java field types.
         */
        @Override
        public String getCreationQuery() {
            return "CREATE TABLE IF NOT EXISTS `PATIENT_SCORE`(`ScoreID` INTEGER PRIMARY KEY AUTOINCREMENT, `PatientId` INTEGER, `Diagnosis` TEXT, `Calc` TEXT, `Score` TEXT, `ScoreDate` TEXT, `NewPatientID` TEXT, `is_result_store` TEXT);";
        }

        /**
         * Supplies the blank object that loadFromCursor fills: ScoreID and PatientId are 0, the
         * strings are null and selected is false.
         */
        @Override
        public final PATIENT_SCORE newInstance() {
            return new PATIENT_SCORE();
        }
    }
