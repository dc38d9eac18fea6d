/*
 * Declares the one action a balance presenter offers: starting a balance fetch.
 */
package com.zalvora.balance;

public interface ActionHandler {
    void fetchBalance();
}
