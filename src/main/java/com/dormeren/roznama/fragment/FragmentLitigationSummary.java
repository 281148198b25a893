/*
 * Shows a filterable list of litigation cases: dropdowns are filled from a SOAP web service, and a
 * search button posts the chosen filters and free text to the same service and lists the rows it
 * returns. Every request is an AsyncTask local class that builds a SOAP 1.1 envelope by string
 * concatenation, posts it with Apache HttpClient on a background thread, keeps only the JSON
 * before the first "<?xml", and parses that on the UI thread. Spinners and tasks share state
 * through paired name/OID lists and the str_ fields: choosing an entity reloads units, choosing a
 * category reloads legal natures, and choosing a legal nature reloads sub natures. The search
 * sends whatever OIDs the listeners last stored.
 */
package com.dormeren.roznama.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dormeren.roznama.R;
import com.dormeren.roznama.activity.MainActivity;
import com.dormeren.roznama.activity.SharedPreference;
import com.dormeren.roznama.adapter.LitigationSummaryAdapter;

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
 * host activity routes its back press to doBack.
 */
public class FragmentLitigationSummary extends Fragment implements MainActivity.OnBackPressedListener
{
    /**
     * Bundle keys under which newInstance stores its two string parameters as the fragment's
     * arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    Context mContext;
    /**
     * Base address of the web service, read from SharedPreference; every task appends
     * "RoznamaMobileService.asmx" to it.
     */
    String  NAMESPACE;
    String  secondlastRow                 = "";
    String  lastRow                       = "";

    /**
     * OIDs (and, for str_spinner_against_bank, a label) written by the spinner listeners and read
     * by the request tasks when they build their envelopes. Until a spinner has an adapter and
     * reports a selection, its field keeps its default of null.
     */
    String str_entity,str_catagory,str_classification,str_spinner_against_bank,str_status,str_legal_nature,str_legal_sub_nature,str_unit,str_case_type;
    /**
     * Parsed once in onCreateView from the "userId" login detail and sent as UserOID in every
     * request.
     */
    int userOID;
    /**
     * Static, so it is shared by every instance of this fragment and is overwritten by each
     * newInstance call rather than travelling in the arguments bundle.
     */
    static int LitigationOID1;
    View mView;
    String textsearchstr;
    Button btn_search;
    EditText textsearch;
    TextView unit_name,entity_name;
    ListView listview_litigation_summary;
    Spinner spinner_entity,spinner_classification,spinner_catagory,spinner_unit,spinner_case_type,spinner_status,spinner_legal_sub_nature,spinner_legal_nature;

    /**
     * Paired lists: position p in the classification spinner shows TypeName.get(p) and sends
     * ClassificationTypeOID.get(p). Both lists must grow together or the indexes drift apart.
     */
    ArrayList<String> ClassificationTypeOID=new ArrayList<String>();
    ArrayList<String> TypeName=new ArrayList<String>();

    /**
     * Same pairing for categories, plus the fixed Status list whose StatusOID entry at the same
     * index is what the search sends.
     */
    ArrayList<String> LitigationCategoryOID=new ArrayList<String>();
    ArrayList<String> CategoryName=new ArrayList<String>();
    ArrayList<String> Status=new ArrayList<String>();
    ArrayList<String> StatusOID=new ArrayList<String>();

    /**
     * Rebuilt by getSubLegalNature; the sub nature spinner's position indexes both lists.
     */
    ArrayList<String> LegalSubNatureName=new ArrayList<String>();
    ArrayList<String> LegalSubNatureOID=new ArrayList<String>();

    /**
     * Rebuilt by getUnitDropdown whenever an entity is chosen; the unit spinner's position indexes
     * both lists.
     */
    ArrayList<String> UnitOID=new ArrayList<String>();
    ArrayList<String> UnitName=new ArrayList<String>();

    ArrayList<String> UnitEntityOID=new ArrayList<String>();

    /**
     * Rebuilt by getLegalNature whenever a category is chosen; the legal nature spinner's position
     * indexes both lists.
     */
    ArrayList<String> LegalNatureOID=new ArrayList<String>();
    ArrayList<String> LegalNatureName=new ArrayList<String>();

    ArrayList<String> LegalLitigationCategoryOID=new ArrayList<String>();

    /**
     * Entity lists filled once from the master data reply; EntityIsDeleted is stored per entity
     * but not used to filter what the spinner shows.
     */
    ArrayList<String> EntityName=new ArrayList<String>();
    ArrayList<String> EntityOID=new ArrayList<String>();
    ArrayList<String> EntityIsDeleted=new ArrayList<String>();

    /**
     * Result columns of the last search. Index i in each list describes the same litigation row,
     * and the lists are handed to LitigationSummaryAdapter by reference.
     */
    ArrayList<String> litigationOID=new ArrayList<String>();
    ArrayList<String> litigationID=new ArrayList<String>();

    ArrayList<String> classificationType =new ArrayList<String>();
    ArrayList<String> typeName=new ArrayList<String>();

    ArrayList<String> entity=new ArrayList<String>();

