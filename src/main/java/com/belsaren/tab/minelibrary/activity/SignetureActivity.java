/*
 * Routed screen for editing a short text signature. A text watcher mirrors each edit into
 * viewModel.signature and updates a "n/30" counter. An observer on that LiveData also redraws the
 * counter, covering values set from the view model side. The action handler bound to the layout
 * either asks the view model to save, or returns the typed text to the caller as a result and
 * closes.
 */
package com.belsaren.tab.minelibrary.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivitySignetureBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.MineSignetureViewModel;

@Route(path = "/mineModule/mine_signeture_activity")
public class SignetureActivity extends BaseActivity<ActivitySignetureBinding, MineSignetureViewModel>
{

	/**
	 * Bound to the layout as eventListener, so its public methods are the layout's click targets.
	 */
	public class SignetureActionHandler
	{

		public void saveSignature()
		{
			// Passes this activity's own handler to the view model's save call.
			viewModel.saveSignature(SignetureActivity.this.actionHandler);
		}

		public void returnSignature()
		{
			Intent intent = new Intent();
			intent.putExtra("signeture", getBinding().signatureInput.getText().toString());
			// Result code 1 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the caller must
			// check for 1 and then read the "signeture" extra.
			setResult(1, intent);
			finish();
		}
	}

	public SignetureActionHandler actionHandler = new SignetureActionHandler();

	@Override
	public void initParams()
	{
		// Injects viewModel through the activity component before the watcher or observers use it.
		ActivityComponentImpl.builder().applicationComponent(BaseApplication.getInstance().getAppComponent())
				.activityModule(new MineViewModelProvider(this)).build().injectSignetureActivity(this);
	}

	@Override
	public void initViews()
	{
		getBinding().setEventListener(actionHandler);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_signeture;
	}

	@Override
	public int getBindingVariableId()
	{
		// Layout variable is activityTheme, not viewModel as in the other screens.
		return BR.activityTheme;
	}

	private void onBackClicked(View view)
	{
		finish();
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void initData(@Nullable Bundle savedInstanceState)
	{
		TextView titleView = getBinding().titleBar.findViewById(R.id.main_title);
		titleView.setText("设置签名");

		getBinding().titleBar.findViewById(R.id.main_back).setOnClickListener(view -> onBackClicked(view));

		// Only onTextChanged does work; the other two callbacks are empty.
		getBinding().signatureInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
			{
			}

			@SuppressLint("SetTextI18n")
			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count)
			{
				// Counts characters of the whole field: "hello" shows "5/30". The 30 is display
				// text; nothing here stops longer input.
				getBinding().wordCountText.setText(charSequence.toString().length() + "/30");
				viewModel.signature.setValue(charSequence.toString());
			}

			@Override
			public void afterTextChanged(Editable editable)
			{
			}
		});
		// Writes the same counter as the watcher, but also for values set without typing; a null
		// or empty signature shows "0/30".
		viewModel.signature.observe(this, new Observer<String>()
		{
			@Override
			public void onChanged(String s)
			{
				if (!StringUtils.isEmpty(s))
					getBinding().wordCountText.setText(s.length() + "/30");
				else
					getBinding().wordCountText.setText("0/30");
			}
		});
	}
}
