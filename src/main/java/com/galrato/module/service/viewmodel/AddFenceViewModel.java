/*
 * Form state for creating an electric fence, kept in LiveData for the add-fence screen. regeocode
 * turns a picked point into a readable address in fenceAddress, joinPhones checks up to three
 * extra numbers and joins them into fencePhone, and isPhoneUnique looks for repeats. addFence
 * packs everything into an ElectricFenceBean, converts its coordinates, posts it and reports the
 * outcome through addSuccess. Because addFence sends whatever fencePhone holds, joinPhones has to
 * run first for typed numbers to be sent. searchDisposable is shared by regeocode, resetForm and
 * onCleared, so at most one lookup is live.
 */
package com.galrato.module.service.viewmodel;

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

/**
 * Holds the add-fence form as LiveData and submits it through addFence.
 */
public class AddFenceViewModel extends BaseViewModel
{
    /**
     * The single pending reverse-geocode lookup; it is not passed to addDisposable, so it is
     * disposed explicitly in regeocode, resetForm and onCleared.
     */
    private Disposable searchDisposable;
    /**
     * Stays null if the constructor catches an AMapException; regeocode then fails inside its try
     * block and only prints the error.
     */
    private GeocodeSearch geocodeSearch;

    public MutableLiveData<String> fenceName = new MutableLiveData<>();
    public MutableLiveData<Boolean> enterReminder = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> leaveReminder = new MutableLiveData<>(false);
    /**
     * Comma-joined numbers written by joinPhones and sent by addFence; it starts as an empty
     * string, but resetForm sets it to null.
     */
    public MutableLiveData<String> fencePhone = new MutableLiveData<>("");
    /**
     * Raw inputs read by joinPhones and isPhoneUnique; resetForm leaves these three and noticeType
     * unchanged.
     */
    public MutableLiveData<String> phone1 = new MutableLiveData<>("");
    public MutableLiveData<String> phone2 = new MutableLiveData<>("");
    public MutableLiveData<String> phone3 = new MutableLiveData<>("");

    // 围栏地址
    public MutableLiveData<String> fenceAddress = new MutableLiveData<>("设置围栏地址");

    // 围栏形状
    public MutableLiveData<Integer> fenceShape = new MutableLiveData<>(1);;

    // 围栏经纬度
    public double fenceLongitude = 0;
    /**
     * The picked point; addFence copies both values into the bean before converting them there, so
     * these fields keep the unconverted values.
     */
    public double fenceLatitude = 0;

    // 围栏半径
    public MutableLiveData<Integer> fenceRadius = new MutableLiveData<>(AppConstants.popupSkipType);

    public MutableLiveData<Boolean> addSuccess = new MutableLiveData<>(false);
    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(-1);
    /**
     * Comma-separated codes sent to the server unchanged.
     */
    public MutableLiveData<String> noticeType = new MutableLiveData<>("1,2,3,4,5,6,7");

    public AddFenceViewModel(DataManager dataManager, CompositeDisposable compositeDisposable)
    {
        super(dataManager, compositeDisposable);

        try
        {
            // Built with the application context, so the search object is not tied to any screen.
            geocodeSearch = new GeocodeSearch(BaseApplication.getInstance());
        }
        catch (AMapException e)
        {
            e.printStackTrace();
        }
    }
    private void convertCoordinate(ElectricFenceBean fenceBean)
    {
        // Rewrites the bean's coordinates in place through gcj02ToWgs84Exact.
        LatLng2 latLng = CoordinateTransform.gcj02ToWgs84Exact(fenceBean.fenceLongitude, fenceBean.fenceLatitude);
        fenceBean.fenceLongitude = latLng.getLng();
        fenceBean.fenceLatitude = latLng.getLat();
    }

    private void onAddSuccess(HttpResult res) throws Exception
    {
        ToastUtils.showShort("添加成功");
        // Observers of addSuccess react to the change to true.
        addSuccess.setValue(true);
    }

    private void onAddError(Throwable e) throws Exception
    {
        ResultTransformers.handleError(this, e);
        // The error is shown through handleError and also reported wrapped in a new Exception,
        // then addSuccess drops to false.
        ExceptionReporter.reportException(new Exception(e));
        addSuccess.setValue(false);
    }

    // 添加围栏
    public void addFence(String fenceName)
    {
        // Stored before the check so the field keeps what was typed even when the name is empty
        // and the method returns early.
        this.fenceName.setValue(fenceName);

        // 围栏名不能为空
        if (TextUtils.isEmpty(fenceName))
        {
            setErrorMsg(getString2(R.string.service_fence_set_name_hint));
            return;
        }

        ElectricFenceBean fence = new ElectricFenceBean();
        // The user id is sent as text, made by string concatenation.
        fence.userId = getDataManager2().getUserId() + "";
        fence.vin = getDataManager2().getVin();
        // Every new fence is sent with fenceIsUse set to 1.
        fence.fenceIsUse = 1;
        fence.fenceName = this.fenceName.getValue();
        // 围栏地址
        if (!fenceAddress.getValue().isEmpty())
            fence.fenceAddress = fenceAddress.getValue();
        // 经纬度
        fence.fenceLatitude = this.fenceLatitude;
        fence.fenceLongitude = this.fenceLongitude;
        // 进出提醒
        fence.enterReminder = this.enterReminder.getValue() ? 1 : 0;
        // The Booleans are sent as 1 or 0; with the defaults, enter is 1 and leave is 0.
        fence.leaveReminder = this.leaveReminder.getValue() ? 1 : 0;
        // 本人外的手机
        fence.fencePhone = this.fencePhone.getValue();
        // 围栏半径
        fence.fenceRadius = this.fenceRadius.getValue();

        fence.noticeType = noticeType.getValue();

        // Runs after the coordinates are copied, so only the bean gets the converted values.
        convertCoordinate(fence);

        // Posted with a loading message and a login check; the result lands in onAddSuccess or
        // onAddError.
        addDisposable(getDataManager2().addFence(fence)
                .compose(ResultTransformers.transformWithLoadingAndLoginCheck(this, getString2(R.string.base_create_progress)))
                .subscribe(this::onAddSuccess, this::onAddError));
    }

