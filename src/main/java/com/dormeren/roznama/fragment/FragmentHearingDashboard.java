/*
 * Shows a hearing dashboard: it loads filter lists and per-company hearing counts from a SOAP web
 * service and draws them as a table with a totals row and as a grouped bar chart. onCreateView
 * sets up the filter widgets and starts getMasterData, whose reply fills the entity and
 * legal-nature spinners. Spinner selections and date edits write the shared filter fields
 * (intEntity, intLegalNatureOID, dtFrom, dtUpto) and call getDashboardData, which posts those
 * fields and rebuilds the table and chart from the reply. Every network call runs in an AsyncTask:
 * the POST happens in doInBackground, and parsing and view updates happen in onPostExecute on the
 * UI thread. Tapping a count cell opens FragmentHearingDashboardDrillDown, and tapping the chart
 * opens FullGraphFragment; both receive the current filter fields.
 */
package com.dormeren.roznama.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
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
import com.dormeren.roznama.activity.SharedPreference;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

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

public class FragmentHearingDashboard extends Fragment implements MainActivity.OnBackPressedListener {
    /**
     * Bundle keys under which newInstance stores its first two parameters in the fragment
     * arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Grouped bar chart with one group per company/unit row of the dashboard reply and four bars
     * per group, one for each hearing category.
     */
    BarChart barChart;
    Spinner spinner_company, spinner_legal_nature;
    TextView from_date, to_date;
    ArrayList<String> CompanyIdList = new ArrayList<String>();
    ArrayList<String> CompanyNameList = new ArrayList<String>();
    ArrayList<String> UpcomingHearingList = new ArrayList<String>();
    ArrayList<String> NotUpdatedHearingList = new ArrayList<String>();
    ArrayList<String> HearingDateNotAvailableList = new ArrayList<String>();
    ArrayList<String> NonHearingBoardCasesList = new ArrayList<String>();
    /**
     * Parallel lists for the entity spinner: index i of each list describes spinner position i.
     * Index 0 is the "All" entry with OID "0", added in onCreateView before the server entries are
     * appended.
     */
    ArrayList<String> EntityName = new ArrayList<>();
    ArrayList<String> EntityOID = new ArrayList<String>();
    ArrayList<String> EntityIsDeleted = new ArrayList<String>();
    /**
     * Parallel lists for the legal-nature spinner, kept index-aligned the same way as the entity
     * lists, with "All"/"0" at index 0.
     */
    ArrayList<String> LegalNatureOID = new ArrayList<String>();
    ArrayList<String> LegalNatureName = new ArrayList<>();
    ArrayList<String> LegalLitigationCategoryOID = new ArrayList<String>();
    ImageView logo,logo2;
    /**
     * Current filter state, shared by the listeners, the dashboard request and the fragments
     * opened from this screen. The dates are yyyy-MM-dd text copied from the two date views, and
     * str_txtEntityName is set only while a dashboard reply is being drawn.
     */
    String dtFrom, dtUpto, intLegalNatureOID, intEntity, userId, str_txtEntityName;
    /**
     * Service base taken from shared preferences under "url". Each request appends the service
     * file name to it directly, so the stored value must already end with a path separator.
     */
    String NAMESPACE;
    /**
     * Static, so the values from the most recent newInstance call are seen by every instance,
     * including ones built with the plain constructor.
     */
    static String TerminologyToEntity, TerminologyToUnit;
    TextView entity_name;
    Context mContext;
    View mView;
    /**
     * Table that is cleared and rebuilt on every successful dashboard load: a header row, one row
     * per company/unit, then a totals row.
     */
    TableLayout stk;
    LinearLayout ll;
    ListView tableList;
    private FragmentManager fragmentManager;

    public FragmentHearingDashboard() {
        // Required empty public constructor
    }

    /**
     * Only param1 and param2 go into the arguments bundle. param3 and param4 overwrite the static
     * terminology fields, so they do not travel with this fragment instance.
     */
    public static FragmentHearingDashboard newInstance(String param1, String param2, String param3, String param4) {
        FragmentHearingDashboard fragment = new FragmentHearingDashboard();
        Bundle args = new Bundle();
        TerminologyToEntity = param3;
        TerminologyToUnit = param4;
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the screen and wires all filter listeners. The method runs on the UI thread, so the
     * master-data task's onPostExecute cannot run before it returns, and the spinner fields
     * assigned below are set by the time that callback uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_hearing_dashboard, container, false);
        mContext = getActivity();
        SharedPreference.setLoginDetails("navigation", "2", mContext);

