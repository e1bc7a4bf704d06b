/*
 * Shows the newest message summary for the signed-in user and links to the per-category message
 * lists. Each time the screen resumes, it asks the view model for messages if the user is logged
 * in, and otherwise shows a login dialog. The observer registered in initData reacts to each
 * messageList value by showing or hiding the message block and filling its image, text and date.
 * The inner handler is bound to the layout: its category methods open one shared route, and
 * openLinkBean turns the current message into a link.
 */
package com.belsaren.tab.minelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.MessageTime;
import com.belsaren.bean.LinkBean;
import com.belsaren.bean.mine.MineMessageCollectionListBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityMyMessageBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineMyMessageModel;

import app.image.glide.GlideImageLoader;

/**
 * 我的消息
 */
@Route(path = "/mineModule/mine_mymessage_activity")
public class MyMessageActivity extends BaseActivity<ActivityMyMessageBinding, MineMyMessageModel> {
    /**
     * Click handler bound to the layout.
     */
    public MessageClickHandler clickHandler = new MessageClickHandler();

    /**
     * Declared as an inner class so openLinkBean can read the enclosing activity's viewModel.
     */
    public class MessageClickHandler {


        /**
         * Every category method opens the same comments-and-replies route, and only the "fromType"
         * extra differs, e.g. "news" here and "notice" below; that screen must recognise each
         * value.
         */
        public void navigateNews() {
            ARouter.getInstance().build("/mineModule/mine_myCommentsAndReplies_activity")
                    .withString("fromType", "news")
                    .navigation();
        }

        public void navigateAttention() {
            ARouter.getInstance().build("/mineModule/mine_myCommentsAndReplies_activity")
                    .withString("fromType", "attention")
                    .navigation();
        }

        public void navigatePraise() {
            ARouter.getInstance().build("/mineModule/mine_myCommentsAndReplies_activity")
                    .withString("fromType", "praise_collection")
                    .navigation();
        }

        public void navigateComments() {
            ARouter.getInstance().build("/mineModule/mine_myCommentsAndReplies_activity")
                    .withString("fromType", "comments_responses")
                    .navigation();
        }

        public void navigateOrderReminding() {
            ARouter.getInstance().build("/mineModule/mine_myCommentsAndReplies_activity")
                    .withString("fromType", "order_reminding")
                    .navigation();
        }

        public void navigateNotice() {
            ARouter.getInstance().build("/mineModule/mine_myCommentsAndReplies_activity")
                    .withString("fromType", "notice")
                    .navigation();
        }


        public void openLinkBean() {

            // Reads the LiveData's current value, so a tap before any messages have arrived does
            // nothing.
            if (viewModel.messageList.getValue() != null) {
                LinkBean linkBean = new LinkBean();
                // The message's skip type and skip target become the link's type and value for
                // AppRouteNavigator.openLink.
                linkBean.setLinkType(viewModel.messageList.getValue().getSkipType());
                linkBean.setLinkValue(viewModel.messageList.getValue().getSkipTarget());
                AppRouteNavigator.openLink(linkBean);
            }
        }
    }

    private void onBackClicked(View v) {
        this.finish();
    }

    @Override
    public void initParams() {
        ActivityComponentImpl.builder().appComponent(BaseApplication.getInstance().getAppComponent()).mineViewModelProvider(new MineViewModelProvider(this)).build().injectMyMessageActivity(this);

    }

    @Override
    public void initViews() {

        // Hands the handler to the binding's eventListener variable so click expressions in the
        // layout can call its methods.
        getBinding().setEventListener(this.clickHandler);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the summary reloads whenever the screen returns to the
        // foreground, for example after the user logs in.
        if (viewModel.isLoggedIn()) {
            viewModel.requestMessages();
        } else {
            // When not logged in, nothing is requested; a later resume with a logged-in user
            // triggers the request.
            showLoginDialog();
        }
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        final TextView title = getBinding().titleBar.findViewById(R.id.main_title);
        title.setText("我的消息");
        getBinding().titleBar.findViewById(R.id.main_back).setOnClickListener(this::onBackClicked);

        // A null value hides the whole message layout rather than showing stale fields.
        viewModel.messageList.observe(this, new Observer<MineMessageCollectionListBean>() {
            @Override
            public void onChanged(MineMessageCollectionListBean it) {
                if (it != null) {
                    getBinding().messageLayout.setVisibility(View.VISIBLE);
                    // Image and content are each hidden separately when empty (null or ""), so a
                    // message with text but no image shows only the text.
                    if (!TextUtils.isEmpty(it.getRelationImage())) {
                        getBinding().relationImage.setVisibility(View.VISIBLE);
                        GlideImageLoader.loadWebpImage(getBaseContext(), it.getRelationImage(), getBinding().relationImage);
                    } else {
                        getBinding().relationImage.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(it.getRelationContent())) {
                        getBinding().relationContent.setVisibility(View.VISIBLE);
                        getBinding().relationContent.setText(it.getRelationContent());
                    } else {
                        getBinding().relationContent.setVisibility(View.GONE);
                    }
                    // The second argument is passed as true to the year option of the formatter.
                    getBinding().createDate.setText(MessageTime.formatTimeWithYearOption(it.getCreateDate(), true));

                } else {
                    getBinding().messageLayout.setVisibility(View.GONE);
                }

            }
        });
    }

}
