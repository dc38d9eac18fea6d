/*
 * Drives login, OTP login and password reset for a LoginView. It validates the view's inputs,
 * builds a JSON body, encrypts it with AesCipher and sends it through ServerRequest with this
 * object as the callback. Response bodies come back encrypted and are decrypted before use; login
 * data is parsed with Gson into a UserData list for the view, while one exact server text switches
 * to the OTP dialog instead. Error bodies are decrypted as well, and an update message opens the
 * update dialog. Most decrypt or parse failures report Messages.wrongResponse.
 */
package com.zalvora.login;

import com.zalvora.crypto.AesCipher;
import com.zalvora.h.DebugLogger;
import com.zalvora.model.UserData;
import com.zalvora.j.ServerRequest;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.LoginSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenterImpl implements LoginPresenter {

    DebugLogger logger = new DebugLogger();
    LoginView view;
    /**
     * Hold the values login last read; the request itself reads the view again.
     */
    String username;
    String password;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
    }

    private void showOtpDialog() {
        view.showOtpDialog();
    }

    @Override
    public void login() {

        username = view.getUsername();
        password = view.getPassword();

        // The username is checked first, so when both fields are empty only the username error
        // appears.
        if (username.isEmpty()) {
            view.showUsernameError();
        } else if (password.isEmpty()) {
            view.showPasswordError();
        } else {
            sendLoginRequest(view.getUsername(),
                    view.getPassword(),
                    LoginSession.deviceId,
                    view.getUserType());
        }
    }


    @Override
    public void showLoginError(String message) {
        view.showMessage(message);
    }


    public void onLoginSuccess(ArrayList<UserData> arrayList) {
        view.onLoginSuccess(arrayList);
    }

    /**
     * The callers here pass the device identifier as ipAddress, and it is sent as IpAddress.
     * Returns true only when a non-empty encrypted body was sent and the loader shown; it returns
     * false when encryption yields null or empty text or any exception occurs. login ignores the
     * result.
     */
    public boolean sendLoginRequest(String username, String password, String ipAddress,
                                    String userType) {
        AesCipher aesCrypto = new AesCipher();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserName", username);
            jsonObject.put("Password", password);
            jsonObject.put("IpAddress", ipAddress);
            jsonObject.put("UserType", userType);
            jsonObject.put("AndroidVersion", LoginSession.appVersion);

            String requestBody = aesCrypto.encrypt(jsonObject.toString());

            logger.log("encrypted String", requestBody);

            // A null or empty cipher result means nothing is sent and no loader appears, so the
            // screen stays usable.
            if (requestBody != null && !requestBody.equals("")) {
                ServerRequest request = new ServerRequest();
                request.callback = this;
                request.send(requestBody, "", "Login");
                // Shown after sending; onRequestComplete hides it again.
                showLoader();
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void forgotPassword() {
        // getMobileNumber returns the forgot-password field trimmed, so input made only of spaces
        // counts as empty.
        if (view.getMobileNumber().isEmpty()) {
            view.showMobileError();
        } else {
            view.showResetConfirmDialog();
        }
    }

    @Override
    public void onLoginResponse(String body) {

        AesCipher aesCrypto = new AesCipher();

        try {

            String decryptedString = aesCrypto.decrypt(body);

            // The server answers with this message when an OTP is needed instead of user data
            if (decryptedString.equalsIgnoreCase("\"OTP send on registered mobile number\"")) {
                showOtpDialog();
            } else {
                Gson gson = new Gson();
                // Any other decrypted text must be a JSON array of user objects; malformed JSON
                // throws and ends in the wrongResponse message.
                ArrayList<UserData> arrayList = gson.fromJson(decryptedString,
                        new TypeToken<ArrayList<UserData>>() {
                        }.getType());
                // Called inside the try, so an exception thrown by the view while it handles the
                // data also ends in the wrongResponse message.
                onLoginSuccess(arrayList);
            }
        } catch (Exception e) {
            showLoginError(Messages.wrongResponse);
        }
    }

    @Override
    public void onRequestComplete() {
        view.hideLoader();
    }

    @Override
    public void onLoginError(String message) {

        AesCipher aesCrypto = new AesCipher();

        try {

            String decryptedString = aesCrypto.decrypt(message);

            // Case-insensitive substring match, so any error containing that phrase opens the
            // update dialog; any other text is shown as it is.
            if (decryptedString.toLowerCase().contains("Please update android version".toLowerCase())) {
                view.showUpdateDialog();
            } else
                showLoginError(decryptedString);
        } catch (Exception e) {
            e.printStackTrace();
            showLoginError(Messages.wrongResponse);
        }
    }

    @Override
    public void requestPasswordReset() {
        AesCipher aesCrypto = new AesCipher();

        JSONObject jsonObject = new JSONObject();
        try {
            // The body holds only the mobile number, and no loader is started here; the activity
            // shows one after calling this.
            jsonObject.put("MobileNo", view.getMobileNumber());

            String requestBody = aesCrypto.encrypt(jsonObject.toString());

            logger.log("encrypted String", requestBody);

            if (requestBody != null && !requestBody.equals("")) {
                ServerRequest request = new ServerRequest();
                request.callback = this;
                request.send(requestBody, "", "ForgotPassword");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPasswordResetResult(String body) {

        // Shows the body without decrypting it, unlike the other response handlers.
        logger.log("Login FDetails", body);
        view.showMessage(body);
    }

    public void showLoader() {
        view.showLoader();
    }

    @Override
    public void onForgotPasswordResponse(String body) {
        // The loader is hidden before decrypting, so it closes even when decryption fails.
        onRequestComplete();

        AesCipher aesCrypto = new AesCipher();

        try {

            String decryptedString = aesCrypto.decrypt(body);

            logger.log("forgotPasswordResponseDe", decryptedString);
            showForgotPasswordMessage(decryptedString);
        } catch (Exception e) {
            showLoginError(Messages.wrongResponse);
        }
    }

    @Override
    public void loginWithOtp(String otp) {
        // An empty OTP never reaches the server; the dialog stays open and a prompt appears.
        if (otp.isEmpty()) {
            view.showOtpRequired();
        } else {
            AesCipher aesCrypto = new AesCipher();

            JSONObject jsonObject = new JSONObject();
            try {
                // Reads the username and password from the screen again, so edits made while the
                // OTP dialog is open change what is sent; unlike the password login, no UserType
                // is included.
                jsonObject.put("UserName", view.getUsername());
                jsonObject.put("Password", view.getPassword());
                jsonObject.put("IpAddress", LoginSession.deviceId);
                jsonObject.put("OTP", otp);

                jsonObject.put("AndroidVersion", LoginSession.appVersion);

                String requestBody = aesCrypto.encrypt(jsonObject.toString());

                logger.log("encrypted String", requestBody);

                if (requestBody != null && !requestBody.equals("")) {
                    ServerRequest request = new ServerRequest();
                    request.callback = this;
                    request.send(requestBody, "", "LoginWithOTP");

                    showLoader();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shown as information, not as an error.
     */
    public void showForgotPasswordMessage(String message) {
        view.showInfo(message);
    }
}
