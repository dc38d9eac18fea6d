/*
 * Binds the mobile-number change layout to the view fields of its parent class. mapBindings fills
 * six slots: slot 0 holds the root LinearLayout, and slots 1 to 5 come from viewIdMap. The private
 * constructor casts them to the parent's fields, clears the root's tag, records this binding on
 * the root and schedules one pass. mDirtyFlags, read and written under the object's lock, tracks
 * whether that pass is still due.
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

public class ChangeMobileBinding extends AbstractChangeMobileBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.layout, 1);
        // These ids are spelled MobilNo, while the parent fields they reach through slots 2 to 4
        // are spelled MobileNo. Renaming one side does not rename the other.
        viewIdMap.put(R.id.editOldMobilNo, 2);
        viewIdMap.put(R.id.editNewMobilNo, 3);
        viewIdMap.put(R.id.editConfirmMobilNo, 4);
        viewIdMap.put(R.id.btnChange, 5);
    }

    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ChangeMobileBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the highest mapped slot is 5, plus one for the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private ChangeMobileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (FrameLayout) bindings[1]
            );
        // The root has no field in the parent class, so it is held here and its tag is cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock. No view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True while the flags are nonzero: -1 at start, 1 after invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the binding dirty, then schedules a pass through requestRebind.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
