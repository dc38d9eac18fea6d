package com.zalvora.report.searchMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One transaction row parsed by Gson from the decrypted search reply; JSON keys differ from field
 * names, for example "DOC" fills date.
 */
public class SearchResult {


    @Expose
    @SerializedName(a = "TransactionID")
    private String transactionId;

    @Expose
    @SerializedName(a = "ConsumerNumber")
    private String consumerNumber;

    /**
     * Boxed Doubles stay null when a key is missing from the JSON, so readers must check for null
     * before unboxing.
     */
    @Expose
    @SerializedName(a = "OpeningBalance")
    private Double openingBalance;

    @Expose
    @SerializedName(a = "ClosingBalance")
    private Double closingBalance;

    @Expose
    @SerializedName(a = "Amount")
    private Double amount;

    @Expose
    @SerializedName(a = "DiscountAmount")
    private Double discountAmount;

    @Expose
    @SerializedName(a = "DOC")
    private String date;

    @Expose
    @SerializedName(a = "OperatorName")
    private String operatorName;

    @Expose
    @SerializedName(a = "STATUS")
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
