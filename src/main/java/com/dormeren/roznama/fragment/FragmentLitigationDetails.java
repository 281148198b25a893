/*
 * Shows one litigation record in two tabs: a details tab filled from one web-service call, and a
 * tab listing upcoming hearings and stages filled from a second call. newInstance stores the
 * record id and a back-navigation code in static fields. onCreateView then reads the base address
 * and user id from SharedPreference, builds the tabs, binds the views and starts both requests.
 * Each request is a local AsyncTask that posts a hand-built SOAP envelope, keeps the JSON text
 * that comes before any XML in the reply, and fills text views or a list adapter on the main
 * thread. The back handler and the add button replace this fragment inside content_main.
 */
package com.dormeren.roznama.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.dormeren.roznama.R;
import com.dormeren.roznama.activity.MainActivity;
import com.dormeren.roznama.activity.SharedPreference;
import com.dormeren.roznama.adapter.NextHearingAndStagesAdapter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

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

/**
 * Implements MainActivity's back listener; MainActivity can call doBack only after onViewCreated
 * has registered this instance.
 */
public class FragmentLitigationDetails extends Fragment implements MainActivity.OnBackPressedListener {
    /**
     * Bundle keys for the two plain string arguments that newInstance stores in the fragment's
     * arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Context mContext;
    TabHost host;
    Button addNextHearingAndStage;
    View mView;
    ListView listview_next_hearing_and_stages;
    int userOID;
    /**
     * Static, so it holds the id from the last newInstance call for every instance of this
     * fragment; both requests, the adapter and the add button read it.
     */
    static int LitigationOID;
    /**
     * Navigation code chosen by the caller of newInstance; doBack acts only on "1", "2" and "3".
     */
    static String DoBack;
    TextView txtCompanyLabel, txtUnitLabel, text_LitigationOID, text_LitigationID, text_Unit, text_Entity, text_Classification, text_CaseTypeName, text_CourtType, text_CourtName, text_LegalNatureName, text_LegalSubNatureName, text_CaseNumber, text_CaseFillingDate, text_DateofNotice, text_Status, text_CoParties, text_CounterParties, text_CompanyAdvocate, text_CounterAdvocate
            , text_CompleteStatus, text_HandledByName, text_ManagerName, text_StageName, text_RiskName, text_BriefFacts, litigationStageHearingOID, stageName, hearingdate, txtAlert1, txtAlert2, txtAlert3
            , stageDescription,hearingEvent ,attendedBy,additionalEmailID;


    /**
     * Eleven parallel lists, one per hearing field: position i in every list belongs to the same
     * hearing row, and only the hearings request appends to them.
     */
    ArrayList<String> LitigationStageHearingOID1 = new ArrayList<String>();
    ArrayList<String> StageName1 = new ArrayList<String>();
    ArrayList<String> Hearingdate1 = new ArrayList<String>();
    ArrayList<String> AlertD1 = new ArrayList<String>();
    ArrayList<String> AlertD2 = new ArrayList<String>();
    ArrayList<String> AlertD3 = new ArrayList<String>();
    ArrayList<String> StageDescription1 = new ArrayList<String>();
    ArrayList<String> HearingEvent1 = new ArrayList<String>();
    ArrayList<String> AttendedBy1 = new ArrayList<String>();
    ArrayList<String> AdditionalEmailID1 = new ArrayList<String>();
    ArrayList<String> CaseNumber1 = new ArrayList<String>();

    /**
     * Holds the base address read from login details; the service file name is appended to it to
     * form the request endpoint.
     */
    String NAMESPACE;

    public FragmentLitigationDetails() {
        // Required empty public constructor
    }

