/*
 * Complaint report screen contract: it supplies the date range, user id and status filter, shows
 * date errors and progress, and receives the complaint list.
 */
package com.zalvora.report.complaintReport;

import com.zalvora.model.ComplaintItem;

import java.util.ArrayList;

public interface ComplaintView {
    void showMessage(String message);
    void showComplaints(ArrayList<ComplaintItem> complaints);
    String getFromDate();
    String getToDate();
    String getUserID();
    String getStatus();
    void showFromDateError();
    void showToDateError();
    void showProgress();
    void hideProgress();
}
