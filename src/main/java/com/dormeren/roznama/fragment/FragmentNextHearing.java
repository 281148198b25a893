/*
 * Lets the user record the next step for one litigation, either a hearing with a date and three
 * alert dates or a non-hearing stage, and send it to a SOAP web service. When the view is created,
 * getStages fetches the litigation's stages in the background and fills two parallel lists that
 * back both stage spinners. Each Add button validates its tab, copies the field text into string
 * fields on the UI thread, and starts a background task that posts an InsertNextHearingAndStage
 * request built from those strings. Every request uses the static LitigationOID, so newInstance
 * must run before the view is created. The service's JSON is the part of the response body before
 * the first '<?xml', and Done or back replaces this screen with FragmentLitigationDetails.
 */
package com.dormeren.roznama.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.dormeren.roznama.R;
import com.dormeren.roznama.activity.MainActivity;
import com.dormeren.roznama.activity.SharedPreference;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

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
 * Two-tab screen for adding a hearing or a non-hearing stage. It implements
 * MainActivity.OnBackPressedListener so the hosting activity can pass back presses to doBack.
 */
public class FragmentNextHearing extends Fragment  implements MainActivity.OnBackPressedListener {

    /**
     * Argument keys under which newInstance stores its two strings; nothing in this class reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Both spinners share one adapter, so they always list the same stages in the same order.
     */
    Spinner hearing_cases_stage,non_hearing_cases_stage;
    View mView;

    /**
     * Parallel lists filled together in getStages: index i of caseTypeStageOID is the OID for the
     * label at index i of stage. A spinner position is therefore also an index into
     * caseTypeStageOID.
     */
    ArrayList<String> caseTypeStageOID = new ArrayList<String>();
    ArrayList<String> stage = new ArrayList<String>();

    EditText hearing_date,hearing_first_date,hearing_second_date,hearing_third_date,hearing_additional_email,hearing_stage_description, non_hearing_additional_email,non_hearing_stage_description;
    Button hearing_add,hearing_reset,hearing_done, non_hearing_add,non_hearing_reset,non_hearing_done;

    /**
     * OIDs of the stage selected in each spinner. They stay null until that spinner reports a
     * selection, which can only happen after getStages has set the adapter.
     */
    String hearing_case_stage,non_hearing_case_stage;

    /**
     * Static, so it is shared by every instance. Each call to newInstance overwrites it, and all
     * requests send whatever value was set last.
     */
    static int LitigationOID;

    /**
     * Base service URL from the login details. "RoznamaMobileService.asmx" is appended to it
     * directly.
     */
    String NAMESPACE;
    Context mContext;

    TabHost host;

    /**
     * Snapshots of the hearing tab's fields, taken on the UI thread when Add is pressed. The
     * background task reads these strings rather than the views.
     */
    String st_hearing_stage_description, st_hearing_date, st_hearing_first_date,st_hearing_second_date,st_hearing_third_date,st_hearing_additional_email;
    String st_non_hearing_stage_description,st_non_hearing_additional_email;

    /**
     * Login user's id, sent as UserOID in both insert requests.
     */
    int  userId;

    /**
     * The litigation id goes into the static field rather than the arguments Bundle, so it takes
     * effect as soon as this returns.
     */
    public static FragmentNextHearing newInstance(String param1, String param2, int litigationOID) {
        FragmentNextHearing fragment = new FragmentNextHearing();
        Bundle args = new Bundle();
        LitigationOID = litigationOID;
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_next_hearing, container, false);

        // Kept so that the async tasks' callbacks can later show dialogs and toasts.
        mContext = getActivity();

        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        ActionBar actionBar = ((MainActivity)getActivity()).getSupportActionBar();
        actionBar.show();
        actionBar.setTitle("Next Hearing");

        actionBar.setIcon(R.drawable.actionbar_space_between_icon_and_title);

        // The stored userId must be a decimal integer string. Otherwise parseInt throws
        // NumberFormatException and the view is never created.
        userId =   Integer.parseInt(SharedPreference.getLoginDetails("userId",mContext));

