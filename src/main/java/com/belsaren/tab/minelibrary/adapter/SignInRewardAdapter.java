/*
 * Shows a RecyclerView row of seven sign-in reward cells, one per day, each with a reward amount,
 * a day label and a background that marks whether that day is already signed in. Callers supply
 * amounts through setRewards, which replaces the list, or addRewards, which appends non-null
 * amounts. Both also store the sign-in count that onBindViewHolder compares with each cell's
 * position. Until any amounts arrive, every cell still shows its day label with the unsigned
 * background and an empty amount.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.List;

public class SignInRewardAdapter extends RecyclerView.Adapter<SignInRewardAdapter.SignInRewardViewHolder> {

    private Context context;
    private List<Integer> rewardList = new ArrayList<>();
    /**
     * Number of days already signed in. Cells whose position is below this value get the
     * highlighted background.
     */
    private int signInCount = 0;

    public SignInRewardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps any existing amounts, appends the non-null ones and then redraws all cells. The count
     * is stored even when beanList is null, but in that case no redraw is posted.
     */
    public void addRewards(List<Integer> beanList, int signInCount) {
        this.signInCount = signInCount;
        if (rewardList != null && beanList != null) {
            for (int i = 0; i < beanList.size(); i++) {
                Integer integer = beanList.get(i);
                if (integer != null) {
                    rewardList.add(integer);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The cell count is fixed at seven, whatever the number of amounts held.
        return 7;
    }

    @Override
    public void onBindViewHolder(@NonNull SignInRewardViewHolder holder, int position) {
        // With no amounts yet, each cell shows only its day label, an empty amount and the
        // unsigned background.
        if (rewardList == null || rewardList.size() <= 0) {
            holder.getPointView().setText("");
            holder.getContentLayout().setBackgroundColor(ColorUtils.getColor(R.color.color_1f020C23));
            holder.getTimeView().setText(
                "第" + (position + 1) + "天"
            );
        } else {
            // A cell is highlighted only when position < signInCount. For example, with
            // signInCount 3, positions 0 to 2 get color_30EEC374 and positions 3 to 6 keep
            // color_1f020C23. A count of 0 or below leaves all seven unhighlighted.
            if (signInCount <= 0 || signInCount <= position) {
                holder.getContentLayout().setBackgroundColor(ColorUtils.getColor(R.color.color_1f020C23));
            } else {
                holder.getContentLayout().setBackgroundColor(ColorUtils.getColor(R.color.color_30EEC374));
            }
            // The amount for this position is shown with a leading plus sign, so 10 is displayed
            // as "+10".
            holder.getPointView().setText("+" + String.valueOf(rewardList.get(position)));
            // The label uses position + 1, so the first cell reads as day 1 and the last as day 7.
            holder.getTimeView().setText(
                "第" + (position + 1) + "天"
            );
        }
    }

    @NonNull
    @Override
    public SignInRewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sign_in_reward_list, parent, false);
        return new SignInRewardViewHolder(view);
    }

    /**
     * Replaces the amounts with beanList as given, null entries included, unlike addRewards, which
     * skips them. A null beanList keeps the old amounts but still updates the stored count.
     */
    public void setRewards(List<Integer> beanList, int signInCount) {
        this.signInCount = signInCount;
        if (rewardList != null && beanList != null) {
            rewardList.clear();
            rewardList.addAll(beanList);
            notifyDataSetChanged();
        }
    }

    public class SignInRewardViewHolder extends RecyclerView.ViewHolder {


        private final LinearLayout contentLayout;
        private final TextView pointView;
        private final TextView timeView;

        public SignInRewardViewHolder(@NonNull View itemView) {
            super(itemView);
            this.contentLayout = itemView.findViewById(R.id.ll_content);
            this.pointView = itemView.findViewById(R.id.tv_point);
            this.timeView = itemView.findViewById(R.id.tv_time);
        }

        public LinearLayout getContentLayout() {
            return contentLayout;
        }

        public TextView getPointView() {
            return pointView;
        }

        public TextView getTimeView() {
            return timeView;
        }
    }
}
