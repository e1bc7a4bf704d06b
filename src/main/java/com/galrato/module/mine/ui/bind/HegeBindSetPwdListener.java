/*
 * Handles the positive button of the post-bind set-password dialog by routing to account settings
 * with operationPwd set to true. It then finishes the bind fragment's host activity, so the bind
 * flow closes behind the settings screen.
 */
package com.galrato.module.mine.ui.bind;

import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;

class HegeBindSetPwdListener implements DialogInterface.OnClickListener {
  public final BindCarByHegeFragment fragment;

  public HegeBindSetPwdListener(final BindCarByHegeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ARouter.getInstance().build("/setting/settings_account_activity")
        .withBoolean("operationPwd", true)
        .navigation();
    fragment.requireActivity().finish();
  }
}
