/*
 * Receives the decrypted result of a complaint submission, split by status.
 */
package com.zalvora.j;

public interface ComplaintCallback {
    void onSuccess(String data);
    void onFailure(String data);
}
