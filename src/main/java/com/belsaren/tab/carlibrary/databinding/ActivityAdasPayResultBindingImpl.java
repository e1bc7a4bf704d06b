/*
 * Concrete pay-result binding: it maps the layout's views into the base fields, turns setter calls
 * into dirty bits and, on executeBindings, copies the result info into view visibility and text
 * and wires three click listeners. Bit 0x1 marks the result info, 0x2 the activity and 0x8 a full
 * refresh from invalidateAll. Each setter ORs in its bit and calls requestRebind. executeBindings
 * then snapshots and clears the bits under the object lock before touching any view. Clicks on the
 * three wired views return through _internalCallbackOnClick, which reads the activity at click
 * time.
 */
package com.belsaren.tab.carlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.BR;
import com.belsaren.tab.carlibrary.activity.pay.PayResultActivity;
import com.belsaren.tab.carlibrary.model.AdasViewModel;

import callback.ClickListener;

public class ActivityAdasPayResultBindingImpl extends ActivityAdasPayResultBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id, not a binding tag, get the fixed slots 7 to 13 here, after
        // the tagged views in slots 0 to 6. mapBindings uses this map to fill the array that the
        // private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.merge_cl_title, 7);
        sViewsWithIds.put(R.id.merge_tv_title, 8);
        sViewsWithIds.put(R.id.imageView6, 9);
        sViewsWithIds.put(R.id.textView5, 10);
        sViewsWithIds.put(R.id.tvBindResult, 11);
        sViewsWithIds.put(R.id.textView7, 12);
        sViewsWithIds.put(R.id.price, 13);
    }
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityAdasPayResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 14 views, one per slot. The private
        // constructor casts each slot to the type of its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAdasPayResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: for example, actionButton1 comes from slot 2 and
        // recycleview from slot 0.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // Clears the tags that were used to find the tagged views, which frees each view's tag
        // again. setRootTag then ties root to this binding.
        this.actionButton1.setTag(null);
        this.actionButton2.setTag(null);
        this.backButton.setTag(null);
        this.imageView7.setTag(null);
        this.recycleview.setTag(null);
        this.tvHasLicense.setTag(null);
        this.tvPayResult.setTag(null);
        setRootTag(root);
        // Each listener carries the id that _internalCallbackOnClick switches on. As wired in
        // executeBindings, id 1 belongs to imageView7, 2 to tvHasLicense and 3 to tvPayResult.
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Runs last so that every field and callback exists before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them. 0x8 alone makes executeBindings
                // refresh both the result views and the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is pending; executeBindings zeroes the bits when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id returns false, so the caller can tell that nothing was set. A
        // value of the wrong type for a known id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.payResultState == variableId) {
            setPayResultState((com.belsaren.tab.carlibrary.activity.pay.PayResultActivity.PayResultInfo) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.belsaren.tab.carlibrary.activity.pay.PayResultActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.belsaren.tab.carlibrary.model.AdasViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayResultState(@Nullable com.belsaren.tab.carlibrary.activity.pay.PayResultActivity.PayResultInfo PayResultState) {
        this.mPayResultState = PayResultState;
        synchronized(this) {
            // ORing keeps bits from other setters that have not been applied yet, so one
            // executeBindings pass handles all of them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.payResultState);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.belsaren.tab.carlibrary.activity.pay.PayResultActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The activity bit is recorded, but executeBindings tests only 0x9 and 0x8, so this
            // setter changes no view. Clicks still see the new activity because the handler reads
            // mActivity when it runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belsaren.tab.carlibrary.model.AdasViewModel ViewModel) {
        // Only stores the view model: no bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means an observed field change never dirties this binding; only the
        // setters and invalidateAll do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and zeroing under the lock lets a setter called during this pass set
            // fresh bits for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayResultActivity.PayResultInfo payResultState = mPayResultState;
        String payResultStateMsg = null;
        int actionButton1Visibility = 0;
        int actionButton2Visibility = 0;

        // 0x9 is the result-info bit or the full-refresh bit. With a null result info the state
        // stays 0 and the message stays null. The first button is then hidden, the second is shown
        // and backButton gets a null text.
        if ((dirtyFlags & 0x9L) != 0) {
            int payResultStateState = 0;
            if (payResultState != null) {
                payResultStateMsg = payResultState.getMsg();
                payResultStateState = payResultState.getState();
            }
            // Only zero counts as unset, so a state of 2 or of -1 both pick the first button.
            boolean stateSet = payResultStateState != 0;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= stateSet ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= stateSet ? 0x10L : 0x20L;
            }
            // a non-zero state shows the first button, a zero state the second one
            actionButton1Visibility = stateSet ? View.VISIBLE : View.GONE;
            actionButton2Visibility = stateSet ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.actionButton1.setVisibility(actionButton1Visibility);
            this.actionButton2.setVisibility(actionButton2Visibility);
            TextViewBindingAdapter.setText(this.backButton, payResultStateMsg);
        }
        // Listeners are attached only on a full refresh, which the constructor triggers once. The
        // callbacks are final, so a later pass would attach the same objects again.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setOnClickListener(this.imageView7, mCallback1);
            BindingAdapters.setOnClickListener(this.tvHasLicense, mCallback2);
            BindingAdapters.setOnClickListener(this.tvPayResult, mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reading mActivity once per click gives one consistent value for both the null check and
        // the call.
        PayResultActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        // Each of the three source ids leads to finishAndNotify. When no activity is set, the
        // click does nothing.
        switch(sourceId) {
            case 2: {
                if (activityJavaLangObjectNull) {
                    activity.finishAndNotify();
                }
                break;
            }
            case 3: {
                if (activityJavaLangObjectNull) {
                    activity.finishAndNotify();
                }
                break;
            }
            case 1: {
                if (activityJavaLangObjectNull) {
                    activity.finishAndNotify();
                }
                break;
            }
        }
    }
    /**
     * Field initializers run after the superclass constructor and before this class's constructor
     * body, so invalidateAll overwrites this all-ones value at the end of construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
