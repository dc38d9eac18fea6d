package com.zalvora.recharge;

import com.zalvora.model.HistoryItem;

import java.util.ArrayList;

/**
 * Getters return the raw field text. The presenter only tests it for emptiness, length, or the
 * "Select Operator" placeholder.
 */
public interface RechargeView {
    String getOperatorId();

    String getConsumerNo();

    String getAmount();

    void proceedToPayment();

    void showOperatorError();

    void hideLoading();

    String getOperatorName();

    void showConsumerError();

    void showAmountError();

    String getServiceId();

    void showLoading();

    void setMessage(String lastTransaction);

    void showPlanDetails(String response_s);

    void setAmountHint(String recharge_response);

    void showRechargeResponse(String recharge_response);

    void showViewInfo(String s);

    void showOperatorList(ArrayList<Object> operatorList);

    String getOperatorLabel();

    void showPlans(ArrayList<HistoryItem> plansList);
}
