/*
 * One bank entry, read by Gson from bank_name and branch_ifsc. It is read-only, and toString
 * yields only bankName, which is null when the JSON lacked bank_name.
 */
package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankBranch {


    @Expose
    @SerializedName("bank_name")
    private String bankName;
    @Expose
    @SerializedName("branch_ifsc")
    private String branchIfsc;

    public String getBankName() {
        return bankName;
    }

    public String getBranchIfsc() {
        return branchIfsc;
    }

    /** The text a suggestion shows and is filtered by. */
    @Override
    public String toString() {
        return bankName;
    }
}
