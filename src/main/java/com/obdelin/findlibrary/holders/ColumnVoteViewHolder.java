/*
 * Holds one recycler row containing the column vote view, found once in the constructor, and
 * passes each bound vote bean to it.
 */
package com.obdelin.findlibrary.holders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.customizes.ColumnVoteViewLayout;
import com.belsaren.bean.find.VotePostBean;

public class ColumnVoteViewHolder extends RecyclerView.ViewHolder {

    private final ColumnVoteViewLayout voteView;

    public ColumnVoteViewHolder(@NonNull View itemView) {
        super(itemView);
        voteView = itemView.findViewById(R.id.column_vote_view);
    }

    public void bindVote(VotePostBean bean) {
        // Null beans are skipped, so a recycled row keeps its previous vote data.
        if (bean != null) {
            voteView.bindData(bean);
        }
    }
}
