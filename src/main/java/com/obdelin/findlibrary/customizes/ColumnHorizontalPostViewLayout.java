/*
 * Shows one content column as a header (icon, name, description, optional "more" link) above a
 * horizontally scrolling row of posts. Every constructor runs init, which inflates the layout,
 * wires the throttled "more" click and builds the post list; bindData then stores the column and
 * copies its fields into the views. The stored column is shared with the "more" click, which reads
 * its id only when tapped. Post taps come back from the adapter through onPostClick and open that
 * post's detail page.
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
import com.obdelin.findlibrary.Providers.FindRecyclerViewProvider;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.ColumnHoriPostAdapter;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.ColumnVoBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.apache.commons.lang3.StringUtils.isNotBlank;

import app.util.function.ActionConsumer;

/**
 * Registers itself as the adapter's click listener, so post taps arrive in onPostClick.
 */
public class ColumnHorizontalPostViewLayout extends FrameLayout implements ColumnHoriPostAdapter.HoriPostClickListener {

    private Context context;
    private TextView titleView;
    private RecyclerView recyclerView;
    private ColumnHoriPostAdapter adapter;
    private TextView valueView;
    private LinearLayout moreLayout;
    /**
     * Holds the column from the most recent non-null bindData call and stays null until then; the
     * "more" click reads its id from here.
     */
    private ColumnVoBean columnBean;
    private ImageView titleImage;
    private LinearLayout titleBgLayout;
    private LinearLayout titleMainBgLayout;

    public ColumnHorizontalPostViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * throttleFirst lets only the first click in each 500 ms window through: taps at 0, 200 and
     * 600 ms open the page twice, at 0 and 600. The column id is looked up when the tap happens,
     * so it always belongs to the column bound most recently.
     */
    private void bindMoreClick() {
        RxView.clicks(moreLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                RouterBean routerBean = new RouterBean();
                routerBean.setRouterId(getColumnBean(ColumnHorizontalPostViewLayout.this).getColumnId());
                AppRouteNavigator.openColumnMore(routerBean);
            }
        });
    }

    private void initViews(){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated layout to this FrameLayout, so the
        // lookups below search this view's own children.
        View view = inflater.inflate(R.layout.item_column_hori_post_view_layout,this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_post_view);
        titleView = (TextView) view.findViewById(R.id.tv_post_title);
        valueView = (TextView) view.findViewById(R.id.tv_post_value);
        moreLayout = (LinearLayout) view.findViewById(R.id.ll_column_more);

        titleImage = (ImageView) view.findViewById(R.id.iv_title_start_img);
        titleBgLayout = (LinearLayout) view.findViewById(R.id.ll_h_post_title_bg);
        titleMainBgLayout = (LinearLayout) view.findViewById(R.id.ll_title_main_bg);
    }

    private void initRecyclerView(){
        // Vertical scrolling is turned off, so vertical drags are not consumed by this horizontal
        // row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context){
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new ColumnHoriPostAdapter(context);
        adapter.setAdapterListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        FindRecyclerViewProvider.INSTANCE.onRecyclerSlideTouch(recyclerView);
    }

    /**
     * initViews must run first, because the click binding and the list setup both use the views it
     * looks up.
     */
    private void init(Context context){
        this.context = context;
        initViews();
        bindMoreClick();
        initRecyclerView();
    }

    /**
     * A blank name or description leaves the view's existing text in place; it is not cleared.
     */
    private void setData(ColumnVoBean bean){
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
        // Only a flag of exactly 1 shows the header; 0 or any other value removes it with GONE.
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
        // A blank icon URL hides the image. Otherwise Glide loads it center-cropped, using the
        // same default drawable as placeholder, error and fallback image.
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
        // A null list leaves the posts already in the adapter; an empty list replaces them.
        if(posts != null){
            adapter.replacePosts(posts);
        }
    }

    public static ColumnVoBean getColumnBean(ColumnHorizontalPostViewLayout layout){
        return layout.columnBean;
    }

    @Override
    public void onPostClick(int position, ColumnPostsBean item) {
        if(item != null){
            AppRouteNavigator.openPostDetail(String.valueOf(item.getPostId()));
        }
    }

    /**
     * A null bean is ignored and the previous column and its views stay unchanged.
     */
    public void bindData(ColumnVoBean bean){
        if(bean != null){
            this.columnBean = bean;
            setData(bean);
        }
    }

    public ColumnHorizontalPostViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColumnHorizontalPostViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
