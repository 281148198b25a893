package com.dormeren.roznama;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dormeren.roznama.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import webservice.RoznamaMobileService;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the web service stand-in in-process on a free port, and the app
 * started as the launcher starts it, driven as a user drives it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Driver {
    protected RoznamaMobileService service;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServiceAndApp() throws Exception {
        service = new RoznamaMobileService(Paths.get("stubs/server/webservice/seed-data.txt"));
        service.start(0);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Lets the requests the app has queued finish before the service stops. */
    @After
    public void stopService() throws InterruptedException {
        CountDownLatch queued = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(queued::countDown);
        queued.await(30, TimeUnit.SECONDS);
        service.stop();
    }

    protected String url() {
        return "127.0.0.1:" + service.port();
    }

    /** Logs in through the login screen. */
    protected void login(String user, String password) {
        type(R.id.et_url, url());
        type(R.id.et_username, user);
        type(R.id.et_password, password);
        click(R.id.btn_login);
    }

    protected void loginAsActiveUser() {
        login("asha", "asha@123");
        waitForSummary();
    }

    protected void waitForSummary() {
        waitUntil(() -> shown(R.id.litigationcounttxt) && text(R.id.litigationcounttxt).length() > 0);
    }

    protected Fragment screen() {
        settle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    protected boolean shown(int id) {
        settle();
        return activity.findViewById(id) != null;
    }

    protected <T extends View> T view(int id) {
        settle();
        T view = activity.findViewById(id);
        if (view == null) {
            fail("no view " + activity.getResources().getResourceEntryName(id) + " on " + screen());
        }
        return view;
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    protected void click(int id) {
        click(view(id));
    }

    /** Taps a view once no request's progress dialog covers the screen, as a user can. */
    protected void click(View view) {
        waitUntil(this::idle);
        view.performClick();
        settle();
    }

    protected void pressBack() {
        waitUntil(this::idle);
        activity.onBackPressed();
        settle();
    }

    /** Opens a screen from the drawer, as a tap on its entry does. */
    protected void openFromDrawer(String entry) {
        ListView drawer = view(R.id.drawer_list);
        int position = indexOf(drawer, entry);
        drawer.performItemClick(drawer.getChildAt(position), position, position);
        settle();
    }

    /** Chooses the item shown as text in a spinner. */
    protected void choose(int id, String text) {
        Spinner spinner = view(id);
        waitUntil(() -> indexOf(spinner, text) >= 0 && idle());
        spinner.setSelection(indexOf(spinner, text));
        waitUntil(() -> spinner.getSelectedView() != null && ((TextView) spinner.getSelectedView()).getText().toString().equals(text)
                && idle());
    }

    private static int indexOf(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).equals(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Picks a date in the date dialog that a tap on the view opened. */
    protected void pickDate(int year, int month, int day) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DatePicker");
        DatePickerDialog picker = (DatePickerDialog) dialog.getDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The message of the alert dialog shown last. */
    protected String alert() {
        settle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Waits for the alert that a request's reply shows. */
    protected String alertAfterReply() {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return alert();
    }

    protected String error(int id) {
        CharSequence error = ((TextView) view(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Shows a tab, as a tap on its title does. */
    protected void tab(int tabHostId, int index) {
        click(((TabHost) view(tabHostId)).getTabWidget().getChildTabViewAt(index));
    }

    /** The view a list shows at a position, scrolled to, once the list shows it. */
    protected View row(int listId, int position) {
        ListView list = view(listId);
        waitUntil(() -> list.getAdapter() != null && list.getCount() > position);
        list.setSelection(position);
        waitUntil(() -> list.getChildAt(position - list.getFirstVisiblePosition()) != null);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** A cell of a table the code builds, by row and column. */
    protected TextView cell(int tableId, int row, int column) {
        return (TextView) ((TableRow) ((TableLayout) view(tableId)).getChildAt(row)).getChildAt(column);
    }

    /** The rows of a table the code builds, each as the texts of its cells. */
    protected List<String> tableRows(int tableId) {
        List<String> rows = new ArrayList<>();
        TableLayout table = view(tableId);
        for (int i = 0; i < table.getChildCount(); i++) {
            rows.add(texts(table.getChildAt(i)).replaceAll(" *\\| *", " | ").trim());
        }
        return rows;
    }

    /** Taps the view of a list row that shows the text. */
    protected void tapInRow(int listId, int viewId, String text) {
        ListView list = view(listId);
        waitUntil(() -> list.getAdapter() != null && list.getCount() > 0);
        List<String> rows = rows(listId);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                click(row(listId, i).findViewById(viewId));
                return;
            }
        }
        fail("no row shows " + text + " in " + rows);
    }

    /** Taps the search button and returns the rows of the list that the reply fills. */
    protected List<String> search(int listId) {
        ListView list = view(listId);
        Object before = list.getAdapter();
        click(R.id.btn_search);
        waitUntil(() -> list.getAdapter() != before);
        return rows(listId);
    }

    /** Opens a litigation's details from the litigation summary. */
    protected void openLitigation(String caseNumber) {
        openFromDrawer("Litigation Summary");
        choose(R.id.spinner_status, "ALL");
        search(R.id.listview_litigation_summary);
        tapInRow(R.id.listview_litigation_summary, R.id.text_CaseNumber, caseNumber);
        waitUntil(() -> shown(R.id.text_CaseNumber) && text(R.id.text_CaseNumber).equals(caseNumber));
    }

    /** Opens a notice's details from the notice summary, searched with a sub-category chosen. */
    protected void openNotice(String subCategory, String noticeNo) {
        openFromDrawer("Notice Summary");
        choose(R.id.spinner_sub_category, subCategory);
        search(R.id.listview_notice_summary);
        tapInRow(R.id.listview_notice_summary, R.id.text_noticeNo, noticeNo);
        waitUntil(() -> shown(R.id.text_Notice_ref_No) && text(R.id.text_Notice_ref_No).equals(noticeNo));
    }

    /** The names of the visible sections (the id'd children) of a form or a list row. */
    protected String sections(View root) {
        ViewGroup group = (ViewGroup) root;
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() != View.NO_ID && child.getVisibility() == View.VISIBLE) {
                s.append(s.length() > 0 ? " " : "").append(activity.getResources().getResourceEntryName(child.getId()));
            }
        }
        return s.toString();
    }

    /** Picks the day so many days from today in the date dialog that a tap opened. */
    protected void pickDaysFromToday(int days) {
        String date = Dates.iso(days);
        pickDate(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(5, 7)), Integer.parseInt(date.substring(8)));
    }

    /**
     * The rows a list shows once it holds that many. Rows are read once: some of the app's rows
     * send a request each time they are drawn.
     */
    protected List<String> rows(int listId, int count) {
        ListView list = view(listId);
        waitUntil(() -> list.getAdapter() != null && list.getCount() == count);
        return rows(listId);
    }

    /** The rows a list shows, each as the texts of its visible text views. */
    protected List<String> rows(int listId) {
        ListView list = view(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /** The texts of the visible text views inside a view, joined by " | ". */
    protected static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = texts(((ViewGroup) view).getChildAt(i));
                if (!t.isEmpty()) {
                    s.append(s.length() > 0 ? " | " : "").append(t);
                }
            }
        }
        return s.toString();
    }

    /**
     * Whether no request's progress dialog is up, twice in a row: a reply handled while the main
     * thread runs may start the next request.
     */
    protected boolean idle() {
        return !loading() && !loading();
    }

    /** Whether a request's progress dialog is up, after letting the main thread run. */
    protected boolean loading() {
        settle();
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    protected void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Lets the app's background requests finish until the condition holds (ten seconds at most). */
    protected void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting on " + screen());
                }
                Thread.sleep(20);
                settle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
