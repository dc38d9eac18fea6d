/*
 * Holds one row of the commission structure as Gson reads it from the decrypted server JSON, with
 * every value kept as a String.
 */
package com.zalvora.report.commissionStructure;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommissionItem {
    @SerializedName("RetailerCommission")
    @Expose
    private String retailerCommission;
    @SerializedName("DistCommission")
    @Expose
    private String distCommission;
    @SerializedName("ServiceName")
    @Expose
    private String serviceName;
    @SerializedName("OperatorName")
    @Expose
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
