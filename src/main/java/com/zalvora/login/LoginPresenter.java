/*
 * Declares the calls the login screen makes, plus the callbacks for the responses to login, OTP
 * login and password-reset requests.
 */
package com.zalvora.login;

public interface LoginPresenter {

    void login();

    void showLoginError(String message);

    void forgotPassword();

    void onLoginResponse(String body);

    void onRequestComplete();

    void onLoginError(String message);

    void requestPasswordReset();

    void onPasswordResetResult(String body);

    void onForgotPasswordResponse(String body);

    void loginWithOtp(String otp);
}
