/*
 * Shows a two-tab screen where the user records either the next hearing of a litigation case or a
 * stage update for a case with no hearing, then posts it to a SOAP web service. newInstance stores
 * the case values in static fields that onCreateView reads to pre-fill the form, so it must run
 * before the view is created. On the hearing tab, editing the hearing date recomputes three alert
 * dates from it. Each Update button checks its tab's input, copies the fields into strings and
 * starts a background task that builds the SOAP body by hand, posts it with HttpClient and shows
 * the JSON part of the reply in a dialog. The Done buttons and the back key all replace this
 * screen with FragmentLitigationDetails.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.dormeren.roznama.R;
import com.dormeren.roznama.activity.MainActivity;
import com.dormeren.roznama.activity.SharedPreference;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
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
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Implements MainActivity's back listener and registers itself in onViewCreated, so a back press
 * while this screen is shown goes to doBack.
 */
public class FragmentUpdateNextHearing extends Fragment implements MainActivity.OnBackPressedListener {

    /**
     * Keys under which newInstance puts its first two parameters into the argument bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    View mView;
    Context mContext;
    TabHost host;
    TextView hearing_cases_case_no, non_hearing_cases_case_no, hearing_cases_stage, non_hearing_cases_stage;
    EditText hearing_additional_email, non_hearing_additional_email, hearing_date, hearing_first_date, hearing_second_date, hearing_third_date, hearing_stage_description, non_hearing_stage_description;
    Button hearing_update, hearing_reset, hearing_done, non_hearing_update, non_hearing_reset, non_hearing_done;
    /**
     * Set by newInstance instead of the argument bundle; being static, they hold the values of the
     * last newInstance call and are shared by every instance of this fragment.
     */
    static String LitigationOID, stageName, hearingdate, stageDescription, additionalEmailID, caseNumber;
    int userId;
    /**
     * Copies of the form fields, taken in the Update click handlers on the UI thread so that
     * doInBackground reads plain strings rather than the views.
     */
    String st_hearing_date, st_hearing_first_date, st_hearing_second_date, st_hearing_third_date, st_hearing_additional_email, st_hearing_stage_description,
            st_non_hearing_additional_email, st_non_hearing_stage_description;
    /**
     * Base address read from saved login details; the service file name is appended to it directly
     * when the request URL is built.
     */
    String NAMESPACE;

    ArrayList<String> caseTypeStageOID = new ArrayList<>();
    ArrayList<String> stage = new ArrayList<>();
    String hearing_case_stage, non_hearing_case_stage;

    public FragmentUpdateNextHearing() {
    }

