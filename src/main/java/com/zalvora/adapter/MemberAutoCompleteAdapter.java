package com.zalvora.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zalvora.model.DownlineMember;

import java.util.ArrayList;

/**
 * Downline members for a member field or spinner, each shown and matched as "id name".
 */
public class MemberAutoCompleteAdapter extends ArrayAdapter<DownlineMember> {

    public MemberAutoCompleteAdapter(Context context, int layoutRes, ArrayList<DownlineMember> members) {
        super(context, layoutRes, members);
    }
}
