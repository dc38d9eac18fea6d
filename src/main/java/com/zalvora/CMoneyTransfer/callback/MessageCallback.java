/*
 * Single-method listener that hands one string message to its implementer.
 */
package com.zalvora.CMoneyTransfer.callback;

public interface MessageCallback {
    void onMessage(String message);
}
