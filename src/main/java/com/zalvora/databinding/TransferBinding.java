/*
 * Binds the transfer layout to its parent's sixteen view fields. mapBindings fills sixteen slots:
 * slot 0 holds the root LinearLayout, which becomes layRoot, and slots 1 to 15 come from
 * viewIdMap. The private constructor casts each slot into the parent's parameter order, which
 * differs from the slot order. It then clears the root's tag, records this binding on the root and
 * schedules one pass. mDirtyFlags, guarded by the object's lock, records whether that pass is
 * still due.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalvora.R;

public class TransferBinding extends AbstractTransferBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.txtBalance, 1);
        viewIdMap.put(R.id.editMemberId, 2);
        // The id is spelled txt_or and fills slot 3, which the constructor passes last as the
        // parent's txtOr.
        viewIdMap.put(R.id.txt_or, 3);
        viewIdMap.put(R.id.spMemberId, 4);
        viewIdMap.put(R.id.spType, 5);
        viewIdMap.put(R.id.editAmount, 6);
        viewIdMap.put(R.id.editPin, 7);
        viewIdMap.put(R.id.btnTransfer, 8);
        viewIdMap.put(R.id.downlineTab, 9);
        viewIdMap.put(R.id.txtId, 10);
        viewIdMap.put(R.id.txtName, 11);
        viewIdMap.put(R.id.txtMobile, 12);
        viewIdMap.put(R.id.txtDownAmountText, 13);
        viewIdMap.put(R.id.swipeRefresh, 14);
        viewIdMap.put(R.id.listView, 15);
    }

    private long mDirtyFlags = -1L;

    public TransferBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the highest mapped slot 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdMap));
    }
    private TransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example btnTransfer
        // is second but reads slot 8, and txtBalance is eleventh but reads slot 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (Button) bindings[8]
            , (LinearLayout) bindings[9]
            , (EditText) bindings[6]
            , (AutoCompleteTextView) bindings[2]
            , (EditText) bindings[7]
            , (RecyclerView) bindings[15]
            , (Spinner) bindings[4]
            , (Spinner) bindings[5]
            , (SwipeRefreshLayout) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            );
        // layRoot is the slot-0 root. Its plain tag is cleared, and then this binding is recorded
        // on it.
        this.layRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the flags under the lock, so hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True while the flags hold -1 from construction or 1 from invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Raises the flag, then requests a binding pass outside the lock.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
