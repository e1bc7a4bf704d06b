/*
 * Renders work function entries as an icon plus a name and reports taps to an optional listener.
 * setFunctions copies the supplied entries into the adapter's own list and refreshes every row.
 * Binding reads from that list, and each tap looks the entry up again at the holder's current
 * position. Taps are throttled, so repeats within half a second of an accepted tap are dropped.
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

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

public class BusinessOppFunctionAdapter extends RecyclerView.Adapter<BusinessOppFunctionAdapter.FunctionViewHolder> {

    /**
     * Owned list that setFunctions refills in place. It starts empty, so the item count is zero
     * before any data arrives.
     */
    private List<WorkFunctionBean> functions = new ArrayList<>();
    private FunctionClickListener listener;
    private Context context;

    public BusinessOppFunctionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return functions != null ? functions.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionViewHolder holder, int position) {
        if (functions != null) {
            WorkFunctionBean bean = functions.get(position);
            if (bean != null) {
                // The name comes from the entry at the bound position. A null entry leaves the
                // holder's views as they were.
                String name = bean.getFunctionName();
                // A blank name clears the text view.
                if (StringUtils.isNotBlank(name)) {
                    holder.nameView.setText(name);
                } else {
                    holder.nameView.setText("");
                }
                // The icon is a resource id loaded through Glide, which replaces any earlier
                // request made on this recycled image view.
                int iconId = bean.getFunctionIcon();
                Glide.with(context).load(iconId).into(holder.iconView);
            }
        }

        // A new click subscription is made on every bind. Only the first click in each 500 ms
        // window passes: taps at 0, 200 and 600 ms deliver the first and the third.
        RxView.clicks(holder.itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Reads the position at click time rather than the bound one, so moves
                        // since binding are respected. NO_POSITION means the holder is detached or
                        // its item has been removed.
                        int position = holder.getAdapterPosition();
                        if (listener != null && position != RecyclerView.NO_POSITION) {
                            WorkFunctionBean bean = functions.get(position);
                            if (bean != null) {
                                listener.onFunctionClicked(bean, position);
                            }
                        }
                    }
                });

    }

    @NonNull
    @Override
    public FunctionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_business_function_adapter_view,
                parent, false);
        return new FunctionViewHolder(itemView);
    }

    public void setListener(FunctionClickListener listener) {
        this.listener = listener;
    }

    public void setFunctions(List<WorkFunctionBean> functions) {
        // A null argument leaves the current list untouched rather than clearing it.
        if (this.functions != null && functions != null) {
            this.functions.clear();
            this.functions.addAll(functions);
            notifyDataSetChanged();
        }
    }

    public class FunctionViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iconView;
        private final TextView nameView;

        public FunctionViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_function_name);
            iconView = itemView.findViewById(R.id.iv_work_function_icon);
        }
    }

    public interface FunctionClickListener {
        void onFunctionClicked(WorkFunctionBean bean, int position);
    }

}
