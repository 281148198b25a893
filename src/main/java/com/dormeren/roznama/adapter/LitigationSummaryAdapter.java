/*
 * Renders one summary card per case from parallel string lists, with the litigation ID list as the
 * adapter's data and therefore the row count. The constructor fixes the text of the last two
 * labels from the static ClientCode1.clientCode, so that code must be set before the adapter is
 * built; later changes do not affect an existing adapter. getView reads the entity and unit
 * terminology from SharedPreference for every row and fills each text view with the entry at the
 * row's position. It also makes the case number open FragmentLitigationDetails in content_main
 * with the row's OID and "2".
 */
package com.dormeren.roznama.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dormeren.roznama.R;
import com.dormeren.roznama.activity.ClientCode1;
import com.dormeren.roznama.activity.SharedPreference;
import com.dormeren.roznama.fragment.FragmentLitigationDetails;

import java.util.ArrayList;

public class LitigationSummaryAdapter extends ArrayAdapter<String> {
    /**
     * Column lists indexed by row position. Those passed to the constructor are stored by
     * reference, not copied.
     */
    ArrayList<String> LitigationOID = new ArrayList<String>();
    ArrayList<String> LitigationID = new ArrayList<String>();
    ArrayList<String> ClassificationType = new ArrayList<String>();
    ArrayList<String> Unit = new ArrayList<String>();
    ArrayList<String> Entity = new ArrayList<String>();
    ArrayList<String> TypeName = new ArrayList<String>();
    ArrayList<String> CaseTypeName = new ArrayList<String>();
    ArrayList<String> LegalNatureName = new ArrayList<String>();
    ArrayList<String> LegalSubNatureName = new ArrayList<String>();
    ArrayList<String> CaseNumber = new ArrayList<String>();
    ArrayList<String> HearingDate = new ArrayList<String>();
    ArrayList<String> StageName = new ArrayList<String>();
    ArrayList<String> ManagerName = new ArrayList<String>();
    ArrayList<String> HandledByName = new ArrayList<String>();
    ArrayList<String> CustomerTxtSearch = new ArrayList<String>();
    ArrayList<String> CaseTitle = new ArrayList<String>();
    ArrayList<String> SuitAmount = new ArrayList<String>();
    ArrayList<String> DateofSuitDecree = new ArrayList<String>();
    ArrayList<String> LableSuitAmount = new ArrayList<String>();
    ArrayList<String> LableDateofSuitDecree = new ArrayList<String>();
    Context mContext;
    String str_company_entity;
    String str_spinner_against_bank;
    /**
     * Label texts for the suit amount and suit date rows. They are chosen once in the constructor
     * and are the same on every row.
     */
    String secondlastrow;
    String lastrow;
    private Fragment fragment = null;
    private FragmentManager fragmentManager;

    public LitigationSummaryAdapter(Context context, ArrayList<String> LitigationOID, ArrayList<String> LitigationID, ArrayList<String> Entity, ArrayList<String> TypeName, ArrayList<String> CaseTypeName, ArrayList<String>
            LegalNatureName, ArrayList<String> LegalSubNatureName, ArrayList<String> CaseNumber, ArrayList<String> HearingDate, ArrayList<String> StageName, ArrayList<String> ManagerName,
                                    ArrayList<String> HandledByName, ArrayList<String> CustomerTxtSearch, ArrayList<String> CaseTitle, ArrayList<String> SuitAmount, ArrayList<String> DateofSuitDecree, FragmentManager fragmentManager) {
        // ArrayAdapter's count comes from LitigationID, so every list read in getView must have an
        // entry for each of its indices.
        super(context, 0, LitigationID);
        this.LitigationOID = LitigationOID;
        this.LitigationID = LitigationID;

        this.Entity = Entity;
        this.TypeName = TypeName;
        this.CaseTypeName = CaseTypeName;
        this.LegalNatureName = LegalNatureName;
        this.LegalSubNatureName = LegalSubNatureName;
        this.CaseNumber = CaseNumber;
        this.HearingDate = HearingDate;
        this.HandledByName = HandledByName;
        this.ManagerName = ManagerName;
        this.StageName = StageName;
        this.CustomerTxtSearch = CustomerTxtSearch;
        this.CaseTitle = CaseTitle;
        this.SuitAmount = SuitAmount;
        this.DateofSuitDecree = DateofSuitDecree;
        this.fragmentManager = fragmentManager;
        // The match is exact and case-sensitive: only "OBC" gets the suit labels, while the
        // initial empty code or any other value takes the else branch. A null code would throw
        // NullPointerException here.
        if(ClientCode1.clientCode.equals("OBC")){
            this.secondlastrow = "Suit Amount";
            this.lastrow = "Suit Filing Date";
        }
        else{
            this.secondlastrow = "Amount Involved (total)";
            this.lastrow = "Case File Date";
        }
        mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a new row per call without reusing convertView. attachToRoot is false because
        // the ListView attaches the view.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.custom_row_litigation_summary,
                parent, false);
        // If TerminologyToEntity is "Company" and TerminologyToUnit is "Branch", the label reads
        // "Company - Branch". The value is the same for every row but is read from preferences on
        // each call.
        str_company_entity = SharedPreference
                .getLoginDetails("TerminologyToEntity", mContext)
                + " - "
                + SharedPreference.getLoginDetails("TerminologyToUnit",
                mContext);
        str_spinner_against_bank = SharedPreference.getLoginDetails(
                "str_spinner_against_bank", mContext);


