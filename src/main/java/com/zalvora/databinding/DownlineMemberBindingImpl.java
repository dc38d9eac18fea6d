/*
 * Collects fourteen views of a member screen in one tree walk and passes them, cast to their
 * widget types, to the parent constructor. The root is slot 0 and thirteen ids fill slots 1 to 13.
 * A single lock-guarded dirty-flag word records a pending rebind: construction sets it,
 * invalidateAll resets it to 0x1 and schedules a rebind, and executeBindings clears it to zero.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.zalvora.R;

public class DownlineMemberBindingImpl extends DownlineMemberBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 12 holds a SwipeRefreshLayout and slot 13 the RecyclerView inside the layout, so both
     * are reached through this table rather than by a later findViewById.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.editMemberId, 1);
        sViewsWithIds.put(R.id.txt_or, 2);
        sViewsWithIds.put(R.id.spMemberId, 3);
        sViewsWithIds.put(R.id.spType, 4);
        sViewsWithIds.put(R.id.editAmount, 5);
        sViewsWithIds.put(R.id.btnReverse, 6);
        sViewsWithIds.put(R.id.downlineTab, 7);
        sViewsWithIds.put(R.id.txtId, 8);
        sViewsWithIds.put(R.id.txtName, 9);
        sViewsWithIds.put(R.id.txtMobile, 10);
        sViewsWithIds.put(R.id.txtDownAmountText, 11);
        sViewsWithIds.put(R.id.swipeRefresh, 12);
        sViewsWithIds.put(R.id.listView, 13);
    }

    private long mDirtyFlags = -1L;

    public DownlineMemberBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the root plus the thirteen ids above; adding an id means raising this count to the
        // new highest index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DownlineMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order. For example, the second argument is
        // the Button in slot 6 (btnReverse), and the fifth is slot 1 (editMemberId) cast to
        // AutoCompleteTextView. A cast that does not match the view in the layout fails with
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[4]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // rootLayout is the inherited field just filled from slot 0; its tag is cleared before
        // this binding is recorded on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to zero under the lock, so hasPendingBindings reads false afterwards.
        long dirtyFlags = 0;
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
