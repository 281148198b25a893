/*
 * Turns the inherited add-notice-status form into an edit form. newInstance puts the notice and
 * sub-category ids in the parent's static fields and the entry's values in the arguments Bundle.
 * onCreateView lets the parent build the form, then relabels its button, builds the NoticeLogOID
 * element and copies each value into its text field or spinner. The status and delivery-mode
 * spinners are not set there but later, in onSpinnerFilled. Four values are only kept in inherited
 * fields. Because the ids are static, the latest newInstance call sets them for every instance.
 */
package com.dormeren.roznama.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

/**
 * Edits the newest status entry of a notice: the update-notice-status form, filled with the
 * entry's values, whose save sends UpdateNoticeStatus for the entry's NoticeLogOID. The values
 * travel in the arguments Bundle under their "Notice Status Details" keys.
 */
public class FragmentEditNoticeStatus extends FragmentUpdateNoticeStatus {

    /**
     * The constructor, not newInstance, sets the operation, reply key and success message. A
     * fragment that the framework re-creates through this no-argument constructor therefore still
     * has them.
     */
    public FragmentEditNoticeStatus() {
        operation = "UpdateNoticeStatus";
        replyKey = "Update Notice Status";
        doneMessage = "Updated Successfully";
    }

    /**
     * The parameters follow the order of the call in UpdateStatusAdapter. Those the update does
     * not send (CreatedDate, AppealFilingDt, TotalOutstandingAmount, ReplyDate and the action
     * details) are not kept.
     */
    public static FragmentEditNoticeStatus newInstance(String param1, String param2, String str_sub_catagoryO_id,
            String notice_id, String NoticeLogOID, String NoticeDt, String Status, String DeliveryMode,
            String DeliveryDetails, String NoticeContent, String Comment, String CreatedDate, String AppealFilingDt,
            String IsFullPaymentReceived, String FullPaymentAmount, String IsPartPaymentReceived,
            String ModeofPayment, String RealisationintoAccount, String IsReplyReceived,
            String IsStatutoryPeriodOver, String FurtherAction, String TotalOutstandingAmount,
            String IsAmountRecovered, String AmountRecoveredPostNotice, String IsEntireAmountDisputed,
            String ReplyDate, String ActualOccupantDetails, String VenueofAction, String DateofAction,
            String TimeofAction, String ValuerName, String ReservePrice, String SaleType, String BuyerDetails,
            String SaleProceedAmount, String AppropriationSaleProceed, String AmountAppropriationSaleProceed,
            String IsAmountOutstanding, String HasSaleCertificate, String NameofBankOfficer,
            String IsReductionOfReservePrice, String RevisedReservePrice, String DateofReduction,
            String PossessionType, String PanchnamaDetails, String InventoryDetails, String PropertyDetails,
            String IsProposedForLitigation, String DateofFilingApplication, String DateofOrder, String ValuerDetails,
            String DateofValueRpt, String PartPaymentAmount) {
        FragmentEditNoticeStatus fragment = new FragmentEditNoticeStatus();
        // Shared with the add form, as its newInstance sets them.
        NoticeOID = notice_id;
        str_subCatagoryOID = str_sub_catagoryO_id;
        // Every other value goes into the arguments, which the framework keeps with the fragment
        // across re-creation; a null parameter is stored as null and reads back as null.
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        // NoticeLogOID picks the entry being edited and is read only to build the element in
        // onCreateView.
        args.putString("NoticeLogOID", NoticeLogOID);
        args.putString("NoticeDt", NoticeDt);
        args.putString("Status", Status);
        args.putString("DeliveryMode", DeliveryMode);
        args.putString("DeliveryDetails", DeliveryDetails);
        args.putString("NoticeContent", NoticeContent);
        args.putString("Comment", Comment);
        args.putString("IsFullPaymentReceived", IsFullPaymentReceived);
        args.putString("FullPaymentAmount", FullPaymentAmount);
        args.putString("IsPartPaymentReceived", IsPartPaymentReceived);
        args.putString("ModeofPayment", ModeofPayment);
        args.putString("RealisationintoAccount", RealisationintoAccount);
        args.putString("IsReplyReceived", IsReplyReceived);
        args.putString("IsStatutoryPeriodOver", IsStatutoryPeriodOver);
        args.putString("FurtherAction", FurtherAction);
        args.putString("IsAmountRecovered", IsAmountRecovered);
        args.putString("AmountRecoveredPostNotice", AmountRecoveredPostNotice);
        args.putString("IsEntireAmountDisputed", IsEntireAmountDisputed);
        args.putString("ValuerName", ValuerName);
        args.putString("ReservePrice", ReservePrice);
        args.putString("SaleType", SaleType);
        args.putString("BuyerDetails", BuyerDetails);
        args.putString("SaleProceedAmount", SaleProceedAmount);
        args.putString("AppropriationSaleProceed", AppropriationSaleProceed);
        args.putString("AmountAppropriationSaleProceed", AmountAppropriationSaleProceed);
        args.putString("IsAmountOutstanding", IsAmountOutstanding);
        args.putString("HasSaleCertificate", HasSaleCertificate);
        args.putString("NameofBankOfficer", NameofBankOfficer);
        args.putString("IsReductionOfReservePrice", IsReductionOfReservePrice);
        args.putString("RevisedReservePrice", RevisedReservePrice);
        args.putString("DateofReduction", DateofReduction);
        args.putString("PossessionType", PossessionType);
        args.putString("PanchnamaDetails", PanchnamaDetails);
        args.putString("InventoryDetails", InventoryDetails);
        args.putString("PropertyDetails", PropertyDetails);
        args.putString("IsProposedForLitigation", IsProposedForLitigation);
        args.putString("DateofFilingApplication", DateofFilingApplication);
        args.putString("DateofOrder", DateofOrder);
        args.putString("ValuerDetails", ValuerDetails);
        args.putString("DateofValueRpt", DateofValueRpt);
        args.putString("PartPaymentAmount", PartPaymentAmount);
        // The arguments are attached here, before the fragment is added, as the framework
        // requires.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each time the view is built, the form is filled again from the arguments, so a re-created
     * view shows the entry's values.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent builds the form first; the widget fields filled below are read only after it
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Bundle entry = getArguments();
        // The same form's button is relabelled for an edit.
        add_status.setText("Update");
        // Kept as a ready XML line: for NoticeLogOID 42 it is six spaces, then
        // <NoticeLogOID>42</NoticeLogOID> and a newline. A missing key puts the text null between
        // the tags.
        noticeLogOIDElement = "      <NoticeLogOID>" + entry.getString("NoticeLogOID") + "</NoticeLogOID>\n";
        // Text fields get the stored strings as they are, with no parsing or reformatting; a
        // missing key leaves the field empty, since setText(null) shows nothing.
        notice_log_date.setText(entry.getString("NoticeDt"));
        notice_InOutwordNo.setText(entry.getString("DeliveryDetails"));
        notice_brief_facts.setText(entry.getString("NoticeContent"));
        notice_comment.setText(entry.getString("Comment"));
        notice_Amount_towards_full_payment.setText(entry.getString("FullPaymentAmount"));
        notice_Amount_towards_part_payment.setText(entry.getString("PartPaymentAmount"));
        notice_Realisation_into_Bank_Account.setText(entry.getString("RealisationintoAccount"));
        notice_Property_Description.setText(entry.getString("PropertyDetails"));
        notice_Panchnama.setText(entry.getString("PanchnamaDetails"));
        notice_Inventory.setText(entry.getString("InventoryDetails"));
        notice_Date_of_Filing_Applicationo.setText(entry.getString("DateofFilingApplication"));
        notice_Name_of_Valuer.setText(entry.getString("ValuerName"));
        notice_Contact_details_of_Valuer.setText(entry.getString("ValuerDetails"));
        notice_Name_of_Bank_Officer.setText(entry.getString("NameofBankOfficer"));
        notice_Date_of_Valuation_Report.setText(entry.getString("DateofValueRpt"));
        notice_Reserve_Price.setText(entry.getString("ReservePrice"));
        notice_Date_of_Reduction.setText(entry.getString("DateofReduction"));
        notice_Revised_Reserve_Price.setText(entry.getString("RevisedReservePrice"));
        notice_Buyer_Details.setText(entry.getString("BuyerDetails"));
        notice_Sale_Proceed.setText(entry.getString("SaleProceedAmount"));
        notice_Amount_of_Appropriation_of_Sale_Proceeds.setText(entry.getString("AmountAppropriationSaleProceed"));
        notice_Date_of_Valuation.setText(entry.getString("DateofOrder"));
        notice_Date_of_Order_of_CMM.setText(entry.getString("DateofOrder"));
        notice_Date_of_Auction_Proposed.setText(entry.getString("DateofOrder"));
        notice_Date_of_Auction.setText(entry.getString("DateofOrder"));
        notice_Date_of_Purpose.setText(entry.getString("DateofOrder"));
        // Spinners that already hold their items are set now through select, which matches the
        // stored text against each item.
        select(spinner_Entire_Amount_Disputed, entry.getString("IsEntireAmountDisputed"));
        select(spinner_Full_Payment_Received, entry.getString("IsFullPaymentReceived"));
        select(spinner_Part_Payment_Received, entry.getString("IsPartPaymentReceived"));
        select(spinner_Mode_of_Payment, entry.getString("ModeofPayment"));
        select(spinner_Further_Action, entry.getString("FurtherAction"));
        select(spinner_Possession_Type, entry.getString("PossessionType"));
        select(spinner_Reduction_of_Reserve_Price, entry.getString("IsReductionOfReservePrice"));
        select(spinner_Sale_Type, entry.getString("SaleType"));
        select(spinner_Appropriation_of_Sale_Proceeds, entry.getString("AppropriationSaleProceed"));
        select(spinner_Amount_Outstanding, entry.getString("IsAmountOutstanding"));
        select(spinner_Case_to_be_proposed_for_Litigation, entry.getString("IsProposedForLitigation"));
        select(spinner_Certificate_of_Sale, entry.getString("HasSaleCertificate"));
        // These four values are not shown in any field here; they are kept in inherited fields
        // exactly as they came.
        str_IsReplyReceived = entry.getString("IsReplyReceived");
        str_IsStatutoryPeriodOver = entry.getString("IsStatutoryPeriodOver");
        str_IsAmountRecovered = entry.getString("IsAmountRecovered");
        str_AmountRecoveredPostNotice = entry.getString("AmountRecoveredPostNotice");
        return view;
    }

    @Override
    void onSpinnerFilled(Spinner spinner) {
        // spinner_status takes the Status value, and any other spinner passed here takes
        // DeliveryMode. These two spinners are set only when this hook is called with them, not in
        // onCreateView.
        select(spinner, getArguments().getString(spinner == spinner_status ? "Status" : "DeliveryMode"));
    }

    // Selects the item shown as value; a value the spinner does not hold leaves the selection.
    private static void select(Spinner spinner, String value) {
        // Every item is compared and the loop does not stop at a match, so with duplicate items
        // the last one is selected. The item's equals decides, so the text must match exactly: Yes
        // selects an item Yes but not yes, and null selects nothing.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(value)) {
                spinner.setSelection(i);
            }
        }
    }
}