    /**
     * litigationOID must be decimal integer text: "42" stores 42, while null or "abc" makes
     * parseInt throw NumberFormatException before any fragment is returned.
     */
    public static FragmentLitigationDetails newInstance(String param1, String param2, String litigationOID, String doBack) {
        FragmentLitigationDetails fragment = new FragmentLitigationDetails();
        Bundle args = new Bundle();
        LitigationOID = Integer.parseInt(litigationOID);
        DoBack = doBack;
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);

        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds the screen in a fixed order: action bar, stored login values, tabs, detail views,
     * details request, hearing views, tab styling, hearings request, then the add button.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_litigation_details, container, false);
        mContext = getActivity();
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.show();
        actionBar.setTitle("Litigation Details");
        actionBar.setIcon(R.drawable.actionbar_space_between_icon_and_title3);
        NAMESPACE = SharedPreference.getLoginDetails("url", mContext);
        // The stored user id is text and must parse as a decimal integer; it is sent in both SOAP
        // bodies.
        userOID = Integer.parseInt(SharedPreference.getLoginDetails("userId", mContext));
        Log.i("if u", LitigationOID + " " + userOID);

        addNextHearingAndStage = (Button) mView.findViewById(R.id.addNextHearingAndStage);
        listview_next_hearing_and_stages = (ListView) mView.findViewById(R.id.listview_next_hearing_and_stages);
        // TabHost n tabspec
        host = (TabHost) mView.findViewById(R.id.tabHost);
        // A TabHost obtained with findViewById must have setup() called before addTab, or adding a
        // tab fails.
        host.setup();

