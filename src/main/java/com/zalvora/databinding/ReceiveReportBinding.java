/*
 * Binds the receive report layout to its parent's view fields. mapBindings fills nine slots: slot
 * 0 holds the root LinearLayout, which becomes layRoot, and slots 1 to 8 come from viewIdMap. The
 * private constructor casts each slot into the parent's matching parameter, clears the root's tag,
 * records this binding on the root and schedules a pass. The dirty flag lives under the object's
 * lock, where invalidateAll sets it and executeBindings clears it.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalvora.R;

public class ReceiveReportBinding extends AbstractReceiveReportBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.dateFieldBackground, 1);
        viewIdMap.put(R.id.txtFromDate, 2);
        viewIdMap.put(R.id.txtToDate, 3);
        viewIdMap.put(R.id.LayReceiveText, 4);
        viewIdMap.put(R.id.LaySpinner, 5);
        viewIdMap.put(R.id.spType, 6);
        viewIdMap.put(R.id.btnShow, 7);
        // The list id here is listv, not listView. It fills slot 8, which becomes the parent's
        // listView field, so the layout must use this spelling.
        viewIdMap.put(R.id.listv, 8);
    }

    private long mDirtyFlags = -1L;

    public ReceiveReportBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: highest mapped slot 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }
    private ReceiveReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent out of numeric order: 4, 5 and 0 come first as the three leading
        // LinearLayout parameters, and slot 1 comes fifth as dateFieldBackground.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[0]
            , (Button) bindings[7]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[8]
            , (Spinner) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the plain tag on the slot-0 root, then records this binding on the root view.
        this.layRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the flags under the lock. Nothing is written to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports true while the flags hold -1 or 1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag and requests a binding pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
