/*
 * Routed screen that shows sign-in records on a month calendar. initParams injects the view model
 * through the activity component. initData labels the current month, asks the view model to load
 * that month, and marks the days it returns as calendar schemes. The previous and next icons clear
 * the marks, move the calendar and load the new month. The calendar's month-change callback keeps
 * the month label in step.
 */
package com.belsaren.tab.minelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.haibin.calendarview.CalendarView;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivitySignInListBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineSignInListViewModel;

import java.util.Map;

import io.reactivex.functions.Consumer;

@Route(path = "/mineModule/path_signin_list_activity")
public class SignInListActivity extends BaseActivity<ActivitySignInListBinding, MineSignInListViewModel>
		implements CalendarView.OnMonthChangeListener
{
	/**
	 * Empty handler object bound to the layout as its event listener; it defines no actions, so
	 * every click in this screen is wired in initEvents or initData.
	 */
	public class SignInListClickProxy
	{

	}

	public SignInListClickProxy clickProxy = new SignInListClickProxy();

	@Override
	public void initParams()
	{
		// Builds the activity component on top of the application component and injects this
		// activity, which fills viewModel; it must run before initEvents or initData touch
		// viewModel.
		ActivityComponentImpl.builder().applicationComponent(BaseApplication.getInstance().getAppComponent())
				.activityModule(new MineViewModelProvider(this)).build().injectSignInListActivity(this);
	}

	/**
	 * Binds the empty click proxy as the layout's eventListener variable.
	 */
	@Override
	public void initViews()
	{
		// 设置视图事件处理
		getBinding().setEventListener(clickProxy);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_sign_in_list;
	}

	@Override
	public int getBindingVariableId()
	{
		return BR.viewModel;
	}

	/**
	 * Back arrow in the title bar; it only closes the screen.
	 */
	private void onBackClicked(View view)
	{
		finish();
	}

	@Override
	public void initEvents()
	{
		super.initEvents();
		// Previous-month icon, throttled to 500 ms. Marks are cleared first so the old month's
		// dots do not stay, then the calendar scrolls, and only then is the selected calendar
		// read. The load key is the year digits followed by the month with no separator or zero
		// padding: month 3 appends "3", month 11 appends "11".
		setThrottledClick500(getBinding().lastMonthIcon, new Consumer<Object>()
		{
			@Override
			public void accept(Object o) throws Exception
			{
				getBinding().calendarView.clearSchemeDate();
				getBinding().calendarView.scrollToPre(false);
				viewModel.loadDate(String.valueOf(getBinding().calendarView.getSelectedCalendar().getYear())
						+ String.valueOf(getBinding().calendarView.getSelectedCalendar().getMonth()));
			}
		});
		// Next-month icon, the same steps as the previous-month handler but scrolling forward; the
		// key built after the scroll has the same unpadded year-plus-month form.
		setThrottledClick500(getBinding().nextMonthIcon, new Consumer<Object>()
		{
			@Override
			public void accept(Object o) throws Exception
			{
				getBinding().calendarView.clearSchemeDate();
				getBinding().calendarView.scrollToNext(false);
				viewModel.loadDate(String.valueOf(getBinding().calendarView.getSelectedCalendar().getYear())
						+ String.valueOf(getBinding().calendarView.getSelectedCalendar().getMonth()));
			}
		});
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState)
	{
		TextView titleView = getBinding().titleBar.findViewById(R.id.main_title);
		ImageView backView = getBinding().titleBar.findViewById(R.id.main_back);
		titleView.setText("签到记录");
		backView.setOnClickListener(view -> onBackClicked(view));
		// The label uses a "-" between year and month, unlike the load key, which has none.
		getBinding().monthIndexText.setText(
				String.valueOf(getBinding().calendarView.getCurYear()) + "-" + getBinding().calendarView.getCurMonth());
		// First load uses the calendar's current year and month, not its selection.
		viewModel.loadDate(String.valueOf(getBinding().calendarView.getCurYear())
				+ String.valueOf(getBinding().calendarView.getCurMonth()));
		// Whenever the view model publishes a new map, it replaces the calendar's scheme marks;
		// the observer is tied to this activity's lifecycle.
		viewModel.calendarMap.observe(this, new Observer<Map<String, com.haibin.calendarview.Calendar>>()
		{
			@Override
			public void onChanged(Map<String, com.haibin.calendarview.Calendar> stringCalendarMap)
			{
				getBinding().calendarView.setSchemeDate(stringCalendarMap);
			}
		});
		// Registered last; from here on each month change updates the label through onMonthChange.
		getBinding().calendarView.setOnMonthChangeListener(this);
	}

	@Override
	public void onMonthChange(int year, int month)
	{
		// Rewrites only the label, with the year and month the calendar reports, joined by "-";
		// loading data for that month is left to the icon handlers.
		getBinding().monthIndexText.setText(String.valueOf(year) + "-" + String.valueOf(month));
	}
}
