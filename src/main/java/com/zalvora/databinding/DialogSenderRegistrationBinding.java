package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binds dialog_sender_registration; the layout holds only its root. */
public class DialogSenderRegistrationBinding extends RootOnlyBinding {
    public DialogSenderRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
