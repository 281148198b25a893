/*
 * Shows a date picker that opens on today's date and writes the chosen date as year-MM-dd text
 * into the TextView given to newInstance. The target view is a static field, so newInstance must
 * be called before the dialog is shown, and the latest call decides which view every instance
 * updates.
 */
package com.dormeren.roznama.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

@SuppressLint("ValidFragment")
public class DateDialogEdittext extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static TextView txt_time;

    public static DateDialogEdittext newInstance(View view) {
        DateDialogEdittext dateDialog = new DateDialogEdittext();
        txt_time = (TextView) view;
        return dateDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker's month is zero-based. Index 11 with day 25 gives "12" and "25", while index
        // 0 with day 5 gives "01" and "05".
        String month1 = null, day1 = null;
        String temp = "";
        if (temp.equals("")) {
            // zero-pad month and day to two digits
            if (month + 1 >= 10) {
                month1 = String.valueOf(month + 1);

            }
            if (day >= 10) {
                day1 = String.valueOf(day);
            }

            if (month + 1 < 10) {
                month1 = String.valueOf("0" + (month + 1));

            }
            if (day < 10) {
                day1 = "0" + day;
            }
            temp = "c";
        }
        // temp was set to "c" just above, so this branch always runs and the view text is always
        // replaced.
        if (temp == "c") {
            String date = year + "-" + month1 + "-" + day1;
            txt_time.setText(date);
        }
    }
}
