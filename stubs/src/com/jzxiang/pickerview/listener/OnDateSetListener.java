// Stand-in for jzxiang pickerview's com.jzxiang.pickerview.listener.OnDateSetListener (the project's modified copy is served by no registry): receives the time picked on TimePickerDialog.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
