/*
 * Routed list of test-drive sheets for one workbench entry. initData reads the workbench id and
 * source type from the intent, binds the refresh layout, starts the load and sets up the list.
 * initEvents wires back and save buttons and reacts to three view-model LiveData flags. Loading
 * ends the refresh, finish closes the screen, and empty opens the add-test-drive screen instead.
 */
package com.belsaren.tab.minelibrary.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityTestDriveSheetListBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.TestDriveSheetListViewModel;

import io.reactivex.functions.Consumer;

@Route(path = "/mineModule/path_test_drive_sheet_activity")
public class TestDriveSheetListActivity extends BaseActivity<ActivityTestDriveSheetListBinding, TestDriveSheetListViewModel>
{

	/**
	 * Both come from intent extras in initData and default to 0 when missing.
	 */
	private int workBenchId;
	private int sourceType;

	@Override
	public void initParams()
	{
		ActivityComponentImpl.builder().applicationComponent(BaseApplication.getInstance().getAppComponent())
				.activityModule(new MineViewModelProvider(this)).build().injectTestDriveSheetListActivity(this);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_test_drive_sheet_list;
	}

	@Override
	public int getBindingVariableId()
	{
		return BR.activityTheme;
	}

	@Override
	public void initEvents()
	{
		super.initEvents();
		// Back icon in the included title bar, throttled to 500 ms.
		setThrottledClick500(getBinding().titleBarBinding.rlTitleStartBack, new Consumer<Object>()
		{
			@Override
			public void accept(Object o) throws Exception
			{
				finish();
			}
		});
		setThrottledClick500(getBinding().saveButton, new Consumer<Object>()
		{
			@Override
			public void accept(Object o) throws Exception
			{
				// Saving is left to the view model; on its finish signal the screen closes through
				// the observer below.
				viewModel.saveTestDrives();
			}
		});
		viewModel.getLoadingLiveData().observe(this, new Observer<Boolean>()
		{
			@Override
			public void onChanged(Boolean aBoolean)
			{
				// On a true loading flag the refresh layout's spinner is stopped; false is
				// ignored.
				if (aBoolean)
					viewModel.finishRefreshing(getBinding().refreshLayout);
			}
		});
		viewModel.getFinishLiveData().observe(this, new Observer<Boolean>()
		{
			@Override
			public void onChanged(Boolean aBoolean)
			{
				if (aBoolean)
					finish();
			}
		});
		viewModel.getEmptyLiveData().observe(this, new Observer<Boolean>()
		{
			@Override
			public void onChanged(Boolean aBoolean)
			{
				if (aBoolean)
				{
					// Opens the add screen with sourceType first, then workBenchId, and closes
					// this list so back does not return to an empty page.
					AppRouteNavigator.openAddTestDrive(sourceType, workBenchId);
					finish();
				}
			}
		});
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState)
	{
		// Read before loadWithWork so the load and any later empty-case navigation use the same
		// values.
		workBenchId = getIntent().getIntExtra("router_work_bench_id_type", 0);
		sourceType = getIntent().getIntExtra("router_work_bench_source_type", 0);

		getBinding().titleBarBinding.tvTitleName.setText(getResources().getString(R.string.item_title_test_drive_sheet_text));

		// Bound before loadWithWork starts so the view model can control the refresh state of this
		// load.
		viewModel.bindRefreshLayout(getBinding().refreshLayout);
		viewModel.loadWithWork(workBenchId, sourceType);

		viewModel.setupRecycler(this, getBinding().testDriveList);
	}
}
