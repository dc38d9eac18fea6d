/*
 * Shows each commission item as two lines: operator and service, then the retailer and distributor
 * commissions side by side.
 */
package com.zalvora.adapter;

import com.zalvora.report.commissionStructure.CommissionItem;

import java.util.ArrayList;

public class CommissionAdapter extends RowAdapter<CommissionItem> {

    public CommissionAdapter(ArrayList<CommissionItem> commissions) {
        super(commissions);
    }

    @Override
    public String text(CommissionItem c) {
        return c.getOperatorName() + " - " + c.getServiceName() + "\nRetailer: " + c.getRetailerCommission()
                + "   Distributor: " + c.getDistCommission();
    }
}
