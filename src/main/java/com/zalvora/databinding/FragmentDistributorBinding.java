/*
 * Binds the distributor menu layout. mapBindings walks the view tree into a 14-slot array: slot 0
 * becomes the root, and slots 1 to 13 become the menu buttons, handed in slot order to the
 * DistributorBinding constructor. There are no data variables, so the dirty flag only records
 * whether the one rebind queued at construction has run.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalvora.R;

/** Binds fragment_distributor. */
public class FragmentDistributorBinding extends DistributorBinding {

    /**
     * Slot numbers here must match the order of the Button arguments to super, because the
     * position of each cast decides which inherited field a view lands in. For example, R.id.help
     * is slot 9 and is the ninth button passed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.complaintReport, 1);
        sViewsWithIds.put(R.id.balanceReverse, 2);
        sViewsWithIds.put(R.id.searchNumber, 3);
        sViewsWithIds.put(R.id.stockReport, 4);
        sViewsWithIds.put(R.id.stockRequest, 5);
        sViewsWithIds.put(R.id.balanceReport, 6);
        sViewsWithIds.put(R.id.changeMobileNumber, 7);
        sViewsWithIds.put(R.id.commissionStructure, 8);
        sViewsWithIds.put(R.id.help, 9);
        sViewsWithIds.put(R.id.changePassword, 10);
        sViewsWithIds.put(R.id.userProfile, 11);
        sViewsWithIds.put(R.id.downlineList, 12);
        sViewsWithIds.put(R.id.logout, 13);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentDistributorBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is one root slot plus the 13 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentDistributorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (Button) bindings[6]
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (Button) bindings[9]
                , (Button) bindings[10]
                , (Button) bindings[11]
                , (Button) bindings[12]
                , (Button) bindings[13]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings, so hasPendingBindings reports true from construction
        // until that run.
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
