package com.zalvora.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response.BankBranch;

import java.util.ArrayList;

/**
 * Bank suggestions for the bank name field, filtered and shown by bank name.
 */
public class BankListAdapter extends ArrayAdapter<BankBranch> {
    public BankListAdapter(Context context, int resource, ArrayList<BankBranch> banks) {
        super(context, resource, banks);
    }
}
