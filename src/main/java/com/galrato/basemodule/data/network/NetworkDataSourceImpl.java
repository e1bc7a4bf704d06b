/*
 * Adapts app-level calls to the remote service returned by apiServiceProvider.getApiService(),
 * which is looked up again on every call. Most methods either pass a caller's bean through, or
 * build a request bean, JSON object, form map or multipart parts from plain arguments, and return
 * the service's Single unchanged. The generic calls (postTyped, getTyped, postBodyTyped,
 * postTypedNoToken, getTypedByClass) instead receive a raw ResponseBody. They decode it with the
 * shared gson inside Single.create, reject trailing JSON, report failures through the emitter and
 * close the body. Tracker uploads reach the same service through report, which delegates to
 * statistics.
 */
package com.galrato.basemodule.data.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.foolchen.lib.tracker.data.TrackerEvent;
import com.foolchen.lib.tracker.service.TrackerService;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.network.api.ApiServiceProvider;
import com.galrato.basemodule.data.network.model.AcTaskBean;
import com.galrato.basemodule.data.network.model.AnalysisDayBean;
import com.galrato.basemodule.data.network.model.AnalysisMonthBean;
import com.galrato.basemodule.data.network.model.BaseInfoEntity;
import com.galrato.basemodule.data.network.model.CollectListBean;
import com.galrato.basemodule.data.network.model.CommonProblemBean;
import com.galrato.basemodule.data.network.model.ConfigBean;
import com.galrato.basemodule.data.network.model.CountTrackBean;
import com.galrato.basemodule.data.network.model.DigitalKeyBean;
import com.galrato.basemodule.data.network.model.ElectricFenceBean;
import com.galrato.basemodule.data.network.model.Examine;
import com.galrato.basemodule.data.network.model.FeedbackBean;
import com.galrato.basemodule.data.network.model.GarageBean;
import com.galrato.basemodule.data.network.model.HttpResult;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.basemodule.data.network.model.LoginDeviceBean;
import com.galrato.basemodule.data.network.model.MallAuthBean;
import com.galrato.basemodule.data.network.model.MessageListBean;
import com.galrato.basemodule.data.network.model.MessageUnreadBean;
import com.galrato.basemodule.data.network.model.NewVersionBean;
import com.galrato.basemodule.data.network.model.OrderState;
import com.galrato.basemodule.data.network.model.OtaTaskBean;
import com.galrato.basemodule.data.network.model.OtaVersionBean;
import com.galrato.basemodule.data.network.model.OwnedDigitalKeyBean;
import com.galrato.basemodule.data.network.model.PkiCertBean;
import com.galrato.basemodule.data.network.model.PkiCertQueryBean;
import com.galrato.basemodule.data.network.model.PkiCertRevokeBean;
import com.galrato.basemodule.data.network.model.ProblemScene;
import com.galrato.basemodule.data.network.model.ProductBean;
import com.galrato.basemodule.data.network.model.ProductOrderBean;
import com.galrato.basemodule.data.network.model.QrActiveVehicleBean;
import com.galrato.basemodule.data.network.model.ReqActiveDigitalKey;
import com.galrato.basemodule.data.network.model.ReqAddCollect;
import com.galrato.basemodule.data.network.model.ReqAppUpdate;
import com.galrato.basemodule.data.network.model.ReqBindVehicle;
import com.galrato.basemodule.data.network.model.ReqCertRevoke;
import com.galrato.basemodule.data.network.model.ReqCheckAddress;
import com.galrato.basemodule.data.network.model.ReqCheckControlPassword;
import com.galrato.basemodule.data.network.model.ReqCheckQrcode;
import com.galrato.basemodule.data.network.model.ReqCodeBind;
import com.galrato.basemodule.data.network.model.ReqCreateAcTask;
import com.galrato.basemodule.data.network.model.ReqCustomLicenseNo;
import com.galrato.basemodule.data.network.model.ReqDeleteAcTask;
import com.galrato.basemodule.data.network.model.ReqDriverMsg;
import com.galrato.basemodule.data.network.model.ReqForgetControlPassword;
import com.galrato.basemodule.data.network.model.ReqForgetPassword;
import com.galrato.basemodule.data.network.model.ReqGetAcTaskList;
import com.galrato.basemodule.data.network.model.ReqLogin;
import com.galrato.basemodule.data.network.model.ReqModifyAcTask;
import com.galrato.basemodule.data.network.model.ReqModifyConfig;
import com.galrato.basemodule.data.network.model.ReqModifyControlPassword;
import com.galrato.basemodule.data.network.model.ReqModifyLoginDevice;
import com.galrato.basemodule.data.network.model.ReqModifyPassword;
import com.galrato.basemodule.data.network.model.ReqOtaInstall;
import com.galrato.basemodule.data.network.model.ReqOtaUpgrade;
import com.galrato.basemodule.data.network.model.ReqPay;
import com.galrato.basemodule.data.network.model.ReqPkiCert;
import com.galrato.basemodule.data.network.model.ReqPkiCertDownload;
import com.galrato.basemodule.data.network.model.ReqPkiCertQuery;
import com.galrato.basemodule.data.network.model.ReqQrBind;
import com.galrato.basemodule.data.network.model.ReqQrLogin;
import com.galrato.basemodule.data.network.model.ReqQueryDigitalKey;
import com.galrato.basemodule.data.network.model.ReqQueryOtaVersion;
import com.galrato.basemodule.data.network.model.ReqQueryOwnedKey;
import com.galrato.basemodule.data.network.model.ReqRegister;
import com.galrato.basemodule.data.network.model.ReqScheduleOta;
import com.galrato.basemodule.data.network.model.ReqShareBean;
import com.galrato.basemodule.data.network.model.ReqShareDigitalKey;
import com.galrato.basemodule.data.network.model.ReqShareList;
import com.galrato.basemodule.data.network.model.ReqSwitchAcTask;
import com.galrato.basemodule.data.network.model.ReqSwitchVehicle;
import com.galrato.basemodule.data.network.model.ReqUnBindVehicle;
import com.galrato.basemodule.data.network.model.ReqUpdateBaseInfo;
import com.galrato.basemodule.data.network.model.ReqUpdateDigitalKey;
import com.galrato.basemodule.data.network.model.ReqUpdateShareBean;
import com.galrato.basemodule.data.network.model.ReqVehicleServiceBean;
import com.galrato.basemodule.data.network.model.ReqWeather;
import com.galrato.basemodule.data.network.model.SelectProBean;
import com.galrato.basemodule.data.network.model.ShareBean;
import com.galrato.basemodule.data.network.model.ShopBean;
import com.galrato.basemodule.data.network.model.ThemeBean;
import com.galrato.basemodule.data.network.model.TrackListBean;
import com.galrato.basemodule.data.network.model.TrafficBean;
import com.galrato.basemodule.data.network.model.VehicleActivateBean;
import com.galrato.basemodule.data.network.model.VehicleBean;
import com.galrato.basemodule.data.network.model.VehicleCheckBean;
import com.galrato.basemodule.data.network.model.VehicleImageBean;
import com.galrato.basemodule.data.network.model.VehicleImgBean;
import com.galrato.basemodule.data.network.model.VehicleLocationBean;
import com.galrato.basemodule.data.network.model.WeatherBean;
import com.galrato.basemodule.data.network.model.post.BaseResponse;
import com.galrato.basemodule.data.network.model.post.Comment;
import com.galrato.basemodule.data.network.model.post.EditPostCard;
import com.galrato.basemodule.data.network.model.post.PostCard;
import com.galrato.library.netty.message.RespFetchVehicleInfoMessage;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.net.ssl.SSLSocketFactory;

import app.util.function.ThrowingFunction;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements RemoteApi by forwarding each call to apiServiceProvider.getApiService(), usually after
 * packing the arguments into one request object. It is also the TrackerService handed to the tracker in the
 * constructor.
 */
public class NetworkDataSourceImpl implements RemoteApi, TrackerService {




