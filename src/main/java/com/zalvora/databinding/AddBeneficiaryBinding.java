/*
 * Binds the add-beneficiary screen's inflated view tree to typed view references and tracks
 * whether a rebind is pending. The public constructor has the data binding library's mapBindings
 * walk the tree and fill a 16-slot array. Slot 0 is the root layout and slots 1 to 15 come from
 * the id table. The private constructor casts each slot and hands it to the base class.
 * mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings under the
 * object's lock.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.zalvora.R;

public class AddBeneficiaryBinding extends BeneficiaryBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; mapBindings stores the view with that
     * id at the mapped index, so these numbers must stay in step with the casts in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.edtMobileNumber, 2);
        sViewsWithIds.put(R.id.edtBeneficiaryFirstName, 3);
        sViewsWithIds.put(R.id.edtBeneficiaryLastName, 4);
        sViewsWithIds.put(R.id.edtAccountNumber, 5);
        sViewsWithIds.put(R.id.spRoutingType, 6);
        sViewsWithIds.put(R.id.edtIFSC, 7);
        sViewsWithIds.put(R.id.btnSearch, 8);
        sViewsWithIds.put(R.id.layoutDetails, 9);
        sViewsWithIds.put(R.id.txtbankName, 10);
        sViewsWithIds.put(R.id.txtCity, 11);
        sViewsWithIds.put(R.id.txtState, 12);
        sViewsWithIds.put(R.id.txtBranch, 13);
        sViewsWithIds.put(R.id.txtBankAddress, 14);
        sViewsWithIds.put(R.id.btnAddBeneficiary, 15);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts at -1, all bits set, so the binding counts as pending from construction until the
     * first executeBindings run.
     */
    private long mDirtyFlags = -1L;

    public AddBeneficiaryBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the root slot 0 plus the 15 ids mapped to slots 1 through 15 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AddBeneficiaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, which is alphabetical by view
        // name, not slot order; for example btnAddBeneficiary comes first but reads slot 15.
        super(bindingComponent, root, 0
                //btnAddBeneficiary
                , (Button) bindings[15]
                //btnSearch
                , (Button) bindings[8]
                //edtAccountNumber
                , (EditText) bindings[5]
                //edtBeneficiaryFirstName
                , (EditText) bindings[3]
                //edtBeneficiaryLastName
                , (EditText) bindings[4]
                //edtIFSC
                , (EditText) bindings[7]
                //edtMobileNumber
                , (EditText) bindings[2]
                //layout
                , (FrameLayout) bindings[1]
                //layoutDetails
                , (LinearLayout) bindings[9]
                //spRoutingType
                , (Spinner) bindings[6]
                //txtBankAddress
                , (TextView) bindings[14]
                //txtBranch
                , (TextView) bindings[13]
                //txtCity
                , (TextView) bindings[11]
                //txtState
                , (TextView) bindings[12]
                //txtbankName
                , (TextView) bindings[10]
        );
        // Slot 0 is filled by the tagged root view itself rather than from the id table.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Tags the root view with this binding so the library can look the binding up again from
        // that view.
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
     * Sets the flag inside the lock, then calls requestRebind outside it so that scheduling does
     * not hold this object's monitor.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reads and zeroes the flags in one locked step, so hasPendingBindings reports false
     * afterwards until invalidateAll runs again.
     */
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
