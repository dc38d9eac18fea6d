/*
 * Complaint report actions: validate and submit the date range, and handle list or plain-text
 * replies.
 */
package com.zalvora.report.complaintReport;

public interface ComplaintPresenter {
    void showMessage(String message);

    void handleComplaintList(String response);

    void hideProgress();
    void handleResponse(String response);
    void validateAndSubmit();

}
