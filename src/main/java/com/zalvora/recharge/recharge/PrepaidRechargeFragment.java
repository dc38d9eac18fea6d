/*
 * Runs the prepaid recharge screen, which has operator buttons plus number and amount fields. The
 * fragment is the view for a RechargePresenter and a BalancePresenterImpl, and it also owns a
 * LoadingDialog that shows progress. An operator button writes its code and label into static
 * fields shared by all instances and starts PrepaidFragment with them. The presenter gets this
 * fragment as its view and can read the form through the getter methods, then call back into the
 * error, confirmation and success methods. proceedToPayment's dialog is the only place here that
 * calls sendRecharge. A picked contact's number, stripped and cut to its last 10 characters, fills
 * the number field.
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
import com.zalvora.databinding.ButtonsBaseBinding;
import com.zalvora.message.MessageHelper;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.model.BalanceInfo;
import com.zalvora.model.HistoryItem;
import com.zalvora.recharge.RechargeCallback;
import com.zalvora.recharge.RechargePresenter;
import com.zalvora.recharge.RechargeView;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.LoginSession;

import java.util.ArrayList;

public class PrepaidRechargeFragment extends Fragment implements BalanceView, RechargeView {
    ButtonsBaseBinding binding;
    /**
     * Static, so a choice made in one instance is seen by all of them. getOperatorId returns null
     * until some button has been pressed.
     */
    public static String operatorName, operatorCode;
    RechargeCallback rechargePresenter;
    MessageHelper messageHelper;
    ActionHandler operatorPresenter;
    Double balance;
    String phoneNumber;
    Dialog dialog;
    View rootView;
    /**
     * Created in onCreateView. While it is still null, showLoading and hideLoading do nothing.
     */
    LoadingDialog loader;
    NetworkChecker networkChecker = new NetworkChecker();
    
    // Input fields
    EditText numberField;
    EditText amountField;

    @Override
    public String getOperatorName() {
        return null;
    }

    @Override
    public String getServiceId() {
        // Fixed service id reported for this screen; PostpaidRechargeFragment reports "4".
        return "1";
    }

    @Override
    public String getConsumerNo() {
        // Raw text with no checking, so it may be empty or not 10 digits long.
        return numberField.getText().toString();
    }

    @Override
    public String getAmount() {
        return amountField.getText().toString();
    }

    @Override
    public String getOperatorId() {
        // Returns the static operatorCode, so it reflects the last button pressed in any instance.
        return operatorCode;
    }

    @Override
    public String getOperatorLabel() {
        return null;
    }

    /**
     * Starts PrepaidFragment with the label under "btnPress", the icon resource under "icon" and
     * the code under "opcode". The receiver must use these keys.
     */
    public void openPlanFragment(String btnPress, int icon, String opcode) {
        Intent intent = new Intent(getContext(), PrepaidFragment.class);
        Bundle bundle = new Bundle();
        bundle.putString("btnPress", btnPress);
        bundle.putInt("icon", icon);
        bundle.putString("opcode", opcode);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void hideLoading() {
        if (loader != null) {
            loader.hideLoader();
        }

    }

    @Override
    public void showLoading() {
        if (loader != null) {
            loader.showLoader();
        }

    }

    @Override
    public void showConsumerError() {
        // Shows a fixed message instead of the Messages.enterFieldFormat form used for the amount.
        // String.format with no arguments returns the text unchanged as long as it holds no
        // percent sign.
        messageHelper.showError(String.format("Please enter 10 digit mobile number"));
        numberField.requestFocus();
    }

    @Override
    public void showOperatorError() {
    }

    @Override
    public void showAmountError() {
        // Fills the shared format with "amount" and then focuses the amount field.
        messageHelper.showError(String.format(Messages.enterFieldFormat, "amount"));
        amountField.requestFocus();
    }

    @Override
    public void setMessage(String message) {
        // The held dialog is dismissed and the loader hidden before the error appears, so the
        // message is not left behind them.
        if (dialog != null) {
            dialog.dismiss();
        }
        hideLoading();
        messageHelper.showError(message);

    }

    @Override
    public void showRechargeSuccess(String message) {
        // The loader and any held dialog are closed first, then the success message is shown and
        // the inputs cleared. The final cast needs the host to be HomeActivity.
        hideLoading();
        if (dialog != null) {
            dialog.dismiss();
        }
        messageHelper.showSuccess(message);
        clearFields();
        ((HomeActivity) getActivity()).refreshBalance();
    }

    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> balanceInfoList) {
        // Each entry overwrites both balance and LoginSession.balance, so the last entry decides.
        // A failing entry is skipped, and an empty list changes nothing.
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
    public void showMessage(String result) {

    }

    @Override
    public void proceedToPayment() {
        // Builds the confirmation from the current inputs, for example "Number: 9876543210" then
        // "Amount: 100" on the next line. This local dialog is separate from the dialog field.
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the user must press Yes or No to close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(String.format("Number: %s\nAmount: %s", getConsumerNo(), getAmount()));
        Button btnYes = dialog.findViewById(R.id.btn_dialog);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the network check fails, a toast is shown and no recharge is sent. The dialog
                // is dismissed on both paths.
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
                // No only closes the dialog; the form keeps its values so the user can edit and
                // confirm again.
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
     * Only empties the two inputs. The loader is hidden separately, in showRechargeSuccess, before
     * this runs.
     */
    public void clearFields() {
        numberField.setText("");
        amountField.setText("");
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Any RESULT_OK result is taken as a contact pick whatever reqCode is. Its URI is queried
        // for the phone-number column.
        if (resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            Cursor c = getActivity().managedQuery(contactData, null, null, null, null);
            // Only the first row is read; an empty cursor leaves the field unchanged.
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
        // Only these five characters go, so other symbols stay. For example, "(98) 765.43210"
        // becomes "98765.43210", and the 10-character cut then keeps "8765.43210".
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

        // The layout must generate ButtonsBaseBinding, or the assignment fails at inflation.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_operator,
                container, false);
        rootView = binding.getRoot();
        // Found by id, not through the binding, so both ids must exist in fragment_operator.
        numberField = rootView.findViewById(R.id.editNumber);
        amountField = rootView.findViewById(R.id.editAmonut);

        // Both presenters get this fragment as their view, so their results come back through the
        // callbacks above.
        rechargePresenter = new RechargePresenter(this);
        messageHelper = new MessageHelper(getActivity());
        operatorPresenter = new BalancePresenterImpl(this);
        // Built after the presenters. Loading calls made before this point are silently ignored.
        loader = new LoadingDialog(getActivity());

        // Every button follows one pattern. It sets the static operatorCode, sets
        // LoginSession.operatorIcon, reads operatorName from its own label, and starts
        // PrepaidFragment with all three. Each code is fixed per button.
        binding.btnAirtel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorCode = "2";
                LoginSession.operatorIcon = R.mipmap.airtel;
                operatorName = binding.btnAirtel.getText().toString();
                openPlanFragment(operatorName, LoginSession.operatorIcon, operatorCode);
            }
        });

        binding.btnIdea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorCode = "6";
                LoginSession.operatorIcon = R.mipmap.idea;
                operatorName = binding.btnIdea.getText().toString();
                openPlanFragment(operatorName, LoginSession.operatorIcon, operatorCode);
            }
        });

        binding.btnVodafone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorCode = "21";
                LoginSession.operatorIcon = R.mipmap.vodafone;
                operatorName = binding.btnVodafone.getText().toString();
                openPlanFragment(operatorName, LoginSession.operatorIcon, operatorCode);
            }
        });

        binding.btnBsnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorCode = "37";
                LoginSession.operatorIcon = R.mipmap.bsnl;
                operatorName = binding.btnBsnl.getText().toString();
                openPlanFragment(operatorName, LoginSession.operatorIcon, operatorCode);
            }
        });

        // Shares btnBsnl's icon but sends its own code, so the two buttons differ only in code and
        // label.
        binding.btnBsnlOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorCode = "7";
                LoginSession.operatorIcon = R.mipmap.bsnl;
                operatorName = binding.btnBsnlOther.getText().toString();
                openPlanFragment(operatorName, LoginSession.operatorIcon, operatorCode);
            }
        });

        binding.btnDocomo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorCode = "1";
                // From here the icons come from drawable rather than mipmap. Both are int resource
                // ids and are passed the same way.
                LoginSession.operatorIcon = R.drawable.docomo;
                operatorName = binding.btnDocomo.getText().toString();
                openPlanFragment(operatorName, LoginSession.operatorIcon, operatorCode);
            }
        });

        // Same icon as btnDocomo with a different code and label.
        binding.btnDocomoOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorCode = "39";
                LoginSession.operatorIcon = R.drawable.docomo;
                operatorName = binding.btnDocomoOther.getText().toString();
                openPlanFragment(operatorName, LoginSession.operatorIcon, operatorCode);
            }
        });

        binding.btnIndicom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorCode = "18";
                LoginSession.operatorIcon = R.drawable.indicom;
                operatorName = binding.btnIndicom.getText().toString();
                openPlanFragment(operatorName, LoginSession.operatorIcon, operatorCode);
            }
        });

        binding.btnJio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorCode = "15";
                LoginSession.operatorIcon = R.drawable.jio;
                operatorName = binding.btnJio.getText().toString();
                openPlanFragment(operatorName, LoginSession.operatorIcon, operatorCode);
            }
        });

        binding.btnMtnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorCode = "26";
                LoginSession.operatorIcon = R.drawable.mtnl;
                operatorName = binding.btnMtnl.getText().toString();
                openPlanFragment(operatorName, LoginSession.operatorIcon, operatorCode);
            }
        });

        // Same icon as btnMtnl but its own code; the label is again taken from the button itself.
        binding.btnMtnlOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                operatorCode = "16";
                LoginSession.operatorIcon = R.drawable.mtnl;
                operatorName = binding.btnMtnlOther.getText().toString();
                openPlanFragment(operatorName, LoginSession.operatorIcon, operatorCode);
            }
        });

        return rootView;
    }
}
