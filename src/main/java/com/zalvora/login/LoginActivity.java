/*
 * Runs the login screen as the view half of a presenter pair: it reads the typed fields, shows
 * errors, loaders and dialogs, and passes taps to LoginPresenterImpl, which calls back into it. On
 * create it restores remembered credentials from the "loginPrefs" preferences, fetches the device
 * identifier and wires the login, forgot-password and store-link buttons. A successful login
 * copies the returned user data into the static LoginSession fields, may persist part of it, and
 * moves to HomeActivity. A password reset runs through a dialog holding the mobile input, then a
 * confirm dialog, then the presenter's reset request.
 */
package com.zalvora.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvora.NetworkChecker;
import com.zalvora.Home.HomeActivity;
import com.zalvora.R;
import com.zalvora.databinding.ActivityLoginBinding;
import com.zalvora.device.ImeiFetcher;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.message.MessageHelper;
import com.zalvora.model.UserData;
import com.zalvora.userContent.ApiUrls;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.LoginSession;

import java.util.ArrayList;

public class LoginActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, LoginView {

    /**
     * Static and assigned in onCreate; saveCredentials, clearCredentials and onLoginSuccess write
     * through this editor, so they depend on onCreate having run.
     */
    public static SharedPreferences loginPrefs;
    public static SharedPreferences.Editor loginPrefsEditor;

    public Boolean logoutStatus;
    String passwordText;
    Dialog activeDialog;

    /**
     * Mirrors the "saveLogin" preference; when it is true, onCreate refills the username and
     * password fields.
     */
    public Boolean saveLogin = false;

    MessageHelper messageHelper;

    LoadingDialog loadingDialog;

    Context activityContext = this;

    ActivityLoginBinding binding;

    LoginPresenter loginPresenter;

    ImeiFetcher imeiFetcher;

    /**
     * mobileInput and memberIdInput are set only when the forgot-password dialog is built, and
     * otpInput only when the OTP dialog is built; getMobileNumber reads mobileInput, so that
     * dialog must have been shown first.
     */
    EditText mobileInput;
    EditText memberIdInput;
    EditText otpInput;

    NetworkChecker networkUtils = new NetworkChecker();

    @Override
    public String getUsername() {
        // Trimmed, unlike getPassword, so a username made only of spaces counts as empty in the
        // presenter's check.
        return binding.editUserName.getText().toString().trim();
    }

    @Override
    public void showMessage(String message) {
        messageHelper.showError(message);
    }

    @Override
    public void onLoginSuccess(ArrayList<UserData> result) {

        // otpDialog stays null unless the OTP step ran; closing it here covers logins that
        // finished through loginWithOtp.
        if (otpDialog != null) {
            otpDialog.dismiss();
        }

        // Each entry overwrites the same static session fields, so the values of the last entry
        // remain; an empty list leaves the session unchanged and the user stays on this screen.
        for (UserData userData : result) {

            LoginSession.userId = userData.getUserId();
            LoginSession.userName = userData.getUserName();
            LoginSession.userType = userData.getUserType();
            LoginSession.profileStatus = userData.getProfileStatus();

            LoginSession.currentBalance = userData.getCurrentBalance();
            LoginSession.dmrBalance = userData.getDmrBalance();
            LoginSession.profileName = userData.getProfileName();
            LoginSession.token = userData.getToken();
            LoginSession.mobileNumber = userData.getMobileNumber();
            LoginSession.lapuId = userData.getLapuId();
            LoginSession.profileCode = userData.getProfileCode();
            LoginSession.parentId = userData.getParentId();
            LoginSession.parentName = userData.getParentName();

            // Set to false once user data has been received.
            LoginSession.loginFlag = false;

            // Remember-me persists session values under their own keys, not the password, and sets
            // logoutStatus true; commit writes synchronously.
            if (binding.checkRememberMe.isChecked()) {
                loginPrefsEditor.putString("userType", userData.getUserType());
                loginPrefsEditor.putString("Mobile_Number", userData.getMobileNumber());
                loginPrefsEditor.putString("UserName", userData.getUserName());
                loginPrefsEditor.putString("LapuId", String.valueOf(userData.getLapuId()));
                loginPrefsEditor.putString("Token", userData.getToken());
                loginPrefsEditor.putString("CurrentBalance", String.valueOf(userData.getCurrentBalance()));
                loginPrefsEditor.putString("DMRBalance", String.valueOf(userData.getDmrBalance()));
                loginPrefsEditor.putBoolean("logoutStatus", true);
                loginPrefsEditor.commit();
            }

            // An exception thrown while starting HomeActivity is caught and ignored, so the user
            // stays on the login screen.
            try {
                Log.i("Inside Home :","HOme");
                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                intent.putExtras(new Bundle());
                startActivity(intent);
                // Finishing removes the login screen, so pressing back from HomeActivity does not
                // return to it.
                finish();

            } catch (Exception e) {

            }
        }
    }

