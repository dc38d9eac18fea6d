/*
 * Keeps the view it reports to. fetchDownlineList enqueues the downline report request with the
 * encrypted key, and only a SUCCESS reply parsed as a member list reaches the view.
 */
package com.zalvora.downlinelist;

import com.google.gson.reflect.TypeToken;
import com.zalvora.j.ApiReply;
import com.zalvora.j.ListReply;
import com.zalvora.model.DownlineMember;

import java.util.ArrayList;

/**
 * Fetches the logged-in user's downline members with their balances and hands them to the view.
 */
public class DownlinePresenterImpl {

    DownlineView view;

    public DownlinePresenterImpl(DownlineView view) {
        this.view = view;
    }

    public void fetchDownlineList() {
        ApiReply.api().getDownlineReport("", ApiReply.key()).enqueue(new ListReply<DownlineMember>(
                new TypeToken<ArrayList<DownlineMember>>() {
                }.getType()) {
            @Override
            protected void onList(ArrayList<DownlineMember> members) {
                view.showDownlineList(members);
            }
        });
    }
}
