/*
 * Gson data holder for one complaint row; each field is filled from the JSON key named in its
 * annotation, and all of them, Amount included, stay strings as sent.
 */
package com.zalvora.model;

import com.google.gson.annotations.SerializedName;

/**
 * One complaint as the portal's complaint report lists it.
 */
public class ComplaintItem {
    @SerializedName("Date")
    private String date;
    @SerializedName("Subject")
    private String subject;
    @SerializedName("CustomerNumber")
    private String customerNumber;
    /**
     * Amount arrives as text, so any sum or comparison needs parsing first; a missing key leaves
     * it null.
     */
    @SerializedName("Amount")
    private String amount;
    @SerializedName("Description")
    private String description;
    @SerializedName("Status")
    private String status;

    public String getDate() {
        return date;
    }

    public String getSubject() {
        return subject;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }
}
