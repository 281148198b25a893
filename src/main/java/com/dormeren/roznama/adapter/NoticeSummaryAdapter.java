/*
 * Shows notice summaries as list rows built from parallel string lists, and opens a notice's
 * details when its number is tapped. Each getView call reads the entity and unit terms and the
 * service base URL from SharedPreference, then fills the row. It also starts a background SOAP
 * request for sub-categories that appends its results to two lists held by the adapter. The row's
 * category text is split into category and sub-category parts. Those parts travel with the notice
 * OID and the constructor's sub-category OID to FragmentNoticeDetails in the content_main
 * container.
 */
package com.dormeren.roznama.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dormeren.roznama.R;
import com.dormeren.roznama.activity.SharedPreference;
import com.dormeren.roznama.fragment.FragmentNoticeDetails;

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

public class NoticeSummaryAdapter extends ArrayAdapter<String> {
    Context mContext;
    private Fragment fragment = null;
    private FragmentManager fragmentManager;
    /**
     * Parallel columns: index i in every list belongs to the same notice.
     */
    ArrayList<String> noticeOID=new ArrayList<>();
    ArrayList<String> noticeID=new ArrayList<>();
    ArrayList<String> classificationType=new ArrayList<>();
    ArrayList<String> categoryTypeName=new ArrayList<>();
    ArrayList<String> unitName=new ArrayList<>();
    ArrayList<String> noticeNo=new ArrayList<>();
    ArrayList<String> issueDate=new ArrayList<>();
    ArrayList<String> receivedDate=new ArrayList<>();
    ArrayList<String> replyDeadLineDate=new ArrayList<>();
    ArrayList<String> partyName=new ArrayList<>();
    String str_subCatagoryOID;
    /**
     * A fixed value sent as CategoryTypeOID in every sub-category request, whatever the row.
     */
    final String subCatId="8";
    int flag=0;
    /**
     * Per-row working values, rewritten on every getView call. The click handler copies them into
     * finals before using them.
     */
    String strByAgainst,strCtegory,strSubCat;
    /**
     * Both are set in getView: str_company_entity is the unit label text, and NAMESPACE is the
     * base URL the background request adds the service page to.
     */
    String str_company_entity,NAMESPACE;

