/*
 * Lists order entries, each drawn by an ItemOrderFormView that gets the bean together with its
 * position and the item count. setItems replaces the whole list. appendItems adds non-null entries
 * one at a time, after sending the "one_cut_off_rule_type" payload to the current last row. The
 * payload overload answers that payload by making the row's divider visible through the custom
 * view, and does a full bind when there is no payload.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.bean.workthread.OrderFormListBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemOrderFormView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description: 工作台订单适配器
 */
public class WorkOrderFormAdapter extends RecyclerView.Adapter<WorkOrderFormAdapter.OrderFormViewHolder> {

    private List<OrderFormListBean> beans = new ArrayList<>();
    private Context context;

    public WorkOrderFormAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

	/**
	 * Null entries are skipped. Example: with 1 row, appending [p, null] sends the payload to
	 * position 0 and inserts p at position 1.
	 */
	public void appendItems(List<OrderFormListBean> beans) {
		if (beans != null) {
			// The payload is sent only when at least one non-null entry is coming and the list is
			// not empty.
			if (beans.size() > Collections.frequency(beans, null) && this.beans.size() > 0) {
				int oneItemAddCutOffRulePosition = this.beans.size()-1;
				notifyItemChanged(oneItemAddCutOffRulePosition,"one_cut_off_rule_type");
			}
			for (int i = 0; i < beans.size(); i++) {
				OrderFormListBean bean = beans.get(i);
				if (bean != null) {
					this.beans.add(bean);
					notifyItemInserted(this.beans.size() - 1);
				}
			}
		}
	}

    @Override
    public void onBindViewHolder(@NonNull OrderFormViewHolder holder, int position) {
        if (beans != null) {
            OrderFormListBean bean = beans.get(position);
            if (bean != null) {
                // The view gets the position and the current count, so it can place the row
                // relative to the end of the list.
                holder.orderFormView.bindData(bean,position,getItemCount());
            }
        }
    }

	@Override
	public void onBindViewHolder(@NonNull OrderFormViewHolder holder, int position, @NonNull List<Object> payloads) {
		if (payloads.isEmpty()) {
			// With no payload, the base class hands over to the two-argument onBindViewHolder,
			// which rebinds the order view in full.
			super.onBindViewHolder(holder,position,payloads);
			return;
		}
		String payload = String.valueOf(payloads.get(0));
		// Only this payload string is acted on, and only the first payload is read.
		if (payload.equals("one_cut_off_rule_type")) {
			holder.orderFormView.setCutOffRuleVisibility(true);
		}
	}

	@NonNull
    @Override
    public OrderFormViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_order_form_adapter_layout, parent, false);
        return new OrderFormViewHolder(view);
    }

    public class OrderFormViewHolder extends RecyclerView.ViewHolder {

        private final ItemOrderFormView orderFormView;
        public OrderFormViewHolder(@NonNull View itemView) {
            super(itemView);
            orderFormView = itemView.findViewById(R.id.item_order_form_view);
        }
    }

    /**
     * A null argument is ignored. Otherwise the elements are copied in and every row is rebound.
     */
    public void setItems(List<OrderFormListBean> beans) {
        if (beans != null && this.beans != null) {
            this.beans.clear();
	        this.beans.addAll(beans);
            notifyDataSetChanged();
        }
    }

}
