/*
 * Shows the chosen beneficiary's details, collects the amount and payment type, and leaves
 * validation and sending to MoneyTransferPresenter through MoneyTransferContract. The presenter
 * reads inputs through the MoneyTransferView getters here and answers through the show and
 * onTransfer callbacks. Control runs from the transfer button to validateAmount, then to the
 * confirm dialog, then to submitTransfer with a loader shown. A success or failure result hides
 * the loader and opens a message dialog whose button hands the sender mobile back and closes the
 * screen. The transfer button is hidden while a confirmation is pending and comes back when the
 * user backs out or an amount, connection or no-network error is shown.
 */
package com.zalvora.CMoneyTransfer.CMoneyTransfer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvora.NetworkChecker;
import com.zalvora.R;
import com.zalvora.message.MessageHelper;
import com.zalvora.databinding.FundTransferBinding;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.userContent.Messages;

public class CMoneyTransferActivity extends AppCompatActivity implements MoneyTransferView {

    Context context = this;
    FundTransferBinding binding;
    NetworkChecker networkChecker = new NetworkChecker();
    MoneyTransferContract transferPresenter;
    String senderName;
    String accountNumber;
    String ifscCode;
    /**
     * Set only by the spinner listener, so it is null until the spinner reports a selection.
     */
    String paymentType;
    String beneficiaryId;
    String bankName;
    String beneficiaryName;
    String senderMobile;
    String senderId;
    ArrayAdapter<String> paymentAdapter;
    /**
     * The spinner's choices. onItemSelected indexes this array by position, so it must stay in
     * step with the adapter built from it.
     */
    public static String[] paymentTypes = {"IMPS"};
    LoadingDialog loader;
    MessageHelper toaster;

    @Override
    public String getPaymentType() {
        return paymentType;
    }

    @Override
    public String getAmount() {
        // Trimmed, so " 100 " reaches the presenter as "100", and a blank field becomes the empty
        // string that validateAmount rejects.
        return binding.amountField.getText().toString().trim();
    }

    @Override
    public String getAccountNumber() {
        return accountNumber;
    }

    @Override
    public String getSenderMobile() {
        return senderMobile;
    }

