package com.zalvora.model;

import com.google.gson.annotations.SerializedName;

/**
 * The portal's reply: a status and the encrypted payload, which callers read as Message or Data.
 */
public class ServiceResponse {

    @SerializedName("Status")
    private String status;

    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private String data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
