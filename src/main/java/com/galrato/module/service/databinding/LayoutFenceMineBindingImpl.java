/*
 * Binds a layout with an add button, a list and three hints to a FenceListViewModel and a click
 * handler. It watches the view model's hasMore and fenceList LiveData and uses them to set the
 * visibility of the add button, the full hint and the empty hint. Setters and LiveData changes set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * writes only the views whose inputs changed. Add-button clicks go through a ClickHandler back
 * into _internalCallbackOnClick, which forwards them to whatever listener is set at that moment.
 */
package com.galrato.module.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.data.network.model.ElectricFenceBean;
import com.galrato.basemodule.ui.view.BindingAdapters;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.fence.FenceListFragment;
import com.galrato.module.service.viewmodel.FenceListViewModel;

import java.util.List;

import callback.ClickHandler;

public class LayoutFenceMineBindingImpl extends LayoutFenceMineBinding implements ClickHandler.ClickCallback {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views carry only an id and no binding tag: tv_hint goes to slot 4 and
        // recycler_view to slot 5, after the four tagged views in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_hint, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree and returns a six-slot view array, which the private
     * constructor casts and passes to the base class.
     */
    public LayoutFenceMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutFenceMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields, one slot each for hasMore (slot 0) and fenceList
        // (slot 1), as used by updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        // The tags were needed only to find views during mapBindings, so they are cleared.
        this.ivAdd.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmpty.setTag(null);
        this.tvFull.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Setting the full-rebind bit makes the first executeBindings attach the click listener
        // and compute every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is the full-rebind bit, and every mask in executeBindings includes it;
            // plain assignment replaces any bits already pending.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means the views still lag behind the bound values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.eventListener == variableId) {
            setListener((FenceListFragment.FenceClickHandler) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((FenceListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable FenceListFragment.FenceClickHandler Listener) {
        // Bit 0x4 appears in none of the masks in executeBindings; _internalCallbackOnClick reads
        // mListener at click time, so a new listener takes effect without any view being written.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eventListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FenceListViewModel ViewModel) {
        // Bit 0x8 is in all three masks, so a new view model re-registers both LiveData and
        // recomputes every visibility; it does not re-attach the click listener, which only bit
        // 0x10 does.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFenceFullChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onFenceListChanged((MutableLiveData<List<ElectricFenceBean>>) object, fieldId);
        }
        return false;
    }

    private boolean onFenceFullChanged(MutableLiveData<Boolean> ViewModelisFull, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFenceListChanged(MutableLiveData<List<ElectricFenceBean>> ViewModelfenceList, int fieldId) {
        // Same rule as for hasMore, but it sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The pending bits are taken and cleared under the lock, so a change that arrives
            // while binding is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FenceListViewModel viewModel = mViewModel;
        int tvEmptyVisibility = 0;
        int ivAddVisibility;
        int tvFullVisibility;
        boolean fenceListIsNull;
        List<ElectricFenceBean> fenceListValue;

        // Mask 0x1b covers hasMore (0x1), fenceList (0x2), view model (0x8) and full rebind
        // (0x10); a listener-only change (0x4) skips every read.
        if ((dirtyFlags & 0x1bL) != 0) {
            // Mask 0x19 leaves out the fenceList bit, so a fenceList update alone does not re-read
            // hasMore.
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.hasMore
                LiveData<Boolean> viewModelIsFull = null;
                if (viewModel != null) {
                    viewModelIsFull = viewModel.hasMore;
                }
                // Moves observation in slot 0 to the current LiveData and drops any earlier one; a
                // null view model leaves the slot unobserved.
                updateLiveDataRegistration(0, viewModelIsFull);

                // safeUnbox turns a missing view model or a null value into false, which shows the
                // add button and hides the full hint.
                boolean isFull = safeUnbox(viewModelIsFull != null ? viewModelIsFull.getValue() : null);

                if ((dirtyFlags & 0x19L) != 0) {
                    if (isFull) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                    }
                }
                // the add button hides and the "full" hint shows once the list is full
                ivAddVisibility = isFull ? View.INVISIBLE : View.VISIBLE;
                tvFullVisibility = isFull ? View.VISIBLE : View.INVISIBLE;
            } else {
                // These placeholders never reach the views, because the write below uses the same
                // 0x19 mask.
                ivAddVisibility = 0;
                tvFullVisibility = 0;
            }

            // Mask 0x1a covers fenceList, view model and full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.fenceList
                LiveData<List<ElectricFenceBean>> viewModelFenceList = null;
                if (viewModel != null) {
                    viewModelFenceList = viewModel.fenceList;
                }
                updateLiveDataRegistration(1, viewModelFenceList);

                // read viewModel.fenceList.getValue()
                fenceListValue = null;
                if (viewModelFenceList != null) {
                    fenceListValue = viewModelFenceList.getValue();
                }
                // A non-null list sets local bit 0x80, which gates the size check below.
                fenceListIsNull = fenceListValue == null;

                if ((dirtyFlags & 0x1aL) != 0) {
                    if (fenceListIsNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                fenceListIsNull = false;
                fenceListValue = null;
            }
        } else {
            fenceListIsNull = false;
            ivAddVisibility = 0;
            tvFullVisibility = 0;
            fenceListValue = null;
        }

        // read viewModel.fenceList.getValue().size() == 0
        boolean fenceListEmpty = (dirtyFlags & 0x80L) != 0
                && (fenceListValue != null ? fenceListValue.size() : 0) == 0;
        // The size check can give true only when 0x80 was set, that is, when the list is non-null;
        // a null list is forced to empty here. With three fences, tvEmpty becomes GONE; with an
        // empty or null list, tvEmptyVisibility stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (fenceListIsNull) {
                fenceListEmpty = true;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (fenceListEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if (!fenceListEmpty) {
                tvEmptyVisibility = View.GONE;
            }
        }

        // The callback object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setDebouncedOnClick(this.ivAdd, mCallback1);
        }
        // Views are written only when their inputs are dirty; in any other pass the zero
        // placeholders are not applied.
        if ((dirtyFlags & 0x19L) != 0) {
            this.ivAdd.setVisibility(ivAddVisibility);
            this.tvFull.setVisibility(tvFullVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.tvEmpty.setVisibility(tvEmptyVisibility);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        FenceListFragment.FenceClickHandler eventListener = mListener;
        // If no listener is set, the click is dropped. sourceId is not checked because this layout
        // has only one callback.
        boolean eventListenerJavaLangObjectNull = false;

        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {
            eventListener.onAddFence(callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
