/*
 * Presenter contract for the stock request screen, covering validation, sending, reply handling
 * and loader control.
 */
package com.zalvora.stockRequest;

public interface StockRequestPresenter {
    void hideLoader();
    void handleSuccess(String successMessage);
    void confirmRequest();
    void handleResponse(String encryptedResponse);
    void sendRequest();
    void handleSuccessResponse(String encryptedResponse);
}
