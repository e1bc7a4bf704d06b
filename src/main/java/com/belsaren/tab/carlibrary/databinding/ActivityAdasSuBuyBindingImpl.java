/*
 * Concrete binding for the activity_adas_su_buy layout: it finds the layout's views and attaches
 * two click listeners that forward to the activity. Bit 0x1 marks a new activity and 0x4 a full
 * refresh from invalidateAll. executeBindings snapshots and clears the bits, then acts only on 0x4
 * by wiring mergeIvBack and unfoldImg. The listeners call back into _internalCallbackOnClick,
 * which reads the activity when the click happens, so replacing the activity later needs no
 * rebind.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.activity.pay.AdasSuBuyActivity;
import com.belsaren.tab.carlibrary.model.AdasViewModel;

import callback.ClickListener;

public class ActivityAdasSuBuyBindingImpl extends ActivityAdasSuBuyBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take the slots 3 to 12, after the three tagged views in slots 0 to 2.
        // mapBindings fills all 13 slots from this map and the view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.merge_cl_title, 3);
        sViewsWithIds.put(R.id.merge_tv_title, 4);
        sViewsWithIds.put(R.id.cardView2, 5);
        sViewsWithIds.put(R.id.item, 6);
        sViewsWithIds.put(R.id.textView7, 7);
        sViewsWithIds.put(R.id.price, 8);
        sViewsWithIds.put(R.id.time, 9);
        sViewsWithIds.put(R.id.endTime, 10);
        sViewsWithIds.put(R.id.recycleview, 11);
        sViewsWithIds.put(R.id.recycler, 12);
    }
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityAdasSuBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAdasSuBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: for example, slide comes from slot 0, mergeIvBack
        // from slot 1 and unfoldImg from slot 2.
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (RecyclerView) bindings[12]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        // Clears the tags used to find the three tagged views; setRootTag then ties root to this
        // binding.
        this.mergeIvBack.setTag(null);
        this.slide.setTag(null);
        this.unfoldImg.setTag(null);
        setRootTag(root);
        // These ids are the cases _internalCallbackOnClick switches on: 1 leads to onBackClick and
        // 2 to submitOrder.
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x4 makes sure the listener wiring runs on the next
                // pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, and a value of the wrong type for a known id fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.AdasViewModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.belsaren.tab.carlibrary.activity.pay.AdasSuBuyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.AdasViewModel ViewModel) {
        // Stores the view model only; no bit is set and no rebind follows.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setActivity(@Nullable com.belsaren.tab.carlibrary.activity.pay.AdasSuBuyActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x1 is ORed in and a rebind is requested. Since executeBindings acts only on 0x4,
            // that pass changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field ever dirties this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a setter running at the same time
            // sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit wires listeners: callback 1 goes on mergeIvBack and callback 2
        // on unfoldImg.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClickListener(this.mergeIvBack, mCallback1);
            BindingAdapters.setOnClickListener(this.unfoldImg, mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        AdasSuBuyActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        // With no activity set, either click is ignored.
        activityJavaLangObjectNull = (activity) != (null);
        switch(sourceId) {
            case 2: {
                if (activityJavaLangObjectNull) {
                    activity.submitOrder();
                }
                break;
            }
            case 1: {
                if (activityJavaLangObjectNull) {
                    activity.onBackClick();
                }
                break;
            }
        }
    }
    /**
     * invalidateAll overwrites this all-ones value at the end of the constructor, because field
     * initializers run before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