    // 重置表单
    public void resetForm()
    {
        if (searchDisposable != null && !searchDisposable.isDisposed())
        {
            // Dropping a pending lookup first keeps its late result from overwriting the reset
            // address.
            searchDisposable.dispose();
        }

        fenceName.setValue(null);
        enterReminder.setValue(true);
        leaveReminder.setValue(false);
        fencePhone.setValue(null);
        fenceAddress.setValue("设置围栏地址");
        fenceLongitude = 0;
        fenceLatitude = 0;
        fenceRadius.setValue(AppConstants.popupSkipType);
        addSuccess.setValue(false);
        selectedIndex.setValue(-1);
    }

    // 根据经纬度逆向解析地址信息
    public void regeocode(double latitude, double longitude)
    {
        // A new point cancels the previous lookup, so only the latest point's address is written.
        if (searchDisposable != null && !searchDisposable.isDisposed())
        {
            searchDisposable.dispose();
        }

        Single.create(new SingleOnSubscribe<RegeocodeAddress>()
        {
            @Override
            public void subscribe(SingleEmitter<RegeocodeAddress> emitter) throws Exception
            {
                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                // 200 is the search radius in metres, and "autonavi" marks the point as AMap
                // coordinates.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
                try
                {
                    // getFromLocation blocks on the network, hence the new thread; any failure,
                    // including a null geocodeSearch, goes to onError.
                    emitter.onSuccess(geocodeSearch.getFromLocation(query));
                }
                catch (Exception e)
                {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<RegeocodeAddress>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                // Kept so that later calls can cancel this lookup.
                searchDisposable = d;
            }

            @Override
            public void onSuccess(RegeocodeAddress regeocodeAddress)
            {
                // Results arrive on the main thread, so setValue is allowed; an empty address
                // leaves the previous one in place.
                if (!regeocodeAddress.getFormatAddress().isEmpty())
                {
                    fenceAddress.setValue(regeocodeAddress.getFormatAddress());
                }
            }

            @Override
            public void onError(Throwable e)
            {
                // Failures are only printed, and fenceAddress keeps its old value.
                e.printStackTrace();
            }
        });
    }

    // 将手机号进行前端验证
    public boolean joinPhones()
    {
        // Blank entries are skipped and count as valid; each non-blank entry is checked with
        // RegexUtils.isMobile and is added even if it fails the check.
        ArrayList<String> phones = new ArrayList<>();

        boolean phone1Valid = true;
        boolean phone2Valid = true;
        boolean phone3Valid = true;

        if (phone1.getValue() == null || "".equals(phone1.getValue()))
        {

        }
        else
        {
            phone1Valid = RegexUtils.isMobile(phone1.getValue());
            phones.add(phone1.getValue());
        }

        if (phone2.getValue() == null || "".equals(phone2.getValue()))
        {

        }
        else
        {
            phone2Valid = RegexUtils.isMobile(phone2.getValue());
            phones.add(phone2.getValue());
        }

        if (phone3.getValue() == null || "".equals(phone3.getValue()))
        {

        }
        else
        {
            phone3Valid = RegexUtils.isMobile(phone3.getValue());
            phones.add(phone3.getValue());
        }

        // When all three entries are blank, fencePhone is not touched and keeps its earlier value.
        if (phones.size() > 0)
        {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < phones.size(); i++)
            {
                stringBuilder.append(phones.get(i));

                // Commas go only between entries: "A", a blank, and "C" give "A,C".
                if (i != phones.size() - 1)
                {
                    stringBuilder.append(",");
                }
            }

            fencePhone.setValue(stringBuilder.toString());
        }

        // True only when every non-blank entry passed the check.
        if (phone1Valid && phone2Valid && phone3Valid)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    // 有重复号码时返回 true
    public boolean isPhoneUnique()
    {
        // phone2 is compared with phone1, and phone3 with both phone1 and phone2, skipping blanks;
        // e.g. phone1 "A" and phone3 "A" give true. phone1 must be non-null whenever phone2 or
        // phone3 is filled, which its "" default meets.
        boolean isPhoneUnique = false;
        if (phone2.getValue() == null || "".equals(phone2.getValue()))
        {

        }
        else
        {
            if (phone1.getValue().equals(phone2.getValue()))
            {
                isPhoneUnique = true;
            }
        }

        if (phone3.getValue() == null || "".equals(phone3.getValue()))
        {

        }
        else
        {
            if ((phone1.getValue().equals(phone3.getValue())) || (phone3.getValue().equals(phone2.getValue())))
            {
                isPhoneUnique = true;
            }
        }

        return isPhoneUnique;
    }

    @Override
    public void onCleared()
    {
        super.onCleared();
        // Disposed here because this lookup was never passed to addDisposable.
        if (searchDisposable != null && !searchDisposable.isDisposed())
        {
            searchDisposable.dispose();
        }
    }
}
