package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response;

import com.a.a.a.a_2;
import com.a.a.a.c_2;

/**
 * Read-only holder: fields are private, with no setters or constructor.
 */
public class StatusMessageResponse {

    @a_2
    @c_2(a = "Status")
    private String status;
    @a_2
    @c_2(a = "Message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