//Tab 1Detail
        TabHost.TabSpec spec = host.newTabSpec("Tab One");
        spec.setContent(R.id.details);
        spec.setIndicator("Details");
        host.addTab(spec);

        //Tab 2Hearing and Stage
        spec = host.newTabSpec("Tab Two");
        spec.setContent(R.id.hearing_and_stages);
        spec.setIndicator("Next Hearing and Stage");
        host.addTab(spec);


        // Marks the selected tab white and the other light gray. Just after the tabs are added the
        // current tab is 0, so the first branch runs: tab 0 turns white and tab 1 turns gray.
        if (host.getCurrentTab() == 0) {
            host.getTabWidget().getChildAt(host.getCurrentTab()).setBackgroundColor(Color.WHITE);
            host.getTabWidget().getChildAt(1).setBackgroundColor(Color.LTGRAY);
        } else {
            host.getTabWidget().getChildAt(host.getCurrentTab()).setBackgroundColor(Color.WHITE);
            host.getTabWidget().getChildAt(0).setBackgroundColor(Color.LTGRAY);
        }
        // Applies the same coloring rule on every tab switch. The indexes 0 and 1 are fixed, so
        // the rule covers exactly two tabs.
        host.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                if (host.getCurrentTab() == 0) {
                    host.getTabWidget().getChildAt(host.getCurrentTab()).setBackgroundColor(Color.WHITE);
                    host.getTabWidget().getChildAt(1).setBackgroundColor(Color.LTGRAY);
                } else {
                    host.getTabWidget().getChildAt(host.getCurrentTab()).setBackgroundColor(Color.WHITE);
                    host.getTabWidget().getChildAt(0).setBackgroundColor(Color.LTGRAY);
                }
            }

        });


        // The detail views are bound before the details request starts, because its onPostExecute
        // writes into each of them.
        txtCompanyLabel = (TextView) mView.findViewById(R.id.textView2);
        txtUnitLabel = (TextView) mView.findViewById(R.id.txtView3);
        text_LitigationOID = (TextView) mView.findViewById(R.id.text_LitigationOID);
        text_LitigationID = (TextView) mView.findViewById(R.id.text_LitigationID);
        text_Unit = (TextView) mView.findViewById(R.id.text_Unit);
        text_Entity = (TextView) mView.findViewById(R.id.text_Entity);
        text_Classification = (TextView) mView.findViewById(R.id.text_Classification);
        text_CaseTypeName = (TextView) mView.findViewById(R.id.text_CaseTypeName);
        text_CourtType = (TextView) mView.findViewById(R.id.text_CourtType);
        text_CourtName = (TextView) mView.findViewById(R.id.text_CourtName);
        text_LegalNatureName = (TextView) mView.findViewById(R.id.text_LegalNatureName);
        text_LegalSubNatureName = (TextView) mView.findViewById(R.id.text_LegalSubNatureName);
        text_CaseNumber = (TextView) mView.findViewById(R.id.text_CaseNumber);
        text_CaseFillingDate = (TextView) mView.findViewById(R.id.text_CaseFillingDate);
        text_DateofNotice = (TextView) mView.findViewById(R.id.text_DateofNotice);
        text_Status = (TextView) mView.findViewById(R.id.text_Status);
        text_CoParties = (TextView) mView.findViewById(R.id.text_CoParties);
        text_CounterParties = (TextView) mView.findViewById(R.id.text_CounterParties);
        text_CompanyAdvocate = (TextView) mView.findViewById(R.id.text_CompanyAdvocate);
        text_CounterAdvocate = (TextView) mView.findViewById(R.id.text_CounterAdvocate);
        text_CompleteStatus = (TextView) mView.findViewById(R.id.text_CompleteStatus);
        text_HandledByName = (TextView) mView.findViewById(R.id.text_HandledByName);
        text_ManagerName = (TextView) mView.findViewById(R.id.text_ManagerName);
        text_StageName = (TextView) mView.findViewById(R.id.text_StageName);
        text_RiskName = (TextView) mView.findViewById(R.id.text_RiskName);
        text_BriefFacts = (TextView) mView.findViewById(R.id.text_BriefFacts);
        // Starts the details request. AsyncTask.execute calls onPreExecute at once on the main
        // thread, so its progress dialog appears now, while the network work runs later on a
        // background thread.
        getLigitationDetails();

        litigationStageHearingOID = (TextView) mView.findViewById(R.id.LitigationStageHearingOID);
        stageName = (TextView) mView.findViewById(R.id.StageName);
        hearingdate = (TextView) mView.findViewById(R.id.Hearingdate);
        txtAlert1 = (TextView) mView.findViewById(R.id.txtAlertDate1);
        txtAlert2 = (TextView) mView.findViewById(R.id.txtAlertDate2);
        txtAlert3 = (TextView) mView.findViewById(R.id.txtAlertDate3);
        stageDescription = (TextView) mView.findViewById(R.id.StageDescription);
        hearingEvent = (TextView) mView.findViewById(R.id.HearingEvent);
        attendedBy = (TextView) mView.findViewById(R.id.AttendedBy);
        additionalEmailID = (TextView) mView.findViewById(R.id.AdditionalEmailID);

        // Each default tab indicator made by setIndicator(String) holds its title in a TextView
        // with id android.R.id.title; both titles get the custom appearance and primary color.
        TextView tv = (TextView) host.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        tv.setTextAppearance(mContext, R.style.MyCustomTextAppearance);
        tv.setTextColor(getResources().getColor(R.color.colorPrimary));

        TextView tv1 = (TextView) host.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        tv1.setTextAppearance(mContext, R.style.MyCustomTextAppearance);
        tv1.setTextColor(getResources().getColor(R.color.colorPrimary));


        // Draws dividers only between the tab indicators, not before the first or after the last.
        host.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);


        // Starts the hearings request, which shows a second progress dialog. On the default serial
        // executor it runs after the details request finishes in the background.
        getNextHearingAndStageDetails();


        // Opens the add-hearing screen for the same litigation by replacing the whole content
        // area; no back-stack entry is added, so leaving that screen depends on its own handling.
        addNextHearingAndStage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                FragmentNextHearing fragmentNextHearing = new FragmentNextHearing();
                ft.replace(R.id.content_main, FragmentNextHearing.newInstance("", "", LitigationOID)).commit();
            }
        });
        return mView;
    }

    /**
     * Registering here gives MainActivity a reference to this fragment, so its back press calls
     * doBack below.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setOnBackPressedListener(this);
    }

    /**
     * Chooses the screen to return to from the DoBack code: "1" opens the hearing drill-down, "2"
     * the litigation summary and "3" the cause-list drill-down. Any other code leaves the screen
     * unchanged. DoBack must be non-null, because equals is called on it.
     */
    @Override
    public void doBack() {
        if (DoBack.equals("1")) {
            android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.content_main, new FragmentHearingDashboardDrillDown()).commit();
        } else if (DoBack.equals("2")) {
            android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.content_main, new FragmentLitigationSummary()).commit();
        } else if (DoBack.equals("3")) {
            android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.content_main, new FragmentCauseListDrilldown()).commit();
        }
    }

    //Next Hearings and Stages
    private void getNextHearingAndStageDetails() {
        // Local task class: the dialog is created in onPreExecute, the network call runs in
        // doInBackground, and the reply string is parsed in onPostExecute on the main thread.
        class saveData extends AsyncTask<Void, Void, String> {
            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Indeterminate and cancelable are both false, so the user cannot dismiss the
                // dialog; only the code paths in onPostExecute close it.
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);

            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                Log.i("stauts", s);
                try {
                    // An empty reply, as returned after an IOException, is not a JSON object, so
                    // the constructor throws and control goes to the catch below.
                    JSONObject mainObject = new JSONObject(s);
                    // getJSONArray throws JSONException when the key is missing or its value is
                    // not an array, so that case also ends in the catch.
                    JSONArray HearingAndStageDetailsArray = mainObject.getJSONArray("Next Hearing And Stage Details");
                    if (HearingAndStageDetailsArray != null) {
                        loading.dismiss();
                        // Each array element is one hearing row. getString throws if any of the
                        // eleven keys is missing; rows appended before that element stay in the
                        // lists, but no adapter is set.
                        for (int i = 0; i < HearingAndStageDetailsArray.length(); i++) {
                            JSONObject HearingAndStageDetailsObject = HearingAndStageDetailsArray.getJSONObject(i);
                            String LitigationStageHearingOID = HearingAndStageDetailsObject.getString("LitigationStageHearingOID");
                            String StageName = HearingAndStageDetailsObject.getString("StageName");
                            String Hearingdate = HearingAndStageDetailsObject.getString("Hearingdate");
                            String FirstAlertDate = HearingAndStageDetailsObject.getString("FirstAlertDate");
                            String SecondAlertDate = HearingAndStageDetailsObject.getString("SecondAlertDate");
                            String ThirdAlertDate = HearingAndStageDetailsObject.getString("ThirdAlertDate");
                            String StageDescription = HearingAndStageDetailsObject.getString("StageDescription"
                            );
                            String HearingEvent = HearingAndStageDetailsObject.getString("HearingEvent");
                            String AttendedBy = HearingAndStageDetailsObject.getString("AttendedBy");
                            String AdditionalEmailID = HearingAndStageDetailsObject.getString("AdditionalEmailID");
                            String CaseNumber = HearingAndStageDetailsObject.getString("CaseNumber");

                            // Appends every field in the same order, so each list grows by one and
                            // index i stays aligned across all eleven. For example, after two
                            // elements, every list has size 2.
                            LitigationStageHearingOID1.add(LitigationStageHearingOID);
                            StageName1.add(StageName);
                            Hearingdate1.add(Hearingdate);
                            AlertD1.add(FirstAlertDate);
                            AlertD2.add(SecondAlertDate);
                            AlertD3.add(ThirdAlertDate);
                            StageDescription1.add(StageDescription);
                            HearingEvent1.add(HearingEvent);
                            AttendedBy1.add(AttendedBy);
                            AdditionalEmailID1.add(AdditionalEmailID);
                            CaseNumber1.add(CaseNumber);

                        }

                        FragmentManager fragmentManager = getFragmentManager();
                        // The adapter receives the parallel lists together with the fragment
                        // manager and the litigation id as text, so that a row can open another
                        // fragment for this litigation.
                        NextHearingAndStagesAdapter table_adapter = new NextHearingAndStagesAdapter(mContext, LitigationStageHearingOID1, StageName1, Hearingdate1, AlertD1, AlertD2, AlertD3, StageDescription1, HearingEvent1, AttendedBy1, AdditionalEmailID1,CaseNumber1, fragmentManager, String.valueOf(LitigationOID));

                        listview_next_hearing_and_stages.setAdapter(table_adapter);


                    }

                } catch (JSONException e) {
                    // Any parse failure, including an empty reply, lands here: the dialog is
                    // closed and a short error toast is shown.
                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }


            /**
             * Runs on a worker thread and returns the JSON part of the reply. It returns "" when
             * the request throws IOException, because result keeps its initial value.
             */
            @Override
            protected String doInBackground(Void... params) {

                Log.i("result", "");
                // The endpoint is the stored base plus the service file name, so the base must end
                // with a path separator; otherwise the file name joins the last path segment.
                final String NAMESPACE2 = NAMESPACE + "RoznamaMobileService.asmx";
                String result = "";

                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(NAMESPACE2);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                String xmlBody = "";


                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
                // The SOAP 1.1 body is built by string concatenation. Both values are ints written
                // as decimal text, so they need no XML escaping: with userOID 7 and LitigationOID
                // 42, the body carries <UserOID>7</UserOID> and <LitigationOID>42</LitigationOID>.
                String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <NextHearingAndStageDetails xmlns=\"http://tempuri.org/\">\n" +
                        "      <UserOID>" + userOID + "</UserOID>\n" +
                        "      <LitigationOID>" + LitigationOID + "</LitigationOID>\n" +
                        "    </NextHearingAndStageDetails>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";
                xmlBody = bodyOut;
                StringEntity se = null;
                try {
                    // Encodes the body as UTF-8 bytes, which matches the encoding declared in the
                    // XML prolog.
                    se = new StringEntity(xmlBody, HTTP.UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                se.setContentType("text/xml");
                // The SOAPAction header names the operation and must agree with the operation
                // element inside the body, or the service cannot route the call.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/NextHearingAndStageDetails");
                httpPost.setEntity(se);
                try {
                    HttpResponse httpresponse = httpClient.execute(httpPost);
                    HttpEntity resEntity = httpresponse.getEntity();
                    // Reads the whole response body into a string before the connection manager is
                    // shut down; shutting it down also closes this client, so it cannot be reused.
                    String xml = EntityUtils.toString(resEntity);
                    httpClient.getConnectionManager().shutdown();
                    Log.i("result", "-->>" + xml);
                    // Only the text before the first "<?xml" is kept. The service is expected to
                    // return JSON ahead of any markup, for example '{"Next Hearing And Stage
                    // Details":[...]}<?xml...' becomes the JSON part. A reply that starts with
                    // "<?xml" yields "".
                    String parts[] = xml.split("<\\?xml", 2);
                    result = parts[0];
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("result", "--" + result);
                return result;

            }


        }
        // A new task object is created on each call, since an AsyncTask instance can be executed
        // only once.
        saveData task = new saveData();
        task.execute();
    }

    //Ligitation details
    private void getLigitationDetails() {
        // Same request shape as the hearings task, but it calls the LitigationDetails operation
        // and writes directly into the detail text views instead of building a list.
        class saveData extends AsyncTask<Void, Void, String> {

            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // A non-cancelable dialog, as in the hearings task; it closes only in
                // onPostExecute.
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);

            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                Log.i("stauts", s);
                try {
                    // An empty reply after a network failure throws here and is handled by the
                    // catch below.
                    JSONObject mainObject = new JSONObject(s);
                    // A missing "Litigation Details" key or a non-array value throws
                    // JSONException, so the catch closes the dialog in that case too.
                    JSONArray LitigationDetailsArray = mainObject.getJSONArray("Litigation Details");
                    if (LitigationDetailsArray != null) {
                        loading.dismiss();
                        // Every element overwrites the same views, so with several entries the
                        // last one is shown; with an empty array, no text is set and the layout's
                        // own text remains.
                        for (int i = 0; i < LitigationDetailsArray.length(); i++) {
                            JSONObject LitigationDetailsObject = LitigationDetailsArray.getJSONObject(i);
                            // This local string shadows the static int field only inside the loop;
                            // the request itself has already used the field.
                            String LitigationOID = LitigationDetailsObject.getString("LitigationOID");
                            String LitigationID = LitigationDetailsObject.getString("LitigationID");
                            String Unit = LitigationDetailsObject.getString("Unit"); //to unit
                            String Entity = LitigationDetailsObject.getString("Entity"); // to entity
                            String Classification = LitigationDetailsObject.getString("Classification");
                            String CaseTypeName = LitigationDetailsObject.getString("CaseTypeName");
                            String CourtType = LitigationDetailsObject.getString("CourtType");
                            String CourtName = LitigationDetailsObject.getString("CourtName");
                            String LegalNatureName = LitigationDetailsObject.getString("LegalNatureName");
                            String LegalSubNatureName = LitigationDetailsObject.getString("LegalSubNatureName");
                            String CaseNumber = LitigationDetailsObject.getString("CaseNumber");
                            String CaseFillingDate = LitigationDetailsObject.getString("CaseFillingDate");
                            String DateofNotice = LitigationDetailsObject.getString("DateofNotice");
                            String Status = LitigationDetailsObject.getString("Status");
                            String CoParties = LitigationDetailsObject.getString("CoParties");
                            String CounterParties = LitigationDetailsObject.getString("CounterParties");
                            String CompanyAdvocate = LitigationDetailsObject.getString("CompanyAdvocate");
                            String CounterAdvocate = LitigationDetailsObject.getString("CounterAdvocate");
                            String CompleteStatus = LitigationDetailsObject.getString("CompleteStatus");
                            String HandledByName = LitigationDetailsObject.getString("HandledByName");
                            String ManagerName = LitigationDetailsObject.getString("ManagerName");
                            String StageName = LitigationDetailsObject.getString("StageName");
                            String RiskName = LitigationDetailsObject.getString("RiskName");
                            String BriefFacts = LitigationDetailsObject.getString("BriefFacts");
                            Log.i("-------Entity", Entity);
                            Log.i("-------Unit", Unit);

                            // The company and unit labels come from the stored terminology
                            // settings, so their wording depends on login data rather than on the
                            // reply.
                            txtCompanyLabel.setText(SharedPreference.getLoginDetails("TerminologyToEntity", mContext));
                            txtUnitLabel.setText(SharedPreference.getLoginDetails("TerminologyToUnit", mContext));

                            // Each reply value is shown exactly as received; getString turns JSON
                            // numbers and null into their text forms.
                            text_LitigationOID.setText(LitigationOID);
                            text_LitigationID.setText(LitigationID);
                            text_Unit.setText(Unit);
                            text_Entity.setText(Entity);
                            text_Classification.setText(Classification);
                            text_CaseTypeName.setText(CaseTypeName);
                            text_CourtType.setText(CourtType);
                            text_CourtName.setText(CourtName);
                            text_LegalNatureName.setText(LegalNatureName);
                            text_LegalSubNatureName.setText(LegalSubNatureName);
                            text_CaseNumber.setText(CaseNumber);
                            text_CaseFillingDate.setText(CaseFillingDate);
                            text_DateofNotice.setText(DateofNotice);
                            text_Status.setText(Status);
                            text_CoParties.setText(CoParties);
                            text_CounterParties.setText(CounterParties);
                            text_CompanyAdvocate.setText(CompanyAdvocate);
                            text_CounterAdvocate.setText(CounterAdvocate);
                            text_CompleteStatus.setText(CompleteStatus);
                            text_HandledByName.setText(HandledByName);
                            text_ManagerName.setText(ManagerName);
                            text_StageName.setText(StageName);
                            text_RiskName.setText(RiskName);
                            text_BriefFacts.setText(BriefFacts);


                        }
                    }

                } catch (JSONException e) {
                    // Parse failures from the constructor, the array lookup or any missing key end
                    // here, with the dialog closed and a toast shown.
                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * Worker-thread request for the details operation; it returns "" when execution throws
             * IOException.
             */
            @Override
            protected String doInBackground(Void... params) {
                Log.i("result", "");
                // Built the same way as the hearings endpoint, so both calls go to the same
                // service address.
                final String NAMESPACE2 = NAMESPACE + "RoznamaMobileService.asmx";
                String result = "";

                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(NAMESPACE2);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                String xmlBody = "";


                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
                // Same envelope layout as the hearings body, with LitigationDetails as the
                // operation element; both ids are written as decimal text.
                String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <LitigationDetails xmlns=\"http://tempuri.org/\">\n" +
                        "      <UserOID>" + userOID + "</UserOID>\n" +
                        "      <LitigationOID>" + LitigationOID + "</LitigationOID>\n" +
                        "    </LitigationDetails>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";
                xmlBody = bodyOut;
                StringEntity se = null;
                try {
                    se = new StringEntity(xmlBody, HTTP.UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                se.setContentType("text/xml");
                // The header's operation name must match the LitigationDetails element in the body
                // above.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/LitigationDetails");
                httpPost.setEntity(se);
                try {
                    HttpResponse httpresponse = httpClient.execute(httpPost);
                    HttpEntity resEntity = httpresponse.getEntity();
                    // The full body is read before shutdown, and the JSON part is then cut off at
                    // the first XML prolog.
                    String xml = EntityUtils.toString(resEntity);
                    httpClient.getConnectionManager().shutdown();
                    Log.i("result", "-->>" + xml);
                    // Same rule as the hearings request: only the text before the first "<?xml"
                    // is parsed as JSON.
                    String parts[] = xml.split("<\\?xml", 2);
                    result = parts[0];
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("result", "--" + result);
                return result;
            }
        }
        // Creates a new task for each call and starts it from the main thread, as AsyncTask
        // requires.
        saveData task = new saveData();
        task.execute();

    }

}
