/*
 * Gson model for a reply that carries a status and a message. Gson fills the private fields by
 * reflection, and they are read through getters.
 */
package com.zalvora.CMoneyTransfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendOtpResponse {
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
