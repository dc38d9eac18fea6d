package com.zalvora.report.lasttransaction;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.zalvora.adapter.ComplaintAdapter2;
import com.zalvora.model.HistoryItem;

import java.util.ArrayList;

/**
 * Lists the user's latest recharges.
 */
public class LastTransactionActivity extends AppCompatActivity implements LastTransactionView {
    RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new RecyclerView(this, null);
        setContentView(list);
        new LastTransactionPresenter(this).fetchLastTransactions();
    }

    @Override
    public void showHistory(ArrayList<HistoryItem> history) {
        list.setAdapter(new ComplaintAdapter2(this, history));
    }
}
