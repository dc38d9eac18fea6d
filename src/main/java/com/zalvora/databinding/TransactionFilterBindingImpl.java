/*
 * Finds the filter screen's views in one tree walk, with the root at slot 0 and nine ids at slots
 * 1 to 9. It casts each view and hands all ten to the parent. A lock-guarded dirty flag starts
 * dirty, is reset to 0x1 by invalidateAll, which also schedules a rebind, and is zeroed by
 * executeBindings.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.zalvora.R;

public class TransactionFilterBindingImpl extends TransactionFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The list is looked up by the id listv, unlike the listView id that DateRangeListBindingImpl
     * uses for its list.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dateFieldBackground, 1);
        sViewsWithIds.put(R.id.txtFromDate, 2);
        sViewsWithIds.put(R.id.txtToDate, 3);
        sViewsWithIds.put(R.id.LayReceiveText, 4);
        sViewsWithIds.put(R.id.LaySenderText, 5);
        sViewsWithIds.put(R.id.LaySpinner, 6);
        sViewsWithIds.put(R.id.spType, 7);
        sViewsWithIds.put(R.id.btnShow, 8);
        sViewsWithIds.put(R.id.listv, 9);
    }

    /**
     * All bits are set first; the constructor then narrows them to 0x1.
     */
    private long mDirtyFlags = -1L;

    public TransactionFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TransactionFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, rootLayout is the fourth argument but comes from slot 0, and listView comes
        // from slot 9 (listv).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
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
     * Marks the binding dirty under the lock, then asks the base class for a rebind.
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
