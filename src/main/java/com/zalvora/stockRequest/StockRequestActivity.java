/*
 * Drives a stock request screen that collects amount, pay mode, bank, balance type, remark and UTR
 * number, and acts as the view for StockRequestPresenterImpl. Spinner listeners store the chosen
 * pay mode, bank and balance type in fields that the presenter reads through the getters, while
 * the text getters read the bound fields directly. The request button checks connectivity and then
 * asks the presenter to validate, and valid input opens a confirmation dialog whose accept button
 * makes the presenter send the request. Results come back through onSuccess or onFailure, which
 * show an alert and clear the text fields.
 */
package com.zalvora.stockRequest;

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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvora.Home.HomeActivity;
import com.zalvora.NetworkChecker;
import com.zalvora.R;
import com.zalvora.message.MessageHelper;
import com.zalvora.databinding.BalanceRequestBinding;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.userContent.DropdownOptions;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.LoginSession;

public class StockRequestActivity extends AppCompatActivity implements StockRequestView {

    BalanceRequestBinding binding;
    /**
     * parentId and parentName come from LoginSession in onCreate; payMode, balanceType and
     * bankName stay null until their spinner listener runs, and the presenter reads all of them
     * through the getters below.
     */
    String parentId, parentName, payMode, balanceType, bankName;
    StockRequestPresenter presenter;
    MessageHelper alertHelper;
    LoadingDialog progressHelper;
    LinearLayout bankDetailsLayout;
    ArrayAdapter<String> payModeAdapter, bankAdapter, balanceTypeAdapter;
    /**
     * Kept so the request button's anonymous listener can pass the activity to NetworkChecker,
     * where this would mean the listener itself.
     */
    Context context = this;
    NetworkChecker networkChecker = new NetworkChecker();


    @Override
    public void hideLoader() {
        progressHelper.hideLoader();
    }

    /**
     * Clears only the three text fields; the spinner choices and the fields that hold them keep
     * their values for the next request.
     */
    @Override
    public void onSuccess(String successMessage) {
        alertHelper.showSuccess(successMessage);
        clearFields();
    }

    @Override
    public String getAmount() {
        return binding.amountField.getText().toString();

    }

    /**
     * Failure also clears the text fields, so after any error, including an undecryptable reply,
     * the user must enter the amount again.
     */
    @Override
    public void onFailure(String failureMessage) {
        alertHelper.showError(failureMessage);
        clearFields();
    }

    @Override
    public String getUtrNo() {
        return binding.utrNumberField.getText().toString();

    }

    @Override
    public String getRemark() {
        return binding.remarkField.getText().toString();
    }

    @Override
    public String getBankName() {
        return bankName;
    }

    @Override
    public String getBalanceType() {
        return balanceType;
    }

    @Override
    public void showAmountError() {
        // With Messages.enterFieldFormat this reads "Please enter Amount", and focus then moves to
        // the field.
        binding.amountField.setError(String.format(Messages.enterFieldFormat, "Amount"));
        binding.amountField.requestFocus();
    }

    @Override
    public void showRemarkError() {
        binding.remarkField.setError(String.format(Messages.enterFieldFormat, "Remark"));
        binding.remarkField.requestFocus();
    }

    @Override
    public void showBankError() {
        // No message is shown for a missing bank name
    }

    @Override
    public String getParentId() {
        return parentId;
    }

    @Override
    public String getPayMode() {
        return payMode;
    }

