/*
 * Runs the postpaid recharge screen, which has operator buttons plus number and amount fields. The
 * fragment is the view for a RechargePresenter and a BalancePresenterImpl, both created in
 * onCreateView. Pressing an operator button stores that button's code and label in static fields
 * and starts PostpaidFragment with them. The presenter gets this fragment as its view, so it can
 * read the form through getConsumerNo, getAmount, getOperatorId and getServiceId and call back
 * into the error, proceedToPayment and success methods. A contact-picker result fills the number
 * field. onCreateView must run before any of these callbacks, because it assigns the fields and
 * presenters they use.
 */
package com.zalvora.recharge.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvora.Home.HomeActivity;
import com.zalvora.NetworkChecker;
import com.zalvora.R;
import com.zalvora.balance.ActionHandler;
import com.zalvora.balance.BalancePresenterImpl;
import com.zalvora.balance.BalanceView;
import com.zalvora.databinding.OperatorBaseBinding;
import com.zalvora.message.MessageHelper;
import com.zalvora.model.BalanceInfo;
import com.zalvora.model.HistoryItem;
import com.zalvora.recharge.RechargeCallback;
import com.zalvora.recharge.RechargePresenter;
import com.zalvora.recharge.RechargeView;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.LoginSession;

import java.util.ArrayList;

public class PostpaidRechargeFragment extends Fragment implements BalanceView, RechargeView {
    OperatorBaseBinding binding;
    /**
     * Static, so the last operator chosen is shared by every instance of this class and outlives
     * the fragment. getOperatorId returns operatorCode, which stays null until a button is
     * pressed.
     */
    public static String operatorName, operatorCode;
    RechargeCallback rechargePresenter;
    MessageHelper messageHelper;
    ActionHandler operatorPresenter;
    /**
     * Set from each BalanceInfo in onBalanceLoaded, so with several entries the last one wins.
     */
    Double balance;
    String phoneNumber;
    Dialog dialog;
    View rootView;
    Dialog progressDialog;
    NetworkChecker networkChecker = new NetworkChecker();
    
    // Input fields
    EditText numberField;
    EditText amountField;

    @Override
    public String getOperatorName() {
        return null;
    }

    /**
     * Fixed service id reported for this screen; PrepaidRechargeFragment reports "1" instead.
     */
    @Override
    public String getServiceId() {
        return "4";
    }

    /**
     * Returns the raw text with no checking, so the result may be empty or any length.
     */
    @Override
    public String getConsumerNo() {
        return numberField.getText().toString();
    }

    @Override
    public String getAmount() {
        return amountField.getText().toString();
    }

    /**
     * Reads the static operatorCode, so it reflects the last button pressed in any instance of
     * this class.
     */
    @Override
    public String getOperatorId() {
        return operatorCode;
    }

    @Override
    public String getOperatorLabel() {
        return null;
    }

