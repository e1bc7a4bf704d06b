/*
 * Wraps RxJava Single network calls that yield HttpResult (or a WeatherBean) so that each caller
 * gets the same error shape, threading and optional login and loading side effects. Upstream
 * errors are first turned into ApiException2 with a message from NetResponseHandler. A flatMap
 * then passes a successful result on unchanged and turns any other result into an ApiException
 * with the server code and message. Some variants also set expired or remote-login flags on a
 * BaseViewModel, or call a BaseView instead, and some show a loading state on subscribe and clear
 * it in doFinally. The static error helpers at the end turn the two exception types into view
 * model messages, view messages or toasts.
 */
package com.galrato.basemodule.data.network.api;

import android.text.TextUtils;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseView;
import com.galrato.basemodule.base.BaseViewModel;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.WeatherBean;
import com.galrato.basemodule.netManager.NetResponseHandler;
import com.galrato.basemodule.utils.ToastHelper;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * Holds no fields; each transformer is built fresh per call and keeps its state only in the view
 * model, view or message it captures.
 */
public class ResultTransformers {
    //region start 获取数据：带登陆拦截

    public static <T> SingleTransformer<HttpResult<T>, HttpResult<T>> transformWithLoginCheck(
            final BaseViewModel viewModel) {
        // The thread that subscribes to the upstream is set by the first subscribeOn, the io one,
        // because it is closest to the source; the later subscribeOn to the main thread only sets
        // where subscription starts. The flatMap, and so the view model setters inside it, run on
        // the thread the upstream emits on, because observeOn to the main thread comes only after
        // it. Success and error reach the subscriber on the main thread.
        return upstream -> upstream
                .onErrorResumeNext(throwable -> toApiError(throwable))
                .flatMap(new Function<HttpResult<T>, SingleSource<? extends HttpResult<T>>>() {
                    @Override
                    public SingleSource<? extends HttpResult<T>> apply(HttpResult<T> tHttpResult) throws Exception {
                        // This variant and transformWithLoading judge success with
                        // isSuccessByState, while every other HttpResult transformer here uses
                        // isSuccess; the two can disagree, so changing which one is called changes
                        // which results reach the subscriber.
                        if (tHttpResult.isSuccessByState()) {
                            // Re-emits the same result object unchanged; the subscriber gets
                            // exactly what the upstream produced.
                            return Single.create(new SingleOnSubscribe<HttpResult<T>>() {
                                @Override
                                public void subscribe(SingleEmitter<HttpResult<T>> emitter) throws Exception {
                                    emitter.onSuccess(tHttpResult);
                                }
                            });
                        } else {
                            // An expired token is reported through the view model flag and then as
                            // an ApiException.
                            if (tHttpResult.isTokenExpired()) { //登录过期
                                viewModel.setExpired(true);
                            } else if (tHttpResult.isTokenRemoteLogin()) { //异地登录
                                // The message is stored before the flag is raised, so the view
                                // model already holds this result's message by the time
                                // remoteLogin turns true.
                                viewModel.setRemoteLoginMsg(tHttpResult.getMsg());
                                viewModel.setRemoteLogin(true);
                            }
                            // Every failure code becomes an ApiException that carries the
                            // server code and message. showErrorToast relies on that code to
                            // hide 404.
                            return Single.error(new ApiException(tHttpResult.getCode(), tHttpResult.getMsg()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Shared by transformWithLoginCheck and transformWithLoading; it prints the stack trace and
     * then replaces any upstream error with ApiException2, which keeps the original throwable as
     * its cause and adds the message NetResponseHandler parses out of it. Because of this, a
     * transport failure never reaches the flatMap as a result and never sets login flags.
     */
    private static <T> SingleSource<HttpResult<T>> toApiError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        return Single.error(new ApiException2(throwable,
                NetResponseHandler.getInstance().parseException(throwable).getMsg()));
    }


    /**
     * 获取数据：带loading
     */
    public static <T> SingleTransformer<HttpResult<T>, HttpResult<T>> transformWithLoading(
            final BaseViewModel viewModel,
            final String loadingMessage) {
        // Same result handling as transformWithLoginCheck, with a loading state added around it.
        // The doOnSubscribe sits between subscribeOn(io) and subscribeOn(mainThread), so its
        // callback runs on the main thread when the chain is subscribed, before the io
        // subscription starts.
        return upstream -> upstream.onErrorResumeNext(throwable -> toApiError(throwable))
                .flatMap(new Function<HttpResult<T>, SingleSource<? extends HttpResult<T>>>() {
                    @Override
                    public SingleSource<? extends HttpResult<T>> apply(HttpResult<T> tHttpResult) throws Exception {
                        if (tHttpResult.isSuccessByState()) {
                            return Single.create(new SingleOnSubscribe<HttpResult<T>>() {
                                @Override
                                public void subscribe(SingleEmitter<HttpResult<T>> emitter) throws Exception {
                                    emitter.onSuccess(tHttpResult);
                                }
                            });
                        } else {
                            if (tHttpResult.isTokenExpired()) { //登录过期
                                viewModel.setExpired(true);
                            } else if (tHttpResult.isTokenRemoteLogin()) { //异地登录
                                viewModel.setRemoteLoginMsg(tHttpResult.getMsg());
                                viewModel.setRemoteLogin(true);
                            }
                            return Single.error(new ApiException(tHttpResult.getCode(), tHttpResult.getMsg()));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->
                        setLoadingState(viewModel, loadingMessage, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs once, after success, after error or on disposal, so the
                        // loading flag is cleared on every path, including a server failure turned
                        // into ApiException.
                        viewModel.setLoading(false);
                    }
                });
    }

    /**
     * The disposable is accepted only to fit the doOnSubscribe lambda. The message is set first,
     * so it already holds this call's text when loading turns true. Unlike the weather variant, an
     * empty or null message still turns loading on.
     */
    private static void setLoadingState(
            final BaseViewModel viewModel,
            final String loadingMessage,
            Disposable disposable) throws Exception {
        viewModel.setLoadingMessage(loadingMessage);
        viewModel.setLoading(true);
    }

    //endregion


    //region start 获取数据：全部

    /**
     * 获取数据
     */
    public static <T> SingleTransformer<HttpResult<T>, HttpResult<T>> transformResult() {

        // Plain variant: it uses no view model and no view, so a token-expired or remote-login
        // result becomes an ApiException like any other failure, and no flags are set.
        return new SingleTransformer<HttpResult<T>, HttpResult<T>>() {

            @Override
            public SingleSource<HttpResult<T>> apply(Single<HttpResult<T>> upstream) {
                return upstream.onErrorResumeNext(throwable -> toApiError(throwable))
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Function<HttpResult<T>, SingleSource<? extends HttpResult<T>>>() {
                            @Override
                            public SingleSource<? extends HttpResult<T>> apply(final HttpResult<T> result)
                                    throws Exception {

                                // Example: a result whose isSuccess is false with code 500 and
                                // message "busy" becomes ApiException(500, "busy"), and the
                                // subscriber's error callback receives it on the main thread.
                                if (result.isSuccess()) {
                                    return Single.create(new SingleOnSubscribe<HttpResult<T>>() {
                                        @Override
                                        public void subscribe(SingleEmitter<HttpResult<T>> emitter) throws
                                                Exception {
                                            emitter.onSuccess(result);
                                        }
                                    });
                                } else {
                                    return Single.error(new ApiException(result.getCode(), result.getMsg()));
                                }
                            }

                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }

            // Unlike the static toApiError, this one does not print the stack trace; the resulting
            // ApiException2 is otherwise built the same way.
            private SingleSource<HttpResult<T>> toApiError(Throwable throwable) throws Exception {
                return Single.error(new ApiException2(throwable,
                        NetResponseHandler.getInstance().parseException(throwable).getMsg()));
            }

        };
    }

    //endregion


    //region start 获取数据：带登陆拦截

    /**
     * 获取数据：带登陆拦截
     */
    public static <T> SingleTransformer<HttpResult<T>, HttpResult<T>> transformWithLoginCheckObserved(
            final BaseViewModel viewModel) {

        // Same login handling as transformWithLoginCheck, but it judges success with isSuccess and
        // places subscribeOn(io) before the flatMap. The upstream is still subscribed on io, and
        // the flatMap still runs on the thread the upstream emits on. It is the transformer behind
        // the transform, transformer and applyScheduler aliases below.
        return new SingleTransformer<HttpResult<T>, HttpResult<T>>() {

            @Override
            public SingleSource<HttpResult<T>> apply(Single<HttpResult<T>> upstream) {
                return upstream.onErrorResumeNext(throwable -> toApiError(throwable))
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Function<HttpResult<T>, SingleSource<? extends HttpResult<T>>>() {
                            @Override
                            public SingleSource<? extends HttpResult<T>> apply(HttpResult<T> tHttpResult) throws Exception {

                                if (tHttpResult.isSuccess()) {
                                    return Single.create(new SingleOnSubscribe<HttpResult<T>>() {
                                        @Override
                                        public void subscribe(SingleEmitter<HttpResult<T>> emitter) throws
                                                Exception {
                                            emitter.onSuccess(tHttpResult);
                                        }
                                    });
                                } else {
                                    // The expired check wins. A result for which both
                                    // isTokenExpired and isTokenRemoteLogin hold only sets
                                    // expired, and the remote-login message is not stored.
                                    if (tHttpResult.isTokenExpired()) { //登录过期
                                        viewModel.setExpired(true);
                                    } else if (tHttpResult.isTokenRemoteLogin()) { //异地登录
                                        viewModel.setRemoteLoginMsg(tHttpResult.getMsg());
                                        viewModel.setRemoteLogin(true);
                                    }
                                    return Single.error(new ApiException(tHttpResult.getCode(),
                                            tHttpResult.getMsg()));
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }

            // Prints the stack trace before wrapping, as the static helper does; the later view
            // variants skip the print.
            private SingleSource<HttpResult<T>> toApiError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                return Single.error(new ApiException2(throwable,
                        NetResponseHandler.getInstance().parseException(throwable).getMsg()));
            }

        };
    }

    //endregion


    //region start 获取数据：带登陆拦截 loading

    /**
     * 获取数据：带登陆拦截 loading
     */
    public static <T> SingleTransformer<HttpResult<T>, HttpResult<T>> transformWithLoadingAndLoginCheck(
            final BaseViewModel viewModel,
            final String loadingMessage) {

        // Login check plus loading state. It is reached through the applyLoading and
        // applySchedulerWithLoading aliases. The doOnSubscribe comes after one
        // subscribeOn(mainThread) and before a second, so setLoadingState runs on the main thread
        // while the io subscribeOn nearest the source still picks the network thread.
        return new SingleTransformer<HttpResult<T>, HttpResult<T>>() {

            @Override
            public SingleSource<HttpResult<T>> apply(Single<HttpResult<T>> upstream) {
                return upstream.onErrorResumeNext(throwable -> toApiError(throwable))
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Function<HttpResult<T>, SingleSource<? extends HttpResult<T>>>() {
                            @Override
                            public SingleSource<? extends HttpResult<T>> apply(HttpResult<T> tHttpResult) throws Exception {

                                if (tHttpResult.isSuccess()) {
                                    return Single.create(new SingleOnSubscribe<HttpResult<T>>() {
                                        @Override
                                        public void subscribe(SingleEmitter<HttpResult<T>> emitter) throws
                                                Exception {
                                            emitter.onSuccess(tHttpResult);
                                        }
                                    });
                                } else {
                                    if (tHttpResult.isTokenExpired()) { //登录过期
                                        viewModel.setExpired(true);
                                    } else if (tHttpResult.isTokenRemoteLogin()) { //异地登录
                                        viewModel.setRemoteLoginMsg(tHttpResult.getMsg());
                                        viewModel.setRemoteLogin(true);
                                    }
                                    return Single.error(new ApiException(tHttpResult.getCode(),
                                            tHttpResult.getMsg()));
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable ->
                                setLoadingState(viewModel, loadingMessage, disposable))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Clears the loading flag after success, failure or disposal. On
                                // disposal, doFinally runs on the thread that disposes rather than
                                // via observeOn.
                                viewModel.setLoading(false);
                            }
                        });
            }

            private SingleSource<HttpResult<T>> toApiError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                return Single.error(new ApiException2(throwable,
                        NetResponseHandler.getInstance().parseException(throwable).getMsg()));
            }

            // Shadows the outer static setLoadingState inside this anonymous class and behaves the
            // same; the disposable argument is not read.
            private void setLoadingState(
                    final BaseViewModel viewModel,
                    final String loadingMessage,
                    Disposable disposable) throws Exception {
                viewModel.setLoadingMessage(loadingMessage);
                viewModel.setLoading(true);
            }

        };
    }

    //endregion


    //region start 获取数据：带登陆拦截 view层

    /**
     * 获取数据：带登陆拦截 view层
     */
    public static <T> SingleTransformer<HttpResult<T>, HttpResult<T>> transformWithViewLoginCheck(
            final BaseView view) {

        // View-layer login check that sets no view model flags. An expired token closes the
        // dialog. A remote login shows the server message on the view as an error. Both then end
        // in an ApiException.
        return new SingleTransformer<HttpResult<T>, HttpResult<T>>() {

            @Override
            public SingleSource<HttpResult<T>> apply(Single<HttpResult<T>> upstream) {
                // Here observeOn(mainThread) comes before the flatMap. The result check and the
                // view calls in it therefore run on the main thread, which the view methods
                // dismissDialog and showErrorMessage can rely on.
                return upstream.onErrorResumeNext(throwable -> toApiError(throwable))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<HttpResult<T>, SingleSource<? extends HttpResult<T>>>() {
                            @Override
                            public SingleSource<? extends HttpResult<T>> apply(HttpResult<T> tHttpResult) throws Exception {

                                if (tHttpResult.isSuccess()) {
                                    return Single.create(new SingleOnSubscribe<HttpResult<T>>() {
                                        @Override
                                        public void subscribe(SingleEmitter<HttpResult<T>> emitter) throws
                                                Exception {
                                            emitter.onSuccess(tHttpResult);
                                        }
                                    });
                                } else {
                                    // Only the two token cases touch the view; any other failure
                                    // code goes straight to the ApiException without a view call.
                                    if (tHttpResult.isTokenExpired()) { //登录过期
                                        view.dismissDialog();
                                    } else if (tHttpResult.isTokenRemoteLogin()) { //异地登录
                                        view.showErrorMessage(tHttpResult.getMsg());
                                    }
                                    return Single.error(new ApiException(tHttpResult.getCode(),
                                            tHttpResult.getMsg()));
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }

            // Does not print the stack trace; the caller sees only the ApiException2 and its
            // parsed message.
            private SingleSource<HttpResult<T>> toApiError(Throwable throwable) throws Exception {
                return Single.error(new ApiException2(throwable,
                        NetResponseHandler.getInstance().parseException(throwable).getMsg()));
            }
        };
    }

    //endregion


    //region start 获取数据：loading view层

    /**
     * 获取数据：loading view层
     */
    public static <T> SingleTransformer<HttpResult<T>, HttpResult<T>> transformWithViewLoading(
            final BaseView view,
            final int messageRes) {

        // View-layer login check combined with a loading message given as an int resource. The
        // doOnSubscribe callback runs on the main thread because the subscribeOn(mainThread) after
        // it is the one that starts the subscription, so showMessageRes is called there before the
        // request begins.
        return new SingleTransformer<HttpResult<T>, HttpResult<T>>() {

            @Override
            public SingleSource<HttpResult<T>> apply(Single<HttpResult<T>> upstream) {
                return upstream.onErrorResumeNext(throwable -> toApiError(throwable))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<HttpResult<T>, SingleSource<? extends HttpResult<T>>>() {
                            @Override
                            public SingleSource<? extends HttpResult<T>> apply(HttpResult<T> tHttpResult) throws Exception {

                                if (tHttpResult.isSuccess()) {
                                    return Single.create(new SingleOnSubscribe<HttpResult<T>>() {
                                        @Override
                                        public void subscribe(SingleEmitter<HttpResult<T>> emitter) throws
                                                Exception {
                                            emitter.onSuccess(tHttpResult);
                                        }
                                    });
                                } else {
                                    if (tHttpResult.isTokenExpired()) { //登录过期
                                        view.dismissDialog();
                                    } else if (tHttpResult.isTokenRemoteLogin()) { //异地登录
                                        view.showErrorMessage(tHttpResult.getMsg());
                                    }
                                    return Single.error(new ApiException(tHttpResult.getCode(),
                                            tHttpResult.getMsg()));
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> showViewMessageRes(view, messageRes,
                                disposable))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Hides the view's loading indicator however the Single ends,
                                // including a failure that already showed an error message on the
                                // view.
                                view.hideLoading();
                            }
                        });
            }

            private SingleSource<HttpResult<T>> toApiError(Throwable throwable) throws Exception {
                return Single.error(new ApiException2(throwable,
                        NetResponseHandler.getInstance().parseException(throwable).getMsg()));
            }

            // Forwards the int id to showMessageRes and ignores the disposable; there is no empty
            // check here, unlike the weather variant.
            private void showViewMessageRes(
                    final BaseView view,
                    final int loadingMessage,
                    Disposable disposable) throws Exception {
                view.showMessageRes(loadingMessage);
            }
        };
    }


    /**
     * Behaves like transformWithLoginCheckObserved: isSuccess decides success, the token cases set
     * the same view model flags, and transport errors are printed and wrapped in ApiException2.
     */
    public static <T> SingleTransformer<HttpResult<T>, HttpResult<T>> transformSuccessWithLoginCheck(
            final BaseViewModel viewModel) {
        return new SingleTransformer<HttpResult<T>, HttpResult<T>>() {
            // Declared before apply; field and method order inside an anonymous class does not
            // matter, so apply can call it.
            private SingleSource<HttpResult<T>> toApiError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                return Single.error(new ApiException2(throwable,
                        NetResponseHandler.getInstance().parseException(throwable).getMsg()));
            }

            @Override
            public SingleSource<HttpResult<T>> apply(Single<HttpResult<T>> upstream) {
                return upstream.onErrorResumeNext(throwable -> toApiError(throwable))
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Function<HttpResult<T>, SingleSource<? extends HttpResult<T>>>() {
                            @Override
                            public SingleSource<? extends HttpResult<T>> apply(HttpResult<T> tHttpResult) throws Exception {
                                if (tHttpResult.isSuccess()) {
                                    return Single.create(new SingleOnSubscribe<HttpResult<T>>() {
                                        @Override
                                        public void subscribe(SingleEmitter<HttpResult<T>> emitter) throws
                                                Exception {
                                            emitter.onSuccess(tHttpResult);
                                        }
                                    });
                                } else {
                                    if (tHttpResult.isTokenExpired()) {
                                        viewModel.setExpired(true);
                                    } else if (tHttpResult.isTokenRemoteLogin()) {
                                        viewModel.setRemoteLoginMsg(tHttpResult.getMsg());
                                        viewModel.setRemoteLogin(true);
                                    }
                                    return Single.error(new ApiException(tHttpResult.getCode(),
                                            tHttpResult.getMsg()));
                                }
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());

            }

        };
    }


    /**
     * Same chain as transformResult, except that transport errors are printed before wrapping. The
     * view model argument is not used by any step.
     */
    public static <T> SingleTransformer<HttpResult<T>, HttpResult<T>> transformSuccessOnly(
            final BaseViewModel viewModel) {

        return new SingleTransformer<HttpResult<T>, HttpResult<T>>() {

            @Override
            public SingleSource<HttpResult<T>> apply(Single<HttpResult<T>> upstream) {
                return upstream.onErrorResumeNext(throwable -> toApiError(throwable))
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Function<HttpResult<T>, SingleSource<? extends HttpResult<T>>>() {
                            @Override
                            public SingleSource<? extends HttpResult<T>> apply(final HttpResult<T> result)
                                    throws Exception {

                                if (result.isSuccess()) {
                                    return Single.create(new SingleOnSubscribe<HttpResult<T>>() {
                                        @Override
                                        public void subscribe(SingleEmitter<HttpResult<T>> emitter) throws
                                                Exception {
                                            emitter.onSuccess(result);
                                        }
                                    });
                                } else {
                                    // Token-expired and remote-login results take this branch too,
                                    // with no flags set, so a caller that needs login handling
                                    // must use one of the login-check variants.
                                    return Single.error(new ApiException(result.getCode(), result.getMsg()));
                                }
                            }

                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }

            private SingleSource<HttpResult<T>> toApiError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                return Single.error(new ApiException2(throwable,
                        NetResponseHandler.getInstance().parseException(throwable).getMsg()));
            }

        };
    }

    /**
     * Like the others, but for WeatherBean, which carries no code or message. Success is decided
     * only by the status string, and the loading state is optional, controlled by whether
     * loadingMessage is empty.
     */
    public static SingleTransformer<WeatherBean, WeatherBean> transformWeather(final BaseViewModel viewModel,
                                                                              final String loadingMessage) {
        return new SingleTransformer<WeatherBean, WeatherBean>() {

            @Override
            public SingleSource<WeatherBean> apply(Single<WeatherBean> upstream) {
                return upstream.onErrorResumeNext(throwable -> toApiError(throwable))
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Function<WeatherBean, SingleSource<? extends WeatherBean>>() {
                            @Override
                            public SingleSource<? extends WeatherBean> apply(final WeatherBean tHttpResult) throws
                                    Exception {

                                // Objects.equals tolerates a null status, which counts as failure
                                // rather than throwing. Only the exact string "1" passes; for
                                // example " 1" or "0" both fail.
                                if (Objects.equals(tHttpResult.getStatus(), "1")) {
                                    return Single.create(new SingleOnSubscribe<WeatherBean>() {
                                        @Override
                                        public void subscribe(SingleEmitter<WeatherBean> emitter) throws
                                                Exception {
                                            emitter.onSuccess(tHttpResult);
                                        }
                                    });
                                } else {
                                    // The failure carries code 0 and an empty message, so
                                    // showErrorToast shows nothing for it: the empty text fails
                                    // its TextUtils.isEmpty check.
                                    return Single.error(new ApiException(0,
                                            ""));
                                }
                            }

                        })
                        .doOnSubscribe(disposable -> setLoadingState(loadingMessage,
                                viewModel,
                                disposable))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Runs even when setLoadingState skipped turning loading on. A
                                // call with an empty message therefore still sets loading false,
                                // which also clears a loading state started by another call on the
                                // same view model.
                                viewModel.setLoading(false);
                            }
                        });
            }

            private SingleSource<WeatherBean> toApiError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                return Single.error(new ApiException2(throwable,
                        NetResponseHandler.getInstance().parseException(throwable).getMsg()));
            }

            private void setLoadingState(String loadingMessage, BaseViewModel viewModel, Disposable disposable)
                    throws Exception {
                // With a null or empty loadingMessage neither the message nor the flag is touched,
                // so the request runs without a visible loading state.
                if (!TextUtils.isEmpty(loadingMessage)) {
                    viewModel.setLoadingMessage(loadingMessage);
                    viewModel.setLoading(true);
                }
            }
        };
    }

    //endregion


    //region Start 错误处理


    public static void showError(BaseViewModel viewModel, Throwable throwable) {
        // ApiException is tested first, so a throwable matching both types takes the getMessage
        // path. Any other throwable only prints its stack trace and leaves the view model's error
        // message unchanged.
        if (throwable instanceof ApiException) {
            viewModel.setErrorMsg(throwable.getMessage());
        } else if (throwable instanceof ApiException2) {
            viewModel.setErrorMsg(((ApiException2) throwable).getMsg());
        } else {
            throwable.printStackTrace();
        }
    }

    /**
     * For server failures the caller's apiToast replaces the server message. Example:
     * ApiException(500, "busy") with apiToast "Load failed" sets "Load failed". Transport failures
     * still use the parsed ApiException2 message.
     */
    public static void showErrorWithToast(BaseViewModel viewModel, Throwable throwable, String apiToast) {
        if (throwable instanceof ApiException) {
            viewModel.setErrorMsg(apiToast);
        } else if (throwable instanceof ApiException2) {
            viewModel.setErrorMsg(((ApiException2) throwable).getMsg());
        } else {
            throwable.printStackTrace();
        }
    }

    /**
     * Sends the error text through the view's showLoadingMessage, not an error-specific method;
     * types other than the two exceptions are only printed.
     */
    public static void showViewError(BaseView view, Throwable throwable) {
        if (throwable instanceof ApiException) {
            view.showLoadingMessage(throwable.getMessage());
        } else if (throwable instanceof ApiException2) {
            view.showLoadingMessage(((ApiException2) throwable).getMsg());
        } else {
            throwable.printStackTrace();
        }
    }

    public static void showErrorToast(Throwable t) {
        if (t instanceof ApiException) {
            // Server failures with code 404 are never toasted, nor are those with an empty
            // message. Example: ApiException(500, "busy") shows "busy"; ApiException(404, "not
            // found") and ApiException(0, "") show nothing.
            if (!TextUtils.isEmpty(t.getMessage()) && ((ApiException) t).getCode() != 404) {
                ToastHelper.showShortTextToast(BaseApplication.getInstance(), t.getMessage());
            }
        } else if (t instanceof ApiException2) {
            ApiException2 apiException2 = (ApiException2) t;
            if (!TextUtils.isEmpty(apiException2.getMsg())) {
                ToastHelper.showShortTextToast(BaseApplication.getInstance(), apiException2.getMsg());
            }
        } else {
            // An unexpected throwable is toasted with its own message if it has one, and is
            // printed either way.
            if (!TextUtils.isEmpty(t.getMessage())) {
                ToastHelper.showShortTextToast(BaseApplication.getInstance(), t.getMessage());
            }
            t.printStackTrace();
        }
    }

    /**
     * Always prints the stack trace first. Unlike showError, it never drops an unexpected
     * throwable: it falls back to NetResponseHandler's parsed message, so the caller gets text for
     * any error type. The view model argument is not read.
     */
    public static String getErrorMessage(BaseViewModel viewModel, Throwable throwable) {
        throwable.printStackTrace();
        if (throwable instanceof ApiException) {
            return throwable.getMessage();
        } else if (throwable instanceof ApiException2) {
            return ((ApiException2) throwable).getMsg();
        } else {
            return NetResponseHandler.getInstance().parseException(throwable).getMsg();
        }
    }

    //region Names the callers use for the transformers and error handlers above

    public static <T> SingleTransformer<HttpResult<T>, HttpResult<T>> transform(BaseViewModel viewModel) {
        // transform, transformer and applyScheduler are interchangeable; each returns a new
        // transformWithLoginCheckObserved transformer for the given view model.
        return transformWithLoginCheckObserved(viewModel);
    }

    public static <T> SingleTransformer<HttpResult<T>, HttpResult<T>> transformer(BaseViewModel viewModel) {
        return transformWithLoginCheckObserved(viewModel);
    }

    public static <T> SingleTransformer<HttpResult<T>, HttpResult<T>> applyScheduler(BaseViewModel viewModel) {
        return transformWithLoginCheckObserved(viewModel);
    }

    public static <T> SingleTransformer<HttpResult<T>, HttpResult<T>> applyLoading(BaseViewModel viewModel,
                                                                               String loadingMessage) {
        // applyLoading and applySchedulerWithLoading both return
        // transformWithLoadingAndLoginCheck, so a loading message is shown on subscribe and
        // cleared in doFinally.
        return transformWithLoadingAndLoginCheck(viewModel, loadingMessage);
    }

    public static <T> SingleTransformer<HttpResult<T>, HttpResult<T>> applySchedulerWithLoading(
            BaseViewModel viewModel, String loadingMessage) {
        return transformWithLoadingAndLoginCheck(viewModel, loadingMessage);
    }

    /**
     * Delegates to showError; errors that are neither ApiException nor ApiException2 are only
     * printed.
     */
    public static void handleError(BaseViewModel viewModel, Throwable throwable) {
        showError(viewModel, throwable);
    }

    /**
     * Delegates to showErrorWithToast, so server failures show apiToast in place of the server
     * message.
     */
    public static void handleError(BaseViewModel viewModel, Throwable throwable, String apiToast) {
        showErrorWithToast(viewModel, throwable, apiToast);
    }

    //endregion
}
