/*
 * Runs the key-sharing test screen by calling the key manager from BluetoothConnectManager and
 * publishing each result in a MutableLiveData. The query methods fill keysList, keysByVin,
 * allKeys, sharedKeys or selectedKey. The per-vehicle calls use the VIN held by the data manager,
 * so switchToSharedVehicle, which rewrites that VIN, changes what later calls target. Outcomes of
 * sharing, revoking and switching reach the user through setErrorMsg, success messages included.
 */
package com.galrato.module.mine.ui.vehicle;

import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.quariria.key.business.bean.QuaririaSecureKey;
import com.quariria.key.callback.QuaririaKeysCallback;
import com.quariria.key.components.dependence.database.util.DateUtil;
import com.quariria.key.exception.QuaririaException;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.DataManager;
import com.galrato.library.bluetooth.BluetoothConnectManager;
import com.galrato.library.bluetooth.ResultCallback;

import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.util.List;

public class TestShareViewModel extends BaseViewModel {
    private static final String TAG = "TestShare";

    private final BluetoothConnectManager bluetoothManager;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * view model.
     */
    private final Handler handler;

    /**
     * Both numbers start with a fixed default value.
     */
    public MutableLiveData<String> ownerMobile;
    public MutableLiveData<String> shareMobile;

    public MutableLiveData<List<QuaririaSecureKey>> keysList;
    public MutableLiveData<List<QuaririaSecureKey>> sharedKeys;
    public MutableLiveData<List<QuaririaSecureKey>> keysByVin;
    public MutableLiveData<List<QuaririaSecureKey>> allKeys;
    public MutableLiveData<QuaririaSecureKey> selectedKey;

    public TestShareViewModel(DataManager dataManager, BluetoothConnectManager bluetoothConnectManager,
                              CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
        bluetoothManager = bluetoothConnectManager;
        handler = new Handler();
        ownerMobile=new MutableLiveData<>("13900000000");
        shareMobile=new MutableLiveData<>("13900000000");

        keysList=new MutableLiveData<>();
        sharedKeys=new MutableLiveData<>();
        keysByVin=new MutableLiveData<>();
        allKeys=new MutableLiveData<>();
        selectedKey=new MutableLiveData<>();

    }

    public void loadKeys(){
        // Only this query forwards errors to setErrorMsg; the other key queries just print the
        // stack trace.
        bluetoothManager.getKeyManager().queryKeys(getDataManager2().getVin(), new QuaririaKeysCallback() {
            @Override
            public void onError(QuaririaException e) {
                e.printStackTrace();
                setErrorMsg(e.getMessage());
            }

            @Override
            public void onSuccess(List<QuaririaSecureKey> quaririaSecureKeys, boolean hasMore) {
                // setValue may only be called on the main thread, so this relies on the callback
                // arriving there; hasMore is ignored, so only the keys delivered in this one
                // callback are published.
                keysList.setValue(quaririaSecureKeys);

            }
        });
    }

    public void loadKeysForVin(){
        bluetoothManager.getKeyManager().queryKeysByVin(getDataManager2().getVin(), new QuaririaKeysCallback() {
            @Override
            public void onError(QuaririaException e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(List<QuaririaSecureKey> quaririaSecureKeys, boolean hasMore) {
                keysByVin.setValue(quaririaSecureKeys);
            }
        });
    }


    public void loadSelectedKey(){
        // Synchronous lookup, unlike the callback-based queries; its result is published as
        // returned.
        QuaririaSecureKey secureKey = bluetoothManager.getKeyManager().getKey(getDataManager2().getVin());
        selectedKey.setValue(secureKey);
    }

    public void loadAllKeys(){
        bluetoothManager.getKeyManager().queryAllKeys(new QuaririaKeysCallback() {
            @Override
            public void onError(QuaririaException e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(List<QuaririaSecureKey> quaririaSecureKeys, boolean hasMore) {
                allKeys.setValue(quaririaSecureKeys);
            }
        });
    }

    public void loadSharedKeys(){
        bluetoothManager.getKeyManager().querySharedKeys(new QuaririaKeysCallback() {
            @Override
            public void onError(QuaririaException e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(List<QuaririaSecureKey> quaririaSecureKeys, boolean hasMore) {
                sharedKeys.setValue(quaririaSecureKeys);
            }
        });
    }

    public void shareKey(String keyId){
        try {
            // The share window runs from the current time to a fixed end date parsed below; if
            // that parse throws ParseException, no share request is made and only the stack trace
            // is printed.
            bluetoothManager.getKeyManager().shareKey(getDataManager2().getVin(),
                    keyId, System.currentTimeMillis(),
                    DateUtil.parseDate("2021-11-25").getTime(), "测试分享", new ResultCallback() {
                        @Override
                        public void onFailure(String error) {
                            setErrorMsg(error);
                            Log.d(TAG, "onFailure share "+keyId+" "+error);
                        }

                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "onSuccess share "+keyId);
                            // Success also goes through setErrorMsg, which serves as the screen's
                            // message channel here.
                            setErrorMsg("分享成功");
                        }
                    });
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }



    public void switchToSharedVehicle(QuaririaSecureKey quaririaSecureKey) {
        setErrorMsg("尝试切换到分享车辆："+quaririaSecureKey.getOwnerMobile()+" "+quaririaSecureKey.getVin());
        // The MAC and VIN are written to the data manager first so that the delayed connect reads
        // the switched VIN.
        getDataManager2().setBleMac("00:00:5E:00:53:01");
        getDataManager2().setVin(quaririaSecureKey.getVin());
        // The connect runs 500 ms later on the handler's thread, using whatever VIN the data
        // manager holds at that moment.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bluetoothManager.getKeyManager().connect(getDataManager2().getVin());
            }
        },500);

    }

    public void revokeKey(String keyId) {
        // Revoking needs both the key id and the current vehicle's VIN; success and failure text
        // both go to setErrorMsg.
        bluetoothManager.getKeyManager().revokeKey(keyId, getDataManager2().getVin(), new ResultCallback() {
            @Override
            public void onFailure(String error) {
                setErrorMsg(error);
            }

            @Override
            public void onSuccess() {
                setErrorMsg("撤销成功");
            }
        });

    }
}
