/*
 * Runs the prepaid mobile recharge screen as an activity launched with "btnPress", "icon" and
 * "opcode" extras that give the operator label, icon and code. On creation it shows the operator,
 * asks BalancePresenterImpl for the balance and LastTransactionPresenter for recent transactions,
 * fills the operator spinner and wires the buttons to RechargePresenter. The presenters call back
 * through BalanceView, RechargeView and LastTransactionView. Plan and offer replies open
 * BrowsePlansActivity or RofferActivity with request code 2, whose returned "amount" fills the
 * amount field, while the contact picker uses request code 1 to fill the number. One shared
 * Handler schedules a delayed history reload and is cleared in onDestroy.
 */
package com.zalvora.recharge.recharge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvora.GetROffer.RofferActivity;
import com.zalvora.Home.HomeActivity;
import com.zalvora.R;
import com.zalvora.adapter.OpcodeSpinnerAdapter;
import com.zalvora.adapter.TransactionAdapter;
import com.zalvora.balance.ActionHandler;
import com.zalvora.balance.BalancePresenterImpl;
import com.zalvora.balance.BalanceView;
import com.zalvora.browsPlan.BrowsePlansActivity;
import com.zalvora.databinding.PostpaidRechargeBinding;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.h.DebugLogger;
import com.zalvora.message.MessageHelper;
import com.zalvora.model.BalanceInfo;
import com.zalvora.model.HistoryItem;
import com.zalvora.recharge.OperatorInfo;
import com.zalvora.recharge.OperatorRepository;
import com.zalvora.recharge.RechargePresenter;
import com.zalvora.recharge.RechargeView;
import com.zalvora.report.lasttransaction.LastTransactionPresenter;
import com.zalvora.report.lasttransaction.LastTransactionView;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.LoginSession;

import java.util.ArrayList;

public class PrepaidFragment extends AppCompatActivity implements BalanceView, RechargeView, LastTransactionView {

    RechargePresenter presenter;
    LastTransactionPresenter lastTransactionPresenter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    TransactionAdapter adapter;
    /**
     * Both come from the launch extras; getOperatorName rewrites operatorName in place to a plan
     * lookup name.
     */
    String operatorName, opCode;
    PostpaidRechargeBinding binding;
    ActionHandler operatorPresenter;
    /**
     * Kept as a field so onDestroy can clear the delayed reload posted by showRechargeSuccess.
     */
    Handler handler = new Handler();
    MessageHelper messageHelper;
    int iconRes;
    Context context = this;
    /**
     * Created in onCreate after the first fetches; showLoading and hideLoading depend on it.
     */
    LoadingDialog loader;
    /**
     * Last balance from onBalanceLoaded. onActivityResult declares a local variable with the same
     * name, which leaves this field untouched.
     */
    Double amount;
    /**
     * Filled in onCreate from OperatorRepository.getPrepaidOperators and handed to the spinner
     * adapter.
     */
    ArrayList<OperatorInfo> operatorList = new ArrayList<>();
    OperatorRepository operatorRepository = new OperatorRepository();
    ArrayList<HistoryItem> contactList = new ArrayList<>(10);
    DebugLogger logger = new DebugLogger();

    /**
     * Removes parentheses, hyphens, spaces and plus signs, so "+1 (234) 567-8901" becomes
     * "12345678901". On null input, the thrown exception is caught and null comes back.
     */
    private String stripPhoneFormatting(String phone) {
        try {
            phone = phone.replace("(", "");
            phone = phone.replace(")", "");
            phone = phone.replace("-", "");
            phone = phone.replace(" ", "");
            phone = phone.replace("+", "");

        } catch (Exception ignored) {
        }
        return phone;
    }

    @Override
    public String getServiceId() {
        // Fixed service id reported to the presenters through RechargeView; this screen answers
        // "1".
        return "1";
    }

    @Override
    public String getConsumerNo() {
        // Trimmed, so leading or trailing spaces are not passed on.
        return binding.mobileNumberInput.getText().toString().trim();
    }

