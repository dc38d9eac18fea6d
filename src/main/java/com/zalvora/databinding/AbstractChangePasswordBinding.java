/*
 * Holds direct references to the views of a password change screen: three password fields, three
 * show buttons, a change button and a frame layout. A subclass finds them in the inflated tree and
 * passes them to the constructor, which assigns each to its own public final field.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

public abstract class AbstractChangePasswordBinding extends ViewDataBinding {

    public final Button btnChange;
    public final EditText editConfirmPassword;
    public final EditText editNewPassword;
    public final EditText editOldPassword;
    public final FrameLayout layout;
    public final Button showOld;
    public final Button showConfirm;
    public final Button showNew;
    /**
     * The three show buttons share one type, so passing them in any order other than old, confirm,
     * new still compiles but links each field to the wrong button.
     */
    protected AbstractChangePasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnChange
        , EditText editConfirmPassword
        , EditText editNewPassword
        , EditText editOldPassword
        , FrameLayout layout
        , Button showOld
        , Button showConfirm
        , Button showNew
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnChange = btnChange;
        this.editConfirmPassword = editConfirmPassword;
        this.editNewPassword = editNewPassword;
        this.editOldPassword = editOldPassword;
        this.layout = layout;
        this.showOld = showOld;
        this.showConfirm = showConfirm;
        this.showNew = showNew;
    }
}
