/*
 * A form fragment records a status update for one notice, posts it to a SOAP web service and reads
 * a JSON reply. newInstance stores the notice and its sub-category in static fields. onCreateView
 * binds the views, reads the user id and the service base address from SharedPreference, and
 * starts background downloads of the notice's statuses and the delivery modes. Those downloads
 * fill parallel lists that back two spinners. Choosing a status runs a per-sub-category method
 * that shows and hides form rows, and the add button sends only the spinner values whose rows are
 * still visible. Done and back both replace this screen with FragmentNoticeDetails.
 */
package com.dormeren.roznama.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.dormeren.roznama.R;
import com.dormeren.roznama.activity.MainActivity;
import com.dormeren.roznama.activity.SharedPreference;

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
 * The hosting activity must be a MainActivity, because onCreateView and onViewCreated cast to it
 * and a cast to the wrong type throws ClassCastException. Row visibility is the state that ties
 * the listeners to the add button: the spinners change it, and the add handler reads it back to
 * decide what to send.
 */
public class FragmentUpdateNoticeStatus extends Fragment implements MainActivity.OnBackPressedListener {
    /**
     * newInstance puts param1 and param2 into the arguments bundle under these keys. The notice
     * context travels in static fields instead of the bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Root view inflated in onCreateView. Every findViewById lookup goes through it, and
     * onCreateView returns it to the framework.
     */
    View mView;
    /**
     * Each of these layouts wraps one labelled row of the form. Their visibility is the only
     * record of which fields apply to the chosen status. The visibleFields methods and the Yes/No
     * listeners set it. The add handler sends a spinner's value only when its row is VISIBLE, and
     * an empty string otherwise.
     */
    LinearLayout linUpdateStatusStatus;
    LinearLayout linUpdateStatusCDR;
    LinearLayout linUpdateStatusSaleType;
    LinearLayout linUpdateStatusBuyerDetail;
    LinearLayout linUpdateStatusSalePro;
    LinearLayout linUpdateStatusApplSalePro;
    LinearLayout linUpdateStatusDateOfAuct;
    LinearLayout linUpdateStatusAmtOfSalePro;
    LinearLayout linUpdateStatusAmtOut;
    LinearLayout linUpdateStatusCaseForLiti;
    LinearLayout linUpdateStatusCertOfSale;
    LinearLayout linUpdateStatusPartPayRec;
    LinearLayout linUpdateStatusModeOfDel;
    LinearLayout linUpdateStatusEnterAmtDisp;
    LinearLayout linUpdateStatusFullPayRec;
    LinearLayout linUpdateStatusAmtTowardFullPay;
    LinearLayout linUpdateStatusAmtTowardPartPay;
    LinearLayout linUpdateStatusModeOfPay;
    LinearLayout linUpdateStatusfurtherAction;
    LinearLayout linUpdateStatusPosseType;
    LinearLayout linUpdateStatusNameOfValuer;
    LinearLayout linUpdateStatusContactDetOfValuer;
    LinearLayout linUpdateStatusNameOfBankOff;
    LinearLayout linUpdateStatusDateOfValuation;
    LinearLayout linUpdateStatusDateOfValReport;
    LinearLayout linUpdateStatusDate;
    LinearLayout linUpdateStatusDateOfRecipt;
    LinearLayout linUpdateStatusRealIntoBankAcc;
    LinearLayout linUpdateStatusInwardOutward;
    LinearLayout linUpdateStatusDateOfFillAppl;
    LinearLayout linUpdateStatusDateOfCmm;
    LinearLayout linUpdateStatusBriefFacts;
    LinearLayout linUpdateStatusPropertyDesc;
    LinearLayout linUpdateStatusDateOfPurpose;
    LinearLayout linUpdateStatusDateOfActPruposed;
    LinearLayout linUpdateStatusReservePrice;
    LinearLayout linUpdateStatusPanchnama;
    LinearLayout linUpdateStatusInventory;
    LinearLayout linUpdateStatusComment;
    LinearLayout linUpdateStatusDateOfReduction;
    LinearLayout linUpdateStatusRevResPrice;
    LinearLayout linUpdateStatusRedOfResPrice;


    /**
     * The hosting activity, set in onCreateView before anything that needs it. Adapters, dialogs,
     * toasts and the preference reads all use it, including the background tasks' onPostExecute
     * methods.
     */
    Context mContext;
    /**
     * Parsed from the stored login detail with Integer.parseInt, which throws
     * NumberFormatException when the stored text is not a whole number. It goes into the UserOID
     * element without escaping, because an int cannot hold markup characters.
     */
    int userId;
    /**
     * Base address of the service, read from the stored login details. Each request appends the
     * service file name directly, with no separator added. The stored value must therefore already
     * end with one for the resulting address to be right.
     */
    String NAMESPACE;
    /**
     * These are static, so one copy is shared by all instances. Each newInstance call overwrites
     * them, and any instance already on screen then sees the newest notice. str_subCatagoryOID
     * selects which visibleFields method the status listener runs, and NoticeOID goes into every
     * request that names a notice.
     */
    static String NoticeOID, strCtegory, strSubCat, str_subCatagoryOID;
    static String strByAgainst;

    /**
     * Plain-text values read from the form when add is pressed. They start empty and keep the last
     * captured text between presses.
     */
    String st_notice_log_date = "", st_notice_InOutwordNo = "", st_notice_brief_facts = "", st_notice_comment = "";
    /**
     * st_status holds the StatusOID of the selected status. The status spinner's listener writes
     * it, not the add handler, and the request sends it as StatusOID.
     */
    String st_status = "", st_mode_of_delivery = "";
    /**
     * Text of the optional entry and date fields, captured by the add handler. A blank field is
     * stored as an empty string, so its element goes out empty rather than being left out of the
     * body.
     */
    String str_notice_Buyer_Details = "", str_notice_Sale_Proceed = "", str_notice_Date_of_Order_of_CMM = "", str_notice_Date_of_Auction = "", str_notice_Amount_of_Appropriation_of_Sale_Proceeds = "", str_notice_Amount_towards_full_payment = "";
    String str_notice_Name_of_Valuer = "", str_notice_Contact_details_of_Valuer = "", str_notice_Name_of_Bank_Officer = "", str_notice_Date_of_Valuation = "";
    String str_notice_Date_of_Receipt = "", str_notice_Realisation_into_Bank_Account = "", str_notice_Date_of_Filing_Applicationo = "", str_notice_Property_Description = "", str_notice_Date_of_Purpose = "", str_notice_Date_of_Auction_Proposed = "";
    String str_notice_Reserve_Price = "", str_notice_Panchnama = "", str_notice_Inventory = "", str_notice_Date_of_Valuation_Report = "";
    String str_notice_Date_of_Reduction = "", str_notice_Amount_towards_part_payment = "", str_notice_Revised_Reserve_Price = "";
    /**
     * Values of the choice spinners as captured by the add handler: the selected item's text when
     * its row is visible, or an empty string when it is hidden. st_spinner_mode_of_delivery works
     * differently: it carries a DeliveryModeOID, or "0" when its row is hidden.
     */
    String st_spinner_status = "", st_spinner_mode_of_delivery = "", st_spinner_CDR_SDR = "", st_spinner_sale_type = "";
    String st_spinner_Appropriation_of_Sale_Proceeds = "", st_spinner_Amount_Outstanding = "", st_spinner_Case_to_be_proposed_for_Litigation = "";
    String st_spinner_Certificate_of_Sale = "", st_spinner_Entire_Amount_Disputed = "", st_spinner_Full_Payment_Received = "";
    String st_spinner_Mode_of_Payment = "", st_spinner_Further_Action = "", st_spinner_Part_Payment_Received = "";
    String st_spinner_Possession_Type = "", st_spinner_Reduction_of_Reserve_Price = "";


    /**
     * Written into the request next to the captured fields. In this class they keep these empty
     * initial values.
     */
    String str_AuthorisedSignatoryName = "",  str_AppealFilingDt = "", str_IsReplyReceived = "", str_IsStatutoryPeriodOver = "",
            str_FurtherAction = "", str_TotalOutstandingAmount = "", str_IsAmountRecovered = "", str_AmountRecoveredPostNotice = "",
            str_IsNPAToBeDeclared = "";

    /**
     * The single DateofOrder element sent to the service. The add handler picks it from whichever
     * date row is visible, using a fixed precedence.
     */
    String strDateOfOrder = "";

    /**
     * The operation sent by the add button, the key its reply must hold and the message then
     * shown. FragmentEditNoticeStatus replaces them and adds the NoticeLogOID element.
     */
    String operation = "InsertNoticeStatus", replyKey = "Add Notice Status", doneMessage = "Added Successfully";
    /**
     * Inserted into the request without escaping, right after the operation's opening tag. Any
     * value must therefore already be well-formed markup, with its own line break. It is empty
     * here, so the add operation gets no extra element.
     */
    String noticeLogOIDElement = "";

    /**
     * Entry fields whose text is copied into the matching str_ and st_ fields when add is pressed.
     */
    EditText notice_InOutwordNo, notice_brief_facts, notice_comment, notice_Amount_of_Appropriation_of_Sale_Proceeds;
    EditText notice_Amount_towards_full_payment, notice_Buyer_Details, notice_Sale_Proceed, notice_Contact_details_of_Valuer;
    EditText notice_Realisation_into_Bank_Account, notice_Property_Description, notice_Reserve_Price, notice_Panchnama, notice_Inventory;
    EditText notice_Name_of_Valuer, notice_Name_of_Bank_Officer, notice_Amount_towards_part_payment, notice_Revised_Reserve_Price;
    /**
     * Date fields shown as TextViews. Tapping one opens a date picker bound to that view, and the
     * add handler reads back whatever text the view then holds.
     */
    TextView notice_log_date, notice_Date_of_Filing_Applicationo, notice_Date_of_Order_of_CMM, notice_Date_of_Valuation;
    TextView notice_Date_of_Valuation_Report, notice_Date_of_Auction_Proposed, notice_Date_of_Reduction, notice_Date_of_Purpose;
    TextView notice_Date_of_Auction, notice_Date_of_Receipt;

    /**
     * Parallel lists that getStatus fills in reply order. StatusOID.get(i) is the id for
     * StatusDesc.get(i), and StatusDesc backs the status spinner, so a spinner position indexes
     * StatusOID directly. In this class the lists are only appended to, never cleared.
     */
    ArrayList<String> StatusOID = new ArrayList<>();
    ArrayList<String> StatusDesc = new ArrayList<>();
    /**
     * Parallel lists that getModeOfDelivery fills in reply order. DeliveryMode backs the delivery
     * spinner, and the add handler maps the selected text back to its id through the shared index.
     */
    ArrayList<String> DeliveryMode = new ArrayList<>();
    ArrayList<String> DeliveryModeOID = new ArrayList<>();

