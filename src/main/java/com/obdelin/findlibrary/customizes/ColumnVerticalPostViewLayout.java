/*
 * Shows one content column as a header (icon, name, description, optional "more" link) above a
 * vertical, non-scrolling list of posts. Every constructor inflates the layout, then builds the
 * list, then wires the throttled "more" click. bindData stores the column and passes it to
 * setDate, which fills the header and the list. The stored column is shared with the "more" click,
 * which reads the column id when tapped.
 */
package com.obdelin.findlibrary.customizes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.ColumnVertPostAdapter;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.ColumnVoBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.apache.commons.lang3.StringUtils.isNotBlank;

import app.util.function.ActionConsumer;

public class ColumnVerticalPostViewLayout extends FrameLayout {

    private Context context;
    private LinearLayout titleMainBgLayout;
    private ImageView titleImage;
    private TextView titleView;
    private LinearLayout moreLayout;
    private RecyclerView recyclerView;
    private ColumnVertPostAdapter adapter;
    private TextView valueView;
    /**
     * Set by each non-null bindData call and null until the first one; the "more" click reads its
     * id from here.
     */
    private ColumnVoBean columnBean;

    public ColumnVerticalPostViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * Static accessor used inside the click consumer to reach the stored column of a given layout.
     */
    public static ColumnVoBean getColumnBean(ColumnVerticalPostViewLayout layout){
        return layout.columnBean;
    }

    private void bindMoreClick() {
        // Only the first tap in each 500 ms window passes. The column id is read when the tap
        // happens, so it matches the most recently bound column.
        RxView.clicks(moreLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                RouterBean routerBean = new RouterBean();
                routerBean.setRouterId(getColumnBean(ColumnVerticalPostViewLayout.this).getColumnId());
                AppRouteNavigator.openColumnMore(routerBean);
            }
        });
    }

    private void initViews(){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_column_vertical_post_view_layout,this);
        titleImage = (ImageView) view.findViewById(R.id.iv_title_start_img);
        titleView = (TextView) view.findViewById(R.id.tv_post_title_name);
        moreLayout = (LinearLayout) view.findViewById(R.id.ll_column_more);
        valueView = (TextView) view.findViewById(R.id.tv_post_value);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_v_post_view);

        titleMainBgLayout = (LinearLayout) view.findViewById(R.id.ll_title_main_bg);
    }

    private void initRecyclerView(){
        // Scrolling is turned off, so the list lays out all its rows at full height. No item click
        // listener or slide-touch handling is attached here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context){
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new ColumnVertPostAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * initViews runs before both steps that follow, because they use the RecyclerView and the
     * "more" layout it looks up.
     */
    private void init(Context context){
        this.context = context;
        initViews();
        initRecyclerView();
        bindMoreClick();
    }

    /**
     * A blank name or description leaves the existing text untouched rather than clearing it.
     */
    private void setDate(ColumnVoBean bean){
        if(bean != null){
            String name = bean.getColumnName();
            String desc = bean.getColumnDesc();
            if(isNotBlank(name)){
                titleView.setText(name);
            }

            if(isNotBlank(desc)){
                valueView.setText(desc);
            }

            int showHeader = bean.getShowHeader();
            int showMore = bean.getShowMore();
            // Only a flag of exactly 1 shows the header or the "more" link; any other value
            // removes it with GONE.
            if(showHeader == 1) {
                titleMainBgLayout.setVisibility(VISIBLE);
            } else {
                titleMainBgLayout.setVisibility(GONE);
            }
            if(showMore == 1) {
                moreLayout.setVisibility(VISIBLE);
            } else {
                moreLayout.setVisibility(GONE);
            }


            String coverImage = bean.getColumnIcon();
            // A non-blank icon is loaded center-cropped, with one default drawable used for
            // placeholder, error and fallback. A blank icon hides the image view.
            if(isNotBlank(coverImage)){
                titleImage.setVisibility(VISIBLE);

                RequestBuilder<Drawable> requestOptions = Glide.with(context)
                        .load(coverImage).centerCrop();
                requestOptions.placeholder(R.mipmap.icon_default_post_style)
                        .error(R.mipmap.icon_default_post_style)
                        .fallback(R.mipmap.icon_default_post_style)
                        .into(titleImage);
            }else {
                titleImage.setVisibility(GONE);
            }

            List<ColumnPostsBean> posts = bean.getPosts();
            // A null post list keeps the adapter's current items; an empty list clears them.
            if(adapter != null && posts != null){
                adapter.replacePosts(posts);
            }
        }
    }

    /**
     * A null bean is ignored, so the previous column and its views remain.
     */
    public void bindData(ColumnVoBean bean){
        if(bean != null){
            this.columnBean = bean;
            setDate(bean);
        }
    }

    public ColumnVerticalPostViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColumnVerticalPostViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
