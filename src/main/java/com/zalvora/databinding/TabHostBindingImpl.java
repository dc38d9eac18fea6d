/*
 * Collects the tabbed screen's views in one tree walk, casts them for the parent and keeps the
 * root layout in its own private field. A lock-guarded dirty flag marks a pending rebind:
 * construction sets it, invalidateAll resets it and schedules a rebind, and executeBindings clears
 * it.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.zalvora.R;

public class TabHostBindingImpl extends TabHostBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three of these entries use the platform ids tabhost, tabs and tabcontent, the ids
     * TabHost.setup looks for, so the layout has to keep those ids for the tab host to work.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llTitle, 1);
        sViewsWithIds.put(android.R.id.tabhost, 2);
        sViewsWithIds.put(android.R.id.tabs, 3);
        sViewsWithIds.put(android.R.id.tabcontent, 4);
    }
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TabHostBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TabHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tabContent takes slot 4 (tabcontent) and tabHost takes slot 2, which is not
        // the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TabHost) bindings[2]
            , (android.widget.TabWidget) bindings[3]
            );
        // Set after super returns; it is needed on the next line to clear the root's tag.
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
     * Sets the flag bit under the lock and then requests the rebind outside it.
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
