/*
 * Maps a recharge form with a RelativeLayout root into RechargeFormBaseBinding. mapBindings fills
 * a 7-slot array: slot 0 is the root and slots 1 to 6 hold the operator image, number input,
 * phone-book image, amount input and the two buttons. The private constructor casts and forwards
 * these six views. mDirtyFlags under the instance lock tracks pending rebinds.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalvora.R;

public class RechargeBinding extends RechargeFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids mapped to slots 1 to 6; the editAmonut id feeds the base class's editAmount parameter.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgOperator, 1);
        sViewsWithIds.put(R.id.editNumber, 2);
        sViewsWithIds.put(R.id.phnBook, 3);
        sViewsWithIds.put(R.id.editAmonut, 4);
        sViewsWithIds.put(R.id.btnClear, 5);
        sViewsWithIds.put(R.id.btnRecharge, 6);
    }

    private final RelativeLayout rootRelativeLayout;
    private long mDirtyFlags = -1L;

    public RechargeBinding(DataBindingComponent bindingComponent, View root) {
        // 7 = root slot plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order btnClear, btnRecharge, editAmount, editNumber,
        // imgOperator, phnBook, which reads slots 5, 6, 4, 2, 1, 3.
        super(bindingComponent, root, 0
                //btnClear
                , (Button) bindings[5]
                //btnRecharge
                , (Button) bindings[6]
                //editAmonut
                , (EditText) bindings[4]
                //editNumber
                , (EditText) bindings[2]
                //imgOperator
                , (ImageView) bindings[1]
                //phnBook
                , (ImageView) bindings[3]
        );
        // The root is a RelativeLayout, so this cast differs from the LinearLayout roots of most
        // other bindings.
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);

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
     * Sets the dirty bit under the lock and schedules a rebind.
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
