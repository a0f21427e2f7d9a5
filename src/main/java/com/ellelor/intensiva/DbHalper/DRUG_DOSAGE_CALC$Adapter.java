/*
 * Maps DRUG_DOSAGE_CALC objects to and from one SQLite table with 24 columns: the integer key ID
 * and 23 text columns. Writes take one of two routes. One is a prepared INSERT whose 24 positional
 * slots are filled by bindToStatement; the other is ContentValues filled by the two
 * bindTo...Values methods. Reads come back through loadFromCursor into an empty object made by
 * newInstance. Row identity rests on ID alone: it is the table's primary key, the condition behind
 * exists, and the caching key. The creation query, the INSERT text, the bind methods and
 * loadFromCursor each list the same columns separately, so they must be kept in step.
 */
package com.ellelor.intensiva.DbHalper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Every method reads and writes the model's package-private fields directly rather than through
 * its getters, which only works because this class sits in the same package as DRUG_DOSAGE_CALC.
 */
public final class DRUG_DOSAGE_CALC$Adapter extends ModelAdapter<DRUG_DOSAGE_CALC> {
  @Override
  public final Class<DRUG_DOSAGE_CALC> getModelClass() {
    return DRUG_DOSAGE_CALC.class;
  }

  @Override
  public final String getTableName() {
    // The same table name is also written out by hand in the INSERT text and in getCreationQuery,
    // so renaming the table means changing all three.
    return "DRUG_DOSAGE_CALC";
  }

