/*
 * Binds the report list layout to its parent's view fields. mapBindings fills eight slots: slot 0
 * holds the root LinearLayout, which becomes layRoot, and slots 1 to 7 come from viewIdMap. The
 * private constructor passes all eight views up. The parent also copies four of them into alias
 * fields, so those aliases need no slots here. After clearing the root's tag and recording this
 * binding on it, invalidateAll schedules one pass guarded by mDirtyFlags.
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

public class ListReportBinding extends AbstractListReportBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers here are what the constructor's casts read. For example R.id.spType sits at
        // 5, so bindings[5] becomes the Spinner.
        viewIdMap.put(R.id.dateFieldBackground, 1);
        viewIdMap.put(R.id.txtFromDate, 2);
        viewIdMap.put(R.id.txtToDate, 3);
        viewIdMap.put(R.id.LaySpinner, 4);
        viewIdMap.put(R.id.spType, 5);
        viewIdMap.put(R.id.btnShow, 6);
        viewIdMap.put(R.id.listView, 7);
    }

    private long mDirtyFlags = -1L;

    public ListReportBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the highest mapped slot 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    private ListReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight views go up. The parent then sets its four alias fields to the same objects, so a
        // change to a cast here changes both names.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (Button) bindings[6]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[7]
            , (Spinner) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // layRoot is the slot-0 view. Its plain tag is cleared before this binding is recorded on
        // the root.
        this.layRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Nonzero flags, -1 at start or 1 after invalidateAll, mean a pass is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag, then schedules a rebind outside the lock.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
