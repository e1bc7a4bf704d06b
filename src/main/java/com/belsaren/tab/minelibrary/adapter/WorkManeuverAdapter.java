/*
 * Lists activity records with a title, creation time, two phone numbers and a yes/no flag, with a
 * divider below each row except the last. setBeans replaces the whole list and redraws it.
 * appendBeans adds the new non-null records one at a time. Before adding, it sends the
 * "one_cut_off_rule_type" payload to the current last row, so only that row's divider is shown
 * again, with no full rebind. The payload overload of onBindViewHolder handles that partial update
 * and falls back to the full bind when there is no payload.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.utils.DateUtils;
import com.belsaren.bean.workthread.ManeuverListBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * @description: 工作台活动列表适配器
 */
public class WorkManeuverAdapter extends RecyclerView.Adapter<WorkManeuverAdapter.ManeuverViewHolder> {

    /**
     * This list is only ever cleared and refilled, never replaced, so getItemCount can read its
     * size without a null check.
     */
    private List<ManeuverListBean> beans = new ArrayList<>();
    private Context context;

    public WorkManeuverAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
	    return beans.size();
    }

	/**
	 * Null entries in the argument are skipped. Example: with 3 rows, appending [a, null, b] sends
	 * the payload to position 2, inserts a at 3 and b at 4, and ends with 5 rows.
	 */
	public void appendBeans(List<ManeuverListBean> beans) {
		if (beans != null) {
			// This runs only when a non-null item is appended and there are rows. If nothing is
			// appended the last row stays last, and if there are no rows there is no divider to reveal.
			if (beans.size() > Collections.frequency(beans, null) && this.beans.size() > 0) {
				int oneItemAddCutOffRulePosition = this.beans.size()-1;
				notifyItemChanged(oneItemAddCutOffRulePosition,"one_cut_off_rule_type");
			}
			for (int i = 0; i < beans.size(); i++) {
				ManeuverListBean maneuverListBean = beans.get(i);
				if (maneuverListBean != null) {
					this.beans.add(maneuverListBean);
					// Each insertion is reported at the index the item has just taken, so every
					// event matches the list as it stands at that step.
					notifyItemInserted(this.beans.size() - 1);
				}
			}
		}
	}

	@Override
    public void onBindViewHolder(@NonNull ManeuverViewHolder holder, int position) {
	    if (beans != null) {
		    ManeuverListBean bean = beans.get(position);
		    if (bean != null) {
			    String activityName = bean.getActivityName();
			    // A blank field clears its view, so a recycled row does not keep an earlier row's text.
			    holder.titleView.setText("");
			    holder.nameView.setText("");
			    holder.timeView.setText("");
			    holder.addPhoneView.setText("");
			    holder.registerPhoneView.setText("");
			    if (StringUtils.isNotBlank(activityName)) {
				    holder.titleView.setText(activityName);
				    holder.nameView.setText(activityName);
			    }
			    Long createDate = bean.getCreateDate();
			    if (createDate != null) {
				    // The creation time is formatted as year-month-day hours:minutes. A null date
				    // or a blank result leaves the time view cleared.
				    String time = DateUtils.millisToString(createDate,"yyyy-MM-dd HH:mm");
				    if (StringUtils.isNotBlank(time)) {
					    holder.timeView.setText(time);
				    }
			    }
			    String addPhone = bean.getMobile();
			    if (StringUtils.isNotBlank(addPhone)) {
				    holder.addPhoneView.setText(addPhone);
			    }
			    String registerPhone = bean.getRegisterMobile();
			    if (StringUtils.isNotBlank(registerPhone)) {
				    holder.registerPhoneView.setText(registerPhone);
			    }
			    final int directly = bean.getDirectly();
			    // A value of 0 shows "否" and 1 shows "是". Any other value leaves belongView as it
			    // was.
			    if (directly == 0) {
				    holder.belongView.setText("否");
			    }else if(directly == 1){
				    holder.belongView.setText("是");
			    }

		    }
	    }
	    //隐藏刀法线
	    if (getItemCount() > 0) {
		    // Only the last row hides its divider. With 5 rows, position 4 gets GONE and positions
		    // 0 to 3 get VISIBLE.
		    if (position == getItemCount()-1) {
			    holder.cutOffRuleLayout.setVisibility(View.GONE);
		    }else {
			    holder.cutOffRuleLayout.setVisibility(View.VISIBLE);
		    }
	    }
    }

	@Override
	public void onBindViewHolder(@NonNull ManeuverViewHolder holder, int position, @NonNull List<Object> payloads) {
		if (payloads.isEmpty()) {
			// With no payload, the base class forwards to the two-argument onBindViewHolder above,
			// which does a full bind.
			super.onBindViewHolder(holder,position,payloads);
			return;
		}
		// Only the first payload is read. Any other string leaves the row untouched.
		String payload = String.valueOf(payloads.get(0));
		if (payload.equals("one_cut_off_rule_type")) {
			holder.cutOffRuleLayout.setVisibility(View.VISIBLE);
		}
	}

	@NonNull
    @Override
    public ManeuverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_maneuver_adapter_layout, parent, false);
        return new ManeuverViewHolder(view);
    }

    public class ManeuverViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout typeLayout,endContentLayout;
        private TextView titleView,nameView,timeView,addPhoneView,registerPhoneView,belongView;
        private final FrameLayout cutOffRuleLayout;
        public ManeuverViewHolder(@NonNull View itemView) {
            super(itemView);
            typeLayout = itemView.findViewById(R.id.ll_type_main);
            endContentLayout = itemView.findViewById(R.id.ll_end_content_main);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            addPhoneView = itemView.findViewById(R.id.tv_addphone);
            registerPhoneView = itemView.findViewById(R.id.tv_registerphone);
            nameView = itemView.findViewById(R.id.tv_name);
            belongView = itemView.findViewById(R.id.tv_belong);
	        cutOffRuleLayout = itemView.findViewById(R.id.fl_cut_off_rule);
        }
    }

    /**
     * A null argument is ignored. Otherwise the elements are copied into the adapter's own list
     * and all rows are rebound.
     */
    public void setBeans(List<ManeuverListBean> beans) {
        if (beans != null) {
            this.beans.clear();
	        this.beans.addAll(beans);
            notifyDataSetChanged();
        }
    }

}
