/*
 * Shows a horizontal row of selectable items and passes the adapter's selections on to an optional
 * listener. The constructors only inflate the layout. setupAdapter must be called before
 * setAdapterData, which otherwise ignores its data because no adapter exists yet.
 */
package com.belsaren.tab.minelibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.bean.WEditSelectBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.adapter.ItemWorkEditSelectAdapter;

import java.util.List;

public class ItemWorkEditSelectView extends FrameLayout
        implements ItemWorkEditSelectAdapter.SelectListener {
    private Context context;
    private RecyclerView recyclerView;
    private ItemWorkEditSelectAdapter adapter;
    /**
     * Stays null until setmItemSelectInterface is called; selections made before then are dropped.
     */
    private OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onItemSelected(int position, WEditSelectBean bean);
    }

    public ItemWorkEditSelectView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void initRecyclerView() {
        // Inflating with this view as root places the layout inside the frame, which lets the
        // RecyclerView be found in it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_work_edit_select_layout, this);
        recyclerView = view.findViewById(R.id.recycler_select_view);
    }

    public ItemWorkEditSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemWorkEditSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        initRecyclerView();
        initAttributes();
        initListeners();
    }

    private void initAttributes() {

    }

    private void initListeners() {

    }

    @Override
    public void onSelected(int position, WEditSelectBean data) {
        if (listener != null) {
            listener.onItemSelected(position, data);
        }
    }

    /**
     * Each call creates a new adapter and replaces the previous one, so items set earlier are
     * lost. Vertical scrolling is disabled, so the row only scrolls sideways.
     */
    public void setupAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        adapter = new ItemWorkEditSelectAdapter(context);
        adapter.setListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void setAdapterData(List<WEditSelectBean> data) {
        // Null data or a missing adapter (setupAdapter not yet called) is ignored.
        if (data != null && adapter != null) {
            adapter.setItems(data);
        }
    }

    public void setmItemSelectInterface(OnItemSelectListener mItemSelectInterface) {
        listener = mItemSelectInterface;
    }
}
