/*
 * Runs a screen where the logged-in user picks a downline member, a balance type and an amount,
 * confirms in a dialog, and has the transfer presenter send a reversal from that member back to
 * the user. Two presenters use this activity as their view: one fills the member list shown below
 * the form, the other fills the member picker shared by the autocomplete field and the spinner.
 * Selection listeners copy the chosen member and type into fields, and the getters hand those
 * fields to the presenter. A successful reversal clears the form and reloads the downline list.
 */
package com.zalvora.balanceTransfer;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalvora.R;
import com.zalvora.adapter.MemberAutoCompleteAdapter;
import com.zalvora.adapter.MemberListAdapter;
import com.zalvora.databinding.DownlineMemberBinding;
import com.zalvora.downlinelist.DownlinePresenterImpl;
import com.zalvora.downlinelist.DownlineView;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.message.MessageHelper;
import com.zalvora.model.DownlineMember;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.LoginSession;

import java.util.ArrayList;

/**
 * Takes balance back from a downline member: the member sends the amount back to the logged-in user.
 */
public class BalanceReverseActivity extends AppCompatActivity implements BalanceTransferView, DownlineView {

    DownlineMemberBinding binding;
    BalanceTransferPresenter presenter;
    DownlinePresenterImpl downlinePresenter;
    LoadingDialog progressHelper;
    MessageHelper messageHelper;
    /**
     * Form state set by the listeners below; each stays empty until a selection is made, and the
     * getters return it unchanged.
     */
    String balanceType = "";
    String selectedMemberId = "";
    String parentId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reverse);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Balance Reverse");
        progressHelper = new LoadingDialog(this);
        messageHelper = new MessageHelper(this);
        // Both presenters get this activity as their view, so their results come back through the
        // show methods below.
        presenter = new BalanceTransferPresenterImpl(this);
        downlinePresenter = new DownlinePresenterImpl(this);
        // The two fetches feed different widgets: the first fills the list view, the second the
        // member pickers.
        downlinePresenter.fetchDownlineList();
        presenter.fetchDownlineDropdown();

        // The stored balance type is the string at the chosen position of the same array the
        // adapter displays, so index pos always matches the shown entry.
        final String[] types = getResources().getStringArray(R.array.spBalanceTransferType);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spType.setAdapter(typeAdapter);
        binding.spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                balanceType = types[pos];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A member picked from the autocomplete suggestions or from the spinner goes through
        // selectMember, so whichever was used last decides the sender.
        binding.editMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                selectMember((DownlineMember) parent.getItemAtPosition(pos));
            }
        });
        binding.spMemberId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                selectMember((DownlineMember) parent.getItemAtPosition(pos));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.btnReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reversal itself is sent only from the confirm dialog's button in
                // showConfirmDialog.
                presenter.validateAndConfirmReversal();
            }
        });
    }

    /**
     * Records the member ID used as sender and that member's parent ID, which getParentId hands to
     * the presenter.
     */
    private void selectMember(DownlineMember member) {
        selectedMemberId = member.getMemberId();
        parentId = member.getParentId();
    }

    /**
     * Clears the member and amount inputs and puts the type spinner back on its first entry;
     * parentId keeps the last member's value.
     */
    private void resetForm() {
        selectedMemberId = "";
        binding.editMemberId.setText("");
        binding.spType.setSelection(0);
        binding.editAmount.setText("");
    }

    /**
     * For a reversal the selected member is the sender and the logged-in user from LoginSession is
     * the receiver.
     */
    @Override
    public String getSenderId() {
        return selectedMemberId;
    }

    @Override
    public String getReceiverId() {
        return String.valueOf(LoginSession.userId);
    }

    @Override
    public String getAmount() {
        return binding.editAmount.getText().toString();
    }

    /**
     * Every request from this screen carries the same fixed transfer type code.
     */
    @Override
    public String getTransferType() {
        return "R";
    }

    @Override
    public String getBalanceType() {
        return balanceType;
    }

    /**
     * No opening balance or mobile number is supplied here; getMobileNumber returns null, so
     * callers must allow for that.
     */
    @Override
    public String getOpeningBalance() {
        return "";
    }

    @Override
    public String getParentId() {
        return parentId;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    /**
     * A failed request also stops the loader and wipes the form, so the user re-enters the fields
     * before retrying.
     */
    @Override
    public void showError(String msg) {
        hideProgress();
        resetForm();
        messageHelper.showErrorMessage(msg);
    }

    @Override
    public void showMemberRequired() {
        messageHelper.showErrorMessage("Please select member from downline");
        // Focus moves to the autocomplete field so a member can be typed at once.
        binding.editMemberId.requestFocus();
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
    public void showDownlineDropdown(ArrayList<DownlineMember> members) {
        // One adapter instance backs both the autocomplete field and the spinner, so both offer
        // the same members; a threshold of 1 shows suggestions after the first typed character.
        MemberAutoCompleteAdapter memberAdapter = new MemberAutoCompleteAdapter(this, R.layout.adapter_autocomplete_text, members);
        memberAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.editMemberId.setAdapter(memberAdapter);
        binding.editMemberId.setThreshold(1);
        binding.spMemberId.setAdapter(memberAdapter);
    }

    @Override
    public void showDownlineList(ArrayList<DownlineMember> members) {
        binding.listView.setAdapter(new MemberListAdapter(this, members));
    }

    @Override
    public void showTransferSuccess(String msg) {
        hideProgress();
        resetForm();
        messageHelper.showSuccessMessage(msg);
        // The downline list is fetched again after success, so the list view is refilled from a
        // new server reply.
        downlinePresenter.fetchDownlineList();
    }

    @Override
    public void showConfirmDialog() {
        final Dialog warningDialog = new Dialog(this);
        warningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches cannot close the dialog, so only its two buttons
        // dismiss it.
        warningDialog.setCancelable(false);
        // The message reads the amount field when the dialog opens; for member M01 and amount 500
        // it shows "Reverse from Member ID : M01", then "Amount : 500" on the next line.
        warningDialog.setContentView(R.layout.warning_dialog);
        ((TextView) warningDialog.findViewById(R.id.text_dialog)).setText(
                String.format("Reverse from Member ID : %s\nAmount : %s", selectedMemberId, getAmount()));
        warningDialog.findViewById(R.id.btn_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends the reversal with the current form values and then closes the
                // dialog; cancelling only closes it and leaves the form untouched.
                presenter.sendReversal();
                warningDialog.dismiss();
            }
        });
        warningDialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warningDialog.dismiss();
            }
        });
        warningDialog.show();
    }

    @Override
    public void showSelectTypeError() {
        messageHelper.showErrorMessage(Messages.selectBalanceTypeMessage);
    }

    @Override
    public void showAmountRequired() {
        // The shared format is filled with the field name "amount", and focus moves to the amount
        // box so the user can type straight away.
        messageHelper.showErrorMessage(String.format(Messages.enterFieldFormat, "amount"));
        binding.editAmount.requestFocus();
    }
}
