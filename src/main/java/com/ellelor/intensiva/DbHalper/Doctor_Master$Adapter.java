/*
 * Maps Doctor_Master objects to and from the Doctor_Master SQLite table for DBFlow.
 * bindToStatement fills the compiled insert, the two content-value methods build ContentValues
 * with and without the key, and loadFromCursor copies a query row into an object from newInstance.
 * DOC_ID is the auto-incremented key: inserts leave it out, updateAutoIncrement writes the new row
 * id back, and exists and the where builders test it. Column names come from Doctor_Master$Table
 * and must match the CREATE TABLE query in getCreationQuery.
 */
package com.ellelor.intensiva.DbHalper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

    public final class Doctor_Master$Adapter extends ModelAdapter<Doctor_Master> {

        @Override
        public Class<Doctor_Master> getModelClass() {
            return Doctor_Master.class;
        }

        @Override
        public String getTableName() {
            return Doctor_Master$Table.TABLE_NAME;
        }


        /**
         * DOC_ID is left out so SQLite assigns it through AUTOINCREMENT. The five placeholders are
         * numbered 1 to 5 in column order, and bindToStatement must bind in that same order.
         */
        @Override
        protected final String getInsertStatementQuery() {
            return "INSERT INTO `Doctor_Master` (`DOC_NAME`, `MOBILE_NO`, `USER_CODE`, `MAIL`, `CITY_ID`) VALUES (?, ?, ?, ?, ?)";
        }


        /**
         * A null Java string is bound as SQL NULL with bindNull, because
         * SQLiteStatement.bindString rejects null. For example, a doctor with MAIL null gets NULL
         * at index 4 and text at the other four indexes.
         */
        @Override
        public void bindToStatement(SQLiteStatement sqLiteStatement, Doctor_Master doctor_Master) {
            if (doctor_Master.DOC_NAME != null) {
                sqLiteStatement.bindString(1, doctor_Master.DOC_NAME);
            } else {
                sqLiteStatement.bindNull(1);
            }
            if (doctor_Master.MOBILE_NO != null) {
                sqLiteStatement.bindString(2, doctor_Master.MOBILE_NO);
            } else {
                sqLiteStatement.bindNull(2);
            }
            if (doctor_Master.USER_CODE != null) {
                sqLiteStatement.bindString(3, doctor_Master.USER_CODE);
            } else {
                sqLiteStatement.bindNull(3);
            }
            if (doctor_Master.MAIL != null) {
                sqLiteStatement.bindString(4, doctor_Master.MAIL);
            } else {
                sqLiteStatement.bindNull(4);
            }
            if (doctor_Master.CITY_ID != null) {
                sqLiteStatement.bindString(5, doctor_Master.CITY_ID);
            } else {
                sqLiteStatement.bindNull(5);
            }
        }


        /**
         * Includes DOC_ID, which bindToInsertValues leaves out. For an object that has not been
         * saved, that value is the int default 0.
         */
        @Override
        public void bindToContentValues(ContentValues contentValues, Doctor_Master doctor_Master) {
            // DOC_ID is a primitive int, so it needs no null check and is always put.
            contentValues.put(Doctor_Master$Table.DOC_ID, doctor_Master.DOC_ID);
            if (doctor_Master.DOC_NAME != null) {
                contentValues.put(Doctor_Master$Table.DOC_NAME, doctor_Master.DOC_NAME);
            } else {
                contentValues.putNull(Doctor_Master$Table.DOC_NAME);
            }
            if (doctor_Master.MOBILE_NO != null) {
                contentValues.put(Doctor_Master$Table.MOBILE_NO, doctor_Master.MOBILE_NO);
            } else {
                contentValues.putNull(Doctor_Master$Table.MOBILE_NO);
            }
            if (doctor_Master.USER_CODE != null) {
                contentValues.put(Doctor_Master$Table.USER_CODE, doctor_Master.USER_CODE);
            } else {
                contentValues.putNull(Doctor_Master$Table.USER_CODE);
            }
            if (doctor_Master.MAIL != null) {
                contentValues.put(Doctor_Master$Table.MAIL, doctor_Master.MAIL);
            } else {
                contentValues.putNull(Doctor_Master$Table.MAIL);
            }
            if (doctor_Master.CITY_ID != null) {
                contentValues.put(Doctor_Master$Table.CITY_ID, doctor_Master.CITY_ID);
            } else {
                contentValues.putNull(Doctor_Master$Table.CITY_ID);
            }
        }


        /**
         * The same mapping as bindToContentValues but without DOC_ID, so a row inserted from these
         * values gets its key from AUTOINCREMENT instead of 0.
         */
        @Override
        public void bindToInsertValues(ContentValues contentValues, Doctor_Master doctor_Master) {
            if (doctor_Master.DOC_NAME != null) {
                contentValues.put(Doctor_Master$Table.DOC_NAME, doctor_Master.DOC_NAME);
            } else {
                contentValues.putNull(Doctor_Master$Table.DOC_NAME);
            }
            if (doctor_Master.MOBILE_NO != null) {
                contentValues.put(Doctor_Master$Table.MOBILE_NO, doctor_Master.MOBILE_NO);
            } else {
                contentValues.putNull(Doctor_Master$Table.MOBILE_NO);
            }
            if (doctor_Master.USER_CODE != null) {
                contentValues.put(Doctor_Master$Table.USER_CODE, doctor_Master.USER_CODE);
            } else {
                contentValues.putNull(Doctor_Master$Table.USER_CODE);
            }
            if (doctor_Master.MAIL != null) {
                contentValues.put(Doctor_Master$Table.MAIL, doctor_Master.MAIL);
            } else {
                contentValues.putNull(Doctor_Master$Table.MAIL);
            }
            if (doctor_Master.CITY_ID != null) {
                contentValues.put(Doctor_Master$Table.CITY_ID, doctor_Master.CITY_ID);
            } else {
                contentValues.putNull(Doctor_Master$Table.CITY_ID);
            }
        }


        /**
         * SQLite AUTOINCREMENT keys start at 1, so a new object still holding the default 0 counts
         * as not stored.
         */
        @Override
        public boolean exists(Doctor_Master doctor_Master) {
            return doctor_Master.DOC_ID > 0;
        }


        /**
         * Each column is looked up by name and skipped when getColumnIndex returns -1. A cursor
         * that selects only DOC_NAME therefore updates that one field and leaves the others as
         * they were.
         */
        @Override
        public void loadFromCursor(Cursor cursor, Doctor_Master doctor_Master) {
            final int indexDOC_ID = cursor.getColumnIndex(Doctor_Master$Table.DOC_ID);
            if (indexDOC_ID != -1) {
                // There is no isNull branch here because the int field cannot hold null.
                doctor_Master.DOC_ID = cursor.getInt(indexDOC_ID);
            }
            final int indexDOC_NAME = cursor.getColumnIndex(Doctor_Master$Table.DOC_NAME);
            if (indexDOC_NAME != -1) {
                // The explicit NULL check turns a stored NULL back into a Java null, the
                // counterpart of bindNull on write.
                if (cursor.isNull(indexDOC_NAME)) {
                    doctor_Master.DOC_NAME = null;
                } else {
                    doctor_Master.DOC_NAME = cursor.getString(indexDOC_NAME);
                }
            }
            final int indexMOBILE_NO = cursor.getColumnIndex(Doctor_Master$Table.MOBILE_NO);
            if (indexMOBILE_NO != -1) {
                if (cursor.isNull(indexMOBILE_NO)) {
                    doctor_Master.MOBILE_NO = null;
                } else {
                    doctor_Master.MOBILE_NO = cursor.getString(indexMOBILE_NO);
                }
            }
            final int indexUSER_CODE = cursor.getColumnIndex(Doctor_Master$Table.USER_CODE);
            if (indexUSER_CODE != -1) {
                if (cursor.isNull(indexUSER_CODE)) {
                    doctor_Master.USER_CODE = null;
                } else {
                    doctor_Master.USER_CODE = cursor.getString(indexUSER_CODE);
                }
            }
            final int indexMAIL = cursor.getColumnIndex(Doctor_Master$Table.MAIL);
            if (indexMAIL != -1) {
                if (cursor.isNull(indexMAIL)) {
                    doctor_Master.MAIL = null;
                } else {
                    doctor_Master.MAIL = cursor.getString(indexMAIL);
                }
            }
            final int indexCITY_ID = cursor.getColumnIndex(Doctor_Master$Table.CITY_ID);
            if (indexCITY_ID != -1) {
                if (cursor.isNull(indexCITY_ID)) {
                    doctor_Master.CITY_ID = null;
                } else {
                    doctor_Master.CITY_ID = cursor.getString(indexCITY_ID);
                }
            }
        }


        /**
         * Receives the row id of the insert and narrows it to int. A positive id then makes exists
         * return true for this object.
         */
        @Override
        public void updateAutoIncrement(Doctor_Master doctor_Master, long id) {
            doctor_Master.DOC_ID = (int) id;
        }


        @Override
        public long getAutoIncrementingId(Doctor_Master doctor_Master) {
            return doctor_Master.DOC_ID;
        }


        /**
         * This literal must equal Doctor_Master$Table.DOC_ID and the key column in
         * getCreationQuery.
         */
        @Override
        public String getAutoIncrementingColumnName() {
            return "DOC_ID";
        }


        /**
         * Builds the condition DOC_ID equals this object's current key, so it selects at most one
         * row. With key 0 it matches no row that AUTOINCREMENT created.
         */
        @Override
        public ConditionQueryBuilder<Doctor_Master> getPrimaryModelWhere(Doctor_Master doctor_Master) {
            return new ConditionQueryBuilder<Doctor_Master>(Doctor_Master.class, Condition.column(Doctor_Master$Table.DOC_ID).is(doctor_Master.DOC_ID));
        }


        /**
         * Uses the same column as getPrimaryModelWhere but compares it with the literal "?"
         * instead of a model's value, so the condition is the same for every object.
         */
        @Override
        public ConditionQueryBuilder<Doctor_Master> createPrimaryModelWhere() {
            return new ConditionQueryBuilder<Doctor_Master>(Doctor_Master.class, Condition.column(Doctor_Master$Table.DOC_ID).is("?"));
        }


        /**
         * IF NOT EXISTS leaves an existing table and its rows alone. The five non-key columns are
         * TEXT, matching the String fields bound above.
         */
        @Override
        public String getCreationQuery() {
            return "CREATE TABLE IF NOT EXISTS `Doctor_Master`(`DOC_ID` INTEGER PRIMARY KEY AUTOINCREMENT, `DOC_NAME` TEXT, `MOBILE_NO` TEXT, `USER_CODE` TEXT, `MAIL` TEXT, `CITY_ID` TEXT);";
        }

        /**
         * Gives loadFromCursor a blank object to fill, with DOC_ID 0 and all strings null.
         */
        @Override
        public final Doctor_Master newInstance() {
            return new Doctor_Master();
        }
    }
