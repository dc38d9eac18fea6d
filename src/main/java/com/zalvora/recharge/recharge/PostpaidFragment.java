/*
 * Runs the postpaid payment screen. It reads the title, icon and operator code from the launching
 * intent, while the operator id sent for payment comes from the spinner's selected OperatorInfo.
 * Proceed only calls the presenter when the raw number text is exactly 10 characters long, and
 * reaching 10 characters moves focus to the amount field. A contact picker with request code 1
 * fills the number with the last 10 characters of the digits. Pulling to refresh reloads the
 * transactions after 3 seconds. A payment success clears the form, reloads the balance and
 * transactions, and posts one 30-second reload that onDestroy cancels.
 */
package com.zalvora.recharge.recharge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvora.Home.HomeActivity;
import com.zalvora.R;
import com.zalvora.adapter.OpcodeSpinnerAdapter;
import com.zalvora.adapter.TransactionAdapter;
import com.zalvora.message.MessageHelper;
import com.zalvora.balance.ActionHandler;
import com.zalvora.balance.BalancePresenterImpl;
import com.zalvora.balance.BalanceView;
import com.zalvora.databinding.PostpaidRechargeBinding;
import com.zalvora.model.BalanceInfo;
import com.zalvora.model.HistoryItem;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.recharge.OperatorInfo;
import com.zalvora.recharge.OperatorRepository;
import com.zalvora.recharge.RechargePresenter;
import com.zalvora.recharge.RechargeView;
import com.zalvora.report.lasttransaction.LastTransactionPresenter;
import com.zalvora.report.lasttransaction.LastTransactionView;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.LoginSession;

import java.util.ArrayList;

