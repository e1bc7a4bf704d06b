/*
 * Lets an Activity or Fragment pick one contact's phone entry and returns its name and number.
 * readContact stores the listener and asks the host BaseActivity or BaseFragment for
 * READ_CONTACTS. The host's permission outcome must reach onPermissionResult, which opens the
 * system picker for phone items. The picker's result must then reach onActivityResult, which
 * queries the chosen row and passes name and number to the listener given in that call. Both steps
 * use request code 0.
 */
package com.galrato.basemodule.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.ui.ToastHelper;

public class ContactPicker {

    /**
     * Always set; when built from a Fragment it is that fragment's host activity. It supplies the
     * ContentResolver, strings and toasts.
     */
    private Activity activity;
    /**
     * Null when built from an Activity, and that null decides which object launches the picker and
     * requests permission.
     */
    private Fragment fragment;
    private ContactSelectListener contactSelectListener;

    /**
     * Used both as the permission request code and as the picker's activity request code, so both
     * results are told apart by this single value.
     */
    public static final int REQUEST_CODE_PICK_CONTACT = 0;
    public ContactPicker(Activity activity) {
        this.activity = activity;
    }

    public static ContactPicker fromActivity(Activity activity) {
        return new ContactPicker(activity);
    }

    public static ContactPicker fromFragment(Fragment fragment) {
        return new ContactPicker(fragment);
    }

    /**
     * getActivity() is null for a fragment not yet attached, so build this after attachment
     * because later methods call into activity.
     */
    public ContactPicker(Fragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }


    /**
     * With null data it returns without calling the listener. Otherwise the listener is called
     * even when the lookups find nothing, with name and number left null.
     */
    private void queryContact(Intent data, ContactSelectListener listener) {
        if (data == null) {
            return;
        }
        String name = null;
        String number = null;
        ContentResolver contentResolver = activity.getContentResolver();
        Uri contactUri = data.getData();
        // The picked URI points at one phone data row, so the first row of this query is the
        // choice.
        Cursor cursor = activity.getContentResolver().query(contactUri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                // The row's _ID is used to look the same phone row up again in the Phone table.
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                cursor.close();
                Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone._ID + " = " + contactId, null, null);
                if (phoneCursor != null) {
                    // If several rows match, each overwrites number and the last one wins.
                    while (phoneCursor.moveToNext()) {
                        number = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    phoneCursor.close();
                }
            } else {
                // An empty first query shows the no-permission toast and leaves name and number
                // null.
                ToastHelper.showShortToast(activity, activity.getString(R.string.permission_no_read_contact));
                cursor.close();
            }
        }

        if (listener != null) {
            if(!TextUtils.isEmpty(number)){
                // Spaces and hyphens are removed, for example "138 0013-8000" becomes
                // "13800138000".
                number = number.replaceAll("\\s+|-", "");
            }
            listener.onContactSelected(name, number);
        }

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, ContactSelectListener listener) {
        // A cancelled picker or another request code does nothing, so the listener is not called.
        if (requestCode == REQUEST_CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            queryContact(data, listener);
        }
    }

    /**
     * requestCode is not read here; state alone decides between opening the picker and showing the
     * toast.
     */
    public void onPermissionResult(boolean state,int requestCode) {
        if (state) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Asking for the phone item type makes the picker return a phone data row rather than
            // a whole contact.
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            // The picker is launched from the fragment when there is one, so its result arrives in
            // that fragment's onActivityResult.
            if(fragment == null){
                activity.startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT);
            } else {
                fragment.startActivityForResult(intent, REQUEST_CODE_PICK_CONTACT);
            }
        } else {
            ToastHelper.showShortToast(activity, activity.getString(R.string.permission_no_read_contact));
        }
    }

    public void readContact(ContactSelectListener listener) {
        setContactSelectListener(listener);
        // If the host is neither a BaseActivity nor a BaseFragment, no permission is requested and
        // the flow stops here.
        if (fragment == null && activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).requestPermissions(REQUEST_CODE_PICK_CONTACT, activity.getString(R.string.permission_contacts_pre), activity.getString(R.string.permission_contacts_setting), Manifest.permission.READ_CONTACTS);
        } else if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).requestPermissions(REQUEST_CODE_PICK_CONTACT, activity.getString(R.string.permission_contacts_pre), activity.getString(R.string.permission_contacts_setting), Manifest.permission.READ_CONTACTS);
        }
    }


    public void setContactSelectListener(ContactSelectListener listener) {
        this.contactSelectListener = listener;
    }


    public interface ContactSelectListener {
        void onContactSelected(String name, String phone);
    }
}
