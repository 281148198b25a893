/*
 * Fetches per-company hearing counts from a SOAP web service and shows them as a table and as a
 * grouped bar chart with four series. onCreateView forces landscape and starts a local AsyncTask.
 * Its doInBackground posts a hand-built SOAP envelope and returns the JSON text that precedes any
 * XML in the reply. Its onPostExecute rebuilds the table (header, one row per company, totals) and
 * configures the chart. The request values live in static fields set by newInstance, so they are
 * shared by every instance and must be set before the view is created. Tapping a count opens a
 * drill-down fragment, and the back key swaps in FragmentHearingDashboard.
 */
package com.dormeren.roznama.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.dormeren.roznama.R;
import com.dormeren.roznama.activity.MainActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Registers itself with MainActivity as the back-press handler in onViewCreated, so doBack runs
 * instead of the default back behaviour while this fragment is shown.
 */
public class FullGraphFragment extends Fragment  implements MainActivity.OnBackPressedListener{


    /**
     * Bundle keys for the two plain string parameters; newInstance writes them and onCreate reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private View mView;
    private Context mContext;
    private OnFragmentInteractionListener mListener;
    /**
     * Header text for the second table column, set by newInstance and read when the header row is
     * built.
     */
    static String str_txtEntityName;
    /**
     * Request parameters shared by all instances because they are static; each newInstance call
     * overwrites them. The background request, the click handlers and the drill-down navigation
     * all read them, so the values seen are those at the moment of reading.
     */
    static String intEntity, intLegalNatureOID, userId, dtFrom, dtUpto;
    /**
     * Table that onPostExecute clears and refills on every response.
     */
    TableLayout stk;
    /**
     * Base URL prefix; the service file name is appended to it directly, so any trailing separator
     * must already be part of this value.
     */
    static String NAMESPACE;


    /**
     * Chart whose width is resized from the row count before data is set on it.
     */
    BarChart barChart2;

    public FullGraphFragment() {
        // Required empty public constructor
    }

