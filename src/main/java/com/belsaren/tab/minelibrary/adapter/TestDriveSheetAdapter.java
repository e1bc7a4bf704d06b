/*
 * Displays test-drive sheets in a RecyclerView, where each row is an ItemTestDriveSheetView filled
 * with one TestDriveBean. Actions raised inside a row go from that view's DriveInterface, set once
 * per holder, to the adapter-wide TestDriveActionListener that callers install with setListener.
 * Rows are filled through setTestDrives, which replaces the list, or addTestDrives, which appends
 * non-null beans with a per-item insert notice.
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
import com.belsaren.tab.minelibrary.customizes.ItemTestDriveSheetView;

import java.util.ArrayList;
import java.util.List;

public class TestDriveSheetAdapter extends RecyclerView.Adapter<TestDriveSheetAdapter.TestDriveSheetViewHolder> {

    private List<TestDriveBean> testDrives = new ArrayList<>();
    private Context context;
    /**
     * Read when an action happens, not when the holder is created, so a listener set after rows
     * exist still receives their actions.
     */
    private TestDriveActionListener listener;

    public TestDriveSheetAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (testDrives != null) {
            return testDrives.size();
        }
        return 0;
    }

    public void addTestDrives(List<TestDriveBean> beanList) {
        // Null entries in beanList are skipped. Each kept bean is announced with
        // notifyItemInserted at its new last index.
        if (beanList != null && testDrives != null) {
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
    public void onBindViewHolder(@NonNull TestDriveSheetViewHolder holder, int position) {
        if (testDrives != null) {
            TestDriveBean data = testDrives.get(position);
            if (data != null) {
                // A null bean leaves the row view showing whatever it held before.
                holder.getSheetView().setData(data);
            }
        }
    }

    @NonNull
    @Override
    public TestDriveSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_test_drive_sheet_list_adapter_layout, parent, false);
        return new TestDriveSheetViewHolder(view);
    }

    public void setListener(TestDriveActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list with beanList as given, null entries included, then redraws every row.
     */
    public void setTestDrives(List<TestDriveBean> beanList) {
        if (beanList != null && testDrives != null) {
            testDrives.clear();
            testDrives.addAll(beanList);
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the bean and boolean flag that ItemTestDriveSheetView passes to onItemSelected,
     * forwarded unchanged.
     */
    public interface TestDriveActionListener {
        void onDriveAction(TestDriveBean bean, boolean type);
    }

    public class TestDriveSheetViewHolder extends RecyclerView.ViewHolder {

       private ItemTestDriveSheetView sheetView;

        public TestDriveSheetViewHolder(@NonNull View itemView) {
            super(itemView);
            sheetView = itemView.findViewById(R.id.item_work_thread_view);
            // The callback is installed once per holder. It forwards whatever bean the view
            // reports, so it stays correct when the holder is rebound to another position.
            sheetView.setmDriveInterface(new ItemTestDriveSheetView.DriveInterface() {
                @Override
                public void onItemSelected(TestDriveBean data, boolean type) {
                    // When no listener has been set, row actions are dropped.
                    if (listener != null) {
                        listener.onDriveAction(data, type);
                    }
                }
            });
        }

        public ItemTestDriveSheetView getSheetView() {
            return sheetView;
        }
    }


}
