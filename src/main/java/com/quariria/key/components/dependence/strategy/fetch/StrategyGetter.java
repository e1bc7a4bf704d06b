/*
 * Fetches the collection strategy from a URL and answers through the callback with a StrategyBean.
 * With an empty URL it answers at once on the calling thread; otherwise it sends a
 * GetStrategyRequest through RequestCenter and answers from the response listener. An empty body,
 * a null parse result, a parse exception and a request failure each produce a freshly constructed
 * StrategyBean instead of skipping the callback.
 */
package com.quariria.key.components.dependence.strategy.fetch;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.key.components.implementation.http.RequestCenter;
import com.quariria.key.components.implementation.http.request.GetStrategyRequest;
import com.quariria.key.components.implementation.http.response.SimpleResponse;
import com.quariria.key.components.implementation.http.response.bean.StrategyBean;
import com.quariria.key.components.implementation.log.LogUtils;

public final class StrategyGetter {
    public interface StrategyCallback {
        void accept(@NonNull StrategyBean strategyBean);
    }

    public final void fetchStrategy(String url, @NonNull StrategyCallback callback) {
        // TextUtils.isEmpty treats null and "" alike; in that case no request is made and the
        // callback runs before fetchStrategy returns.
        if (TextUtils.isEmpty(url)) {
            StrategyBean strategyBean = new StrategyBean();
            callback.accept(strategyBean);
        } else {
            StrategyGetter self = this;
            RequestCenter.getStrategy(new GetStrategyRequest(url), new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    // The cast expects RequestCenter to deliver a SimpleResponse; only its
                    // getClearJson text is parsed.
                    SimpleResponse simpleResponse = (SimpleResponse) responseObj;
                    String clearJson = simpleResponse.getClearJson();
                    LogUtils.v("DMStrategyGetter", clearJson);

                    if (TextUtils.isEmpty(clearJson)) {
                        callback.accept(new StrategyBean());
                        return;
                    }
                    try {
                        Gson gson = new Gson();
                        StrategyBean strategyBean = gson.fromJson(clearJson, StrategyBean.class);
                        // Gson can return null, for example for a literal JSON null, so a default
                        // bean is passed instead of null.
                        if (strategyBean != null) {
                            callback.accept(strategyBean);
                        } else {
                            StrategyBean selfBean = new StrategyBean();
                            callback.accept(selfBean);
                        }
                    } catch (Exception e) {
                        // Malformed JSON ends up here; the callback receives a default bean before
                        // the error is logged.
                        StrategyBean strategyBean = new StrategyBean();
                        callback.accept(strategyBean);
                        LogUtils.v(this, "埋点策略更新失败 ：" + e.getMessage());
                    }
                }

                @Override
                public void onFailure(OkHttpException reasonObj) {
                    // Request failures also produce a default bean, so the caller's callback still
                    // runs on this path.
                    StrategyBean strategyBean = new StrategyBean();
                    callback.accept(strategyBean);
                    LogUtils.v(this, "fail to get strategy data " + reasonObj.getErrorMessage());
                }
            });

        }
    }
}
