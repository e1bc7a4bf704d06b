/*
 * Shows a clerk's work-bench abilities as RecyclerView rows. Each row is a FrameLayout host into
 * which a fresh card view is added on every bind. The card class is picked by the bean's ability
 * code: each of four codes maps to its own custom view, which receives the whole ClerkAbilityBean
 * through setData. setAbilities replaces the list and refreshes all rows.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.bean.work.ClerkAbilityBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemWorkBeachCouponCancellatuonView;
import com.belsaren.tab.minelibrary.customizes.ItemWorkBenchBusinessView;
import com.belsaren.tab.minelibrary.customizes.ItemWorkBenchClueStatementView;
import com.belsaren.tab.minelibrary.customizes.ItemWorkBenchThreadView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WorkBenchAdapter extends RecyclerView.Adapter<WorkBenchAdapter.WorkBenchViewHolder> {

    private Context context;
    private List<ClerkAbilityBean> clerkAbilities = new ArrayList<>();

    public WorkBenchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (clerkAbilities != null) {
            return clerkAbilities.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull WorkBenchViewHolder holder, int position) {
        // Clearing first is needed because holders are recycled. Without it, a reused row would
        // keep the card from its previous position and stack a second card on top.
        holder.getFrameLayout().removeAllViews();
        if (clerkAbilities != null) {
            ClerkAbilityBean abilityBean = clerkAbilities.get(position);
            if (abilityBean != null) {
                // getAblityCode is called by the name the bean defines.
                String type = abilityBean.getAblityCode();
                // A null, blank or unrecognised code leaves the host empty, so the row shows only
                // its container.
                if (StringUtils.isNotBlank(type)) {
                    // StringUtils.equals is null-safe and case-sensitive, so a lowercase "lead"
                    // matches no branch.
                    if (StringUtils.equals(type, "LEAD")) {
                        // A new card view is built with the adapter's context on every bind rather
                        // than reused from an earlier bind.
                        ItemWorkBenchThreadView bench = new ItemWorkBenchThreadView(context);
                        bench.setData(abilityBean);
                        holder.getFrameLayout().addView(bench);
                    } else if (StringUtils.equals(type, "OPPTY")) {
                        ItemWorkBenchBusinessView bench = new ItemWorkBenchBusinessView(context);
                        bench.setData(abilityBean);
                        holder.getFrameLayout().addView(bench);
                    } else if (StringUtils.equals(type, "LEADREPORT")) {
                        ItemWorkBenchClueStatementView bench = new ItemWorkBenchClueStatementView(context);
                        bench.setData(abilityBean);
                        holder.getFrameLayout().addView(bench);
                    } else if (StringUtils.equals(type, "COUPONVERIFICATE")) {
                        ItemWorkBeachCouponCancellatuonView bench = new ItemWorkBeachCouponCancellatuonView(context);
                        bench.setData(abilityBean);
                        holder.getFrameLayout().addView(bench);
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public WorkBenchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_bench_adapter_layout, parent, false);
        return new WorkBenchViewHolder(view);
    }

    public class WorkBenchViewHolder extends RecyclerView.ViewHolder {

        private final FrameLayout frameLayout;

        public WorkBenchViewHolder(@NonNull View itemView) {
            super(itemView);
            this.frameLayout = itemView.findViewById(R.id.frame_main_view);
        }

        public FrameLayout getFrameLayout() {
            return frameLayout;
        }
    }

    /**
     * Replaces the list with itemBeanList as given and redraws all rows. A null argument leaves
     * the current rows unchanged.
     */
    public void setAbilities(List<ClerkAbilityBean> itemBeanList) {
        if (itemBeanList != null && clerkAbilities != null) {
            clerkAbilities.clear();
            clerkAbilities.addAll(itemBeanList);
            notifyDataSetChanged();
        }
    }
}
