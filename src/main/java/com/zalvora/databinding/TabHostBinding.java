/*
 * Holds typed references to the four views of a tabbed screen: a title layout, the TabHost, its
 * TabWidget and the FrameLayout that holds tab content. They are fixed once at construction.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

public abstract class TabHostBinding extends ViewDataBinding {
    public final LinearLayout titleLayout;

    public final FrameLayout tabContent;

    public final TabHost tabHost;

    public final TabWidget tabWidget;

    /**
     * Views are stored as given, with no check that the widget and content frame sit inside the
     * host.
     */
    protected TabHostBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout titleLayout, FrameLayout tabContent, TabHost tabHost, TabWidget tabWidget) {
        super(bindingComponent, root_, localFieldCount);
        this.titleLayout = titleLayout;
        this.tabContent = tabContent;
        this.tabHost = tabHost;
        this.tabWidget = tabWidget;
    }
}
