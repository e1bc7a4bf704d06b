/*
 * Routed screen for the user's own detail page. initParams injects the view model. initData
 * creates a text dialog popup with this activity as its confirm listener, then loads a circular
 * avatar image into the avatar view. The back view closes the screen, and confirming the popup
 * dismisses it.
 */
package com.belsaren.tab.minelibrary.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.popwindow.NormalDialogTextPopWindow;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityUserselfDetailViewLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.UserSelfDetailViewModel;

import app.image.glide.GlideImageLoader;

import io.reactivex.functions.Consumer;

@Route(path = "/mineModule/mine_user_self_detail_activity")
public class UserSelfDetailActivity extends BaseActivity<ActivityUserselfDetailViewLayoutBinding, UserSelfDetailViewModel>
        implements NormalDialogTextPopWindow.ConfirmListener
{
	/**
	 * Created in initData; onConfirm uses it, so confirm events must come after initData.
	 */
	private NormalDialogTextPopWindow popWindow;

	@Override
	public void initParams()
	{
		ActivityComponentImpl.builder().applicationComponent(BaseApplication.getInstance().getAppComponent())
				.activityModule(new MineViewModelProvider(this)).build().injectUserSelfDetailActivity(this);
	}

	public void showPickerPopup()
	{
		// Passes an empty source string to the circular avatar loader with the base context.
		GlideImageLoader.loadCircleAvatar(getBaseContext(), "",
                getBinding().userAvatarView);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_userself_detail_view_layout;
	}

	@Override
	public void onConfirm()
	{
		// Dismisses only the popup; the activity stays open.
		popWindow.dismiss();
	}

	@Override
	public int getBindingVariableId()
	{
		// Layout variable is activityTheme.
		return BR.activityTheme;
	}

	@Override
	public void initEvents()
	{
		super.initEvents();
		// Back view, throttled to 500 ms; closes the screen.
		setThrottledClick500(getBinding().backView, new Consumer<Object>()
		{
			@Override
			public void accept(Object o) throws Exception
			{
				finish();
			}
		});
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState)
	{
		new LinearLayoutManager(getBaseContext()).setOrientation(LinearLayoutManager.VERTICAL);
		// Built with the base context and given this activity as its confirm listener.
		popWindow = new NormalDialogTextPopWindow(getBaseContext());
		popWindow.setConfirmListener(this);
		// Loads the avatar as the last step of initData.
		showPickerPopup();
	}
}
