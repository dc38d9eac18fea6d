package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response;

import com.a.a.a.a_2;
import com.a.a.a.c_2;

/**
 * One bank entry pairing a name with an IFSC code; read-only.
 */
public class BankBranch {


    @a_2
    @c_2(a = "bank_name")
    private String bankName;
    @a_2
    @c_2(a = "branch_ifsc")
    private String branchIfsc;

    public String getBankName() {
        return bankName;
    }

    public String getBranchIfsc() {
        return branchIfsc;
    }
}
