/*
 * Hosts one recharge screen chosen by the "btnPress" intent extra: it sets a matching white
 * toolbar title with an up arrow and, for Prepaid, Postpaid or DTH, puts the matching fragment
 * into the content_recharge container. Each fragment branch opens its own transaction through
 * initFragmentManager and commits it. Pressing home finishes the activity.
 */
package com.zalvora.recharge;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import com.zalvora.R;
import com.zalvora.recharge.recharge.DthOperatorFragment;
import com.zalvora.recharge.recharge.PostpaidRechargeFragment;
import com.zalvora.recharge.recharge.PrepaidRechargeFragment;

public class RechargeActivity extends AppCompatActivity {
    /**
     * Holds the activity itself, captured when the instance is created.
     */
    Context context = this;
    String title, pressedButton;
    FragmentManager supportFragmentManager;
    FragmentTransaction fragmentTransaction;
    Bundle fragmentArguments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // The launching intent must carry extras with a "btnPress" string; every title and
        // fragment choice below compares it case-insensitively.
        pressedButton = getIntent().getExtras().getString("btnPress");

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // BalanceReport and SaleSummary only set a title; no branch below adds a fragment for
            // them, so the container keeps what the layout gives it.
            if (pressedButton.equalsIgnoreCase("Prepaid"))
                title = "Prepaid Recharge";
            else if (pressedButton.equalsIgnoreCase("Postpaid"))
                title = "Postpaid Recharge";
            else if (pressedButton.equalsIgnoreCase("DTH"))
                title = "DTH Recharge";
            else if (pressedButton.equalsIgnoreCase("BalanceReport"))
                title = "Transfer Report";
            else if (pressedButton.equalsIgnoreCase("SaleSummary"))
                title = "SaleSummary Report";


            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
            // One of the branches above must have set title, since the span runs from 0 to
            // title.length(); this spanned title replaces the plain one set just before.
            SpannableString coloredTitle = new SpannableString(title);
            // white title text
            coloredTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(),
                    Spanned.SPAN_PRIORITY);
            getSupportActionBar().setTitle(coloredTitle);
        }


        // One string can equal at most one of these words, so at most one of the three branches
        // runs.
        if (pressedButton.equalsIgnoreCase("DTH")) {
            DthOperatorFragment dthOperatorInfoFragment = new DthOperatorFragment();
            // A committed FragmentTransaction cannot be committed again, so each branch needs a
            // fresh one.
            initFragmentManager();
            dthOperatorInfoFragment.setArguments(fragmentArguments);
            fragmentTransaction.replace(R.id.content_recharge, dthOperatorInfoFragment);
            fragmentTransaction.commit();
        }

        if (pressedButton.equalsIgnoreCase("Prepaid")) {
            PrepaidRechargeFragment prepaidRechargeFragment = new PrepaidRechargeFragment();
            initFragmentManager();
            prepaidRechargeFragment.setArguments(fragmentArguments);
            fragmentTransaction.replace(R.id.content_recharge, prepaidRechargeFragment);
            fragmentTransaction.commit();
        }

        if (pressedButton.equalsIgnoreCase("Postpaid")) {
            PostpaidRechargeFragment postpaidRechargeFragment = new PostpaidRechargeFragment();
            initFragmentManager();
            postpaidRechargeFragment.setArguments(fragmentArguments);
            fragmentTransaction.replace(R.id.content_recharge, postpaidRechargeFragment);
            fragmentTransaction.commit();
        }

    }


    /**
     * Stores both the manager and a new transaction in fields, so it must run before
     * fragmentTransaction is used.
     */
    private void initFragmentManager() {
        supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home; finishing returns to
            // the previous screen, and super still runs afterwards.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
