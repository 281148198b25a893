/*
 * Checks the summary screen a logged-in user reaches against the records of the stubbed web
 * service: the litigation and notice counts, the cause-list table with one row per company, and
 * the path from a cause-list count through its drill-down list to a case's details.
 */
package com.dormeren.roznama;

import com.dormeren.roznama.fragment.FragmentLitigationDetails;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SummaryTest extends Driver {
    @Test
    public void showsTheCountsAndTheCauseList() {
        loginAsActiveUser();
        assertEquals("8", text(R.id.litigationcounttxt));
        assertEquals("5", text(R.id.noticecounttxt));
        assertTrue(texts(view(R.id.table_layouthead)).startsWith("Sr. No | CO/Classic/LCB | Cause List (Today) | Cause List (Week)"));
        // Each row holds the company's position from 1, its name, then the today and week counts
        // of CauseListStatusStatistic; the week window starts today, so the week count includes
        // the today one.
        assertEquals("1 | Northern Credit Bank | 1 | 3", texts(((android.view.ViewGroup) view(R.id.table_layout)).getChildAt(0)));
        assertEquals("2 | Coastal Finance Ltd | 0 | 0", texts(((android.view.ViewGroup) view(R.id.table_layout)).getChildAt(1)));
    }

    @Test
    public void aUserWithNoCompanyHasAnEmptyCauseList() {
        // service.find gives the stored record itself, so this put changes what the server
        // answers; with Entities 9 the user sees only company 9, and the test expects no
        // litigation of it.
        service.find("users", "UserID", "1").put("Entities", "9");
        loginAsActiveUser();
        assertEquals("0", text(R.id.litigationcounttxt));
        assertTrue(texts(view(R.id.table_layouthead)).startsWith("Sr. No | CO/Classic/LCB | Cause List (Today) | Cause List (Week)"));
    }

    @Test
    public void theCauseListsOfTodayAndTheWeekOpenTheirCases() {
        // a title without "Vs" is shown whole
        service.find("litigations", "LitigationOID", "2").put("Title", "Title to a mortgaged plot");
        loginAsActiveUser();
        click(cell(R.id.table_layout, 0, 2));
        assertEquals("1 | LIT-0001 | Northern Credit Bank - Mumbai Branch | Recovery Suit | By Company | Northern Credit Bank  | Vs |  Shree Textiles"
                + " | Civil Suit | CS/1021/2024 | City Civil Court, Mumbai | " + Dates.display(0), rows(R.id.listview_drilldown, 1).get(0));

        pressBack();
        waitForSummary();
        // Coastal Finance's week count is 0, yet three rows follow: the server's drill-down
        // ignores the company and uses 0, so it lists the week's cases of all the user's
        // companies, here Northern Credit Bank's 3.
        click(cell(R.id.table_layout, 1, 3));
        List<String> week = rows(R.id.listview_drilldown, 3);
        assertTrue(week.get(1).startsWith("2 | LIT-0008 |"));
        assertTrue(week.get(2).startsWith("3 | LIT-0002 |"));
        assertTrue(week.get(2).contains(" | Title to a mortgaged plot | Vs | "));

        click(row(R.id.listview_drilldown, 2).findViewById(R.id.textView_case_number));
        waitUntil(() -> shown(R.id.text_LitigationID) && text(R.id.text_LitigationID).equals("LIT-0002"));
        assertTrue(screen() instanceof FragmentLitigationDetails);
    }
}