    /**
     * Only param1 and param2 go into the fragment arguments. The other values are written to
     * static fields, so they are not part of the saved arguments and always reflect the most
     * recent call to this method.
     */
    public static FullGraphFragment newInstance(String param1, String param2, String str_entity_name,  String int_entity, String int_legal_natureOID, String user_id, String dt_from, String dt_upto, String namespace) {
        FullGraphFragment fragment = new FullGraphFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        str_txtEntityName = str_entity_name;
        intEntity = int_entity;
        intLegalNatureOID = int_legal_natureOID;
        userId = user_id;
        dtFrom = dt_from;
        dtUpto = dt_upto;
        NAMESPACE = namespace;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores the two bundled parameters; the static request fields are not touched here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Order matters: mContext, barChart2 and stk must be assigned before getDashboardData1 runs.
     * execute() calls onPreExecute synchronously, and it shows a ProgressDialog using mContext.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_full_graph, container, false);
        mContext = getActivity();
        barChart2 = (BarChart) mView.findViewById(R.id.barChart2);
        stk = (TableLayout) mView.findViewById(R.id.table_layout2);
        // Locks the host activity to landscape so the wide table and chart get more horizontal
        // room; the setting stays on the activity after this fragment is replaced.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getDashboardData1();
        return mView;
    }

    /**
     * Converts density-independent pixels to physical pixels for the chart size; it needs the
     * fragment attached, because getContext() supplies the display metrics.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Scales by the logical density. For example, 400 dp at density 2 gives 800 px.
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }

    // Escapes a value for use inside the SOAP request body.
    private static String escapeXml(String value) {
        // String.valueOf turns a null field into the text "null" instead of throwing. htmlEncode
        // then escapes characters such as &, < and quotes, so a value cannot break the XML
        // structure.
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Defines and starts a one-shot AsyncTask. doInBackground does the network call off the UI
     * thread, and onPreExecute and onPostExecute run on the UI thread, where the views are built.
     * Each call creates a new task and fires a new request.
     */
    private void getDashboardData1() {

        class saveData extends AsyncTask<Void,Void,String> {

            /**
             * Non-cancelable progress dialog. It is dismissed on the success path and in the
             * JSONException handler.
             */
            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                Log.i("stauts",s);

                // The five lists stay index-aligned: element i of xValues is the label for entry i
                // in each of the four bar lists.
                ArrayList<String> xValues = new ArrayList<String>();
                ArrayList<BarEntry> BarUpcomingHearing = new ArrayList<>();
                ArrayList<BarEntry> BarNotUpdatedHearing = new ArrayList<>();
                ArrayList<BarEntry> BarHearingDateNotAvailable = new ArrayList<>();
                ArrayList<BarEntry> BarNonHearingBoardCases = new ArrayList<>();

                try {
                    JSONObject mainObject1 = new JSONObject(s);
                    // The key contains a space. getJSONArray throws JSONException if the key is
                    // missing or not an array, and that lands in the catch below.
                    JSONArray HearingDashboardArray = mainObject1.getJSONArray("Hearing Dashboard");

                    if (HearingDashboardArray != null) {
                        loading.dismiss();
                        int i;
                        // Running totals for the final table row. Each count must be a
                        // whole-number string, since it is parsed both as float for the bars and
                        // as int for these sums.
                        int countUpcomingHearing = 0, countNotUpdatedHearing = 0, countHearingDateNotAvailable = 0, countNonHearingBoardCases = 0;

                        // One layout-params object is reused for every cell in every row, giving
                        // each cell a 1-pixel margin on all sides.
                        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                        params.setMargins(1, 1, 1, 1);

                        // Removing old rows first lets a repeated load replace the table instead
                        // of appending a second copy.
                        if (stk.getRootView() != null) {
                            stk.removeAllViews();
                        }

                        // Header row with six columns. The second column shows the entity name
                        // passed to newInstance; the others are fixed category titles in the same
                        // order as the count columns below.
                        TableRow tbrow0 = new TableRow(mContext);

                        TextView tv0 = new TextView(mContext);
                        tv0.setText(" Sr. No ");
                        tv0.setGravity(Gravity.CENTER);
                        tv0.setTextColor(Color.BLACK);
                        tv0.setTypeface(Typeface.DEFAULT_BOLD);
                        tv0.setBackgroundColor(Color.WHITE);
                        tv0.setTextSize(17);
                        tbrow0.addView(tv0, params);

                        TextView tv1 = new TextView(mContext);
                        tv1.setText(" " + str_txtEntityName + " ");
                        tv1.setGravity(Gravity.CENTER);
                        tv1.setTextColor(Color.BLACK);
                        tv1.setTypeface(Typeface.DEFAULT_BOLD);
                        tv1.setBackgroundColor(Color.WHITE);
                        tv1.setTextSize(17);
                        tbrow0.addView(tv1, params);

                        TextView tv2 = new TextView(mContext);
                        tv2.setText(" Upcoming Hearing ");
                        tv2.setGravity(Gravity.CENTER);
                        tv2.setTextColor(Color.BLACK);
                        tv2.setTypeface(Typeface.DEFAULT_BOLD);
                        tv2.setBackgroundColor(Color.WHITE);
                        tv2.setTextSize(17);
                        tbrow0.addView(tv2, params);

                        TextView tv3 = new TextView(mContext);
                        tv3.setText(" Not Updated Hearing ");
                        tv3.setGravity(Gravity.CENTER);
                        tv3.setTextColor(Color.BLACK);
                        tv3.setTypeface(Typeface.DEFAULT_BOLD);
                        tv3.setBackgroundColor(Color.WHITE);
                        tv3.setTextSize(17);
                        tbrow0.addView(tv3, params);

                        TextView tv4 = new TextView(mContext);
                        tv4.setText(" Hearing Date Not Available ");
                        tv4.setGravity(Gravity.CENTER);
                        tv4.setTextColor(Color.BLACK);
                        tv4.setTypeface(Typeface.DEFAULT_BOLD);
                        tv4.setBackgroundColor(Color.WHITE);
                        tv4.setTextSize(17);
                        tbrow0.addView(tv4, params);

                        TextView tv5 = new TextView(mContext);
                        tv5.setText(" Non Hearing Board Cases ");
                        tv5.setGravity(Gravity.CENTER);
                        tv5.setTextColor(Color.BLACK);
                        tv5.setTypeface(Typeface.DEFAULT_BOLD);
                        tv5.setBackgroundColor(Color.WHITE);
                        tv5.setTextSize(17);
                        tbrow0.addView(tv5, params);

                        stk.addView(tbrow0);

                        // One table row and one entry per bar series for each array element. Index
                        // i serves as the 1-based serial number (i + 1) and as the x position of
                        // the bars.
                        for (i = 0; i < HearingDashboardArray.length(); i++) {
                            loading.dismiss();
                            JSONObject HearingDashboarObject = HearingDashboardArray.getJSONObject(i);
                            // Keys include a slash and must match the service output exactly;
                            // getString throws JSONException for a missing key, which aborts the
                            // whole table build.
                            String CompanyId = HearingDashboarObject.getString("Company/UnitOID");
                            String CompanyName = HearingDashboarObject.getString("Company/Unit");
                            String UpcomingHearing = HearingDashboarObject.getString("Upcoming Hearing");
                            String NotUpdatedHearing = HearingDashboarObject.getString("Not Updated Hearing");
                            String HearingDateNotAvailable = HearingDashboarObject.getString("Hearing Date Not Available");
                            String NonHearingBoardCases = HearingDashboarObject.getString("Non Hearing Board Cases");

                            xValues.add(CompanyName);
                            // Bars start at x = i. groupBars later shifts every set so the four
                            // bars of company i sit side by side within one unit of the x-axis.
                            BarUpcomingHearing.add(new BarEntry(i, Float.parseFloat(UpcomingHearing)));
                            BarNotUpdatedHearing.add(new BarEntry(i, Float.parseFloat(NotUpdatedHearing)));
                            BarHearingDateNotAvailable.add(new BarEntry(i, Float.parseFloat(HearingDateNotAvailable)));
                            BarNonHearingBoardCases.add(new BarEntry(i, Float.parseFloat(NonHearingBoardCases)));

                            // Example: with counts 3 and 5 for the first two companies,
                            // countUpcomingHearing ends at 8, which appears in the Total row.
                            countUpcomingHearing += Integer.parseInt(UpcomingHearing);
                            countNotUpdatedHearing += Integer.parseInt(NotUpdatedHearing);
                            countHearingDateNotAvailable += Integer.parseInt(HearingDateNotAvailable);
                            countNonHearingBoardCases += Integer.parseInt(NonHearingBoardCases);

                            TableRow tbrow = new TableRow(mContext);

                            TextView t1v = new TextView(mContext);
                            t1v.setText("" + (i + 1));
                            t1v.setTextColor(Color.BLACK);
                            t1v.setGravity(Gravity.CENTER);
                            t1v.setBackgroundColor(Color.WHITE);
                            t1v.setTextSize(15);
                            tbrow.addView(t1v, params);

                            TextView t2v = new TextView(mContext);
                            t2v.setText(CompanyName);
                            t2v.setTextColor(Color.BLACK);
                            t2v.setGravity(Gravity.CENTER);
                            t2v.setBackgroundColor(Color.WHITE);
                            t2v.setTextSize(15);
                            tbrow.addView(t2v, params);

                            // Count cells are blue and clickable; each opens the drill-down for
                            // this company and one category.
                            TextView t3v = new TextView(mContext);
                            t3v.setText(UpcomingHearing);
                            t3v.setTextColor(Color.BLUE);
                            t3v.setGravity(Gravity.CENTER);
                            t3v.setBackgroundColor(Color.WHITE);
                            t3v.setTextSize(15);
                            tbrow.addView(t3v, params);
                            // CompanyId is captured per row, while the static fields are read at
                            // click time. When intEntity is "0", the drill-down gets "0" as its
                            // third argument and CompanyId as its sixth. Otherwise the two are
                            // swapped: CompanyId third, intEntity sixth. For example, with
                            // intEntity "0" and CompanyId "12", the call passes "0" then "12".
                            t3v.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    if ("0".equals(intEntity)) {
                                        Log.i("parameters1", "0 " + "UpcomingHearing " + intLegalNatureOID + " " + CompanyId + " " + dtFrom + " " + dtUpto);
                                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                                        FragmentHearingDashboardDrillDown dashboardFragment1 = new FragmentHearingDashboardDrillDown();
                                        ft.replace(R.id.content_main, dashboardFragment1.newInstance("", "", "0", "UpcomingHearing", intLegalNatureOID, CompanyId, dtFrom, dtUpto)).commit();
                                    } else {
                                        Log.i("parameters1", CompanyId + " " + "UpcomingHearing " + intLegalNatureOID + " " + intEntity + " " + dtFrom + " " + dtUpto);
                                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                                        FragmentHearingDashboardDrillDown dashboardFragment1 = new FragmentHearingDashboardDrillDown();
                                        ft.replace(R.id.content_main, dashboardFragment1.newInstance("", "", CompanyId, "UpcomingHearing", intLegalNatureOID, intEntity, dtFrom, dtUpto)).commit();
                                    }

                                }
                            });

                            // Same pattern as the previous column, with the category string
                            // "NotUpdatedHearing".
                            TextView t4v = new TextView(mContext);
                            t4v.setText(NotUpdatedHearing);
                            t4v.setTextColor(Color.BLUE);
                            t4v.setGravity(Gravity.CENTER);
                            t4v.setBackgroundColor(Color.WHITE);
                            t4v.setTextSize(15);
                            tbrow.addView(t4v, params);
                            t4v.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    if ("0".equals(intEntity)) {
                                        Log.i("parameters1", "0 " + "NotUpdatedHearing " + intLegalNatureOID + " " + CompanyId + " " + dtFrom + " " + dtUpto);
                                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                                        FragmentHearingDashboardDrillDown dashboardFragment1 = new FragmentHearingDashboardDrillDown();
                                        ft.replace(R.id.content_main, dashboardFragment1.newInstance("", "", "0", "NotUpdatedHearing", intLegalNatureOID, CompanyId, dtFrom, dtUpto)).commit();
                                    } else {
                                        Log.i("parameters1", CompanyId + " " + "NotUpdatedHearing " + intLegalNatureOID + " " + intEntity + " " + dtFrom + " " + dtUpto);
                                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                                        FragmentHearingDashboardDrillDown dashboardFragment1 = new FragmentHearingDashboardDrillDown();
                                        ft.replace(R.id.content_main, dashboardFragment1.newInstance("", "", CompanyId, "NotUpdatedHearing", intLegalNatureOID, intEntity, dtFrom, dtUpto)).commit();
                                    }
                                }
                            });

                            // Same pattern, with the category string "HearingDateNotAvailable".
                            TextView t5v = new TextView(mContext);
                            t5v.setText(HearingDateNotAvailable);
                            t5v.setTextColor(Color.BLUE);
                            t5v.setGravity(Gravity.CENTER);
                            t5v.setBackgroundColor(Color.WHITE);
                            t5v.setTextSize(15);
                            tbrow.addView(t5v, params);
                            t5v.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    if ("0".equals(intEntity)) {
                                        Log.i("parameters1", "0 " + "HearingDateNotAvailable " + intLegalNatureOID + " " + CompanyId + " " + dtFrom + " " + dtUpto);
                                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                                        FragmentHearingDashboardDrillDown dashboardFragment1 = new FragmentHearingDashboardDrillDown();
                                        ft.replace(R.id.content_main, dashboardFragment1.newInstance("", "", "0", "HearingDateNotAvailable", intLegalNatureOID, CompanyId, dtFrom, dtUpto)).commit();
                                    } else {
                                        Log.i("parameters1", CompanyId + " " + "HearingDateNotAvailable " + intLegalNatureOID + " " + intEntity + " " + dtFrom + " " + dtUpto);
                                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                                        FragmentHearingDashboardDrillDown dashboardFragment1 = new FragmentHearingDashboardDrillDown();
                                        ft.replace(R.id.content_main, dashboardFragment1.newInstance("", "", CompanyId, "HearingDateNotAvailable", intLegalNatureOID, intEntity, dtFrom, dtUpto)).commit();
                                    }
                                }
                            });

                            // Same pattern, with the category string "NonHearingBoardCases"; this
                            // handler writes no log line before navigating.
                            TextView t6v = new TextView(mContext);
                            t6v.setText(NonHearingBoardCases);
                            t6v.setTextColor(Color.BLUE);
                            t6v.setGravity(Gravity.CENTER);
                            t6v.setBackgroundColor(Color.WHITE);
                            t6v.setTextSize(15);
                            tbrow.addView(t6v, params);
                            t6v.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    if ("0".equals(intEntity)) {
                                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                                        FragmentHearingDashboardDrillDown dashboardFragment1 = new FragmentHearingDashboardDrillDown();
                                        ft.replace(R.id.content_main, dashboardFragment1.newInstance("", "", "0", "NonHearingBoardCases", intLegalNatureOID, CompanyId, dtFrom, dtUpto)).commit();
                                    } else {
                                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                                        FragmentHearingDashboardDrillDown dashboardFragment1 = new FragmentHearingDashboardDrillDown();
                                        ft.replace(R.id.content_main, dashboardFragment1.newInstance("", "", CompanyId, "NonHearingBoardCases", intLegalNatureOID, intEntity, dtFrom, dtUpto)).commit();
                                    }
                                }
                            });

                            // The row is added to the table only after all six cells are attached.
                            stk.addView(tbrow);

                        }
                        // Totals row: an empty first cell, a "Total" label, and the four sums
                        // built up in the loop, all bold like the header.
                        TableRow tbrowLast = new TableRow(mContext);
                        TextView tv00 = new TextView(mContext);
                        tv00.setText("  ");
                        tv00.setGravity(Gravity.CENTER);
                        tv00.setTextColor(Color.BLACK);
                        tv00.setTypeface(Typeface.DEFAULT_BOLD);
                        tv00.setBackgroundColor(Color.WHITE);
                        tv00.setTextSize(17);
                        tbrowLast.addView(tv00, params);

                        TextView tv11 = new TextView(mContext);
                        tv11.setText(" Total ");
                        tv11.setGravity(Gravity.CENTER);
                        tv11.setTextColor(Color.BLACK);
                        tv11.setTypeface(Typeface.DEFAULT_BOLD);
                        tv11.setBackgroundColor(Color.WHITE);
                        tv11.setTextSize(17);
                        tbrowLast.addView(tv11, params);

                        TextView tv22 = new TextView(mContext);
                        tv22.setText(" " + countUpcomingHearing + " ");
                        tv22.setGravity(Gravity.CENTER);
                        tv22.setTextColor(Color.BLACK);
                        tv22.setTypeface(Typeface.DEFAULT_BOLD);
                        tv22.setBackgroundColor(Color.WHITE);
                        tv22.setTextSize(17);
                        tbrowLast.addView(tv22, params);

                        TextView tv33 = new TextView(mContext);
                        tv33.setText(" " + countNotUpdatedHearing + " ");
                        tv33.setGravity(Gravity.CENTER);
                        tv33.setTextColor(Color.BLACK);
                        tv33.setTypeface(Typeface.DEFAULT_BOLD);
                        tv33.setBackgroundColor(Color.WHITE);
                        tv33.setTextSize(17);
                        tbrowLast.addView(tv33, params);

                        TextView tv44 = new TextView(mContext);
                        tv44.setText(" " + countHearingDateNotAvailable + " ");
                        tv44.setGravity(Gravity.CENTER);
                        tv44.setTextColor(Color.BLACK);
                        tv44.setTypeface(Typeface.DEFAULT_BOLD);
                        tv44.setBackgroundColor(Color.WHITE);
                        tv44.setTextSize(17);
                        tbrowLast.addView(tv44, params);

                        TextView tv55 = new TextView(mContext);
                        tv55.setText(" " + countNonHearingBoardCases + " ");
                        tv55.setGravity(Gravity.CENTER);
                        tv55.setTextColor(Color.BLACK);
                        tv55.setTypeface(Typeface.DEFAULT_BOLD);
                        tv55.setBackgroundColor(Color.WHITE);
                        tv55.setTextSize(17);
                        tbrowLast.addView(tv55, params);

                        stk.addView(tbrowLast);
                    }
                    // Group geometry: four bars each take barWidth + barSpace = 0.18, for 0.72 in
                    // total. Adding groupSpace 0.28 gives exactly 1.0 x-unit per company, which
                    // matches granularity 1 and the index-based labels.
                    int temp;
                    float groupSpace = 0.28f;
                    float barSpace = 0.03f;
                    float barWidth = 0.15f;
                    // Chart width is 130 dp per company, with a floor of six companies. Three rows
                    // give 6 * 130 = 780 dp; ten rows give 1300 dp, which is 2600 px at density 2.
                    // Height is fixed at 400 dp.
                    if(HearingDashboardArray.length()<6){
                        loading.dismiss();
                        barChart2.getLayoutParams().height = dpToPx(400);
                        temp = 6*130;
                        Log.i("aaaa","aaaa"+temp);
                        barChart2.getLayoutParams().width = dpToPx(temp);
                        barChart2.requestLayout();
                    }
                    else
                    {
                        loading.dismiss();
                        barChart2.getLayoutParams().height = dpToPx(400);
                        temp = (HearingDashboardArray.length()*130);
                        Log.i("aaaa","aaaa"+temp);
                        barChart2.getLayoutParams().width = dpToPx(temp);
                        barChart2.requestLayout();
                    }
                    Log.i("ssss","ssss"+xValues);

                    // Each set gets a colour resource and a value-label size; one set per
                    // category, in the same order as the table columns.
                    BarDataSet set1 = new BarDataSet(BarUpcomingHearing, "Upcoming Hearing");
                    set1.setColor(getResources().getColor(R.color.upcoming_hearing));
                    set1.setValueTextSize(13);

                    BarDataSet set2 = new BarDataSet(BarNotUpdatedHearing, "Not Updated Hearing");
                    set2.setColor(getResources().getColor(R.color.not_update_hearing));
                    set2.setValueTextSize(13);

                    BarDataSet set3 = new BarDataSet(BarHearingDateNotAvailable, "Hearing Date Not Available");
                    set3.setColor(getResources().getColor(R.color.hearing_date_not_avail));
                    set3.setValueTextSize(13);

                    BarDataSet set4 = new BarDataSet(BarNonHearingBoardCases, "Non Hearing Board Cases");
                    set4.setColor(getResources().getColor(R.color.not_hearing_board_cases));
                    set4.setValueTextSize(13);

                    // The argument order fixes the left-to-right order of the four bars inside
                    // each group.
                    BarData data = new BarData(set1, set2,set3,set4);
                    barChart2.setData(data);


                    // LargeValueFormatter abbreviates large numbers with a suffix, for example
                    // 1500 as 1.5k, for the labels drawn above bars.
                    data.setValueFormatter(new LargeValueFormatter());
                    // Bar width must be set before groupBars, because grouping uses it to place
                    // bars. groupBars also needs the data to be set first. Starting at x 0,
                    // company i occupies the range i to i + 1.
                    barChart2.getBarData().setBarWidth(barWidth);
                    barChart2.groupBars(0f, groupSpace, barSpace);
                    // Turns off highlighting, so tapping a bar does not mark it.
                    barChart2.getData().setHighlightEnabled(false);
                    barChart2.invalidate();
                    // Forces at least 1.1x horizontal zoom, with no minimum vertical zoom.
                    barChart2.setScaleMinima(1.1f, 1f);

                    // Legend drawn inside the chart area at the top right, in one horizontal line,
                    // pushed down 20 units from the top.
                    Legend l = barChart2.getLegend();
                    l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                    l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                    l.setDrawInside(true);
                    l.setYOffset(20f);
                    l.setXOffset(0f);
                    l.setYEntrySpace(0f);
                    l.setTextSize(8f);

                    //X-axis
                    XAxis xAxis = barChart2.getXAxis();
                    // One label per company. The axis runs to n + 5, which leaves five empty group
                    // slots to the right of the last company.
                    xAxis.setLabelCount(HearingDashboardArray.length());
                    xAxis.setAxisMaximum(HearingDashboardArray.length()+5);
                    xAxis.setDrawLabels(true);
                    xAxis.setGranularity(1f);
                    xAxis.setGranularityEnabled(true);
                    // Centred labels sit in the middle of each one-unit group rather than at its
                    // edge; IndexAxisValueFormatter picks the company name from xValues by index.
                    xAxis.setCenterAxisLabels(true);
                    xAxis.setDrawGridLines(false);
                    // Vertical labels keep long company names from overlapping each other.
                    xAxis.setLabelRotationAngle(-90);
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    xAxis.setValueFormatter(new IndexAxisValueFormatter(xValues));

                    //Y-axis
                    barChart2.getAxisRight().setEnabled(false);
                    // Only the left axis is shown. It starts at 0 and leaves 5 percent headroom
                    // above the tallest bar.
                    YAxis leftAxis = barChart2.getAxisLeft();
                    leftAxis.setValueFormatter(new LargeValueFormatter());
                    leftAxis.setDrawGridLines(true);
                    leftAxis.setSpaceTop(5f);
                    leftAxis.setAxisMinimum(0f);
                    barChart2.setFitBars(true);

                } catch (JSONException e) {
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            /**
             * Builds a SOAP 1.1 request as a literal string, posts it, and returns the response
             * body cut at the first XML declaration.
             */
            @Override
            protected String doInBackground(Void... params) {



                // Stays empty if the request throws IOException. The JSONObject constructor in
                // onPostExecute then throws on "" and the error toast is shown.
                String result = "";
                Log.i("if u smell", userId + " " + intEntity + " " + intLegalNatureOID + " " + dtFrom + " " + dtUpto);

                HttpClient httpClient;
                HttpPost httpPost;

                httpClient = new DefaultHttpClient();
                // The endpoint is NAMESPACE followed directly by the .asmx file name.
                httpPost = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";


                // All five values pass through escapeXml, so characters such as & or < in a date
                // or id cannot break the envelope.
                String xml2 = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <HearingDashboard xmlns=\"http://tempuri.org/\">\n" +
                        "      <UserOID>" + escapeXml(userId) + "</UserOID>\n" +
                        "      <intEntity>" + escapeXml(intEntity) + "</intEntity>\n" +
                        "      <intLegalNatureOID>" + escapeXml(intLegalNatureOID) + "</intLegalNatureOID>\n" +
                        "      <dtFrom>" + escapeXml(dtFrom) + "</dtFrom>\n" +
                        "      <dtUpto>" + escapeXml(dtUpto) + "</dtUpto>\n" +
                        "    </HearingDashboard>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";

                StringEntity se = null;

                try {
                    // Encodes in UTF-8 to match the encoding named in the XML declaration.
                    se = new StringEntity(xml2, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                se.setContentType("text/xml");
                // SOAPAction names the operation; it must agree with the HearingDashboard element
                // and namespace in the body.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/HearingDashboard");
                httpPost.setEntity(se);

                HttpResponse httpResponse;

                try {
                    httpResponse = httpClient.execute(httpPost);
                    HttpEntity resEntity = httpResponse.getEntity();
                    // Only the text before the first '<?xml' is kept. For a body like {"Hearing
                    // Dashboard":[...]}<?xml ... the JSON part is returned. A body that starts
                    // with '<?xml' yields an empty string, and the JSONObject constructor in
                    // onPostExecute then throws.
                    result = EntityUtils.toString(resEntity).split("<\\?xml", 2)[0];
                    // Releases the client's connections after the body has been read; this runs
                    // only on the success path.
                    httpClient.getConnectionManager().shutdown();
                } catch (IOException e) {
                    e.printStackTrace();
                }


                Log.i("result1", "--" + result);

                return result;

            }
        }

        saveData u = new saveData();
        u.execute();
    }

    /**
     * Forwards the URI to the listener when one is set; when mListener is null, the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    /**
     * The cast requires the host activity to be MainActivity; any other host throws
     * ClassCastException here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setOnBackPressedListener(FullGraphFragment.this);
    }

    /**
     * Navigates back by replacing the content container with a new FragmentHearingDashboard rather
     * than popping the back stack.
     */
    @Override
    public void doBack() {
        android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
        android.support.v4.app.Fragment dashboardFragment = new FragmentHearingDashboard();
        ft.replace(R.id.content_main, dashboardFragment).commit();
    }

    /**
     * Clears the listener reference when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback contract for passing a URI out to the host; onButtonPressed calls it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
