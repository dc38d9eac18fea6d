/*
 * Gson data holder for one recharge row; the day report and the last transaction list both
 * deserialize arrays of it and hand them to the transaction history adapter.
 */
package com.zalvora.model;

import com.google.gson.annotations.SerializedName;

/**
 * One recharge as the portal's reports list it.
 */
public class HistoryItem {
    /**
     * Numeric fields here are boxed, so a key missing from the reply leaves them null, and
     * unboxing such a value into an int or double throws NullPointerException.
     */
    @SerializedName("ID")
    private Integer id;
    @SerializedName("AgentID")
    private String agentId;
    @SerializedName("TransactionID")
    private String transactionId;
    @SerializedName("Date")
    private String date;
    @SerializedName("Status")
    private String status;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    /**
     * Amount is a number, but the opening and closing balances and the commission below are
     * strings, so they need parsing before any arithmetic with it.
     */
    @SerializedName("Amount")
    private Double amount;
    @SerializedName("OperatorName")
    private String operatorName;
    /**
     * Opcode and Type are kept as the integers the server sends; no mapping to names is made here.
     */
    @SerializedName("Opcode")
    private Integer opcode;
    @SerializedName("Type")
    private Integer type;
    @SerializedName("OpeningBalance")
    private String openingBalance;
    @SerializedName("ClosingBalance")
    private String closingBalance;
    @SerializedName("Commission")
    private String commission;

    public Integer getId() {
        return id;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Double getAmount() {
        return amount;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Integer getOpcode() {
        return opcode;
    }

    public Integer getType() {
        return type;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public String getCommission() {
        return commission;
    }
}
