/*
 * Shows each mobile search result as three lines: date and status, then consumer number, operator
 * and rupee amount, then the transaction id after "Tx".
 */
package com.zalvora.adapter;

import android.content.Context;

import com.zalvora.report.searchMobile.SearchResult;

import java.util.ArrayList;

public class SearchResultAdapter extends RowAdapter<SearchResult> {

    public SearchResultAdapter(Context context, ArrayList<SearchResult> results) {
        super(results);
    }

    @Override
    public String text(SearchResult r) {
        return r.getDate() + "  " + r.getStatus() + "\n" + r.getConsumerNumber() + "  " + r.getOperatorName()
                + "  \u20B9 " + r.getAmount() + "\nTx " + r.getTransactionId();
    }
}
