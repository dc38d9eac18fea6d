/*
 * Holds final public references to twenty dashboard views: seventeen ImageViews named as menu
 * buttons and three TextViews. A concrete subclass supplies them once through the protected
 * constructor, which stores each argument in the field of the same name. Callers then read the
 * fields directly, without looking views up.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Views of fragment_retailer, set once by the subclass. */
public abstract class DashboardBaseBinding extends ViewDataBinding {

    /**
     * Every btn field is an ImageView, not a Button, so only View and ImageView methods are
     * available on them.
     */
    public final ImageView btnBalanceReport;
    public final ImageView btnChangeMobileNo;
    public final ImageView btnChangePassword;
    public final ImageView btnCommiStructure;
    public final ImageView btnComplaint;
    public final ImageView btnDTH;
    public final ImageView btnDayReport;
    public final ImageView btnHelp;
    public final ImageView btnLandline;
    public final ImageView btnLastransaction;
    public final ImageView btnLogout;
    public final ImageView btnMobile;
    public final ImageView btnMoneyTransferReport;
    public final ImageView btnPostpaid;
    public final ImageView btnSearchNumber;
    public final ImageView btnStockRequest;
    public final ImageView btnUserProfile;
    /**
     * These are the only three TextViews, and they come after all the ImageViews in the
     * constructor.
     */
    public final TextView txtChnMobNo;
    public final TextView txtChngpassword;
    public final TextView txtTrxReport;

    /**
     * Seventeen ImageView arguments of the same type come first, so their order alone maps each to
     * its field, and a swap compiles silently. The three TextViews follow in the same order as
     * their fields.
     */
    protected DashboardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView btnBalanceReport
        , ImageView btnChangeMobileNo
        , ImageView btnChangePassword
        , ImageView btnCommiStructure
        , ImageView btnComplaint
        , ImageView btnDTH
        , ImageView btnDayReport
        , ImageView btnHelp
        , ImageView btnLandline
        , ImageView btnLastransaction
        , ImageView btnLogout
        , ImageView btnMobile
        , ImageView btnMoneyTransferReport
        , ImageView btnPostpaid
        , ImageView btnSearchNumber
        , ImageView btnStockRequest
        , ImageView btnUserProfile
        , TextView txtChnMobNo
        , TextView txtChngpassword
        , TextView txtTrxReport
    ) {
        // super runs before any field is assigned, as Java requires, and localFieldCount passes
        // straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.btnBalanceReport = btnBalanceReport;
        this.btnChangeMobileNo = btnChangeMobileNo;
        this.btnChangePassword = btnChangePassword;
        this.btnCommiStructure = btnCommiStructure;
        this.btnComplaint = btnComplaint;
        this.btnDTH = btnDTH;
        this.btnDayReport = btnDayReport;
        this.btnHelp = btnHelp;
        this.btnLandline = btnLandline;
        this.btnLastransaction = btnLastransaction;
        this.btnLogout = btnLogout;
        this.btnMobile = btnMobile;
        this.btnMoneyTransferReport = btnMoneyTransferReport;
        this.btnPostpaid = btnPostpaid;
        this.btnSearchNumber = btnSearchNumber;
        this.btnStockRequest = btnStockRequest;
        this.btnUserProfile = btnUserProfile;
        this.txtChnMobNo = txtChnMobNo;
        this.txtChngpassword = txtChngpassword;
        this.txtTrxReport = txtTrxReport;
    }
}
