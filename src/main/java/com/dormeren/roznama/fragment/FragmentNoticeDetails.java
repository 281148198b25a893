/*
 * Shows one notice on a two-tab screen. The first tab fills text fields from the service's
 * NoticeDetails call, and the second lists the notice's status log through UpdateStatusAdapter,
 * fed by the NoticeStatusDetails call. newInstance stores the notice id and category values in
 * static fields, which onCreateView, both requests and the update button then read. onCreateView
 * binds every view and starts two AsyncTasks. Each task posts a hand-built SOAP envelope to the
 * service URL kept in SharedPreference, keeps only the JSON part of the reply, and parses it on
 * the main thread. The update button swaps in FragmentUpdateNoticeStatus, and a back press swaps
 * in FragmentNoticeSummary.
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
import android.support.v4.app.FragmentTransaction;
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
import com.dormeren.roznama.adapter.UpdateStatusAdapter;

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
 * Implements MainActivity.OnBackPressedListener and registers itself with the host activity in
 * onViewCreated, so the activity can route back presses to doBack.
 */
public class FragmentNoticeDetails extends Fragment implements MainActivity.OnBackPressedListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Root view inflated in onCreateView. Every findViewById call in this class goes through it.
     */
    View mView;
    /**
     * Base URL prefix read from the "url" login preference. The service file name is appended to
     * it directly, so it must already end with the path separator.
     */
    String NAMESPACE;
    Context mContext;
    ListView listview_update_status;
    /**
     * Numeric user id parsed from the "userId" preference. Only the NoticeStatusDetails request
     * sends it.
     */
    int userOID;
    /**
     * These lists and the ones below are parallel: getUpdateStautus appends one value to each list
     * per status record, in the same loop pass. Index i of every list therefore describes the same
     * log entry.
     */
    ArrayList<String> NoticeLogOID = new ArrayList<String>();
    ArrayList<String> NoticeDt=new ArrayList<String>();
    ArrayList<String> Status=new ArrayList<String>();
    ArrayList<String> DeliveryMode=new ArrayList<String>();
    ArrayList<String> DeliveryDetails=new ArrayList<String>();
    ArrayList<String> NoticeContent=new ArrayList<String>();
    ArrayList<String> Comment=new ArrayList<String>();
    ArrayList<String> PartPaymentAmount=new ArrayList<String>();
    ArrayList<String> ValuerDetails=new ArrayList<String>();
    ArrayList<String>  DateofValueRpt=new ArrayList<String>();
    ArrayList<String>  CreatedDate=new ArrayList<String>();
    ArrayList<String>  AuthorizedSignatory=new ArrayList<String>();
    ArrayList<String>  AppealFilingDt=new ArrayList<String>();
    ArrayList<String>  IsFullPaymentReceived=new ArrayList<String>();
    ArrayList<String>  FullPaymentAmount=new ArrayList<String>();
    ArrayList<String>  IsPartPaymentReceived=new ArrayList<String>();
    ArrayList<String>  ModeofPayment=new ArrayList<String>();
    ArrayList<String>  RealisationintoAccount=new ArrayList<String>();
    ArrayList<String>  IsReplyReceived=new ArrayList<String>();
    ArrayList<String>  IsStatutoryPeriodOver=new ArrayList<String>();
    ArrayList<String>  FurtherAction=new ArrayList<String>();
    ArrayList<String>  TotalOutstandingAmount=new ArrayList<String>();
    ArrayList<String>  IsAmountRecovered=new ArrayList<String>();
    ArrayList<String>  AmountRecoveredPostNotice=new ArrayList<String>();
    ArrayList<String>  IsNPAToBeDeclared=new ArrayList<String>();
    ArrayList<String>  IsEntireAmountDisputed=new ArrayList<String>();
    ArrayList<String>  ReplyDate=new ArrayList<String>();
    ArrayList<String>  ActualOccupantDetails=new ArrayList<String>();
    ArrayList<String>  VenueofAction=new ArrayList<String>();
    ArrayList<String>  DateofAction=new ArrayList<String>();
    ArrayList<String>  TimeofAction=new ArrayList<String>();
    ArrayList<String>  ValuerName=new ArrayList<String>();
    ArrayList<String>  ReservePrice=new ArrayList<String>();
    ArrayList<String>  SaleType=new ArrayList<String>();
    ArrayList<String>  BuyerDetails=new ArrayList<String>();
    ArrayList<String>  SaleProceedAmount=new ArrayList<String>();
    ArrayList<String>  AppropriationSaleProceed=new ArrayList<String>();
    ArrayList<String>  AmountAppropriationSaleProceed=new ArrayList<String>();
    ArrayList<String>  IsAmountOutstanding=new ArrayList<String>();
    ArrayList<String>  IsProposedForLitigation=new ArrayList<String>();
    ArrayList<String>  HasSaleCertificate=new ArrayList<String>();


    ArrayList<String>  NameofBankOfficer=new ArrayList<String>();
    ArrayList<String>  IsReductionOfReservePrice=new ArrayList<String>();
    ArrayList<String>  RevisedReservePrice=new ArrayList<String>();
    ArrayList<String>  DateofReduction=new ArrayList<String>();
    ArrayList<String>  CDRSDR=new ArrayList<String>();
    ArrayList<String>  PossessionType=new ArrayList<String>();
    ArrayList<String>  PropertyDetails=new ArrayList<String>();
    ArrayList<String>  DateofOrder=new ArrayList<String>();
    ArrayList<String>  PanchnamaDetails=new ArrayList<String>();
    ArrayList<String>  InventoryDetails=new ArrayList<String>();
    ArrayList<String>  DateofFilingApplication=new ArrayList<String>();

    /**
     * TabHost built by hand in onCreateView with exactly two tabs. The colouring code addresses
     * them by the fixed indexes 0 and 1.
     */
    TabHost host;
    /**
     * Opens FragmentUpdateNoticeStatus for the current notice.
     */
    Button updateStatus;
    Button btnEdit;
    /**
     * Detail fields on the first tab. getNoticeDetails fills them once the NoticeDetails reply
     * arrives.
     */
    TextView
            text_NoticeLogID,
            text_Notice_ref_No,
            text_Notice_Company,
            text_Unit,
            text_ByBank,
            text_Category,
            text_SubCategory,
            text_Risk,
            text_Notice_Date,
            text_Receipt_Date,
            text_Last_Date,
            text_StatusName,
            text_MatterHandledBy,
            text_Manager,
            text_BriefFacts,
            text_OppositeParty
            ;
    /**
     * Captions read from the terminology preferences, not from the service reply.
     */
    TextView txtCompanyLabel,txtUnitLabel;

    /**
     * These values are class-wide, not per instance: each newInstance call overwrites them for
     * every FragmentNoticeDetails. They are passed on to the adapter and to the update screen
     * unchanged.
     */
    static String str_subCatagoryOID;
    static String strByAgainst;
    static String strCtegory;
    static String strSubCat;
    /**
     * Id of the notice shown. It is sent in both SOAP requests and forwarded as a string to the
     * adapter and the update screen. It stays 0 until some newInstance call sets it.
     */
    static int NoticeOID;


    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay.
     * Such a fragment still reads whatever the static fields last held.
     */
    public FragmentNoticeDetails() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment. The four notice values go into the static fields, and only param1 and
     * param2 go into the arguments Bundle.
     */
    public static FragmentNoticeDetails newInstance(String param1, String param2 ,String NoticeOID1,String str_sub_catagoryO_id,String str_by_against, String str_category,String str_sub_cat) {
        FragmentNoticeDetails fragment = new FragmentNoticeDetails();
        Bundle args = new Bundle();
        // Integer.parseInt throws NumberFormatException if NoticeOID1 is null or not a decimal
        // integer. The throw happens before any field is changed, and no fragment is returned.
        NoticeOID = Integer.parseInt(NoticeOID1);
        str_subCatagoryOID=str_sub_catagoryO_id;
        strByAgainst=str_by_against;
        strCtegory=str_category;
        strSubCat=str_sub_cat;
        // These two strings are the only values saved in the arguments Bundle. The framework keeps
        // them across fragment re-creation.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the whole screen, then starts both downloads. The views must all be bound before the
     * tasks start, because each task's onPostExecute writes straight into them on the main thread.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_notice_details, container, false);

        // Context used for preferences, progress dialogs, toasts and the adapter. It is null if
        // the fragment is not attached.
        mContext = getActivity();
        // The cast requires the host to be MainActivity and throws ClassCastException otherwise.
        // getSupportActionBar may also be null if the activity has no action bar.
        ActionBar actionBar = ((MainActivity)getActivity()).getSupportActionBar();
        actionBar.show();
        actionBar.setTitle("Notice Details");
        // Must be read before the tasks start, since both doInBackground methods build their URL
        // from it.
        NAMESPACE= SharedPreference.getLoginDetails("url",mContext);
        // Throws NumberFormatException if the stored "userId" value is missing or not numeric.
        // That aborts onCreateView before any request starts.
        userOID= Integer.parseInt(SharedPreference.getLoginDetails("userId",mContext));
        Log.i("-----if u",NoticeOID+"----"+userOID);
        listview_update_status= (ListView)mView.findViewById(R.id.listview_update_status);

        host = (TabHost) mView.findViewById(R.id.tabHost);
        // A TabHost found with findViewById must have setup() called before addTab. Without it,
        // addTab fails because the tab widget and content frame are not yet located.
        host.setup();

        //Tab 1
        TabHost.TabSpec spec = host.newTabSpec("Tab One");
        // Tab content is given by view id, so notice_details must be a child of the TabHost's
        // content frame in the layout.
        spec.setContent(R.id.notice_details);
        spec.setIndicator("Details");
        host.addTab(spec);

        //Tab 2
        spec = host.newTabSpec("Tab Two");
        // The second tab holds listview_update_status, which getUpdateStautus fills.
        spec.setContent(R.id.notice_update_notice);
        spec.setIndicator("Update Status ");
        host.addTab(spec);
        // Sets the starting colours: the selected tab is white and the other is light grey. Right
        // after addTab the current tab is 0, so the first branch normally runs.
        if (host.getCurrentTab() == 0) {
            host.getTabWidget().getChildAt(host.getCurrentTab())
                    .setBackgroundColor(Color.WHITE);
            host.getTabWidget().getChildAt(1)
                    .setBackgroundColor(Color.LTGRAY);
        } else {
            host.getTabWidget().getChildAt(host.getCurrentTab())
                    .setBackgroundColor(Color.WHITE);
            host.getTabWidget().getChildAt(0)
                    .setBackgroundColor(Color.LTGRAY);
        }

        // Repeats the colouring on every tab switch, so the white highlight follows the selected
        // tab. Only indexes 0 and 1 are handled, so a third tab would keep whatever colour it had.
        host.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String arg0) {
                if(host.getCurrentTab()==0)
                {
                    // Tab 0 selected: highlight it and grey out tab 1.
                    host.getTabWidget().getChildAt(host.getCurrentTab())
                            .setBackgroundColor(Color.WHITE);
                    host.getTabWidget().getChildAt(1)
                            .setBackgroundColor(Color.LTGRAY);
                }
                else
                {
                    // Tab 1 selected: highlight it and grey out tab 0.
                    host.getTabWidget().getChildAt(host.getCurrentTab())
                            .setBackgroundColor(Color.WHITE);
                    host.getTabWidget().getChildAt(0)
                            .setBackgroundColor(Color.LTGRAY);
                }

            }
        });



        // Binds the button and the text fields. The later writes in getNoticeDetails depend on
        // these being non-null, so every id must exist in fragment_notice_details.
        updateStatus = (Button)mView.findViewById(R.id.updateStatus);
        txtCompanyLabel = (TextView) mView.findViewById(R.id.txtCompanyLabel);
        txtUnitLabel = (TextView) mView.findViewById(R.id.txtUnitLabel);
        text_NoticeLogID = (TextView) mView.findViewById(R.id.text_NoticeLogID);
        text_Notice_ref_No = (TextView) mView.findViewById(R.id.text_Notice_ref_No);
        text_Notice_Company = (TextView) mView.findViewById(R.id.text_Notice_Company);
        text_Unit = (TextView) mView.findViewById(R.id.text_Unit);
        text_ByBank = (TextView) mView.findViewById(R.id.text_ByBank);
        text_Category = (TextView) mView.findViewById(R.id.text_Category);
        text_SubCategory = (TextView) mView.findViewById(R.id.text_SubCategory);
        text_Risk = (TextView) mView.findViewById(R.id.text_Risk);
        text_Notice_Date =  (TextView)mView.findViewById(R.id.text_Notice_Date);
        text_Receipt_Date =   (TextView)mView.findViewById(R.id.text_Receipt_Date);
        text_Last_Date =   (TextView)mView.findViewById(R.id.text_Last_Date);
        text_StatusName =   (TextView)mView.findViewById(R.id.text_StatusName);
        text_MatterHandledBy =   (TextView)mView.findViewById(R.id.text_MatterHandledBy);
        text_Manager =  (TextView) mView.findViewById(R.id.text_Manager);
        text_BriefFacts = (TextView) mView.findViewById(R.id.text_BriefFacts);
        text_OppositeParty =   (TextView)mView.findViewById(R.id.text_OppositeParty);
        // These four lookups repeat the ones above. They return the same views and change nothing.
        text_ByBank =   (TextView)mView.findViewById(R.id.text_ByBank);
        text_Category =  (TextView)mView.findViewById(R.id.text_Category);
        text_SubCategory =   (TextView)mView.findViewById(R.id.text_SubCategory);
        text_BriefFacts =   (TextView)mView.findViewById(R.id.text_BriefFacts);
        // The caption texts come from the login preferences, which lets the labels show whatever
        // the stored TerminologyToEntity and TerminologyToUnit values hold.
        txtCompanyLabel.setText(SharedPreference.getLoginDetails("TerminologyToEntity", mContext));
        txtUnitLabel.setText(SharedPreference.getLoginDetails("TerminologyToUnit", mContext));
        // Each tab indicator's title TextView is looked up by android.R.id.title and recoloured
        // with the app's primary colour.
        TextView tv = (TextView) host.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        tv.setTextColor(getResources().getColor(R.color.colorPrimary));

        TextView tv1 = (TextView) host.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        tv1.setTextColor(getResources().getColor(R.color.colorPrimary));

        // Draws dividers only between the two tab indicators, not at the edges.
        host.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // Starts both requests one after the other. With AsyncTask.execute, background work runs
        // serially on newer platforms, so the details call finishes before the status call starts.
        // Both progress dialogs can be on screen together.
        getNoticeDetails();
        getUpdateStautus();

        // Replaces this screen with the update form for the same notice. The static values are
        // passed through, so the update form sees the notice chosen by the latest newInstance
        // call.
        updateStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // getFragmentManager returns null if the fragment is detached, so this only works
                // while it is attached.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                new FragmentUpdateNoticeStatus();
                // NoticeOID goes back to a string here because newInstance takes all values as
                // strings.
                Fragment newFragment = FragmentUpdateNoticeStatus.newInstance("", "", String.valueOf(NoticeOID), str_subCatagoryOID, strByAgainst, strCtegory, strSubCat);
                // The replace is committed without addToBackStack, so the system back stack has no
                // entry for this screen. Returning relies on the update screen's own navigation.
                ft.replace(R.id.content_main, newFragment).commit();
            }
        });

        return mView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registers this fragment with MainActivity as the back-press listener. From then on,
        // MainActivity can route back presses to doBack.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setOnBackPressedListener(this);
    }

    @Override
    public void doBack() {


        // Back navigation always replaces the content area with a fresh FragmentNoticeSummary
        // rather than popping a back stack, so the summary screen is rebuilt each time.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.content_main,new FragmentNoticeSummary()).commit();



    }

    /**
     * Fetches the notice header through the NoticeDetails SOAP operation and writes each field
     * into the first tab's TextViews.
     */
    private void getNoticeDetails(){
        // A local AsyncTask class. Its name only needs to be unique within this method, so
        // getUpdateStautus can declare its own saveData.
        class saveData extends AsyncTask<Void, Void, String>{
            ProgressDialog loading;
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Blocking progress dialog. The last argument makes it non-cancelable, so the user
                // cannot dismiss it; only onPostExecute closes it, on success or on JSONException.
                loading = ProgressDialog.show(mContext, "Loading", "", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                // Runs on the main thread with the JSON text from doInBackground. For a failed or
                // markup-only reply this text is empty.
                super.onPostExecute(s);
                Log.i("stauts",s);
                try {
                    // An empty string or non-JSON text throws JSONException here and goes to the
                    // catch block.
                    JSONObject mainObject1 = new JSONObject(s);

                    // The key contains a space and must match the service exactly. getJSONArray
                    // throws JSONException when the key is missing or is not an array, rather than
                    // returning null, so that case reaches the catch block too.
                    JSONArray NoticeDetailsArray=mainObject1.getJSONArray("Notice Details");
                    if(NoticeDetailsArray!=null){
                        // The dialog is closed before the loop, so an empty array still dismisses
                        // it and leaves the fields with their layout text.
                        loading.dismiss();

                        // Every pass writes to the same TextViews, so with several entries the
                        // last one is what stays on screen. getString throws JSONException if any
                        // listed key is missing, which stops the loop part-way.
                        for (int i=0;i<NoticeDetailsArray.length();i++){
                            JSONObject NoticeDetailsObject = NoticeDetailsArray.getJSONObject(i);
                            String NoticeID = NoticeDetailsObject.getString("NoticeID");
                            String NoticeNo=NoticeDetailsObject.getString("Notice/Ref. No.");
                            String Company=NoticeDetailsObject.getString("Company");
                            String Unit=NoticeDetailsObject.getString("Unit");
                            String ByAgainstCompany=NoticeDetailsObject.getString("By/Against Company");
                            String Category=NoticeDetailsObject.getString("Category");
                            String SubCategory=NoticeDetailsObject.getString("Sub Category");
                            String Risk=NoticeDetailsObject.getString("Risk");
                            // The dates are split on 'T' and element 0 is kept, which drops the
                            // time part. For example, "YYYY-MM-DDThh:mm:ss" shows as "YYYY-MM-DD".
                            // A value with no 'T' is shown whole.
                            String NoticeDate[] = NoticeDetailsObject.getString("Notice Date").split("T");
                            String ReceiptDate[] =NoticeDetailsObject.getString("Receipt Date").split("T");
                            String LastDateforReply[]= NoticeDetailsObject.getString("Last Date for Reply").split("T");
                            String StatusName=NoticeDetailsObject.getString("StatusName");
                            String MatterHandledBy=NoticeDetailsObject.getString("Matter Handled By");
                            String Manager=NoticeDetailsObject.getString("Manager");
                            String BriefFacts=NoticeDetailsObject.getString("Brief Facts/Allegations");
                            String OppositeParty=NoticeDetailsObject.getString("Opposite Party(s)");





                            // The views are updated directly here, which is allowed because
                            // onPostExecute runs on the UI thread.
                            text_NoticeLogID.setText(NoticeID);
                            text_Notice_ref_No.setText(NoticeNo);
                            text_Notice_Company.setText(Company);
                            text_Unit.setText(Unit);
                            text_ByBank.setText(ByAgainstCompany);
                            text_Category.setText(Category);
                            text_SubCategory.setText(SubCategory);
                            text_Risk.setText(Risk);
                            text_Notice_Date.setText(NoticeDate[0]);
                            text_Receipt_Date.setText(ReceiptDate[0]);
                            text_Last_Date.setText(LastDateforReply[0]);
                            text_StatusName.setText(StatusName);
                            text_MatterHandledBy.setText(MatterHandledBy);
                            text_Manager.setText(Manager);
                            text_BriefFacts.setText(BriefFacts);
                            text_OppositeParty.setText(OppositeParty);

                        }


                    }

                } catch (JSONException e) {
                    // Parse failures close the dialog and show a generic toast. Fields already
                    // written in earlier loop passes keep their new text.
                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }



            }


            @Override
            protected String doInBackground(Void... params) {
                Log.i("result","");
                String result="";
                HttpClient httpClient = new DefaultHttpClient();
                // The endpoint is the base URL from preferences plus the service file name. Both
                // tasks use the same address and differ only in the SOAPAction header and the
                // body.
                HttpPost httpPost = new HttpPost(NAMESPACE+"RoznamaMobileService.asmx");


                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
                // The SOAP 1.1 request body is built by string concatenation. NoticeOID is an int,
                // so its decimal digits are inserted directly, with no XML escaping needed.
                String xml2 ="<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <NoticeDetails xmlns=\"http://tempuri.org/\">\n" +
                        "      <NoticeOID>"+NoticeOID+"</NoticeOID>\n" +
                        "    </NoticeDetails>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";
                StringEntity se = null;
                try {
                    // The XML string is encoded as UTF-8, matching the encoding named in its
                    // prolog.
                    se = new StringEntity(xml2,HTTP.UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The text/xml content type, together with the SOAPAction header, is what a SOAP
                // 1.1 endpoint expects.
                se.setContentType("text/xml");
                // The header names the operation to invoke and must match the NoticeDetails
                // element inside the body.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/NoticeDetails");
                httpPost.setEntity(se);
                try {
                    // Blocking network call. Any IOException skips the rest of this block, so
                    // result stays "".
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                    // Reads the whole response body as a string.
                    String xml = EntityUtils.toString(resEntity);
                    // Shutting down the connection manager releases this client's connections.
                    // Each call builds a new DefaultHttpClient, so nothing is reused between
                    // requests.
                    httpClient.getConnectionManager().shutdown();
                    Log.i("result","-->>"+xml);
                    // Only the text before the first '<?xml' is kept, because the service returns
                    // its JSON ahead of the SOAP markup. For example,
                    // '{"Notice Details":[...]}<?xml ...' becomes '{"Notice Details":[...]}'. If the response starts with '<?xml',
                    // or the request failed with an IOException, result stays empty, and the
                    // JSONObject constructor in onPostExecute throws.
                    result = xml.split("<\\?xml", 2)[0];

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The logged value is exactly what onPostExecute receives.
                Log.i("result","--"+result);

                return result;
            }
        }

        // A new task object is needed for each run, because an AsyncTask instance can be executed
        // only once.
        saveData u=new saveData();
        u.execute();
    }


    /**
     * Fetches the status log for the notice through the NoticeStatusDetails operation. It fills
     * the parallel lists and binds them to the list view on the second tab.
     */
    private void getUpdateStautus(){
        class saveData extends AsyncTask<Void, Void, String>{
            ProgressDialog loading;
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Same non-cancelable dialog as in getNoticeDetails, closed only in onPostExecute.
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                Log.i("stauts",s);
                try {

                    // An empty or non-JSON reply throws here. The adapter is then never set, and
                    // the list stays empty.
                    JSONObject mainObject1 = new JSONObject(s);
                    // As in getNoticeDetails, a missing or non-array key throws JSONException
                    // rather than yielding null.
                    JSONArray NoticeStatusDetailsArray = mainObject1.getJSONArray("Notice Status Details");

                    if (NoticeStatusDetailsArray != null) {
                        loading.dismiss();
                        // One pass per status record. Every getString throws JSONException on a
                        // missing key, so all the keys below must be present in every record, or
                        // the adapter is never set.
                        for (int i1 = 0; i1 < NoticeStatusDetailsArray.length(); i1++) {

                            JSONObject NoticeStatusDetailsObject = NoticeStatusDetailsArray.getJSONObject(i1);

                            // Each value is read into a local variable before any list is touched.
                            // A missing key therefore aborts before this record appends anything,
                            // which keeps the parallel lists the same length.
                            String Text_NoticeLogOID = NoticeStatusDetailsObject.getString("NoticeLogOID");
                            String Text_NoticeDt = NoticeStatusDetailsObject.getString("NoticeDt");
                            String Text_Status = NoticeStatusDetailsObject.getString("Status");
                            String Text_DeliveryMode = NoticeStatusDetailsObject.getString("DeliveryMode");
                            String Text_DeliveryDetails = NoticeStatusDetailsObject.getString("DeliveryDetails");
                            String Text_NoticeContent = NoticeStatusDetailsObject.getString("NoticeContent");
                            String Text_Comment = NoticeStatusDetailsObject.getString("Comment");
                            String Text_CreateDate = NoticeStatusDetailsObject.getString("CreatedDate");
                            String Text_AuthorizedSignatory = NoticeStatusDetailsObject.getString("AuthorizedSignatory");
                            String Text_AppealFilingDt = NoticeStatusDetailsObject.getString("AppealFilingDt");
                            String Text_IsFullPaymentReceived = NoticeStatusDetailsObject.getString("IsFullPaymentReceived");
                            String Text_FullPaymentAmount = NoticeStatusDetailsObject.getString("FullPaymentAmount");
                            String Text_IsPartPaymentReceived = NoticeStatusDetailsObject.getString("IsPartPaymentReceived");
                            String Text_PartPaymentAmount = NoticeStatusDetailsObject.getString("PartPaymentAmount");
                            String Text_ModeofPayment = NoticeStatusDetailsObject.getString("ModeofPayment");
                            String Text_RealisationintoAccount = NoticeStatusDetailsObject.getString("RealisationintoAccount");
                            String Text_IsReplyReceived = NoticeStatusDetailsObject.getString("IsReplyReceived");
                            String Text_IsStatutoryPeriodOver = NoticeStatusDetailsObject.getString("IsStatutoryPeriodOver");
                            String Text_FurtherAction = NoticeStatusDetailsObject.getString("FurtherAction");
                            String Text_TotalOutstandingAmount = NoticeStatusDetailsObject.getString("TotalOutstandingAmount");
                            String Text_IsAmountRecovered = NoticeStatusDetailsObject.getString("IsAmountRecovered");
                            String Text_AmountRecoveredPostNotice = NoticeStatusDetailsObject.getString("AmountRecoveredPostNotice");
                            String Text_IsNPAToBeDeclared = NoticeStatusDetailsObject.getString("IsNPAToBeDeclared");
                            String Text_IsEntireAmountDisputed = NoticeStatusDetailsObject.getString("IsEntireAmountDisputed");
                            String Text_ReplyDate = NoticeStatusDetailsObject.getString("ReplyDate");
                            String Text_ActualOccupantDetails = NoticeStatusDetailsObject.getString("ActualOccupantDetails");
                            String Text_VenueofAction = NoticeStatusDetailsObject.getString("VenueofAction");
                            String Text_DateofAction = NoticeStatusDetailsObject.getString("DateofAction");
                            String Text_TimeofAction = NoticeStatusDetailsObject.getString("TimeofAction");
                            String Text_PropertyDetails = NoticeStatusDetailsObject.getString("PropertyDetails");
                            String Text_PanchnamaDetails = NoticeStatusDetailsObject.getString("PanchnamaDetails");
                            String Text_InventoryDetails = NoticeStatusDetailsObject.getString("InventoryDetails");
                            String Text_DateofOrder = NoticeStatusDetailsObject.getString("DateofOrder");

                            String Text_ValuerName = NoticeStatusDetailsObject.getString("ValuerName");
                            String Text_ValuerDetails = NoticeStatusDetailsObject.getString("ValuerDetails");
                            String Text_DateofValueRpt = NoticeStatusDetailsObject.getString("DateofValueRpt");
                            String Text_ReservePrice = NoticeStatusDetailsObject.getString("ReservePrice");
                            String Text_PossessionType = NoticeStatusDetailsObject.getString("PossessionType");
                            String Text_SaleType = NoticeStatusDetailsObject.getString("SaleType");
                            String Text_BuyerDetails = NoticeStatusDetailsObject.getString("BuyerDetails");
                            String Text_SaleProceedAmount = NoticeStatusDetailsObject.getString("SaleProceedAmount");
                            String Text_AppropriationSaleProceed = NoticeStatusDetailsObject.getString("AppropriationSaleProceed");
                            String Text_AmountAppropriationSaleProceed = NoticeStatusDetailsObject.getString("AmountAppropriationSaleProceed");
                            String Text_IsAmountOutstanding = NoticeStatusDetailsObject.getString("IsAmountOutstanding");
                            String Text_IsProposedForLitigation = NoticeStatusDetailsObject.getString("IsProposedForLitigation");
                            String Text_HasSaleCertificate = NoticeStatusDetailsObject.getString("HasSaleCertificate");
                            String Text_DateofFilingApplication = NoticeStatusDetailsObject.getString("DateofFilingApplication");


                            String Text_NameofBankOfficer = NoticeStatusDetailsObject.getString("NameofBankOfficer");
                            String Text_IsReductionOfReservePrice = NoticeStatusDetailsObject.getString("IsReductionOfReservePrice");
                            String Text_RevisedReservePrice = NoticeStatusDetailsObject.getString("RevisedReservePrice");
                            String Text_DateofReduction = NoticeStatusDetailsObject.getString("DateofReduction");
                            String Text_CDRSDR = NoticeStatusDetailsObject.getString("CDRSDR");

                            // These log lines print selected values of the current record.
                            Log.i("------!!-----!!-------","--tester--");
                            Log.i("---------Text_PossessionType",Text_PossessionType);
                            Log.i("---------Text_PropertyDetails",Text_PropertyDetails);
                            Log.i("---------Text_DateofOrder",Text_DateofOrder);
                            Log.i("---------Text_PanchnamaDetails",Text_PanchnamaDetails);
                            Log.i("---------Text_InventoryDetails",Text_InventoryDetails);
                            Log.i("---------Text_DateofFilingApplication",Text_DateofFilingApplication);

                            // Appends this record's values, one per list, in the same pass. That
                            // is what keeps index i aligned across every list the adapter reads.
                            NoticeLogOID.add(Text_NoticeLogOID);
                            NoticeDt.add(Text_NoticeDt);
                            Status.add(Text_Status);
                            DeliveryMode.add(Text_DeliveryMode);
                            DeliveryDetails.add(Text_DeliveryDetails);
                            NoticeContent.add(Text_NoticeContent);
                            Comment.add(Text_Comment);
                            CreatedDate.add(Text_CreateDate);
                            AuthorizedSignatory.add(Text_AuthorizedSignatory);
                            AppealFilingDt.add(Text_AppealFilingDt);
                            IsFullPaymentReceived.add(Text_IsFullPaymentReceived);
                            FullPaymentAmount.add(Text_FullPaymentAmount);
                            IsPartPaymentReceived.add(Text_IsPartPaymentReceived);
                            PartPaymentAmount.add(Text_PartPaymentAmount);
                            ValuerDetails.add(Text_ValuerDetails);
                            DateofValueRpt.add(Text_DateofValueRpt);

                            ModeofPayment.add(Text_ModeofPayment);
                            RealisationintoAccount.add(Text_RealisationintoAccount);
                            IsReplyReceived.add(Text_IsReplyReceived);
                            IsStatutoryPeriodOver.add(Text_IsStatutoryPeriodOver);
                            FurtherAction.add(Text_FurtherAction);
                            TotalOutstandingAmount.add(Text_TotalOutstandingAmount);
                            IsAmountRecovered.add(Text_IsAmountRecovered);
                            AmountRecoveredPostNotice.add(Text_AmountRecoveredPostNotice);
                            IsNPAToBeDeclared.add(Text_IsNPAToBeDeclared);
                            IsEntireAmountDisputed.add(Text_IsEntireAmountDisputed);


                            ReplyDate.add(Text_ReplyDate);
                            ActualOccupantDetails.add(Text_ActualOccupantDetails);
                            VenueofAction.add(Text_VenueofAction);
                            DateofAction.add(Text_DateofAction);
                            TimeofAction.add(Text_TimeofAction);
                            ValuerName.add(Text_ValuerName);
                            ReservePrice.add(Text_ReservePrice);
                            SaleType.add(Text_SaleType);
                            BuyerDetails.add(Text_BuyerDetails);
                            SaleProceedAmount.add(Text_SaleProceedAmount);
                            AppropriationSaleProceed.add(Text_AppropriationSaleProceed);
                            AmountAppropriationSaleProceed.add(Text_AmountAppropriationSaleProceed);
                            IsAmountOutstanding.add(Text_IsAmountOutstanding);
                            IsProposedForLitigation.add(Text_IsProposedForLitigation);
                            HasSaleCertificate.add(Text_HasSaleCertificate);
                            NameofBankOfficer.add(Text_NameofBankOfficer);
                            IsReductionOfReservePrice.add(Text_IsReductionOfReservePrice);
                            RevisedReservePrice.add(Text_RevisedReservePrice);
                            DateofReduction.add(Text_DateofReduction);
                            CDRSDR.add(Text_CDRSDR);

                            PossessionType.add(Text_PossessionType);
                            PropertyDetails.add(Text_PropertyDetails);
                            DateofOrder.add(Text_DateofOrder);
                            PanchnamaDetails.add(Text_PanchnamaDetails);
                            InventoryDetails.add(Text_InventoryDetails);
                            DateofFilingApplication.add(Text_DateofFilingApplication);


                        }


                        //tab view
                        FragmentManager fragmentManager = getFragmentManager();
                        // All the list arguments are ArrayList<String>, so their order must match
                        // UpdateStatusAdapter's constructor exactly. A swap would still compile
                        // but would show values under the wrong field. The adapter also receives
                        // the fragment manager, and the notice id twice.
                        UpdateStatusAdapter table_adapter = new UpdateStatusAdapter(mContext,String.valueOf(NoticeOID),NoticeLogOID,NoticeDt,Status,DeliveryMode,DeliveryDetails,NoticeContent,Comment,CreatedDate,AppealFilingDt,IsFullPaymentReceived,
                                FullPaymentAmount,IsPartPaymentReceived,PartPaymentAmount,ValuerDetails,DateofValueRpt,ModeofPayment, RealisationintoAccount,IsReplyReceived,
                                IsStatutoryPeriodOver,FurtherAction,TotalOutstandingAmount,IsAmountRecovered,AmountRecoveredPostNotice,IsEntireAmountDisputed,ReplyDate,ActualOccupantDetails, VenueofAction,DateofAction,TimeofAction,ValuerName,ReservePrice,SaleType,
                                BuyerDetails,SaleProceedAmount,AppropriationSaleProceed,AmountAppropriationSaleProceed,IsAmountOutstanding,IsProposedForLitigation,HasSaleCertificate,NameofBankOfficer,IsReductionOfReservePrice,RevisedReservePrice,DateofReduction,
                                PossessionType,PropertyDetails,DateofOrder,PanchnamaDetails,InventoryDetails,DateofFilingApplication,CDRSDR,fragmentManager,String.valueOf(NoticeOID),str_subCatagoryOID);
                        // Setting the adapter after the loop means the list shows every record
                        // parsed in this pass at once.
                        listview_update_status.setAdapter(table_adapter);

                    }
                } catch (JSONException e) {
                    // Shows a generic toast and closes the dialog. No adapter is attached on this
                    // path.
                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }



            }

            @Override
            protected String doInBackground(Void... params) {
                Log.i("result","");
                String result="";
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(NAMESPACE+"RoznamaMobileService.asmx");


                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
                // The body carries both UserOID and NoticeOID, both inserted as decimal ints. The
                // element names must match the service's operation parameters.
                String xml2 ="<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <NoticeStatusDetails xmlns=\"http://tempuri.org/\">\n" +
                        "      <UserOID>"+userOID+"</UserOID>\n" +
                        "      <NoticeOID>"+NoticeOID+"</NoticeOID>\n" +
                        "    </NoticeStatusDetails>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";
                StringEntity se = null;
                try {
                    se = new StringEntity(xml2,HTTP.UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                se.setContentType("text/xml");
                // Must name the NoticeStatusDetails operation, matching the body element above.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/NoticeStatusDetails");
                httpPost.setEntity(se);
                try {
                    // An IOException here leaves result as "", which onPostExecute turns into the
                    // error toast.
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                    String xml = EntityUtils.toString(resEntity);
                    httpClient.getConnectionManager().shutdown();
                    Log.i("result","-->>"+xml);
                    // Keeps only the JSON before the first '<?xml', as in getNoticeDetails. An
                    // empty result from a failed request or a markup-first response makes
                    // onPostExecute take its JSONException branch.
                    result = xml.split("<\\?xml", 2)[0];

                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("result","--"+result);

                // Returns either the JSON prefix of the reply or "", never null.
                return result;
            }
        }

        // Starts the status task. Under AsyncTask's serial executor, it runs after the details
        // task started just before it.
        saveData u=new saveData();
        u.execute();
    }

}
