package com.zalvora.balanceTransfer;

/**
 * Interface for presenter responsible for initializing http sender and processing http response
 */

public interface BalanceTransferPresenter {

    /**
     * Requests the downline members for the dropdown
     */

    void fetchDownlineDropdown();
    /**
     * Initializes an instance of Server Request to make an HTTP request
     */

    void requestViewUser();

    /**
     * Parses the downline member list from the server response
     *
     * @param response Server response
     */

    void handleDownlineResponse(String response);

    /**
     * Decrypts the server response and shows it as a success message
     *
     * @param response Server response
     */

    void handleDropdownResponse(String response);

    /**
     * Validates form input
     */

    void validateAndConfirmTransfer();

    /**
     * Validates form input
     */

    void validateAndConfirmReversal();

    /**
      * Initializes an instance of Server Request to make an HTTP request for transferring
     */

    void sendTransfer();

    /**
     * Initializes an instance of Server Request to make an HTTP request for reversal
     */

    void sendReversal();

    /**
     * Decrypts the server response and shows it as an error message
     *
     * @param response Server response
     */

    void handleTransferResponse(String response);

    /**
     * Cancels the progress bar shown on the fragment
     */

    void hideProgress();

    /**
     * Updates the fragment with a user message
     *
     * @param msg User feedback
     *
     */

    void showError(String msg);
}
