/*
 * Reads a reply with the keys Message, Status, BeneficiaryName and VerificationStatus.
 * MoneyTransferPresenter also parses transfer replies into this class and reads only getMessage,
 * so for those replies the other fields may stay null.
 */
package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryVerificationResponse {

    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("BeneficiaryName")
    private String beneficiaryName;
    @Expose
    @SerializedName("VerificationStatus")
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
