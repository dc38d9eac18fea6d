/*
 * Each row is inflated from adapter_member_list, and MemberViewHolder looks up its four text views
 * once. Every bind refills them from the member at that position, so a recycled row never keeps an
 * older member's text.
 */
package com.zalvora.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvora.R;
import com.zalvora.model.DownlineMember;

import java.util.ArrayList;

/**
 * Shows one row per downline member: id, name, mobile and balance.
 */
public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.MemberViewHolder> {
    /**
     * Used only to get an inflater for new rows.
     */
    Context context;
    /**
     * Kept as given and not copied; the row count follows its size.
     */
    private ArrayList<DownlineMember> members;

    public MemberListAdapter(Context context, ArrayList<DownlineMember> members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_member_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        DownlineMember member = members.get(position);
        holder.idText.setText(member.getMemberId());
        holder.nameText.setText(member.getName());
        holder.mobileText.setText(member.getMobileNumber());
        // String.valueOf turns the balance into text; an int passed straight to setText would be
        // read as a string resource id.
        holder.balanceText.setText(String.valueOf(member.getBalance()));
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public class MemberViewHolder extends RecyclerView.ViewHolder {
        TextView idText, nameText, mobileText, balanceText;

        public MemberViewHolder(View itemView) {
            super(itemView);
            idText = itemView.findViewById(R.id.txtId);
            nameText = itemView.findViewById(R.id.txtName);
            mobileText = itemView.findViewById(R.id.txtMobile);
            // The balance goes into txtDownAmountText, so that id must exist in the row layout.
            balanceText = itemView.findViewById(R.id.txtDownAmountText);
        }
    }
}
