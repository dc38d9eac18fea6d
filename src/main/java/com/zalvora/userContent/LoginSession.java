/*
 * Process-wide static fields with no methods: any screen reads or writes them directly, and they
 * hold null, false or zero until set.
 */
package com.zalvora.userContent;

/**
 * What the app knows of the logged-in user and device, shared by all screens.
 */
public class LoginSession {
    /**
     * These live only as long as the app process, so once the process is gone every field is back
     * at its default and must be set again.
     */
    public static String deviceId;
    public static String appVersion;
    public static String password;
    public static String userId;
    public static String userName;
    public static String userType;
    public static String profileStatus;
    public static String profileName;
    public static String profileCode;
    public static String token;
    public static String mobileNumber;
    public static String lapuId;
    public static String parentId;
    public static String parentName;
    public static boolean loginFlag;
    public static double currentBalance;
    public static double dmrBalance;
    public static double balance;
    public static double rechargeBalance;
    public static double dmtBalance;
    public static int operatorIcon;
    public static int selectedIcon;
}
