/*
 * Confirm button of BindCarByScanSuccessFragment's password prompt. It opens the account settings
 * route through ARouter with operationPwd set to true, then finishes the host activity so the bind
 * screen does not stay behind.
 */
package com.galrato.module.mine.ui.bind;

import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;

class ScanBindSetPwdListener implements DialogInterface.OnClickListener {
    public final BindCarByScanSuccessFragment fragment;

    public ScanBindSetPwdListener(final BindCarByScanSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ARouter.getInstance().build("/setting/settings_account_activity").withBoolean("operationPwd", true).navigation();
        fragment.requireActivity().finish();
    }
}
