/*
 * Runs one screen that adds either a sender or a beneficiary, chosen by the "Type" intent extra,
 * and hands validation and network calls to AddSenderBeneficiaryPresenter, which reports back
 * through the CAddSenderBeneficiaryView methods. For a sender, Submit sends the request and a
 * result dialog returns RESULT_OK. For a beneficiary, typing an account number can offer a Verify
 * step. Submit then leads to an OTP dialog, whose code is checked, or resent after a wrong entry,
 * before the screen closes with RESULT_OK. Bank name, IFSC code, sender mobile and beneficiary
 * names pass through static UserSession fields that the presenter and later screens can read.
 */
package com.zalvora.CMoneyTransfer.CAddSenderBeneficiary;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response.AddSenderBeneficiaryResponse;
import com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response.BankBranch;
import com.zalvora.CMoneyTransfer.CAddSenderBeneficiary.response.BeneficiaryVerificationResponse;
import com.zalvora.NetworkChecker;
import com.zalvora.R;
import com.zalvora.adapter.BankListAdapter;
import com.zalvora.databinding.AbstractBeneficiaryVerifyBinding;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.h.DebugLogger;
import com.zalvora.message.MessageHelper;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.UserSession;

import java.util.ArrayList;

/**
 * Every view callback runs on this activity, and each starts by hiding the loader that the
 * matching request showed, so a new request must show the loader again before calling the
 * presenter.
 */
public class CAddSenderBeneficiaryActivity extends AppCompatActivity implements CAddSenderBeneficiaryView {

    // flowMode: 1 = adding a sender, 2 = adding a beneficiary; manualBankEntry: 1 once account verification was requested
    public static int flowMode, manualBankEntry;
    /**
     * Created in onCreate with this activity as its view, so it exists before any button can be
     * pressed.
     */
    AddSenderBeneficiaryActions presenter;
    MessageHelper messages;
    /**
     * Shown right before each presenter request and hidden in the callbacks, so it spans one
     * request at a time.
     */
    LoadingDialog progress;
    /**
     * Listeners use this field because inside their anonymous classes "this" is the listener, not
     * the activity.
     */
    Context context = this;
    NetworkChecker networkChecker = new NetworkChecker();
    /**
     * type must be "AddSender" or "AddBeneficiary". Any other value gets the sender layout in
     * onCreate, but Submit then runs neither branch.
     */
    String title, type;
    AbstractBeneficiaryVerifyBinding binding;
    /**
     * Filled only by handleOtpResponse. Before that both are null, and the OTP submit and resend
     * calls pass them as they are.
     */
    String senderId, beneficiaryId;
    DebugLogger logger = new DebugLogger();


    /**
     * Empties the fields of both sections, including hidden ones, but leaves UserSession.bankName
     * and ifscCode as they were.
     */
    private void clearForm() {
        binding.editSenderName.setText("");
        binding.editSenderLastName.setText("");
        binding.editSenderMobile.setText("");
        binding.editSenderPinCode.setText("");
        binding.editFirstName.setText("");
        binding.editLastName.setText("");
        binding.autoBankName.setText("");
        binding.editAccountNumber.setText("");
        binding.editIfscCode.setText("");

    }

    private void readIntentExtras() {
        // The static flag outlives any one activity, so it is reset here; otherwise a Verify from
        // an earlier screen would keep the Verify button hidden.
        manualBankEntry=0;
        Bundle bundle = getIntent().getExtras();
        // Stored in the shared session so the sender mobile field, the OTP resends and the
        // returned result all read the same number.
        UserSession.senderMobileNumber = bundle.getString("SenderMobileNumber");
        type = bundle.getString("Type");
        try {
            title = bundle.getString("Title");
        } catch (Exception e) {
            title = "Add Beneficiary";
        }
    }

