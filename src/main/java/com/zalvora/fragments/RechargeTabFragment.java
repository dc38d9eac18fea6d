/*
 * Three-tab recharge screen. setupViewPager adds prepaid, DTH and postpaid pages to a
 * TabPagerAdapter, and onCreateView links the TabLayout to the pager. setupTabs then swaps each
 * tab's label for a TextView in the loaded font. Order matters: tabs exist only after
 * setupWithViewPager, and typeface must be loaded before setupTabs reads it.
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
import android.widget.TextView;

import com.zalvora.R;
import com.zalvora.adapter.TabPagerAdapter;
import com.zalvora.recharge.recharge.DthOperatorFragment;
import com.zalvora.recharge.recharge.PostpaidRechargeFragment;
import com.zalvora.recharge.recharge.PrepaidRechargeFragment;

public class RechargeTabFragment extends Fragment {
    View rootView;
    ViewPager viewPager;
    TabLayout tabLayout;
    Typeface typeface;

    private void setupTabs() {
        TextView mobileText = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        mobileText.setText("Mobile");
        mobileText.setTypeface(typeface);
        mobileText.setTextColor(getResources().getColor(R.color.blue));
        mobileText.setTextSize(11);
        // Indexes 0–2 follow the order of the addFragment calls. Adding, removing or reordering a
        // page needs the matching change here, or getTabAt returns null or the labels fall out of
        // step.
        tabLayout.getTabAt(0).setCustomView(mobileText);

        TextView dthText = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        dthText.setText("Dth");
        dthText.setTypeface(typeface);
        dthText.setTextColor(getResources().getColor(R.color.blue));
        dthText.setTextSize(11);
        tabLayout.getTabAt(1).setCustomView(dthText);

        TextView postpaidText = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        postpaidText.setText("Postpaid");
        postpaidText.setTypeface(typeface);
        postpaidText.setTextColor(getResources().getColor(R.color.blue));
        postpaidText.setTextSize(11);
        tabLayout.getTabAt(2).setCustomView(postpaidText);

    }

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new PrepaidRechargeFragment(), "Mobile");
        adapter.addFragment(new DthOperatorFragment(), "Dth");
        adapter.addFragment(new PostpaidRechargeFragment(), "Postpaid");
        viewPager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recharge, container, false);
        // A new Typeface is created from the asset each time the view is created.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/Muli.ttf");
        viewPager = rootView.findViewById(R.id.viewpagerrecharge);
        setupViewPager(viewPager);
        tabLayout = rootView.findViewById(R.id.tabs_recharge);
        // Creates the three tabs from the adapter's page titles before setupTabs covers them with
        // custom views.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        return rootView;
    }

}