        // textView2 receives the terminology label rather than case data.
        TextView txtCompanyLabel = (TextView) itemView
                .findViewById(R.id.textView2);


        TextView text_LitigationID = (TextView) itemView
                .findViewById(R.id.text_LitigationID);
        TextView text_Entity = (TextView) itemView
                .findViewById(R.id.text_Entity);
        TextView text_Classification = (TextView) itemView
                .findViewById(R.id.text_Classification);
        TextView text_CaseTypeName = (TextView) itemView
                .findViewById(R.id.text_CaseTypeName);
        TextView text_LegalNatureName = (TextView) itemView
                .findViewById(R.id.text_LegalNatureName);
        TextView text_LegalSubNatureName = (TextView) itemView
                .findViewById(R.id.text_LegalSubNatureName);
        TextView text_CaseNumber = (TextView) itemView
                .findViewById(R.id.text_CaseNumber);

        TextView text_HearingDate = (TextView) itemView
                .findViewById(R.id.text_HearingDate);
        TextView text_HandledByName = (TextView) itemView
                .findViewById(R.id.text_HandledByName);
        TextView text_ManagerName = (TextView) itemView
                .findViewById(R.id.text_ManagerName);
        TextView text_StageName = (TextView) itemView
                .findViewById(R.id.text_StageName);

        TextView text_Casetitle = (TextView) itemView
                .findViewById(R.id.text_casetitle);

        TextView text_SuitAmount = (TextView) itemView
                .findViewById(R.id.text_suitamount);

        TextView text_DateofSuitDecree = (TextView) itemView
                .findViewById(R.id.text_dateofsuitdecree);

        TextView lable_SuitAmount = (TextView) itemView
                .findViewById(R.id.lablesuitamount);

        TextView lable_DateofSuitDecree = (TextView) itemView
                .findViewById(R.id.lablesuitdate);

        txtCompanyLabel.setText(str_company_entity);
        // Entries are passed directly to setText, so a null entry shows as empty text rather than
        // "null". A list shorter than position + 1 throws IndexOutOfBoundsException here.
        text_LitigationID.setText(LitigationID.get(position));
        text_Entity.setText(Entity.get(position));
        // The classification view displays the TypeName entry.
        text_Classification.setText(TypeName.get(position));
        text_CaseTypeName.setText(CaseTypeName.get(position));
        text_LegalNatureName.setText(LegalNatureName.get(position));
        text_LegalSubNatureName.setText(LegalSubNatureName.get(position));
        text_CaseNumber.setText(CaseNumber.get(position));
        text_HearingDate.setText(HearingDate.get(position));
        text_HandledByName.setText(HandledByName.get(position));
        text_ManagerName.setText(ManagerName.get(position));
        text_StageName.setText(StageName.get(position));
        text_Casetitle.setText(CaseTitle.get(position));
        text_SuitAmount.setText(SuitAmount.get(position));
        text_DateofSuitDecree.setText(DateofSuitDecree.get(position));
        // The two label views take the constructor's client-code choice, so switching the code
        // needs a new adapter.
        lable_SuitAmount.setText(secondlastrow);
        lable_DateofSuitDecree.setText(lastrow);



        // A selected TextView can run a marquee scroll when its layout sets ellipsize to marquee.
        // Selection is needed for that scroll to start without focus.
        text_Casetitle.setSelected(true);

        // Passing value in fragment
        text_CaseNumber.setOnClickListener(new View.OnClickListener() {

            // position is final so this listener opens the row it was created for.
            @Override
            public void onClick(View arg0) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // Swaps the details fragment for this row's OID into content_main with two empty
                // strings and "2". No back-stack entry is added, so Back does not return to this
                // summary.
                ft.replace(R.id.content_main,
                        com.dormeren.roznama.fragment.FragmentLitigationDetails.newInstance("", "", LitigationOID.get(position), "2")).commit();
            }
        });

        return itemView;
    }
}
