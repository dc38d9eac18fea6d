/*
 * Holds final public references to eleven operator buttons. A concrete subclass fills them once
 * through the protected constructor, and callers read them directly.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

/** Operator buttons of fragment_operator. */
public abstract class ButtonsBaseBinding extends ViewDataBinding {

    public final Button btnAirtel;
    public final Button btnBsnl;
    /**
     * Some operators have a second Other button, and each one is a separate field and argument.
     */
    public final Button btnBsnlOther;
    public final Button btnDocomo;
    public final Button btnDocomoOther;
    public final Button btnIdea;
    public final Button btnJio;
    public final Button btnMtnl;
    public final Button btnMtnlOther;
    public final Button btnIndicom;
    public final Button btnVodafone;

    /**
     * All eleven arguments are Buttons, so the compiler cannot catch a swapped pair. Each argument
     * must sit at the position of the field with the same name.
     */
    protected ButtonsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnAirtel
        , Button btnBsnl
        , Button btnBsnlOther
        , Button btnDocomo
        , Button btnDocomoOther
        , Button btnIdea
        , Button btnJio
        , Button btnMtnl
        , Button btnMtnlOther
        , Button btnIndicom
        , Button btnVodafone
    ) {
        // localFieldCount goes to ViewDataBinding as given.
        super(bindingComponent, root, localFieldCount);
        this.btnAirtel = btnAirtel;
        this.btnBsnl = btnBsnl;
        this.btnBsnlOther = btnBsnlOther;
        this.btnDocomo = btnDocomo;
        this.btnDocomoOther = btnDocomoOther;
        this.btnIdea = btnIdea;
        this.btnJio = btnJio;
        this.btnMtnl = btnMtnl;
        this.btnMtnlOther = btnMtnlOther;
        this.btnIndicom = btnIndicom;
        this.btnVodafone = btnVodafone;
    }
}
