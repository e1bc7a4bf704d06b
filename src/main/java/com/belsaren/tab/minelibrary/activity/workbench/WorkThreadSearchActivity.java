/*
 * Drives the workbench search screen, which switches between three views: a history panel of
 * stored search labels, a no-data placeholder and a results panel. initData loads the stored
 * history into the labels view, looks up the search field and clear button, and observes the view
 * model's loading state and task list. initEvents hooks up the cancel, clear and label clicks, the
 * keyboard search action and an RxBus feed, and it dereferences the views that initData found.
 * Keyboard searches go through performSearch, which rewrites the stored history before asking the
 * view model to search.
 */
package com.belsaren.tab.minelibrary.activity.workbench;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.utils.RxBus;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.base.RxBusBean;
import com.belsaren.bean.work.TodaySTaskBean;
import com.belsaren.tab.minelibrary.BR;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.databinding.ActivityWorkThreadSearchViewLayoutBinding;
import com.belsaren.tab.minelibrary.di.ActivityComponentImpl;
import com.belsaren.tab.minelibrary.di.MineViewModelProvider;
import com.belsaren.tab.minelibrary.model.WorkThreadSearchViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台搜索
 */
@Route(path = "/mineModule/path_mine_work_thread_activity")
public class WorkThreadSearchActivity extends BaseActivity<ActivityWorkThreadSearchViewLayoutBinding, WorkThreadSearchViewModel> {

    private String searchType;
    /**
     * Both views come from the included search layout in initData; initEvents attaches listeners
     * to them, so it must run after initData.
     */
    private EditText searchEditText;
    private ImageView clearButton;
    /**
     * Working copy rebuilt from AppSpState on each performSearch and written back as JSON; the
     * labels view is reloaded from the store, not from this list.
     */
    public List<String> searchHistory = new ArrayList<>();

    @Override
    public void initParams() {
        // Builds a component from the application component and a MineViewModelProvider tied to
        // this activity, then asks it to inject this activity.
        ActivityComponentImpl.builder()
                .applicationComponent(BaseApplication.getInstance().getAppComponent())
                .mineViewModelProvider(new MineViewModelProvider(this))
                .build()
                .injectWorkThreadSearchActivity(this);
    }

    public void showSoftKeyboard(final EditText et) {
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_thread_search_view_layout;
    }

