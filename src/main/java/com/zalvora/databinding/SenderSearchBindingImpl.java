/*
 * Finds the sender-search screen's views in one tree walk, with the root at slot 0 and six ids at
 * slots 1 to 6. It casts them for the parent and keeps the root privately. A lock-guarded dirty
 * flag shows a pending rebind from construction until executeBindings clears it.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.zalvora.R;

public class SenderSearchBindingImpl extends SenderSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The same editSercheNumber and listView ids are used by SearchListBindingImpl.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.editSercheNumber, 1);
        sViewsWithIds.put(R.id.layoutSenderDetails, 2);
        sViewsWithIds.put(R.id.txtRemainingLimit, 3);
        sViewsWithIds.put(R.id.txtConsumeLimit, 4);
        sViewsWithIds.put(R.id.txtAddBeneficiary, 5);
        sViewsWithIds.put(R.id.listView, 6);
    }
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public SenderSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SenderSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views are passed in reverse slot order: addBeneficiaryText is slot 5,
        // consumeLimitText slot 4 and remainingLimitText slot 3.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Assigned after super returns and before the tag is cleared, which dereferences it.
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
     * Sets the flag to 0x1 under the lock, then has the base class schedule a rebind.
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
