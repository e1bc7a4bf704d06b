/*
 * Holds the static entry points for digital-key work: querying shared and owned key lists,
 * freezing or thawing a shared key, and downloading a key. Each entry point checks its callback,
 * SDK initialisation and (for queries) the network. It then builds a request object and hands it
 * to RequestCenter together with a listener class that turns the reply into the callback. Query
 * parameters are normalised into server field names, and key style and status travel as bitmasks
 * that become lists of values. The listeners call back into convertToSecureKeys and hasMorePages
 * to map the decrypted results and paging.
 */
package com.quariria.key.business;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quariria.key.business.bean.QuaririaSecureKey;
import com.quariria.key.business.key.SharedKeyOperation;
import com.quariria.key.cache.GlobalCache;
import com.quariria.key.callback.QuaririaCallback;
import com.quariria.key.callback.QuaririaKeysCallback;
import com.quariria.key.compat.stone.business.bean.VirtualkeyBean;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.http.request.FreezeOrThawSharedKeyRequest;
import com.quariria.key.components.implementation.http.request.KeyLoadRequest;
import com.quariria.key.components.implementation.http.request.KpreHelper;
import com.quariria.key.components.implementation.http.request.OwnedKeyQueryRequest;
import com.quariria.key.components.implementation.http.request.SharedKeyQueryRequest;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.exception.QuaririaException;
import com.quariria.key.cert.x509.bean.CertificateInfo;
import com.quariria.key.crypto.CsrManager;
import com.quariria.key.security.check.EnvironmentChecker;
import com.quariria.key.tools.ByteTools;
import com.quariria.key.tools.NetTool;
import com.quariria.key.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import runtime.ClassResolver;

public class SecureKeyBusiness {
    /**
     * Exposed through getLogTag, which SharedKpreDownloadListener uses as the tag for its log
     * lines.
     */
    private static final String LOG_TAG = "O0000Oo0";

    public static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Keeps only bits 1, 2 and 4 of the mask. For example, keyStyle 5 (binary 101) gives [1, 4],
     * while 8 gives an empty list because higher bits are dropped.
     */
    private static List<Integer> toStyleList(int keyStyle) {
        ArrayList<Integer> styleList = new ArrayList<Integer>();
        if ((keyStyle & 1) > 0) {
            styleList.add(1);
        }
        if ((keyStyle & 2) > 0) {
            styleList.add(2);
        }
        if ((keyStyle & 4) > 0) {
            styleList.add(4);
        }
        return styleList;
    }

    /**
     * Rewrites the caller's map in place when one is given and returns that same map, so the
     * caller sees the changes. It renames keyStyle, keyStatus, startTimestamp and endTimestamp to
     * styleList, statusList, startTime and endTime. It also fills defaults for vinList, pageSize
     * and pageNo. A null map starts from an empty one, so every output key is present.
     */
    private static HashMap<String, Object> buildQueryParams(HashMap<String, Object> queryParamMap) {
        HashMap<String, Object> params = queryParamMap;
        if (params == null) {
            params = new HashMap<String, Object>();
        }
        if (params.get("vinList") == null) {
            params.put("vinList", new ArrayList<String>());
        }

        // With no Integer keyStyle, style defaults to 1, giving styleList [1]. A value of another
        // boxed type, such as a Long, is ignored the same way.
        int keyStyle = 1;
        if (params.get("keyStyle") instanceof Integer) {
            keyStyle = (int) params.get("keyStyle");
        }
        params.remove("keyStyle");
        params.put("styleList", toStyleList(keyStyle));

        // The same variable now holds the status mask. The default 4 (bit 2) becomes statusList
        // [2].
        keyStyle = 4;
        if (params.get("keyStatus") instanceof Integer) {
            keyStyle = (int) params.get("keyStatus");
        }
        params.remove("keyStatus");
        params.put("statusList", toStatusList(keyStyle));

        if (params.containsKey("pageSize")) {
        } else {
            params.put("pageSize", 10);
        }

        if (params.containsKey("pageNo")) {
        } else {
            params.put("pageNo", 1);
        }

        // pageNo was defaulted to 1 above, so pageFlag is true unless the caller put a pageNo that
        // is not an Integer. In that case pageNo stays -1 and pageFlag becomes false.
        int pageNo = -1;
        if (params.get("pageNo") instanceof Integer) {
            pageNo = (int) params.get("pageNo");
        }
        params.put("pageFlag", pageNo == -1 ? false : true);

        // Only Long values are read, so a timestamp given as an Integer is sent as 0, as is a
        // missing one.
        long startTime = 0;
        if (params.get("startTimestamp") instanceof Long) {
            startTime = (long) params.get("startTimestamp");
        }
        params.put("startTime", startTime);
        params.remove("startTimestamp");

        long endTime = 0;
        if (params.get("endTimestamp") instanceof Long) {
            endTime = (long) params.get("endTimestamp");
        }
        params.put("endTime", endTime);
        params.remove("endTimestamp");

        return params;
    }

