/*
 * Login screen contract: its caller reads the entered username, password, mobile number and user
 * type through it, and calls back to show field errors, the loader, dialogs and the logged-in user
 * list.
 */
package com.zalvora.login;

import com.zalvora.model.UserData;

import java.util.ArrayList;

public interface LoginView {
    String getUsername();

    String getPassword();

    String getMobileNumber();

    String getUserType();

    void showMessage(String message);

    void showInfo(String message);

    void onLoginSuccess(ArrayList<UserData> result);

    void showUsernameError();

    void showPasswordError();

    void showMobileError();

    void showLoader();

    void hideLoader();

    void showResetConfirmDialog();

    void showOtpDialog();

    void showOtpRequired();

    void showUpdateDialog();
}
