/*
 * Shows a labelled entry button above a vertical list of function icons taken from the first
 * category passed to setCategoryIcons. Each icon is copied into a ZoneFourBean tagged with a fixed
 * type string and carrying the icon as JSON text. When the adapter reports a tap, onItemClick
 * checks the tag, parses the JSON back into a FunctionIconBean and hands it to the router. The
 * entry button posts an event on the app's Rx event bus instead of navigating by itself.
 * Constructors inflate the views before binding clicks and creating the adapter, which
 * setCategoryIcons then fills.
 */
package com.belsaren.tab.carlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.utils.RxBusEvents;
import com.belsaren.bean.find.CategoryIconBean;
import com.belsaren.bean.find.FunctionIconBean;
import com.belsaren.bean.find.ZoneFourBean;
import com.belsaren.tab.carlibrary.R;
import com.belsaren.tab.carlibrary.adapter.ZoneFourAdapter;

import listeners.ZoneViewInterface;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 展厅图标显示
 */
public class VehicleAdShowroomViewLayout extends FrameLayout implements ZoneFourAdapter.ZoneFourItemClickListener {

    private Context context;

    private FrameLayout ownerEntryView;
    private RecyclerView recyclerView;
    private ZoneViewInterface zoneViewInterface;

    private ZoneFourAdapter adapter;

    /**
     * Written into every grid item by setCategoryIcons and required by onItemClick; items with any
     * other contents type are ignored on tap.
     */
    private static final String vehicleAdIconType = "vehicle_ad_icon_type";

    public VehicleAdShowroomViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public VehicleAdShowroomViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VehicleAdShowroomViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void bindClicks() {
        // A plain click listener without throttling, so each tap posts one event.
        ownerEntryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBusEvents.getInstance().postToNoCarView();
            }
        });
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zone_vehicle_view_layout,this);

        TextView textView = view.findViewById(R.id.fl_to_car_owner_textview);
        textView.setText("网上展厅");

        ownerEntryView = view.findViewById(R.id.fl_to_car_owner_view);
        ownerEntryView.setBackgroundResource(R.drawable.shape_start_round_item_dark);

        // recyclerView
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    /**
     * A vertical LinearLayoutManager lays the icons out in a single column.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adapter
        adapter = new ZoneFourAdapter(context);
        adapter.setListener(this);
        // set
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void init(Context context) {
        this.context = context;
        initViews();
        bindClicks();
        initRecycler();
    }

    @Override
    public void onItemClick(ZoneFourBean model) {
        if (model != null) {
            // contentsType
            String type = model.getContentsType();
            // Only items built by setCategoryIcons pass this check; their contents are the Gson
            // JSON of one FunctionIconBean, so the round trip restores the tapped icon.
            if (StringUtils.isNotBlank(type) && StringUtils.equals(type, vehicleAdIconType)) {
                String contents = model.getContents();
                if (StringUtils.isNotBlank(contents)) {
                    FunctionIconBean iconBean = new Gson().fromJson(contents, FunctionIconBean.class);
                    if (iconBean != null) {
                        // to handler
                        AppRouteNavigator.handleFunctionIcon(iconBean);
                    }
                }
            }
        }
    }

    /**
     * Only the first category is used, and an empty or null list or a null first entry leaves the
     * adapter's items untouched. For example, icons [A, null, B] become two grid items, A then B,
     * because null icons are skipped; a null icon list sets an empty list on the adapter.
     */
    public void setCategoryIcons(List<CategoryIconBean> list) {
        if (list != null && list.size() > 0) {
            CategoryIconBean model = list.get(0);
            if (model != null) {
                // 卡片的数据
                String showName = model.getAppShowName();
                String subName = model.getSubName();
                if (StringUtils.isNotBlank(showName)) {

                }
                if (StringUtils.isNotBlank(subName)) {

                }

                List<FunctionIconBean> functionList = model.getAppFunctionIcons();

                List<ZoneFourBean> girdItems = new ArrayList<>();
                if (functionList != null) {
                    for (int i = 0; i < functionList.size(); i++) {
                        ZoneFourBean item = new ZoneFourBean();
                        item.setContentsType(vehicleAdIconType);
                        FunctionIconBean iconBean = functionList.get(i);
                        if (iconBean != null) {
                            item.setImgUrl(iconBean.getFunctionIconUrl());
                            String functionIconStr = new Gson().toJson(iconBean);
                            item.setContents(functionIconStr);
                            girdItems.add(item);
                        }
                     }
                }
                adapter.setItems(girdItems);
            }
        }
    }

    public void setZoneViewInterface(ZoneViewInterface listener) {
        zoneViewInterface = listener;
    }

}
