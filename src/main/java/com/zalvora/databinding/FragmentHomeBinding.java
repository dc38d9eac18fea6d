/*
 * Binds the home layout. mapBindings fills five slots: slot 0 is the root, and slots 1 to 4 are
 * the balance text, refresh icon, refresh button and transaction list, passed to HomeBinding in
 * that order. There are no data variables, so the dirty flag only marks whether the rebind queued
 * in the constructor has run.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvora.R;

/** Binds fragment_home. */
public class FragmentHomeBinding extends HomeBinding {

    /**
     * Slot numbers follow the parameter order of HomeBinding's constructor. Each slot holds a
     * different view type, so swapping two entries would make the casts below fail.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.balanceText, 1);
        sViewsWithIds.put(R.id.refreshIcon, 2);
        sViewsWithIds.put(R.id.refreshButton, 3);
        sViewsWithIds.put(R.id.transactionList, 4);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Five is one root slot plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (Button) bindings[3]
                , (RecyclerView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
