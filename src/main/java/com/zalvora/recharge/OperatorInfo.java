/*
 * Pairs a display name with the operator id string sent to the server and an icon resource id;
 * toString returns only the name, so any text rendering of an entry shows the name.
 */
package com.zalvora.recharge;

public class OperatorInfo {
    String name,operatorId;
    Integer iconRes;

    public OperatorInfo(String name,String operatorId, Integer iconRes) {
        this.name = name;
        this.iconRes = iconRes;
        this.operatorId=operatorId;

    }


    public String getName() {
        return name;
    }
    public Integer getIconRes() {
        return iconRes;
    }
    public String getOperatorId(){ return operatorId; }

    @Override
    public String toString() {
        return name;
    }
}
