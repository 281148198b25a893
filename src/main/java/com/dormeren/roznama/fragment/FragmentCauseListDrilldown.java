/*
 * Fetches cause-list drill-down records for the logged-in user from a SOAP web service and shows
 * them in a list, or shows a "not found" label when none come back. onCreateView reads the service
 * base address and the user id from saved login details, then starts a background task. Its
 * doInBackground posts the request, and onPostExecute parses the JSON part of the reply into
 * eleven parallel lists and hands them to CauseListDrillDownAdapter. The command name comes from a
 * static field set by newInstance, so that call must come before view creation. MainActivity
 * routes back presses to doBack, which swaps in the summary fragment.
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
import android.text.TextUtils;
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
import com.dormeren.roznama.adapter.CauseListDrillDownAdapter;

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

public class FragmentCauseListDrilldown extends Fragment implements MainActivity.OnBackPressedListener {

    View mView;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Context mContext;
    String NAMESPACE, userId;
    /**
     * These are static, so their values are shared by all instances and outlive any one fragment.
     * newInstance sets commandName, and in this class the others are read only for logging, not
     * sent in the request.
     */
    static String unitOID, commandName, legalNatureOID, entityOID, dtFrom, dtTo;
    TextView textView_found;
    ListView listview_drilldown;
    FragmentManager fragmentManager;


    String commandNameDefault = "CauseListToday";

    /**
     * The eleven lists are parallel: index i in each holds one field of the i-th JSON record, so
     * they must keep equal lengths and the same order.
     */
    ArrayList<String> hearingDate = new ArrayList<String>();
    ArrayList<String> litigationOID = new ArrayList<String>();
    ArrayList<String> litigationID = new ArrayList<String>();
    ArrayList<String> entityUnit = new ArrayList<String>();
    ArrayList<String> typeName = new ArrayList<String>();
    ArrayList<String> caseTypeName = new ArrayList<String>();
    ArrayList<String> courtName = new ArrayList<String>();
    ArrayList<String> legalNatureName = new ArrayList<String>();
    ArrayList<String> caseNumber = new ArrayList<String>();
    ArrayList<String> breifParticulars = new ArrayList<String>();
    ArrayList<String> title = new ArrayList<String>();

    /**
     * param1 and param2 go into the fragment arguments, but CommandName goes into a static field
     * instead of the Bundle. It is therefore not part of the saved arguments, and the last
     * newInstance call sets it for every instance.
     */
    public static FragmentCauseListDrilldown newInstance(String param1, String param2, String CommandName) {
        FragmentCauseListDrilldown fragment = new FragmentCauseListDrilldown();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        commandName = CommandName;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_fragment_cause_list_drilldown, container, false);
        mContext = getActivity();
        // The cast assumes the host activity is MainActivity; any other host throws
        // ClassCastException here.
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle("Cause List DrillDown Summary");
        actionBar.show();
        // A transparent drawable leaves the icon slot visibly empty.
        actionBar.setIcon( new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        // NAMESPACE is the base address that the service path is appended to, and userId is sent
        // as UserOID.
        NAMESPACE = SharedPreference.getLoginDetails("url", mContext);
        textView_found = (TextView) mView.findViewById(R.id.textView_found);
        userId = SharedPreference.getLoginDetails("userId", mContext);
        listview_drilldown = (ListView) mView.findViewById(R.id.listview_drilldown);
        Log.i("if u", "" + userId + " " + FragmentCauseListDrilldown.unitOID + " " + FragmentCauseListDrilldown.commandName + " " + FragmentCauseListDrilldown.legalNatureOID + " " + FragmentCauseListDrilldown.entityOID + " " + FragmentCauseListDrilldown.dtFrom + " " + FragmentCauseListDrilldown.dtTo);
        // The fetch starts on every view creation, so coming back to this fragment reloads the
        // list from the service.
        getDrillDownData();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registering here makes MainActivity forward back presses to doBack while this fragment's
        // view exists.
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) getActivity()).setOnBackPressedListener(this);
    }

    @Override
    public void doBack() {
        // Replaces whatever content_main holds with a new summary fragment. No back-stack entry is
        // added, so this is a fresh navigation and not a pop.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, new FragmentSummaryandCauseList()).commit();
    }

    private void getDrillDownData() {
        // onPreExecute runs on the UI thread, doInBackground on a worker thread, and onPostExecute
        // back on the UI thread with doInBackground's return value.
        class saveData extends AsyncTask<Void, Void, String> {
            ProgressDialog loading;


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The last two arguments make the dialog non-indeterminate and not cancelable, so
                // it stays up until one of the dismiss calls in onPostExecute runs. Each branch
                // there calls one.
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                Log.i("stauts", s);
                JSONObject mainObject1 = null;
                try {

                    // s is the text before the first '<?xml' of the response, or empty if the
                    // request failed. An empty string does not parse, so it ends in the
                    // JSONException branch, which dismisses the dialog and shows an error message.
                    mainObject1 = new JSONObject(s);
                    JSONArray EntityArray = mainObject1.getJSONArray("Cause List Status DrillDown");
                    // An empty array shows the "not found" label and leaves the list untouched. A
                    // missing array key throws JSONException and ends in the toast.
                    if (EntityArray.length() >= 1) {
                        loading.dismiss();
                        // Clearing before refilling stops records from an earlier run from being
                        // appended to.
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
                        for (int i = 0; i < EntityArray.length(); i++) {
                            // getString throws JSONException when a key is absent, so one
                            // incomplete record stops the fill after earlier records were already
                            // added, and no adapter is set.
                            JSONObject EntityObject = EntityArray.getJSONObject(i);
                            String HearingDate = EntityObject.getString("HearingDate");
                            String LitigationOID = EntityObject.getString("LitigationOID");
                            String LitigationID = EntityObject.getString("LitigationID");
                            String EntityUnit = EntityObject.getString("EntityUnit");
                            String TypeName = EntityObject.getString("TypeName");
                            String CaseTypeName = EntityObject.getString("CaseTypeName");
                            String CourtName = EntityObject.getString("CourtName");
                            String LegalNatureName = EntityObject.getString("LegalNatureName");
                            String CaseNumber = EntityObject.getString("CaseNumber");
                            String BreifParticulars = EntityObject.getString("BreifParticulars");
                            String Title = EntityObject.getString("Title");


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
                        fragmentManager = (getFragmentManager());
                        // The adapter receives these list objects themselves together with the
                        // fragment manager.
                        CauseListDrillDownAdapter table_adapter = new CauseListDrillDownAdapter(mContext, hearingDate, litigationOID, litigationID, entityUnit, typeName, caseTypeName, courtName, legalNatureName, caseNumber, breifParticulars, title, fragmentManager);
                        listview_drilldown.setAdapter(table_adapter);
                    } else {
                        loading.dismiss();
                        textView_found.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected String doInBackground(Void... params) {

                // Runs off the UI thread. Any IOException leaves result as the empty string, which
                // onPostExecute then fails to parse.
                Log.i("parameters", "" + userId + " " + unitOID + " " + commandName + " " + legalNatureOID + " " + entityOID + " " + dtTo + " " + dtFrom);
                String result = "";
                HttpClient httpClient = new DefaultHttpClient();
                // The path is appended directly to NAMESPACE, so the stored address must end with
                // its own separator.
                HttpPost httpPost = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
                // SOAP request body; values are XML-escaped
                String string = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <CauseListStatusDrillDown xmlns=\"http://tempuri.org/\">\n" +
                        "      <UserOID>" + TextUtils.htmlEncode(String.valueOf(userId)) + "</UserOID>\n" +
                        "      <strCommandName>" + TextUtils.htmlEncode(String.valueOf(commandName)) + "</strCommandName>\n" +
                        "    </CauseListStatusDrillDown>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";
                Log.i("----!!-----userId", userId);


                StringEntity se = null;
                try {
                    // UTF-8 is always supported by Java, so this catch is not expected to run. The
                    // content type and the SOAPAction header below must match the
                    // CauseListStatusDrillDown operation named in the body.
                    se = new StringEntity(string, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                se.setContentType("text/xml");
                httpPost.addHeader("SOAPAction", "http://tempuri.org/CauseListStatusDrillDown");

                httpPost.setEntity(se);
                try {

                    HttpResponse httpResponse =
                            httpClient.execute(httpPost);
                    HttpEntity resEntity = httpResponse.getEntity();
                    String result1 = EntityUtils.toString(resEntity);
                    // The body is read into a string before the connection manager is shut down,
                    // because shutting down first would close the stream being read.
                    httpClient.getConnectionManager().shutdown();

                    Log.i("result", "-->>" + result1);
                    // the JSON payload precedes the SOAP XML in the response
                    String[] parts = result1.split("<\\?xml", 2);
                    // split with limit 2 always yields at least one part. A body like {"Cause List
                    // Status DrillDown":[]}<?xml... gives only the JSON. A body with no '<?xml' is
                    // kept whole, and one starting with '<?xml' gives "".
                    String resultt = parts[0];
                    result = resultt;


                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("result", "--" + result);
                return result;
            }
        }

        // An AsyncTask instance can be executed only once, so each call creates and runs a new
        // task.
        saveData task = new saveData();
        task.execute();
    }
}
