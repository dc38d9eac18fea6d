/*
 * Binds the forgot-PIN layout to its parent's view fields. mapBindings fills six slots: slot 0
 * holds the root LinearLayout, and slots 1 to 5 come from viewIdMap. The private constructor casts
 * three of them to MaterialEditText, one to TextView and one to Button, then clears the root's tag
 * and records this binding on it. invalidateAll then schedules the first pass.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvora.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ForgotPinBinding extends AbstractForgotPinBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // editOldPassword, editNewPassword and editConfirmPassword take slots 1, 2 and 3, and the
        // constructor reads them in reverse as confirm, new, old to match the parent's parameter
        // order.
        viewIdMap.put(R.id.editOldPassword, 1);
        viewIdMap.put(R.id.editNewPassword, 2);
        viewIdMap.put(R.id.editConfirmPassword, 3);
        viewIdMap.put(R.id.txtForgotPin, 4);
        viewIdMap.put(R.id.btnChange, 5);
    }

    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ForgotPinBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: highest mapped slot 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private ForgotPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (MaterialEditText) bindings[3]
            , (MaterialEditText) bindings[2]
            , (MaterialEditText) bindings[1]
            , (TextView) bindings[4]
            );
        // The root is held only here, since the parent has no field for it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock. No view changes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Raises the flag under the lock, then schedules a pass through requestRebind.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
