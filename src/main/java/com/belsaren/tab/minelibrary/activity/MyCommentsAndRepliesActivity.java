/*
 * Lists one kind of message (official news, comments and replies, order progress, new followers,
 * likes and saves, or system notices), chosen by the "fromType" string in the launching Intent.
 * initData sets the title and a vertical list with the adapter for that kind, asks the view model
 * to load that kind, and observes its live list. On each update it switches between the list and
 * an empty view and hands the data to the same adapter. A clear action asks for confirmation in a
 * popup, then has the view model mark everything read.
 */
package com.belsaren.tab.minelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.popwindow.NormalDialogTextPopWindow;
import com.belsaren.bean.mine.MineMessageCollectionListBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.adapter.MyMessageAttentionAdapter;
import com.belsaren.tab.minelibrary.adapter.MyMessageCollectionAdapter;
import com.belsaren.tab.minelibrary.adapter.MyMessageCommentAdapter;
import com.belsaren.tab.minelibrary.adapter.MyMessageNewsAdapter;
import com.belsaren.tab.minelibrary.adapter.MyMessageNoticeAdapter;
import com.belsaren.tab.minelibrary.adapter.MyMessageOrderProgressAdapter;
import com.belsaren.tab.minelibrary.databinding.ActivityMyCommentsAndRepliesBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineMyCommentsAndReplaciesModel;

import java.util.List;

import app.mine.model.MineSettingItemBean;
import app.util.function.ActionConsumer;

@Route(path = "/mineModule/mine_myCommentsAndReplies_activity")
public class MyCommentsAndRepliesActivity extends BaseActivity<ActivityMyCommentsAndRepliesBinding, MineMyCommentsAndReplaciesModel> implements NormalDialogTextPopWindow.ConfirmListener {

    /**
     * Read once from the Intent. It picks both the adapter created in initData and the adapter the
     * observer feeds, so both branch chains must test the same six strings.
     */
    private String fromType;
    /**
     * Only the adapter field matching fromType is created; the other five stay null.
     */
    private MyMessageCommentAdapter commentAdapter;// 评论adapter
    private MyMessageOrderProgressAdapter orderAdapter;// 订单的adapter

    private MyMessageAttentionAdapter attentionAdapter;// 新增关注的adapter
    private MyMessageCollectionAdapter collectionAdapter;// 赞与收藏的adapter
    /**
     * Created once in initData and reused for every clear confirmation.
     */
    private NormalDialogTextPopWindow dialog;//弹窗
    private MyMessageNewsAdapter newsAdapter;// 官方消息的adapter
    private MyMessageNoticeAdapter noticeAdapter;// 系统通知的adapter

