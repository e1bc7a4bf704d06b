/*
 * Shows a list of garages in a popup RecyclerView. The constructor builds the rows from the given
 * list, optionally adds an extra "add" row, and configures the popup to size to its content and
 * close on an outside tap. GarageAdapter binds each row and sends clicks to the listener set
 * through setListener. A row whose getVin() is null is shown as the add entry.
 */
package com.belsaren.tab.carlibrary.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.data.network.model.GarageBean;
import com.belsaren.tab.carlibrary.R;

import java.util.ArrayList;
import java.util.List;

public class GarageSwitchPopupWindow extends PopupWindow {
    public RecyclerView recyclerView;
    private OnGarageSelectListener listener;
    public boolean showAddButton = true;

    public GarageSwitchPopupWindow(Context context, List<GarageBean> garages, boolean showAdd) {
        super(context);
        this.showAddButton = showAdd;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ppw_home_garage, null);
        recyclerView = view.findViewById(R.id.recycler_view);

        List<GarageBean> garageList = new ArrayList<>();
        // With null or empty input, the list holds only the placeholder row when showAdd is true,
        // or nothing at all when it is false.
        if (garages == null || garages.size() == 0) {
            if (showAdd) {
                garageList.add(new GarageBean());
            }
        } else {
            garageList.addAll(garages);
            // The first garage is dropped from the copy. For example, input [A, B, C] with showAdd
            // true gives rows [B, C, placeholder]; input [A] with showAdd false gives no rows.
            garageList.remove(0);
            if (showAdd) {
                garageList.add(new GarageBean());
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        // The adapter keeps a reference to this list, not a copy.
        GarageAdapter adapter = new GarageAdapter(garageList);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL);

        recyclerView.addItemDecoration(itemDecoration);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Making the popup focusable and outside-touchable lets a tap outside it dismiss it; the
        // transparent drawable is set together with these flags.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The listener is read when a row is clicked, so it can be set after construction. Until it is
     * set, clicks do nothing.
     */
    public void setListener(OnGarageSelectListener listener) {
        this.listener = listener;
    }

    public class GarageAdapter extends RecyclerView.Adapter<GarageViewHolder> {
        private List<GarageBean> garages;

        public GarageAdapter(List<GarageBean> garages) {
            this.garages = garages;
        }

        @Override
        public int getItemCount() {
            return garages == null ? 0 : garages.size();
        }

        @Override
        public void onBindViewHolder(@NonNull GarageViewHolder holder, int i) {
            // Label rule: a null VIN shows "+ 添加爱车"; otherwise the license number is shown, or the
            // VIN if the license number is empty. For example, VIN "X1" with license "" shows
            // "X1".
            holder.vinText.setText(garages.get(i).getVin() == null ? "+ 添加爱车" : TextUtils.isEmpty(garages.get(i).getLicenseNo()) ? garages.get(i).getVin() : garages.get(i).getLicenseNo());
            // The add background is visible only on the placeholder row and hidden on every other
            // row.
            holder.addBackground.setVisibility(garages.get(i).getVin() == null ? View.VISIBLE : View.GONE);
            holder.contentView.setOnClickListener(v -> {
                if (listener != null) {
                    // The click handler captures the position i from bind time and looks the
                    // garage up again when clicked.
                    listener.onGarageSelected(garages.get(i));
                }
            });
        }

        @NonNull
        @Override
        public GarageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_garage_switch, null);
            return new GarageViewHolder(view);
        }
    }

    public interface OnGarageSelectListener {
        void onGarageSelected(GarageBean garage);
    }

    /**
     * Holds the content container that receives clicks, the label TextView and the add-row
     * background view for one item layout.
     */
    public static class GarageViewHolder extends RecyclerView.ViewHolder {
        public TextView vinText;
        public View contentView;
        private final View addBackground;


        public GarageViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.cl_content);
            vinText = itemView.findViewById(R.id.tv_vin);
            addBackground = itemView.findViewById(R.id.add_bg);
        }
    }
}