  @Override
  protected final String getInsertStatementQuery() {
    // The column order here fixes the slot numbers: the n-th name gets the n-th '?', and
    // bindToStatement fills the slots by index, so ID is slot 1 and Hepatic_sevier_value is slot
    // 24. Names are upper-case here but mixed-case in getCreationQuery. SQLite matches column
    // names without regard to case, so both name the same columns.
    return "INSERT INTO `DRUG_DOSAGE_CALC` (`ID`, `DRUG`, `INDICATIONS`, `AGE`, `WEIGHT`, `UNIT`, `FREQUENCY`, `DOSAGE`, `RENAL_DOSAGE`, `RENAL_MILD`, `RENAL_MODERATE`, `RENAL_SEVERE`, `HEPATIC_MILD`, `HEPATIC_MODERATE`, `HEPATIC_SEVERE`, `UNIT_MG_KG_DAY`, `LOADING_DOSE`, `DOSAGE_VALUE`, `RENAL_MILD_VALUE`, `RENAL_MODRAID_VALUE`, `RENAL_SEVIER_VALUE`, `HEPATIC_MILD_VALUE`, `HEPATIC_MODRAID_VALUE`, `HEPATIC_SEVIER_VALUE`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  @Override
  public final void bindToStatement(SQLiteStatement databaseStatement, DRUG_DOSAGE_CALC drug_dosage_calc) {
    // ID is a primitive int, so it is always bound and needs no null branch; an object whose ID
    // was never set binds 0.
    databaseStatement.bindLong(1, drug_dosage_calc.ID);
    // SQLiteStatement.bindString rejects a null value, so each text field is checked first and
    // binds SQL NULL in its place. Binding NULL explicitly also replaces whatever an earlier row
    // left in that slot when the statement is reused.
    if (drug_dosage_calc.Drug != null) {
      databaseStatement.bindString(2, drug_dosage_calc.Drug);
    } else {
      databaseStatement.bindNull(2);
    }
    if (drug_dosage_calc.Indications != null) {
      databaseStatement.bindString(3, drug_dosage_calc.Indications);
    } else {
      databaseStatement.bindNull(3);
    }
    if (drug_dosage_calc.Age != null) {
      databaseStatement.bindString(4, drug_dosage_calc.Age);
    } else {
      databaseStatement.bindNull(4);
    }
    if (drug_dosage_calc.Weight != null) {
      databaseStatement.bindString(5, drug_dosage_calc.Weight);
    } else {
      databaseStatement.bindNull(5);
    }
    if (drug_dosage_calc.Unit != null) {
      databaseStatement.bindString(6, drug_dosage_calc.Unit);
    } else {
      databaseStatement.bindNull(6);
    }
    if (drug_dosage_calc.Frequency != null) {
      databaseStatement.bindString(7, drug_dosage_calc.Frequency);
    } else {
      databaseStatement.bindNull(7);
    }
    if (drug_dosage_calc.Dosage != null) {
      databaseStatement.bindString(8, drug_dosage_calc.Dosage);
    } else {
      databaseStatement.bindNull(8);
    }
    if (drug_dosage_calc.Renal_Dosage != null) {
      databaseStatement.bindString(9, drug_dosage_calc.Renal_Dosage);
    } else {
      databaseStatement.bindNull(9);
    }
    // Slots 10 to 15 hold the renal then hepatic columns, each in mild, moderate, severe order.
    if (drug_dosage_calc.Renal_Mild != null) {
      databaseStatement.bindString(10, drug_dosage_calc.Renal_Mild);
    } else {
      databaseStatement.bindNull(10);
    }
    if (drug_dosage_calc.Renal_Moderate != null) {
      databaseStatement.bindString(11, drug_dosage_calc.Renal_Moderate);
    } else {
      databaseStatement.bindNull(11);
    }
    if (drug_dosage_calc.Renal_Severe != null) {
      databaseStatement.bindString(12, drug_dosage_calc.Renal_Severe);
    } else {
      databaseStatement.bindNull(12);
    }
    if (drug_dosage_calc.Hepatic_Mild != null) {
      databaseStatement.bindString(13, drug_dosage_calc.Hepatic_Mild);
    } else {
      databaseStatement.bindNull(13);
    }
    if (drug_dosage_calc.Hepatic_Moderate != null) {
      databaseStatement.bindString(14, drug_dosage_calc.Hepatic_Moderate);
    } else {
      databaseStatement.bindNull(14);
    }
    if (drug_dosage_calc.Hepatic_Severe != null) {
      databaseStatement.bindString(15, drug_dosage_calc.Hepatic_Severe);
    } else {
      databaseStatement.bindNull(15);
    }
    if (drug_dosage_calc.Unit_MG_KG_DAY != null) {
      databaseStatement.bindString(16, drug_dosage_calc.Unit_MG_KG_DAY);
    } else {
      databaseStatement.bindNull(16);
    }
    if (drug_dosage_calc.Loading_Dose != null) {
      databaseStatement.bindString(17, drug_dosage_calc.Loading_Dose);
    } else {
      databaseStatement.bindNull(17);
    }
    if (drug_dosage_calc.Dosage_Value != null) {
      databaseStatement.bindString(18, drug_dosage_calc.Dosage_Value);
    } else {
      databaseStatement.bindNull(18);
    }
    // Slots 19 to 24 repeat the order of slots 10 to 15 for the *_value columns: renal mild,
    // moderate and severe, then hepatic mild, moderate and severe.
    if (drug_dosage_calc.Renal_mild_value != null) {
      databaseStatement.bindString(19, drug_dosage_calc.Renal_mild_value);
    } else {
      databaseStatement.bindNull(19);
    }
    if (drug_dosage_calc.Renal_modraid_value != null) {
      databaseStatement.bindString(20, drug_dosage_calc.Renal_modraid_value);
    } else {
      databaseStatement.bindNull(20);
    }
    if (drug_dosage_calc.Renal_sevier_value != null) {
      databaseStatement.bindString(21, drug_dosage_calc.Renal_sevier_value);
    } else {
      databaseStatement.bindNull(21);
    }
    if (drug_dosage_calc.Hepatic_mild_value != null) {
      databaseStatement.bindString(22, drug_dosage_calc.Hepatic_mild_value);
    } else {
      databaseStatement.bindNull(22);
    }
    if (drug_dosage_calc.Hepatic_modraid_value != null) {
      databaseStatement.bindString(23, drug_dosage_calc.Hepatic_modraid_value);
    } else {
      databaseStatement.bindNull(23);
    }
    // Slot 24 is the last '?' in the INSERT text; adding a column means extending the query string
    // and this sequence together.
    if (drug_dosage_calc.Hepatic_sevier_value != null) {
      databaseStatement.bindString(24, drug_dosage_calc.Hepatic_sevier_value);
    } else {
      databaseStatement.bindNull(24);
    }
  }

  /**
   * Fills ContentValues keyed by the mixed-case names from getCreationQuery, for writes that go by
   * column name rather than by position. A null field is stored with putNull instead of being left
   * out, so a write from these values sets that column to NULL rather than leaving its old value
   * in place.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, DRUG_DOSAGE_CALC drug_dosage_calc) {
    // ID is put as a boxed Integer next to the text columns, so the values cover all 24 columns.
    contentValues.put("ID", drug_dosage_calc.ID);
    if (drug_dosage_calc.Drug != null) {
      contentValues.put("Drug", drug_dosage_calc.Drug);
    } else {
      contentValues.putNull("Drug");
    }
    if (drug_dosage_calc.Indications != null) {
      contentValues.put("Indications", drug_dosage_calc.Indications);
    } else {
      contentValues.putNull("Indications");
    }
    if (drug_dosage_calc.Age != null) {
      contentValues.put("Age", drug_dosage_calc.Age);
    } else {
      contentValues.putNull("Age");
    }
    if (drug_dosage_calc.Weight != null) {
      contentValues.put("Weight", drug_dosage_calc.Weight);
    } else {
      contentValues.putNull("Weight");
    }
    if (drug_dosage_calc.Unit != null) {
      contentValues.put("Unit", drug_dosage_calc.Unit);
    } else {
      contentValues.putNull("Unit");
    }
    if (drug_dosage_calc.Frequency != null) {
      contentValues.put("Frequency", drug_dosage_calc.Frequency);
    } else {
      contentValues.putNull("Frequency");
    }
    if (drug_dosage_calc.Dosage != null) {
      contentValues.put("Dosage", drug_dosage_calc.Dosage);
    } else {
      contentValues.putNull("Dosage");
    }
    if (drug_dosage_calc.Renal_Dosage != null) {
      contentValues.put("Renal_Dosage", drug_dosage_calc.Renal_Dosage);
    } else {
      contentValues.putNull("Renal_Dosage");
    }
    if (drug_dosage_calc.Renal_Mild != null) {
      contentValues.put("Renal_Mild", drug_dosage_calc.Renal_Mild);
    } else {
      contentValues.putNull("Renal_Mild");
    }
    if (drug_dosage_calc.Renal_Moderate != null) {
      contentValues.put("Renal_Moderate", drug_dosage_calc.Renal_Moderate);
    } else {
      contentValues.putNull("Renal_Moderate");
    }
    if (drug_dosage_calc.Renal_Severe != null) {
      contentValues.put("Renal_Severe", drug_dosage_calc.Renal_Severe);
    } else {
      contentValues.putNull("Renal_Severe");
    }
    if (drug_dosage_calc.Hepatic_Mild != null) {
      contentValues.put("Hepatic_Mild", drug_dosage_calc.Hepatic_Mild);
    } else {
      contentValues.putNull("Hepatic_Mild");
    }
    if (drug_dosage_calc.Hepatic_Moderate != null) {
      contentValues.put("Hepatic_Moderate", drug_dosage_calc.Hepatic_Moderate);
    } else {
      contentValues.putNull("Hepatic_Moderate");
    }
    if (drug_dosage_calc.Hepatic_Severe != null) {
      contentValues.put("Hepatic_Severe", drug_dosage_calc.Hepatic_Severe);
    } else {
      contentValues.putNull("Hepatic_Severe");
    }
    if (drug_dosage_calc.Unit_MG_KG_DAY != null) {
      contentValues.put("Unit_MG_KG_DAY", drug_dosage_calc.Unit_MG_KG_DAY);
    } else {
      contentValues.putNull("Unit_MG_KG_DAY");
    }
    if (drug_dosage_calc.Loading_Dose != null) {
      contentValues.put("Loading_Dose", drug_dosage_calc.Loading_Dose);
    } else {
      contentValues.putNull("Loading_Dose");
    }
    if (drug_dosage_calc.Dosage_Value != null) {
      contentValues.put("Dosage_Value", drug_dosage_calc.Dosage_Value);
    } else {
      contentValues.putNull("Dosage_Value");
    }
    if (drug_dosage_calc.Renal_mild_value != null) {
      contentValues.put("Renal_mild_value", drug_dosage_calc.Renal_mild_value);
    } else {
      contentValues.putNull("Renal_mild_value");
    }
    if (drug_dosage_calc.Renal_modraid_value != null) {
      contentValues.put("Renal_modraid_value", drug_dosage_calc.Renal_modraid_value);
    } else {
      contentValues.putNull("Renal_modraid_value");
    }
    if (drug_dosage_calc.Renal_sevier_value != null) {
      contentValues.put("Renal_sevier_value", drug_dosage_calc.Renal_sevier_value);
    } else {
      contentValues.putNull("Renal_sevier_value");
    }
    if (drug_dosage_calc.Hepatic_mild_value != null) {
      contentValues.put("Hepatic_mild_value", drug_dosage_calc.Hepatic_mild_value);
    } else {
      contentValues.putNull("Hepatic_mild_value");
    }
    if (drug_dosage_calc.Hepatic_modraid_value != null) {
      contentValues.put("Hepatic_modraid_value", drug_dosage_calc.Hepatic_modraid_value);
    } else {
      contentValues.putNull("Hepatic_modraid_value");
    }
    if (drug_dosage_calc.Hepatic_sevier_value != null) {
      contentValues.put("Hepatic_sevier_value", drug_dosage_calc.Hepatic_sevier_value);
    } else {
      contentValues.putNull("Hepatic_sevier_value");
    }
  }

  /**
   * Produces exactly the same 24 entries as bindToContentValues, including ID. The two are
   * separate overrides, so a change to any column has to be made in both.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, DRUG_DOSAGE_CALC drug_dosage_calc) {
    contentValues.put("ID", drug_dosage_calc.ID);
    if (drug_dosage_calc.Drug != null) {
      contentValues.put("Drug", drug_dosage_calc.Drug);
    } else {
      contentValues.putNull("Drug");
    }
    if (drug_dosage_calc.Indications != null) {
      contentValues.put("Indications", drug_dosage_calc.Indications);
    } else {
      contentValues.putNull("Indications");
    }
    if (drug_dosage_calc.Age != null) {
      contentValues.put("Age", drug_dosage_calc.Age);
    } else {
      contentValues.putNull("Age");
    }
    if (drug_dosage_calc.Weight != null) {
      contentValues.put("Weight", drug_dosage_calc.Weight);
    } else {
      contentValues.putNull("Weight");
    }
    if (drug_dosage_calc.Unit != null) {
      contentValues.put("Unit", drug_dosage_calc.Unit);
    } else {
      contentValues.putNull("Unit");
    }
    if (drug_dosage_calc.Frequency != null) {
      contentValues.put("Frequency", drug_dosage_calc.Frequency);
    } else {
      contentValues.putNull("Frequency");
    }
    if (drug_dosage_calc.Dosage != null) {
      contentValues.put("Dosage", drug_dosage_calc.Dosage);
    } else {
      contentValues.putNull("Dosage");
    }
    if (drug_dosage_calc.Renal_Dosage != null) {
      contentValues.put("Renal_Dosage", drug_dosage_calc.Renal_Dosage);
    } else {
      contentValues.putNull("Renal_Dosage");
    }
    if (drug_dosage_calc.Renal_Mild != null) {
      contentValues.put("Renal_Mild", drug_dosage_calc.Renal_Mild);
    } else {
      contentValues.putNull("Renal_Mild");
    }
    if (drug_dosage_calc.Renal_Moderate != null) {
      contentValues.put("Renal_Moderate", drug_dosage_calc.Renal_Moderate);
    } else {
      contentValues.putNull("Renal_Moderate");
    }
    if (drug_dosage_calc.Renal_Severe != null) {
      contentValues.put("Renal_Severe", drug_dosage_calc.Renal_Severe);
    } else {
      contentValues.putNull("Renal_Severe");
    }
    if (drug_dosage_calc.Hepatic_Mild != null) {
      contentValues.put("Hepatic_Mild", drug_dosage_calc.Hepatic_Mild);
    } else {
      contentValues.putNull("Hepatic_Mild");
    }
    if (drug_dosage_calc.Hepatic_Moderate != null) {
      contentValues.put("Hepatic_Moderate", drug_dosage_calc.Hepatic_Moderate);
    } else {
      contentValues.putNull("Hepatic_Moderate");
    }
    if (drug_dosage_calc.Hepatic_Severe != null) {
      contentValues.put("Hepatic_Severe", drug_dosage_calc.Hepatic_Severe);
    } else {
      contentValues.putNull("Hepatic_Severe");
    }
    if (drug_dosage_calc.Unit_MG_KG_DAY != null) {
      contentValues.put("Unit_MG_KG_DAY", drug_dosage_calc.Unit_MG_KG_DAY);
    } else {
      contentValues.putNull("Unit_MG_KG_DAY");
    }
    if (drug_dosage_calc.Loading_Dose != null) {
      contentValues.put("Loading_Dose", drug_dosage_calc.Loading_Dose);
    } else {
      contentValues.putNull("Loading_Dose");
    }
    if (drug_dosage_calc.Dosage_Value != null) {
      contentValues.put("Dosage_Value", drug_dosage_calc.Dosage_Value);
    } else {
      contentValues.putNull("Dosage_Value");
    }
    if (drug_dosage_calc.Renal_mild_value != null) {
      contentValues.put("Renal_mild_value", drug_dosage_calc.Renal_mild_value);
    } else {
      contentValues.putNull("Renal_mild_value");
    }
    if (drug_dosage_calc.Renal_modraid_value != null) {
      contentValues.put("Renal_modraid_value", drug_dosage_calc.Renal_modraid_value);
    } else {
      contentValues.putNull("Renal_modraid_value");
    }
    if (drug_dosage_calc.Renal_sevier_value != null) {
      contentValues.put("Renal_sevier_value", drug_dosage_calc.Renal_sevier_value);
    } else {
      contentValues.putNull("Renal_sevier_value");
    }
    if (drug_dosage_calc.Hepatic_mild_value != null) {
      contentValues.put("Hepatic_mild_value", drug_dosage_calc.Hepatic_mild_value);
    } else {
      contentValues.putNull("Hepatic_mild_value");
    }
    if (drug_dosage_calc.Hepatic_modraid_value != null) {
      contentValues.put("Hepatic_modraid_value", drug_dosage_calc.Hepatic_modraid_value);
    } else {
      contentValues.putNull("Hepatic_modraid_value");
    }
    if (drug_dosage_calc.Hepatic_sevier_value != null) {
      contentValues.put("Hepatic_sevier_value", drug_dosage_calc.Hepatic_sevier_value);
    } else {
      contentValues.putNull("Hepatic_sevier_value");
    }
  }

  /**
   * Runs a SELECT on this table filtered by getPrimaryModelWhere, that is ID equal to the object's
   * ID, and reports whether any row comes back. No other column plays a part: two objects with
   * equal IDs count as the same row, and an object whose ID is still 0 matches a stored row with
   * ID 0.
   */
  @Override
  public final boolean exists(DRUG_DOSAGE_CALC drug_dosage_calc) {
    return new Select().from(DRUG_DOSAGE_CALC.class).where(getPrimaryModelWhere(drug_dosage_calc)).hasData();
  }

  /**
   * Copies columns from the cursor's current row into an existing object. It never moves the
   * cursor, so the caller must position it on a row first.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, DRUG_DOSAGE_CALC drug_dosage_calc) {
    // Columns are looked up by name, so the cursor may come from a query with any column order or
    // only a subset of the columns.
    int columnIndex = cursor.getColumnIndex("ID");
    // getColumnIndex returns -1 for a column the cursor lacks, and the field then keeps its
    // previous value rather than being cleared. For example, a cursor selecting only ID and Drug
    // leaves Dosage as it was.
    if (columnIndex != -1) {
      // No null branch is needed here because the field is a primitive int.
      drug_dosage_calc.ID = cursor.getInt(columnIndex);
    }
    columnIndex = cursor.getColumnIndex("Drug");
    if (columnIndex != -1) {
      // A NULL column sets the field to null explicitly, so reusing one object for several rows
      // never carries a value over from an earlier row.
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Drug = null;
      } else {
        drug_dosage_calc.Drug = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Indications");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Indications = null;
      } else {
        drug_dosage_calc.Indications = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Age");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Age = null;
      } else {
        drug_dosage_calc.Age = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Weight");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Weight = null;
      } else {
        drug_dosage_calc.Weight = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Unit");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Unit = null;
      } else {
        drug_dosage_calc.Unit = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Frequency");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Frequency = null;
      } else {
        drug_dosage_calc.Frequency = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Dosage");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Dosage = null;
      } else {
        drug_dosage_calc.Dosage = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Renal_Dosage");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Renal_Dosage = null;
      } else {
        drug_dosage_calc.Renal_Dosage = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Renal_Mild");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Renal_Mild = null;
      } else {
        drug_dosage_calc.Renal_Mild = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Renal_Moderate");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Renal_Moderate = null;
      } else {
        drug_dosage_calc.Renal_Moderate = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Renal_Severe");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Renal_Severe = null;
      } else {
        drug_dosage_calc.Renal_Severe = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Hepatic_Mild");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Hepatic_Mild = null;
      } else {
        drug_dosage_calc.Hepatic_Mild = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Hepatic_Moderate");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Hepatic_Moderate = null;
      } else {
        drug_dosage_calc.Hepatic_Moderate = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Hepatic_Severe");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Hepatic_Severe = null;
      } else {
        drug_dosage_calc.Hepatic_Severe = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Unit_MG_KG_DAY");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Unit_MG_KG_DAY = null;
      } else {
        drug_dosage_calc.Unit_MG_KG_DAY = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Loading_Dose");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Loading_Dose = null;
      } else {
        drug_dosage_calc.Loading_Dose = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Dosage_Value");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Dosage_Value = null;
      } else {
        drug_dosage_calc.Dosage_Value = cursor.getString(columnIndex);
      }
    }
    // The *_value columns load the same way; the names here must match the spellings used in
    // getCreationQuery and bindToContentValues.
    columnIndex = cursor.getColumnIndex("Renal_mild_value");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Renal_mild_value = null;
      } else {
        drug_dosage_calc.Renal_mild_value = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Renal_modraid_value");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Renal_modraid_value = null;
      } else {
        drug_dosage_calc.Renal_modraid_value = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Renal_sevier_value");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Renal_sevier_value = null;
      } else {
        drug_dosage_calc.Renal_sevier_value = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Hepatic_mild_value");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Hepatic_mild_value = null;
      } else {
        drug_dosage_calc.Hepatic_mild_value = cursor.getString(columnIndex);
      }
    }
    columnIndex = cursor.getColumnIndex("Hepatic_modraid_value");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Hepatic_modraid_value = null;
      } else {
        drug_dosage_calc.Hepatic_modraid_value = cursor.getString(columnIndex);
      }
    }
    // This is the last of the 24 columns. A new column needs its own block here as well as in the
    // bind methods and both query strings.
    columnIndex = cursor.getColumnIndex("Hepatic_sevier_value");
    if (columnIndex != -1) {
      if (cursor.isNull(columnIndex)) {
        drug_dosage_calc.Hepatic_sevier_value = null;
      } else {
        drug_dosage_calc.Hepatic_sevier_value = cursor.getString(columnIndex);
      }
    }
  }

  /**
   * Returning true lets cached objects be keyed by ID, using the three methods below to get that
   * key from an object or from a cursor row.
   */
  @Override
  public final boolean hasCachingId() {
    return true;
  }

  @Override
  public final Object getCachingId(DRUG_DOSAGE_CALC drug_dosage_calc) {
    // The int ID is boxed to an Integer key.
    return drug_dosage_calc.ID;
  }

  @Override
  public final String getCachingColumnName() {
    return "ID";
  }

  /**
   * Reads the key straight from a cursor column as an Integer, the same boxed type getCachingId
   * returns, so an object and its stored row give equal keys. For example, ID 7 yields Integer 7
   * on both paths.
   */
  @Override
  public final Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    return cursor.getInt(index);
  }

