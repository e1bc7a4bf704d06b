/*
 * Routed screen for daily sign-in rewards. The intent tells it whether the user has already signed
 * in today. That flag seeds viewModel.signSuccess, which drives the button's text and color. A
 * click on the button either starts loading the reward list or shows a toast when already signed
 * in. A bus subscription sets the flag to true when a sign-in success event arrives, and a second
 * button opens the sign-in list screen.
 */
package com.belsaren.tab.minelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ColorUtils;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.basemodule.utils.RxBus;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivitySignInRewardBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineSignInRewardViewModel;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@Route(path = "/mineModule/path_signin_reward_activity")
public class SignInRewardActivity extends BaseActivity<ActivitySignInRewardBinding, MineSignInRewardViewModel>
{
	/**
	 * Copy of the "router_sign_in_state_type" intent extra; false when the extra is missing.
	 */
	private boolean signInState;

	/**
	 * Empty handler bound as the layout's eventListener; the clicks are wired in initEvents.
	 */
	public class SignInRewardClickProxy
	{

	}

	public SignInRewardClickProxy clickProxy = new SignInRewardClickProxy();

	@Override
	public void initParams()
	{
		// Injects viewModel through the activity component; later calls need it filled.
		ActivityComponentImpl.builder().applicationComponent(BaseApplication.getInstance().getAppComponent())
				.activityModule(new MineViewModelProvider(this)).build().injectSignInRewardActivity(this);
	}

	@Override
	public void initViews()
	{
		// 设置视图事件处理
		getBinding().setEventListener(clickProxy);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_sign_in_reward;
	}

	@Override
	public int getBindingVariableId()
	{
		return BR.viewModel;
	}

	/**
	 * Title-bar back arrow; closes the screen.
	 */
	private void onBackClicked(View view)
	{
		finish();
	}

	@Override
	public void initEvents()
	{
		super.initEvents();
		// Sign-in button, throttled to 500 ms. It unboxes signSuccess, so that value must already
		// be set, which initData does from the intent. When the flag is false it calls
		// loadRewardList; when true it only shows a toast.
		setThrottledClick500(getBinding().toSignInText, new Consumer<Object>()
		{
			@Override
			public void accept(Object o) throws Exception
			{
				if (!viewModel.signSuccess.getValue())
				{
					viewModel.loadRewardList();
				}
				else
				{
					ToastHelper.showShortToast(getBaseContext(), "今日已完成签到了～");
				}
			}
		});
		setThrottledClick500(getBinding().toSignInListText, new Consumer<Object>()
		{
			@Override
			public void accept(Object o) throws Exception
			{
				// Opens the sign-in list screen through the app router.
				AppRouteNavigator.openSigninList();
			}
		});

		// Listens for every RxBusBean on the app bus. Null beans and other message codes are
		// ignored. Only "event_sign_in_succeed_type" flips signSuccess to true, using postValue
		// because the bus may deliver off the main thread.
		Disposable disposable = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new Consumer<RxBusBean>()
		{
			@Override
			public void accept(RxBusBean rxBusBean) throws Exception
			{
				if (rxBusBean != null)
				{
					if (StringUtils.equals(rxBusBean.getMsgCode(), "event_sign_in_succeed_type"))
					{
						viewModel.signSuccess.postValue(true);
					}
				}
			}
		});
		// The subscription is registered with the view model through addDisposable rather than
		// kept by the activity.
		viewModel.addDisposable(disposable);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState)
	{
		signInState = getIntent().getBooleanExtra("router_sign_in_state_type", false);
		// setValue fires the observer below once it attaches, so the button starts in the state
		// the intent gave.
		viewModel.signSuccess.setValue(signInState);
		TextView titleView = getBinding().titleBar.findViewById(R.id.main_title);
		ImageView backView = getBinding().titleBar.findViewById(R.id.main_back);
		titleView.setTextColor(ColorUtils.getColor(R.color.color_ffffff));
		titleView.setText("签到有礼");
		backView.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));

		// Hands the reward RecyclerView to the view model, which sets up its list.
		viewModel.setupRecycler(this, getBinding().signInList);

		viewModel.signSuccess.observe(this, new Observer<Boolean>()
		{
			@Override
			public void onChanged(Boolean aBoolean)
			{
				// true shows "已签到" on the faded color; false shows "点击签到" on the full color.
				getBinding().toSignInText.setText(aBoolean ? "已签到" : "点击签到");
				getBinding().toSignInText.setBackgroundColor(aBoolean ? getResources().getColor(R.color.color_662878b9)
						: getResources().getColor(R.color.color_2878B9));
			}
		});
		backView.setOnClickListener(view -> onBackClicked(view));
	}
}
