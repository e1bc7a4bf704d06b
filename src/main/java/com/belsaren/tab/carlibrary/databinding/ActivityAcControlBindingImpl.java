/*
 * Holds the static tables for a data binding class that also acts as a click handler. It has no
 * included layouts, and a map gives eleven view ids fixed binding indexes from 17 to 27.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.R;

import callback.ClickListener;

public class ActivityAcControlBindingImpl extends ActivityAcControlBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;

        // Each key is a view id and each value is that view's binding index. The indexes run in
        // order from 17 for cl_title to 27 for iv_reserve_forward.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.cl_content, 19);
        sViewsWithIds.put(R.id.iv_ac_vehicle, 20);
        sViewsWithIds.put(R.id.tv_invehicle_tag, 21);
        sViewsWithIds.put(R.id.cl_set_temp, 22);
        sViewsWithIds.put(R.id.iv_cur_temp_unit, 23);
        sViewsWithIds.put(R.id.cl_option, 24);
        sViewsWithIds.put(R.id.tv_duration_forward, 25);
        sViewsWithIds.put(R.id.iv_duration_line, 26);
        sViewsWithIds.put(R.id.iv_reserve_forward, 27);
    }

    // views
    @NonNull
    private final LinearLayoutHolder rootLayoutHolderUnused = null;
}
