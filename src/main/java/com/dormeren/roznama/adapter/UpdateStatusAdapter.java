/*
 * Binds notice-log rows into a list. Row 0 is inflated from an editable layout with an edit
 * button, and every other row from a read-only layout. Each row's text views are filled from
 * parallel string lists at the row's index. After filling a row, getView picks a visibility
 * routine from the sub-category id and passes it the row's status; that routine shows or hides
 * LinearLayout sections held in one of two field sets, unsuffixed for row 0 and suffixed 2 for the
 * rest. Binding row 0 also starts a background SOAP call whose JSON reply fills two sub-category
 * lists, and its edit button swaps in FragmentEditNoticeStatus with that row's values.
 */
package com.dormeren.roznama.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormeren.roznama.R;
import com.dormeren.roznama.activity.SharedPreference;
import com.dormeren.roznama.fragment.FragmentEditNoticeStatus;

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

/**
 * The superclass receives NoticeLogOID as its item list, so getCount, and with it the range of
 * positions passed to getView, is that list's size. getView builds its own views and does not call
 * the ArrayAdapter version, so the adapter's built-in item layout and toString rendering are not
 * used.
 */
public class UpdateStatusAdapter extends ArrayAdapter<String> {
    /**
     * Kept for SharedPreference.getLoginDetails, which getView calls on every bind of row 0 to
     * read the service base URL.
     */
    Context mContext;
    private String strCardStatus;
    /**
     * Sent as the CategoryTypeOID element in the SOAP body built in doInBackground. It is a fixed
     * string and is concatenated into the XML as is, without escaping.
     */
    final String subCatId = "8";
    /**
     * noticeOID holds the constructor's noticeLogId and is handed to FragmentEditNoticeStatus on
     * edit. str_subCatagoryOID decides which visibleFields routine runs. NAMESPACE is the service
     * base URL, read again on each bind of row 0. str_Red_Of_Rev_Price and str_Red_Of_Rev_Price2
     * hold the reduction flag of the row being bound, one for each field set.
     */
    String noticeOID, str_subCatagoryOID, NAMESPACE, NoticeOID, str_Red_Of_Rev_Price, noticeOID2, str_Red_Of_Rev_Price2;
    private Fragment fragment = null;

    /**
     * strStatus keeps row 0's status, and strStatus2 keeps the status of the last read-only row
     * bound. Both survive between binds, so the read-only branch can log strStatus as null when it
     * runs before row 0 has ever been bound.
     */
    String strStatus = null, strStatus2 = null, strEntireAmtDisp = null, strFullPayRec = null, strPartPayRec = null, strModeOfDel = null,
            strEntireAmtDisp2 = null, strFullPayRec2 = null, strPartPayRec2 = null, strModeOfDel2 = null;

    /**
     * Set once in the constructor. The edit button's click handler uses it to begin the replace
     * transaction.
     */
    private FragmentManager fragmentManager;

    /**
     * These hold the sections of the most recently bound row 0. They are reassigned on every bind
     * of position 0 and stay null until the first one. The visibleFields* methods and
     * onlyDefaultFields use only this set.
     */
    LinearLayout linCardNoticeLogId, linCardDate, linCardStatus, linCardDeliveryMode, linCardEntireAmtDisp, linCardFullPayRec,
            linCardAmtTowardFullPay, linCardPartPayRec, linCardAmtTowardsPartPay, linCardModeOfPay, linCardRealIntoBankAcc,
            linCardFurtherAction, linCardNameOfValuer, linCardContactDetailOfValuer, linCardNameOfBankOff, linCardDateOfVal,
            linCardDateOfValReport, linCardDateOfActionPruposed, linCardReservePrice, linCardRedOfResPrice, linCardDateOfRed,
            linCardRevResPrice, linCardCDR, linCardApproOfSalePro, linCardAmtApproOfSalePro, linCardAmtOutstanding,
            linCardCaseForLit, linCardCertOfSale, linCardBriefFacts, linCardComment, linCardSaleType, linCardBuyerDetail, linCardDateOfAuction,
            linCardSalePro, linCardInwardOutward, linCardPossessionType, linCardPropertDesc, linCardPanchnama, linCardInventory,
            linCardDateOfFillAppl, linCardDateOfOrderOfCmm, linCardDateOfPur;


    /**
     * Counterparts of the fields above for rows other than 0, looked up from
     * custom_row_update_status by ids ending in 2. Every bind of such a row overwrites them, so
     * between binds they point at whichever read-only row was bound last. The *2 visibility
     * routines must therefore run right after the lookups for their own row, inside the same
     * getView call.
     */
    LinearLayout linCardNoticeLogId2, linCardDate2, linCardStatus2, linCardDeliveryMode2, linCardEntireAmtDisp2, linCardFullPayRec2,
            linCardAmtTowardFullPay2, linCardPartPayRec2, linCardAmtTowardsPartPay2, linCardModeOfPay2, linCardRealIntoBankAcc2,
            linCardFurtherAction2, linCardNameOfValuer2, linCardContactDetailOfValuer2, linCardNameOfBankOff2, linCardDateOfVal2,
            linCardDateOfValReport2, linCardDateOfActionPruposed2, linCardReservePrice2, linCardRedOfResPrice2, linCardDateOfRed2,
            linCardRevResPrice2, linCardCDR2, linCardApproOfSalePro2, linCardAmtApproOfSalePro2, linCardAmtOutstanding2,
            linCardCaseForLit2, linCardCertOfSale2, linCardBriefFacts2, linCardComment2, linCardSaleType2, linCardBuyerDetail2, linCardDateOfAuction2,
            linCardSalePro2, linCardInwardOutward2, linCardPossessionType2, linCardPropertDesc2, linCardPanchnama2, linCardInventory2,
            linCardDateOfFillAppl2, linCardDateOfOrderOfCmm2, linCardDateOfPur2;

    /**
     * Parallel lists, one entry per notice-log row at the same index. getView and the edit click
     * read them with get(position), so every list they read must hold at least as many entries as
     * NoticeLogOID. For example, 3 log ids but only 2 comments makes the bind of position 2 throw
     * IndexOutOfBoundsException.
     */
    ArrayList<String> NoticeLogOID = new ArrayList<String>();
    ArrayList<String> NoticeDt = new ArrayList<String>();
    ArrayList<String> Status = new ArrayList<String>();
    ArrayList<String> DeliveryMode = new ArrayList<String>();
    ArrayList<String> DeliveryDetails = new ArrayList<String>();
    ArrayList<String> NoticeContent = new ArrayList<String>();
    ArrayList<String> Comment = new ArrayList<String>();
    ArrayList<String> CreatedDate = new ArrayList<String>();
    ArrayList<String> AuthorizedSignatory = new ArrayList<String>();
    ArrayList<String> AppealFilingDt = new ArrayList<String>();
    ArrayList<String> IsFullPaymentReceived = new ArrayList<String>();
    ArrayList<String> FullPaymentAmount = new ArrayList<String>();
    ArrayList<String> IsPartPaymentReceived = new ArrayList<String>();
    ArrayList<String> PartPaymentAmount = new ArrayList<String>();
    ArrayList<String> ValuerDetails = new ArrayList<String>();
    ArrayList<String> DateofValueRpt = new ArrayList<String>();
    ArrayList<String> ModeofPayment = new ArrayList<String>();
    ArrayList<String> RealisationintoAccount = new ArrayList<String>();
    ArrayList<String> IsReplyReceived = new ArrayList<String>();
    ArrayList<String> IsStatutoryPeriodOver = new ArrayList<String>();
    ArrayList<String> FurtherAction = new ArrayList<String>();
    ArrayList<String> TotalOutstandingAmount = new ArrayList<String>();
    ArrayList<String> IsAmountRecovered = new ArrayList<String>();
    ArrayList<String> AmountRecoveredPostNotice = new ArrayList<String>();
    ArrayList<String> IsNPAToBeDeclared = new ArrayList<String>();
    ArrayList<String> IsEntireAmountDisputed = new ArrayList<String>();
    ArrayList<String> ReplyDate = new ArrayList<String>();
    ArrayList<String> ActualOccupantDetails = new ArrayList<String>();
    ArrayList<String> VenueofAction = new ArrayList<String>();
    ArrayList<String> DateofAction = new ArrayList<String>();
    ArrayList<String> TimeofAction = new ArrayList<String>();
    ArrayList<String> ValuerName = new ArrayList<String>();
    ArrayList<String> ReservePrice = new ArrayList<String>();
    ArrayList<String> SaleType = new ArrayList<String>();
    ArrayList<String> BuyerDetails = new ArrayList<String>();
    ArrayList<String> SaleProceedAmount = new ArrayList<String>();
    ArrayList<String> AppropriationSaleProceed = new ArrayList<String>();
    ArrayList<String> AmountAppropriationSaleProceed = new ArrayList<String>();
    ArrayList<String> IsAmountOutstanding = new ArrayList<String>();
    ArrayList<String> IsProposedForLitigation = new ArrayList<String>();
    ArrayList<String> HasSaleCertificate = new ArrayList<String>();
    ArrayList<String> NameofBankOfficer = new ArrayList<String>();
    ArrayList<String> IsReductionOfReservePrice = new ArrayList<String>();
    ArrayList<String> RevisedReservePrice = new ArrayList<String>();
    ArrayList<String> DateofReduction = new ArrayList<String>();
    ArrayList<String> CDRSDR = new ArrayList<String>();
    ArrayList<String> PossessionType = new ArrayList<String>();
    ArrayList<String> PropertyDesc = new ArrayList<String>();
    ArrayList<String> DateOfOrder = new ArrayList<String>();
    ArrayList<String> Panchnama = new ArrayList<String>();
    ArrayList<String> Inventory = new ArrayList<String>();
    ArrayList<String> DateOfFillingApp = new ArrayList<String>();


    /**
     * Filled by onPostExecute from the service's JSON reply, one entry per array element, with OID
     * and name at the same index. Nothing clears them, so each request completed after a bind of
     * row 0 appends its rows again after the earlier ones.
     */
    ArrayList<String> arrSubCategoryTypeOID = new ArrayList<String>();
    ArrayList<String> arrSubCategoryTypeName = new ArrayList<String>();