    @Override
    public String getPassword() {
        // Not trimmed, so leading and trailing spaces count as part of the password.
        return binding.editPassword.getText().toString();
    }

    @Override
    public void showInfo(String message) {
        messageHelper.showInfo(message);
    }

    @Override
    public void showUsernameError() {
        // The field label is passed as the format argument of Messages.enterFieldFormat;
        // requesting focus moves the cursor to the field in error.
        binding.editUserName.setError(String.format(Messages.enterFieldFormat, "Username"));
        binding.editUserName.requestFocus();
    }

    @Override
    public void showPasswordError() {
        binding.editPassword.setError(String.format(Messages.enterFieldFormat, "Password"));
        binding.editPassword.requestFocus();
    }

    @Override
    public void showLoader() {
        loadingDialog.showLoader();
    }

    @Override
    public void hideLoader() {
        loadingDialog.hideLoader();
    }


    @Override
    public String getMobileNumber() {
        return mobileInput.getText().toString().trim();
    }

    @Override
    public String getUserType() {
        // Always returns "Partner", because the field is set at its declaration and this class
        // never reassigns it.
        return userType;
    }

    @Override
    public void showMobileError() {
        // Unlike the username and password errors, this one appears through messageHelper instead
        // of setError on the field.
        messageHelper.showError(String.format(Messages.enterFieldFormat, "Mobile No"));
        mobileInput.requestFocus();
    }

