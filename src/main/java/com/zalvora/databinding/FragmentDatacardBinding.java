package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binds fragment_datacard; the layout holds only its root. */
public class FragmentDatacardBinding extends RootOnlyBinding {
    public FragmentDatacardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