    ArrayList<String> caseTypeName=new ArrayList<String>();
    ArrayList<String> legalNatureName=new ArrayList<String>();
    ArrayList<String>legalSubNatureName=new ArrayList<String>();
    ArrayList<String> caseNumber  =new ArrayList<String>();
    ArrayList<String> hearingdate=new ArrayList<String>();
    ArrayList<String> status   =new ArrayList<String>();
    ArrayList<String> handledByName=new ArrayList<String>();
    ArrayList<String> managerName=new ArrayList<String>();
    ArrayList<String> stageName=new ArrayList<String>();
    ArrayList<String> caseTitle=new ArrayList<String>();
    ArrayList<String> suitAmount=new ArrayList<String>();
    ArrayList<String> dateofSuitDecree=new ArrayList<String>();
    ArrayList<String> lablesuitAmount=new ArrayList<String>();
    ArrayList<String> labledateofSuitDecree=new ArrayList<String>();

    /**
     * Holds each row's "CustomerID" value from the summary reply, despite its name.
     */
    ArrayList<String> customerTxtSearch=new ArrayList<String>();


    /**
     * Creates the fragment and stores param1 and param2 in its arguments. The litigation OID goes
     * into the static LitigationOID1 instead of the bundle.
     */
    public static FragmentLitigationSummary newInstance(String param1, String param2,String litigationOID)
    {
        FragmentLitigationSummary fragment = new FragmentLitigationSummary();
        Bundle b = new Bundle();
        // Integer.parseInt throws NumberFormatException if litigationOID is null or not a decimal
        // integer, so callers must pass digits such as "42".
        LitigationOID1= Integer.parseInt(litigationOID);
        b.putString(ARG_PARAM1, param1);
        b.putString(ARG_PARAM2, param2);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mView       = inflater.inflate(R.layout.fragment_litigation_summary, container, false);
        mContext    =getActivity();
         /*To display actionbar*/
        ActionBar actionBar                                         = ((MainActivity)getActivity()).getSupportActionBar();
        actionBar.show();
        actionBar.setTitle("Litigation Summary");
          actionBar.setIcon(R.drawable.actionbar_space_between_icon_and_title3);

        // The stored value must end with a path separator, because the tasks concatenate
        // "RoznamaMobileService.asmx" directly onto it.
        NAMESPACE                                                   = SharedPreference.getLoginDetails("url", mContext);


        // The two labels show the server-provided terms for entity and unit, read from the login
        // details.
        entity_name                                                  = (TextView) mView.findViewById(R.id.entity_name);
        unit_name                                                    = (TextView) mView.findViewById(R.id.unit_name);
        textsearch                                                   = (EditText) mView.findViewById(R.id.free_search);
        entity_name.setText(SharedPreference.getLoginDetails("TerminologyToEntity", mContext)+"");
        unit_name.setText(SharedPreference.getLoginDetails("TerminologyToUnit", mContext)+"");
        /*Get userOID from SharedPreference*/

        userOID                                                     = Integer.parseInt(SharedPreference.getLoginDetails("userId", mContext));
        Log.i("if u",LitigationOID1+" "+userOID);

        btn_search                                                  = (Button) mView.findViewById(R.id.btn_search);
        listview_litigation_summary                                 = (ListView) mView.findViewById(R.id.listview_litigation_summary);
        // Field names and view ids differ: spinner_entity is R.id.spinner_cmo,
        // spinner_classification is R.id.spinner_against_bank, and spinner_unit is
        // R.id.spinner_branch.
        spinner_entity                                              = (Spinner)  mView.findViewById(R.id.spinner_cmo);
        spinner_classification                                      = (Spinner) mView.findViewById(R.id.spinner_against_bank);
        spinner_catagory                                            = (Spinner) mView.findViewById(R.id.spinner_catagory);
        spinner_legal_nature                                        = (Spinner) mView.findViewById(R.id.spinner_legal_nature);
        spinner_unit                                                = (Spinner) mView.findViewById(R.id.spinner_branch);
        spinner_case_type                                           = (Spinner) mView.findViewById(R.id.spinner_case_type);
        spinner_status                                              = (Spinner) mView.findViewById(R.id.spinner_status);
        spinner_legal_sub_nature                                    = (Spinner) mView.findViewById(R.id.spinner_legal_sub_nature);

        // The list sits inside a scrolling parent, and this listener re-enables the parent's
        // interception on every touch event.
        listview_litigation_summary.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Let the parent keep intercepting touch events
                v.getParent().requestDisallowInterceptTouchEvent(false);
                // Returning false leaves the event unconsumed, so the ListView still scrolls and
                // handles item clicks itself.
                return false;
            }
        });

        // Seeds each dropdown list with an "ALL" entry whose OID is "0" at index 0, before any
        // server data arrives. Server rows are appended after it, so position 0 always means no
        // filter for these lists.
        EntityName.add("ALL");
        EntityOID.add("0");
        ClassificationTypeOID.add("0");
        TypeName.add("ALL");
        LitigationCategoryOID.add("0");
        CategoryName.add("ALL");
        // Status is the one list without "ALL" first: positions 0, 1 and 2 map to "1" (Open), "2"
        // (Closed) and "0" (ALL). The spinner starts on position 0, so a search run without
        // touching it filters for open cases.
        Status.add("Open");
        StatusOID.add("1");
        Status.add("Closed");
        StatusOID.add("2");
        Status.add("ALL");
        StatusOID.add("0");
        LegalSubNatureName.add("ALL");
        LegalSubNatureOID.add("0");
        UnitOID.add("0");
        UnitName.add("ALL");
        LegalNatureOID.add("0");
        LegalNatureName.add("ALL");

        /* Get Data*/
        getMasterData();

         /*Set Spinner*/

        ArrayAdapter<String> status_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, Status);
        // Status, unit, legal nature and sub nature get adapters now. Entity, classification and
        // category get theirs only when the master data reply is parsed, so their str_ fields stay
        // unset until then.
        spinner_status.setAdapter(status_adapter);

        // This adapter wraps the same UnitName list object that getUnitDropdown later clears and
        // refills before setting a fresh adapter.
        ArrayAdapter<String> company_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, UnitName);
        spinner_unit.setAdapter(company_adapter);

        ArrayAdapter<String> legal_nature_adapter                         = new ArrayAdapter<String>(mContext, R.layout.spinner_item, LegalNatureName);
        spinner_legal_nature.setAdapter(legal_nature_adapter);

        ArrayAdapter<String> legal_sub_nature_adapter                     = new ArrayAdapter<String>(mContext, R.layout.spinner_item, LegalSubNatureName);
        spinner_legal_sub_nature.setAdapter(legal_sub_nature_adapter);


        // Each tap reads the search box on the UI thread and starts a new summary request using
        // the filter fields as they are at that moment.
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Stored in a field so that doInBackground, which runs off the UI thread, reads a
                // plain string instead of touching the EditText.
                textsearchstr=textsearch.getText().toString();
                getLigitationSummary();

            }
        });

        /* Spinner Click Listener*/
        spinner_entity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Stores the entity OID for this position and starts a unit reload. Picking "ALL"
                // (OID "0") also triggers the reload, which asks the server for units with
                // EntityOID 0.
                str_entity=EntityOID.get(position);
                getUnitDropdown();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                // Falls back to index 0, which is the "ALL" entry with OID "0".
                str_entity=EntityOID.get(0);
            }
        });
        /* Spinner Click Listener*/
        spinner_classification.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // The OID goes into the search filter, while the visible label is kept separately
                // below.
                str_classification=ClassificationTypeOID.get(position);
                str_spinner_against_bank=spinner_classification.getSelectedItem().toString();
                // Saves the label text, not the OID, under the "str_spinner_against_bank" login
                // detail each time the classification changes.
                SharedPreference.setLoginDetails("str_spinner_against_bank",str_spinner_against_bank,mContext);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                str_classification=ClassificationTypeOID.get(0);

            }
        });

        /* Spinner Click Listener*/
        spinner_catagory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // A category change clears the legal nature chain: getLegalNature replaces the
                // legal nature list, and its new adapter's selection in turn reloads sub natures.
                str_catagory=LitigationCategoryOID.get(position);
                getLegalNature();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                str_catagory=LitigationCategoryOID.get(0);

            }
        });

        /* Spinner Click Listener*/
        spinner_legal_nature.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Starts the sub nature reload for the chosen legal nature, including "0" when
                // "ALL" is chosen.
                str_legal_nature=LegalNatureOID.get(position);
                getSubLegalNature();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                str_legal_nature=LegalNatureOID.get(0);

            }
        });

        /* Spinner Click Listener*/
        spinner_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Units start no further request; the OID is only read by the next search.
                str_unit=UnitOID.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                str_unit=UnitOID.get(0);

            }
        });

        /* Spinner Click Listener*/
        spinner_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Example: choosing "Closed" at position 1 stores "2" here.
                str_status=StatusOID.get(position);
                Log.i("-----@@----str_status",str_status);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                str_status=StatusOID.get(0);
                Log.i("-----2@@----str_status",str_status);

            }
        });
        /* Spinner Click Listener*/
        spinner_legal_sub_nature.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Last link of the category → legal nature → sub nature chain; only the search
                // reads this value.
                str_legal_sub_nature=LegalSubNatureOID.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                str_legal_sub_nature=LegalSubNatureOID.get(0);

            }
        });

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // After the view exists, the fragment registers itself with MainActivity so back presses
        // reach doBack.
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) getActivity()).setOnBackPressedListener(this);
    }

    @Override
    public void doBack()
    {
        // Back closes the whole host activity rather than popping this fragment.
        getActivity().finish();
    }

    /*Get Litigation Summary*/
    private void getLigitationSummary()
    {
        // One-shot task for the search. onPreExecute and onPostExecute run on the UI thread,
        // doInBackground on a worker thread, so list and view changes happen only in
        // onPostExecute.
        class saveData  extends AsyncTask<Void,Void,String>
        {
            ProgressDialog loading;
            @Override
            protected void onPreExecute()
            {
                super.onPreExecute();
                // The final false makes the dialog non-cancelable, so it stays until one of the
                // dismiss calls in onPostExecute runs.
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                Log.i("stauts",s);

                try
                {
                    // An empty reply, which doInBackground returns on an IOException or when the
                    // body starts with "<?xml", makes this constructor throw. The catch then
                    // dismisses the dialog and shows an error message, and the list keeps its old
                    // rows.
                    JSONObject mainObject1           = new JSONObject(s);
                    // The reply must hold its rows under the key "Litigation Summary", space
                    // included. A missing key throws JSONException and ends in the catch below.
                    JSONArray LitigationSummaryArray = mainObject1.getJSONArray("Litigation Summary");

                    if(LitigationSummaryArray != null)
                    {
                        // The dialog is closed and every result column is emptied before
                        // refilling, so a reply with zero rows leaves an empty list on screen.
                        loading.dismiss();
                        litigationOID.clear();
                        litigationID.clear();
                        classificationType.clear();
                        entity.clear();
                        typeName.clear();
                        caseTypeName.clear();
                        legalNatureName.clear();
                        legalSubNatureName.clear();
                        caseNumber.clear();
                        hearingdate.clear();
                        stageName.clear();
                        managerName.clear();
                        handledByName.clear();
                        lablesuitAmount.clear();
                        labledateofSuitDecree.clear();
                        customerTxtSearch.clear();
                        caseTitle.clear();
                        suitAmount.clear();
                        dateofSuitDecree.clear();
                        // Each array element becomes one row. Its sixteen string fields are read
                        // first and only then appended, so a row whose keys are all present is
                        // added to every list at once.
                        for(int i=0;i<LitigationSummaryArray.length();i++)
                        {
                            loading.dismiss();
                            JSONObject LitigationSummaryObject=LitigationSummaryArray.getJSONObject(i);
                            // getString throws if a key is missing. One incomplete row stops the
                            // loop after the lists were cleared and partly refilled, and the old
                            // adapter stays in place and is notified in the catch.
                            String LitigationOID           =LitigationSummaryObject.getString("LitigationOID");
                            String LitigationID          =LitigationSummaryObject.getString("LitigationID");
                            String Entity                  =LitigationSummaryObject.getString("EntityUnit");
                            String TypeName                  =LitigationSummaryObject.getString("TypeName");
                            String CaseTypeName           =LitigationSummaryObject.getString("CaseTypeName");
                            String LegalNatureName        =LitigationSummaryObject.getString("LegalNatureName");
                            String LegalSubNatureName     =LitigationSummaryObject.getString("LegalSubNatureName");
                            String CaseNumber              =LitigationSummaryObject.getString("CaseNumber");
                            String Hearingdate            =LitigationSummaryObject.getString("Hearingdate");
                            String StageName              =LitigationSummaryObject.getString("StageName");
                            String ManagerName              =LitigationSummaryObject.getString("ManagerName");
                            String HandledByName            =LitigationSummaryObject.getString("MatterHandledBy");
                            String CustomertxtSearch        =LitigationSummaryObject.getString("CustomerID");
                            String CaseTitle                   =LitigationSummaryObject.getString("Title");
                            String SuitAmount               =LitigationSummaryObject.getString("EstimatedCost");
                            String DateOfSuitDecree              =LitigationSummaryObject.getString("CaseFileDt");







                            // Appending in the same pass keeps index i aligned across all column
                            // lists; a list that is skipped here would shift every row after it in
                            // the adapter.
                            litigationOID.add(LitigationOID);
                            litigationID.add(LitigationID);

                            entity.add(Entity);
                            typeName.add(TypeName);
                            caseTypeName.add(CaseTypeName);
                            legalNatureName.add(LegalNatureName);
                            legalSubNatureName.add(LegalSubNatureName);
                            caseNumber.add(CaseNumber);
                            hearingdate.add(Hearingdate);
                            stageName.add(StageName);
                            managerName.add(ManagerName);
                            handledByName.add(HandledByName);
                            caseTitle.add(CaseTitle);
                            suitAmount.add(SuitAmount);
                            dateofSuitDecree.add(DateOfSuitDecree);
                            customerTxtSearch.add(CustomertxtSearch);

                        }
                        // A new adapter is built for every successful search and gets the current
                        // fragment manager together with the column lists.
                        FragmentManager fragmentManager=getFragmentManager();
                        LitigationSummaryAdapter litigationSummaryAdapter = new LitigationSummaryAdapter(mContext, litigationOID, litigationID, entity, typeName, caseTypeName,legalNatureName,legalSubNatureName,
                                caseNumber, hearingdate,stageName, managerName,handledByName,customerTxtSearch,caseTitle,suitAmount,dateofSuitDecree,fragmentManager);
                        listview_litigation_summary.setAdapter(litigationSummaryAdapter);
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                    // The shown adapter holds the lists that may have been cleared and partly
                    // refilled above, so it is told of the change.
                    if (listview_litigation_summary.getAdapter() != null) {
                        ((LitigationSummaryAdapter) listview_litigation_summary.getAdapter()).notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected String doInBackground(Void... params)
            {

                // Stays "" unless the HTTP call succeeds, and that empty string is what
                // onPostExecute receives on network failure.
                String result                                        ="";

                Log.i("result","");

                HttpClient httpClient                                = new DefaultHttpClient();
                // Example: a stored base ending in "/service/" yields a POST to
                // ".../service/RoznamaMobileService.asmx".
                HttpPost httpPost                                    = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");
                SoapSerializationEnvelope soapEnvelope               = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                soapEnvelope.encodingStyle                           = "http://schemas.xmlsoap.org/soap/encoding/";

                // Filter values are concatenated into the envelope as they stand. Only the free
                // text is passed through TextUtils.htmlEncode, which turns characters such as &
                // and < into entities, so "A&B" is sent as "A&amp;B" and stays well-formed XML.
                // CaseType is always sent as 0.
                String xml                                           =  "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <GetLitigationSummary xmlns=\"http://tempuri.org/\">\n" +
                        "      <Entity>"+str_entity+"</Entity>\n" +
                        "      <Unit>"+str_unit+"</Unit>\n" +
                        "      <ClassificationType>"+str_classification+"</ClassificationType>\n" +
                        "      <CaseType>0</CaseType>\n" +
                        "      <CategoryType>"+str_catagory+"</CategoryType>\n" +
                        "      <Status>"+str_status+"</Status>\n" +
                        "      <LegalNature>"+str_legal_nature+"</LegalNature>\n" +
                        "      <LegalSubNature>"+str_legal_sub_nature+"</LegalSubNature>\n" +
                        "      <UserOID>"+userOID+"</UserOID>\n" +
                        "      <Textsearch>"+TextUtils.htmlEncode(textsearchstr)+"</Textsearch>\n" +
                        "    </GetLitigationSummary>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";

                Log.i("-----!!!----!!!---Dev----!!-----!!!","");
                Log.i("-----!!---str_entity",String.valueOf(str_entity));
                Log.i("-----!!---str_unit",String.valueOf(str_unit));
                Log.i("-----!!---str_classification",String.valueOf(str_classification));
                Log.i("-----!!---str_catagory",String.valueOf(str_catagory));
                Log.i("-----!!---str_status",String.valueOf(str_status));
                Log.i("-----!!---str_legal_nature",String.valueOf(str_legal_nature));
                Log.i("-----!!---str_legal_sub_nature",String.valueOf(str_legal_sub_nature));
                Log.i("-----!!---userOID",String.valueOf(userOID));

                StringEntity se = null;
                try
                {
                    // UTF-8 is a charset every Java runtime must support, so the catch below is
                    // not reached in practice. The same encoding is declared in the envelope's XML
                    // header.
                    se = new StringEntity(xml, HTTP.UTF_8);
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }

                // A SOAP 1.1 request body is sent as text/xml.
                se.setContentType("text/xml");
                // An ASMX service picks the operation from the SOAPAction header, so it must name
                // the same operation as the body element, here GetLitigationSummary.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/GetLitigationSummary");
                httpPost.setEntity(se);

                try
                {
                    // Blocks this worker thread until the response arrives; a connection failure
                    // throws IOException and leaves result as "".
                    HttpResponse httpResponse = httpClient.execute(httpPost);
                    HttpEntity resEntity      = httpResponse.getEntity();
                    String token              = EntityUtils.toString(resEntity);
                    // The connection manager is shut down only after EntityUtils.toString has read
                    // the whole body, because shutting it down first would close the stream being
                    // read.
                    httpClient.getConnectionManager().shutdown();
                    Log.i("result","-->>"+token);

                    // The reply is JSON followed by XML markup, so only the text before the first
                    // "<?xml" is kept. For example, "{\"A\":[]}<?xml ..." becomes "{\"A\":[]}".
                    String[] parse            = token.split("<\\?xml", 2);
                    String st                 = parse[0];

                    result                     =st;

                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

                Log.i("result","--"+result);

                // This is "" after an IOException, and onPostExecute then fails to parse it,
                // dismisses the dialog and shows an error message.
                return result;
            }
        }
        // An AsyncTask instance can run once, so each call creates a new one. execute() queues it
        // on AsyncTask's default serial executor, so requests started here run one at a time in
        // the order they were started.
        saveData u = new saveData();
        u.execute();
    }
    /*---------------------------------------- Get Master Data ---------------------------------------*/


        private void getMasterData()
        {
            // Loads the entity, classification and category dropdowns in one request. It is
            // started from onCreateView before any of those spinners has an adapter.
            class saveData  extends AsyncTask<Void,Void,String>
            {
                ProgressDialog loading;
                @Override
                protected void onPreExecute()
                {
                    super.onPreExecute();
                    loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    try
                    {
                        // The dialog is dismissed before parsing, so it also closes when the reply
                        // is malformed.
                        loading.dismiss();
                        JSONObject mainObject1                 = new JSONObject(s);

                        // Keys in this reply contain spaces and exact casing, such as "Litigation
                        // Category". getJSONArray throws JSONException for any absent key, which
                        // ends the whole parse.
                        JSONArray EntityArray                  = mainObject1.getJSONArray("Entity");
                        JSONArray ClassificationArray          = mainObject1.getJSONArray("Classification");
                        JSONArray LitigationCategoryArray      = mainObject1.getJSONArray("Litigation Category");
                        mainObject1.getJSONArray("LegalNature");
                        mainObject1.getJSONArray("Unit");
                        mainObject1.getJSONArray("Status");
                        mainObject1.getJSONArray("Legal SubNature");

                        if(LitigationCategoryArray != null)
                        {
                            loading.dismiss();

                            // Categories are appended after the seeded "ALL" entry. Example: a
                            // reply with two categories gives three spinner rows, and position 2
                            // sends the OID of the second category.
                            for(int i=0;i<LitigationCategoryArray.length();i++)
                            {
                                JSONObject LitigationCategoryObject=LitigationCategoryArray.getJSONObject(i);
                                String litigationCategoryOID    =LitigationCategoryObject.getString("LitigationCategoryOID");
                                String categoryName             =LitigationCategoryObject.getString("CategoryName");


                                LitigationCategoryOID.add(litigationCategoryOID);
                                CategoryName.add(categoryName);
                            }

                            // Setting the adapter makes the spinner select position 0, and that
                            // selection runs the category listener, which calls getLegalNature
                            // with "0".
                            ArrayAdapter<String> company_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, CategoryName);
                            spinner_catagory.setAdapter(company_adapter);
                        }

                        if(ClassificationArray != null)
                        {
                            loading.dismiss();

                            // Classifications are appended the same way, after "ALL"/"0", so
                            // position and ClassificationTypeOID index stay equal.
                            for(int i=0;i<ClassificationArray.length();i++)
                            {
                                JSONObject ClassificationObject=ClassificationArray.getJSONObject(i);
                                String classificationTypeOID   =ClassificationObject.getString("ClassificationTypeOID");
                                String typeName                =ClassificationObject.getString("TypeName");


                                ClassificationTypeOID.add(classificationTypeOID);
                                TypeName.add(typeName);
                            }

                            // The classification spinner gets its first adapter here, and only
                            // then does its listener start filling str_classification.
                            ArrayAdapter<String> company_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, TypeName);
                            spinner_classification.setAdapter(company_adapter);
                        }


                        /*Entity*/
                        if(EntityArray != null)
                        {
                            // Entities are handled last; a JSONException in an earlier loop skips
                            // them, and the entity spinner then keeps no adapter.
                            loading.dismiss();

                            // Each element needs "EntityName", "EntityOID" and "IsDeleted"; all
                            // three are appended together so the three lists keep one entry per
                            // entity.
                            for(int i=0;i<EntityArray.length();i++)
                            {
                                JSONObject EntityObject=EntityArray.getJSONObject(i);
                                String entityName   =EntityObject.getString("EntityName");
                                String entityOID    =EntityObject.getString("EntityOID");
                                String entityIsDeleted    =EntityObject.getString("IsDeleted");

                                EntityName.add(entityName);
                                EntityOID.add(entityOID);
                                EntityIsDeleted.add(entityIsDeleted);
                            }

                            // The initial selection of this new adapter runs the entity listener,
                            // which starts getUnitDropdown for the "ALL" entity.
                            ArrayAdapter<String> company_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, EntityName);
                            spinner_entity.setAdapter(company_adapter);
                        }


                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        loading.dismiss();
                        Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                protected String doInBackground(Void... params)
                {
                    String result                                        ="";

                    HttpClient httpClient                                = new DefaultHttpClient();
                    HttpPost httpPost                                    = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");
                    SoapSerializationEnvelope soapEnvelope               = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    soapEnvelope.encodingStyle                           = "http://schemas.xmlsoap.org/soap/encoding/";

                    // Only the user OID is sent; the server decides which entities,
                    // classifications and categories this user sees.
                    String xml                                           =  "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                            "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                            "  <soap:Body>\n" +
                            "    <GetMasterData xmlns=\"http://tempuri.org/\">\n" +
                            "      <UserOID>"+userOID+"</UserOID>\n" +
                            "    </GetMasterData>\n" +
                            "  </soap:Body>\n" +
                            "</soap:Envelope>";



                    StringEntity se = null;
                    try
                    {
                        se = new StringEntity(xml, HTTP.UTF_8);
                    }
                    catch (UnsupportedEncodingException e)
                    {
                        e.printStackTrace();
                    }

                    se.setContentType("text/xml");
                    httpPost.addHeader("SOAPAction", "http://tempuri.org/GetMasterData");
                    httpPost.setEntity(se);

                    try
                    {
                        HttpResponse httpResponse = httpClient.execute(httpPost);
                        HttpEntity resEntity      = httpResponse.getEntity();
                        String token              = EntityUtils.toString(resEntity);
                        httpClient.getConnectionManager().shutdown();

                        // Same trimming as the summary task: with a limit of 2, split yields at
                        // most two pieces, and a reply without "<?xml" is kept whole in parse[0].
                        String[] parse            = token.split("<\\?xml", 2);
                        String st                 = parse[0];

                        result                     =st;

                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }

                    return result;
                }
            }
            // Runs once per onCreateView; the lists it appends to are fields seeded just before it
            // is started.
            saveData u = new saveData();
            u.execute();
        }
    /*Unit Dropdown get */
    private void getUnitDropdown()
    {
        // Reloads units for the entity stored in str_entity. The entity listener starts it each
        // time an entity is selected, including the initial automatic selection.
        class saveData  extends AsyncTask<Void,Void,String>
        {
            ProgressDialog loading;
            @Override
            protected void onPreExecute()
            {
                super.onPreExecute();
                // The dialog shows a title with an empty message and, like the others, cannot be
                // cancelled by the user.
                loading = ProgressDialog.show(mContext, "Loading", "", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                try
                {
                    JSONObject mainObject              = new JSONObject(s);
                    // Units arrive under "Get Units for Entity OID"; the key's spacing and casing
                    // must match exactly.
                    JSONArray GetUnitsforEntityOIDArray= mainObject.getJSONArray("Get Units for Entity OID");

                    if( GetUnitsforEntityOIDArray != null)
                    {
                        loading.dismiss();
                        // Clearing and reseeding "ALL"/"0" before appending means index 0 always
                        // means all units, and units from a previous entity never remain.
                        UnitOID.clear();
                        UnitName.clear();
                        UnitOID.add("0");
                        UnitName.add("ALL");

                        // Example: a reply with units A and B gives UnitName ["ALL", "A", "B"] and
                        // UnitOID ["0", oidA, oidB].
                        for(int i=0;i<GetUnitsforEntityOIDArray.length();i++)
                        {
                            JSONObject UnitObject=GetUnitsforEntityOIDArray.getJSONObject(i);
                            String unitOID      =UnitObject.getString("UnitOID");
                            String unitName     =UnitObject.getString("UnitName");


                            UnitOID.add(unitOID);
                            UnitName.add(unitName);

                       }

                        // A fresh adapter moves the unit spinner back to position 0, so after an
                        // entity change the unit filter returns to "ALL".
                        ArrayAdapter<String> company_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, UnitName);
                        spinner_unit.setAdapter(company_adapter);
                    }
                }
                catch (JSONException e)
                {

                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            protected String doInBackground(Void... params)
            {
                String result                                        ="";

                HttpClient httpClient                                = new DefaultHttpClient();
                HttpPost httpPost                                    = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");
                SoapSerializationEnvelope soapEnvelope               = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                soapEnvelope.encodingStyle                           = "http://schemas.xmlsoap.org/soap/encoding/";

                // str_entity is read when the worker thread runs, so it is the entity stored by
                // the most recent selection at that moment.
                String xml                                           =  "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <GetUnitsForEntityOID xmlns=\"http://tempuri.org/\">\n" +
                        "      <EntityOID>"+str_entity+"</EntityOID>\n" +
                        "      <UserOID>"+userOID+"</UserOID>\n" +
                        "    </GetUnitsForEntityOID>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";



                StringEntity se = null;
                try
                {
                    se = new StringEntity(xml, HTTP.UTF_8);
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }

                se.setContentType("text/xml");
                // The action names GetUnitsForEntityOID to match the operation element in the body
                // above.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/GetUnitsForEntityOID");
                httpPost.setEntity(se);

                try
                {
                    HttpResponse httpResponse = httpClient.execute(httpPost);
                    HttpEntity resEntity      = httpResponse.getEntity();
                    String token              = EntityUtils.toString(resEntity);
                    httpClient.getConnectionManager().shutdown();

                    // Keeps only the JSON before any trailing XML, as in the other tasks.
                    String[] parse            = token.split("<\\?xml", 2);
                    String st                 = parse[0];

                    result                     =st;

                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

                return result;
            }
        }
        saveData u = new saveData();
        u.execute();
    }

    /*Legal Nature Dropdown get */
    private void getLegalNature()
    {
        // Reloads legal natures for the category in str_catagory. Each category change starts it,
        // and its result in turn drives the sub nature reload.
        class saveData  extends AsyncTask<Void,Void,String>
        {
            ProgressDialog loading;
            @Override
            protected void onPreExecute()
            {
                super.onPreExecute();
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                try
                {
                    JSONObject mainObject              = new JSONObject(s);
                    // Legal natures arrive under "Get Legal Nature By Category OID".
                    JSONArray GetLegalNatureByCategoryOIDDArray= mainObject.getJSONArray("Get Legal Nature By Category OID");

                    if( GetLegalNatureByCategoryOIDDArray != null)
                    {
                        loading.dismiss();
                        // Reseeds "ALL"/"0" after clearing so position 0 keeps meaning all legal
                        // natures for the new category.
                        LegalNatureOID.clear();
                        LegalNatureName.clear();
                        LegalNatureOID.add("0");
                        LegalNatureName.add("ALL");
                        for(int i=0;i<GetLegalNatureByCategoryOIDDArray.length();i++)
                        {
                            JSONObject LegalObject=GetLegalNatureByCategoryOIDDArray.getJSONObject(i);
                            String legalNatureOID=LegalObject.getString("LegalNatureOID");
                            String legalNatureName=LegalObject.getString("LegalNatureName");


                            LegalNatureOID.add(legalNatureOID);
                            LegalNatureName.add(legalNatureName);
                        }

                        // The new adapter selects position 0, and the legal nature listener then
                        // calls getSubLegalNature with "0", so sub natures are reloaded after
                        // every category change.
                        ArrayAdapter<String> legal_nature_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, LegalNatureName);
                        spinner_legal_nature.setAdapter(legal_nature_adapter);
                    }
                }
                catch (JSONException e)
                {

                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            protected String doInBackground(Void... params)
            {
                String result                                        ="";

                HttpClient httpClient                                = new DefaultHttpClient();
                HttpPost httpPost                                    = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");
                SoapSerializationEnvelope soapEnvelope               = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                soapEnvelope.encodingStyle                           = "http://schemas.xmlsoap.org/soap/encoding/";

                // The category OID comes from the field at run time; for "ALL" it is "0".
                String xml                                           =  "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <GetLegalNatureByCategoryOID xmlns=\"http://tempuri.org/\">\n" +
                        "      <CategoryOID>"+str_catagory+"</CategoryOID>\n" +
                        "      <UserOID>"+userOID+"</UserOID>\n" +
                        "    </GetLegalNatureByCategoryOID>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";



                StringEntity se = null;
                try
                {
                    se = new StringEntity(xml, HTTP.UTF_8);
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }

                se.setContentType("text/xml");
                // SOAPAction and body element both name GetLegalNatureByCategoryOID.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/GetLegalNatureByCategoryOID");
                httpPost.setEntity(se);

                try
                {
                    HttpResponse httpResponse = httpClient.execute(httpPost);
                    HttpEntity resEntity      = httpResponse.getEntity();
                    String token              = EntityUtils.toString(resEntity);
                    httpClient.getConnectionManager().shutdown();

                    // The JSON before the first "<?xml" is what onPostExecute parses.
                    String[] parse            = token.split("<\\?xml", 2);
                    String st                 = parse[0];

                    result                     =st;

                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

                return result;
            }
        }
        saveData u = new saveData();
        u.execute();
    }
    /*Sub Legal Nature Dropdown get */
    private void getSubLegalNature()
    {
        // Reloads sub natures for the legal nature in str_legal_nature; started by the legal
        // nature listener.
        class saveData  extends AsyncTask<Void,Void,String>
        {
            ProgressDialog loading;
            @Override
            protected void onPreExecute()
            {
                super.onPreExecute();
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                try
                {
                    JSONObject mainObject              = new JSONObject(s);
                    // Sub natures arrive under "Get SubNature By LegalNature OID".
                    JSONArray GetSubNatureByLegalNatureOIDDArray= mainObject.getJSONArray("Get SubNature By LegalNature OID");

                    if( GetSubNatureByLegalNatureOIDDArray != null)
                    {
                        loading.dismiss();
                        LegalSubNatureOID.clear();
                        LegalSubNatureName.clear();
                        // The name and OID seeds are added in opposite order, but both land at
                        // index 0, so the pairing holds.
                        LegalSubNatureName.add("ALL");
                        LegalSubNatureOID.add("0");

                        if( GetSubNatureByLegalNatureOIDDArray != null)
                        {

                            // Each element needs "LegalSubNatureName" and "LegalSubNatureOID". An
                            // element missing either throws and leaves the lists holding only the
                            // rows appended so far.
                            for(int i=0;i<GetSubNatureByLegalNatureOIDDArray.length();i++)
                            {
                                JSONObject LegalSubNatureObject=GetSubNatureByLegalNatureOIDDArray.getJSONObject(i);
                                String legalSubNatureName    =LegalSubNatureObject.getString("LegalSubNatureName");
                                String legalSubNatureOID     =LegalSubNatureObject.getString("LegalSubNatureOID");


                                LegalSubNatureName.add(legalSubNatureName);
                                LegalSubNatureOID.add(legalSubNatureOID);

                            }
                            // Replacing the adapter returns the sub nature spinner to "ALL", and
                            // its listener stores "0" again.
                            ArrayAdapter<String> company_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, LegalSubNatureName);
                            spinner_legal_sub_nature.setAdapter(company_adapter);
                        }
                    }
                }
                catch (JSONException e)
                {

                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            protected String doInBackground(Void... params)
            {
                String result                                        ="";

                HttpClient httpClient                                = new DefaultHttpClient();
                HttpPost httpPost                                    = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");
                SoapSerializationEnvelope soapEnvelope               = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                soapEnvelope.encodingStyle                           = "http://schemas.xmlsoap.org/soap/encoding/";

                // The legal nature OID and the user OID are the only inputs to this request.
                String xml                                           =  "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <GetSubNatureByLegalNatureOID xmlns=\"http://tempuri.org/\">\n" +
                        "      <LegalNatureOID>"+str_legal_nature+"</LegalNatureOID>\n" +
                        "      <UserOID>"+userOID+"</UserOID>\n" +
                        "    </GetSubNatureByLegalNatureOID>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";



                StringEntity se = null;
                try
                {
                    se = new StringEntity(xml, HTTP.UTF_8);
                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }

                se.setContentType("text/xml");
                // The action names GetSubNatureByLegalNatureOID, matching the operation element in
                // the body.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/GetSubNatureByLegalNatureOID");
                httpPost.setEntity(se);

                try
                {
                    HttpResponse httpResponse = httpClient.execute(httpPost);
                    HttpEntity resEntity      = httpResponse.getEntity();
                    String token              = EntityUtils.toString(resEntity);
                    httpClient.getConnectionManager().shutdown();

                    // An IOException before this point leaves result as "", which onPostExecute
                    // cannot parse, so the catch dismisses the dialog and shows the error toast.
                    String[] parse            = token.split("<\\?xml", 2);
                    String st                 = parse[0];

                    result                     =st;

                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

                return result;
            }
        }
        // A new task per call, queued behind any request still running on the serial executor.
        saveData u = new saveData();
        u.execute();
    }


}
