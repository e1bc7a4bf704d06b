/*
 * Shows a user's profile page: avatar, nickname, counters and a post list with pull-to-refresh,
 * all fed by UserDetailViewModel. initData reads a RouterBean from the launch intent, hands it
 * with the list and refresh views to the view model, builds two pop windows and starts a load.
 * initEvents wires throttled clicks and LiveData observers that copy published user info, counts
 * and state flags into the binding. The more-options flow goes from a bottom selection pop window
 * through the view model to a centered confirmation dialog whose confirm calls reportUser; the
 * my-info page opens with request code 1 and reloads on return.
 */
package com.obdelin.findlibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.popwindow.BaseBottomSelectPopWindow;
import com.galrato.basemodule.popwindow.NormalDialogTextPopWindow;
import com.galrato.basemodule.ui.ToastHelper;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.databinding.ActivityUserDetailViewLayoutBinding;
import com.obdelin.findlibrary.di.DaggerFindComponent;
import com.obdelin.findlibrary.di.FindViewModelModule;
import com.obdelin.findlibrary.model.UserDetailViewModel;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.find.UserActiveInfoBean;
import com.belsaren.bean.find.UserInfoBean;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import app.image.glide.GlideImageLoader;
import io.reactivex.functions.Consumer;

/**
 * Routed through ARouter at this path; it implements both pop window listeners so the pop windows
 * built in initData call back into it.
 */
@Route(path = "/findModule/user_detail_view")
public class UserDetailActivity extends BaseActivity<ActivityUserDetailViewLayoutBinding, UserDetailViewModel> implements BaseBottomSelectPopWindow.PopItemListener, NormalDialogTextPopWindow.ConfirmListener {
    /**
     * Created in initData; its items come from getMoreOptions on click or from the report type
     * descriptions observer, whichever ran last.
     */
    private BaseBottomSelectPopWindow bottomSelectPopWindow;
    /**
     * Confirmation shown after an option is picked; confirming dismisses it and reports the user.
     */
    private NormalDialogTextPopWindow dialogPopWindow;
    /**
     * Read from the launch intent in initData and passed to handleRouter; it can be null when the
     * extra is absent.
     */
    private RouterBean routerBean;

    /**
     * Only the description is forwarded; position and itemTag are dropped, so the view model tells
     * options apart by their text.
     */
    @Override
    public void onPopItemSelected(int position, String desc, String itemTag) {
        viewModel.onMoreOptionSelected(desc);
    }

    /**
     * Builds the find component from the application's app component and a view model module bound
     * to this activity, then injects this activity, which supplies the viewModel used by every
     * other method.
     */
    @Override
    public void initParams() {
        DaggerFindComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .findViewModelModule(new FindViewModelModule(this))
                .build()
                .injectUserDetailActivity(this);
    }


    /**
     * A null bean leaves the previous counts. Fans go to levelText, friends to nameText and praise
     * to fansText, each as plain decimal text, e.g. 12 shows "12".
     */
    public void showUserActiveInfo(UserActiveInfoBean activeInfoBean) {
        if (activeInfoBean != null) {
            int fansCount = activeInfoBean.getFansCount();
            getBinding().levelText.setText(String.valueOf(fansCount));
            int friendsCount = activeInfoBean.getFriendsCount();
            getBinding().nameText.setText(String.valueOf(friendsCount));
            int praiseCount = activeInfoBean.getPraiseCount();
            getBinding().fansText.setText(String.valueOf(praiseCount));
        }
    }

    /**
     * A null bean changes nothing; a blank nickname or user number keeps the text already shown.
     */
    public void showUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            String avatar = userInfoBean.getPhoto();
            GlideImageLoader.loadCircleAvatar(getBaseContext(), avatar, getBinding().levelImage);
            String nickName = userInfoBean.getNickname();
            if (StringUtils.isNotBlank(nickName)) {
                getBinding().postCountText.setText(nickName);
            }

            // An unset self state counts as false, so the user number stays hidden until the view
            // model marks this as the user's own page.
            boolean selfState = viewModel.getSelfState().getValue() != null && viewModel.getSelfState().getValue();

            // The number appears only on one's own page, prefixed, e.g. "1024" becomes "NO. 1024".
            if (selfState) {
                String userNo = userInfoBean.getUserNo();
                if (StringUtils.isNotBlank(userNo)) {
                    getBinding().likeText.setText("NO. " + userNo);
                }
            }

            int customerServiceType = userInfoBean.getCustomerServiceType();

            // Only type 0 hides signText; every other value, negatives included, shows it.
            if (customerServiceType == 0) {
                getBinding().signText.setVisibility(View.GONE);
            } else {
                getBinding().signText.setVisibility(View.VISIBLE);
            }

