package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binds activity_free_user_ragistration; the layout holds only its root. */
public class ActivityFreeUserRagistrationBinding extends RootOnlyBinding {
    public ActivityFreeUserRagistrationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
