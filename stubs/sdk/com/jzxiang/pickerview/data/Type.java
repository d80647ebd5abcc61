// Stand-in for the TimePickerDialog picker library (not served by Maven Central): which fields the time picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    /** A year wheel and a month wheel. */
    YEAR_MONTH
}
