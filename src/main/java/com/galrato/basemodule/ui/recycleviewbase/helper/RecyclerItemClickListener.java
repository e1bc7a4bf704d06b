/*
 * Callback for clicks and long clicks on a RecyclerView item at a position.
 */
package com.galrato.basemodule.ui.recycleviewbase.helper;

import android.view.View;

/**
 * <p>用于RecycleView item点击监听</p>
 **/
public interface RecyclerItemClickListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}