public class PostpaidFragment extends AppCompatActivity implements BalanceView, RechargeView,
        LastTransactionView {

    /**
     * Filled from the "opcode" extra. On this screen it is returned by getOperatorName, not
     * getOperatorId.
     */
    String operatorCode;
    /**
     * Used only as the screen title text.
     */
    String btnPress;
    RechargePresenter rechargePresenter;
    MessageHelper messageHelper;
    LoadingDialog progressHelper;
    PostpaidRechargeBinding binding;
    LastTransactionPresenter lastTransactionPresenter;
    RecyclerView recyclerView;
    Double amountValue;
    int icon;
    TransactionAdapter operatorAdapter;
    /**
     * The pull-to-refresh container. Its listener reloads the transaction list.
     */
    SwipeRefreshLayout refreshLayout;
    ActionHandler planPresenter;
    /**
     * Holds only the 30-second reload posted after success. The swipe refresh posts to a separate
     * Handler, which onDestroy does not clear.
     */
    Handler handler = new Handler();

    ArrayList<OperatorInfo> operatorList = new ArrayList<>();

    ArrayList<Object> objectList = new ArrayList<>(10);
    OperatorRepository rechargeData = new OperatorRepository();
    Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the fragment_prepaid layout; every binding field used below comes from it.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_prepaid);

        // No null check is made, so the launching intent must carry these extras.
        Bundle extras = getIntent().getExtras();
        btnPress = extras.getString("btnPress");
        icon = extras.getInt("icon");
        operatorCode = extras.getString("opcode");
        binding.operatorIcon.setImageResource(icon);
        binding.operatorTitle.setText(btnPress);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("PostPaid Recharge");
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        SpannableString coloredTitle = new SpannableString("PostPaid Recharge");

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        coloredTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, coloredTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(coloredTitle);
        rechargePresenter = new RechargePresenter(this);
        lastTransactionPresenter = new LastTransactionPresenter(this);
        // Results come back through showHistory and onBalanceLoaded.
        lastTransactionPresenter.fetchLastTransactions();
        messageHelper = new MessageHelper(this.context);
        this.planPresenter = new BalancePresenterImpl(this);
        this.planPresenter.fetchBalance();
        recyclerView = findViewById(R.id.listViewInPrepaid);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        /*Set category for postpaid*/
        operatorList = new OperatorRepository().getPostpaidOperators();

        // The spinner holds OperatorInfo items; getOperatorId casts the selected item back to that
        // type.
        OpcodeSpinnerAdapter adapter = new OpcodeSpinnerAdapter(this, R.layout.spinner_layout, R.id.txt, operatorList);
        binding.operatorSpinner.setAdapter(adapter);

        progressHelper = new LoadingDialog(context);
        // A second, separate last-transaction request goes through the recharge presenter.
        rechargePresenter.fetchLastTransaction();

        binding.btnProceed.setText(R.string.payment);
        binding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The length is of the raw, untrimmed text, while getConsumerNo trims. For
                // example, " 98765432 " is 10 characters and passes, but the presenter then gets
                // the 8 digits "98765432".
                if (binding.editNumber.getText().toString().length() == 10) {
                    rechargePresenter.validateAmount();
                } else {
                    // The presenter is not called, so no validation or payment dialog follows.
                    showConsumerError();
                }
            }
        });

        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFields();
            }
        });

        {
            // onTextChanged runs after every edit, including the setText done for a picked
            // contact, so a 10-character result also moves focus to the amount field.
            binding.editNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Move to the amount field once a full 10-digit number is entered
                    if (binding.editNumber.getText().toString().length() == 10) {
                        binding.editAmount.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }

        refreshLayout = findViewById(R.id.swipeRefresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 3000 ms the spinner is stopped first, and then the list is fetched again.
                refreshLayout.setRefreshing(true);
                Log.d("Swipe", "Refreshing Number");
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                        lastTransactionPresenter.fetchLastTransactions();
                    }
                }, 3000);
            }
        });

        binding.btnContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens the phone-number picker from the contacts provider. Request code 1 is
                    // matched in onActivityResult.
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    // If starting the picker fails, for example because no app handles it, the
                    // exception message is shown in a short toast.
                    Toast.makeText(context,
                            "Number is not format" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void showHistory(ArrayList<HistoryItem> history) {
        // A new adapter is built for each delivered list; showPlans also ends up here.
        operatorAdapter = new TransactionAdapter(context, history);
        binding.transactionList.setAdapter(operatorAdapter);

    }

    /**
     * Last entry wins.
     */
    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> balanceList) {
        // Each entry overwrites amountValue and LoginSession.balance, so the last entry in the
        // list wins, and the balance is shown under this screen's title. An exception on one
        // entry is swallowed.
        for (BalanceInfo balances : balanceList) {
            try {
                amountValue = balances.getBalance();
                LoginSession.balance = balances.getBalance();
                HomeActivity.showBalance(this);
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void showPlans(ArrayList<HistoryItem> history) {
        showHistory(history);
    }

    @Override
    public void showConsumerError() {
        // The shared format is filled with "number", and focus returns to the number field.
        messageHelper.showError(String.format(Messages.enterFieldFormat, "number"));
        binding.editNumber.requestFocus();
    }

    @Override
    public void showRechargeResponse(String response) {
    }

    @Override
    public void showOperatorList(ArrayList<Object> operators) {
        // Stores the list in OperatorRepository's static field. onCategorySelected is empty, so
        // nothing else follows.
        OperatorRepository.cachedOperators = operators;
        onCategorySelected("Postpaid");
    }

    public void onCategorySelected(String category) {
    }

    @Override
    public void showRechargeSuccess(String message) {
        // Success path: show the message, clear the form and reload the balance and the
        // transactions now, then the transactions again after 30000 ms.
        this.messageHelper.showSuccess(message);
        clearFields();
        refreshTransactions();
        this.planPresenter.fetchBalance();
        // The reload is dropped if the screen is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshTransactions();
            }
        }, 30 * 1000);
    }

    @Override
    public void showAmountError() {
        messageHelper.showError(String.format(Messages.enterFieldFormat, "amount"));
        binding.editAmount.requestFocus();
    }

    /**
     * Plans are not opened on this screen.
     */
    @Override
    public void showPlanDetails(final String plansResponse) {
    }

    @Override
    public void showOperatorError() {
        messageHelper.showError(String.format("Please select operator"));
    }

    @Override
    public void showViewInfo(String customerInfo) {
    }

    @Override
    public String getConsumerNo() {
        return binding.editNumber.getText().toString().trim();
    }

    @Override
    public void setMessage(String message) {
        // hideLoading closes the loader before the error is shown.
        hideLoading();
        this.messageHelper.showError(message);
    }

    @Override
    public String getOperatorId() {
        // If the operator list is empty, getSelectedItem returns null and the next line throws.
        OperatorInfo operatorInfo = (OperatorInfo) binding.operatorSpinner.getSelectedItem();
        return operatorInfo.getOperatorId();
    }
    @Override
    public String getServiceId() {
        // A fixed value for this screen, whatever operator is picked.
        return "4";
    }

    @Override
    public String getOperatorLabel() {
        // Always null on this screen.
        return null;
    }

    @Override
    public void hideLoading() {
        // Closes the loader; it calls hideLoader.
        this.progressHelper.hideLoader();
    }

    @Override
    public void showLoading() {
        this.progressHelper.showLoader();
    }

    @Override
    public String getAmount() {
        return binding.editAmount.getText().toString().trim();
    }

    @Override
    public String getOperatorName() {
        // Returns the code from the "opcode" extra rather than a display name.
        return operatorCode;
    }

    @Override
    public void proceedToPayment() {
        // Confirmation dialog that cannot be cancelled. It shows the trimmed number and amount;
        // Yes sends the payment and then shows the loader, and No only closes it.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView text = dialog
                .findViewById(R.id.text_dialog);
        text.setText(String.format("Number: %s\nAmount: %s", getConsumerNo(), getAmount()));
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargePresenter.sendRecharge();
                dialog.dismiss();
                showLoading();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the contact picker's result with RESULT_OK is handled; cancelled picks change
        // nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // managedQuery ties the cursor to the activity's lifecycle, and the row comes from the
            // picked contact's URI.
            Cursor c = managedQuery(data.getData(), null, null, null, null);
            if (c.moveToFirst()) {
                // Strips parentheses, hyphens, spaces and plus signs. For example, "+91
                // 98765-43210" becomes "919876543210".
                String phone = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll("[()\\- +]", "");
                // Keeps only the last 10 characters, so "919876543210" becomes "9876543210".
                // Math.max keeps a shorter number such as "12345" whole, starting from index 0.
                binding.editNumber.setText(phone.substring(Math.max(0, phone.length() - 10)));
            }
        }
    }

    public void refreshTransactions() {
        this.lastTransactionPresenter.fetchLastTransactions();
    }

    public void clearFields() {
        binding.editNumber.setText("");
        binding.editAmount.setText("");
        // Position 0 is the first postpaid operator, and getOperatorId then reads it.
        binding.operatorSpinner.setSelection(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token clears every pending callback and message on this handler, so the 30-second
        // reload after success is dropped.
        handler.removeCallbacksAndMessages(null);
    }
}
