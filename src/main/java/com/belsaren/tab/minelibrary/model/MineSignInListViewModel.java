/*
 * Turns the server's monthly sign-in records into a map of marked calendar days that a calendar
 * view can observe. loadDate asks the SignInPresenter for one month, and the reply comes back
 * through onSignInList, the only SignInCallback method here with a body. Each signed date becomes
 * a colored Calendar keyed by its own string form, and the finished map is published through
 * calendarMap.
 */
package com.belsaren.tab.minelibrary.model;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ColorUtils;
import com.haibin.calendarview.Calendar;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.utils.DateUtils;
import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.mine.DailySignListDTO;
import com.belsaren.bean.mine.SignInListBean;
import com.belsaren.bean.mine.SignInRewardListBean;
import com.belsaren.bean.mine.ToSignInBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.presenter.SignInPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.SignInCallback;

public class MineSignInListViewModel extends BaseViewModel implements SignInCallback {

    /**
     * Keyed by each Calendar's toString(), so dates whose string forms match share one entry and
     * the later one replaces the earlier.
     */
    public MutableLiveData<Map<String, Calendar>> calendarMap = new MutableLiveData<>();
    private SignInPresenter presenter;

    public MineSignInListViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        initPresenter();
    }

    /**
     * Year, month and day are passed through unchanged, so they must already follow the numbering
     * the calendar library expects.
     */
    private Calendar createCalendarDay(int year, int month, int day) {
        final Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(ColorUtils.getColor(R.color.color_2878B9));
        return calendar;
    }

    public void initPresenter() {
        presenter = new SignInPresenter(this);
    }

    @Override
    public void onToSignIn(BaseNetResponse<ToSignInBean> dataBean) {

    }

    @Override
    public void onSignInRewardList(BaseNetResponse<SignInRewardListBean> dataBean) {

    }

    @Override
    public void onSignInList(BaseNetResponse<SignInListBean> dataBean) {
        // A failed response leaves calendarMap untouched.
        if (dataBean.getResult()) {
            if (dataBean.getData() != null) {
                List<DailySignListDTO> signList = dataBean.getData().getDailySignList();
                if (signList != null && signList.size() > 0) {
                    Map<String, Calendar> map = new HashMap<>();
                    for (int i = 0; i < dataBean.getData().getDailySignList().size(); i++) {
                        int[] array = DateUtils.getYearMonthDay(dataBean.getData().getDailySignList().get(i).getSignDate());
                        // Two separate Calendar objects are built for the same date: one only to
                        // produce the key, one stored as the value.
                        map.put(createCalendarDay(array[0], array[1], array[2]).toString(), createCalendarDay(array[0], array[1], array[2]));
                    }
                    // A new map is published, so observers are notified; the empty-data branches
                    // below clear the old map in place without setValue, so observers are not told
                    // of that change.
                    calendarMap.setValue(map);
                } else {
                    Map<String, Calendar> map = calendarMap.getValue();
                    if (map != null) {
                        map.clear();
                    }
                }
            } else {
                Map<String, Calendar> map = calendarMap.getValue();
                if (map != null) {
                    map.clear();
                }
            }
        }
    }

    /**
     * The date string goes straight to the presenter; the result arrives later in onSignInList.
     */
    public void loadDate(String currentDate) {
        presenter.loadSignInfoByMonth(currentDate);
    }

}
