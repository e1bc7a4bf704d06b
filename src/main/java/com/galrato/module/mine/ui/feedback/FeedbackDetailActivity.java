/*
 * Shows one feedback entry built from intent extras. After injection, it registers itself as the
 * layout's event listener. It then copies three extras into the view model: the formatted time
 * into title, the scene plus a suffix string into reply, and a prefix string plus the content
 * extra into createTime. It also opts into tracking under the feedback-detail page name.
 */
package com.galrato.module.mine.ui.feedback;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.mine.R;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.databinding.ActivityFeedbackDetailBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.FeedbackDetailViewModel;

public class FeedbackDetailActivity extends BaseActivity<ActivityFeedbackDetailBinding, FeedbackDetailViewModel> {

    /**
     * Callers must use these extra keys when starting this screen; initData reads each one back.
     */
    public static final String EXTRA_FEEDBACK_TIME = "FeedbackTime";
    public static final String EXTRA_FEEDBACK_SCENE = "FeedbackScene";
    public static final String EXTRA_FEEDBACK_CONTENT = "FeedbackContent";

    @Override
    public void initParams() {
        MineActivityComponent.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .activityModule(new MineViewModelModule(this))
                .build()
                .injectFeedbackDetailActivity(this);
    }

    @Override
    public void initViews() {
        getBinding().setEventListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    public int getBindingVariableId() {
        return DataBindingIds.viewModelVariableId;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String triggerTime = getIntent().getStringExtra(EXTRA_FEEDBACK_TIME);
        // formatTime turns a missing or empty time into an empty title.
        viewModel.title.setValue(formatTime(triggerTime));

        String replyScene = getIntent().getStringExtra(EXTRA_FEEDBACK_SCENE);
        // If the scene extra is absent, Java string concatenation turns null into the text "null"
        // in front of the suffix.
        viewModel.reply.setValue(replyScene + getString(R.string.mine_feedback_scene_title_tail));

        String createTime = getIntent().getStringExtra(EXTRA_FEEDBACK_CONTENT);
        // Likewise, an absent content extra shows as "null" after the prefix.
        viewModel.createTime.setValue(getString(R.string.mine_feedback_detail_content_head) + createTime);
    }

    /**
     * Keeps the first 19 characters and replaces "T" with a space, so "YYYY-MM-DDThh:mm:ss.sssZ"
     * becomes "YYYY-MM-DD hh:mm:ss". A non-empty input must have at least 19 characters, or
     * substring throws.
     */
    private String formatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        return time.substring(0, 19).replace("T", " ");
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    @Nullable
    public String getPageName(@NonNull Context context) {
        return "反馈详情";
    }
}
