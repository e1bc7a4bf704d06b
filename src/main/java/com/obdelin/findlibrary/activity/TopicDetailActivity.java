/*
 * Topic detail screen that receives a topic reference through the router extra, hands it to the
 * view model and then reacts to the view model's LiveData. A topic observer fills the header and
 * caches the topic id and name, which the participate button later needs to open the create-post
 * page. Loading and empty flags drive the refresh layout and an empty-state frame. The share
 * button builds a popup whose selections come back through onShare to the view model. An RxBus
 * subscription shows a save-image dialog when an event with a matching code is posted.
 */
package com.obdelin.findlibrary.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.popwindow.BaseNormalDialogPopWindow;
import com.galrato.basemodule.popwindow.SharePopupWindow;
import com.galrato.basemodule.utils.RxBus;
import com.obdelin.findlibrary.BR;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.databinding.ActivityTopicDetailViewLayoutBinding;
import com.obdelin.findlibrary.di.DaggerFindComponent;
import com.obdelin.findlibrary.di.FindViewModelModule;
import com.obdelin.findlibrary.model.TopicDetailViewModel;
import com.belsaren.bean.CreatePostBean;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.base.SharePopupBean;
import com.belsaren.bean.find.PopularTopicBean;
import com.belsaren.umlibrary.beans.UmShareBean;
import app.image.glide.GlideImageLoader;
import app.util.function.ActionConsumer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 话题详情页面
 */
@Route(path = "/findModule/topic_item_detail")
public class TopicDetailActivity extends BaseActivity<ActivityTopicDetailViewLayoutBinding, TopicDetailViewModel> implements SharePopupWindow.ShareListener {

    /**
     * Set from the launching intent in initData and forwarded to the view model only when present.
     */
    private RouterBean routerBean;
    /**
     * Boxed so that null means no topic has been bound yet. The participate click checks it before
     * opening the create-post page.
     */
    private Integer topicId;
    /**
     * Cached alongside topicId so the create-post page receives the name of the same topic.
     */
    private String topicName;

    @Override
    public void initParams() {
        // Builds the find-module Dagger component from the app-wide component plus a module
        // wrapping this activity, then injects this activity.
        DaggerFindComponent
                .builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .findViewModelModule(new FindViewModelModule(this))
                .build()
                .injectTopicDetailActivity(this);
    }

    /**
     * Copies one topic into the header views and caches its id and name. Each text view is updated
     * only when its source string is non-blank, so missing fields keep the earlier text, while the
     * icon is loaded unconditionally.
     */
    private void bindTopicDetail(PopularTopicBean topicBean) {
        this.topicId = topicBean.getTopicId();
        String topicIcon = topicBean.getTopicIcon();
        GlideImageLoader.loadWebpImage(getBaseContext(), topicIcon, getBinding().topLayoutBinding.topicIcon);
        this.topicName = topicBean.getTopicName();
        if (StringUtils.isNotBlank(topicName)) {
            // The topic name is substituted into a format string resource before display rather
            // than shown raw.
            String topicValue = String.format(getResources().getString(R.string.html_post_topic_detail_value_text), topicName);
            if (StringUtils.isNotBlank(topicValue)) {
                getBinding().topLayoutBinding.topicNameText.setText(topicValue);
            }
        }
        String topicSubTitle = topicBean.getTopicSummary();
        if (StringUtils.isNotBlank(topicSubTitle)) {
            getBinding().topLayoutBinding.subtitleText.setText(topicSubTitle);
        }

        // The counts are formatted as integers into their own string resources. For example,
        // joinNum 12 and readNum 340 become the participate and read strings with 12 and 340 in
        // place.
        int joinNum = topicBean.getPartInNum();
        int readNum = topicBean.getReadNum();

        String participateValueStr = String.format(getResources().getString(R.string.html_topic_detail_participate_num_text), joinNum);
        String readValueStr = String.format(getResources().getString(R.string.html_topic_detail_read_num_text), readNum);
        if (StringUtils.isNotBlank(participateValueStr)) {
            getBinding().topLayoutBinding.participateText.setText(participateValueStr);
        }
        if (StringUtils.isNotBlank(readValueStr)) {
            getBinding().topLayoutBinding.readText.setText(readValueStr);
        }

        String topicContent = topicBean.getTopicDesc();
        if (StringUtils.isNotBlank(topicContent)) {
            getBinding().descriptionText.setText(topicContent);
        }
    }

