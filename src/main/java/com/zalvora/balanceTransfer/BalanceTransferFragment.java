/*
 * Drives the balance transfer screen: it shows the user's balances and downline members, collects
 * a member, a balance type and an amount, and hands the form to a presenter. onCreateView builds
 * the binding, the helpers and three presenters, then starts the balance, downline list and
 * dropdown requests. The presenters call back through the view methods here, and they read the
 * form through its getters. The spinner and autocomplete listeners keep balanceType, senderId and
 * selectedMemberId up to date. A transfer goes from the button to validation, then to a confirm
 * dialog, then to sendTransfer. Its result comes back through showTransferSuccess or showError,
 * and both of these clear the form.
 */
package com.zalvora.balanceTransfer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalvora.Home.HomeActivity;
import com.zalvora.NetworkChecker;
import com.zalvora.R;
import com.zalvora.adapter.MemberAutoCompleteAdapter;
import com.zalvora.adapter.MemberListAdapter;
import com.zalvora.balance.ActionHandler;
import com.zalvora.balance.BalancePresenterImpl;
import com.zalvora.balance.BalanceView;
import com.zalvora.databinding.AbstractTransferBinding;
import com.zalvora.downlinelist.DownlinePresenterImpl;
import com.zalvora.downlinelist.DownlineView;
import com.zalvora.message.MessageHelper;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.model.BalanceInfo;
import com.zalvora.model.DownlineMember;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.UserRoles;
import com.zalvora.userContent.LoginSession;

import java.util.ArrayList;

/**
 * This {@link BalanceTransferFragment} class handles the view interactions and input for the balance transfer screen.
 */

public class BalanceTransferFragment  extends Fragment implements BalanceTransferView,BalanceView,DownlineView {

    //initializing  objects
    MessageHelper messageHelper;
    LoadingDialog progressHelper;
    /**
     * Checked before the dropdown fetch and on every transfer button click.
     */
    NetworkChecker networkHelper = new NetworkChecker();
    ArrayAdapter<String> typeAdapter;
    ActionHandler balancePresenter;
    DownlinePresenterImpl downlinePresenter;
    /**
     * Only the type spinner listener sets this, so it stays null until that spinner reports a
     * selection. getOpeningBalance and the presenter's validation call equals on it.
     */
    String balanceType;
    /**
     * Both balances start as "0", so before any balance response arrives getOpeningBalance returns
     * "0" and validation compares the amount against 0.0.
     */
    String dmtBalance = "0";
    String rechargeBalance = "0";
    AbstractTransferBinding binding;
    BalanceTransferPresenter presenter;
    View rootView;
    RecyclerView recyclerView;
    MemberListAdapter memberAdapter;
    /**
     * An empty string means no member is chosen, and the presenter's isTransferValid treats it as
     * a missing member.
     */
    String selectedMemberId = "";
    /**
     * Set only by the member listeners according to the user's role. It is not cleared by
     * resetForm.
     */
    String senderId  ="";
    @Override
    public void showMemberRequired() {
        messageHelper.showErrorMessage(String.format("Please select member from downline"));
        binding.editMemberId.requestFocus();
    }

