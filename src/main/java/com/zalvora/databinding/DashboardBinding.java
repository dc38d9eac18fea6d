/*
 * Binds the dashboard layout's views to typed references for DashboardBaseBinding and keeps a
 * dirty flag that drives rebinding. mapBindings fills a 21-slot array: slot 0 is the root
 * LinearLayout and slots 1 to 20 are the ids listed in the static table. The private constructor
 * casts seventeen of those slots to ImageView and three to TextView before passing them up.
 * invalidateAll, hasPendingBindings and executeBindings all read or write mDirtyFlags while
 * holding the instance lock.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvora.R;

public class DashboardBinding extends DashboardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; each value is the array index the private constructor
     * later casts, so adding a view means adding an entry here, raising the size passed to
     * mapBindings and adding the cast.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnMoneyTransferReport, 1);
        sViewsWithIds.put(R.id.btnMobile, 2);
        sViewsWithIds.put(R.id.btnDTH, 3);
        sViewsWithIds.put(R.id.btnPostpaid, 4);
        sViewsWithIds.put(R.id.btnLandline, 5);
        sViewsWithIds.put(R.id.btnDayReport, 6);
        sViewsWithIds.put(R.id.txtTrxReport, 7);
        sViewsWithIds.put(R.id.btnSearchNumber, 8);
        sViewsWithIds.put(R.id.btnBalanceReport, 9);
        sViewsWithIds.put(R.id.btnLastransaction, 10);
        sViewsWithIds.put(R.id.btnCommiStructure, 11);
        sViewsWithIds.put(R.id.btnStockRequest, 12);
        sViewsWithIds.put(R.id.btnChangePassword, 13);
        sViewsWithIds.put(R.id.txtChngpassword, 14);
        sViewsWithIds.put(R.id.btnComplaint, 15);
        sViewsWithIds.put(R.id.btnChangeMobileNo, 16);
        sViewsWithIds.put(R.id.txtChnMobNo, 17);
        sViewsWithIds.put(R.id.btnHelp, 18);
        sViewsWithIds.put(R.id.btnUserProfile, 19);
        sViewsWithIds.put(R.id.btnLogout, 20);
    }

    private final LinearLayout rootLayout;
    /**
     * -1 marks every bit dirty, so hasPendingBindings is true before the first rebind.
     */
    private long mDirtyFlags = -1L;

    public DashboardBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: index 0 for the root plus indices 1 to 20 from the table; a mapped index of 21
        // or more would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's alphabetical parameter order, so slot numbers
        // jump around, for example btnBalanceReport reads slot 9 and btnChangeMobileNo slot 16.
        super(bindingComponent, root, 0
                //btnBalanceReport
                , (ImageView) bindings[9]
                //btnChangeMobileNo
                , (ImageView) bindings[16]
                //btnChangePassword
                , (ImageView) bindings[13]
                //btnCommiStructure
                , (ImageView) bindings[11]
                //btnComplaint
                , (ImageView) bindings[15]
                //btnDTH
                , (ImageView) bindings[3]
                //btnDayReport
                , (ImageView) bindings[6]
                //btnHelp
                , (ImageView) bindings[18]
                //btnLandline
                , (ImageView) bindings[5]
                //btnLastransaction
                , (ImageView) bindings[10]
                //btnLogout
                , (ImageView) bindings[20]
                //btnMobile
                , (ImageView) bindings[2]
                //btnMoneyTransferReport
                , (ImageView) bindings[1]
                //btnPostpaid
                , (ImageView) bindings[4]
                //btnSearchNumber
                , (ImageView) bindings[8]
                //btnStockRequest
                , (ImageView) bindings[12]
                //btnUserProfile
                , (ImageView) bindings[19]
                //txtChnMobNo
                , (TextView) bindings[17]
                //txtChngpassword
                , (TextView) bindings[14]
                //txtTrxReport
                , (TextView) bindings[7]
        );
        // The root occupies slot 0 and has no entry in the id table.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Attaches this binding to the root view, then invalidateAll schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the flags to a single dirty bit under the lock and asks the library to schedule
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
