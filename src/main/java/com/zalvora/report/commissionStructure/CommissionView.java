/*
 * Screen callbacks the commission presenter uses for the list, messages and the loader.
 */
package com.zalvora.report.commissionStructure;

import java.util.ArrayList;

public interface CommissionView {
    void showMessage(String message);
     void showCommissions(ArrayList<CommissionItem> commissions);
    void hideProgress();
    void showProgress();
}
