/*
 * Central user-facing text, held as public static strings for errors, prompts and labels that
 * screens and presenters read directly. Two are format patterns with a single %s that callers fill
 * in with String.format.
 */
package com.zalvora.userContent;

public class Messages {
    public static String internalServerError = "Internal Server Error, means that server cannot process the request for an unknown reason";
    public static String pageNotFound = "Page not found..!";
    public static String sameUserNotAllowed = "User should be different";
    public static String noEmailClients = "There are no email clients installed.";
    public static String invalidUser = "Invalid user";
    public static String selectBalanceTypeMessage = "Please select balance type";
    public static String checkEnteredDetails = "Please check entered details";
    public static String balanceBelowRecharge = "Your current balance is lower than recharge amount";
    public static String pleaseWait = "Please Wait....";
    public static String comingSoon = "Coming soon....";
    public static String dataNotFound = "Data not found";
    /**
     * The same single-%s pattern for selection prompts; for example, "bank" gives "Please select
     * bank".
     */
    public static String selectFieldFormat = "Please select %s";
    public static String invalidLapuidOrMobile = "Please enter correct lapuid and mobile No";
    public static String responseError = "Response error";
    public static String emptyString = "";
    public static String telephonePrefix = "tel:+91";
    public static String emailSubject = "subject of email";
    public static String emailBody = "body of email";
    public static String sendMailChooser = "Send mail...";
    public static String noInternetConnection = "Internet connection is not available";
    public static String currentBalancePrefix = "Your current balance is Rs.";
    public static String invalidCredentials = "Please enter valid username or password";
    /**
     * Filled with a field label; for example, "Amount" gives "Please enter Amount".
     * StockRequestActivity uses it for its amount and remark errors.
     */
    public static String enterFieldFormat = "Please enter %s";
    public static String lowDmrBalance = "Your current DMR balance are low";
    public static String genericError = "Something wrong";
    /**
     * Shown by the stock request presenter whenever a reply cannot be decrypted.
     */
    public static String wrongResponse = "Wrong response";
    public static String checkInternetConnection = "PLease check your internet connection";
    public static String passwordRequirements = "Password should contains number,splchar,capslater";
    public static String appName ="Demo Topup";
}
