/*
 * Runs a notice search screen: five filter spinners and a free-text box build a GetNoticeSummary
 * SOAP request, and the matching notices fill a list through NoticeSummaryAdapter. When the view
 * is created, each lookup list gets an "ALL"/"0" row at index 0, and getMasterData loads entities,
 * classifications and units. Picking a classification calls getCategory, and picking a category
 * calls getSubCategory, so the lists cascade. Spinner listeners copy the selected OID into the
 * str_ fields, which the search request reads. Every call posts a hand-built XML envelope to the
 * same service path, keeps only the text before the first "<?xml" of the reply, and parses that
 * text as JSON on the main thread.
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
import com.dormeren.roznama.adapter.NoticeSummaryAdapter;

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

public class FragmentNoticeSummary extends Fragment implements MainActivity.OnBackPressedListener{
    View mView;
    Context mContext;
    /**
     * The str_ fields hold the OID strings of the current spinner selections. Each stays null
     * until its spinner reports a selection. They are set on the main thread and read on a worker
     * thread when a request body is built.
     */
    String str_classification, str_catagory, str_subCatagory, str_unit, str_entity, textsearchstr;
    ListView listview_notice_summary;
    Spinner spinner_entity, spinner_classification, spinner_catagory, spinner_subCatagory, spinner_unit;
    TextView entity_name, unit_name;
    EditText textsearch;
    /**
     * Lookup lists come in parallel pairs. The name list backs a spinner adapter, and the OID list
     * at the same index gives the value sent to the server. For example, EntityName.get(3) is
     * shown and EntityOID.get(3) is sent, so both lists of a pair must keep the same length and
     * order.
     */
    ArrayList<String> EntityName = new ArrayList<>();
    ArrayList<String> EntityOID = new ArrayList<>();
    ArrayList<String> EntityIsDeleted = new ArrayList<>();
    ArrayList<String> ClassificationTypeOID = new ArrayList<>();
    ArrayList<String> TypeName = new ArrayList<>();
    ArrayList<String> CategoryOID = new ArrayList<>();
    ArrayList<String> CategoryName = new ArrayList<>();
    ArrayList<String> SubCategory = new ArrayList<>();
    ArrayList<String> SubCategoryOID = new ArrayList<>();
    ArrayList<String> UnitOID = new ArrayList<>();
    ArrayList<String> UnitName = new ArrayList<>();
    ArrayList<String> UnitEntityOID = new ArrayList<>();
    /**
     * Ten parallel lists hold the search result, one entry per notice in server order. Index i in
     * every list describes the same notice, and all ten are handed to the list adapter together.
     */
    ArrayList<String> noticeOID = new ArrayList<>();
    ArrayList<String> noticeID = new ArrayList<>();
    ArrayList<String> classificationType = new ArrayList<>();
    ArrayList<String> categoryTypeName = new ArrayList<>();
    ArrayList<String> unitName = new ArrayList<>();
    ArrayList<String> noticeNo = new ArrayList<>();
    ArrayList<String> issueDate = new ArrayList<>();
    ArrayList<String> receivedDate = new ArrayList<>();
    ArrayList<String> replyDeadLineDate = new ArrayList<>();
    ArrayList<String> partyName = new ArrayList<>();
    Button btn_search;
    /**
     * This field is static, so the value set by newInstance is shared by every instance of this
     * fragment until the next newInstance call.
     */
    static int LitigationOID1;
    int userOID;
    /**
     * Base prefix read from the stored login details. Each request appends the service file name
     * directly to it, so the stored value must already end where the file name belongs.
     */
    String NAMESPACE;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Puts the two string parameters in the argument bundle and parses LitigationOID into the
     * static field before returning the fragment. A non-numeric LitigationOID throws
     * NumberFormatException here, and no fragment is returned.
     */
    public static FragmentNoticeSummary newInstance(String param1, String param2, String LitigationOID) {
        FragmentNoticeSummary fragment = new FragmentNoticeSummary();
        Bundle args = new Bundle();
        LitigationOID1 = Integer.parseInt(LitigationOID);
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentNoticeSummary() {
        // Required empty public constructor
    }

    @Override

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_notice_summary, container, false);
        mContext = getActivity();
        // Casts the host to MainActivity, so this fragment only works inside that activity; any
        // other host throws ClassCastException here.
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.show();
        actionBar.setTitle("Notice Summary");
        //---------------------------------------------spinner Id set and list set-----------------------
        NAMESPACE = SharedPreference.getLoginDetails("url", mContext);
        entity_name = (TextView) mView.findViewById(R.id.entity_name);
        unit_name = (TextView) mView.findViewById(R.id.unit_name);
        // Concatenating with "" turns a null preference value into the text "null" instead of
        // passing null to setText.
        entity_name.setText("" + SharedPreference.getLoginDetails("TerminologyToEntity", mContext));
        unit_name.setText("" + SharedPreference.getLoginDetails("TerminologyToUnit", mContext));
        textsearch = (EditText) mView.findViewById(R.id.free_search);
        // The stored user id must be numeric. Otherwise parseInt throws and the view is never
        // returned.
        userOID = Integer.parseInt(SharedPreference.getLoginDetails("userId", mContext));
        Log.i("if u", LitigationOID1 + " " + userOID);
        btn_search = (Button) mView.findViewById(R.id.btn_search);
        listview_notice_summary = (ListView) mView.findViewById(R.id.listview_notice_summary);
        spinner_entity = (Spinner) mView.findViewById(R.id.spinner_cmo);
        spinner_classification = (Spinner) mView.findViewById(R.id.spinner_against_bank);
        spinner_catagory = (Spinner) mView.findViewById(R.id.spinner_catagory);
        spinner_subCatagory = (Spinner) mView.findViewById(R.id.spinner_sub_category);
        spinner_unit = (Spinner) mView.findViewById(R.id.spinner_branch);
        // Passing false lets the parent intercept touches again, in case a child blocked that
        // earlier. Returning false leaves the event to the list's own scrolling and clicks.
        listview_notice_summary.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This runs on every touch event the list receives, before the list handles it.
                v.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

        // Index 0 of every lookup pair is the "ALL" row with OID "0", so a spinner's first
        // position sends "0" and server rows start at index 1. getCategory and getSubCategory
        // re-add this row after they clear their lists.
        EntityName.add("ALL");
        EntityOID.add("0");
        ClassificationTypeOID.add("0");
        TypeName.add("ALL");
        CategoryOID.add("0");
        CategoryName.add("ALL");
        SubCategory.add("ALL");
        SubCategoryOID.add("0");
        UnitOID.add("0");
        UnitName.add("ALL");
        //----------------------------------------------get all value------------------------------------
        getMasterData();
        //--------------------------------------------------get search value------------------------------------------
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read only when the button is pressed, so later edits do not change a
                // request that has already started.
                textsearchstr = textsearch.getText().toString();
                // Each press starts a new request using the str_ values the spinners last
                // reported. When the reply arrives, it replaces the list adapter.
                getNoticeSummary();
            }
        });
        // The category and subcategory spinners start with only the "ALL" row. Their adapters are
        // replaced once getCategory and getSubCategory return.
        ArrayAdapter<String> company_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, CategoryName);
        spinner_catagory.setAdapter(company_adapter);
        ArrayAdapter<String> subCat_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, SubCategory);
        spinner_subCatagory.setAdapter(subCat_adapter);
        //------------------------------------------------ set listener for entity-------------------------------------------------------
        spinner_entity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes EntityOID directly. This works because the adapter was
                // built from EntityName, which has the same length and order.
                str_entity = EntityOID.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no selection, the filter falls back to index 0, the "0" row that means all.
                str_entity = EntityOID.get(0);
            }
        });
        //------------------------------------------------ set listener for classification-------------------------------------------------------
        spinner_classification.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // str_classification is set before getCategory starts, because that request's body
                // reads it.
                str_classification = ClassificationTypeOID.get(position);
                // Every classification selection starts a category request, including the "ALL"
                // row, which sends OID "0".
                getCategory();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                str_classification = ClassificationTypeOID.get(0);
            }
        });
        //------------------------------------------------ set listener for catagory-------------------------------------------------------
        spinner_catagory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // str_catagory is set first, because the subcategory request body reads it.
                str_catagory = CategoryOID.get(position);
                // The subcategory spinner keeps its old rows until this request's reply arrives
                // and sets a new adapter.
                getSubCategory();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                str_catagory = CategoryOID.get(0);
            }
        });
        //------------------------------------------------ set listener for Unit-------------------------------------------------------
        spinner_unit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_unit = UnitOID.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                str_unit = UnitOID.get(0);
            }
        });
        //------------------------------------------------ set listener for subCatagory-------------------------------------------------------
        spinner_subCatagory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Besides going into the search body, this value is passed to NoticeSummaryAdapter
                // when results arrive.
                str_subCatagory = SubCategoryOID.get(position);
                Log.i("-----!!--In NoticeSummary-----str_subCatagory", str_subCatagory);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                str_subCatagory = SubCategoryOID.get(0);
            }
        });

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registers with MainActivity once the view exists, so the activity routes back presses to
        // doBack.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setOnBackPressedListener(this);
    }

    @Override
    public void doBack() {
        // Back on this screen finishes the whole host activity rather than popping only this
        // fragment.
        getActivity().finish();
    }

    // ---------------------------------------------------------------Notice Summary Api-------------------------------------------------------------
    private void getNoticeSummary() {

        // doInBackground runs on a worker thread and does the network call. onPreExecute and
        // onPostExecute run on the main thread, so the dialog and list updates happen there.
        class saveData extends AsyncTask<Void, Void, String> {
            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The final false makes the dialog non-cancelable, so the user cannot dismiss it.
                // It stays until onPostExecute dismisses it.
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                JSONObject mainObject1;
                Log.i("stauts", s);

                try {
                    // An empty or non-JSON string throws here, and control goes to the catch
                    // below.
                    mainObject1 = new JSONObject(s);
                    // getJSONArray either returns an array or throws, so the null check below
                    // passes whenever the key was found.
                    JSONArray NoticeSummaryArray = mainObject1.getJSONArray("Notice Summary");
                    if (NoticeSummaryArray != null) {
                        loading.dismiss();
                        // The lists are cleared before the refill, so a new search replaces the
                        // old rows instead of adding to them.
                        noticeOID.clear();
                        noticeID.clear();
                        classificationType.clear();
                        categoryTypeName.clear();
                        unitName.clear();
                        noticeNo.clear();
                        issueDate.clear();
                        replyDeadLineDate.clear();
                        receivedDate.clear();
                        partyName.clear();
                        for (int i1 = 0; i1 < NoticeSummaryArray.length(); i1++) {
                            JSONObject NoticeSummaryObject = NoticeSummaryArray.getJSONObject(i1);

                            // getString throws for a missing key. One notice without any of these
                            // ten keys aborts the loop, leaves the lists partly filled, and skips
                            // setting a new adapter.
                            String NoticeOID = NoticeSummaryObject.getString("NoticeOID");
                            String NoticeID = NoticeSummaryObject.getString("NoticeID");
                            String ClassificationType = NoticeSummaryObject.getString("ClassificationType");
                            String CategoryTypeName = NoticeSummaryObject.getString("CategoryTypeName");
                            String UnitName = NoticeSummaryObject.getString("UnitName");
                            String NoticeNo = NoticeSummaryObject.getString("NoticeNo");
                            String IssueDate = NoticeSummaryObject.getString("IssueDate");
                            String ReceivedDate = NoticeSummaryObject.getString("ReceivedDate");
                            String ReplyDeadLineDate = NoticeSummaryObject.getString("ReplyDeadLineDate");
                            String PartyName = NoticeSummaryObject.getString("PartyName");
                            noticeOID.add(NoticeOID);
                            noticeID.add(NoticeID);
                            classificationType.add(ClassificationType);
                            categoryTypeName.add(CategoryTypeName);
                            unitName.add(UnitName);
                            noticeNo.add(NoticeNo);
                            issueDate.add(IssueDate);
                            replyDeadLineDate.add(ReplyDeadLineDate);
                            // receivedDate and replyDeadLineDate are filled in this order here,
                            // but the adapter constructor takes receivedDate first. Only the
                            // argument order there matters.
                            receivedDate.add(ReceivedDate);
                            partyName.add(PartyName);
                        }
                        FragmentManager fragmentManager = getFragmentManager();
                        // The ten lists are passed by position, so their order must match the
                        // constructor's parameters. The current subcategory and the fragment
                        // manager are passed for the adapter's own use.
                        NoticeSummaryAdapter noticeSummaryAdapter = new NoticeSummaryAdapter(mContext, noticeOID, noticeID, classificationType, categoryTypeName, unitName, noticeNo, issueDate, receivedDate, replyDeadLineDate, partyName, str_subCatagory, fragmentManager);
                        listview_notice_summary.setAdapter(noticeSummaryAdapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            protected String doInBackground(Void... params) {
                // result starts empty, so a failed request returns "" rather than null, and the
                // JSON parse then fails in onPostExecute.
                String result = "";
                Log.i("result", "");
                String xml;

                HttpClient httpClient = new DefaultHttpClient();
                // A new client is created for each request, and every operation in this screen
                // posts to this same service path.
                HttpPost httpPost = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";

                // the free search text is user input, so it is escaped before going into the XML body
                final String envelope2 =
                        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                                "  <soap:Body>\n" +
                                "    <GetNoticeSummary xmlns=\"http://tempuri.org/\">\n" +
                                "      <Entity>" + str_entity + "</Entity>\n" +
                                "      <Unit>" + str_unit + "</Unit>\n" +
                                "      <ClassificationType>" + str_classification + "</ClassificationType>\n" +
                                "      <CategoryType>" + str_catagory + "</CategoryType>\n" +
                                "      <SubCategoryType>" + str_subCatagory + "</SubCategoryType>\n" +
                                "      <UserOID>" + userOID + "</UserOID>\n" +
                                "      <Textsearch>" + TextUtils.htmlEncode(textsearchstr) + "</Textsearch>\n" +
                                "    </GetNoticeSummary>\n" +
                                "  </soap:Body>\n" +
                                "</soap:Envelope>";

                StringEntity se = null;
                try
                {
                    xml = envelope2;
                    // UTF-8 here matches the encoding declared in the XML prolog of the body.
                    se = new StringEntity(xml, HTTP.UTF_8);

                }
                catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
                // The text/xml content type and the SOAPAction header select the SOAP 1.1
                // operation. The header value must name the same operation as the element in the
                // body.
                se.setContentType("text/xml");
                httpPost.addHeader("SOAPAction", "http://tempuri.org/GetNoticeSummary");
                httpPost.setEntity(se);
                try
                {
                    // This is a blocking network call. It is allowed here only because
                    // doInBackground runs off the main thread.
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                    xml = EntityUtils.toString(resEntity);
                    // Shuts the client down once the body has been read into a string, releasing
                    // its connections.
                    httpClient.getConnectionManager().shutdown();
                    Log.i("result", "-->>" + xml);
                    // the JSON payload comes before the SOAP envelope in the response
                    String[] xmlsplit = xml.split("<\\?xml", 2);
                    // The split is made at most once, on the first "<?xml". For a body like
                    // {"Notice Summary":[...]}<?xml ...> the result is just the JSON part. If the
                    // body starts with "<?xml", or an IOException occurs, the result stays empty.
                    // new JSONObject("") then throws in onPostExecute, and that path dismisses the
                    // dialog and shows an error message.
                    result = xmlsplit[0];

                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                Log.i("result", "--" + result);
                return result;
            }
        }
        // A fresh task object is needed for each call, because an AsyncTask instance can be
        // executed only once.
        saveData u = new saveData();
        u.execute();

    }

    // --------------------------------------------------(Get_Master_Data)-----------------------------------------
    private void getMasterData() {
        // Loads the entity, classification and unit lookups in one request, keyed only by the user
        // id.
        class saveData extends AsyncTask<Void, Void, String> {
            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                JSONObject mainObject1;
                try {
                    // The reply must be a JSON object. Empty or malformed text goes straight to
                    // the catch.
                    mainObject1 = new JSONObject(s);
                    JSONArray EntityArray = mainObject1.getJSONArray("Entity");
                    JSONArray ClassificationArray = mainObject1.getJSONArray("Classification");
                    // These results are discarded, but each call still throws if its key is
                    // missing. The reply must therefore carry all six arrays, or no spinner is
                    // filled at all.
                    mainObject1.getJSONArray("Notice Category");
                    mainObject1.getJSONArray("LegalNature");
                    JSONArray UnitArray = mainObject1.getJSONArray("Unit");
                    mainObject1.getJSONArray("Notice Sub Category");
                    //--------------------------- for spinner Unit--------------------------------------------------
                    if (UnitArray != null) {
                        // The dialog is dismissed in each of the three branches. The first branch
                        // reached closes it.
                        loading.dismiss();
                        // Rows are appended without clearing, so they follow the "ALL" row seeded
                        // in onCreateView, and position 1 is the first server row.
                        for (int i = 0; i < UnitArray.length(); i++) {
                            JSONObject UnitObject = UnitArray.getJSONObject(i);
                            String UnitOID1 = UnitObject.getString("UnitOID");
                            String UnitName1 = UnitObject.getString("UnitName");
                            String unitEntityOID = UnitObject.getString("EntityOID");
                            UnitOID.add(UnitOID1);
                            UnitName.add(UnitName1);
                            // UnitEntityOID stays parallel to UnitOID, giving the entity of each
                            // unit at the same index.
                            UnitEntityOID.add(unitEntityOID);
                        }
                        ArrayAdapter<String> company_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, UnitName);
                        // Once this adapter is set and the spinner reports its selection, the
                        // listener fills str_unit.
                        spinner_unit.setAdapter(company_adapter);
                    }
                    //--------------------------------------------for classiffication------------------------------------
                    if (ClassificationArray != null) {
                        loading.dismiss();
                        for (int i = 0; i < ClassificationArray.length(); i++) {
                            JSONObject ClassificationObject = ClassificationArray.getJSONObject(i);
                            String ClassificationTypeOID1 = ClassificationObject.getString("ClassificationTypeOID");
                            String TypeName1 = ClassificationObject.getString("TypeName");
                            ClassificationTypeOID.add(ClassificationTypeOID1);
                            TypeName.add(TypeName1);
                        }
                        ArrayAdapter<String> company_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, TypeName);
                        // Setting this adapter lets the spinner report a selection. That selection
                        // starts getCategory for the selected classification.
                        spinner_classification.setAdapter(company_adapter);
                    }
                    //----------------------------------------------- for spinner entity-------------------------------------------------
                    if (EntityArray != null) {
                        loading.dismiss();
                        for (int i = 0; i < EntityArray.length(); i++) {
                            JSONObject EntityObject = EntityArray.getJSONObject(i);
                            String EntityName1 = EntityObject.getString("EntityName");
                            String EntityOID1 = EntityObject.getString("EntityOID");
                            String EntityIsDeleted1 = EntityObject.getString("IsDeleted");
                            EntityName.add(EntityName1);
                            EntityOID.add(EntityOID1);
                            // EntityIsDeleted stays parallel to EntityOID and EntityName, one flag
                            // per entity at the same index.
                            EntityIsDeleted.add(EntityIsDeleted1);
                        }
                        ArrayAdapter<String> company_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, EntityName);
                        // Entities are handled last, so a JSONException in the unit or
                        // classification loop leaves this spinner with only its "ALL" row.
                        spinner_entity.setAdapter(company_adapter);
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
                String xml;

                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";

                // Unlike the search body, this request carries only the user id and no filter
                // values.
                final String envelope2 =
                        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                                "  <soap:Body>\n" +
                                "    <GetMasterData xmlns=\"http://tempuri.org/\">\n" +
                                "      <UserOID>" + userOID + "</UserOID>\n" +
                                "    </GetMasterData>\n" +
                                "  </soap:Body>\n" +
                                "</soap:Envelope>";

                StringEntity se = null;
                try {
                    xml = envelope2;
                    se = new StringEntity(xml, HTTP.UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                se.setContentType("text/xml");
                httpPost.addHeader("SOAPAction", "http://tempuri.org/GetMasterData");
                httpPost.setEntity(se);
                try {
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                    xml = EntityUtils.toString(resEntity);
                    httpClient.getConnectionManager().shutdown();
                    // This is the same split as in the notice search: only the text before the
                    // first "<?xml" is handed to the JSON parser.
                    String[] xmlsplit = xml.split("<\\?xml", 2);
                    result = xmlsplit[0];

                } catch (IOException e) {
                    e.printStackTrace();
                }
                return result;
            }
        }
        saveData u = new saveData();
        u.execute();
    }

    //---------------------Category------------------------------------------------
    private void getCategory() {

        // Fetches the categories that belong to the currently selected classification.
        class saveData extends AsyncTask<Void, Void, String> {
            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                try {
                    JSONObject mainObject1 = new JSONObject(s);
                    // The reply must contain this exact key. Otherwise getJSONArray throws, and
                    // the category spinner keeps its previous rows.
                    JSONArray GetCategoryByClassificationOIDArray = mainObject1.getJSONArray("Get Category By ClassificationOID");
                    if (GetCategoryByClassificationOIDArray != null) {
                        loading.dismiss();
                        // Clearing and then re-adding the "ALL"/"0" row keeps index 0 fixed. For
                        // example, a reply with two categories gives CategoryName ["ALL", first,
                        // second] and CategoryOID ["0", oid1, oid2], so picking position 2 sends
                        // oid2.
                        CategoryOID.clear();
                        CategoryName.clear();
                        CategoryOID.add("0");
                        CategoryName.add("ALL");
                        for (int i = 0; i < GetCategoryByClassificationOIDArray.length(); i++) {
                            JSONObject LitigationCategoryObject = GetCategoryByClassificationOIDArray.getJSONObject(i);
                            String CategoryOID1 = LitigationCategoryObject.getString("CategoryTypeOID");
                            String CategoryName1 = LitigationCategoryObject.getString("CategoryTypeName");
                            CategoryOID.add(CategoryOID1);
                            CategoryName.add(CategoryName1);
                        }
                        ArrayAdapter<String> company_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, CategoryName);
                        // A new adapter resets the category spinner. When it reports its
                        // selection, str_catagory is updated and getSubCategory runs for that
                        // category.
                        spinner_catagory.setAdapter(company_adapter);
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
                String xml;

                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";

                final String envelope2 =
                        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                                "  <soap:Body>\n" +
                                "    <GetCategoryByClassificationOID xmlns=\"http://tempuri.org/\">\n" +
                                "      <ClassificationTypeOID>" + str_classification + "</ClassificationTypeOID>\n" +
                                "    </GetCategoryByClassificationOID>\n" +
                                "  </soap:Body>\n" +
                                "</soap:Envelope>";

                StringEntity se = null;
                try {
                    xml = envelope2;
                    se = new StringEntity(xml, HTTP.UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                se.setContentType("text/xml");
                // The SOAPAction must name the same operation as the
                // GetCategoryByClassificationOID element above.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/GetCategoryByClassificationOID");
                httpPost.setEntity(se);
                try {
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                    xml = EntityUtils.toString(resEntity);
                    httpClient.getConnectionManager().shutdown();
                    String[] xmlsplit = xml.split("<\\?xml", 2);
                    result = xmlsplit[0];

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Returns "" if the request failed, which makes the JSON parse in onPostExecute
                // fail and show the error toast.
                return result;
            }
        }
        saveData u = new saveData();
        u.execute();
    }
    //---------------------SubCategory------------------------------------------------

    private void getSubCategory() {

        // Fetches the subcategories that belong to the currently selected category.
        class saveData extends AsyncTask<Void, Void, String> {
            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                JSONObject mainObject1;
                try {
                    mainObject1 = new JSONObject(s);
                    // The reply must contain this exact key. A missing key throws and leaves the
                    // subcategory spinner unchanged.
                    JSONArray GetSubCategoryByCategoryOIDArray = mainObject1.getJSONArray("Get SubCategory By CategoryOID");
                    if (GetSubCategoryByCategoryOIDArray != null) {
                        loading.dismiss();
                        // The same reset pattern as for categories: the "ALL" name and the "0" OID
                        // go back at index 0 before the server rows, so positions keep mapping to
                        // the right OID.
                        SubCategory.clear();
                        SubCategoryOID.clear();
                        SubCategory.add("ALL");
                        SubCategoryOID.add("0");
                        for (int i = 0; i < GetSubCategoryByCategoryOIDArray.length(); i++) {
                            JSONObject LegalSubNatureObject = GetSubCategoryByCategoryOIDArray.getJSONObject(i);
                            // The keys differ from the category reply: SubCategoryTypeOID and
                            // SubCategoryTypeName.
                            String SubCategoryOID2 = LegalSubNatureObject.getString("SubCategoryTypeOID");
                            String SubCategoryName2 = LegalSubNatureObject.getString("SubCategoryTypeName");
                            SubCategory.add(SubCategoryName2);
                            SubCategoryOID.add(SubCategoryOID2);
                        }
                        ArrayAdapter<String> company_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, SubCategory);
                        // str_subCatagory keeps its previous value until the new spinner reports a
                        // selection and the listener sets it again.
                        spinner_subCatagory.setAdapter(company_adapter);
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
                String xml;
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";

                final String envelope2 =
                        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                                "  <soap:Body>\n" +
                                "    <GetSubCategoryByCategoryOID xmlns=\"http://tempuri.org/\">\n" +
                                "      <CategoryTypeOID>" + str_catagory + "</CategoryTypeOID>\n" +
                                "    </GetSubCategoryByCategoryOID>\n" +
                                "  </soap:Body>\n" +
                                "</soap:Envelope>";

                StringEntity se = null;
                try {
                    xml = envelope2;
                    se = new StringEntity(xml, HTTP.UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                se.setContentType("text/xml");
                // The SOAPAction must name the same operation as the GetSubCategoryByCategoryOID
                // element above.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/GetSubCategoryByCategoryOID");
                httpPost.setEntity(se);
                try {
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                    xml = EntityUtils.toString(resEntity);
                    httpClient.getConnectionManager().shutdown();
                    String[] xmlsplit = xml.split("<\\?xml", 2);
                    result = xmlsplit[0];

                } catch (IOException e) {
                    e.printStackTrace();
                }
                return result;
            }
        }
        saveData u = new saveData();
        // Each category selection starts its own task, so quick changes can run several requests
        // one after another. Each reply rebuilds the subcategory list from scratch.
        u.execute();
    }
}