    /**
     * Options for the Yes/No spinners. The visibility listeners switch on position, so "Yes" must
     * stay at index 0 and "No" at index 1. The add handler sends the text itself, so the request
     * carries Yes, No or an empty string.
     */
    String[] str_boolean_spinner = {"Yes", "No"};
    /**
     * Fixed option lists for the other choice spinners. The request carries the selected text, not
     * its position, so editing a label here changes the value the service receives.
     */
    String[] str_spinner_mode_of_pay = {"Cheque", "DD", "Pay Order", "Other"};
    String[] str_spinner_further_action = {"Rejoinder to be sent", "Sarfaesi Action Should be Initiated", "Account to be regularised", "Other"};
    String[] str_spinner_Sale_Type = {"Inviting Tenders", "Private Treaty", "Public Auction", "Quoatation Recieved from Person dealing with similar prpperties"};
    String[] str_spinner_Possession_Type = {"Symbolic Possession", "Actual Physical Possession"};
    String[] str_spinner_Appropriation_of_Sale_Proceeds = {"Principal", "Interest", "Expenses"};

    /**
     * add_status validates the form and sends it, reset_status clears four entries, and
     * done_status leaves for the notice details screen.
     */
    Button add_status, reset_status, done_status;
    Spinner spinner_status, spinner_mode_of_delivery, spinner_Further_Action, spinner_Possession_Type, spinner_Reduction_of_Reserve_Price;
    Spinner spinner_CDR_SDR, spinner_Sale_Type, spinner_Appropriation_of_Sale_Proceeds, spinner_Amount_Outstanding, spinner_Case_to_be_proposed_for_Litigation;
    Spinner spinner_Certificate_of_Sale, spinner_Entire_Amount_Disputed, spinner_Full_Payment_Received, spinner_Mode_of_Payment;
    Spinner spinner_Part_Payment_Received;
    TabHost host;

