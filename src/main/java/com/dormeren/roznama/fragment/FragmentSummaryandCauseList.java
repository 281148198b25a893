/*
 * Shows the logged-in user's cause list table and two count figures, loaded from a SOAP web
 * service whose reply carries a JSON object ahead of any XML. onCreateView reads the stored user
 * id and service base address, finds the views and starts a background task. doInBackground posts
 * the request and returns the reply text that comes before the first XML declaration.
 * onPostExecute parses that text on the main thread and fills a fixed header table and a scrolling
 * body table. The two tables are kept aligned by invisible sizing rows and by mirrored scrolling,
 * and Today/Week cells open a drilldown fragment.
 */
package com.dormeren.roznama.fragment;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.dormeren.roznama.R;
import com.dormeren.roznama.activity.MainActivity;
import com.dormeren.roznama.activity.SharedPreference;
import com.dormeren.roznama.adapter.ObservableScrollView;
import com.dormeren.roznama.adapter.ScrollViewListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class FragmentSummaryandCauseList extends Fragment implements MainActivity.OnBackPressedListener, ScrollViewListener {

    /**
     * Numeric user id sent as UserOID in the request body, parsed from the stored login details.
     */
    int userOID;
    /**
     * Base address of the service; the endpoint file name is appended to it with no separator.
     */
    String NAMESPACE;

    TextView litigationcounttv, noticecounttv;
    TextView causelistweektv, causelisttodaytv;
    TextView company1tv, companytv;
    /**
     * Count texts taken from the last element of their JSON arrays and shown in the two count
     * views.
     */
    String litigation_count, notice_count;
    String company, company1;
    String cause_list_today, cause_list_week;
    /**
     * Per-column values of every cause list row, kept only to find the widest text in each column.
     */
    String[] allcompy, allcompy1, allcauselistt, allcauselistw;

    /**
     * Cells of the visible rows; index 0 first holds the header titles, then the first data row.
     */
    TextView[] tv0, tv1, tv2, tv3;
    TableRow[] tbrow;
    /**
     * stk is the body table that holds the data rows, and stk0 is the header table that stays
     * above it.
     */
    TableLayout stk, stk0;

    /**
     * Invisible row in the header table that holds each column's widest body value.
     */
    TextView[] ztv0, ztv1, ztv2, ztv3;
    TableRow[] ztbrow;
    /**
     * Invisible row in the body table that holds the header titles, mirroring the z row above.
     */
    TextView[] zztv0, zztv1, zztv2, zztv3;
    TableRow[] zztbrow;

    /**
     * Assigned in onCreateView and compared by reference in onScrollChanged to tell which view
     * moved.
     */
    ObservableScrollView scrollView1 = null;
    ObservableScrollView scrollView2 = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.summarycauselistv3, container, false);

        // The stored id must be decimal integer text, or parseInt throws NumberFormatException and
        // the view is never built.
        userOID = Integer.parseInt(SharedPreference.getLoginDetails("userId", getActivity()));
        NAMESPACE = SharedPreference.getLoginDetails("url", getActivity());

        stk = (TableLayout) view.findViewById(R.id.table_layout);
        stk0 = (TableLayout) view.findViewById(R.id.table_layouthead);

        ActionBar ab = ((MainActivity) getActivity()).getSupportActionBar();
        ab.show();
        ab.setTitle("Summary and Cause List");
        DrawerLayout drawer = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        litigationcounttv = (TextView) view.findViewById(R.id.litigationcounttxt);
        noticecounttv = (TextView) view.findViewById(R.id.noticecounttxt);

        // The task's onPostExecute runs on the main thread after this method has returned, so the
        // scroll views wired below are already set by the time the tables fill.
        getSummaryandCauseList();

        scrollView1 = (ObservableScrollView) view.findViewById(R.id.scrollview1);
        scrollView1.setScrollViewListener(this);
        scrollView2 = (ObservableScrollView) view.findViewById(R.id.yyy);
        scrollView2.setScrollViewListener(this);

        return view;
    }

    // Keeps the two scroll views in sync
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The listener is shared, so reference equality picks the source and the other view is
        // moved to the same x and y.
        if (scrollView == scrollView1) {
            scrollView2.scrollTo(x, y);
        } else if (scrollView == scrollView2) {
            scrollView1.scrollTo(x, y);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registers this fragment with the activity as its back-press listener, so back presses
        // can reach doBack.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setOnBackPressedListener(this);
    }

    @Override
    public void doBack() {
        // Ends the whole activity rather than going back to an earlier fragment.
        getActivity().finish();
    }


    private void getSummaryandCauseList() {

        // Local task class; a new instance is made on each call, because an AsyncTask instance can
        // run only once.
        class saveData extends AsyncTask<Void, Void, String> {
            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The last two arguments make the dialog determinate and not cancelable, so only
                // the dismiss calls below close it.
                loading = ProgressDialog.show(getActivity(), "Loading", "Please Wait", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                Log.i("stauts", s);

                try {
                    // An empty or non-JSON reply throws here and lands in the catch below. For
                    // example, an I/O failure leaves the result as "", and a reply starting with
                    // '<?xml' is cut down to "".
                    JSONObject mainObject1 = new JSONObject(s);
                    // getJSONArray throws JSONException when a key is missing or is not an array,
                    // so all three keys are required.
                    JSONArray CauseListArray = mainObject1.getJSONArray("Cause List");
                    JSONArray LitigationArray = mainObject1.getJSONArray(("Litigation Count"));
                    JSONArray NoticeArray = mainObject1.getJSONArray(("Notice Count"));

                    if ((CauseListArray != null) && (LitigationArray != null) && (NoticeArray != null)) {

                        // One params object is shared by every cell of every row built below.
                        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                                TableRow.LayoutParams.WRAP_CONTENT);
                        params.setMargins(1, 1, 1, 2);

                        // Both tables are cleared first so that another load does not stack a
                        // second set of rows under the old ones.
                        if (stk.getRootView() != null) {
                            stk.removeAllViews();
                        }

                        if (stk0.getRootView() != null) {
                            stk0.removeAllViews();
                        }

                        // The row arrays keep at least one slot, because index 0 is written even
                        // for an empty cause list.
                        int rows = Math.max(1, CauseListArray.length());
                        // These are sized to the exact row count, so an empty cause list gives
                        // zero-length arrays and getLongestString returns null for each column.
                        allcompy = new String[CauseListArray.length()];
                        allcompy1 = new String[CauseListArray.length()];
                        allcauselistt = new String[CauseListArray.length()];
                        allcauselistw = new String[CauseListArray.length()];
                        tbrow = new TableRow[rows];
                        tv0 = new TextView[rows];
                        tv1 = new TextView[rows];
                        tv2 = new TextView[rows];
                        tv3 = new TextView[rows];
                        ztbrow = new TableRow[rows];
                        ztv0 = new TextView[rows];
                        ztv1 = new TextView[rows];
                        ztv2 = new TextView[rows];
                        ztv3 = new TextView[rows];
                        zztbrow = new TableRow[rows];
                        zztv0 = new TextView[rows];
                        zztv1 = new TextView[rows];
                        zztv2 = new TextView[rows];
                        zztv3 = new TextView[rows];

                        tbrow[0] = new TableRow(getActivity());
                        tv0[0] = new TextView(getActivity());

                        tv0[0].setText("Sr. No");
                        tv0[0].setPadding(50, 0, 50, 0);
                        tv0[0].setTypeface(Typeface.DEFAULT_BOLD);
                        tv0[0].setGravity(Gravity.CENTER);
                        tv0[0].setBackgroundColor(Color.WHITE);
                        tv0[0].setTextSize(17);
                        tbrow[0].addView(tv0[0], params);

                        tv1[0] = new TextView(getActivity());

                        tv1[0].setText("CO/Classic/LCB");
                        tv1[0].setPadding(50, 0, 50, 0);
                        tv1[0].setGravity(Gravity.CENTER);
                        tv1[0].setTypeface(Typeface.DEFAULT_BOLD);
                        tv1[0].setBackgroundColor(Color.WHITE);
                        tv1[0].setTextSize(17);
                        tbrow[0].addView(tv1[0], params);

                        tv2[0] = new TextView(getActivity());

                        tv2[0].setText("Cause List (Today)");
                        tv2[0].setPadding(50, 0, 50, 0);
                        tv2[0].setGravity(Gravity.CENTER);
                        tv2[0].setTypeface(Typeface.DEFAULT_BOLD);
                        tv2[0].setBackgroundColor(Color.WHITE);
                        tv2[0].setTextSize(17);
                        tbrow[0].addView(tv2[0], params);

                        tv3[0] = new TextView(getActivity());

                        tv3[0].setText("Cause List (Week)");
                        tv3[0].setPadding(50, 0, 50, 0);
                        tv3[0].setGravity(Gravity.CENTER);
                        tv3[0].setTypeface(Typeface.DEFAULT_BOLD);
                        tv3[0].setBackgroundColor(Color.WHITE);
                        tv3[0].setTextSize(17);
                        tbrow[0].addView(tv3[0], params);

                        // Adding the row to TableLayout.
                        stk.addView(tbrow[0]);
                        // The row was just added to stk, so this detaches it again; a view can
                        // have only one parent, and adding it to stk0 while still attached would
                        // throw IllegalStateException. In the end the header lives only in stk0.
                        if (tbrow[0].getParent() != null)
                            ((ViewGroup) tbrow[0].getParent()).removeView(tbrow[0]);
                        stk0.addView(tbrow[0]);
                        loading.dismiss();

                        // The loop starts at 0, so it overwrites index 0 of the row and cell
                        // arrays; the header views stay in stk0 but are no longer referenced by
                        // these arrays.
                        for (int i = 0; i < CauseListArray.length(); i++) {
                            loading.dismiss();

                            JSONObject LitigationSummaryObject = CauseListArray.getJSONObject(i);

                            // A missing key throws here and jumps to the catch, so rows already
                            // added stay in the table and the counts are not set.
                            company = LitigationSummaryObject.getString("Company");
                            company1 = LitigationSummaryObject.getString("Company1");
                            cause_list_today = LitigationSummaryObject.getString("Cause List Today");
                            cause_list_week = LitigationSummaryObject.getString("Cause List Week");

                            allcompy[i] = company;
                            allcompy1[i] = company1;
                            allcauselistt[i] = cause_list_today;
                            allcauselistw[i] = cause_list_week;

                            tbrow[i] = new TableRow(getActivity());
                            tv0[i] = new TextView(getActivity());

                            tv0[i].setText(company);
                            tv0[i].setGravity(Gravity.CENTER);
                            tv0[i].setPadding(50, 0, 50, 0);
                            tv0[i].setBackgroundColor(Color.WHITE);
                            tv0[i].setTextSize(17);
                            tbrow[i].addView(tv0[i], params);

                            tv1[i] = new TextView(getActivity());

                            tv1[i].setText(company1);
                            tv1[i].setPadding(50, 0, 50, 0);
                            tv1[i].setGravity(Gravity.CENTER);
                            tv1[i].setBackgroundColor(Color.WHITE);
                            tv1[i].setTextSize(17);
                            tbrow[i].addView(tv1[i], params);

                            tv2[i] = new TextView(getActivity());

                            tv2[i].setText(cause_list_today);
                            tv2[i].setPadding(50, 0, 50, 0);
                            tv2[i].setGravity(Gravity.CENTER);
                            tv2[i].setBackgroundColor(Color.WHITE);
                            tv2[i].setTextSize(17);
                            // The link colour marks the Today and Week cells, which are the only
                            // ones given click listeners.
                            tv2[i].setTextColor(getResources().getColor(R.color.link_color));
                            tbrow[i].addView(tv2[i], params);

                            tv3[i] = new TextView(getActivity());

                            tv3[i].setText(cause_list_week);
                            tv3[i].setGravity(Gravity.CENTER);
                            tv3[i].setPadding(50, 0, 50, 0);
                            tv3[i].setBackgroundColor(Color.WHITE);
                            tv3[i].setTextSize(17);
                            tv3[i].setTextColor(getResources().getColor(R.color.link_color));
                            tbrow[i].addView(tv3[i], params);

                            // The listener ignores i and the row's values, so every row's Today
                            // cell opens the same drilldown with the "CauseListToday" argument.
                            tv2[i].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {

                                        FragmentTransaction ft = getFragmentManager().beginTransaction();

                                        FragmentCauseListDrilldown fragmentCauseListDrilldown = new FragmentCauseListDrilldown();
                                    // replace is committed without addToBackStack, so this screen
                                    // is not kept on the back stack.
                                    ft.replace(R.id.content_main, FragmentCauseListDrilldown.newInstance("", "", "CauseListToday")).commit();

                                }
                            });

                            tv3[i].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {

                                        FragmentTransaction ft = getFragmentManager().beginTransaction();

                                        FragmentCauseListDrilldown fragmentCauseListDrilldown = new FragmentCauseListDrilldown();
                                    // Same as the Today cell but with the "CauseListWeek"
                                    // argument.
                                    ft.replace(R.id.content_main, FragmentCauseListDrilldown.newInstance("", "", "CauseListWeek")).commit();

                                }
                            });

                            stk.addView(tbrow[i]);
                        }

                        // Widest text per column, used as the content of the invisible sizing row
                        // in the header table.
                        String long_allcompy = getLongestString(allcompy);
                        String long_allcompy1 = getLongestString(allcompy1);
                        String long_allcauselistt = getLongestString(allcauselistt);
                        String long_allcauselistw = getLongestString(allcauselistw);

                        // This row goes into the header table and holds the widest value of each
                        // column. It makes each header column at least as wide as the matching
                        // body column. For example, if the companies are "A" and "Bank", the
                        // header's first column is sized to "Bank". Its text is white on white, so
                        // it cannot be seen.
                        ztbrow[0] = new TableRow(getActivity());
                        ztv0[0] = new TextView(getActivity());

                        ztv0[0].setText(long_allcompy);
                        ztv0[0].setPadding(50, 0, 50, 0);
                        ztv0[0].setTypeface(Typeface.DEFAULT_BOLD);
                        ztv0[0].setGravity(Gravity.CENTER);
                        ztv0[0].setBackgroundColor(Color.WHITE);
                        ztv0[0].setTextSize(17);
                        ztv0[0].setTextColor(Color.WHITE);
                        ztbrow[0].addView(ztv0[0], params);

                        ztv1[0] = new TextView(getActivity());

                        ztv1[0].setText(long_allcompy1);
                        ztv1[0].setPadding(50, 0, 50, 0);
                        ztv1[0].setGravity(Gravity.CENTER);
                        ztv1[0].setTypeface(Typeface.DEFAULT_BOLD);
                        ztv1[0].setBackgroundColor(Color.WHITE);
                        ztv1[0].setTextSize(17);
                        ztv1[0].setTextColor(Color.WHITE);
                        ztbrow[0].addView(ztv1[0], params);

                        ztv2[0] = new TextView(getActivity());

                        ztv2[0].setText(long_allcauselistt);
                        ztv2[0].setPadding(50, 0, 50, 0);
                        ztv2[0].setGravity(Gravity.CENTER);
                        ztv2[0].setTypeface(Typeface.DEFAULT_BOLD);
                        ztv2[0].setBackgroundColor(Color.WHITE);
                        ztv2[0].setTextSize(17);
                        ztv2[0].setTextColor(Color.WHITE);
                        ztbrow[0].addView(ztv2[0], params);

                        ztv3[0] = new TextView(getActivity());

                        ztv3[0].setText(long_allcauselistw);
                        ztv3[0].setPadding(50, 0, 50, 0);
                        ztv3[0].setGravity(Gravity.CENTER);
                        ztv3[0].setTypeface(Typeface.DEFAULT_BOLD);
                        ztv3[0].setBackgroundColor(Color.WHITE);
                        ztv3[0].setTextSize(17);
                        ztv3[0].setTextColor(Color.WHITE);
                        ztbrow[0].addView(ztv3[0], params);

                        if (ztbrow[0].getParent() != null)
                            ((ViewGroup) ztbrow[0].getParent()).removeView(ztbrow[0]);
                        // Added after the visible header row, so it sits below the titles inside
                        // the header table.
                        stk0.addView(ztbrow[0]);

                        // Mirror of the row above: the header titles in white on white go into the
                        // body table. Each TableLayout sizes its columns on its own, so giving
                        // each table the other's widest content lines them up. For example, a
                        // count of "3" in the Today column still gets the width of "Cause List
                        // (Today)".
                        zztbrow[0] = new TableRow(getActivity());
                        zztv0[0] = new TextView(getActivity());

                        zztv0[0].setText("Sr. No");
                        zztv0[0].setPadding(50, 0, 50, 0);
                        zztv0[0].setTypeface(Typeface.DEFAULT_BOLD);
                        zztv0[0].setGravity(Gravity.CENTER);
                        zztv0[0].setBackgroundColor(Color.WHITE);
                        zztv0[0].setTextSize(17);
                        zztv0[0].setTextColor(Color.WHITE);
                        zztbrow[0].addView(zztv0[0], params);

                        zztv1[0] = new TextView(getActivity());

                        zztv1[0].setText("CO/Classic/LCB");
                        zztv1[0].setPadding(50, 0, 50, 0);
                        zztv1[0].setGravity(Gravity.CENTER);
                        zztv1[0].setTypeface(Typeface.DEFAULT_BOLD);
                        zztv1[0].setBackgroundColor(Color.WHITE);
                        zztv1[0].setTextSize(17);
                        zztv1[0].setTextColor(Color.WHITE);
                        zztbrow[0].addView(zztv1[0], params);

                        zztv2[0] = new TextView(getActivity());

                        zztv2[0].setText("Cause List (Today)");
                        zztv2[0].setPadding(50, 0, 50, 0);
                        zztv2[0].setGravity(Gravity.CENTER);
                        zztv2[0].setTypeface(Typeface.DEFAULT_BOLD);
                        zztv2[0].setBackgroundColor(Color.WHITE);
                        zztv2[0].setTextSize(17);
                        zztv2[0].setTextColor(Color.WHITE);
                        zztbrow[0].addView(zztv2[0], params);

                        zztv3[0] = new TextView(getActivity());

                        zztv3[0].setText("Cause List (Week)");
                        zztv3[0].setPadding(50, 0, 50, 0);
                        zztv3[0].setGravity(Gravity.CENTER);
                        zztv3[0].setTypeface(Typeface.DEFAULT_BOLD);
                        zztv3[0].setBackgroundColor(Color.WHITE);
                        zztv3[0].setTextSize(17);
                        zztv3[0].setTextColor(Color.WHITE);
                        zztbrow[0].addView(zztv3[0], params);

                        // Adding the row to TableLayout.
                        if (zztbrow[0].getParent() != null)
                            ((ViewGroup) zztbrow[0].getParent()).removeView(zztbrow[0]);
                        // Added after the loop, so this invisible row sits below the last data
                        // row.
                        stk.addView(zztbrow[0]);

                        // Each pass overwrites the field, so only the last element's
                        // LitigationCount is kept; an empty array leaves the value from before,
                        // which is null on the first load.
                        for (int i = 0; i < LitigationArray.length(); i++) {
                            loading.dismiss();

                            JSONObject LitigationSummaryObject = LitigationArray.getJSONObject(i);

                            litigation_count = LitigationSummaryObject.getString("LitigationCount");
                        }

                        // Same last-one-wins rule, using the NoticeCount key.
                        for (int i = 0; i < NoticeArray.length(); i++) {
                            loading.dismiss();

                            JSONObject LitigationSummaryObject = NoticeArray.getJSONObject(i);

                            notice_count = LitigationSummaryObject.getString("NoticeCount");
                        }

                        // Shown only when the whole parse succeeded; the catch below leaves the
                        // count views as they were.
                        litigationcounttv.setText(litigation_count);
                        noticecounttv.setText(notice_count);

                    }
                } catch (JSONException e) {
                    // Any parse failure, including the empty text left by an I/O failure, ends
                    // here with the dialog closed and a short message.
                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(getActivity(), "Something Error Occurred", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            protected String doInBackground(Void... params) {

                Log.i("result", "");
                String result = "";
                HttpClient httpClient = new DefaultHttpClient();

                // For example, a stored base ending in "/svc/" gives
                // "/svc/RoznamaMobileService.asmx"; the stored value must end where the file name
                // begins.
                HttpPost httpPost = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");

                String body;
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);

                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";

                // A hand-built SOAP 1.1 body; userOID is an int, so its decimal text needs no XML
                // escaping.
                String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                        "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" " +
                        "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <CauseListStatusStatistic xmlns=\"http://tempuri.org/\">\n" +
                        "      <UserOID>" + userOID + "</UserOID>\n" +
                        "    </CauseListStatusStatistic>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";

                Log.i("-----!!!----!!!---Alex----!!-----!!!", "");
                Log.i("-----!!---userOID", String.valueOf(userOID));

                body = bodyOut;
                StringEntity se = null;
                try {
                    se = new StringEntity(body, HTTP.UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                se.setContentType("text/xml");
                // The SOAPAction value names the same CauseListStatusStatistic operation as the
                // element in the body.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/CauseListStatusStatistic");

                httpPost.setEntity(se);

                try {
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                    String rString = EntityUtils.toString(resEntity);
                    // The entity has already been read into rString, so shutting down the
                    // connection manager here does not lose the reply.
                    httpClient.getConnectionManager().shutdown();
                    Log.i("result", "-->>" + rString);
                    // Keep only the part of the response before the first XML tag
                    String output[] = rString.split("<\\?xml", 2);
                    result = output[0];
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Log.i("result", "--" + result);

                return result;
            }
        }

        saveData task = new saveData();
        // execute() starts onPreExecute on the calling thread; the fragment needs to still be
        // attached when onPostExecute runs, because it uses getActivity() and getResources().
        task.execute();
    }

    /**
     * Returns the first string with the greatest length, using strict > so ties keep the earlier
     * one. For example, {"A","Bank","Firm"} gives "Bank": length 4 beats 1, and "Firm" only ties.
     * It returns null for an empty array or when every string is empty, and a null element throws
     * NullPointerException.
     */
    public static String getLongestString(final String[] array) {
        int maxLength = 0;
        String longestString = null;
        for (final String s : array) {
            if (s.length() > maxLength) {
                maxLength = s.length();
                longestString = s;
            }
        }
        return longestString;
    }
}
