/*
 * Exposes the menu layout's one RecyclerView as a public final field. A subclass sets it once
 * through the protected constructor, after ViewDataBinding has received the component, root and
 * local field count.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Views of fragment_more: the menu list. */
public abstract class ListBaseBinding extends ViewDataBinding {

    public final RecyclerView menuList;

    protected ListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView menuList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.menuList = menuList;
    }
}
