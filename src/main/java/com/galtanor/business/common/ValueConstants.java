/*
 * Names int values for use elsewhere: the numbers zero to ten and one hundred, order status codes,
 * request codes, three media kinds and a value of 300. Several names share a value, such as
 * VALUE_TEN and LIMIT_VALUE, which are both 10, and REQUEST_CODE1, which equals VALUE_ONEHUNDRED.
 * A switch listing two equal constants as separate cases would not compile.
 */
package com.galtanor.business.common;

public class ValueConstants {
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_FIVE = 5;
    public static final int VALUE_SIX = 6;
    public static final int VALUE_SEVEN = 7;
    public static final int VALUE_EIGHT = 8;
    public static final int VALUE_NINE = 9;
    public static final int VALUE_TEN = 10;
    public static final int LIMIT_VALUE = 10;
    public static final int VALUE_ONEHUNDRED = 100;
    /**
     * Status codes are not contiguous: 0 to 5, then 101, 102, 201 and 205. A range check such as
     * status < 6 covers only the first group.
     */
    public static final int ORDER_STATUS_0 = 0;
    public static final int ORDER_STATUS_1 = 1;
    public static final int ORDER_STATUS_2 = 2;
    public static final int ORDER_STATUS_3 = 3;
    public static final int ORDER_STATUS_4 = 4;
    public static final int ORDER_STATUS_5 = 5;
    public static final int ORDER_STATUS_101 = 101;
    public static final int ORDER_STATUS_102 = 102;
    public static final int ORDER_STATUS_201 = 201;
    public static final int ORDER_STATUS_205 = 205;
    public static final int REQUEST_CODE1 = 100;
    public static final int REQUEST_CODE2 = 200;
    public static final int REQUEST_CODE3 = 300;
    public static final int MediaFilePicture = 1;
    public static final int MediaFileAudio = 2;
    public static final int MediaFileVideo = 3;
    public static final int MILL_SECONDS_THREE = 300;
}
