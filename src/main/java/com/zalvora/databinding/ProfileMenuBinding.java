/*
 * Fills ProfileMenuBaseBinding with the profile menu's five image buttons. mapBindings fills a
 * 6-slot array: slot 0 is the root LinearLayout and slots 1 to 5 follow the id table. The private
 * constructor casts slots 1 to 5 and passes them up. mDirtyFlags, read and written under the
 * instance lock, makes hasPendingBindings true from construction until executeBindings runs.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalvora.R;

public class ProfileMenuBinding extends ProfileMenuBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the five button ids to slots 1 to 5; btnUserProfile is slot 3 even though it is passed
     * last.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBalanceReport, 1);
        sViewsWithIds.put(R.id.btnChangeMobileNo, 2);
        sViewsWithIds.put(R.id.btnUserProfile, 3);
        sViewsWithIds.put(R.id.btnHelp, 4);
        sViewsWithIds.put(R.id.btnLogout, 5);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ProfileMenuBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: root plus five buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProfileMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is balanceReport, changeMobileNo, help, logout, userProfile, so the
        // slots passed are 1, 2, 4, 5, 3 in that order.
        super(bindingComponent, root, 0
                //btnBalanceReport
                , (ImageView) bindings[1]
                //btnChangeMobileNo
                , (ImageView) bindings[2]
                //btnHelp
                , (ImageView) bindings[4]
                //btnLogout
                , (ImageView) bindings[5]
                //btnUserProfile
                , (ImageView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Links the root view to this binding, then schedules the first rebind.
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
     * Marks the binding dirty and requests executeBindings.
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