    /**
     * 查询分享钥匙列表
     */
    public static void querySharedKeys(HashMap<String, Object> params, QuaririaKeysCallback callback) {
        // A missing callback is a programming error and throws, since there would be no way to
        // report a result.
        if (callback == null) {
            throw new IllegalArgumentException("You must set callback");
        }

        // Checked in order: initialisation first (1010), then network reachability (4000). Each
        // failure returns before any request is built.
        if (!InitBusiness.isInitialized()) {
            callback.onError(new QuaririaException(1010));
            return;
        }
        if (!NetTool.isNetOK(InitBusiness.getContext())) {
            callback.onError(new QuaririaException(4000));
            return;
        }

        // Unlike the filter variant, this path does no validation of VINs or masks after
        // normalising the map. An empty vinList is sent as is.
        SharedKeyQueryRequest request = new SharedKeyQueryRequest(buildQueryParams(params));

        RequestCenter.requestSharedKeyList(request, new SharedKeyQueryListener(callback));
    }

    /**
     * 查询分享钥匙列表
     *
     * @param vinList 车架号列表
     */
    public static void querySharedKeysWithFilter(List<String> vinList, int keyStyle, int keyStatus,
            int pageNo, QuaririaKeysCallback callback) {
        // Takes the filters as separate arguments instead of a map. It converts the style and
        // status masks the same way buildQueryParams does, but rejects empty results instead of
        // applying defaults.
        if (callback == null) {
            throw new IllegalArgumentException("You must set callback");
        }

        if (!InitBusiness.isInitialized()) {
            callback.onError(new QuaririaException(1010));
            return;
        }

        if (!NetTool.isNetOK(InitBusiness.getContext())) {
            callback.onError(new QuaririaException(4000));
            return;
        }

        List<Integer> styleList = toStyleList(keyStyle);
        List<Integer> statusList = toStatusList(keyStatus);
        // A mask with no recognised bits gives an empty list and is rejected together with a null
        // or empty VIN list. For example, keyStyle 8 or keyStatus 128 both end in error 3000.
        if (vinList == null || vinList.isEmpty() || statusList.isEmpty() || styleList.isEmpty()) {
            callback.onError(new QuaririaException(3000, "invalid input \"vin\""));
            return;
        }
        SharedKeyQueryRequest request = new SharedKeyQueryRequest(vinList, styleList, statusList, pageNo);
        RequestCenter.requestSharedKeyList(request, new SharedKeyQueryListener(callback));
    }

    /**
     * Maps each of bits 0 to 6 to its bit index. For example, keyStatus 10 (binary 1010) gives [1,
     * 3], and bits 7 and above are ignored. convertToSecureKeys reverses this by turning a status
     * index back into 1 << index.
     */
    private static List<Integer> toStatusList(int keyStatus) {
        ArrayList<Integer> statusList = new ArrayList<Integer>();

        for (int i = 0; i < 7; i++) {
            if ((1 << i & keyStatus) > 0) {
                statusList.add(i);
            }
        }
        return statusList;
    }