    /**
     * Starts PostpaidFragment with the button label under "btnPress", the icon resource under
     * "icon" and the operator code under "opcode". The receiving side must read these same keys.
     */
    public void openPlanFragment(String btnPress, int icon, String opcode) {
        Intent intent = new Intent(getContext(), PostpaidFragment.class);
        Bundle bundle = new Bundle();
        bundle.putString("btnPress", btnPress);
        bundle.putInt("icon", icon);
        bundle.putString("opcode", opcode);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showConsumerError() {
        // Fills Messages.enterFieldFormat with "mobile number" and then moves focus to the number
        // field so the user can correct it.
        messageHelper.showError(String.format(Messages.enterFieldFormat, "mobile number"));
        numberField.requestFocus();
    }

    @Override
    public void showOperatorError() {
    }

    @Override
    public void showAmountError() {
        messageHelper.showError(String.format(Messages.enterFieldFormat, "amount"));
        amountField.requestFocus();
    }

    @Override
    public void setMessage(String message) {
        // Acts as the failure path: it shows the text as an error and dismisses dialog only if one
        // is held.
        hideLoading();
        messageHelper.showError(message);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showRechargeSuccess(String message) {
        messageHelper.showSuccess(message);
        // Inputs are cleared before the balance refresh. The cast needs the host activity to be
        // HomeActivity.
        clearFields();
        if (dialog != null) {
            dialog.dismiss();
        }
        ((HomeActivity) getActivity()).refreshBalance();
    }

    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> balanceInfoList) {
        // An empty list leaves both balances unchanged. If one entry throws, it is skipped and the
        // loop goes on to the next.
        for (BalanceInfo info : balanceInfoList) {
            try {
                balance = info.getBalance();
                // The session balance is stored before the cast below, so it is kept even if the
                // host is not HomeActivity and the cast throws.
                LoginSession.balance = info.getBalance();
                ((HomeActivity) getActivity()).updateBalance();
            } catch (Exception e) {
                continue;
            }
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void proceedToPayment() {
        // Builds a confirmation showing both inputs, for example "Number: 9876543210" and "Amount:
        // 500" on two lines. Only the Yes button can send the recharge.
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so neither the back key nor a tap outside closes it; the user must press
        // Yes or No.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(String.format("Number: %s\nAmount: %s",getConsumerNo(),getAmount()));
        Button btnYes = dialog.findViewById(R.id.btn_dialog);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection, a toast is shown and sendRecharge is not called. The dialog
                // is dismissed in both cases.
                if (networkChecker.isConnected(getActivity())) {
                    rechargePresenter.sendRecharge();
                } else {
                    Toast.makeText(getActivity(), Messages.noInternetConnection, Toast.LENGTH_SHORT).show();
                }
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
    public void showOperatorList(ArrayList<Object> list) {

    }

    @Override
    public void showPlans(ArrayList<HistoryItem> list) {

    }

    @Override
    public void showRechargeResponse(String message) {
    }

    @Override
    public void showPlanDetails(String message) {

    }

    @Override
    public void showViewInfo(String message) {

    }

    /**
     * Empties both inputs and dismisses progressDialog if it is set; showRechargeSuccess calls
     * this after a success.
     */
    public void clearFields() {
        numberField.setText("");
        amountField.setText("");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Any RESULT_OK is handled whatever reqCode is. data is read as a contact URI, and its
        // phone-number column is queried.
        if (resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            Cursor c = getActivity().managedQuery(contactData, null, null, null, null);
            // Only the first row is used; an empty cursor leaves the number field unchanged.
            if (c.moveToFirst()) {
                String contactNumber = c.getString(c
                        .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                contactNumber = normalizeNumber(contactNumber);
                // Only the last 10 characters are kept once punctuation is stripped, so "+91
                // 98765-43210" becomes "919876543210" and then "9876543210"; a shorter number is
                // kept whole.
                phoneNumber = contactNumber.substring(Math.max(0, contactNumber.length() - 10));
                numberField.setText(phoneNumber);
            }
        }
    }

    /**
     * Normalize a phone number by removing the characters ( ) - + and any
     * spaces.
     *
     * @param number the number to be normalized
     * @return the normalized number, or the original if it was null
     */
    private String normalizeNumber(String number) {
        // Only these five characters are removed, so a dot stays. For example, "(98) 765.43210"
        // becomes "98765.43210", and the later 10-character cut keeps "8765.43210".
        try {
            number = number.replace("(", "");
            number = number.replace(")", "");
            number = number.replace("-", "");
            number = number.replace(" ", "");
            number = number.replace("+", "");
        } catch (Exception e) {
            return number;
        }
        return number;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout must generate OperatorBaseBinding, or the assignment fails at inflation.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_postpaid_operator,
                container, false);
        rootView = binding.getRoot();
        // Looked up by id rather than through the binding. Both ids must exist in this layout, or
        // later getText calls fail.
        numberField = rootView.findViewById(R.id.editNumber);
        amountField = rootView.findViewById(R.id.editAmonut);

        // Each presenter receives this fragment as its view, which is how the callbacks above get
        // reached.
        rechargePresenter = new RechargePresenter(this);
        messageHelper = new MessageHelper(getActivity());
        operatorPresenter = new BalancePresenterImpl(this);

        // Every operator button runs the same four steps. It sets the static operatorCode, sets
        // the shared LoginSession.operatorIcon, takes operatorName from its own label, and then
        // starts PostpaidFragment with all three. Each code is fixed per button and differs from
        // the code PrepaidRechargeFragment uses for the binding field of the same name.
        binding.btnAirtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorCode = "34";
                LoginSession.operatorIcon = R.mipmap.airtel;
                operatorName = binding.btnAirtel.getText().toString();
                openPlanFragment(operatorName,LoginSession.operatorIcon, operatorCode);
            }
        });

        binding.btnIdea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorCode = "32";
                LoginSession.operatorIcon = R.mipmap.idea;
                operatorName = binding.btnIdea.getText().toString();
                openPlanFragment(operatorName,LoginSession.operatorIcon, operatorCode);
            }
        });

        binding.btnVodafone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorCode = "PV";
                LoginSession.operatorIcon = R.mipmap.vodafone;
                operatorName = binding.btnVodafone.getText().toString();
                openPlanFragment(operatorName,LoginSession.operatorIcon, operatorCode);
            }
        });

        binding.btnBsnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorCode = "19";
                LoginSession.operatorIcon = R.mipmap.bsnl;
                operatorName = binding.btnBsnl.getText().toString();
                openPlanFragment(operatorName,LoginSession.operatorIcon, operatorCode);
            }
        });

        binding.btnAircel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorCode = "33";
                LoginSession.operatorIcon = R.mipmap.aircel;
                operatorName = binding.btnAircel.getText().toString();
                openPlanFragment(operatorName,LoginSession.operatorIcon, operatorCode);
            }
        });

        binding.btnDocomo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorCode = "31";
                LoginSession.operatorIcon = R.mipmap.docomo;
                operatorName = binding.btnDocomo.getText().toString();
                openPlanFragment(operatorName,LoginSession.operatorIcon, operatorCode);
            }
        });

        return rootView;
    }
}