        // The cast requires the host activity to be MainActivity. It also registers the back
        // listener in onViewCreated.
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.show();
        actionBar.setTitle("Hearing Dashboard");
        actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        ((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // Locks the host activity to portrait while this screen is shown; the chart width below is
        // sized in dp for that layout.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        NAMESPACE = SharedPreference.getLoginDetails("url", mContext);
        userId = SharedPreference.getLoginDetails("userId", mContext);
        logo = (ImageView) getActivity().findViewById(R.id.logo);
        logo2 = (ImageView) getActivity().findViewById(R.id.logo2);
        // The second logo is hidden only when the first one is visible; both are taken from the
        // activity layout, not from this fragment's view.
        if (logo.getVisibility() == View.VISIBLE) {
            logo.setVisibility(View.GONE);
            logo2.setVisibility(View.GONE);
        }
        // Seeds index 0 of each entity list so that spinner position 0 means "All" with OID "0".
        // Server entries start at index 1.
        EntityName.add("All");
        EntityOID.add("0");
        EntityIsDeleted.add("0");

        // Same index-0 "All"/"0" seed for the legal-nature lists, including the litigation
        // category list.
        LegalNatureOID.add("0");
        LegalNatureName.add("All");
        LegalLitigationCategoryOID.add("0");
        entity_name = (TextView) mView.findViewById(R.id.entity_name);
        // The column label comes from the "TerminologyToEntity" preference, not from the static
        // field of the same name. The dashboard table header later reads this text back.
        entity_name.setText("" + SharedPreference.getLoginDetails("TerminologyToEntity", mContext));
        // Starts the master-data request. Its reply fills the spinners, and setting their adapters
        // leads to the item-selected callbacks that load the dashboard.
        getMasterData();
        ll = (LinearLayout) mView.findViewById(R.id.bar_linear_layout);
        stk = (TableLayout) mView.findViewById(R.id.table_layout);
        spinner_company = (Spinner) mView.findViewById(R.id.spinner_company);
        spinner_legal_nature = (Spinner) mView.findViewById(R.id.spinner_legal_nature);
        from_date = (TextView) mView.findViewById(R.id.from_date);
        to_date = (TextView) mView.findViewById(R.id.to_date);
        barChart = (BarChart) mView.findViewById(R.id.barChart);
        // Opens the full-size chart with the current filters. The replace happens only when all
        // seven values are non-null, and str_txtEntityName gets a value only after a dashboard
        // reply has been drawn.
        barChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("-----^^-----str_txtEntityName",str_txtEntityName);
                Log.i("-----^^-----intEntity",intEntity);
                Log.i("-----^^-----intLegalNatureOID",intLegalNatureOID);
                Log.i("-----^^-----userId",userId);
                Log.i("-----^^-----dtFrom",dtFrom);
                Log.i("-----^^-----dtUpto",dtUpto);
                Log.i("-----^^-----NAMESPACE",NAMESPACE);
                if (str_txtEntityName==null || intEntity==null || intLegalNatureOID==null || userId == null || dtFrom == null || dtUpto == null || NAMESPACE == null){
                } else {
                    android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                    // Replaces the main content without adding the transaction to the back stack.
                    ft.replace(R.id.content_main, FullGraphFragment.newInstance("", "",str_txtEntityName, intEntity, intLegalNatureOID, userId, dtFrom, dtUpto, NAMESPACE)).commit();
                }
            }
        });
        // Default range: from today to the same day three months later, both as yyyy-MM-dd.
        // Calendar.add clamps the day when the target month is shorter.
        String currentDate = (String) DateFormat.format("yyyy-MM-dd", new Date().getTime());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 3);
        String dt = (String) DateFormat.format("yyyy-MM-dd", c.getTime());
        from_date.setText(currentDate);
        to_date.setText(dt);
        // Added after the fields are filled, so only a date picked in either field asks again.
        TextWatcher dateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                dtFrom = from_date.getText().toString();
                dtUpto = to_date.getText().toString();
                getDashboardData();
            }
        };
        from_date.addTextChangedListener(dateWatcher);
        to_date.addTextChangedListener(dateWatcher);

        // Each tap shows a new date dialog for the tapped view under the tag "DatePicker". The
        // variable's first instance is replaced at once by the one from newInstance.
        from_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                DateDialog dialog = new DateDialog();
                dialog = DateDialog.newInstance(view, 0);
                android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                dialog.show(ft, "DatePicker");
            }

        });

        // Same as the from-date handler, with 3 passed to DateDialog.newInstance instead of 0.
        to_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                DateDialog dialog1 = new DateDialog();
                dialog1 = DateDialog.newInstance(view, 3);
                android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                dialog1.show(ft, "DatePicker");
            }

        });
        // The selected position indexes EntityOID directly, which relies on the "All" seed and the
        // appended server entries staying in step. The dates are re-read so that each request uses
        // the range currently displayed.
        spinner_company.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                intEntity = EntityOID.get(position);
                dtFrom = from_date.getText().toString();
                dtUpto = to_date.getText().toString();
                getDashboardData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With nothing selected, the filter falls back to index 0, the "All" entry with
                // OID "0".
                intEntity = EntityOID.get(0);
                dtFrom = from_date.getText().toString();
                dtUpto = to_date.getText().toString();
                getDashboardData();
            }
        });

        // Mirrors the entity listener for legal nature: the position indexes LegalNatureOID, the
        // dates are refreshed and a new dashboard request starts.
        spinner_legal_nature.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                intLegalNatureOID = LegalNatureOID.get(position);
                dtFrom = from_date.getText().toString();
                dtUpto = to_date.getText().toString();
                getDashboardData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                intLegalNatureOID = LegalNatureOID.get(0);
                dtFrom = from_date.getText().toString();
                dtUpto = to_date.getText().toString();
                getDashboardData();
            }
        });

        // Reads Spinner's private mPopup field by reflection to cap the dropdown height. If the
        // field is absent or is not a ListPopupWindow (for example, a dialog-mode spinner), the
        // catch leaves the default height. Because the entity spinner is cast first, a failure
        // there also skips the legal-nature spinner.
        try
        {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(spinner_company);
            ListPopupWindow popupWindow1 = (ListPopupWindow) popup.get(spinner_legal_nature);

            // Set popupWindow height to 500px
            popupWindow1.setHeight(500);
            popupWindow.setHeight(500);
        }
        catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e)
        {
            // silently fail...
        }
        // Fills the date filters with the defaults, so a request or chart tap made before any date
        // is picked still carries a range.
        dtFrom = from_date.getText().toString();
        dtUpto = to_date.getText().toString();
        return mView;
    }
    private void showMapDia() {

    }

    /**
     * Registers this fragment as the activity's back handler each time its view is created, so
     * back presses reach doBack.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setOnBackPressedListener(this);
    }

    /**
     * Back on this screen closes the whole host activity instead of popping a fragment.
     */
    @Override
    public void doBack() {
        getActivity().finish();
    }

    /**
     * Fetches the entity and legal-nature lists for the current user and appends them to the
     * seeded spinner lists. The lists are only ever appended to here, so each call adds another
     * copy of the server entries after index 0.
     */
    private void getMasterData() {
        // The network POST runs in doInBackground; onPostExecute parses the JSON and sets the
        // spinner adapters on the UI thread.
        class saveData extends AsyncTask<Void, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                JSONObject mainObject1, EntityObject, LegalObject;
                try {

                    // Both arrays are read before either loop runs. A reply without "LegalNature"
                    // therefore throws before the entity spinner gets its adapter, and neither
                    // spinner is filled.
                    mainObject1 = new JSONObject(s);
                    JSONArray EntityArray = mainObject1.getJSONArray("Entity");

                    JSONArray LegalNatureArray = mainObject1.getJSONArray("LegalNature");

                    if (EntityArray != null) {
                        // Each entity adds one element to all three entity lists, which keeps them
                        // index-aligned with the spinner. IsDeleted is stored but does not remove
                        // any entity from the spinner.
                        for (int i = 0; i < EntityArray.length(); i++) {
                            EntityObject = EntityArray.getJSONObject(i);

                            String entityName = EntityObject.getString("EntityName");
                            String entityOID = EntityObject.getString("EntityOID");
                            String entityIsDeleted = EntityObject.getString("IsDeleted");

                            EntityName.add(entityName);
                            EntityOID.add(entityOID);
                            EntityIsDeleted.add(entityIsDeleted);
                        }
                        // The adapter is built over the EntityName list itself, so position i
                        // shows EntityName.get(i) and maps to EntityOID.get(i) in the listener.
                        ArrayAdapter<String> company_adapter = new ArrayAdapter<>(mContext, R.layout.spinner_item, EntityName);
                        spinner_company.setAdapter(company_adapter);
                    }

                    if (LegalNatureArray != null) {
                        // Each legal nature appends to all three legal lists together, keeping
                        // position i aligned with LegalNatureOID.get(i).
                        for (int i = 0; i < LegalNatureArray.length(); i++) {
                            LegalObject = LegalNatureArray.getJSONObject(i);

                            String legalNatureOID = LegalObject.getString("LegalNatureOID");
                            String legalNatureName = LegalObject.getString("LegalNatureName");
                            String legalLitigationCategoryOID = LegalObject.getString("LitigationCategoryOID");

                            LegalNatureOID.add(legalNatureOID);
                            LegalNatureName.add(legalNatureName);
                            LegalLitigationCategoryOID.add(legalLitigationCategoryOID);
                        }
                        ArrayAdapter<String> legal_nature_adapter = new ArrayAdapter<>(mContext, R.layout.spinner_item, LegalNatureName);
                        spinner_legal_nature.setAdapter(legal_nature_adapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected String doInBackground(Void... params) {

                String result = "";
                HttpClient httpClient = new DefaultHttpClient();
                // The service file name is appended directly to NAMESPACE.
                String url = NAMESPACE + "RoznamaMobileService.asmx";

                HttpPost httpPost = new HttpPost(url);

                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                soapEnvelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";

                String xml2 = "";
                // The request body is this literal SOAP 1.1 envelope calling GetMasterData with
                // the user id. The ksoap envelope object above is not attached to the POST.
                xml2 = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <GetMasterData xmlns=\"http://tempuri.org/\">\n" +
                        "      <UserOID>" + userId + "</UserOID>\n" +
                        "    </GetMasterData>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";

                StringEntity se = null;
                try {
                    se = new StringEntity(xml2, "UTF-8");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // SOAP 1.1 expects a text/xml body, and the SOAPAction header must name the same
                // operation as the body element.
                se.setContentType("text/xml");
                httpPost.addHeader("SOAPAction", "http://tempuri.org/GetMasterData");
                httpPost.setEntity(se);
                try {
                    // On IOException, result stays "", and parsing it in onPostExecute throws into
                    // the JSONException catch.
                    HttpResponse httpResponse = httpClient.execute(httpPost);
                    HttpEntity resEntity = httpResponse.getEntity();
                    String xml = EntityUtils.toString(resEntity);
                    // The client is shut down only after EntityUtils has read the whole body into
                    // a string, so no stream is still needed.
                    httpClient.getConnectionManager().shutdown();
                    // The service reply carries JSON before the first '<?xml', so only that prefix
                    // is kept. For example, "{\"Entity\":[]}<?xml ...>" gives "{\"Entity\":[]}". A
                    // reply with no '<?xml' is kept whole. A reply that starts with '<?xml' yields
                    // "", and new JSONObject("") then throws into the JSONException catch in
                    // onPostExecute.
                    result = xml.split("<\\?xml", 2)[0];
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return result;
            }
        }
        saveData u = new saveData();
        u.execute();
    }

    /**
     * Sends the current filters to the HearingDashboard operation and rebuilds the table and chart
     * from the reply. Every filter change starts a new task and a new progress dialog.
     */
    private void getDashboardData() {
        class saveData extends AsyncTask<Void, Void, String> {

            /**
             * Progress dialog shown for this request. It is dismissed on the success paths and in
             * the JSON error catch.
             */
            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The last argument makes the dialog non-cancelable, so only the dismiss calls in
                // onPostExecute remove it.
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                Log.i("stauts", s);
                // Company/unit names in reply order. Index i labels the bar group whose entries
                // use x = i.
                ArrayList<String> xValues = new ArrayList<>();
                JSONObject HearingDashboarObject, mainObject1;
                ArrayList<BarEntry> BarUpcomingHearing = new ArrayList<>();
                ArrayList<BarEntry> BarNotUpdatedHearing = new ArrayList<>();
                ArrayList<BarEntry> BarHearingDateNotAvailable = new ArrayList<>();
                ArrayList<BarEntry> BarNonHearingBoardCases = new ArrayList<>();
                try {

                    mainObject1 = new JSONObject(s);
                    // The array key contains a space. If it is missing, the JSONException catch
                    // dismisses the dialog and the previous table and chart stay on screen.
                    JSONArray HearingDashboardArray = mainObject1.getJSONArray("Hearing Dashboard");

                    if (HearingDashboardArray != null) {
                        loading.dismiss();
                        int countUpcomingHearing = 0;
                        int countNotUpdatedHearing = 0;
                        int countHearingDateNotAvailable = 0;
                        int countNonHearingBoardCases = 0;
                        //########################### TableLayout ####################
                        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                        params.setMargins(1, 1, 1, 1);

                        // Clears the rows of the previous load so a reload replaces the table
                        // instead of appending to it.
                        if (stk.getRootView() != null) {
                            stk.removeAllViews();
                        }

                        // Header row with six bold columns: serial number, the entity label, and
                        // the four hearing categories in the same order as the data columns below.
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
                        tv1.setText(" " + entity_name.getText().toString() + " ");
                        // This is the only place str_txtEntityName is set, which is why the chart
                        // tap handler waits for a drawn reply.
                        str_txtEntityName = entity_name.getText().toString();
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


                        // One table row and one bar group per array element. The same four count
                        // strings feed the bar entries, the running totals and the visible cells.
                        for (int i = 0; i < HearingDashboardArray.length(); i++) {
                            loading.dismiss();
                            HearingDashboarObject = HearingDashboardArray.getJSONObject(i);
                            // Keys contain slashes and spaces exactly as the service sends them.
                            // CompanyId is final so the click listeners below can capture it per
                            // row.
                            final String CompanyId = HearingDashboarObject.getString("Company/UnitOID");
                            String CompanyName = HearingDashboarObject.getString("Company/Unit");
                            String UpcomingHearing = HearingDashboarObject.getString("Upcoming Hearing");
                            String NotUpdatedHearing = HearingDashboarObject.getString("Not Updated Hearing");
                            String HearingDateNotAvailable = HearingDashboarObject.getString("Hearing Date Not Available");
                            String NonHearingBoardCases = HearingDashboarObject.getString("Non Hearing Board Cases");

                            xValues.add(CompanyName);
                            // Bar x positions are the row index, which matches xValues and the
                            // grouping computed later.
                            BarUpcomingHearing.add(new BarEntry(i, Float.parseFloat(UpcomingHearing)));
                            BarNotUpdatedHearing.add(new BarEntry(i, Float.parseFloat(NotUpdatedHearing)));
                            BarHearingDateNotAvailable.add(new BarEntry(i, Float.parseFloat(HearingDateNotAvailable)));
                            BarNonHearingBoardCases.add(new BarEntry(i, Float.parseFloat(NonHearingBoardCases)));

                            // Totals need whole-number text: "3" and "4" over two rows give 7, but
                            // text such as "2.5" makes Integer.parseInt throw
                            // NumberFormatException, which the JSONException catch does not
                            // handle.
                            countUpcomingHearing += Integer.parseInt(UpcomingHearing);
                            countNotUpdatedHearing += Integer.parseInt(NotUpdatedHearing);
                            countHearingDateNotAvailable += Integer.parseInt(HearingDateNotAvailable);
                            countNonHearingBoardCases += Integer.parseInt(NonHearingBoardCases);
                            TableRow tbrow = new TableRow(mContext);
                            TextView t1v = new TextView(mContext);
                            // Serial numbers start at 1 while the row index starts at 0.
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

                            // The four count cells are blue and clickable; each opens the
                            // drill-down for its own category code.
                            final TextView t3v = new TextView(mContext);
                            t3v.setText(UpcomingHearing);
                            t3v.setTextColor(Color.BLUE);
                            t3v.setGravity(Gravity.CENTER);
                            t3v.setBackgroundColor(Color.WHITE);
                            t3v.setTextSize(15);
                            tbrow.addView(t3v, params);

                            t3v.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    // The branches differ in argument order: the first passes "0"
                                    // as the first id and this row's CompanyId in the entity slot,
                                    // and the second passes CompanyId first and the selected
                                    // intEntity in the entity slot. The category code, legal
                                    // nature and dates are the same in both.
                                    if (intEntity == "0") {

                                        Log.i("parameters1", 0 + " UpcomingHearing " + intLegalNatureOID + " " + CompanyId + " " + dtFrom + " " + dtUpto);
                                        android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                                        FragmentHearingDashboardDrillDown fragment = new FragmentHearingDashboardDrillDown();
                                        ft.replace(R.id.content_main, FragmentHearingDashboardDrillDown.newInstance("", "", "0", "UpcomingHearing", intLegalNatureOID, CompanyId, dtFrom, dtUpto)).commit();

                                    } else {

                                        Log.i("parameters1", CompanyId + " UpcomingHearing " + intLegalNatureOID + " " + intEntity + " " + dtFrom + " " + dtUpto);
                                        android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                                        FragmentHearingDashboardDrillDown fragment = new FragmentHearingDashboardDrillDown();
                                        ft.replace(R.id.content_main, FragmentHearingDashboardDrillDown.newInstance("", "", CompanyId, "UpcomingHearing", intLegalNatureOID, intEntity, dtFrom, dtUpto)).commit();
                                    }

                                }
                            });

                            final TextView t4v = new TextView(mContext);
                            t4v.setText(NotUpdatedHearing);
                            t4v.setTextColor(Color.BLUE);
                            t4v.setGravity(Gravity.CENTER);
                            t4v.setBackgroundColor(Color.WHITE);
                            t4v.setTextSize(15);
                            tbrow.addView(t4v, params);
                            // Same drill-down rule as the upcoming cell, with the category code
                            // "NotUpdatedHearing".
                            t4v.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (intEntity == "0") {

                                        Log.i("parameters1", 0 + " NotUpdatedHearing " + intLegalNatureOID + " " + CompanyId + " " + dtFrom + " " + dtUpto);
                                        android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                                        FragmentHearingDashboardDrillDown fragment = new FragmentHearingDashboardDrillDown();
                                        ft.replace(R.id.content_main, FragmentHearingDashboardDrillDown.newInstance("", "", "0", "NotUpdatedHearing", intLegalNatureOID, CompanyId, dtFrom, dtUpto)).commit();

                                    } else {

                                        Log.i("parameters1", CompanyId + " NotUpdatedHearing " + intLegalNatureOID + " " + intEntity + " " + dtFrom + " " + dtUpto);
                                        android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                                        FragmentHearingDashboardDrillDown fragment = new FragmentHearingDashboardDrillDown();
                                        ft.replace(R.id.content_main, FragmentHearingDashboardDrillDown.newInstance("", "", CompanyId, "NotUpdatedHearing", intLegalNatureOID, intEntity, dtFrom, dtUpto)).commit();
                                    }
                                }
                            });


                            final TextView t5v = new TextView(mContext);
                            t5v.setText(HearingDateNotAvailable);
                            t5v.setTextColor(Color.BLUE);
                            t5v.setGravity(Gravity.CENTER);
                            t5v.setBackgroundColor(Color.WHITE);
                            t5v.setTextSize(15);
                            tbrow.addView(t5v, params);
                            // Same drill-down rule, with the category code
                            // "HearingDateNotAvailable".
                            t5v.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (intEntity == "0") {

                                        Log.i("parameters1", 0 + " HearingDateNotAvailable " + intLegalNatureOID + " " + CompanyId + " " + dtFrom + " " + dtUpto);
                                        android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                                        FragmentHearingDashboardDrillDown fragment = new FragmentHearingDashboardDrillDown();
                                        ft.replace(R.id.content_main, FragmentHearingDashboardDrillDown.newInstance("", "", "0", "HearingDateNotAvailable", intLegalNatureOID, CompanyId, dtFrom, dtUpto)).commit();

                                    } else {

                                        Log.i("parameters1", CompanyId + " HearingDateNotAvailable " + intLegalNatureOID + " " + intEntity + " " + dtFrom + " " + dtUpto);
                                        android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                                        FragmentHearingDashboardDrillDown fragment = new FragmentHearingDashboardDrillDown();
                                        ft.replace(R.id.content_main, FragmentHearingDashboardDrillDown.newInstance("", "", CompanyId, "HearingDateNotAvailable", intLegalNatureOID, intEntity, dtFrom, dtUpto)).commit();
                                    }
                                }
                            });

                            final TextView t6v = new TextView(mContext);
                            t6v.setText(NonHearingBoardCases);
                            t6v.setTextColor(Color.BLUE);
                            t6v.setGravity(Gravity.CENTER);
                            t6v.setBackgroundColor(Color.WHITE);
                            t6v.setTextSize(15);
                            tbrow.addView(t6v, params);
                            // Same drill-down rule, with the category code "NonHearingBoardCases";
                            // this branch pair logs nothing.
                            t6v.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (intEntity == "0") {

                                        android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                                        FragmentHearingDashboardDrillDown fragment = new FragmentHearingDashboardDrillDown();
                                        ft.replace(R.id.content_main, FragmentHearingDashboardDrillDown.newInstance("", "", "0", "NonHearingBoardCases", intLegalNatureOID, CompanyId, dtFrom, dtUpto)).commit();

                                    } else {

                                        android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                                        FragmentHearingDashboardDrillDown fragment = new FragmentHearingDashboardDrillDown();
                                        ft.replace(R.id.content_main, FragmentHearingDashboardDrillDown.newInstance("", "", CompanyId, "NonHearingBoardCases", intLegalNatureOID, intEntity, dtFrom, dtUpto)).commit();
                                    }
                                }
                            });
                            stk.addView(tbrow);
                        }
                        //#################----------------- Last Row ----------------------##################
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
                    // With four data sets, the group width is (0.15 + 0.03) × 4 + 0.28 = 1.0, so
                    // each group fills exactly one x unit and group i spans [i, i + 1]. Changing
                    // any of these three values breaks that alignment with the index labels.
                    float groupSpace = 0.28f;
                    float barSpace = 0.03f;
                    float barWidth = 0.15f;

                    // Width is 780 dp for up to five rows and 130 dp per row from six rows on; six
                    // rows give 6 × 130 = 780, so the width is continuous at the switch. For
                    // example, 8 rows give 1040 dp, which is 2080 px at density 2.
                    if (HearingDashboardArray.length() < 6) {
                        loading.dismiss();
                        barChart.getLayoutParams().height = dpToPx(400);

                        int temp = 780;
                        Log.i("aaaa", "aaaa" + temp);
                        barChart.getLayoutParams().width = dpToPx(temp);
                        barChart.requestLayout();
                    } else {
                        loading.dismiss();
                        barChart.getLayoutParams().height = dpToPx(400);

                        int temp = HearingDashboardArray.length() * 130;
                        Log.i("aaaa", "aaaa" + temp);
                        barChart.getLayoutParams().width = dpToPx(temp);
                        barChart.requestLayout();
                    }
                    Log.i("ssss", "ssss" + (xValues));

                    // One data set per category. Its colour resource should match the legend and
                    // the table column order.
                    BarDataSet set1 = new BarDataSet(BarUpcomingHearing, "Upcoming Hearing");
                    set1.setColor(getResources().getColor(R.color.upcoming_hearing));
                    set1.setValueTextSize(13f);


                    BarDataSet set2 = new BarDataSet(BarNotUpdatedHearing, "Not Updated Hearing");
                    set2.setColor(getResources().getColor(R.color.not_update_hearing));
                    set2.setValueTextSize(13f);

                    BarDataSet set3 = new BarDataSet(BarHearingDateNotAvailable, "Hearing Date Not Available");
                    set3.setColor(getResources().getColor(R.color.hearing_date_not_avail));
                    set3.setValueTextSize(13f);

                    BarDataSet set4 = new BarDataSet(BarNonHearingBoardCases, "Non Hearing Board Cases");
                    set4.setColor(getResources().getColor(R.color.not_hearing_board_cases));
                    set4.setValueTextSize(13f);

                    // The data set order here fixes the left-to-right bar order inside each group.
                    BarData data = new BarData(set1, set2, set3, set4);
                    barChart.setData(data);
                    data.setValueFormatter(new LargeValueFormatter());

                    // The bar width must be set before groupBars, because grouping positions bars
                    // from the current width and the given spaces starting at x = 0.
                    barChart.getBarData().setBarWidth(barWidth);
                    barChart.groupBars(0f, groupSpace, barSpace);

                    barChart.getData().setHighlightEnabled(false);

                    barChart.invalidate();
                    // Sets a minimum horizontal zoom of 1.1 while leaving the vertical scale at 1.
                    barChart.setScaleMinima(1.1f, 1f);

                    // Legend sits inside the chart at the top right, in one horizontal line with
                    // small text.
                    Legend l = barChart.getLegend();
                    l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                    l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                    l.setDrawInside(true);
                    l.setYOffset(20f);
                    l.setXOffset(0f);
                    l.setYEntrySpace(0f);
                    l.setTextSize(8f);

                    XAxis xAxis = barChart.getXAxis();
                    // One label per row. The axis maximum of length + 5 leaves five empty group
                    // slots to the right of the data.
                    xAxis.setLabelCount(HearingDashboardArray.length());
                    xAxis.setAxisMaximum(HearingDashboardArray.length() + 5);
                    xAxis.setDrawLabels(true);
                    xAxis.setGranularity(1f);
                    xAxis.setGranularityEnabled(true);
                    // Centring labels puts each name at the middle of its one-unit group instead
                    // of at its left edge.
                    xAxis.setCenterAxisLabels(true);
                    xAxis.setDrawGridLines(false);
                    xAxis.setLabelRotationAngle(-90);
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    // Maps each x index to the company name at that index of xValues, with labels
                    // rotated to read vertically.
                    xAxis.setValueFormatter(new IndexAxisValueFormatter(xValues));

                    barChart.getAxisRight().setEnabled(false);
                    // Only the left axis is shown. It starts at 0 and abbreviates large counts
                    // with a magnitude suffix.
                    YAxis leftAxis = barChart.getAxisLeft();
                    leftAxis.setValueFormatter(new LargeValueFormatter());
                    leftAxis.setDrawGridLines(true);
                    leftAxis.setSpaceTop(5f);
                    leftAxis.setAxisMinimum(0f);

                    barChart.setFitBars(true);
                }

                catch (JSONException e) {
                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected String doInBackground(Void... params) {

                String result = "";
                Log.i("if u smell", userId + " " + intEntity + " " + intLegalNatureOID + " " + dtFrom + " " + dtUpto);
                HttpClient httpClient = new DefaultHttpClient();
                String url = NAMESPACE + "RoznamaMobileService.asmx";

                HttpPost httpPost = new HttpPost(url);

                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                soapEnvelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";

                String xml2 = "";
                // SOAP 1.1 envelope for HearingDashboard. The values are inserted as plain text,
                // so dates go out exactly as the date views show them.
                xml2 = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <HearingDashboard xmlns=\"http://tempuri.org/\">\n" +
                        "      <UserOID>" + userId + "</UserOID>\n" +
                        "      <intEntity>" + intEntity + "</intEntity>\n" +
                        "      <intLegalNatureOID>" + intLegalNatureOID + "</intLegalNatureOID>\n" +
                        "      <dtFrom>" + dtFrom + "</dtFrom>\n" +
                        "      <dtUpto>" + dtUpto + "</dtUpto>\n" +
                        "    </HearingDashboard>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";

                StringEntity se = null;
                try {
                    se = new StringEntity(xml2, "UTF-8");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                se.setContentType("text/xml");
                // The SOAPAction must name HearingDashboard to match the body element.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/HearingDashboard");
                httpPost.setEntity(se);
                try {
                    // A network failure leaves result as "", which onPostExecute cannot parse.
                    HttpResponse httpResponse = httpClient.execute(httpPost);
                    HttpEntity resEntity = httpResponse.getEntity();
                    String xml = EntityUtils.toString(resEntity);
                    httpClient.getConnectionManager().shutdown();
                    // Same prefix rule as the master data call: only the text before the first
                    // '<?xml' reaches onPostExecute. An empty prefix ends in the JSONException
                    // catch, which also dismisses the progress dialog.
                    result = xml.split("<\\?xml", 2)[0];
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("result1","--"+result);
                return result;
            }
        }
        saveData u = new saveData();
        u.execute();
    }

    /**
     * Converts dp to pixels for the chart layout params. getContext() must be non-null, so this
     * works only while the fragment is attached.
     */
    public  int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Scales by the logical density. For example, 400 dp at density 2 gives 800 px.
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }

    /**
     * Sends an UpdateUserInfo request and acts on the returned account status: "Active" reloads
     * this screen, and any other value shows a deactivation alert.
     */
    private void updateUserInfo() {
        class saveData extends AsyncTask<Void, Void, String> {

            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Non-cancelable progress dialog; every path in onPostExecute that gets a status,
                // as well as the JSON catch, dismisses it.
                loading = ProgressDialog.show(mContext, "Logging in...", "Checking User", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                Log.i("status", s);
                String status;
                JSONObject UserStatusObject;
                JSONArray UserStatusArray;
                try {
                    // Expects a JSON object with a "Table" array whose first element has a
                    // "STATUS" string.
                    JSONObject UserStatusObj = new JSONObject(s);
                    UserStatusArray = UserStatusObj.getJSONArray("Table");
                    // getJSONObject(0) throws on an empty "Table" array. The catch then only
                    // dismisses the dialog and shows an error message.
                    UserStatusObject = UserStatusArray.getJSONObject(0);
                    status = UserStatusObject.getString("STATUS");
                    Log.i("output", status);
                    if (status != null) {
                        // The status comparison ignores case, so "ACTIVE" and "active" both count
                        // as active.
                        if (status.equalsIgnoreCase("Active")) {
                            loading.dismiss();

                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            // The replacement is built with the plain constructor, so it has no
                            // arguments bundle. The static terminology fields keep the values from
                            // the last newInstance call.
                            ft.replace(R.id.content_main, new FragmentHearingDashboard()).commit();
                        } else {
                            // Any status other than active shows a short toast and a modal alert
                            // whose only button closes the alert.
                            loading.dismiss();
                            Toast.makeText(mContext, "Deactive", Toast.LENGTH_SHORT).show();
                            android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(mContext).create();
                            alertDialog.setTitle("Error");
                            alertDialog.setMessage("This Account is Deactivated");
                            alertDialog.setButton(android.app.AlertDialog.BUTTON_NEUTRAL, "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            alertDialog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected String doInBackground(Void... params) {

                String result = "";
                HttpClient httpClient = new DefaultHttpClient();
                String url = NAMESPACE + "RoznamaMobileService.asmx";

                HttpPost httpPost = new HttpPost(url);

                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                soapEnvelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";

                String xml2 = "";
                // The user id fills both UserOID and UserToken, and AppType is the fixed text
                // "Android".
                xml2 = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <UpdateUserInfo xmlns=\"http://tempuri.org/\">\n" +
                        "      <UserOID>" + userId + "</UserOID>\n" +
                        "      <UserToken>" + userId + "</UserToken>\n" +
                        "      <AppType>Android</AppType>\n" +
                        "    </UpdateUserInfo>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";

                StringEntity se = null;
                try {
                    se = new StringEntity(xml2, "UTF-8");

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                se.setContentType("text/xml");
                // The SOAPAction header names UpdateUserInfo to match the body element.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/UpdateUserInfo");
                httpPost.setEntity(se);
                try {
                    HttpResponse httpResponse = httpClient.execute(httpPost);
                    HttpEntity resEntity = httpResponse.getEntity();
                    String xml = EntityUtils.toString(resEntity);
                    httpClient.getConnectionManager().shutdown();
                    Log.i("result","-->>"+xml);
                    // Same prefix rule: the full reply is logged, but only the text before the
                    // first '<?xml' is parsed as JSON.
                    result = xml.split("<\\?xml", 2)[0];

                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("result","--"+result);
                return result;
            }
        }
        saveData u = new saveData();
        u.execute();
    }
}
