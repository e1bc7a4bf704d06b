/*
 * An OkHttp interceptor that changes each outgoing request in two steps before passing it down the
 * chain. First it may move the request to the login host, chosen by a marker header. Then it adds
 * location, token, timestamp, nonce, signature and device headers. Its values come from the
 * AppSpState singleton: the server time offset, the stored location and the login token.
 */
package net.brimeza;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.belsaren.bean.MapLocationBean;

import app.config3.HostUrls;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class SignInterceptor implements Interceptor {

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        //替换请求地址
        request = rewriteUrl(request);
        //添加签名认证
        request = signRequest(request);
        return chain.proceed(request);
    }

    /**
     * 过滤请求中设置地址
     */
    private Request rewriteUrl(Request request) {
        HttpUrl oldHttpUrl = request.url();
        String oldUrl = oldHttpUrl.url().toString();
        Request.Builder builder = request.newBuilder();
        //获取头信息的httpUrl们
        List<String> urlnameList = request.headers("httpHeaders");
        int index = -1;
        if (urlnameList.size() > 0) {
            for (int i = 0; i < urlnameList.size(); i++) {//查找替换的集合  存在头的名称是httpHeaders则设置对应的url
                String headerValue = urlnameList.get(i);
                if (StringUtils.isNotBlank(headerValue)) {
                    builder.removeHeader("httpHeaders");
                    //host_login
                    if (StringUtils.equals(headerValue, "host_login")) {
                        index = i;
                    }
                }
            }
            HttpUrl newBaseUrl = null;
            if (index != -1) {
                newBaseUrl = HttpUrl.parse(HostUrls.getLoginHostUrl());
            } else {
                // Without a login match the base is the request's own URL, so the rebuild below
                // keeps the same scheme, host, port and path and only drops the marker header.
                newBaseUrl = oldHttpUrl;
            }
            // If the login host string does not parse, HttpUrl.parse gives null and the original
            // request is returned, with the marker header still on it.
            if (newBaseUrl != null) {
                HttpUrl.Builder urlBuilder = oldHttpUrl.newBuilder();
                List<String> oldPathSegmentList = newBaseUrl.pathSegments();
                for (int i = 0; i < oldPathSegmentList.size(); i++) {
                    String pathSegment = oldPathSegmentList.get(i);
                    if (StringUtils.isNotBlank(pathSegment)) {
                        urlBuilder.setPathSegment(i, pathSegment);
                    }
                }
                HttpUrl newHttpUrl = urlBuilder.scheme(newBaseUrl.scheme())
                        .host(newBaseUrl.host())
                        .port(newBaseUrl.port())
                        .build();
                request = builder.url(newHttpUrl).build();
            }
        }
        return request;
    }

    private Request signRequest(Request request) {
        Request.Builder builder = request.newBuilder();
        final long timestamp = System.currentTimeMillis();
        //校准时间
        String calibrationTimestmp = String.valueOf(AppSpState.getInstance().getServerTimeDifference() + timestamp);
        final String nonce = UUID.randomUUID().toString() + timestamp;
        //经纬度
        MapLocationBean mapLocationBean = AppSpState.getInstance().getAddMapAddress();
        if (mapLocationBean != null) {
            double latitude = mapLocationBean.getInitLatitude();
            double longitude = mapLocationBean.getInitLongitude();
            builder.addHeader("latitude", String.valueOf(latitude));
            builder.addHeader("longitude", String.valueOf(longitude));
        }
        //token
        String accessToken = AppSpState.getInstance().getLoginAccessToken();
        // A blank token is left out of the headers but is still appended to the signature string,
        // and a null token appends the text "null".
        if (StringUtils.isNotBlank(accessToken)) {
            builder.addHeader("accessToken", accessToken);
        }
        String appKey = "YOUR_OAUTH_CONSUMER_KEY";
        String signKey = "YOUR_SIGN_SECRET";
        // addHeader appends rather than replaces, so a same-named header already on the request
        // stays next to the new one.
        builder.addHeader("oauthConsumerKey", appKey);
        builder.addHeader("timestamp", calibrationTimestmp);
        builder.addHeader("nonce", nonce);
        StringBuilder signBuilder = new StringBuilder();
        // The server must join these five values in exactly this order before hashing them, or the
        // MD5 signatures will not match.
        signBuilder.append(accessToken)//token
                .append(appKey)
                .append(calibrationTimestmp)
                .append(nonce)
                .append(signKey);
        String sign = EncryptUtils.encryptMD5ToString(signBuilder.toString());
        builder.addHeader("signature", sign);
        //添加公共请求头数据
        addCommonHeaders(builder);
        return builder.build();
    }

    /**
     * Public and static, so other request builders can add the same headers. Blank device values
     * are skipped; platform, device type and channel are always added.
     */
    public static void addCommonHeaders(Request.Builder reqBuilder) {
        //---------平台类型--------
        reqBuilder.addHeader("platformNo", "Android");
        //---------IMEI----------
        String imei = DeviceUtils.getUniqueDeviceId();
        if (StringUtils.isNotBlank(imei)) {
            reqBuilder.addHeader("imei", imei);
        }
        //---------版本号----------
        String version = AppUtils.getAppVersionName();
        if (StringUtils.isNotBlank(version)) {
            reqBuilder.addHeader("version", version);
        }
        //--------手机型号----------
        String deviceModel = DeviceUtils.getModel();
        if (StringUtils.isNotBlank(deviceModel)) {
            reqBuilder.addHeader("deviceModel", deviceModel);
        }

        //-------手机品牌-----------
        String deviceBrand = DeviceUtils.getManufacturer();
        if (StringUtils.isNotBlank(deviceBrand)) {
            reqBuilder.addHeader("deviceBrand", deviceBrand);
        }
        //--------设备类型---------
        String deviceType = "Android";
        reqBuilder.addHeader("deviceType", deviceType);
        //--------接入渠道---------
        String accessChannel = "3";
        reqBuilder.addHeader("accessChannel", accessChannel);
    }

}
