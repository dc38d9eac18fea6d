/*
 * Gson model for one search row. Each field is filled from the JSON key named in its
 * SerializedName, by reflection, so there are no setters. Expose only takes effect with a Gson
 * built to exclude fields lacking it; the presenter uses a plain Gson, which reads every field
 * either way.
 */
package com.zalvora.report.searchMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResult {


    @Expose
    @SerializedName("TransactionID")
    private String transactionId;

    @Expose
    @SerializedName("ConsumerNumber")
    private String consumerNumber;

    /**
     * The amounts are boxed Doubles, so a key missing from the JSON leaves null rather than zero;
     * callers must check before unboxing.
     */
    @Expose
    @SerializedName("OpeningBalance")
    private Double openingBalance;

    @Expose
    @SerializedName("ClosingBalance")
    private Double closingBalance;

    @Expose
    @SerializedName("Amount")
    private Double amount;

    @Expose
    @SerializedName("DiscountAmount")
    private Double discountAmount;

    /**
     * Filled from the "DOC" key and kept as raw text, with no date parsing.
     */
    @Expose
    @SerializedName("DOC")
    private String date;

    @Expose
    @SerializedName("OperatorName")
    private String operatorName;

    @Expose
    @SerializedName("STATUS")
    private String status;

    public String getTransactionId() {
        return transactionId;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public Double getClosingBalance() {
        return closingBalance;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public String getDate() {
        return date;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getStatus() {
        return status;
    }
}