    /**
     * Creates the fragment and stores the case number, stage, hearing date, description and email
     * in the static fields that onCreateView reads. param1 and param2 go into the argument bundle.
     */
    public static FragmentUpdateNextHearing newInstance(String param1, String param2, String _LitigationOID, String _stageName,
                                                        String _hearingdate, String _stageDescription, String _additionalEmailID, String _caseNumber) {
        FragmentUpdateNextHearing fragment = new FragmentUpdateNextHearing();
        Bundle args = new Bundle();
        LitigationOID = _LitigationOID;
        stageName = _stageName;
        hearingdate = _hearingdate;
        stageDescription = _stageDescription;
        additionalEmailID = _additionalEmailID;
        caseNumber = _caseNumber;
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up from this inflated layout, so every findViewById below must name an
        // id in fragment_update_next_hearing.
        mView = inflater.inflate(R.layout.fragment_update_next_hearing, container, false);
        mContext = getActivity();
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.show();
        actionBar.setTitle("Update Next Hearing");
        actionBar.setIcon(R.drawable.actionbar_space_between_icon_and_title);

        // The stored user id is parsed here, so a missing or non-numeric value throws
        // NumberFormatException and the view is never created.
        userId = Integer.parseInt(SharedPreference.getLoginDetails("userId", mContext));
        NAMESPACE = SharedPreference.getLoginDetails("url", mContext);
        hearing_cases_stage = (TextView) mView.findViewById(R.id.hearing_cases_stage);
        non_hearing_cases_stage = (TextView) mView.findViewById(R.id.non_hearing_cases_stage);
        hearing_cases_case_no = (TextView) mView.findViewById(R.id.hearing_cases_case_no);
        non_hearing_cases_case_no = (TextView) mView.findViewById(R.id.non_hearing_case_no);
        // Both tabs show the same case number and stage because the screen edits one case at a
        // time.
        hearing_cases_case_no.setText(caseNumber);
        non_hearing_cases_case_no.setText(caseNumber);

        hearing_cases_stage.setText(stageName);
        non_hearing_cases_stage.setText(stageName);

        host = (TabHost) mView.findViewById(R.id.tabHost1);
        // setup() is required before tabs are added when the TabHost is taken from a layout rather
        // than hosted by a TabActivity.
        host.setup();

        //Tab 1
        TabHost.TabSpec spec = host.newTabSpec("Tab One");
        spec.setContent(R.id.hearing_cases);
        spec.setIndicator("Hearing Cases");
        host.addTab(spec);

        //Tab 2
        spec = host.newTabSpec("Tab Two");
        spec.setContent(R.id.non_hearing_cases);
        spec.setIndicator("Non Hearing Cases");
        host.addTab(spec);

        // Colours the selected tab white and the other light gray; the indexes 0 and 1 assume
        // exactly the two tabs added above.
        if (host.getCurrentTab() == 0) {
            host.getTabWidget().getChildAt(host.getCurrentTab()).setBackgroundColor(Color.WHITE);
            host.getTabWidget().getChildAt(1).setBackgroundColor(Color.LTGRAY);
        } else {
            host.getTabWidget().getChildAt(host.getCurrentTab()).setBackgroundColor(Color.WHITE);
            host.getTabWidget().getChildAt(0).setBackgroundColor(Color.LTGRAY);
        }

        // Repeats the same colouring on every tab switch so the highlight follows the current tab.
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

        // android.R.id.title is the label view inside each default tab indicator; both labels get
        // the same style and primary colour.
        TextView tv = (TextView) host.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        tv.setTextAppearance(mContext, R.style.MyCustomTextAppearance);
        tv.setTextColor(getResources().getColor(R.color.colorPrimary));
        TextView tv1 = (TextView) host.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        tv1.setTextAppearance(mContext, R.style.MyCustomTextAppearance);
        tv1.setTextColor(getResources().getColor(R.color.colorPrimary));

        host.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_MIDDLE);

        hearing_date = (EditText) mView.findViewById(R.id.hearing_date);
        hearing_first_date = (EditText) mView.findViewById(R.id.hearing_first_date);
        hearing_second_date = (EditText) mView.findViewById(R.id.hearing_second_date);
        hearing_third_date = (EditText) mView.findViewById(R.id.hearing_third_date);
        hearing_additional_email = (EditText) mView.findViewById(R.id.hearing_additional_email);
        hearing_stage_description = (EditText) mView.findViewById(R.id.hearing_stage_description);
        non_hearing_additional_email = (EditText) mView.findViewById(R.id.non_hearing_additional_email);
        non_hearing_stage_description = (EditText) mView.findViewById(R.id.non_hearing_stage_description);

        hearing_update = (Button) mView.findViewById(R.id.hearing_update);
        hearing_reset = (Button) mView.findViewById(R.id.hearing_reset);
        hearing_done = (Button) mView.findViewById(R.id.hearing_done);
        non_hearing_update = (Button) mView.findViewById(R.id.non_hearing_update);
        non_hearing_reset = (Button) mView.findViewById(R.id.non_hearing_reset);
        non_hearing_done = (Button) mView.findViewById(R.id.non_hearing_done);

        // A stored date of the form a/b/c is rearranged into c-b-a to match the yyyy-MM-dd format
        // used by callDate and the date fields. Email and description are pre-filled only in this
        // case; otherwise the hearing tab starts empty.
        if (hearingdate.contains("/")) {
            String str_date[] = hearingdate.split("/");
            String final_date = str_date[2] + "-" + str_date[1] + "-" + str_date[0];
            hearing_date.setText(final_date);
            hearing_additional_email.setText(additionalEmailID);
            hearing_stage_description.setText(stageDescription);

            // Called directly because the text watcher is attached further down, so setText above
            // does not trigger the alert calculation.
            callDate();
        }

        // Tapping the hearing date field opens a date picker dialog tied to that field instead of
        // relying on typing.
        hearing_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateDialogEdittext date = new DateDialogEdittext();
                // Show a date picker bound to the clicked field
                DateDialogEdittext dialog = DateDialogEdittext.newInstance(view);
                FragmentTransaction ft = getFragmentManager().beginTransaction();

