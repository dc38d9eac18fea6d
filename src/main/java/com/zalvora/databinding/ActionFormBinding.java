/*
 * Holds typed references to ten views of one form layout: two buttons, two text-entry fields, two
 * text views and four linear layouts. A subclass finds the views and hands them to the protected
 * constructor. After that each field stays fixed for the binding's lifetime, so callers reach a
 * view through a field instead of searching the view tree.
 */
package com.zalvora.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActionFormBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final EditText firstEditText;

    public final EditText secondEditText;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final LinearLayout thirdLayout;

    public final TextView firstText;

    public final TextView secondText;

    /**
     * Each view argument is stored exactly as given, with no null or type check, so the caller
     * alone decides which found view ends up in which field.
     */
    protected ActionFormBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout rootLayout, Button primaryButton, Button secondaryButton, EditText firstEditText
        , EditText secondEditText, LinearLayout firstLayout, LinearLayout secondLayout
        , LinearLayout thirdLayout, TextView firstText, TextView secondText) {
        // The base class has to be set up before any field is assigned; localFieldCount tells it
        // how many observable fields this binding tracks.
        super(bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
