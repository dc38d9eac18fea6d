/*
 * Builds a menu list that depends on the user's role and shows it as MenuOption rows through an
 * OptionAdapter in a RecyclerView. Retailers and API users get transaction entries, and
 * distributors and admins get transfer and user-management entries. Every user gets Balance Check
 * first and a common tail ending with Logout.
 */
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
import com.zalvora.model.MenuOption;
import com.zalvora.userContent.UserRoles;
import com.zalvora.userContent.LoginSession;

import java.util.ArrayList;

public class MoreFragment extends Fragment {
    View rootView;
    ListBaseBinding binding;
    MessageHelper messageHelper;
    /**
     * Kept as a field and cleared at the start of buildMenu, so a repeated call does not duplicate
     * rows.
     */
    ArrayList<MenuOption> menuItems = new ArrayList<MenuOption>();

    private void buildMenu() {
        menuItems.clear();
        // If userType is null, equals throws NullPointerException. The catch then leaves only
        // Balance Check before the common tail.
        try {
            // Rows appear in the order added, not in id order. A retailer gets 8 rows: Balance
            // Check, Last Transaction, Day Report, Search Number, Change Password, Balance Report,
            // Help, Logout.
            menuItems.add(new MenuOption("Balance Check", "0", R.mipmap.icon_mobile));
            if (LoginSession.userType.equals(UserRoles.retailerRole) || LoginSession.userType.equals(UserRoles.apiUserRole)) {
                menuItems.add(new MenuOption("Last Transaction", "1", R.mipmap.icon_mobile));
                menuItems.add(new MenuOption("Day Report", "2", R.mipmap.icon_mobile));
            }
            else if (LoginSession.userType.equals(UserRoles.distributorRole) || LoginSession.userType.equals(UserRoles.adminRole)) {
                menuItems.add(new MenuOption("Balance Transfer", "4", R.mipmap.icon_mobile));
                menuItems.add(new MenuOption("Balance Reverse", "9", R.mipmap.icon_mobile));
                menuItems.add(new MenuOption("User Activation", "6", R.mipmap.icon_mobile));
                menuItems.add(new MenuOption("DownLine List", "7", R.mipmap.icon_mobile));
            }
        } catch (Exception e) {
        }

        menuItems.add(new MenuOption("Search Number", "3", R.mipmap.icon_mobile));
        menuItems.add(new MenuOption("Change Password", "10", R.mipmap.icon_mobile));
        menuItems.add(new MenuOption("Balance Report", "5", R.mipmap.icon_mobile));
        menuItems.add(new MenuOption("Help", "11", R.mipmap.icon_mobile));
        menuItems.add(new MenuOption("Logout", "8", R.mipmap.icon_mobile));


        // Runs after onCreateView has set the layout manager, so the list can lay out as soon as
        // the adapter arrives.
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
