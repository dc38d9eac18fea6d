package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response;

import com.a.a.a.a_2;
import com.a.a.a.c_2;

/**
 * Read-only holder; any field not filled stays null, so check each getter.
 */
public class AddSenderBeneficiaryResponse {

    @a_2
    @c_2(a = "Status")
    private String status;
    @a_2
    @c_2(a = "Message")
    private String message;
    @a_2
    @c_2(a = "SenderID")
    private String senderId;
    @a_2
    @c_2(a = "BeneficiaryID")
    private String beneficiaryId;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getBeneficiaryId() {
        return beneficiaryId;
    }
}
