/*
 * Finds the request form's views in one walk of the inflated tree, casts each to its field type
 * and passes them to the parent in the parent's constructor order. A dirty-flag word guarded by
 * the instance lock records whether a rebind is pending. Construction and invalidateAll set it,
 * invalidateAll also schedules a rebind, and executeBindings clears it.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.zalvora.R;

public class BalanceRequestBindingImpl extends BalanceRequestBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root layout, so the ten ids take slots 1 to 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtRequestTo, 1);
        sViewsWithIds.put(R.id.editAmonut, 2);
        sViewsWithIds.put(R.id.spRequestBalanceType, 3);
        sViewsWithIds.put(R.id.spPayMode, 4);
        sViewsWithIds.put(R.id.editBankName, 5);
        sViewsWithIds.put(R.id.layoutBankDetails, 6);
        sViewsWithIds.put(R.id.txtBankDetails, 7);
        sViewsWithIds.put(R.id.editUTRNumber, 8);
        sViewsWithIds.put(R.id.editRemark, 9);
        sViewsWithIds.put(R.id.btnRequest, 10);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, so
     * hasPendingBindings reports true from construction until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public BalanceRequestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count 11 is the root at index 0 plus the ten mapped ids at 1 to 10; it must be
        // at least the highest table index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BalanceRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the id table rather than parameter order. For example, requestButton
        // takes slot 10, the view with id btnRequest, and requestToText takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root layout's tag; setRootTag then records this binding on the root view so
        // the binding can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen under one lock, so a concurrent invalidateAll either lands
        // before the swap or leaves the flag set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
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
