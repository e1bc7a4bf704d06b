/*
 * Works out the local state of a vehicle key from the certificate stored for a VIN, and asks the
 * server for that certificate's status. checkKeyStatus and isNearExpiry parse the certificate's
 * validity dates. Both treat a subject DN containing CN=DIGK.FRND as a non-owner key. For
 * non-owner keys, checkKeyStatus also reads the offline usage count kept in OfflineUsageCache.
 * checkCertStatus sends its status request from a new thread and blocks the calling thread until a
 * response or failure arrives.
 */
package com.quariria.key.business.key;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.quariria.key.business.bean.QuaririaVehicleProperty;
import com.quariria.key.business.connect.OfflineUsageCache;
import com.quariria.key.cert.x509.bean.CertificateInfo;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.http.bean.CertStatusBean;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.QuaririaSdkConfig;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.util.TextUtils;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class KeyValidityChecker extends BaseKeyManager {


    private static final String TAG = "O0000Oo0";

    public static String getTag() {
        return TAG;
    }

    /**
     * 检查车钥匙状态
     *
     * @param vehicle vehicle
     */
    public static int checkKeyStatus(QuaririaVehicleProperty vehicle) {
        // Returns 0 when the key is usable and 2012 when a non-owner certificate has not started
        // yet. It returns 1 for every other outcome: no stored certificate, offline uses used up,
        // an expired certificate, or dates that cannot be parsed.
        final String vin = vehicle.getVin();
        boolean isExistValidKey = CsrManager.getInstance().hasCert(vin);
        LogUtils.d(KeyValidityChecker.class, "本地是否存储了钥匙:" + isExistValidKey);
        if (isExistValidKey) {
            CertificateInfo certInfo =
                    CsrManager.getInstance().getCertificate(vin);
            // Stays true when the certificate cannot be loaded, so such a key skips the offline
            // usage check and is judged as an owner key.
            boolean isMasterKey = true;   //车钥匙
            if (null != certInfo) {
                String roles = certInfo.subjectDn;
                isMasterKey = !roles.contains("CN=DIGK.FRND");
            }
            LogUtils.d(KeyValidityChecker.class, "是否是车主:" + isMasterKey);
            if (!isMasterKey) {
                // 非车主钥匙检查离线可用次数
                int useTime = OfflineUsageCache.create(vin).getUsableTime();
                // A cached count above the configured limit is clamped to the limit and written
                // back; for example, limit 10 and cached 15 become 10. When the configured limit
                // is 50, no clamping is done and the cached value is used as read.
                if (QuaririaSdkConfig.getOfflineUsageTime() != 50) {
                    if (useTime >= QuaririaSdkConfig.getOfflineUsageTime()) {
                        useTime = QuaririaSdkConfig.getOfflineUsageTime();
                        OfflineUsageCache.create(vin)
                                .setUsableTime(QuaririaSdkConfig.getOfflineUsageTime())
                                .saveUsableTime();
                    }
                }
                LogUtils.d(KeyValidityChecker.class, "OfflineUsageCache Times:" + useTime);
                // A zero or negative count ends the check with 1 before any date is read.
                if (useTime <= 0) {
                    int onlineKeyStatus = 1;
                    LogUtils.d(KeyValidityChecker.class,
                            "73....onlineKeyStatus:");
                    return onlineKeyStatus;
                }
            }
            // The certificate is read again here; if it is absent, the status is 1.
            CertificateInfo cert =
                    CsrManager.getInstance().getCertificate(vin);
            if (cert == null) {
                return 1;
            }
            int onlineKeyStatus;
            final String dateFormat = "MMM dd HH:mm:ss yyyy z";
            // Locale.US lets English month abbreviations parse whatever the device locale is.
            DateFormat dateFormat1 = new SimpleDateFormat(dateFormat, Locale.US);
            try {
                Date startDate = dateFormat1.parse(cert.validity.notBefore);
                Date endDate = dateFormat1.parse(cert.validity.notAfter);
                Date now = new Date();
                LogUtils.d(TAG,
                        "检查钥匙有效期："
                                + (isMasterKey ? "车主" : "非车主")
                                + "_" + "开始时间：" + startDate
                                + "_" + "结束时间：" + endDate
                                + "_" + "当前时间：" + now);
                //如果当前时间在证书结束时间之前则证书仍然有效
                if (isMasterKey) {
                    // Owner keys are checked only against the end date; a start date in the future
                    // is ignored for them. An end date equal to now gives 1.
                    if (endDate.after(now)) {
                        //有效期内
                        onlineKeyStatus = 0;
                    } else {
                        onlineKeyStatus = 1;
                    }
                } else {
                    // Non-owner keys are checked against both ends: expired gives 1, not yet
                    // started gives 2012, otherwise 0. An end date equal to now still counts as
                    // valid here.
                    if (endDate.before(now)) {
                        onlineKeyStatus = 1;
                    } else {
                        if (startDate.after(now)) {
                            //还未到有效期返回 2012
                            onlineKeyStatus = 2012;
                        } else {
                            onlineKeyStatus = 0;
                        }
                    }
                }

            } catch (Exception e) {
                LogUtils.d(TAG,
                        "证书日期解析失败，需要更新证书..."
                                + ",失败原因：message == " + e.getMessage()
                                + "cause ==== " + e.getCause());
                // Any parse failure falls back to 1. This includes a null validity or date field,
                // which throws inside the try.
                onlineKeyStatus = 1;
            }
            return onlineKeyStatus;
        } else {
            return 1;
        }
    }

    /**
     * Returns true when there is no certificate, when its dates cannot be parsed, or when an owner
     * certificate is within seven days of its end. Otherwise non-owner certificates give false.
     */
    public static boolean isNearExpiry(QuaririaVehicleProperty vehicle) {
        final String vin = vehicle.getVin();
        CertificateInfo cert =
                CsrManager.getInstance().getCertificate(vin);
        if (cert == null) {
            return true;
        }
        // The certificate is fetched a second time only to read its subject DN for the role check.
        CertificateInfo certInfo =
                CsrManager.getInstance().getCertificate(vin);
        String roles = certInfo == null ? "" : certInfo.subjectDn;
        boolean isMasterKey = !roles.contains("CN=DIGK.FRND");

        final String dateFormat = "MMM dd HH:mm:ss yyyy z";
        DateFormat dateFormat1 = new SimpleDateFormat(dateFormat, Locale.US);
        try {
            Date startDate = dateFormat1.parse(cert.validity.notBefore);
            Date endDate = dateFormat1.parse(cert.validity.notAfter);
            Date now = new Date();
            LogUtils.d(TAG,
                    "检查钥匙有效期："
                            + (isMasterKey ? "车主" : "非车主")
                            + "_" + "开始时间：" + startDate
                            + "_" + "结束时间：" + endDate
                            + "_" + "当前时间：" + now);
            // 车主证书距结束时间不足7天
            long threshold = endDate.getTime() - 7 * 24 * 60 * 60 * 1000;
            // threshold is the end time minus 604,800,000 ms, which is seven days and fits in an
            // int. With the end 10 days away, now is below the threshold and the result is false.
            // With the end 6 days away, or already past, the result is true.
            if (isMasterKey && new Date().getTime() >= threshold) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * 检查证书状态
     *
     * @param vin vin
     * @return 未被撤销(正常)true，被撤销false
     */
    public final boolean checkCertStatus(String vin) {

        // No certificate or an empty certId counts as not revoked, so true is returned without any
        // request.
        CertificateInfo cert =
                CsrManager.getInstance().getCertificate(vin);
        if (cert == null || !TextUtils.isNotEmpty(cert.certId)) {
            return true;
        }

        // lock, result and done are shared between the waiting caller and the listener. The
        // one-element arrays let the anonymous classes write values that the caller reads after
        // waking.
        final Object lock = new Object();
        final boolean[] result = new boolean[1];
        final boolean[] done = new boolean[1];
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> certIDs = new ArrayList<>();
                certIDs.add(cert.certId);
                RequestCenter.requestCertState(certIDs, new DisposeDataListener() {
                    @Override
                    public void onFailure(OkHttpException exception) {
                        // Error code 3100 gives true; any other failure gives false.
                        if (exception.getErrorCode() == 3100) {
                            result[0] = true;
                        } else {
                            result[0] = false;
                        }
                        synchronized (lock) {
                            done[0] = true;
                            lock.notifyAll();
                        }
                    }

                    @Override
                    public void onSuccess(final Object responseObj) {
                        String json =
                                ((SimpleResponse) responseObj)
                                        .getClearJson();
                        LogUtils
                                .v(getTag(),
                                        "获取证书状态结果：" + json);
                        if (android.text.TextUtils.isEmpty(json)) {
                            result[0] = false;
                            synchronized (lock) {
                                done[0] = true;
                                lock.notifyAll();
                            }
                        }
                        try {
                            Type listType =
                                    new TypeToken<List<CertStatusBean>>() {
                                    }.getType();
                            Gson gson = new GsonBuilder().create();
                            List<CertStatusBean> certStatusList =
                                    gson.fromJson(json,
                                            listType);

                            // Only the first entry is read: a certStatus of 1 gives false and any
                            // other value gives true. An empty list gives true.
                            if (certStatusList.size() > 0) {
                                CertStatusBean certStatusBean =
                                        certStatusList.get(0);
                                // certStatus为1时视为异常
                                result[0] = (certStatusBean.certStatus != 1);
                            } else {
                                result[0] = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A response that cannot be read as a CertStatusBean list gives false.
                            result[0] = false;
                        }
                        synchronized (lock) {
                            done[0] = true;
                            lock.notifyAll();
                        }
                    }
                });
            }
        }).start();
        synchronized (lock) {
            try {
                // Looping on done handles a listener that finishes before wait is reached, and
                // also handles spurious wakeups.
                while (!done[0]) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return result[0];
    }

    /**
     * True only when a certificate is stored for the VIN and its subject DN contains CN=DIGK.FRND;
     * a missing certificate gives false.
     */
    public static boolean isSharedKey(String vin) {
        CertificateInfo cert =
                CsrManager.getInstance().getCertificate(vin);
        if (cert == null) {
            return false;
        }
        String roles = cert.subjectDn;
        return roles.contains("CN=DIGK.FRND");
    }
}