        // Because the endpoint is built by plain concatenation, this value must end with '/' for
        // the path to join correctly.
        NAMESPACE =  SharedPreference.getLoginDetails("url",mContext);

        hearing_cases_stage = (Spinner) mView.findViewById(R.id.hearing_cases_stage);
        non_hearing_cases_stage = (Spinner) mView.findViewById(R.id.non_hearing_cases_stage);

        // Widths are in pixels, so the drop-down covers a different share of the screen on
        // different densities.
        hearing_cases_stage.setDropDownWidth(600);
        non_hearing_cases_stage.setDropDownWidth(600);

        host = (TabHost) mView.findViewById(R.id.tabHost1);
        // A TabHost found with findViewById must have setup() called before tabs are added.
        host.setup();

        // Each tab shows an existing child layout by id; no views are created for the tabs.
        TabHost.TabSpec spec = host.newTabSpec("Tab One");
        spec.setContent(R.id.hearing_cases);
        spec.setIndicator("Hearing Cases");
        host.addTab(spec);

        spec = host.newTabSpec("Tab Two");
        spec.setContent(R.id.non_hearing_cases);
        spec.setIndicator("Non Hearing Cases");
        host.addTab(spec);

        // Highlights the selected tab white and the other light gray. The hard-coded indices 0 and
        // 1 rely on exactly the two tabs added above.
        if(host.getCurrentTab() == 0){
            host.getTabWidget().getChildAt(host.getCurrentTab()).setBackgroundColor(Color.WHITE);
            host.getTabWidget().getChildAt(1).setBackgroundColor(Color.LTGRAY);
        }
        else{
            host.getTabWidget().getChildAt(host.getCurrentTab()).setBackgroundColor(Color.WHITE);
            host.getTabWidget().getChildAt(0).setBackgroundColor(Color.LTGRAY);
        }