    /**
     * Set by the constructor and read on every call, including setSslSocketFactory. It is public
     * and non-final, so reassigning it changes the provider that later calls go through.
     */
    public ApiServiceProvider apiServiceProvider;

    /**
     * apiServiceProvider is assigned before this is passed to initTracker. Anything reached back through
     * TrackerService.report goes on to statistics and apiServiceProvider, so the provider must already be set. Field
     * initializers such as gson run before this body, whatever their place in the file.
     */
    @Inject
    public NetworkDataSourceImpl(ApiServiceProvider apiClient) {
        this.apiServiceProvider = apiClient;
        // Registers this object as the tracker's TrackerService while it is still being
        // constructed, so BaseApplication.getInstance() must already return the running
        // application when the injector builds this class.
        BaseApplication.getInstance().initTracker(BaseApplication.getInstance(),this);
    }
    /**
     * One default-configured Gson shared by request serialization (toJson of maps and beans) and
     * by every response adapter in this class.
     */
    public Gson gson = new Gson();

    /**
     * Packs the seven String arguments by position into ReqLogin for reqLogin; all are Strings, so
     * a swapped argument compiles without complaint and must be caught by keeping this order
     * aligned with ReqLogin's constructor.
     */
    @Override
    public Single<HttpResult<LoginBean>> registerUser(String mobile, String registerPwd, String confirmPwd, String identifyingCode, String phoneCode, String province, String city) {
        return apiServiceProvider.getApiService().reqLogin( new ReqLogin(mobile,registerPwd,confirmPwd,identifyingCode,phoneCode,province,city));
    }

    /**
     * Requests a verification code for bindPhone with both flags true; setNotifyEnabled makes the
     * same call but lets its caller choose the first flag.
     */
    @Override
    public Single<HttpResult<Object>> logoutDevice(String bindPhone) {

        return apiServiceProvider.getApiService().getVerifyCode(bindPhone,true,true);
    }

    /**
     * Fills an empty ReqUnBindVehicle with fdj as the engine number plus vin, and sends it to
     * fdjunbindVehicle; updateConfigItem and checkPhoneBound use the two-argument constructor
     * instead.
     */
    @Override
    public Single<HttpResult<Object>> updatePassword(String vin, String fdj) {
        ReqUnBindVehicle reqBindVehicle = new ReqUnBindVehicle();
        reqBindVehicle.setEngineNum(fdj);
        reqBindVehicle.setVin(vin);
        return apiServiceProvider.getApiService().fdjunbindVehicle(reqBindVehicle);
    }

