/*
 * Holds direct references to the views of a report list screen: a from and to date pair, a type
 * spinner, a show button, a RecyclerView and three LinearLayout containers. The constructor takes
 * eight views but fills twelve public fields, because four of the fields are second names for
 * views already stored.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public abstract class AbstractListReportBinding extends ViewDataBinding {

    public final LinearLayout laySpinner;
    public final LinearLayout layRoot;
    public final Button btnShow;
    public final LinearLayout dateFieldBackground;
    public final RecyclerView listView;
    public final Spinner spinnerType;
    public final TextView txtFromDate;
    public final TextView txtToDate;
    /**
     * textFromDate, textToDate, spinnerStatus and buttonSubmit get no view of their own. The
     * constructor sets them to the same objects as txtFromDate, txtToDate, spinnerType and
     * btnShow, so a listener set through either name lands on one view.
     */
    public final TextView textFromDate;
    public final TextView textToDate;
    public final Spinner spinnerStatus;
    public final Button buttonSubmit;
    protected AbstractListReportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout laySpinner
        , LinearLayout layRoot
        , Button btnShow
        , LinearLayout dateFieldBackground
        , RecyclerView listView
        , Spinner spinnerType
        , TextView txtFromDate
        , TextView txtToDate
    ) {
        super(bindingComponent, root, localFieldCount);
        this.laySpinner = laySpinner;
        this.layRoot = layRoot;
        this.btnShow = btnShow;
        this.dateFieldBackground = dateFieldBackground;
        this.listView = listView;
        this.spinnerType = spinnerType;
        this.txtFromDate = txtFromDate;
        this.txtToDate = txtToDate;
        this.textFromDate = txtFromDate;
        this.textToDate = txtToDate;
        this.spinnerStatus = spinnerType;
        this.buttonSubmit = btnShow;
    }
}
