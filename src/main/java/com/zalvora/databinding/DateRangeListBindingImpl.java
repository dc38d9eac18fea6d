/*
 * Walks the inflated tree once to collect the date-range screen's views into numbered slots, then
 * casts and passes them to the parent. A lock-guarded dirty-flag word tracks whether a rebind is
 * pending. It starts dirty, invalidateAll sets it and schedules a rebind, and executeBindings
 * clears it.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.zalvora.R;

public class DateRangeListBindingImpl extends DateRangeListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root occupies slot 0, and the six ids here fill slots 1 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dateFieldBackground, 1);
        sViewsWithIds.put(R.id.txtFromDate, 2);
        sViewsWithIds.put(R.id.txtToDate, 3);
        sViewsWithIds.put(R.id.btnShow, 4);
        sViewsWithIds.put(R.id.LayReceiveText, 5);
        sViewsWithIds.put(R.id.listView, 6);
    }

    /**
     * All bits start set; the constructor's invalidateAll then replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public DateRangeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DateRangeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, receiveTextLayout is slot 5 (LayReceiveText) and listView is slot 6, so the
        // parent's order does not match the slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[6]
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
     * Sets the single flag bit under the lock, then asks the base class to schedule a rebind; that
     * request is made after the lock is released.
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
