/*
 * Shows one row per optional-equipment category, with a name, an image, a "learn more" entry and a
 * nested list of choices run by CarSelectOptionTypeAdapter. setItems copies the categories into
 * the adapter's own list, and each bind builds a new nested adapter whose selections come back
 * through onOptionSelected. A selection is passed on to the outer OnTypeSelectListener. When the
 * selection's customize-select-type flag is set, it also replaces the image of the matching
 * categories and rebinds every row. Taps on "learn more" open the article of whichever row sits at
 * the tapped position at click time.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.belsaren.bean.car.CarOptionalTypeBean;
import com.belsaren.bean.car.CarOptionalTypeSelectBean;
import com.belsaren.tab.carlibrary.R;
import app.image.glide.GlideImageLoader;
import app.util.function.ActionConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class CarSelectOptionalAdapter extends RecyclerView.Adapter<CarSelectOptionalAdapter.CarOptionalViewHolder>
        implements CarSelectOptionTypeAdapter.OnOptionSelectListener {

    private Context context;
    /**
     * setItems copies into this list rather than keeping the caller's list, so later changes to
     * the caller's list do not reach the rows until setItems is called again.
     */
    private List<CarOptionalTypeBean> beans = new ArrayList<>();

    public CarSelectOptionalAdapter(Context context) {
        this.context = context;
    }

    /**
     * 选择类型
     */
    public interface OnTypeSelectListener {
        void onOptionalSelected(CarOptionalTypeSelectBean optionalTypeSelectedBean);
    }


    /**
     * Receives every non-null selection from any row's nested list. It may stay null; selections
     * then still update images but nobody else is told.
     */
    private OnTypeSelectListener listener;

    public void setListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Each nested adapter is given this adapter as its listener, so every row's choices arrive
     * here. The outer listener is told before any image changes, and a null selection is ignored
     * entirely.
     */
    @Override
    public void onOptionSelected(int position, CarOptionalTypeSelectBean optionalTypeSelectBean) {
        if (optionalTypeSelectBean != null) {
            boolean selectType = optionalTypeSelectBean.isCustomizeSelectType();
            if (listener != null) {
                listener.onOptionalSelected(optionalTypeSelectBean);
            }
            //是否影响图片
            if (selectType) {
                applySelectedImage(optionalTypeSelectBean);
            }
        }
    }

    /**
     * 应用选中图片
     */
    private void applySelectedImage(CarOptionalTypeSelectBean optionalTypeSelectBean) {
        // Matching is by id, not by position: every category whose project id equals the
        // selection's base type id takes the selection's detail image as its default image. For
        // example, a selection with base type id 7 changes the rows whose project id is 7 and
        // leaves the rest unchanged.
        if (optionalTypeSelectBean != null) {
            int baseProjectId = optionalTypeSelectBean.getCustomizeBaseTypeId();
            String detailImageUrl = optionalTypeSelectBean.getCustomizeProjectDetailImage();
            if (beans != null) {
                for (int i = 0; i < beans.size(); i++) {
                    CarOptionalTypeBean carOptionalTypeBean = beans.get(i);
                    if (carOptionalTypeBean != null) {
                        int childBaseId = carOptionalTypeBean.getCustomizeProjectId();
                        if (childBaseId == baseProjectId) {
                            carOptionalTypeBean.setCustomizeDefaultSelectImage(detailImageUrl);
                        }
                    }
                }
            }
            // A full rebind reloads the new image, but it also rebuilds each row's nested list
            // from its bean list, as onBindViewHolder creates a new nested adapter on every bind.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return beans != null ? beans.size() : 0;
    }

    /**
     * A row binds its name, the "learn more" visibility, the default image and a new nested
     * adapter. The click handler is attached after the null checks, so it is subscribed even for a
     * null category.
     */
    @Override
    public void onBindViewHolder(@NonNull CarOptionalViewHolder holder, int position) {
        if (beans != null) {
            CarOptionalTypeBean optionalTypeBean = beans.get(position);
            if (optionalTypeBean != null) {
                //设置分类名称
                String projectName = optionalTypeBean.getCustomizeProjectName();
                // A blank name clears whatever text the recycled view already holds.
                if (StringUtils.isNotBlank(projectName)) {
                    holder.name.setText(projectName);
                } else {
                    holder.name.setText("");
                }
                //有文章时显示了解更多
                Integer articleId = optionalTypeBean.getArticleId();
                // "Learn more" is shown only when the category has an article id; the click
                // handler checks the same id again at tap time.
                if (articleId == null) {
                    holder.understandMore.setVisibility(View.GONE);
                } else {
                    holder.understandMore.setVisibility(View.VISIBLE);
                }

                //设置图片
                String defaultImageUrl = optionalTypeBean.getCustomizeDefaultSelectImage();
                // The image comes from the category's default image, which applySelectedImage may
                // have replaced after a choice.
                GlideImageLoader.loadThumbnailImage(context, defaultImageUrl, holder.image);
                List<CarOptionalTypeSelectBean> optionalTypeSelectBeanList = optionalTypeBean.getChildProjects();
                if (optionalTypeSelectBeanList != null) {
                    // With more than three choices they scroll in one horizontal line. With three
                    // or fewer they share a single grid row, one column per choice. For example,
                    // five choices give a horizontal list, while two choices give a two-column
                    // grid.
                    if (optionalTypeSelectBeanList.size() > 3) {
                        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(context);
                        typeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        CarSelectOptionTypeAdapter typeAdapter = new CarSelectOptionTypeAdapter(context);
                        typeAdapter.setListener(this);
                        holder.typeList.setLayoutManager(typeLayoutManager);
                        holder.typeList.setAdapter(typeAdapter);
                        typeAdapter.setOptions(optionalTypeSelectBeanList);
                    } else {
                        // Math.max keeps the span count at least 1 when the choice list is empty,
                        // because GridLayoutManager does not accept a span count of 0.
                        LinearLayoutManager typeLayoutManager = new GridLayoutManager(context, Math.max(1, optionalTypeSelectBeanList.size()));
                        typeLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        CarSelectOptionTypeAdapter typeAdapter = new CarSelectOptionTypeAdapter(context);
                        typeAdapter.setListener(this);
                        holder.typeList.setLayoutManager(typeLayoutManager);
                        holder.typeList.setAdapter(typeAdapter);
                        typeAdapter.setOptions(optionalTypeSelectBeanList);
                    }
                }
            }
        }
        //跳详情
        RxView.clicks(holder.understandMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The position is read at tap time, not the one captured at bind, so the tap opens
                // the category the row shows now. NO_POSITION, for example while a change is still
                // pending layout, ends the handler. throttleFirst drops further taps within 500 ms
                // of the first, so a double tap opens the article once.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (beans != null) {
                    CarOptionalTypeBean optionalTypeBean = beans.get(adapterPosition);
                    if (optionalTypeBean != null) {
                        Integer articleId = optionalTypeBean.getArticleId();
                        if (articleId != null) {
                            AppRouteNavigator.openPostDetail(String.valueOf(articleId));
                        }
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public CarOptionalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_optional_adapter_layout, parent, false);
        return new CarOptionalViewHolder(view);
    }

    /**
     * A null list is ignored and the current rows stay. Any other list, including an empty one,
     * replaces all rows.
     */
    public void setItems(List<CarOptionalTypeBean> optionalTypes) {
        if (optionalTypes != null) {
            if (beans != null) {
                beans.clear();
                beans.addAll(optionalTypes);
                notifyDataSetChanged();
            }
        }
    }

    public class CarOptionalViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView name;
        private final RecyclerView typeList;
        private final LinearLayout understandMore;
        public CarOptionalViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_car_optional_img);
            name = itemView.findViewById(R.id.tv_optional_name);
            typeList = itemView.findViewById(R.id.recycler_optional_type);
            understandMore = itemView.findViewById(R.id.ll_understand_more);
        }
    }
}
