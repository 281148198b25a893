/*
 * Tests the hearing dashboard against the service's seed data: the per-company counts table, the
 * bar chart, filtering by company, legal nature and end date, and the drill-down list that a count
 * cell opens, on both the dashboard and the full-graph screen. openDashboard logs in and waits for
 * the unfiltered table. waitForTable and bars turn the table and the chart into strings that the
 * assertions compare.
 */
package com.dormeren.roznama;

import com.dormeren.roznama.fragment.FragmentHearingDashboardDrillDown;
import com.dormeren.roznama.fragment.FullGraphFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DashboardTest extends Driver {
    /**
     * Column titles as tableRows gives them, with the cells joined by one bar and one space on
     * each side.
     */
    private static final String HEADER = "Sr. No | Company | Upcoming Hearing | Not Updated Hearing | Hearing Date Not Available | Non Hearing Board Cases";

    private void openDashboard() {
        loginAsActiveUser();
        openFromDrawer("Hearing Dashboard");
        waitForTable(R.id.table_layout, HEADER, "1 | Northern Credit Bank | 3 | 1 | 0 | 0", "2 | Coastal Finance Ltd | 1 | 0 | 1 | 1", "| Total | 4 | 1 | 1 | 1");
    }

    /**
     * Waits until the table is shown and its rows equal these, in this order and number.
     */
    private void waitForTable(int id, String... rows) {
        waitUntil(() -> shown(id) && tableRows(id).equals(Arrays.asList(rows)));
    }

    /** The bars of each of the chart's four sets, as their heights. */
    private static String bars(BarChart chart) {
        StringBuilder s = new StringBuilder();
        for (BarDataSet set : chart.getData().getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                s.append((int) entry.getY());
            }
            s.append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void filtersByCompanyLegalNatureAndDatesAndDrillsDown() {
        openDashboard();
        // Each chart set is one table column and each bar one company row.
        assertEquals("31 10 01 01", bars(view(R.id.barChart)));

        choose(R.id.spinner_company, "Coastal Finance Ltd");
        waitForTable(R.id.table_layout, HEADER, "1 | Chennai Branch | 0 | 0 | 1 | 1", "2 | Kochi Branch | 1 | 0 | 0 | 0", "| Total | 1 | 0 | 1 | 1");
        // With the company chosen, the bars are its two branches: Chennai 0 and Kochi 1 upcoming
        // give 01.
        assertEquals("01 00 10 10", bars(view(R.id.barChart)));

        choose(R.id.spinner_legal_nature, "Fraud");
        waitForTable(R.id.table_layout, HEADER, "1 | Chennai Branch | 0 | 0 | 0 | 0", "2 | Kochi Branch | 1 | 0 | 0 | 0", "| Total | 1 | 0 | 0 | 0");

        choose(R.id.spinner_legal_nature, "All");
        waitForTable(R.id.table_layout, HEADER, "1 | Chennai Branch | 0 | 0 | 1 | 1", "2 | Kochi Branch | 1 | 0 | 0 | 0", "| Total | 1 | 0 | 1 | 1");

        // the hearing in Kochi is 20 days away: a picked range of ten days leaves it out at once
        click(R.id.to_date);
        pickDaysFromToday(10);
        assertEquals(Dates.iso(10), text(R.id.to_date));
        waitForTable(R.id.table_layout, HEADER, "1 | Chennai Branch | 0 | 0 | 1 | 1", "2 | Kochi Branch | 0 | 0 | 0 | 0", "| Total | 0 | 0 | 1 | 1");

        // Row 1 is Chennai Branch, since row 0 is the header; column 5 is its Non Hearing Board
        // Cases count of 1, hence one drill-down row.
        click(cell(R.id.table_layout, 1, 5));
        List<String> rows = rows(R.id.listview_drilldown, 1);
        assertTrue(screen() instanceof FragmentHearingDashboardDrillDown);
        assertTrue(rows.get(0).startsWith("1 | LIT-0005 | Coastal Finance Ltd - Chennai Branch |"));
    }

    @Test
    public void theFullGraphShowsTheSameCountsAndDrillsDown() {
        // Changed in the service before login, so a drill-down row below must show this title.
        service.find("litigations", "LitigationOID", "8").put("Title", "Recovery of dues");
        openDashboard();
        click(R.id.barChart);
        assertTrue(screen() instanceof FullGraphFragment);
        waitForTable(R.id.table_layout2, HEADER, "1 | Northern Credit Bank | 3 | 1 | 0 | 0", "2 | Coastal Finance Ltd | 1 | 0 | 1 | 1", "| Total | 4 | 1 | 1 | 1");
        assertEquals("31 10 01 01", bars(view(R.id.barChart2)));

        // Northern Credit Bank's Upcoming Hearing cell: its 3 gives three rows, expected as
        // LIT-0001, LIT-0008 and LIT-0002 in that order.
        click(cell(R.id.table_layout2, 1, 2));
        List<String> rows = rows(R.id.listview_drilldown, 3);
        assertTrue(rows.get(0).startsWith("1 | LIT-0001 |"));
        assertTrue(rows.get(1).startsWith("2 | LIT-0008 |"));
        assertTrue(rows.get(1).contains(" | Recovery of dues | Vs | "));
        assertTrue(rows.get(2).startsWith("3 | LIT-0002 |"));
    }
}
