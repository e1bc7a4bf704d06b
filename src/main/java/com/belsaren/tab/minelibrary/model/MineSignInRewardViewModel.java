/*
 * Drives the daily sign-in screen: it fills the reward grid, sends the sign-in request and shows a
 * success dialog. Construction creates a SignInPresenter and immediately requests the continuous
 * sign-in count. loadRewardList sends the sign-in itself, and onToSignIn handles the reply: it
 * shows the dialog, raises a bus event, sets signSuccess and rebuilds the presenter so the count
 * is fetched again. setupRecycler must run before any reward list or sign-in reply arrives,
 * because both the adapter and the dialog's Context come from it.
 */
package com.belsaren.tab.minelibrary.model;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.RxBusEvents;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.SignInListBean;
import com.belsaren.bean.mine.SignInRewardListBean;
import com.belsaren.bean.mine.ToSignInBean;
import com.belsaren.tab.minelibrary.adapter.SignInRewardAdapter;
import com.belsaren.tab.minelibrary.presenter.SignInPresenter;
import com.belsaren.tab.minelibrary.utils.SignInSuccessDialogUtil;

import io.reactivex.disposables.CompositeDisposable;

import s9.SignAwardTypeUtils;

import app.callback.SignInCallback;

public class MineSignInRewardViewModel extends BaseViewModel implements SignInCallback {

    /**
     * Starts false and is set true only after a successful sign-in reply.
     */
    public MutableLiveData<Boolean> signSuccess = new MutableLiveData<>(false);
    private SignInPresenter presenter;
    private SignInRewardAdapter rewardAdapter;
    private SignInSuccessDialogUtil dialogUtil;
    private Context context;

    public MineSignInRewardViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        initPresenter();
    }

    /**
     * Runs on construction and again after each successful sign-in, each time replacing the
     * presenter and re-requesting the count.
     */
    private void initPresenter() {
        presenter = new SignInPresenter(this);
        presenter.loadContinuousSignCount();
    }

    @Override
    public void onToSignIn(BaseNetResponse<ToSignInBean> dataBean) {
        if (dataBean.getResult()) {
            // The dialog helper is created once and reused for later sign-ins.
            if (dialogUtil == null) {
                dialogUtil = new SignInSuccessDialogUtil();
            }
            String awardStr = String.valueOf(dataBean.getData().getTodayIntegral());
            String awardType = SignAwardTypeUtils.getTypeName(dataBean.getData().getSignAwardType());
            dialogUtil.show(context, awardStr, awardType, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The static accessor reads the helper from the outer instance, so the click
                    // dismisses the same dialog that was shown.
                    getDialogUtil(MineSignInRewardViewModel.this).dismiss();
                }
            });
            RxBusEvents.getInstance().postWorkBusAddSucceed();
            signSuccess.setValue(true);
            initPresenter();
        }
    }

    @Override
    public void onSignInRewardList(BaseNetResponse<SignInRewardListBean> dataBean) {
        if (dataBean.getResult()) {
            if (dataBean.getData() != null) {
                // The award list and the current daily sign-in count go to the adapter together; a
                // failed result or null data leaves the grid as it was.
                rewardAdapter.setRewards(dataBean.getData().getAwardList(), dataBean.getData().getDailySignCount());
            }
        }
    }

    @Override
    public void onSignInList(BaseNetResponse<SignInListBean> dataBean) {

    }

    public void setupRecycler(Context context, RecyclerView recyclerView) {
        this.context = context;
        // A seven-column grid, held through its LinearLayoutManager supertype.
        LinearLayoutManager signLinearLayoutManager = new GridLayoutManager(context, 7);
        signLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rewardAdapter = new SignInRewardAdapter(context);
        recyclerView.setLayoutManager(signLinearLayoutManager);
        recyclerView.setAdapter(rewardAdapter);
    }

    /**
     * Sends the sign-in request itself, not a list request; the outcome arrives in onToSignIn.
     */
    public void loadRewardList() {
        presenter.signIn();
    }

    public static SignInSuccessDialogUtil getDialogUtil(MineSignInRewardViewModel viewModel) {
        return viewModel.dialogUtil;
    }
}
