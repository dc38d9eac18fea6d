/*
 * Maps six operator buttons inside a ScrollView to OperatorBaseBinding. mapBindings fills a 7-slot
 * array, with the root in slot 0 and the buttons in slots 1 to 6 as listed in the id table. The
 * private constructor passes the buttons up in the base constructor's parameter order.
 * mDirtyFlags, guarded by the instance lock, tracks pending rebinds.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.zalvora.R;

public class PrepaidOperatorBinding extends OperatorBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id table for the six buttons; btnAIRCEL has the highest slot, 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAirtel, 1);
        sViewsWithIds.put(R.id.btnIdea, 2);
        sViewsWithIds.put(R.id.btnVodafone, 3);
        sViewsWithIds.put(R.id.btnBSNL, 4);
        sViewsWithIds.put(R.id.btnDOCOMO, 5);
        sViewsWithIds.put(R.id.btnAIRCEL, 6);
    }

    private final ScrollView rootScrollView;
    private long mDirtyFlags = -1L;

    public PrepaidOperatorBinding(DataBindingComponent bindingComponent, View root) {
        // 7 = root slot 0 + six button slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PrepaidOperatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnAIRCEL is the first argument but reads the last slot, 6, because arguments follow
        // parameter order rather than slot order.
        super(bindingComponent, root, 0
                //btnAIRCEL
                , (Button) bindings[6]
                //btnAirtel
                , (Button) bindings[1]
                //btnBSNL
                , (Button) bindings[4]
                //btnDOCOMO
                , (Button) bindings[5]
                //btnIdea
                , (Button) bindings[2]
                //btnVodafone
                , (Button) bindings[3]
        );
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);

        // Tags the root with this binding, then invalidateAll marks it dirty and schedules a
        // rebind.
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
