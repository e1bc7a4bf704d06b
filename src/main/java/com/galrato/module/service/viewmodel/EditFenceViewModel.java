/*
 * Backs the screen that edits or deletes one electric fence and shows the vehicle's position.
 * loadFence takes a bean, converts its centre from WGS84 to GCJ02 and spreads it over LiveData
 * fields, splitting the comma-joined phone string into up to three slots. The view then edits
 * those fields and the plain latitude and longitude. saveFence validates the form, copies the
 * fields back into the same bean, converts it to WGS84 and sends the update, while deleteFence
 * sends that bean for removal. queryAddress reverse-geocodes a map centre off the main thread, and
 * requestVehicleLocation starts a poll that repeats every 15 seconds through the handler until
 * onCleared.
 */
package com.galrato.module.service.viewmodel;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.AppConstants;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.api.ResultTransformers;
import com.galrato.basemodule.data.network.model.ElectricFenceBean;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.VehicleLocationBean;
import com.galrato.basemodule.utils.CoordinateTransform;
import com.galrato.basemodule.utils.LatLng2;
import com.galrato.basemodule.utils.RegexUtils;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.module.service.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EditFenceViewModel extends BaseViewModel {
    /**
     * The handler acts only on this message code, and it answers by requesting the vehicle
     * location again.
     */
    public static final int MSG_REFRESH_LOCATION = 0x1000;

    /**
     * Bean being edited, set by loadFence and cleared by reset; saveFence and deleteFence use it
     * without a null check, so loadFence must run first.
     */
    public ElectricFenceBean fence = null;
    /**
     * Latest position delivered by the 15-second poll.
     */
    public MutableLiveData<VehicleLocationBean> vehicleLocation = new MutableLiveData<>();
    public MutableLiveData<String> fenceName = new MutableLiveData<>();
    public MutableLiveData<Boolean> enterReminder = new MutableLiveData<>(true);// 驶入提醒
    public MutableLiveData<Boolean> leaveReminder = new MutableLiveData<>(false);// 驶出提醒
    /**
     * Comma-joined phone string as loaded; saveFence requires it to be non-empty and stores it
     * unchanged as fencePhone, while phone1 to phone3 feed only the format and duplicate checks.
     */
    public MutableLiveData<String> phone = new MutableLiveData<>("");
    public MutableLiveData<String> phone1 = new MutableLiveData<>("");
    public MutableLiveData<String> phone2 = new MutableLiveData<>("");
    public MutableLiveData<String> phone3 = new MutableLiveData<>("");
    public MutableLiveData<Integer> type = new MutableLiveData<>(1);
    public MutableLiveData<String> address = new MutableLiveData<>();

    /**
     * Fence centre in GCJ02; loadFence fills it from the converted bean and saveFence copies it
     * into the bean before converting back to WGS84.
     */
    public double longitude = 0, latitude = 0;
    public MutableLiveData<String> formattedAddress = new MutableLiveData<>();
    public double lastLatitude = 0, lastLongitude = 0;
    public MutableLiveData<Integer> radius = new MutableLiveData<>(AppConstants.popupSkipType);
    /**
     * Turns true after the server accepts an update and false after a failure, so the view can
     * react to saveFence.
     */
    public MutableLiveData<Boolean> editSuccess = new MutableLiveData<>(false);

    /**
     * Reused as the one-element request list for deleteFence.
     */
    private List<ElectricFenceBean> fenceList = new ArrayList<>();
    public MutableLiveData<Boolean> deleteSuccess = new MutableLiveData<>(false);

    private GeocodeSearch geocodeSearch;
    /**
     * Handle of the pending reverse-geocode lookup, kept so a newer query, reset or onCleared can
     * drop it before it writes formattedAddress.
     */
    private Disposable locationDisposable;

    public MutableLiveData<String> noticeType = new MutableLiveData<>("");

    public EditFenceViewModel(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);

        // If creating the search client throws, geocodeSearch stays null; queryAddress then fails
        // inside its try block and the error is only printed.
        try {
            geocodeSearch = new GeocodeSearch(BaseApplication.getInstance());
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public void saveFence() {
        // Checks run in this order and stop at the first failure, showing its message: name,
        // joined phone, phone formats, duplicates, then at least one reminder.
        if (TextUtils.isEmpty(fenceName.getValue())) {
            setErrorMsg(getString2(R.string.service_fence_set_name_hint));
            return;
        }
        if (phone.getValue() == null || "".equals(phone.getValue())) {
            setErrorMsg(getString2(R.string.service_fence_edit_phone_hint));
            return;
        }
        if (!isPhoneValid()) {
            setErrorMsg(getString2(R.string.service_fence_phone_error_hint));
            return;
        }
        if (hasDuplicatePhones()) {
            setErrorMsg(getString2(R.string.service_fence_phone_error_same_hint));
            return;
        }
        // Both flags are unboxed here; they start as true and false, and reset restores those
        // values.
        if (!enterReminder.getValue() && !leaveReminder.getValue()) {
            setErrorMsg(getString2(R.string.service_fence_drive_inout_hint));
            return;
        }
        // Fields are written into fence itself; after convertFenceToWgs it holds WGS84
        // coordinates, while latitude and longitude keep the GCJ02 values.
        fence.fenceName = fenceName.getValue();
        fence.fenceAddress = address.getValue();
        fence.fenceLatitude = latitude;
        fence.fenceLongitude = longitude;
        fence.enterReminder = (enterReminder.getValue() ? 1 : 0);
        fence.leaveReminder = (leaveReminder.getValue() ? 1 : 0);
        fence.fencePhone = phone.getValue();
        // Unboxes radius, which starts at AppConstants.popupSkipType until loadFence replaces it
        // with the fence's radius.
        fence.fenceRadius = radius.getValue();
        fence.noticeType = noticeType.getValue();
        convertFenceToWgs(fence);
        // The loading dialog and login check come from the shared transformer; the outcome reaches
        // the view through editSuccess.
        addDisposable(getDataManager().updateFence(fence)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_commit)))
                .subscribe(this::onUpdateFenceSuccess, this::onUpdateFenceError));
    }

    public void deleteFence() {
        // Clearing first makes the request carry exactly one fence, the loaded one.
        fenceList.clear();
        fenceList.add(fence);
        addDisposable(getDataManager().deleteFenceList(fenceList)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(com.galrato.basemodule.R.string.base_deleting)))
                .subscribe(this::onDeleteFenceSuccess, this::onDeleteFenceError));
    }

    /**
     * 根据中心点坐标查询地址
     */
    public void queryAddress(double latitude, double longitude) {
        // Dropping the previous lookup keeps an older, slower reply from overwriting the address
        // of a newer centre.
        if (locationDisposable != null && !locationDisposable.isDisposed()) {
            locationDisposable.dispose();
        }
        Single.create(new SingleOnSubscribe<RegeocodeAddress>() {
            @Override
            public void subscribe(SingleEmitter<RegeocodeAddress> emitter) throws Exception {
                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                // 200 is the search radius around the point, and "autonavi" tells the service
                // which coordinate system the point uses.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
                try {
                    // getFromLocation blocks on the network, which is why the Single subscribes on
                    // a new thread; any exception here, including one from a null geocodeSearch,
                    // goes to onError.
                    RegeocodeAddress address = geocodeSearch.getFromLocation(query);
                    emitter.onSuccess(address);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RegeocodeAddress>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so the next call, reset or onCleared can cancel this lookup.
                        locationDisposable = d;
                    }

                    @Override
                    public void onSuccess(RegeocodeAddress address) {
                        // observeOn delivers this on the main thread, so setValue may be used.
                        formattedAddress.setValue(address.getFormatAddress());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed, and formattedAddress keeps its previous
                        // value.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 校验已填写的手机号格式
     */
    public boolean isPhoneValid() {
        // Empty or null slots count as valid, so only filled slots are checked; for example phone1
        // "" with a badly formed phone2 gives false.
        boolean one = true, two = true, three = true;
        if (phone1.getValue() != null && !"".equals(phone1.getValue())) {
            one = RegexUtils.isMobile(phone1.getValue());
        }
        if (phone2.getValue() != null && !"".equals(phone2.getValue())) {
            two = RegexUtils.isMobile(phone2.getValue());
        }
        if (phone3.getValue() != null && !"".equals(phone3.getValue())) {
            three = RegexUtils.isMobile(phone3.getValue());
        }
        return one && two && three;
    }

    public boolean hasDuplicatePhones() {
        // A pair is compared only when its later slot is filled, so blank slots never count as
        // duplicates; phone1, and phone2 when phone3 is filled, are expected to be non-null for
        // the equals calls. Example: "a", "", "a" sets firstMatchesThird.
        boolean firstMatchesSecond = false, firstMatchesThird = false, secondMatchesThird = false;
        if (phone2.getValue() != null && !"".equals(phone2.getValue())) {
            firstMatchesSecond = phone1.getValue().equals(phone2.getValue());
        }
        if (phone3.getValue() != null && !"".equals(phone3.getValue())) {
            firstMatchesThird = phone1.getValue().equals(phone3.getValue());
            secondMatchesThird = !firstMatchesThird && phone2.getValue().equals(phone3.getValue());
        }
        if (firstMatchesThird || secondMatchesThird) {
            return true;
        }
        return firstMatchesSecond;
    }

    public void loadFence(ElectricFenceBean fenceBean) {
        // Clearing the three slots first keeps numbers from a previously loaded fence out of slots
        // this fence does not fill.
        phone1.setValue("");
        phone2.setValue("");
        phone3.setValue("");
        // Edits go to the object clone() returns, and its coordinates are turned from WGS84 into
        // GCJ02 in place before any field is read.
        fence = (ElectricFenceBean) fenceBean.clone();
        convertFenceToGcj(fence);
        // A null or empty noticeType falls back to the full default string, which saveFence later
        // writes back to the server.
        if (TextUtils.isEmpty(fence.noticeType)) {
            noticeType.setValue("1,2,3,4,5,6,7");
        } else {
            noticeType.setValue(fence.noticeType);
        }
        fenceName.setValue(fence.fenceName);
        enterReminder.setValue(fence.enterReminder == 1);
        leaveReminder.setValue(fence.leaveReminder == 1);
        String joinedPhones = fence.fencePhone;
        phone.setValue(joinedPhones);
        // Without a comma the whole string, even null, goes to phone1. With commas, split drops
        // trailing empty parts, so "a," fills only phone1 and "a,b" fills phone1 and phone2; four
        // or more parts leave all three slots blank.
        if (joinedPhones == null || !joinedPhones.contains(",")) {
            phone1.setValue(joinedPhones);
        } else {
            String parts[] = joinedPhones.split(",");
            if (parts != null && parts.length > 0) {
                switch (parts.length) {
                    case 1:
                        phone1.setValue(parts[0]);
                        break;
                    case 2:
                        phone1.setValue(parts[0]);
                        phone2.setValue(parts[1]);
                        break;
                    case 3:
                        phone1.setValue(parts[0]);
                        phone2.setValue(parts[1]);
                        phone3.setValue(parts[2]);
                        break;
                    default:
                        break;
                }
            }
        }

        address.setValue(fence.fenceAddress);
        latitude = fence.fenceLatitude;
        longitude = fence.fenceLongitude;
        radius.setValue(fence.fenceRadius);
    }

    /**
     * 将WGS84转为GCJ02
     */
    private void convertFenceToGcj(ElectricFenceBean fenceBean) {
        // Arguments go longitude first; the result replaces both coordinate fields of the bean
        // passed in.
        LatLng2 latLng2 = CoordinateTransform.wgs84ToGcj02(fenceBean.fenceLongitude, fenceBean.fenceLatitude);
        fenceBean.fenceLongitude = latLng2.getLng();
        fenceBean.fenceLatitude = latLng2.getLat();
    }

    /**
     * 将GCJ02转为WGS84
     */
    private void convertFenceToWgs(ElectricFenceBean fenceBean) {
        // Inverse of convertFenceToGcj, applied to the bean just before it is sent.
        LatLng2 latLng2 = CoordinateTransform.gcj02ToWgs84Exact(fenceBean.fenceLongitude, fenceBean.fenceLatitude);
        fenceBean.fenceLongitude = latLng2.getLng();
        fenceBean.fenceLatitude = latLng2.getLat();
    }

    private void onDeleteFenceSuccess(HttpResult result) throws Exception {
        ToastUtils.showShort("删除成功");
        deleteSuccess.setValue(true);
    }

    /**
     * Shows the error through the shared transformer, reports it wrapped in a new Exception, and
     * posts false so observers see the failure.
     */
    private void onDeleteFenceError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
        deleteSuccess.setValue(false);
    }

    private void onUpdateFenceSuccess(HttpResult result) throws Exception {
        ToastUtils.showShort("修改成功");
        editSuccess.setValue(true);
    }

    private void onUpdateFenceError(Throwable e) throws Exception {
        ResultTransformers.showError(this, e);
        ExceptionReporter.reportException(new Exception(e));
        editSuccess.setValue(false);
    }

    private void onVehicleLocationSuccess(HttpResult result) throws Exception {
        vehicleLocation.setValue((VehicleLocationBean) result.getData());
        // Success and failure both schedule the next request in 15000 ms, so polling keeps going
        // after an error until the messages are removed.
        handler.sendEmptyMessageDelayed(MSG_REFRESH_LOCATION, 15000);
    }

    private void onVehicleLocationError(Throwable e) throws Exception {
        e.printStackTrace();
        handler.sendEmptyMessageDelayed(MSG_REFRESH_LOCATION, 15000);
    }

    public void reset() {
        // Disposes any pending lookup and restores the field defaults so the view model can serve
        // another fence; loadFence must run again before saving or deleting.
        if (locationDisposable != null && !locationDisposable.isDisposed()) {
            locationDisposable.dispose();
        }
        fence = null;
        fenceName.setValue(null);
        enterReminder.setValue(true);
        leaveReminder.setValue(false);
        phone.setValue(null);

        address.setValue(null);
        longitude = 0;
        latitude = 0;
        radius.setValue(AppConstants.popupSkipType);
        editSuccess.setValue(false);

        fenceList.clear();
        deleteSuccess.setValue(false);
    }

    /**
     * Created without a Looper argument, so handleMessage runs on the looper of the thread that
     * constructs this view model.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH_LOCATION) {
                requestVehicleLocation();
            }
        }
    };

    public void requestVehicleLocation() {
        // Removing pending messages first keeps a manual call from leaving a second timer running
        // next to the rescheduled one.
        handler.removeMessages(MSG_REFRESH_LOCATION);
        addDisposable(getDataManager()
                .getVehicleLocation(getDataManager().getVin())
                .compose(ResultTransformers.transformWithLoginCheckObserved(this))
                .subscribe(this::onVehicleLocationSuccess, this::onVehicleLocationError));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops the polling loop; otherwise the handler would keep calling requestVehicleLocation
        // after the view model is cleared.
        handler.removeMessages(MSG_REFRESH_LOCATION);
        if (locationDisposable != null && !locationDisposable.isDisposed()) {
            locationDisposable.dispose();
        }
    }
}
