/*
 * Shows a set of DTH operator buttons. A tap records that operator's code, label and icon in
 * static fields and in LoginSession.selectedIcon, then starts DTHFragment with the same three
 * values as extras. The fragment is also the BalanceView and RechargeView for the presenters it
 * creates in onCreateView. Balance results are copied into LoginSession.balance and pushed to the
 * host HomeActivity. A confirmed recharge goes to RechargePresenter.sendRecharge only when a
 * network connection is present. The number and amount are read straight from the two input fields
 * whenever a presenter asks for them.
 */
package com.zalvora.recharge.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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

import com.zalvora.NetworkChecker;
import com.zalvora.Home.HomeActivity;
import com.zalvora.R;
import com.zalvora.balance.ActionHandler;
import com.zalvora.balance.BalancePresenterImpl;
import com.zalvora.balance.BalanceView;
import com.zalvora.databinding.DthOperatorDialogBinding;
import com.zalvora.message.MessageHelper;
import com.zalvora.model.BalanceInfo;
import com.zalvora.model.HistoryItem;
import com.zalvora.recharge.RechargeCallback;
import com.zalvora.recharge.RechargePresenter;
import com.zalvora.recharge.RechargeView;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.LoginSession;

import java.util.ArrayList;

public class DthOperatorFragment extends Fragment implements BalanceView, RechargeView
{
    /**
     * Static, so the last operator tapped in any instance stays visible to every instance, even
     * after this view is gone. It is null until a button is tapped, and getOperatorId returns it.
     */
    public static String selectedOpCode;
    /**
     * Label text of the tapped button, stored alongside selectedOpCode and sent as the "btnPress"
     * extra.
     */
    public static String selectedOpName;
    RechargeCallback presenter;
    /**
     * Found in onCreateView; every getter and error method reads them, so none of those may run
     * before the view exists.
     */
    EditText amountField, numberField;
    DthOperatorDialogBinding binding;
    MessageHelper messageHelper;
    String pickedNumber;
    ActionHandler operatorPresenter;
    NetworkChecker networkChecker = new NetworkChecker();
    Dialog loadingDialog;
    Dialog progressDialog;
    /**
     * Last balance value received in onBalanceLoaded.
     */
    Double amount;
    View rootView;

    /**
     * Removes parentheses, hyphens, spaces and plus signs, so "+1 (234) 567-8901" becomes
     * "12345678901". On null input, replace throws; the exception is caught and null is returned.
     */
    private String stripPhoneFormatting(String phone)
    {
        try
        {
            phone = phone.replace("(", "");
            phone = phone.replace(")", "");
            phone = phone.replace("-", "");
            phone = phone.replace(" ", "");
            phone = phone.replace("+", "");
        } catch (Exception ignored)
        {
        }
        return phone;
    }

    @Override
    public String getServiceId()
    {
        // Fixed service id reported to the presenters through RechargeView; this screen always
        // answers "2".
        return "2";
    }

    @Override
    public String getOperatorName()
    {

        return null;
    }

    @Override
    public String getConsumerNo()
    {
        // Returned as typed, without trimming, so any surrounding spaces reach the caller.
        return numberField.getText().toString();
    }

    @Override
    public void setMessage(String message)
    {
        // Presenters report errors here. Any open loading dialog is closed before the error is
        // shown, so it does not cover the message.
        hideLoading();
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
        messageHelper.showError(message);
    }

