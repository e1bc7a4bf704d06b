/*
 * Supplies service banner ads and a questionnaire count to the UI through LiveData. loadAdList
 * fetches ads from the network when online, turns each entry that has an image URL into an
 * ItemServiceAdBean, publishes the list and writes it to the local cache through
 * ServiceFragmentAdObserver. When offline, or when the request fails, it reads that cache instead
 * and shows four blank banners if the cache is empty. loadQuestionnaireNum asks for the count tied
 * to the stored VIN, and each error path both shows and reports the failure.
 */
package com.galrato.module.service.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.NetworkUtils;
import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.ItemServiceAdBean;
import com.galrato.basemodule.data.network.model.VehicleLocationBean;
import com.galrato.ezoom.ExceptionReporter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServiceFragmentViewModel extends BaseViewModel {

    public MutableLiveData<List<ItemServiceAdBean>> adList = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(true);
    public MutableLiveData<Integer> questionnaireNum = new MutableLiveData<>();

    public ServiceFragmentViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    private void loadLocalAds() {
        // In RxJava only the subscribeOn nearest the source takes effect, so the cache read runs
        // on a new thread. observeOn brings results back to the main thread, where the setValue in
        // showAdList has to run.
        addDisposable(getDataManager().getServiceAds()
                .subscribeOn(Schedulers.newThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adList -> {
                    showAdList(adList);
                }, throwable -> {
                    handleLocalAdError(throwable);
                }));
    }

    /**
     * Publishes only on a success code with a non-empty list; otherwise adList keeps its previous
     * value. Example: entries whose imgUrl values are a URL, an empty string and a URL give two
     * beans, which are cached and shown. If no entry has an image, an empty list is cached and
     * shown without placeholders.
     */
    private void handleAdListResult(HttpResult result) throws Exception {
        if (result.getCode() == HttpResult.SUCCESS_CODE) {
            Map map = (Map) result.getData();
            if (map != null && map.containsKey("list")) {
                List adList = (List) map.get("list");
                if (adList != null && adList.size() > 0) {
                    List<ItemServiceAdBean> cachedAdList = new ArrayList<>();
                    for (int i = 0; i < adList.size(); i++) {
                        Map ad = (Map) adList.get(i);
                        String imgUrl = (String) ad.get("imgUrl");
                        if (imgUrl == null || "".equals(imgUrl)) continue;
                        ItemServiceAdBean bean = new ItemServiceAdBean();
                        bean.setImageFromUrl(imgUrl);
                        String linkUrl = (String) ad.get("linkUrl");
                        bean.setJumpUrl(linkUrl);
                        cachedAdList.add(bean);
                    }
                    // The cache write runs on an io thread and is not awaited, so the list below
                    // is published whatever the write's outcome.
                    getDataManager().insertServiceAds(cachedAdList)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new ServiceFragmentAdObserver(this));
                    this.adList.setValue(cachedAdList);
                }
            }
        }
    }

    /**
     * After showing and reporting the failure, falls back to the ads cached by an earlier
     * successful fetch.
     */
    private void handleAdListError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
        loadLocalAds();
    }

    /**
     * Adds to the list it is given, so the placeholders go into the same list object that is then
     * published.
     */
    private void showAdList(List adList) throws Exception {
        // Nothing cached: show empty placeholder banners
        if (adList.size() == 0) {
            adList.add(new ItemServiceAdBean());
            adList.add(new ItemServiceAdBean());
            adList.add(new ItemServiceAdBean());
            adList.add(new ItemServiceAdBean());
        }
        this.adList.setValue(adList);
        Log.e("TAG", "size:" + adList.size() + " " + adList.toString());
    }

    private void handleLocalAdError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }

    /**
     * The raw map holds the number as a Double, which is truncated to int: 3.0 gives 3 and 2.7
     * gives 2, while 0 or a negative gives null. A map without num leaves the previous value.
     */
    private void handleQuestionnaireResult(HttpResult result) throws Exception {
        Map map = (Map) result.getData();
        if (map != null && map.containsKey("num")) {
            double doubleValue = (Double) map.get("num");
            if (doubleValue > 0) {
                questionnaireNum.setValue((int) doubleValue);
            } else {
                questionnaireNum.setValue(null);
            }
        }
    }

    private void handleQuestionnaireError(Throwable throwable) throws Exception {
        ResultTransformers.showError(this, throwable);
        ExceptionReporter.reportException(new Exception(throwable));
    }

    public void loadAdList() {
        if (!NetworkUtils.isConnected()) {
            loadLocalAds();
        } else {
            addDisposable(getDataManager()
                    .getImageList()
                    .compose(ResultTransformers.transformWithLoading(this, getString(R.string.base_loading)))
                    .subscribe(this::handleAdListResult, this::handleAdListError));
        }
    }

    public void loadQuestionnaireNum() {
        VehicleLocationBean bean = new VehicleLocationBean();
        bean.setVin(getDataManager().getVin());
        addDisposable(getDataManager().getQuestionnaireNum(bean)
                .compose(ResultTransformers.transform(this))
                .subscribe(this::handleQuestionnaireResult, this::handleQuestionnaireError));
    }
}
