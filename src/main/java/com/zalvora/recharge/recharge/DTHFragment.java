/*
 * Runs the DTH recharge screen. It takes the operator's display name, icon and operator code from
 * the launching intent and shows them. It wires the buttons to a RechargePresenter, which reads
 * the form through the getters here and reports back through the show methods. In onCreate a
 * LastTransactionPresenter fills the transaction list and a BalancePresenterImpl feeds
 * onBalanceLoaded. A successful recharge clears the form, reloads the data and posts one delayed
 * reload, which onDestroy cancels. Browse plans opens BrowsePlansActivity with request code 3, and
 * the amount picked there comes back through onActivityResult.
 */
package com.zalvora.recharge.recharge;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvora.Home.HomeActivity;
import com.zalvora.R;
import com.zalvora.adapter.OpcodeSpinnerAdapter;
import com.zalvora.adapter.TransactionAdapter;
import com.zalvora.browsPlan.BrowsePlansActivity;
import com.zalvora.message.MessageHelper;
import com.zalvora.balance.ActionHandler;
import com.zalvora.balance.BalancePresenterImpl;
import com.zalvora.balance.BalanceView;
import com.zalvora.databinding.DthRechargeBinding;
import com.zalvora.model.BalanceInfo;
import com.zalvora.model.CustomerInfo;
import com.zalvora.model.HistoryItem;
import com.zalvora.h.DebugLogger;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.recharge.OperatorInfo;
import com.zalvora.recharge.OperatorRepository;
import com.zalvora.recharge.RechargePresenter;
import com.zalvora.recharge.RechargeView;
import com.zalvora.report.lasttransaction.LastTransactionPresenter;
import com.zalvora.report.lasttransaction.LastTransactionView;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.LoginSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DTHFragment extends AppCompatActivity implements BalanceView, RechargeView, LastTransactionView {
    /**
     * Starts as a copy of btnPress. getOperatorLabel may shorten it in place, so the label and
     * btnPress can end up with different text.
     */
    String operatorName;
    int icon;
    RechargePresenter rechargePresenter;
    MessageHelper messageHelper;
    LoadingDialog progressHelper;
    DthRechargeBinding binding;
    LastTransactionPresenter lastTransactionPresenter;
    RecyclerView recyclerView;
    /**
     * Holds the last balance written by onBalanceLoaded.
     */
    Double amountValue;
    TransactionAdapter operatorAdapter;
    ActionHandler planPresenter;
    /**
     * Created on the thread that builds the activity. It is used only for the delayed transaction
     * reload after a recharge success and is emptied in onDestroy.
     */
    Handler handler = new Handler();
    /**
     * operatorCode comes from the "opcode" extra and is returned unchanged by getOperatorId.
     * btnPress comes from the "btnPress" extra; it becomes the title, getOperatorName shortens it,
     * and it is passed to BrowsePlansActivity as "opName".
     */
    String operatorCode, btnPress;

    /**
     * Replaced in onCreate by the DTH operator list, which then backs the spinner.
     */
    ArrayList<OperatorInfo> operatorList = new ArrayList<>();

    ArrayList<Object> objectList = new ArrayList<>(10);
    OperatorRepository rechargeData = new OperatorRepository();
    /**
     * Refers to this activity. It is used to build dialogs, adapters, intents and the message and
     * loader helpers.
     */
    Context context = this;
    DebugLogger logger = new DebugLogger();

    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> balanceList) {
        // Each entry overwrites amountValue and LoginSession.balance, so the last entry in the
        // list wins, and the balance is shown under this screen's title. An exception on one
        // entry is swallowed and the loop carries on.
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
    public void showHistory(ArrayList<HistoryItem> history) {
        // A new adapter is built for each delivered list instead of updating the old one.
        // showPlans routes here too, so plan lists also land in the transaction list.
        operatorAdapter = new TransactionAdapter(context, history);
        binding.transactionList.setAdapter(operatorAdapter);
    }

    @Override
    public void showPlans(ArrayList<HistoryItem> history) {
        showHistory(history);
    }

    @Override
    public void showConsumerError() {
        // The shared format is filled with "DTH number", and focus moves to the number field so
        // the user can correct it.
        messageHelper.showError(String.format(Messages.enterFieldFormat, "DTH number"));
        binding.editNumber.requestFocus();
    }

    @Override
    public void showRechargeResponse(String response) {
    }

    @Override
    public void showOperatorList(ArrayList<Object> operators) {

        // Stores the list in OperatorRepository's static field, where any other code reading it
        // will see it. onCategorySelected has an empty body here, so nothing else happens.
        OperatorRepository.cachedOperators = operators;
        onCategorySelected("Dth");
    }

    @Override
    public void showAmountError() {
        messageHelper.showError(String.format(Messages.enterFieldFormat, "amount"));
        binding.editAmount.requestFocus();
    }

    @Override
    public void showPlanDetails(String plansResponse) {
        // The raw plans text goes to BrowsePlansActivity as an extra. "btnClick" is always "DTH",
        // and "opName" carries btnPress, which getOperatorName may already have shortened.
        logger.log("response", plansResponse);
        Intent intent = new Intent(context, BrowsePlansActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("plansResponse", plansResponse);
        bundle.putString("btnClick", "DTH");
        bundle.putString("opName", btnPress);
        intent.putExtras(bundle);
        // Request code 3 must match the case in onActivityResult, which reads the "amount" extra
        // from the result.
        startActivityForResult(intent,3);
    }

    public void onCategorySelected(String category) {
    }

    @Override
    public void showOperatorError() {
        // String.format with no arguments returns the text as it is.
        messageHelper.showError(String.format("Please select operator"));
    }

    @Override
    public void showViewInfo(String customerInfo) {
        Log.i("Cust info", customerInfo);
        // The dialog cannot be cancelled, so only the close image dismisses it. It is shown before
        // the JSON is parsed, and the fields are filled while it is already visible.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custominfo_dialog);
        TextView customerName = dialog.findViewById(R.id.txtCustomerName);
        TextView status = dialog.findViewById(R.id.txtStatus);
        TextView planName = dialog.findViewById(R.id.txtPlanName);
        TextView balance = dialog.findViewById(R.id.txtBalance);
        TextView monthlyPack = dialog.findViewById(R.id.txtMonthlyRechargePack);
        TextView nextRechargeDate = dialog.findViewById(R.id.txtNextRechargeDate);
        final ImageView closeButton = dialog.findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

        Gson gson = new Gson();
        Log.i("record", "indialog");
        Log.i("response", customerInfo);
        // The anonymous TypeToken subclass keeps the generic type ArrayList<CustomerInfo> so Gson
        // can build typed elements.
        Type type = new TypeToken<ArrayList<CustomerInfo>>() {
        }.getType();
        List<CustomerInfo> customerInfos = gson.fromJson(customerInfo, type);
        // Only the first customer and its first detail record are used. An empty JSON array makes
        // get(0) throw here, outside the try block, so the exception leaves the method.
        List<CustomerInfo.CustomerInfoDetail> customerInfoDetails = customerInfos.get(0).getDetails();
        Log.i("record", customerInfoDetails.toString());
        // If any getter or setText fails, the stack trace is printed and the views after it keep
        // their layout text.
        try {
            customerName.setText(customerInfoDetails.get(0).getCustomerName());
            balance.setText(customerInfoDetails.get(0).getBalance());
            nextRechargeDate.setText(customerInfoDetails.get(0).getNextRechargeDate());
            planName.setText(customerInfoDetails.get(0).getPlanName());
            status.setText(customerInfoDetails.get(0).getPlanName());
            monthlyPack.setText(customerInfoDetails.get(0).getMonthlyRechargePack());
            status.setText(customerInfoDetails.get(0).getStatus());
            Log.i("status", customerInfoDetails.get(0).getStatus());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getConsumerNo() {
        // Trimmed, so leading or trailing spaces are not sent to the presenter.
        return binding.editNumber.getText().toString().trim();
    }

    @Override
    public void setMessage(String message) {
        Log.i("Error", message);
        // hideLoading closes the loader, so loading ends before the error appears.
        hideLoading();
        this.messageHelper.showError(message);
    }

    @Override
    public String getOperatorId() {
        // Taken from the intent extra; the spinner selection is not consulted on this screen.
        return this.operatorCode;
    }

    @Override
    public String getAmount() {
        return binding.editAmount.getText().toString().trim();
    }
    @Override
    public String getServiceId() {
        // A fixed value for this screen, whatever operator is shown; PostpaidFragment returns a
        // different one.
        return "2";
    }

    @Override
    public String getOperatorLabel() {
        // This reads operatorName, the display name, since getOperatorName rewrites btnPress to a
        // short form, and the presenter calls it first.
        if(operatorName.equals("Videocon D2H")){
            // Overwrites the field, so later calls also return the short form. Any other name is
            // returned unchanged.
            operatorName = "Videocon";
        }
        return this.operatorName;
    }
    @Override
    public String getOperatorName() {
        // Converts the displayed operator name to its short form
        if (btnPress.equals("Videocon D2H")) {
            // Each branch rewrites the field itself. For example, "Tata Sky" becomes "TataSky" on
            // the first call; a second call matches no branch and returns "TataSky" again. Names
            // not listed pass through as they are.
            btnPress= "Videocon";
        }
        else if(btnPress.equals("Tata Sky")){
            btnPress = "TataSky";
        }
        else if(btnPress.equals("Sun Direct")){
            btnPress = "Sundirect";
        }
        else if(btnPress.equals("AIRTEL DTH")){
            btnPress ="Airteldth";
        }
        else if(btnPress.equals("Dish TV")){
            btnPress = "Dishtv";
        }
        // The toolbar title keeps the original text, because onCreate copied it into the view
        // before any rewrite.
        return this.btnPress;
    }

    @Override
    public void showRechargeSuccess(String message) {
        // Success path: show the message, clear the form and reload the balance and the
        // transactions now.
        this.messageHelper.showSuccess(message);
        // This also resets the spinner to position 0.
        clearFields();
        refreshTransactions();
        // The new balance arrives later through onBalanceLoaded.
        this.planPresenter.fetchBalance();
        // The list is reloaded once more after 30 * 1000 = 30000 ms, unless the screen is
        // destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the handler's thread 30 seconds after the success message.
                refreshTransactions();
            }
        },30*1000);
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
    public void proceedToPayment() {
        // Confirmation step. It shows the number and amount as read by the same getters the
        // presenter uses, and it cannot be cancelled, so one of its two buttons must be tapped.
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
                // The recharge request is sent before the loader is shown. setMessage hides the
                // loader again when an error is reported.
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
            // Closes this screen on the toolbar arrow; the superclass still gets the item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void refreshTransactions() {
        this.lastTransactionPresenter.fetchLastTransactions();
    }

    public void clearFields() {
        binding.editNumber.setText("");
        binding.editAmount.setText("");
        // Position 0 is the first operator from the DTH list.
        binding.operatorSpinner.setSelection(0);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result except RESULT_CANCELED is accepted, including custom result codes.
        if(resultCode != RESULT_CANCELED){
            switch(requestCode){
                // Amount picked in BrowsePlansActivity
                case (3):
                    if (!data.equals(null)){
                        // The "amount" extra is copied as it is into the amount field; a null
                        // extra leaves the field empty.
                        String amount = data.getStringExtra("amount");
                        binding.editAmount.setText(amount);
                    }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates fragment_dth and returns its binding. This must run before any binding field is
        // used below.
        binding = DataBindingUtil.setContentView(this,R.layout.fragment_dth);

        // The extras are read without a null check, so the launching intent must supply them. A
        // missing "icon" reads as 0.
        Bundle extras = getIntent().getExtras();
        btnPress = extras.getString("btnPress");
        icon = extras.getInt("icon");
        operatorCode = extras.getString("opcode");
        // Keeps a copy of the display name apart from btnPress, which getOperatorName rewrites.
        operatorName = btnPress;
        binding.operatorIcon.setImageResource(icon);
        binding.operatorTitle.setText(btnPress);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("DTH Recharge");
        getSupportActionBar().setIcon(R.mipmap.ic_launcher);
        // The plain title is replaced below by this SpannableString, which has a white foreground
        // span over its whole length.
        SpannableString coloredTitle = new SpannableString("DTH Recharge");

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        coloredTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, coloredTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(coloredTitle);

        rechargePresenter = new RechargePresenter(this);
        lastTransactionPresenter = new LastTransactionPresenter(this);
        // Both fetches start here; their results come back through showHistory and
        // onBalanceLoaded.
        lastTransactionPresenter.fetchLastTransactions();
        messageHelper = new MessageHelper(context);
        this.planPresenter = new BalancePresenterImpl(this);
        this.planPresenter.fetchBalance();

        recyclerView = findViewById(R.id.listView);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        /*Set category for dth*/
        operatorList = new OperatorRepository().getDthOperators();

        // Must exist before showLoading or hideLoading is called.
        progressHelper = new LoadingDialog(context);

        // Each spinner row uses spinner_layout, with its text in R.id.txt.
        OpcodeSpinnerAdapter adapter = new OpcodeSpinnerAdapter(this,
                R.layout.spinner_layout, R.id.txt, operatorList);
        binding.operatorSpinner.setAdapter(adapter);

        binding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Proceed only asks the presenter to validate. The recharge itself is sent from
                // the dialog in proceedToPayment.
                rechargePresenter.validateAmount();
            }
        });

        binding.btnViewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The customer data for this screen is shown by showViewInfo.
                rechargePresenter.fetchViewInfo();
            }
        });

        binding.btnBrowsePlans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The plans text is handled in showPlanDetails, which opens the plans screen.
                rechargePresenter.fetchBrowsePlans();
            }
        });

        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFields();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so the 30-second reload never
        // runs after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
