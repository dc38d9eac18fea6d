/*
 * Callback through which the last transaction presenter gives the screen its recharge list.
 */
package com.zalvora.report.lasttransaction;

import com.zalvora.model.HistoryItem;

import java.util.ArrayList;

public interface LastTransactionView {
    void showHistory(ArrayList<HistoryItem> history);
}
