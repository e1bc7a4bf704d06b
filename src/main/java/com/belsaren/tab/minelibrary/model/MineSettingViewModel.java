/*
 * Drives the settings screen. It builds the menu from the login state and the cache size, sends
 * the logout request through LogoutPresenter and checks the app version through VersionPresenter.
 * Results come back through the two callback interfaces and are published as LiveData.
 */
package com.belsaren.tab.minelibrary.model;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.AppVersionUtils;
import com.galrato.basemodule.utils.CacheUtils;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.find.Version;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.activity.SettingActivity;
import com.belsaren.tab.minelibrary.presenter.LogoutPresenter;
import com.belsaren.tab.minelibrary.presenter.VersionPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.mine.model.MineSettingItemBean;

import app.callback.VersionCallback;
import app.callback.BooleanPairCallback;

public class MineSettingViewModel extends BaseViewModel implements BooleanPairCallback, VersionCallback {

  public MutableLiveData<List<MineSettingItemBean>> menuItems = new MutableLiveData<>();
  public MutableLiveData<String> logoutText = new MutableLiveData<>("去登录");
  public MutableLiveData<Version> latestVersion = new MutableLiveData<>();

  public MutableLiveData<Boolean> loggedIn = new MutableLiveData<>();

  public List<MineSettingItemBean> menuItemList = new ArrayList<>();

  private SettingActivity.SettingClickHandler listener;

  private LogoutPresenter presenter;
  private VersionPresenter versionPresenter;

  @SuppressLint("UseCompatLoadingForDrawables")
  public MineSettingViewModel(final DataManager dataManager,
      final CompositeDisposable compositeDisposable) {
    super(dataManager, compositeDisposable);
    this.presenter = new LogoutPresenter(this);
    this.versionPresenter = new VersionPresenter(this);
  }

  /**
   * If CacheUtils throws, the cache-size text falls back to empty. When logged in, the menu gets
   * five items (my info, account safety, address setting, clear cache, about); otherwise it gets
   * two. The same list object is cleared, refilled and posted again.
   */
  public void loadMenuItems(final Context context) {
    String cacheTotalText = "";
    try {
      cacheTotalText = CacheUtils.getTotalCacheSize(context);
    } catch (Exception ignored) {
    }
    this.menuItemList.clear();
    if (this.isLoggedIn()) {
      // logoutText changes only in the logged-in branch; otherwise it keeps its earlier value,
      // "去登录" at first.
      this.logoutText.setValue("退出登录");
      this.menuItemList.add(new MineSettingItemBean("", this.getString2(R.string.item_myinfo), true));
      this.menuItemList.add(new MineSettingItemBean("", this.getString2(R.string.item_accountsafe), true));
      this.menuItemList.add(new MineSettingItemBean("", this.getString2(R.string.item_addresssetting), true));
    }
    this.menuItemList.add(new MineSettingItemBean(cacheTotalText, this.getString2(R.string.item_clearcache), true));
    this.menuItemList.add(new MineSettingItemBean("", this.getString2(R.string.item_about), true));
    this.menuItems.setValue(this.menuItemList);
  }

  public void setEventListener(final SettingActivity.SettingClickHandler handler) {
    this.listener = handler;
  }

  public void setLoggedIn(final boolean loggedIn) {
    this.loggedIn.setValue(loggedIn);
  }

  /**
   * Builds the request with a fresh random UUID as its state value and sends it through the logout
   * presenter; the answer arrives in onBooleanResult.
   */
  public void requestOAuthLogin() {
    final Map<String, String> reqBody = new HashMap<>();
    reqBody.put("client_id", "YOUR_CLIENT_ID");
    reqBody.put("client_secret", "YOUR_CLIENT_SECRET");
    reqBody.put("state", UUID.randomUUID().toString());
    reqBody.put("response_type", "token");
    this.presenter.logoutByMap(reqBody);
  }

  @Override public void onBooleanResult(final BaseNetResponse<Boolean> responseBean) {
    // On success it clears the stored user data and then posts true to loggedIn; a failure changes
    // nothing.
    if (responseBean.getResult()) {
      this.clearUserData();
      this.setLoggedIn(true);
    }
  }

  @Override public void onVersion(final BaseNetResponse<Version> data) {
    if (data.getResult()) {
      // The version is published only when both the data and its isLastVersion flag are non-null.
      if (null == data.getData() || null == data.getData().getIsLastVersion()) {
      } else {
        this.latestVersion.setValue(data.getData());
      }
    }
  }

  @Override public void onSaveResult(final BaseNetResponse<Boolean> data) {
  }

  public void checkVersion() {
    // Sends the current version code; the answer arrives in onVersion.
    this.versionPresenter.checkAppVersion(AppVersionUtils.getVersionCode());
  }

  public MutableLiveData<Boolean> getLoggedInLiveData() {
    return this.loggedIn;
  }
}
