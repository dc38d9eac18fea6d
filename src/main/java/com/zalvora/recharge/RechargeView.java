/*
 * Screen contract the presenter drives: the getters return raw input text, the show and error
 * methods display results or field errors, and showLoading and hideLoading toggle the loader.
 * Reply bodies arrive as decrypted strings, except in the two list methods.
 */
package com.zalvora.recharge;

import com.zalvora.model.HistoryItem;

import java.util.ArrayList;

public interface RechargeView {
    String getOperatorId();

    String getConsumerNo();

    String getAmount();

    void proceedToPayment();

    void showOperatorError();

    void showLoading();

    String getOperatorName();

    void showConsumerError();

    void showAmountError();

    String getServiceId();

    void hideLoading();

    void setMessage(String message);

    void showPlanDetails(String plansResponse);

    void showRechargeSuccess(String message);

    void showRechargeResponse(String response);

    void showViewInfo(String customerInfo);

    void showOperatorList(ArrayList<Object> operatorList);

    String getOperatorLabel();

    void showPlans(ArrayList<HistoryItem> plansList);
}
