package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binds activity_wallet_transfer_report; the layout holds only its root. */
public class ActivityWalletTransferReportBinding extends RootOnlyBinding {
    public ActivityWalletTransferReportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