    /**
     * Opens the share popup with items from the view model. Registering this activity as the
     * listener routes each choice to onShare. If the list is empty, no popup is shown at all.
     */
    public void showSharePopup(Context context, View attachView) {

        SharePopupWindow sharePopupWindow = new SharePopupWindow(context);
        sharePopupWindow.setShareListener(this);

        List<SharePopupBean> list = viewModel.buildShareList();
        if (list.size() > 0) {
            sharePopupWindow.setItems(list);
            sharePopupWindow.showAtCenter(attachView);
        }
    }

    @Override
    public void onShare(UmShareBean umShareBean, String type) {
        // Share handling for the chosen type lives in the view model; the activity only passes
        // itself as the host.
        viewModel.handleShare(this, umShareBean, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        setThrottledClick500(getBinding().titleBarBinding.rlTitleStartBack, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        viewModel.getTopicLiveData().observe(this, new Observer<PopularTopicBean>() {
            @Override
            public void onChanged(PopularTopicBean topicBean) {
                if (topicBean != null) {
                    bindTopicDetail(topicBean);
                }
            }
        });

        viewModel.getLoadingLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true flag ends the refresh layout's loading state through the view model;
                // false changes nothing.
                if (aBoolean) {
                    viewModel.finishLoading(getBinding().smartRefreshView);
                }
            }
        });

        viewModel.getEmptyLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The frame is visible exactly when the view model reports the content as empty,
                // and is removed from layout otherwise.
                if (aBoolean) {
                    getBinding().topicFrame.setVisibility(View.VISIBLE);
                } else {
                    getBinding().topicFrame.setVisibility(View.GONE);
                }
            }
        });

        setThrottledClick500(getBinding().titleBarBinding.rlTitleEnd, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The popup is anchored on the refresh view and shown centred.
                showSharePopup(getBaseContext(), getBinding().smartRefreshView);
            }
        });

        setThrottledClick500(getBinding().participateFrame, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Login is checked first, so a logged-out user sees the login dialog even before a
                // topic has loaded.
                boolean isLogin = viewModel.isLoggedIn();
                if (!isLogin) {
                    showLoginDialog();
                    return;
                }
                // topicId stays null until bindTopicDetail has run, so taps before the topic
                // arrives do nothing.
                if (topicId == null) {
                    return;
                }
                //show create post page
                CreatePostBean createPostBean = new CreatePostBean();
                // The create-post bean takes a long id, so the boxed Integer is widened.
                createPostBean.setTopicId(topicId.longValue());
                createPostBean.setTopicName(topicName);
                AppRouteNavigator.openCreatePost(createPostBean);
            }
        });

        // Listens for app-wide bus events. Only a non-null event whose code equals the save-image
        // code opens the dialog; other codes are ignored.
        Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new ActionConsumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean rxBusBean) throws Exception {
                if (rxBusBean != null) {
                    String msgCode = rxBusBean.getMsgCode();
                    if (StringUtils.isNotBlank(msgCode) && StringUtils.equals(msgCode, "event_save_post_img_view_code")) {
                        BaseNormalDialogPopWindow popWindow = new BaseNormalDialogPopWindow(getBaseContext());
                        popWindow.setTitleAndSubtitle(viewModel.getString2(R.string.item_save_img_photo_album), viewModel.getString2(R.string.item_save_img_share_wx_circle));
                        popWindow.showAtCenter(getBinding().smartRefreshView);
                    }
                }
            }
        });
        // The subscription is handed to the view model's addDisposable instead of being kept by
        // the activity.
        viewModel.addDisposable(disposable);

    }

    @Override
    public void initObservers() {
        // Removes the hot label from layout.
        getBinding().topLayoutBinding.hotText.setVisibility(View.GONE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setLightStatusBar();
        // Turns the title bar's end slot into a visible share button and sets a fixed title.
        getBinding().titleBarBinding.ivTitleEnd.setImageResource(R.mipmap.icon_end_share_item);
        getBinding().titleBarBinding.rlTitleEnd.setVisibility(View.VISIBLE);
        getBinding().titleBarBinding.tvTitleName.setText(viewModel.getString2(R.string.title_topic_detail_text));
        getBinding().topLayoutBinding.hotText.setVisibility(View.INVISIBLE);
        // When the extra is missing, handleRouter is skipped, but refresh binding, adapter setup
        // and loadTopic below still run.
        routerBean = getIntent().getParcelableExtra("router_topic_detail_type");
        if (routerBean != null) {
            viewModel.handleRouter(routerBean);
        }
        // The refresh layout and recycler view are attached to the view model before loadTopic is
        // called.
        viewModel.bindRefreshLayout(getBinding().smartRefreshView);
        viewModel.setupAdapter(getBinding().detailRecyclerView, this);
        viewModel.loadTopic();
    }
}
