package com.ellelor.intensiva.DbHalper;

/**
 * Table class meant to be used in raw SQLite queries to reference table and columns.
 */
public final class CONFERENCE_MASTER$Table {
  /**
   * The table name for use in raw sql statements for {@link CONFERENCE_MASTER}
   */
  public static final String TABLE_NAME = "CONFERENCE_MASTER";

  /**
   * Must equal the column names in the creation query and the content-value keys used by the
   * adapter. There is no constant for img_path because it is not a column.
   */
  public static final String CONFERENCE_ID = "conference_id";

  public static final String CONFERENCE_NAME = "conference_name";

  public static final String CONFERENCE_DATE_FROM = "conference_date_from";

  public static final String CONFERENCE_DATE_TO = "conference_date_to";

  public static final String CREATEDATETIME = "createdatetime";

  public static final String IMAGE = "image";

  public static final String MODIFIEDDATETIME = "modifieddatetime";

  public static final String SPECIALITY = "speciality";

  public static final String STATUS = "status";

  public static final String TIME = "time";

  public static final String VENUE = "venue";

  public static final String CONFERENCE_DATE = "conference_date";

}
