/*
 * Shows the cities of one province as a list or grid and passes taps on to a listener set by the
 * host. The column count comes from newInstance's arguments. The province name and the initially
 * chosen region are read from the same bundle when the view is built. The adapter gets
 * RegionData's cities for that province plus the initial region, and its item clicks are relayed
 * to this fragment's listener when one is set.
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

public class CityFragment extends Fragment {

    private static final String COLUMN_COUNT_KEY = "column-count";
    /**
     * Default used when no arguments are set; a bundle without the key reads as 0, which also
     * gives a single-column list.
     */
    private int columnCount = 1;


    private OnCityFragmentClickListener listener;

    /**
     * Static accessor for the listener, used by the adapter callback below.
     */
    public static OnCityFragmentClickListener getListener(CityFragment cityFragment) {
        return cityFragment.listener;
    }

    public static CityFragment newInstance(int columnCount) {
        CityFragment fragment = new CityFragment();
        Bundle args = new Bundle();
        args.putInt(COLUMN_COUNT_KEY, columnCount);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnCount = getArguments().getInt(COLUMN_COUNT_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_city_list, container, false);
        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            RecyclerView recyclerView = (RecyclerView) view;
            // Counts of 1 or less give a vertical list; 3, for example, gives a three-column grid.
            if (columnCount <= 1) {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
            }
            // newInstance does not put these two keys; an absent key reads as null and is passed
            // on as is.
            String provinceName = getArguments().getString("provinceName");
            String regionCityNameInit = getArguments().getString("regionCityNameInit");
            final MyCityRecyclerViewAdapter adapter = new MyCityRecyclerViewAdapter(RegionData.getCities(provinceName), regionCityNameInit);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemCityClickListener(new MyCityRecyclerViewAdapter.OnItemCityClickListener() {
                @Override
                public void onItemClick(View v, RegionData.PickerItem pickerItem) {
                    // The listener is read at click time, so one set after the view exists still
                    // gets clicks; with none set the tap is dropped.
                    if(CityFragment.getListener(CityFragment.this) != null){
                        CityFragment.getListener(CityFragment.this).onItemClick(v,pickerItem);
                    }
                }
            });
        }
        return view;
    }

    public void setOnCityFragmentClickListener(OnCityFragmentClickListener onCityFragmentClickListener) {
        this.listener = onCityFragmentClickListener;
    }

    public interface OnCityFragmentClickListener {
        void onItemClick(View v, RegionData.PickerItem pickerItem);
    }


}
