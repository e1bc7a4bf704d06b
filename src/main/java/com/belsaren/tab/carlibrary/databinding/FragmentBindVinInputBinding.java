/*
 * Declares the abstract binding for fragment_bind_vin_input. It holds a root constraint layout, a
 * text view, a scan image and one bindable view model. Unlike the other binding bases here, it
 * declares no fragment variable and no static inflate or bind methods.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the fragment_bind_vin_input layout: the views its screen uses and its variables.
 */
public abstract class FragmentBindVinInputBinding extends ViewDataBinding {
    /**
     * Final fields, each assigned once in the constructor from views that are already resolved.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.TextView vinText;

    @NonNull
    public final android.widget.ImageView imgScan;

    /**
     * Set through the abstract setViewModel. getViewModel returns it as stored, which is null
     * until it is set.
     */
    @Bindable
    protected com.belsaren.tab.carlibrary.model.BindCarViewModel mViewModel;

    /**
     * localFieldCount sizes the base class's observable-field tracking; the views come in already
     * resolved.
     */
    protected FragmentBindVinInputBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView vinText, android.widget.ImageView imgScan) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.vinText = vinText;
        this.imgScan = imgScan;
    }

    /**
     * A concrete subclass decides whether storing the model also requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.BindCarViewModel viewModel);

    @Nullable
    public com.belsaren.tab.carlibrary.model.BindCarViewModel getViewModel() {
        return mViewModel;
    }
}
