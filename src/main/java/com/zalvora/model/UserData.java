/*
 * Gson data holder for the user record a login reply carries; the login view receives a list of
 * these on success, and its fields match by name the static fields of LoginSession.
 */
package com.zalvora.model;

import com.google.gson.annotations.SerializedName;

/**
 * One user as the login services return it.
 */
public class UserData {
    @SerializedName("UserID")
    private String userId;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("UserType")
    private String userType;
    @SerializedName("ProfileStatus")
    private String profileStatus;
    /**
     * The two balances are primitive doubles, so a reply that omits them yields 0.0, not null, and
     * that cannot be told apart from a real zero.
     */
    @SerializedName("CurrentBalance")
    private double currentBalance;
    @SerializedName("DMRBalance")
    private double dmrBalance;
    @SerializedName("ProfileName")
    private String profileName;
    /**
     * Nothing here checks that the token is present; it is null when the key is absent from the
     * reply.
     */
    @SerializedName("Token")
    private String token;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("LapuID")
    private String lapuId;
    @SerializedName("ProfileCode")
    private String profileCode;
    @SerializedName("ParentID")
    private String parentId;
    @SerializedName("ParentName")
    private String parentName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getProfileStatus() {
        return profileStatus;
    }

    public double getCurrentBalance() {
        return currentBalance;
    }

    public double getDmrBalance() {
        return dmrBalance;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getToken() {
        return token;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getLapuId() {
        return lapuId;
    }

    public String getProfileCode() {
        return profileCode;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }
}
