package com.zalvora.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zalvora.recharge.OperatorInfo;

import java.util.ArrayList;

/** Operators in a spinner, each row showing the operator's name in the text view of the given layout. */
public class OpcodeSpinnerAdapter extends ArrayAdapter<OperatorInfo> {

    public OpcodeSpinnerAdapter(Context context, int layout, int textViewId, ArrayList<OperatorInfo> operators) {
        super(context, layout, textViewId, operators);
    }
}
