/*
 * Shows the region list from RegionData.getCities(null) in a RecyclerView, one column or a grid.
 * Row clicks go to the listener set with setOnButtonClickListener. The fragment's arguments supply
 * the column count and the "regionCityNameInit" string that the adapter uses to mark the earlier
 * choice.
 */
package com.galrato.module.mine.ui.person;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.person.dummy.RegionData;

/**
 * A fragment representing a list of Items.
 */
public class ProvinceFragment extends Fragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Values of 1 or less give a vertical list, larger values a grid with that many columns.
     */
    private int columnCount = 1;

    private MyProvinceRecyclerViewAdapter adapter;
    private OnButtonClickListener clickListener;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ProvinceFragment() {
    }

    /**
     * Only the column count is stored here, so regionCityNameInit is absent and the adapter marks
     * no row.
     */
    public static ProvinceFragment newInstance(int columnCount) {
        ProvinceFragment fragment = new ProvinceFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // getInt gives 0 for a missing key. ProvinceActivity's bundle holds only
            // regionCityNameInit, so columnCount becomes 0 and the list is linear.
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_province_list, container , false);

        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            if (columnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
            }

            // Arguments must be set before the view is created, or this call throws.
            String regionCityNameInit = getArguments().getString("regionCityNameInit");

            // The adapter is rebuilt each time the view is created, so the marker follows the
            // current arguments.
            adapter = new MyProvinceRecyclerViewAdapter(RegionData.getCities(null),regionCityNameInit);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new MyProvinceRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RegionData.PickerItem data) {
                    // The listener is read at click time, so one set after the view exists still
                    // receives clicks.
                    if (clickListener != null) {
                        clickListener.onItemClick(view, data);
                    }
                }
            });

        }
        return view;
    }

    public OnButtonClickListener getOnButtonClickListener() {
        return clickListener;
    }

    public void setOnButtonClickListener(OnButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Callback for a clicked province item.
     */
    public interface OnButtonClickListener {
        void onItemClick(View view, RegionData.PickerItem item);
    }
}
