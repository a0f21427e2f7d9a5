package com.ellelor.intensiva.DbHalper;

/**
 * Column and table names for Doctor_Master. Each value must match the creation query exactly,
 * because the adapter and cursor lookups use these strings.
 */
public final class Doctor_Master$Table {
        /**
         * The table for this container
         */
        public static final String TABLE_NAME = "Doctor_Master";

    /**
         * The name of the DOC ID column
         */
        public static final String DOC_ID = "DOC_ID";

        /**
         * The name of the DOC Name column
         */
        public static final String DOC_NAME = "DOC_NAME";

        /**
         * The name of the MOB No column
         */
        public static final String MOBILE_NO = "MOBILE_NO";

        /**
         * The name of the User Code column
         */
        public static final String USER_CODE = "USER_CODE";

        /**
         * The name of the MAIL column
         */
        public static final String MAIL = "MAIL";

        /**
         * The name of the CITY ID column
         */
        public static final String CITY_ID = "CITY_ID";
}
