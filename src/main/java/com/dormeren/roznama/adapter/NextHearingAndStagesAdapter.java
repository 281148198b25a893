/*
 * Shows the hearing stages of one litigation as list rows built from parallel string lists that
 * share one index, one list per shown field. getView picks the layout by position: row 0 gets a
 * layout with an edit button, and every other row gets a read-only layout; both fill the same ten
 * text fields. The edit button swaps the content_main container to FragmentUpdateNextHearing. It
 * hands that screen the litigation OID given to the constructor, plus the stage name, hearing
 * date, description, extra email and case number of row 0.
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
import android.widget.Button;
import android.widget.TextView;

import com.dormeren.roznama.R;
import com.dormeren.roznama.fragment.FragmentUpdateNextHearing;

import java.util.ArrayList;

public class NextHearingAndStagesAdapter extends ArrayAdapter<String> {
    /**
     * Each list is one column, and index i in every list describes the same hearing stage, so
     * every list must hold at least as many entries as this one.
     */
    ArrayList<String> litigationStageHearingOID = new ArrayList<>();
    ArrayList<String> stageName = new ArrayList<>();
    ArrayList<String> hearingdate = new ArrayList<>();
    ArrayList<String> alertdate1 = new ArrayList<>();
    ArrayList<String> alertdate2 = new ArrayList<>();
    ArrayList<String> alertdate3 = new ArrayList<>();
    ArrayList<String> stageDescription = new ArrayList<>();
    ArrayList<String> hearingEvent = new ArrayList<>();
    ArrayList<String> attendedBy = new ArrayList<>();
    ArrayList<String> additionalEmailID = new ArrayList<>();
    ArrayList<String> caseNumber = new ArrayList<>();
    Context mContext;
    private Fragment fragment = null;
    private FragmentManager fragmentManager;
    /**
     * Identifies the parent litigation. It is passed unchanged to the edit screen and is not shown
     * in any row.
     */
    String litigationOID;

    public NextHearingAndStagesAdapter(@NonNull Context context,

                                       ArrayList<String> LitigationStageHearingOID,
                                       ArrayList<String> StageName,
                                       ArrayList<String> Hearingdate,
                                       ArrayList<String> Alertdate1,
                                       ArrayList<String> Alertdate2,
                                       ArrayList<String> Alertdate3,
                                       ArrayList<String> StageDescription,
                                       ArrayList<String> HearingEvent,
                                       ArrayList<String> AttendedBy,
                                       ArrayList<String> AdditionalEmailID,
                                       ArrayList<String> CaseNumber,
                                       FragmentManager fm,
                                       String LitigationOID) {
        // Only the OID list reaches ArrayAdapter, so its size sets the row count. Resource id 0 is
        // given because getView inflates its own layouts.
        super(context, 0, LitigationStageHearingOID);

        // These assignments store the caller's list references rather than copies, so later
        // changes the caller makes to a list show up when rows are bound again.
        this.litigationStageHearingOID = LitigationStageHearingOID;
        this.stageName = StageName;
        this.hearingdate = Hearingdate;
        this.alertdate1 = Alertdate1;
        this.alertdate2 = Alertdate2;
        this.alertdate3 = Alertdate3;
        this.stageDescription = StageDescription;
        this.hearingEvent = HearingEvent;
        this.attendedBy = AttendedBy;
        this.additionalEmailID = AdditionalEmailID;
        this.caseNumber = CaseNumber;
        // Used only by the edit button to start the fragment transaction.
        this.fragmentManager = fm;
        this.litigationOID = LitigationOID;


        mContext = context;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull final ViewGroup parent) {
        View v;

        // only the latest (first) row can be edited
        if (position == 0) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.custom_row_hearing_and_stages_with_edit, parent, false);
            TextView text_litigationStageHearingOID = v.findViewById(R.id.LitigationStageHearingOID);
            TextView text_stageName = v.findViewById(R.id.StageName);
            TextView text_hearingdate = v.findViewById(R.id.Hearingdate);
            TextView text_txtAlert1 = v.findViewById(R.id.txtAlertDate1);
            TextView text_txtAlert2 = v.findViewById(R.id.txtAlertDate2);
            TextView text_txtAlert3 = v.findViewById(R.id.txtAlertDate3);
            TextView text_stageDescription = v.findViewById(R.id.StageDescription);
            TextView text_hearingEvent = v.findViewById(R.id.HearingEvent);
            TextView text_attendedBy = v.findViewById(R.id.AttendedBy);
            TextView text_additionalEmailID = v.findViewById(R.id.AdditionalEmailID);
            Button edit_button = v.findViewById(R.id.edit_button);

            text_litigationStageHearingOID.setText(litigationStageHearingOID.get(position));
            text_stageName.setText(stageName.get(position));
            text_hearingdate.setText(hearingdate.get(position));
            text_txtAlert1.setText(alertdate1.get(position));
            text_txtAlert2.setText(alertdate2.get(position));
            text_txtAlert3.setText(alertdate3.get(position));
            text_stageDescription.setText(stageDescription.get(position));
            text_hearingEvent.setText(hearingEvent.get(position));
            text_attendedBy.setText(attendedBy.get(position));
            text_additionalEmailID.setText(additionalEmailID.get(position));

            // position is final, so the handler reads the row 0 values at click time. Editing the
            // lists before a click changes what is sent.
            edit_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // replace removes whatever fragment is in content_main. No addToBackStack call
                    // is made, so this transaction leaves no back-stack entry.
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    new FragmentUpdateNextHearing();
                    // Only six row values reach the edit screen; the alert dates, hearing event
                    // and attended-by values are shown but not passed on.
                    ft.replace(R.id.content_main, FragmentUpdateNextHearing.newInstance("", "", litigationOID, stageName.get(position), hearingdate.get(position),
                            stageDescription.get(position), additionalEmailID.get(position), caseNumber.get(position))).commit();
                }
            });

        } else {
            // Rows other than the first use the layout without the edit button, so they fill the
            // same ten text views but attach no click handler.
            v = LayoutInflater.from(getContext()).inflate(R.layout.custom_row_hearing_and_stages, parent, false);
            TextView text_litigationStageHearingOID = v.findViewById(R.id.LitigationStageHearingOID);
            TextView text_stageName = v.findViewById(R.id.StageName);
            TextView text_hearingdate = v.findViewById(R.id.Hearingdate);
            TextView text_txtAlert1 = v.findViewById(R.id.txtAlertDate1);
            TextView text_txtAlert2 = v.findViewById(R.id.txtAlertDate2);
            TextView text_txtAlert3 = v.findViewById(R.id.txtAlertDate3);
            TextView text_stageDescription = v.findViewById(R.id.StageDescription);
            TextView text_hearingEvent = v.findViewById(R.id.HearingEvent);
            TextView text_attendedBy = v.findViewById(R.id.AttendedBy);
            TextView text_additionalEmailID = v.findViewById(R.id.AdditionalEmailID);
            text_litigationStageHearingOID.setText(litigationStageHearingOID.get(position));
            text_stageName.setText(stageName.get(position));
            text_hearingdate.setText(hearingdate.get(position));
            text_txtAlert1.setText(alertdate1.get(position));
            text_txtAlert2.setText(alertdate2.get(position));
            text_txtAlert3.setText(alertdate3.get(position));
            text_stageDescription.setText(stageDescription.get(position));
            text_hearingEvent.setText(hearingEvent.get(position));
            text_attendedBy.setText(attendedBy.get(position));
            text_additionalEmailID.setText(additionalEmailID.get(position));
        }
        return v;
    }

}
