/*
 * Wraps the bank list found under the JSON key Data. getData returns null, not an empty list, when
 * that key is missing.
 */
package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankListResponse {

    @Expose
    @SerializedName("Data")
    private List<BankBranch> data = null;

    public List<BankBranch> getData() {
        return data;
    }
}
