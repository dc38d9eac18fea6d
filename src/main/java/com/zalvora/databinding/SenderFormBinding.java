/*
 * Maps the sender form layout's views into SenderFormBaseBinding. mapBindings fills a 9-slot
 * array: slot 0 is the root LinearLayout and slots 1 to 8 follow the id table. The private
 * constructor casts these views and forwards them in parameter order. invalidateAll sets
 * mDirtyFlags and hasPendingBindings reads it, both under the instance lock. executeBindings
 * clears it the same way.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalvora.R;

public class SenderFormBinding extends SenderFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids mapped to slots 1 to 8; btnSenderR has slot 8 but is the first constructor
     * argument.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.edtFirstName, 2);
        sViewsWithIds.put(R.id.edtLastName, 3);
        sViewsWithIds.put(R.id.edtSenderMobileNumber, 4);
        sViewsWithIds.put(R.id.edtAddress, 5);
        sViewsWithIds.put(R.id.swipeRefresh, 6);
        sViewsWithIds.put(R.id.listView, 7);
        sViewsWithIds.put(R.id.btnSenderR, 8);
    }

    private final LinearLayout rootLayout;
    /**
     * Set to -1 so the binding reports pending bindings until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    public SenderFormBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 and eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SenderFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four EditText arguments share a type, so a swapped slot number would compile and
        // silently bind the wrong field; here edtAddress reads 5, edtFirstName 2, edtLastName 3
        // and edtSenderMobileNumber 4.
        super(bindingComponent, root, 0
                //btnSenderR
                , (Button) bindings[8]
                //edtAddress
                , (EditText) bindings[5]
                //edtFirstName
                , (EditText) bindings[2]
                //edtLastName
                , (EditText) bindings[3]
                //edtSenderMobileNumber
                , (EditText) bindings[4]
                //layout
                , (FrameLayout) bindings[1]
                //listView
                , (RecyclerView) bindings[7]
                //swipeRefresh
                , (SwipeRefreshLayout) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Registers this binding on the root, then invalidateAll schedules the first rebind.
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

    /**
     * Marks everything dirty and asks the library to run executeBindings.
     */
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
