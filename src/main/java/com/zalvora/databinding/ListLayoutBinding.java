/*
 * Binds a layout whose only mapped child is a RecyclerView, handing it to ListBaseBinding.
 * mapBindings fills a two-slot array, with the root LinearLayout in slot 0 and the list in slot 1.
 * The same lock-guarded mDirtyFlags as the other bindings controls hasPendingBindings.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvora.R;

public class ListLayoutBinding extends ListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 1);
    }

    private final LinearLayout rootLayout;
    /**
     * Initial -1 keeps the binding pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public ListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: root at 0 and listView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                //listView
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Registers this binding on the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
