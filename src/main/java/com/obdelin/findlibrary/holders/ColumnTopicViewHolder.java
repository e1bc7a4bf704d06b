/*
 * Holds one recycler row whose layout contains the column topic view, looks that view up once at
 * construction and hands each bound topic bean to it.
 */
package com.obdelin.findlibrary.holders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.customizes.ColumnTopicViewLayout;
import com.belsaren.bean.find.BaseFindCommunityBean;

public class ColumnTopicViewHolder extends RecyclerView.ViewHolder{

    private final ColumnTopicViewLayout topicView;

    public ColumnTopicViewHolder(@NonNull View itemView) {
        super(itemView);
        topicView = itemView.findViewById(R.id.column_topic_view);
    }

    public void bindTopic(BaseFindCommunityBean topic) {
        // A null topic binds nothing, so the recycled row keeps whatever it last showed.
        if (topic != null) {
            topicView.bindData(topic);
        }
    }
}