        // Repeats the same colouring on every tab switch, so the highlight follows the selection.
        host.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            public void onTabChanged(String arg0) {
                if(host.getCurrentTab() == 0){
                    host.getTabWidget().getChildAt(host.getCurrentTab()).setBackgroundColor(Color.WHITE);
                    host.getTabWidget().getChildAt(1).setBackgroundColor(Color.LTGRAY);
                }
                else{
                    host.getTabWidget().getChildAt(host.getCurrentTab()).setBackgroundColor(Color.WHITE);
                    host.getTabWidget().getChildAt(0).setBackgroundColor(Color.LTGRAY);
                }
            }
        });

        // android.R.id.title is the title TextView inside the default tab indicator created by
        // setIndicator(String).
        TextView tv = (TextView) host.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        // The colour is set after the text appearance so that it overrides any colour the style
        // defines. Reversing the two calls would let the style's colour win.
        tv.setTextAppearance(mContext, R.style.MyCustomTextAppearance);
        tv.setTextColor(getResources().getColor(R.color.colorPrimary));

        TextView tv1 = (TextView) host.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        tv1.setTextAppearance(mContext, R.style.MyCustomTextAppearance);
        tv1.setTextColor(getResources().getColor(R.color.colorPrimary));

        host.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // Starts the stage download. Its result is applied in onPostExecute on the main thread
        // after onCreateView returns, so the listeners below are already attached by then.
        getStages();

        hearing_cases_stage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the shared adapter, which is backed by the stage list, so the
                // matching OID has the same index.
                hearing_case_stage = caseTypeStageOID.get(position);
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the first stage's OID.
                hearing_case_stage = caseTypeStageOID.get(0);
            }
        });

        non_hearing_cases_stage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                non_hearing_case_stage = caseTypeStageOID.get(position);
            }

            public void onNothingSelected(AdapterView<?> parent) {
                non_hearing_case_stage = caseTypeStageOID.get(0);
            }
        });


        Field popup = null;
        try {
            // Reads the platform Spinner's private popup field. In drop-down mode it holds a
            // ListPopupWindow, so its height can be capped.
            popup = Spinner.class.getDeclaredField("mPopup");

            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(hearing_cases_stage);
            ListPopupWindow popupWindow1 = (ListPopupWindow) popup.get(non_hearing_cases_stage);

            // Set popupWindow height to 500px
            popupWindow1.setHeight(500);
            popupWindow.setHeight(500);
        }
        catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
            // silently fail...
        }

        hearing_date = (EditText) mView.findViewById(R.id.hearing_date);
        hearing_first_date = (EditText) mView.findViewById(R.id.hearing_first_date);
        hearing_second_date = (EditText) mView.findViewById(R.id.hearing_second_date);
        hearing_third_date = (EditText) mView.findViewById(R.id.hearing_third_date);
        hearing_additional_email = (EditText) mView.findViewById(R.id.hearing_additional_email);
        hearing_stage_description = (EditText) mView.findViewById(R.id.hearing_stage_description);

        non_hearing_additional_email = (EditText) mView.findViewById(R.id.non_hearing_additional_email);
        non_hearing_stage_description = (EditText) mView.findViewById(R.id.non_hearing_stage_description);

        hearing_add = (Button) mView.findViewById(R.id.hearing_add);
        hearing_reset = (Button) mView.findViewById(R.id.hearing_reset);
        hearing_done = (Button) mView.findViewById(R.id.hearing_done);

        non_hearing_add = (Button) mView.findViewById(R.id.non_hearing_add);
        non_hearing_reset = (Button) mView.findViewById(R.id.non_hearing_reset);
        non_hearing_done = (Button) mView.findViewById(R.id.non_hearing_done);

        // Opens DateDialogEdittext for the tapped view under the tag "DatePicker". Changes to
        // hearing_date then reach the alert fields through the TextWatcher below.
        hearing_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialogEdittext newFragment = new DateDialogEdittext();
                newFragment = DateDialogEdittext.newInstance(view);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                newFragment.show(ft, "DatePicker");
            }
        });

        // callDate writes only the three alert fields and never hearing_date, so calling it from
        // inside the watcher cannot re-trigger the watcher. It runs twice per edit, and both runs
        // produce the same values.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                callDate();
            }

            @Override
            public void afterTextChanged(Editable s) {
                callDate();
            }
        };
       // Attached after the listeners above. Any later setText on hearing_date, including the one
       // in the reset handler, recomputes the alert dates.
       hearing_date.addTextChangedListener(textWatcher);

        hearing_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text is copied here because the background thread must not read the views.
                st_hearing_date = hearing_date.getText().toString();
                st_hearing_first_date = hearing_first_date.getText().toString();
                st_hearing_second_date = hearing_second_date.getText().toString();
                st_hearing_third_date = hearing_third_date.getText().toString();
                st_hearing_additional_email = hearing_additional_email.getText().toString();
                st_hearing_stage_description =  hearing_stage_description.getText().toString();

                // Only the first failing check sets an error. The email is required, and an empty
                // one fails the '@' test. It must contain '@', must not start with it, and must
                // have a "." after the '@'. The stage description is never checked.
                if(st_hearing_date.equals("")){
                    hearing_date.setError("Enter Hearing Date");
                }
                else if(st_hearing_additional_email.contains("@") == false){
                    hearing_additional_email.setError("Enter Valid Email");
                }
                else if(st_hearing_additional_email.startsWith("@")){
                    hearing_additional_email.setError("Enter Valid Email");
                }
                else if(st_hearing_additional_email.substring(st_hearing_additional_email.indexOf("@")).contains(".") == false){
                    hearing_additional_email.setError("Enter Valid Email");
                }
                else if(hearing_case_stage == null){
                    // The stage list failed to load, so there is no stage to send.
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }
                else{
                    // Reached only with a non-empty date, a well-formed email and a stage OID, so
                    // the task always sends a real stageOID.
                    addNextHearingAndStage();
                }

            }
        });

        hearing_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Resets the hearing date to today and the alerts to 7, 3 and 1 days before it.
                Calendar c = Calendar.getInstance();

                String currentDate = (String) DateFormat.format("yyyy-MM-dd", c.getTime());

                // The adds are cumulative: -7, then +4 (net -3), then +2 (net -1). Because
                // Calendar.add carries into the month and year, a date on the 2nd of a month gives
                // alerts in the previous month.
                c.add(Calendar.DAY_OF_YEAR, -7);
                String currentDate1 = (String) DateFormat.format("yyyy-MM-dd", c.getTime());

                c.add(Calendar.DAY_OF_YEAR, 4);
                String currentDate2 = (String) DateFormat.format("yyyy-MM-dd", c.getTime());

                c.add(Calendar.DAY_OF_YEAR, 2);
                String currentDate3 = (String) DateFormat.format("yyyy-MM-dd", c.getTime());

                // This setText fires the TextWatcher, which computes the same three alert values
                // that are then written again below.
                hearing_date.setText(currentDate);
                hearing_first_date.setText(currentDate1);
                hearing_second_date.setText(currentDate2);
                hearing_third_date.setText(currentDate3);
                // Clears the email and description. The spinner keeps its current stage.
                hearing_additional_email.setText("");
                hearing_stage_description.setText("");
            }
        });

        hearing_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the whole content area without a back-stack entry, so a later back
                // press does not return to this screen.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.content_main, new FragmentLitigationDetails()).commit();
            }
        });

        non_hearing_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-hearing requests send no dates, so only the email is validated.
                st_non_hearing_additional_email = non_hearing_additional_email.getText().toString();
                st_non_hearing_stage_description =  non_hearing_stage_description.getText().toString();

                if(st_non_hearing_additional_email.contains("@") == false){
                    non_hearing_additional_email.setError("Enter Valid Email");
                }
                else if(st_non_hearing_additional_email.startsWith("@")){
                    non_hearing_additional_email.setError("Enter Valid Email");
                }
                else if(st_non_hearing_additional_email.substring(st_non_hearing_additional_email.indexOf("@")).contains(".") == false){
                    non_hearing_additional_email.setError("Enter Valid Email");
                }
                else if(non_hearing_case_stage == null){
                    // The stage list failed to load, so there is no stage to send.
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }
                else{
                    // The stage must be non-null here, which requires getStages to have succeeded.
                    addNextNonHearingAndStage();
                }
            }
        });

        non_hearing_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the text fields are cleared; the selected stage stays as it is.
                non_hearing_additional_email.setText("");
                non_hearing_stage_description.setText("");
            }
        });

        non_hearing_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same navigation as hearing_done and doBack.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.content_main, new FragmentLitigationDetails()).commit();
            }
        });

        return  mView;
    }

    // Fills the three alert dates: 7, 3 and 1 day before the hearing date
    void callDate(){
        // Any text that does not parse, such as an empty or half-typed date, throws
        // ParseException. The catch then leaves the alert fields unchanged.
        try {

            String dateInString = hearing_date.getText().toString();
            // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls into
            // the next period instead of failing. Parsing also stops at the end of a valid prefix,
            // so trailing text is ignored.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date parsedDate = formatter.parse(dateInString);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);
            // Example: a hearing on "2024-03-02" gives alerts "2024-02-24", "2024-02-28" and
            // "2024-03-01". Each add carries across month ends.
            calendar.add(Calendar.DAY_OF_YEAR, -7);

            String currentDate11 = (String) DateFormat.format("yyyy-MM-dd", calendar.getTime());

            calendar.add(Calendar.DAY_OF_YEAR, 4);
            String currentDate22 = (String) DateFormat.format("yyyy-MM-dd", calendar.getTime());

            calendar.add(Calendar.DAY_OF_YEAR, 2);
            String currentDate33 = (String) DateFormat.format("yyyy-MM-dd", calendar.getTime());

            hearing_first_date.setText(currentDate11);
            hearing_second_date.setText(currentDate22);
            hearing_third_date.setText(currentDate33);


        } catch (ParseException e) {
            // The exception is only logged, so typing an incomplete date shows no error to the
            // user.
            e.printStackTrace();
        }
    }

    /**
     * Registers this fragment with MainActivity so the activity can send back presses to doBack
     * while this screen is shown.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity)getActivity()).setOnBackPressedListener(this) ;
    }

    /**
     * Back goes to a new FragmentLitigationDetails instead of popping the back stack.
     */
    @Override
    public void doBack() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, new FragmentLitigationDetails()).commit();
    }

    /**
     * Downloads the stages for LitigationOID and fills both spinners. The network call runs in
     * doInBackground, and the parsing and adapter setup run in onPostExecute on the main thread.
     */
    private void getStages(){

        // A local AsyncTask class that captures the fragment's fields. A new instance is created
        // per call, because an AsyncTask can execute only once.
        class saveData extends AsyncTask<Void,Void,String> {
            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The last argument makes the dialog non-cancelable, so the screen is blocked
                // until onPostExecute dismisses it.
                loading = ProgressDialog.show(mContext, "Loading", "", false, false);

            }

            @Override
            protected void onPostExecute( String s) {
                super.onPostExecute(s);
                // This log call is where the response text reaches the main thread.
                Log.i("stauts", s);

                String CaseTypeStageOID,Stage;

                try {

                    // An empty s throws JSONException here, as does a missing "Litigation Stages"
                    // key. The catch dismisses the dialog, shows an error message and leaves both
                    // spinners without an adapter.
                    JSONObject result = new JSONObject(s);
                    JSONArray LitigationStagesArray = result.getJSONArray("Litigation Stages");

                    // getJSONArray throws instead of returning null, so this block runs whenever
                    // the key is present, even for an empty array.
                    if(LitigationStagesArray != null){
                        loading.dismiss();
                        // Entries are appended in pairs, keeping caseTypeStageOID and stage the
                        // same length and in step.
                        for(int i1 = 0; i1 <LitigationStagesArray.length(); i1++){

                            JSONObject LitigationStagesObject = LitigationStagesArray.getJSONObject(i1);

                            CaseTypeStageOID = LitigationStagesObject.getString("CaseTypeStageOID");
                            Stage = LitigationStagesObject.getString("Stage");

                            caseTypeStageOID.add(CaseTypeStageOID);
                            stage.add(Stage);
                        }

                        // A single adapter over the stage list serves both spinners. Setting it is
                        // what lets the spinners report a selection and fill hearing_case_stage
                        // and non_hearing_case_stage.
                        ArrayAdapter<String> company_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, stage);
                        hearing_cases_stage.setAdapter(company_adapter);
                        non_hearing_cases_stage.setAdapter(company_adapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }

            }

            /**
             * Runs off the main thread and must not touch views. It returns only the text before
             * the first '<?xml' of the response body.
             */
            @Override
            protected String doInBackground(Void... params) {

                Log.i("result","");
                // This stays "" if the request fails, and onPostExecute turns that into a
                // JSONException and an error toast.
                String result = "";

                HttpClient httpClient = new DefaultHttpClient();
                // Endpoint is the base URL from the login details plus the service file name.
                HttpPost httpPost = new HttpPost(NAMESPACE
                        + "RoznamaMobileService.asmx");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);

                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";

                // LitigationOID is an int, so it is written into the XML as plain digits.
                String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                        + "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
                        + " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
                        + "  <soap:Body>\n"
                        + "    <GetStages xmlns=\"http://tempuri.org/\">\n"
                        + "      <LitigationOID>"+LitigationOID+"</LitigationOID>\n"
                        + "    </GetStages>\n"
                        + "  </soap:Body>\n" + "</soap:Envelope>";

                StringEntity se = null;
                try {
                    se = new StringEntity(bodyOut, HTTP.UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();

                }
                // Text/xml with UTF-8 content is what a SOAP 1.1 request body uses.
                se.setContentType("text/xml");
                // For SOAP 1.1 the SOAPAction header names the operation, and it must match the
                // GetStages element in the body.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/GetStages");
                httpPost.setEntity(se);

                try {
                    // A blocking call, allowed here only because doInBackground runs off the main
                    // thread.
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                    String xml = EntityUtils.toString(resEntity);
                    // The connection is shut down only after EntityUtils.toString has read the
                    // whole body. Shutting down earlier would close the stream before the body was
                    // read.
                    httpClient.getConnectionManager().shutdown();
                    Log.i("result","-->>"+xml);
                    // Keeps everything before the first '<?xml'. For example, a body of
                    // {"Litigation Stages":[...]}<?xml ...> yields just the JSON object. A body
                    // that begins with '<?xml' yields "".
                    String xml1 = xml.split("<\\?xml", 2)[0];
                    result = xml1;
                } catch (IOException e) {
                    e.printStackTrace();
                }


                Log.i("result", "--" + result);
                return result;
            }
        }
        saveData u = new saveData();
        u.execute();
    }

    /**
     * Posts the hearing tab's snapshot strings and the selected stage as one
     * InsertNextHearingAndStage call, then reports the outcome in a dialog.
     */
    private void addNextHearingAndStage(){

        class saveData extends AsyncTask<Void,Void,String> {
            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Non-cancelable, like the one in getStages. Every path through onPostExecute
                // dismisses it.
                loading = ProgressDialog.show(mContext, "Loading", "", false, false);

            }

            @Override
            protected void onPostExecute( String s) {
                super.onPostExecute(s);
                Log.i("stauts", s);

                try {
                    // Extract JSON array from the response
                    JSONObject result = new JSONObject(s);

                    // Success is judged only by the presence of this key. The array's contents are
                    // never read, and a missing key goes to the catch.
                    JSONArray AddLitigationHearingArray = result.getJSONArray("Add Litigation Hearing");

                    if(AddLitigationHearingArray != null){
                        loading.dismiss();
                        // Built with mContext, the activity saved in onCreateView.
                        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                        alertDialog.setTitle("Roznama");
                        alertDialog.setMessage("Added Successfully");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.show();
                    }
                    else{
                        loading.dismiss();
                        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                        alertDialog.setTitle("Roznama");
                        alertDialog.setMessage("Something Error Occurred");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // Dismisses the progress dialog before the toast, so an unparsable or empty
                    // response does not leave the screen blocked.
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected String doInBackground(Void... params) {

                Log.i("result","");
                // This stays "" if the post fails, which onPostExecute reports as an error.
                String result = "";

                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(NAMESPACE
                        + "RoznamaMobileService.asmx");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);

                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";

                // User input is escaped so it cannot alter the SOAP XML
                String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                        + "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
                        + " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
                        + "  <soap:Body>\n" + "    <InsertNextHearingAndStage xmlns=\"http://tempuri.org/\">\n"
                        + "      <LitigationOID>"+LitigationOID+"</LitigationOID>\n"
                        + "      <stageOID>"+hearing_case_stage+"</stageOID>\n"
                        + "      <stageDescription>"+TextUtils.htmlEncode(st_hearing_stage_description)+"</stageDescription>\n"
                        + "      <hearingDate>"+TextUtils.htmlEncode(st_hearing_date)+"</hearingDate>\n"
                        + "      <firstalert>"+TextUtils.htmlEncode(st_hearing_first_date)+"</firstalert>\n"
                        + "      <secondalert>"+TextUtils.htmlEncode(st_hearing_second_date)+"</secondalert>\n"
                        + "      <thirdalert>"+TextUtils.htmlEncode(st_hearing_third_date)+"</thirdalert>\n"
                        + "      <isNonHearingCase>No</isNonHearingCase>\n"
                        + "      <UserOID>"+userId+"</UserOID>\n"
                        + "      <AdditionalEmailID>"+TextUtils.htmlEncode(st_hearing_additional_email)+"</AdditionalEmailID>\n"
                        + "    </InsertNextHearingAndStage>\n" + "  </soap:Body>\n" + "</soap:Envelope>";

                // The entity carries the UTF-8 bytes of bodyOut, which include the encoded field
                // text.
                StringEntity se = null;
                try {
                    se = new StringEntity(bodyOut, HTTP.UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();

                }
                se.setContentType("text/xml");
                // Hearing and non-hearing requests call the same operation and differ only in the
                // isNonHearingCase value and the fields they send.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/InsertNextHearingAndStage");
                httpPost.setEntity(se);

                try {
                    // A blocking network call on the background thread, the same as in getStages.
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                    String xml = EntityUtils.toString(resEntity);
                    httpClient.getConnectionManager().shutdown();
                    Log.i("result","-->>"+xml);
                    // The same cut as in getStages: only the text before the first '<?xml' is kept
                    // and parsed as JSON.
                    String xml1 = xml.split("<\\?xml", 2)[0];
                    result = xml1;
                } catch (IOException e) {
                    e.printStackTrace();
                }


                Log.i("result", "--" + result);
                return result;
            }
        }

        saveData u = new saveData();
        u.execute();
    }

    /**
     * Posts a non-hearing stage for LitigationOID, using the non-hearing tab's snapshot strings
     * and the selected stage. It handles the response the same way as addNextHearingAndStage.
     */
    private void addNextNonHearingAndStage(){

        class saveData extends AsyncTask<Void,Void,String> {
            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The only task whose progress dialog shows a message, "Please Wait".
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);

            }

            @Override
            protected void onPostExecute( String s) {
                super.onPostExecute(s);
                Log.i("stauts", s);

                try {
                    // Extract JSON array from the response
                    JSONObject result = new JSONObject(s);

                    // The non-hearing insert is checked against the same key as the hearing
                    // insert.
                    JSONArray AddLitigationHearingArray = result.getJSONArray("Add Litigation Hearing");

                    if(AddLitigationHearingArray != null){
                        loading.dismiss();
                        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                        alertDialog.setTitle("Roznama");
                        alertDialog.setMessage("Added Successfully");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.show();
                    }
                    else{
                        loading.dismiss();
                        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                        alertDialog.setTitle("Roznama");
                        alertDialog.setMessage("Something Error Occurred");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected String doInBackground(Void... params) {

                Log.i("result","");
                String result = "";

                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(NAMESPACE
                        + "RoznamaMobileService.asmx");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);

                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";

                // User input is escaped so it cannot alter the SOAP XML
                String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                        + "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
                        + " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"
                        + "  <soap:Body>\n" + "    <InsertNextHearingAndStage xmlns=\"http://tempuri.org/\">\n"
                        + "      <LitigationOID>"+LitigationOID+"</LitigationOID>\n"
                        + "      <stageOID>"+non_hearing_case_stage+"</stageOID>\n"
                        + "      <stageDescription>"+TextUtils.htmlEncode(st_non_hearing_stage_description)+"</stageDescription>\n"
                        + "      <hearingDate>"+null+"</hearingDate>\n"
                        + "      <firstalert>"+null+"</firstalert>\n"
                        + "      <secondalert>"+null+"</secondalert>\n"
                        + "      <thirdalert>"+null+"</thirdalert>\n"
                        + "      <isNonHearingCase>Yes</isNonHearingCase>\n"
                        + "      <UserOID>"+userId+"</UserOID>\n"
                        + "      <AdditionalEmailID>"+TextUtils.htmlEncode(st_non_hearing_additional_email)+"</AdditionalEmailID>\n"
                        + "    </InsertNextHearingAndStage>\n" + "  </soap:Body>\n" + "</soap:Envelope>";

                // bodyOut's four date elements contain the text null, because concatenating a null
                // reference in Java produces "null". That is the value the service receives
                // alongside isNonHearingCase Yes.
                StringEntity se = null;
                try {
                    se = new StringEntity(bodyOut, HTTP.UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();

                }
                se.setContentType("text/xml");
                // The SOAPAction header matches the InsertNextHearingAndStage element in the body,
                // the same as for a hearing.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/InsertNextHearingAndStage");
                httpPost.setEntity(se);

                try {
                    // Any IOException from the request or from reading the body leaves result as
                    // "".
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                    String xml = EntityUtils.toString(resEntity);
                    httpClient.getConnectionManager().shutdown();
                    Log.i("result","-->>"+xml);
                    // A body that starts with '<?xml' yields "", which is then reported through
                    // the JSONException path.
                    String xml1 = xml.split("<\\?xml", 2)[0];
                    result = xml1;
                } catch (IOException e) {
                    e.printStackTrace();
                }


                Log.i("result", "--" + result);
                // This return value is passed to onPostExecute on the main thread.
                return result;
            }
        }

        // A new task object is created per Add press, so repeated presses each send their own
        // request.
        saveData u = new saveData();
        u.execute();
    }

}
