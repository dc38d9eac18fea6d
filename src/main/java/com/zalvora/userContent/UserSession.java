package com.zalvora.userContent;

/**
 * The money transfer sender and beneficiary being worked on, shared by the money transfer screens.
 */
public class UserSession {
    public static String senderMobileNumber;
    public static String senderName;
    public static String senderId;
    public static String transferMode;
    public static String beneficiaryFirstName;
    public static String beneficiaryLastName;
    public static String ifscCode;
    public static String bankName;
}
