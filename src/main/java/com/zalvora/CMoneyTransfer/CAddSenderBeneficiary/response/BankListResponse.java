package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response;

import com.a.a.a.a_2;
import com.a.a.a.c_2;

import java.util.List;

public class BankListResponse {

    /**
     * Starts as null, so getData can return null rather than an empty list.
     */
    @a_2
    @c_2(a = "Data")
    private List<BankBranch> data = null;

    public List<BankBranch> getData() {
        return data;
    }
}
