/*
 * Declares final public references to eight views: two text inputs, two buttons, a check box and
 * three text views. They are filled once by a concrete subclass such as ActivityLoginBindingImpl.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

/** Views of the login screen, set once by the subclass. */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    public final EditText editUserName;
    public final EditText editPassword;
    public final Button showPasswordToggle;
    public final CheckBox checkRememberMe;
    public final Button btnLogin;
    public final TextView forgotPassword;
    public final TextView playStoreLink;
    public final TextView textVersion;

    /**
     * Arguments are stored by position. The two EditTexts, the two Buttons and the three TextViews
     * each share a type, so swapping two compiles but binds the wrong views. localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected ActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText editUserName
        , EditText editPassword
        , Button showPasswordToggle
        , CheckBox checkRememberMe
        , Button btnLogin
        , TextView forgotPassword
        , TextView playStoreLink
        , TextView textVersion
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editUserName = editUserName;
        this.editPassword = editPassword;
        this.showPasswordToggle = showPasswordToggle;
        this.checkRememberMe = checkRememberMe;
        this.btnLogin = btnLogin;
        this.forgotPassword = forgotPassword;
        this.playStoreLink = playStoreLink;
        this.textVersion = textVersion;
    }
}
