package com.zalvora.adapter;

import com.zalvora.model.HistoryItem;

import java.util.ArrayList;

/**
 * Recharge rows with their commission, until the reports use the history adapters.
 */
public class HistoryRowAdapter extends RowAdapter<HistoryItem> {

    public HistoryRowAdapter(ArrayList<HistoryItem> history) {
        super(history);
    }

    @Override
    public String text(HistoryItem h) {
        return h.getDate() + "  " + h.getStatus() + "\n" + h.getMobileNumber() + "  " + h.getOperatorName()
                + "  \u20B9 " + h.getAmount() + "\nTx " + h.getTransactionId() + "  Commission \u20B9 " + h.getCommission();
    }
}
