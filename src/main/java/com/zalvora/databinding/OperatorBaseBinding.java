/*
 * Exposes six operator buttons as public final fields that a subclass fills once.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

/** Operator buttons of fragment_postpaid_operator. */
public abstract class OperatorBaseBinding extends ViewDataBinding {

    public final Button btnAircel;
    public final Button btnAirtel;
    public final Button btnBsnl;
    public final Button btnDocomo;
    public final Button btnIdea;
    public final Button btnVodafone;

    /**
     * All six parameters are Buttons, so their order is the only thing linking a view to its
     * field. A subclass that passes them out of sequence still compiles and wires the wrong
     * operator button.
     */
    protected OperatorBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnAircel
        , Button btnAirtel
        , Button btnBsnl
        , Button btnDocomo
        , Button btnIdea
        , Button btnVodafone
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnAircel = btnAircel;
        this.btnAirtel = btnAirtel;
        this.btnBsnl = btnBsnl;
        this.btnDocomo = btnDocomo;
        this.btnIdea = btnIdea;
        this.btnVodafone = btnVodafone;
    }
}
