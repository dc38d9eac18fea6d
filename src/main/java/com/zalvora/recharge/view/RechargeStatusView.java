package com.zalvora.recharge.view;

/**
 * Interface containing API's definition for recharge section operations.
 */

public interface RechargeStatusView {

    /**
     * Every callback carries its data as a single String rather than a typed model.
     */
    void openPlans(String plansResponse);

    void showCustomerInfo(String info);

    void showLoading();

    void showError(String error);

    void showMessage(String message);

    void showRechargeResult(String result);
}
