/*
 * Receives the outcome of a network request: a loading stop, error text, and each reply kind as a
 * raw string.
 */
package com.zalvora.recharge;

public interface RechargeCallback {
    void stopLoading();

    void sendRecharge();

    void showError(String message);

    void onRechargeResult(String resultString);

    void onOperatorResult(String body);

    void onPlansResult(String result);

    void onViewInfoResult(String result);
}
