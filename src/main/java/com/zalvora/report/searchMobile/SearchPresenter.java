/*
 * Declares the response callbacks a search presenter handles: completion, error, success and
 * failure.
 */
package com.zalvora.report.searchMobile;

public interface SearchPresenter {

    void onComplete();
    void onError(String message);
    void onSuccess(String result);
    void onFailure(String message);
}
