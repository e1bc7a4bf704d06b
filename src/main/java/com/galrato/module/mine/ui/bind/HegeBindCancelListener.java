/*
 * Handles the negative button of the post-bind set-password dialog by finishing the held
 * fragment's host activity, which ends the bind flow.
 */
package com.galrato.module.mine.ui.bind;

import android.content.DialogInterface;

class HegeBindCancelListener implements DialogInterface.OnClickListener {
  public final BindCarByHegeFragment fragment;

  public HegeBindCancelListener(final BindCarByHegeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.requireActivity().finish();
  }
}
