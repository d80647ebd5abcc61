// Stand-in for the TimePickerDialog picker library (not served by Maven Central): the items that a WheelView shows.
package com.jzxiang.pickerview.adapters;

public interface WheelViewAdapter {

    int getItemsCount();

    /** The text of the item at index, from 0 to getItemsCount() - 1. */
    CharSequence getItemText(int index);
}
