/*
 * Binds the statement layout to its parent's four view fields. mapBindings fills five slots: slot
 * 0 holds the root LinearLayout, and slots 1 to 4 come from viewIdMap. The private constructor
 * casts them, clears the root's tag, records this binding on the root and schedules one pass.
 * mDirtyFlags, held under the object's lock, tells whether that pass is still due.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvora.R;

public class StatementBinding extends AbstractStatementBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.txtFromDate, 1);
        viewIdMap.put(R.id.txtToDate, 2);
        viewIdMap.put(R.id.btnShow, 3);
        viewIdMap.put(R.id.listView, 4);
    }

    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public StatementBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the highest mapped slot 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private StatementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root in slot 0 has no parent field, so it is kept here to clear its tag.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // True from construction or invalidateAll until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag, then schedules the pass outside the lock.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
