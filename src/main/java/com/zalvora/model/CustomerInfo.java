/*
 * Gson data holder for a DTH customer lookup reply: the top object carries a list under Details,
 * and each entry holds the customer's name, balance, plan and status as strings.
 */
package com.zalvora.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A DTH subscriber as the portal finds them: the account is in the details. */
public class CustomerInfo {
    /**
     * Null when the reply has no Details key, and it may also be empty, so check for both before
     * indexing.
     */
    @SerializedName("Details")
    private List<CustomerInfoDetail> details;

    public List<CustomerInfoDetail> getDetails() {
        return details;
    }

    /**
     * Static nested class, so Gson can build entries without an outer CustomerInfo instance;
     * balance and dates stay text and need parsing for any arithmetic.
     */
    public static class CustomerInfoDetail {
        @SerializedName("CustomerName")
        private String customerName;
        @SerializedName("Balance")
        private String balance;
        @SerializedName("NextRechargeDate")
        private String nextRechargeDate;
        @SerializedName("PlanName")
        private String planName;
        @SerializedName("MonthlyRechargePack")
        private String monthlyRechargePack;
        @SerializedName("Status")
        private String status;

        public String getCustomerName() {
            return customerName;
        }

        public String getBalance() {
            return balance;
        }

        public String getNextRechargeDate() {
            return nextRechargeDate;
        }

        public String getPlanName() {
            return planName;
        }

        public String getMonthlyRechargePack() {
            return monthlyRechargePack;
        }

        public String getStatus() {
            return status;
        }
    }
}
