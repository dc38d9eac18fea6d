/*
 * Receives the outcome of a transfer request as one of three message-carrying results.
 */
package com.zalvora.CMoneyTransfer.CMoneyTransfer.api;

public interface TransferCallback {
    void onSuccess(String message);
    void onFailure(String message);
    void onError(String message);
}