    @Override
    public int getBindingVariableId() {
        return BR.activityTheme;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        setThrottledClick500(getBinding().tvCancle, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Cancel works in two steps: while results show, it clears the query and returns
                // to the history panel; only from the history panel does it close the screen.
                if (getBinding().llData.getVisibility() == View.VISIBLE) {
                    //清除已经搜索的内容
                    getSearchEditText(WorkThreadSearchActivity.this).setText("");
                    getBinding().llData.setVisibility(View.GONE);
                    getBinding().llSearch.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        });
        setThrottledClick500(getBinding().ivClearSearch, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //清除工作台搜索的类型
                AppSpState.getInstance().removeKey("sp_work_thread_search_type");
                // Passing null empties the labels view to match the removed key.
                getBinding().labels.setLabels(null);
            }
        });
        //清除搜索输入的内容
        setThrottledClick500(clearButton, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                getSearchEditText(WorkThreadSearchActivity.this).setText("");
                showSoftKeyboard(getSearchEditText(WorkThreadSearchActivity.this));
            }
        });
        //标签点击事件
        getBinding().labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Label clicks search through the view model directly, bypassing performSearch, so
                // the stored history order stays unchanged; the panels switch once taskList emits.
                getSearchEditText(WorkThreadSearchActivity.this).setText(data.toString());
                ((WorkThreadSearchViewModel) getLabelViewModel(WorkThreadSearchActivity.this)).search(data.toString());
            }
        });
        //回车键的调用方法
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                LogUtils.e(actionId);
                //判断是否是“软键盘的回车键”
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A physical key sends ACTION_DOWN then ACTION_UP; searching only on UP, or
                    // when there is no event, gives one search per press, while returning true
                    // consumes both.
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        triggerSearch(WorkThreadSearchActivity.this);
                    }
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    triggerSearch(WorkThreadSearchActivity.this);
                    return true;
                }
                return false;
            }
        });
        //RxBus订阅事件
        Disposable personnelSelectEvent = RxBus.getInstance().toObservable(RxBusBean.class).subscribe(new Consumer<RxBusBean>() {
            @Override
            public void accept(RxBusBean busBean) throws Exception {
                ((WorkThreadSearchViewModel) getRxViewModel(WorkThreadSearchActivity.this)).onRxBusEvent(busBean);
            }
        });
        viewModel.addDisposable(personnelSelectEvent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        searchType = getIntent().getStringExtra("router_wor_thread_search_type");
        View searchView = getBinding().includeWorkSearch;
        searchEditText = searchView.findViewById(R.id.et_search);
        clearButton = searchView.findViewById(R.id.iv_cleardata);
        // A non-empty stored history shows the history panel; null or empty shows the no-data
        // placeholder instead.
        getBinding().labels.setLabels(AppSpState.getInstance().getWorkThreadSearchTypes());
        if (AppSpState.getInstance().getWorkThreadSearchTypes() != null && AppSpState.getInstance().getWorkThreadSearchTypes().size() > 0) {
            getBinding().llSearch.setVisibility(View.VISIBLE);
            getBinding().includeNoData.setVisibility(View.GONE);
        } else {
            getBinding().llSearch.setVisibility(View.GONE);
            getBinding().includeNoData.setVisibility(View.VISIBLE);
        }
        viewModel.setupRefreshLayout(getBinding().smartRefreshThread);
        viewModel.setupRecyclerView(this, getBinding().recyclerThreadView);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility depends on trimmed length, so a field holding only spaces keeps the
                // clear button hidden.
                if (s.toString().trim().length() > 0) {
                    getClearButton(WorkThreadSearchActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getClearButton(WorkThreadSearchActivity.this).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true state makes the view model finish the refresh layout; false is
                // ignored.
                if (aBoolean) {
                    ((WorkThreadSearchViewModel) getStateViewModel(WorkThreadSearchActivity.this)).finishRefreshing(getBinding().smartRefreshThread);
                }
            }
        });
        viewModel.taskList.observe(this, new Observer<List<TodaySTaskBean>>() {
            @Override
            public void onChanged(List<TodaySTaskBean> listDTOS) {
                // Any emission, even null or empty, switches to the results panel; the list only
                // chooses between the recycler and the no-data view inside it.
                getBinding().llData.setVisibility(View.VISIBLE);
                getBinding().llSearch.setVisibility(View.GONE);
                if (listDTOS != null && listDTOS.size() > 0) {
                    getBinding().recyclerThreadView.setVisibility(View.VISIBLE);
                    getBinding().flNoDataView.setVisibility(View.GONE);
                } else {
                    getBinding().recyclerThreadView.setVisibility(View.GONE);
                    getBinding().flNoDataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void performSearch() {
        getBinding().includeNoData.setVisibility(View.GONE);
        getBinding().llData.setVisibility(View.VISIBLE);
        getBinding().llSearch.setVisibility(View.GONE);
        // History is rebuilt from the stored list on each search, so earlier changes to
        // searchHistory do not carry over.
        searchHistory.clear();
        if (AppSpState.getInstance().getWorkThreadSearchTypes() != null) {
            searchHistory.addAll(AppSpState.getInstance().getWorkThreadSearchTypes());
        }
        // The trimmed text serves as both history entry and query; an empty field is not skipped.
        String query = getSearchEditText(WorkThreadSearchActivity.this).getText().toString().trim();
        //避免重复的搜索记录
        for (int i = 0; i < searchHistory.size(); i++) {
            // Matching entries are taken out so the query can go back in at the front, e.g. [a, b,
            // c] with query b becomes [a, c].
            if (searchHistory.get(i).equals(query)) {
                searchHistory.remove(searchHistory.get(i));
            }
        }
        // Both branches put the query first: [a, c] plus b gives [b, a, c].
        if (searchHistory.size() == 0) {
            searchHistory.add(query);
        } else {
            searchHistory.add(0, query);
        }
        // One entry is added per search, so removing index 20, the last and oldest, takes a
        // 21-entry list back to 20.
        if (searchHistory.size() > 20) {
            searchHistory.remove(20);
        }
        // Labels are reloaded from AppSpState after the JSON write, not taken from searchHistory.
        AppSpState.getInstance().setWorkThreadSearchType(new Gson().toJson(searchHistory));
        getBinding().labels.setLabels(AppSpState.getInstance().getWorkThreadSearchTypes());
        viewModel.search(query);
    }


    public static void triggerSearch(WorkThreadSearchActivity activity) {
        activity.performSearch();
    }

    public static ImageView getClearButton(WorkThreadSearchActivity activity) {
        return activity.clearButton;
    }

    public static EditText getSearchEditText(WorkThreadSearchActivity activity) {
        return activity.searchEditText;
    }

    /**
     * All three view model accessors return the same viewModel field typed as BaseViewModel;
     * callers cast it back to WorkThreadSearchViewModel.
     */
    public static BaseViewModel getStateViewModel(WorkThreadSearchActivity activity) {
        return activity.viewModel;
    }

    public static BaseViewModel getLabelViewModel(WorkThreadSearchActivity activity) {
        return activity.viewModel;
    }

    public static BaseViewModel getRxViewModel(WorkThreadSearchActivity activity) {
        return activity.viewModel;
    }
}