    @Override
    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    @Override
    public String getSenderId() {
        return senderId;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            binding = DataBindingUtil.setContentView(this,R.layout.activity_transfer);

        // Created with this activity as its MoneyTransferView, so every value the presenter reads
        // comes from the getters here.
        transferPresenter = new MoneyTransferPresenter(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Money Transfer");
        SpannableString ss = new SpannableString("Money Transfer");
        // The white span covers the whole title, characters 0 to 14, and this spannable replaces
        // the plain title set just above.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)),
                0, "Money Transfer".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(ss);

        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // getExtras() must be non-null, so the launching intent has to carry extras. Any missing
        // key leaves its field null.
        Bundle extras = getIntent().getExtras();
        senderName = extras.getString("SenderName");
        accountNumber = extras.getString("AccountNumber");
        ifscCode = extras.getString("IFSCCode");
        beneficiaryId = extras.getString("BeneficiaryID");
        beneficiaryName = extras.getString("BeneficiaryName");
        bankName = extras.getString("BankName");
        senderId = extras.getString("SenderID");
        senderMobile = extras.getString("SenderNumber");

        toaster = new MessageHelper(this);

        loader = new LoadingDialog(this);

        binding.senderNameText.setText(senderName);
        binding.accountNumberText.setText(accountNumber);
        binding.bankNameText.setText(bankName);
        binding.ifscText.setText(ifscCode);

        paymentAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, paymentTypes);
        paymentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.accountTypeSpinner.setAdapter(paymentAdapter);

        binding.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transferPresenter.validateAmount();
            }
        });

        binding.accountTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes paymentTypes directly. With the single entry "IMPS", position 0
                // gives "IMPS".
                paymentType = paymentTypes[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
            // The up arrow leaves the screen the same way as back and sets no result.
            if (item.getItemId() == android.R.id.home) {
                super.onBackPressed();
                finish();
            }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void showConfirmDialog() {
        // Hidden while the dialog is up. The close, No and no-internet paths make it visible
        // again.
        binding.transferButton.setVisibility(View.INVISIBLE);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmtrans);
        // The dialog cannot be cancelled, so back or an outside tap cannot dismiss it. Only close,
        // No and Yes leave it, which keeps the button's visibility in step.
        dialog.setCancelable(false);

        TextView title = dialog.findViewById(R.id.a);
        title.setText("Confirm Transfer");

        TextView beneficiaryName = dialog.findViewById(R.id.txtName);
        TextView amount = dialog.findViewById(R.id.txtAmount);
        TextView accountNumber = dialog.findViewById(R.id.txtAccNo);
        TextView paymentType = dialog.findViewById(R.id.txtType);
        TextView bankName = dialog.findViewById(R.id.txtBank);

        Button btnYes = dialog.findViewById(R.id.btnYes);
        Button btnNo = dialog.findViewById(R.id.btnNo);

        ImageView btnClose = dialog.findViewById(R.id.btnClose);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.transferButton.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });

        beneficiaryName.setText(getBeneficiaryName());
        amount.setText(getAmount());
        accountNumber.setText(getAccountNumber());
        paymentType.setText(getPaymentType());
        bankName.setText(getBankName());

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On the submit path the button stays hidden until a result or a connection error
                // is handled.
                dialog.dismiss();

                // Without a connection nothing is sent, and the error toast restores the button.
                if(!networkChecker.isConnected(context)){

                    showErrorToast();

                }else {

                    transferPresenter.submitTransfer();

                    loader.showLoader();
                }
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.transferButton.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Restores the transfer button before the no-internet message, because confirming had hidden
     * it.
     */
    public void showErrorToast(){

        binding.transferButton.setVisibility(View.VISIBLE);

        a.a.a.b_2.b(context, Messages.noInternetConnection, Toast.LENGTH_SHORT, true).show();
    }


    /**
     * Final message dialog for both transfer outcomes. It cannot be cancelled, so its button is
     * the only way on.
     */
    private void showDialog(String msg){

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView textView = dialog.findViewById(R.id.text_dialog);
        textView.setText(msg);

        Button dialogButton = dialog.findViewById(R.id.btn_dialog);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Intent intent = getIntent();
                    // Extras are read in under "SenderNumber" but handed back under
                    // "SenderMobileNumber"; the caller must read this key.
                    intent.putExtra("SenderMobileNumber",senderMobile);
                    // Returns the intent that started this screen, with result code 3, before
                    // finishing.
                    setResult(3,intent);
                    finish();
                    dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onTransferSuccess(String msg) {

        // onTransferFailure does the same, so both outcomes end in the dialog that closes the
        // screen.
        loader.hideLoader();
        showDialog(msg);
    }



    @Override
    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public String getBankName() {
        return bankName;
    }

    @Override
    public String getIfscCode() {
        return ifscCode;
    }

    @Override
    public void showAmountError() {
        // The error text comes from Messages.enterFieldFormat filled with "valid amount", and
        // focus moves to the field.
        binding.amountField.setError(String.format(Messages.enterFieldFormat, "valid amount"));
        binding.amountField.requestFocus();
        binding.transferButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConnectionError() {

        // Hides the loader shown on the submit path and restores the button so the user can try
        // again.
        if(loader!=null)
            loader.hideLoader();

        binding.transferButton.setVisibility(View.VISIBLE);
        toaster.showMessage("Unable to send/receive data!");
    }

    /**
     * Also reached straight from validateAmount for balance and range errors, before any loader is
     * shown. Those errors also end in the closing dialog.
     */
    @Override
    public void onTransferFailure(String msg) {

        loader.hideLoader();
        showDialog(msg);
    }
}
