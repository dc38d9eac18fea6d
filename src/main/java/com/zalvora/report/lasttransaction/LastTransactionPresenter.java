/*
 * Sends an empty-body request to the last ten recharges service and passes the parsed list on to
 * its view.
 */
package com.zalvora.report.lasttransaction;

import com.google.gson.reflect.TypeToken;
import com.zalvora.j.ApiReply;
import com.zalvora.j.ListReply;
import com.zalvora.model.HistoryItem;

import java.util.ArrayList;

/**
 * Fetches the logged-in user's last recharges and hands them to the view.
 */
public class LastTransactionPresenter {

    LastTransactionView view;

    public LastTransactionPresenter(LastTransactionView view) {
        this.view = view;
    }

    public void fetchLastTransactions() {
        // ListReply gets the ArrayList of HistoryItem type through the anonymous TypeToken, and
        // its onList hands the list to the view unchanged.
        ApiReply.api().getLastTenRecharges("", ApiReply.key()).enqueue(new ListReply<HistoryItem>(
                new TypeToken<ArrayList<HistoryItem>>() {
                }.getType()) {
            @Override
            protected void onList(ArrayList<HistoryItem> history) {
                view.showHistory(history);
            }
        });
    }
}
