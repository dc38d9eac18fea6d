/*
 * Binds the beneficiary registration layout to its parent's view fields, with no data variables.
 * The public constructor walks the inflated tree once through mapBindings, which fills a 20-slot
 * array: slot 0 holds the root and slots 1 to 19 hold the views listed in viewIdMap. The private
 * constructor casts those slots to the parent's fields, tags the root with this binding and marks
 * it dirty. mDirtyFlags is the only mutable state: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reads it, each under the object's lock.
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

public class BeneficiaryRegistrationBinding extends AbstractBeneficiaryRegistrationBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each layout view id to its slot in the array mapBindings returns. The private
     * constructor indexes by these numbers, so renumbering an entry means changing the matching
     * cast below.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.LaySender, 1);
        viewIdMap.put(R.id.editSenderLastName, 2);
        viewIdMap.put(R.id.edtSenderMobileNumber, 3);
        viewIdMap.put(R.id.edtSenderPincode, 4);
        viewIdMap.put(R.id.layoutBeneficiaryRegistration, 5);
        viewIdMap.put(R.id.editSenderName, 6);
        viewIdMap.put(R.id.editBenifName, 7);
        viewIdMap.put(R.id.editBeneficiaryLastName, 8);
        viewIdMap.put(R.id.editAccNo, 9);
        viewIdMap.put(R.id.editBankName, 10);
        viewIdMap.put(R.id.editIFSC, 11);
        viewIdMap.put(R.id.txtBankName, 12);
        viewIdMap.put(R.id.DetailLayout, 13);
        viewIdMap.put(R.id.txtBranchName, 14);
        viewIdMap.put(R.id.txtAddress, 15);
        viewIdMap.put(R.id.txtCity, 16);
        viewIdMap.put(R.id.txtState, 17);
        viewIdMap.put(R.id.btnAdd, 18);
        viewIdMap.put(R.id.btnVerify, 19);
    }

    /**
     * Starts at -1, all bits set, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public BeneficiaryRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        // The count must be one more than the highest slot in viewIdMap, here 19 + 1 = 20, so
        // every mapped view has a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIdMap));
    }
    private BeneficiaryRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (Button) bindings[18]
            , (Button) bindings[19]
            , (EditText) bindings[9]
            , (AutoCompleteTextView) bindings[10]
            , (EditText) bindings[8]
            , (EditText) bindings[7]
            , (EditText) bindings[11]
            , (EditText) bindings[2]
            , (EditText) bindings[6]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        // Clears the root's plain tag, which mapBindings read to place the root in slot 0.
        // setRootTag then records this binding on the root view.
        this.layRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock, so an invalidateAll from another thread is not
        // lost. No variables exist, so no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Reads the flag under the same lock the writers use. A value of -1 or 1 gives true, and 0
     * after a pass gives false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Raises the flag under the lock, then calls requestRebind outside it to schedule one binding
     * pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
