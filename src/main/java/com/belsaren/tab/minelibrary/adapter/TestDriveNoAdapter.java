/*
 * Lists test-drive reservations in a RecyclerView of single text rows, each showing the
 * reservation drive id of one TestDriveBean. setTestDrives replaces the whole list and refreshes
 * every row. addTestDrives appends non-null beans one at a time, posting an insert notification
 * for each so existing rows are not rebound.
 */
package com.belsaren.tab.minelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.bean.work.TestDriveBean;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TestDriveNoAdapter extends RecyclerView.Adapter<TestDriveNoAdapter.TestDriveNoViewHolder> {

    private Context context;
    private List<TestDriveBean> testDrives = new ArrayList<>();

    public TestDriveNoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return testDrives.size();
    }

    /**
     * Null entries are skipped. Each appended bean triggers notifyItemInserted at its new last
     * index, so appending three beans to a list of five posts inserts at 5, 6 and 7.
     */
    public void addTestDrives(List<TestDriveBean> beanList) {
        if (beanList != null) {
            for (int i = 0; i < beanList.size(); i++) {
                TestDriveBean bean = beanList.get(i);
                if (bean != null) {
                    testDrives.add(bean);
                    notifyItemInserted(testDrives.size() - 1);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TestDriveNoViewHolder holder, int position) {
        if (testDrives != null && testDrives.get(position) != null) {
            // The id is turned into text and written to the row only when it is not blank.
            // Otherwise the row's text view is left as it is.
            String testNo = String.valueOf(testDrives.get(position).getReservationDriveId());
            if (StringUtils.isNotBlank(testNo)) {
                holder.testNoView.setText(testNo);
            }
        }
    }

    @NonNull
    @Override
    public TestDriveNoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_drive_no_adapter_layout, parent, false);
        return new TestDriveNoViewHolder(view);
    }

    /**
     * Replaces the contents with beanList as given, null entries included, and redraws all rows. A
     * null beanList leaves the current rows untouched.
     */
    public void setTestDrives(List<TestDriveBean> beanList) {
        if (beanList != null) {
            testDrives.clear();
            testDrives.addAll(beanList);
            notifyDataSetChanged();
        }
    }

    public class TestDriveNoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Public, so onBindViewHolder reads it directly without a getter.
         */
        public TextView testNoView;

        public TestDriveNoViewHolder(@NonNull View itemView) {
            super(itemView);
            testNoView = itemView.findViewById(R.id.tv_testNo);
        }

    }
}
