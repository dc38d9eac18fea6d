package com.zalvora.model;

import com.google.gson.annotations.SerializedName;

/**
 * The wallet balances of one user: Balance is the recharge wallet.
 */
public class BalanceInfo {
    @SerializedName("Balance")
    private double balance;
    @SerializedName("RechargeBalance")
    private double rechargeBalance;
    @SerializedName("DMTBalance")
    private double dmtBalance;

    public double getBalance() {
        return balance;
    }

    public double getRechargeBalance() {
        return rechargeBalance;
    }

    public double getDmtBalance() {
        return dmtBalance;
    }
}