    @Override
    public void showResetConfirmDialog() {

        // Built fresh on every call and not kept in a field, so only its own two buttons can close
        // it.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView message = dialog.findViewById(R.id.text_dialog);
        message.setText(String.format("Are you sure to reset password?"));
        Button submitButton = dialog.findViewById(R.id.btn_dialog);
        Button cancelButton = dialog.findViewById(R.id.btnNo);

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The loader is shown after the request starts; it is hidden by the presenter's
                // onRequestComplete, which onForgotPasswordResponse calls first.
                loginPresenter.requestPasswordReset();
                dialog.dismiss();
                loadingDialog.showLoader();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    @Override
    public void showOtpDialog() {
        // Kept in otpDialog so onLoginSuccess can dismiss it; each call replaces the earlier
        // reference.
        otpDialog = new Dialog(this);
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otpDialog.setCancelable(false);
        otpDialog.setContentView(R.layout.login_otp_screen);
        otpInput = otpDialog.findViewById(R.id.edtOTP);
        Button submitButton = otpDialog.findViewById(R.id.btn_dialog);
        Button cancelButton = otpDialog.findViewById(R.id.btnNo);

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Submitting leaves the dialog open; it closes only on cancel or when
                // onLoginSuccess dismisses it, so a rejected OTP can be typed again.
                loginPresenter.loginWithOtp(otpInput.getText().toString());
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                otpDialog.dismiss();

            }
        });

        otpDialog.show();

    }

    Dialog otpDialog;

    /**
     * Set by the first back press and reset by a delayed task; see onBackPressed.
     */
    Boolean backPressedOnce = false;


    @Override
    public void showOtpRequired() {
        messageHelper.showError("Please enter OTP here");
    }

    @Override
    public void showUpdateDialog() {

        // Stored in activeDialog, which showForgotPasswordDialog also assigns, so the field holds
        // only the most recent of those dialogs.
        activeDialog = new Dialog(activityContext);

        activeDialog.setContentView(R.layout.confirm_dialog);
        Button button = activeDialog
                .findViewById(R.id.btn_dialog);
        Button cancelButton = activeDialog.findViewById(R.id.btncancel);
        // With cancel hidden, the dialog offers only the store button, and that button opens the
        // store without closing the dialog.
        cancelButton.setVisibility(View.GONE);
        TextView title = activeDialog.findViewById(R.id.a);
        TextView textView = activeDialog
                .findViewById(R.id.text_dialog);

        textView.setText("    Please Update latest version app   ");

        // Applies to the activity's window, not to the dialog's window.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        activeDialog.show();
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent browserIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(ApiUrls.playStoreUrl));
                startActivity(browserIntent);

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                activeDialog.dismiss();
            }
        });

    }


    /**
     * Sent as UserType with every password login.
     */
    String userType = "Partner";

    public void saveCredentials() {
        // Stores the username and password exactly as typed, without trimming, along with the
        // saveLogin flag that onCreate reads back.
        loginPrefsEditor.putBoolean("saveLogin", true);
        loginPrefsEditor.putString("username", binding.editUserName.getText().toString());
        loginPrefsEditor.putString("password", binding.editPassword.getText().toString());
        loginPrefsEditor.commit();
    }

    public void clearCredentials() {

        // clear removes every key in loginPrefs, including the session values written in
        // onLoginSuccess, not only the credentials.
        loginPrefsEditor.clear();
        loginPrefsEditor.commit();
    }

    // Exits to the home screen only when back is pressed twice within two seconds
    @Override
    public void onBackPressed() {

        // A second press inside the window opens the home screen as a new task and finishes this
        // activity.
        if (backPressedOnce) {

            super.onBackPressed();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();

            return;
        }

        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT)
                .show();

        // The Handler is created on the main thread, so the reset runs there after 2000 ms; for
        // example, presses at 0 s and 1.5 s exit, while a second press at 2.5 s only shows the
        // toast again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressedOnce = false;

            }
        }, 2000);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Checked means hidden: the password variation masks the input, and unchecked shows plain
        // text.
        if (isChecked) {

            binding.editPassword.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            // hide password
        } else {
            binding.editPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            // show password
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding; every binding reference below needs this to
        // run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // Private preferences named "loginPrefs" hold every key this class reads and writes.
        loginPrefs = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        saveLogin = loginPrefs.getBoolean("saveLogin", false);

        logoutStatus = loginPrefs.getBoolean("logoutStatus", false);
        // The editor is created before the saveLogin branch below, which writes through it.
        loginPrefsEditor = loginPrefs.edit();

        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Shows the password only while the toggle is held down
        binding.showPasswordToggle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Press shows plain text, and release or cancel restore masking; returning
                        // true consumes the event, so the toggle gets no click events.
                        binding.editPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        binding.editPassword.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        break;
                }
                return true;
            }
        });

        messageHelper = new MessageHelper(this);

        // Read before any saved credentials are restored, so LoginSession.password first takes
        // whatever the field holds after inflation; the saveLogin branch reassigns it.
        passwordText = binding.editPassword.getText().toString();
        LoginSession.password = passwordText;

        if (saveLogin) {
            binding.editUserName.setText(loginPrefs.getString("username", ""));
            binding.editPassword.setText(loginPrefs.getString("password", ""));
            // Only queued on the editor and not committed here; the next commit writes it.
            loginPrefsEditor.putBoolean("logoutStatus", true);
            binding.checkRememberMe.setChecked(true);

            passwordText = binding.editPassword.getText().toString();
            LoginSession.password = passwordText;

            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        try {
            // versionName is also sent as AndroidVersion in the login and OTP requests; on failure
            // appVersion keeps its earlier value and the version label is not set.
            LoginSession.appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.textVersion.setText(Messages.appName + "Version :" + LoginSession.appVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }

        loginPresenter = new LoginPresenterImpl(this);
        loadingDialog = new LoadingDialog(this);

        imeiFetcher = new ImeiFetcher(LoginActivity.this);
        // The identifier is fetched at startup and again on every login tap, so a permission
        // granted after the first prompt is read before the request.
        imeiFetcher.checkAndLoadImei();

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imeiFetcher.checkAndLoadImei();

                // Credentials are saved or cleared before the connection check, so they change
                // even when no request is sent.
                if (binding.checkRememberMe.isChecked()) {
                    saveCredentials();
                } else {
                    clearCredentials();
                }

                // The presenter validates the fields first and may send nothing; the loader
                // appears only after a request goes out.
                if (networkUtils.isConnected(activityContext)) {
                    loginPresenter.login();
                } else {
                    messageHelper.showError(Messages.noInternetConnection);
                }
            }
        });

        binding.forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForgotPasswordDialog();
            }
        });

        binding.playStoreLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(ApiUrls.playStoreUrl));
                startActivity(browserIntent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showForgotPasswordDialog() {

        // Each tap creates a new dialog and rebinds mobileInput and memberIdInput to its fields.
        activeDialog = new Dialog(activityContext,
                R.style.ThemeWithCorners);
        activeDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        activeDialog.setContentView(R.layout.activity_forgot_password);
        activeDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
                R.mipmap.ic_launcher);
        activeDialog.setTitle("Reset Password");

        Button forgetPassword = activeDialog
                .findViewById(R.id.btn_forget);
        Button cancellButton = activeDialog
                .findViewById(R.id.btn_cancel);

        memberIdInput = activeDialog
                .findViewById(R.id.editMemberId);
        mobileInput = activeDialog
                .findViewById(R.id.editMobileNo);
        activeDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        activeDialog.show();

        forgetPassword.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The dialog closes whether or not there is a connection, and offline taps show no
                // message. Its views keep their text after dismissal, so getMobileNumber still
                // reads the entered number when the confirm dialog submits.
                if (networkUtils.isConnected(activityContext)) {
                    loginPresenter.forgotPassword();

                }
                activeDialog.dismiss();
            }
        });

        cancellButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activeDialog.dismiss();
            }
        });
    }


}
