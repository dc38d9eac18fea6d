/*
 * Shows the latest recharges: onCreate creates a presenter, which fetches them and calls back
 * showHistory, where the list gets a transaction history adapter.
 */
package com.zalvora.report.lasttransaction;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.zalvora.R;
import com.zalvora.adapter.TransactionHistoryAdapter;
import com.zalvora.model.HistoryItem;
import com.zalvora.userContent.TitleBar;

import java.util.ArrayList;

/**
 * Lists the user's latest recharges.
 */
public class LastTransactionActivity extends AppCompatActivity implements LastTransactionView {
    RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_transaction);
        TitleBar.show(this, "Last Transaction");
        list = findViewById(R.id.listView);
        // The presenter is not kept in a field; the pending callback holds it, and it holds this
        // activity as its view.
        new LastTransactionPresenter(this).fetchLastTransactions();
    }

    /**
     * Each call replaces the adapter rather than adding rows to the old one.
     */
    @Override
    public void showHistory(ArrayList<HistoryItem> history) {
        list.setAdapter(new TransactionHistoryAdapter(this, history));
    }
}