    /**
     * 查询钥匙列表
     */
    public static void queryOwnedKeys(HashMap<String, Object> params, QuaririaKeysCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("You must set callback");
        }

        if (!InitBusiness.isInitialized()) {
            callback.onError(new QuaririaException(1010));
            return;
        }
        if (!NetTool.isNetOK(InitBusiness.getContext())) {
            callback.onError(new QuaririaException(4000));
            return;
        }

        // Normalised exactly as for shared keys, but sent through a different request type and
        // listener.
        OwnedKeyQueryRequest request = new OwnedKeyQueryRequest(buildQueryParams(params));

        // Check class resolved at runtime and called by reflection
        Object checker;
        // Any failure in creating the instance is rethrown to the caller unchecked, with a
        // reflection wrapper replaced by its cause. The request below is then never sent, and the
        // callback is not called.
        try {
            checker = ((Class<?>) ClassResolver.resolve(1557, (char) 54478, 33)).getDeclaredConstructor()
                    .newInstance();
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }

        // Falls back to the app context held in GlobalCache when the init context is null, so the
        // check gets a Context either way.
        Context context = InitBusiness.getContext();
        if (context == null) {
            context = GlobalCache.getInstance().getAppContext();
        }
        // Invokes O00000oO on the instance with the context and a null
        // EnvironmentChecker.Listener. Its exceptions are unwrapped and rethrown like those above,
        // so they abort the query.
        try {
            ((Class<?>) ClassResolver.resolve(1557, (char) 54478, 33))
                    .getMethod("O00000oO", Context.class, EnvironmentChecker.Listener.class)
                    .invoke(checker, context, null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        // Reached only if both reflective steps completed without throwing.
        RequestCenter.requestOwnedSecureKeys(request, new OwnedKeyQueryListener(callback));
    }

    /**
     * 查询钥匙列表
     */
    public static void queryOwnedKeysWithFilter(List<String> vinList, int keyStyle, int keyStatus,
            int pageNo, QuaririaKeysCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("You must set callback");
        }

        if (!InitBusiness.isInitialized()) {
            callback.onError(new QuaririaException(1010));
            return;
        }

        if (!NetTool.isNetOK(InitBusiness.getContext())) {
            callback.onError(new QuaririaException(4000));
            return;
        }
        List<Integer> styleList = toStyleList(keyStyle);
        List<Integer> statusList = toStatusList(keyStatus);

        // Same validation as the shared filter variant, with a different error message for the
        // same 3000 code.
        if (vinList == null || vinList.isEmpty() || statusList.isEmpty() || styleList.isEmpty()) {
            callback.onError(new QuaririaException(3000, "查询参数异常"));
            return;
        }

        OwnedKeyQueryRequest request = new OwnedKeyQueryRequest(vinList, styleList, statusList, pageNo);

        // Check class resolved at runtime and called by reflection
        Object checker;
        // Same reflective step as in queryOwnedKeys, run after validation and before the request
        // is sent.
        try {
            checker = ((Class<?>) ClassResolver.resolve(1557, (char) 54478, 33)).getDeclaredConstructor()
                    .newInstance();
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }

        Context context = InitBusiness.getContext();
        if (context == null) {
            context = GlobalCache.getInstance().getAppContext();
        }
        try {
            ((Class<?>) ClassResolver.resolve(1557, (char) 54478, 33))
                    .getMethod("O00000oO", Context.class, EnvironmentChecker.Listener.class)
                    .invoke(checker, context, null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        RequestCenter.requestOwnedSecureKeys(request, new OwnedKeyQueryListener(callback));
    }

    /**
     * 冻结/解冻 分享钥匙
     *
     * @param actionCmd FREEZE_SHARED_KEY 时发送 1，否则发送 0
     */

    public static void freezeOrThawSharedKey(String keyId, SharedKeyOperation actionCmd,
            QuaririaCallback callback) {
        // Throws RuntimeException rather than IllegalArgumentException, unlike the query methods,
        // and it does not check the network before sending.
        if (callback == null) {
            throw new RuntimeException("freezeOrThaw shared key callback is null!");
        }
        int action = 0;

        if (!InitBusiness.isInitialized()) {
            callback.onError(new QuaririaException(1010));
            return;
        }

        if (TextUtils.isEmpty(keyId)) {
            callback.onError(new QuaririaException(3000));
            return;
        }

        // Only FREEZE_SHARED_KEY sends 1. Any other operation, including null, sends 0.
        if (actionCmd == SharedKeyOperation.FREEZE_SHARED_KEY) {
            action = 1;
        }

        // The response body is cast but not read. Any successful reply counts as done, and
        // failures pass through the server's code and message.
        RequestCenter.freezeOrThawSharedKey(new FreezeOrThawSharedKeyRequest(keyId, action),
                new DisposeDataListener() {

                    @Override
                    public void onSuccess(Object responseObj) {
                        SimpleResponse receivedData = (SimpleResponse) responseObj;
                        LogUtils.d(this, "冻结/解冻钥匙成功！");
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailure(OkHttpException reasonObj) {
                        LogUtils.e(this, "冻结/解冻钥匙失败：" + reasonObj.toString());
                        callback.onError(new QuaririaException(reasonObj.getErrorCode(), reasonObj.getErrorMessage()));
                    }
                });
    }

    /**
     * Parses the primitive's string form, so both 5 and "5" give 5. A missing value or one that
     * fails to parse, such as "abc" or "5.5", gives 0 and logs the failure.
     */
    private static int parseIntOrZero(JsonPrimitive jsonPrimitiveNumber) {
        int value = 0;
        if (jsonPrimitiveNumber == null) {
            return value;
        }
        try {
            value = Integer.parseInt(jsonPrimitiveNumber.getAsString()); // 出错时为0
        } catch (Exception e) {
            LogUtils.e(SecureKeyBusiness.class, new Throwable("数据转换错误", e.getCause()));
        }
        return value;
    }

    /**
     * Decides from the server's paging fields whether another page exists after the current one. A
     * null object or missing fields leave the answer false through the zero defaults below.
     */
    public static boolean hasMorePages(JsonObject jsonResponseObj) {
        boolean ret = false;
        if (jsonResponseObj != null) {
            int pageNo = -1;
            int pageSize = 0;
            int totalCount = 0;

            JsonPrimitive jsonPrimitiveNumber = jsonResponseObj.getAsJsonPrimitive("pageNo");
            pageNo = parseIntOrZero(jsonPrimitiveNumber);

            jsonPrimitiveNumber = jsonResponseObj.getAsJsonPrimitive("pageSize");
            pageSize = parseIntOrZero(jsonPrimitiveNumber);

            jsonPrimitiveNumber = jsonResponseObj.getAsJsonPrimitive("totalCount");
            // For example, pageNo 2, pageSize 10 and totalCount 25 gives 25 > 20, so more pages
            // exist. With totalCount 20 the check is 20 <= 20 and the answer is false.
            totalCount = parseIntOrZero(jsonPrimitiveNumber);

            // Invalid paging values or no page left
            if (pageNo < 0 || pageSize < 0 || totalCount <= pageNo * pageSize) {
                return ret;
            }
            // Reached only when both paging values are non-negative and the total exceeds the
            // items covered so far.
            ret = true;
        }
        return ret;
    }

    /**
     * 下载钥匙
     *
     * @param keyId    钥匙id
     * @param authCode 认证码
     * @param policy   下载策略：1、2 或 3
     * @param callback
     */
    public static void downloadKey(String keyId, String authCode, int policy, CertificateInfo certInfo,
            QuaririaCallback callback) {

        // Logged before validation, so even rejected calls leave the key id in the log.
        if (callback == null) {
            throw new IllegalArgumentException("You must set callback");
        }

        LogUtils.d(SecureKeyBusiness.class, "downLoadKey():: keyid =========" + keyId);

        if (!InitBusiness.isInitialized()) {
            callback.onError(new QuaririaException(1010));
            return;
        }
        // Validation order is initialisation (1010), policy, keyId and then authCode. Each of the
        // last three returns 3000 with its own message.
        if (policy != 1 && policy != 2 && policy != 3) {
            callback.onError(new QuaririaException(3000, "invalid input policy"));
            return;
        }

        if (StringUtils.isEmpty(keyId)) {
            callback.onError(new QuaririaException(3000, "invalid input keyId"));
            return;
        }

        if (StringUtils.isEmpty(authCode)) {
            callback.onError(new QuaririaException(3000, "invalid input authCode"));
            return;
        }

        // Policy 1 downloads a key in one request that carries the device identity, certificate
        // and secret from CsrManager. KeyLoadListener then decodes and saves it.
        if (policy == 1) {

            SecureKeyBusiness instance = new SecureKeyBusiness();

            String identity = CsrManager.getInstance().getDeviceIdentity();
            String csr = CsrManager.getInstance().getDeviceCertificate();
            String intendToUse = CsrManager.getInstance().getDeviceSecret();

            KeyLoadRequest keyLoadRequest = new KeyLoadRequest(keyId, authCode, identity, csr, intendToUse);
            RequestCenter.requestKeyLoad(keyLoadRequest, new KeyLoadListener(instance, keyId, callback));
        } else { // 分享钥匙

            // 1 下载钥匙预制信息

            SecureKeyBusiness instance = new SecureKeyBusiness();

            // Policies 2 and 3 take the shared-key path: first the key's kpre data is fetched, and
            // SharedKpreDownloadListener continues with the certificate steps. certInfo is used
            // only on this path.
            RequestCenter.downloadSharedKpre(keyId, new SharedKpreDownloadListener(instance, callback, certInfo));

        }
    }

    /**
     * Takes a raw list whose elements must be VirtualkeyBean, as both query listeners pass. Any
     * other element type fails the cast below.
     */
    public static ArrayList convertToSecureKeys(List virtualkeyBeanList) {
        ArrayList result = new ArrayList();

        Iterator iterator = virtualkeyBeanList.iterator();

        while (iterator.hasNext()) {
            VirtualkeyBean keyBean = (VirtualkeyBean) iterator.next();
            // Null entries, which Gson can produce for null array items, are skipped instead of
            // being turned into empty keys.
            if (keyBean == null) {
                continue;
            }
            QuaririaSecureKey key = new QuaririaSecureKey();
            key.setVin(keyBean.getVin());
            // The same hex kpre string is stored twice, once converted by KpreHelper to a long and
            // once as raw bytes.
            key.setKpre(KpreHelper.transStringKpreToLong(keyBean.getKpre()));
            key.setKpreArray(ByteTools.hexStringToBytes(keyBean.getKpre()));
            key.setReceiverMobile(keyBean.getRecMobileNo());
            key.setStartTimestamp(keyBean.getStartDate());
            key.setEndTimestamp(keyBean.getEndDate());
            key.setLongitude(keyBean.getParkingLng());
            key.setLatitude(keyBean.getParkingLat());
            key.setKeyId(keyBean.getKeyId());
            key.setOwnerUserId(keyBean.getOwnerUserId());
            key.setOwnerMobile(keyBean.getOwnerMobileNo());
            key.setCreateTimestamp(keyBean.getCreateDate());
            int keystyle = keyBean.getStyle();
            // A style outside 1, 2 and 4 is stored as 1, matching the bit values that toStyleList
            // accepts.
            if (keystyle != 1 && keystyle != 2 && keystyle != 4) {
                keystyle = 1;
            }
            key.setStyle(keystyle);
            int keyStatus = keyBean.getStatus();
            // Status indices 0 to 6 become single-bit masks, for example 3 becomes 8. Any other
            // value is stored as 1, the same mask as status 0.
            switch (keyStatus) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    key.setStatus(1 << keyStatus);
                    break;
                default:
                    key.setStatus(1);
            }
            key.setExt(keyBean.getExt());
            key.setLicenseNumber(keyBean.getLicenseNo());
            result.add(key);
        }
        return result;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked exceptions pass through
        // without a throws clause. The RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
