package com.zalvora.downlinelist;

import com.zalvora.model.DownlineMember;

import java.util.ArrayList;

/**
 * A screen that lists the downline DownlinePresenterImpl fetches.
 */
public interface DownlineView {
    void showDownlineList(ArrayList<DownlineMember> members);
}