    @Override
    public void showError(String msg) {
        // The loader is hidden and the form cleared before the message, so every reported failure
        // leaves the screen with no member, the first type and no amount.
        hideProgress();
        resetForm();
        messageHelper.showErrorMessage(msg);
    }

    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> response) {
        // Every entry overwrites the same fields, so with several entries the last one wins.
        // Fields and LoginSession are assigned before the HomeActivity cast, so they keep the new
        // values even when that update throws and the exception is swallowed.
        for (BalanceInfo balance:response
                ) {
            try {

                dmtBalance = String.valueOf(balance.getDmtBalance());
                rechargeBalance = String.valueOf(balance.getRechargeBalance());
                LoginSession.rechargeBalance = balance.getRechargeBalance();
                LoginSession.dmtBalance = balance.getDmtBalance();

                ((HomeActivity)getActivity()).updateBalance();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Gets the data entered in Amount text box
     */

    @Override
    public String getAmount() {
        return binding.editAmount.getText().toString();
    }

    @Override
    public String getTransferType(){
        // Fixed value sent as the request's Type field for both transfer and reversal.
        return "T";
    }

    @Override
    public String getOpeningBalance() {
        String result = "";
        if (balanceType.equals("Recharge")) {
            result = rechargeBalance;
        }
        else if(balanceType.equals("DMT")){
            result = dmtBalance;
        }
        return result;
    }

    @Override
    public String getParentId() {
        // Always empty; it only feeds the ParentID field of a reversal request.
        return "";
    }

    @Override
    public String getBalanceType() {
        return balanceType;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public void showProgress() {
        progressHelper.showLoader();
    }

    @Override
    public void hideProgress() {
        progressHelper.hideLoader();
    }

    @Override
    public void showAmountRequired() {
        messageHelper.showErrorMessage(String.format(Messages.enterFieldFormat, "amount"));
        binding.editAmount.requestFocus();
    }

    @Override
    public void showSelectTypeError() {
        messageHelper.showErrorMessage(Messages.selectBalanceTypeMessage);
    }

    @Override
    public void showDownlineDropdown(ArrayList<DownlineMember> response) {
        for (DownlineMember item : response
             ) {
            // Logs each member. Calls toString on name, id and mobile number, so each of them must
            // be non-null.
            Log.i("Downline:",item.getName().toString()+item.getMemberId().toString()+item.getMobileNumber().toString());
        }
        // One adapter backs both the autocomplete field and the spinner, so both controls offer
        // the same members. Threshold 1 makes suggestions appear after the first typed character.
        MemberAutoCompleteAdapter memberSpinnerAdapter = new MemberAutoCompleteAdapter(getContext(), R.layout.adapter_autocomplete_text, response );
        memberSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.editMemberId.setAdapter(memberSpinnerAdapter);
        binding.editMemberId.setThreshold(1);
        binding.spMemberId.setAdapter(memberSpinnerAdapter);
    }

    @Override
    public void showTransferSuccess(String msg) {
        hideProgress();
        // Success follows the same clearing as an error, and afterwards the host HomeActivity is
        // asked to refresh the balance shown.
        resetForm();

        messageHelper.showSuccessMessage(msg);
        ((HomeActivity) getActivity()).refreshBalance();
    }

    @Override
    public void showConfirmDialog() {
        // The dialog cannot be cancelled, so only its two buttons close it. The text reads
        // receiver id and amount at the moment it opens, e.g. "Member ID : 42\nAmount : 500".
        final Dialog warningDialog = new Dialog(getContext());
        warningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        warningDialog.setCancelable(false);
        warningDialog.setContentView(R.layout.warning_dialog);
        String dialogMsg = String.format("Member ID : %s\nAmount : %s",getReceiverId(), getAmount());
        TextView text = warningDialog.findViewById(R.id.text_dialog);
        text.setText(dialogMsg);

        Button proceedButton = warningDialog.findViewById(R.id.btn_dialog);
        Button cancelButton = warningDialog.findViewById(R.id.btnNo);
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter reads the form through the getters while the dialog is still open,
                // before dismiss.
                presenter.sendTransfer();
                warningDialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warningDialog.dismiss();
            }
        });

        warningDialog.show();
    }

    @Override
    public void showDownlineList(ArrayList<DownlineMember> response) {

        // A new adapter replaces the list contents on each call. recyclerView must already have
        // been looked up in onCreateView.
        memberAdapter = new MemberListAdapter(getActivity(),response);
        recyclerView.setAdapter(memberAdapter);


    }
    private void resetForm() {
        selectedMemberId = "";
        binding.editMemberId.setText(selectedMemberId);
        // Position 0 of the type spinner is the first label of spBalanceTransferType. Validation
        // rejects it when that label is "Select Type".
        binding.spType.setSelection(0);
        binding.spMemberId.setSelection(-1);
        binding.editAmount.setText("");
    }
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The loader and message helpers are created before any presenter starts a request,
        // because the presenter callbacks show loaders and messages through them.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_balance_transfer,container, false);
        rootView = binding.getRoot();
        progressHelper = new LoadingDialog(getContext());
        messageHelper = new MessageHelper(getContext());
        presenter = new BalanceTransferPresenterImpl(this);
        balancePresenter = new BalancePresenterImpl(this);
        balancePresenter.fetchBalance();
        downlinePresenter = new DownlinePresenterImpl(this);
        downlinePresenter.fetchDownlineList();

        recyclerView = rootView.findViewById(R.id.listView);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Only the dropdown fetch depends on connectivity; the balance and downline list requests
        // above start regardless.
        if(networkHelper.isNetworkAvailable(getActivity())) {
            presenter.fetchDownlineDropdown();
        }

        typeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spBalanceTransferType));
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spType.setAdapter(typeAdapter);
        binding.spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                balanceType = "";
                // Reads the label from the same string array by position, so the adapter order and
                // this lookup must stay in sync. For example, pos 1 gives the second label.
                balanceType = getResources().getStringArray(R.array.spBalanceTransferType)[pos];
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        binding.editMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {
                // Chooses the sender from the session role. An admin sending to a distributor
                // sends as the admin's own userId. An admin sending to a retailer sends as that
                // retailer's parent. A super distributor or a distributor always sends as itself.
                // Any other role pair leaves senderId at its previous value.
                DownlineMember member = (DownlineMember) parent.getItemAtPosition(pos);
                if (LoginSession.userType.equals(UserRoles.adminRole)) {
                    if(member.getRole().equalsIgnoreCase(UserRoles.distributorRole)) {
                        senderId = String.valueOf(LoginSession.userId);
                    }
                    else if(member.getRole().equalsIgnoreCase(UserRoles.retailerRole)) {
                        senderId = String.valueOf(member.getParentId());
                    }
                }
                else if(LoginSession.userType.equals(UserRoles.superDistributorRole)) {
                    senderId = String.valueOf(LoginSession.userId);
                }

                // Checked separately and without regard to case, unlike the two role checks above.
                if(LoginSession.userType.equalsIgnoreCase(UserRoles.distributorRole)){
                    senderId = String.valueOf(LoginSession.userId);
                }
                selectedMemberId = String.valueOf(member.getMemberId().toString());
            }
        });
        // Applies the same sender rules as the autocomplete listener, so whichever control changed
        // last decides senderId and selectedMemberId.
        binding.spMemberId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                DownlineMember member = (DownlineMember) parent.getItemAtPosition(pos);

                if (LoginSession.userType.equals(UserRoles.adminRole)) {
                    if(member.getRole().equalsIgnoreCase(UserRoles.distributorRole)) {
                        senderId = String.valueOf(LoginSession.userId);
                    }
                    else if(member.getRole().equalsIgnoreCase(UserRoles.retailerRole)) {
                        senderId = String.valueOf(member.getParentId());
                    }
                }
                else if(LoginSession.userType.equals(UserRoles.superDistributorRole)) {
                    senderId = String.valueOf(LoginSession.userId);
                }

                if(LoginSession.userType.equalsIgnoreCase(UserRoles.distributorRole)){
                    senderId = String.valueOf(LoginSession.userId);
                }
                selectedMemberId = String.valueOf(member.getMemberId().toString());
                Log.e("retailer ID",selectedMemberId);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        /**
         * Moves to confirm dialog to transfer balance
         */
        binding.btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a connection, the presenter validates the form and, if it is valid, opens
                // the confirm dialog; without one, only a message is shown.
                if (networkHelper.isNetworkAvailable(getContext()) ) {
                    presenter.validateAndConfirmTransfer();
                } else {
                    messageHelper.showErrorMessage(Messages.noInternetConnection);
                }
            }
        });






        return rootView;

    }

    /**
     * Closes the screen when the home button is selected.
     *
     * @param item The selected item
     * @return the result of the superclass handling
     */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes the host activity but still passes the item to the superclass.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Gets the sender Id chosen from the user's role and the selected member
     */

    @Override
    public String getSenderId() {
            // Holds whatever the last member selection set; it may be empty if no member has been
            // chosen.
            return senderId ;
    }

    /**
     * Gets the member Id of selected user from list
     */
    @Override
    public String getReceiverId() {
        return selectedMemberId;
    }
}
