/*
 * Shows a list of account-cancellation check results in a RecyclerView, one row per
 * CancleAccountBean with an icon, a title and a description. setFailList replaces the whole
 * backing list and redraws. onCreateViewHolder inflates the row layout with the Context given to
 * the constructor, and onBindViewHolder fills the holder's cached views from the bean at that
 * position.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.bean.login.CancleAccountBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.List;

public class MineCancleAccountFailAdapter extends RecyclerView.Adapter<MineCancleAccountFailAdapter.FailReasonViewHolder> {

    /**
     * Callers' entries are copied into this list, so later changes to the caller's list do not
     * show until setFailList is called again.
     */
    private List<CancleAccountBean> accountList = new ArrayList<>();

    private Context context;

    public MineCancleAccountFailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return accountList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FailReasonViewHolder holder, int position) {
        // isStatus() true picks the right-mark icon; false picks the fail icon.
        holder.iconView.setImageDrawable(accountList.get(position).isStatus() ? context.getResources().getDrawable(R.mipmap.icon_cancle_account_right):context.getResources().getDrawable(R.mipmap.icon_cancle_account_fail));
        holder.titleView.setText(accountList.get(position).getMessage());
        holder.descView.setText(accountList.get(position).getTip());
    }

    @NonNull
    @Override
    public FailReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_cancleaccount_failreason, parent, false);
        return new FailReasonViewHolder(view);
    }

    /**
     * Clears before adding, so afterwards the rows are exactly the entries of failList. failList
     * must be non-null because addAll is called on it, and an empty list leaves zero rows.
     */
    public void setFailList(List<CancleAccountBean> failList) {
        accountList.clear();
        accountList.addAll(failList);
        notifyDataSetChanged();
    }

    public class FailReasonViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView titleView;
        private TextView descView;
        /**
         * Looks the three views up once per inflated row, so binding does not repeat findViewById.
         */
        public FailReasonViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_result);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_des);
        }
    }
}
