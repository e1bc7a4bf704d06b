/*
 * One tab of the message screen: a paged, pull-to-refresh list of a single message type whose
 * state lives in MessagePageViewModel LiveData. initViews wires observers that feed new lists to
 * the adapter, switch refresh and load-more on or off with edit mode and paging, and stop the
 * refresh indicators when loading ends. The inner MessageEventListener handles taps, long presses
 * and selection. It either opens a web page or the detail screen, or drives an edit mode that is
 * also tracked by the host MyMessageActivity, which calls resetEditMode and exitEditModeIfNeeded.
 */
package com.galrato.module.mine.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.basemodule.base.ViewModelProviderFactory;
import com.galrato.basemodule.data.network.model.MessageListBean;
import com.galrato.basemodule.ui.web.WebActivity;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.FragmentMessagePageBinding;
import com.galrato.module.mine.di.DaggerMineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.MessagePageViewModel;
import com.galrato.module.mine.viewmodel.MyMessageViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MessagePageFragment extends BaseFragment<FragmentMessagePageBinding, MessagePageViewModel> {

    public static final String TAG = MessagePageFragment.class.getSimpleName();

    public MessageEventListener eventListener = new MessageEventListener();

    private MessageListAdapter adapter;

    private void onRefresh(RefreshLayout refreshLayout) {
        viewModel.refresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadMore();
    }

    /**
     * The "type" argument is read back in initViews; MyMessageActivity creates pages with 1, 2 and
     * 3.
     */
    public static MessagePageFragment newInstance(int type) {
        MessagePageFragment fragment = new MessagePageFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(@NonNull View contentView, @Nullable Bundle savedInstanceState) {

        // getArguments() is non-null only for fragments built through newInstance.
        int type = getArguments().getInt("type");
        viewModel.messageType = type;

        adapter = new MessageListAdapter(eventListener, viewModel);

        getBinding().recyclerView.setAdapter(adapter);
        viewModel.messages.observe(getViewLifecycleOwner(), messageList -> adapter.submitList(messageList));
        viewModel.editMode.observe(getViewLifecycleOwner(), edit -> {
            // A full rebind is needed because bindItem reads editMode for each row.
            adapter.notifyDataSetChanged();
            if (edit) {
                getBinding().refreshLayout.setEnableLoadMore(false);
                getBinding().refreshLayout.setEnableRefresh(false);
            } else {
                getBinding().refreshLayout.setEnableRefresh(true);
                //判断是否含有下一页数据
                if (viewModel.hasNextPage.getValue()) {
                    getBinding().refreshLayout.setEnableLoadMore(true);
                }
            }
        });
        // Only the row at the index just marked as read is rebound.
        viewModel.lastReadIndex.observe(getViewLifecycleOwner(), index -> adapter.notifyItemChanged(index));
        // Handling sets the flag back to false so a true value is acted on once; that write fires
        // this observer again, and the if skips it.
        viewModel.deleteSucceeded.observe(getViewLifecycleOwner(), value -> {
            if (value) {
                viewModel.editMode.setValue(false);
                viewModel.allSelected.setValue(false);
                ((MyMessageActivity) getActivity()).resetEditState();
                viewModel.deleteSucceeded.setValue(false);
            }
        });
        viewModel.hasNextPage.observe(getViewLifecycleOwner(), hasNextPage -> {
            getBinding().refreshLayout.setEnableLoadMore(hasNextPage);
        });
        // When loading ends, whichever indicator is still running, refresh or load-more, is
        // finished.
        viewModel.loading.observe(getViewLifecycleOwner(), loading -> {
            if (!loading) {
                if (getBinding().refreshLayout.isRefreshing()) {
                    getBinding().refreshLayout.finishRefresh();
                }
                if (getBinding().refreshLayout.isLoading()) {
                    getBinding().refreshLayout.finishLoadMore();
                }
            }
        });

        // The first load runs only when the view model holds no list yet, so a recreated view
        // reuses the list already loaded.
        if (viewModel.messages.getValue() == null) {
            getBinding().refreshLayout.autoRefresh();
        }
        getBinding().refreshLayout.setOnRefreshListener(this::onRefresh);
        getBinding().refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        //关联ViewModel
        ViewModelProviderFactory<MyMessageViewModel> factory = new ViewModelProviderFactory<>(MyMessageViewModel.class, null);
        // The provider is scoped to the host activity, so all three pages get the same
        // MyMessageViewModel instance from it.
        viewModel.myMessageViewModel = new ViewModelProvider(requireActivity(), factory).get(MyMessageViewModel.class);
    }

    @Override
    public void initArguments() {
        DaggerMineActivityComponent.builder().appComponent(BaseApplication.getInstance().getAppComponent()).mineViewModelModule(new MineViewModelModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_page;
    }

    /**
     * Selections are cleared before leaving edit mode, so no stale flags remain on the beans.
     */
    public void resetEditMode() {
        viewModel.clearSelection();
        viewModel.editMode.setValue(false);
        viewModel.allSelected.setValue(false);
    }

    @Override
    public int getBindingVariableId() {
        return DataBindingIds.viewModelVariableId;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(eventListener);
    }

    public void exitEditModeIfNeeded() {
        // The view model may not be injected yet for a page that has not been created.
        if (viewModel == null) {
            return;
        }
        if (viewModel.editMode.getValue()) {
            resetEditMode();
        }
        // The page refreshes even when it was not editing.
        viewModel.refresh();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    public class MessageEventListener {
        public void onItemClick(View view, MessageListBean.ListBean messageBean) {
            // Taps do nothing in edit mode. Otherwise the message is marked read, then a URL
            // starting with "http" (https included) opens in WebActivity, and anything else opens
            // the detail screen with the bean.
            if (!viewModel.editMode.getValue()) {
                viewModel.markAsRead(messageBean);
                String url = messageBean.getUrl();
                //是否有网页链接
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    //跳转到资讯web app
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }else {
                    //跳转到消息详情
                    Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                    intent.putExtra("MessageDetail", messageBean);
                    startActivity(intent);
                }
            }
        }

        public boolean onItemLongClick(View view) {
            // A long press is consumed only when it turns on edit mode; the activity then records
            // this page as the one editing.
            if (!viewModel.editMode.getValue()) {
                viewModel.editMode.setValue(true);
                ((MyMessageActivity) getActivity()).enterEditMode();
                return true;
            }
            return false;
        }

        public void onItemSelectionChanged(View view, MessageListBean.ListBean messageBean) {
            // The flag lives on the bean itself. allSelected is recomputed and every row is
            // rebound, because the diff callback would not see the change.
            messageBean.setSelected(!messageBean.isSelected());
            viewModel.updateAllSelected();
            adapter.notifyDataSetChanged();
        }

        public void toggleItemSelected(MessageListBean.ListBean messageBean) {
            // The flag is flipped and deleteSelected runs at once, without the confirm dialog.
            messageBean.setSelected(!messageBean.isSelected());
            viewModel.deleteSelected();
        }

        public void onSelectAll() {
            viewModel.toggleSelectAll();
            adapter.notifyDataSetChanged();
        }

        public void showDeleteDialog() {
            // The dialog appears only when something is selected; the count is formatted into the
            // hint text.
            if (viewModel.getSelectedCount() > 0) {
                MyMessageActivity activity = (MyMessageActivity) getActivity();
                activity.showConfirm(getString(R.string.mine_message_list_delete_hint, viewModel.getSelectedCount()), v -> confirmDelete(activity, v));
            }
        }

        private void confirmDelete(MyMessageActivity activity, View view) {
            // The result comes back through the deleteSucceeded observer in initViews, which
            // leaves edit mode.
            viewModel.deleteSelected();
            activity.showLoading();
        }
    }

}
