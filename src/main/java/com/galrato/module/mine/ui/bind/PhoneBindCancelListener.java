/*
 * Cancel button of BindCarByPhoneFragment's first-bind password prompt. It closes the host
 * activity, ending the bind flow without opening settings.
 */
package com.galrato.module.mine.ui.bind;

import android.content.DialogInterface;

class PhoneBindCancelListener implements DialogInterface.OnClickListener {
    public final BindCarByPhoneFragment fragment;

    public PhoneBindCancelListener(final BindCarByPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.requireActivity().finish();
    }
}
