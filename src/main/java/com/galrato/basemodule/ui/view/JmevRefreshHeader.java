/*
 * Pull-to-refresh header for the SmartRefreshLayout library that shows a status line, an animated
 * loading image and the time of the last successful refresh. The layout calls onStateChanged as
 * the user drags and releases, then onFinish when loading ends; these set the status text and
 * start or stop the animation held by the image background. The last update time is stored in
 * private shared preferences under a key tied to the hosting context's class, so each screen keeps
 * its own time across restarts.
 */
package com.galrato.basemodule.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galrato.basemodule.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class JmevRefreshHeader extends SimpleComponent implements RefreshHeader {
    /**
     * Instance field, not a constant: the constructor appends the context's class name, so screens
     * of different classes read and write different preference entries.
     */
    public  String  KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME";

    private final TextView title;
    private final TextView lastUpdateText;
    private Animatable mListProgress;
    public DateFormat dateFormat;
    public SharedPreferences sharedPreferences;
    public Date lastUpdateTime;

    @SuppressWarnings("unused")
    public JmevRefreshHeader(Context context) {
        this(context, null, 0);
    }

    @SuppressWarnings("unused")
    public JmevRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JmevRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_jmev_refresh_header, this);
        title = findViewById(R.id.tv_content);
        lastUpdateText = findViewById(R.id.tv_time_refresh);
        ImageView imageView = findViewById(R.id.loading);

        // The animation comes from the image's background drawable and is kept only when that
        // drawable can be animated.
        if (imageView.getBackground() instanceof Animatable) {
            mListProgress = (Animatable) imageView.getBackground();
        }
        dateFormat = new SimpleDateFormat(getResources().getString(R.string.srl_header_update), Locale.getDefault());
        KEY_LAST_UPDATE_TIME +=context.getClass().getName();
        sharedPreferences = context.getSharedPreferences("ClassicsHeader",  Context.MODE_PRIVATE);
        // Reads the stored time, falling back to now when none is saved; setLastUpdateTime then
        // shows it and writes it back.
        setLastUpdateTime(new Date(sharedPreferences.getLong(KEY_LAST_UPDATE_TIME,  System.currentTimeMillis())));
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        if (!mListProgress.isRunning()) {
            mListProgress.start();
        }
    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                title.setText("下拉即可刷新");
                if (!mListProgress.isRunning()) {
                    mListProgress.start();
                }
                break;
            case Refreshing:
            case RefreshReleased:
            case Loading:
                title.setText("正在刷新数据…");
                break;
            case ReleaseToRefresh:
                title.setText("释放即可刷新");
                break;
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (!mListProgress.isRunning()) {
            mListProgress.start();
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (success) {
            title.setText("刷新完成");
            // A null time means setLastUpdateText replaced the time with custom text, so that text
            // stays and no new time is stored.
            if (lastUpdateTime != null) {
                setLastUpdateTime(new Date());
            }
        } else {
            title.setText("刷新失败");
        }
        if (mListProgress.isRunning()) {
            mListProgress.stop();
        }
        // Returned to the refresh layout as the delay in milliseconds before the header closes,
        // keeping the result text visible briefly.
        return 500;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running animation so the drawable does not keep animating after the view is
        // detached.
        if (mListProgress.isRunning()) {
                mListProgress.stop();
        }
    }

    public void setLastUpdateText(CharSequence text) {
        lastUpdateTime = null;
        lastUpdateText.setText(text);
    }

    /**
     * 设置最后更新时间
     *
     * @param date 时间
     */
    public void setLastUpdateTime(Date date) {
        lastUpdateTime = date;
        lastUpdateText.setText(dateFormat.format(date));
        // Persistence is skipped in the layout editor, where isInEditMode is true; the date is
        // still displayed.
        if (sharedPreferences != null && !isInEditMode()) {
            sharedPreferences.edit().putLong(KEY_LAST_UPDATE_TIME, date.getTime()).apply();
        }
    }
}