    @Override
    public void setMessage(String message) {
        // Error path for presenters: the loader is hidden first so the error is not left behind a
        // spinner.
        hideLoading();
        messageHelper.showError(message);
    }

    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> response) {
        // Each entry overwrites amount and the shared LoginSession.balance, so the last entry
        // wins, and an empty list changes nothing. The balance is shown under this screen's
        // title, as Home shows it under its own.
        for (BalanceInfo data : response) {
            try {
                amount = data.getBalance();
                LoginSession.balance = data.getBalance();
                HomeActivity.showBalance(this);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public String getAmount() {
        return binding.amountInput.getText().toString().trim();
    }

    @Override
    public void showRechargeSuccess(String message) {
        // Runs after a successful recharge. It shows the message, clears the form and reloads the
        // balance and the history right away, then the history once more after 30000 ms (30 s).
        messageHelper.showSuccess(message);
        clearInputs();
        refreshLastTransactions();
        operatorPresenter.fetchBalance();
        // The Handler is created on the main thread, so the delayed reload runs on the UI thread.
        // It is cancelled if the activity is destroyed before the 30 seconds pass.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLastTransactions();
            }
        }, 30000);
    }

    @Override
    public void showPlans(ArrayList<HistoryItem> mAmountInfoList) {
        // Each call builds a new TransactionAdapter and replaces the list's adapter, so the
        // previous rows are dropped rather than merged.
        adapter = new TransactionAdapter(context, mAmountInfoList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showHistory(ArrayList<HistoryItem> history) {
        // History is shown through the same list and adapter as plans, so the list shows whichever
        // result arrives last.
        showPlans(history);
    }

    @Override
    public void showConsumerError() {
        messageHelper.showError(String.format(Messages.enterFieldFormat, "mobile number"));
        binding.mobileNumberInput.requestFocus();
    }

    @Override
    public void showRechargeResponse(String response) {
        // Opens RofferActivity with the raw response, the operator label and the trimmed number.
        // Request code 2 routes its result to the amount branch of onActivityResult.
        logger.log("rofferPojos", response);
        Intent i = new Intent(context, RofferActivity.class);
        Bundle b = new Bundle();
        b.putString("rofferPojos", response);
        b.putString("opName", operatorName);
        b.putString("mobileNo", getConsumerNo());
        i.putExtras(b);
        startActivityForResult(i, 2);
    }

    @Override
    public void showOperatorList(ArrayList<Object> response) {
        // The list goes into a static field of OperatorRepository, so it outlives this activity
        // and any other reader of that field sees it.
        OperatorRepository.cachedOperators = response;
        onClickType("Mobile");
    }

    @Override
    public void showAmountError() {
        messageHelper.showError(String.format(Messages.enterFieldFormat, "amount"));
        binding.amountInput.requestFocus();
    }

    @Override
    public void showPlanDetails(String plansResponse) {
        logger.log("respo", plansResponse);
        // Opens BrowsePlansActivity with the raw plans response, a fixed "Mobile" key and the
        // current operatorName. Request code 2 lets a chosen plan's amount come back into the
        // amount field.
        Intent i = new Intent(context, BrowsePlansActivity.class);
        Bundle b = new Bundle();
        b.putString("plansResponse", plansResponse);
        b.putString("btnClick", "Mobile");
        b.putString("opName", operatorName);
        i.putExtras(b);
        startActivityForResult(i, 2);
    }

    @Override
    public void showOperatorError() {
        messageHelper.showError(String.format("Please select operator"));
    }

    @Override
    public void showViewInfo(String response) {
    }

    // Maps the button label to the operator name used for plan lookups
    @Override
    public String getOperatorName() {
        // Because the field itself is changed, the mapping sticks. "BSNL STV" becomes "BSNL" here,
        // and later readers of operatorName, such as the plans and offers screens, see "BSNL".
        // Labels not listed come back unchanged. If the "btnPress" extra is missing, the field is
        // null and the first equals throws.
        if (operatorName.equals("BSNL STV") || operatorName.equals("BSNL TOPUP")) {
            operatorName = "BSNL";
        } else if (operatorName.equals("DOCOMO") || operatorName.equals("DOCOMO SP")) {
            operatorName = "Tata Docomo";
        } else if (operatorName.equals("TELENOR TOPUP") || operatorName.equals("TELENOR STV")) {
            operatorName = "Telenor";
        } else if (operatorName.equals("TATA IND")) {
            operatorName = "Tata Indicome";
        } else if (operatorName.equals("VODAFONE")) {
            operatorName = "Vodafone";
        } else if (operatorName.equals("AIRTEL")) {
            operatorName = "Airtel";
        } else if (operatorName.equals("IDEA")) {
            operatorName = "Idea";
        } else if (operatorName.equals("MTNL MUMBAI")) {
            operatorName = "MTNL";
        }
        return operatorName;
    }

    @Override
    public void proceedToPayment() {
        // Confirmation dialog that back presses and outside taps cannot dismiss. It shows the
        // number and amount about to be sent, for example "Number: 2345678901" over "Amount: 100".
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView text = dialog.findViewById(R.id.text_dialog);
        String info = String.format("Number: %s\nAmount: %s", getConsumerNo(), getAmount());
        text.setText(info);
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the recharge, closes the dialog and shows the loader; setMessage hides the
                // loader again when a presenter reports an error.
                presenter.sendRecharge();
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
    public String getOperatorId() {
        // The op code from the launch extras, independent of the spinner selection.
        return opCode;
    }

    @Override
    public void showLoading() {
        loader.showLoader();
    }

    @Override
    public String getOperatorLabel() {
        return null;
    }

    @Override
    public void hideLoading() {
        loader.hideLoader();
    }

    public void onClickType(String mobile) {
    }

    public void refreshLastTransactions() {
        lastTransactionPresenter.fetchLastTransactions();
    }

    public void clearInputs() {
        binding.mobileNumberInput.setText("");
        binding.amountInput.setText("");
        // Also returns the spinner to its first entry.
        binding.operatorSpinner.setSelection(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String phone;
        // A cancel from either request is ignored. Request code 1 is the contact picker started in
        // onCreate, and request code 2 is the plans or offers screen. Only branch 2 checks for
        // null data.
        if (resultCode == RESULT_CANCELED) {
        } else if (requestCode == 1) {
            switch (resultCode) {
                case (RESULT_OK):
                    Uri contactData = data.getData();
                    // Only the first row is read; an empty cursor leaves the number field
                    // unchanged.
                    Cursor c = managedQuery(contactData, null, null, null, null);
                    if (c.moveToFirst()) {
                        // Example: "+1 (234) 567-8901" strips to eleven digits, "12345678901", so
                        // the last ten, "2345678901", are kept.
                        phone = stripPhoneFormatting(c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                        // Keep only the last ten digits of the picked number
                        if (phone.length() > 10) {
                            phone = phone.substring(phone.length() - 10);
                        }
                        binding.mobileNumberInput.setText(phone);
                    }
                    break;
            }
        } else if (requestCode == 2 && data != null) {
            // This local shadows the balance field. A missing "amount" extra yields null, which
            // leaves the field showing empty text.
            String amount = data.getStringExtra("amount");
            binding.amountInput.setText(amount);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_prepaid);
        // getExtras is used without a null check, so the activity must be started with the
        // "btnPress", "icon" and "opcode" extras. A missing icon reads as 0.
        Bundle extras = getIntent().getExtras();
        operatorName = extras.getString("btnPress");
        iconRes = extras.getInt("icon");
        opCode = extras.getString("opcode");
        binding.operatorIcon.setImageResource(iconRes);
        binding.operatorNameText.setText(operatorName);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Prepaid Recharge");
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        SpannableString coloredTitle = new SpannableString("Prepaid Recharge");
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        // The white colour covers the whole title, from 0 to coloredTitle.length().
        coloredTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, coloredTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(coloredTitle);

        // The presenters are given this activity as their view, so their results come back through
        // the callback methods above.
        presenter = new RechargePresenter(this);
        lastTransactionPresenter = new LastTransactionPresenter(this);
        messageHelper = new MessageHelper(context);
        operatorPresenter = new BalancePresenterImpl(this);
        operatorPresenter.fetchBalance();
        recyclerView = findViewById(R.id.listViewInPrepaid);
        lastTransactionPresenter.fetchLastTransactions();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The loader exists only from this point on, so showLoading must not run before onCreate
        // gets here.
        loader = new LoadingDialog(context);
        new OperatorRepository();
        operatorList = OperatorRepository.getPrepaidOperators();
        // The spinner's selection is only reset, by clearInputs; getOperatorId uses the opcode
        // extra instead.
        OpcodeSpinnerAdapter adapter = new OpcodeSpinnerAdapter(this, R.layout.spinner_layout, R.id.txt, operatorList);
        binding.operatorSpinner.setAdapter(adapter);

        binding.rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text must be exactly ten characters, spaces included, before the amount
                // is validated. Entries such as "98765" or an eleven-digit number go to
                // showConsumerError instead.
                if (binding.mobileNumberInput.getText().toString().length() == 10)
                    presenter.validateAmount();
                else
                    showConsumerError();
            }
        });

        binding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInputs();
            }
        });
        binding.operatorInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.fetchOperatorInfo();
            }
        });

        binding.plansButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.fetchPlans();
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Keeps the refresh spinner for 3000 ms (3 s), then stops it and reloads the
                // history. This posts to a new Handler rather than the field, so onDestroy does
                // not remove it.
                swipeRefresh.setRefreshing(true);
                Log.d("Swipe", "Refreshing Number");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                        lastTransactionPresenter.fetchLastTransactions();
                    }
                }, 3000);
            }
        });

        binding.contactPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Picks from phone-number rows; request code 1 matches the contact branch of
                    // onActivityResult. If no app can handle the intent, the exception text is
                    // shown in a toast.
                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(contactPickerIntent, 1);
                } catch (Exception exception) {
                    Toast.makeText(context, "Number is not format" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow finishes the activity; with no break, control falls out of the switch
            // and super still runs.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending post and message on this handler, including the 30 s
        // history reload.
        handler.removeCallbacksAndMessages(null);
    }
}
