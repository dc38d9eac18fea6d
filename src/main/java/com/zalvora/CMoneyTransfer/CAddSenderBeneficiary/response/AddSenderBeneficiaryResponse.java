/*
 * Holds a registration reply that Gson fills from the JSON keys Status, Message, SenderID and
 * BeneficiaryID. The class has only getters, so values come solely from deserialization, and a
 * field stays null when its key is absent from the JSON.
 */
package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddSenderBeneficiaryResponse {

    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("SenderID")
    private String senderId;
    @Expose
    @SerializedName("BeneficiaryID")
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
