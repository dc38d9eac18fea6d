/*
 * Binds the password change layout to its parent's view fields. mapBindings fills nine slots: slot
 * 0 holds the root LinearLayout, and slots 1 to 8 come from viewIdMap. The private constructor
 * casts each slot into the parent's field, clears the root's tag, records this binding on the root
 * and calls invalidateAll. The dirty flag, guarded by the object's lock, is set there and cleared
 * by executeBindings.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalvora.R;

public class ChangePasswordBinding extends AbstractChangePasswordBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.layout, 1);
        viewIdMap.put(R.id.editOldPassword, 2);
        // R.id.show, shownew and showconfirm fill slots 3, 5 and 7, which the constructor passes
        // as showOld, showNew and showConfirm. The unsuffixed id show therefore ends up in
        // showOld.
        viewIdMap.put(R.id.show, 3);
        viewIdMap.put(R.id.editNewPassword, 4);
        viewIdMap.put(R.id.shownew, 5);
        viewIdMap.put(R.id.editConfirmPassword, 6);
        viewIdMap.put(R.id.showconfirm, 7);
        viewIdMap.put(R.id.btnChange, 8);
    }

    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the highest mapped slot 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }
    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (EditText) bindings[6]
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (FrameLayout) bindings[1]
            , (Button) bindings[3]
            , (Button) bindings[7]
            , (Button) bindings[5]
            );
        // The root LinearLayout in slot 0 has no parent field, so it is kept here to clear its
        // tag.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the lock, so hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true for -1 after construction or 1 after invalidateAll, and false once a pass
        // has zeroed the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag, then asks for a rebind outside the lock.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
