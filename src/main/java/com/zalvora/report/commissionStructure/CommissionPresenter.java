/*
 * Commission screen actions: start the fetch, parse its reply, and report progress, emptiness or
 * errors.
 */
package com.zalvora.report.commissionStructure;

public interface CommissionPresenter {
    void fetchCommissions();
    void parseResponse(String response);
    void hideProgress();
    void handleEmptyResponse(String message);
    void handleError(String message);
}
