/*
 * Logs in, opens one notice of each of four sub-categories and compares the section names of a
 * status-log row, or of the update-status form, with space-separated lists; in the form, spinner
 * choices are changed to check that dependent fields appear and disappear.
 */
package com.dormeren.roznama;

import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Which fields the status log and the status form show for sub-categories 49, 55, 26 and 54. */
public class VisibilityTest extends Driver {
    /**
     * Removing linCard and the edit button's name leaves only field names; replace works on any
     * substring, so a field name containing linCard would be cut too.
     */
    private String logRow(int position) {
        return sections(row(R.id.listview_update_status, position)).replace("linCard", "").replace(" edit_button", "");
    }

    /**
     * Reading from the status field's parent takes in every sibling section of the form; dropping
     * the linUpdateStatus prefix makes linUpdateStatusStatus read Status, as the expected lists
     * are written.
     */
    private String form() {
        View status = view(R.id.linUpdateStatusStatus);
        return sections((View) status.getParent()).replace("linUpdateStatus", "");
    }

    /**
     * Waits for the status spinner to have a selected item before anything is read, since the
     * fields shown depend on the chosen status and would be read too early otherwise.
     */
    private void openForm(String subCategory, String noticeNo) {
        openNotice(subCategory, noticeNo);
        tab(R.id.tabHost, 1);
        click(R.id.updateStatus);
        waitUntil(() -> ((android.widget.Spinner) view(R.id.spinner_status)).getSelectedView() != null);
        settle();
    }

    @Test
    public void theStatusLogShowsTheFieldsOfEachEntrysStatus() {
        loginAsActiveUser();
        // The service sends a notice's entries newest first, by NoticeLogOID.
        openNotice("Demand Notice 13(2)", "NCB/SAR/13-2/101");
        tab(R.id.tabHost, 1);
        assertEquals("NoticeLogId Date Status EntireAmtDisp FullPayRec AmtTowardFullPay PartPayRec AmtTowardsPartPay ModeOfPay"
                + " RealIntoBankAcc FurtherAction BriefFacts Comment", logRow(0));
        assertEquals("NoticeLogId2 Date2 Status2 BriefFacts2 Comment2", logRow(1));

        openNotice("Possession Notice 13(4)", "NCB/SAR/13-4/57");
        tab(R.id.tabHost, 1);
        assertEquals("NoticeLogId Date Status PropertDesc NameOfValuer ContactDetailOfValuer NameOfBankOff DateOfVal DateOfValReport"
                + " BriefFacts Comment", logRow(0));
        assertEquals("NoticeLogId2 Date2 Status2 PossessionType2 PropertDesc2 Panchnama2 Inventory2 BriefFacts2 Comment2", logRow(1));

        openNotice("Sale Notice", "NCB/SAR/SALE/12");
        tab(R.id.tabHost, 1);
        assertEquals("NoticeLogId Date Status PropertDesc ReservePrice DateOfPur BriefFacts Comment", logRow(0));

        openNotice("Legal Notice", "CFL/LN/330");
        tab(R.id.tabHost, 1);
        assertEquals("NoticeLogId Date Status BriefFacts Comment", logRow(0));
    }

    @Test
    public void theStatusFormShowsTheFieldsOfTheChosenStatus() {
        loginAsActiveUser();
        openForm("Demand Notice 13(2)", "NCB/SAR/13-2/101");
        assertEquals("Status Date ModeOfDel InwardOutward BriefFacts Comment", form());
        // Reply Received adds the dispute and payment fields after InwardOutward.
        choose(R.id.spinner_status, "Reply Received");
        assertEquals("Status Date ModeOfDel InwardOutward EnterAmtDisp FullPayRec AmtTowardFullPay ModeOfPay RealIntoBankAcc"
                + " furtherAction BriefFacts Comment", form());
        // Full payment No swaps AmtTowardFullPay for PartPayRec and AmtTowardPartPay.
        choose(R.id.spinner_Full_Payment_Received, "No");
        assertEquals("Status Date ModeOfDel InwardOutward EnterAmtDisp FullPayRec PartPayRec AmtTowardPartPay ModeOfPay"
                + " RealIntoBankAcc furtherAction BriefFacts Comment", form());

        openForm("Possession Notice 13(4)", "NCB/SAR/13-4/57");
        assertEquals("Status Date PosseType PropertyDesc Panchnama Inventory BriefFacts Comment", form());
        choose(R.id.spinner_status, "Fixation of Reserve Price");
        assertEquals("Status Date PropertyDesc DateOfActPruposed ResPrice RedOfResPrice DateOfReduction RevResPrice BriefFacts Comment", form());
        // Reduction No drops DateOfReduction and RevResPrice.
        choose(R.id.spinner_Reduction_of_Reserve_Price, "No");
        assertEquals("Status Date PropertyDesc DateOfActPruposed ResPrice RedOfResPrice BriefFacts Comment", form());

        openForm("Sale Notice", "NCB/SAR/SALE/12");
        assertEquals("Status Date ModeOfDel InwardOutward PropertyDesc ResPrice DateOfPurpose BriefFacts Comment", form());
        choose(R.id.spinner_status, "Sale Process");
        assertEquals("Status Date PropertyDesc SaleType BuyerDetail SalePro DateOfAuct ApplSalePro AmtOfSalePro AmtOut CaseForLiti"
                + " CertOfSale BriefFacts Comment", form());

        openForm("Legal Notice", "CFL/LN/330");
        assertEquals("Status Date ModeOfDel InwardOutward CDR BriefFacts Comment", form());
        // Closed drops CDR from the Legal Notice form.
        choose(R.id.spinner_status, "Closed");
        assertEquals("Status Date ModeOfDel InwardOutward BriefFacts Comment", form());
    }
}
