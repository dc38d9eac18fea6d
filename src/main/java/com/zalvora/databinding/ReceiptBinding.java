/*
 * Binds the receipt layout's save button, PDF container and thirteen text fields to
 * ReceiptBaseBinding. mapBindings fills a 14-slot array from the id table, with the root in slot
 * 0. The private constructor passes the root LinearLayout along with the mapped views to the base
 * class. mDirtyFlags, guarded by the instance lock, records whether a rebind is still pending.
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

public class ReceiptBinding extends ReceiptBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Thirteen ids mapped to slots 1 to 13; PdfLayout is slot 2 and btnSavePdf slot 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSavePdf, 1);
        sViewsWithIds.put(R.id.PdfLayout, 2);
        sViewsWithIds.put(R.id.txtReceiptName, 3);
        sViewsWithIds.put(R.id.txtTransferDate, 4);
        sViewsWithIds.put(R.id.txtSenderNumber, 5);
        sViewsWithIds.put(R.id.txtSenderName, 6);
        sViewsWithIds.put(R.id.txtBeneficiaryName, 7);
        sViewsWithIds.put(R.id.txtAmount, 8);
        sViewsWithIds.put(R.id.txtCharges, 9);
        sViewsWithIds.put(R.id.txtBankName, 10);
        sViewsWithIds.put(R.id.txtAccountNo, 11);
        sViewsWithIds.put(R.id.txtTransactionID, 12);
        sViewsWithIds.put(R.id.txtURL, 13);
    }

    /**
     * -1 keeps the binding pending until the first executeBindings call.
     */
    private long mDirtyFlags = -1L;

    public ReceiptBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root at 0 and thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both slot 2, the PdfLayout, and slot 0, the root, are passed to the base class as
        // LinearLayouts, so both must be LinearLayouts in the layout.
        super(bindingComponent, root, 0
                //PdfLayout
                , (LinearLayout) bindings[2]
                //root layout
                , (LinearLayout) bindings[0]
                //btnSavePdf
                , (Button) bindings[1]
                //txtAccountNo
                , (TextView) bindings[11]
                //txtAmount
                , (TextView) bindings[8]
                //txtBankName
                , (TextView) bindings[10]
                //txtBeneficiaryName
                , (TextView) bindings[7]
                //txtCharges
                , (TextView) bindings[9]
                //txtReceiptName
                , (TextView) bindings[3]
                //txtSenderName
                , (TextView) bindings[6]
                //txtSenderNumber
                , (TextView) bindings[5]
                //txtTransactionID
                , (TextView) bindings[12]
                //txtTransferDate
                , (TextView) bindings[4]
                //txtURL
                , (TextView) bindings[13]
        );
        this.rootLayout.setTag(null);

        // Attaches this binding to the root view, then invalidateAll marks it dirty and requests a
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
