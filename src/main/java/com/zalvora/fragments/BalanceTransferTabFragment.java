/*
 * Builds a tabbed screen. setupViewPager fills a TabPagerAdapter with a balance-transfer page,
 * plus an add-user page for admin and distributor users. onCreateView then links the TabLayout to
 * the pager, and setupTabs replaces each tab's label with a styled TextView. Both helpers test the
 * same role condition, so the number of tabs and the custom views stay in step. setupTabs must run
 * after setupWithViewPager, because tabs exist only once the adapter is attached, and after
 * typeface is loaded, because it reads that field.
 */
package com.zalvora.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvora.R;
import com.zalvora.adapter.TabPagerAdapter;
import com.zalvora.balanceTransfer.BalanceTransferFragment;
import com.zalvora.users.AddUserFragment;
import com.zalvora.userContent.UserRoles;
import com.zalvora.userContent.LoginSession;

public class BalanceTransferTabFragment extends Fragment {
    View rootView;
    ViewPager viewPager;
    TabLayout tabLayout;
    Typeface typeface;

    private void setupTabs() {
        TextView transferText = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        transferText.setText("Balance Transfer");
        transferText.setTypeface(typeface);
        transferText.setTextColor(getResources().getColor(R.color.black));
        transferText.setTextSize(12);
        // Index 0 is always present, because the transfer page is added for every user.
        tabLayout.getTabAt(0).setCustomView(transferText);

        //For Add User
        if (LoginSession.userType.equalsIgnoreCase(UserRoles.adminRole)
                || LoginSession.userType.equalsIgnoreCase(UserRoles.distributorRole)) {
            TextView addUserText = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
            addUserText.setText("Add User");
            addUserText.setTypeface(typeface);
            addUserText.setTextColor(getResources().getColor(R.color.black));
            addUserText.setTextSize(12);
            tabLayout.getTabAt(1).setCustomView(addUserText);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new BalanceTransferFragment(), "Balance Transfer");
        if (LoginSession.userType.equalsIgnoreCase(UserRoles.adminRole)
                || LoginSession.userType.equalsIgnoreCase(UserRoles.distributorRole)) {
            adapter.addFragment(new AddUserFragment(), "Add User");
        }
        viewPager.setAdapter(adapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_balance_transfertab, container, false);

        // Loaded before setupTabs, which applies it to each tab label.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/Muli.ttf");

        viewPager = rootView.findViewById(R.id.viewpagerrecharge);
        setupViewPager(viewPager);

        // Asks the window to show the soft keyboard when this screen takes focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        tabLayout = rootView.findViewById(R.id.tabs_recharge);
        // Creates one tab per adapter page, titled with the names passed to addFragment. setupTabs
        // then covers those titles with its own views.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        return rootView;
    }

}
