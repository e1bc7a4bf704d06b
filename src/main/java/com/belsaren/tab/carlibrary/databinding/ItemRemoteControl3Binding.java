/*
 * Keeps references to the views of a remote-control item layout, which a subclass constructor
 * passes in, plus two bindable layout variables: a click handler and a view model. Each view field
 * is final and is assigned once in the constructor, before any binding runs. The getters return
 * whatever the subclass setters last stored. The setters are abstract, so storing a value and
 * rebinding are left to the concrete subclass.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_remote_control_3 layout: the views its screen uses and its variables.
 */
public abstract class ItemRemoteControl3Binding extends ViewDataBinding {
    /**
     * The views reach the constructor in parameter order, so a subclass must pass its mapped views
     * in exactly this sequence or fields get the wrong views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clControlUnknown1;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clControlUnknown2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clShade;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTransparent;

    @NonNull
    public final android.widget.ImageView leftIcon;

    @NonNull
    public final android.widget.ImageView rightIcon;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView valueText;

    @NonNull
    public final android.widget.TextView statusText;

    @Bindable
    protected com.belsaren.tab.carlibrary.fragment.RemoteControlFragment.ControlClickHandler mHandler;

    /**
     * Null until the subclass setter is called, so the getter can return null.
     */
    @Bindable
    protected com.belsaren.tab.carlibrary.model.RemoteControlViewModel mViewModel;

    /**
     * localFieldCount tells the base class how many observable slots to reserve for field-change
     * tracking.
     */
    protected ItemRemoteControl3Binding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clControlUnknown1, androidx.constraintlayout.widget.ConstraintLayout clControlUnknown2, androidx.constraintlayout.widget.ConstraintLayout clShade, androidx.constraintlayout.widget.ConstraintLayout clTransparent, android.widget.ImageView leftIcon, android.widget.ImageView rightIcon, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView valueText, android.widget.TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.clControlUnknown1 = clControlUnknown1;
        this.clControlUnknown2 = clControlUnknown2;
        this.clShade = clShade;
        this.clTransparent = clTransparent;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.statusText = statusText;
    }

    /**
     * Abstract: a concrete subclass must store the handler in mHandler and request a rebind for
     * the layout to use it.
     */
    public abstract void setHandler(@Nullable com.belsaren.tab.carlibrary.fragment.RemoteControlFragment.ControlClickHandler handler);

    @Nullable
    public com.belsaren.tab.carlibrary.fragment.RemoteControlFragment.ControlClickHandler getHandler() {
        return mHandler;
    }

    /**
     * Same contract as setHandler, for mViewModel.
     */
    public abstract void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.RemoteControlViewModel viewModel);

    @Nullable
    public com.belsaren.tab.carlibrary.model.RemoteControlViewModel getViewModel() {
        return mViewModel;
    }
}
