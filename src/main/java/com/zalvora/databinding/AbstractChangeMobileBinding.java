/*
 * Holds direct references to the views of a mobile-number change screen: one button, three text
 * fields and a frame layout. A subclass finds these views in the inflated tree and passes them to
 * the constructor, and callers then reach them through the public final fields, which are never
 * reassigned.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

public abstract class AbstractChangeMobileBinding extends ViewDataBinding {

    public final Button btnChange;
    public final EditText editConfirmMobileNo;
    public final EditText editNewMobileNo;
    public final EditText editOldMobileNo;
    public final FrameLayout layout;
    /**
     * Stores each view exactly as given, with no null check, and hands localFieldCount to the base
     * class.
     */
    protected AbstractChangeMobileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnChange
        , EditText editConfirmMobileNo
        , EditText editNewMobileNo
        , EditText editOldMobileNo
        , FrameLayout layout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnChange = btnChange;
        this.editConfirmMobileNo = editConfirmMobileNo;
        this.editNewMobileNo = editNewMobileNo;
        this.editOldMobileNo = editOldMobileNo;
        this.layout = layout;
    }
}
