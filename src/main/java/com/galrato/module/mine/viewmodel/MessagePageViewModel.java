/*
 * Backs one tab of a paged message list for a single message type. refresh fetches page 1 and
 * replaces the list, and loadMore fetches the following page and appends it, with pageNumber and
 * hasNextPage tracking where paging stands. Selection lives in each bean's own selected flag, so
 * the selection helpers read and write flags on the beans held in messages. deleteSelected sends
 * the selected ids and, on success, drops those beans locally. markAsRead reports one item as
 * read, publishes its position through lastReadIndex and, when myMessageViewModel has been set,
 * lowers that model's unread counter for this tab.
 */
package com.galrato.module.mine.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.MessageListBean;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.module.mine.R;
import com.galrato.module.mine.ui.message.PickMode;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MessagePageViewModel extends BaseViewModel {

    /**
     * Every list request, whether from refresh or loadMore, asks for this many items per page.
     */
    private static final int pageSize = 10;
    /**
     * 消息类型：1-服务，2-车辆，3-系统 (the tabs of MyMessageActivity)
     */
    @PickMode
    public int messageType;
    /**
     * Starts with no value, and the selection helpers iterate getValue() directly, so they need a
     * loaded list first.
     */
    public MutableLiveData<List<MessageListBean.ListBean>> messages = new MutableLiveData<>();

    /**
     * Starts false, so loadMore does nothing until a successful refresh reports that more pages
     * exist.
     */
    public MutableLiveData<Boolean> hasNextPage = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>(false);
    /**
     * Stays -1 until an item is marked read; it is then that item's position in messages, or -1 if
     * the item is no longer in the list.
     */
    public MutableLiveData<Integer> lastReadIndex = new MutableLiveData<>(-1);
    public MutableLiveData<Boolean> deleteSucceeded = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> allSelected = new MutableLiveData<>(false);
    /**
     * Assigned from outside; while it is null, marking an item read changes no unread counter.
     */
    public MyMessageViewModel myMessageViewModel;
    /** The names the page and its layout read: the edit (multi-select) mode, list, select-all and loading flags. */
    public MutableLiveData<Boolean> editMode = new MutableLiveData<>(false);
    /**
     * This is the same LiveData instance as messages, so a value set on either reaches observers
     * of both.
     */
    public MutableLiveData<List<MessageListBean.ListBean>> mMessageData = messages;
    /**
     * This is the same instance as allSelected.
     */
    public MutableLiveData<Boolean> selectAll = allSelected;
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Number of the last page loaded. Only a successful response changes it: onMoreLoaded adds one
     * and onRefreshSuccess resets it to 1.
     */
    private int pageNumber = 1;


    public MessagePageViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);

    }

    /**
     * 更新全选状态，判断是不是全选
     */
    public void updateAllSelected() {
        // Starts true, so an empty list reports everything as selected.
        boolean allSelected = true;
        for (MessageListBean.ListBean bean : messages.getValue()) {
            if (!bean.isSelected()) {
                allSelected = false;
            }
        }
        this.allSelected.setValue(allSelected);
    }

    /**
     * 清空已经选择的内容
     */
    public void clearSelection() {
        // Only the bean flags change; nothing is posted to messages or allSelected, so observers
        // are not told.
        for (MessageListBean.ListBean bean : messages.getValue()) {
            bean.setSelected(false);
        }
    }

    /**
     * Ids come out in list order and are unboxed into an int array for the delete request.
     */
    private int[] getSelectedIds() {
        List<Integer> selected = new ArrayList<>();
        for (MessageListBean.ListBean bean : messages.getValue()) {
            if (bean.isSelected()) {
                selected.add(bean.getId());
            }
        }
        int[] ids = new int[selected.size()];
        for (int index = 0; index < selected.size(); index++) {
            ids[index] = selected.get(index);
        }
        return ids;
    }

    public void deleteSelected() {
        int[] selectedIds = getSelectedIds();
        // With nothing selected, an error message is shown and no request is made.
        if (selectedIds.length <= 0) {
            setErrorMsg(getString2(R.string.mine_message_list_select_none));
            return;
        }
        addDisposable(getDataManager().deleteMessage(selectedIds)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(com.galrato.basemodule.R.string.base_deleting)))
                .subscribe(this::onDeleteSuccess, this::onDeleteError));
    }

    /**
     * 删除操作完成
     *
     * @param httpResult 返回值
     * @throws Exception 转换异常
     */
    private void onDeleteSuccess(HttpResult httpResult) throws Exception {
        // Uses the selected flags as they stand when the response arrives, not the ids that were
        // sent.
        removeSelected();
        deleteSucceeded.setValue(true);
    }

    private void onDeleteError(Throwable e) throws Exception {
        // On failure the list stays unchanged and deleteSucceeded is set to false.
        ResultTransformers.showError(this, e);
        deleteSucceeded.setValue(false);
        ExceptionReporter.reportException(new Exception(e));
    }

    private void removeSelected() {
        // Builds a new list rather than editing the old one, so setValue publishes a new instance.
        List<MessageListBean.ListBean> temp = new ArrayList<>();
        for (MessageListBean.ListBean bean : messages.getValue()) {
            if (!bean.isSelected()) {
                temp.add(bean);
            }
        }
        messages.setValue(temp);
    }

    /**
     * 选中项的数量
     *
     * @return 数量
     */
    public int getSelectedCount() {
        int count = 0;
        for (MessageListBean.ListBean bean : messages.getValue()) {
            if (bean.isSelected()) {
                count++;
            }
        }
        return count;
    }

    public boolean hasItems(List<MessageListBean.ListBean> dataList) {

        // Returns false for both null and empty lists.
        return dataList != null && dataList.size() > 0;
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        if (!hasNextPage.getValue()) {
            return;
        }
        loading.setValue(true);
        // pageNumber itself is only advanced on success, so a failed load asks for the same page
        // next time. For example, after a refresh pageNumber is 1, this requests page 2, and a
        // success sets pageNumber to 2.
        int nextPage = pageNumber + 1;
        addDisposable(getDataManager().getMessageList(messageType, pageSize, nextPage)
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(this::onMoreLoaded, this::onMoreError));
    }


    /**
     * 加载下一页完成
     *
     * @param result 返回值
     * @throws Exception 转换异常
     */
    private void onMoreLoaded(HttpResult<MessageListBean> result) throws Exception {
        pageNumber += 1;
        // The new page goes after the items already shown, in a fresh list instance.
        List<MessageListBean.ListBean> combined = new ArrayList<>();
        combined.addAll(messages.getValue());
        combined.addAll(result.getData().getList());
        messages.setValue(combined);
        hasNextPage.setValue(result.getData().isHasNextPage());
        loading.setValue(false);
    }

    private void onMoreError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
        loading.setValue(false);
        ExceptionReporter.reportException(new Exception(e));
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        // When offline, no request is sent, the loading flag is cleared, a network error is shown
        // and the current list is kept.
        if (!NetworkUtils.isConnected()) {
            loading.setValue(false);
            setErrorMsg(getString2(R.string.base_net_error));
            return;
        }
        loading.setValue(true);
        addDisposable(getDataManager().getMessageList(messageType, pageSize, 1)
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(this::onRefreshSuccess, this::onRefreshError));
    }

    /**
     * 刷新完成
     *
     * @param result 返回值
     * @throws Exception 转换异常
     */
    private void onRefreshSuccess(HttpResult<MessageListBean> result) throws Exception {
        // The next loadMore then asks for page 2. Replacing the list also drops the beans that
        // carried selection flags.
        pageNumber = 1;
        messages.setValue(result.getData().getList());
        hasNextPage.setValue(result.getData().isHasNextPage());
        loading.setValue(false);
    }

    private void onRefreshError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
        loading.setValue(false);
        ExceptionReporter.reportException(new Exception(e));
    }

    /**
     * 标记为已读
     *
     * @param item 选中项
     */
    public void markAsRead(MessageListBean.ListBean item) {
        // Items that are already read send no request.
        if (item.isHaveRead()) {
            return;
        }
        int[] ids = new int[]{item.getId()};
        addDisposable(getDataManager().setMessageRead(ids)
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(result -> onMarkReadSuccess(item, result), Throwable::printStackTrace));
    }

    /**
     * 标记完成，更新消息未读数量
     *
     * @param item   选中项
     * @param result 返回值
     * @throws Exception 转换异常
     */
    private void onMarkReadSuccess(MessageListBean.ListBean item, HttpResult result) throws Exception {
        // The bean is changed in place and messages is not set again, so lastReadIndex is the only
        // thing that signals which row changed.
        item.setHaveRead(true);
        // indexOf relies on the bean's equality; it returns -1 if the list was replaced before the
        // response arrived.
        int position = messages.getValue().indexOf(item);
        lastReadIndex.setValue(position);
        if (myMessageViewModel != null) {
            // 1, 2 and 3 map to the counters of the tabs that show those pages (service, vehicle,
            // system); any other value changes no counter. A counter is decremented only while
            // above zero, so it never goes negative.
            switch (messageType) {
                case 1:
                    if (myMessageViewModel.serviceUnread.getValue() > 0) {
                        myMessageViewModel.serviceUnread.setValue(myMessageViewModel.serviceUnread.getValue() - 1);
                    }
                    break;
                case 2:
                    if (myMessageViewModel.vehicleUnread.getValue() > 0) {
                        myMessageViewModel.vehicleUnread.setValue(myMessageViewModel.vehicleUnread.getValue() - 1);
                    }
                    break;
                case 3:
                    if (myMessageViewModel.systemUnread.getValue() > 0) {
                        myMessageViewModel.systemUnread.setValue(myMessageViewModel.systemUnread.getValue() - 1);
                    }
                    break;
            }
        }
    }

    /**
     * 全选或者全不选
     */
    public void toggleSelectAll() {
        // Flips the stored flag instead of looking at the items. For example, a stored false
        // selects every item and stores true.
        boolean allSelected = !this.allSelected.getValue();
        for (MessageListBean.ListBean item : messages.getValue()) {
            item.setSelected(allSelected);
        }
        this.allSelected.setValue(allSelected);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Drops the shared reference so this cleared model no longer holds the other model.
        myMessageViewModel = null;
    }
}
