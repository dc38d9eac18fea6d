/*
 * Holds the service, site, payment, store and billing base addresses as public static strings that
 * any class can read or reassign.
 */
package com.zalvora.userContent;

public class ApiUrls {
    public static String baseApiUrl = "https://portal.example/webservices/";
    public static String siteUrl = "https://portal.example/";
    public static String paymentGatewayUrl = "https://payments.example/CDMR/";
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.zalvora";
    public static String billingUrl = "https://billing.example/";
}
