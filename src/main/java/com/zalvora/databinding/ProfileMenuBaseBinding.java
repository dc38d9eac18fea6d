/*
 * Abstract holder for the profile menu's five ImageView references, built on ViewDataBinding. A
 * subclass extracts the views from the inflated layout and passes them to the constructor, which
 * stores each in a public final field for callers to read.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class ProfileMenuBaseBinding extends ViewDataBinding {

    /**
     * Forwards the component, root and field count to ViewDataBinding first, then keeps each view
     * argument as given.
     */
    protected ProfileMenuBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView balanceReport, ImageView changeMobileNo, ImageView help, ImageView logout, ImageView userProfile) {
        super(bindingComponent, root, localFieldCount);

        this.balanceReport = balanceReport;
        this.changeMobileNo = changeMobileNo;
        this.help = help;
        this.logout = logout;
        this.userProfile = userProfile;
    }

    /**
     * Fields are final and assigned only in the constructor, so each reference stays fixed for the
     * binding's lifetime.
     */
    public final ImageView balanceReport;
    public final ImageView changeMobileNo;
    public final ImageView help;
    public final ImageView logout;
    public final ImageView userProfile;

}
