/*
 * Shows promotions in a three-column grid, inflating the same config layout as the main variant
 * but attaching a different adapter class. setPromotions forwards only a non-empty list to that
 * adapter. The two public hooks are empty and run after inflation, listener hook first, then
 * post-init.
 */
package com.belsaren.tab.carlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.bean.base.PromotionsDTO;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.CarCommonConfigBottomAdapter;

import java.util.List;

public class ItemCarBottomConfigViewLayout extends FrameLayout {


    private CarCommonConfigBottomAdapter configAdapter;
    private RecyclerView recyclerView;
    private Context context;

    public ItemCarBottomConfigViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * The context must be set before initViews, which inflates with it and constructs the adapter.
     */
    private void init(Context context){
        this.context = context;
        initViews();
        onBindListeners();
        onPostInit();
    }

    /**
     * Calling this again inflates a second copy of the layout into this frame and swaps in a new
     * adapter, dropping any items already set.
     */
    public void initViews(){
        View view = LayoutInflater.from(context).inflate(R.layout.car_common_config_view_layout, this);
        recyclerView = view.findViewById(R.id.rv_config);
        configAdapter = new CarCommonConfigBottomAdapter(context);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(configAdapter);

    }

    public ItemCarBottomConfigViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setPromotions(List<PromotionsDTO> promotions){
        // Null or empty input leaves the current items unchanged rather than clearing them.
        if(promotions != null && promotions.size() > 0){
            configAdapter.setItems(promotions);
        }
    }

    public ItemCarBottomConfigViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void onPostInit(){

    }

    public void onBindListeners(){

    }
}