            int friendRelation = userInfoBean.getFriendRelation();
            // Relations 1 and 3 count as friend, e.g. 0 or 2 gives false; the view model then sets
            // topFrame and idText from that flag.
            boolean isFriend = friendRelation == 1 || friendRelation == 3;
            viewModel.updateAttentionButton(isFriend, getBinding().topFrame, getBinding().idText);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_detail_view_layout;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes back from the my-info page opened in initEvents
        if (requestCode == 1) {
            // Reloads whatever the result code, so backing out of the my-info page without changes
            // also refreshes.
            viewModel.refreshUserInfo();
        }
    }

    @Override
    public void onConfirm() {
        // The dialog closes before the report starts; the reportDone observer later closes the
        // bottom pop window.
        dialogPopWindow.dismiss();
        viewModel.reportUser();
    }

    /**
     * Id of the binding variable through which the layout receives the view model.
     */
    @Override
    public int getBindingVariableId() {
        return com.obdelin.findlibrary.BR.viewModel;
    }


    /**
     * Several observers here use bottomSelectPopWindow and dialogPopWindow, which initData
     * creates, so they depend on initData having run before the view model publishes.
     */
    @Override
    public void initEvents() {
        super.initEvents();
        // Closes the page; every click here goes through setThrottledClick500.
        setThrottledClick500(getBinding().coverImage, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        setThrottledClick500(getBinding().genderImage, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Items are reloaded from getMoreOptions on each click, replacing any list set by
                // the report type observer, before the pop window is shown anchored to
                // genderImage.
                bottomSelectPopWindow.setItems(viewModel.getMoreOptions());
                bottomSelectPopWindow.showAtBottom(getBinding().genderImage);
            }
        });

        setThrottledClick500(getBinding().avatarImage, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Not logged in: a short toast and no navigation. Otherwise the my-info page opens
                // for result with request code 1, which onActivityResult matches.
                if (!viewModel.isLoggedIn()) {
                    ToastHelper.showShortToast(getBinding().avatarImage.getContext(), "未登录");
                } else {
                    ARouter.getInstance()
                            .build("/mineModule/mine_myinfo_activity")
                            .navigation(UserDetailActivity.this, 1);
                }
            }
        });


        setThrottledClick500(getBinding().tagLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Passes 0 to openUserRouter; infoLayout below passes 1.
                viewModel.openUserRouter(0);
            }
        });

        setThrottledClick500(getBinding().infoLayout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                viewModel.openUserRouter(1);
            }
        });


        viewModel.getReportTypeDescs().observe(UserDetailActivity.this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                // Replaces the bottom pop window items each time the report type descriptions
                // change.
                bottomSelectPopWindow.setItems(strings);
            }
        });

        viewModel.getSelectedOption().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String desc) {
                // Swaps the option list for the confirmation dialog, which shows the chosen
                // description centered relative to genderImage.
                bottomSelectPopWindow.dismiss();
                dialogPopWindow.setValue(desc);
                dialogPopWindow.showAtCenter(getBinding().genderImage);
            }
        });

        viewModel.getUserInfoLive().observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                showUserInfo(userInfoBean);
            }
        });

        viewModel.getActiveInfoLive().observe(this, new Observer<UserActiveInfoBean>() {
            @Override
            public void onChanged(UserActiveInfoBean userActiveInfoBean) {
                showUserActiveInfo(userActiveInfoBean);
            }
        });

        viewModel.getRefreshDone().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refreshDone) {
                // Only true stops the refresh indicator; false leaves it as it is.
                if (refreshDone) {
                    viewModel.finishRefresh(getBinding().smartRefreshView);
                }
            }
        });

        viewModel.getSelfState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean selfState) {
                // Own page shows the my-info entry and hides the more-options button and topFrame;
                // another user's page reverses all three and uses a different followText string.
                if (selfState) {
                    getBinding().followText.setText(viewModel.getString2(R.string.item_tab_self_user_info_config));
                    getBinding().avatarImage.setVisibility(View.VISIBLE);
                    getBinding().genderImage.setVisibility(View.GONE);
                    getBinding().topFrame.setVisibility(View.GONE);
                } else {
                    getBinding().followText.setText(viewModel.getString2(R.string.item_tab_other_user_info_config));
                    getBinding().avatarImage.setVisibility(View.GONE);
                    getBinding().genderImage.setVisibility(View.VISIBLE);
                    getBinding().topFrame.setVisibility(View.VISIBLE);
                }
            }
        });

        viewModel.getEmptyState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean emptyState) {
                // bottomFrame is visible only while the empty state is true.
                if (emptyState) {
                    getBinding().bottomFrame.setVisibility(View.VISIBLE);
                } else {
                    getBinding().bottomFrame.setVisibility(View.GONE);
                }
            }
        });

        // Read as a field rather than through a getter; the null check covers a report finishing
        // before initData has built the pop window.
        viewModel.reportDone.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean reportDone) {
                if (bottomSelectPopWindow != null) {
                    bottomSelectPopWindow.dismiss();
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getParcelableExtra returns null when the key is missing; the value goes to handleRouter
        // unchanged.
        routerBean = getIntent().getParcelableExtra("router_user_info_detail_type");
        // The list is set up before the router bean is handled, and the first load at the end
        // starts only after the refresh layout and both pop windows exist.
        viewModel.initList(getBinding().postRecyclerView, getBaseContext());
        viewModel.handleRouter(routerBean);
        viewModel.initRefreshLayout(getBinding().smartRefreshView);
        // Both pop windows are built with the base context rather than the activity itself.
        bottomSelectPopWindow = new BaseBottomSelectPopWindow(getBaseContext());
        bottomSelectPopWindow.setPopItemListener(this);
        dialogPopWindow = new NormalDialogTextPopWindow(getBaseContext());
        dialogPopWindow.setConfirmListener(this);
        viewModel.refreshUserInfo();
    }
}
