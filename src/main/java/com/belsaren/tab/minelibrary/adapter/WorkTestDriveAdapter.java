/*
 * Feeds test drive beans into a RecyclerView whose rows bind a bean together with its position and
 * the total count. setBeans replaces the whole list and addBeans appends to it. Before appending,
 * addBeans rebinds the old last row with a payload so that row shows its cut-off rule. The payload
 * overload of onBindViewHolder handles that partial bind and sends every bind without a payload to
 * the full one.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.bean.work.TestDriveBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemWorkTestDriveListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkTestDriveAdapter extends RecyclerView.Adapter<WorkTestDriveAdapter.TestDriveViewHolder> {

    private Context context;
    private List<TestDriveBean> testDriveBeans = new ArrayList<>();

    public class TestDriveViewHolder extends RecyclerView.ViewHolder{
        private final ItemWorkTestDriveListView testDriveView;

        public TestDriveViewHolder(@NonNull View itemView) {
            super(itemView);
            testDriveView = itemView.findViewById(R.id.item_test_drive_view);
        }
    }

    public WorkTestDriveAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return testDriveBeans !=null ? testDriveBeans.size() : 0;
    }

    public void addBeans(List<TestDriveBean> testDriveBeans) {
        if (testDriveBeans != null) {
            // Show the cut-off rule on the current last item before appending more
            if (testDriveBeans.size() > Collections.frequency(testDriveBeans, null) && this.testDriveBeans.size() > 0) {
                notifyItemChanged(this.testDriveBeans.size() - 1, "one_cut_off_rule_type");
            }
            for (int i = 0; i < testDriveBeans.size(); i++) {
                TestDriveBean taskBean = testDriveBeans.get(i);
                if (taskBean != null) {
                    this.testDriveBeans.add(taskBean);
                    // Notifying after each add keeps the reported index equal to the new last
                    // index.
                    notifyItemInserted(this.testDriveBeans.size() - 1);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TestDriveViewHolder testDriveViewHolder, int position) {
        if (testDriveBeans != null) {
            TestDriveBean testDrive = testDriveBeans.get(position);
            if (testDrive != null) {
                // bindData also receives the total count as it stands at bind time.
                testDriveViewHolder.testDriveView.bindData(testDrive,position,getItemCount());
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TestDriveViewHolder testDriveViewHolder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()){
            // With no payload, the base class runs the full two-argument bind.
            super.onBindViewHolder(testDriveViewHolder,position,payloads);
        }else{
            // Only the first payload is read; any value other than the cut-off marker leaves the
            // row unchanged.
            String o = String.valueOf(payloads.get(0));
            if (o.equals("one_cut_off_rule_type")){
                testDriveViewHolder.testDriveView.setCutOffRuleVisibility(true);
            }
        }
    }

    @NonNull
    @Override
    public TestDriveViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_work_test_drive_adapter_layout,viewGroup,false);
        return new TestDriveViewHolder(itemView);
    }

    public void setBeans(List<TestDriveBean> beans) {
        if (beans != null) {
            // The beans are copied into the adapter's own list, so later changes to the caller's
            // list do not show; a null argument keeps the current rows.
            testDriveBeans.clear();
            testDriveBeans.addAll(beans);
            notifyDataSetChanged();
        }
    }


}
