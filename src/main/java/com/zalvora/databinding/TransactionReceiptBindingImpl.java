/*
 * Collects sixteen views of a receipt screen in one tree walk: the root at slot 0 and fifteen ids
 * at slots 1 to 15. It casts fifteen of them and passes them to its parent,
 * ActivityReportReceiptBinding, and keeps the root layout in a private field. A lock-guarded dirty
 * flag records a pending rebind. Construction and invalidateAll set it, invalidateAll also
 * schedules the rebind, and executeBindings clears it.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.zalvora.R;

public class TransactionReceiptBindingImpl extends ActivityReportReceiptBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fifteen ids, from btnSavePdf in slot 1 to txtTransactionAmount in slot 15; each index here
     * must match the slot read in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnSavePdf, 1);
        sViewsWithIds.put(R.id.PdfLayout, 2);
        sViewsWithIds.put(R.id.txtTransferType, 3);
        sViewsWithIds.put(R.id.txtPayDate, 4);
        sViewsWithIds.put(R.id.txtShopName, 5);
        sViewsWithIds.put(R.id.txtRetailerNumber, 6);
        sViewsWithIds.put(R.id.txtSenderName, 7);
        sViewsWithIds.put(R.id.txtSenderMobileNumber, 8);
        sViewsWithIds.put(R.id.txtBeneficiaryName, 9);
        sViewsWithIds.put(R.id.txtAccountNumber, 10);
        sViewsWithIds.put(R.id.txtBankName, 11);
        sViewsWithIds.put(R.id.txtOriginalAmount, 12);
        sViewsWithIds.put(R.id.txtTransactionID, 13);
        sViewsWithIds.put(R.id.txtStatus, 14);
        sViewsWithIds.put(R.id.txtTransactionAmount, 15);
    }
    /**
     * Holds slot 0, which is not passed to the parent.
     */
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TransactionReceiptBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root plus fifteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TransactionReceiptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order does not follow slot order: it begins with slot 2 (PdfLayout) and
        // slot 1 (btnSavePdf), then slots 10, 11, 9 and 12. Thirteen TextView arguments are
        // positional, so passing two slots in the wrong order binds the wrong text with no error.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // Set after super returns and before its tag is cleared; the root is then recorded as
        // carrying this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags in the same locked step that reads them, so a concurrent invalidateAll
        // is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
