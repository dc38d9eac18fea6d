/*
 * Lets the transfer screen ask its presenter to check the amount and send the transfer.
 */
package com.zalvora.CMoneyTransfer.CMoneyTransfer;

public interface MoneyTransferContract {

    void submitTransfer();

    void validateAmount();

}
