/*
 * Singleton helper that turns network results into displayable messages. It converts responses to
 * NetResponseBean, classifies them with isSuccess and handleAccountError, maps throwables to
 * HttpExceptionBean in parseException, and stores a server time value. It keeps no state beyond
 * the lazily created instance, so its methods can be called in any order. Each conversion uses a
 * fresh Gson, serializing the response object to JSON and then reading only the fields it needs.
 */
package com.galrato.basemodule.netManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.ezoom.ExceptionReporter;
import com.tencent.mars.xlog.Log;
import com.belsaren.bean.NetResponseBean;
import com.belsaren.bean.base.HttpExceptionBean;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class NetResponseHandler {

    /**
     * Declared volatile so the double-checked lock in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile NetResponseHandler instance = null;

    private NetResponseHandler() {
    }

    /**
     * Result false with code 160019 or 160023 gives code 1 and a fixed message. Every other
     * response gives code 0, carrying errorMessage when it is not blank. Null input yields null.
     */
    private HttpExceptionBean buildExceptionBean(NetResponseBean responseBean) {
        if (responseBean != null) {
            HttpExceptionBean exceptionBean = new HttpExceptionBean();
            Boolean result = responseBean.getResult();
            String errorCode = responseBean.getErrorCode();
            String errorMessage = responseBean.getErrorMessage();
            if (result == false){
                if (StringUtils.isNotBlank(errorCode)){
                    // NumberUtils.toInt returns 0 for non-numeric text, so such codes fail the
                    // errorNo > 0 check and reach the code 0 branch. For example, "abc" becomes 0
                    // while "160019" passes.
                    int errorNo = NumberUtils.toInt(errorCode);
                    if (errorNo> 0) {
                        if (StringUtils.equals(errorCode, "160019")) {
                            //其他设备已登陆
                            exceptionBean.setCode(1);
                            exceptionBean.setMsg("您的账号已在其他设备登录");
                            return exceptionBean;
                        } else if (StringUtils.equals(errorCode, "160023")) {
                            //token失效
                            exceptionBean.setCode(1);
                            exceptionBean.setMsg("token已过期,请重新登录");
                            return exceptionBean;
                        }
                    }
                }
            }
            // Reached for successful results and any other error code; for example, result false
            // with "500" gives code 0 and the response's errorMessage.
            exceptionBean.setCode(0);
            if (StringUtils.isNotBlank(errorMessage))
                exceptionBean.setMsg(errorMessage);
            return exceptionBean;

        }
        return null;
    }

    public static NetResponseHandler getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (NetResponseHandler.class) {
                if (instance == null) {
                    instance = new NetResponseHandler();
                }
            }
        }
        return instance;
    }

    public HttpExceptionBean parseException(Throwable mThrowable) {
        // Runs before the null check, so even a null throwable is reported, wrapped in a new
        // Exception.
        ExceptionReporter.reportException(new Exception(mThrowable));
        HttpExceptionBean exceptionBean = new HttpExceptionBean();
        if (mThrowable == null) {
            return null;
        }
        if (mThrowable instanceof HttpException) {
            HttpException httpException = (HttpException)mThrowable;
            Response response = httpException.response();
            int code = httpException.code();
            // A negative status yields null, and BaseNetObserver.onError then shows no toast.
            if (code < 0) {
                return null;
            }
            exceptionBean.setCode(code);
            // Kept when the status is not 502 and no error body can be read, including when
            // reading throws IOException.
            String responseText = "网络服务异常,请求失败";
            if (code == 502){
                responseText = "服务异常";
            }else if (response != null) {
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        // string() reads and closes the body, so it cannot be read again
                        // afterwards through getErrorBody or readErrorBody.
                        responseText = errorBody.string();
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }
            exceptionBean.setMsg(responseText);

        }else if (mThrowable instanceof SocketTimeoutException || mThrowable instanceof ConnectException || mThrowable instanceof UnknownHostException) {
            Log.i("SocketTimeoutException ","网络连接失败");
            exceptionBean.setMsg("啊哦，网络似乎出现了问题...");
        }else if(mThrowable instanceof JsonSyntaxException || mThrowable instanceof NumberFormatException || mThrowable instanceof MalformedJsonException) {
            Log.i("JsonSyntaxException :", "数据解析出错");
            exceptionBean.setMsg("数据解析出错");
        } else if (mThrowable instanceof NullPointerException) {
            Log.i("NullPointerException : ","服务请求中断");
            exceptionBean.setMsg("服务请求中断");
        }
        return exceptionBean;
    }

    /**
     * Returns the raw error body only for an HttpException that carries a response; every other
     * type is at most logged and yields null.
     */
    public ResponseBody getErrorBody(Throwable mThrowable) {
        if (mThrowable == null) {

            return null;
        }
        if (mThrowable instanceof HttpException) {
            HttpException httpException = (HttpException) mThrowable;
            Response response = httpException.response();
            if (response != null) {
                return response.errorBody();
            }
            return null;
        } else if (mThrowable instanceof SocketTimeoutException || mThrowable instanceof ConnectException || mThrowable instanceof UnknownHostException) {
            Log.i("SocketTimeoutException ", "网络连接失败");
        } else if (mThrowable instanceof JsonSyntaxException || mThrowable instanceof NumberFormatException || mThrowable instanceof  MalformedJsonException) {
            Log.i("JsonSyntaxException :", "数据解析出错");
        } else if (mThrowable instanceof NullPointerException) {
            Log.i("NullPointerException : ", "服务请求中断");
            mThrowable.getMessage();
        }
        return null;
    }

    public HttpExceptionBean parseResponseError(NetResponseBean responseBean) {
        return buildExceptionBean(responseBean);
    }

    /**
     * Returns null for a null body. Otherwise it returns the body text, or the fixed server-error
     * text when that text is blank or reading fails; reading consumes the body.
     */
    public String readErrorBody(ResponseBody body) {
        if (body != null) {
            String errorBody = "服务器异常";
            try {
                String bodyText = body.string();
                if (StringUtils.isNotBlank(bodyText)) {
                    errorBody = bodyText;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return errorBody;
        }
        return null;
    }

    /**
     * Fields that NetResponseBean does not declare are dropped by the round trip; null input
     * yields null.
     */
    public NetResponseBean toNetResponse(Object mResponse) {
        if (mResponse == null) {
            return null;
        }
        String dataJson = new Gson().toJson(mResponse);
        if (StringUtils.isBlank(dataJson)) {
            return null;
        }
        return new Gson().fromJson(dataJson, NetResponseBean.class);
    }

    /**
     * @return boolean
     * @funName: handleAccountError
     * @descripe: 请求数据判定是否属于特殊提示错误
     */
    public boolean handleAccountError(NetResponseBean responseBean) {
        // Unlike buildExceptionBean, this mutates the passed bean's errorMessage so the caller
        // displays the replacement text. It returns true only for result false with code 160019 or
        // 160023.
        if (responseBean != null) {
            Boolean result = responseBean.getResult();
            String errorCode = responseBean.getErrorCode();
            if (result == false){
                if (StringUtils.isNotBlank(errorCode)){
                    if (StringUtils.equals(errorCode, "160019")) {
                        //其他设备已登陆
                        responseBean.setErrorMessage("您的账号已在其他设备登录");
                        return true;
                    } else if (StringUtils.equals(errorCode, "160023")) {
                        //token失效
                        responseBean.setErrorMessage("token已过期,请重新登录");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * @param e
     * @return void
     * @funName: saveServerTime
     * @descripe: 存储服务器时间对应时间差
     */
    public void saveServerTime(Object e) {
        // A response without systemTimeMillis (or with 0) stores nothing. JSON that is not
        // an object is logged and stores nothing.
        String dataJson = new Gson().toJson(e);
        try {
            JSONObject jsonObject = new JSONObject(dataJson);
            // The raw systemTimeMillis value is stored as it is; no difference from local time is
            // computed here.
            long differences = jsonObject.optLong("systemTimeMillis");
            if (differences > 0) {
                AppSpState.getInstance().setServerTimeDifference(differences);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }


    /**
     * @param baseNetResponse
     * @return boolean
     * @funName: isSuccess
     * @descripe: 请求是否成功
     */
    public boolean isSuccess(NetResponseBean baseNetResponse) {
        // A failed result still counts as success when errorCode parses to zero or more, e.g.
        // "160019"; a missing or non-numeric code reads as zero. Only negative codes count as failure.
        if (baseNetResponse.getResult()) {
            return true;
        } else {
            if (NumberUtils.toInt(baseNetResponse.getErrorCode())  >= 0){
                return true;
            }
            return false;
        }
    }
}