    public void openDthFragment(String op, int res, String opCode)
    {
        // Passes the label, icon resource and op code under the keys "btnPress", "icon" and
        // "opcode"; the receiving screen must read these exact keys.
        Intent i = new Intent(getContext(), DTHFragment.class);
        Bundle b = new Bundle();
        b.putString("btnPress", op);
        b.putInt("icon", res);
        b.putString("opcode", opCode);
        i.putExtras(b);
        startActivity(i);
    }

    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> response)
    {
        // Every entry overwrites amount and LoginSession.balance, so the last entry wins and an
        // empty list changes nothing. Any exception is swallowed and the loop moves on, including
        // a failed cast when the host activity is not a HomeActivity.
        for (BalanceInfo data : response)
        {
            try
            {
                amount = data.getBalance();
                LoginSession.balance = data.getBalance();
                ((HomeActivity) getActivity()).refreshBalance();
            } catch (Exception ignored)
            {
            }
        }
    }

    @Override
    public String getAmount()
    {
        return amountField.getText().toString();
    }

    @Override
    public void showRechargeSuccess(String message)
    {
        // Shows the message and clears both inputs before telling the host. The cast below sits
        // outside any try, so this screen must be hosted by a HomeActivity or it throws a
        // ClassCastException.
        messageHelper.showSuccess(message);
        clearInputs();
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
        new Handler();
        ((HomeActivity) getActivity()).onRechargeSuccess();
    }

    @Override
    public void showPlans(ArrayList<HistoryItem> mAmountInfoList)
    {

    }

    @Override
    public void showConsumerError()
    {
        // Fills Messages.enterFieldFormat with "mobile number" and moves focus to the number field
        // for correction.
        messageHelper.showError(String.format(Messages.enterFieldFormat, "mobile number"));
        numberField.requestFocus();
    }

    @Override
    public void showRechargeResponse(String plansResponse)
    {

    }

    @Override
    public void showOperatorList(ArrayList<Object> response)
    {


    }

    @Override
    public void showAmountError()
    {
        messageHelper.showError(String.format(Messages.enterFieldFormat, "amount"));
        amountField.requestFocus();
    }

    @Override
    public void showPlanDetails(String plansResponse)
    {


    }

    @Override
    public void showOperatorError()
    {

    }

    @Override
    public void showViewInfo(String response)
    {

    }

    @Override
    public void proceedToPayment()
    {
        // Builds a confirmation dialog that back presses and outside taps cannot cancel, so only
        // its two buttons close it. The text shows the current inputs, for example "Number:
        // 2345678901" over "Amount: 100".
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView text = dialog.findViewById(R.id.text_dialog);
        String info = String.format("Number: %s\nAmount: %s", getConsumerNo(), getAmount());
        text.setText(info);

        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        dialogButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The recharge is sent only when connected; otherwise a toast is shown. The dialog
                // closes either way, so the user must confirm again to retry.
                if (networkChecker.isConnected(getActivity()))
                {
                    presenter.sendRecharge();

                } else
                {
                    Toast.makeText(getActivity(), Messages.noInternetConnection, Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public String getOperatorId()
    {
        // Static value from the last button tap, not from any input on this screen.
        return selectedOpCode;
    }

    @Override
    public void showLoading()
    {
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
    }

    @Override
    public String getOperatorLabel()
    {
        return null;
    }

    @Override
    public void hideLoading()
    {
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
    }

    public void clearInputs()
    {
        // Empties both inputs and closes progressDialog if one exists; called after a successful
        // recharge.
        numberField.setText("");
        amountField.setText("");
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result but RESULT_OK, including a cancel, is ignored, and the
        // request code is not checked.
        switch (resultCode)
        {
            case Activity.RESULT_OK:
                Uri contactData = data.getData();
                // managedQuery ties the cursor to the activity's lifecycle. Only the first row is
                // read, and an empty result leaves the number field unchanged.
                Cursor c = getActivity().managedQuery(contactData, null, null, null, null);
                if (c.moveToFirst())
                {
                    // Example: "+1 (234) 567-8901" strips to "12345678901", which has eleven
                    // characters, so the last ten give "2345678901".
                    pickedNumber = stripPhoneFormatting(c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                    // Keep only the last ten digits of the picked number
                    if (pickedNumber.length() > 10)
                    {
                        pickedNumber = pickedNumber.substring(pickedNumber.length() - 10);
                    }
                    numberField.setText(pickedNumber);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // Inflates through data binding so the operator buttons are reached as binding fields,
        // while the two inputs are looked up by id.
        binding = DataBindingUtil.inflate(inflater, R.layout.dth_operator_dialog, container, false);
        rootView = binding.getRoot();
        numberField = rootView.findViewById(R.id.editNumber);
        amountField = rootView.findViewById(R.id.editAmonut);

        // Both presenters take this fragment as their view, so their results land in the callback
        // methods above.
        presenter = new RechargePresenter(this);
        messageHelper = new MessageHelper(getActivity());
        operatorPresenter = new BalancePresenterImpl(this);

        binding.bigTvButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each button handler follows the same steps: set its fixed op code string, set
                // its icon, read the label from the button, then launch with those values.
                selectedOpCode = "29";
                LoginSession.selectedIcon = R.mipmap.bigtv;
                selectedOpName = binding.bigTvButton.getText().toString();
                openDthFragment(selectedOpName, LoginSession.selectedIcon, selectedOpCode);
            }
        });
        binding.sunDirectButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectedOpCode = "30";
                LoginSession.selectedIcon = R.mipmap.sundirect;
                selectedOpName = binding.sunDirectButton.getText().toString();
                openDthFragment(selectedOpName, LoginSession.selectedIcon, selectedOpCode);

            }
        });
        binding.videoconButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectedOpCode = "8";
                LoginSession.selectedIcon = R.mipmap.videocondth;
                selectedOpName = binding.videoconButton.getText().toString();
                openDthFragment(selectedOpName, LoginSession.selectedIcon, selectedOpCode);
            }
        });
        binding.airtelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectedOpCode = "4";
                LoginSession.selectedIcon = R.mipmap.airtel;
                selectedOpName = binding.airtelButton.getText().toString();
                openDthFragment(selectedOpName, LoginSession.selectedIcon, selectedOpCode);
            }
        });
        binding.tataSkyButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectedOpCode = "5";
                LoginSession.selectedIcon = R.mipmap.dish_tatasky;
                selectedOpName = binding.tataSkyButton.getText().toString();
                openDthFragment(selectedOpName, LoginSession.selectedIcon, selectedOpCode);
            }
        });
        binding.dishTvButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectedOpCode = "28";
                LoginSession.selectedIcon = R.mipmap.dishtv;
                selectedOpName = binding.dishTvButton.getText().toString();
                openDthFragment(selectedOpName, LoginSession.selectedIcon, selectedOpCode);
            }
        });

        return rootView;
    }

}