    /**
     * Reads one HttpResult from the body using the adapter for type and emits it. Any exception,
     * including malformed JSON or the trailing-data check below, goes to e.onError instead of
     * propagating, and the body is closed in finally on both paths.
     */
    private void parseResponse(ResponseBody responseBody, TypeToken type, SingleEmitter e) throws Exception {
        try {
            // type is a raw TypeToken, so this assignment is unchecked; the HttpResult payload
            // type is whatever the caller's token declares.
            TypeAdapter<HttpResult> adapter = gson.getAdapter(type);
            JsonReader jsonReader = gson.newJsonReader(responseBody.charStream());
            HttpResult o = adapter.read(jsonReader);
            // After the first value is read, any further token means extra content. For example, a
            // body of {"code":0}{"code":1} leaves peek at BEGIN_OBJECT, so the Single fails even
            // though o was built.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            } else {
                e.onSuccess(o);
            }
        } catch (Exception ex) {
            e.onError(ex);
        } finally {
            // Runs after onSuccess or onError has returned, so the emitter is signalled before the
            // stream is released.
            responseBody.close();
        }
    }

    /**
     * Wraps parseResponse in an SingleOnSubscribe callback handed to Single.create. The body is read only when that
     * callback runs, not when this method returns.
     */
    private SingleSource parseResponseAsync(TypeToken type, ResponseBody responseBody) throws Exception {
        return Single.create((SingleOnSubscribe<HttpResult>) e -> {
            parseResponse(responseBody, type, e);
        });
    }


    /**
     * Same read, check and close sequence as parseResponse, but the adapter always comes from
     * HttpResultTypeToken. A field typed by HttpResult's type parameter therefore gets Gson's
     * defaults: maps for JSON objects, lists for arrays and Double for numbers.
     */
    private void parseHttpResult(ResponseBody responseBody, SingleEmitter e) throws Exception {
        try {
            TypeAdapter<HttpResult> adapter = gson.getAdapter(new HttpResultTypeToken(this));
            JsonReader jsonReader = gson.newJsonReader(responseBody.charStream());
            HttpResult o = adapter.read(jsonReader);
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            } else {
                e.onSuccess(o);
            }
        } catch (Exception ex) {
            e.onError(ex);
        } finally {
            responseBody.close();
        }
    }

    /**
     * Wraps parseHttpResult in an SingleOnSubscribe callback for Single.create; getTypedByClass is its only user here.
     */
    private SingleSource parseHttpResultAsync(ResponseBody responseBody) throws Exception {
        return Single.create((SingleOnSubscribe<HttpResult>) e -> {
            parseHttpResult(responseBody, e);
        });
    }


    /**
     * Serializes paramsMap to a JSON body and posts it to url, then flatMaps the raw body into
     * parseResponseAsync. For example, {vin=V1} is sent as {"vin":"V1"}, and a null map becomes
     * the body null, because gson.toJson(null) returns that string.
     */
    @Override
    public <T> Single<HttpResult<T>> postTyped(String url, HashMap<String, Object> paramsMap, TypeToken<HttpResult<T>> type) {
        return ((apiServiceProvider.getApiService()).post(url, RequestBody.create(MediaType.get("application/json; charset=UTF-8"), gson.toJson(paramsMap)))
                .flatMap((data) -> parseResponseAsync(type, data)));
    }


    /**
     * ReqRegister receives bindPhone, registerPwd, two nulls and phoneCode, in that order, and
     * goes to reqRegister.
     */
    @Override
    public Single<HttpResult<Object>> bindPhone(String bindPhone, String phoneCode, String registerPwd) {
        return apiServiceProvider.getApiService().reqRegister(
                new ReqRegister(bindPhone,registerPwd,null,null,phoneCode));
    }

    /**
     * Wraps vin in ReqGetAcTaskList for getReserveAcList; the reply carries a single AcTaskBean.
     */
    @Override
    public Single<HttpResult<AcTaskBean>> getAcTaskDetail(String vin) {
        return apiServiceProvider.getApiService().getReserveAcList(new ReqGetAcTaskList(vin));
    }

    /**
     * Same read, check and close behaviour as parseResponse; postTypedNoToken is the caller that
     * chains to it. A change to the completeness check or to the closing in one of these parsers
     * has to be made in the others as well.
     */
    private void parseResponseWithToken(ResponseBody responseBody, TypeToken type, SingleEmitter e) throws Exception {
        try {
            TypeAdapter<HttpResult> adapter = gson.getAdapter(type);
            JsonReader jsonReader = gson.newJsonReader(responseBody.charStream());
            HttpResult o = adapter.read(jsonReader);
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            } else {
                e.onSuccess(o);
            }
        } catch (Exception ex) {
            e.onError(ex);
        } finally {
            responseBody.close();
        }
    }

    /**
     * Defers parseResponseWithToken into Single.create, so the body is only read when the returned
     * Single is subscribed.
     */
    private SingleSource parseResponseWithTokenAsync(TypeToken type, ResponseBody responseBody) throws Exception {
        return Single.create((SingleOnSubscribe<HttpResult>) e -> {
            parseResponseWithToken(responseBody, type, e);
        });
    }

    /**
     * paramsMap is handed to the service's get as a map, not serialized to JSON as postTyped does.
     */
    @Override
    public <T> Single<HttpResult<T>> getTyped(String url, HashMap<String, Object> paramsMap, TypeToken<HttpResult<T>> type) {
        Single<ResponseBody> observable = apiServiceProvider.getApiService().get(url, paramsMap);
        // The adapter is resolved once, when getTyped is called, and shared by the response parse
        // below. gson.getAdapter throws here, outside the Rx chain, if it cannot handle type.
        TypeAdapter<HttpResult<T>> adapter = gson.getAdapter(type);
        // Inline form of parseResponseAsync with a typed adapter: each ResponseBody is parsed
        // lazily inside Single.create, with the same whole-document check and closing in finally.
        return observable.flatMap(new ThrowingFunction<ResponseBody, SingleSource<? extends HttpResult<T>>>() {
            @Override
            public SingleSource<? extends HttpResult<T>> apply(final ResponseBody responseBody) throws Exception {
                return Single.create(new SingleOnSubscribe<HttpResult<T>>() {
                    @Override
                    public void subscribe(SingleEmitter<HttpResult<T>> e) throws Exception {
                        try {
                            JsonReader jsonReader = gson.newJsonReader(responseBody.charStream());
                            HttpResult<T> o = adapter.read(jsonReader);
                            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                                throw new JsonIOException("JSON document was not fully consumed.");
                            } else {
                                e.onSuccess(o);
                            }
                        } catch (Exception ex) {
                            e.onError(ex);
                        } finally {
                            responseBody.close();
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds ReqForgetPassword from bindPhone, newPwd and identifyingCode, with the password ahead
     * of the code, and sends it to forgetPassword.
     */
    @Override
    public Single<HttpResult<Object>> changePhone(String bindPhone, String identifyingCode, String newPwd) {
        return apiServiceProvider.getApiService().forgetPassword(new ReqForgetPassword(bindPhone,newPwd,identifyingCode));
    }

    /**
     * Sends vin and taskNo as a ReqDeleteAcTask to deleteAcTask.
     */
    @Override
    public Single<HttpResult<Object>> verifyPassword(String vin, String taskNo) {
        return apiServiceProvider.getApiService().deleteAcTask(new ReqDeleteAcTask(vin,taskNo));
    }

    @Override
    public Single<HttpResult<BaseInfoEntity>> getBaseInfo() {
        return apiServiceProvider.getApiService().getBaseInfo();
    }

    /**
     * typeBind becomes the first flag of getVerifyCode; the second flag is fixed at true.
     */
    @Override
    public Single<HttpResult<Object>> setNotifyEnabled(String oldPhone, boolean typeBind) {
        return apiServiceProvider.getApiService().getVerifyCode(oldPhone,typeBind,true);
    }

    /**
     * Posts to url with no body argument, then parses the reply through parseHttpResultAsync. The
     * reply is read as raw HttpResult, so the HttpResult<T> in the signature is not checked
     * against the JSON.
     */
    @Override
    public <T> Single<HttpResult<T>> getTypedByClass(String url, Class<T> clazz) {
        return apiServiceProvider.getApiService().post(url).flatMap(data -> parseHttpResultAsync(data));
    }

    /**
     * Sends vin wrapped in ReqSwitchVehicle to getCarinfo; unbindDevice sends the same bean type
     * to switchVehicle.
     */
    @Override
    public Single<HttpResult<Object>> getCarinfo(String vin) {
        return apiServiceProvider.getApiService().getCarinfo(new ReqSwitchVehicle(vin));
    }

    /**
     * Wraps mobile in ReqQueryOwnedKey for queryOwnedDigitalKey.
     */
    @Override
    public Single<HttpResult<List<OwnedDigitalKeyBean>>> getOwnedDigitalKeys(String mobile) {
        return apiServiceProvider.getApiService().queryOwnedDigitalKey(new ReqQueryOwnedKey(mobile));
    }

    /**
     * The VehicleLocationBean is passed unchanged to customerTheme.
     */
    @Override
    public Single<HttpResult<ThemeBean>> getThemeByLocation(VehicleLocationBean vin) {
        return apiServiceProvider.getApiService().customerTheme(vin);
    }

    /**
     * Routes ReqPkiCertDownload through the service's pkiCertRevoke overload; the reply is a bare
     * PkiCertBean with no HttpResult envelope.
     */
    @Override
    public Single<PkiCertBean> downloadPkiCert(ReqPkiCertDownload req) {
        return apiServiceProvider.getApiService().pkiCertRevoke(req);
    }

    /**
     * Builds the same JSON body as postTyped but sends it through postNoToken, and parses the
     * reply with parseResponseWithTokenAsync.
     */
    @Override
    public <T> Single<HttpResult<T>> postTypedNoToken(String url, HashMap<String, Object> paramsMap, TypeToken<HttpResult<T>> type) {
        return ((apiServiceProvider.getApiService())
                .postNoToken(url, RequestBody.create(MediaType.get("application/json; charset=UTF-8"), gson.toJson(paramsMap)))
                .flatMap((data) -> parseResponseWithTokenAsync(type, data)));
    }

    /**
     * Wraps clientType and clientVersion in ReqAppUpdate for checkNewVersion; the reply is a list
     * of NewVersionBean.
     */
    @Override
    public Single<HttpResult<List<NewVersionBean>>> getNewVersions(int clientType, String clientVersion) {
        return apiServiceProvider.getApiService().checkNewVersion(new ReqAppUpdate(clientType,clientVersion));
    }

    /**
     * Sends the location bean unchanged to partyH5.
     */
    @Override
    public Single<HttpResult<Object>> uploadVehicleLocation(VehicleLocationBean pay) {
        return apiServiceProvider.getApiService().partyH5(pay);
    }

    /**
     * ReqCodeBind is built in the order vin, bindPhone, bindCode, oldId and sent to
     * mobilebindVehicle; bindDevice builds the same bean for mobileunbindVehicle.
     */
    @Override
    public Single<HttpResult<LoginBean>> loginWithSms(String vin, String bindPhone, String bindCode, String oldId) {
        return apiServiceProvider.getApiService().mobilebindVehicle(new ReqCodeBind(vin,bindPhone,bindCode,oldId));
    }

    /**
     * smsCode and nickname become the two ReqForgetControlPassword fields, in that order, for
     * forgetControlPassword.
     */
    @Override
    public Single<HttpResult<Object>> updateNickname(String smsCode, String nickname) {
        return apiServiceProvider.getApiService().forgetControlPassword(new ReqForgetControlPassword(smsCode,nickname));
    }

    @Override
    public Single<HttpResult<VehicleBean>> getVehicleByVin(String vin, String mileage, String oldId) {
        // Parsing mileage into the bean is the validation step; the body actually sent to
        // checkbindVin is the JSONObject built below.
        ReqBindVehicle reqBindVehicle = new ReqBindVehicle(vin,"","","",oldId);
        if (!TextUtils.isEmpty(mileage)){
            // A non-numeric mileage is returned as an error of the Single here, before any body
            // is built.
            try {
                reqBindVehicle.setMileage(Integer.parseInt(mileage));
            } catch (NumberFormatException e) {
                return Single.error(e);
            }
        }
        // The body holds vin, token set to oldId and, when mileage is non-empty, mileage as a JSON
        // integer. For example, V1, t and 120 give vin V1, token t and mileage 120; a null oldId
        // leaves token out, because JSONObject.put with a null value removes the key.
        JSONObject object = new JSONObject();
        try {
            object.put("vin",vin);
            object.put("token",oldId);
            // mileage already parsed once above, so this second parse cannot fail at this point.
            if (!TextUtils.isEmpty(mileage)){
                object.put("mileage",Integer.parseInt(mileage));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return apiServiceProvider.getApiService().checkbindVin(RequestBody.create(MediaType.get("application/json; charset=UTF-8"),object.toString()));
    }

    /**
     * The five Strings become a ReqScheduleOta, in argument order, for appSubscribeUpgrade.
     */
    @Override
    public Single<HttpResult<Object>> submitFeedback(String vin, String clientVersion, String upgradeTaskId, String appOffset, String upgradeStatus) {
        return apiServiceProvider.getApiService().appSubscribeUpgrade(new ReqScheduleOta(vin,clientVersion,upgradeTaskId,appOffset,upgradeStatus));
    }

    @Override
    public Single<HttpResult<LoginBean>> loginWithThirdParty(String vin, String engineNum, String plateNo, String cardNo, String oldId) {
        // Uses the five-field ReqBindVehicle with bindVehicle. loginWithVehicle sends the same
        // fields to bindVehicle2.
        return apiServiceProvider.getApiService().bindVehicle(new ReqBindVehicle(vin,engineNum,plateNo,cardNo,oldId));
    }

    /**
     * Uses the three-argument ReqBindVehicle (qrCode, mobile, oldId) and sends it to checkCode.
     */
    @Override
    public Single<HttpResult<VehicleBean>> queryVehicleBinding(String qrCode, String mobile, String oldId) {
        return apiServiceProvider.getApiService().checkCode(new ReqBindVehicle(qrCode,mobile,oldId));
    }

    /**
     * TrackerService hook; delegating to statistics sends tracker batches through the same service
     * call as direct statistics calls.
     */
    @Override
    @NonNull
    public Observable<Response<String>> report(List<TrackerEvent> trackerDatas) {
        return statistics(trackerDatas);
    }

    /**
     * vin is passed as a plain argument, and the reply payload is a String.
     */
    @Override
    public Single<HttpResult<String>> activateEcology(String vin) {
        return apiServiceProvider.getApiService().activateEcology(vin);
    }

    /**
     * The bean is forwarded unchanged, so the caller must fill every field the service needs.
     */
    @Override
    public Single<HttpResult<Object>> activeDigitalKey(ReqActiveDigitalKey reqActiveDigitalKey) {
        return apiServiceProvider.getApiService().activeDigitalKey(reqActiveDigitalKey);
    }

    /**
     * The Integer payload of the reply comes from the service as is; this method does not read it.
     */
    @Override
    public Single<HttpResult<Integer>> addCollectAddress(ReqAddCollect reqAddCollect) {
        return apiServiceProvider.getApiService().addCollectAddress(reqAddCollect);
    }

    /**
     * Takes the same ReqAddCollect as addCollectAddress and addHomeAddress, but the reply payload
     * is untyped.
     */
    @Override
    public Single<HttpResult<Object>> addCompanyAddress(ReqAddCollect reqAddCollect) {
        return apiServiceProvider.getApiService().addCompanyAddress(reqAddCollect);
    }

    /**
     * ElectricFenceBean is the request body here and in updateFence; deleteFenceList sends a list
     * of these beans.
     */
    @Override
    public Single<HttpResult<Object>> addFence(ElectricFenceBean reqAddFence) {
        return apiServiceProvider.getApiService().addFence(reqAddFence);
    }

    /**
     * Same ReqAddCollect body as addCompanyAddress, sent to the home endpoint.
     */
    @Override
    public Single<HttpResult<Object>> addHomeAddress(ReqAddCollect reqAddCollect) {
        return apiServiceProvider.getApiService().addHomeAddress(reqAddCollect);
    }

    /**
     * The map is sent exactly as given; its keys and values are chosen by the caller.
     */
    @Override
    public Single<HttpResult<Object>> agreeMall(Map<String, String> pay) {
        return apiServiceProvider.getApiService().agreeMall(pay);
    }

    /**
     * id and tag are wrapped in ReqModifyLoginDevice for modifyLoginDevice.
     */
    @Override
    public Single<HttpResult<Object>> updateVehicleAlias(int id, String tag) {
        ReqModifyLoginDevice reqModifyLoginDevice = new ReqModifyLoginDevice(id,tag);
        return apiServiceProvider.getApiService().modifyLoginDevice(reqModifyLoginDevice);
    }

    /**
     * Forwards the ReqCheckAddress unchanged; the reply payload is an Integer.
     */
    @Override
    public Single<HttpResult<Integer>> checkCollectAddress(ReqCheckAddress reqCheckAddress) {
        return apiServiceProvider.getApiService().checkCollectAddress(reqCheckAddress);
    }

    /**
     * Takes a ReqShareBean, the same type that createShareLink sends to saveShareKey.
     */
    @Override
    public Single<HttpResult<Object>> checkDigitalKey(ReqShareBean reqShareDigitalKey) {
        return apiServiceProvider.getApiService().checkDigitalKey(reqShareDigitalKey);
    }

    /**
     * Takes a raw Map, so the compiler checks none of its key or value types before they reach the
     * service.
     */
    @Override
    public Single<HttpResult<Object>> checkRegister(Map phone) {
        return apiServiceProvider.getApiService().checkRegister(phone);
    }

    /**
     * mobile and verifyCode go to the service as separate arguments, not wrapped in a bean.
     */
    @Override
    public Single<HttpResult<Object>> checkVerifyCode(String mobile, String verifyCode) {
        return apiServiceProvider.getApiService().checkVerifyCode(mobile,verifyCode);
    }

    /**
     * Sends no arguments from here; the reply payload is untyped.
     */
    @Override
    public Single<HttpResult<Object>> clearUserAccount() {
        return apiServiceProvider.getApiService().clearUserAccount();
    }

    /**
     * Post and comment calls such as this one return BaseResponse rather than HttpResult, so
     * callers read their results from a different envelope type.
     */
    @Override
    public Single<BaseResponse<Object>> collectPost(String postId) {
        return apiServiceProvider.getApiService().collectPost(postId);
    }

    /**
     * cardId and the Comment go to the service separately; the reply echoes a Comment inside
     * BaseResponse.
     */
    @Override
    public Single<BaseResponse<Comment>> commentCard(String cardId, Comment comment) {
        return apiServiceProvider.getApiService().commentCard(cardId,comment);
    }

    /**
     * Forwards the ReqOtaUpgrade body unchanged.
     */
    @Override
    public Single<HttpResult<Object>> controlOtaUpgrade(ReqOtaUpgrade body) {
        return apiServiceProvider.getApiService().controlOtaUpgrade(body);
    }

    /**
     * vin, month and type are forwarded as separate values; no range check is made on month here.
     */
    @Override
    public Single<HttpResult<CountTrackBean>> countDrivingTrack(String vin, int month, int type) {
        return apiServiceProvider.getApiService().countDrivingTrack(vin,month,type);
    }

    /**
     * Forwards the ReqCreateAcTask unchanged; modifyAcTask, switchAcTask and verifyPassword cover
     * the other task operations.
     */
    @Override
    public Single<HttpResult<Object>> createAcTask(ReqCreateAcTask reqCreateAcTask) {
        return apiServiceProvider.getApiService().createAcTask(reqCreateAcTask);
    }

    /**
     * Like postTyped, but any object can be the body. gson.toJson uses its runtime class, so a
     * bean's fields are serialized, and null becomes the body null.
     */
    @Override
    public <T> Single<HttpResult<T>> postBodyTyped(String url, Object paramsMap, TypeToken<HttpResult<T>> type) {
        Single<ResponseBody> observable = (apiServiceProvider.getApiService()).post(url, RequestBody.create(MediaType.get("application/json; charset=UTF-8"), gson.toJson(paramsMap)));
        // Resolved eagerly, as in getTyped, so an unsupported type fails when postBodyTyped is
        // called rather than on subscription.
        TypeAdapter<HttpResult<T>> adapter = gson.getAdapter(type);
        return observable.flatMap(new ThrowingFunction<ResponseBody, SingleSource<? extends HttpResult<T>>>() {
            @Override
            public SingleSource<? extends HttpResult<T>> apply(final ResponseBody responseBody) throws Exception {
                return Single.create(new SingleOnSubscribe<HttpResult<T>>() {
                    @Override
                    public void subscribe(SingleEmitter<HttpResult<T>> e) throws Exception {
                        try {
                            JsonReader jsonReader = gson.newJsonReader(responseBody.charStream());
                            HttpResult<T> o = adapter.read(jsonReader);
                            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                                throw new JsonIOException("JSON document was not fully consumed.");
                            } else {
                                e.onSuccess(o);
                            }
                        } catch (Exception ex) {
                            e.onError(ex);
                        } finally {
                            responseBody.close();
                        }
                    }
                });
            }
        });
    }

    /**
     * Forwards ReqOtaInstall unchanged to dealUpgradeOrder.
     */
    @Override
    public Single<HttpResult<Object>> dealUpgradeOrder(ReqOtaInstall reqOtaInstall) {
        return apiServiceProvider.getApiService().dealUpgradeOrder(reqOtaInstall);
    }

    /**
     * Same ReqOtaInstall body as dealUpgradeOrder, sent to the 300N endpoint;
     * queryHasNewTaskState300N takes this type as well.
     */
    @Override
    public Single<HttpResult<Object>> dealUpgradeOrder300N(ReqOtaInstall reqOtaInstall) {
        return apiServiceProvider.getApiService().dealUpgradeOrder300N(reqOtaInstall);
    }

    /**
     * Only the numeric id is sent.
     */
    @Override
    public Single<HttpResult<Object>> delCollectAddress(int id) {
        return apiServiceProvider.getApiService().delCollectAddress(id);
    }

    /**
     * Sends no argument from here; delHome has the same shape.
     */
    @Override
    public Single<HttpResult<Object>> delCompany() {
        return apiServiceProvider.getApiService().delCompany();
    }

    @Override
    public Single<HttpResult<Object>> delHome() {
        return apiServiceProvider.getApiService().delHome();
    }

    /**
     * Sends no argument; deleteMessage takes explicit ids instead.
     */
    @Override
    public Single<HttpResult<Object>> deleteAllMessage() {
        return apiServiceProvider.getApiService().deleteAllMessage();
    }

    /**
     * The id array is forwarded as is, and an empty array is not filtered out here.
     */
    @Override
    public Single<HttpResult<Object>> deleteDrivingTrackList(int[] ids) {
        return apiServiceProvider.getApiService().deleteDrivingTrackList(ids);
    }

    /**
     * The whole list of fence beans is sent as the body.
     */
    @Override
    public Single<HttpResult<Object>> deleteFenceList(List<ElectricFenceBean> reqDeleteFenceList) {
        return apiServiceProvider.getApiService().deleteFenceList(reqDeleteFenceList);
    }

    /**
     * Only the device id is sent.
     */
    @Override
    public Single<HttpResult<Object>> deleteLoginDevice(int id) {
        return apiServiceProvider.getApiService().deleteLoginDevice(id);
    }

    /**
     * Takes the same int[] form as setMessageRead.
     */
    @Override
    public Single<HttpResult<Object>> deleteMessage(int[] ids) {
        return apiServiceProvider.getApiService().deleteMessage(ids);
    }

    /**
     * Returns one AnalysisDayBean for the ReqDriverMsg.
     */
    @Override
    public Single<HttpResult<AnalysisDayBean>> drivingMsg(ReqDriverMsg body) {
        return apiServiceProvider.getApiService().drivingMsg(body);
    }

    /**
     * Same ReqDriverMsg body as drivingMsg, but the reply is a list of AnalysisMonthBean.
     */
    @Override
    public Single<HttpResult<List<AnalysisMonthBean>>> drivingMsgMonth(ReqDriverMsg body) {
        return apiServiceProvider.getApiService().drivingMsgMonth(body);
    }

    /**
     * Sends the EditPostCard and returns the resulting PostCard inside BaseResponse.
     */
    @Override
    public Single<BaseResponse<PostCard>> editPost(EditPostCard editPostCard) {
        return apiServiceProvider.getApiService().editPost(editPostCard);
    }

    /**
     * Delegates to problemSceneList with no arguments.
     */
    @Override
    public Single<HttpResult<List<ProblemScene>>> getProblemScenes() {
        return apiServiceProvider.getApiService().problemSceneList();
    }

    /**
     * Sends a caller-built ReqBindVehicle unchanged; loginWithThirdParty and loginWithVehicle
     * build the bean from five strings instead.
     */
    @Override
    public Single<HttpResult<LoginBean>> fdjbindVehicle(ReqBindVehicle reqBindVehicle) {
        return apiServiceProvider.getApiService().fdjbindVehicle(reqBindVehicle);
    }

    /**
     * vin and licenseNo become a ReqCustomLicenseNo for customLicenseNo.
     */
    @Override
    public Single<HttpResult<Object>> modifyVehicleName(String vin, String licenseNo) {

        return apiServiceProvider.getApiService().customLicenseNo(new ReqCustomLicenseNo(vin,licenseNo));
    }

    /**
     * Wraps qrCode in ReqCheckQrcode and sends it to checkQrcode.
     */
    @Override
    public Single<HttpResult<Object>> sendSmsCode(String qrCode) {
        return apiServiceProvider.getApiService().checkQrcode(new ReqCheckQrcode(qrCode));
    }

    /**
     * Forwards ReqPay unchanged; the reply is a ProductOrderBean.
     */
    @Override
    public Single<HttpResult<ProductOrderBean>> genderOrder(ReqPay pay) {
        return apiServiceProvider.getApiService().genderOrder(pay);
    }

    /**
     * Takes the same ReqPay type as genderOrder, but the reply is a ShopBean.
     */
    @Override
    public Single<HttpResult<ShopBean>> getAdasList(ReqPay pay) {
        return apiServiceProvider.getApiService().getAdasList(pay);
    }

    /**
     * Argument order is pageSize, then pageNumber, the reverse of getFeedback and getComments,
     * which take the page number first.
     */
    @Override
    public Single<HttpResult<CollectListBean>> getCollectAddress(int pageSize, int pageNumber) {
        return apiServiceProvider.getApiService().getCollectAddress(pageSize,pageNumber);
    }

    /**
     * cardId, pageNo and pageSize are forwarded in that order.
     */
    @Override
    public Single<BaseResponse<List<Comment>>> getComments(String cardId, int pageNo, int pageSize) {
        return apiServiceProvider.getApiService().getComments(cardId,pageNo,pageSize);
    }

    /**
     * Returns the single CollectListBean.ListBean type, the same type as getHomeAddress.
     */
    @Override
    public Single<HttpResult<CollectListBean.ListBean>> getCompanyAddress() {
        return apiServiceProvider.getApiService().getCompanyAddress();
    }

    /**
     * authorization is passed explicitly, with month, type, year and pageSize; no page number is
     * part of this call.
     */
    @Override
    public Single<HttpResult<TrackListBean>> getDrivingTrackList(String authorization, int month, int type, int year, int pageSize) {
        return apiServiceProvider.getApiService().getDrivingTrackList(authorization,month,type,year,pageSize);
    }

    /**
     * vin is passed directly; the state comes back as a String payload.
     */
    @Override
    public Single<HttpResult<String>> getEcoActivateState(String vin) {
        return apiServiceProvider.getApiService().getEcoActivateState(vin);
    }

    /**
     * pageNo comes before pageSize here.
     */
    @Override
    public Single<HttpResult<FeedbackBean>> getFeedback(int pageNo, int pageSize) {
        return apiServiceProvider.getApiService().getFeedback(pageNo,pageSize);
    }

    /**
     * Like getDrivingTrackList, this call takes authorization as an explicit argument.
     */
    @Override
    public Single<HttpResult<List<ElectricFenceBean>>> getFenceList(String authorization, String vin) {
        return apiServiceProvider.getApiService().getFenceList(authorization,vin);
    }

    /**
     * vin is passed directly; the reply payload is untyped.
     */
    @Override
    public Single<HttpResult<Object>> getFlowCardNum(String vin) {
        return apiServiceProvider.getApiService().getFlowCardNum(vin);
    }

    /**
     * The Map<Integer, Float> payload, here and in getVehicleDayFlow and getVehicleMonthFlow, is
     * decoded by the service, not by this class's gson.
     */
    @Override
    public Single<HttpResult<Map<Integer, Float>>> getFlowLimit(String vin) {
        return apiServiceProvider.getApiService().getFlowLimit(vin);
    }

    /**
     * Garage, home and door images all come back as VehicleImageBean.
     */
    @Override
    public Single<HttpResult<VehicleImageBean>> getGarageVehicleImage(String vin) {
        return apiServiceProvider.getApiService().getGarageVehicleImage(vin);
    }

    /**
     * Sends no argument; the reply has the same ListBean type as getCompanyAddress.
     */
    @Override
    public Single<HttpResult<CollectListBean.ListBean>> getHomeAddress() {
        return apiServiceProvider.getApiService().getHomeAddress();
    }

    @Override
    public Single<HttpResult<VehicleImageBean>> getHomeVehicleImage(String vin) {
        return apiServiceProvider.getApiService().getHomeVehicleImage(vin);
    }

    /**
     * Sends no argument; the reply payload is untyped.
     */
    @Override
    public Single<HttpResult<Object>> getImageList() {
        return apiServiceProvider.getApiService().getImageList();
    }

    @Override
    public Single<HttpResult<List<LoginDeviceBean>>> getLoginDevice() {
        return apiServiceProvider.getApiService().getLoginDevice();
    }

    /**
     * The map is forwarded unchanged; the reply is a MallAuthBean.
     */
    @Override
    public Single<HttpResult<MallAuthBean>> getMallWebUrl(Map<String, String> pay) {
        return apiServiceProvider.getApiService().getMallWebUrl(pay);
    }

    /**
     * messageType, pageNo and pageSize are forwarded in that order.
     */
    @Override
    public Single<HttpResult<MessageListBean>> getMessageList(int messageType, int pageNo, int pageSize) {
        return apiServiceProvider.getApiService().getMessageList(messageType,pageNo,pageSize);
    }

    /**
     * The reply is a list of MessageUnreadBean entries.
     */
    @Override
    public Single<HttpResult<List<MessageUnreadBean>>> getMessageUnreadCount() {
        return apiServiceProvider.getApiService().getMessageUnreadCount();
    }

    /**
     * Takes no argument; modifyMyConfig sends a ReqModifyConfig through the service.
     */
    @Override
    public Single<HttpResult<ConfigBean>> getMyConfig() {
        return apiServiceProvider.getApiService().getMyConfig();
    }

    @Override
    public Single<HttpResult<List<GarageBean>>> getMyGarage() {
        return apiServiceProvider.getApiService().getMyGarage();
    }

    /**
     * cardId is passed directly; the PostCard comes inside BaseResponse.
     */
    @Override
    public Single<BaseResponse<PostCard>> getPostDetails(String cardId) {
        return apiServiceProvider.getApiService().getPostDetails(cardId);
    }

    /**
     * Sends a VehicleLocationBean, the body type also used by reportLocation, model, vehicleInfo
     * and uploadVehicleLocation.
     */
    @Override
    public Single<HttpResult<Object>> getQuestionnaireNum(VehicleLocationBean pay) {
        return apiServiceProvider.getApiService().getQuestionnaireNum(pay);
    }

    /**
     * The map is forwarded unchanged; the reply is a ShopBean.
     */
    @Override
    public Single<HttpResult<ShopBean>> getShopList(Map<String, String> pay) {
        return apiServiceProvider.getApiService().getShopList(pay);
    }

    /**
     * The three getTrackMax calls share the vin, month and type parameters and return arrays of
     * TrackListBean.ListBean.
     */
    @Override
    public Single<HttpResult<TrackListBean.ListBean[]>> getTrackMaxleage(String vin, int month, int type) {
        return apiServiceProvider.getApiService().getTrackMaxleage(vin,month,type);
    }

    @Override
    public Single<HttpResult<TrackListBean.ListBean[]>> getTrackMaxspeed(String vin, int month, int type) {
        return apiServiceProvider.getApiService().getTrackMaxspeed(vin,month,type);
    }

    @Override
    public Single<HttpResult<TrackListBean.ListBean[]>> getTrackMaxtime(String vin, int month, int type) {
        return apiServiceProvider.getApiService().getTrackMaxtime(vin,month,type);
    }

    /**
     * The map is forwarded unchanged; the link comes back as a String payload.
     */
    @Override
    public Single<HttpResult<String>> getTrafficPurchaseLink(Map<String, String> pay) {
        return apiServiceProvider.getApiService().getTrafficPurchaseLink(pay);
    }

    /**
     * Same parameters as getComments, but sent to getUserComments.
     */
    @Override
    public Single<BaseResponse<List<Comment>>> getUserComments(String cardId, int pageNo, int pageSize) {
        return apiServiceProvider.getApiService().getUserComments(cardId,pageNo,pageSize);
    }

    @Override
    public Single<HttpResult<Map<Integer, Float>>> getVehicleDayFlow(String vin) {
        return apiServiceProvider.getApiService().getVehicleDayFlow(vin);
    }

    /**
     * All four status ints are forwarded untouched, so the caller decides how door states are
     * encoded.
     */
    @Override
    public Single<HttpResult<VehicleImageBean>> getVehicleDoorImage(String vin, int resultType, int doorStatus, int driverDoorStatus, int passengerDoorStatus) {
        return apiServiceProvider.getApiService().getVehicleDoorImage(vin,resultType,doorStatus,driverDoorStatus,passengerDoorStatus);
    }

    /**
     * vin is passed directly; the reply is a VehicleLocationBean.
     */
    @Override
    public Single<HttpResult<VehicleLocationBean>> getVehicleLocation(String vin) {
        return apiServiceProvider.getApiService().getVehicleLocation(vin);
    }

    @Override
    public Single<HttpResult<Map<Integer, Float>>> getVehicleMonthFlow(String vin) {
        return apiServiceProvider.getApiService().getVehicleMonthFlow(vin);
    }

    /**
     * vin is passed directly; the reply is a TrafficBean.
     */
    @Override
    public Single<HttpResult<TrafficBean>> getVehicleTraffic(String vin) {
        return apiServiceProvider.getApiService().getVehicleTraffic(vin);
    }

    /**
     * Returns WeatherBean directly, with no HttpResult envelope.
     */
    @Override
    public Single<WeatherBean> getWeather(ReqWeather reqWeather) {

        return apiServiceProvider.getApiService().getWeather(reqWeather);
    }

    /**
     * Sends vin wrapped in ReqSwitchVehicle to switchVehicle.
     */
    @Override
    public Single<HttpResult<Object>> unbindDevice(String vin) {
        return apiServiceProvider.getApiService().switchVehicle(new ReqSwitchVehicle(vin));
    }

    /**
     * vin goes to vehicleAuth as a plain argument.
     */
    @Override
    public Single<HttpResult<Object>> queryTaskState(String vin) {
        return apiServiceProvider.getApiService().vehicleAuth(vin);
    }

    /**
     * Sends a two-field ReqUnBindVehicle to unbindVehicle; checkPhoneBound sends the same shape to
     * hgzunbindVehicle.
     */
    @Override
    public Single<HttpResult<Object>> updateConfigItem(String vin, String mobilePassword) {
        return apiServiceProvider.getApiService().unbindVehicle(new ReqUnBindVehicle(vin,mobilePassword));
    }

    /**
     * goodsId goes through the service's getProductList, and the reply is one ProductBean.
     */
    @Override
    public Single<HttpResult<ProductBean>> getProductById(int goodsId) {
        return apiServiceProvider.getApiService().getProductList(goodsId);
    }

    /**
     * Wraps controlPassword in ReqCheckControlPassword for verifyControlPassword.
     */
    @Override
    public Single<HttpResult<Object>> deleteVehicle(String controlPassword) {
        return apiServiceProvider.getApiService().verifyControlPassword(new ReqCheckControlPassword(controlPassword));
    }

    /**
     * Builds a two-entry map for activateVehicleByQr: sign from qrCode and token from
     * authorization.
     */
    @Override
    public Single<HttpResult<VehicleActivateBean>> activateVehicle(String qrCode, String authorization) {
        Map<String,String> map = new HashMap<>();
        map.put("sign",qrCode);
        // A null authorization becomes an empty string, so the token key is always present; for
        // example, abc and null send sign abc and an empty token.
        map.put("token",authorization==null?"":authorization);
        return apiServiceProvider.getApiService().activateVehicleByQr(map);
    }

    /**
     * Each part is typed multipart/form-data. RequestBody.create throws NullPointerException for a
     * null file, vin or code, so all three must be non-null.
     */
    @Override
    public Single<HttpResult<LoginBean>> uploadVehicleFile(String vin, String code, String msg, File selectedImageUris) {
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), selectedImageUris);

        // The file part is named file and carries the file's own name.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", selectedImageUris.getName(), photoRequestBody);

        RequestBody vinRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), vin);

        RequestBody codeRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), code);

        // An empty or null msg is sent as an empty part rather than left out.
        RequestBody msgRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), TextUtils.isEmpty(msg) ? "" : msg);
        return apiServiceProvider.getApiService().saveAppExamine(vinRequestBody,codeRequestBody,msgRequestBody,photo);
    }

    /**
     * oldPassword and newPassword go into ReqModifyPassword for modifyPassword.
     */
    @Override
    public Single<HttpResult<Object>> verifyVehicleOwner(String oldPassword, String newPassword) {
        return apiServiceProvider.getApiService().modifyPassword(new ReqModifyPassword(oldPassword,newPassword));
    }

    /**
     * The ReqLogin is forwarded unchanged; registerUser builds the same type from plain strings.
     */
    @Override
    public Single<HttpResult<LoginBean>> login(ReqLogin pay) {
        return apiServiceProvider.getApiService().login(pay);
    }

    /**
     * phone and smscode are passed directly, not wrapped in a bean.
     */
    @Override
    public Single<HttpResult<LoginBean>> loginAndRegister(String phone, String smscode) {
        return apiServiceProvider.getApiService().loginAndRegister(phone,smscode);
    }

    /**
     * The location bean is forwarded unchanged; the reply is a VehicleImgBean.
     */
    @Override
    public Single<HttpResult<VehicleImgBean>> model(VehicleLocationBean pay) {
        return apiServiceProvider.getApiService().model(pay);
    }

    @Override
    public Single<HttpResult<Object>> modifyAcTask(ReqModifyAcTask reqModifyAcTask) {
        return apiServiceProvider.getApiService().modifyAcTask(reqModifyAcTask);
    }

    @Override
    public Single<HttpResult<Object>> modifyMyConfig(ReqModifyConfig reqModifyConfig) {
        return apiServiceProvider.getApiService().modifyMyConfig(reqModifyConfig);
    }

    /**
     * old and new password become a ReqModifyControlPassword for modifyControlPassword.
     */
    @Override
    public Single<HttpResult<Object>> resetPassword(String oldPassword, String newPassword) {
        return apiServiceProvider.getApiService().modifyControlPassword(new ReqModifyControlPassword(oldPassword,newPassword));
    }

    /**
     * Wraps sign in ReqQrBind and sends it to qrbindVehicle.
     */
    @Override
    public Single<HttpResult<Object>> cancelSubscription(String sign) {
        return apiServiceProvider.getApiService().qrbindVehicle(new ReqQrBind(sign));
    }

    /**
     * The PKI query, request, revoke and update calls all return their beans directly, with no
     * HttpResult envelope.
     */
    @Override
    public Single<PkiCertQueryBean> pkiCertQuery(ReqPkiCertQuery req) {
        return apiServiceProvider.getApiService().pkiCertQuery(req);
    }

    @Override
    public Single<PkiCertBean> pkiCertRequest(ReqPkiCert req) {
        return apiServiceProvider.getApiService().pkiCertRequest(req);
    }

    @Override
    public Single<PkiCertRevokeBean> pkiCertRevoke(ReqCertRevoke req) {
        return apiServiceProvider.getApiService().pkiCertRevoke(req);
    }

    @Override
    public Single<PkiCertBean> pkiCertUpdate(ReqPkiCert req) {
        return apiServiceProvider.getApiService().pkiCertUpdate(req);
    }

    /**
     * commentId is passed directly; the reply is a String inside BaseResponse.
     */
    @Override
    public Single<BaseResponse<String>> praiseComment(String commentId) {
        return apiServiceProvider.getApiService().praiseComment(commentId);
    }

    @Override
    public Single<BaseResponse<String>> praisedPostCard(String cardId) {
        return apiServiceProvider.getApiService().praisedPostCard(cardId);
    }

    /**
     * The PostCard is both the body and the type of the reply payload.
     */
    @Override
    public Single<BaseResponse<PostCard>> pubPostV3(PostCard postCard) {
        return apiServiceProvider.getApiService().pubPostV3(postCard);
    }

    /**
     * Calls reqLoginout with no arguments.
     */
    @Override
    public Single<HttpResult<Object>> clearSession() {
        return apiServiceProvider.getApiService().reqLoginout();
    }

    /**
     * Sends the two-field ReqUnBindVehicle to hgzunbindVehicle.
     */
    @Override
    public Single<HttpResult<Object>> checkPhoneBound(String vin, String mobilePassword) {
        return apiServiceProvider.getApiService().hgzunbindVehicle(new ReqUnBindVehicle(vin,mobilePassword));
    }

    /**
     * The reply is a list of DigitalKeyBean.
     */
    @Override
    public Single<HttpResult<List<DigitalKeyBean>>> queryDigitalKey(ReqQueryDigitalKey reqQueryDigitalKey) {
        return apiServiceProvider.getApiService().queryDigitalKey(reqQueryDigitalKey);
    }

    /**
     * Returns a typed OtaTaskBean, while queryHasNewTask300N, with the same ReqQueryOtaVersion
     * body, returns an untyped payload.
     */
    @Override
    public Single<HttpResult<OtaTaskBean>> queryHasNewTask(ReqQueryOtaVersion reqQueryOtaVersion) {
        return apiServiceProvider.getApiService().queryHasNewTask(reqQueryOtaVersion);
    }

    @Override
    public Single<HttpResult<Object>> queryHasNewTask300N(ReqQueryOtaVersion reqQueryOtaVersion) {
        return apiServiceProvider.getApiService().queryHasNewTask300N(reqQueryOtaVersion);
    }

    /**
     * Takes ReqOtaInstall, the same body type as dealUpgradeOrder300N.
     */
    @Override
    public Single<HttpResult<Object>> queryHasNewTaskState300N(ReqOtaInstall reqOtaInstall) {
        return apiServiceProvider.getApiService().queryHasNewTaskState300N(reqOtaInstall);
    }

    /**
     * The map is forwarded unchanged; the reply is an OrderState.
     */
    @Override
    public Single<HttpResult<OrderState>> queryOrderStatus(Map<String, String> pay) {
        return apiServiceProvider.getApiService().queryOrderStatus(pay);
    }

    /**
     * Takes the same ReqQueryOtaVersion as queryHasNewTask, and the reply is a list of
     * OtaVersionBean.
     */
    @Override
    public Single<HttpResult<List<OtaVersionBean>>> queryOtaVersionInfo(ReqQueryOtaVersion reqQueryOtaVersion) {
        return apiServiceProvider.getApiService().queryOtaVersionInfo(reqQueryOtaVersion);
    }

    /**
     * A null file leaves photo null, and getQueryPictureUrl then receives null; otherwise the part
     * is named file and carries the file's name.
     */
    @Override
    public Single<HttpResult<Object>> uploadImage(File selectedImageUris) {
        MultipartBody.Part photo = null;
        if (selectedImageUris != null){
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), selectedImageUris);
            photo = MultipartBody.Part.createFormData("file", selectedImageUris.getName(), photoRequestBody);
        }


        return apiServiceProvider.getApiService().getQueryPictureUrl(photo);
    }

    /**
     * Sends the five-field ReqBindVehicle to bindVehicle2.
     */
    @Override
    public Single<HttpResult<LoginBean>> loginWithVehicle(String vin, String engineNum, String plateNo, String cardNo, String oldId) {
        return apiServiceProvider.getApiService().bindVehicle2(new ReqBindVehicle(vin,engineNum,plateNo,cardNo,oldId));
    }

    /**
     * engineNum fills the fifth ReqBindVehicle slot, which other callers use for oldId; the middle
     * three slots are empty strings.
     */
    @Override
    public Single<HttpResult<Object>> sendResetCode(String vin, String engineNum) {
        return apiServiceProvider.getApiService().checkUnBindVin(new ReqBindVehicle(vin,"","","",engineNum));
    }

    @Override
    public Single<HttpResult<Object>> readAllMessage() {
        return apiServiceProvider.getApiService().readAllMessage();
    }

    /**
     * The ReqQrLogin is forwarded unchanged.
     */
    @Override
    public Single<HttpResult<Object>> requestQrLogin(ReqQrLogin pay) {
        return apiServiceProvider.getApiService().requestQrLogin(pay);
    }

    /**
     * Builds the same sign and token map as activateVehicle, with the same null-to-empty token,
     * but sends it to qrActiveVehicle and decodes the reply as QrActiveVehicleBean.
     */
    @Override
    public Single<HttpResult<QrActiveVehicleBean>> activateQrVehicle(String qrCode, String authorization) {
        Map<String,String> map = new HashMap<>();
        map.put("sign",qrCode);
        map.put("token",authorization==null?"":authorization);

        return apiServiceProvider.getApiService().qrActiveVehicle(map);
    }

    /**
     * Always passes the fixed argument 2, so callers cannot choose it.
     */
    @Override
    public Single<HttpResult<List<CommonProblemBean>>> getCommonProblems() {
        return apiServiceProvider.getApiService().getCommonProblem(2);
    }

    /**
     * The SelectProBean is forwarded unchanged; the reply payload is untyped.
     */
    @Override
    public Single<HttpResult<Object>> searchCityList(SelectProBean pay) {
        return apiServiceProvider.getApiService().searchCityList(pay);
    }

    @Override
    public Single<HttpResult<Object>> searchProList() {
        return apiServiceProvider.getApiService().searchProList();
    }

    /**
     * The ReqVehicleServiceBean is forwarded unchanged; the reply payload is untyped.
     */
    @Override
    public Single<HttpResult<Object>> searchServiceList(ReqVehicleServiceBean pay) {
        return apiServiceProvider.getApiService().searchServiceList(pay);
    }

    /**
     * Sends no argument; the reply is a list of Examine.
     */
    @Override
    public Single<HttpResult<List<Examine>>> selectAppExamine() {
        return apiServiceProvider.getApiService().selectAppExamine();
    }

    /**
     * The ReqShareList is forwarded unchanged; the reply is a list of ShareBean.
     */
    @Override
    public Single<HttpResult<List<ShareBean>>> selectShareKeyByVin(ReqShareList bean) {
        return apiServiceProvider.getApiService().selectShareKeyByVin(bean);
    }

    /**
     * Takes the same int[] form as deleteMessage.
     */
    @Override
    public Single<HttpResult<Object>> setMessageRead(int[] ids) {
        return apiServiceProvider.getApiService().setMessageRead(ids);
    }

    @Override
    public Single<HttpResult<Object>> shareDigitalKey(ReqShareDigitalKey reqShareDigitalKey) {
        return apiServiceProvider.getApiService().shareDigitalKey(reqShareDigitalKey);
    }

    /**
     * Also reached through report. It returns Observable<Response<String>> rather than a Single,
     * so the response wrapper and its status reach the caller.
     */
    @Override
    public Observable<Response<String>> statistics(List<TrackerEvent> trackerDatas) {
        return apiServiceProvider.getApiService().statistics(trackerDatas);
    }

    @Override
    public Single<HttpResult<Object>> switchAcTask(ReqSwitchAcTask reqSwitchAcTask) {
        return apiServiceProvider.getApiService().switchAcTask(reqSwitchAcTask);
    }

    @Override
    public void setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        // Only hands the factory to apiServiceProvider. How later requests use it depends on
        // ApiServiceProvider.
        apiServiceProvider.setSslSocketFactory(sslSocketFactory);
    }

    /**
     * Sends the same ReqCodeBind shape as loginWithSms, but to mobileunbindVehicle.
     */
    @Override
    public Single<HttpResult<Object>> bindDevice(String vin, String bindPhone, String bindCode, String oldId) {
        return apiServiceProvider.getApiService().mobileunbindVehicle(new ReqCodeBind(vin,bindPhone,bindCode,oldId));
    }

    /**
     * Delegates to getVehicleInspect and returns a VehicleCheckBean.
     */
    @Override
    public Single<HttpResult<VehicleCheckBean>> getVehicleCheck(String vin) {
        return apiServiceProvider.getApiService().getVehicleInspect(vin);
    }

    /**
     * Sends the location bean to getIccidKey.
     */
    @Override
    public Single<HttpResult<Object>> reportLocation(VehicleLocationBean vin) {
        return apiServiceProvider.getApiService().getIccidKey(vin);
    }

    /**
     * Sends the ReqShareBean to saveShareKey; the reply payload is a String.
     */
    @Override
    public Single<HttpResult<String>> createShareLink(ReqShareBean reqShareBean) {
        return apiServiceProvider.getApiService().saveShareKey(reqShareBean);
    }

    /**
     * Counterpart of collectPost for the same postId, also returning BaseResponse.
     */
    @Override
    public Single<BaseResponse<Object>> unCollectPost(String postId) {
        return apiServiceProvider.getApiService().unCollectPost(postId);
    }

    /**
     * icon is sent as a String; no file is uploaded here, unlike uploadImage.
     */
    @Override
    public Single<HttpResult<Object>> updateAvatar(String icon) {
        return apiServiceProvider.getApiService().updateAvatar(icon);
    }

    /**
     * The ReqUpdateBaseInfo is forwarded unchanged.
     */
    @Override
    public Single<HttpResult<Object>> updateBaseInfo(ReqUpdateBaseInfo reqUpdateBaseInfo) {
        return apiServiceProvider.getApiService().updateBaseInfo(reqUpdateBaseInfo);
    }

    @Override
    public Single<HttpResult<Object>> updateDigitalKey(ReqUpdateDigitalKey reqUpdateDigitalKey) {
        return apiServiceProvider.getApiService().updateDigitalKey(reqUpdateDigitalKey);
    }

    /**
     * Same ElectricFenceBean body type as addFence.
     */
    @Override
    public Single<HttpResult<Object>> updateFence(ElectricFenceBean reqUpdateFence) {
        return apiServiceProvider.getApiService().updateFence(reqUpdateFence);
    }

    /**
     * The ReqUpdateShareBean is forwarded unchanged; the reply payload is a String.
     */
    @Override
    public Single<HttpResult<String>> updateShareKeyStatus(ReqUpdateShareBean reqShareBean) {
        return apiServiceProvider.getApiService().updateShareKeyStatus(reqShareBean);
    }

    /**
     * The reply payload is RespFetchVehicleInfoMessage.DataBean, decoded by the service.
     */
    @Override
    public Single<HttpResult<RespFetchVehicleInfoMessage.DataBean>> vehicleInfo(VehicleLocationBean pay) {
        return apiServiceProvider.getApiService().vehicleInfo(pay);
    }

    @Override
    public Single<HttpResult<Object>> uploadMultipartFiles(HashMap<String, String> descriptions, File[] files, File log) {
        //图片
        int size = 6;
        // The array always has six slots. With three files, slots 0 to 2 hold parts and slots 3 to
        // 5 stay null. More than six files make parts[i] throw ArrayIndexOutOfBoundsException, and
        // a null or empty files leaves all six slots null.
        MultipartBody.Part[] parts = new MultipartBody.Part[size];
        if (files != null && files.length > 0){
            for (int i = 0; i < files.length; i++) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), files[i]);
                // Every image part uses the same form name, imgs.
                parts[i] = MultipartBody.Part.createFormData("imgs", files[i].getName(), requestBody);
            }
        }
        //文件
        MultipartBody.Part logFile = null;
        // Without a log file, logFile stays null and is passed as null.
        if (log != null){
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), log);
            logFile = MultipartBody.Part.createFormData("logFile", log.getName(), requestBody);
        }
        // descriptions is sent as given, along with the six-slot array and the optional log part.
        return apiServiceProvider.getApiService().saveFeedbackInfo(descriptions, parts,logFile);
    }

}
