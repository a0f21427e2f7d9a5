/*
 * Maps CONFERENCE_MASTER objects to and from rows of the CONFERENCE_MASTER SQLite table for
 * DBFlow's ModelAdapter. Writes go through bindToStatement, which fills the compiled INSERT by
 * position, or through the two ContentValues binders, which key values by column name; reads go
 * through loadFromCursor. conference_id is the single primary key and also the cache key, so
 * getPrimaryModelWhere, exists and the caching methods all look records up by it. Twelve columns
 * are kept; the model's img_path field is not among them and is never written or read here.
 */
package com.ellelor.intensiva.DbHalper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class CONFERENCE_MASTER$Adapter extends ModelAdapter<CONFERENCE_MASTER> {

  public CONFERENCE_MASTER$Adapter() {
  }

  @Override
  public final Class<CONFERENCE_MASTER> getModelClass() {
    return CONFERENCE_MASTER.class;
  }

  @Override
  public final String getTableName() {
    return CONFERENCE_MASTER$Table.TABLE_NAME;
  }

  @Override
  protected final String getInsertStatementQuery() {
    // The column order in this list fixes the placeholder positions that bindToStatement fills:
    // CONFERENCE_ID is 1 and CONFERENCE_DATE is 12, so adding or moving a column means renumbering
    // every bind call after it. The names here are upper case while getCreationQuery uses lower
    // case; SQLite compares identifiers without regard to case, so both refer to the same columns.
    return "INSERT INTO `CONFERENCE_MASTER` (`CONFERENCE_ID`, `CONFERENCE_NAME`, `CONFERENCE_DATE_FROM`, `CONFERENCE_DATE_TO`, `CREATEDATETIME`, `IMAGE`, `MODIFIEDDATETIME`, `SPECIALITY`, `STATUS`, `TIME`, `VENUE`, `CONFERENCE_DATE`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  }

  @Override
  public final void bindToStatement(SQLiteStatement sqLiteStatement, CONFERENCE_MASTER conferenceMaster) {
    // conference_id is a primitive int, so it is always bound and never NULL; a model whose id was
    // never set is written with id 0.
    sqLiteStatement.bindLong(1, conferenceMaster.conference_id);
    // Each String field binds NULL when absent instead of calling bindString, which rejects null.
    // Example: a model with only venue set binds position 11 to the venue text and NULL to
    // positions 2 through 10 and 12.
    if (conferenceMaster.conference_name != null) {
      sqLiteStatement.bindString(2, conferenceMaster.conference_name);
    } else {
    sqLiteStatement.bindNull(2);
    }
    if (conferenceMaster.conference_date_from != null) {
      sqLiteStatement.bindString(3, conferenceMaster.conference_date_from);
    } else {
    sqLiteStatement.bindNull(3);
    }
    if (conferenceMaster.conference_date_to != null) {
      sqLiteStatement.bindString(4, conferenceMaster.conference_date_to);
    } else {
    sqLiteStatement.bindNull(4);
    }
    if (conferenceMaster.createdatetime != null) {
      sqLiteStatement.bindString(5, conferenceMaster.createdatetime);
    } else {
    sqLiteStatement.bindNull(5);
    }
    if (conferenceMaster.image != null) {
      sqLiteStatement.bindString(6, conferenceMaster.image);
    } else {
    sqLiteStatement.bindNull(6);
    }
    if (conferenceMaster.modifieddatetime != null) {
      sqLiteStatement.bindString(7, conferenceMaster.modifieddatetime);
    } else {
    sqLiteStatement.bindNull(7);
    }
    if (conferenceMaster.speciality != null) {
      sqLiteStatement.bindString(8, conferenceMaster.speciality);
    } else {
    sqLiteStatement.bindNull(8);
    }
    if (conferenceMaster.status != null) {
      sqLiteStatement.bindString(9, conferenceMaster.status);
    } else {
    sqLiteStatement.bindNull(9);
    }
    if (conferenceMaster.time != null) {
      sqLiteStatement.bindString(10, conferenceMaster.time);
    } else {
    sqLiteStatement.bindNull(10);
    }
    if (conferenceMaster.venue != null) {
      sqLiteStatement.bindString(11, conferenceMaster.venue);
    } else {
    sqLiteStatement.bindNull(11);
    }
    if (conferenceMaster.conference_date != null) {
      sqLiteStatement.bindString(12, conferenceMaster.conference_date);
    } else {
    sqLiteStatement.bindNull(12);
    }
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, CONFERENCE_MASTER conferenceMaster) {
    // Keys are the lower-case column names from CONFERENCE_MASTER$Table, spelled out again here,
    // so a renamed column must change in both places. Null fields use putNull so the key is still
    // present and the column is set to NULL rather than left out of an update.
    contentValues.put("conference_id", conferenceMaster.conference_id);
    if (conferenceMaster.conference_name != null) {
      contentValues.put("conference_name", conferenceMaster.conference_name);
    } else {
      contentValues.putNull("conference_name");
    }
    if (conferenceMaster.conference_date_from != null) {
      contentValues.put("conference_date_from", conferenceMaster.conference_date_from);
    } else {
      contentValues.putNull("conference_date_from");
    }
    if (conferenceMaster.conference_date_to != null) {
      contentValues.put("conference_date_to", conferenceMaster.conference_date_to);
    } else {
      contentValues.putNull("conference_date_to");
    }
    if (conferenceMaster.createdatetime != null) {
      contentValues.put("createdatetime", conferenceMaster.createdatetime);
    } else {
      contentValues.putNull("createdatetime");
    }
    if (conferenceMaster.image != null) {
      contentValues.put("image", conferenceMaster.image);
    } else {
      contentValues.putNull("image");
    }
    if (conferenceMaster.modifieddatetime != null) {
      contentValues.put("modifieddatetime", conferenceMaster.modifieddatetime);
    } else {
      contentValues.putNull("modifieddatetime");
    }
    if (conferenceMaster.speciality != null) {
      contentValues.put("speciality", conferenceMaster.speciality);
    } else {
      contentValues.putNull("speciality");
    }
    if (conferenceMaster.status != null) {
      contentValues.put("status", conferenceMaster.status);
    } else {
      contentValues.putNull("status");
    }
    if (conferenceMaster.time != null) {
      contentValues.put("time", conferenceMaster.time);
    } else {
      contentValues.putNull("time");
    }
    if (conferenceMaster.venue != null) {
      contentValues.put("venue", conferenceMaster.venue);
    } else {
      contentValues.putNull("venue");
    }
    if (conferenceMaster.conference_date != null) {
      contentValues.put("conference_date", conferenceMaster.conference_date);
    } else {
      contentValues.putNull("conference_date");
    }
  }

  /**
   * Same mapping as bindToContentValues, conference_id included, so an insert built from these
   * values carries the model's own id.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues, CONFERENCE_MASTER conferenceMaster) {
    contentValues.put("conference_id", conferenceMaster.conference_id);
    if (conferenceMaster.conference_name != null) {
      contentValues.put("conference_name", conferenceMaster.conference_name);
    } else {
      contentValues.putNull("conference_name");
    }
    if (conferenceMaster.conference_date_from != null) {
      contentValues.put("conference_date_from", conferenceMaster.conference_date_from);
    } else {
      contentValues.putNull("conference_date_from");
    }
    if (conferenceMaster.conference_date_to != null) {
      contentValues.put("conference_date_to", conferenceMaster.conference_date_to);
    } else {
      contentValues.putNull("conference_date_to");
    }
    if (conferenceMaster.createdatetime != null) {
      contentValues.put("createdatetime", conferenceMaster.createdatetime);
    } else {
      contentValues.putNull("createdatetime");
    }
    if (conferenceMaster.image != null) {
      contentValues.put("image", conferenceMaster.image);
    } else {
      contentValues.putNull("image");
    }
    if (conferenceMaster.modifieddatetime != null) {
      contentValues.put("modifieddatetime", conferenceMaster.modifieddatetime);
    } else {
      contentValues.putNull("modifieddatetime");
    }
    if (conferenceMaster.speciality != null) {
      contentValues.put("speciality", conferenceMaster.speciality);
    } else {
      contentValues.putNull("speciality");
    }
    if (conferenceMaster.status != null) {
      contentValues.put("status", conferenceMaster.status);
    } else {
      contentValues.putNull("status");
    }
    if (conferenceMaster.time != null) {
      contentValues.put("time", conferenceMaster.time);
    } else {
      contentValues.putNull("time");
    }
    if (conferenceMaster.venue != null) {
      contentValues.put("venue", conferenceMaster.venue);
    } else {
      contentValues.putNull("venue");
    }
    if (conferenceMaster.conference_date != null) {
      contentValues.put("conference_date", conferenceMaster.conference_date);
    } else {
      contentValues.putNull("conference_date");
    }
  }

  @Override
  public final boolean exists(CONFERENCE_MASTER conferenceMaster) {
    // True when at least one row has this model's conference_id; the where clause comes from
    // getPrimaryModelWhere, so the existence check and the key lookup always use the same
    // condition.
    return new Select().from(CONFERENCE_MASTER.class).where(getPrimaryModelWhere(conferenceMaster)).hasData();
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CONFERENCE_MASTER conferenceMaster) {
    // getColumnIndex gives -1 for a column the query did not select, so each field is touched only
    // when its column is present; a cursor from a partial projection leaves the other fields as
    // they were.
    int index_conference_id = cursor.getColumnIndex("conference_id");
    if (index_conference_id != -1) {
      conferenceMaster.conference_id = cursor.getInt(index_conference_id);
    }

    int index_conference_name = cursor.getColumnIndex("conference_name");
    if (index_conference_name != -1) {
      // isNull is checked first so that a NULL column clears the field on a reused instance
      // instead of leaving an old value behind.
      if (cursor.isNull(index_conference_name)) {
        conferenceMaster.conference_name = null;
      } else {
        conferenceMaster.conference_name = cursor.getString(index_conference_name);
      }
    }

    int index_conference_date_from = cursor.getColumnIndex("conference_date_from");
    if (index_conference_date_from != -1) {
      if (cursor.isNull(index_conference_date_from)) {
        conferenceMaster.conference_date_from = null;
      } else {
        conferenceMaster.conference_date_from = cursor.getString(index_conference_date_from);
      }
    }

    int index_conference_date_to = cursor.getColumnIndex("conference_date_to");
    if (index_conference_date_to != -1) {
      if (cursor.isNull(index_conference_date_to)) {
        conferenceMaster.conference_date_to = null;
      } else {
        conferenceMaster.conference_date_to = cursor.getString(index_conference_date_to);
      }
    }

    int index_createdatetime = cursor.getColumnIndex("createdatetime");
    if (index_createdatetime != -1) {
      if (cursor.isNull(index_createdatetime)) {
        conferenceMaster.createdatetime = null;
      } else {
        conferenceMaster.createdatetime = cursor.getString(index_createdatetime);
      }
    }

    int index_image = cursor.getColumnIndex("image");
    if (index_image != -1) {
      if (cursor.isNull(index_image)) {
        conferenceMaster.image = null;
      } else {
        conferenceMaster.image = cursor.getString(index_image);
      }
    }

    int index_modifieddatetime = cursor.getColumnIndex("modifieddatetime");
    if (index_modifieddatetime != -1) {
      if (cursor.isNull(index_modifieddatetime)) {
        conferenceMaster.modifieddatetime = null;
      } else {
        conferenceMaster.modifieddatetime = cursor.getString(index_modifieddatetime);
      }
    }

    int index_speciality = cursor.getColumnIndex("speciality");
    if (index_speciality != -1) {
      if (cursor.isNull(index_speciality)) {
        conferenceMaster.speciality = null;
      } else {
        conferenceMaster.speciality = cursor.getString(index_speciality);
      }
    }

    int index_status = cursor.getColumnIndex("status");
    if (index_status != -1) {
      if (cursor.isNull(index_status)) {
        conferenceMaster.status = null;
      } else {
        conferenceMaster.status = cursor.getString(index_status);
      }
    }

    int index_time = cursor.getColumnIndex("time");
    if (index_time != -1) {
      if (cursor.isNull(index_time)) {
        conferenceMaster.time = null;
      } else {
        conferenceMaster.time = cursor.getString(index_time);
      }
    }

    int index_venue = cursor.getColumnIndex("venue");
    if (index_venue != -1) {
      if (cursor.isNull(index_venue)) {
        conferenceMaster.venue = null;
      } else {
        conferenceMaster.venue = cursor.getString(index_venue);
      }
    }

    int index_conference_date = cursor.getColumnIndex("conference_date");
    if (index_conference_date != -1) {
      if (cursor.isNull(index_conference_date)) {
        conferenceMaster.conference_date = null;
      } else {
        conferenceMaster.conference_date = cursor.getString(index_conference_date);
      }
    }
  }

  @Override
  public final boolean hasCachingId() {
    // Turns on DBFlow's model cache for this table, keyed by the value getCachingId returns.
    return true;
  }

  @Override
  public final Object getCachingId(CONFERENCE_MASTER conferenceMaster) {
    return conferenceMaster.conference_id;
  }

  @Override
  public final String getCachingColumnName() {
    return CONFERENCE_MASTER$Table.CONFERENCE_ID;
  }

  @Override
  public final Object getCachingIdFromCursorIndex(Cursor cursor, int index) {
    // Reads the key as an int, boxed to Integer, just as getCachingId boxes conference_id, so a
    // key taken from a cursor equals the key of a loaded model with the same id; a Long here would
    // never equal an Integer key.
    return cursor.getInt(index);
  }

  /**
   * Gets the where query for the primary key of the given {@link CONFERENCE_MASTER}.
   *
   * @param conferenceMaster     The table model class
   * @return A query of the primary keys
   */
  @Override
  public final ConditionQueryBuilder<CONFERENCE_MASTER> getPrimaryModelWhere(CONFERENCE_MASTER conferenceMaster) {
    // The condition compares only conference_id, the one key column; for a model with id 7 it
    // matches rows where conference_id is 7.
    return new ConditionQueryBuilder<CONFERENCE_MASTER>(CONFERENCE_MASTER.class, Condition.column(CONFERENCE_MASTER$Table.CONFERENCE_ID).is(conferenceMaster.conference_id));
  }

  /**
   * Creates a primary key where query for {@link CONFERENCE_MASTER} with a "?" placeholder value.
   *
   * @return A query of the primary keys
   */
  @Override
  public final ConditionQueryBuilder<CONFERENCE_MASTER> createPrimaryModelWhere() {
    return new ConditionQueryBuilder<CONFERENCE_MASTER>(CONFERENCE_MASTER.class, Condition.column(CONFERENCE_MASTER$Table.CONFERENCE_ID).is("?"));
  }

  /**
   * Gets the creation statement for the specific table in this helper
   *
   * @return The statement to create the table this helper manages
   */
  @Override
  public final String getCreationQuery() {
    // conference_id is the only key and the only INTEGER column; every other value, dates and
    // times included, is stored as TEXT, so sorting on them compares strings. img_path has no
    // column, so its value is lost when a model is saved and loaded again.
    return "CREATE TABLE IF NOT EXISTS `CONFERENCE_MASTER`(`conference_id` INTEGER, `conference_name` TEXT, `conference_date_from` TEXT, `conference_date_to` TEXT, `createdatetime` TEXT, `image` TEXT, `modifieddatetime` TEXT, `speciality` TEXT, `status` TEXT, `time` TEXT, `venue` TEXT, `conference_date` TEXT, PRIMARY KEY(`conference_id`));";
  }

  @Override
  public final CONFERENCE_MASTER newInstance() {
    // Returns an empty model with id 0 and every String null, for loadFromCursor to fill.
    return new CONFERENCE_MASTER();
  }
}
