package com.zalvora.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvora.R;
import com.zalvora.adapter.OptionAdapter;
import com.zalvora.message.MessageHelper;
import com.zalvora.databinding.ListBaseBinding;
import com.zalvora.model.MenuItem2;
import com.zalvora.userContent.UserRoles;
import com.zalvora.userContent.LoginSession;

import java.util.ArrayList;

public class MoreFragment extends Fragment {
    View rootView;
    ListBaseBinding binding;
    MessageHelper messageHelper;
    ArrayList<MenuItem2> menuItems = new ArrayList<MenuItem2>();

    private void buildMenu() {
        menuItems.clear();
        try {
            menuItems.add(new MenuItem2("Balance Check", "0", R.mipmap.icon_mobile));
            if (LoginSession.userType.equals(UserRoles.retailerRole) || LoginSession.userType.equals(UserRoles.apiUserRole)) {
                menuItems.add(new MenuItem2("Last Transaction", "1", R.mipmap.icon_mobile));
                menuItems.add(new MenuItem2("Day Report", "2", R.mipmap.icon_mobile));
            }
            else if (LoginSession.userType.equals(UserRoles.distributorRole) || LoginSession.userType.equals(UserRoles.adminRole)) {
                menuItems.add(new MenuItem2("Balance Transfer", "4", R.mipmap.icon_mobile));
                menuItems.add(new MenuItem2("Balance Reverse", "9", R.mipmap.icon_mobile));
                menuItems.add(new MenuItem2("User Activation", "6", R.mipmap.icon_mobile));
                menuItems.add(new MenuItem2("DownLine List", "7", R.mipmap.icon_mobile));
            }
        } catch (Exception e) {
        }

        menuItems.add(new MenuItem2("Search Number", "3", R.mipmap.icon_mobile));
        menuItems.add(new MenuItem2("Change Password", "10", R.mipmap.icon_mobile));
        menuItems.add(new MenuItem2("Balance Report", "5", R.mipmap.icon_mobile));
        menuItems.add(new MenuItem2("Help", "11", R.mipmap.icon_mobile));
        menuItems.add(new MenuItem2("Logout", "8", R.mipmap.icon_mobile));


        OptionAdapter adapter = new OptionAdapter(getContext(), menuItems);
        binding.menuList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false);
        rootView = binding.getRoot();

        messageHelper = new MessageHelper(getActivity());

        binding.menuList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.menuList.setItemAnimator(new DefaultItemAnimator());

        buildMenu();

        return rootView;
    }

}
