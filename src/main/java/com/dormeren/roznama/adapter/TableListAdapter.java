/*
 * Shows a per-company table of hearing counts as list rows built from six parallel string lists
 * that share one index. getView inflates a row and copies the six values at that position into its
 * text cells. It then makes each of the four count cells replace the content_main container with a
 * new FragmentLitigationDetails. The click handlers pass no row data, so every count cell in every
 * row opens the same screen.
 */
package com.dormeren.roznama.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dormeren.roznama.R;
import com.dormeren.roznama.fragment.FragmentLitigationDetails;

import java.util.ArrayList;

public class TableListAdapter extends ArrayAdapter<String> {

    Context mContext;
    private Fragment fragment = null;
    private FragmentManager fragmentManager;
    /**
     * Index i in each of these lists describes the same company, and the lists must stay in that
     * order together.
     */
    ArrayList<String> CompanyId=new ArrayList<>();
    ArrayList<String> CompanyName=new ArrayList<>();
    ArrayList<String> UpcomingHearing=new ArrayList<>();
    ArrayList<String> NotUpdatedHearing=new ArrayList<>();
    ArrayList<String> HearingDateNotAvailable=new ArrayList<>();
    ArrayList<String> NonHearingBoardCases=new ArrayList<>();



    public TableListAdapter(@NonNull Context context, ArrayList<String> CompanyIdList,
                            ArrayList<String> CompanyNameList,
                            ArrayList<String> UpcomingHearingList,
                            ArrayList<String> NotUpdatedHearingList,
                            ArrayList<String> HearingDateNotAvailableList,
                            ArrayList<String> NonHearingBoardCasesList,
                            FragmentManager fm) {
        // Only CompanyIdList reaches ArrayAdapter, so its size sets the row count. The other five
        // lists must hold at least that many entries, or get throws for the later rows.
        super(context, 0,CompanyIdList);

        this.CompanyId = CompanyIdList;
        this.CompanyName = CompanyNameList;
        this.UpcomingHearing = UpcomingHearingList;
        this.NotUpdatedHearing = NotUpdatedHearingList;
        this.HearingDateNotAvailable = HearingDateNotAvailableList;
        this.NonHearingBoardCases = NonHearingBoardCasesList;
        mContext = context;
        // Kept only so the cell click handlers can begin fragment transactions.
        this.fragmentManager=fm;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new row is inflated on every call.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.custom_row, parent, false);
        TextView text_sr_no =v.findViewById(R.id.text_sr_no);
        TextView text_company =v. findViewById(R.id.text_company);
        TextView text_upcoming_hearing =v.findViewById(R.id.text_upcoming_hearing);
        TextView text_not_updated_hearing =v. findViewById(R.id.text_not_updated_hearing);
        TextView text_date_not_available =v.findViewById(R.id.text_date_not_available);
        TextView text_non_hearing_board_cases =v.findViewById(R.id.text_non_hearing_board_cases);

        // The company id fills the serial-number cell, so that column shows ids rather than
        // running row numbers.
        text_sr_no.setText(CompanyId.get(position));
        text_company.setText(CompanyName.get(position));
        text_upcoming_hearing.setText(UpcomingHearing.get(position));
        text_not_updated_hearing.setText(NotUpdatedHearing.get(position));
        text_date_not_available.setText(HearingDateNotAvailable.get(position));
        text_non_hearing_board_cases.setText(NonHearingBoardCases.get(position));

        // Each handler begins its own transaction on every click, because a FragmentTransaction
        // can be committed only once.
        text_upcoming_hearing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // replace removes the fragment currently in content_main. No addToBackStack call
                // is made, so this transaction adds no back-stack entry.
                ft.replace(R.id.content_main, new FragmentLitigationDetails()).commit();
            }
        });

        text_not_updated_hearing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.content_main, new FragmentLitigationDetails()).commit();

            }
        });

        text_date_not_available.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.content_main, new FragmentLitigationDetails()).commit();
            }
        });

        // This is the last of the four count cells. It behaves like the others, with a fresh
        // details fragment per click and no row values passed.
        text_non_hearing_board_cases.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.replace(R.id.content_main, new FragmentLitigationDetails()).commit();
            }
        });


        // The row goes back to the ListView with all four handlers attached.
        return v;
    }
}
