/*
 * Maps a layout resource id and its inflated root view to the typed binding object for that
 * layout. A static SparseIntArray first turns the resource id into a small local number from 1 to
 * 41. getDataBinder then switches on that number, checks that the root view's tag is the exact
 * "layout/<name>_0" string for that layout, and constructs the paired binding class with the
 * component and the view. A layout not in the table yields null, a missing tag raises
 * RuntimeException, and a wrong tag raises IllegalArgumentException. collectDependencies adds the
 * base adapters library's mapper, so the data binding runtime can consult it as well.
 */
package com.zalvora;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalvora.databinding.TabHostBindingImpl;
import com.zalvora.databinding.DateRangeListBindingImpl;
import com.zalvora.databinding.TransactionFilterBindingImpl;
import com.zalvora.databinding.TransactionReceiptBindingImpl;
import com.zalvora.databinding.DownlineMemberBindingImpl;
import com.zalvora.databinding.SenderSearchBindingImpl;
import com.zalvora.databinding.SearchListBindingImpl;
import com.zalvora.databinding.BalanceRequestBindingImpl;
import com.zalvora.databinding.FundTransferBindingImpl;
import com.zalvora.databinding.ActivityWalletToWalletTransferBinding;
import com.zalvora.databinding.ActivityWalletTransferReportBinding;
import com.zalvora.databinding.DialogAddbenefeciaryBinding;
import com.zalvora.databinding.DialogSenderRegistrationBinding;
import com.zalvora.databinding.DthOperatorDialogBinding;
import com.zalvora.databinding.FragmentDatacardBinding;
import com.zalvora.databinding.FragmentDistributorBinding;
import com.zalvora.databinding.FragmentDthBinding;
import com.zalvora.databinding.FragmentHomeBinding;
import com.zalvora.databinding.ListLayoutBinding;
import com.zalvora.databinding.OperatorButtonsBinding;
import com.zalvora.databinding.PrepaidOperatorBinding;
import com.zalvora.databinding.PrepaidRechargeBinding;
import com.zalvora.databinding.DashboardBinding;
import com.zalvora.databinding.ProfileMenuBinding;
import com.zalvora.databinding.AddBeneficiaryBinding;
import com.zalvora.databinding.ReceiptBinding;
import com.zalvora.databinding.SenderFormBinding;
import com.zalvora.databinding.RechargeBinding;
import com.zalvora.databinding.BeneficiaryVerifyBinding;
import com.zalvora.databinding.ReceiveReportBinding;
import com.zalvora.databinding.TransferBinding;
import com.zalvora.databinding.ChangeMobileBinding;
import com.zalvora.databinding.ChangePasswordBinding;
import com.zalvora.databinding.ForgotPinBinding;
import com.zalvora.databinding.ListReportBinding;
import com.zalvora.databinding.StatementBinding;
import com.zalvora.databinding.ActivityElectricityBinding;
import com.zalvora.databinding.ActivityFreeUserRagistrationBinding;
import com.zalvora.databinding.ActivityLoginBindingImpl;
import com.zalvora.databinding.ActivityActivationBinding;
import com.zalvora.databinding.BeneficiaryRegistrationBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state. Every lookup reads only the static table, which is filled once at class
 * load, so one instance can serve all calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids begin at 1 and run without gaps to 41. SparseIntArray.get returns 0 for an unknown
   * key, and getDataBinder treats any value not above 0 as a layout outside this mapper, so a
   * constant of 0 would make its layout unreachable. Each value must also stay unique, since it is
   * used as a switch label.
   */
  private static final int LAYOUT_ACTIVITYACTIVATION = 1;

  /**
   * This sits next to LAYOUT_ACTIVITYADDBENEFICIARY with nearly the same name but stands for a
   * separate layout, activity_add_benefiary, which leads to a different binding class. The
   * spelling follows the resource name and cannot be changed on its own.
   */
  private static final int LAYOUT_ACTIVITYADDBENEFIARY = 2;

  private static final int LAYOUT_ACTIVITYADDBENEFICIARY = 3;

  private static final int LAYOUT_ACTIVITYBALANCEREPORT = 4;

  private static final int LAYOUT_ACTIVITYBALANCETRANSFER = 5;

  private static final int LAYOUT_ACTIVITYCHANGEMOBILENUMBER = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYCHANGEPIN = 8;

  private static final int LAYOUT_ACTIVITYCOMPLAINTREPORT = 9;

  private static final int LAYOUT_ACTIVITYDAYREPORT = 10;

  private static final int LAYOUT_ACTIVITYELECTRICITY = 11;

  private static final int LAYOUT_ACTIVITYFREEUSERRAGISTRATION = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMONEYTRANSFER = 14;

  private static final int LAYOUT_ACTIVITYMONEYTXREPORT = 15;

  private static final int LAYOUT_ACTIVITYPURCHASEREPORT = 16;

  private static final int LAYOUT_ACTIVITYREPORTRECEIPT = 17;

  private static final int LAYOUT_ACTIVITYREVERSE = 18;

  private static final int LAYOUT_ACTIVITYSEARCHNUMBER = 19;

  /**
   * This is its own entry for activity_search_number2, not a second id for activity_search_number.
   * Each resource id maps to exactly one local number.
   */
  private static final int LAYOUT_ACTIVITYSEARCHNUMBER2 = 20;

  private static final int LAYOUT_ACTIVITYSTOCKREQUEST = 21;

  private static final int LAYOUT_ACTIVITYTRANSFER = 22;

  private static final int LAYOUT_ACTIVITYWALLETTOWALLETTRANSFER = 23;

  private static final int LAYOUT_ACTIVITYWALLETTRANSFERREPORT = 24;

  private static final int LAYOUT_DIALOGADDBENEFECIARY = 25;

  private static final int LAYOUT_DIALOGSENDERREGISTRATION = 26;

  private static final int LAYOUT_DTHOPERATORDIALOG = 27;

  private static final int LAYOUT_FRAGMENTDATACARD = 28;

  private static final int LAYOUT_FRAGMENTDISTRIBUTOR = 29;

  private static final int LAYOUT_FRAGMENTDTH = 30;

  private static final int LAYOUT_FRAGMENTHOME = 31;

  private static final int LAYOUT_FRAGMENTMORE = 32;

  private static final int LAYOUT_FRAGMENTOPERATOR = 33;

  private static final int LAYOUT_FRAGMENTPOSTPAIDOPERATOR = 34;

  private static final int LAYOUT_FRAGMENTPREPAID = 35;

  private static final int LAYOUT_FRAGMENTRETAILER = 36;

  private static final int LAYOUT_FRAGMENTSUPERDISTRIBUTOR = 37;

  private static final int LAYOUT_MONEYTRANSFERADDBENEFICIARY = 38;

  private static final int LAYOUT_MONEYTRANSFERRECEIPTREPORT = 39;

  private static final int LAYOUT_MONEYTRANSFERREGISTRATION = 40;

  /**
   * The largest local id. A new layout would take 42 and needs its own put in the static block and
   * a case in getDataBinder. The table's initial capacity of 41 would then no longer match,
   * although SparseIntArray grows as needed.
   */
  private static final int LAYOUT_RECHARGEDIALOGCUSTOM = 41;

  /**
   * Keyed by the R.layout resource id, with the local constants above as values. Its capacity of
   * 41 matches the 41 puts in the static block, and SparseIntArray stores primitive ints, so
   * lookups box nothing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Filled once when the class loads, before any getDataBinder call can run. If a layout is
    // missing here, getDataBinder returns null for it even when a case for it exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation, LAYOUT_ACTIVITYACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_benefiary, LAYOUT_ACTIVITYADDBENEFIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_beneficiary, LAYOUT_ACTIVITYADDBENEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_report, LAYOUT_ACTIVITYBALANCEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_transfer, LAYOUT_ACTIVITYBALANCETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_mobile_number, LAYOUT_ACTIVITYCHANGEMOBILENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pin, LAYOUT_ACTIVITYCHANGEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint_report, LAYOUT_ACTIVITYCOMPLAINTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_day_report, LAYOUT_ACTIVITYDAYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_electricity, LAYOUT_ACTIVITYELECTRICITY);
    // The key spelling must track the resource file name exactly, because R.layout field names
    // come from those file names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_user_ragistration, LAYOUT_ACTIVITYFREEUSERRAGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_transfer, LAYOUT_ACTIVITYMONEYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_money_tx_report, LAYOUT_ACTIVITYMONEYTXREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_report, LAYOUT_ACTIVITYPURCHASEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_receipt, LAYOUT_ACTIVITYREPORTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reverse, LAYOUT_ACTIVITYREVERSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_number, LAYOUT_ACTIVITYSEARCHNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_number2, LAYOUT_ACTIVITYSEARCHNUMBER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_request, LAYOUT_ACTIVITYSTOCKREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_to_wallet_transfer, LAYOUT_ACTIVITYWALLETTOWALLETTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_transfer_report, LAYOUT_ACTIVITYWALLETTRANSFERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_addbenefeciary, LAYOUT_DIALOGADDBENEFECIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sender_registration, LAYOUT_DIALOGSENDERREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dth_operator_dialog, LAYOUT_DTHOPERATORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_datacard, LAYOUT_FRAGMENTDATACARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distributor, LAYOUT_FRAGMENTDISTRIBUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dth, LAYOUT_FRAGMENTDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_operator, LAYOUT_FRAGMENTOPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_postpaid_operator, LAYOUT_FRAGMENTPOSTPAIDOPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prepaid, LAYOUT_FRAGMENTPREPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retailer, LAYOUT_FRAGMENTRETAILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_super_distributor, LAYOUT_FRAGMENTSUPERDISTRIBUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moneytransfer_addbeneficiary, LAYOUT_MONEYTRANSFERADDBENEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moneytransfer_receipt_report, LAYOUT_MONEYTRANSFERRECEIPTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moneytransferregistration, LAYOUT_MONEYTRANSFERREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recharge_dialog_custom, LAYOUT_RECHARGEDIALOGCUSTOM);
  }

  /**
   * Takes the layout id the caller inflated and that layout's single root view, and returns the
   * binding whose constructor receives the component and view unchanged. The same view must be
   * passed with its own layout id, because the tag is checked against the case that the id
   * selects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.fragment_home the table gives 31, which is LAYOUT_FRAGMENTHOME. For a
    // layout id never put in the table, get returns its default of 0, the test below fails, and
    // the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero doubles as "not found", which is why no local constant uses it.
    if(localizedLayoutId > 0) {
      // The root view's tag is read once before the switch, and every case compares this same
      // object.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked by any case. It is treated as a
      // hard error, and a null result is kept for layouts outside this mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks the tag with "literal".equals(tag), which never throws for an unexpected
      // tag type. A non-String tag simply compares unequal and reaches that case's
      // IllegalArgumentException. The "_0" suffix is part of the literal, so a tag that differs
      // only there also fails.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIVATION: {
          if ("layout/activity_activation_0".equals(tag)) {
            return new ActivityActivationBinding(component, view);
          }
          // The message carries the tag actually received. A view inflated from a different layout
          // than the id passed in therefore shows that other layout's tag here.
          throw new IllegalArgumentException("The tag for activity_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDBENEFIARY: {
          if ("layout/activity_add_benefiary_0".equals(tag)) {
            // The binding class for each layout is set only by this constructor call, not by
            // matching names. For example, activity_add_benefiary gets
            // BeneficiaryRegistrationBinding, while activity_add_beneficiary below gets
            // BeneficiaryVerifyBinding. Renaming a binding class means changing its import and its
            // case line together.
            return new BeneficiaryRegistrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_benefiary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDBENEFICIARY: {
          if ("layout/activity_add_beneficiary_0".equals(tag)) {
            return new BeneficiaryVerifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_beneficiary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCEREPORT: {
          if ("layout/activity_balance_report_0".equals(tag)) {
            return new ReceiveReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCETRANSFER: {
          if ("layout/activity_balance_transfer_0".equals(tag)) {
            return new TransferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEMOBILENUMBER: {
          if ("layout/activity_change_mobile_number_0".equals(tag)) {
            return new ChangeMobileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_mobile_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPIN: {
          if ("layout/activity_change_pin_0".equals(tag)) {
            // The layout activity_change_pin is wrapped by ForgotPinBinding, so code that casts
            // the result for this layout must cast to that class.
            return new ForgotPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINTREPORT: {
          if ("layout/activity_complaint_report_0".equals(tag)) {
            return new ListReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAYREPORT: {
          if ("layout/activity_day_report_0".equals(tag)) {
            return new StatementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_day_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYELECTRICITY: {
          if ("layout/activity_electricity_0".equals(tag)) {
            return new ActivityElectricityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_electricity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREEUSERRAGISTRATION: {
          if ("layout/activity_free_user_ragistration_0".equals(tag)) {
            return new ActivityFreeUserRagistrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_user_ragistration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            // ActivityLoginBindingImpl and the other Impl classes imported above come back through
            // the same ViewDataBinding return type as the rest, so callers receive every case
            // alike.
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTRANSFER: {
          if ("layout/activity_money_transfer_0".equals(tag)) {
            // The layout activity_money_transfer produces TabHostBindingImpl, and
            // activity_money_tx_report below produces DateRangeListBindingImpl. Casts must use
            // these class names, not names built from the layout.
            return new TabHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONEYTXREPORT: {
          if ("layout/activity_money_tx_report_0".equals(tag)) {
            return new DateRangeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_money_tx_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEREPORT: {
          if ("layout/activity_purchase_report_0".equals(tag)) {
            // The layout activity_purchase_report is paired with TransactionFilterBindingImpl, and
            // activity_report_receipt below is paired with TransactionReceiptBindingImpl.
            return new TransactionFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTRECEIPT: {
          if ("layout/activity_report_receipt_0".equals(tag)) {
            return new TransactionReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVERSE: {
          if ("layout/activity_reverse_0".equals(tag)) {
            return new DownlineMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reverse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHNUMBER: {
          if ("layout/activity_search_number_0".equals(tag)) {
            return new SearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHNUMBER2: {
          if ("layout/activity_search_number2_0".equals(tag)) {
            // Example: a root tagged "layout/activity_search_number2_0" and passed with
            // R.layout.activity_search_number2 gives local id 20 and a SenderSearchBindingImpl.
            // The same view passed with R.layout.activity_search_number reaches case 19 instead
            // and throws, because that literal lacks the "2".
            return new SenderSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_number2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOCKREQUEST: {
          if ("layout/activity_stock_request_0".equals(tag)) {
            return new BalanceRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stock_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFER: {
          if ("layout/activity_transfer_0".equals(tag)) {
            return new FundTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETTOWALLETTRANSFER: {
          if ("layout/activity_wallet_to_wallet_transfer_0".equals(tag)) {
            return new ActivityWalletToWalletTransferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_to_wallet_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLETTRANSFERREPORT: {
          if ("layout/activity_wallet_transfer_report_0".equals(tag)) {
            return new ActivityWalletTransferReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet_transfer_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDBENEFECIARY: {
          if ("layout/dialog_addbenefeciary_0".equals(tag)) {
            return new DialogAddbenefeciaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_addbenefeciary is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSENDERREGISTRATION: {
          if ("layout/dialog_sender_registration_0".equals(tag)) {
            return new DialogSenderRegistrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sender_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_DTHOPERATORDIALOG: {
          if ("layout/dth_operator_dialog_0".equals(tag)) {
            return new DthOperatorDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dth_operator_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATACARD: {
          if ("layout/fragment_datacard_0".equals(tag)) {
            return new FragmentDatacardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_datacard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISTRIBUTOR: {
          if ("layout/fragment_distributor_0".equals(tag)) {
            return new FragmentDistributorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_distributor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDTH: {
          if ("layout/fragment_dth_0".equals(tag)) {
            return new FragmentDthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            // The layout fragment_more is wrapped by ListLayoutBinding, fragment_operator by
            // OperatorButtonsBinding, and fragment_postpaid_operator by PrepaidOperatorBinding.
            // Only these lines decide the pairing.
            return new ListLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPERATOR: {
          if ("layout/fragment_operator_0".equals(tag)) {
            return new OperatorButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_operator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTPAIDOPERATOR: {
          if ("layout/fragment_postpaid_operator_0".equals(tag)) {
            return new PrepaidOperatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_postpaid_operator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREPAID: {
          if ("layout/fragment_prepaid_0".equals(tag)) {
            return new PrepaidRechargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prepaid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETAILER: {
          if ("layout/fragment_retailer_0".equals(tag)) {
            // The layout fragment_retailer gets DashboardBinding, and fragment_super_distributor
            // below gets ProfileMenuBinding.
            return new DashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retailer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPERDISTRIBUTOR: {
          if ("layout/fragment_super_distributor_0".equals(tag)) {
            return new ProfileMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_super_distributor is invalid. Received: " + tag);
        }
        case  LAYOUT_MONEYTRANSFERADDBENEFICIARY: {
          if ("layout/moneytransfer_addbeneficiary_0".equals(tag)) {
            return new AddBeneficiaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for moneytransfer_addbeneficiary is invalid. Received: " + tag);
        }
        case  LAYOUT_MONEYTRANSFERRECEIPTREPORT: {
          if ("layout/moneytransfer_receipt_report_0".equals(tag)) {
            return new ReceiptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for moneytransfer_receipt_report is invalid. Received: " + tag);
        }
        case  LAYOUT_MONEYTRANSFERREGISTRATION: {
          if ("layout/moneytransferregistration_0".equals(tag)) {
            return new SenderFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for moneytransferregistration is invalid. Received: " + tag);
        }
        case  LAYOUT_RECHARGEDIALOGCUSTOM: {
          if ("layout/recharge_dialog_custom_0".equals(tag)) {
            // This is the last case, local id 41. The switch has no default branch because the
            // table only yields values from 1 to 41. If another value did arrive, the switch would
            // end without a match and the method would return null.
            return new RechargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recharge_dialog_custom is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table. Every path for a known layout either
    // returns a binding or throws before this line.
    return null;
  }

  /**
   * Variant for a layout given as an array of root views. A null or empty array returns null
   * before any lookup. For a layout in the table, only the tag check runs, and no branch
   * constructs a binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same zero-means-unknown test as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Gives the runtime further mappers to try beside this one, so a layout that gets null here can
   * still be looked up elsewhere.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity is 1 because exactly one dependency is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base adapters library's mapper is created on each call, so the list
    // shares no mapper object between calls.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
