package com.zalvora.g;

import com.google.gson.annotations.SerializedName;

/**
 * One notification the portal sends its users.
 */
public class Notification {
    @SerializedName("Title")
    private String title;
    @SerializedName("Message")
    private String message;

    @Override
    public String toString() {
        return title + ": " + message;
    }
}
