/*
 * Renders menu options as a RecyclerView list in which tapping a row's label runs an action chosen
 * by the option's id string. onCreateViewHolder inflates a row through inflateViewHolder, and
 * onBindViewHolder fills it through bindOption, which sets the title and attaches the click
 * listener. On a tap the id either starts an activity, puts a fragment into the host through
 * HomeActivity.showTab, fetches the balance in place, or opens a logout confirmation dialog. An id
 * that matches no branch does nothing. The constructor's context is also cast on some taps, so it
 * must be a HomeActivity for ids "4" and "6" and a BalanceView for "0".
 */
package com.zalvora.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalvora.HelpActivity;
import com.zalvora.Home.HomeActivity;
import com.zalvora.R;
import com.zalvora.users.AddUserFragment;
import com.zalvora.balance.ActionHandler;
import com.zalvora.balance.BalancePresenterImpl;
import com.zalvora.balance.BalanceView;
import com.zalvora.balanceTransfer.BalanceReverseActivity;
import com.zalvora.balanceTransfer.BalanceTransferFragment;
import com.zalvora.changePassword.ChangePasswordActivity;
import com.zalvora.downlinelist.DownlineListActivity;
import com.zalvora.model.MenuOption;
import com.zalvora.login.LoginActivity;
import com.zalvora.report.balanceReport.BalanceReportActivity;
import com.zalvora.report.dayreport.DayReportActivity;
import com.zalvora.report.lasttransaction.LastTransactionActivity;
import com.zalvora.report.searchMobile.SearchNumberActivity;

import java.util.ArrayList;
import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter {
    /**
     * Used to start activities, build the dialog and cast to the host types, so it must be the
     * hosting activity rather than the application context.
     */
    Context context;
    /**
     * Null until option "0" is tapped, and then replaced on every such tap.
     */
    ActionHandler handler;
    private List<MenuOption> options;

    /**
     * The list reference is kept as given, so the adapter reads whatever that list holds at bind
     * time.
     */
    public OptionAdapter(Context context, ArrayList<MenuOption> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public OptionViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself. The parent is
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_option_list, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates OptionViewHolder instances.
        bindOption((OptionViewHolder) holder, position);
    }

    public void bindOption(OptionViewHolder optionViewHolder, int position) {
        // Declared final so the click listener below can capture this position's option.
        final MenuOption item = options.get(position);
        optionViewHolder.optionLabel.setText(item.getTitle());
        optionViewHolder.optionLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null for branches that don't navigate, so the startActivity call at the
                // end is skipped for them.
                Intent intent = null;
                // Ids are compared as strings with equals, so "01" or " 1" match nothing, and a
                // null id throws.
                if (item.getId().equals("1")) {
                    intent = new Intent(context, LastTransactionActivity.class);
                } else if (item.getId().equals("2")) {
                    intent = new Intent(context, DayReportActivity.class);
                } else if (item.getId().equals("0")) {
                    // Fetches the balance in place instead of navigating. context must implement
                    // BalanceView, or the cast throws. Each tap creates a new presenter in
                    // handler.
                    handler = new BalancePresenterImpl((BalanceView) context);
                    handler.fetchBalance();
                } else if (item.getId().equals("3")) {
                    intent = new Intent(context, SearchNumberActivity.class);
                } else if (item.getId().equals("4")) {
                    ((HomeActivity) context).showTab(new BalanceTransferFragment());
                } else if (item.getId().equals("5")) {
                    intent = new Intent(context, BalanceReportActivity.class);
                } else if (item.getId().equals("6")) {
                    ((HomeActivity) context).showTab(new AddUserFragment());
                } else if (item.getId().equals("7")) {
                    intent = new Intent(context, DownlineListActivity.class);
                } else if (item.getId().equals("9")) {
                    intent = new Intent(context, BalanceReverseActivity.class);
                } else if (item.getId().equals("10")) {
                    intent = new Intent(context, ChangePasswordActivity.class);
                } else if (item.getId().equals("11")) {
                    intent = new Intent(context, HelpActivity.class);
                }
                else if (item.getId().equals("8")) {
                    // The confirmation dialog is built on each tap and is not kept by the adapter.
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable, so back presses and outside touches are ignored and only the
                    // two buttons close it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.warning_dialog);
                    TextView text = dialog.findViewById(R.id.text_dialog);
                    text.setText("Are you sure to logout?");
                    Button dialogButton = dialog.findViewById(R.id.btn_dialog);
                    Button dialogBtnNo = dialog.findViewById(R.id.btnNo);
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming opens LoginActivity first and then dismisses the dialog.
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialogBtnNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                // Single exit for every branch that set an intent.
                if (intent != null)
                    context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView optionLabel;

        public OptionViewHolder(View itemView) {
            super(itemView);
            // The whole row's text and click target are this one TextView.
            optionLabel = itemView.findViewById(R.id.txtListItem);
        }
    }
}
