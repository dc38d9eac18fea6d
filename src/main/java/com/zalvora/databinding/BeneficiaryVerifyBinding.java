/*
 * Binds the beneficiary verification layout to its parent's view fields, with no data variables.
 * mapBindings walks the inflated tree once and fills 22 slots: slot 0 holds the root, and slots 1
 * to 21 hold the ids in viewIdMap. The private constructor casts each slot to the matching parent
 * field, clears the root's tag, records this binding on the root and schedules a pass.
 * mDirtyFlags, guarded by the object's lock, tells whether that pass is still due.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvora.R;

public class BeneficiaryVerifyBinding extends AbstractBeneficiaryVerifyBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id's number is the array slot the private constructor reads. For example R.id.btnAdd
     * sits at 21, so bindings[21] is cast to Button.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.LaySender, 1);
        viewIdMap.put(R.id.editSenderMobileNumber, 2);
        viewIdMap.put(R.id.editSenderName, 3);
        viewIdMap.put(R.id.editSenderLastName, 4);
        viewIdMap.put(R.id.editSenderPinCode, 5);
        viewIdMap.put(R.id.LayBeneficiary, 6);
        viewIdMap.put(R.id.editBenifName, 7);
        viewIdMap.put(R.id.editBenifLastName, 8);
        viewIdMap.put(R.id.editBankName, 9);
        viewIdMap.put(R.id.txtBankName, 10);
        viewIdMap.put(R.id.editAccNo, 11);
        viewIdMap.put(R.id.txtVerifyAccount, 12);
        viewIdMap.put(R.id.txtVerifiedAccount, 13);
        viewIdMap.put(R.id.editIFSC, 14);
        viewIdMap.put(R.id.DetailLayout, 15);
        viewIdMap.put(R.id.txtBranchName, 16);
        viewIdMap.put(R.id.txtAddress, 17);
        viewIdMap.put(R.id.txtCity, 18);
        viewIdMap.put(R.id.txtState, 19);
        viewIdMap.put(R.id.btnClear, 20);
        viewIdMap.put(R.id.btnAdd, 21);
    }

    /**
     * All bits set at start, so a pass counts as pending before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public BeneficiaryVerifyBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the highest slot in viewIdMap plus one (21 + 1), which is the array size
        // mapBindings must allocate.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewIdMap));
    }
    private BeneficiaryVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (Button) bindings[21]
            , (Button) bindings[20]
            , (EditText) bindings[11]
            , (AutoCompleteTextView) bindings[9]
            , (EditText) bindings[8]
            , (EditText) bindings[7]
            , (EditText) bindings[14]
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            );
        // Removes the plain tag mapBindings used to find the root, then setRootTag stores this
        // binding on the root view.
        this.layRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock. After this, hasPendingBindings returns false until the
        // next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Nonzero means a pass is due. The flags hold -1 after construction, 1 after invalidateAll
        // and 0 once executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag inside the lock and requests the rebind outside it.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