  /**
   * Builds the single condition ID = this object's ID. It picks out at most one row because ID is
   * the table's primary key, and exists depends on it.
   */
  @Override
  public final ConditionQueryBuilder<DRUG_DOSAGE_CALC> getPrimaryModelWhere(
      DRUG_DOSAGE_CALC drug_dosage_calc) {
    return new ConditionQueryBuilder<DRUG_DOSAGE_CALC>(DRUG_DOSAGE_CALC.class, Condition.column("ID").is(drug_dosage_calc.ID));
  }

  /**
   * The same ID condition, but with '?' in place of a concrete value, so the clause is not tied to
   * any one object.
   */
  @Override
  public final ConditionQueryBuilder<DRUG_DOSAGE_CALC> createPrimaryModelWhere() {
    return new ConditionQueryBuilder<DRUG_DOSAGE_CALC>(DRUG_DOSAGE_CALC.class, Condition.column("ID").is("?"));
  }

  /**
   * IF NOT EXISTS makes the statement do nothing when the table is already there, so it never
   * changes the columns of an existing table. Every column except ID is TEXT, so doses, weights
   * and ages are stored and read back as strings.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `DRUG_DOSAGE_CALC`(`ID` INTEGER, `Drug` TEXT, `Indications` TEXT, `Age` TEXT, `Weight` TEXT, `Unit` TEXT, `Frequency` TEXT, `Dosage` TEXT, `Renal_Dosage` TEXT, `Renal_Mild` TEXT, `Renal_Moderate` TEXT, `Renal_Severe` TEXT, `Hepatic_Mild` TEXT, `Hepatic_Moderate` TEXT, `Hepatic_Severe` TEXT, `Unit_MG_KG_DAY` TEXT, `Loading_Dose` TEXT, `Dosage_Value` TEXT, `Renal_mild_value` TEXT, `Renal_modraid_value` TEXT, `Renal_sevier_value` TEXT, `Hepatic_mild_value` TEXT, `Hepatic_modraid_value` TEXT, `Hepatic_sevier_value` TEXT, PRIMARY KEY(`ID`));";
  }

  /**
   * Supplies the empty object that loadFromCursor fills, using the model's public no-argument
   * constructor.
   */
  @Override
  public final DRUG_DOSAGE_CALC newInstance() {
    return new DRUG_DOSAGE_CALC();
  }
}