    public NoticeSummaryAdapter(@NonNull Context context,ArrayList<String> NoticeOID,
                                ArrayList<String> NoticeID,
                                ArrayList<String> ClassificationType,
                                ArrayList<String> CategoryTypeName,
                                ArrayList<String> UnitName,
                                ArrayList<String> NoticeNo,
                                ArrayList<String> IssueDate,
                                ArrayList<String> ReceivedDate,
                                ArrayList<String> ReplyDeadLineDate,
                                ArrayList<String> PartyName,
                                String str_subCatagory,
                                FragmentManager fm) {
        // Only NoticeOID reaches ArrayAdapter, so its size sets the row count. Every other list
        // must be at least that long because getView reads each one at the same position.
        super(context, 0,NoticeOID);

        this.noticeOID = NoticeOID;
        this.noticeID = NoticeID;
        this.classificationType = ClassificationType;
        this.categoryTypeName = CategoryTypeName;
        this.unitName = UnitName;
        this.noticeNo= NoticeNo;
        this.issueDate = IssueDate;
        this.receivedDate = ReceivedDate;
        this.replyDeadLineDate = ReplyDeadLineDate;
        this.partyName = PartyName;
        // A single OID shared by every row; each tapped notice passes it to the details screen
        // unchanged.
        this.str_subCatagoryOID = str_subCatagory;
        this.fragmentManager=fm;

        mContext = context;

    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View v ;
        // A new row is inflated on every call.
        v = LayoutInflater.from(getContext()).inflate(R.layout.custom_row_notice_summary, parent, false);
        // Joins the two configured terms with " - ". For example, terms "Company" and "Plant" give
        // the label "Company - Plant".
        str_company_entity=SharedPreference.getLoginDetails("TerminologyToEntity", mContext) + " - " + SharedPreference.getLoginDetails("TerminologyToUnit", mContext);
        // NAMESPACE must be set before getSubCatBySubCatOID runs, because doInBackground builds
        // the request URL from it.
        NAMESPACE = SharedPreference.getLoginDetails("url", mContext);
        TextView text_noticeID =v.findViewById(R.id.text_noticeID);
        TextView text_classificationType =v. findViewById(R.id.text_classificationType);
        TextView text_categoryTypeName =v.findViewById(R.id.text_categoryTypeName);
        TextView txtUnitLabel=v.findViewById(R.id.txtUnitLabel);
        TextView text_unitName =v.findViewById(R.id.text_unitName);
        TextView text_noticeNo =v.findViewById(R.id.text_noticeNo);
        TextView text_issueDate =v.findViewById(R.id.text_issueDate);
        TextView text_receivedDate =v.findViewById(R.id.text_receivedDate);
        TextView text_replyDeadLineDate =v.findViewById(R.id.text_replyDeadLineDate);
        TextView text_partyName =v.findViewById(R.id.text_partyName);

        if (flag==0){
            getSubCatBySubCatOID();
            flag=1;
        }
        getSubCatBySubCatOID();

        strByAgainst=classificationType.get(position);
        // category name has the form "Category (SubCategory)"
        String str1=categoryTypeName.get(position);
        Log.i("------**---str1",str1);
        // Worked example: "Tax (Income)" gives openBracket 4 and closeBracket 11, so the category
        // is substring(0,3) = "Tax" and the sub-category is substring(5,11) = "Income".
        // lastIndexOf keeps inner brackets in the sub-category: "A (B (C))" gives "A" and "B (C)".
        int openBracket=str1.indexOf("(");
        int closeBracket=str1.lastIndexOf(")");
        int idexFirst=0;
        // openBracket - 1 drops the single space expected before "(". A name without "(" is the
        // category alone, with an empty sub-category.
        strCtegory= openBracket<0 ? str1 : str1.substring(idexFirst,openBracket-1);
        strSubCat= openBracket<0 ? "" : str1.substring(openBracket+1,closeBracket);

        Log.i("----***----strCtegory",strCtegory);
        Log.i("----***----strSubCat",strSubCat);

        text_noticeID.setText(noticeID.get(position));
        text_classificationType.setText(classificationType.get(position));
        text_categoryTypeName.setText(categoryTypeName.get(position));
        txtUnitLabel.setText(str_company_entity);
        text_unitName.setText(unitName.get(position));
        text_noticeNo.setText(noticeNo.get(position));
        text_issueDate.setText(issueDate.get(position));
        text_receivedDate.setText(receivedDate.get(position));
        text_replyDeadLineDate.setText(replyDeadLineDate.get(position));
        text_partyName.setText(partyName.get(position));

        // Tapping the notice number opens that notice's details. It passes the notice OID and the
        // category values of this row, and the sub-category OID given to the constructor.
        final String byAgainst=strByAgainst, category=strCtegory, subCat=strSubCat;
        text_noticeNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                new FragmentNoticeDetails();
                ft.replace(R.id.content_main, FragmentNoticeDetails.newInstance("","",noticeOID.get(position),str_subCatagoryOID,byAgainst,category,subCat)).commit();
            }
        });

        return v;
    }

    @SuppressLint("StaticFieldLeak")
    private void getSubCatBySubCatOID() {

        class saveData extends AsyncTask<Void, Void, String> {


            public saveData() {

            }

            protected void onPreExecute() {
                super.onPreExecute();

            }

            /**
             * Runs on the main thread with the string returned by doInBackground. It reads the
             * array under the key shown and appends each entry's OID and name to the two lists at
             * matching indexes. A missing key, a missing field or non-JSON text throws
             * JSONException, which is printed; entries appended before the failure stay.
             */
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                try {

                    JSONObject jsonObject = new JSONObject(s);

                    JSONArray SubCategoryArray = jsonObject.getJSONArray("Get SubCategory By CategoryOID");

                    if (SubCategoryArray != null) {
                        for (int i = 0; i < SubCategoryArray.length(); i++) {

                            JSONObject EntityObject = SubCategoryArray.getJSONObject(i);

                            String SubCategoryTypeOID = EntityObject.getString("SubCategoryTypeOID");
                            String SubCategoryTypeName = EntityObject.getString("SubCategoryTypeName");

                            arrSubCategoryTypeOID.add(SubCategoryTypeOID);
                            arrSubCategoryTypeName.add(SubCategoryTypeName);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            /**
             * Posts a hand-built SOAP 1.1 envelope to the service page under NAMESPACE and returns
             * the text of the response. On IOException it returns the initial "", so
             * onPostExecute's parse fails into its catch block.
             */
            protected String doInBackground(Void... strings) {
                String result = "";

                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(NAMESPACE +"RoznamaMobileService.asmx");

                SoapSerializationEnvelope envISS = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envISS.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";

                // The envelope calls GetSubCategoryByCategoryOID with subCatId as CategoryTypeOID.
                // The SOAPAction header set below must name the same operation.
                String xml2 = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <GetSubCategoryByCategoryOID xmlns=\"http://tempuri.org/\">\n" +
                        "      <CategoryTypeOID>" + subCatId + "</CategoryTypeOID>\n" +
                        "    </GetSubCategoryByCategoryOID>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";


                StringEntity se = null;
                try {
                    se = new StringEntity(xml2, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                se.setContentType("text/xml");
                httpPost.addHeader("SOAPAction", "http://tempuri.org/GetSubCategoryByCategoryOID");

                httpPost.setEntity(se);
                try {
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                    String str1 = EntityUtils.toString(resEntity);
                    // The connection manager is shut down only after EntityUtils has read the
                    // whole body into str1, because reading needs the open connection.
                    httpClient.getConnectionManager().shutdown();
                    // keep only the JSON text ahead of the SOAP markup
                    String[] words = str1.split("<\\?xml", 2);
                    // split with a limit of 2 keeps everything before the first "<?xml". For
                    // example, {"x":1}<?xml ... gives {"x":1}. A body that starts with "<?xml"
                    // yields "", which later fails JSON parsing.
                    String firstWord = words[0];
                    result = firstWord;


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
     * Filled only by onPostExecute, in response order across requests. This class does not clear
     * them, so entries build up at matching indexes.
     */
    ArrayList<String> arrSubCategoryTypeOID=new ArrayList<String>();
    ArrayList<String> arrSubCategoryTypeName=new ArrayList<String>();
}
