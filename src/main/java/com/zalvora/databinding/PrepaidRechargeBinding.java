/*
 * Maps the prepaid recharge screen's views, including balance texts, number and amount inputs,
 * operator controls, a SwipeRefreshLayout and a RecyclerView, into the PostpaidRechargeBinding
 * constructor. mapBindings fills an 18-slot array: slot 0 is the root LinearLayout and slots 1 to
 * 17 follow the static id table. The private constructor casts each slot to its widget type. As in
 * the other bindings, invalidateAll, hasPendingBindings and executeBindings coordinate through
 * mDirtyFlags under the instance lock.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalvora.R;

public class PrepaidRechargeBinding extends PostpaidRechargeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seventeen ids mapped to slots 1 to 17; ids such as editNumber, phnBook, editAmonut, btnClear
     * and btnRecharge also appear in RechargeBinding's table, but at different slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtBalance, 1);
        sViewsWithIds.put(R.id.txtWalletBalance, 2);
        sViewsWithIds.put(R.id.txtRechargeWallet, 3);
        sViewsWithIds.put(R.id.txtEarning, 4);
        sViewsWithIds.put(R.id.imgOpIcon, 5);
        sViewsWithIds.put(R.id.txtOpName, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.editNumber, 8);
        sViewsWithIds.put(R.id.phnBook, 9);
        sViewsWithIds.put(R.id.spOperator, 10);
        sViewsWithIds.put(R.id.editAmonut, 11);
        sViewsWithIds.put(R.id.btnBestOffer, 12);
        sViewsWithIds.put(R.id.btnBrowsePlan, 13);
        sViewsWithIds.put(R.id.btnClear, 14);
        sViewsWithIds.put(R.id.btnRecharge, 15);
        sViewsWithIds.put(R.id.swipeRefresh, 16);
        sViewsWithIds.put(R.id.listViewInPrepaid, 17);
    }

    private final LinearLayout rootLayout;
    /**
     * Begins at -1 so the binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public PrepaidRechargeBinding(DataBindingComponent bindingComponent, View root) {
        // 18 = root slot plus seventeen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PrepaidRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget the layout declares under that id, or the cast throws
        // ClassCastException at construction; for example slot 16 must be a SwipeRefreshLayout and
        // slot 17 a RecyclerView.
        super(bindingComponent, root, 0
                //btnBestOffer
                , (Button) bindings[12]
                //btnBrowsePlan
                , (Button) bindings[13]
                //btnClear
                , (Button) bindings[14]
                //btnRecharge
                , (Button) bindings[15]
                //editAmonut
                , (EditText) bindings[11]
                //editNumber
                , (EditText) bindings[8]
                //imageView2
                , (ImageView) bindings[7]
                //imgOpIcon
                , (ImageView) bindings[5]
                //listViewInPrepaid
                , (RecyclerView) bindings[17]
                //phnBook
                , (ImageView) bindings[9]
                //spOperator
                , (Spinner) bindings[10]
                //swipeRefresh
                , (SwipeRefreshLayout) bindings[16]
                //txtBalance
                , (TextView) bindings[1]
                //txtEarning
                , (TextView) bindings[4]
                //txtOpName
                , (TextView) bindings[6]
                //txtRechargeWallet
                , (TextView) bindings[3]
                //txtWalletBalance
                , (TextView) bindings[2]
        );
        // Root view from slot 0, not listed in the id table.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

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
     * Forces a full rebind by setting the dirty bit and scheduling executeBindings.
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
