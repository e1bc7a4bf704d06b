/*
 * Data-binding base for the activity_adas_su_list layout. It exposes the title text and the list
 * as fields and holds the activity variable, while a subclass supplies setActivity and the binding
 * logic. The static inflate and bind methods go through the default binding component and this
 * layout's resource id.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.activity.pay.AdasSuListActivity;

public abstract class ActivityAdasSuListBinding extends ViewDataBinding {

    @Bindable
    protected AdasSuListActivity mActivity;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass passes the views it found in the inflated layout. localFieldCount is how many
     * observable values the binding watches.
     */
    protected ActivityAdasSuListBinding(Object bindingComponent, View rootView, int localFieldCount, TextView titleText, RecyclerView recyclerView) {
        super(bindingComponent, rootView, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public abstract void setActivity(@Nullable AdasSuListActivity activity);

    @Nullable
    public AdasSuListActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityAdasSuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityAdasSuListBinding>inflateInternal(inflater, R.layout.activity_adas_su_list, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdasSuListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the view itself.
        return inflate(inflater, null, false);
    }

    public static ActivityAdasSuListBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated, instead of inflating a new one.
        return (ActivityAdasSuListBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.activity_adas_su_list);
    }
}