    @Override
    public void showConfirmDialog() {
        // The dialog cannot be dismissed by the back key or an outside tap, so it closes only
        // through one of its two buttons.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);

        TextView text = dialog.findViewById(R.id.text_dialog);
        // Shows the parent id read in onCreate and the amount as typed; for example, parent 12 and
        // amount 500 give "Number: 12" with "Amount: 500" on the next line.
        String message = String.format("Number: %s\nAmount: %s", parentId, getAmount());
        text.setText(message);

        Button acceptButton = dialog.findViewById(R.id.btn_dialog);
        Button cancelButton = dialog.findViewById(R.id.btnNo);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is started before the dialog closes and the loader appears; hiding
                // the loader goes through hideLoader, which the presenter forwards to this view.
                presenter.sendRequest();
                dialog.dismiss();
                showLoader();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showLoader() {
        progressHelper.showLoader();
    }

    public void clearFields() {
        binding.utrNumberField.setText("");
        binding.remarkField.setText("");
        binding.amountField.setText("");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be set before anything else here, since every listener and getter reads
        // its views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stock_request);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Stock Request");

        // Replaces the plain title set just above with one coloured white across its whole length.
        SpannableString title = new SpannableString("Stock Request");
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);

        final Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // Bank details start hidden; only the bank pay modes in the pay-mode listener make them
        // visible.
        bankDetailsLayout = findViewById(R.id.layoutBankDetails);
        bankDetailsLayout.setVisibility(View.GONE);

        alertHelper = new MessageHelper(this);
        progressHelper = new LoadingDialog(this);

        parentId = String.valueOf(LoginSession.parentId);
        parentName = LoginSession.parentName;

        // Shows the parent as "(id) -name"; for example, id 12 and name Shop give "(12) -Shop".
        binding.requestToText.setText("(" + parentId + ") -" + parentName);
        // Created after the views and helpers it will call back into, with this activity as its
        // view.
        presenter = new StockRequestPresenterImpl(this);
        // Uses the four-entry payModes list; the listener below looks the choice up in the same
        // array by position, so the two must stay in step.
        payModeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, DropdownOptions.payModes);
        payModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.payModeSpinner.setAdapter(payModeAdapter);

        balanceTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.RequestBalanceType));
        balanceTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.requestBalanceTypeSpinner.setAdapter(balanceTypeAdapter);
        binding.requestBalanceTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads the same resource array the adapter was built from, so the position maps
                // to the label that is shown.
                balanceType = StockRequestActivity.this.getResources().getStringArray(R.array.RequestBalanceType)[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        bankAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.Bank));
        bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.bankNameField.setAdapter(bankAdapter);
        binding.bankNameField.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the chosen bank label, then fills the details text for the first two
                // positions only; any later position leaves the previous details shown.
                bankName = StockRequestActivity.this.getResources().getStringArray(R.array.Bank)[position];
                // Show the account details of the selected bank
                switch (position) {
                    case 0:
                        binding.bankDetailsText.setText("");
                        binding.bankDetailsText.setText(getResources().getText(R.string.PNB));
                        break;
                    case 1:
                        binding.bankDetailsText.setText("");
                        binding.bankDetailsText.setText(getResources().getText(R.string.SBI));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.amountField.requestFocus();

        // Together with focusing the amount field, this opens the keyboard when the screen
        // appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        binding.payModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the pay mode, then shows only its fields. Cash keeps the remark alone,
                // Bank Transfer shows remark, bank, bank details and UTR, and Cash Deposit in Bank
                // shows the same set without UTR. Credit matches no branch, so visibility stays as
                // the previous choice left it.
                payMode = DropdownOptions.payModes[position];
                // Show only the fields needed by the selected pay mode
                if (binding.payModeSpinner.getSelectedItem().equals("Cash")) {
                    binding.remarkField.setVisibility(View.VISIBLE);
                    binding.utrNumberField.setVisibility(View.GONE);
                    binding.bankNameField.setVisibility(View.GONE);
                    bankDetailsLayout.setVisibility(View.GONE);
                } else if (binding.payModeSpinner.getSelectedItem().equals("Bank Transfer")) {
                    binding.remarkField.setVisibility(View.VISIBLE);
                    binding.bankNameField.setVisibility(View.VISIBLE);
                    bankDetailsLayout.setVisibility(View.VISIBLE);
                    binding.utrNumberField.setVisibility(View.VISIBLE);
                } else if (binding.payModeSpinner.getSelectedItem().equals("Cash Deposit in Bank")) {
                    binding.remarkField.setVisibility(View.VISIBLE);
                    binding.bankNameField.setVisibility(View.VISIBLE);
                    bankDetailsLayout.setVisibility(View.VISIBLE);
                    binding.utrNumberField.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        binding.requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing reaches the presenter while offline; when online, confirmRequest
                // validates and opens the dialog only for valid input.
                if (networkChecker.isConnected(context)) {
                    presenter.confirmRequest();
                } else {
                    Toast.makeText(StockRequestActivity.this, Messages.noInternetConnection, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if(menuItem.getItemId()==android.R.id.home){
            // Up starts a new HomeActivity with a custom transition instead of finishing this one,
            // and the method still returns the superclass result.
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.animation_leave,R.anim.animation_enter);
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