    private void returnResult() {
        // Sends back the intent this screen was started with, plus the current sender mobile, so
        // the caller can tell which sender was affected.
        Intent intent = getIntent();
        intent.putExtra("SenderMobileNumber", UserSession.senderMobileNumber);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * OTP dialog opened after a resend request. It uses the senderId and beneficiaryId already stored
     * by handleOtpResponse. Resend starts hidden and takes Cancel's place after 30 s. A resend
     * brings Cancel back but starts no new timer, so each dialog allows one resend.
     */
    private void showOtpDialog() {
        // Closes the loader that showWrongOtpError showed just before calling this method.
        progress.hideLoader();
        final Dialog dialog = new Dialog(context, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.dialog_otp);
        dialog.setCancelable(false);
        final EditText otpInput = dialog.findViewById(R.id.editOTP);
        // Forces the keyboard open so the OTP can be typed at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        final Button btnCancel = dialog.findViewById(R.id.btnCancel);
        final Button btnResend = dialog.findViewById(R.id.btnResend);
        // Starts hidden; the countdown below is the only code that reveals it.
        btnResend.setVisibility(View.GONE);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a fully empty field is refused; spaces count as input.
                if (otpInput.getText().toString().equals("")) {
                    otpInput.setError(String.format(Messages.enterFieldFormat, "OTP"));
                    otpInput.requestFocus();
                } else {
                    if (!networkChecker.isNetworkAvailable(context)) {
                        Toast.makeText(context, Messages.noInternetConnection, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The dialog closes before any answer comes back, so a wrong code needs a new
                    // dialog; showWrongOtpError opens one through showOtpDialog.
                    presenter.submitBeneficiaryOtp(otpInput.getText().toString(),senderId,beneficiaryId);
                    dialog.dismiss();
                    progress.showLoader();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A resend needs the sender mobile from the session; if it is empty, only an alert
                // is shown and nothing is sent.
                if (!UserSession.senderMobileNumber.equals("")) {
                    if (!networkChecker.isNetworkAvailable(context)) {
                        Toast.makeText(context, Messages.noInternetConnection, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The beneficiary values are read from the form at click time, so the fields
                    // must still hold what was submitted. The two name getters also refresh the
                    // UserSession names.
                    presenter.resendOtp(senderId,UserSession.senderMobileNumber,getBeneficiaryFirstName(),getBeneficiaryLastName(),
                            UserSession.transferMode,beneficiaryId,getAccountNumber(),getIfscCode());
                    btnResend.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);
                    progress.showLoader();
                } else {
                    messages.showAlert("Something Wrong");
                }
            }
        });

        try {
            // Runs 30000 ms with 1000 ms ticks, but onTick does nothing; only onFinish matters.
            new CountDownTimer(30000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // The dialog cannot be cancelled, so after 30 s the only ways out are Submit
                    // or Resend. Resend brings Cancel back.
                    btnCancel.setVisibility(View.GONE);
                    btnResend.setVisibility(View.VISIBLE);
                }

            }.start();
        } catch (Exception e) {

            e.printStackTrace();
        }

        getWindow().setSoftInputMode(512);
        dialog.show();
    }

    /**
     * Stores the sender id in senderId and the beneficiary id in beneficiaryId before building the
     * dialog. Submit and resend both send these two values, so they must be set first. onOtpSent
     * has already hidden the loader.
     */
    private void handleOtpResponse(AddSenderBeneficiaryResponse response) {
        // The ids must be stored before the dialog's buttons can be pressed, because both Submit
        // and Resend send them.
        senderId = String.valueOf(response.getSenderId());
        beneficiaryId = String.valueOf(response.getBeneficiaryId());
        // Builds the same dialog and timer as showOtpDialog; any change to one needs the same
        // change in the other.
        final Dialog dialog = new Dialog(context, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.dialog_otp);
        dialog.setCancelable(false);
        final EditText otpInput = dialog.findViewById(R.id.editOTP);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);
        final Button btnCancel = dialog.findViewById(R.id.btnCancel);
        final Button btnResend = dialog.findViewById(R.id.btnResend);
        btnResend.setVisibility(View.GONE);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otpInput.getText().toString().equals("")) {
                    otpInput.setError(String.format(Messages.enterFieldFormat, "OTP"));
                    otpInput.requestFocus();
                } else {
                    if (!networkChecker.isNetworkAvailable(context)) {
                        Toast.makeText(context, Messages.noInternetConnection, Toast.LENGTH_LONG).show();
                        return;
                    }
                    presenter.submitBeneficiaryOtp(otpInput.getText().toString(),senderId,beneficiaryId);
                    dialog.dismiss();
                    progress.showLoader();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.senderMobileNumber.equals("")) {
                    if (!networkChecker.isNetworkAvailable(context)) {
                        Toast.makeText(context, Messages.noInternetConnection, Toast.LENGTH_LONG).show();
                        return;
                    }
                    presenter.resendOtp(senderId,UserSession.senderMobileNumber,getBeneficiaryFirstName(),getBeneficiaryLastName(),
                            UserSession.transferMode,beneficiaryId,getAccountNumber(),getIfscCode());
                    btnResend.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);
                    progress.showLoader();
                } else {
                    messages.showAlert("Something Wrong");
                }
            }
        });

        try {
            new CountDownTimer(30000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    btnCancel.setVisibility(View.GONE);
                    btnResend.setVisibility(View.VISIBLE);
                }

            }.start();
        } catch (Exception e) {

            e.printStackTrace();
        }

        getWindow().setSoftInputMode(512);
        dialog.show();
    }

    /**
     * Used only on the sender path. OK does the same steps as returnResult, so the caller gets
     * RESULT_OK with the sender mobile.
     */
    private void showResultDialog(String message) {
        final Dialog dialog = new Dialog(context, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView head = dialog.findViewById(R.id.a);
        head.setText(getResources().getString(R.string.app_name));
        TextView textView = dialog.findViewById(R.id.text_dialog);
        textView.setText(message);
        Button button = dialog.findViewById(R.id.btn_dialog);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = getIntent();
                intent.putExtra("SenderMobileNumber", UserSession.senderMobileNumber);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        dialog.show();
    }

    @Override
    public void showInvalidMobileError() {
        // Each field error puts the message on the field and moves focus there, so the user lands
        // on the field to correct.
        binding.editSenderMobile.setError("Please enter sender mobile number");
        binding.editSenderMobile.requestFocus();
    }

    @Override
    public void showInvalidPinError() {
        binding.editSenderPinCode.setError("Please enter sender pin code");
        binding.editSenderPinCode.requestFocus();
    }

    @Override
    public void showBankError() {
        binding.autoBankName.setError(String.format(Messages.enterFieldFormat, "bank name"));
        binding.autoBankName.requestFocus();
    }

    @Override
    public void showEmptyResponseError() {
        // The loader is hidden only if it exists; the alert is shown either way.
        if (progress != null) {
            progress.hideLoader();
        }
        messages.showAlert("Unable to send/receive data!");
    }

    @Override
    public void onAddSenderSuccess(AddSenderBeneficiaryResponse response) {
        progress.hideLoader();
        // flowMode is set again on each Submit press, so this branch follows the current type.
        // Example: type "AddSender" gives flowMode 1, and the form is cleared before the result
        // dialog shows the server message.
        if (flowMode == 1) {
            clearForm();
            showResultDialog(response.getMessage());
        } else {
            // On the beneficiary path the response carries the sender and beneficiary ids that the
            // OTP step needs.
            handleOtpResponse(response);
        }
    }

    @Override
    public void onBeneficiaryAccountVerified(BeneficiaryVerificationResponse generalResponse) {
        progress.hideLoader();
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView text = dialog.findViewById(R.id.text_dialog);
        TextView head = dialog.findViewById(R.id.a);
        head.setText("Verification Status - " + generalResponse.getVerificationStatus());
        // Only the exact text "VERIFIED" turns the header green; any other status keeps the
        // default color.
        if (generalResponse.getVerificationStatus().equals("VERIFIED")) {
            head.setTextColor(Color.GREEN);
        }
        // The bank name is the one stored when Verify was pressed. The account number is read from
        // the field now, so it shows whatever the field holds when the response arrives.
        text.setText("Beneficiary Name :- " + generalResponse.getBeneficiaryName() + "\n" + "Bank Name :- " + getBankName() +
                "\n" + "Account Number :- " + getAccountNumber());
        text.setGravity(Gravity.NO_GRAVITY);
        Button button = dialog.findViewById(R.id.btn_dialog);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                // The part of the form that comes after verification appears only after the user
                // acknowledges the status.
                binding.layoutAfterVerification.setVisibility(View.VISIBLE);
            }
        });

        dialog.show();
    }

    @Override
    public void showError(String message) {
        progress.hideLoader();
        // Hides the loader before the message so the message is not left behind an open loader.
        messages.showMessage(message);
    }

    @Override
    public void onBanksReceived(ArrayList<BankBranch> response) {
        BankListAdapter adapter = new BankListAdapter(context, R.layout.adapter_autocomplete_text, response);
        // With a threshold of 1, suggestions appear after the first typed character.
        binding.autoBankName.setThreshold(1);
        binding.autoBankName.setAdapter(adapter);

    }

    /**
     * Tells the user a new OTP will be sent. The button resends using the stored senderId and
     * beneficiaryId, then opens a fresh OTP dialog.
     */
    @Override
    public void showWrongOtpError(String message) {
        progress.hideLoader();
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView text = dialog.findViewById(R.id.text_dialog);
        TextView head = dialog.findViewById(R.id.a);
        head.setText("Beneficiary OTP Verification");
        // Whatever message the server sent is followed by a notice that a new OTP will follow.
        text.setText(message+". We will send new OTP on your registered mobile number.");
        Button button = dialog.findViewById(R.id.btn_dialog);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!networkChecker.isNetworkAvailable(context)) {
                    Toast.makeText(context, Messages.noInternetConnection, Toast.LENGTH_LONG).show();
                    return;
                }
                // The resend goes out as soon as OK is pressed. showOtpDialog then hides the
                // loader shown on the next line, so the new dialog opens while the resend is still
                // pending, and showResendOtpResult later reports its outcome as a toast.
                presenter.resendOtp(senderId,UserSession.senderMobileNumber,getBeneficiaryFirstName(),getBeneficiaryLastName(),
                        UserSession.transferMode,beneficiaryId,getAccountNumber(),getIfscCode());
                dialog.dismiss();
                progress.showLoader();
                showOtpDialog();
            }
        });
        dialog.show();
    }

    @Override
    public void showOtpVerificationResult(String message) {
        // Success path for the beneficiary OTP: OK ends the screen through returnResult.
        progress.hideLoader();
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView text = dialog.findViewById(R.id.text_dialog);
        TextView head = dialog.findViewById(R.id.a);
        head.setText("Beneficiary OTP Verification");
        text.setText(message);
        Button button = dialog.findViewById(R.id.btn_dialog);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                returnResult();
            }
        });

        dialog.show();
    }

    @Override
    public void showResendOtpResult(String message) {
        progress.hideLoader();
        // Hides the loader, then shows the server's message as a long toast.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public String getMobileNumber() {
        // The sender getters return trimmed text, so leading or trailing spaces never reach the
        // presenter.
        return binding.editSenderMobile.getText().toString().trim();
    }

    @Override
    public String getFirstName() {
        return binding.editSenderName.getText().toString().trim();
    }

    @Override
    public String getLastName() {
        return binding.editSenderLastName.getText().toString().trim();
    }

    @Override
    public String getPinCode() {
        return binding.editSenderPinCode.getText().toString().trim();
    }

    @Override
    public String getBeneficiaryFirstName() {
        // The length test runs on the untrimmed text. Example: "A" leaves
        // UserSession.beneficiaryFirstName unchanged, while "Al" stores "Al". The return value is
        // trimmed in both cases.
        if (binding.editFirstName.getText().toString().length() > 1) {
            UserSession.beneficiaryFirstName = binding.editFirstName.getText().toString().trim();
        }
        return binding.editFirstName.getText().toString().trim();
    }

    @Override
    public String getBeneficiaryLastName() {
        if (binding.editLastName.getText().toString().length() > 1) {
            // Stored in the session without trimming, while the return value is trimmed.
            UserSession.beneficiaryLastName = binding.editLastName.getText().toString();
        }

        return binding.editLastName.getText().toString().trim();
    }

    @Override
    public String getAccountNumber() {
        return binding.editAccountNumber.getText().toString().trim();
    }

    @Override
    public String getIfscCode() {
        // Returns the field text as typed, with no trimming.
        return binding.editIfscCode.getText().toString();
    }

    /**
     * Set either by picking a suggestion or from the typed bank text when Submit or Verify is pressed.
     */
    @Override
    public String getBankName() {
        return UserSession.bankName;
    }

    @Override
    public void showBeneficiaryFirstNameError() {
        binding.editFirstName.setError(String.format(Messages.enterFieldFormat, "first name"));
        binding.editFirstName.requestFocus();
    }

    @Override
    public void showBeneficiaryLastNameError() {
        binding.editLastName.setError(String.format(Messages.enterFieldFormat, "last name"));
        binding.editLastName.requestFocus();
    }

    @Override
    public void showAccountNumberError() {
        binding.editAccountNumber.setError(String.format(Messages.enterFieldFormat, "account number"));
        binding.editAccountNumber.requestFocus();
    }

    @Override
    public void submitValidatedForm() {
        // Without a network only a toast appears; no request is sent and the loader stays hidden.
        if (!networkChecker.isNetworkAvailable(context)) {
            Toast.makeText(context, Messages.noInternetConnection, Toast.LENGTH_LONG).show();
            return;
        }
        // type picks the request: a sender add, or a beneficiary account verification. The loader
        // is shown after either branch.
        if (type.equals("AddSender")) {
            presenter.sendAddSenderRequest();
        } else if (type.equals("AddBeneficiary")) {
            presenter.verifyBeneficiaryAccount();
        }
        progress.showLoader();
    }

    @Override
    public void resubmitValidatedForm() {
        if (!networkChecker.isNetworkAvailable(context)) {
            Toast.makeText(context, Messages.noInternetConnection, Toast.LENGTH_LONG).show();
            return;
        }
        // Called for the Verify button path; it asks the presenter for the first account
        // verification, whose answer shows the status dialog.
        presenter.verifyInitialBeneficiaryAccount();
        progress.showLoader();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding gives typed access to every view in the layout; the getters and error
        // methods below all go through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_beneficiary);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        readIntentExtras();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        SpannableString s = new SpannableString(title);
        // Colors the whole title white; the span covers indexes 0 to title.length().
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        messages = new MessageHelper(this);
        progress = new LoadingDialog(this);

        presenter = new AddSenderBeneficiaryPresenter(this);
        // Shows only the section for the current mode. In sender mode the mobile comes from the
        // intent and cannot be edited.
        if (type.equals("AddBeneficiary")) {
            flowMode = 2;
            binding.layoutSender.setVisibility(View.GONE);
        } else {
            flowMode = 1;
            binding.editSenderMobile.setFocusable(false);
            binding.editSenderMobile.setText(UserSession.senderMobileNumber);
            binding.layoutBeneficiary.setVisibility(View.GONE);
        }
        // These views start hidden on both paths.
        binding.viewHiddenOnStart.setVisibility(View.GONE);
        binding.layoutHiddenOnStart.setVisibility(View.GONE);
        // Bank suggestions are requested once, when the screen is created.
        presenter.requestBanks();
        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearForm();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (type.equals("AddSender")) {
                    flowMode = 1;
                    presenter.submitSender();
                } else if (type.equals("AddBeneficiary")) {
                    flowMode = 2;
                    // Typed bank text overwrites any name stored when a suggestion was picked, so
                    // the field contents are what gets submitted.
                    UserSession.bankName = binding.autoBankName.getText().toString().trim();
                    presenter.submitBeneficiary();
                }
                logger.log("cc","click");
            }

        });

        binding.autoBankName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter holds BankBranch items, so the cast matches what onBanksReceived
                // supplied.
                BankBranch branch = (BankBranch) adapterView.getItemAtPosition(position);
                UserSession.bankName = branch.getBankName();
                UserSession.ifscCode = branch.getBranchIfsc();
                // The IFSC field is filled only when the branch has a code; otherwise it keeps its
                // earlier text.
                if (UserSession.ifscCode != null) {
                    binding.editIfscCode.setText(UserSession.ifscCode);
                }
            }

        });

        binding.editAccountNumber.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While no verification has been requested, the Verify button shows once the
                // account number has 6 or more characters. Example: with 5 characters it falls
                // through and is hidden; with 6 it is shown and the method returns. After Verify
                // sets manualBankEntry to 1, every change hides it.
                if(manualBankEntry==0) {
                    if (s.length() > 5) {
                        binding.btnVerifyAccount.setVisibility(View.VISIBLE);
                    }
                    if (s.length() >= 6) {
                        return;
                    }
                }
                binding.btnVerifyAccount.setVisibility(View.GONE);
            }

        });

        binding.btnVerifyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the flag first keeps the text watcher from showing the button again when
                // the account number is edited later.
                manualBankEntry=1;
                binding.btnVerifyAccount.setVisibility(View.GONE);
                // The typed bank text is stored before the request, because the verification
                // dialog reads the bank name from the session.
                UserSession.bankName = binding.autoBankName.getText().toString().trim();
                presenter.resubmitBeneficiary();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen without a result; the call still reaches super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showIfscError() {
        // Shows a short notice asking the user to pick a bank or correct the IFSC code; focus and
        // field errors are left unchanged.
        a.a.a.b_2.a(context, "Please select Bank or Enter Correct IFSCCode", Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void showInvalidFirstNameError() {
        // The sender name errors follow the same pattern as the other field errors: message on the
        // field, then focus on it.
        binding.editSenderName.setError("Please enter sender name");
        binding.editSenderName.requestFocus();
    }

    @Override
    public void showInvalidLastNameError() {
        binding.editSenderLastName.setError("Please enter sender last name");
        binding.editSenderLastName.requestFocus();
    }
}
