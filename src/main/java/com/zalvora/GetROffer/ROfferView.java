/*
 * Receives the results of ROfferPresenter's offer lookups: loaded data for each request, server
 * failures, and errors.
 */
package com.zalvora.GetROffer;

public interface ROfferView {

        void onError(String message);
        void onOffersLoaded(String message);
        void onFailure(String message);
        void onDetailLoaded(String message);
        void onCustomerInfoLoaded(String message);
}
