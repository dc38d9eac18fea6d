package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binds activity_electricity; the layout holds only its root. */
public class ActivityElectricityBinding extends RootOnlyBinding {
    public ActivityElectricityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
