/*
 * Gson data holder for one downline member; the annotation keys pick the JSON fields, and toString
 * joins id and name for display.
 */
package com.zalvora.model;

import com.google.gson.annotations.SerializedName;

/**
 * One member of the logged-in user's downline, as the downline service returns it.
 */
public class DownlineMember {
    @SerializedName("MemberID")
    private String memberId;
    @SerializedName("Name")
    private String name;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("Role")
    private String role;
    @SerializedName("ParentID")
    private String parentId;
    /**
     * A primitive double, so a reply without Balance reads as 0.0 rather than null.
     */
    @SerializedName("Balance")
    private double balance;

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRole() {
        return role;
    }

    public String getParentId() {
        return parentId;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Joins id and name with a space, e.g. id M101 and name Test give "M101 Test"; a missing name
     * prints as "null".
     */
    @Override
    public String toString() {
        return memberId + " " + name;
    }
}
