/*
 * Maps a scrolling panel of eleven buttons to ButtonsBaseBinding fields. mapBindings fills a
 * 12-slot array whose slot 0 is the root ScrollView and whose slots 1 to 11 come from the id
 * table. The private constructor casts each button slot and passes them up in parameter order. The
 * lock-guarded mDirtyFlags decides what hasPendingBindings reports, is set by invalidateAll and is
 * cleared by executeBindings.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.zalvora.R;

public class OperatorButtonsBinding extends ButtonsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Button ids mapped to array slots 1 to 11; each number must match the index cast in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAirtel, 1);
        sViewsWithIds.put(R.id.btnIdea, 2);
        sViewsWithIds.put(R.id.btnVodafone, 3);
        sViewsWithIds.put(R.id.btnDOCOMO, 4);
        sViewsWithIds.put(R.id.btnDOCOMOSPECIAL, 5);
        sViewsWithIds.put(R.id.btnTATAINDICOM, 6);
        sViewsWithIds.put(R.id.btnBSNL, 7);
        sViewsWithIds.put(R.id.btnBsnlTopup, 8);
        sViewsWithIds.put(R.id.btnJIO, 9);
        sViewsWithIds.put(R.id.btnMTNL, 10);
        sViewsWithIds.put(R.id.btnMTNLMumbai, 11);
    }

    private final ScrollView rootScrollView;
    private long mDirtyFlags = -1L;

    public OperatorButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the ScrollView root at 0 plus the eleven buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private OperatorButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is alphabetical, so slots arrive out of sequence, for example btnBSNL
        // reads slot 7 right after btnAirtel at slot 1.
        super(bindingComponent, root, 0
                //btnAirtel
                , (Button) bindings[1]
                //btnBSNL
                , (Button) bindings[7]
                //btnBsnlTopup
                , (Button) bindings[8]
                //btnDOCOMO
                , (Button) bindings[4]
                //btnDOCOMOSPECIAL
                , (Button) bindings[5]
                //btnIdea
                , (Button) bindings[2]
                //btnJIO
                , (Button) bindings[9]
                //btnMTNL
                , (Button) bindings[10]
                //btnMTNLMumbai
                , (Button) bindings[11]
                //btnTATAINDICOM
                , (Button) bindings[6]
                //btnVodafone
                , (Button) bindings[3]
        );
        // The root here is a ScrollView, so the cast differs from the LinearLayout roots of the
        // other bindings.
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);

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
     * Marks the binding dirty, then requests a rebind that later runs executeBindings.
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
