/*
 * Drives the date dialogs of the dashboard and of the next-hearing form, comparing the day each
 * opens on with a Calendar, and re-creates the activity in landscape while a dialog is open.
 */
package com.dormeren.roznama;

import android.app.DatePickerDialog;
import android.content.res.Configuration;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** The date dialogs open on their day and write year-MM-dd with month and day in two digits. */
public class DateDialogTest extends Driver {
    private DatePicker picker() {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DatePicker");
        return ((DatePickerDialog) dialog.getDialog()).getDatePicker();
    }

    /**
     * Months are zero-based here as in DatePicker, so both sides compare in the same form; January
     * 5 2027 is 2027/0/5.
     */
    private static String day(Calendar c) {
        return c.get(Calendar.YEAR) + "/" + c.get(Calendar.MONTH) + "/" + c.get(Calendar.DAY_OF_MONTH);
    }

    private String shown(DatePicker picker) {
        return picker.getYear() + "/" + picker.getMonth() + "/" + picker.getDayOfMonth();
    }

    @Test
    public void theDialogsOpenOnTheirDayAndPadMonthAndDay() {
        loginAsActiveUser();
        openFromDrawer("Hearing Dashboard");
        Calendar today = Calendar.getInstance();
        click(R.id.from_date);
        assertEquals(day(today), shown(picker()));
        // pickDate takes months from 1, so 1 is January and the field shows 01.
        pickDate(2027, 1, 5);
        assertEquals("2027-01-05", text(R.id.from_date));

        // the end date's dialog opens three months on
        Calendar later = Calendar.getInstance();
        // A month past December rolls into the next year, so a November start gives February. A
        // day too large for the target month rolls on into the month after.
        later.set(later.get(Calendar.YEAR), later.get(Calendar.MONTH) + 3, later.get(Calendar.DAY_OF_MONTH));
        click(R.id.to_date);
        assertEquals(day(later), shown(picker()));
        pickDate(2027, 11, 30);
        assertEquals("2027-11-30", text(R.id.to_date));

        openLitigation("CS/1021/2024");
        tab(R.id.tabHost, 1);
        click(R.id.addNextHearingAndStage);
        click(R.id.hearing_date);
        assertEquals(day(today), shown(picker()));
        pickDate(2028, 2, 9);
        assertEquals("2028-02-09", text(R.id.hearing_date));
    }

    @Test
    public void aDatePickedAfterTheScreenTurnsIsKept() {
        loginAsActiveUser();
        openFromDrawer("Hearing Dashboard");
        click(R.id.to_date);
        // The copy keeps the rest of the configuration. configurationChange may hand back a new
        // activity, so the field is refreshed before pickDate finds the dialog again by its tag.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        activity = controller.get();
        pickDate(2027, 11, 30);
        assertEquals("2027-11-30", text(R.id.to_date));
    }
}
