/*
 * Binds the DTH recharge layout. mapBindings collects eleven slots, and the constructor casts slot
 * 0 to the root and slots 1 to 10 to the typed views that DthRechargeBinding stores. There are no
 * data variables, so executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalvora.R;

/** Binds fragment_dth. */
public class FragmentDthBinding extends DthRechargeBinding {

    /**
     * Each slot number is an argument position in the super call. R.id.listView takes slot 10 and
     * so arrives as the transactionList parameter, the only view whose id and field names differ.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.operatorIcon, 1);
        sViewsWithIds.put(R.id.operatorTitle, 2);
        sViewsWithIds.put(R.id.operatorSpinner, 3);
        sViewsWithIds.put(R.id.editNumber, 4);
        sViewsWithIds.put(R.id.editAmount, 5);
        sViewsWithIds.put(R.id.btnProceed, 6);
        sViewsWithIds.put(R.id.btnViewInfo, 7);
        sViewsWithIds.put(R.id.btnBrowsePlans, 8);
        sViewsWithIds.put(R.id.btnClear, 9);
        sViewsWithIds.put(R.id.listView, 10);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentDthBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentDthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run before the root is read; if a layout holds a view of another type at some
        // slot, construction fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (Spinner) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (Button) bindings[6]
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (Button) bindings[9]
                , (RecyclerView) bindings[10]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and queues a rebind, so hasPendingBindings reports true from
        // construction until that run.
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
