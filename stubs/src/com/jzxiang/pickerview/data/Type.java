// Stand-in for jzxiang pickerview's com.jzxiang.pickerview.data.Type (the project's modified copy is served by no registry): which wheels TimePickerDialog shows.
package com.jzxiang.pickerview.data;

public enum Type {
    /** Month, day and hour wheels; the year is the current one and the minute 0. */
    MONTH_DAY_HOUR
}