    /**
     * Each list argument is stored by reference, not copied, so later changes the caller makes to
     * those lists show up in the next getView call and in the edit click. The arguments are
     * matched purely by position, so swapping two lists compiles without error but shows their
     * data under each other's labels.
     */
    public UpdateStatusAdapter(Context context, String noticeLogId, ArrayList<String> noticeLogOID, ArrayList<String> noticeDt, ArrayList<String> status, ArrayList<String> deliveryMode, ArrayList<String> deliveryDetails, ArrayList<String> noticeContent,
                               ArrayList<String> comment, ArrayList<String> createdDate, ArrayList<String> appealFilingDt, ArrayList<String> isFullPaymentReceived, ArrayList<String> fullPaymentAmount,
                               ArrayList<String> isPartPaymentReceived, ArrayList<String> part_payment_amount, ArrayList<String> valuer_details, ArrayList<String> date_of_valueRpt, ArrayList<String> modeofPayment,
                               ArrayList<String> realisationintoAccount, ArrayList<String> isReplyReceived, ArrayList<String> isStatutoryPeriodOver, ArrayList<String> furtherAction, ArrayList<String> totalOutstandingAmount,
                               ArrayList<String> isAmountRecovered, ArrayList<String> amountRecoveredPostNotice, ArrayList<String> isEntireAmountDisputed, ArrayList<String> replyDate, ArrayList<String> actualOccupantDetails,
                               ArrayList<String> venueofAction, ArrayList<String> dateofAction, ArrayList<String> timeofAction, ArrayList<String> valuerName, ArrayList<String> reservePrice, ArrayList<String> saleType, ArrayList<String> buyerDetails,
                               ArrayList<String> saleProceedAmount, ArrayList<String> appropriationSaleProceed, ArrayList<String> amountAppropriationSaleProceed, ArrayList<String> isAmountOutstanding, ArrayList<String> isProposedForLitigation,
                               ArrayList<String> hasSaleCertificate, ArrayList<String> nameofBankOfficer, ArrayList<String> isReductionOfReservePrice, ArrayList<String> revisedReservePrice, ArrayList<String> dateofReduction,
                               ArrayList<String> posessionType, ArrayList<String> PropertyDetails, ArrayList<String> DateofOrder, ArrayList<String> PanchnamaDetails, ArrayList<String> InventoryDetails, ArrayList<String> DateofFilingApplication,
                               ArrayList<String> cdr_sdr, FragmentManager fragmentManager1, String NoticeOID, String str_sub_catagoryO_id) {
        // Resource id 0 is passed because getView inflates its own layouts. Handing NoticeLogOID
        // to the superclass makes its size the number of rows.
        super(context, 0, noticeLogOID);
        this.noticeOID = noticeLogId;
        this.NoticeLogOID = noticeLogOID;
        this.NoticeDt = noticeDt;
        this.Status = status;
        this.DeliveryMode = deliveryMode;
        this.DeliveryDetails = deliveryDetails;
        this.NoticeContent = noticeContent;
        this.Comment = comment;
        this.CreatedDate = createdDate;
        this.AppealFilingDt = appealFilingDt;
        this.IsFullPaymentReceived = isFullPaymentReceived;
        this.FullPaymentAmount = fullPaymentAmount;
        IsPartPaymentReceived = isPartPaymentReceived;
        PartPaymentAmount = part_payment_amount;
        ValuerDetails = valuer_details;
        DateofValueRpt = date_of_valueRpt;
        ModeofPayment = modeofPayment;
        RealisationintoAccount = realisationintoAccount;
        IsReplyReceived = isReplyReceived;
        IsStatutoryPeriodOver = isStatutoryPeriodOver;
        FurtherAction = furtherAction;
        TotalOutstandingAmount = totalOutstandingAmount;
        IsAmountRecovered = isAmountRecovered;
        AmountRecoveredPostNotice = amountRecoveredPostNotice;
        IsEntireAmountDisputed = isEntireAmountDisputed;
        ReplyDate = replyDate;
        ActualOccupantDetails = actualOccupantDetails;
        VenueofAction = venueofAction;
        DateofAction = dateofAction;
        TimeofAction = timeofAction;
        ValuerName = valuerName;
        ReservePrice = reservePrice;
        SaleType = saleType;
        BuyerDetails = buyerDetails;
        SaleProceedAmount = saleProceedAmount;
        AppropriationSaleProceed = appropriationSaleProceed;
        AmountAppropriationSaleProceed = amountAppropriationSaleProceed;
        IsAmountOutstanding = isAmountOutstanding;
        IsProposedForLitigation = isProposedForLitigation;
        HasSaleCertificate = hasSaleCertificate;
        NameofBankOfficer = nameofBankOfficer;
        IsReductionOfReservePrice = isReductionOfReservePrice;
        RevisedReservePrice = revisedReservePrice;
        DateofReduction = dateofReduction;
        CDRSDR = cdr_sdr;
        PossessionType = posessionType;
        PropertyDesc = PropertyDetails;
        DateOfOrder = DateofOrder;
        Panchnama = PanchnamaDetails;
        Inventory = InventoryDetails;
        DateOfFillingApp = DateofFilingApplication;

        // getView compares this value with equalsIgnoreCase against four ids. A value that matches
        // none of them runs no visibility routine, and every section keeps the visibility its
        // layout file gives it.
        str_subCatagoryOID = str_sub_catagoryO_id;
        fragmentManager = fragmentManager1;
        mContext = context;
    }

