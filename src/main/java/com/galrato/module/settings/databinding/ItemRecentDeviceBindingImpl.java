/*
 * Binds one recent-device row. From a LoginDeviceBean it shows a display name and the login time,
 * each formatted through a string resource; the name is the alias, or the device name when the
 * alias is empty. A tap on the row goes to the DeviceManageClickHandler. Nothing is observed, so
 * the row changes only when setItem or setEventListener is called. executeBindings reads the item,
 * picks the name branch through two extra local dirty bits and sets both texts. The handler and
 * the item are read again at click time.
 */
package com.galrato.module.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.settings.R;

public class ItemRecentDeviceBindingImpl extends ItemRecentDeviceBinding implements callback.CallbackClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 are filled through these ids; slot 0 is the root row layout, and slots 1
        // and 2 are timeText and nameText, found by tag.
        sViewsWithIds.put(R.id.tv_signout_time, 3);
        sViewsWithIds.put(R.id.iv_recent_line, 4);
        sViewsWithIds.put(R.id.iv_recent_forward, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemRecentDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRecentDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.recentItemLayout.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.CallbackClickListener(this, 1);
        // Sets only 0x4, so the first pass attaches mCallback1 to recentItemLayout and, because
        // 0x4 is in mask 0x5, also fills both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 item set, 0x2 event listener set, 0x4 full rebind. 0x8 and 0x10 are
                // never stored here; they are set only on the local copy in executeBindings.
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
        if (com.galrato.module.settings.BR.item == variableId) {
            setItem((com.galrato.basemodule.data.network.model.LoginDeviceBean) variable);
        }
        else if (com.galrato.module.settings.BR.eventListener == variableId) {
            setEventListener((com.galrato.module.settings.ui.account.device.DeviceManageFragment.DeviceManageClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.galrato.module.settings.ui.account.device.DeviceManageFragment.DeviceManageClickHandler EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            // 0x2 is in no mask of executeBindings; the new handler is picked up at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.galrato.module.settings.BR.eventListener);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.galrato.basemodule.data.network.model.LoginDeviceBean Item) {
        this.item = Item;
        synchronized(this) {
            // 0x1 is in mask 0x5, so a new item rewrites both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galrato.module.settings.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a setter called during binding sets a new bit for
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String timeTextResourcesGetStringSetDeviceRecentLoginTimeLoginTimeReplaceTWithEmpty = null;
        java.lang.String nameTextResourcesGetStringSetAccountDeviceNameDeviceName = null;
        java.lang.String itemAliasName_isEmptyItemDeviceNameItemAliasName = null;
        java.lang.String loginTimeReplaceTWithEmpty = null;
        java.lang.String itemDeviceName = null;
        com.galrato.basemodule.data.network.model.LoginDeviceBean item = this.item;
        java.lang.String itemLoginTime = null;
        java.lang.String timeTextResourcesGetStringSetDeviceRecentLoginTimeLoginTimeReplaceTWithEmptyJavaLangString = null;
        java.lang.String itemAliasName = null;
        boolean itemAliasName_isEmpty = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item both fields stay null and the login time stays null. Otherwise
                // every uppercase T in it becomes a space, so 12T34 becomes 12 34. A null alias
                // and an empty alias both count as empty.
                if (item != null) {
                    // read item.loginTime
                    itemLoginTime = item.getLoginTime();
                    // read item.aliasName
                    itemAliasName = item.getAliasName();
                }


                // read (item.loginTime).replace("T", " ")
                loginTimeReplaceTWithEmpty = (itemLoginTime) != (null) ? itemLoginTime.replace("T", " ") : null;


                // read TextUtils.isEmpty(item.aliasName)
                itemAliasName_isEmpty = android.text.TextUtils.isEmpty(itemAliasName);
            // Records the branch in the local flags: 0x10 means the device name is needed and 0x8
            // means the alias is used. The device name is read only under 0x10.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemAliasName_isEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read @string/set_device_recent_login_time(loginTime.replace("T", " "))
                timeTextResourcesGetStringSetDeviceRecentLoginTimeLoginTimeReplaceTWithEmptyJavaLangString = timeText.getResources().getString(R.string.set_device_recent_login_time, loginTimeReplaceTWithEmpty);
        }
        // Example: an empty alias sets 0x10, so deviceName is read; with alias abc only 0x8 is set
        // and deviceName stays null, which the choice below never uses.
        if ((dirtyFlags & 0x10L) != 0) {

                if (item != null) {
                    // read item.deviceName
                    itemDeviceName = item.getDeviceName();
                }
        }
        // With a null item both alias and device name are null, so null is passed to the name
        // format.
        if ((dirtyFlags & 0x5L) != 0) {

                // read TextUtils.isEmpty(item.aliasName) ? item.deviceName : item.aliasName
                itemAliasName_isEmptyItemDeviceNameItemAliasName = (itemAliasName_isEmpty) ? itemDeviceName : itemAliasName;


                // read @string/set_account_device_name(TextUtils.isEmpty(item.aliasName) ? item.deviceName : item.aliasName)
                nameTextResourcesGetStringSetAccountDeviceNameDeviceName = nameText.getResources().getString(R.string.set_account_device_name, itemAliasName_isEmptyItemDeviceNameItemAliasName);

                // read @string/set_device_recent_login_time(loginTime.replace("T", " "))
                timeTextResourcesGetStringSetDeviceRecentLoginTimeLoginTimeReplaceTWithEmpty = timeTextResourcesGetStringSetDeviceRecentLoginTimeLoginTimeReplaceTWithEmptyJavaLangString;
        }
        // The listener is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.recentItemLayout, mCallback1);
        }
        // Both texts are set together because any item change rebuilds both.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextResourcesGetStringSetAccountDeviceNameDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextResourcesGetStringSetDeviceRecentLoginTimeLoginTimeReplaceTWithEmpty);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.galrato.basemodule.data.network.model.LoginDeviceBean item = this.item;
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;
        // eventListener
        com.galrato.module.settings.ui.account.device.DeviceManageFragment.DeviceManageClickHandler eventListener = this.eventListener;



        // eventListener != null
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        // The item is read at click time and passed unchanged, so a row with no item still calls
        // onDeviceEdit with null; with no handler set the click is dropped.
        if (eventListenerJavaLangObjectNull) {




            eventListener.onDeviceEdit(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
