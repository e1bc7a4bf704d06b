/*
 * Binds the my-message screen's views to a MineMyMessageModel and a MessageClickHandler. Setting
 * either variable, or a change in any of six observed LiveData values, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the same lock and
 * updates only the views whose bits are set. Five integer counts each become a number label that
 * is GONE at zero, and the hasNews flag switches one hint between VISIBLE and INVISIBLE. Seven
 * click listeners, each built with a numeric id, are attached after invalidateAll, and
 * _internalCallbackOnViewClick turns those ids into calls on whatever handler is set when the
 * click happens.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.galrato.basemodule.ui.view.BindingAdapters;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.model.MineMyMessageModel;

import listener.PositionClickListener;

/**
 * Implements ClickCallback, whose _internalCallbackOnViewClick is defined at the end; the seven
 * listeners made in the constructor receive this binding as their callback.
 */
public class ActivityMyMessageBindingImpl extends ActivityMyMessageBinding implements PositionClickListener.ClickCallback {

@Nullable
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Pairs view ids with slots in the binding array. The views at slots 14 to 19 are passed to the
 * super constructor but never updated in executeBindings.
 */
@Nullable
private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

static {
sViewsWithIds.put(R.id.ll_title_bar, 14);
sViewsWithIds.put(R.id.ll_news, 15);
sViewsWithIds.put(R.id.cl_publishinform, 16);
sViewsWithIds.put(R.id.iv_publishinform, 17);
sViewsWithIds.put(R.id.tv_publishinform_des, 18);
sViewsWithIds.put(R.id.tv_publishinform_time, 19);
}

@NonNull
private final android.widget.LinearLayout mboundView0;
@NonNull
private final android.widget.LinearLayout mboundView1;
@Nullable
private final android.view.View.OnClickListener mCallback7;
@Nullable
private final android.view.View.OnClickListener mCallback3;
@Nullable
private final android.view.View.OnClickListener mCallback4;
@Nullable
private final android.view.View.OnClickListener mCallback5;
@Nullable
private final android.view.View.OnClickListener mCallback1;
@Nullable
private final android.view.View.OnClickListener mCallback6;
@Nullable
private final android.view.View.OnClickListener mCallback2;
/**
 * Bit layout: 0x1 to 0x20 mark the six LiveData fields in local-id order (orderRemindCount,
 * noticeCount, commentResponseCount, hasNews, praiseCollectionCount, attentionCount), 0x40 marks
 * the event listener, 0x80 the view model and 0x100 a full invalidation. It is only read or
 * written under this object's lock, and the constructor's call to invalidateAll replaces the -1
 * start value.
 */
private long mDirtyFlags = -1L;

public ActivityMyMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 20-slot view array, indexes 0 to 19, which the private constructor then
    // casts into fields; the table above fixes slots 14 to 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
}
private ActivityMyMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observed local fields, matching ids 0 to 5 used by
    // updateLiveDataRegistration and onFieldChange. Each cast requires its slot to hold the named
    // view type, or construction throws ClassCastException.
    super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
    this.cl_personal_order.setTag(null);
    this.ll_news_hint.setTag(null);
    this.mboundView2.setTag(null);
    this.mboundView4.setTag(null);
    this.mboundView6.setTag(null);
    this.mboundView71.setTag(null);
    this.mboundView81.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tv_reply.setTag(null);
    this.tv_praise.setTag(null);
    this.tv_notice.setTag(null);
    this.tv_watchnum.setTag(null);
    this.tv_remind_num.setTag(null);
    // Stores this binding on the root view so the binding can later be found from the view.
    setRootTag(root);
    // listeners
    mCallback7 = new PositionClickListener(this, 7);
    mCallback3 = new PositionClickListener(this, 3);
    mCallback4 = new PositionClickListener(this, 4);
    mCallback5 = new PositionClickListener(this, 5);
    mCallback1 = new PositionClickListener(this, 1);
    mCallback6 = new PositionClickListener(this, 6);
    mCallback2 = new PositionClickListener(this, 2);
    // Runs last so that every view field and listener already exists before the first rebind is
    // requested with all views marked dirty.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs. 0x100 alone is enough because every mask tested in
            // executeBindings includes it, so all values are recomputed and the click listeners
            // are reattached.
            mDirtyFlags = 0x100L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including one from a change that arrived after the last
        // executeBindings snapshot.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stays true only for the eventListener and viewModel ids; any other id returns false, telling
    // the caller the variable does not belong to this layout.
    boolean variableSet = true;
    if (BR.eventListener == variableId) {
        setEventListener((com.belsaren.tab.minelibrary.activity.MyMessageActivity.MessageClickHandler) variable);
    }
    else if (BR.viewModel == variableId) {
        setViewModel((MineMyMessageModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setEventListener(@Nullable com.belsaren.tab.minelibrary.activity.MyMessageActivity.MessageClickHandler EventListener) {
    this.mEventListener = EventListener;
    synchronized(this) {
        // 0x40 appears in no mask that executeBindings tests (0x1bf and the per-field masks all
        // exclude it), so a new listener causes no view updates. Clicks read mEventListener when
        // they happen, so the new listener takes effect at once.
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.eventListener);
    super.requestRebind();
}
@Override
public void setViewModel(@Nullable MineMyMessageModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x80 is in every per-field mask, so a new view model makes all six LiveData fields be
        // re-read and re-registered on the next pass. The click bindings, which need 0x100, are
        // left as they are.
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so the
    // case numbers must match those calls; an unknown slot reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelOrderNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 1 :
            return onChangeViewModelNotice((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 2 :
            return onChangeViewModelCommentNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 3 :
            return onChangeViewModelShowNews((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        case 4 :
            return onChangeViewModelZanNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 5 :
            return onChangeViewModelAttentionNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
}
/**
 * Sets bit 0x1, the orderRemindCount bit. The five handlers below follow the same pattern with
 * 0x2, 0x4, 0x8, 0x10 and 0x20 in local-id order.
 */
private boolean onChangeViewModelOrderNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOrderNum, int fieldId) {
    // LiveData reports every change as BR.all. Returning true asks for a rebind.
    if (fieldId == BR.all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelNotice(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNotice, int fieldId) {
    if (fieldId == BR.all) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelCommentNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCommentNum, int fieldId) {
    if (fieldId == BR.all) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelShowNews(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowNews, int fieldId) {
    if (fieldId == BR.all) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelZanNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelZanNum, int fieldId) {
    if (fieldId == BR.all) {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelAttentionNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAttentionNum, int fieldId) {
    if (fieldId == BR.all) {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
}

@Override
public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being updated therefore sets a fresh bit and causes another pass instead of being
        // lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The view model is read once into a local so that every section below works from the same
    // object even if setViewModel runs meanwhile. When it is null, each LiveData stays null.
    MineMyMessageModel viewModel = mViewModel;
    java.lang.String integerToStringOrderNum = null;
    int viewModelOrderNumGONE = 0;
    java.lang.String integerToStringNotice = null;
    int viewModelNoticeGONE = 0;
    java.lang.String integerToStringCommnetNum = null;
    int viewModelCommentNumGONE = 0;
    int viewModelShowNewsVISIBLEINVISIBLE = 0;
    java.lang.String integerToStringZanNum = null;
    int viewModelZanNumGONE = 0;
    java.lang.String integerToStringAttentionNum = null;
    int viewModelAttentionNumGONE = 0;

    // 0x1bf is every bit except the listener bit 0x40, so only a listener change skips all reads
    // of the model.
    if ((dirtyFlags & 0x1bfL) != 0) {


            // 0x181 means orderRemindCount changed, the view model was replaced, or everything was
            // invalidated. Example: a value of 3 gives the text "3" and VISIBLE. A value of 0, a
            // null value or a null LiveData all unbox to 0, giving "0" and GONE.
            if ((dirtyFlags & 0x181L) != 0) {
                    LiveData<java.lang.Integer> viewModelOrderNum = null;

                    if (viewModel != null) {
                        // read viewModel.orderRemindCount
                        viewModelOrderNum = viewModel.orderRemindCount;
                    }
                    // Registers this LiveData under local id 0 so its updates come back through
                    // onFieldChange case 0. The call is made before the value is read, and it is
                    // made with null when there is no view model.
                    updateLiveDataRegistration(0, viewModelOrderNum);


                    // read viewModel.orderRemindCount.getValue()
                    int viewModelOrderNumValue = ViewDataBinding.safeUnbox(viewModelOrderNum != null ? viewModelOrderNum.getValue() : null);


                    // read ViewModelOrderNum.getValue() == 0
                    boolean viewModelOrderNumInt0 = viewModelOrderNumValue == 0;
                    // read ViewModelOrderNum.getValue().toString()
                    integerToStringOrderNum = java.lang.String.valueOf(viewModelOrderNumValue);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelOrderNumInt0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read ViewModelOrderNum.getValue() == 0 ? View.GONE : View.VISIBLE
                    viewModelOrderNumGONE = ((viewModelOrderNumInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same steps for noticeCount under local id 1 and bit 0x2; the result goes to
            // tv_remind_num.
            if ((dirtyFlags & 0x182L) != 0) {
                    LiveData<java.lang.Integer> viewModelNotice = null;

                    if (viewModel != null) {
                        // read viewModel.noticeCount
                        viewModelNotice = viewModel.noticeCount;
                    }
                    updateLiveDataRegistration(1, viewModelNotice);


                    // read viewModel.noticeCount.getValue()
                    int viewModelNoticeValue = ViewDataBinding.safeUnbox(viewModelNotice != null ? viewModelNotice.getValue() : null);


                    // read ViewModelNotice.getValue() == 0
                    boolean viewModelNoticeInt0 = viewModelNoticeValue == 0;
                    // read ViewModelNotice.getValue().toString()
                    integerToStringNotice = java.lang.String.valueOf(viewModelNoticeValue);
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelNoticeInt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read ViewModelNotice.getValue() == 0 ? View.GONE : View.VISIBLE
                    viewModelNoticeGONE = ((viewModelNoticeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // commentResponseCount uses local id 2 and bit 0x4, and is shown in tv_praise.
            if ((dirtyFlags & 0x184L) != 0) {
                    LiveData<java.lang.Integer> viewModelCommentNum = null;

                    if (viewModel != null) {
                        // read viewModel.commentResponseCount
                        viewModelCommentNum = viewModel.commentResponseCount;
                    }
                    updateLiveDataRegistration(2, viewModelCommentNum);


                    // read viewModel.commentResponseCount.getValue()
                    int viewModelCommentNumValue = ViewDataBinding.safeUnbox(viewModelCommentNum != null ? viewModelCommentNum.getValue() : null);


                    // read ViewModelCommentNum.getValue().toString()
                    integerToStringCommnetNum = java.lang.String.valueOf(viewModelCommentNumValue);
                    // read ViewModelCommentNum.getValue() == 0
                    boolean viewModelCommentNumInt0 = viewModelCommentNumValue == 0;
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelCommentNumInt0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read ViewModelCommentNum.getValue() == 0 ? View.GONE : View.VISIBLE
                    viewModelCommentNumGONE = ((viewModelCommentNumInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // hasNews uses local id 3 and bit 0x8. Unlike the counts, a false or null value yields
            // INVISIBLE rather than GONE, so ll_news_hint keeps its space in the layout.
            if ((dirtyFlags & 0x188L) != 0) {
                    LiveData<java.lang.Boolean> viewModelShowNews = null;

                    if (viewModel != null) {
                        // read viewModel.hasNews
                        viewModelShowNews = viewModel.hasNews;
                    }
                    updateLiveDataRegistration(3, viewModelShowNews);


                    // read viewModel.hasNews.getValue()
                    boolean viewModelShowNewsGetValue = ViewDataBinding.safeUnbox(viewModelShowNews != null ? viewModelShowNews.getValue() : null);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelShowNewsGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read ViewModelShowNews.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelShowNewsVISIBLEINVISIBLE = ((viewModelShowNewsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // praiseCollectionCount uses local id 4 and bit 0x10, and is shown in tv_watchnum.
            if ((dirtyFlags & 0x190L) != 0) {
                    LiveData<java.lang.Integer> viewModelZanNum = null;

                    if (viewModel != null) {
                        // read viewModel.praiseCollectionCount
                        viewModelZanNum = viewModel.praiseCollectionCount;
                    }
                    updateLiveDataRegistration(4, viewModelZanNum);


                    // read viewModel.praiseCollectionCount.getValue()
                    int viewModelZanNumValue = ViewDataBinding.safeUnbox(viewModelZanNum != null ? viewModelZanNum.getValue() : null);


                    // read ViewModelZanNum.getValue() == 0
                    boolean viewModelZanNumInt0 = viewModelZanNumValue == 0;
                    // read ViewModelZanNum.getValue().toString()
                    integerToStringZanNum = java.lang.String.valueOf(viewModelZanNumValue);
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelZanNumInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read ViewModelZanNum.getValue() == 0 ? View.GONE : View.VISIBLE
                    viewModelZanNumGONE = ((viewModelZanNumInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // attentionCount uses local id 5 and bit 0x20, and is shown in tv_reply.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    LiveData<java.lang.Integer> viewModelAttentionNum = null;

                    if (viewModel != null) {
                        // read viewModel.attentionCount
                        viewModelAttentionNum = viewModel.attentionCount;
                    }
                    updateLiveDataRegistration(5, viewModelAttentionNum);


                    // read viewModel.attentionCount.getValue()
                    int viewModelAttentionNumValue = ViewDataBinding.safeUnbox(viewModelAttentionNum != null ? viewModelAttentionNum.getValue() : null);


                    // read ViewModelAttentionNum.getValue().toString()
                    integerToStringAttentionNum = java.lang.String.valueOf(viewModelAttentionNumValue);
                    // read ViewModelAttentionNum.getValue() == 0
                    boolean viewModelAttentionNumInt0 = viewModelAttentionNumValue == 0;
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelAttentionNumInt0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read ViewModelAttentionNum.getValue() == 0 ? View.GONE : View.VISIBLE
                    viewModelAttentionNumGONE = ((viewModelAttentionNumInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
    }
    // Click listeners are reattached only on a full invalidation. The listener objects never
    // change, and the handler they reach is looked up at click time.
    if ((dirtyFlags & 0x100L) != 0) {
        BindingAdapters.setOnClick(this.cl_personal_order, mCallback2);
        BindingAdapters.setOnClick(this.mboundView2, mCallback5);
        BindingAdapters.setOnClick(this.mboundView4, mCallback4);
        BindingAdapters.setOnClick(this.mboundView6, mCallback3);
        BindingAdapters.setOnClick(this.mboundView71, mCallback7);
        BindingAdapters.setOnClick(this.mboundView81, mCallback6);
        BindingAdapters.setOnClick(this.mboundView1, mCallback1);
    }
    // Each view update uses the same mask as the section that computed its values, so a section
    // that was skipped never writes the null or zero defaults declared above.
    if ((dirtyFlags & 0x188L) != 0) {
        this.ll_news_hint.setVisibility(viewModelShowNewsVISIBLEINVISIBLE);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
        TextViewBindingAdapter.setText(this.tv_reply, integerToStringAttentionNum);
        this.tv_reply.setVisibility(viewModelAttentionNumGONE);
    }
    if ((dirtyFlags & 0x184L) != 0) {
        TextViewBindingAdapter.setText(this.tv_praise, integerToStringCommnetNum);
        this.tv_praise.setVisibility(viewModelCommentNumGONE);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        TextViewBindingAdapter.setText(this.tv_notice, integerToStringOrderNum);
        this.tv_notice.setVisibility(viewModelOrderNumGONE);
    }
    if ((dirtyFlags & 0x190L) != 0) {
        TextViewBindingAdapter.setText(this.tv_watchnum, integerToStringZanNum);
        this.tv_watchnum.setVisibility(viewModelZanNumGONE);
    }
    if ((dirtyFlags & 0x182L) != 0) {
        TextViewBindingAdapter.setText(this.tv_remind_num, integerToStringNotice);
        this.tv_remind_num.setVisibility(viewModelNoticeGONE);
    }
}
// Listener Stub Implementations
// callback impls
@Override
public final void _internalCallbackOnViewClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id given to a PositionClickListener in the constructor; ids outside 1 to 7
    // do nothing.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // eventListener != null
            boolean eventListenerJavaLangObjectNull = false;
            // eventListener
            com.belsaren.tab.minelibrary.activity.MyMessageActivity.MessageClickHandler eventListener = mEventListener;



            // When no handler is set, the click is dropped instead of throwing.
            eventListenerJavaLangObjectNull = (eventListener) != (null);
            if (eventListenerJavaLangObjectNull) {
                // eventListener.navigateNotice()
                eventListener.navigateNotice();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // eventListener != null
            boolean eventListenerJavaLangObjectNull = false;
            // eventListener
            com.belsaren.tab.minelibrary.activity.MyMessageActivity.MessageClickHandler eventListener = mEventListener;



            eventListenerJavaLangObjectNull = (eventListener) != (null);
            if (eventListenerJavaLangObjectNull) {
                // eventListener.openLinkBean()
                eventListener.openLinkBean();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // eventListener != null
            boolean eventListenerJavaLangObjectNull = false;
            // eventListener
            com.belsaren.tab.minelibrary.activity.MyMessageActivity.MessageClickHandler eventListener = mEventListener;



            eventListenerJavaLangObjectNull = (eventListener) != (null);
            if (eventListenerJavaLangObjectNull) {
                // eventListener.navigatePraise()
                eventListener.navigatePraise();
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            // eventListener != null
            boolean eventListenerJavaLangObjectNull = false;
            // eventListener
            com.belsaren.tab.minelibrary.activity.MyMessageActivity.MessageClickHandler eventListener = mEventListener;



            eventListenerJavaLangObjectNull = (eventListener) != (null);
            if (eventListenerJavaLangObjectNull) {
                // eventListener.navigateComments()
                eventListener.navigateComments();
            }
            break;
        }
        case 5: {
            // localize variables for thread safety
            // eventListener != null
            boolean eventListenerJavaLangObjectNull = false;
            // eventListener
            com.belsaren.tab.minelibrary.activity.MyMessageActivity.MessageClickHandler eventListener = mEventListener;



            eventListenerJavaLangObjectNull = (eventListener) != (null);
            if (eventListenerJavaLangObjectNull) {
                // eventListener.navigateAttention()
                eventListener.navigateAttention();
            }
            break;
        }
        case 6: {
            // localize variables for thread safety
            // eventListener != null
            boolean eventListenerJavaLangObjectNull = false;
            // eventListener
            com.belsaren.tab.minelibrary.activity.MyMessageActivity.MessageClickHandler eventListener = mEventListener;



            eventListenerJavaLangObjectNull = (eventListener) != (null);
            if (eventListenerJavaLangObjectNull) {
                // eventListener.navigateOrderReminding()
                eventListener.navigateOrderReminding();
            }
            break;
        }
        case 7: {
            // localize variables for thread safety
            // eventListener != null
            boolean eventListenerJavaLangObjectNull = false;
            // eventListener
            com.belsaren.tab.minelibrary.activity.MyMessageActivity.MessageClickHandler eventListener = mEventListener;



            eventListenerJavaLangObjectNull = (eventListener) != (null);
            if (eventListenerJavaLangObjectNull) {
                // eventListener.navigateNews()
                eventListener.navigateNews();
            }
            break;
        }
    }
}
}
