package com.zalvora.report.commissionStructure;

/**
 * One row of the commission table, filled from JSON. Each field is read from the key named in its
 * annotation, for example "RetailerCommission". Commissions stay strings, so no number parsing
 * happens here.
 */
public class CommissionItem {
    @com.a.a.a.c_2(a = "RetailerCommission")
    @com.a.a.a.a_2
    private String retailerCommission;
    @com.a.a.a.c_2(a = "DistCommission")
    @com.a.a.a.a_2
    private String distCommission;
    @com.a.a.a.c_2(a = "ServiceName")
    @com.a.a.a.a_2
    private String serviceName;
    @com.a.a.a.c_2(a = "OperatorName")
    @com.a.a.a.a_2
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
