/*
 * Requests the user's balance list from the server and passes either the parsed list or a server
 * message to the BalanceView given at construction.
 */
package com.zalvora.balance;

import com.google.gson.reflect.TypeToken;
import com.zalvora.j.ApiReply;
import com.zalvora.j.ListReply;
import com.zalvora.model.BalanceInfo;

import java.util.ArrayList;

/**
 * Fetches the logged-in user's wallet balances and hands them to the view.
 */
public class BalancePresenterImpl implements ActionHandler {

    BalanceView view;

    public BalancePresenterImpl(BalanceView view) {
        this.view = view;
    }

    @Override
    public void fetchBalance() {
        // The anonymous TypeToken subclass keeps the full ArrayList<BalanceInfo> type at runtime,
        // which Java's erased generics would otherwise lose when Gson parses the reply.
        ApiReply.api().selectBalance("", ApiReply.key()).enqueue(new ListReply<BalanceInfo>(
                new TypeToken<ArrayList<BalanceInfo>>() {
                }.getType()) {
            @Override
            protected void onList(ArrayList<BalanceInfo> balances) {
                view.onBalanceLoaded(balances);
            }

            @Override
            protected void onMessage(String message) {
                view.showMessage(message);
            }
        });
    }
}
