/*
 * Builds a card view for a special topic that shows the topic's name, its description and up to
 * three article covers with their titles. Each constructor inflates the layout into this view and
 * then subscribes throttled click streams. setData later fills the views and stores the topic id
 * and article list, which the click handlers read when clicked. Until setData supplies them, or if
 * it is given null, the id and list stay null and every click does nothing.
 */
package com.belsaren.tab.carlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.find.SpecialArticleListBean;
import com.belsaren.bean.find.SpecialTopicBean;
import com.belsaren.tab.carlibrary.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.image.glide.GlideImageLoader;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

public class ZoneTwoViewLayout extends FrameLayout {
    private Context context ;
    private TextView titleText ;
    private TextView valueText ;
    private LinearLayout moreLayout ;
    private ImageView startOneImage ;
    private ImageView startTwoImage ;
    private ImageView startThreeImage ;
    private TextView startThreeText ;
    private TextView startTwoText ;
    private TextView startOneText ;
    /**
     * Null until setData provides one; the "more" click checks it and does nothing while it is
     * null.
     */
    private Integer specialId ;
    /**
     * Shared between setData, which fills cover slots by index, and the click handlers, which look
     * up the article at the same index; entries may be null.
     */
    private List<SpecialArticleListBean> articleList;

    public ZoneTwoViewLayout(@NonNull Context context) {
        super(context);
        init(context) ;
    }

    /**
     * Works like a bounds-checked get: it returns null instead of throwing when the list is null,
     * the position is out of range or the entry is null. For example, with a list of size 2,
     * position 2 gives null.
     */
    private SpecialArticleListBean findArticle(int position) {
        if (this.articleList != null) {
            for (int i = 0; i < this.articleList.size(); i++) {
                SpecialArticleListBean sbean = this.articleList.get(i) ;
                if (sbean != null) {
                    if (position == i) {
                        return sbean ;
                    }
                }
            }
        }
        return null ;
    }

    private void bindClicks() {
        // throttleFirst passes the first click in each 500 ms window and drops the rest, so a
        // quick double tap opens the route once.
        RxView.clicks(moreLayout)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (specialId != null) {
                            RouterBean bean = new RouterBean() ;
                            bean.setRouterId(specialId);
                            AppRouteNavigator.openSpecialTopicMore(bean);
                        }
                    }
                });
        RxView.clicks(startOneImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Index 0 matches the first cover slot filled in setData, so the click
                        // opens the article whose cover is shown.
                        SpecialArticleListBean bean = findArticle(0) ;
                        if (bean != null) {
                            AppRouteNavigator.handleSpecialArticle(bean);
                        }
                    }
                });

        RxView.clicks(startTwoImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SpecialArticleListBean bean = findArticle(1) ;
                        if (bean != null) {
                            AppRouteNavigator.handleSpecialArticle(bean);
                        }
                    }
                });

        RxView.clicks(startThreeImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ActionConsumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SpecialArticleListBean bean = findArticle(2) ;
                        if (bean != null) {
                            AppRouteNavigator.handleSpecialArticle(bean);
                        }
                    }
                });
    }

    private void initViews() {
        // Because this view is passed as the root, the layout is attached to this FrameLayout, and
        // the lookups below search this view's own children.
        View viewRoot = LayoutInflater.from(this.context).inflate(R.layout.item_zone_two_view_layout, this);
        titleText = viewRoot.findViewById(R.id.tv_zone_title_name);
        valueText = viewRoot.findViewById(R.id.tv_zone_value) ;
        moreLayout = viewRoot.findViewById(R.id.ll_zone_item_more);
        startOneImage = viewRoot.findViewById(R.id.iv_start_one);
        startTwoImage = viewRoot.findViewById(R.id.iv_start_two);
        startThreeImage = viewRoot.findViewById(R.id.iv_start_three);
        startThreeText = viewRoot.findViewById(R.id.tv_start_three);
        startTwoText = viewRoot.findViewById(R.id.tv_start_two);
        startOneText = viewRoot.findViewById(R.id.tv_start_one);
    }

    public ZoneTwoViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context) ;
    }

    public ZoneTwoViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context) ;
    }

    /**
     * initViews must run before bindClicks, because RxView.clicks needs the views that initViews
     * assigns.
     */
    private void init(Context context) {
        this.context = context ;
        initViews();
        bindClicks();
        afterInit();
    }

    private void afterInit() {
    }

    /**
     * A null bean returns without changing any view or stored field.
     */
    public void setData(SpecialTopicBean bean) {
        if (bean != null) {
            String zoneTitleText = bean.getSpecialName() ;
            String zoneContent = bean.getSpecialDesc() ;
            // Both fields are overwritten even when the bean returns null for them, which turns
            // off the matching clicks.
            this.specialId = bean.getSpecialId() ;
            this.articleList = bean.getSpecialArticleList() ;

            // A blank value keeps whatever text the view already shows, so rebinding does not
            // clear old text.
            if (StringUtils.isNotBlank(zoneTitleText)) {
                titleText.setText(zoneTitleText);
            }

            if (StringUtils.isNotBlank(zoneContent)) {
                valueText.setText(zoneContent);
            }

            // Only indexes 0 to 2 have slots, and later entries are ignored. A null entry skips
            // its slot. For example, [a, null, c] fills slots one and three and leaves slot two as
            // it was.
            if (this.articleList != null) {
                for (int i = 0; i < this.articleList.size(); i++) {
                    SpecialArticleListBean sbean = this.articleList.get(i) ;
                    if (sbean != null) {
                        String title = sbean.getSpecialArticleTitle() ;
                        String cover = sbean.getSpecialArticleCover() ;
                        if (i == 0) {
                            if (StringUtils.isNotBlank(title)) {
                                startOneText.setText(title);
                            }
                            // The cover is loaded whether or not the title is blank.
                            GlideImageLoader.loadPlaceholderImage(this.context, cover, startOneImage);
                        } else if(i == 1) {
                            if (StringUtils.isNotBlank(title)) {
                                startTwoText.setText(title);
                            }
                            GlideImageLoader.loadPlaceholderImage(this.context, cover, startTwoImage);
                        } else if (i == 2) {
                            if (StringUtils.isNotBlank(title)) {
                                startThreeText.setText(title);
                            }
                            GlideImageLoader.loadPlaceholderImage(this.context, cover, startThreeImage);
                        }
                    }
                }
            }
        }
    }
}
