/*
 * Drives the litigation screens through the shared Driver helpers against the seeded service data:
 * the summary list and its filters, the details screen with its two tabs, and adding and editing
 * hearing and non-hearing stages. Each test logs in first, then reaches a screen through the
 * drawer or openLitigation, and checks list rows read back as field values joined by ' | '. Some
 * tests write to the service's records before logging in so the screens show them, and others poll
 * those records to see what the app sent. Dates.display and Dates.iso take the same day counts as
 * pickDaysFromToday, each in its own text form.
 */
package com.dormeren.roznama;

import com.dormeren.roznama.fragment.FragmentLitigationDetails;
import com.dormeren.roznama.fragment.FragmentNextHearing;
import com.dormeren.roznama.fragment.FragmentUpdateNextHearing;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LitigationTest extends Driver {
    /**
     * Takes the case number from each summary row, which is field 7 once the row is split on ' |
     * '. The pipe is escaped because split takes a regex. In the row checked below, index 0 is
     * 'Company - Branch' and index 7 is 'CC/5521/2025'. A field that itself held ' | ' would shift
     * the index.
     */
    private static List<String> caseNumbers(List<String> rows) {
        List<String> numbers = new ArrayList<>();
        for (String row : rows) {
            numbers.add(row.split(" \\| ")[7]);
        }
        return numbers;
    }

    @Test
    public void theSummaryFiltersSearchesAndOpensALitigation() {
        loginAsActiveUser();
        openFromDrawer("Litigation Summary");
        // The seeded data holds seven litigations, and all of them are listed while no search text
        // or filter is set.
        assertEquals(7, search(R.id.listview_litigation_summary).size());

        type(R.id.free_search, "harbour");
        assertEquals(Arrays.asList("CS/912/2025"), caseNumbers(search(R.id.listview_litigation_summary)));

        // Clearing the search text first keeps it from narrowing the spinner results below.
        type(R.id.free_search, "");
        choose(R.id.spinner_status, "Closed");
        assertEquals(Arrays.asList("CS/44/2023"), caseNumbers(search(R.id.listview_litigation_summary)));

        // Filters stack. Status goes back to ALL, then company, branch and the against-bank choice
        // together leave two cases, and the three category spinners below narrow those to one.
        choose(R.id.spinner_status, "ALL");
        choose(R.id.spinner_cmo, "Northern Credit Bank");
        choose(R.id.spinner_branch, "Mumbai Branch");
        choose(R.id.spinner_against_bank, "By Company");
        assertEquals(Arrays.asList("CS/1021/2024", "CC/5521/2025"), caseNumbers(search(R.id.listview_litigation_summary)));

        choose(R.id.spinner_catagory, "Criminal");
        choose(R.id.spinner_legal_nature, "Cheque Bounce");
        choose(R.id.spinner_legal_sub_nature, "Section 138 NI Act");
        List<String> found = search(R.id.listview_litigation_summary);
        assertEquals(Arrays.asList("CC/5521/2025"), caseNumbers(found));
        // The whole row is compared column by column, with its two dates at -5 and -150 days from
        // today.
        assertEquals("Company - Branch | LIT-0003 | Northern Credit Bank - Mumbai Branch | By Company | Criminal Complaint | Cheque Bounce"
                + " | Section 138 NI Act | CC/5521/2025 | " + Dates.display(-5) + " | Ravi Kulkarni | Vikram Joshi | Appearance"
                + " | Northern Credit Bank Vs Anil Verma | Amount Involved (total) | 350000 | Case File Date | " + Dates.display(-150),
                found.get(0));

        // Tapping the case number in the matching row opens the details. The wait ends only once
        // the details show that case's litigation ID.
        tapInRow(R.id.listview_litigation_summary, R.id.text_CaseNumber, "CC/5521/2025");
        waitUntil(() -> shown(R.id.text_LitigationID) && text(R.id.text_LitigationID).equals("LIT-0003"));
    }

    @Test
    public void theDetailsShowTheCaseAndItsHearingsInTwoTabs() {
        // This is set before login so that the details read it from the service. The '<' checks
        // that the brief reaches the screen as written.
        service.find("litigations", "LitigationOID", "1").put("BriefFacts", "Dues of < Rs. 5 lakh");
        loginAsActiveUser();
        openLitigation("CS/1021/2024");
        assertEquals("Dues of < Rs. 5 lakh", text(R.id.text_BriefFacts));
        assertEquals("Company", text(R.id.textView2));
        assertEquals("Northern Credit Bank", text(R.id.text_Entity));
        assertEquals("Branch", text(R.id.txtView3));
        assertEquals("Mumbai Branch", text(R.id.text_Unit));
        assertEquals("City Civil Court, Mumbai", text(R.id.text_CourtName));
        assertEquals("Evidence", text(R.id.text_StageName));
        assertEquals("Open", text(R.id.text_Status));

        // Tab 1 holds the hearings and stages, newest first: entry 2 above entry 1.
        tab(R.id.tabHost, 1);
        List<String> hearings = rows(R.id.listview_next_hearing_and_stages, 2);
        // Only the newest entry ends in Edit. A hearing row carries the hearing date, then the
        // first, second and third dates (here 0, -7, -3 and -1 days), then the description, type,
        // user and email.
        assertEquals("2 | Evidence | " + Dates.display(0) + " | " + Dates.display(-7) + " | " + Dates.display(-3) + " | " + Dates.display(-1)
                + " | Evidence of the bank's witness | Hearing | Asha Mehta | legal@northerncredit.example | Edit", hearings.get(0));
        assertTrue(hearings.get(1).startsWith("1 | Written Statement | " + Dates.display(-30)));
    }

    @Test
    public void addsANextHearingAndANonHearingStage() {
        loginAsActiveUser();
        openLitigation("CS/388/2025");
        tab(R.id.tabHost, 1);
        // The add button opens the next-hearing screen, which has a hearing tab and a non-hearing
        // tab.
        click(R.id.addNextHearingAndStage);
        assertTrue(screen() instanceof FragmentNextHearing);
        choose(R.id.hearing_cases_stage, "Evidence");

        // Adding with no hearing date is refused, with an error on the date field.
        click(R.id.hearing_add);
        assertEquals("Enter Hearing Date", error(R.id.hearing_date));
        click(R.id.hearing_date);
        // Picking a hearing 12 days out fills the three earlier dates at 7, 3 and 1 days before
        // it, so they read 5, 9 and 11.
        pickDaysFromToday(12);
        assertEquals(Dates.iso(5), text(R.id.hearing_first_date));
        assertEquals(Dates.iso(9), text(R.id.hearing_second_date));
        assertEquals(Dates.iso(11), text(R.id.hearing_third_date));
        // Each of these addresses lacks a part, and each must be refused. The address is passed as
        // the assertion message so that a failure names it.
        for (String email : new String[]{"legal.example.com", "@legal.example.com", "legal@example"}) {
            type(R.id.hearing_additional_email, email);
            click(R.id.hearing_add);
            assertEquals(email, "Enter Valid Email", error(R.id.hearing_additional_email));
        }
        type(R.id.hearing_additional_email, "legal@example.org");
        type(R.id.hearing_stage_description, "Cross-examination");
        click(R.id.hearing_add);
        // The screen stays open after the reply, so a non-hearing stage can be added next on the
        // second tab.
        assertEquals("Added Successfully", alertAfterReply());

        tab(R.id.tabHost1, 1);
        choose(R.id.non_hearing_cases_stage, "Arguments");
        type(R.id.non_hearing_additional_email, "court@example.in");
        type(R.id.non_hearing_stage_description, "Sine die");
        click(R.id.non_hearing_add);
        // The non-hearing add is awaited by polling the service for entry 10, the number after the
        // hearing just added as 9.
        waitUntil(() -> service.find("hearings", "LitigationStageHearingOID", "10") != null);

        click(R.id.non_hearing_done);
        assertTrue(screen() instanceof FragmentLitigationDetails);
        // Done goes back to the details, whose stage then follows the newest entry.
        waitUntil(() -> text(R.id.text_StageName).equals("Arguments"));
        tab(R.id.tabHost, 1);
        List<String> hearings = rows(R.id.listview_next_hearing_and_stages, 3);
        // A non-hearing row has no dates. Entry 9 below no longer carries Edit, which has moved to
        // the newer entry 10.
        assertEquals("10 | Arguments | Sine die | Non Hearing | Asha Mehta | court@example.in | Edit", hearings.get(0));
        assertEquals("9 | Evidence | " + Dates.display(12) + " | " + Dates.display(5) + " | " + Dates.display(9) + " | " + Dates.display(11)
                + " | Cross-examination | Hearing | Asha Mehta | legal@example.org", hearings.get(1));
    }

    @Test
    public void updatesTheLastHearing() {
        loginAsActiveUser();
        openLitigation("CS/1021/2024");
        tab(R.id.tabHost, 1);
        // Edit on the top row opens the update screen, filled from that hearing.
        click(row(R.id.listview_next_hearing_and_stages, 0).findViewById(R.id.edit_button));
        assertTrue(screen() instanceof FragmentUpdateNextHearing);
        assertEquals("CS/1021/2024", text(R.id.hearing_cases_case_no));
        assertEquals("Evidence", text(R.id.hearing_cases_stage));
        assertEquals(Dates.iso(0), text(R.id.hearing_date));
        assertEquals(Dates.iso(-7), text(R.id.hearing_first_date));
        assertEquals("Evidence of the bank's witness", text(R.id.hearing_stage_description));

        click(R.id.hearing_date);
        // Moving the hearing to 30 days out shifts the first date to 23. The list below then shows
        // the second and third dates at 27 and 29, which are 7, 3 and 1 days before the hearing,
        // as when adding.
        pickDaysFromToday(30);
        assertEquals(Dates.iso(23), text(R.id.hearing_first_date));
        type(R.id.hearing_stage_description, "Adjourned at the defendant's request");
        click(R.id.hearing_update);
        assertEquals("Updated Successfully", alertAfterReply());

        // Done returns to the details, where the edited entry keeps its number 2 and its Edit
        // button.
        click(R.id.hearing_done);
        tab(R.id.tabHost, 1);
        assertEquals("2 | Evidence | " + Dates.display(30) + " | " + Dates.display(23) + " | " + Dates.display(27) + " | " + Dates.display(29)
                + " | Adjourned at the defendant's request | Hearing | Asha Mehta | legal@northerncredit.example | Edit",
                rows(R.id.listview_next_hearing_and_stages, 2).get(0));
    }

    @Test
    public void updatesTheLastNonHearingStage() {
        loginAsActiveUser();
        openLitigation("CS/912/2025");
        tab(R.id.tabHost, 1);
        click(row(R.id.listview_next_hearing_and_stages, 0).findViewById(R.id.edit_button));
        // The top entry of this case is edited on the update screen's non-hearing tab.
        tab(R.id.tabHost1, 1);
        type(R.id.non_hearing_additional_email, "legal@coastalfinance.example");
        type(R.id.non_hearing_stage_description, "Listed after transfer");
        click(R.id.non_hearing_update);
        // Success is checked by polling the service's record 5 for the new description, not by an
        // alert.
        waitUntil(() -> "Listed after transfer".equals(service.find("hearings", "LitigationStageHearingOID", "5").get("StageDescription")));
    }
}
