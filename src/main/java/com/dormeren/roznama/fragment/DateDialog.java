/*
 * Shows a date picker dialog and writes the chosen date as year-MM-dd text into the TextView
 * passed to newInstance. newInstance stores the target view and the offset flag in static fields,
 * so it must run before the dialog is shown. The most recent call sets them for every instance.
 * onCreateDialog picks the starting date, and onDateSet formats the picked date into the view.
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
public class DateDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static TextView txt_time;
    String temp1;
    static int add_time;

    public static DateDialog newInstance(View view, int additional_time) {
        DateDialog dateDialog = new DateDialog();
        txt_time = (TextView) view;
        add_time=additional_time;
        return dateDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int year=0;
        int month=0;
        int day=0;
        // Only the value 3 shifts the start. The month index grows by three, so a current index of
        // 4 opens at index 7 with the same year and day.
        if(add_time==3)
        {
             year = c.get(Calendar.YEAR);
             month = c.get(Calendar.MONTH)+3;
             day = c.get(Calendar.DAY_OF_MONTH);

        }
        else {
             year = c.get(Calendar.YEAR);
             month = c.get(Calendar.MONTH);
             day = c.get(Calendar.DAY_OF_MONTH);
        }
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, so index 2 with day 7 becomes "03" and "07" after the
        // +1 and the padding below.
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
        if (temp == "c") {
            String date = year + "-" + month1 + "-" + day1;
            txt_time.setText(date);
        }
    }
}
