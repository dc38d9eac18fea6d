/*
 * Holds direct references to the four views of a statement screen: a from and to date pair, a show
 * button and a RecyclerView. A subclass passes them in, and each is kept in a public final field.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class AbstractStatementBinding extends ViewDataBinding {

    public final Button btnShow;
    public final RecyclerView listView;
    public final TextView txtFromDate;
    public final TextView txtToDate;
    /**
     * txtFromDate and txtToDate share one type, so swapping the two arguments compiles and only
     * shows as the dates landing in the wrong view.
     */
    protected AbstractStatementBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnShow
        , RecyclerView listView
        , TextView txtFromDate
        , TextView txtToDate
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnShow = btnShow;
        this.listView = listView;
        this.txtFromDate = txtFromDate;
        this.txtToDate = txtToDate;
    }
}
