/*
 * Fetches hearing records for a dashboard drill-down from a SOAP web service and shows them in a
 * list. newInstance stores the six filter values in static fields. onCreateView reads the service
 * base URL and user id from SharedPreference and starts getDrillDownData. Its background task
 * posts a hand-built SOAP envelope and returns the text found before any XML declaration in the
 * response. onPostExecute parses that text as JSON, fills eleven parallel lists and gives them to
 * DashboardDrillDownAdapter; an empty result shows the "found" text view instead. Pressing back
 * replaces this screen with FragmentHearingDashboard.
 */
package com.dormeren.roznama.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dormeren.roznama.R;
import com.dormeren.roznama.activity.MainActivity;
import com.dormeren.roznama.activity.SharedPreference;
import com.dormeren.roznama.adapter.DashboardDrillDownAdapter;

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
 * Implements MainActivity.OnBackPressedListener so that, once registered in onViewCreated, the
 * activity's back handling calls doBack instead of its own default.
 */
public class FragmentHearingDashboardDrillDown extends Fragment implements MainActivity.OnBackPressedListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    View mView;
    Context mContext;
    TextView textView_found;
    String NAMESPACE;
    String userId;
    ListView listview_drilldown ;
    /**
     * Filter values are static, so every instance shares them and the latest newInstance call
     * decides what any later request sends. They are read both when the view is created and on the
     * background thread.
     */
    static String unitOID,commandName,legalNatureOID,entityOID,dtFrom,dtTo;

    /**
     * Parallel lists: index i in each list belongs to the i-th record of the response, so all
     * eleven must always be filled together and in the same order.
     */
    ArrayList<String> hearingDate = new ArrayList<>();
    ArrayList<String> litigationOID = new ArrayList<>();
    ArrayList<String> litigationID = new ArrayList<>();
    ArrayList<String> entityUnit = new ArrayList<>();
    ArrayList<String> typeName = new ArrayList<>();
    ArrayList<String> caseTypeName = new ArrayList<>();
    ArrayList<String> courtName = new ArrayList<>();
    ArrayList<String> legalNatureName = new ArrayList<>();
    ArrayList<String> caseNumber = new ArrayList<>();
    ArrayList<String> breifParticulars = new ArrayList<>();
    ArrayList<String> title = new ArrayList<>();

    FragmentManager fragmentManager;

    public FragmentHearingDashboardDrillDown() {

    }


    /**
     * param1 and param2 go into the arguments bundle, while the six filters go into the static
     * fields. So newInstance must run before onCreateView, or the request sends whatever values an
     * earlier call left behind.
     */
    public static FragmentHearingDashboardDrillDown newInstance(String param1, String param2,String UnitOID,String CommandName,String LegalNatureOID,String EntityOID,String DtFrom,String DtTo) {
        FragmentHearingDashboardDrillDown fragment = new FragmentHearingDashboardDrillDown();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        unitOID=UnitOID;
        commandName=CommandName;
        legalNatureOID=LegalNatureOID;
        entityOID=EntityOID;
        dtFrom=DtFrom;
        dtTo=DtTo;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_hearing_dashboard_drilldown, container, false);
        mContext=this.getActivity();
        // The cast requires the host to be MainActivity; any other activity throws
        // ClassCastException here.
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle("Hearing Status DrillDown Summary");
        actionBar.show();
        actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        // The service file name is appended straight to this value in doInBackground, so the
        // stored URL must end with "/" for the path to be joined correctly.
        NAMESPACE=SharedPreference.getLoginDetails("url",mContext);

        textView_found = (TextView)mView.findViewById(R.id.textView_found);
        userId=SharedPreference.getLoginDetails("userId",mContext);
        listview_drilldown=(ListView)mView.findViewById(R.id.listview_drilldown);

        Log.i("if u",userId+" "+unitOID+" "+commandName+" "+legalNatureOID+" "+entityOID+" "+dtFrom+" "+dtTo);
        // Starts the request asynchronously, so the view is returned empty and the adapter is
        // attached later, on the UI thread, in onPostExecute.
        getDrillDownData();
        return mView;
    }

    @Override
    public  void  onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity)  getActivity()).setOnBackPressedListener(this);
    }


    @Override
    public void doBack() {
        // Replaces the contents of content_main with a new dashboard fragment without adding to
        // the back stack, so this screen is not restored by a later back press.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, new FragmentHearingDashboard()).commit();
    }

    // Escapes XML special characters so values cannot alter the SOAP body structure
    private static String escapeXml(String value) {
        // String.valueOf turns a null into the text "null", which is then sent as the element
        // value. The ampersand is replaced first so the entities added after it are not escaped
        // again; "a<b&c" becomes "a&lt;b&amp;c".
        String text = String.valueOf(value);
        return text.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    private void getDrillDownData()
    {
        // onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker
        // thread. The String that doInBackground returns is the only value passed between them.
        class saveData extends AsyncTask <Void, Void, String>
        {
            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The last argument false makes the dialog non-cancelable, so every path in
                // onPostExecute must dismiss it or the screen stays blocked.
                loading = ProgressDialog.show(mContext, "Loading","Please Wait", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                Log.i("stauts",s);
                try {
                    JSONObject mainObject1= new JSONObject(s);
                    // The key must match exactly, spaces included. A missing key throws a
                    // JSONException, which dismisses the dialog and shows an error message.
                    JSONArray EntityArray=mainObject1.getJSONArray("Hearing Dashboard DrillDown");

                    // An array of length zero skips the adapter entirely and only reveals
                    // textView_found.
                    if(EntityArray.length()>=1)
                    {
                        loading.dismiss();
                        // Clearing first keeps a repeated run from appending a second copy of the
                        // records to lists the adapter may already hold.
                        hearingDate.clear();
                        litigationOID.clear();
                        litigationID.clear();
                        entityUnit.clear();
                        typeName.clear();
                        caseTypeName.clear();
                        courtName.clear();
                        legalNatureName.clear();
                        caseNumber.clear();
                        breifParticulars.clear();
                        title.clear();
                        for (int i1=0;i1<EntityArray.length();i1++) {
                            JSONObject EntityObject = EntityArray.getJSONObject(i1);
                            // getString throws JSONException when a record lacks any of these
                            // keys. The catch then shows the error toast and the adapter is never
                            // set, even though the lists already hold the earlier records.
                            String HearingDate=EntityObject.getString("HearingDate");
                            String LitigationOID=EntityObject.getString("LitigationOID");
                            String LitigationID=EntityObject.getString("LitigationID");
                            String EntityUnit=EntityObject.getString("EntityUnit");
                            String TypeName=EntityObject.getString("TypeName");
                            String CaseTypeName=EntityObject.getString("CaseTypeName");
                            String CourtName=EntityObject.getString("CourtName");
                            String LegalNatureName=EntityObject.getString("LegalNatureName");
                            String CaseNumber=EntityObject.getString("CaseNumber");
                            String BreifParticulars=EntityObject.getString("BreifParticulars");
                            String Title=EntityObject.getString("Title");
                            hearingDate.add(HearingDate);
                            litigationOID.add(LitigationOID);
                            litigationID.add(LitigationID);
                            entityUnit.add(EntityUnit);
                            typeName.add(TypeName);
                            caseTypeName.add(CaseTypeName);
                            courtName.add(CourtName);
                            legalNatureName.add(LegalNatureName);
                            caseNumber.add(CaseNumber);
                            breifParticulars.add(BreifParticulars);
                            title.add(Title);
                        }
                        fragmentManager = getFragmentManager();

                        DashboardDrillDownAdapter table_adapter = new DashboardDrillDownAdapter(mContext,hearingDate,litigationOID,litigationID,entityUnit,typeName,caseTypeName,courtName,legalNatureName,caseNumber,breifParticulars,title,fragmentManager);
                        listview_drilldown.setAdapter(table_adapter);
                    }
                    else
                    {
                        loading.dismiss();
                        textView_found.setVisibility(View.VISIBLE);
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();}
            }

            @Override
            protected String doInBackground(Void... params) {
                // Runs on the worker thread, so it must not touch views; it only builds the
                // request and returns the response text.
                Log.i("parameters",userId+" "+unitOID+" "+commandName+" "+legalNatureOID+" "+entityOID+" "+dtTo+" "+dtFrom);
                // Stays "" when the request throws an IOException. onPostExecute then fails to
                // parse it, and the JSONException branch closes the dialog and shows an error
                // message.
                String result = "";
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(NAMESPACE+"RoznamaMobileService.asmx");
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.encodingStyle = SoapEnvelope.ENC;
                // The element names and the tempuri.org namespace must match the service's
                // HearingDashboardDrillDown operation. Each value passes through escapeXml so that
                // characters like "<" or "&" stay inside their element.
                String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <HearingDashboardDrillDown xmlns=\"http://tempuri.org/\">\n" +
                        "      <UserOID>"+escapeXml(userId)+"</UserOID>\n" +
                        "      <intUnitOID>"+escapeXml(unitOID)+"</intUnitOID>\n" +
                        "      <strCommandName>"+escapeXml(commandName)+"</strCommandName>\n" +
                        "      <intLegalNatureOID>"+escapeXml(legalNatureOID)+"</intLegalNatureOID>\n" +
                        "      <intEntityOID>"+escapeXml(entityOID)+"</intEntityOID>\n" +
                        "      <dtFrom>"+escapeXml(dtFrom)+"</dtFrom>\n" +
                        "      <dtTo>"+escapeXml(dtTo)+"</dtTo>\n" +
                        "    </HearingDashboardDrillDown>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";

                Log.i("----!!-----userId",String.valueOf(userId));
                Log.i("----!!-----unitOID",String.valueOf(unitOID));
                Log.i("----!!-----commandName",String.valueOf(commandName));
                Log.i("----!!-----legalNatureOID",String.valueOf(legalNatureOID));
                Log.i("----!!-----entityOID",String.valueOf(entityOID));
                Log.i("----!!-----dtFrom",String.valueOf(dtFrom));
                Log.i("----!!-----dtTo",String.valueOf(dtTo));
                String xml = bodyOut;
                StringEntity se = null;
                try {
                    se = new StringEntity(xml, HTTP.UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                se.setContentType("text/xml");
                // For SOAP 1.1 the service chooses the operation from this header, so it must name
                // the same operation as the body element.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/HearingDashboardDrillDown");
                httpPost.setEntity(se);
                try {
                    HttpResponse httpResponse = httpClient.execute(httpPost);
                    HttpEntity resEntity = httpResponse.getEntity();
                    xml = EntityUtils.toString(resEntity);
                    // The connection manager is shut down only after the entity has been read into
                    // a string, because reading it needs the open connection.
                    httpClient.getConnectionManager().shutdown();
                    Log.i("result","-->>"+xml);
                    // Keep only the part of the response before the first XML tag
                    String[] separated = xml.split("<\\?xml", 2);
                    String ready = separated[0];
                    result=ready;

                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("result","--"+result);
                return result;
            }
        }
        // An AsyncTask instance can be executed only once, so each call builds a new task.
        saveData u = new saveData();
        u.execute();
    }
}
