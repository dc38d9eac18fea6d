package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response;

import com.a.a.a.a_2;
import com.a.a.a.c_2;

/**
 * Read-only holder; the transfer presenter reads only getMessage from it.
 */
public class BeneficiaryVerificationResponse {

    @a_2
    @c_2(a = "Message")
    private String message;
    @a_2
    @c_2(a = "Status")
    private String status;
    @a_2
    @c_2(a = "BeneficiaryName")
    private String beneficiaryName;
    @a_2
    @c_2(a = "VerificationStatus")
    private String verificationStatus;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getVerificationStatus() {
        return verificationStatus;
    }
}
