/*
 * Walks the back key and the drawer across the app's screens, using the Driver helpers. Back from
 * a top-level screen finishes the activity, so finishesOnBack builds a fresh activity and logs in
 * again. Each leg of the long test then opens the next drawer entry from there. Another test
 * imitates a new process by saving state and clearing static fields before restoring.
 */
package com.dormeren.roznama;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.dormeren.roznama.activity.MainActivity;
import com.dormeren.roznama.fragment.FragmentCauseListDrilldown;
import com.dormeren.roznama.fragment.FragmentEditNoticeStatus;
import com.dormeren.roznama.fragment.FragmentHearingDashboard;
import com.dormeren.roznama.fragment.FragmentHearingDashboardDrillDown;
import com.dormeren.roznama.fragment.FragmentLitigationDetails;
import com.dormeren.roznama.fragment.FragmentLitigationSummary;
import com.dormeren.roznama.fragment.FragmentLogin;
import com.dormeren.roznama.fragment.FragmentNextHearing;
import com.dormeren.roznama.fragment.FragmentNoticeDetails;
import com.dormeren.roznama.fragment.FragmentNoticeSummary;
import com.dormeren.roznama.fragment.FragmentSummaryandCauseList;
import com.dormeren.roznama.fragment.FragmentUpdateNextHearing;
import com.dormeren.roznama.fragment.FragmentUpdateNoticeStatus;
import com.dormeren.roznama.fragment.FullGraphFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NavigationTest extends Driver {
    /**
     * Presses back and requires this exact screen class; a subclass would fail the check.
     */
    private void back(Class<? extends Fragment> expected) {
        pressBack();
        assertEquals(expected, screen().getClass());
    }

    /**
     * Back must finish the activity. The fresh activity offers the stored address and username, so
     * only the password is typed.
     */
    private void finishesOnBack() {
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(screen().getClass() + " stays open", activity.isFinishing());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(R.id.et_password, "asha@123");
        click(R.id.btn_login);
        waitForSummary();
    }

    @Test
    public void theBackKeyGoesWhereEachScreenSays() {
        // Back on the login form finishes the activity before anyone has logged in.
        pressBack();
        assertTrue(activity.isFinishing());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        loginAsActiveUser();

        // Cell (0, 2) opens the cause-list drilldown, as the second back below shows. The summary
        // is reloaded before the cell is tapped again.
        click(cell(R.id.table_layout, 0, 2));
        back(FragmentSummaryandCauseList.class);
        waitForSummary();
        click(cell(R.id.table_layout, 0, 2));
        tapInRow(R.id.listview_drilldown, R.id.textView_case_number, "LIT-0001");
        back(FragmentCauseListDrilldown.class);
        back(FragmentSummaryandCauseList.class);
        // Ends this leg on the summary and starts the next one on the hearing dashboard.
        finishesOnBackFrom("Hearing Dashboard");

        // The dashboard table fills in after its reply, and all four rows must be there before a
        // cell is tapped.
        waitUntil(() -> tableRows(R.id.table_layout).size() == 4);
        click(R.id.barChart);
        back(FragmentHearingDashboard.class);
        waitUntil(() -> tableRows(R.id.table_layout).size() == 4);
        click(cell(R.id.table_layout, 1, 2));
        tapInRow(R.id.listview_drilldown, R.id.textView_case_number, "LIT-0001");
        back(FragmentHearingDashboardDrillDown.class);
        back(FragmentHearingDashboard.class);
        finishesOnBackFrom("Litigation Summary");

        // The add screen and the edit screen both go back to the details, and the details go back
        // to the summary.
        openLitigation("CS/1021/2024");
        click(R.id.addNextHearingAndStage);
        back(FragmentLitigationDetails.class);
        tab(R.id.tabHost, 1);
        click(row(R.id.listview_next_hearing_and_stages, 0).findViewById(R.id.edit_button));
        back(FragmentLitigationDetails.class);
        back(FragmentLitigationSummary.class);
        finishesOnBackFrom("Notice Summary");

        openNotice("ALL", "NCB/SAR/13-2/101");
        tab(R.id.tabHost, 1);
        click(R.id.updateStatus);
        back(FragmentNoticeDetails.class);
        tab(R.id.tabHost, 1);
        click(row(R.id.listview_update_status, 0).findViewById(R.id.edit_button));
        // The edit screen is a different class from the add screen, and this is checked before
        // going back.
        assertTrue(screen() instanceof FragmentEditNoticeStatus);
        back(FragmentNoticeDetails.class);
        back(FragmentNoticeSummary.class);
        finishesOnBack();
    }

    /**
     * Call order matters. Each leg must end on a top-level screen, since back there has to finish
     * the activity.
     */
    private void finishesOnBackFrom(String nextScreen) {
        finishesOnBack();
        openFromDrawer(nextScreen);
    }

    @Test
    public void aNewProcessOpensOnTheLoginScreen() {
        loginAsActiveUser();
        openLitigation("CS/1021/2024");
        Bundle saved = new Bundle();
        // State is saved while the litigation details are open.
        controller.saveInstanceState(saved);
        // a new process holds none of the values the screens keep in static fields
        ReflectionHelpers.setStaticField(MainActivity.class, "started", false);
        ReflectionHelpers.setStaticField(FragmentLitigationDetails.class, "LitigationOID", 0);
        ReflectionHelpers.setStaticField(FragmentLitigationDetails.class, "DoBack", null);
        // Restoring from the saved state, with those statics cleared, must still land on the login
        // form.
        activity = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        assertTrue(screen() instanceof FragmentLogin);
    }

    @Test
    public void theDrawerOpensItsFourScreensOnceLoggedIn() {
        DrawerLayout drawer = view(R.id.drawer_layout);
        // The drawer stays locked shut until a login, then unlocks.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START));
        loginAsActiveUser();
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START));

        String[] entries = {"Hearing Dashboard", "Litigation Summary", "Notice Summary", "Summary and Cause List"};
        Class<?>[] screens = {FragmentHearingDashboard.class, FragmentLitigationSummary.class, FragmentNoticeSummary.class,
                FragmentSummaryandCauseList.class};
        for (int i = 0; i < entries.length; i++) {
            // The drawer opens without animation, so the entry can be tapped at once. Closing is
            // animated and is waited on below.
            drawer.openDrawer(Gravity.START, false);
            openFromDrawer(entries[i]);
            assertEquals(screens[i], screen().getClass());
            // the drawer slides shut frame by frame
            waitUntil(() -> {
                drawer.computeScroll();
                return !drawer.isDrawerOpen(Gravity.START);
            });
        }
        waitForSummary();
    }
}
