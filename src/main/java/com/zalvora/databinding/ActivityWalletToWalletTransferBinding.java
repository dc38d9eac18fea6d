package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binds activity_wallet_to_wallet_transfer; the layout holds only its root. */
public class ActivityWalletToWalletTransferBinding extends RootOnlyBinding {
    public ActivityWalletToWalletTransferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
