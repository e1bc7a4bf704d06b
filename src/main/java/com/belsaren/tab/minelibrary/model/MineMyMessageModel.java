/*
 * Holds the counters and the latest message for the message-center screen. requestMessages creates
 * a presenter and starts two requests. Their answers come back through onMessageCollections and
 * onMessageCount, which copy the values into LiveData fields that start at 0 or false.
 */
package com.belsaren.tab.minelibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.MineMessageCollectionListBean;
import com.belsaren.bean.mine.MyMessageCountBean;
import com.belsaren.tab.minelibrary.presenter.MessagePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import app.callback.MessageCollectionCallback;

public class MineMyMessageModel extends BaseViewModel implements MessageCollectionCallback {

  public MutableLiveData<Integer> praiseCollectionCount = new MutableLiveData<>(0);
  public MutableLiveData<Integer> commentResponseCount = new MutableLiveData<>(0);
  public MutableLiveData<Integer> attentionCount = new MutableLiveData<>(0);
  public MutableLiveData<Integer> orderRemindCount = new MutableLiveData<>(0);
  public MutableLiveData<Integer> noticeCount = new MutableLiveData<>(0);
  public MutableLiveData<Boolean> hasNews = new MutableLiveData<>(false);
  public MutableLiveData<MineMessageCollectionListBean> messageList = new MutableLiveData<>();

  private MessagePresenter presenter;

  public MineMyMessageModel(final DataManager dataManager, final CompositeDisposable compositeDisposable) {
    super(dataManager, compositeDisposable);
  }

  /**
   * On success only the first element of the list is kept, and an empty or null list posts null. A
   * failed response leaves the previous value.
   */
  @Override public void onMessageCollections(final BaseNetResponse<List<MineMessageCollectionListBean>> response) {
    if (response.getResult()) {
      if (null != response.getData() && response.getData().size() > 0) {
        this.messageList.setValue(response.getData().get(0));
      } else {
        this.messageList.setValue(null);
      }
    }
  }

  /**
   * Each count is copied as is. hasNews is true only when the news count is above zero, so 3 gives
   * true and 0 gives false.
   */
  @Override public void onMessageCount(final BaseNetResponse<MyMessageCountBean> response) {
    if (response.getResult() && null != response.getData()) {
      this.praiseCollectionCount.setValue(response.getData().getPraise_collection());
      this.commentResponseCount.setValue(response.getData().getComments_responses());
      this.attentionCount.setValue(response.getData().getAttention());
      this.orderRemindCount.setValue(response.getData().getOrder_reminding());
      this.noticeCount.setValue(response.getData().getNotice());
      this.hasNews.setValue(response.getData().getNews() > 0);
    }
  }


  /**
   * 请求消息列表及消息数量
   */
  public void requestMessages() {
    // Each call creates a new presenter that replaces the previous one.
    presenter = new MessagePresenter(this);
    presenter.loadPushMessages("about_me", "news", 1, 10);
    presenter.loadUnreadMessageCount("about_me", "all");
  }

  /**
   * Boolean results are not used here.
   */
  @Override public void onBooleanResult(final BaseNetResponse<Boolean> responseBean) {

  }
}
