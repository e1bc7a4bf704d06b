/*
 * Lists work functions as name-and-icon cells in a RecyclerView and passes taps to a listener.
 * setBeans replaces the list and refreshes every cell. Each bind fills the name, loads the icon
 * with Glide, and subscribes to throttled clicks on the cell. A click is resolved to the holder's
 * current adapter position and delivers that bean and index to the listener set through
 * setListener.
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

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.belsaren.bean.mine.WorkFunctionBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

public class WorkThreadFunctionAdapter extends RecyclerView.Adapter<WorkThreadFunctionAdapter.FunctionViewHolder> {

    private Context context;
    /**
     * The adapter owns this list; setBeans copies into it.
     */
    private List<WorkFunctionBean> beans = new ArrayList<>();

    public WorkThreadFunctionAdapter(Context context) {
        this.context = context;
    }

    public class FunctionViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final ImageView iconView;

        public FunctionViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_function_name);
            iconView = itemView.findViewById(R.id.iv_work_function_icon);
        }
    }

    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionViewHolder functionViewHolder, final int position) {
        if (beans != null) {
            // A null bean leaves the holder's views as they were, but the click subscription below
            // is still added.
            WorkFunctionBean bean = beans.get(position);
            if (bean != null) {
                String functionName = bean.getFunctionName();
                // A blank name clears the text, so the view does not keep the text from the item
                // this holder showed before.
                if (StringUtils.isNotBlank(functionName)) {
                    functionViewHolder.nameView.setText(functionName);
                } else {
                    functionViewHolder.nameView.setText("");
                }
                int functionIcon = bean.getFunctionIcon();
                // The int goes to Glide's load(Integer), which treats it as a resource id; Glide
                // is scoped to the context given at construction.
                Glide.with(context).load(functionIcon).into(functionViewHolder.iconView);
            }
        }
        // throttleFirst passes the first click and drops later ones for 500 ms, so a quick double
        // tap calls the listener once.
        RxView.clicks(functionViewHolder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int adapterPosition = functionViewHolder.getAdapterPosition();
                // The listener is read at click time, so setListener may be called after rows are
                // bound; a click while it is null, or at NO_POSITION, does nothing.
                if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    WorkFunctionBean bean = beans.get(adapterPosition);
                    if (bean != null) {
                        listener.onItemClick(bean,adapterPosition);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public FunctionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_business_function_adapter_view
                ,viewGroup,false);
        return new FunctionViewHolder(itemView);
    }

    /**
     * Null until setListener is called.
     */
    private FunctionAdapterListener listener;

    public void setListener(FunctionAdapterListener mAdapterInterface) {
        listener = mAdapterInterface;
    }

    public interface FunctionAdapterListener{
        void onItemClick(WorkFunctionBean bean, int position);
    }


    public void setBeans(List<WorkFunctionBean> beans) {
        // A null argument is ignored, while an empty list clears all cells.
        if (this.beans != null && beans != null) {
            this.beans.clear();
            this.beans.addAll(beans);
            notifyDataSetChanged();
        }
    }
}
