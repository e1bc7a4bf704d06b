/*
 * Shows a vote post as an optional header with the operation title, plus the post's title, and
 * opens the vote page in a web view when the detail area is tapped. bindData derives the vote page
 * URL from the post id and stores it together with the operation title. The throttled click reads
 * both stored fields at tap time, so it always uses the most recently bound post.
 */
package com.obdelin.findlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.WebUrlProvider;
import com.obdelin.findlibrary.R;
import com.belsaren.bean.find.VotePostBean;
import com.belsaren.bean.web.WebViewBean;

import java.util.concurrent.TimeUnit;

import static org.apache.commons.lang3.StringUtils.isNotBlank;

import app.util.function.ActionConsumer;

public class ColumnVoteViewLayout extends FrameLayout {

    private TextView themeView;
    private LinearLayout titleBgLayout;
    private Context context;
    private LinearLayout moreLayout;
    /**
     * Post id from the last bound bean; it is used only to build the URL.
     */
    private int postId;
    private TextView titleView;
    /**
     * Vote page URL built in bindData from the post id; it is null until the first bind.
     */
    private String url;
    /**
     * Operation title from the last bind. It is stored even when blank and passed unchanged to the
     * web view.
     */
    private String titleName;

    public ColumnVoteViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void initExtra() {
    }

    private void bindMoreClick() {
        // Only the first tap in each 500 ms window opens the web view. Before any bindData call,
        // both the title and the URL passed along are null.
        RxView.clicks(moreLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                WebViewBean bean = new WebViewBean();
                bean.setTitleName(getTitleName(ColumnVoteViewLayout.this));
                bean.setUrl(getUrl(ColumnVoteViewLayout.this));
                AppRouteNavigator.openBaseWebView(bean);
            }
        });
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_column_vote_view_layout, this);
        themeView = (TextView) view.findViewById(R.id.tv_theme_name);
        titleView = (TextView) view.findViewById(R.id.tv_vote_title);
        moreLayout = (LinearLayout) view.findViewById(R.id.ll_vote_detail);
        titleBgLayout = (LinearLayout) view.findViewById(R.id.ll_vote_title_bg);
    }

    private void init(Context context) {
        this.context = context;
        initViews();
        initExtra();
        bindMoreClick();
    }

    public void bindData(VotePostBean bean) {
        if (bean != null) {
            postId = bean.getPostId();
            // The int post id is turned into a string before the provider builds the vote URL.
            url = WebUrlProvider.getTopicVoteUrl(String.valueOf(postId));
            Integer showHeader = bean.getShowHeader();
            // The null check comes before the comparison, so a missing flag hides the header
            // instead of failing on unboxing; only exactly 1 shows it.
            if (showHeader != null && showHeader == 1) {
                titleBgLayout.setVisibility(VISIBLE);

            } else {
                titleBgLayout.setVisibility(GONE);
            }
            titleName = bean.getOperationTitle();
            // The title is shown only when not blank, but the stored field keeps the raw value for
            // the click.
            if (isNotBlank(titleName)) {
                themeView.setText(titleName);
            }

            String postTitle = bean.getPostTitle();
            if (isNotBlank(postTitle)) {
                titleView.setText(postTitle);
            }
        }
    }

    public ColumnVoteViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColumnVoteViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public static String getTitleName(ColumnVoteViewLayout layout) {
        return layout.titleName;
    }

    public static String getUrl(ColumnVoteViewLayout layout) {
        return layout.url;
    }
}
