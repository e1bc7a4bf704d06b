/*
 * Feeds a RecyclerView of activity cards built from MovableBean records. The adapter owns one list
 * that starts empty, grows through addBeans or is swapped wholesale by replaceBeans, and each
 * change posts the matching notify call so the RecyclerView rebinds. onCreateViewHolder inflates a
 * row and MovableViewHolder caches its child views. onBindViewHolder then copies the image, title,
 * time range, city visibility, site, sign-up count and status badge from the bean at that
 * position. Taps on a row are throttled and handed, with the bean and its current position, to the
 * ItemClickListener given through setListener.
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.obdelin.findlibrary.R;
import com.belsaren.bean.movable.MovableBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.image.glide.GlideImageLoader;
import io.reactivex.functions.Consumer;

public class MovableItemAdapter extends RecyclerView.Adapter<MovableItemAdapter.MovableViewHolder> {

    /**
     * Receives row taps. It stays null until setListener is called, and taps are dropped while it
     * is null.
     */
    private ItemClickListener listener;
    private Context context;
    /**
     * Backing list for every position. It is created empty in the constructor and changed in place
     * only by addBeans and replaceBeans, so the counts reported to the RecyclerView index into it.
     */
    private List<MovableBean> beans;
    public MovableItemAdapter(Context context){
        this.context = context;
        beans = new ArrayList<>();
    }
    @Override
    public int getItemCount() {
        return beans!=null ? beans.size() : 0;
    }
    /**
     * 列表追加
     * @param items
     */
    public void addBeans(List<MovableBean> items){
        if(beans!=null){
            if(items!=null){
                // Appends items one by one and announces each insert at the new last index. Null
                // entries are skipped, so with three beans already held, [a, null, b] puts a at 3
                // and b at 4.
                for(int i=0 ; i<items.size() ;i++){
                    MovableBean itemData = items.get(i);
                    if(itemData!=null){
                        beans.add(itemData);
                        notifyItemInserted(beans.size() - 1);
                    }
                }
            }
        }
    }
    @Override
    public void onBindViewHolder(@NonNull MovableViewHolder holder, int i) {
        MovableBean bean;
        if(beans!=null) {
            bean = beans.get(i);
            if (bean != null) {
                //图片路径
                String img = bean.getMasterImage();
                //加载图片
                GlideImageLoader.loadWebpImage(context , img , holder.getImage());

                //返回标题
                String title = bean.getActivityName();
                // A blank title is cleared to an empty string rather than left alone, because a
                // recycled holder would otherwise still show the title of the card it last
                // displayed.
                if(StringUtils.isNotBlank(title)){
                    holder.getTitle().setText(title);
                } else {
                    holder.getTitle().setText("");
                }

                //返回时间
                Long startTime = bean.getActivityBeginTime();
                Long endTime = bean.getActivityEndTime();
                // Both ends use the month-day hour:minute pattern and fill, in that order, the two
                // placeholders of the html_movable_time_text resource.
                String startDate = TimeUtils.millis2String(startTime,"MM-dd HH:mm");
                String endDate = TimeUtils.millis2String(endTime,"MM-dd HH:mm");
                String time = String.format(context.getResources().getString(R.string.html_movable_time_text),
                        startDate,endDate);
                if(StringUtils.isNotBlank(time)) {
                    holder.getTime().setText(time);
                }

                //城市为0时隐藏位置
                Integer cityId = bean.getActivityCity();
                // A missing or zero city hides the location row with INVISIBLE, which keeps its
                // space in the card. The status badge below uses GONE, which does not keep it.
                if (cityId == null || cityId == 0) {
                    holder.getLocation().setVisibility(View.INVISIBLE);
                } else {
                    holder.getLocation().setVisibility(View.VISIBLE);
                }

                //返回site
                String site = bean.getActivitySite();
                // Uses the same clearing rule as the title, so no site text survives from a
                // recycled card.
                if(StringUtils.isNotBlank(site)) {
                    holder.getSite().setText(site);
                } else {
                    holder.getSite().setText("");
                }

                //返回报名用户数
                int applyNum = bean.getApplyCount();
                //返回用户人数值
                String applyValue = String.format(context.getResources().getString(
                        R.string.html_movable_apply_num_text),applyNum);
                if(StringUtils.isNotBlank(applyValue)) {
                    holder.getApplyNum().setText(applyValue);
                }


                //返回目前活动状态
                Integer type = bean.getActivityStatus();
                // Only codes 3, 4, 5 and 6 show a badge, and 5 and 6 share one background. Any
                // other code, or none, hides the badge with GONE.
                if (type != null) {
                    // The badge is made visible first and hidden again only in the final else, so
                    // each status branch only has to pick a background and a text.
                    holder.getTypeBackground().setVisibility(View.VISIBLE);
                    //未开始
                    if (type == 5) {
                        holder.getTypeBackground().setBackgroundResource(R.drawable.shape_movable_no_start_bg);
                        holder.getTypeValue().setText(context.getResources().getString(R.string.item_movable_type_has_not_started));
                    }
                    //报名中
                    else if (type==3) {
                        holder.getTypeBackground().setBackgroundResource(R.drawable.shape_movable_register_in_bg);
                        holder.getTypeValue().setText(context.getResources().getString(R.string.item_movable_type_in_apply));
                    }
                    //已关闭
                    else if (type==6) {
                        holder.getTypeBackground().setBackgroundResource(R.drawable.shape_movable_no_start_bg);
                        holder.getTypeValue().setText(context.getResources().getString(R.string.item_movable_type_close));
                    }
                    //活动中
                    else if (type==4) {
                        holder.getTypeBackground().setBackgroundResource(R.drawable.shape_movable_action_in_bg);
                        holder.getTypeValue().setText(context.getResources().getString(R.string.item_movable_type_in_action));
                    }else{
                        holder.getTypeBackground().setVisibility(View.GONE);
                    }
                } else {
                    holder.getTypeBackground().setVisibility(View.GONE);
                }
            } else {
                // A null bean still hides the badge, so a recycled row does not keep the previous
                // card's status.
                holder.getTypeBackground().setVisibility(View.GONE);
            }
        }

        //监听
        RxView.clicks(holder.itemView)
                .throttleFirst(500,TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    // Because of throttleFirst, only the first click in any 500 ms window reaches
                    // this handler.
                    @Override
                    public void accept(Object obj) throws Exception {
                        // The position is read when the tap happens, not taken from i at bind
                        // time, so the bean looked up matches the row even after inserts above it.
                        // NO_POSITION, which is returned while the holder is being removed or not
                        // yet laid out, ends the tap.
                        final int position = holder.getAdapterPosition();
                        if(beans!=null&&position!=RecyclerView.NO_POSITION){
                            if(beans!=null&&beans.size()>0){
                                MovableBean movableBean = beans.get(position);
                                if(listener!=null){
                                    if(movableBean!=null){
                                        listener.onItemClick(movableBean , position);
                                    }
                                }
                            }
                        }
                    }
                });
    }
    @NonNull
    @Override
    public MovableViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated with the parent for layout params but not attached, because the
        // RecyclerView adds it itself.
        View convertView = LayoutInflater.from(context).inflate
                (R.layout.item_movable_adapter_layout, viewGroup, false);
        return new MovableViewHolder(convertView);
    }
    /**
     * Looks up the row's child views once when the row is inflated, so each bind reuses them
     * instead of searching the view tree.
     */
    public class MovableViewHolder extends RecyclerView.ViewHolder{

        private final TextView typeValue;
        private final RelativeLayout typeBackground;
        private final LinearLayout location;
        private final TextView applyNum;
        private final TextView site;
        private final TextView time;
        private final TextView title;
        private final ImageView image;
        public MovableViewHolder(@NonNull View itemView) {
            super(itemView);
            typeBackground = itemView.findViewById(R.id.rl_movable_type_bg);
            typeValue = itemView.findViewById(R.id.tv_movable_type_value);
            image = itemView.findViewById(R.id.iv_movable_img);
            title = itemView.findViewById(R.id.tv_movable_title);
            site = itemView.findViewById(R.id.tv_movable_site);
            applyNum = itemView.findViewById(R.id.tv_movable_num);
            time = itemView.findViewById(R.id.tv_movable_time);
            location = itemView.findViewById(R.id.ll_movable_location);
        }

        public TextView getTypeValue() {
            return typeValue;
        }

        public RelativeLayout getTypeBackground() {
            return typeBackground;
        }

        public ImageView getImage() {
            return image;
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getTime() {
            return time;
        }

        public LinearLayout getLocation() {
            return location;
        }

        public TextView getSite() {
            return site;
        }

        public TextView getApplyNum() {
            return applyNum;
        }
    }
    /**
     * Can be set before or after rows are bound, because the click handler reads the field at tap
     * time.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 列表替换
     * @param beans
     */
    public void replaceBeans(List<MovableBean> beans) {
        if(this.beans!=null){
            if(beans!=null){
                // A null list leaves the current contents alone, while an empty list clears them.
                // The elements are copied into the adapter's own list, so later changes to the
                // caller's list do not shift positions here.
                this.beans.clear();
                this.beans.addAll(beans);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Callback for row taps. The bean passed is never null, and the position is the holder's
     * adapter position at tap time.
     */
    public static interface ItemClickListener{
        void onItemClick(MovableBean movableBean,int position);
    }
}
