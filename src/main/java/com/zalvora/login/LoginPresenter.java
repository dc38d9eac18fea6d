package com.zalvora.login;

public interface LoginPresenter {

    void login();

    void showLoginError(String message);

    void forgotPassword();

    void onLoginResponse(String body);

    void onRequestComplete();

    void onLoginError(String s);

    void requestPasswordReset();

    void onPasswordResetResult(String body);

    void onForgotPasswordResponse(String s);

    void loginWithOtp(String otp);
}
