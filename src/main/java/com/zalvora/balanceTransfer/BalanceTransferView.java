/*
 * Every getter returns a String, so amounts, balances and ids come back as unparsed text for the
 * caller to check. The void methods carry progress, a member list, a confirmation, errors and
 * success back to the form.
 */
package com.zalvora.balanceTransfer;

import com.zalvora.model.DownlineMember;

import java.util.ArrayList;

/**
 * A transfer or reversal form: what BalanceTransferPresenterImpl reads from it and shows on it.
 */
public interface BalanceTransferView {
    String getSenderId();

    String getReceiverId();

    String getAmount();

    String getTransferType();

    String getBalanceType();

    String getOpeningBalance();

    String getParentId();

    String getMobileNumber();

    void showError(String msg);

    void showMemberRequired();

    void showProgress();

    void hideProgress();

    void showDownlineDropdown(ArrayList<DownlineMember> members);

    void showTransferSuccess(String msg);

    void showConfirmDialog();

    void showSelectTypeError();

    void showAmountRequired();
}
