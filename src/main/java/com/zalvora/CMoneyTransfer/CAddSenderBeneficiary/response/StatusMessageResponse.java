/*
 * Gson model for replies that carry only a Status and a Message key. Each field stays null when
 * its key is absent.
 */
package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusMessageResponse {

    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
