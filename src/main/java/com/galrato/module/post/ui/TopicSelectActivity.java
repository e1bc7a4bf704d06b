package com.galrato.module.post.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.network.model.post.Topic;
import com.galrato.module.post.BR;
import com.galrato.module.post.R;
import com.galrato.module.post.databinding.ActivityTopicSelectViewLayoutBinding;
import com.galrato.module.post.di.PostActivityComponent;
import com.galrato.module.post.di.PostModule;
import com.galrato.module.post.viewmodel.TopicSelectViewModel;
import com.belsaren.bean.CreatePostBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/postModule/topic_select")
public class TopicSelectActivity extends BaseActivity<ActivityTopicSelectViewLayoutBinding, TopicSelectViewModel> implements TextWatcher {

    @Override
    public void initParams() {
        // viewModel stays unset until this runs. initData uses it immediately.
        PostActivityComponent.newBuilder()
                .setApplicationComponent(BaseApplication.getInstance().getAppComponent())
                .setActivityModule(new PostModule(this))
                .build()
                .injectTopicSelectActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_select_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        viewModel.initRecyclerView(getBinding().topicRecyclerView, getBaseContext());

        //TextChanged
        getBinding().contentEdit.addTextChangedListener(this);

        //back click
        getBinding().cancelText.setOnClickListener(this::onBackClicked);

        //edit ime action
        getBinding().contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key hides the keyboard and reloads, and it is consumed by
                // returning true. Other actions return false and keep default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    viewModel.refreshTopics();
                    return true;
                }
                return false;
            }
        });

        //selected topic callback.
        viewModel.getSelectedTopic().observe(this, new Observer<Topic>() {
            @Override
            public void onChanged(Topic topic) {
                // The result is always RESULT_OK. A null topic sends an intent without the
                // CreatePostBean extra, so the caller must handle a missing extra.
                Intent intent = new Intent();
                if (topic != null) {
                    CreatePostBean createPostBean = new CreatePostBean();
                    createPostBean.setTopicId(topic.getTopicId());
                    createPostBean.setTopicName(topic.getTopicName());
                    intent.putExtra("router_create_post_view_type", createPostBean);
                }

                //callback
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        //refresh
        getBinding().refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A null load state counts as "not 2". The null check comes first because
                // comparing with 2 unboxes the Integer.
                if (viewModel.getLoadState().getValue() == null ||
                        viewModel.getLoadState().getValue() != 2) {
                    viewModel.refreshTopics();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same guard as above: no next page is requested while the load state is 2.
                if (viewModel.getLoadState().getValue() == null ||
                        viewModel.getLoadState().getValue() != 2) {
                    viewModel.loadNextPage();
                }
            }
        });

        // Null or false both pass false, because of Boolean.TRUE.equals.
        viewModel.getHasMore().observe(this, this::applyRefreshEnabled);
        viewModel.getLoadState().observe(this, this::handleRefreshState);

        // Applies the same setting as hasMore false until the first hasMore value is observed.
        getBinding().refreshLayout.setEnableLoadMore(false);
        getBinding().refreshLayout.autoRefresh();
    }

    /**
     * back click
     *
     * @param view view
     */
    private void onBackClicked(View view) {
        finish();
    }

    private void applyRefreshEnabled(Boolean hasMore) {
        getBinding().refreshLayout.setEnableLoadMore(Boolean.TRUE.equals(hasMore));
    }

    private void handleRefreshState(Integer state) {
        // Expects a non-null state, because the comparison unboxes it. Every state other than 2
        // calls both finishLoadMore() and finishRefresh().
        if (state == 2) {
            return;
        }
        getBinding().refreshLayout.finishLoadMore();
        getBinding().refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy so the edit text no longer references this activity.
        getBinding().contentEdit.removeTextChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * TextChanged
     *
     * @param s
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace is trimmed, so "  car " is stored as "car". Nothing is reloaded here; reloads
        // come from the search key or the refresh callbacks.
        viewModel.setKeyword(s.toString().trim());
    }

    /**
     * IME_ACTION_SEARCH => hideKeyboard
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the hide is skipped instead of throwing.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getBinding().contentEdit.getWindowToken(), 0);
        }
    }
}
