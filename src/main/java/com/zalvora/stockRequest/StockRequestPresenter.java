package com.zalvora.stockRequest;

public interface StockRequestPresenter {
    void showLoader();
    void handleSuccess(String successMessage);
    void confirmRequest();
    void handleResponse(String encryptedResponse);
    void sendRequest();
    void handleFallbackResponse(String fallbackResponse);
}
