package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binds dialog_addbenefeciary; the layout holds only its root. */
public class DialogAddbenefeciaryBinding extends RootOnlyBinding {
    public DialogAddbenefeciaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
