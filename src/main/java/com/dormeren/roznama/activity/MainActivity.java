package com.dormeren.roznama.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dormeren.roznama.R;
import com.dormeren.roznama.fragment.FragmentHearingDashboard;
import com.dormeren.roznama.fragment.FragmentLitigationSummary;
import com.dormeren.roznama.fragment.FragmentLogin;
import com.dormeren.roznama.fragment.FragmentNoticeSummary;
import com.dormeren.roznama.fragment.FragmentSummaryandCauseList;

/**
 * Hosts every screen in content_main. It opens on the login screen with the drawer locked; the
 * screens after login unlock it. The back key goes to the shown screen's doBack.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Implemented by every screen; the screen registers itself in onViewCreated.
     */
    public interface OnBackPressedListener {
        void doBack();
    }

    private OnBackPressedListener onBackPressedListener;

    /**
     * The screens keep what they show in static fields, which a new process no longer holds, so
     * after one the saved screens are not restored and the app opens on the login screen.
     */
    private static boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!started) {
            savedInstanceState = null;
        }
        started = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        ListView drawerList = (ListView) findViewById(R.id.drawer_list);
        drawerList.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, new String[]{
                "Summary and Cause List", "Hearing Dashboard", "Litigation Summary", "Notice Summary"}));
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Fragment[] screens = {new FragmentSummaryandCauseList(), new FragmentHearingDashboard(),
                        new FragmentLitigationSummary(), new FragmentNoticeSummary()};
                getSupportFragmentManager().beginTransaction().replace(R.id.content_main, screens[position]).commit();
                drawer.closeDrawers();
            }
        });

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new FragmentLogin()).commit();
        }
    }

    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    @Override
    public void onBackPressed() {
        if (onBackPressedListener != null) {
            onBackPressedListener.doBack();
        } else {
            super.onBackPressed();
        }
    }
}