                dialog.show(ft, "DatePicker");
            }
        });

        // Any change to the hearing date text, typed or set by the picker or reset, recalculates
        // the three alert dates.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // callDate runs both here and in afterTextChanged, so each edit recomputes the
                // alerts twice with the same result.
                callDate();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                callDate();
            }
        };
        hearing_date.addTextChangedListener(textWatcher);


        // Only the hearing date is required; the alert dates, email and description may be empty
        // and are sent as empty elements.
        hearing_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_hearing_date = hearing_date.getText().toString();
                st_hearing_first_date = hearing_first_date.getText().toString();
                st_hearing_second_date = hearing_second_date.getText().toString();
                st_hearing_third_date = hearing_third_date.getText().toString();
                st_hearing_additional_email = hearing_additional_email.getText().toString();
                st_hearing_stage_description = hearing_stage_description.getText().toString();

                if (st_hearing_date.equals("")) {
                    hearing_date.setError("Enter Hearing Date");
                } else {
                    updateNextHearingAndStage();
                }
            }
        });

        hearing_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset sets the hearing date to today and the alerts to 7, 3 and 1 days before
                // it, the same offsets callDate uses. Setting hearing_date also fires the watcher,
                // which recomputes the same alert values.
                Calendar c = Calendar.getInstance();
                String currentDate = DateFormat.format("yyyy-MM-dd", c.getTime()).toString();

                // Moves the calendar back 7 days from today; the following adds are relative to
                // this, not to today.
                c.add(Calendar.DAY_OF_YEAR, -7);
                String currentDate1 = DateFormat.format("yyyy-MM-dd", c.getTime()).toString();

                // From today minus 7 this lands on today minus 3.
                c.add(Calendar.DAY_OF_YEAR, 4);
                String currentDate2 = DateFormat.format("yyyy-MM-dd", c.getTime()).toString();

                // From today minus 3 this lands on today minus 1.
                c.add(Calendar.DAY_OF_YEAR, 2);
                String currentDate3 = DateFormat.format("yyyy-MM-dd", c.getTime()).toString();

                hearing_date.setText(currentDate);
                hearing_first_date.setText(currentDate1);
                hearing_second_date.setText(currentDate2);
                hearing_third_date.setText(currentDate3);

                hearing_additional_email.setText("");
                hearing_stage_description.setText("");
            }
        });

        // Done leaves without saving and shows FragmentLitigationDetails in the main content area.
        hearing_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.content_main, new FragmentLitigationDetails()).commit();
            }
        });

        // Unlike the hearing tab, this tab requires the email field and does not check the
        // description.
        non_hearing_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                st_non_hearing_additional_email = non_hearing_additional_email.getText().toString();
                st_non_hearing_stage_description = non_hearing_stage_description.getText().toString();
                // Placeholder so charAt(0) is never called on empty text; any character other than
                // '@' passes the second check.
                char ch = 'a';

                if (!st_non_hearing_additional_email.isEmpty()) {
                    ch = st_non_hearing_additional_email.charAt(0);
                }

                // Checked in order: the text must contain '@', must not start with '@', and must
                // have a "." after the '@'. Empty input fails the first check, so an email is
                // required on the non-hearing tab.
                if (!st_non_hearing_additional_email.contains("@")) {
                    non_hearing_additional_email.setError("Enter Valid Email");
                } else if (ch == '@') {
                    non_hearing_additional_email.setError("Enter Valid Email");
                } else if (!st_non_hearing_additional_email.substring(st_non_hearing_additional_email.indexOf("@")).contains(".")) {
                    non_hearing_additional_email.setError("Enter Valid Email");
                } else {
                    updateNextNonHearingAndStage();
                }
            }
        });

        non_hearing_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                non_hearing_additional_email.setText("");
                non_hearing_stage_description.setText("");
            }
        });

        non_hearing_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.content_main, new FragmentLitigationDetails()).commit();
            }
        });


        return mView;
    }

    /**
     * Parses the hearing date as yyyy-MM-dd and fills the three alert fields with the dates 7, 3
     * and 1 days before it.
     */
    void callDate() {
        try {
            String dateInString = hearing_date.getText().toString();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date parsedDate = formatter.parse(dateInString);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);

            // Each add below moves the same calendar, so the offsets build on one another: -7,
            // then +4 gives -3, then +2 gives -1. Calendar.add rolls over month and year
            // boundaries.
            calendar.add(Calendar.DAY_OF_YEAR, -7);
            String currentDate11 = DateFormat.format("yyyy-MM-dd", calendar.getTime()).toString();

            calendar.add(Calendar.DAY_OF_YEAR, 4);
            String currentDate22 = DateFormat.format("yyyy-MM-dd", calendar.getTime()).toString();

            calendar.add(Calendar.DAY_OF_YEAR, 2);
            String currentDate33 = DateFormat.format("yyyy-MM-dd", calendar.getTime()).toString();

            hearing_first_date.setText(currentDate11);
            hearing_second_date.setText(currentDate22);
            hearing_third_date.setText(currentDate33);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registering here, after the view exists, makes this fragment MainActivity's current back
        // handler.
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setOnBackPressedListener(FragmentUpdateNextHearing.this);
    }

    @Override
    public void doBack() {
        // Back always replaces this screen with a new FragmentLitigationDetails, the same as the
        // Done buttons.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, new FragmentLitigationDetails()).commit();
    }

    /**
     * Sends the hearing tab's values in a background task; the task reads the st_ fields filled by
     * the Update click handler just before this call.
     */
    private void updateNextHearingAndStage() {
        class saveData extends AsyncTask<Void, Void, String> {

            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Not cancelable, so the user cannot dismiss it; every path in onPostExecute
                // dismisses it before showing a result.
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                Log.i("stauts", s);

                try {
                    // The reply must be a JSON object holding an array under the key Update
                    // Litigation Hearing; if the key is missing or not an array, getJSONArray
                    // throws JSONException and the catch shows a toast.
                    JSONObject obj = new JSONObject(s);
                    JSONArray UpdateLitigationHearingArray = obj.getJSONArray("Update Litigation Hearing");

                    if (UpdateLitigationHearingArray != null) {
                        loading.dismiss();
                        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                        alertDialog.setTitle("Roznama");
                        alertDialog.setMessage("Updated Successfully");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.show();
                    } else {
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
                    // Also reached when doInBackground returns an empty string after a network
                    // failure, since empty text is not valid JSON.
                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                Log.i("result", "");
                // Stays empty when the request throws an IOException. onPostExecute then fails to
                // parse it as JSON, dismisses the progress dialog and shows an error message.
                String result = "";

                HttpClient httpClient = new DefaultHttpClient();
                // Posts to the service file under the stored base address; the SOAP body below
                // names the UpdateLastHearingAndStage operation.
                HttpPost httpPost = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");
                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

                soapEnvelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";

                // User-entered values are XML-escaped before being placed in the SOAP body
                String xml =
                        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                                "  <soap:Body>\n" +
                                "    <UpdateLastHearingAndStage xmlns=\"http://tempuri.org/\">\n" +
                                "      <LitigationOID>" + LitigationOID + "</LitigationOID>\n" +
                                "      <stageDescription>" + TextUtils.htmlEncode(st_hearing_stage_description) + "</stageDescription>\n" +
                                "      <hearingDate>" + TextUtils.htmlEncode(st_hearing_date) + "</hearingDate>\n" +
                                "      <firstalert>" + TextUtils.htmlEncode(st_hearing_first_date) + "</firstalert>\n" +
                                "      <secondalert>" + TextUtils.htmlEncode(st_hearing_second_date) + "</secondalert>\n" +
                                "      <thirdalert>" + TextUtils.htmlEncode(st_hearing_third_date) + "</thirdalert>\n" +
                                "      <isNonHearingCase>No</isNonHearingCase>\n" +
                                "      <UserOID>" + userId + "</UserOID>\n" +
                                "      <AdditionalEmailID>" + TextUtils.htmlEncode(st_hearing_additional_email) + "</AdditionalEmailID>\n" +
                                "    </UpdateLastHearingAndStage>\n" +
                                "  </soap:Body>\n" +
                                "</soap:Envelope>";
                // Encodes the body as UTF-8 to match the encoding declared in the XML header.
                StringEntity se = null;
                try {
                    se = new StringEntity(xml, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                se.setContentType("text/xml");
                // The SOAPAction header names the same operation as the body element, in the same
                // tempuri.org namespace.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/UpdateLastHearingAndStage");
                httpPost.setEntity(se);

                try {
                    // A blocking network call, which is why it runs in doInBackground off the main
                    // thread.
                    HttpResponse response = httpClient.execute(httpPost);

                    HttpEntity resEntity = response.getEntity();

                    String responce = EntityUtils.toString(resEntity);
                    // Shut down only after EntityUtils has read the whole body, since closing the
                    // connections first would leave the entity unreadable.
                    httpClient.getConnectionManager().shutdown();
                    Log.i("result", "-->>" + responce);

                    // Only the text before the first '<?xml' is kept, so the response must begin
                    // with the JSON payload, and the XML after it is dropped. A reply that starts
                    // with '<?xml' yields an empty result.
                    String result1[] = responce.split("<\\?xml", 2);
                    result = result1[0];
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Log.i("result", "--" + result);
                return result;
            }
        }
        // An AsyncTask instance can execute only once, so each click builds a new one.
        saveData u = new saveData();
        u.execute();
    }

    /**
     * Sends the non-hearing tab's values; it calls the same operation as the hearing update but
     * sets isNonHearingCase to Yes and sends none of the hearing tab's dates.
     */
    private void updateNextNonHearingAndStage() {
        class saveData extends AsyncTask<Void, Void, String> {

            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Not cancelable; each outcome of onPostExecute dismisses it before showing its
                // message.
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                Log.i("stauts", s);

                try {
                    // Same reply format as the hearing update: a JSON object with an array under
                    // Update Litigation Hearing, otherwise JSONException leads to the toast.
                    JSONObject obj = new JSONObject(s);
                    JSONArray UpdateLitigationHearingArray = obj.getJSONArray("Update Litigation Hearing");

                    if (UpdateLitigationHearingArray != null) {
                        loading.dismiss();
                        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                        alertDialog.setTitle("Roznama");
                        alertDialog.setMessage("Updated Successfully");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.show();
                    } else {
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
                    // Also covers an empty result from a failed request, which is not valid JSON.
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                Log.i("result", "");
                String result = "";

                HttpClient httpClient = new DefaultHttpClient();
                // Same service address and operation as the hearing update.
                HttpPost httpPost = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");
                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

                soapEnvelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";

                // User-entered values are XML-escaped before being placed in the SOAP body
                String xml =
                        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                                "  <soap:Body>\n" +
                                "    <UpdateLastHearingAndStage xmlns=\"http://tempuri.org/\">\n" +
                                "      <LitigationOID>" + LitigationOID + "</LitigationOID>\n" +
                                "      <stageDescription>" + TextUtils.htmlEncode(st_non_hearing_stage_description) + "</stageDescription>\n" +
                                "      <hearingDate>" + null + "</hearingDate>\n" +
                                "      <firstalert>" + null + "</firstalert>\n" +
                                "      <secondalert>" + null + "</secondalert>\n" +
                                "      <thirdalert>" + null + "</thirdalert>\n" +
                                "      <isNonHearingCase>Yes</isNonHearingCase>\n" +
                                "      <UserOID>" + userId + "</UserOID>\n" +
                                "      <AdditionalEmailID>" + TextUtils.htmlEncode(st_non_hearing_additional_email) + "</AdditionalEmailID>\n" +
                                "    </UpdateLastHearingAndStage>\n" +
                                "  </soap:Body>\n" +
                                "</soap:Envelope>";
                StringEntity se = null;
                try {
                    // UTF-8 matches the encoding declared in the XML header of the body.
                    se = new StringEntity(xml, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                se.setContentType("text/xml");
                httpPost.addHeader("SOAPAction", "http://tempuri.org/UpdateLastHearingAndStage");
                httpPost.setEntity(se);

                try {
                    // Runs on the background thread because the call blocks until the server
                    // replies.
                    HttpResponse response = httpClient.execute(httpPost);

                    HttpEntity resEntity = response.getEntity();

                    String responce = EntityUtils.toString(resEntity);
                    // Reading the entity before shutdown keeps the body available; shutting down
                    // first would close the stream.
                    httpClient.getConnectionManager().shutdown();
                    Log.i("result", "-->>" + responce);
                    // As in the hearing update, only the text before the first XML declaration is
                    // kept as the JSON result.
                    String result1[] = responce.split("<\\?xml", 2);
                    result = result1[0];
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Log.i("result", "--" + result);
                return result;
            }
        }
        // A fresh task per click, since an AsyncTask cannot be executed twice.
        saveData u = new saveData();
        u.execute();
    }
}
