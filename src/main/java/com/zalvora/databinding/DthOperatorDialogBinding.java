/*
 * Binds the DTH operator dialog layout, which has no data variables. The public constructor lets
 * mapBindings walk the view tree into a seven-slot array, and the private one casts slot 0 to the
 * root and slots 1 to 6 to the operator buttons. The dirty flag only records whether the one
 * queued rebind has run, since executeBindings has nothing to set.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalvora.R;

/** Binds dth_operator_dialog: one button per DTH operator. */
public class DthOperatorDialogBinding extends ViewDataBinding {

    /**
     * Gives each button's view id its slot in the bindings array; slot 0 is left for the root,
     * read below as bindings[0].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bigTvButton, 1);
        sViewsWithIds.put(R.id.sunDirectButton, 2);
        sViewsWithIds.put(R.id.videoconButton, 3);
        sViewsWithIds.put(R.id.airtelButton, 4);
        sViewsWithIds.put(R.id.tataSkyButton, 5);
        sViewsWithIds.put(R.id.dishTvButton, 6);
    }

    public final Button bigTvButton;
    public final Button sunDirectButton;
    public final Button videoconButton;
    public final Button airtelButton;
    public final Button tataSkyButton;
    public final Button dishTvButton;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public DthOperatorDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DthOperatorDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bigTvButton = (Button) bindings[1];
        this.sunDirectButton = (Button) bindings[2];
        this.videoconButton = (Button) bindings[3];
        this.airtelButton = (Button) bindings[4];
        this.tataSkyButton = (Button) bindings[5];
        this.dishTvButton = (Button) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag that mapBindings read, then setRootTag ties this binding to
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it to
            // 0; requestRebind schedules that run.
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
