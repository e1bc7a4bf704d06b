/*
 * Wraps a recycler row holding the vertical post layout, found by id once at construction; each
 * column bean is forwarded to that layout's bindData.
 */
package com.obdelin.findlibrary.holders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.customizes.ColumnVerticalPostViewLayout;
import com.belsaren.bean.find.ColumnVoBean;

public class VerticalPostViewHolder extends RecyclerView.ViewHolder {

    private final ColumnVerticalPostViewLayout verticalPostView;

    public VerticalPostViewHolder(@NonNull View itemView) {
        super(itemView);
        verticalPostView = itemView.findViewById(R.id.custom_ver_post_view);
    }

    public void bindPost(ColumnVoBean postBean) {
        // A null bean binds nothing, so the recycled row shows its previous post.
        if (postBean != null) {
            verticalPostView.bindData(postBean);
        }
    }

}
