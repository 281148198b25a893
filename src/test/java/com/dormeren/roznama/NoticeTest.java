/*
 * Exercises the notice screens through the Driver helpers: the summary list with its search and
 * filters, the details with the status log on their second tab, and adding and editing log
 * entries. Rows are read as fields joined by ' | '. The log lists the newest entry first, and only
 * the top entry carries Edit. Some tests set fields on a seeded log entry before logging in, or
 * read back from the service the entry the app saved.
 */
package com.dormeren.roznama;

import android.widget.Spinner;
import android.widget.TextView;

import com.dormeren.roznama.fragment.FragmentEditNoticeStatus;
import com.dormeren.roznama.fragment.FragmentNoticeDetails;
import com.dormeren.roznama.fragment.FragmentUpdateNoticeStatus;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NoticeTest extends Driver {
    /**
     * Takes field 5 of each row, the notice number. In the first row below, fields 0 to 5 run from
     * 'NOT-0001' to 'NCB/SAR/13-2/101'. The pipe is escaped because split takes a regex.
     */
    private static List<String> noticeNumbers(List<String> rows) {
        List<String> numbers = new ArrayList<>();
        for (String row : rows) {
            numbers.add(row.split(" \\| ")[5]);
        }
        return numbers;
    }

    /**
     * Reads a spinner's current choice as text. String.valueOf turns a missing selection into
     * 'null' rather than throwing.
     */
    private String selected(int spinnerId) {
        return String.valueOf(((Spinner) view(spinnerId)).getSelectedItem());
    }

    @Test
    public void theSummaryFiltersSearchesAndOpensANotice() {
        loginAsActiveUser();
        openFromDrawer("Notice Summary");
        List<String> all = search(R.id.listview_notice_summary);
        // Five notices are listed with no search or filter. The first row shows dates at -50, -48
        // and +10 days.
        assertEquals(5, all.size());
        assertEquals("NOT-0001 | By Company | SARFAESI (Demand Notice 13(2)) | Company - Branch | Mumbai Branch | NCB/SAR/13-2/101 | "
                + Dates.display(-50) + " | " + Dates.display(-48) + " | " + Dates.display(10) + " | Shree Textiles Pvt Ltd",
                all.get(0));

        // Lowercase 'patil' finds the notice whose opposite party is Patil Builders.
        type(R.id.free_search, "patil");
        assertEquals(Arrays.asList("NCB/SAR/13-4/57"), noticeNumbers(search(R.id.listview_notice_summary)));

        type(R.id.free_search, "");
        choose(R.id.spinner_cmo, "Northern Credit Bank");
        choose(R.id.spinner_branch, "Mumbai Branch");
        assertEquals(Arrays.asList("NCB/SAR/13-2/101", "NCB/SAR/SALE/12"), noticeNumbers(search(R.id.listview_notice_summary)));

        // Company and branch go back to ALL first, so only the against-bank, category and
        // sub-category choices narrow the list.
        choose(R.id.spinner_cmo, "ALL");
        choose(R.id.spinner_branch, "ALL");
        choose(R.id.spinner_against_bank, "By Company");
        choose(R.id.spinner_catagory, "Recovery");
        choose(R.id.spinner_sub_category, "Legal Notice");
        assertEquals(Arrays.asList("CFL/LN/330"), noticeNumbers(search(R.id.listview_notice_summary)));

        // Opens the notice from its number. The wait ends once its log ID NOT-0004 is shown.
        tapInRow(R.id.listview_notice_summary, R.id.text_noticeNo, "CFL/LN/330");
        waitUntil(() -> shown(R.id.text_NoticeLogID) && text(R.id.text_NoticeLogID).equals("NOT-0004"));
        assertTrue(screen() instanceof FragmentNoticeDetails);
    }

    @Test
    public void theDetailsShowTheNoticeAndItsStatusLog() {
        loginAsActiveUser();
        openNotice("ALL", "NCB/SAR/13-4/57");
        assertEquals("Company", text(R.id.txtCompanyLabel));
        assertEquals("Northern Credit Bank", text(R.id.text_Notice_Company));
        assertEquals("Pune Branch", text(R.id.text_Unit));
        assertEquals("Possession Notice 13(4)", text(R.id.text_SubCategory));
        assertEquals(Dates.iso(-120), text(R.id.text_Notice_Date));
        assertEquals("Valuation", text(R.id.text_StatusName));
        assertEquals("Patil Builders", text(R.id.text_OppositeParty));

        tab(R.id.tabHost, 1);
        // Entry 4 is the newest and the only one with Edit.
        List<String> log = rows(R.id.listview_update_status, 2);
        assertEquals("4 | " + Dates.iso(-30) + " | Valuation | Email | Valuation done | Valuation report received | Edit", log.get(0));
        assertEquals("3 | " + Dates.iso(-60) + " | Status of Possession | By Hand | BH/12 | Symbolic possession taken | Possession notice published", log.get(1));
    }

    @Test
    public void addsAStatusAfterTheDateAndCommentChecks() {
        loginAsActiveUser();
        openNotice("Tax Notice", "GST/KOC/2026/88");
        tab(R.id.tabHost, 1);
        click(R.id.updateStatus);
        assertTrue(screen() instanceof FragmentUpdateNoticeStatus);
        choose(R.id.spinner_status, "Reply Sent");
        choose(R.id.spinner_mode_of_delivery, "Email");
        type(R.id.notice_InOutwordNo, "OUT/77");

        // The checks run one per tap: the date first, then the comment.
        click(R.id.add_status);
        assertEquals("Enter Hearing Date", error(R.id.notice_log_date));
        click(R.id.notice_log_date);
        // Yesterday's date, which the new entry carries in the log below.
        pickDaysFromToday(-1);
        click(R.id.add_status);
        assertEquals("Enter Comment", error(R.id.notice_comment));
        type(R.id.notice_comment, "Reply filed with the department");
        click(R.id.add_status);
        assertEquals("Added Successfully", alertAfterReply());

        // Done returns to the details, whose status follows the newest entry.
        click(R.id.done_status);
        waitUntil(() -> shown(R.id.text_StatusName) && text(R.id.text_StatusName).equals("Reply Sent"));
        tab(R.id.tabHost, 1);
        // The new entry gets number 8 and moves to the top, with Edit.
        assertEquals("8 | " + Dates.iso(-1) + " | Reply Sent | Email | OUT/77 | Reply filed with the department | Edit",
                rows(R.id.listview_update_status, 2).get(0));
    }

    @Test
    public void anOlderEntryShowsWhetherTheEntireAmountIsDisputed() {
        // Entry 1 is changed before login into a Reply Received entry with the disputed field set.
        // It shows as the second row, below entry 2, and that field shows there even without Edit.
        service.find("notice_logs", "NoticeLogOID", "1").put("Status", "Reply Received");
        service.find("notice_logs", "NoticeLogOID", "1").put("IsEntireAmountDisputed", "No");
        loginAsActiveUser();
        openNotice("Demand Notice 13(2)", "NCB/SAR/13-2/101");
        tab(R.id.tabHost, 1);
        assertEquals("No", ((TextView) row(R.id.listview_update_status, 1).findViewById(R.id.txtEntireAmtDisp)).getText().toString());
    }

    @Test
    public void aSaleProcessSendsWhetherAnAmountIsOutstandingButNoAmount() {
        loginAsActiveUser();
        openNotice("Sale Notice", "NCB/SAR/SALE/12");
        tab(R.id.tabHost, 1);
        click(R.id.updateStatus);
        choose(R.id.spinner_status, "Sale Process");
        choose(R.id.spinner_Amount_Outstanding, "Yes");
        click(R.id.notice_log_date);
        pickDaysFromToday(0);
        type(R.id.notice_comment, "Sale held");
        click(R.id.add_status);
        assertEquals("Added Successfully", alertAfterReply());
        // The entry is read back from the service rather than the screen, so the test sees exactly
        // what was sent.
        Map<String, String> entry = service.find("notice_logs", "NoticeLogOID", "8");
        assertEquals("Yes", entry.get("IsAmountOutstanding"));
        assertEquals("", entry.get("TotalOutstandingAmount"));
    }

    @Test
    public void editsTheNewestStatus() {
        loginAsActiveUser();
        openNotice("Demand Notice 13(2)", "NCB/SAR/13-2/101");
        tab(R.id.tabHost, 1);
        click(row(R.id.listview_update_status, 0).findViewById(R.id.edit_button));
        assertTrue(screen() instanceof FragmentEditNoticeStatus);
        // The spinners are filled after the screen opens, so the test waits for both choices
        // instead of reading them at once.
        waitUntil(() -> selected(R.id.spinner_status).equals("Reply Received") && selected(R.id.spinner_mode_of_delivery).equals("Speed Post"));
        assertEquals(Dates.iso(-20), text(R.id.notice_log_date));
        assertEquals("SP/9921", text(R.id.notice_InOutwordNo));
        assertEquals("Reply received from the borrower", text(R.id.notice_comment));
        assertEquals("Yes", selected(R.id.spinner_Entire_Amount_Disputed));
        assertEquals("Yes", selected(R.id.spinner_Part_Payment_Received));
        assertEquals("Rejoinder to be sent", selected(R.id.spinner_Further_Action));
        assertEquals("300000", text(R.id.notice_Realisation_into_Bank_Account));

        type(R.id.notice_comment, "Borrower paid a further part");
        type(R.id.notice_Realisation_into_Bank_Account, "450000");
        choose(R.id.spinner_Further_Action, "Account to be regularised");
        // On the edit screen the add button saves the change, and the reply says Updated rather
        // than Added.
        click(R.id.add_status);
        assertEquals("Updated Successfully", alertAfterReply());

        click(R.id.done_status);
        tab(R.id.tabHost, 1);
        // After the edit, entry 2 keeps its number and date and stays on top with Edit.
        assertEquals("2 | " + Dates.iso(-20) + " | Reply Received | Yes | No | Yes | 300000 | Cheque | 450000"
                + " | Account to be regularised | Borrower disputes part of the dues | Borrower paid a further part | Edit",
                rows(R.id.listview_update_status, 2).get(0));
    }
}
