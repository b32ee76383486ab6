/*
 * Holds the string keys the app uses for its preference reads and writes, plus three static
 * arrays. The keys come in groups: data_ per denomination, SW_HIDE per row-visibility switch (read
 * by the customize screen), customData_ for nine denominations, and keys for the total-format
 * switches and radio choices. The class is package-private, so only code in this package can use
 * these names.
 */
package com.dalsario.denomination;

class DenominationConstants {

    public static final String data_2000 = "data_2000";

    public static final String data_1000 = "data_1000";

    public static final String data_500 = "data_500";

    public static final String data_200 = "data_200";

    public static final String data_100 = "data_100";

    public static final String data_50 = "data_50";

    public static final String data_20 = "data_20";

    public static final String data_10 = "data_10";

    public static final String data_5 = "data_5";

    public static final String data_2 = "data_2";

    public static final String data_1 = "data_1";

    public static final String data_coins = "data_coins";

    public static final String SW_SHOW_TOTAL_IN_WORDS = "swShowTotalInWords";
    public static final String SW_SHOW_TOTAL_IN_WORDS_TOP = "swShowTotalInWordsOnTop";

    public static final String IS_SCREEN_ON = "isScreenOn";

    /**
     * These SW_HIDE values must equal the literal keys written by the customize screen's switch
     * listeners.
     */
    public static final String SW_HIDE2000 = "SW_HIDE2000";

    public static final String SW_HIDE1000 = "SW_HIDE1000";

    public static final String SW_HIDE500 = "SW_HIDE500";

    public static final String SW_HIDE200 = "SW_HIDE200";

    public static final String SW_HIDE100 = "SW_HIDE100";

    public static final String SW_HIDE50 = "SW_HIDE50";

    public static final String SW_HIDE20 = "SW_HIDE20";

    public static final String SW_HIDE10 = "SW_HIDE10";

    public static final String SW_HIDE5 = "SW_HIDE5";

    public static final String SW_HIDE2 = "SW_HIDE2";

    public static final String SW_HIDE1 = "SW_HIDE1";

    public static final String SW_HIDE_COINS = "SW_HIDE_COINS";

    public static final String SW_SUB_TOTAL_FORMAT = "swSubTotalFormat";

    public static final String SW_GTOTAL_FORMAT = "swGTotalFormat";

    public static final String customData_1000 = "customData_1000";

    public static final String customData_500 = "customData_500";

    public static final String customData_100 = "customData_100";

    public static final String customData_50 = "customData_50";

    public static final String customData_20 = "customData_20";

    public static final String customData_10 = "customData_10";

    public static final String customData_5 = "customData_5";

    public static final String customData_2 = "customData_2";

    public static final String customData_1 = "customData_1";

    public static final String RB_GTOTAL_INDIAN = "rbGTotalIndian";

    public static final String RB_GTOTAL_MILLION = "rbGTotalMillion";

    public static final String CHECKED_RADIO_BTN_ID = "checkdRadioBtnId";

    /**
     * Nine entries, from 1000 down to 1, in the same order as the nine customData_ keys above. The
     * array is public and not final, so any code in the package can replace it or change its
     * elements.
     */
    public static String[] defaultValue = {"1000", "500", "100","50", "20", "10", "5", "2", "1"};

    /**
     * Not initialized here, so it stays null until some code assigns it; the same holds for values
     * below.
     */
    public static String[] swHide;

    public static String[] values;

}
