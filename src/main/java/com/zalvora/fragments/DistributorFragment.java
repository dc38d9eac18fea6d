/*
 * Menu screen for distributor-level users. onCreateView inflates a data-bound layout, shows or
 * hides some option rows according to the session's user type, and wires each option to start its
 * own activity. Logout opens a confirmation dialog that cannot be cancelled; its yes button starts
 * the login screen in a new task and finishes the host activity. onAttach hides the soft keyboard
 * as the fragment joins its activity.
 */
package com.zalvora.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvora.HelpActivity;
import com.zalvora.R;
import com.zalvora.balanceTransfer.BalanceReverseActivity;
import com.zalvora.changeMobileNumber.ChangeMobileNumberActivity;
import com.zalvora.changePassword.ChangePasswordActivity;
import com.zalvora.databinding.DistributorBinding;
import com.zalvora.downlinelist.DownlineListActivity;
import com.zalvora.login.LoginActivity;
import com.zalvora.report.StockReport.StockReportActivity;
import com.zalvora.report.balanceReport.BalanceReportActivity;
import com.zalvora.report.commissionStructure.ComissionStructure;
import com.zalvora.report.complaintReport.ComplaintReportActivity;
import com.zalvora.report.searchMobile.SearchNumberActivity;
import com.zalvora.stockRequest.StockRequestActivity;
import com.zalvora.userContent.UserProfile;
import com.zalvora.userContent.UserRoles;
import com.zalvora.userContent.LoginSession;

public class DistributorFragment extends Fragment {
    View rootView;
    /**
     * Rows looked up by id only so their visibility can follow the role. Click handlers are
     * attached through the binding fields instead.
     */
    LinearLayout balanceReverseLayout, complaintReportLayout, searchNumberLayout, stockRequestLayout, stockReportLayout;
    DistributorBinding binding;

    /**
     * The content view is used only for its window token. Hiding by that token closes the keyboard
     * whichever view in the window had focus. If the content view is not found, nothing happens.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {

            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is already available here, so a keyboard left open by the previous
        // screen closes before this menu is built.
        hideKeyboard(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("Inside Distributor", "Yes");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_distributor, container, false);

        rootView = binding.getRoot();

        balanceReverseLayout = rootView.findViewById(R.id.layoutBalReverse);
        complaintReportLayout = rootView.findViewById(R.id.layoutComplaintRep);
        searchNumberLayout = rootView.findViewById(R.id.layoutSearchNumber);
        stockReportLayout = rootView.findViewById(R.id.layoutStockReport);
        stockRequestLayout = rootView.findViewById(R.id.layoutStockRequest);

        // Hidden for everyone by default. Only the two role blocks below show it again, so other
        // user types never see stock request.
        stockRequestLayout.setVisibility(View.GONE);

        // An exact, case-sensitive comparison. Super distributors see only stock report and stock
        // request among these five rows; balance reverse, complaint report and search number are
        // hidden.
        if (LoginSession.userType.equals(UserRoles.superDistributorRole)) {
            balanceReverseLayout.setVisibility(View.GONE);
            complaintReportLayout.setVisibility(View.GONE);
            searchNumberLayout.setVisibility(View.GONE);
            stockReportLayout.setVisibility(View.VISIBLE);
            stockRequestLayout.setVisibility(View.VISIBLE);
        }

        // Distributors keep the other three rows as inflated and also get the two stock rows.
        if (LoginSession.userType.equals(UserRoles.distributorRole)) {
            stockReportLayout.setVisibility(View.VISIBLE);
            stockRequestLayout.setVisibility(View.VISIBLE);
        }

        // Each option below follows one pattern: an explicit intent for a single activity, started
        // from this fragment. The host activity stays underneath, so Back returns to this menu.
        binding.complaintReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ComplaintReportActivity.class);
                startActivity(intent);
            }
        });

        binding.balanceReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BalanceReverseActivity.class);
                startActivity(intent);
            }
        });

        binding.balanceReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BalanceReportActivity.class);
                startActivity(intent);
            }
        });



        binding.changeMobileNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ChangeMobileNumberActivity.class);
                startActivity(intent);
            }
        });

        binding.commissionStructure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ComissionStructure.class);
                startActivity(intent);
            }
        });

        binding.stockRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), StockRequestActivity.class);
                startActivity(intent);
            }
        });

        binding.stockReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), StockReportActivity.class);
                startActivity(intent);
            }
        });


        binding.searchNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchNumberActivity.class);
                startActivity(intent);
            }
        });

        binding.help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HelpActivity.class);
                startActivity(intent);
            }
        });

        binding.changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ChangePasswordActivity.class);
                startActivity(intent);
            }
        });

        binding.userProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserProfile.class);
                startActivity(intent);
            }
        });

        binding.downlineList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), DownlineListActivity.class);
                startActivity(intent);
            }
        });

        binding.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each click. setCancelable(false) means Back and taps
                // outside do not close it; only the two buttons do.
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.confirm_dialog);
                TextView heading = dialog.findViewById(R.id.text_dialog);
                heading.setText("             Are you sure to Logout?              ");
                Button yes = dialog.findViewById(R.id.btn_dialog);
                Button no = dialog.findViewById(R.id.btncancel);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The login screen starts in a new task and the host activity is finished.
                        // dismiss still runs afterwards, because finish() only schedules the
                        // activity's destruction.
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        getActivity().finish();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        return rootView;
    }
}
