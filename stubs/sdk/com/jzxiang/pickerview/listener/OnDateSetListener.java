// Stand-in for the TimePickerDialog picker library (not served by Maven Central): receives the time picked in the dialog.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
