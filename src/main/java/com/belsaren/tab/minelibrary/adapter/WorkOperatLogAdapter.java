/*
 * Lists operation log entries with the operator, last-modified time, channel name and content, and
 * a divider under every row but the last. setLogs replaces the whole list. appendLogs adds the new
 * non-null entries one by one. Before that, it sends the "one_cut_off_rule_type" payload to the
 * current last row so that row shows its divider again without being fully rebound. The payload
 * overload of onBindViewHolder applies only that divider change and otherwise falls back to the
 * full bind.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.belsaren.bean.workthread.WorkLogDTOBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import dictionary.ActualUseDictionary;

/**
 * @description: 操作日志适配器
 */
public class WorkOperatLogAdapter extends RecyclerView.Adapter<WorkOperatLogAdapter.LogViewHolder> {

    /**
     * The adapter owns this list: it is cleared and refilled, never reassigned, so getItemCount
     * reads its size directly.
     */
    private List<WorkLogDTOBean> beans = new ArrayList<>();
    private Context context;

    public WorkOperatLogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
	    return beans.size();
    }

	/**
	 * Entries are appended in order, and null entries are dropped. Example: with 2 rows, appending
	 * [x, y] sends the payload to position 1 and inserts x at 2 and y at 3.
	 */
	public void appendLogs(List<WorkLogDTOBean> beans) {
		if (beans != null) {
			// The old last row gets the payload only if at least one non-null entry will follow it
			// and the list already has rows.
			if (beans.size() > Collections.frequency(beans, null) && this.beans.size() > 0) {
				int oneItemAddCutOffRulePosition = this.beans.size()-1;
				notifyItemChanged(oneItemAddCutOffRulePosition,"one_cut_off_rule_type");
			}
			for (int i = 0; i < beans.size(); i++) {
				WorkLogDTOBean bean = beans.get(i);
				if (bean != null) {
					this.beans.add(bean);
					// Each insert is reported at the index the entry has just taken, so the
					// notifications follow the list's growth step by step.
					notifyItemInserted(this.beans.size() - 1);
				}
			}
		}
	}

	@Override
    public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
	    if (beans != null) {
		    WorkLogDTOBean bean = beans.get(position);
		    if (bean != null) {
			    String name = bean.getCreateUserName();
			    // Blank values clear the view, so a recycled row does not keep an earlier row's text.
			    holder.operatorView.setText("");
			    holder.timeView.setText("");
			    holder.channelView.setText("");
			    holder.contentView.setText("");
			    if (StringUtils.isNotBlank(name)) {
				    holder.operatorView.setText(name);
			    }
			    Long lastModifyDate = bean.getLastModifyDate();
			    if (lastModifyDate != null) {
				    // The last-modified time is shown as year-month-day hours:minutes. A null date
				    // leaves the time view empty.
				    String time = TimeUtils.millis2String(lastModifyDate,"yyyy-MM-dd HH:mm");
				    if (StringUtils.isNotBlank(time)) {
					    holder.timeView.setText(time);
				    }
			    }
			    // The raw channel code is replaced by the name from ActualUseDictionary. A blank
			    // name leaves the view empty.
			    String channelCode = ActualUseDictionary.getChannelName(bean.getChannelCode());
			    if (StringUtils.isNotBlank(channelCode)) {
				    holder.channelView.setText(channelCode);
			    }
			    String content = bean.getContent();
			    if (StringUtils.isNotBlank(content)) {
				    holder.contentView.setText(content);
			    }
		    }
	    }
	    //隐藏刀法线
	    if (getItemCount() > 0) {
		    // With 4 rows, position 3 hides its divider and positions 0 to 2 show it.
		    if ((getItemCount() - 1) == position) {
			    holder.cutOffRuleLayout.setVisibility(View.GONE);
		    }else {
			    holder.cutOffRuleLayout.setVisibility(View.VISIBLE);
		    }

	    }
    }

	@Override
	public void onBindViewHolder(@NonNull LogViewHolder holder, int position, @NonNull List<Object> payloads) {
		if (payloads.isEmpty()) {
			// With an empty payload list, the base class calls the two-argument onBindViewHolder,
			// which rebinds the whole row.
			super.onBindViewHolder(holder,position,payloads);
			return;
		}
		// Only the first payload is checked. An unknown payload changes nothing.
		String payload = String.valueOf(payloads.get(0));
		if (payload.equals("one_cut_off_rule_type")) {
			holder.cutOffRuleLayout.setVisibility(View.VISIBLE);
		}
	}

	@NonNull
    @Override
    public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_operat_log_adapter_layout, parent, false);
        return new LogViewHolder(view);
    }

    public class LogViewHolder extends RecyclerView.ViewHolder {

        private TextView operatorView, timeView, channelView, contentView;
        private final FrameLayout cutOffRuleLayout;
        public LogViewHolder(@NonNull View itemView) {
            super(itemView);
            operatorView = itemView.findViewById(R.id.tv_operator);
            timeView = itemView.findViewById(R.id.tv_time);
            channelView = itemView.findViewById(R.id.tv_channel);
            contentView = itemView.findViewById(R.id.tv_content);
            cutOffRuleLayout = itemView.findViewById(R.id.fl_cut_off_rule);
        }
    }

    /**
     * A null argument leaves the list unchanged. Otherwise its elements replace the current ones
     * and every row is rebound.
     */
    public void setLogs(List<WorkLogDTOBean> beans) {
        if (beans != null) {
            this.beans.clear();
	        this.beans.addAll(beans);
            notifyDataSetChanged();
        }
    }

}
