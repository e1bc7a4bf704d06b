/*
 * Backs a user profile screen. It resolves which user to show from a route, loads that user's
 * profile, activity info and column posts through UserDetailPresenter, and handles follow, report
 * and more-menu actions. Results come back through UserDetailContract callbacks and are published
 * to MutableLiveData fields that the view observes. Loading is chained: refreshUserInfo requests
 * profile and activity info, then onActiveInfoLoaded resets currentPage to 1 and asks for the
 * first page of posts. handleRouter must run first, because every request uses the userId it sets.
 */
package com.obdelin.findlibrary.model;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b9.UserDetailContract;

import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.UserDetailAdapter;
import com.obdelin.findlibrary.presenter.UserDetailPresenter;
import com.belsaren.bean.ReportTypeBean;
import com.belsaren.bean.RouterBean;
import com.belsaren.bean.base.BaseArrayResponse;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.ColumnPostsBean;
import com.belsaren.bean.find.UserActiveInfoBean;
import com.belsaren.bean.find.UserInfoBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UserDetailViewModel extends BaseViewModel implements UserDetailContract, OnRefreshLoadMoreListener {

    /**
     * Report descriptions offered to the user, filled by onReportTypesLoaded from the loaded
     * report types.
     */
    private MutableLiveData<List<String>> reportTypeDescs = new MutableLiveData<>();
    /**
     * Option text the view reacts to. It is set here when the block entry is chosen from the more
     * menu.
     */
    private MutableLiveData<String> selectedOption = new MutableLiveData<>();

    public MutableLiveData<UserInfoBean> userInfoLive = new MutableLiveData<>();
    private MutableLiveData<UserActiveInfoBean> activeInfo = new MutableLiveData<>();
    private MutableLiveData<Boolean> refreshDone = new MutableLiveData<>();
    private MutableLiveData<Boolean> selfState = new MutableLiveData<>();
    private MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    /**
     * Set to true whenever a report response arrives, successful or not.
     */
    public MutableLiveData<Boolean> reportDone = new MutableLiveData<>();
    /**
     * 1-based page of column posts. Only a full reload resets it to 1.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * The full report type list is kept so a description the user picks can be mapped back to its
     * id in findProsecutionTypeId.
     */
    private MutableLiveData<List<ReportTypeBean>> reportTypes = new MutableLiveData<>();

    /**
     * Assigned only by handleRouter, and only for routes of type user_info_data_type.
     */
    private String userId;
    public UserInfoBean userInfo;
    private final UserDetailPresenter presenter = new UserDetailPresenter(this);
    private UserDetailAdapter adapter;

    public UserDetailViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * The answer arrives in onReportTypesLoaded, which publishes the descriptions for the menu.
     */
    private void loadReportTypes() {
        if (presenter != null) {
            presenter.loadReportTypes();
        }
    }

    /**
     * The bean held by userInfoLive is changed in place without setValue, so observers are not
     * notified by this. The view updates once refreshUserInfo delivers a new bean from the server.
     */
    private void updateFriendRelation(int newFriendRelation) {

        UserInfoBean userInfoBean = userInfoLive.getValue();

        if (userInfoBean == null) return;

        userInfoBean.setFriendRelation(newFriendRelation);

        refreshUserInfo();
    }

    /**
     * Sends the target user id with optType 1.
     */
    public void reportUser() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userIdStr", userId);
        params.put("optType", 1);
        presenter.reportUser(params);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The posts are reloaded by the chain refreshUserInfo, then onActiveInfoLoaded, which
        // itself resets the page to 1.
        currentPage = 1;
        refreshUserInfo();
    }

    public MutableLiveData<Boolean> getRefreshDone() {
        return refreshDone;
    }

    public MutableLiveData<List<String>> getReportTypeDescs() {
        return reportTypeDescs;
    }

    // 举报处理点击
    public void onReportClick() {
        loadReportTypes();
    }

    /**
     * Linear search for an exact, non-blank description match, where the first match wins. It
     * returns -1 when types have not been loaded, when target is blank, or when nothing matches.
     * onMoreOptionSelected treats -1 as "no report type", so a real id of -1 would never be
     * submitted.
     */
    public int findProsecutionTypeId(String target) {
        List<ReportTypeBean> types = reportTypes.getValue();
        if (types != null && types.size() > 0) {
            for (int i = 0; i < types.size(); i++) {
                ReportTypeBean bean = types.get(i);
                if (bean != null) {
                    String prosecutionTypeDesc = bean.getProsecutionTypeDesc();
                    Integer prosecutionTypeId = bean.getProsecutionTypeId();
                    if (StringUtils.isNotBlank(prosecutionTypeDesc) && StringUtils.isNotBlank(target) && StringUtils.equals(prosecutionTypeDesc, target) && prosecutionTypeId != null) {
                        return prosecutionTypeId;
                    }
                }
            }
        }
        return -1;
    }

    public MutableLiveData<UserActiveInfoBean> getActiveInfoLive() {
        return activeInfo;
    }

    public MutableLiveData<UserInfoBean> getUserInfoLive() {
        return userInfoLive;
    }

    public void refreshUserInfo() {
        // The two requests run independently, and both callbacks set refreshDone. The first
        // response to arrive therefore ends the spinner.
        presenter.loadUserInfo(userId);
        presenter.loadActiveInfo(userId);
    }

    public void loadColumnPosts() {
        // currentPage is used as it is, so callers set it before calling.
        presenter.loadColumnPosts(userId, 1, currentPage, pageSize);
    }

    public MutableLiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    public MutableLiveData<Boolean> getSelfState() {
        return selfState;
    }

    @Override
    public void onReportResult(BaseNetResponse<Void> bases) {
        // reportDone fires even for a null or failed response. The toast is shown only when the
        // result is true.
        reportDone.setValue(true);
        if (bases != null) {
            if (bases.getResult()) {
                ToastUtils.showShort("举报成功");
            }
        }
    }

    public void finishRefresh(SmartRefreshLayout mSmartRefreshLayout) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    public void initList(RecyclerView recyclerView, Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new UserDetailAdapter(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * With auto load-more off, onLoadMore runs only on the user's pull-up gesture, not just from
     * reaching the end of the list.
     */
    public void initRefreshLayout(SmartRefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableAutoLoadMore(false);
    }

    /**
     * Dispatches on the menu text. The report entry loads report types, and the block entry
     * publishes another option text. Any other text is treated as a report description and
     * submitted if it maps to an id. For example, a description whose bean has id 3 leads to
     * submitReport(3).
     */
    public void onMoreOptionSelected(String selectedOption) {
        if (StringUtils.isNotBlank(selectedOption)) {
            if (StringUtils.equals(selectedOption, getString2(R.string.item_select_report_text))) {
                onReportClick();
            } else if (StringUtils.equals(selectedOption, getString2(R.string.item_select_pull_black_text))) {
                setSelectedOption(getString2(R.string.item_select_pop_lh_text));
            } else {
                int index = findProsecutionTypeId(selectedOption);
                if (index != -1) {
                    submitReport(index);
                }
            }
        }
    }

    public void submitReport(int typeId) {
        presenter.submitReport(userId, typeId);
    }

    /**
     * isFriend selects one of two fixed background, text and colour sets. All of them are resolved
     * from resources on each call.
     */
    public void updateAttentionButton(boolean isFriend, FrameLayout frameLayout, TextView textView) {
        // 根据状态更新背景和文本
        if (isFriend) {
            frameLayout.setBackgroundResource(R.drawable.shape_user_attention_view_bg);
            textView.setText(getString2(R.string.item_user_attention));
            textView.setTextColor(getResources().getColor(R.color.color_EEC374));
        } else {
            frameLayout.setBackgroundResource(R.drawable.shape_user_followed_view_bg);
            textView.setText(getString2(R.string.item_user_followed));
            textView.setTextColor(getResources().getColor(R.color.color_ffffff));
        }
    }

    public void setSelectedOption(String option) {
        selectedOption.setValue(option);
    }

    public void setRefreshDone(boolean done) {
        refreshDone.setValue(done);
    }


    @Override
    public void onUserInfoLoaded(BaseNetResponse<UserInfoBean> bases) {
        // refreshDone is set before the payload is checked, so the spinner stops even on a null
        // response.
        setRefreshDone(true);
        if (bases != null) {
            UserInfoBean userInfoBean = bases.getData();
            if (userInfoBean != null) {
                setUserInfo(userInfoBean);
            }
        }
    }

    public void setReportTypeDescs(List<String> descs) {
        this.reportTypeDescs.setValue(descs);
    }

    public void setActiveInfo(UserActiveInfoBean userActiveInfo) {
        activeInfo.setValue(userActiveInfo);
    }

    /**
     * userId changes only for routes of type user_info_data_type. selfState is set only when a
     * logged-in user with a non-blank id exists; otherwise it keeps its previous value, which
     * starts out null.
     */
    public void handleRouter(RouterBean routerBean) {
        UserInfoBean userInfoBean = AppSpState.getInstance().getUserInfo();
        String currentType = routerBean.getRouterType();
        if (StringUtils.isNotBlank(currentType) && StringUtils.equals(currentType, "user_info_data_type")) {
            userId = routerBean.getUserIdStr();
        }
        if (userInfoBean != null) {
            String id = userInfoBean.getUserIdStr();
            if (StringUtils.isNotBlank(id)) {
                if (StringUtils.equals(id, userId)) {
                    setSelfState(true);
                } else {
                    setSelfState(false);
                }
            }
        }
    }

    public void setUserInfo(UserInfoBean userInfoBean) {
        userInfoLive.setValue(userInfoBean);
    }

    public void setEmptyState(boolean state) {
        emptyState.setValue(state);
    }

    public void setSelfState(boolean selfState) {
        this.selfState.setValue(selfState);
    }

    /**
     * A friendRelation of 1 or 3 is treated as already followed and cancels the follow; any other
     * value sends a follow. A successful follow sets the relation to 1, and a successful cancel
     * sets it to 2.
     */
    public void toggleFollow() {
        UserInfoBean user = userInfoLive.getValue();
        if (user != null) {
            int friendRelation = user.getFriendRelation();
            if (friendRelation == 1 || friendRelation == 3) {
                presenter.cancelFollow(String.valueOf(userInfoLive.getValue().getUserIdStr()));
            } else {
                presenter.followUser(String.valueOf(userInfoLive.getValue().getUserIdStr()));
            }
        }
    }

    @Override
    public void onFollowResult(BaseNetResponse<Object> bases) {
        // On success, the relation is set to 1 locally and the profile is then reloaded.
        if (bases.getResult()) {
            setErrorMsg(getString2(R.string.attention_success));
            updateFriendRelation(1);
        }
    }

    /**
     * The title is "我" when the route targets the logged-in user, and otherwise the loaded
     * nickname if it is not blank. If the logged-in user has a blank id, no title is set. The
     * route opens in every case.
     */
    public void openUserRouter(int routerId) {
        RouterBean routerBean = new RouterBean();
        routerBean.setUserIdStr(userId);
        routerBean.setRouterId(routerId);
        UserInfoBean mUserInfo = AppSpState.getInstance().getUserInfo();
        UserInfoBean user = getUserInfoLive().getValue();
        if (mUserInfo != null) {
            String id = mUserInfo.getUserIdStr();
            if (StringUtils.isNotBlank(id)) {
                if (StringUtils.equals(id, userId)) {
                    routerBean.setTitleName("我");
                } else {
                    if (user != null) {
                        String nickname = user.getNickname();
                        if (StringUtils.isNotBlank(nickname)) {
                            routerBean.setTitleName(nickname);
                        }
                    }
                }
            }
        } else {
            if (user != null) {
                String nickname = user.getNickname();
                if (StringUtils.isNotBlank(nickname)) {
                    routerBean.setTitleName(nickname);
                }
            }
        }
        AppRouteNavigator.openMyAttention(routerBean);
    }

    @Override
    public void onCancelFollowResult(BaseNetResponse<Integer> bases) {
        if (bases.getResult()) {
            setErrorMsg(getString2(R.string.cancleattention_success));
            updateFriendRelation(2);
        }
    }

    @Override
    public void onColumnPostsLoaded(BaseArrayResponse<ColumnPostsBean> bases) {
        setRefreshDone(true);
        if (bases != null) {
            List<ColumnPostsBean> data = bases.getData();
            // Page 1 replaces the list and later pages append. The empty state is shown only when
            // page 1 is empty. For example, if page 3 returns nothing, emptyState is false and the
            // list stays as it was.
            if (data.size() > 0) {
                if (currentPage == 1) {
                    if (adapter != null) {
                        adapter.setItems(data);
                    }
                } else {
                    if (adapter != null) {
                        adapter.addItems(data);
                    }
                }
                setEmptyState(false);
            } else {
                if (currentPage == 1) {
                    setEmptyState(true);
                } else {
                    setEmptyState(false);
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request, so onColumnPostsLoaded sees a page greater than 1
        // and appends.
        currentPage++;
        loadColumnPosts();
    }

    @Override
    public void onPullBlackResult(BaseNetResponse<Void> bases) {
        if (bases != null) {
            if (bases.getResult()) {
                ToastUtils.showShort("用户已拉黑");
            }
        }
    }

    @Override
    public void onReportTypesLoaded(BaseArrayResponse<ReportTypeBean> bases) {
        List<ReportTypeBean> data = bases.getData();
        // The whole list is stored, including null or blank entries, for id lookup. The menu gets
        // only the non-blank descriptions, and an empty result leaves the previous menu value in
        // place.
        reportTypes.setValue(data);
        if (data.size() > 0) {
            List<String> descList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                ReportTypeBean reportTypeBean = data.get(i);
                if (reportTypeBean != null) {
                    String prosecutionTypeDesc = reportTypeBean.getProsecutionTypeDesc();
                    if (StringUtils.isNotBlank(prosecutionTypeDesc)) {
                        descList.add(prosecutionTypeDesc);
                    }
                }
            }
            setReportTypeDescs(descList);
        }
    }

    @Override
    public void onActiveInfoLoaded(BaseNetResponse<UserActiveInfoBean> bases) {
        setRefreshDone(true);
        if (bases != null) {
            UserActiveInfoBean userActiveInfoBean = bases.getData();
            if (userActiveInfoBean != null) {
                setActiveInfo(userActiveInfoBean);
            }
        }
        // The page resets and posts reload even when the response carried no data, so every
        // refreshUserInfo ends by requesting page 1 of the posts.
        currentPage = 1;
        loadColumnPosts();
    }

    /**
     * Returns a new list on each call, dropping blank entries from the menu resource.
     */
    public List<String> getMoreOptions() {
        List<String> options = new ArrayList<>();
        String[] moreTexts = getResources().getStringArray(R.array.array_item_user_detail_more_text);
        if (moreTexts != null) {
            for (int i = 0; i < moreTexts.length; i++) {
                String text = moreTexts[i];
                if (StringUtils.isNotBlank(text)) {
                    options.add(text);
                }
            }
        }
        return options;
    }

    public MutableLiveData<String> getSelectedOption() {
        return selectedOption;
    }
}
