/*
 * Finds the transfer form's views in one tree walk, casts them and passes nine to the parent. It
 * keeps the root layout itself in a private final field. A lock-guarded dirty-flag word marks a
 * pending rebind: it starts dirty, invalidateAll resets it to 0x1 and schedules a rebind, and
 * executeBindings clears it.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.zalvora.R;

public class FundTransferBindingImpl extends FundTransferBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids fill slots 1 to 9; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtSenderName, 1);
        sViewsWithIds.put(R.id.txtAccNumber, 2);
        sViewsWithIds.put(R.id.txtBankName, 3);
        sViewsWithIds.put(R.id.spAccountType, 4);
        sViewsWithIds.put(R.id.ifscLay, 5);
        sViewsWithIds.put(R.id.txtIFSC, 6);
        sViewsWithIds.put(R.id.edtAmount, 7);
        sViewsWithIds.put(R.id.spTransType, 8);
        sViewsWithIds.put(R.id.btnTransfer, 9);
    }
    /**
     * Holds slot 0. It is set only after super returns, because the call to super must come first
     * in a constructor.
     */
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FundTransferBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FundTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, transferButton takes slot 9 (btnTransfer) and senderNameText takes slot 1
        // (txtSenderName).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Must come before setTag(null) on the next line, which would otherwise dereference a null
        // final field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Marks the binding dirty under the lock and then requests a rebind from the base class
     * outside it.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
