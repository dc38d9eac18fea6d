/*
 * Holds direct references to the views of a forgot-PIN screen: a change button, a text view and
 * three input fields typed as MaterialEditText from the materialedittext library. A subclass
 * passes the views in, and each lands in a public final field.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class AbstractForgotPinBinding extends ViewDataBinding {

    public final Button btnChange;
    public final MaterialEditText editConfirmPassword;
    public final MaterialEditText editNewPassword;
    public final MaterialEditText editOldPassword;
    public final TextView txtForgotPin;
    /**
     * The subclass casts layout views to these exact types, so the three input fields in the
     * layout must be MaterialEditText or construction fails with a ClassCastException.
     */
    protected AbstractForgotPinBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnChange
        , MaterialEditText editConfirmPassword
        , MaterialEditText editNewPassword
        , MaterialEditText editOldPassword
        , TextView txtForgotPin
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnChange = btnChange;
        this.editConfirmPassword = editConfirmPassword;
        this.editNewPassword = editNewPassword;
        this.editOldPassword = editOldPassword;
        this.txtForgotPin = txtForgotPin;
    }
}
