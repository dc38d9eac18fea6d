/*
 * Fixed option lists for spinners, held as public static arrays; adapters read them by position,
 * so their order matters.
 */
package com.zalvora.userContent;

public class DropdownOptions {
    public static String[] operators = {"Select Operator","MSEB"};
    public static String[] complaintStatuses = {"Pending","Solved","Rejected","Unresolved"};
    public static String[] stockPayModes = {"Cash","Bank Transfer","Cash Deposit in Bank"};
    /**
     * StockRequestActivity uses this list; its fourth entry, Credit, has no field rules there
     * beyond the amount.
     */
    public static String[] payModes = {"Cash","Bank Transfer","Cash Deposit in Bank","Credit"};
    public static String[] transferTypes = {"Transfer","Receive"};
    public static String[] transactionTypes = {"Debit","Credit"};
    public static String[] statusCodes = {"-1","0","1","5","9"};
    public static String[] dayFilters = {"Select Day","Today","Two Days","Five Days","Ten Days"};
}
