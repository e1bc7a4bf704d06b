/*
 * Cancel button of BindCarByScanSuccessFragment's first-bind password prompt. It closes the host
 * activity, ending the bind flow without opening settings.
 */
package com.galrato.module.mine.ui.bind;

import android.content.DialogInterface;

class ScanBindCancelListener implements DialogInterface.OnClickListener {
    public final BindCarByScanSuccessFragment fragment;

    public ScanBindCancelListener(final BindCarByScanSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.requireActivity().finish();
    }
}