    /**
     * Writes the notice context into the static fields and puts only param1 and param2 into the
     * arguments. The context is therefore not in the bundle. An instance the framework recreates
     * reads whatever the last newInstance call stored.
     */
    public static FragmentUpdateNoticeStatus newInstance(String param1, String param2, String notice_id, String str_sub_catagoryO_id, String str_by_against, String str_category, String str_sub_cat) {
        FragmentUpdateNoticeStatus fragment = new FragmentUpdateNoticeStatus();
        Bundle args = new Bundle();
        NoticeOID = notice_id;
        str_subCatagoryOID = str_sub_catagoryO_id;
        strByAgainst = str_by_against;
        strCtegory = str_category;
        strSubCat = str_sub_cat;
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs a public no-argument constructor to recreate a fragment. All setup
     * happens in newInstance and onCreateView instead.
     */
    public FragmentUpdateNoticeStatus() {
    }

    // Escapes text for inclusion in the SOAP body.
    private static String escapeXml(Object value) {
        // The ampersand is replaced first. Replacing it later would turn the entities made by the
        // other replacements into "&amp;lt;" and so on. Example: A<B & "C" becomes A&lt;B &amp;
        // &quot;C&quot;. A null value becomes the four letters null, because String.valueOf is
        // used.
        return String.valueOf(value)
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    /**
     * Builds the whole form. It binds views, sets the fixed adapters, starts the two list
     * downloads, and attaches the date, visibility and button listeners. The status and delivery
     * spinners have no adapter until their downloads post, so their listeners have nothing to
     * report before the lists they index are filled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_update_notice_status, container, false);

        mContext = getActivity();
        // Cast to MainActivity to reach its support action bar. The bar is shown and retitled each
        // time the view is created.
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        actionBar.show();
        actionBar.setTitle("Update Notice Status");

        // Both values must be in SharedPreference before this screen opens. userId is parsed here,
        // and every request below uses NAMESPACE.
        userId = Integer.parseInt(SharedPreference.getLoginDetails("userId", mContext));
        NAMESPACE = SharedPreference.getLoginDetails("url", mContext);

        notice_log_date = (TextView) mView.findViewById(R.id.notice_log_date);
        notice_InOutwordNo = (EditText) mView.findViewById(R.id.notice_InOutwordNo);
        notice_brief_facts = (EditText) mView.findViewById(R.id.notice_brief_facts);
        notice_comment = (EditText) mView.findViewById(R.id.notice_comment);
        notice_Date_of_Filing_Applicationo = (TextView) mView.findViewById(R.id.notice_Date_of_Filing_Applicationo);
        notice_Date_of_Order_of_CMM = (TextView) mView.findViewById(R.id.notice_Date_of_Order_of_CMM);
        notice_Date_of_Valuation = (TextView) mView.findViewById(R.id.notice_Date_of_Valuation);
        notice_Date_of_Valuation_Report = (TextView) mView.findViewById(R.id.notice_Date_of_Valuation_Report);
        notice_Date_of_Auction_Proposed = (TextView) mView.findViewById(R.id.notice_Date_of_Auction_Proposed);
        notice_Date_of_Reduction = (TextView) mView.findViewById(R.id.notice_Date_of_Reduction);
        notice_Date_of_Purpose = (TextView) mView.findViewById(R.id.notice_Date_of_Purpose);
        notice_Date_of_Auction = (TextView) mView.findViewById(R.id.notice_Date_of_Auction);
        notice_Name_of_Valuer = (EditText) mView.findViewById(R.id.notice_Name_of_Valuer);
        notice_Name_of_Bank_Officer = (EditText) mView.findViewById(R.id.notice_Name_of_Bank_Officer);
        notice_Amount_of_Appropriation_of_Sale_Proceeds = (EditText) mView.findViewById(R.id.notice_Amount_of_Appropriation_of_Sale_Proceeds);
        notice_Amount_towards_full_payment = (EditText) mView.findViewById(R.id.notice_Amount_towards_full_payment);
        notice_Buyer_Details = (EditText) mView.findViewById(R.id.notice_Buyer_Details);
        notice_Sale_Proceed = (EditText) mView.findViewById(R.id.notice_Sale_Proceed);
        notice_Contact_details_of_Valuer = (EditText) mView.findViewById(R.id.notice_Contact_details_of_Valuer);
        notice_Date_of_Receipt = (TextView) mView.findViewById(R.id.notice_Date_of_Receipt);
        notice_Realisation_into_Bank_Account = (EditText) mView.findViewById(R.id.notice_Realisation_into_Bank_Account);
        notice_Property_Description = (EditText) mView.findViewById(R.id.notice_Property_Description);
        notice_Reserve_Price = (EditText) mView.findViewById(R.id.notice_reserve_price);
        notice_Panchnama = (EditText) mView.findViewById(R.id.notice_Panchnama);
        notice_Inventory = (EditText) mView.findViewById(R.id.notice_Inventory);
        notice_Amount_towards_part_payment = (EditText) mView.findViewById(R.id.notice_Amount_towards_part_payment);
        notice_Revised_Reserve_Price = (EditText) mView.findViewById(R.id.notice_Revised_Reserve_Price);

        add_status = (Button) mView.findViewById(R.id.add_status);
        reset_status = (Button) mView.findViewById(R.id.reset_status);
        done_status = (Button) mView.findViewById(R.id.done_status);

        spinner_Entire_Amount_Disputed = (Spinner) mView.findViewById(R.id.spinner_Entire_Amount_Disputed);
        spinner_Full_Payment_Received = (Spinner) mView.findViewById(R.id.spinner_Full_Payment_Received);
        spinner_Part_Payment_Received = (Spinner) mView.findViewById(R.id.spinner_Part_Payment_Received);
        spinner_Mode_of_Payment = (Spinner) mView.findViewById(R.id.spinner_Mode_of_Payment);
        spinner_Further_Action = (Spinner) mView.findViewById(R.id.spinner_Further_Action);
        spinner_Possession_Type = (Spinner) mView.findViewById(R.id.spinner_Possession_Type);
        spinner_Reduction_of_Reserve_Price = (Spinner) mView.findViewById(R.id.spinner_Reduction_of_Reserve_Price);
        spinner_CDR_SDR = (Spinner) mView.findViewById(R.id.spinner_CDR_SDR);
        spinner_Sale_Type = (Spinner) mView.findViewById(R.id.spinner_Sale_Type);
        spinner_Appropriation_of_Sale_Proceeds = (Spinner) mView.findViewById(R.id.spinner_Appropriation_of_Sale_Proceeds);
        spinner_Amount_Outstanding = (Spinner) mView.findViewById(R.id.spinner_Amount_Outstanding);
        spinner_Case_to_be_proposed_for_Litigation = (Spinner) mView.findViewById(R.id.spinner_Case_to_be_proposed_for_Litigation);
        spinner_Certificate_of_Sale = (Spinner) mView.findViewById(R.id.spinner_Certificate_of_Sale);


        // One adapter serves the eight Yes/No spinners, and each spinner still keeps its own
        // selection. Position 0 of this adapter is "Yes", which the visibility listeners treat as
        // the choice that reveals follow-up rows.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, str_boolean_spinner);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Entire_Amount_Disputed.setAdapter(adapter1);
        spinner_Full_Payment_Received.setAdapter(adapter1);
        spinner_Part_Payment_Received.setAdapter(adapter1);
        spinner_Reduction_of_Reserve_Price.setAdapter(adapter1);
        spinner_CDR_SDR.setAdapter(adapter1);
        spinner_Amount_Outstanding.setAdapter(adapter1);
        spinner_Case_to_be_proposed_for_Litigation.setAdapter(adapter1);
        spinner_Certificate_of_Sale.setAdapter(adapter1);

        // Single-spinner adapters for the fixed option lists. Their selected text is sent as it is
        // shown.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, str_spinner_mode_of_pay);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Mode_of_Payment.setAdapter(adapter2);

        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, str_spinner_further_action);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Further_Action.setAdapter(adapter3);

        ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, str_spinner_Possession_Type);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Possession_Type.setAdapter(adapter4);

        ArrayAdapter<String> adapter5 = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, str_spinner_Sale_Type);
        adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Sale_Type.setAdapter(adapter5);

        ArrayAdapter<String> adapter6 = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, str_spinner_Appropriation_of_Sale_Proceeds);
        adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Appropriation_of_Sale_Proceeds.setAdapter(adapter6);

        // Row lookups. The visibleFields methods and the add handler use these fields, so each
        // must be bound before the status list arrives and its listener starts changing
        // visibility.
        linUpdateStatusStatus = (LinearLayout) mView.findViewById(R.id.linUpdateStatusStatus);
        linUpdateStatusCDR = (LinearLayout) mView.findViewById(R.id.linUpdateStatusCDR);
        linUpdateStatusSaleType = (LinearLayout) mView.findViewById(R.id.linUpdateStatusSaleType);
        linUpdateStatusBuyerDetail = (LinearLayout) mView.findViewById(R.id.linUpdateStatusBuyerDetail);
        linUpdateStatusSalePro = (LinearLayout) mView.findViewById(R.id.linUpdateStatusSalePro);
        linUpdateStatusApplSalePro = (LinearLayout) mView.findViewById(R.id.linUpdateStatusApplSalePro);
        linUpdateStatusDateOfAuct = (LinearLayout) mView.findViewById(R.id.linUpdateStatusDateOfAuct);
        linUpdateStatusAmtOfSalePro = (LinearLayout) mView.findViewById(R.id.linUpdateStatusAmtOfSalePro);
        linUpdateStatusAmtOut = (LinearLayout) mView.findViewById(R.id.linUpdateStatusAmtOut);
        linUpdateStatusCaseForLiti = (LinearLayout) mView.findViewById(R.id.linUpdateStatusCaseForLiti);
        linUpdateStatusCertOfSale = (LinearLayout) mView.findViewById(R.id.linUpdateStatusCertOfSale);
        linUpdateStatusPartPayRec = (LinearLayout) mView.findViewById(R.id.linUpdateStatusPartPayRec);
        linUpdateStatusModeOfDel = (LinearLayout) mView.findViewById(R.id.linUpdateStatusModeOfDel);
        linUpdateStatusEnterAmtDisp = (LinearLayout) mView.findViewById(R.id.linUpdateStatusEnterAmtDisp);
        linUpdateStatusFullPayRec = (LinearLayout) mView.findViewById(R.id.linUpdateStatusFullPayRec);
        linUpdateStatusAmtTowardFullPay = (LinearLayout) mView.findViewById(R.id.linUpdateStatusAmtTowardFullPay);
        linUpdateStatusAmtTowardPartPay = (LinearLayout) mView.findViewById(R.id.linUpdateStatusAmtTowardPartPay);
        linUpdateStatusModeOfPay = (LinearLayout) mView.findViewById(R.id.linUpdateStatusModeOfPay);
        linUpdateStatusfurtherAction = (LinearLayout) mView.findViewById(R.id.linUpdateStatusfurtherAction);
        linUpdateStatusPosseType = (LinearLayout) mView.findViewById(R.id.linUpdateStatusPosseType);
        linUpdateStatusNameOfValuer = (LinearLayout) mView.findViewById(R.id.linUpdateStatusNameOfValuer);
        linUpdateStatusContactDetOfValuer = (LinearLayout) mView.findViewById(R.id.linUpdateStatusContactDetOfValuer);
        linUpdateStatusNameOfBankOff = (LinearLayout) mView.findViewById(R.id.linUpdateStatusNameOfBankOff);
        linUpdateStatusDateOfValuation = (LinearLayout) mView.findViewById(R.id.linUpdateStatusDateOfValuation);
        linUpdateStatusDateOfValReport = (LinearLayout) mView.findViewById(R.id.linUpdateStatusDateOfValReport);
        linUpdateStatusDate = (LinearLayout) mView.findViewById(R.id.linUpdateStatusDate);
        linUpdateStatusDateOfRecipt = (LinearLayout) mView.findViewById(R.id.linUpdateStatusDateOfRecipt);
        linUpdateStatusRealIntoBankAcc = (LinearLayout) mView.findViewById(R.id.linUpdateStatusRealIntoBankAcc);
        linUpdateStatusInwardOutward = (LinearLayout) mView.findViewById(R.id.linUpdateStatusInwardOutward);
        linUpdateStatusDateOfFillAppl = (LinearLayout) mView.findViewById(R.id.linUpdateStatusDateOfFillAppl);
        linUpdateStatusDateOfCmm = (LinearLayout) mView.findViewById(R.id.linUpdateStatusDateOfCmm);
        linUpdateStatusBriefFacts = (LinearLayout) mView.findViewById(R.id.linUpdateStatusBriefFacts);
        linUpdateStatusPropertyDesc = (LinearLayout) mView.findViewById(R.id.linUpdateStatusPropertyDesc);
        linUpdateStatusDateOfPurpose = (LinearLayout) mView.findViewById(R.id.linUpdateStatusDateOfPurpose);
        linUpdateStatusDateOfActPruposed = (LinearLayout) mView.findViewById(R.id.linUpdateStatusDateOfActPruposed);
        // This row is looked up by the id linUpdateStatusResPrice, not by a name matching the
        // field. Renaming that id in the layout must be matched here.
        linUpdateStatusReservePrice = (LinearLayout) mView.findViewById(R.id.linUpdateStatusResPrice);
        linUpdateStatusRedOfResPrice = (LinearLayout) mView.findViewById(R.id.linUpdateStatusRedOfResPrice);
        linUpdateStatusPanchnama = (LinearLayout) mView.findViewById(R.id.linUpdateStatusPanchnama);
        linUpdateStatusInventory = (LinearLayout) mView.findViewById(R.id.linUpdateStatusInventory);
        linUpdateStatusComment = (LinearLayout) mView.findViewById(R.id.linUpdateStatusComment);
        linUpdateStatusDateOfReduction = (LinearLayout) mView.findViewById(R.id.linUpdateStatusDateOfReduction);
        linUpdateStatusRevResPrice = (LinearLayout) mView.findViewById(R.id.linUpdateStatusRevResPrice);


        // The two service-backed spinners. Their adapters arrive only when getStatus and
        // getModeOfDelivery post their results.
        spinner_status = (Spinner) mView.findViewById(R.id.spinner_status);
        spinner_mode_of_delivery = (Spinner) mView.findViewById(R.id.spinner_mode_of_delivery);

        // Starts both downloads, each with its own progress dialog that the user cannot cancel.
        // Until a list arrives, its spinner has no adapter and no selection. The add handler
        // refuses to send while a visible row's spinner is in that state.
        getStatus();
        getModeOfDelivery();

        // Each date field calls requestFocus in turn, so only the last call that succeeds keeps
        // the focus. The click passes the tapped view to DateDialogEdittext.newInstance, which
        // lets one dialog class serve each date field. The chosen date is read back from the
        // view's text when add is pressed.
        notice_log_date.requestFocus();
        notice_log_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialogEdittext dialog = new DateDialogEdittext();
                dialog = dialog.newInstance(v);
                android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                dialog.show(ft, "DatePicker");
            }
        });

        // Date of filing application. The request sends it as DateofFilingApplication, and it
        // takes no part in choosing DateofOrder.
        notice_Date_of_Filing_Applicationo.requestFocus();
        notice_Date_of_Filing_Applicationo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialogEdittext dialog = new DateDialogEdittext();
                dialog = dialog.newInstance(v);
                android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                dialog.show(ft, "DatePicker");
            }
        });

        // Date of the CMM order. When its row is visible it can become DateofOrder, but a visible
        // proposed-auction, auction or purpose date overrides it.
        notice_Date_of_Order_of_CMM.requestFocus();
        notice_Date_of_Order_of_CMM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialogEdittext dialog = new DateDialogEdittext();
                dialog = dialog.newInstance(v);
                android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                dialog.show(ft, "DatePicker");
            }
        });

        // Date of valuation. It has the lowest precedence for DateofOrder and is not sent under an
        // element of its own.
        notice_Date_of_Valuation.requestFocus();
        notice_Date_of_Valuation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialogEdittext dialog = new DateDialogEdittext();
                dialog = dialog.newInstance(v);
                android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                dialog.show(ft, "DatePicker");
            }
        });

        // Date of the valuation report, sent separately as DateofValueRpt.
        notice_Date_of_Valuation_Report.requestFocus();
        notice_Date_of_Valuation_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialogEdittext dialog = new DateDialogEdittext();
                dialog = dialog.newInstance(v);
                android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                dialog.show(ft, "DatePicker");
            }
        });

        // Proposed auction date. It can become DateofOrder and has no element of its own.
        notice_Date_of_Auction_Proposed.requestFocus();
        notice_Date_of_Auction_Proposed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialogEdittext dialog = new DateDialogEdittext();
                dialog = dialog.newInstance(v);
                android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                dialog.show(ft, "DatePicker");
            }
        });

        // Date of reduction, whose row the Reduction of Reserve Price spinner shows and hides.
        // Like the other text fields, it is sent as DateofReduction whether or not its row is
        // visible.
        notice_Date_of_Reduction.requestFocus();
        notice_Date_of_Reduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialogEdittext dialog = new DateDialogEdittext();
                dialog = dialog.newInstance(v);
                android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                dialog.show(ft, "DatePicker");
            }
        });

        // Date of purpose. It has the highest precedence for DateofOrder and no element of its
        // own.
        notice_Date_of_Purpose.requestFocus();
        notice_Date_of_Purpose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialogEdittext dialog = new DateDialogEdittext();
                dialog = dialog.newInstance(v);
                android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                dialog.show(ft, "DatePicker");
            }
        });

        // Auction date. For DateofOrder, only a visible date of purpose overrides it.
        notice_Date_of_Auction.requestFocus();
        notice_Date_of_Auction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialogEdittext dialog = new DateDialogEdittext();
                dialog = dialog.newInstance(v);
                android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                dialog.show(ft, "DatePicker");
            }
        });

        notice_Date_of_Receipt.requestFocus();
        notice_Date_of_Receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateDialogEdittext dialog = new DateDialogEdittext();
                dialog = dialog.newInstance(v);
                android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                dialog.show(ft, "DatePicker");
            }
        });

        // Positions follow str_boolean_spinner: 0 is Yes and 1 is No. Yes reveals the full-payment
        // question and the mode of payment, and hides both amount rows until the payment spinners
        // ask for them. No hides the full-payment question and both amounts, and leaves mode of
        // payment as it was. A Spinner also reports its initial selection, so this runs once at
        // start-up with position 0.
        spinner_Entire_Amount_Disputed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        linUpdateStatusFullPayRec.setVisibility(View.VISIBLE);
                        linUpdateStatusModeOfPay.setVisibility(View.VISIBLE);
                        linUpdateStatusAmtTowardFullPay.setVisibility(View.GONE);
                        linUpdateStatusAmtTowardPartPay.setVisibility(View.GONE);
                        break;
                    case 1:
                        linUpdateStatusFullPayRec.setVisibility(View.GONE);
                        linUpdateStatusAmtTowardFullPay.setVisibility(View.GONE);
                        linUpdateStatusAmtTowardPartPay.setVisibility(View.GONE);
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Yes shows the full-payment amount. No hides it and shows the part-payment question
        // instead, whose own listener then decides whether the part-payment amount appears.
        spinner_Full_Payment_Received.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        linUpdateStatusAmtTowardFullPay.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        linUpdateStatusAmtTowardFullPay.setVisibility(View.GONE);
                        linUpdateStatusPartPayRec.setVisibility(View.VISIBLE);
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Controls only the part-payment amount row: Yes shows it and No hides it.
        spinner_Part_Payment_Received.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        linUpdateStatusAmtTowardPartPay.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        linUpdateStatusAmtTowardPartPay.setVisibility(View.GONE);
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // The position indexes StatusOID, which stays aligned with the adapter because the same
        // loop fills both lists. The sub-category id then picks the rules: "49" runs
        // visibleFieldsDemandNotice, "55" visibleFieldsSaleNotice, "26" visibleFieldsLegalNotice
        // and "54" visibleFieldsPossessionNotice. Each is keyed to the order in which the service
        // returns statuses. Any other id leaves the rows as the layout and earlier selections set
        // them. Example: sub-category "54" with the third status selected gives position 2, so the
        // valuation rows appear.
        spinner_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                st_status = StatusOID.get(position);
                Log.i("------Innn ---str_subCatagoryOID", str_subCatagoryOID);
                Log.i("-----Dev----position--", String.valueOf(position));

                if (str_subCatagoryOID.equalsIgnoreCase("49")) {
                    visibleFieldsDemandNotice(position);
                }
                if (str_subCatagoryOID.equalsIgnoreCase("55")) {
                    visibleFieldsSaleNotice(position);
                }
                if (str_subCatagoryOID.equalsIgnoreCase("26")) {
                    visibleFieldsLegalNotice(position);
                }
                if (str_subCatagoryOID.equalsIgnoreCase("54")) {
                    visibleFieldsPossessionNotice(position);
                }
            }

            // Falls back to the first status id when the selection is cleared.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                st_status = StatusOID.get(0);
            }
        });


        // Keeps the delivery-mode id in step with the selection. The add handler recomputes
        // st_spinner_mode_of_delivery before sending, either from the selected text or as "0".
        // This value is therefore overwritten on each add that passes the list check.
        spinner_mode_of_delivery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                st_spinner_mode_of_delivery = DeliveryModeOID.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                st_spinner_mode_of_delivery = DeliveryModeOID.get(0);
            }
        });

        // Yes reveals the date of reduction and the revised reserve price, and No hides both.
        // onlyDefaultFields hides both rows again whatever this spinner shows.
        spinner_Reduction_of_Reserve_Price.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        linUpdateStatusDateOfReduction.setVisibility(View.VISIBLE);
                        linUpdateStatusRevResPrice.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        linUpdateStatusDateOfReduction.setVisibility(View.GONE);
                        linUpdateStatusRevResPrice.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


/*      Button click      */


        add_status.setOnClickListener(new View.OnClickListener() {
            // Runs in three phases. It copies each text field, copies spinner values gated by row
            // visibility, and then validates and sends. Text fields are copied whether or not
            // their rows are visible, so a value typed before a status change is still sent after
            // its row is hidden. Only spinner values are blanked for hidden rows.
            @Override
            public void onClick(View v) {
                st_notice_log_date=notice_log_date.getText().toString();
                st_notice_InOutwordNo=notice_InOutwordNo.getText().toString();
                st_notice_brief_facts=notice_brief_facts.getText().toString();
                st_notice_comment=notice_comment.getText().toString();
                str_notice_Name_of_Valuer=notice_Name_of_Valuer.getText().toString();
                str_notice_Name_of_Bank_Officer=notice_Name_of_Bank_Officer.getText().toString();

                // The empty branch stores the same empty string the else branch would, so each
                // field ends up holding exactly the view's text.
                if(notice_Buyer_Details.getText().toString().isEmpty()){
                    str_notice_Buyer_Details="";
                }else {
                    str_notice_Buyer_Details=notice_Buyer_Details.getText().toString();
                }

                if(notice_Sale_Proceed.getText().toString().isEmpty()){
                    str_notice_Sale_Proceed="";
                }else {
                    str_notice_Sale_Proceed=notice_Sale_Proceed.getText().toString();
                }

                if(notice_Date_of_Order_of_CMM.getText().toString().isEmpty()){
                    str_notice_Date_of_Order_of_CMM="";
                }else {
                    str_notice_Date_of_Order_of_CMM=notice_Date_of_Order_of_CMM.getText().toString();
                }

                if(notice_Date_of_Auction.getText().toString().isEmpty()){
                    str_notice_Date_of_Auction="";
                }else {
                    str_notice_Date_of_Auction=notice_Date_of_Auction.getText().toString();
                }

                if(notice_Amount_of_Appropriation_of_Sale_Proceeds.getText().toString().isEmpty()){
                    str_notice_Amount_of_Appropriation_of_Sale_Proceeds="";
                }else {
                    str_notice_Amount_of_Appropriation_of_Sale_Proceeds=notice_Amount_of_Appropriation_of_Sale_Proceeds.getText().toString();
                }

                if(notice_Amount_towards_full_payment.getText().toString().isEmpty()){
                    str_notice_Amount_towards_full_payment="";
                }else {
                    str_notice_Amount_towards_full_payment=notice_Amount_towards_full_payment.getText().toString();
                }

                if(notice_Amount_towards_part_payment.getText().toString().isEmpty()){
                    str_notice_Amount_towards_part_payment="";
                }else {
                    str_notice_Amount_towards_part_payment=notice_Amount_towards_part_payment.getText().toString();
                }

                if(notice_Contact_details_of_Valuer.getText().toString().isEmpty()){
                    str_notice_Contact_details_of_Valuer="";
                }else {
                    str_notice_Contact_details_of_Valuer=notice_Contact_details_of_Valuer.getText().toString();
                }

                if(notice_Date_of_Valuation.getText().toString().isEmpty()){
                    str_notice_Date_of_Valuation="";
                }else {
                    str_notice_Date_of_Valuation=notice_Date_of_Valuation.getText().toString();
                }

                if(notice_Date_of_Receipt.getText().toString().isEmpty()){
                    str_notice_Date_of_Receipt="";
                }else {
                    str_notice_Date_of_Receipt=notice_Date_of_Receipt.getText().toString();
                }

                if(notice_Realisation_into_Bank_Account.getText().toString().isEmpty()){
                    str_notice_Realisation_into_Bank_Account="";
                }else {
                    str_notice_Realisation_into_Bank_Account=notice_Realisation_into_Bank_Account.getText().toString();
                }

                if(notice_Date_of_Filing_Applicationo.getText().toString().isEmpty()){
                    str_notice_Date_of_Filing_Applicationo="";
                }else {
                    str_notice_Date_of_Filing_Applicationo=notice_Date_of_Filing_Applicationo.getText().toString();
                }

                if(notice_Property_Description.getText().toString().isEmpty()){
                    str_notice_Property_Description="";
                }else {
                    str_notice_Property_Description=notice_Property_Description.getText().toString();
                }

                if(notice_Date_of_Purpose.getText().toString().isEmpty()){
                    str_notice_Date_of_Purpose="";
                }else {
                    str_notice_Date_of_Purpose=notice_Date_of_Purpose.getText().toString();
                }

                if(notice_Date_of_Auction_Proposed.getText().toString().isEmpty()){
                    str_notice_Date_of_Auction_Proposed="";
                }else {
                    str_notice_Date_of_Auction_Proposed=notice_Date_of_Auction_Proposed.getText().toString();
                }

                if(notice_Reserve_Price.getText().toString().isEmpty()){
                    str_notice_Reserve_Price="";
                }else {
                    str_notice_Reserve_Price=notice_Reserve_Price.getText().toString();
                }

                if(notice_Panchnama.getText().toString().isEmpty()){
                    str_notice_Panchnama="";
                }else {
                    str_notice_Panchnama=notice_Panchnama.getText().toString();
                }

                if(notice_Inventory.getText().toString().isEmpty()){
                    str_notice_Inventory="";
                }else {
                    str_notice_Inventory=notice_Inventory.getText().toString();
                }

                if(notice_Date_of_Valuation_Report.getText().toString().isEmpty()){
                    str_notice_Date_of_Valuation_Report="";
                }else {
                    str_notice_Date_of_Valuation_Report=notice_Date_of_Valuation_Report.getText().toString();
                }

                if(notice_Date_of_Reduction.getText().toString().isEmpty()){
                    str_notice_Date_of_Reduction="";
                }else {
                    str_notice_Date_of_Reduction=notice_Date_of_Reduction.getText().toString();
                }

                if(notice_Revised_Reserve_Price.getText().toString().isEmpty()){
                    str_notice_Revised_Reserve_Price="";
                }else {
                    str_notice_Revised_Reserve_Price=notice_Revised_Reserve_Price.getText().toString();
                }


                // A status or delivery-mode list that failed to load leaves its spinner without a
                // selection, so nothing can be added.
                if ((linUpdateStatusStatus.getVisibility() == View.VISIBLE && spinner_status.getSelectedItem() == null)
                        || (linUpdateStatusModeOfDel.getVisibility() == View.VISIBLE && spinner_mode_of_delivery.getSelectedItem() == null)) {
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The status description text. The request carries st_status, the id set by the
                // status listener, not this text.
                if (linUpdateStatusStatus.getVisibility() == View.VISIBLE) {
                    st_spinner_status = spinner_status.getSelectedItem().toString();
                } else {
                    st_spinner_status = "";
                }

                // Maps the shown text back to its id through the parallel lists. Example:
                // DeliveryMode [A, B] with DeliveryModeOID [3, 7] and B selected gives index 1, so
                // 7 is sent. If two modes share a description, indexOf finds the first, and that
                // mode's id is sent. A hidden row sends "0".
                if (linUpdateStatusModeOfDel.getVisibility() == View.VISIBLE) {
                    String str_del_mode = spinner_mode_of_delivery.getSelectedItem().toString();
                    int index = DeliveryMode.indexOf(str_del_mode);
                    st_spinner_mode_of_delivery = DeliveryModeOID.get(index);
                } else {
                    st_spinner_mode_of_delivery = "0";
                }

                // Each remaining choice spinner follows the same rule: its selected text when the
                // row is visible, otherwise an empty string. For the Yes/No spinners this gives
                // three possible values: Yes, No or empty.
                if (linUpdateStatusCDR.getVisibility() == View.VISIBLE) {
                    st_spinner_CDR_SDR = spinner_CDR_SDR.getSelectedItem().toString();
                } else {
                    st_spinner_CDR_SDR = "";
                }

                if (linUpdateStatusSaleType.getVisibility() == View.VISIBLE) {
                    st_spinner_sale_type = spinner_Sale_Type.getSelectedItem().toString();
                } else {
                    st_spinner_sale_type = "";
                }

                if (linUpdateStatusApplSalePro.getVisibility() == View.VISIBLE) {
                    st_spinner_Appropriation_of_Sale_Proceeds = spinner_Appropriation_of_Sale_Proceeds.getSelectedItem().toString();
                } else {
                    st_spinner_Appropriation_of_Sale_Proceeds = "";
                }

                if (linUpdateStatusAmtOut.getVisibility() == View.VISIBLE) {
                    st_spinner_Amount_Outstanding = spinner_Amount_Outstanding.getSelectedItem().toString();
                } else {
                    st_spinner_Amount_Outstanding = "";
                }

                if (linUpdateStatusCaseForLiti.getVisibility() == View.VISIBLE) {
                    st_spinner_Case_to_be_proposed_for_Litigation = spinner_Case_to_be_proposed_for_Litigation.getSelectedItem().toString();
                } else {
                    st_spinner_Case_to_be_proposed_for_Litigation = "";
                }

                if (linUpdateStatusCertOfSale.getVisibility() == View.VISIBLE) {
                    st_spinner_Certificate_of_Sale = spinner_Certificate_of_Sale.getSelectedItem().toString();
                } else {
                    st_spinner_Certificate_of_Sale = "";
                }

                if (linUpdateStatusEnterAmtDisp.getVisibility() == View.VISIBLE) {
                    st_spinner_Entire_Amount_Disputed = spinner_Entire_Amount_Disputed.getSelectedItem().toString();
                } else {
                    st_spinner_Entire_Amount_Disputed = "";
                }

                if (linUpdateStatusFullPayRec.getVisibility() == View.VISIBLE) {
                    st_spinner_Full_Payment_Received = spinner_Full_Payment_Received.getSelectedItem().toString();
                } else {
                    st_spinner_Full_Payment_Received = "";
                }

                if (linUpdateStatusModeOfPay.getVisibility() == View.VISIBLE) {
                    st_spinner_Mode_of_Payment = spinner_Mode_of_Payment.getSelectedItem().toString();
                } else {
                    st_spinner_Mode_of_Payment = "";
                }

                if (linUpdateStatusfurtherAction.getVisibility() == View.VISIBLE) {
                    st_spinner_Further_Action = spinner_Further_Action.getSelectedItem().toString();
                } else {
                    st_spinner_Further_Action = "";
                }

                if (linUpdateStatusPartPayRec.getVisibility() == View.VISIBLE) {
                    st_spinner_Part_Payment_Received = spinner_Part_Payment_Received.getSelectedItem().toString();
                } else {
                    st_spinner_Part_Payment_Received = "";
                }

                if (linUpdateStatusPosseType.getVisibility() == View.VISIBLE) {
                    st_spinner_Possession_Type = spinner_Possession_Type.getSelectedItem().toString();
                } else {
                    st_spinner_Possession_Type = "";
                }

                if (linUpdateStatusRedOfResPrice.getVisibility() == View.VISIBLE) {
                    st_spinner_Reduction_of_Reserve_Price = spinner_Reduction_of_Reserve_Price.getSelectedItem().toString();
                } else {
                    st_spinner_Reduction_of_Reserve_Price = "";
                }

                // DateofOrder takes one date from the visible date rows. They are checked in this
                // order, with later matches overwriting earlier ones: valuation, CMM order,
                // proposed auction, auction, purpose. Example: possession status 1 shows the CMM
                // row and hides the others, so the CMM date is sent. If the purpose row were also
                // visible, its date would win instead.
                if(linUpdateStatusDateOfValuation.getVisibility() == View.VISIBLE){
                    strDateOfOrder = str_notice_Date_of_Valuation;
                }
                if(linUpdateStatusDateOfCmm.getVisibility() == View.VISIBLE){
                    strDateOfOrder = str_notice_Date_of_Order_of_CMM;
                }
                if(linUpdateStatusDateOfActPruposed.getVisibility() == View.VISIBLE){
                    strDateOfOrder = str_notice_Date_of_Auction_Proposed;
                }
                if(linUpdateStatusDateOfAuct.getVisibility() == View.VISIBLE){
                    strDateOfOrder = str_notice_Date_of_Auction;
                }
                if(linUpdateStatusDateOfPurpose.getVisibility() == View.VISIBLE){
                    strDateOfOrder = str_notice_Date_of_Purpose;
                }



                Log.i("-----dev---strDateOfOrder", strDateOfOrder);
                Log.i("-----dev---st_spinner_status", st_spinner_status);

                // Only one error is shown per press. A missing log date is reported first, and the
                // comment is checked only once the date is present. Both checks run after all
                // fields are captured, so the fields already hold the new values even when nothing
                // is sent.
                if(st_notice_log_date.equals("")){
                    notice_log_date.setError("Enter Hearing Date");
                }
                else if (st_notice_comment.equalsIgnoreCase("")){
                    notice_comment.setError("Enter Comment");
                }
                else {
                    // The form is not cleared after sending, so pressing add again sends another
                    // request with the same values.
                    UpdateNoticeStatus();
                }
            }
        });


        // Clears only the log date, the delivery details, the brief facts and the comment. Spinner
        // choices, row visibility and the optional fields stay as they are.
        reset_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notice_log_date.setText("");
                notice_InOutwordNo.setText("");
                notice_brief_facts.setText("");
                notice_comment.setText("");
            }
        });


