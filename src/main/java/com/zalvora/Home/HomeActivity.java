/*
 * Builds five tab buttons in a bar, each tied to one fragment; only the first one added is shown
 * at creation, and later taps swap fragments by hiding and showing them. The balance is fetched on
 * every resume through BalancePresenterImpl, which reports to onBalanceLoaded; that stores it in
 * LoginSession and writes it as the action bar subtitle. Notifications are fetched once at
 * creation and shown together in one dialog.
 */
package com.zalvora.Home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalvora.R;
import com.zalvora.balance.BalancePresenterImpl;
import com.zalvora.balance.BalanceView;
import com.zalvora.fragments.BalanceTransferTabFragment;
import com.zalvora.fragments.DistributorFragment;
import com.zalvora.fragments.HomeFragment;
import com.zalvora.fragments.MoreFragment;
import com.zalvora.fragments.RechargeTabFragment;
import com.zalvora.g.Notification;
import com.zalvora.i.NotificationReceiver;
import com.zalvora.i.NotificationsCallback;
import com.zalvora.model.BalanceInfo;
import com.zalvora.userContent.Messages;
import com.zalvora.userContent.LoginSession;

import java.util.ArrayList;

/**
 * The screen after login: a bar of tabs, each showing one fragment below it, and the wallet
 * balance under the title.
 */
public class HomeActivity extends AppCompatActivity implements BalanceView, NotificationsCallback {

    /**
     * Holds one button per tab, in the order addTab was called.
     */
    LinearLayout tabBar;
    /**
     * Fragments already put in the container. A fragment joins on its first showTab and is never
     * removed, so contains() decides between adding and only showing.
     */
    final ArrayList<Fragment> added = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(Messages.appName);
        tabBar = findViewById(R.id.tabBar);
        addTab("Home", new HomeFragment());
        addTab("Recharge", new RechargeTabFragment());
        addTab("Transfer", new BalanceTransferTabFragment());
        addTab("Distributor", new DistributorFragment());
        addTab("More", new MoreFragment());
        new NotificationReceiver(this).fetch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate also updates the balance when the user returns
        // from another screen.
        refreshBalance();
    }

    private void addTab(String title, final Fragment fragment) {
        Button tab = new Button(this);
        tab.setText(title);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(fragment);
            }
        });
        // Width 0 with weight 1 makes all tabs share the bar equally, e.g. five tabs get a fifth
        // each.
        tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // The count is 1 only right after the first button is added, so only the Home tab is shown
        // at creation.
        if (tabBar.getChildCount() == 1) {
            showTab(fragment);
        }
    }

    /** Shows the fragment and hides the others; hidden ones stay attached, so their pending work still has its host. */
    public void showTab(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Every known fragment is hidden, the target included if already added; the show() below
        // re-shows it in the same transaction.
        for (Fragment other : added) {
            transaction.hide(other);
        }
        // A fragment is added only once, because adding an already added fragment throws
        // IllegalStateException.
        if (!added.contains(fragment)) {
            added.add(fragment);
            transaction.add(R.id.content_home, fragment);
        }
        transaction.show(fragment).commit();
    }

    /** Fetches the balance from the portal, then shows it. */
    public void refreshBalance() {
        new BalancePresenterImpl(this).fetchBalance();
    }

    /** Shows the balance a screen last stored in the session. */
    public void updateBalance() {
        showBalance(this);
    }

    /** Shows the session's balance under the screen's title. */
    public static void showBalance(Activity screen) {
        // The subtitle is the rupee sign, the session balance, then "/-".
        screen.getActionBar().setSubtitle("\u20B9 " + LoginSession.balance + "/-");
    }

    @Override
    public void onBalanceLoaded(ArrayList<BalanceInfo> balanceList) {
        // Each entry overwrites the session balance, so the last entry wins; an empty list leaves
        // the old balance shown.
        for (BalanceInfo info : balanceList) {
            LoginSession.balance = info.getBalance();
        }
        updateBalance();
    }

    @Override
    public void onNotifications(ArrayList<Notification> notifications) {
        StringBuilder text = new StringBuilder();
        // Each notification becomes one line of text; trim below drops the last newline.
        for (Notification notification : notifications) {
            text.append(notification).append('\n');
        }
        new AlertDialog.Builder(this).setTitle("Notifications").setMessage(text.toString().trim())
                .setPositiveButton("OK", null).show();
    }

    @Override
    public void showMessage(String message) {
        // The message replaces the balance in the subtitle until the next balance update.
        getActionBar().setSubtitle(message);
    }

    /**
     * Fetches the balance again so the subtitle shows the amount after the recharge.
     */
    public void onRechargeSuccess() {
        refreshBalance();
    }
}