    @Override
    public void initParams() {
        // Builds the component from the application's component and a view-model provider for this
        // activity, then injects into this activity.
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build().injectMyCommentsAndRepliesActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comments_and_replies;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The launching Intent must supply this extra, since the branches below call equals on it.
        fromType = getIntent().getStringExtra("fromType");
        TextView title = getBinding().llTitleBar.findViewById(R.id.main_title);
        getBinding().llTitleBar.findViewById(R.id.main_back).setOnClickListener(this::onBackClick);
        // Hands the refresh layout to the view model before any loading is requested.
        viewModel.bindRefreshLayout(getBinding().refreshLayout);
        dialog = new NormalDialogTextPopWindow(this);
        // Registers this activity's empty onConfirm for now; the clear handler below replaces it
        // with a listener that marks messages read.
        dialog.setConfirmListener(this);//初始化弹窗

        // A value matching none of the six strings leaves the list with no layout manager or
        // adapter and the title unchanged.
        if (fromType.equals("news")) {
            title.setText("官方消息");
            LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());//创建布局管理
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
            newsAdapter = new MyMessageNewsAdapter(getBaseContext());
            getBinding().rvComment.setLayoutManager(layoutManager);
            getBinding().rvComment.setAdapter(newsAdapter);
        }else if (fromType.equals("comments_responses")) {
            title.setText("评论与回复");
            LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());//创建布局管理
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
            commentAdapter = new MyMessageCommentAdapter(getBaseContext());
            getBinding().rvComment.setLayoutManager(layoutManager);
            getBinding().rvComment.setAdapter(commentAdapter);
        }else if (fromType.equals("order_reminding")) {
            title.setText("订单进度");
            LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());//创建布局管理
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
            orderAdapter = new MyMessageOrderProgressAdapter(getBaseContext());
            getBinding().rvComment.setLayoutManager(layoutManager);
            getBinding().rvComment.setAdapter(orderAdapter);//订单进度
        }else if (fromType.equals("attention")) {
            title.setText("新增关注");
            LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());//创建布局管理
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
            attentionAdapter = new MyMessageAttentionAdapter(getBaseContext());
            getBinding().rvComment.setLayoutManager(layoutManager);
            getBinding().rvComment.setAdapter(attentionAdapter);
        }else if (fromType.equals("praise_collection")) {
            title.setText("赞与收藏");
            LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());//创建布局管理
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
            collectionAdapter = new MyMessageCollectionAdapter(getBaseContext());
            getBinding().rvComment.setLayoutManager(layoutManager);
            getBinding().rvComment.setAdapter(collectionAdapter);
        }else if (fromType.equals("notice")) {
            title.setText("系统通知");
            LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());//创建布局管理
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
            noticeAdapter = new MyMessageNoticeAdapter(getBaseContext());
            getBinding().rvComment.setLayoutManager(layoutManager);
            getBinding().rvComment.setAdapter(noticeAdapter);// 系统通知
        }

        // Loading is requested before the observer is attached. LiveData delivers its latest value
        // to a newly active observer, so a result set earlier is still shown.
        viewModel.loadMessages(fromType);//获取消息列表显示

        viewModel.messageListLive.observe(this, new Observer<List<MineMessageCollectionListBean>>() {
            @Override
            public void onChanged(List<MineMessageCollectionListBean> mineMessageCollectionListBeans) {
                // A non-empty list shows the RecyclerView and hides the empty view; an empty list
                // does the reverse.
                if (mineMessageCollectionListBeans.size()>0){
                    getBinding().flNoDataView.setVisibility(View.GONE);
                    getBinding().rvComment.setVisibility(View.VISIBLE);
                }else {
                    getBinding().flNoDataView.setVisibility(View.VISIBLE);
                    getBinding().rvComment.setVisibility(View.GONE);
                }
                // Dispatches on the same fromType as initData, so the one non-null adapter created
                // there receives the list. For example, "attention" feeds attentionAdapter.
                if(getFromType(MyCommentsAndRepliesActivity.this).equals("comments_responses")){
                    getCommentAdapter(MyCommentsAndRepliesActivity.this).setBeans(mineMessageCollectionListBeans);

                }else if(getFromType(MyCommentsAndRepliesActivity.this).equals("order_reminding")){
                    getOrderAdapter(MyCommentsAndRepliesActivity.this).setBeans(mineMessageCollectionListBeans);
                }else if(getFromType(MyCommentsAndRepliesActivity.this).equals("attention")){
                    getAttentionAdapter(MyCommentsAndRepliesActivity.this).setBeans(mineMessageCollectionListBeans);
                }else if(getFromType(MyCommentsAndRepliesActivity.this).equals("praise_collection")){
                    getCollectionAdapter(MyCommentsAndRepliesActivity.this).setBeans(mineMessageCollectionListBeans);
                }else if(getFromType(MyCommentsAndRepliesActivity.this).equals("news")){
                    getNewsAdapter(MyCommentsAndRepliesActivity.this).setBeans(mineMessageCollectionListBeans);
                }else if(getFromType(MyCommentsAndRepliesActivity.this).equals("notice")){
                    getNoticeAdapter(MyCommentsAndRepliesActivity.this).setBeans(mineMessageCollectionListBeans);
                }
            }
        });

        // Each tap resets the dialog text and buttons, shows the dialog centred over the list, and
        // installs a fresh confirm listener.
        setThrottledClick500(getBinding().tvClear, new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getDialog(MyCommentsAndRepliesActivity.this).setContent("确定要清空历史消息吗？\n" +
                        "删除后就找不到了哦～", "取消", "确定");
                getDialog(MyCommentsAndRepliesActivity.this).showAtCenter(getBinding().rvComment);
                getDialog(MyCommentsAndRepliesActivity.this).setConfirmListener(new NormalDialogTextPopWindow.ConfirmListener() {
                    // getViewModel returns the base type, so the call casts back to this screen's
                    // model to reach markAllRead.
                    @Override
                    public void onConfirm() {
                        ((MineMyCommentsAndReplaciesModel) getViewModel(MyCommentsAndRepliesActivity.this)).markAllRead();
                        // Dismisses only after the mark-all-read request has been made.
                        getDialog(MyCommentsAndRepliesActivity.this).dismiss();
                    }
                });
            }
        });



    }

    /**
     * Left empty. The dialog is shown only from the clear handler, which replaces this listener
     * before the user can tap confirm.
     */
    @Override
    public void onConfirm() {

    }

    /**
     * Maps the first three menu positions to router paths: 0 opens profile editing, 1 account
     * security, 2 the address list. itemBean is not read, and any other position does nothing.
     */
    public class MenuNavigator {

        public void onMenuItemClick(int position, MineSettingItemBean itemBean) {

            if (position == 0) {
                // 修改信息
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mineModule/mine_myinfo_activity").navigation();
            } else if (position == 1) {
                // 账户安全
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mineModule/mine_accountsafe_activity").navigation();
            } else if (position == 2) {
                // 收货地址
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mineModule/mine_addressadmin_activity").navigation();
            }

        }

    }
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Created with the activity, so it is available before any lifecycle callback runs.
     */
    public MenuNavigator navigator = new MenuNavigator();

    /////////////////////////////////////////////////////////////////////////////////////////////
    /*
     * 获取 评论与回复的adapter
     * @return MyMessageCommentAdapter
     */
    public static MyMessageCommentAdapter getCommentAdapter(MyCommentsAndRepliesActivity my) {
        // Returns the field as it stands; null unless fromType was "comments_responses".
        return my.commentAdapter;
    }

    /*
     * 获取 订单进度的adapter
     * @return MyMessageOrderProgressAdapter
     */
    public static MyMessageOrderProgressAdapter getOrderAdapter(MyCommentsAndRepliesActivity my) {
        // Null unless fromType was "order_reminding".
        return my.orderAdapter;
    }
    /*
     * 获取 新增关注的adapter
     * @return MyMessageAttentionAdapter
     */
    public static MyMessageAttentionAdapter getAttentionAdapter(MyCommentsAndRepliesActivity my) {
        // Null unless fromType was "attention".
        return my.attentionAdapter;
    }
    /*
     * 获取 赞与收藏的adapter
     * @return MyMessageCollectionAdapter
     */
    public static MyMessageCollectionAdapter getCollectionAdapter(MyCommentsAndRepliesActivity my) {
        // Null unless fromType was "praise_collection".
        return my.collectionAdapter;
    }
    /*
     * 获取 官方消息的adapter
     * @return MyMessageNewsAdapter
     */
    public static MyMessageNewsAdapter getNewsAdapter(MyCommentsAndRepliesActivity my) {
        // Null unless fromType was "news".
        return my.newsAdapter;
    }
    /*
     * 获取 系统通知的adapter
     * @return MyMessageNoticeAdapter
     */
    public static MyMessageNoticeAdapter getNoticeAdapter(MyCommentsAndRepliesActivity my) {
        // Null unless fromType was "notice".
        return my.noticeAdapter;
    }
    /*
     * 获取 fromType
     * @return String
     */
    public static String getFromType(MyCommentsAndRepliesActivity my) {
        // Null until initData reads the Intent extra.
        return my.fromType;
    }
    public static NormalDialogTextPopWindow getDialog(MyCommentsAndRepliesActivity my) {
        // Null until initData creates the popup.
        return my.dialog;
    }

    public static BaseViewModel getViewModel(MyCommentsAndRepliesActivity my) {
        // Returns the injected view model typed as BaseViewModel, so callers cast it to the
        // concrete model.
        return my.viewModel;
    }
}
