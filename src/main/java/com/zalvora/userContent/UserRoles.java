/*
 * Role names held as public static strings, available for comparison with a user's role text.
 */
package com.zalvora.userContent;

public class UserRoles {
    public static String  adminRole= "Admin";
    public static String apiUserRole= "APIUSER";
    public static String distributorRole = "Distributor";
    public static String retailerRole = "Retailer";
    public static String superDistributorRole = "SuperDistributor";
}
