/*
 * Holds one money-transfer record as Gson reads it from JSON. Each private field is bound to its
 * capitalised JSON key by @SerializedName and exposed only through a getter; there are no setters
 * and no constructor logic. Numeric fields use wrapper types, so a key missing from the JSON
 * leaves its field null, and a caller unboxing it to a primitive would get a NullPointerException.
 */
package com.zalvora.CMoneyTransfer.CMoneyTransfer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferDetails {

    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("ProviderRefNo")
    private String providerRefNo;
    /**
     * Amount, charge and closing balance are parsed as binary doubles, so a JSON value such as 0.1
     * is held approximately rather than exactly.
     */
    @Expose
    @SerializedName("Amount")
    private Double amount;
    @Expose
    @SerializedName("SenderMobileNumber")
    private String senderMobileNumber;
    @Expose
    @SerializedName("PaymentType")
    private String paymentType;
    @Expose
    @SerializedName("BeneficiaryName")
    private String beneficiaryName;
    @Expose
    @SerializedName("BeneficiaryMobileNo")
    private String beneficiaryMobileNo;
    @Expose
    @SerializedName("BeneficiaryAccountNo")
    private String beneficiaryAccountNo;
    @Expose
    @SerializedName("Charge")
    private Double charge;
    @Expose
    @SerializedName("Date")
    private String date;
    @Expose
    @SerializedName("Bank")
    private String bank;
    @Expose
    @SerializedName("UserClosingBalance")
    private Double userClosingBalance;
    /**
     * Is an Integer, so a JSON number with a fractional part, or one beyond int range, makes Gson
     * fail the whole parse.
     */
    @Expose
    @SerializedName("MoneyTransferID")
    private Integer moneyTransferID;
    @Expose
    @SerializedName("SenderName")
    private String senderName;
    @Expose
    @SerializedName("BillNumber")
    private String billNumber;

    public String getStatus() {
        return status;
    }

    public String getProviderRefNo() {
        return providerRefNo;
    }

    public Double getAmount() {
        return amount;
    }

    public String getSenderMobileNumber() {
        return senderMobileNumber;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBeneficiaryMobileNo() {
        return beneficiaryMobileNo;
    }

    public String getBeneficiaryAccountNo() {
        return beneficiaryAccountNo;
    }

    public Double getCharge() {
        return charge;
    }

    public String getDate() {
        return date;
    }

    public String getBank() {
        return bank;
    }

    public Double getUserClosingBalance() {
        return userClosingBalance;
    }

    public Integer getMoneyTransferID() {
        return moneyTransferID;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getBillNumber() {
        return billNumber;
    }
}
