package com.zalvora.model;

import com.google.gson.annotations.SerializedName;

/** One offer or plan: its price and what it gives. */
public class RofferPojo {
    @SerializedName("Amount")
    private String amount;
    @SerializedName("Description")
    private String description;

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }
}
