/*
 * Shows a drill-down list of cases, one row per entry, from parallel string lists indexed by row
 * position. The litigation ID list is the ArrayAdapter data and so sets the row count. Each other
 * list read in getView needs an entry at every position, or getView throws
 * IndexOutOfBoundsException. Each row shows a serial number, columns, a title split around "Vs",
 * and a clickable case number that loads FragmentLitigationDetails into content_main with the
 * row's OID and "1".
 */
package com.dormeren.roznama.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dormeren.roznama.R;
import com.dormeren.roznama.fragment.FragmentLitigationDetails;

import java.util.ArrayList;

public class DashboardDrillDownAdapter extends ArrayAdapter<String> {
    /**
     * Each list is one column, and index i in every list describes row i. The constructor stores
     * the caller's lists by reference, so edits to them after construction show on later getView
     * calls.
     */
    ArrayList<String> hearingDate = new ArrayList<String>();
    ArrayList<String> litigationOID = new ArrayList<String>();
    ArrayList<String> litigationID = new ArrayList<String>();
    ArrayList<String> entityUnit = new ArrayList<String>();
    ArrayList<String> typeName = new ArrayList<String>();
    ArrayList<String> caseTypeName = new ArrayList<String>();
    ArrayList<String> courtName = new ArrayList<String>();
    ArrayList<String> legalNatureName = new ArrayList<String>();
    ArrayList<String> caseNumber = new ArrayList<String>();
    ArrayList<String> breifParticulars = new ArrayList<String>();
    ArrayList<String> title = new ArrayList<String>();
    Context mContext;
    private Fragment fragment = null;
    /**
     * Begins the transaction that shows case details when a case number is tapped.
     */
    private FragmentManager fragmentManager;



    public DashboardDrillDownAdapter(Context context, ArrayList<String> HearingDate, ArrayList<String> LitigationOID, ArrayList<String> LitigationID, ArrayList<String> EntityUnit, ArrayList<String> TypeName, ArrayList<String> CaseTypeName, ArrayList<String>
            CourtName, ArrayList<String> LegalNatureName, ArrayList<String> CaseNumber, ArrayList<String> BreifParticulars, ArrayList<String> Title,
                                     FragmentManager fragmentManager) {
        // The superclass counts rows from LitigationID. Resource 0 is never inflated because
        // getView is overridden.
        super(context, 0, LitigationID);
        this.hearingDate = HearingDate;
        this.litigationOID = LitigationOID;
        this.litigationID = LitigationID;
        this.entityUnit = EntityUnit;
        this.typeName = TypeName;
        this.caseTypeName = CaseTypeName;
        this.courtName = CourtName;
        this.legalNatureName = LegalNatureName;
        this.caseNumber = CaseNumber;
        this.breifParticulars = BreifParticulars;
        this.title = Title;
        this.fragmentManager = fragmentManager;
        mContext = context;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is built on every call with convertView unused, so a long list inflates one
        // view per visible row each time it scrolls.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.custom_row_dashboard_drilldown,
                parent, false);
        TextView textView_sr_no = (TextView)itemView.findViewById(R.id.textView_sr_no);
        TextView textView_litigation_id = (TextView)itemView.findViewById(R.id.textView_litigation_id);
        TextView textView_cmo = (TextView)itemView.findViewById(R.id.textView_cmo);
        TextView textView_legal_nature = (TextView)itemView.findViewById(R.id.textView_legal_nature);
        TextView textView_against_cmo = (TextView)itemView.findViewById(R.id.textView_against_cmo);
        TextView textView_case_title1 = (TextView)itemView.findViewById(R.id.textView_case_title1);
        TextView textView_case_title2 = (TextView)itemView.findViewById(R.id.textView_case_title2);
        TextView textView_case_title3 = (TextView)itemView.findViewById(R.id.textView_case_title3);
        TextView textView_case_type = (TextView)itemView.findViewById(R.id.textView_case_type);
        TextView textView_case_number = (TextView)itemView.findViewById(R.id.textView_case_number);
        TextView textView_court = (TextView)itemView.findViewById(R.id.textView_court);
        TextView textView_hearing_date = (TextView)itemView.findViewById(R.id.textView_hearing_date);
        // Logs several columns run together. A short list fails here first.
        Log.i("if u " , "" + litigationOID.get(position) + "" + entityUnit.get(position) + "" + typeName.get(position) + "" + caseTypeName.get(position) + "" + courtName.get(position)+ "" + legalNatureName.get(position) );

        // Shown numbering is one-based: position 4 displays "5".
        textView_sr_no.setText("" + (position+1));
        // "" + value shows a null entry as the four letters "null" rather than passing null to
        // setText.
        textView_litigation_id.setText("" + litigationID.get(position));
        textView_cmo.setText("" + entityUnit.get(position));
        textView_legal_nature.setText("" + legalNatureName.get(position));
        textView_against_cmo.setText("" + typeName.get(position));
        // split takes a regex and splits at the first "Vs". "A Vs B" gives ["A ", " B"], so the
        // spaces stay. A title without "Vs" is shown whole in the first part.
        String[] temp = title.get(position).split("Vs", 2);
        textView_case_title1.setText("" + temp[0]);
        // Always shows "Vs", even when the title contained none.
        textView_case_title2.setText("Vs");
        // A title with no "Vs" splits into one part, so this check avoids indexing past the array
        // and leaves the right side blank.
        textView_case_title3.setText(temp.length > 1 ? temp[1] : "");

        textView_case_type.setText("" + caseTypeName.get(position));
        textView_case_number.setText("" + caseNumber.get(position));
        textView_court.setText("" + courtName.get(position));
        textView_hearing_date.setText("" + hearingDate.get(position));
        // The listener reads the final position parameter to know which row was tapped.
        textView_case_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // Puts the details fragment for this row's OID into content_main, passing "1" as
                // the last argument. The transaction is committed without addToBackStack, so Back
                // does not return to this list.
                ft.replace(R.id.content_main,
                        com.dormeren.roznama.fragment.FragmentLitigationDetails.newInstance("", "", litigationOID.get(position), "1")).commit();
            }
        });

        // Return the completed view to render on screen
        return itemView;
    }
}