    /**
     * Row 0 and the other rows use different layouts and different field sets (the unsuffixed
     * linCard* fields versus the linCard*2 fields). The visibleFields* methods work on those
     * fields rather than on the view being returned. So in each branch, the findViewById block has
     * to run before the visibility call for the same row, or the call changes whichever row was
     * bound last.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The first row uses the layout with an edit button, the rest are read-only.
        if (position == 0) {

            // A new row view is inflated on every call, and the convertView passed in for reuse is
            // replaced. Because of that, any section the chosen visibility routine does not write
            // starts from the layout XML's own visibility, not from a previous row's state.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_row_update_status_with_edit, parent, false);
            strCardStatus = Status.get(position);

            strEntireAmtDisp=IsEntireAmountDisputed.get(position);
            strFullPayRec=IsFullPaymentReceived.get(position);
            strPartPayRec=IsPartPaymentReceived.get(position);
            strModeOfDel=DeliveryMode.get(position);

            // Must be read before getSubCategoryBysubCategoryOId is called below. doInBackground
            // concatenates this field with the service file name when the worker thread runs and
            // adds no separator, so the stored value has to supply its own trailing path
            // separator.
            NAMESPACE = SharedPreference.getLoginDetails("url", mContext);

            // String.valueOf prints the whole list through ArrayList.toString. For a null
            // reference it writes the text null rather than throwing.
            Log.i("---!!----DateOfOrder", String.valueOf(DateOfOrder));

            // These lookups fill the row-0 field set from the view just inflated. If an id is
            // missing from custom_row_update_status_with_edit, findViewById returns null, and the
            // later setVisibility call on that field throws NullPointerException.
            linCardNoticeLogId = (LinearLayout) convertView.findViewById(R.id.linCardNoticeLogId);
            linCardDate = (LinearLayout) convertView.findViewById(R.id.linCardDate);
            linCardStatus = (LinearLayout) convertView.findViewById(R.id.linCardStatus);
            linCardDeliveryMode = (LinearLayout) convertView.findViewById(R.id.linCardDeliveryMode);
            linCardInwardOutward = (LinearLayout) convertView.findViewById(R.id.linCardInwardOutward);
            linCardEntireAmtDisp = (LinearLayout) convertView.findViewById(R.id.linCardEntireAmtDisp);
            linCardFullPayRec = (LinearLayout) convertView.findViewById(R.id.linCardFullPayRec);
            linCardAmtTowardFullPay = (LinearLayout) convertView.findViewById(R.id.linCardAmtTowardFullPay);
            linCardPartPayRec = (LinearLayout) convertView.findViewById(R.id.linCardPartPayRec);
            linCardAmtTowardsPartPay = (LinearLayout) convertView.findViewById(R.id.linCardAmtTowardsPartPay);
            linCardModeOfPay = (LinearLayout) convertView.findViewById(R.id.linCardModeOfPay);
            linCardRealIntoBankAcc = (LinearLayout) convertView.findViewById(R.id.linCardRealIntoBankAcc);
            linCardFurtherAction = (LinearLayout) convertView.findViewById(R.id.linCardFurtherAction);

            linCardPossessionType = (LinearLayout) convertView.findViewById(R.id.linCardPossessionType);
            linCardPropertDesc = (LinearLayout) convertView.findViewById(R.id.linCardPropertDesc);
            linCardPanchnama = (LinearLayout) convertView.findViewById(R.id.linCardPanchnama);
            linCardInventory = (LinearLayout) convertView.findViewById(R.id.linCardInventory);
            linCardDateOfFillAppl = (LinearLayout) convertView.findViewById(R.id.linCardDateOfFillAppl);
            linCardDateOfOrderOfCmm = (LinearLayout) convertView.findViewById(R.id.linCardDateOfOrderOfCmm);

            linCardNameOfValuer = (LinearLayout) convertView.findViewById(R.id.linCardNameOfValuer);
            linCardContactDetailOfValuer = (LinearLayout) convertView.findViewById(R.id.linCardContactDetailOfValuer);
            linCardNameOfBankOff = (LinearLayout) convertView.findViewById(R.id.linCardNameOfBankOff);
            linCardDateOfVal = (LinearLayout) convertView.findViewById(R.id.linCardDateOfVal);
            linCardDateOfValReport = (LinearLayout) convertView.findViewById(R.id.linCardDateOfValReport);

            linCardDateOfActionPruposed = (LinearLayout) convertView.findViewById(R.id.linCardDateOfActionPruposed);
            linCardReservePrice = (LinearLayout) convertView.findViewById(R.id.linCardReservePrice);
            linCardRedOfResPrice = (LinearLayout) convertView.findViewById(R.id.linCardRedOfResPrice);
            linCardDateOfRed = (LinearLayout) convertView.findViewById(R.id.linCardDateOfRed);
            linCardRevResPrice = (LinearLayout) convertView.findViewById(R.id.linCardRevResPrice);
            linCardCDR = (LinearLayout) convertView.findViewById(R.id.linCardCDR);

            linCardDateOfPur = (LinearLayout) convertView.findViewById(R.id.linCardDateOfPur);
            linCardSaleType = (LinearLayout) convertView.findViewById(R.id.linCardSaleType);
            linCardBuyerDetail = (LinearLayout) convertView.findViewById(R.id.linCardBuyerDetail);
            linCardSalePro = (LinearLayout) convertView.findViewById(R.id.linCardSalePro);
            linCardDateOfAuction = (LinearLayout) convertView.findViewById(R.id.linCardDateOfAuction);
            linCardApproOfSalePro = (LinearLayout) convertView.findViewById(R.id.linCardApproOfSalePro);
            linCardAmtApproOfSalePro = (LinearLayout) convertView.findViewById(R.id.linCardAmtApproOfSalePro);
            linCardAmtOutstanding = (LinearLayout) convertView.findViewById(R.id.linCardAmtOutstanding);
            linCardCaseForLit = (LinearLayout) convertView.findViewById(R.id.linCardCaseForLit);
            linCardCertOfSale = (LinearLayout) convertView.findViewById(R.id.linCardCertOfSale);

            linCardBriefFacts = (LinearLayout) convertView.findViewById(R.id.linCardBriefFacts);
            linCardComment = (LinearLayout) convertView.findViewById(R.id.linCardComment);


            // Starts a new asynchronous request on every bind of row 0 and returns at once. Its
            // result only appends to the sub-category lists. This row's visibility is decided
            // below from str_subCatagoryOID and does not wait for the request.
            getSubCategoryBysubCategoryOId();

            // Each line prints a whole list, for example [Yes, No], so one bind of row 0 writes
            // every row's values for these columns to the log, not just row 0's.
            Log.i("----@@----CreatedDate", String.valueOf(CreatedDate));
            Log.i("----@@----AppealFilingDt", String.valueOf(AppealFilingDt));
            Log.i("----@@----IsFullPaymentReceived", String.valueOf(IsFullPaymentReceived));
            Log.i("----@@----FullPaymentAmount", String.valueOf(FullPaymentAmount));
            Log.i("----@@----IsPartPaymentReceived", String.valueOf(IsPartPaymentReceived));
            Log.i("----@@----ModeofPayment", String.valueOf(ModeofPayment));

            Log.i("----@@----RealisationintoAccount", String.valueOf(RealisationintoAccount));
            Log.i("----@@----IsReplyReceived", String.valueOf(IsReplyReceived));
            Log.i("----@@----IsStatutoryPeriodOver", String.valueOf(IsStatutoryPeriodOver));
            Log.i("----@@----FurtherAction", String.valueOf(FurtherAction));
            Log.i("----@@----TotalOutstandingAmount", String.valueOf(TotalOutstandingAmount));

            Log.i("----@@----TotalOutstandingAmount", String.valueOf(TotalOutstandingAmount));
            Log.i("----@@----IsAmountRecovered", String.valueOf(IsAmountRecovered));
            Log.i("----@@----AmountRecoveredPostNotice", String.valueOf(AmountRecoveredPostNotice));
            Log.i("----@@----IsEntireAmountDisputed", String.valueOf(IsEntireAmountDisputed));
            Log.i("----@@----ReplyDate", String.valueOf(ReplyDate));

            Log.i("----@@----ActualOccupantDetails", String.valueOf(ActualOccupantDetails));
            Log.i("----@@----VenueofAction", String.valueOf(VenueofAction));
            Log.i("----@@----DateofAction", String.valueOf(DateofAction));
            Log.i("----@@----TimeofAction", String.valueOf(TimeofAction));
            Log.i("----@@----ValuerName", String.valueOf(ValuerName));

            Log.i("----@@----ReservePrice", String.valueOf(ReservePrice));
            Log.i("----@@----SaleType", String.valueOf(SaleType));
            Log.i("----@@----BuyerDetails", String.valueOf(BuyerDetails));
            Log.i("----@@----SaleProceedAmount", String.valueOf(SaleProceedAmount));
            Log.i("----@@----AppropriationSaleProceed", String.valueOf(AppropriationSaleProceed));

            Log.i("----@@----AmountAppropriationSaleProceed", String.valueOf(AmountAppropriationSaleProceed));
            Log.i("----@@----IsAmountOutstanding", String.valueOf(IsAmountOutstanding));
            Log.i("----@@----IsProposedForLitigation", String.valueOf(IsProposedForLitigation));
            Log.i("----@@----HasSaleCertificate", String.valueOf(HasSaleCertificate));
            Log.i("----@@----NameofBankOfficer", String.valueOf(NameofBankOfficer));

            Log.i("----@@----IsReductionOfReservePrice", String.valueOf(IsReductionOfReservePrice));
            Log.i("----@@----RevisedReservePrice", String.valueOf(RevisedReservePrice));
            Log.i("----@@----PossessionType", String.valueOf(PossessionType));
            Log.i("----@@----DateofReduction", String.valueOf(DateofReduction));
            Log.i("----@@----PropertyDesc", String.valueOf(PropertyDesc));

            Log.i("----@@----DateOfOrderOfCMM", String.valueOf(DateOfOrder));
            Log.i("----@@----Panchnama", String.valueOf(Panchnama));
            Log.i("----@@----Inventory", String.valueOf(Inventory));
            Log.i("----@@----DateOfFillingApp", String.valueOf(DateOfFillingApp));

            // The text views are looked up as locals on each bind. Unlike the sections, they are
            // not kept in fields, so later binds of other rows cannot reach them.
            TextView txtNoticeLogID = (TextView) convertView.findViewById(R.id.txtNoticeLogID);
            TextView txtDate = (TextView) convertView.findViewById(R.id.txtDate);
            TextView txtStatus = (TextView) convertView.findViewById(R.id.txtStatus);
            TextView txtDeliveryMode = (TextView) convertView.findViewById(R.id.txtDeliveryMode);
            TextView txtDeliveryDetails = (TextView) convertView.findViewById(R.id.txtDeliveryDetails);
            TextView txtEntireAmtDisp = (TextView) convertView.findViewById(R.id.txtEntireAmtDisp);
            TextView txtInwardOutward = (TextView) convertView.findViewById(R.id.txtInwardOutward);
            TextView txtFullPayRec = (TextView) convertView.findViewById(R.id.txtFullPayRec);
            TextView txtAmtTowardFullPay = (TextView) convertView.findViewById(R.id.txtAmtTowardFullPay);
            TextView txtPartPayRec = (TextView) convertView.findViewById(R.id.txtPartPayRec);
            TextView txtAmtTowardsPartPay = (TextView) convertView.findViewById(R.id.txtAmtTowardsPartPay);
            TextView txtModeOfPay = (TextView) convertView.findViewById(R.id.txtModeOfPay);
            TextView txtRealIntoBankAcc = (TextView) convertView.findViewById(R.id.txtRealIntoBankAcc);
            TextView txtFurtherAction = (TextView) convertView.findViewById(R.id.txtFurtherAction);

            TextView txtPssessionType = (TextView) convertView.findViewById(R.id.txtPssessionType);
            TextView txtPropertyDesc = (TextView) convertView.findViewById(R.id.txtPropertyDesc);
            TextView txtPanchnama = (TextView) convertView.findViewById(R.id.txtPanchnama);
            TextView txtInventory = (TextView) convertView.findViewById(R.id.txtInventory);
            TextView txtDateOfFillingAppl = (TextView) convertView.findViewById(R.id.txtDateOfFillingAppl);
            TextView txtDateOfOrderOfCMM = (TextView) convertView.findViewById(R.id.txtDateOfOrderOfCMM);

            TextView txtNameOfValuer = (TextView) convertView.findViewById(R.id.txtNameOfValuer);
            TextView txtContactDetailOfValuer = (TextView) convertView.findViewById(R.id.txtContactDetailOfValuer);
            TextView txtNameOfBankOfficer = (TextView) convertView.findViewById(R.id.txtNameOfBankOfficer);
            TextView txtDateOfValuation = (TextView) convertView.findViewById(R.id.txtDateOfValuation);
            TextView txtDateOfValuationReport = (TextView) convertView.findViewById(R.id.txtDateOfValuationReport);

            TextView txtDateOfAuctionPruposed = (TextView) convertView.findViewById(R.id.txtDateOfAuctionPruposed);
            TextView txtReservePrice = (TextView) convertView.findViewById(R.id.txtReservePrice);
            TextView txtRedOfRevPrice = (TextView) convertView.findViewById(R.id.txtRedOfRevPrice);
            TextView txtDateOfReduction = (TextView) convertView.findViewById(R.id.txtDateOfReduction);
            TextView txtRevisedReservePrice = (TextView) convertView.findViewById(R.id.txtRevisedReservePrice);
            TextView txtCDRSDR = (TextView) convertView.findViewById(R.id.txtCDRSDR);

            TextView txtDateOfPurpose = (TextView) convertView.findViewById(R.id.txtDateOfPurpose);
            TextView txtSaleType = (TextView) convertView.findViewById(R.id.txtSaleType);
            TextView txtBuyerDetail = (TextView) convertView.findViewById(R.id.txtBuyerDetail);
            TextView txtSaleProceed = (TextView) convertView.findViewById(R.id.txtSaleProceed);
            TextView txtDateOfAuction = (TextView) convertView.findViewById(R.id.txtDateOfAuction);
            TextView txtApprOfSalePro = (TextView) convertView.findViewById(R.id.txtApprOfSalePro);
            TextView txtAmtOfApprOfSalePro = (TextView) convertView.findViewById(R.id.txtAmtOfApprOfSalePro);
            TextView txtAmtOutstanding = (TextView) convertView.findViewById(R.id.txtAmtOutstanding);
            TextView txtCaseForLit = (TextView) convertView.findViewById(R.id.txtCaseForLit);
            TextView txtCertOfSale = (TextView) convertView.findViewById(R.id.txtCertOfSale);

            TextView txtNoticeContent = (TextView) convertView.findViewById(R.id.txtNoticeContent);
            TextView txtComment = (TextView) convertView.findViewById(R.id.txtComment);


            // Only the row-0 layout has this button, which is why the click handler is attached
            // only in this branch.
            Button  edit_button = (Button) convertView.findViewById(R.id.edit_button);


            // This is the status passed to the visibility routine. Its text must match a case
            // label exactly, including case and spacing, or the switch leaves the sections as
            // inflated. A null status makes the String switch throw NullPointerException.
            strStatus = Status.get(position);

            // Each setText reads the list entry at position and shows the raw string with no
            // formatting, so dates and amounts appear exactly as they arrive in the lists.
            txtNoticeLogID.setText(NoticeLogOID.get(position));
            txtDate.setText(NoticeDt.get(position));
            txtStatus.setText(Status.get(position));
            txtDeliveryMode.setText(DeliveryMode.get(position));
            txtDeliveryDetails.setText(DeliveryDetails.get(position));
            txtNoticeContent.setText(NoticeContent.get(position));
            txtEntireAmtDisp.setText(IsEntireAmountDisputed.get(position));
            txtFullPayRec.setText(IsFullPaymentReceived.get(position));
            txtAmtTowardFullPay.setText(FullPaymentAmount.get(position));
            txtPartPayRec.setText(IsPartPaymentReceived.get(position));
            txtAmtTowardsPartPay.setText(PartPaymentAmount.get(position));
            txtModeOfPay.setText(ModeofPayment.get(position));
            txtRealIntoBankAcc.setText(RealisationintoAccount.get(position));
            txtFurtherAction.setText(FurtherAction.get(position));
            txtNameOfValuer.setText(ValuerName.get(position));
            txtContactDetailOfValuer.setText(ValuerDetails.get(position));
            txtNameOfBankOfficer.setText(NameofBankOfficer.get(position));
            // txtDateOfValuation, txtDateOfAuctionPruposed, txtDateOfPurpose, txtDateOfAuction and
            // txtDateOfOrderOfCMM are all filled from DateOfOrder, so these five views show the
            // same value for a row.
            txtDateOfValuation.setText(DateOfOrder.get(position));
            txtDateOfValuationReport.setText(DateofValueRpt.get(position));
            txtDateOfAuctionPruposed.setText(DateOfOrder.get(position));
            txtReservePrice.setText(ReservePrice.get(position));
            txtRedOfRevPrice.setText(IsReductionOfReservePrice.get(position));
            txtDateOfReduction.setText(DateofReduction.get(position));
            txtRevisedReservePrice.setText(RevisedReservePrice.get(position));
            txtCDRSDR.setText(CDRSDR.get(position));
            txtDateOfPurpose.setText(DateOfOrder.get(position));
            txtDateOfAuction.setText(DateOfOrder.get(position));
            txtSaleType.setText(SaleType.get(position));
            txtBuyerDetail.setText(BuyerDetails.get(position));
            txtSaleProceed.setText(SaleProceedAmount.get(position));
            txtApprOfSalePro.setText(AppropriationSaleProceed.get(position));
            txtAmtOfApprOfSalePro.setText(AmountAppropriationSaleProceed.get(position));
            txtAmtOutstanding.setText(IsAmountOutstanding.get(position));
            txtCaseForLit.setText(IsProposedForLitigation.get(position));
            txtCertOfSale.setText(HasSaleCertificate.get(position));
            txtComment.setText(Comment.get(position));

            txtPssessionType.setText(PossessionType.get(position));
            txtPropertyDesc.setText(PropertyDesc.get(position));
            txtPanchnama.setText(Panchnama.get(position));
            txtDateOfOrderOfCMM.setText(DateOfOrder.get(position));
            txtInventory.setText(Inventory.get(position));
            txtDateOfFillingAppl.setText(DateOfFillingApp.get(position));

            // Must be assigned before the visibleFields* call below. visibleFieldsPossessionNotice
            // reads it in the "Fixation of Reserve Price" case to decide whether the reduction date
            // and revised price are shown.
            str_Red_Of_Rev_Price = IsReductionOfReservePrice.get(position);

            Log.i("-----##-----Panchnama",String.valueOf(Panchnama));

            Log.i("-----##-----PropertyDesc",String.valueOf(PropertyDesc));
            Log.i("-----##-----Inventory",String.valueOf(Inventory));


            // These are four independent checks rather than an else-if chain. The four ids differ,
            // so at most one routine runs. Each routine writes only to the row-0 section fields
            // assigned above.
            if (str_subCatagoryOID.equalsIgnoreCase("49")) {
                visibleFieldsDemandNotice(strStatus);
            }
            if (str_subCatagoryOID.equalsIgnoreCase("55")) {
                visibleFieldsSaleNotice(strStatus);
            }
            if (str_subCatagoryOID.equalsIgnoreCase("26")) {
                visibleFieldsLegalNotice(strStatus);
            }
            if (str_subCatagoryOID.equalsIgnoreCase("54")) {
                visibleFieldsPossessionNotice(strStatus);
            }

            // Edit button opens the edit screen for this notice log entry
            edit_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Runs on click, not on bind, so it logs the Status entry as it is at click
                    // time.
                    Log.i("----hey-----Status.get(position)", Status.get(position));
                    Log.i("----Inn Adapter---- noticeOID", noticeOID);
                    // The click can come long after the bind. The lists are held by reference, so
                    // the edit screen receives the values they hold at click time, including any
                    // change the caller made after this row was drawn.
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    FragmentEditNoticeStatus newFrag = new FragmentEditNoticeStatus();
                    // Arguments go to newInstance by position: two empty strings, the sub-category
                    // id and noticeOID, then the row values in the order the fragment's parameters
                    // expect. FullPaymentAmount is read at index 0 instead of position, which
                    // gives the same entry here because this handler is only attached when
                    // position is 0.
                    ft.replace(R.id.content_main, FragmentEditNoticeStatus.newInstance("", "", str_subCatagoryOID, noticeOID, NoticeLogOID.get(position), NoticeDt.get(position),
                            Status.get(position), DeliveryMode.get(position), DeliveryDetails.get(position), NoticeContent.get(position), Comment.get(position),
                            CreatedDate.get(position), AppealFilingDt.get(position), IsFullPaymentReceived.get(position), FullPaymentAmount.get(0),
                            IsPartPaymentReceived.get(position), ModeofPayment.get(position), RealisationintoAccount.get(position),
                            IsReplyReceived.get(position), IsStatutoryPeriodOver.get(position), FurtherAction.get(position),
                            TotalOutstandingAmount.get(position), IsAmountRecovered.get(position), AmountRecoveredPostNotice.get(position),
                            IsEntireAmountDisputed.get(position), ReplyDate.get(position), ActualOccupantDetails.get(position),
                            VenueofAction.get(position), DateofAction.get(position), TimeofAction.get(position), ValuerName.get(position),
                            ReservePrice.get(position), SaleType.get(position), BuyerDetails.get(position), SaleProceedAmount.get(position),
                            AppropriationSaleProceed.get(position), AmountAppropriationSaleProceed.get(position), IsAmountOutstanding.get(position),
                            HasSaleCertificate.get(position), NameofBankOfficer.get(position), IsReductionOfReservePrice.get(position), RevisedReservePrice.get(position),
                            DateofReduction.get(position), PossessionType.get(position), Panchnama.get(position), Inventory.get(position),
                            PropertyDesc.get(position), IsProposedForLitigation.get(position), DateOfFillingApp.get(position), DateOfOrder.get(position),
                            ValuerDetails.get(position), DateofValueRpt.get(position), PartPaymentAmount.get(position)));
                    // commit only schedules the replace on the manager's host. The support
                    // FragmentManager throws IllegalStateException for a commit made after the
                    // activity has saved its state.
                    ft.commit();
                }
            });


        } else {

            // binding data in non edit view
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_row_update_status, parent, false);

            // The same four values as for row 0, but kept in separate fields so that binding a
            // later row does not overwrite row 0's copies.
            strEntireAmtDisp2=IsEntireAmountDisputed.get(position);
            strFullPayRec2=IsFullPaymentReceived.get(position);
            strPartPayRec2=IsPartPaymentReceived.get(position);
            strModeOfDel2=DeliveryMode.get(position);

            // Section ids in the read-only layout end in 2, so these lookups fill the second field
            // set. The row-0 fields keep pointing at row 0's view while this branch runs.
            linCardNoticeLogId2 = (LinearLayout) convertView.findViewById(R.id.linCardNoticeLogId2);
            linCardDate2 = (LinearLayout) convertView.findViewById(R.id.linCardDate2);
            linCardStatus2 = (LinearLayout) convertView.findViewById(R.id.linCardStatus2);
            linCardDeliveryMode2 = (LinearLayout) convertView.findViewById(R.id.linCardDeliveryMode2);
            linCardInwardOutward2 = (LinearLayout) convertView.findViewById(R.id.linCardInwardOutward2);
            linCardEntireAmtDisp2 = (LinearLayout) convertView.findViewById(R.id.linCardEntireAmtDisp2);
            linCardFullPayRec2 = (LinearLayout) convertView.findViewById(R.id.linCardFullPayRec2);
            linCardAmtTowardFullPay2 = (LinearLayout) convertView.findViewById(R.id.linCardAmtTowardFullPay2);
            linCardPartPayRec2 = (LinearLayout) convertView.findViewById(R.id.linCardPartPayRec2);
            linCardAmtTowardsPartPay2 = (LinearLayout) convertView.findViewById(R.id.linCardAmtTowardsPartPay2);
            linCardModeOfPay2 = (LinearLayout) convertView.findViewById(R.id.linCardModeOfPay2);
            linCardRealIntoBankAcc2 = (LinearLayout) convertView.findViewById(R.id.linCardRealIntoBankAcc2);
            linCardFurtherAction2 = (LinearLayout) convertView.findViewById(R.id.linCardFurtherAction2);

            linCardPossessionType2 = (LinearLayout) convertView.findViewById(R.id.linCardPossessionType2);
            linCardPropertDesc2 = (LinearLayout) convertView.findViewById(R.id.linCardPropertDesc2);
            linCardPanchnama2 = (LinearLayout) convertView.findViewById(R.id.linCardPanchnama2);
            linCardInventory2 = (LinearLayout) convertView.findViewById(R.id.linCardInventory2);
            linCardDateOfFillAppl2 = (LinearLayout) convertView.findViewById(R.id.linCardDateOfFillAppl2);
            linCardDateOfOrderOfCmm2 = (LinearLayout) convertView.findViewById(R.id.linCardDateOfOrderOfCmm2);

            linCardNameOfValuer2 = (LinearLayout) convertView.findViewById(R.id.linCardNameOfValuer2);
            linCardContactDetailOfValuer2 = (LinearLayout) convertView.findViewById(R.id.linCardContactDetailOfValuer2);
            linCardNameOfBankOff2 = (LinearLayout) convertView.findViewById(R.id.linCardNameOfBankOff2);
            linCardDateOfVal2 = (LinearLayout) convertView.findViewById(R.id.linCardDateOfVal2);
            linCardDateOfValReport2 = (LinearLayout) convertView.findViewById(R.id.linCardDateOfValReport2);

            linCardDateOfActionPruposed2 = (LinearLayout) convertView.findViewById(R.id.linCardDateOfActionPruposed2);
            linCardReservePrice2 = (LinearLayout) convertView.findViewById(R.id.linCardReservePrice2);
            linCardRedOfResPrice2 = (LinearLayout) convertView.findViewById(R.id.linCardRedOfResPrice2);
            linCardDateOfRed2 = (LinearLayout) convertView.findViewById(R.id.linCardDateOfRed2);
            linCardRevResPrice2 = (LinearLayout) convertView.findViewById(R.id.linCardRevResPrice2);
            linCardCDR2 = (LinearLayout) convertView.findViewById(R.id.linCardCDR2);

            linCardDateOfPur2 = (LinearLayout) convertView.findViewById(R.id.linCardDateOfPur2);
            linCardSaleType2 = (LinearLayout) convertView.findViewById(R.id.linCardSaleType2);
            linCardBuyerDetail2 = (LinearLayout) convertView.findViewById(R.id.linCardBuyerDetail2);
            linCardSalePro2 = (LinearLayout) convertView.findViewById(R.id.linCardSalePro2);
            linCardDateOfAuction2 = (LinearLayout) convertView.findViewById(R.id.linCardDateOfAuction2);
            linCardApproOfSalePro2 = (LinearLayout) convertView.findViewById(R.id.linCardApproOfSalePro2);
            linCardAmtApproOfSalePro2 = (LinearLayout) convertView.findViewById(R.id.linCardAmtApproOfSalePro2);
            linCardAmtOutstanding2 = (LinearLayout) convertView.findViewById(R.id.linCardAmtOutstanding2);
            linCardCaseForLit2 = (LinearLayout) convertView.findViewById(R.id.linCardCaseForLit2);
            linCardCertOfSale2 = (LinearLayout) convertView.findViewById(R.id.linCardCertOfSale2);

            linCardBriefFacts2 = (LinearLayout) convertView.findViewById(R.id.linCardBriefFacts2);
            linCardComment2 = (LinearLayout) convertView.findViewById(R.id.linCardComment2);

            // The text view ids have the same names as in the editable layout. Each lookup
            // searches only this newly inflated row, so the shared names do not clash.
            TextView txtNoticeLogID = (TextView) convertView.findViewById(R.id.txtNoticeLogID);
            TextView txtDate = (TextView) convertView.findViewById(R.id.txtDate);
            TextView txtStatus = (TextView) convertView.findViewById(R.id.txtStatus);
            TextView txtDeliveryMode = (TextView) convertView.findViewById(R.id.txtDeliveryMode);
            TextView txtDeliveryDetails = (TextView) convertView.findViewById(R.id.txtDeliveryDetails);
            TextView txtEntireAmtDisp = (TextView) convertView.findViewById(R.id.txtEntireAmtDisp);

            TextView txtInwardOutward = (TextView) convertView.findViewById(R.id.txtInwardOutward);
            TextView txtFullPayRec = (TextView) convertView.findViewById(R.id.txtFullPayRec);
            TextView txtAmtTowardFullPay = (TextView) convertView.findViewById(R.id.txtAmtTowardFullPay);
            TextView txtPartPayRec = (TextView) convertView.findViewById(R.id.txtPartPayRec);
            TextView txtAmtTowardsPartPay = (TextView) convertView.findViewById(R.id.txtAmtTowardsPartPay);
            TextView txtModeOfPay = (TextView) convertView.findViewById(R.id.txtModeOfPay);
            TextView txtRealIntoBankAcc = (TextView) convertView.findViewById(R.id.txtRealIntoBankAcc);
            TextView txtFurtherAction = (TextView) convertView.findViewById(R.id.txtFurtherAction);

            TextView txtPssessionType = (TextView) convertView.findViewById(R.id.txtPssessionType);
            TextView txtPropertyDesc = (TextView) convertView.findViewById(R.id.txtPropertyDesc);
            TextView txtPanchnama = (TextView) convertView.findViewById(R.id.txtPanchnama);
            TextView txtInventory = (TextView) convertView.findViewById(R.id.txtInventory);
            TextView txtDateOfFillingAppl = (TextView) convertView.findViewById(R.id.txtDateOfFillingAppl);
            TextView txtDateOfOrderOfCMM = (TextView) convertView.findViewById(R.id.txtDateOfOrderOfCMM);

            TextView txtNameOfValuer = (TextView) convertView.findViewById(R.id.txtNameOfValuer);
            TextView txtContactDetailOfValuer = (TextView) convertView.findViewById(R.id.txtContactDetailOfValuer);
            TextView txtNameOfBankOfficer = (TextView) convertView.findViewById(R.id.txtNameOfBankOfficer);
            TextView txtDateOfValuation = (TextView) convertView.findViewById(R.id.txtDateOfValuation);
            TextView txtDateOfValuationReport = (TextView) convertView.findViewById(R.id.txtDateOfValuationReport);

            TextView txtDateOfAuctionPruposed = (TextView) convertView.findViewById(R.id.txtDateOfAuctionPruposed);
            TextView txtReservePrice = (TextView) convertView.findViewById(R.id.txtReservePrice);
            TextView txtRedOfRevPrice = (TextView) convertView.findViewById(R.id.txtRedOfRevPrice);
            TextView txtDateOfReduction = (TextView) convertView.findViewById(R.id.txtDateOfReduction);
            TextView txtRevisedReservePrice = (TextView) convertView.findViewById(R.id.txtRevisedReservePrice);
            TextView txtCDRSDR = (TextView) convertView.findViewById(R.id.txtCDRSDR);

            TextView txtDateOfPurpose = (TextView) convertView.findViewById(R.id.txtDateOfPurpose);
            TextView txtSaleType = (TextView) convertView.findViewById(R.id.txtSaleType);
            TextView txtBuyerDetail = (TextView) convertView.findViewById(R.id.txtBuyerDetail);
            TextView txtSaleProceed = (TextView) convertView.findViewById(R.id.txtSaleProceed);
            TextView txtDateOfAuction = (TextView) convertView.findViewById(R.id.txtDateOfAuction);
            TextView txtApprOfSalePro = (TextView) convertView.findViewById(R.id.txtApprOfSalePro);
            TextView txtAmtOfApprOfSalePro = (TextView) convertView.findViewById(R.id.txtAmtOfApprOfSalePro);
            TextView txtAmtOutstanding = (TextView) convertView.findViewById(R.id.txtAmtOutstanding);
            TextView txtCaseForLit = (TextView) convertView.findViewById(R.id.txtCaseForLit);
            TextView txtCertOfSale = (TextView) convertView.findViewById(R.id.txtCertOfSale);

            TextView txtNoticeContent = (TextView) convertView.findViewById(R.id.txtNoticeContent);
            TextView txtComment = (TextView) convertView.findViewById(R.id.txtComment);

            // strStatus2 drives the read-only visibility routines. The first log passes strStatus
            // through String.valueOf because that field stays null until row 0 has been bound at
            // least once.
            strStatus2 = Status.get(position);
            Log.i("---11-------strStatus----", String.valueOf(strStatus));
            Log.i("---22-------strStatus2----", strStatus2);

            // These are filled exactly as in the row-0 branch, including the five date views that
            // all show DateOfOrder.
            txtNoticeLogID.setText(NoticeLogOID.get(position));
            txtDate.setText(NoticeDt.get(position));
            txtStatus.setText(Status.get(position));
            txtDeliveryMode.setText(DeliveryMode.get(position));
            txtDeliveryDetails.setText(DeliveryDetails.get(position));
            txtNoticeContent.setText(NoticeContent.get(position));
            txtEntireAmtDisp.setText(IsEntireAmountDisputed.get(position));
            txtFullPayRec.setText(IsFullPaymentReceived.get(position));
            txtAmtTowardFullPay.setText(FullPaymentAmount.get(position));
            txtPartPayRec.setText(IsPartPaymentReceived.get(position));
            txtAmtTowardsPartPay.setText(PartPaymentAmount.get(position));
            txtModeOfPay.setText(ModeofPayment.get(position));
            txtRealIntoBankAcc.setText(RealisationintoAccount.get(position));
            txtFurtherAction.setText(FurtherAction.get(position));
            txtNameOfValuer.setText(ValuerName.get(position));
            txtContactDetailOfValuer.setText(ValuerDetails.get(position));
            txtNameOfBankOfficer.setText(NameofBankOfficer.get(position));
            txtDateOfValuation.setText(DateOfOrder.get(position));
            txtDateOfValuationReport.setText(DateofValueRpt.get(position));
            txtDateOfAuctionPruposed.setText(DateOfOrder.get(position));
            txtReservePrice.setText(ReservePrice.get(position));
            txtRedOfRevPrice.setText(IsReductionOfReservePrice.get(position));
            txtDateOfReduction.setText(DateofReduction.get(position));
            txtRevisedReservePrice.setText(RevisedReservePrice.get(position));
            txtCDRSDR.setText(CDRSDR.get(position));
            txtDateOfPurpose.setText(DateOfOrder.get(position));
            txtDateOfAuction.setText(DateOfOrder.get(position));
            txtSaleType.setText(SaleType.get(position));
            txtBuyerDetail.setText(BuyerDetails.get(position));
            txtSaleProceed.setText(SaleProceedAmount.get(position));
            txtApprOfSalePro.setText(AppropriationSaleProceed.get(position));
            txtAmtOfApprOfSalePro.setText(AmountAppropriationSaleProceed.get(position));
            txtAmtOutstanding.setText(IsAmountOutstanding.get(position));
            txtCaseForLit.setText(IsProposedForLitigation.get(position));
            txtCertOfSale.setText(HasSaleCertificate.get(position));
            txtComment.setText(Comment.get(position));

            txtPssessionType.setText(PossessionType.get(position));
            txtPropertyDesc.setText(PropertyDesc.get(position));
            txtPanchnama.setText(Panchnama.get(position));
            txtDateOfOrderOfCMM.setText(DateOfOrder.get(position));
            txtInventory.setText(Inventory.get(position));
            txtDateOfFillingAppl.setText(DateOfFillingApp.get(position));

            // Must be set before visibleFieldsPossessionNotice2 below, for the same reason as
            // str_Red_Of_Rev_Price on the editable row.
            str_Red_Of_Rev_Price2 = IsReductionOfReservePrice.get(position);

            // The same routing as for row 0, but to the *2 routines, which act only on the fields
            // just looked up for this row.
            if (str_subCatagoryOID.equalsIgnoreCase("49")) {
                visibleFieldsDemandNotice2(strStatus2);
            }
            if (str_subCatagoryOID.equalsIgnoreCase("55")) {
                visibleFieldsSaleNotice2(strStatus2);
            }
            if (str_subCatagoryOID.equalsIgnoreCase("26")) {
                visibleFieldsLegalNotice2(strStatus2);
            }
            if (str_subCatagoryOID.equalsIgnoreCase("54")) {
                visibleFieldsPossessionNotice2(strStatus2);
            }

        }

        // Returns the view inflated in this call, in both branches, and never the convertView
        // passed in.
        return convertView;
    }


    /**
     * Posts a hand-written SOAP 1.1 request for the sub-categories of category subCatId from a
     * worker thread, then parses the JSON that the service puts before its XML reply. NAMESPACE
     * must be set before this is called. Network and JSON errors are caught and printed. A JSON
     * error inside the loop stops it partway and keeps the entries already added.
     */
    private void getSubCategoryBysubCategoryOId() {

        // A new instance of this local AsyncTask subclass is made on each call, because an
        // AsyncTask instance can execute only once; a second execute on the same instance throws
        // IllegalStateException.
        class saveData extends AsyncTask<Void, Void, String> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(String s) {
                // onPostExecute runs on the main thread, the same thread as getView, so appending
                // to the sub-category lists here does not race with the adapter's other code.
                super.onPostExecute(s);
                try {

                    // The service replies with JSON followed by the SOAP XML, and doInBackground
                    // has already cut off the XML. If the text left is not a JSON object, for
                    // example after an IOException or when the reply starts with "<?xml", this
                    // constructor throws JSONException. That exception is caught below and nothing
                    // is added.
                    JSONObject jsonObject = new JSONObject(s);
                    // The key, spaces included, must match the service's JSON exactly.
                    // getJSONArray throws JSONException when the key is missing or its value is
                    // not an array, and the catch below then adds nothing.
                    JSONArray SubCategoryArray = jsonObject.getJSONArray("Get SubCategory By CategoryOID");
                    if (SubCategoryArray != null) {
                        // Both strings are read before either add, so the two lists stay the same
                        // length. For example, if element 1 of three lacks SubCategoryTypeName,
                        // element 0 is added to both lists, getString throws at element 1, and the
                        // loop stops with one new entry in each.
                        for (int i = 0; i < SubCategoryArray.length(); i++) {
                            JSONObject EntityObject = SubCategoryArray.getJSONObject(i);
                            String SubCategoryTypeOID = EntityObject.getString("SubCategoryTypeOID");
                            String SubCategoryTypeName = EntityObject.getString("SubCategoryTypeName");

                            arrSubCategoryTypeOID.add(SubCategoryTypeOID);
                            arrSubCategoryTypeName.add(SubCategoryTypeName);

                        }

                        // Logged after the loop, so the output includes entries appended by
                        // earlier requests.
                        Log.i("------++ dur arrSubCategoryTypeOID", String.valueOf(arrSubCategoryTypeOID));
                        Log.i("------++ dur arrSubCategoryTypeName", String.valueOf(arrSubCategoryTypeName));


                    }
                } catch (JSONException e) {


                    // The failure is only printed. The lists keep whatever was appended before it,
                    // and the request is not retried.
                    e.printStackTrace();

                }
            }

            @Override
            protected String doInBackground(Void... params) {
                // Starts empty, and the IOException path below returns it unchanged.
                String result = "";
                // A new DefaultHttpClient is made for each request, and its connection manager is
                // shut down once the body has been read.
                HttpClient httpClient = new DefaultHttpClient();
                // The endpoint is the stored base URL with RoznamaMobileService.asmx appended as
                // plain text.
                HttpPost httpPost = new HttpPost(NAMESPACE + "RoznamaMobileService.asmx");
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
                // A SOAP 1.1 envelope written out by hand. Its only variable part is subCatId
                // inside CategoryTypeOID. The operation element and its namespace must agree with
                // the SOAPAction header set below.
                String bodyOut = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                        "  <soap:Body>\n" +
                        "    <GetSubCategoryByCategoryOID xmlns=\"http://tempuri.org/\">\n" +
                        "      <CategoryTypeOID>" + subCatId + "</CategoryTypeOID>\n" +
                        "    </GetSubCategoryByCategoryOID>\n" +
                        "  </soap:Body>\n" +
                        "</soap:Envelope>";

                String xml2 = bodyOut;

                StringEntity se = null;
                try {
                    // Encoded as UTF-8 to match the encoding declared in the XML prolog of
                    // bodyOut.
                    se = new StringEntity(xml2, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // SOAP 1.1 expects a text/xml body together with a SOAPAction header naming the
                // operation. The header value is the operation's namespace followed by its name,
                // as used in the envelope.
                se.setContentType("text/xml");
                httpPost.addHeader("SOAPAction", "http://tempuri.org/GetSubCategoryByCategoryOID");
                httpPost.setEntity(se);
                try {
                    // Blocks the worker thread until the reply arrives. A connection or I/O
                    // failure throws IOException, which skips the rest of this block.
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                    // Reads the whole reply into one String. When the response names no charset,
                    // EntityUtils.toString decodes it as ISO-8859-1.
                    result = EntityUtils.toString(resEntity);
                    httpClient.getConnectionManager().shutdown();
                    // keep only the part before the SOAP XML
                    result = result.split("<\\?xml", 2)[0];
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The returned string reaches onPostExecute on the main thread and is passed to
                // the JSONObject constructor there.
                return result;
            }
        }

        // execute returns immediately. doInBackground runs on a worker thread, and onPostExecute
        // runs later on the main thread, after this method and the calling getView have returned.
        saveData u = new saveData();
        u.execute();

    }

    /**
     * Sets row-0 section visibility for the sub-category that getView matches against 54, based on
     * the row's status. Six of its seven cases begin with onlyDefaultFields and then reveal the
     * sections that stage needs. A status matching no case writes nothing.
     */
    private void visibleFieldsPossessionNotice(String str_status) {
        switch (str_status) {
            case "Initiation of Notice":
                onlyDefaultFields();
                break;
            case "Convert to Sale Notice":
                onlyDefaultFields();
                break;
            // After the reset, shows six sections: possession type, property description,
            // panchnama, inventory, filing date and order date.
            case "Possession received through CMM / DM":
                onlyDefaultFields();
                linCardDeliveryMode.setVisibility(View.GONE);
                linCardInwardOutward.setVisibility(View.GONE);
                linCardPossessionType.setVisibility(View.VISIBLE);
                linCardPropertDesc.setVisibility(View.VISIBLE);
                linCardPanchnama.setVisibility(View.VISIBLE);
                linCardInventory.setVisibility(View.VISIBLE);
                linCardDateOfFillAppl.setVisibility(View.VISIBLE);
                linCardDateOfOrderOfCmm.setVisibility(View.VISIBLE);
                break;
            // This case does not call onlyDefaultFields. Notice log id, status, date, brief facts,
            // comment, both part-payment sections, reduction date and revised price are not
            // written, so they keep the visibility of the freshly inflated layout. Unlike the CMM
            // / DM case, it hides the filing and order dates.
            case "Status of Possession":
                linCardPossessionType.setVisibility(View.VISIBLE);
                linCardPropertDesc.setVisibility(View.VISIBLE);
                linCardPanchnama.setVisibility(View.VISIBLE);
                linCardInventory.setVisibility(View.VISIBLE);

                linCardDeliveryMode.setVisibility(View.GONE);
                linCardInwardOutward.setVisibility(View.GONE);
                linCardCDR.setVisibility(View.GONE);
                linCardSaleType.setVisibility(View.GONE);
                linCardBuyerDetail.setVisibility(View.GONE);
                linCardSalePro.setVisibility(View.GONE);
                linCardApproOfSalePro.setVisibility(View.GONE);
                linCardDateOfAuction.setVisibility(View.GONE);
                linCardAmtApproOfSalePro.setVisibility(View.GONE);
                linCardAmtOutstanding.setVisibility(View.GONE);
                linCardCaseForLit.setVisibility(View.GONE);
                linCardCertOfSale.setVisibility(View.GONE);
                linCardEntireAmtDisp.setVisibility(View.GONE);
                linCardFullPayRec.setVisibility(View.GONE);
                linCardAmtTowardFullPay.setVisibility(View.GONE);
                linCardModeOfPay.setVisibility(View.GONE);
                linCardFurtherAction.setVisibility(View.GONE);
                linCardNameOfValuer.setVisibility(View.GONE);
                linCardContactDetailOfValuer.setVisibility(View.GONE);
                linCardNameOfBankOff.setVisibility(View.GONE);
                linCardDateOfVal.setVisibility(View.GONE);
                linCardDateOfValReport.setVisibility(View.GONE);
                linCardRealIntoBankAcc.setVisibility(View.GONE);
                linCardDateOfFillAppl.setVisibility(View.GONE);
                linCardDateOfOrderOfCmm.setVisibility(View.GONE);
                linCardDateOfPur.setVisibility(View.GONE);
                linCardDateOfActionPruposed.setVisibility(View.GONE);
                linCardReservePrice.setVisibility(View.GONE);
                linCardRedOfResPrice.setVisibility(View.GONE);
                linCardInwardOutward.setVisibility(View.GONE);
                linCardDeliveryMode.setVisibility(View.GONE);
                break;
            // After the reset, shows property description plus the five valuer, bank officer and
            // valuation-date sections.
            case "Valuation":
                onlyDefaultFields();
                linCardInwardOutward.setVisibility(View.GONE);
                linCardDeliveryMode.setVisibility(View.GONE);
                linCardPropertDesc.setVisibility(View.VISIBLE);
                linCardNameOfValuer.setVisibility(View.VISIBLE);
                linCardNameOfBankOff.setVisibility(View.VISIBLE);
                linCardDateOfVal.setVisibility(View.VISIBLE);
                linCardDateOfValReport.setVisibility(View.VISIBLE);
                linCardContactDetailOfValuer.setVisibility(View.VISIBLE);
                break;
            // After the reset, shows property description, proposed action date, reserve price and
            // the reduction flag. The reduction date and revised price then follow the flag.
            case "Fixation of Reserve Price":
                onlyDefaultFields();
                linCardInwardOutward.setVisibility(View.GONE);
                linCardDeliveryMode.setVisibility(View.GONE);
                linCardPropertDesc.setVisibility(View.VISIBLE);
                linCardDateOfActionPruposed.setVisibility(View.VISIBLE);
                linCardReservePrice.setVisibility(View.VISIBLE);
                linCardRedOfResPrice.setVisibility(View.VISIBLE);

                // With equalsIgnoreCase, Yes, yes and YES all reveal the two reduction sections.
                // No, an empty string or any other text hides them, and a null flag throws
                // NullPointerException here.
                if (str_Red_Of_Rev_Price.equalsIgnoreCase("Yes")) {
                    linCardDateOfRed.setVisibility(View.VISIBLE);
                    linCardRevResPrice.setVisibility(View.VISIBLE);
                } else {
                    linCardDateOfRed.setVisibility(View.GONE);
                    linCardRevResPrice.setVisibility(View.GONE);
                }
                break;
            case "Closed":
                onlyDefaultFields();
                break;

        }
    }

    /**
     * Writes only the CDR, inward/outward and delivery-mode sections and does not call
     * onlyDefaultFields, so every other row-0 section keeps its layout visibility. Inward/outward
     * and delivery mode end GONE in all three cases, and only the Sarfaesi conversion status shows
     * CDR.
     */
    private void visibleFieldsLegalNotice(String str_status) {
        switch (str_status) {
            case "Initiation of Notice":

                linCardCDR.setVisibility(View.GONE);
                linCardInwardOutward.setVisibility(View.GONE);
                linCardDeliveryMode.setVisibility(View.GONE);

                break;
            case "Convert to Sarfaesi Action under Sec 13(2)":
                linCardCDR.setVisibility(View.VISIBLE);
                linCardInwardOutward.setVisibility(View.GONE);
                linCardDeliveryMode.setVisibility(View.GONE);
                break;
            case "Closed":
                linCardCDR.setVisibility(View.GONE);
                linCardInwardOutward.setVisibility(View.GONE);
                linCardDeliveryMode.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sale-notice visibility for row 0, with no common reset, so sections not named in a case keep
     * their layout visibility. In each case inward/outward and delivery mode are written twice,
     * and the later GONE write is the one that stays.
     */
    private void visibleFieldsSaleNotice(String str_status) {
        switch (str_status) {
            case "Initiation of Notice":
                // Initiation of Notice and Closed hide the same sale sections. ApproOfSalePro is
                // written twice, and AmtApproOfSalePro is written in neither case, so it keeps its
                // layout visibility.
                linCardInwardOutward.setVisibility(View.VISIBLE);
                linCardDeliveryMode.setVisibility(View.VISIBLE);
                linCardPropertDesc.setVisibility(View.GONE);
                linCardDateOfPur.setVisibility(View.GONE);
                linCardReservePrice.setVisibility(View.GONE);
                linCardSaleType.setVisibility(View.GONE);
                linCardBuyerDetail.setVisibility(View.GONE);
                linCardPropertDesc.setVisibility(View.GONE);
                linCardDateOfAuction.setVisibility(View.GONE);
                linCardApproOfSalePro.setVisibility(View.GONE);
                linCardAmtOutstanding.setVisibility(View.GONE);
                linCardCaseForLit.setVisibility(View.GONE);
                linCardSalePro.setVisibility(View.GONE);
                linCardApproOfSalePro.setVisibility(View.GONE);
                linCardCertOfSale.setVisibility(View.GONE);

                linCardInwardOutward.setVisibility(View.GONE);
                linCardDeliveryMode.setVisibility(View.GONE);
                break;
            case "Sale Notice":
                // Shows property description, purpose date and reserve price, and hides the
                // sale-process sections that only the next stage reveals.
                linCardPropertDesc.setVisibility(View.VISIBLE);
                linCardDateOfPur.setVisibility(View.VISIBLE);
                linCardReservePrice.setVisibility(View.VISIBLE);

                linCardInwardOutward.setVisibility(View.VISIBLE);
                linCardDeliveryMode.setVisibility(View.VISIBLE);

                linCardSaleType.setVisibility(View.GONE);
                linCardBuyerDetail.setVisibility(View.GONE);

                linCardDateOfAuction.setVisibility(View.GONE);
                linCardApproOfSalePro.setVisibility(View.GONE);
                linCardAmtOutstanding.setVisibility(View.GONE);
                linCardCaseForLit.setVisibility(View.GONE);

                linCardSalePro.setVisibility(View.GONE);
                linCardAmtApproOfSalePro.setVisibility(View.GONE);
                linCardCertOfSale.setVisibility(View.GONE);

                linCardInwardOutward.setVisibility(View.GONE);
                linCardDeliveryMode.setVisibility(View.GONE);

                break;
            case "Sale Process":
                // PropertDesc is set GONE here and VISIBLE further down, and the later write wins.
                // It ends visible as one of the ten sections this case shows, while purpose date
                // and reserve price stay hidden.
                linCardPropertDesc.setVisibility(View.GONE);
                linCardDateOfPur.setVisibility(View.GONE);
                linCardReservePrice.setVisibility(View.GONE);

                linCardInwardOutward.setVisibility(View.GONE);
                linCardDeliveryMode.setVisibility(View.GONE);

                linCardSaleType.setVisibility(View.VISIBLE);
                linCardBuyerDetail.setVisibility(View.VISIBLE);
                linCardPropertDesc.setVisibility(View.VISIBLE);
                linCardDateOfAuction.setVisibility(View.VISIBLE);
                linCardApproOfSalePro.setVisibility(View.VISIBLE);

                linCardAmtOutstanding.setVisibility(View.VISIBLE);
                linCardCaseForLit.setVisibility(View.VISIBLE);

                linCardSalePro.setVisibility(View.VISIBLE);
                linCardAmtApproOfSalePro.setVisibility(View.VISIBLE);
                linCardCertOfSale.setVisibility(View.VISIBLE);

                linCardInwardOutward.setVisibility(View.GONE);
                linCardDeliveryMode.setVisibility(View.GONE);

                break;
            case "Closed":
                linCardInwardOutward.setVisibility(View.VISIBLE);
                linCardDeliveryMode.setVisibility(View.VISIBLE);
                linCardPropertDesc.setVisibility(View.GONE);
                linCardDateOfPur.setVisibility(View.GONE);
                linCardReservePrice.setVisibility(View.GONE);
                linCardSaleType.setVisibility(View.GONE);
                linCardBuyerDetail.setVisibility(View.GONE);
                linCardPropertDesc.setVisibility(View.GONE);
                linCardDateOfAuction.setVisibility(View.GONE);
                linCardApproOfSalePro.setVisibility(View.GONE);
                linCardAmtOutstanding.setVisibility(View.GONE);
                linCardCaseForLit.setVisibility(View.GONE);
                linCardSalePro.setVisibility(View.GONE);
                linCardApproOfSalePro.setVisibility(View.GONE);
                linCardCertOfSale.setVisibility(View.GONE);

                linCardInwardOutward.setVisibility(View.GONE);
                linCardDeliveryMode.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Demand-notice visibility for row 0. Every status except Reply Received resets through
     * onlyDefaultFields. The labels must match the status text character for character, including
     * Restrctured and Deffered as written.
     */
    private void visibleFieldsDemandNotice(String str_status) {
        switch (str_status) {

            case "Initiation of Notice":
                onlyDefaultFields();
                break;
            case "Notice under Section 13(2)":
                onlyDefaultFields();
                break;
            // Skips the reset and shows eight payment sections: entire amount disputed, mode of
            // payment, realisation into account, further action, and the full and part payment
            // flags with their amounts. Sections it does not write keep their layout visibility.
            case "Reply Received":

                linCardEntireAmtDisp.setVisibility(View.VISIBLE);
                linCardModeOfPay.setVisibility(View.VISIBLE);
                linCardRealIntoBankAcc.setVisibility(View.VISIBLE);
                linCardFurtherAction.setVisibility(View.VISIBLE);

                linCardFullPayRec.setVisibility(View.VISIBLE);
                linCardAmtTowardFullPay.setVisibility(View.VISIBLE);
                linCardPartPayRec.setVisibility(View.VISIBLE);
                linCardAmtTowardsPartPay.setVisibility(View.VISIBLE);

                linCardInwardOutward.setVisibility(View.GONE);
                linCardDeliveryMode.setVisibility(View.GONE);

                Log.i("------hmmm In Reply recieved---", "");
                break;
            case "Convert to Possession Notice":
                onlyDefaultFields();
                break;
            case "Rejoinder to Reply":
                onlyDefaultFields();
                Log.i("----------hmmmmmmmmmmmm", "-----");
                break;
            case "Closed":
                onlyDefaultFields();
                break;
            case "Settled":
                onlyDefaultFields();
                break;
            case "Upgraded":
                onlyDefaultFields();
                break;
            case "Adjusted":
                onlyDefaultFields();
                break;
            case "Restrctured":
                onlyDefaultFields();
                break;
            case "Deffered":
                onlyDefaultFields();
                break;
        }
    }

    /**
     * Common reset for row 0. It writes every row-0 section field except linCardNoticeLogId.
     * ModeOfPay and InwardOutward are first set VISIBLE and later GONE, and the later write wins,
     * so only status, date, brief facts and comment end visible. Callers reveal extra sections
     * after calling this, and that order is what lets those sections stay visible.
     */
    private void onlyDefaultFields() {
        linCardStatus.setVisibility(View.VISIBLE);
        linCardDate.setVisibility(View.VISIBLE);
        linCardModeOfPay.setVisibility(View.VISIBLE);
        linCardInwardOutward.setVisibility(View.VISIBLE);
        linCardBriefFacts.setVisibility(View.VISIBLE);
        linCardComment.setVisibility(View.VISIBLE);
        // The reduction date and revised price are hidden here so that the Fixation case can
        // re-show them only when its flag says Yes.
        linCardDateOfRed.setVisibility(View.GONE);
        linCardRevResPrice.setVisibility(View.GONE);

        linCardPartPayRec.setVisibility(View.GONE);
        linCardAmtTowardsPartPay.setVisibility(View.GONE);

        linCardCDR.setVisibility(View.GONE);
        linCardSaleType.setVisibility(View.GONE);
        linCardBuyerDetail.setVisibility(View.GONE);
        linCardSalePro.setVisibility(View.GONE);
        linCardApproOfSalePro.setVisibility(View.GONE);
        linCardDateOfAuction.setVisibility(View.GONE);
        linCardAmtApproOfSalePro.setVisibility(View.GONE);
        linCardAmtOutstanding.setVisibility(View.GONE);
        linCardCaseForLit.setVisibility(View.GONE);
        linCardCertOfSale.setVisibility(View.GONE);

        linCardInwardOutward.setVisibility(View.GONE);
        linCardDeliveryMode.setVisibility(View.GONE);

        //For Reply Received... to hide On this screen
        linCardEntireAmtDisp.setVisibility(View.GONE);
        linCardFullPayRec.setVisibility(View.GONE);
        linCardAmtTowardFullPay.setVisibility(View.GONE);
        linCardModeOfPay.setVisibility(View.GONE);
        linCardFurtherAction.setVisibility(View.GONE);

        //For Status Of Possession hide on this screen
        linCardPossessionType.setVisibility(View.GONE);
        linCardNameOfValuer.setVisibility(View.GONE);
        linCardContactDetailOfValuer.setVisibility(View.GONE);
        linCardNameOfBankOff.setVisibility(View.GONE);
        linCardDateOfVal.setVisibility(View.GONE);
        linCardDateOfValReport.setVisibility(View.GONE);
        linCardRealIntoBankAcc.setVisibility(View.GONE);
        linCardDateOfFillAppl.setVisibility(View.GONE);
        linCardDateOfOrderOfCmm.setVisibility(View.GONE);
        linCardPropertDesc.setVisibility(View.GONE);
        linCardDateOfPur.setVisibility(View.GONE);
        linCardDateOfActionPruposed.setVisibility(View.GONE);
        linCardReservePrice.setVisibility(View.GONE);
        linCardRedOfResPrice.setVisibility(View.GONE);
        linCardPanchnama.setVisibility(View.GONE);
        linCardInventory.setVisibility(View.GONE);
    }


    /**
     * The same reset applied to the read-only field set, with the same result: only status, date,
     * brief facts and comment end visible, and linCardNoticeLogId2 is not written.
     */
    private void onlyDefaultFields2() {
        linCardStatus2.setVisibility(View.VISIBLE);
        linCardDate2.setVisibility(View.VISIBLE);
        linCardModeOfPay2.setVisibility(View.VISIBLE);
        linCardInwardOutward2.setVisibility(View.VISIBLE);
        linCardBriefFacts2.setVisibility(View.VISIBLE);
        linCardComment2.setVisibility(View.VISIBLE);
        linCardDateOfRed2.setVisibility(View.GONE);
        linCardRevResPrice2.setVisibility(View.GONE);

        linCardPartPayRec2.setVisibility(View.GONE);
        linCardAmtTowardsPartPay2.setVisibility(View.GONE);

        linCardCDR2.setVisibility(View.GONE);
        linCardSaleType2.setVisibility(View.GONE);
        linCardBuyerDetail2.setVisibility(View.GONE);
        linCardSalePro2.setVisibility(View.GONE);
        linCardApproOfSalePro2.setVisibility(View.GONE);
        linCardDateOfAuction2.setVisibility(View.GONE);
        linCardAmtApproOfSalePro2.setVisibility(View.GONE);
        linCardAmtOutstanding2.setVisibility(View.GONE);
        linCardCaseForLit2.setVisibility(View.GONE);
        linCardCertOfSale2.setVisibility(View.GONE);

        linCardInwardOutward2.setVisibility(View.GONE);
        linCardDeliveryMode2.setVisibility(View.GONE);

        //For Reply Received... to hide On this screen
        linCardEntireAmtDisp2.setVisibility(View.GONE);
        linCardFullPayRec2.setVisibility(View.GONE);
        linCardAmtTowardFullPay2.setVisibility(View.GONE);
        linCardModeOfPay2.setVisibility(View.GONE);
        linCardFurtherAction2.setVisibility(View.GONE);

        //For Status Of Possession hide on this screen
        linCardPossessionType2.setVisibility(View.GONE);
        linCardNameOfValuer2.setVisibility(View.GONE);
        linCardContactDetailOfValuer2.setVisibility(View.GONE);
        linCardNameOfBankOff2.setVisibility(View.GONE);
        linCardDateOfVal2.setVisibility(View.GONE);
        linCardDateOfValReport2.setVisibility(View.GONE);
        linCardRealIntoBankAcc2.setVisibility(View.GONE);
        linCardDateOfFillAppl2.setVisibility(View.GONE);
        linCardDateOfOrderOfCmm2.setVisibility(View.GONE);
        linCardPropertDesc2.setVisibility(View.GONE);
        linCardDateOfPur2.setVisibility(View.GONE);
        linCardDateOfActionPruposed2.setVisibility(View.GONE);
        linCardReservePrice2.setVisibility(View.GONE);
        linCardRedOfResPrice2.setVisibility(View.GONE);
        linCardPanchnama2.setVisibility(View.GONE);
        linCardInventory2.setVisibility(View.GONE);
    }

    /**
     * Read-only counterpart of visibleFieldsDemandNotice. It has the same status labels in a
     * different order, and the order of case labels does not change which case runs.
     */
    private void visibleFieldsDemandNotice2(String str_status2) {
        switch (str_status2) {

            case "Notice under Section 13(2)":
                onlyDefaultFields2();
                break;

            // As for row 0, this case skips onlyDefaultFields2. It shows the eight payment
            // sections and hides inward/outward and delivery mode, and leaves the rest as
            // inflated.
            case "Reply Received":

                linCardEntireAmtDisp2.setVisibility(View.VISIBLE);
                linCardModeOfPay2.setVisibility(View.VISIBLE);
                linCardRealIntoBankAcc2.setVisibility(View.VISIBLE);
                linCardFurtherAction2.setVisibility(View.VISIBLE);

                linCardFullPayRec2.setVisibility(View.VISIBLE);
                linCardAmtTowardFullPay2.setVisibility(View.VISIBLE);
                linCardPartPayRec2.setVisibility(View.VISIBLE);
                linCardAmtTowardsPartPay2.setVisibility(View.VISIBLE);

                linCardInwardOutward2.setVisibility(View.GONE);
                linCardDeliveryMode2.setVisibility(View.GONE);

                Log.i("------hmmm In Reply recieved---", "");
                break;


            case "Rejoinder to Reply":
                onlyDefaultFields2();
                Log.i("----------hmmmmmmmmmmmm", "-----");
                break;
            case "Convert to Possession Notice":
                onlyDefaultFields2();
                break;
            case "Closed":
                onlyDefaultFields2();
                break;
            case "Settled":
                onlyDefaultFields2();
                break;
            case "Upgraded":
                onlyDefaultFields2();
                break;
            case "Adjusted":
                onlyDefaultFields2();
                break;
            case "Restrctured":
                onlyDefaultFields2();
                break;
            case "Deffered":
                onlyDefaultFields2();
                break;
            // Initiation of Notice comes last here but resets exactly as it does for row 0.
            case "Initiation of Notice":
                onlyDefaultFields2();
                break;
        }
    }

    /**
     * Read-only counterpart of visibleFieldsSaleNotice. The same double assignments leave
     * inward/outward and delivery mode GONE in every case.
     */
    private void visibleFieldsSaleNotice2(String str_status2) {
        switch (str_status2) {
            case "Initiation of Notice":
                linCardInwardOutward2.setVisibility(View.VISIBLE);
                linCardDeliveryMode2.setVisibility(View.VISIBLE);
                linCardPropertDesc2.setVisibility(View.GONE);
                linCardDateOfPur2.setVisibility(View.GONE);
                linCardReservePrice2.setVisibility(View.GONE);
                linCardSaleType2.setVisibility(View.GONE);
                linCardBuyerDetail2.setVisibility(View.GONE);
                linCardPropertDesc2.setVisibility(View.GONE);
                linCardDateOfAuction2.setVisibility(View.GONE);
                linCardApproOfSalePro2.setVisibility(View.GONE);
                linCardAmtOutstanding2.setVisibility(View.GONE);
                linCardCaseForLit2.setVisibility(View.GONE);
                linCardSalePro2.setVisibility(View.GONE);
                linCardApproOfSalePro2.setVisibility(View.GONE);
                linCardCertOfSale2.setVisibility(View.GONE);

                linCardInwardOutward2.setVisibility(View.GONE);
                linCardDeliveryMode2.setVisibility(View.GONE);
                break;
            case "Sale Notice":
                // Shows property description, purpose date and reserve price for a read-only row,
                // and hides the sale-process sections.
                linCardPropertDesc2.setVisibility(View.VISIBLE);
                linCardDateOfPur2.setVisibility(View.VISIBLE);
                linCardReservePrice2.setVisibility(View.VISIBLE);

                linCardInwardOutward2.setVisibility(View.VISIBLE);
                linCardDeliveryMode2.setVisibility(View.VISIBLE);

                linCardSaleType2.setVisibility(View.GONE);
                linCardBuyerDetail2.setVisibility(View.GONE);

                linCardDateOfAuction2.setVisibility(View.GONE);
                linCardApproOfSalePro2.setVisibility(View.GONE);
                linCardAmtOutstanding2.setVisibility(View.GONE);
                linCardCaseForLit2.setVisibility(View.GONE);

                linCardSalePro2.setVisibility(View.GONE);
                linCardAmtApproOfSalePro2.setVisibility(View.GONE);
                linCardCertOfSale2.setVisibility(View.GONE);

                linCardInwardOutward2.setVisibility(View.GONE);
                linCardDeliveryMode2.setVisibility(View.GONE);

                break;
            // PropertDesc2 ends visible because its VISIBLE write comes after the GONE one, so
            // this case shows ten sections in total.
            case "Sale Process":
                linCardPropertDesc2.setVisibility(View.GONE);
                linCardDateOfPur2.setVisibility(View.GONE);
                linCardReservePrice2.setVisibility(View.GONE);

                linCardInwardOutward2.setVisibility(View.GONE);
                linCardDeliveryMode2.setVisibility(View.GONE);

                linCardSaleType2.setVisibility(View.VISIBLE);
                linCardBuyerDetail2.setVisibility(View.VISIBLE);
                linCardPropertDesc2.setVisibility(View.VISIBLE);
                linCardDateOfAuction2.setVisibility(View.VISIBLE);
                linCardApproOfSalePro2.setVisibility(View.VISIBLE);

                linCardAmtOutstanding2.setVisibility(View.VISIBLE);
                linCardCaseForLit2.setVisibility(View.VISIBLE);

                linCardSalePro2.setVisibility(View.VISIBLE);
                linCardAmtApproOfSalePro2.setVisibility(View.VISIBLE);
                linCardCertOfSale2.setVisibility(View.VISIBLE);

                linCardInwardOutward2.setVisibility(View.GONE);
                linCardDeliveryMode2.setVisibility(View.GONE);

                break;
            // Hides the same sections as Initiation of Notice. AmtApproOfSalePro2 is written in
            // neither case and keeps its layout visibility.
            case "Closed":
                linCardInwardOutward2.setVisibility(View.VISIBLE);
                linCardDeliveryMode2.setVisibility(View.VISIBLE);
                linCardPropertDesc2.setVisibility(View.GONE);
                linCardDateOfPur2.setVisibility(View.GONE);
                linCardReservePrice2.setVisibility(View.GONE);
                linCardSaleType2.setVisibility(View.GONE);
                linCardBuyerDetail2.setVisibility(View.GONE);
                linCardPropertDesc2.setVisibility(View.GONE);
                linCardDateOfAuction2.setVisibility(View.GONE);
                linCardApproOfSalePro2.setVisibility(View.GONE);
                linCardAmtOutstanding2.setVisibility(View.GONE);
                linCardCaseForLit2.setVisibility(View.GONE);
                linCardSalePro2.setVisibility(View.GONE);
                linCardApproOfSalePro2.setVisibility(View.GONE);
                linCardCertOfSale2.setVisibility(View.GONE);

                linCardInwardOutward2.setVisibility(View.GONE);
                linCardDeliveryMode2.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Read-only counterpart of visibleFieldsLegalNotice. Only the CDR, inward/outward and
     * delivery-mode sections are touched.
     */
    private void visibleFieldsLegalNotice2(String str_status2) {
        switch (str_status2) {
            case "Initiation of Notice":

                linCardCDR2.setVisibility(View.GONE);
                linCardInwardOutward2.setVisibility(View.GONE);
                linCardDeliveryMode2.setVisibility(View.GONE);

                break;
            case "Convert to Sarfaesi Action under Sec 13(2)":
                // Only this status shows the CDR section on a read-only row. Inward/outward and
                // delivery mode are hidden in every case of this routine.
                linCardCDR2.setVisibility(View.VISIBLE);
                linCardInwardOutward2.setVisibility(View.GONE);
                linCardDeliveryMode2.setVisibility(View.GONE);
                break;
            case "Closed":
                linCardCDR2.setVisibility(View.GONE);
                linCardInwardOutward2.setVisibility(View.GONE);
                linCardDeliveryMode2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Read-only counterpart of visibleFieldsPossessionNotice. "Status of Possession" again skips
     * the reset, and "Fixation of Reserve Price" depends on str_Red_Of_Rev_Price2.
     */
    private void visibleFieldsPossessionNotice2(String str_status2) {
        switch (str_status2) {
            case "Initiation of Notice":
                onlyDefaultFields2();
                break;
            case "Convert to Sale Notice":
                onlyDefaultFields2();
                break;
            case "Possession received through CMM / DM":
                // After the reset, shows the same six possession and order sections as the row-0
                // CMM / DM case.
                onlyDefaultFields2();
                linCardDeliveryMode2.setVisibility(View.GONE);
                linCardInwardOutward2.setVisibility(View.GONE);
                linCardPossessionType2.setVisibility(View.VISIBLE);
                linCardPropertDesc2.setVisibility(View.VISIBLE);
                linCardPanchnama2.setVisibility(View.VISIBLE);
                linCardInventory2.setVisibility(View.VISIBLE);
                linCardDateOfFillAppl2.setVisibility(View.VISIBLE);
                linCardDateOfOrderOfCmm2.setVisibility(View.VISIBLE);
                break;
            // Shows the four possession sections and hides the filing and order dates that the CMM
            // / DM case shows. Status, date, brief facts, comment, part payment and reduction
            // sections are left as inflated.
            case "Status of Possession":
                linCardPossessionType2.setVisibility(View.VISIBLE);
                linCardPropertDesc2.setVisibility(View.VISIBLE);
                linCardPanchnama2.setVisibility(View.VISIBLE);
                linCardInventory2.setVisibility(View.VISIBLE);

                linCardDeliveryMode2.setVisibility(View.GONE);
                linCardInwardOutward2.setVisibility(View.GONE);
                linCardCDR2.setVisibility(View.GONE);
                linCardSaleType2.setVisibility(View.GONE);
                linCardBuyerDetail2.setVisibility(View.GONE);
                linCardSalePro2.setVisibility(View.GONE);
                linCardApproOfSalePro2.setVisibility(View.GONE);
                linCardDateOfAuction2.setVisibility(View.GONE);
                linCardAmtApproOfSalePro2.setVisibility(View.GONE);
                linCardAmtOutstanding2.setVisibility(View.GONE);
                linCardCaseForLit2.setVisibility(View.GONE);
                linCardCertOfSale2.setVisibility(View.GONE);
                linCardEntireAmtDisp2.setVisibility(View.GONE);
                linCardFullPayRec2.setVisibility(View.GONE);
                linCardAmtTowardFullPay2.setVisibility(View.GONE);
                linCardModeOfPay2.setVisibility(View.GONE);
                linCardFurtherAction2.setVisibility(View.GONE);
                linCardNameOfValuer2.setVisibility(View.GONE);
                linCardContactDetailOfValuer2.setVisibility(View.GONE);
                linCardNameOfBankOff2.setVisibility(View.GONE);
                linCardDateOfVal2.setVisibility(View.GONE);
                linCardDateOfValReport2.setVisibility(View.GONE);
                linCardRealIntoBankAcc2.setVisibility(View.GONE);
                linCardDateOfFillAppl2.setVisibility(View.GONE);
                linCardDateOfOrderOfCmm2.setVisibility(View.GONE);
                linCardDateOfPur2.setVisibility(View.GONE);
                linCardDateOfActionPruposed2.setVisibility(View.GONE);
                linCardReservePrice2.setVisibility(View.GONE);
                linCardRedOfResPrice2.setVisibility(View.GONE);
                linCardInwardOutward2.setVisibility(View.GONE);
                linCardDeliveryMode2.setVisibility(View.GONE);
                break;
            // After the reset, shows property description and the five valuer and valuation
            // sections of this read-only row.
            case "Valuation":
                onlyDefaultFields2();
                linCardInwardOutward2.setVisibility(View.GONE);
                linCardDeliveryMode2.setVisibility(View.GONE);
                linCardPropertDesc2.setVisibility(View.VISIBLE);
                linCardNameOfValuer2.setVisibility(View.VISIBLE);
                linCardNameOfBankOff2.setVisibility(View.VISIBLE);
                linCardDateOfVal2.setVisibility(View.VISIBLE);
                linCardDateOfValReport2.setVisibility(View.VISIBLE);
                linCardContactDetailOfValuer2.setVisibility(View.VISIBLE);
                break;
            case "Fixation of Reserve Price":
                onlyDefaultFields2();
                linCardInwardOutward2.setVisibility(View.GONE);
                linCardDeliveryMode2.setVisibility(View.GONE);
                linCardPropertDesc2.setVisibility(View.VISIBLE);
                linCardDateOfActionPruposed2.setVisibility(View.VISIBLE);
                linCardReservePrice2.setVisibility(View.VISIBLE);
                linCardRedOfResPrice2.setVisibility(View.VISIBLE);

                // A flag of YES or yes shows the reduction date and revised price for this row,
                // and No hides them. The flag belongs to this row because getView assigns it just
                // before calling this routine.
                if (str_Red_Of_Rev_Price2.equalsIgnoreCase("Yes")) {
                    linCardDateOfRed2.setVisibility(View.VISIBLE);
                    linCardRevResPrice2.setVisibility(View.VISIBLE);
                } else {
                    linCardDateOfRed2.setVisibility(View.GONE);
                    linCardRevResPrice2.setVisibility(View.GONE);
                }
                break;
            case "Closed":
                onlyDefaultFields2();
                break;

        }
    }

}
