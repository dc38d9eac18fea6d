package com.zalvora.balance;

import com.zalvora.model.BalanceInfo;

import java.util.ArrayList;

/**
 * A screen that shows the wallet balance BalancePresenterImpl fetches.
 */
public interface BalanceView {
    void onBalanceLoaded(ArrayList<BalanceInfo> balanceList);

    /** The server's answer when it sends no balance; screens that show none ignore it. */
    default void showMessage(String message) {
    }
}
