/*
 * Shows a login form for a server address, username and password, checks the credentials against a
 * SOAP web service, and on success saves the user's profile and opens the summary screen. Clicking
 * the button checks that all three fields are filled, then checkLogin posts the credentials on a
 * background thread and reads the JSON reply on the UI thread. When the reply has an Active
 * status, it turns the typed address into the stored service base, writes the profile fields to
 * SharedPreference and calls updateUserInfo, which posts the Firebase token with the user id to
 * that base. The fields user_url, user_name, user_password, NAMESPACE and UserOId carry data
 * between these steps, so updateUserInfo must start only after NAMESPACE and UserOId have been
 * set.
 */
package com.dormeren.roznama.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.dormeren.roznama.R;
import com.dormeren.roznama.activity.ClientCode1;
import com.dormeren.roznama.activity.MainActivity;
import com.dormeren.roznama.activity.SharedPreference;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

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
 * Login screen shown inside MainActivity; it registers itself as the activity's back-press
 * listener, so Back closes the whole activity instead of leaving this fragment.
 */
public class FragmentLogin extends Fragment implements MainActivity.OnBackPressedListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
  View mView;
    Context mContext;
    ImageView logo, logo2;
    public static final int permission_code = 1;
    /**
     * The three inputs whose text is copied into user_url, user_name and user_password when the
     * button is clicked; the background tasks read those copies, not the views.
     */
    private EditText et_username,et_password,et_url;
    private Button btn_login;
    String user_name,user_password,user_url;
    private Typeface font,font2;
    /**
     * Service base address, assigned twice per login: doInBackground sets it to the validation
     * form, then a successful onPostExecute replaces it with the form that ends in ?WSDL/, which
     * updateUserInfo reads.
     */
    String NAMESPACE;
    /**
     * UserID taken from the login reply; updateUserInfo sends it as UserOID, so it must be set
     * before that task runs.
     */
    String UserOId;
    /**
     * Firebase registration token captured once in onCreateView and sent by updateUserInfo.
     */
    String strToken;
    String AppType="Android";
    public FragmentLogin() {
        // Required empty public constructor
    }

    /**
     * Factory that packs two strings into the fragment's arguments under ARG_PARAM1 and
     * ARG_PARAM2.
     */
    public static FragmentLogin newInstance(String param1, String param2) {
        FragmentLogin fragment = new FragmentLogin();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    // escapes the XML special characters of a value placed in a SOAP body
    private static String escapeXml(String value) {
        // Passes null through unchanged.
        if (value == null) {
            return null;
        }
        // The ampersand must be replaced first; otherwise the ampersands added for the other
        // entities would be escaped again, turning "<" into "&amp;lt;" instead of "&lt;". Example:
        // a password a&b<c becomes a&amp;b&lt;c.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflates without attaching; the fragment manager adds the returned view to the
        // container.
        mView = inflater.inflate(R.layout.fragment_login, container, false);
        mContext=getActivity();

        // Records the value "1" under the navigation key each time this screen's view is created.
        SharedPreference.setLoginDetails("navigation","1",mContext);


        ((MainActivity)getActivity()).getSupportActionBar();
        // The logos belong to the activity's layout, not this fragment's, so they are found
        // through getActivity and hidden while the login form is shown.
        logo=(ImageView) getActivity().findViewById(R.id.logo);
        logo2=(ImageView) getActivity().findViewById(R.id.logo2);
        logo.setVisibility(View.GONE);
        logo2.setVisibility(View.GONE);

        et_username=(EditText) mView.findViewById(R.id.et_username);
        et_password=(EditText)mView.findViewById(R.id.et_password);
        et_url=(EditText)mView.findViewById(R.id.et_url);
        btn_login=(Button)mView.findViewById(R.id.btn_login);

        font = Typeface.createFromAsset(mContext.getAssets(), "fontscorecomttwcenmt.ttf");
        font2 = Typeface.createFromAsset(mContext.getAssets(), "twcentbold.ttf");

        et_username.setTypeface(font);
        et_password.setTypeface(font);
        et_url.setTypeface(font);
        btn_login.setTypeface(font2);



        // getToken returns null when no token has been generated yet. The value is read only here,
        // so a token that arrives later is not seen by this fragment instance.
        strToken=FirebaseInstanceId.getInstance().getToken();


        // Prefills the form only when an address was stored by an earlier successful login;
        // username and password are then filled with whatever is stored under their keys.
        if(SharedPreference.getLoginDetails("url",mContext)!=null)
        {
            et_url.setText(SharedPreference.getLoginDetails("url",mContext));
            et_username.setText(SharedPreference.getLoginDetails("username",mContext));
            et_password.setText(SharedPreference.getLoginDetails("password",mContext));

        }



        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getText().toString() never yields null, so the checks below only need to test
                // for the empty string.
                user_url=et_url.getText().toString();
                user_name=et_username.getText().toString();
                user_password=et_password.getText().toString();

                // Fields are checked in the order URL, username, password, and only the first
                // empty one gets an error. Whitespace is not trimmed, so a single space passes.
                // checkLogin runs only when all three are non-empty, which is what makes the
                // substring calls in the tasks safe.
                if(user_url.equals("")){
                    et_url.setError("Enter URL ");

                }else if(user_name.equals("")){
                    et_username.setError("Enter Username");

                }
                else if(user_password.equals("")){
                    et_password.setError("Enter Password ");

                }

            else
                {
                        checkLogin();
                }
            }
        });

        return mView;
    }
    /**
     * Registration happens here, after the view exists, so MainActivity routes Back presses to
     * doBack for as long as this fragment is the registered listener.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity)getActivity()).setOnBackPressedListener( this);

    }

    /**
     * Finishes the host activity, closing the app screen rather than popping back to an earlier
     * fragment.
     */
    @Override
    public void doBack() {
        getActivity().finish();
    }

    /**
     * Starts one login attempt: a local AsyncTask shows a progress dialog, posts a ValidateUser
     * request in the background, then handles the reply on the UI thread.
     */
    private void checkLogin()
    {



        // Declared inside the method, so every click creates a fresh task. An AsyncTask instance
        // can only be executed once.
        class saveData extends AsyncTask<Void, Void, String> {
            ProgressDialog loading;




            /**
             * Showing Dialog
             */
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // The last two arguments make the dialog determinate and non-cancelable, so the
                // user cannot dismiss it; every branch of onPostExecute dismisses it explicitly.
                loading = ProgressDialog.show(mContext, "Logging in...", "Checking User",
                        false,
                        false);
            }


            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);


                // s is never null: doInBackground starts from "" and returns that when the request
                // fails.
                Log.i("status----------------------",s);

                try {


                    // An empty or non-JSON reply, for example after a network failure, throws
                    // JSONException here and ends in the catch block's toast.
                    JSONObject mainObject1 = new JSONObject(s);

                    // Three reply shapes are handled: a Table array with the user row, an object
                    // with Error Message whose text is shown as it is, and anything else, which
                    // gets a generic error dialog.
                    if (mainObject1.has("Table")) {
                        JSONArray mainArray = mainObject1.getJSONArray("Table");
                        // Only the first row is used. An empty array throws JSONException and ends
                        // in the catch block.
                        JSONObject mainObject = mainArray.getJSONObject(0);

                       String status_var = mainObject.getString("STATUS");

                        Log.i("output",status_var);

                        if (status_var != null) {

                            // Matching ignores case. Any other status, including an empty one, is
                            // treated as a deactivated account.
                            if(status_var.equalsIgnoreCase("Active"))
                            {



                                loading.dismiss();
                                if(user_url.substring(user_url.length() - 1).equals("/"))
                                {
                                    // The test matches http anywhere in the text, so an address
                                    // containing that word in its host or path is also taken as
                                    // already having a scheme.
                                    if(user_url.contains("http"))
                                    {
                                        if(user_url.contains("RoznamaMobileService.asmx?WSDL/"))
                                        {
                                            NAMESPACE = (user_url);
                                        }
                                        else {
                                            NAMESPACE = (user_url + "RoznamaMobileService.asmx?WSDL/");
                                        }
                                        SharedPreference.setLoginDetails("url",NAMESPACE,mContext);

                                    }
                                    else
                                    {
                                        if(user_url.contains("RoznamaMobileService.asmx?WSDL/"))
                                        {
                                            NAMESPACE = ("http://"+ user_url);
                                        }
                                        else {
                                            NAMESPACE = ("http://"  + user_url + "RoznamaMobileService.asmx?WSDL/");
                                        }
                                        SharedPreference.setLoginDetails("url",NAMESPACE,mContext);
                                    }
                                }
                                else
                                {
                                    // Without a trailing slash, the containment test omits the
                                    // final slash, so an address ending in ?WSDL is kept as typed,
                                    // with nothing appended.
                                    if(user_url.contains("http"))
                                    {
                                        if (user_url.contains("RoznamaMobileService.asmx?WSDL")) {
                                            NAMESPACE = (user_url);
                                        } else {
                                            NAMESPACE = (user_url + "/RoznamaMobileService.asmx?WSDL/");
                                        }
                                        SharedPreference.setLoginDetails("url",NAMESPACE,mContext);

                                    }
                                    else
                                    {
                                        if (user_url.contains("RoznamaMobileService.asmx?WSDL")) {
                                            NAMESPACE = ("http://" + user_url);
                                        } else {
                                            NAMESPACE = ("http://" + user_url + "/RoznamaMobileService.asmx?WSDL/");
                                        }
                                        SharedPreference.setLoginDetails("url",NAMESPACE,mContext);
                                    }
                                }




                                // Stores the typed username, but passes null for the password key
                                // instead of the typed password.
                                SharedPreference.setLoginDetails("username",user_name,mContext);
                                SharedPreference.setLoginDetails("password",null,mContext);



                                // UserOId must be assigned before updateUserInfo is called,
                                // because that task reads it in its background step.
                                String userId= mainObject.getString("UserID");
                                UserOId=userId;

                                updateUserInfo();
                                // These keys contain spaces and must match the reply exactly. A
                                // missing key throws JSONException after the address and username
                                // have already been saved and the token update started, so those
                                // effects remain even though the user sees the error toast.
                                String LoginId=mainObject.getString("Login Id");
                                String userRole=mainObject.getString("User Role");
                                String roleDesc=mainObject.getString("RoleDesc");




                                String status=mainObject.getString("STATUS");
                                String userName=mainObject.getString("UserName");
                                String mobile=mainObject.getString("MOBILE");
                                String ClientCode=mainObject.getString("ClientCode");
                                // The client code is also published on the static field
                                // ClientCode1.clientCode for use outside SharedPreference.
                                ClientCode1.clientCode=ClientCode;
                                String TerminologyToEntity=mainObject.getString("TerminologyToEntity");
                                String TerminologyToUnit=mainObject.getString("TerminologyToUnit");


                                SharedPreference.setLoginDetails("userId",userId,mContext);
                                SharedPreference.setLoginDetails("LoginId",LoginId,mContext);
                                SharedPreference.setLoginDetails("userRole",userRole,mContext);
                                SharedPreference.setLoginDetails("roleDesc",roleDesc,mContext);
                                SharedPreference.setLoginDetails("status",status,mContext);
                                SharedPreference.setLoginDetails("userName",userName,mContext);
                                SharedPreference.setLoginDetails("mobile",mobile,mContext);
                                SharedPreference.setLoginDetails("ClientCode",ClientCode,mContext);
                                SharedPreference.setLoginDetails("TerminologyToEntity",TerminologyToEntity,mContext);
                                SharedPreference.setLoginDetails("TerminologyToUnit",TerminologyToUnit,mContext);




                                // Replaces the content_main container with the summary screen
                                // without addToBackStack, so this login fragment is not kept in
                                // the back stack.
                                FragmentTransaction ft = getFragmentManager().beginTransaction();
                                ft.replace(R.id.content_main, new FragmentSummaryandCauseList()).commit();

                            }

                            else
                            {
                                loading.dismiss();
                                // Shows a short toast and also an alert with an OK button that
                                // only dismisses it.
                                Toast.makeText(mContext,"Deactive",Toast.LENGTH_SHORT).show();


                                AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();

                                alertDialog.setTitle("Error");
                                alertDialog.setMessage("This Account is Deactivated");


                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });


                                alertDialog.show();

                            }
                        }
                    }
                    else if (mainObject1.has("Error Message"))
                    {
                        loading.dismiss();
                        // The server's own message text becomes the dialog body.
                        String Error_msg = mainObject1.getString("Error Message");
                        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();

                        alertDialog.setTitle("Error");
                        alertDialog.setMessage(Error_msg);


                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });


                        alertDialog.show();
                    }
                    else
                    {
                        // Reached when the reply parses as JSON but has neither a Table nor an
                        // Error Message key.
                        loading.dismiss();
                        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();

                        alertDialog.setTitle("Error");
                        alertDialog.setMessage("Somthing Error Occurred");


                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });


                        alertDialog.show();
                    }

                }
                catch (JSONException e) {
                    // Covers unparsable replies, an empty Table array and missing keys in the user
                    // row.
                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext,"Something Error Occurred",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected String doInBackground(Void... params) {

                Log.i("result",user_name);

                HttpClient httpClient;
                HttpPost httpPost;
                String result = "";

    if(user_url.substring(user_url.length() - 1).equals("/"))
    {
        if(user_url.contains("http"))
        {
            NAMESPACE=(user_url+"RoznamaMobileService.asmx?opValidateUser/RoznamaMobileService.asmx?WSDL/");
        }
        else
        {
            NAMESPACE=("http://"+user_url+"RoznamaMobileService.asmx?opValidateUser/RoznamaMobileService.asmx?WSDL/");
        }
    }
    else
    {
        if(user_url.contains("http"))
        {
            NAMESPACE=(user_url+"/RoznamaMobileService.asmx?opValidateUser/RoznamaMobileService.asmx?WSDL/");
        }
        else
        {
            NAMESPACE=("http://"+user_url+"/RoznamaMobileService.asmx?opValidateUser/RoznamaMobileService.asmx?WSDL/");
        }
    }

                    try {
                        httpClient = new DefaultHttpClient();


                        // The POST goes to the address built above with RoznamaMobileService.asmx
                        // appended.
                        httpPost = new HttpPost(
                                NAMESPACE + "RoznamaMobileService.asmx"
                        );
                        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                                SoapEnvelope.VER11);


                        envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";


                        // The envelope is written by hand. Username and password go through
                        // escapeXml, so characters such as < or & in them cannot break the XML.
                        String xml2 = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                                "  <soap:Body>\n" +
                                "    <ValidateUser xmlns=\"http://tempuri.org/\">\n" +
                                "      <LoginId>" + escapeXml(user_name) + "</LoginId>\n" +
                                "      <Password>" + escapeXml(user_password) + "</Password>\n" +
                                "    </ValidateUser>\n" +
                                "  </soap:Body>\n" +
                                "</soap:Envelope>";

                        StringEntity se = new StringEntity(xml2, "UTF-8");

                        se.setContentType("text/xml");
                        // The SOAPAction header and the ValidateUser element together pick the
                        // operation on the service.
                        httpPost.addHeader("SOAPAction", "http://tempuri.org/ValidateUser");
                        httpPost.setEntity(se);

                        HttpResponse httpresponse = httpClient.execute(httpPost);
                        HttpEntity resEntity = httpresponse.getEntity();



                        String result_pre = EntityUtils.toString(resEntity);
                        // The connection manager is shut down only after the body has been read
                        // into a string. An IOException thrown before this line skips the
                        // shutdown.
                        httpClient.getConnectionManager().shutdown();
                        Log.i("result_pre", "-->>" +result_pre);

                        // Keeps only the text before the first "<?xml", which is taken as the JSON
                        // payload. Example: {"Table":[…]}<?xml … yields {"Table":[…]}. A reply
                        // that starts with "<?xml" yields "".
                        result = result_pre.split("<\\?xml", 2)[0];

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Log.i("result final", "--" + result);



                return result;
            }
        }

        saveData u = new saveData();
        u.execute();
    }


    /**
     * Sends UserOId, strToken and AppType to the UpdateUserInfo operation at NAMESPACE. The caller
     * must have set NAMESPACE and UserOId first. The reply is only parsed and logged, and nothing
     * on screen changes.
     */
    public void updateUserInfo() {
        Log.i("-----!!----updateUserInfo called","------");

        class saveData extends AsyncTask<Void, Void, String> {

            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }


            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);




                try {


                    // Parsing only decides which log line appears. A non-JSON or empty reply
                    // prints a stack trace and is otherwise ignored.
                    JSONObject mainObject1 = new JSONObject(s);

                   if(mainObject1!=null)
                   {
                       Log.i("-----!!----Token registered successfully","");

                   }


                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String doInBackground(Void... params) {

                String result = "";

                //creating new http client
                HttpClient httpClient = new DefaultHttpClient();


                // NAMESPACE is read when the background step runs. At that point it holds the
                // ?WSDL/ form stored by the login task, so the request goes to that string with
                // RoznamaMobileService.asmx appended.
                HttpPost httpPost = new HttpPost(NAMESPACE+"RoznamaMobileService.asmx");
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);


                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
                // Unlike the login request, these values are concatenated without escapeXml.
                String xml2 ="<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <UpdateUserInfo xmlns=\"http://tempuri.org/\">\n" +
                        "      <UserOID>"+UserOId+"</UserOID>\n" +
                        "      <UserToken>"+strToken+"</UserToken>\n" +
                        "       <AppType>"+AppType+"</AppType>\n"+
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
                httpPost.addHeader("SOAPAction", "http://tempuri.org/UpdateUserInfo");
                httpPost.setEntity(se);

                try {

                    // Network failures are caught below and leave result as "".
                    HttpResponse httpresponse = httpClient.execute(httpPost);

                    HttpEntity entity = httpresponse.getEntity();

                    String result2 = EntityUtils.toString(entity);
                    httpClient.getConnectionManager().shutdown();
                    // Same trimming as the login reply: only the text before the first "<?xml" is
                    // kept.
                    result = result2.split("<\\?xml", 2)[0];


                } catch (IOException e) {
                    e.printStackTrace();
                }



                return result;
            }
        }

        // Runs independently of the login flow. The fragment transaction in the caller does not
        // wait for this task to finish.
        saveData u = new saveData();
        u.execute();



    }

}