        // Replaces this screen with a new FragmentNoticeDetails without adding to the back stack.
        // This is the same transaction doBack runs.
        done_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.content_main, new FragmentNoticeDetails()).commit();
            }
        });

        return mView;
    }


    /**
     * Positions are the index of the chosen status in the service's list for sub-category 54.
     * Position 0 shows the possession rows and hides the others it names. Unlike the later cases,
     * it does not call onlyDefaultFields, so the default rows, the reduction rows and the
     * part-payment rows keep their current state. Positions 1 to 3 start from onlyDefaultFields,
     * hide the delivery rows and add their own. Positions 4 to 6 show only the defaults, and a
     * higher position changes nothing.
     */
    private void visibleFieldsPossessionNotice(int position) {
        switch (position) {
            case 0:
                linUpdateStatusPosseType.setVisibility(View.VISIBLE);
                linUpdateStatusPropertyDesc.setVisibility(View.VISIBLE);
                linUpdateStatusPanchnama.setVisibility(View.VISIBLE);
                linUpdateStatusInventory.setVisibility(View.VISIBLE);

                linUpdateStatusModeOfDel.setVisibility(View.GONE);
                linUpdateStatusInwardOutward.setVisibility(View.GONE);
                linUpdateStatusCDR.setVisibility(View.GONE);
                linUpdateStatusSaleType.setVisibility(View.GONE);
                linUpdateStatusBuyerDetail.setVisibility(View.GONE);
                linUpdateStatusSalePro.setVisibility(View.GONE);
                linUpdateStatusApplSalePro.setVisibility(View.GONE);
                linUpdateStatusDateOfAuct.setVisibility(View.GONE);
                linUpdateStatusAmtOfSalePro.setVisibility(View.GONE);
                linUpdateStatusAmtOut.setVisibility(View.GONE);
                linUpdateStatusCaseForLiti.setVisibility(View.GONE);
                linUpdateStatusCertOfSale.setVisibility(View.GONE);
                linUpdateStatusEnterAmtDisp.setVisibility(View.GONE);
                linUpdateStatusFullPayRec.setVisibility(View.GONE);
                linUpdateStatusAmtTowardFullPay.setVisibility(View.GONE);
                linUpdateStatusModeOfPay.setVisibility(View.GONE);
                linUpdateStatusfurtherAction.setVisibility(View.GONE);
                linUpdateStatusNameOfValuer.setVisibility(View.GONE);
                linUpdateStatusContactDetOfValuer.setVisibility(View.GONE);
                linUpdateStatusNameOfBankOff.setVisibility(View.GONE);
                linUpdateStatusDateOfValuation.setVisibility(View.GONE);
                linUpdateStatusDateOfValReport.setVisibility(View.GONE);
                linUpdateStatusDateOfRecipt.setVisibility(View.GONE);
                linUpdateStatusRealIntoBankAcc.setVisibility(View.GONE);
                linUpdateStatusDateOfFillAppl.setVisibility(View.GONE);
                linUpdateStatusDateOfCmm.setVisibility(View.GONE);
                linUpdateStatusDateOfPurpose.setVisibility(View.GONE);
                linUpdateStatusDateOfActPruposed.setVisibility(View.GONE);
                linUpdateStatusReservePrice.setVisibility(View.GONE);
                linUpdateStatusRedOfResPrice.setVisibility(View.GONE);
                break;
            // The filing and CMM-order dates join the possession rows here. The CMM row is the
            // only date row left visible that takes part in DateofOrder, so the CMM date is sent.
            case 1:
                onlyDefaultFields();

                linUpdateStatusModeOfDel.setVisibility(View.GONE);
                linUpdateStatusInwardOutward.setVisibility(View.GONE);
                linUpdateStatusPosseType.setVisibility(View.VISIBLE);
                linUpdateStatusPropertyDesc.setVisibility(View.VISIBLE);
                linUpdateStatusPanchnama.setVisibility(View.VISIBLE);
                linUpdateStatusInventory.setVisibility(View.VISIBLE);
                linUpdateStatusDateOfFillAppl.setVisibility(View.VISIBLE);
                linUpdateStatusDateOfCmm.setVisibility(View.VISIBLE);
                break;
            // Valuation details. onlyDefaultFields has hidden the other date rows, so the
            // valuation date becomes DateofOrder on add.
            case 2:
                onlyDefaultFields();

                linUpdateStatusInwardOutward.setVisibility(View.GONE);
                linUpdateStatusModeOfDel.setVisibility(View.GONE);
                linUpdateStatusPropertyDesc.setVisibility(View.VISIBLE);
                linUpdateStatusNameOfValuer.setVisibility(View.VISIBLE);
                linUpdateStatusNameOfBankOff.setVisibility(View.VISIBLE);
                linUpdateStatusDateOfValuation.setVisibility(View.VISIBLE);
                linUpdateStatusDateOfValReport.setVisibility(View.VISIBLE);
                linUpdateStatusContactDetOfValuer.setVisibility(View.VISIBLE);
                break;
            // Reserve-price details. The proposed auction date becomes DateofOrder. The Reduction
            // of Reserve Price row also appears, and its spinner's listener can then reveal the
            // reduction date and the revised price.
            case 3:
                onlyDefaultFields();

                linUpdateStatusInwardOutward.setVisibility(View.GONE);
                linUpdateStatusModeOfDel.setVisibility(View.GONE);
                linUpdateStatusPropertyDesc.setVisibility(View.VISIBLE);
                linUpdateStatusDateOfActPruposed.setVisibility(View.VISIBLE);
                linUpdateStatusReservePrice.setVisibility(View.VISIBLE);
                linUpdateStatusRedOfResPrice.setVisibility(View.VISIBLE);
                break;
            case 4:
                onlyDefaultFields();
                break;
            case 5:
                onlyDefaultFields();
                break;
            case 6:
                onlyDefaultFields();
                break;
        }
    }

    /**
     * Sub-category 26 toggles only the CDR row: visible for position 0, hidden for positions 1 and
     * 2. Every other row keeps its current visibility, and a position above 2 changes nothing.
     */
    private void visibleFieldsLegalNotice(int position) {
        switch (position) {
            case 0:
                linUpdateStatusCDR.setVisibility(View.VISIBLE);
                break;
            case 1:
                linUpdateStatusCDR.setVisibility(View.GONE);
                break;
            case 2:
                linUpdateStatusCDR.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sub-category 55. Position 0 shows the property, purpose-date, reserve-price and delivery
     * rows and hides the sale-result rows. Position 1 does the reverse, except the property row:
     * it is hidden first and shown again later in the same case, so it ends visible. Positions 2
     * and 3 behave the same way: delivery rows visible, and every other row this method touches
     * hidden. Rows outside these lists, such as the comment and log date, are never changed here.
     */
    private void visibleFieldsSaleNotice(int position) {
        switch (position) {
            // The purpose row is visible here, and it has the highest precedence, so DateofOrder
            // is the purpose date.
            case 0:
                linUpdateStatusPropertyDesc.setVisibility(View.VISIBLE);
                linUpdateStatusDateOfPurpose.setVisibility(View.VISIBLE);
                linUpdateStatusReservePrice.setVisibility(View.VISIBLE);
                linUpdateStatusInwardOutward.setVisibility(View.VISIBLE);
                linUpdateStatusModeOfDel.setVisibility(View.VISIBLE);

                linUpdateStatusSaleType.setVisibility(View.GONE);
                linUpdateStatusBuyerDetail.setVisibility(View.GONE);
                linUpdateStatusDateOfAuct.setVisibility(View.GONE);
                linUpdateStatusApplSalePro.setVisibility(View.GONE);
                linUpdateStatusAmtOut.setVisibility(View.GONE);
                linUpdateStatusCaseForLiti.setVisibility(View.GONE);
                linUpdateStatusSalePro.setVisibility(View.GONE);
                linUpdateStatusAmtOfSalePro.setVisibility(View.GONE);
                linUpdateStatusCertOfSale.setVisibility(View.GONE);

                break;
            // The purpose row is hidden and the auction row is shown, so DateofOrder becomes the
            // auction date.
            case 1:
                linUpdateStatusPropertyDesc.setVisibility(View.GONE);
                linUpdateStatusDateOfPurpose.setVisibility(View.GONE);
                linUpdateStatusReservePrice.setVisibility(View.GONE);
                linUpdateStatusInwardOutward.setVisibility(View.GONE);
                linUpdateStatusModeOfDel.setVisibility(View.GONE);

                linUpdateStatusSaleType.setVisibility(View.VISIBLE);
                linUpdateStatusBuyerDetail.setVisibility(View.VISIBLE);
                linUpdateStatusPropertyDesc.setVisibility(View.VISIBLE);
                linUpdateStatusDateOfAuct.setVisibility(View.VISIBLE);
                linUpdateStatusApplSalePro.setVisibility(View.VISIBLE);
                linUpdateStatusAmtOut.setVisibility(View.VISIBLE);
                linUpdateStatusCaseForLiti.setVisibility(View.VISIBLE);
                linUpdateStatusSalePro.setVisibility(View.VISIBLE);
                linUpdateStatusAmtOfSalePro.setVisibility(View.VISIBLE);
                linUpdateStatusCertOfSale.setVisibility(View.VISIBLE);
                break;
            case 2:

                linUpdateStatusInwardOutward.setVisibility(View.VISIBLE);
                linUpdateStatusModeOfDel.setVisibility(View.VISIBLE);

                linUpdateStatusPropertyDesc.setVisibility(View.GONE);
                linUpdateStatusDateOfPurpose.setVisibility(View.GONE);
                linUpdateStatusReservePrice.setVisibility(View.GONE);

                linUpdateStatusSaleType.setVisibility(View.GONE);
                linUpdateStatusBuyerDetail.setVisibility(View.GONE);
                linUpdateStatusPropertyDesc.setVisibility(View.GONE);
                linUpdateStatusDateOfAuct.setVisibility(View.GONE);
                linUpdateStatusApplSalePro.setVisibility(View.GONE);
                linUpdateStatusAmtOut.setVisibility(View.GONE);
                linUpdateStatusCaseForLiti.setVisibility(View.GONE);
                linUpdateStatusSalePro.setVisibility(View.GONE);
                linUpdateStatusAmtOfSalePro.setVisibility(View.GONE);
                linUpdateStatusCertOfSale.setVisibility(View.GONE);

                break;

            case 3:

                linUpdateStatusInwardOutward.setVisibility(View.VISIBLE);
                linUpdateStatusModeOfDel.setVisibility(View.VISIBLE);

                linUpdateStatusPropertyDesc.setVisibility(View.GONE);
                linUpdateStatusDateOfPurpose.setVisibility(View.GONE);
                linUpdateStatusReservePrice.setVisibility(View.GONE);

                linUpdateStatusSaleType.setVisibility(View.GONE);
                linUpdateStatusBuyerDetail.setVisibility(View.GONE);
                linUpdateStatusPropertyDesc.setVisibility(View.GONE);
                linUpdateStatusDateOfAuct.setVisibility(View.GONE);
                linUpdateStatusApplSalePro.setVisibility(View.GONE);
                linUpdateStatusAmtOut.setVisibility(View.GONE);
                linUpdateStatusCaseForLiti.setVisibility(View.GONE);
                linUpdateStatusSalePro.setVisibility(View.GONE);
                linUpdateStatusAmtOfSalePro.setVisibility(View.GONE);
                linUpdateStatusCertOfSale.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sub-category 49. Position 1 adds the disputed-amount, payment-mode, realisation and
     * further-action rows on top of whatever is visible, without resetting first. Each other
     * position from 0 to 10 resets to the defaults. The disputed-amount spinner's own listener
     * still decides the payment rows below it.
     */
    private void visibleFieldsDemandNotice(int position) {
        switch (position) {
            case 0:
                onlyDefaultFields();
                break;
            case 1:
                linUpdateStatusEnterAmtDisp.setVisibility(View.VISIBLE);
                linUpdateStatusModeOfPay.setVisibility(View.VISIBLE);
                linUpdateStatusRealIntoBankAcc.setVisibility(View.VISIBLE);
                linUpdateStatusfurtherAction.setVisibility(View.VISIBLE);
                Log.i("------In UpdateNoticeStatus---Reply received", "");
                break;
            case 2:
                onlyDefaultFields();
                break;
            case 3:
                onlyDefaultFields();
                break;
            case 4:
                onlyDefaultFields();
                break;
            case 5:
                onlyDefaultFields();
                break;
            case 6:
                onlyDefaultFields();
                break;
            case 7:
                onlyDefaultFields();
                break;
            case 8:
                onlyDefaultFields();
                break;
            case 9:
                onlyDefaultFields();
                break;
            case 10:
                onlyDefaultFields();
                break;
        }
    }

    /**
     * Baseline layout for several status choices. The six common rows are shown and the rest are
     * hidden, except the part-payment question and amount. This method does not touch those two,
     * so they keep whatever the payment spinners set. Callers run this first and then reveal their
     * own rows, so calling it afterwards would undo their changes.
     */
    private void onlyDefaultFields() {
        linUpdateStatusStatus.setVisibility(View.VISIBLE);
        linUpdateStatusDate.setVisibility(View.VISIBLE);
        linUpdateStatusModeOfDel.setVisibility(View.VISIBLE);
        linUpdateStatusInwardOutward.setVisibility(View.VISIBLE);
        linUpdateStatusBriefFacts.setVisibility(View.VISIBLE);
        linUpdateStatusComment.setVisibility(View.VISIBLE);
        

        linUpdateStatusDateOfReduction.setVisibility(View.GONE);
        linUpdateStatusRevResPrice.setVisibility(View.GONE);
        linUpdateStatusCDR.setVisibility(View.GONE);
        linUpdateStatusSaleType.setVisibility(View.GONE);
        linUpdateStatusBuyerDetail.setVisibility(View.GONE);
        linUpdateStatusSalePro.setVisibility(View.GONE);
        linUpdateStatusApplSalePro.setVisibility(View.GONE);
        linUpdateStatusDateOfAuct.setVisibility(View.GONE);
        linUpdateStatusAmtOfSalePro.setVisibility(View.GONE);
        linUpdateStatusAmtOut.setVisibility(View.GONE);
        linUpdateStatusCaseForLiti.setVisibility(View.GONE);
        linUpdateStatusCertOfSale.setVisibility(View.GONE);
        linUpdateStatusEnterAmtDisp.setVisibility(View.GONE);
        linUpdateStatusFullPayRec.setVisibility(View.GONE);
        linUpdateStatusAmtTowardFullPay.setVisibility(View.GONE);
        linUpdateStatusModeOfPay.setVisibility(View.GONE);
        linUpdateStatusfurtherAction.setVisibility(View.GONE);
        linUpdateStatusPosseType.setVisibility(View.GONE);
        linUpdateStatusNameOfValuer.setVisibility(View.GONE);
        linUpdateStatusContactDetOfValuer.setVisibility(View.GONE);
        linUpdateStatusNameOfBankOff.setVisibility(View.GONE);
        linUpdateStatusDateOfValuation.setVisibility(View.GONE);
        linUpdateStatusDateOfValReport.setVisibility(View.GONE);
        linUpdateStatusDateOfRecipt.setVisibility(View.GONE);
        linUpdateStatusRealIntoBankAcc.setVisibility(View.GONE);
        linUpdateStatusDateOfFillAppl.setVisibility(View.GONE);
        linUpdateStatusDateOfCmm.setVisibility(View.GONE);
        linUpdateStatusPropertyDesc.setVisibility(View.GONE);
        linUpdateStatusDateOfPurpose.setVisibility(View.GONE);
        linUpdateStatusDateOfActPruposed.setVisibility(View.GONE);
        linUpdateStatusReservePrice.setVisibility(View.GONE);
        linUpdateStatusRedOfResPrice.setVisibility(View.GONE);
        linUpdateStatusPanchnama.setVisibility(View.GONE);
        linUpdateStatusInventory.setVisibility(View.GONE);
    }

    /**
     * Registering here makes MainActivity route back presses to doBack while this fragment is the
     * registered listener.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setOnBackPressedListener(this);
    }

    /**
     * Leaves for a new FragmentNoticeDetails, as the done button does, instead of popping a back
     * stack.
     */
    @Override
    public void doBack() {
        android.support.v4.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, new FragmentNoticeDetails()).commit();
    }


    /**
     * Sends the captured values in a background task, so the network call stays off the main
     * thread. A new task object is made for each call, because an AsyncTask instance can be
     * executed only once. The progress dialog cannot be cancelled by the user. It is dismissed in
     * onPostExecute on the success path and in the catch.
     */
    private void UpdateNoticeStatus() {
        class saveData extends AsyncTask<Void, Void, String> {
            ProgressDialog loading;

            /**
             * Runs on the main thread before the background work starts, so the dialog appears
             * before the request goes out.
             */
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);
            }

            /**
             * Runs on the main thread with the string doInBackground returned, which is never null
             * because it starts as an empty string.
             */
            @Override
            protected void onPostExecute(String response) {
                super.onPostExecute(response);
                Log.i("stauts", response);
                try {
                    // After an IOException, doInBackground returns an empty string, and this
                    // constructor throws on it. The catch below then dismisses the progress
                    // dialog and shows an error message. getJSONArray also throws when the reply
                    // key is absent, which ends in the same catch.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray AddNoticeStatusArray = jsonObject.getJSONArray(replyKey);
                    // The array's contents are not examined. Its presence under replyKey is the
                    // whole success test, and the dialog then shows doneMessage.
                    if (AddNoticeStatusArray != null) {
                        loading.dismiss();
                        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                        alertDialog.setTitle("Roznama");
                        alertDialog.setMessage(doneMessage);
                        // The OK button only closes the dialog. The user stays on the filled form
                        // and leaves with done or back.
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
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
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }
                } catch (JSONException e) {
                    // Failure shows a short toast, while success shows a dialog that needs a tap
                    // to close.
                    e.printStackTrace();
                    loading.dismiss();
                    Toast.makeText(mContext, "Something Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * Runs on a background thread. It returns the reply text before any XML declaration,
             * or an empty string when the request fails with an IOException. All values it reads
             * were set by the add handler on the main thread before execute was called.
             */
            @Override
            protected String doInBackground(Void... params) {
                Log.i("result", "");
                String result = "";
                HttpClient httpClient = new DefaultHttpClient();
                // Each request in this class posts to the same service file under NAMESPACE.
                HttpPost httpPost = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");

                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                soapEnvelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";

                // The envelope is built as one string. Each user value passes through escapeXml,
                // so characters such as < or & in a comment cannot break the markup. userId is an
                // int and is inserted directly. The operation name is both the element name here
                // and the end of the SOAPAction header, so changing operation changes both
                // together.
                String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <" + operation + " xmlns=\"http://tempuri.org/\">\n" +
                        noticeLogOIDElement +
                        "      <NoticeOID>" + escapeXml(NoticeOID) + "</NoticeOID>\n" +
                        "      <StatusOID>" + escapeXml(st_status) + "</StatusOID>\n" +
                        "      <DeliveryModeOID>" + escapeXml(st_spinner_mode_of_delivery) + "</DeliveryModeOID>\n" +
                        "      <LogDate>" + escapeXml(st_notice_log_date) + "</LogDate>\n" +
                        "      <DeliveryDetails>" + escapeXml(st_notice_InOutwordNo) + "</DeliveryDetails>\n" +
                        "      <NoticeContent>" + escapeXml(st_notice_brief_facts) + "</NoticeContent>\n" +
                        "      <LogComment>" + escapeXml(st_notice_comment) + "</LogComment>\n" +
                        "      <UserOID>" + userId + "</UserOID>\n" +

                        "  <AuthorisedSignatoryName>" + escapeXml(str_AuthorisedSignatoryName) + "</AuthorisedSignatoryName>\n" +
                        " <IsFullPaymentReceived>" + escapeXml(st_spinner_Full_Payment_Received) + "</IsFullPaymentReceived>\n" +
                        " <FullPaymentAmount>" + escapeXml(str_notice_Amount_towards_full_payment) + "</FullPaymentAmount>\n" +
                        " <IsPartPaymentReceived>" + escapeXml(st_spinner_Part_Payment_Received) + "</IsPartPaymentReceived>\n" +
                        " <PartPaymentAmount>" + escapeXml(str_notice_Amount_towards_part_payment) + "</PartPaymentAmount>\n" +
                        " <ModeofPayment>" + escapeXml(st_spinner_Mode_of_Payment) + "</ModeofPayment>\n" +
                        " <RealisationintoAccount>" + escapeXml(str_notice_Realisation_into_Bank_Account) + "</RealisationintoAccount>\n" +
                        " <IsReplyReceived>" + escapeXml(str_IsReplyReceived) + "</IsReplyReceived>\n" +
                        " <IsStatutoryPeriodOver>" + escapeXml(str_IsStatutoryPeriodOver) + "</IsStatutoryPeriodOver>\n" +
                        " <FurtherAction>" + escapeXml(st_spinner_Further_Action) + "</FurtherAction>\n" +
                        "  <TotalOutstandingAmount>" + escapeXml(str_TotalOutstandingAmount) + "</TotalOutstandingAmount>\n" +
                        " <IsAmountRecovered>" + escapeXml(str_IsAmountRecovered) + "</IsAmountRecovered>\n" +
                        " <AmountRecoveredPostNotice>" + escapeXml(str_AmountRecoveredPostNotice) + "</AmountRecoveredPostNotice>\n" +
                        "  <IsNPAToBeDeclared>" + escapeXml(str_IsNPAToBeDeclared) + "</IsNPAToBeDeclared>\n" +
                        " <IsEntireAmountDisputed>" + escapeXml(st_spinner_Entire_Amount_Disputed) + "</IsEntireAmountDisputed>\n" +

                        " <PropertyDetails>" + escapeXml(str_notice_Property_Description) + "</PropertyDetails>\n" +
                        " <PanchnamaDetails>" + escapeXml(str_notice_Panchnama) + "</PanchnamaDetails>\n" +
                        " <InventoryDetails>" + escapeXml(str_notice_Inventory) + "</InventoryDetails>\n" +
                        " <DateofOrder>" + escapeXml(strDateOfOrder) + "</DateofOrder>\n" +
                        " <ValuerName>" + escapeXml(str_notice_Name_of_Valuer) + "</ValuerName>\n" +
                        " <ValuerDetails>" + escapeXml(str_notice_Contact_details_of_Valuer) + "</ValuerDetails>\n" +
                        " <DateofValueRpt>" + escapeXml(str_notice_Date_of_Valuation_Report) + "</DateofValueRpt>\n" +
                        " <ReservePrice>" + escapeXml(str_notice_Reserve_Price) + "</ReservePrice>\n" +
                        " <PossessionType>" + escapeXml(st_spinner_Possession_Type) + "</PossessionType>\n" +
                        " <SaleType>" + escapeXml(st_spinner_sale_type) + "</SaleType>\n" +
                        " <BuyerDetails>" + escapeXml(str_notice_Buyer_Details) + "</BuyerDetails>\n" +
                        " <SaleProceedAmount>" + escapeXml(str_notice_Sale_Proceed) + "</SaleProceedAmount> \n" +
                        " <AppropriationSaleProceed>" + escapeXml(st_spinner_Appropriation_of_Sale_Proceeds) + "</AppropriationSaleProceed>\n" +
                        " <AmountAppropriationSaleProceed>" + escapeXml(str_notice_Amount_of_Appropriation_of_Sale_Proceeds) + "</AmountAppropriationSaleProceed>\n" +
                        " <IsAmountOutstanding>" + escapeXml(st_spinner_Amount_Outstanding) + "</IsAmountOutstanding>\n" +
                        " <IsProposedForLitigation>" + escapeXml(st_spinner_Case_to_be_proposed_for_Litigation) + "</IsProposedForLitigation>\n" +
                        " <HasSaleCertificate>" + escapeXml(st_spinner_Certificate_of_Sale) + "</HasSaleCertificate>\n" +
                        " <DateofFilingApplication>" + escapeXml(str_notice_Date_of_Filing_Applicationo) + "</DateofFilingApplication>\n" +
                        " <NameofBankOfficer>" + escapeXml(str_notice_Name_of_Bank_Officer) + "</NameofBankOfficer>\n" +
                        " <IsReductionOfReservePrice>" + escapeXml(st_spinner_Reduction_of_Reserve_Price) + "</IsReductionOfReservePrice>\n" +
                        " <RevisedReservePrice>" + escapeXml(str_notice_Revised_Reserve_Price) + "</RevisedReservePrice>\n" +
                        " <DateofReduction>" + escapeXml(str_notice_Date_of_Reduction) + "</DateofReduction>\n" +
                        " <CDRSDR>" + escapeXml(st_spinner_CDR_SDR) + "</CDRSDR>\n" +
                        "    </" + operation + ">\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";

                // Logs the outgoing values one per line to logcat. Nothing below depends on these
                // calls.
                Log.i("---------------dev-----------", "---");
                Log.i("----------NoticeOID", "---" + NoticeOID);
                Log.i("----------st_status", "---" + st_status);
                Log.i("----------st_spinner_mode_of_delivery", "---" + st_spinner_mode_of_delivery);
                Log.i("----------st_notice_log_date", "---" + st_notice_log_date);
                Log.i("----------st_notice_InOutwordNo", "---" + st_notice_InOutwordNo);
                Log.i("----------st_notice_brief_facts", "---" + st_notice_brief_facts);
                Log.i("----------st_notice_comment", "---" + st_notice_comment);
                Log.i("----------userId", "---" + userId);

                Log.i("----------st_spinner_Possession_Type", "---" + st_spinner_Possession_Type);
                Log.i("----------str_AuthorisedSignatoryName", "---" + str_AuthorisedSignatoryName);
                Log.i("----------st_spinner_Full_Payment_Received", "---" + st_spinner_Full_Payment_Received);
                Log.i("----------str_notice_Amount_towards_full_payment", "---" + str_notice_Amount_towards_full_payment);
                Log.i("----------st_spinner_Part_Payment_Received", "---" + st_spinner_Part_Payment_Received);
                Log.i("----------str_notice_Amount_towards_part_payment", "---" + str_notice_Amount_towards_part_payment);
                Log.i("----------st_spinner_Mode_of_Payment", "---" + st_spinner_Mode_of_Payment);
                Log.i("----------str_notice_Realisation_into_Bank_Account", "---" + str_notice_Realisation_into_Bank_Account);
                Log.i("----------str_IsReplyReceived", "---" + str_IsReplyReceived);
                Log.i("----------str_IsStatutoryPeriodOver", "---" + str_IsStatutoryPeriodOver);
                Log.i("----------st_spinner_Further_Action", "---" + st_spinner_Further_Action);

                Log.i("----------st_spinner_Amount_Outstanding", "---" + st_spinner_Amount_Outstanding);
                Log.i("----------str_IsAmountRecovered", "---" + str_IsAmountRecovered);
                Log.i("----------str_AmountRecoveredPostNotice", "---" + str_AmountRecoveredPostNotice);
                Log.i("----------str_IsNPAToBeDeclared", "---" + str_IsNPAToBeDeclared);
                Log.i("----------st_spinner_Entire_Amount_Disputed", "---" + st_spinner_Entire_Amount_Disputed);

                Log.i("----------str_notice_Property_Description", "---" + str_notice_Property_Description);
                Log.i("----------str_notice_Panchnama", "---" + str_notice_Panchnama);
                Log.i("----------str_notice_Inventory", "---" + str_notice_Inventory);
                Log.i("----------strDateOfOrder", "---" + strDateOfOrder);
                Log.i("----------str_notice_Name_of_Valuer", "---" + str_notice_Name_of_Valuer);
                Log.i("----------str_notice_Contact_details_of_Valuer", "---" + str_notice_Contact_details_of_Valuer);
                Log.i("----------str_notice_Date_of_Valuation_Report", "---" + str_notice_Date_of_Valuation_Report);
                Log.i("----------str_notice_Reserve_Price", "---" + str_notice_Reserve_Price);


                Log.i("----------st_spinner_sale_type", "---" + st_spinner_sale_type);
                Log.i("----------str_notice_Buyer_Details", "---" + str_notice_Buyer_Details);
                Log.i("----------str_notice_Sale_Proceed", "---" + str_notice_Sale_Proceed);
                Log.i("----------st_spinner_Appropriation_of_Sale_Proceeds", "---" + st_spinner_Appropriation_of_Sale_Proceeds);
                Log.i("----------str_notice_Amount_of_Appropriation_of_Sale_Proceeds", "---" + str_notice_Amount_of_Appropriation_of_Sale_Proceeds);
                Log.i("----------st_spinner_Amount_Outstanding", "---" + st_spinner_Amount_Outstanding);
                Log.i("----------st_spinner_Case_to_be_proposed_for_Litigation", "---" + st_spinner_Case_to_be_proposed_for_Litigation);
                Log.i("----------st_spinner_Certificate_of_Sale", "---" + st_spinner_Certificate_of_Sale);

                Log.i("----------str_notice_Date_of_Filing_Applicationo", "---" + str_notice_Date_of_Filing_Applicationo);
                Log.i("----------str_notice_Name_of_Bank_Officer", "---" + str_notice_Name_of_Bank_Officer);
                Log.i("----------st_spinner_Reduction_of_Reserve_Price", "---" + st_spinner_Reduction_of_Reserve_Price);
                Log.i("----------str_notice_Revised_Reserve_Price", "---" + str_notice_Revised_Reserve_Price);
                Log.i("----------str_notice_Date_of_Reduction", "---" + str_notice_Date_of_Reduction);
                Log.i("----------st_spinner_CDR_SDR", "---" + st_spinner_CDR_SDR);


                // The body is encoded as UTF-8, matching the encoding named in the XML declaration
                // at its top.
                StringEntity se = null;
                try {
                    se = new StringEntity(bodyOut, HTTP.UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                se.setContentType("text/xml");

                // The action header joins the operation element's namespace to the operation name.
                httpPost.addHeader("SOAPAction", "http://tempuri.org/" + operation);

                httpPost.setEntity(se);
                try {


                    // execute blocks this background thread until the reply arrives. The whole
                    // body is read into memory before the client is shut down.
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                    String xml = EntityUtils.toString(resEntity);
                    httpClient.getConnectionManager().shutdown();
                    Log.i("result", "-->>" + xml);
                    // Only the text before the first '<?xml' is kept, because the split is limited
                    // to two parts. The body is expected to start with the JSON payload, with any
                    // XML after it. For a body of {"Notice Status":[...]}<?xml ...> the result is
                    // just the JSON. A body with no '<?xml' is kept whole.
                    String[] splitIt = xml.split("<\\?xml", 2);
                    result = splitIt[0];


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
     * Called when the statuses or the delivery modes from the service fill their spinner; the
     * edit screen selects its entry's value there.
     */
    void onSpinnerFilled(Spinner spinner) {
    }

    /**
     * Downloads the statuses available for NoticeOID and fills StatusOID and StatusDesc in reply
     * order. Setting the adapter makes the spinner select its first entry, which triggers the
     * status listener and so the first visibility rules. An empty array leaves the spinner with no
     * entries and no selection. A reply that does not parse or lacks the "Notice Status" array
     * shows a toast.
     */
    private void getStatus() {
        class saveData extends AsyncTask<Void, Void, String> {
            ProgressDialog loading;

            /**
             * The dialog is shown before the request and dismissed in onPostExecute, either after
             * parsing or in the catch.
             */
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);
            }

            @Override
            protected void onPostExecute(String response) {
                super.onPostExecute(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray NoticeStatusArray = jsonObject.getJSONArray("Notice Status");
                    if (NoticeStatusArray != null) {
                        loading.dismiss();
                        // Each entry must carry both StatusDesc and StatusOID. getString throws on
                        // a missing key, which ends in the catch, and entries added before it stay
                        // in the lists.
                        for (int i = 0; i < NoticeStatusArray.length(); i++) {
                            loading.dismiss();
                            JSONObject NoticeStatusObject = NoticeStatusArray.getJSONObject(i);
                            String statusDesc = NoticeStatusObject.getString("StatusDesc");
                            String statusOID = NoticeStatusObject.getString("StatusOID");
                            StatusDesc.add(statusDesc);
                            StatusOID.add(statusOID);
                        }
                        Log.i("-----^^---StatusDesc", String.valueOf(StatusDesc));
                        Log.i("-----^^---StatusOID", String.valueOf(StatusOID));
                        // StatusDesc is the adapter's own list, so the spinner shows the
                        // descriptions in the same order as the ids in StatusOID.
                        ArrayAdapter<String> company_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, StatusDesc);
                        spinner_status.setAdapter(company_adapter);
                        // The hook runs after setAdapter, so an override already sees the new
                        // entries.
                        onSpinnerFilled(spinner_status);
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
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");

                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                soapEnvelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
                // Requests the statuses for the notice held in the static NoticeOID.
                String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <GetNoticeStatus xmlns=\"http://tempuri.org/\">\n" +
                        "      <NoticeOID>" + NoticeOID + "</NoticeOID>\n" +
                        "    </GetNoticeStatus>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";

                StringEntity se = null;
                try {
                    se = new StringEntity(bodyOut, HTTP.UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                se.setContentType("text/xml");

                httpPost.addHeader("SOAPAction", "http://tempuri.org/GetNoticeStatus");

                httpPost.setEntity(se);
                try {


                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                    String xml = EntityUtils.toString(resEntity);
                    httpClient.getConnectionManager().shutdown();
                    // Handled like the update reply, so this parse also expects the JSON to come
                    // first in the body.
                    String[] splitIt = xml.split("<\\?xml", 2);
                    result = splitIt[0];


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
     * Downloads the delivery modes, which do not depend on the notice. It fills DeliveryMode and
     * DeliveryModeOID in reply order and then gives DeliveryMode to the delivery spinner. The add
     * handler's lookup relies on these two lists staying parallel.
     */
    private void getModeOfDelivery() {
        class saveData extends AsyncTask<Void, Void, String> {
            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loading = ProgressDialog.show(mContext, "Loading", "Please Wait", false, false);
            }

            @Override
            protected void onPostExecute(String response) {
                super.onPostExecute(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray ModeOfDeliveryArray = jsonObject.getJSONArray("Mode Of Delivery");
                    if (ModeOfDeliveryArray != null) {
                        loading.dismiss();
                        // Each entry needs both DeliveryMode and DeliveryModeOID. A missing key
                        // throws and ends in the catch, after any earlier entries were already
                        // added.
                        for (int i = 0; i < ModeOfDeliveryArray.length(); i++) {
                            JSONObject ModeOfDeliverysObject = ModeOfDeliveryArray.getJSONObject(i);
                            String deliveryMode = ModeOfDeliverysObject.getString("DeliveryMode");
                            String deliveryModeOID = ModeOfDeliverysObject.getString("DeliveryModeOID");
                            DeliveryMode.add(deliveryMode);
                            DeliveryModeOID.add(deliveryModeOID);
                        }
                        Log.i("---&&----DeliveryMode", String.valueOf(DeliveryMode));
                        Log.i("---&&----DeliveryModeOID", String.valueOf(DeliveryModeOID));
                        ArrayAdapter<String> company_adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, DeliveryMode);
                        // Setting the adapter selects the first mode, which makes the delivery
                        // listener store its id. The hook below then runs with the filled spinner.
                        spinner_mode_of_delivery.setAdapter(company_adapter);
                        onSpinnerFilled(spinner_mode_of_delivery);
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
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");

                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                soapEnvelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
                // The operation takes no parameters, so its element is self-closing.
                String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <GetModeOfDelivery xmlns=\"http://tempuri.org/\" />\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";

                StringEntity se = null;
                try {
                    se = new StringEntity(bodyOut, HTTP.UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                se.setContentType("text/xml");

                httpPost.addHeader("SOAPAction", "http://tempuri.org/GetModeOfDelivery");

                httpPost.setEntity(se);
                try {


                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                    String xml = EntityUtils.toString(resEntity);
                    httpClient.getConnectionManager().shutdown();
                    // Like the other replies, only the text before the first XML declaration is
                    // returned for parsing.
                    String[] splitIt = xml.split("<\\?xml", 2);
                    result = splitIt[0];


                } catch (IOException e) {
                    e.printStackTrace();
                }
                return result;
            }
        }

        saveData u = new saveData();
        u.execute();
    }

}
