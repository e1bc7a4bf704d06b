/*
 * Wraps a recycler row holding the horizontal post layout, resolving it by id once when the holder
 * is built and forwarding each column bean to that layout's bindData.
 */
package com.obdelin.findlibrary.holders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.customizes.ColumnHorizontalPostViewLayout;
import com.belsaren.bean.find.ColumnVoBean;

public class HorizontalPostViewHolder extends RecyclerView.ViewHolder{

    private final ColumnHorizontalPostViewLayout horizontalPostView;

    public HorizontalPostViewHolder(@NonNull View itemView) {
        super(itemView);
        horizontalPostView = itemView.findViewById(R.id.item_post_horizontal_view);
    }

    public void bindPost(ColumnVoBean postBean) {
        // Skipping null keeps the row's earlier content rather than clearing it.
        if (postBean != null) {
            horizontalPostView.bindData(postBean);
        }
    }

}
