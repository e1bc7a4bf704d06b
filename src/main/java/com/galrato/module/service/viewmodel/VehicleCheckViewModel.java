/*
 * Runs a vehicle health check and exposes its result to the screen through LiveData fields.
 * loadCachedResult reads the check stored for the current user id and VIN: a stored record
 * restores score, verdict, time and warnings, and a read error falls through to requestCheck.
 * requestCheck fetches a fresh check, fills the same fields, starts a timed reveal that steps
 * through the parsed items on the main thread, and saves the response as JSON with a local
 * timestamp. checkItems and currentIndex are shared between onCheckResponse and the timer steps,
 * so the list must be set before startCheckAnimation runs.
 */
package com.galrato.module.service.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.db.entity.UserCheckEntity;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.VehicleCheckBean;
import com.galrato.module.service.R;
import com.galrato.module.service.ui.check.CheckErrorItem;
import com.galrato.module.service.ui.check.CheckItem;
import com.galrato.module.service.ui.check.VehicleCheckParser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VehicleCheckViewModel extends BaseViewModel {
    public static final String TAG = "VehicleCheckViewModel";

    //是否正在检测
    public MutableLiveData<Boolean> checking = new MutableLiveData<>(false);

    //进度
    public MutableLiveData<Integer> progress = new MutableLiveData<>(0);

    //健康度评分
    public MutableLiveData<Integer> fraction = new MutableLiveData<>(100);

    //是否通过
    public MutableLiveData<Boolean> passed = new MutableLiveData<>(true);

    //检测时间
    public MutableLiveData<String> checkTime = new MutableLiveData<>("--");

    /**
     * Prefix of checkItems revealed so far; set to null at the start of each reveal so the list
     * empties before the first step.
     */
    public MutableLiveData<List<CheckItem>> visibleItems = new MutableLiveData<>(null);
    /**
     * Written only when some item failed; a passing result leaves whatever value it already held.
     */
    public MutableLiveData<List<CheckErrorItem>> failedItems = new MutableLiveData<>(null);

    /**
     * Turns true after the last reveal step; nothing in this class sets it back to false.
     */
    public MutableLiveData<Boolean> finished = new MutableLiveData<>(false);

    /**
     * Set only by onCheckResponse and read by every reveal step; a restored cached result does not
     * fill it, so no reveal plays for it.
     */
    private List<CheckItem> checkItems;

    /**
     * Timestamp format for a fresh check, with three spaces between date and time; the string is
     * stored with the record and shown unchanged when restored.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss");
    /**
     * Holds only the reveal timer, apart from the base class's composite, so clearing it at the
     * last step stops the timer and nothing else.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Index of the next item to reveal, reset to 0 by startCheckAnimation.
     */
    private int currentIndex = 0;

    /**
     * Index of the last item whose step finished; -1 until the second tick.
     */
    public MutableLiveData<Integer> highlightedIndex = new MutableLiveData<>(-1);

    private Gson gson;

    /**
     * The same Gson instance parses cached JSON and serializes fresh responses, so both sides use
     * one mapping of VehicleCheckBean.
     */
    public VehicleCheckViewModel(DataManager dataManager, CompositeDisposable compositeDisposable, Gson gson) {
        super(dataManager, compositeDisposable);
        this.gson = gson;
    }

    public void loadCachedResult() {
        // The numeric user id becomes a string by concatenation with "", matching the key type the
        // lookup takes here.
        addDisposable(getDataManager().getUserCheck(getDataManager().getUserId() + "", getDataManager().getVin())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::restoreCachedResult, this::onCacheLoadError));
    }

    /**
     * Printing the trace and then calling requestCheck means a failed cache read still ends with a
     * server result.
     */
    private void onCacheLoadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        requestCheck();
    }

    private void restoreCachedResult(UserCheckEntity userCheckEntity) throws Exception {
        if (userCheckEntity == null) return;

        // The stored JSON is the same bean onCheckResponse serialized, so it parses back to the
        // fields the server sent.
        VehicleCheckBean data = gson.fromJson(userCheckEntity.getCheckJson(), VehicleCheckBean.class);
        fraction.setValue(data.getFraction());
        // Items are parsed here only to compute the verdict; the list is not kept.
        boolean allPassed = allItemsPassed(VehicleCheckParser.parseCheckItems(data));
        passed.setValue(allPassed);
        String time = userCheckEntity.getCheckTime();
        checkTime.setValue(time);

        if (!allPassed) {
            //检测异常
            List<CheckErrorItem> errorItems = VehicleCheckParser.parseWarnings(data);
            failedItems.setValue(errorItems);
        }
    }

    public void requestCheck() {
        // applyLoading wraps the request with a loading indicator labelled by base_loading;
        // failures go to onCheckError.
        addDisposable(getDataManager().checkVehicle(getDataManager().getVin())
                .compose(ResultTransformers.applyLoading(this, getString(R.string.base_loading)))
                .subscribe(this::onCheckResponse, this::onCheckError));
    }

    private void onCheckResponse(HttpResult httpResult) throws Exception {
        //开始检测
        VehicleCheckBean data = (VehicleCheckBean) httpResult.getData();
        checkItems = VehicleCheckParser.parseCheckItems(data);

        fraction.setValue(data.getFraction());
        boolean allPassed = allItemsPassed(checkItems);
        passed.setValue(allPassed);
        // Time is taken on the device when the response arrives, not from the server, and the same
        // string is stored below.
        String time = dateFormat.format(new Date());
        checkTime.setValue(time);

        if (!allPassed) {
            //检测异常
            List<CheckErrorItem> errorItems = VehicleCheckParser.parseWarnings(data);
            failedItems.setValue(errorItems);
        }

        // Score and verdict are already set, so they show while the reveal steps run.
        startCheckAnimation();

        // Saved after the reveal starts; the insert runs on the IO thread with no result or error
        // handler.
        String json = gson.toJson(httpResult.getData());
        getDataManager().insertUserCheck(new UserCheckEntity(getDataManager().getUserId(), getDataManager().getVin(), time, json))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void onCheckError(Throwable throwable) throws Exception {
        ResultTransformers.handleError(this, throwable);
    }

    /**
     * Returns false at the first section whose status failed. All eleven sections must pass; an
     * absent one counts as failed, as parseCheckItems leaves its status false.
     */
    private boolean allItemsPassed(List<CheckItem> items) {
        for (CheckItem item : items) {
            if (!item.isStatus()) return false;
        }
        return true;
    }

    private void startCheckAnimation() {
        // Resets the reveal state before the timer starts, so a repeated check replays from the
        // first item.
        checking.setValue(true);
        visibleItems.setValue(null);
        currentIndex = 0;
        progress.setValue(0);

        // Period is 12000 / size in whole milliseconds with the first tick at once: with 11 items
        // it is 1090 ms and the last tick lands at 10900 ms. observeOn keeps each step on the main
        // thread, where setValue must be called.
        Disposable subscribe = Observable.interval(0L, 12000L / checkItems.size(), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCheckStep);
        disposables.add(subscribe);
    }

    /**
     * Each tick marks the current item loading, stops the previous one and highlights it,
     * publishes the growing prefix and the progress, then advances the index.
     */
    private void onCheckStep(Long aLong) throws Exception {
        Log.d(TAG, "checking: " + currentIndex);

        CheckItem checkItem = checkItems.get(currentIndex);
        checkItem.setLoading(true);

        if (currentIndex - 1 >= 0) {
            CheckItem prevItem = checkItems.get(currentIndex - 1);
            prevItem.setLoading(false);
            highlightedIndex.setValue(currentIndex - 1);
        }

        List<CheckItem> visible = new ArrayList<>();
        // subList is a view over checkItems, not a copy; at index 3 it shows items 0 to 3.
        visible = checkItems.subList(0, currentIndex + 1);
        visibleItems.setValue(visible);

        // Progress counts items before the current one: with 11 items, index 5 gives 45.45, cast
        // to 45, and index 10 gives 90 before the final step sets 100.
        float progressValue = currentIndex * 100.0f / checkItems.size();
        int progressFinal = (int) progressValue;
        progress.setValue(progressFinal);

        // After the last item the index equals the size; clearing the timer here stops further
        // ticks, which would otherwise read past the end of the list.
        if (++currentIndex >= checkItems.size()) {
            checkItem.setLoading(false);
            highlightedIndex.setValue(currentIndex - 1);
            progress.setValue(100);
            checking.setValue(false);
            finished.setValue(true);
            disposables.clear();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Also disposes the reveal timer, so no step runs after the ViewModel is cleared.
        disposables.clear();
    }
}
