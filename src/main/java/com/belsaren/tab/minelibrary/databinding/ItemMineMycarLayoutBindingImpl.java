/*
 * Concrete binding for item_mine_mycar_layout. The constructor collects the layout's views into an
 * eight-slot array through mapBindings, with sViewsWithIds fixing each view's index. It then hands
 * those slots to the parent constructor. Pending work is tracked in mDirtyFlags under the object's
 * lock. setVariable routes a variable id to setMycarItem or setListener, both of which store the
 * value, and executeBindings clears the pending flags.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.fragment.MineMainFragment;

import app.mine.model.MineBottomItemBean;

public class ItemMineMycarLayoutBindingImpl extends ItemMineMycarLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root ConstraintLayout and slots 1 to 7 are the views listed here. The
        // constructor reads them back by these indices, so each index must match its cast there;
        // for example, iv_car goes to slot 7, which becomes carImage.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.tv_vin, 4);
        sViewsWithIds.put(R.id.tv_realname, 5);
        sViewsWithIds.put(R.id.tv_more, 6);
        sViewsWithIds.put(R.id.iv_car, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMineMycarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMineMycarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 marks the whole binding pending, so hasPendingBindings reports true
                // until executeBindings clears the flags.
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
        boolean variableSet = true;
        // BR.item selects the car item and BR.listener the handler. Any other id returns false so
        // the caller knows the value was not taken. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.item == variableId) {
            setMycarItem((MineBottomItemBean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.belsaren.tab.minelibrary.fragment.MineMainFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable MineMainFragment.ClickHandler ListenerVariable) {
        this.listener = ListenerVariable;
    }

    @Override
    public void setMycarItem(@Nullable MineBottomItemBean ItemVariable) {
        this.mycarItem = ItemVariable;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock the writers use, so a concurrent invalidateAll
            // is not half-applied.
            mDirtyFlags = 0;
        }
    }
    // Pending-rebind flags; 0x4 requests a full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
