package com.zalvora.report.commissionStructure;

/**
 * One row of the commission table, filled from JSON. Each field is read from the key named in its
 * annotation, for example "RetailerCommission". Commissions stay strings, so no number parsing
 * happens here.
 */
public class CommissionItem {
    @com.google.gson.annotations.SerializedName("RetailerCommission")
    @com.google.gson.annotations.Expose
    private String retailerCommission;
    @com.google.gson.annotations.SerializedName("DistCommission")
    @com.google.gson.annotations.Expose
    private String distCommission;
    @com.google.gson.annotations.SerializedName("ServiceName")
    @com.google.gson.annotations.Expose
    private String serviceName;
    @com.google.gson.annotations.SerializedName("OperatorName")
    @com.google.gson.annotations.Expose
    private String operatorName;

    /**
     * @return The retailerCommission
     */
    public String getRetailerCommission() {
        return retailerCommission;
    }

    /**
     * @return The distCommission
     */
    public String getDistCommission() {
        return distCommission;
    }

    /**
     * @return The serviceName
     */
    public String getServiceName() {
        return serviceName;
    }

    /**
     * @return The operatorName
     */
    public String getOperatorName() {
        return operatorName;
    }

}
