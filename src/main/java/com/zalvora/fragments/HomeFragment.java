/*
 * Home screen showing the current balance and recent transactions. onCreateView creates
 * BalancePresenterImpl and LastTransactionPresenter with this fragment as their view, then calls
 * refresh() to start both loads. Results come back through onBalanceLoaded and showHistory. Each
 * network call waits 2 seconds on a Handler and runs only if NetworkChecker reports a connection.
 * loadTransactions casts the host to HomeActivity to refresh its balance, so this fragment must be
 * hosted by HomeActivity.
 */
package com.zalvora.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.zalvora.Home.HomeActivity;
import com.zalvora.NetworkChecker;
import com.zalvora.R;
import com.zalvora.adapter.TransactionAdapter;
import com.zalvora.balance.ActionHandler;
import com.zalvora.balance.BalancePresenterImpl;
import com.zalvora.balance.BalanceView;
import com.zalvora.databinding.HomeBinding;
import com.zalvora.model.BalanceInfo;
import com.zalvora.model.HistoryItem;
import com.zalvora.loader.LoadingDialog;
import com.zalvora.report.lasttransaction.LastTransactionPresenter;
import com.zalvora.report.lasttransaction.LastTransactionView;
import com.zalvora.userContent.Messages;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements BalanceView, LastTransactionView {

    View rootView;
    HomeBinding binding;
    ActionHandler presenter;
    LastTransactionPresenter lastTransactionPresenter;
    LoadingDialog loader;
    TransactionAdapter adapter;
    Animation refreshAnimation;
    /**
     * The last balance text. It starts as "0.00" and is shown until the first load returns.
     */
    String balance = "0.00";
    NetworkChecker connectionChecker = new NetworkChecker();

    /**
     * Needs binding and presenter to be set already, since it uses both. It blanks the balance
     * label and spins the refresh icon while the fetch is pending.
     */
    public void refresh() {
        loadTransactions();
        binding.balanceText.setText("");
        refreshAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
        binding.refreshIcon.startAnimation(refreshAnimation);
        // A Handler created on the UI thread runs the task there. Connectivity is checked when the
        // delay ends, not when refresh is called.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (connectionChecker.isConnected(getActivity())) {
                    presenter.fetchBalance();
                }
            }
        }, 2000);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> balanceResult) {
        loader.hideLoader();
        // Each entry overwrites balance and the label, so with entries 100 and 250.5 the label
        // ends as "₹ 250.5/-" (rupee sign). An empty list leaves the label blank, as refresh left
        // it.
        for (BalanceInfo balanceInfo : balanceResult) {
            try {
                balance = String.valueOf(balanceInfo.getBalance());
                binding.balanceText.setText("\u20B9 " + balance + "/-");
            } catch (Exception e) {
            }
        }
    }

    public void loadTransactions() {
        ((HomeActivity) getActivity()).refreshBalance();
        if (connectionChecker.isConnected(getActivity())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Clears the list before fetching, so old rows are not shown while the request
                    // is pending. showHistory installs a new adapter.
                    binding.transactionList.setAdapter(null);
                    lastTransactionPresenter.fetchLastTransactions();
                }
            }, 2000);
        } else {
            // Without a connection, only the toast appears and the list is left as it was.
            Toast.makeText(getActivity(), Messages.noInternetConnection, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showHistory(ArrayList<HistoryItem> recentOperations) {
        // A fresh adapter is created for each result instead of updating the old one.
        adapter = new TransactionAdapter(getContext(), recentOperations);
        binding.transactionList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        rootView = binding.getRoot();

        presenter = new BalancePresenterImpl(this);
        loader = new LoadingDialog(getActivity());
        lastTransactionPresenter = new LastTransactionPresenter(this);
        // Called before the layout manager is set. The fetches themselves run 2 seconds later, by
        // which time the RecyclerView is configured.
        refresh();
        binding.transactionList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.transactionList.setItemAnimator(new DefaultItemAnimator());

        // Replaces the blank left by refresh with "0.00/-" (no rupee sign) until onBalanceLoaded
        // writes the real value.
        binding.balanceText.setText(balance + "/-");
        binding.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // refresh() also calls loadTransactions, so this click schedules two transaction
                // fetches and two host balance refreshes.
                loadTransactions();
                refresh();
            }
        });

        binding.refreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        return rootView;
    }

}
