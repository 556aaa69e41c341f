/*
 * Runs each metro backend request, the app-version check and the Alipay auth and pay SDK calls as
 * a one-shot RxJava Flowable. The blocking work runs on an io thread, and the single result
 * reaches the caller's Subscriber on the Android main thread. The constructor gets an RPC proxy of
 * MetroApiService from the framework's RpcService, along with the RpcInvokeContext bound to that
 * proxy, and every backend request goes through that proxy. Request headers are held on that
 * shared context, not on each request: setAuthToken fills them with the delivery and auth tokens
 * and osType, while the login, register, password-reset and risk-confirm methods install their own
 * header maps. Every method that takes a Subscriber builds a Flowable with a BUFFER strategy,
 * composes applySchedulers and subscribes at once, so the request starts as soon as the method is
 * called.
 */
package com.app.shanghai.metro.data;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.upgrade.service.CheckNewVersionBiz;
import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.bean.PayResult;
import com.app.shanghai.metro.enums.QueryType;
import com.app.shanghai.metro.input.CollectLineReq;
import com.app.shanghai.metro.input.CollectModReq;
import com.app.shanghai.metro.input.CollectStationReq;
import com.app.shanghai.metro.input.CollectionDelReq;
import com.app.shanghai.metro.input.CollectionLinecollectdetailGetReq;
import com.app.shanghai.metro.input.CreateMetroPayTrade;
import com.app.shanghai.metro.input.ForgetpwdReq;
import com.app.shanghai.metro.input.GetAppBanner;
import com.app.shanghai.metro.input.GetAppIcon;
import com.app.shanghai.metro.input.GetAppInfo;
import com.app.shanghai.metro.input.GetConfigAmounts;
import com.app.shanghai.metro.input.GetDiscountApplyItem;
import com.app.shanghai.metro.input.GetDiscountGetReq;
import com.app.shanghai.metro.input.GetLineDetails;
import com.app.shanghai.metro.input.GetMySuggestionList;
import com.app.shanghai.metro.input.GetNearbyStation;
import com.app.shanghai.metro.input.GetPlaningDetails;
import com.app.shanghai.metro.input.GetStationBase;
import com.app.shanghai.metro.input.GetStationDetails;
import com.app.shanghai.metro.input.GetSuggestionDetails;
import com.app.shanghai.metro.input.GetSuggestionKinds;
import com.app.shanghai.metro.input.GetTravelRecordListGetReq;
import com.app.shanghai.metro.input.GetTripRemindList;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.input.GetUserAssetsFlowReq;
import com.app.shanghai.metro.input.GetZhiMaCertifyUrl;
import com.app.shanghai.metro.input.LoginReq;
import com.app.shanghai.metro.input.MetropayTravelflowbatchuploadPostReq;
import com.app.shanghai.metro.input.MobileVerifReq;
import com.app.shanghai.metro.input.NoticeGetnoticesGetReq;
import com.app.shanghai.metro.input.ParseUserAuthCode;
import com.app.shanghai.metro.input.PayconfigGettraveltypelistGetReq;
import com.app.shanghai.metro.input.PostAddSuggestion;
import com.app.shanghai.metro.input.PostBindPhone;
import com.app.shanghai.metro.input.PostCollectStation;
import com.app.shanghai.metro.input.PostCollectionLine;
import com.app.shanghai.metro.input.PostDelCollection;
import com.app.shanghai.metro.input.PostModCollection;
import com.app.shanghai.metro.input.PostPushConfig;
import com.app.shanghai.metro.input.PostQuickLogin;
import com.app.shanghai.metro.input.PostRoutePlaning;
import com.app.shanghai.metro.input.PostSendVerificationCode;
import com.app.shanghai.metro.input.PushConfigReq;
import com.app.shanghai.metro.input.QuickLoginBindReq;
import com.app.shanghai.metro.input.QuickLoginReq;
import com.app.shanghai.metro.input.RegisterReq;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.input.SubmitMetroPayTradeReq;
import com.app.shanghai.metro.input.SuggestionReq;
import com.app.shanghai.metro.input.TMetroPayTradeInfoModel;
import com.app.shanghai.metro.input.TradeResultPost;
import com.app.shanghai.metro.input.TravelFlowReq;
import com.app.shanghai.metro.input.UpdateUserInfoReq;
import com.app.shanghai.metro.input.UserAssetsFlowModelReq;
import com.app.shanghai.metro.input.WhitelistApplyPostReq;
import com.app.shanghai.metro.input.WhitelistApplyReq;
import com.app.shanghai.metro.input.WhitelistQuerybyuserGetReq;
import com.app.shanghai.metro.output.AlipayQuickLoginSignRes;
import com.app.shanghai.metro.output.AmountsListRes;
import com.app.shanghai.metro.output.BannerAdRes;
import com.app.shanghai.metro.output.CertBodyTypeRes;
import com.app.shanghai.metro.output.CertifyResultRes;
import com.app.shanghai.metro.output.DiscountRes;
import com.app.shanghai.metro.output.ForgetPwdRiskConfirmRes;
import com.app.shanghai.metro.output.ForgetpwdRes;
import com.app.shanghai.metro.output.GetCertifyUrlRes;
import com.app.shanghai.metro.output.GetLineRunInfoRes;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.GetStationsRes;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.IconRes;
import com.app.shanghai.metro.output.InfoRes;
import com.app.shanghai.metro.output.InfoTypeListRes;
import com.app.shanghai.metro.output.LoginPasswordModel;
import com.app.shanghai.metro.output.LoginRes;
import com.app.shanghai.metro.output.LoginRiskConfirmRes;
import com.app.shanghai.metro.output.LogoutRes;
import com.app.shanghai.metro.output.MetroPayAccountInfoRes;
import com.app.shanghai.metro.output.MetroTradeCreateRes;
import com.app.shanghai.metro.output.MetropayGetunionmetropayaccessurlGetReq;
import com.app.shanghai.metro.output.MetropayTravelrecordbatchdeletePostReq;
import com.app.shanghai.metro.output.MetropayTypeRes;
import com.app.shanghai.metro.output.MobileVerifRes;
import com.app.shanghai.metro.output.NearbyStationRes;
import com.app.shanghai.metro.output.PaymentListRes;
import com.app.shanghai.metro.output.QuickLoginBindRes;
import com.app.shanghai.metro.output.QuickLoginRes;
import com.app.shanghai.metro.output.RegisterRes;
import com.app.shanghai.metro.output.RouteGetlinenoticelistGetReq;
import com.app.shanghai.metro.output.RouteGetlineruninfoGetReq;
import com.app.shanghai.metro.output.RoutePlaningRes;
import com.app.shanghai.metro.output.StationBaseRes;
import com.app.shanghai.metro.output.StationDetailRes;
import com.app.shanghai.metro.output.SuggestionKindListRes;
import com.app.shanghai.metro.output.SuggestionListRes;
import com.app.shanghai.metro.output.SuggestionRes;
import com.app.shanghai.metro.output.SuggestionSaveRes;
import com.app.shanghai.metro.output.TravelFlowListRes;
import com.app.shanghai.metro.output.TravelRecordBatchDeleteReq;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.output.UQrCodeRes;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;
import com.app.shanghai.metro.output.UpdateUserInfoRes;
import com.app.shanghai.metro.output.UserAssetsFlowModel;
import com.app.shanghai.metro.output.UserAssetsFlowRes;
import com.app.shanghai.metro.output.UserForgetpwdstep1PostReq;
import com.app.shanghai.metro.output.UserForgetpwdstep2PostReq;
import com.app.shanghai.metro.output.UserGetqrcodeorrefreshGetReq;
import com.app.shanghai.metro.output.UserLoginPostReq;
import com.app.shanghai.metro.output.UserModifypwdPostReq;
import com.app.shanghai.metro.output.UserRegisterPostReq;
import com.app.shanghai.metro.output.UserUpdateuserinfoPostReq;
import com.app.shanghai.metro.output.WhitelistRes;
import com.app.shanghai.metro.output.appOssTokenRes;
import com.app.shanghai.metro.output.collectLineRes;
import com.app.shanghai.metro.output.collectStationRes;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.output.getCollectionListRes;
import com.app.shanghai.metro.output.getLineDetailRes;
import com.app.shanghai.metro.output.getLinesRes;
import com.app.shanghai.metro.output.getPushConfigRes;
import com.app.shanghai.metro.output.getRemindListRes;
import com.app.shanghai.metro.output.lineCollectDetailRes;
import com.app.shanghai.metro.output.planingDetailRes;
import com.app.shanghai.metro.utils.SharedPrefUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;

/**
 * One instance owns one proxy and one invoke context, so every method below shares the same header
 * state; which headers a request carries depends on the last header map set before it runs, not on
 * the method that started it.
 */
public class DataService {


    /**
     * Used only to read the stored tokens through SharedPrefUtils when AppConfig holds none.
     */
    private final Context mContext;
    /**
     * Proxy calls return their response directly, so they block; they are made only inside
     * Flowable subscribe bodies, which applySchedulers moves onto an io thread.
     */
    private final MetroApiService mApiService;
    /**
     * Context tied to mApiService; a header map set here applies to the requests made through the
     * proxy after it is set, whichever method makes them.
     */
    private final RpcInvokeContext mRpcInvokeContext;

    /**
     * Steps run in a fixed order: the proxy must exist before getRpcInvokeContext can be asked for
     * its context, and setAuthToken comes last because it writes to mRpcInvokeContext.
     */
    public DataService(Context context) {
        mContext = context;
        // The framework context is reached through the launcher agent singleton, so it must be
        // ready before a DataService is built.
        MicroApplicationContext applicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        RpcService rpcService = (RpcService) applicationContext.findServiceByInterface(RpcService.class.getName());
        // Every backend method in this class goes through this one proxy.
        mApiService = rpcService.getRpcProxy(MetroApiService.class);
        mRpcInvokeContext = rpcService.getRpcInvokeContext(mApiService);
        // Installs token headers right away, so requests made by methods that never call
        // setAuthToken themselves still carry tokens until another header map replaces these.
        setAuthToken();
    }

    /**
     * Builds a fresh header map from AppConfig and installs it on the shared invoke context. An
     * empty AppConfig token is first reloaded from SharedPrefs and written back to AppConfig, so
     * later calls skip the preference read. For example, if AppConfig's auth token is empty and
     * the preference "AuthToken" holds a value, that value is copied into AppConfig and sent.
     * Because the map is rebuilt each time, keys set by other methods, such as apdidToken or
     * securityId, are dropped once this runs again.
     */
    public void setAuthToken() {
        HashMap<String, String> headers = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so both trigger the preference lookup.
        if (TextUtils.isEmpty(AppConfig.getAuthToken())) {
            AppConfig.setAuthToken(SharedPrefUtils.getSpInstance().getProp(mContext, "AuthToken"));
        }
        if (TextUtils.isEmpty(AppConfig.getDeliveryToken())) {
            AppConfig.setDeliveryToken(SharedPrefUtils.getSpInstance().getProp(mContext, "deliveryToken"));
        }
        // Both tokens are put in the map even when still empty after the fallback; the header
        // value is then whatever AppConfig returns.
        headers.put("deliveryToken", AppConfig.getDeliveryToken());
        headers.put("authToken", AppConfig.getAuthToken());
        // osType is the fixed string "1", the same value every header map in this class sends
        // except the securityId-only maps.
        headers.put("osType", "1");
        // Replaces the headers for later proxy calls; this runs on the caller's thread, before the
        // request itself runs on an io thread.
        mRpcInvokeContext.setRequestHeaders(headers);
    }

    /**
     * Shared pipeline for every request: throttle, run on io, deliver on the main thread.
     */
    private <T> FlowableTransformer<T, T> applySchedulers() {
        // Each Flowable here emits at most one item, so throttleFirst passes that item through. It
        // does not space out separate method calls, because every call builds its own stream.
        // subscribeOn(io) runs the blocking subscribe body off the main thread, and
        // observeOn(mainThread) delivers onNext and onError where UI code can use them.
        return upstream -> upstream.throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Does not call setAuthToken, so the banner request carries whatever header map was installed
     * last. The request object is built on the caller's thread before the stream starts.
     */
    public void getAppBanner(String bizType, String showType, String showPosition, Subscriber<BannerAdRes> subscriber) {
        final GetAppBanner requireAppBanner = new GetAppBanner(bizType, showType, showPosition);
        Flowable.create(new FlowableOnSubscribe<BannerAdRes>() {
            @Override
            public void subscribe(FlowableEmitter<BannerAdRes> e) throws Exception {
                // A null response makes the RxJava emitter signal a NullPointerException through
                // onError instead of onNext. An exception thrown by the proxy call also reaches
                // onError. The body never calls onComplete, so subscribers get a single onNext or
                // an onError and nothing else; the same holds for every method below.
                BannerAdRes res = mApiService.bannerGetAppbannerGet(requireAppBanner);
                e.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * page and size are strings and are passed through unchanged; no paging arithmetic happens
     * here.
     */
    public void getMetroInfo(String infoType, String page, String size, Subscriber<InfoRes> subscriber) {
        final GetAppInfo requireMetroInfo = new GetAppInfo(infoType, page, size);
        Flowable.create(new FlowableOnSubscribe<InfoRes>() {
            @Override
            public void subscribe(FlowableEmitter<InfoRes> flowable) throws Exception {
                InfoRes res = mApiService.infoGetAppinfoGet(requireMetroInfo);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * The enum constant's name() is sent as the query type string, so renaming a QueryType
     * constant changes what is sent. A null queryType throws on the caller's thread before any
     * Flowable exists.
     */
    public void getNearStationInfo(String location, QueryType queryType, Subscriber<NearbyStationRes> subscriber) {
        final GetNearbyStation requestParam = new GetNearbyStation(location, queryType.name());
        Flowable.create(new FlowableOnSubscribe<NearbyStationRes>() {
            @Override
            public void subscribe(FlowableEmitter<NearbyStationRes> flowable) throws Exception {
                NearbyStationRes res = mApiService.stationNearbystationGet(requestParam);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Only the origin, destination, search type and date-time slots of RoutePlaningReq are filled;
     * the first, third and seventh arguments are null.
     */
    public void getRoutePlaning(String originSt, String destSt, String searchType, String pwfDate, String pwfTime, Subscriber<RoutePlaningRes> subscriber) {
        // Date and time are joined with one space: pwfDate "x" and pwfTime "y" become "x y". A
        // null part becomes the text "null" under Java string concatenation.
        RoutePlaningReq requestBody = new RoutePlaningReq(null, originSt, null, destSt, searchType, pwfDate + " " + pwfTime, null);
        final PostRoutePlaning requestParam = new PostRoutePlaning(requestBody);
        Flowable.create(new FlowableOnSubscribe<RoutePlaningRes>() {
            @Override
            public void subscribe(FlowableEmitter<RoutePlaningRes> flowable) throws Exception {
                RoutePlaningRes res = mApiService.routeRouteplaningPost(requestParam);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }


    /**
     * Sends appVersion so the shortcut icons returned can depend on the app version; no token
     * refresh happens first.
     */
    public void getShortcutEntrance(String appVersion, Subscriber<IconRes> subscriber) {
        final GetAppIcon requestParam = new GetAppIcon(appVersion);
        Flowable.create(new FlowableOnSubscribe<IconRes>() {
            @Override
            public void subscribe(FlowableEmitter<IconRes> flowable) throws Exception {
                IconRes res = mApiService.iconGetAppiconGet(requestParam);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * The request object is built inside subscribe, so it is created on the io thread, and a
     * failure while building it reaches onError instead of the caller.
     */
    public void getRoutePlaningDetails(String transitNo, Subscriber<planingDetailRes> subscriber) {
        Flowable.create(new FlowableOnSubscribe<planingDetailRes>() {
            @Override
            public void subscribe(FlowableEmitter<planingDetailRes> flowable) throws Exception {
                GetPlaningDetails getPlaningDetails = new GetPlaningDetails(transitNo);
                planingDetailRes res = mApiService.planingdetailTransitnoGet(getPlaningDetails);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }


    public void getEnterPassageDetails(Subscriber<planingDetailRes> subscriber) {
        Flowable.<planingDetailRes>create(flowable -> {

        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    public void getBusTimeDetails(Subscriber<planingDetailRes> subscriber) {
        Flowable.<planingDetailRes>create(flowable -> {
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }


    /**
     * Builds the notice request on the io thread from the line number, station number and
     * needCount string, without refreshing token headers.
     */
    public void getNoticeInfo(String lineNo, String stNo, String needCount, Subscriber<GetNoticesRes> subscriber) {
        Flowable.create(new FlowableOnSubscribe<GetNoticesRes>() {
            @Override
            public void subscribe(FlowableEmitter<GetNoticesRes> flowable) throws Exception {
                NoticeGetnoticesGetReq noticeGetnoticesGetReq = new NoticeGetnoticesGetReq(lineNo, stNo, needCount);
                GetNoticesRes res = mApiService.noticeGetnoticesGet(noticeGetnoticesGetReq);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Refreshes token headers before the station-detail request, unlike the other station lookups
     * nearby.
     */
    public void getStationDetailInfo(String stNo, Subscriber<StationDetailRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<StationDetailRes>() {
            @Override
            public void subscribe(FlowableEmitter<StationDetailRes> flowable) throws Exception {
                GetStationDetails getStationDetails = new GetStationDetails(stNo);
                StationDetailRes res = mApiService.stationGetstationdetailGet(getStationDetails);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * No parameters; fetches the list of all lines with the current headers.
     */
    public void getAllLinesInfo(Subscriber<getLinesRes> subscriber) {
        Flowable.create(new FlowableOnSubscribe<getLinesRes>() {
            @Override
            public void subscribe(FlowableEmitter<getLinesRes> flowable) throws Exception {
                getLinesRes res = mApiService.stationGetlinesGet();
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }


    /**
     * Builds the same GetStationBase request and calls the same proxy method as getStationBaseInfo
     * below, so the two return the same kind of StationBaseRes for the same arguments.
     */
    public void stationGetstationbaseGet(String lineNo, String stName, String stNo, Subscriber<StationBaseRes> subscriber) {
        Flowable.create(new FlowableOnSubscribe<StationBaseRes>() {
            @Override
            public void subscribe(FlowableEmitter<StationBaseRes> flowable) throws Exception {
                GetStationBase getStationBase = new GetStationBase(lineNo, stName, stNo);
                StationBaseRes res = mApiService.stationGetstationbaseGet(getStationBase);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Line number, station name and station number are passed through as given; none is checked
     * for null or empty here.
     */
    public void getStationBaseInfo(String lineNo, String stName, String stNo, Subscriber<StationBaseRes> subscriber) {

        Flowable.create(new FlowableOnSubscribe<StationBaseRes>() {
            @Override
            public void subscribe(FlowableEmitter<StationBaseRes> flowable) throws Exception {
                GetStationBase getStationBase = new GetStationBase(lineNo, stName, stNo);
                StationBaseRes res = mApiService.stationGetstationbaseGet(getStationBase);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Fetches the full station list with no parameters and no header refresh.
     */
    public void getAllStations(Subscriber<GetStationsRes> subscriber) {
        Flowable.create(new FlowableOnSubscribe<GetStationsRes>() {
            @Override
            public void subscribe(FlowableEmitter<GetStationsRes> flowable) throws Exception {
                GetStationsRes res = mApiService.stationGetstationsGet();
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Refreshes tokens first so the storage token is requested with the current auth headers.
     */
    public void getOssToken(Subscriber<appOssTokenRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<appOssTokenRes>() {
            @Override
            public void subscribe(FlowableEmitter<appOssTokenRes> flowable) throws Exception {
                appOssTokenRes res = mApiService.ossApposstokenGet();
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * pageNo and pageSize are ints handed straight to GetMySuggestionList; any paging limits are
     * left to the server.
     */
    public void getMySuggestionList(int pageNo, int pageSize, Subscriber<SuggestionListRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<SuggestionListRes>() {
            @Override
            public void subscribe(FlowableEmitter<SuggestionListRes> flowable) throws Exception {
                GetMySuggestionList getMySuggestionList = new GetMySuggestionList(pageNo, pageSize);
                SuggestionListRes res = mApiService.suggestionGetmysuggestionlistGet(getMySuggestionList);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Fetches one suggestion by id with fresh token headers; the request is built on the io
     * thread.
     */
    public void suggestionGetsuggestiondetailGet(String suggestionId, Subscriber<SuggestionRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<SuggestionRes>() {
            @Override
            public void subscribe(FlowableEmitter<SuggestionRes> flowable) throws Exception {
                GetSuggestionDetails getSuggestionDetails = new GetSuggestionDetails(suggestionId);
                SuggestionRes res = mApiService.suggestionGetsuggestiondetailGet(getSuggestionDetails);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * The caller's SuggestionReq is wrapped in PostAddSuggestion inside subscribe and posted with
     * fresh token headers.
     */
    public void suggestionAddsuggestionPost(SuggestionReq suggestionReq, Subscriber<SuggestionSaveRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<SuggestionSaveRes>() {
            @Override
            public void subscribe(FlowableEmitter<SuggestionSaveRes> flowable) throws Exception {
                PostAddSuggestion postAddSuggestion = new PostAddSuggestion(suggestionReq);
                SuggestionSaveRes res = mApiService.suggestionAddsuggestionPost(postAddSuggestion);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * parentKindId selects which level of suggestion kinds is listed.
     */
    public void suggestionGetkindlistGet(String parentKindId, Subscriber<SuggestionKindListRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<SuggestionKindListRes>() {
            @Override
            public void subscribe(FlowableEmitter<SuggestionKindListRes> flowable) throws Exception {
                GetSuggestionKinds getSuggestionKinds = new GetSuggestionKinds(parentKindId);
                SuggestionKindListRes res = mApiService.suggestionGetkindlistGet(getSuggestionKinds);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Fetches the user's saved collections after refreshing token headers.
     */
    public void getCollectionList(Subscriber<getCollectionListRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<getCollectionListRes>() {
            @Override
            public void subscribe(FlowableEmitter<getCollectionListRes> flowable) throws Exception {
                getCollectionListRes res = mApiService.collectionGetcollectionlistGet();
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * The PostModCollection wrapper is built on the caller's thread, so it exists before the
     * stream starts; the response type is the same collectStationRes used by the other collection
     * writes.
     */
    public void editCollection(CollectModReq collectModReq, Subscriber<collectStationRes> subscriber) {
        setAuthToken();
        PostModCollection postModCollection = new PostModCollection(collectModReq);
        Flowable.create(new FlowableOnSubscribe<collectStationRes>() {
            @Override
            public void subscribe(FlowableEmitter<collectStationRes> flowable) throws Exception {
                collectStationRes res = mApiService.collectionModcollectionPost(postModCollection);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * ids is a single string passed through as given; no splitting or joining of identifiers
     * happens here.
     */
    public void deleteCollection(String collectFlag, String ids, String collectType, Subscriber<collectStationRes> subscriber) {
        setAuthToken();
        CollectionDelReq collectionDelReq = new CollectionDelReq(collectFlag, ids, collectType);
        PostDelCollection postDelCollection = new PostDelCollection(collectionDelReq);
        Flowable.create(new FlowableOnSubscribe<collectStationRes>() {
            @Override
            public void subscribe(FlowableEmitter<collectStationRes> flowable) throws Exception {
                collectStationRes res = mApiService.collectionDelcollectionPost(postDelCollection);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Fetches the detail of one saved line, identified by lineCollectId, with fresh token headers.
     */
    public void collectionLineDetails(String lineCollectId, Subscriber<lineCollectDetailRes> subscriber) {
        setAuthToken();
        CollectionLinecollectdetailGetReq collectionLinecollectdetailGet = new CollectionLinecollectdetailGetReq(lineCollectId);
        Flowable.create(new FlowableOnSubscribe<lineCollectDetailRes>() {
            @Override
            public void subscribe(FlowableEmitter<lineCollectDetailRes> flowable) throws Exception {
                lineCollectDetailRes res = mApiService.collectionLinecollectdetailGet(collectionLinecollectdetailGet);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * All five station fields are wrapped in CollectStationReq in the given order, on the caller's
     * thread.
     */
    public void collectionStation(String stationRegionId, String stationRegionName, String stationNo, String stationName, String lineNo, Subscriber<collectStationRes> subscriber) {
        setAuthToken();
        CollectStationReq collectStation = new CollectStationReq(stationRegionId, stationRegionName, stationNo, stationName, lineNo);
        PostCollectStation postCollectStation = new PostCollectStation(collectStation);
        Flowable.create(new FlowableOnSubscribe<collectStationRes>() {
            @Override
            public void subscribe(FlowableEmitter<collectStationRes> flowable) throws Exception {
                collectStationRes res = mApiService.collectionCollectstationPost(postCollectStation);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Sends a saved route, including the transit plan and reminder settings, through
     * collectionCollectlinePost.
     */
    public void collectionLine(String collectName, String collectDesc, lineCollectDetailRes transitPlan, String isReminder, String reminderTime, String departureTime, String collectType, Subscriber<collectLineRes> subscriber) {
        setAuthToken();
        CollectLineReq collectLine = new CollectLineReq(collectName, collectDesc, transitPlan, isReminder, reminderTime, departureTime, collectType);
        PostCollectionLine postCollectionLine = new PostCollectionLine(collectLine);
        Flowable.create(new FlowableOnSubscribe<collectLineRes>() {
            @Override
            public void subscribe(FlowableEmitter<collectLineRes> flowable) throws Exception {
                collectLineRes res = mApiService.collectionCollectlinePost(postCollectionLine);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Builds exactly the same request as collectionLine; the only difference is that the proxy
     * method collectionCollectlinePostNew sends it.
     */
    public void collectionLineNew(String collectName, String collectDesc, lineCollectDetailRes transitPlan, String isReminder, String reminderTime, String departureTime, String collectType, Subscriber<collectLineRes> subscriber) {
        setAuthToken();
        CollectLineReq collectLine = new CollectLineReq(collectName, collectDesc, transitPlan, isReminder, reminderTime, departureTime, collectType);
        PostCollectionLine postCollectionLine = new PostCollectionLine(collectLine);
        Flowable.create(new FlowableOnSubscribe<collectLineRes>() {
            @Override
            public void subscribe(FlowableEmitter<collectLineRes> flowable) throws Exception {
                collectLineRes res = mApiService.collectionCollectlinePostNew(postCollectionLine);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * flag is the only parameter of the reminder list request and is passed through unchanged.
     */
    public void getRemindTripList(String flag, Subscriber<getRemindListRes> subscriber) {
        setAuthToken();
        GetTripRemindList getTripRemindList = new GetTripRemindList(flag);
        Flowable.create(new FlowableOnSubscribe<getRemindListRes>() {
            @Override
            public void subscribe(FlowableEmitter<getRemindListRes> flowable) throws Exception {
                getRemindListRes res = mApiService.collectionGetremindlistGet(getTripRemindList);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Fetches line detail for lineNo without refreshing token headers.
     */
    public void getLineDetails(String lineNo, Subscriber<getLineDetailRes> subscriber) {
        GetLineDetails getLineDetails = new GetLineDetails(lineNo);
        Flowable.create(new FlowableOnSubscribe<getLineDetailRes>() {
            @Override
            public void subscribe(FlowableEmitter<getLineDetailRes> flowable) throws Exception {
                getLineDetailRes res = mApiService.stationGetlinedetailGet(getLineDetails);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Asks the backend for the signed string that alipayQuickLogin then hands to the Alipay
     * AuthTask.
     */
    public void getAlipayQuickLoginSign(Subscriber<AlipayQuickLoginSignRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<AlipayQuickLoginSignRes>() {
            @Override
            public void subscribe(FlowableEmitter<AlipayQuickLoginSignRes> flowable) throws Exception {
                AlipayQuickLoginSignRes res = mApiService.verificationAlipayquickloginsignPost();
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * authTask.authV2 blocks until the Alipay flow returns, so it runs on the io thread; the raw
     * result Map goes to the subscriber unchanged. setAuthToken only refreshes the shared headers,
     * since this call does not go through mApiService.
     */
    public void alipayQuickLogin(AuthTask authTask, String signInfo, Subscriber<Map> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<Map>() {
            @Override
            public void subscribe(FlowableEmitter<Map> flowable) throws Exception {
                Map res = authTask.authV2(signInfo, true);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * payTask.payV2 blocks like authV2 and returns a result Map, which is passed on unparsed;
     * submitMetroPayTrade later uploads a PayResult.
     */
    public void alipayPayOrder(PayTask payTask, String orderInfo, Subscriber<Map> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<Map>() {
            @Override
            public void subscribe(FlowableEmitter<Map> flowable) throws Exception {
                Map res = payTask.payV2(orderInfo, true);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * The zone number and mobile number are wrapped on the caller's thread and posted to request
     * an SMS verification code.
     */
    public void getMobileVerificationCode(String zoneNo, String mobile, Subscriber<MobileVerifRes> subscriber) {
        setAuthToken();
        MobileVerifReq mobileVerifReq = new MobileVerifReq(zoneNo, mobile);
        PostSendVerificationCode postSendVerificationCode = new PostSendVerificationCode(mobileVerifReq);
        Flowable.create(new FlowableOnSubscribe<MobileVerifRes>() {
            @Override
            public void subscribe(FlowableEmitter<MobileVerifRes> flowable) throws Exception {
                MobileVerifRes res = mApiService.verificationMobileverifcodePost(postSendVerificationCode);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Installs its own header map instead of calling setAuthToken, adding apdidToken to the usual
     * keys. There is no SharedPrefs fallback here, so the tokens are whatever AppConfig holds at
     * that moment.
     */
    public void userQuickLogin(String apdidToken, String authCode, String deviceId, String openId, Subscriber<QuickLoginRes> subscriber) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("authToken", AppConfig.getAuthToken());
        headers.put("deliveryToken", AppConfig.getDeliveryToken());
        headers.put("osType", "1");
        headers.put("apdidToken", apdidToken);
        mRpcInvokeContext.setRequestHeaders(headers);

        // A null or empty deviceId is replaced by AppConfig's device id; "abc" would be kept as
        // is.
        deviceId = TextUtils.isEmpty(deviceId) ? AppConfig.getDeviceId() : deviceId;
        QuickLoginReq mobileVerifReq = new QuickLoginReq(authCode, deviceId, openId);
        PostQuickLogin postQuickLogin = new PostQuickLogin(mobileVerifReq);
        Flowable.create(new FlowableOnSubscribe<QuickLoginRes>() {
            @Override
            public void subscribe(FlowableEmitter<QuickLoginRes> flowable) throws Exception {
                QuickLoginRes res = mApiService.userQuickloginPost(postQuickLogin);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Binds a phone number to a quick-login key with fresh token headers; deviceId falls back the
     * same way as in userQuickLogin.
     */
    public void userQuickLoginBind(String loginKey, String phoneNum, String validCode, String deviceId, String openId, Subscriber<QuickLoginBindRes> subscriber) {
        setAuthToken();
        deviceId = TextUtils.isEmpty(deviceId) ? AppConfig.getDeviceId() : deviceId;
        QuickLoginBindReq loginBindReq = new QuickLoginBindReq(loginKey, phoneNum, validCode, deviceId, openId);
        PostBindPhone postBindPhone = new PostBindPhone(loginBindReq);
        Flowable.create(new FlowableOnSubscribe<QuickLoginBindRes>() {
            @Override
            public void subscribe(FlowableEmitter<QuickLoginBindRes> flowable) throws Exception {
                QuickLoginBindRes res = mApiService.userQuickloginbindPost(postBindPhone);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Fetches the signed-in user's profile with fresh token headers.
     */
    public void getUserInfo(Subscriber<GetUserInfoRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<GetUserInfoRes>() {
            @Override
            public void subscribe(FlowableEmitter<GetUserInfoRes> flowable) throws Exception {
                GetUserInfoRes res = mApiService.userGetuserinfoGet();
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * name, sex and figureUrl are wrapped twice, first into UpdateUserInfoReq and then into the
     * post request, on the caller's thread.
     */
    public void updateUserInfo(String name, String sex, String figureUrl, Subscriber<UpdateUserInfoRes> subscriber) {
        setAuthToken();
        UpdateUserInfoReq mobileVerifReq = new UpdateUserInfoReq(name, sex, figureUrl);
        UserUpdateuserinfoPostReq updateuserinfoPost = new UserUpdateuserinfoPostReq(mobileVerifReq);
        Flowable.create(new FlowableOnSubscribe<UpdateUserInfoRes>() {
            @Override
            public void subscribe(FlowableEmitter<UpdateUserInfoRes> flowable) throws Exception {
                UpdateUserInfoRes res = mApiService.userUpdateuserinfoPost(updateuserinfoPost);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Posts the logout with the current tokens; it leaves AppConfig and the stored tokens
     * untouched.
     */
    public void userLoginOut(Subscriber<LogoutRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<LogoutRes>() {
            @Override
            public void subscribe(FlowableEmitter<LogoutRes> flowable) throws Exception {
                LogoutRes res = mApiService.userLogoutPost();
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Fetches a refreshed QR code with no parameters; userGetQrCodeOrRefresh below sends app and
     * device version details instead.
     */
    public void getQrCodeInfo(Subscriber<UQrCodeRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<UQrCodeRes>() {
            @Override
            public void subscribe(FlowableEmitter<UQrCodeRes> flowable) throws Exception {
                UQrCodeRes res = mApiService.userQrcoderefershGet();
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * appId, appVersion and devicePfVersion go into the GET request object built on the caller's
     * thread.
     */
    public void userGetQrCodeOrRefresh(String appId, String appVersion, String devicePfVersion, Subscriber<UQrCodeRes> subscriber) {
        setAuthToken();
        UserGetqrcodeorrefreshGetReq req = new UserGetqrcodeorrefreshGetReq(appId, appVersion, devicePfVersion);
        Flowable.create(new FlowableOnSubscribe<UQrCodeRes>() {
            @Override
            public void subscribe(FlowableEmitter<UQrCodeRes> flowable) throws Exception {
                UQrCodeRes res = mApiService.userGetQrCodeOrRefreshGet(req);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * The four push settings are strings passed through unchanged; no time-range check happens
     * here.
     */
    public void updatePushConfig(String isPushNotice, String isNodisturb, String disturbStartTime, String disturbEndTime, Subscriber<commonRes> subscriber) {
        setAuthToken();
        PushConfigReq pushConfigReq = new PushConfigReq(isPushNotice, isNodisturb, disturbStartTime, disturbEndTime);
        PostPushConfig postPushConfig = new PostPushConfig(pushConfigReq);
        Flowable.create(new FlowableOnSubscribe<commonRes>() {
            @Override
            public void subscribe(FlowableEmitter<commonRes> flowable) throws Exception {
                commonRes res = mApiService.pushPushconfigPost(postPushConfig);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Reads back the push settings saved by updatePushConfig.
     */
    public void getPushConfig(Subscriber<getPushConfigRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<getPushConfigRes>() {
            @Override
            public void subscribe(FlowableEmitter<getPushConfigRes> flowable) throws Exception {
                getPushConfigRes res = mApiService.pushGetpushconfigGet();
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Calls the push bind endpoint with no body; the delivery token reaches the server only
     * through the headers installed by setAuthToken.
     */
    public void bindDeliveryToken(Subscriber<commonRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<commonRes>() {
            @Override
            public void subscribe(FlowableEmitter<commonRes> flowable) throws Exception {
                commonRes res = mApiService.pushBindGet();
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * The header map has no authToken key, only deliveryToken, osType and apdidToken, and the
     * delivery token is taken from AppConfig without a preference fallback.
     */
    public void userRegisterPost(String apdidToken, RegisterReq registerReq, Subscriber<RegisterRes> subscriber) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("deliveryToken", AppConfig.getDeliveryToken());
        headers.put("osType", "1");
        headers.put("apdidToken", apdidToken);
        mRpcInvokeContext.setRequestHeaders(headers);
        UserRegisterPostReq userRegisterPostReq = new UserRegisterPostReq(registerReq);
        Flowable.create(new FlowableOnSubscribe<RegisterRes>() {
            @Override
            public void subscribe(FlowableEmitter<RegisterRes> flowable) throws Exception {
                RegisterRes res = mApiService.userRegisterPost(userRegisterPostReq);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Sends the current auth token as is but reloads the delivery token from SharedPrefs when
     * AppConfig's copy is empty, then adds apdidToken.
     */
    public void userLoginPost(String apdidToken, LoginReq loginReq, Subscriber<LoginRes> subscriber) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("authToken", AppConfig.getAuthToken());
        // Same fallback as setAuthToken, applied only to the delivery token.
        if (TextUtils.isEmpty(AppConfig.getDeliveryToken())) {
            AppConfig.setDeliveryToken(SharedPrefUtils.getSpInstance().getProp(mContext, "deliveryToken"));
        }
        headers.put("deliveryToken", AppConfig.getDeliveryToken());
        headers.put("osType", "1");
        headers.put("apdidToken", apdidToken);
        mRpcInvokeContext.setRequestHeaders(headers);
        UserLoginPostReq userLoginPostReq = new UserLoginPostReq(loginReq);
        Flowable.create(new FlowableOnSubscribe<LoginRes>() {
            @Override
            public void subscribe(FlowableEmitter<LoginRes> flowable) throws Exception {
                LoginRes res = mApiService.userLoginPost(userLoginPostReq);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * The wrapper is built before setAuthToken runs; the order does not matter, because the
     * request object does not depend on the headers.
     */
    public void userForgetpwdstep1Post(ForgetpwdReq forgetpwdReq, Subscriber<ForgetpwdRes> subscriber) {
        UserForgetpwdstep1PostReq userRegisterPostReq = new UserForgetpwdstep1PostReq(forgetpwdReq);
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<ForgetpwdRes>() {
            @Override
            public void subscribe(FlowableEmitter<ForgetpwdRes> flowable) throws Exception {
                ForgetpwdRes res = mApiService.userForgetpwdstep1Post(userRegisterPostReq);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Uses the same header building as userLoginPost, including the delivery-token fallback and
     * apdidToken, for the second step of the password reset.
     */
    public void userForgetpwdstep2Post(String apdidToken, ForgetpwdReq forgetpwdReq, Subscriber<ForgetpwdRes> subscriber) {

        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("authToken", AppConfig.getAuthToken());

        if (TextUtils.isEmpty(AppConfig.getDeliveryToken())) {
            AppConfig.setDeliveryToken(SharedPrefUtils.getSpInstance().getProp(mContext, "deliveryToken"));
        }
        headers.put("deliveryToken", AppConfig.getDeliveryToken());
        headers.put("osType", "1");
        headers.put("apdidToken", apdidToken);
        mRpcInvokeContext.setRequestHeaders(headers);
        UserForgetpwdstep2PostReq userForgetpwdstep2PostReq = new UserForgetpwdstep2PostReq(forgetpwdReq);
        Flowable.create(new FlowableOnSubscribe<ForgetpwdRes>() {
            @Override
            public void subscribe(FlowableEmitter<ForgetpwdRes> flowable) throws Exception {
                ForgetpwdRes res = mApiService.userForgetpwdstep2Post(userForgetpwdstep2PostReq);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }


    /**
     * Installs a map holding only securityId, which drops the token and osType headers. Later
     * requests from methods that don't reset headers go out with this map until setAuthToken or
     * another header-building method runs.
     */
    public void forgetPwdRiskConfirm(String security_id, Subscriber<ForgetPwdRiskConfirmRes> subscriber) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("securityId", security_id);
        mRpcInvokeContext.setRequestHeaders(headers);
        Flowable.create(new FlowableOnSubscribe<ForgetPwdRiskConfirmRes>() {
            @Override
            public void subscribe(FlowableEmitter<ForgetPwdRiskConfirmRes> flowable) throws Exception {
                ForgetPwdRiskConfirmRes res = mApiService.userForgetpwdriskconfirmPost();
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * setAuthToken runs first, so the password change goes out with the current token headers.
     */
    public void modifyUserPwd(String oldPwd, String newPwd, String confirmPwd, String enCodePwd, Subscriber<commonRes> subscriber) {
        setAuthToken();
        // The four password strings go into LoginPasswordModel in the order they are received;
        // this method neither compares newPwd with confirmPwd nor encodes anything.
        LoginPasswordModel loginPasswordModel = new LoginPasswordModel(oldPwd, newPwd, confirmPwd, enCodePwd);
        UserModifypwdPostReq userModifypwd = new UserModifypwdPostReq(loginPasswordModel);
        Flowable.create(new FlowableOnSubscribe<commonRes>() {
            @Override
            public void subscribe(FlowableEmitter<commonRes> flowable) throws Exception {
                commonRes res = mApiService.userModifypwdPost(userModifypwd);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Takes a prebuilt request object and does not refresh headers, so it relies on whatever
     * header map is already installed.
     */
    public void routeGetlineruninfoGet(RouteGetlineruninfoGetReq routeGetlineruninfoGetReq,Subscriber<GetLineRunInfoRes> subscriber) {
        Flowable.create(new FlowableOnSubscribe<GetLineRunInfoRes>() {
            @Override
            public void subscribe(FlowableEmitter<GetLineRunInfoRes> flowable) throws Exception {
                GetLineRunInfoRes res = mApiService.routeGetlineruninfoGet(routeGetlineruninfoGetReq);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Like routeGetlineruninfoGet, this passes the caller's request object straight to the proxy.
     */
    public void routeGetlinenoticelistGet(RouteGetlinenoticelistGetReq routeGetlinenoticelistGetReq,Subscriber<GetNoticesRes> subscriber) {
        Flowable.create(new FlowableOnSubscribe<GetNoticesRes>() {
            @Override
            public void subscribe(FlowableEmitter<GetNoticesRes> flowable) throws Exception {
                GetNoticesRes res = mApiService.routeGetlinenoticelistGet(routeGetlinenoticelistGetReq);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Goes through CheckNewVersionBiz rather than mApiService, so the headers on mRpcInvokeContext
     * play no part in this request.
     */
    public void checkAppVersion(Subscriber<ClientUpgradeRes> subscriber) {

        Flowable.create(new FlowableOnSubscribe<ClientUpgradeRes>() {
            @Override
            public void subscribe(FlowableEmitter<ClientUpgradeRes> flowable) throws Exception {
                CheckNewVersionBiz checkNewVersionBiz = new CheckNewVersionBiz();
                ClientUpgradeRes clientUpgradeRes = checkNewVersionBiz.checkNewVersion();
                flowable.onNext(clientUpgradeRes);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);


    }

    /**
     * Location-based discount query: longitude, latitude, refreshPid and municipality are strings
     * passed through unchanged, with no header refresh.
     */
    public void getDiscountInfo(String longitude, String latitude, String refreshPid, String municipality, Subscriber<DiscountRes> subscriber) {
        GetDiscountGetReq getDiscountGetReq = new GetDiscountGetReq(longitude, latitude, refreshPid, municipality);
        Flowable.create(new FlowableOnSubscribe<DiscountRes>() {
            @Override
            public void subscribe(FlowableEmitter<DiscountRes> flowable) throws Exception {
                DiscountRes res = mApiService.getDiscountInfo(getDiscountGetReq);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * An overload with the same name as the location query above, but it applies for a discount
     * item: it refreshes tokens, posts itemId and itemImg, and returns a commonRes.
     */
    public void getDiscountInfo(String itemId, String itemImg, Subscriber<commonRes> subscriber) {
        setAuthToken();
        GetDiscountApplyItem getDiscountApplyItem = new GetDiscountApplyItem(itemId, itemImg);
        Flowable.create(new FlowableOnSubscribe<commonRes>() {
            @Override
            public void subscribe(FlowableEmitter<commonRes> flowable) throws Exception {
                commonRes res = mApiService.getDiscountApplyItem(getDiscountApplyItem);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Builds the same QuickLoginReq as userQuickLogin, but with setAuthToken's headers and so
     * without apdidToken, and posts it to the parse-auth-code endpoint.
     */
    public void userParseAuthCode(String authCode, String deviceId, String openId, Subscriber<commonRes> subscriber) {
        setAuthToken();
        deviceId = TextUtils.isEmpty(deviceId) ? AppConfig.getDeviceId() : deviceId;
        QuickLoginReq quickLoginReq = new QuickLoginReq(authCode, deviceId, openId);
        ParseUserAuthCode parseUserAuthCode = new ParseUserAuthCode(quickLoginReq);
        Flowable.create(new FlowableOnSubscribe<commonRes>() {
            @Override
            public void subscribe(FlowableEmitter<commonRes> flowable) throws Exception {
                commonRes res = mApiService.userParseauthcodePost(parseUserAuthCode);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Installs a securityId-only header map, as forgetPwdRiskConfirm does, before confirming a
     * risky login.
     */
    public void loginRiskConfirm(String security_id, Subscriber<LoginRiskConfirmRes> subscriber) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("securityId", security_id);
        mRpcInvokeContext.setRequestHeaders(headers);
        Flowable.create(new FlowableOnSubscribe<LoginRiskConfirmRes>() {
            @Override
            public void subscribe(FlowableEmitter<LoginRiskConfirmRes> flowable) throws Exception {
                LoginRiskConfirmRes res = mApiService.userLoginriskconfirmPost();
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }


    /**
     * Opens the metro-pay account with no body; the user is identified only by the token headers.
     */
    public void openMetroPayAccount(Subscriber<commonRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<commonRes>() {
            @Override
            public void subscribe(FlowableEmitter<commonRes> flowable) throws Exception {
                commonRes res = mApiService.metropaySetupaccountPost();
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Fetches metro-pay account info with fresh token headers.
     */
    public void metropayGetaccountinfoPost(Subscriber<MetroPayAccountInfoRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<MetroPayAccountInfoRes>() {
            @Override
            public void subscribe(FlowableEmitter<MetroPayAccountInfoRes> flowable) throws Exception {
                MetroPayAccountInfoRes res = mApiService.metropayGetaccountinfoPost();
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * The caller's trade model is wrapped in CreateMetroPayTrade inside subscribe and posted with
     * fresh token headers.
     */
    public void createMetroPayTrade(TMetroPayTradeInfoModel requestBody, Subscriber<MetroTradeCreateRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<MetroTradeCreateRes>() {
            @Override
            public void subscribe(FlowableEmitter<MetroTradeCreateRes> flowable) throws Exception {
                CreateMetroPayTrade createMetroPayTrade = new CreateMetroPayTrade(requestBody);
                MetroTradeCreateRes res = mApiService.metropayMetrotradecreatePost(createMetroPayTrade);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Uploads the outcome of an Alipay payment after serialising the PayResult to a JSON string.
     */
    public void submitMetroPayTrade(PayResult result, Subscriber<commonRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<commonRes>() {
            @Override
            public void subscribe(FlowableEmitter<commonRes> flowable) throws Exception {
                // fastjson turns the whole PayResult into a JSON string, which is sent as a single
                // field instead of as separate fields.
                TradeResultPost resultPost = new TradeResultPost(JSON.toJSONString(result));
                SubmitMetroPayTradeReq submitMetroPayTradeReq = new SubmitMetroPayTradeReq(resultPost);
                commonRes res = mApiService.metropayMetrotraderesultuploadPost(submitMetroPayTradeReq);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * configType selects which amount list the pay config returns.
     */
    public void payconfigAmountslistGet(String configType, Subscriber<AmountsListRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<AmountsListRes>() {
            @Override
            public void subscribe(FlowableEmitter<AmountsListRes> flowable) throws Exception {
                GetConfigAmounts configAmounts = new GetConfigAmounts(configType);
                AmountsListRes res = mApiService.payconfigAmountslistGet(configAmounts);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Fetches the info type list after refreshing tokens, unlike getMetroInfo, which uses the
     * existing headers.
     */
    public void getInfoTypeList(Subscriber<InfoTypeListRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<InfoTypeListRes>() {
            @Override
            public void subscribe(FlowableEmitter<InfoTypeListRes> flowable) throws Exception {
                InfoTypeListRes res = mApiService.infoGetInfotypelistGet();
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * returnUrl is sent so the certification URL in the response can lead back to it.
     */
    public void getCertifyUrl(String returnUrl, Subscriber<GetCertifyUrlRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<GetCertifyUrlRes>() {
            @Override
            public void subscribe(FlowableEmitter<GetCertifyUrlRes> flowable) throws Exception {
                GetZhiMaCertifyUrl urlRes = new GetZhiMaCertifyUrl(returnUrl);
                GetCertifyUrlRes res = mApiService.certifyGetcertifyurlGet(urlRes);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * 用户消费记录
     *
     * @param payTime
     * @param startNum
     * @param subscriber
     */
    public void getUserAssetsFlowData(String payTime, Integer startNum, Subscriber<UserAssetsFlowRes> subscriber) {
        // Refreshes tokens, fetches one page of asset-flow records starting at startNum, then
        // derives month fields for each record before delivery.
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<UserAssetsFlowRes>() {
            @Override
            public void subscribe(FlowableEmitter<UserAssetsFlowRes> flowable) throws Exception {
                GetUserAssetsFlowReq getUserAssetsFlowReq = new GetUserAssetsFlowReq(new UserAssetsFlowModelReq(payTime, startNum));
                UserAssetsFlowRes res = mApiService.getUserAssetsFlowPost(getUserAssetsFlowReq);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).map(new Function<UserAssetsFlowRes, UserAssetsFlowRes>() {
            @Override
            public UserAssetsFlowRes apply(UserAssetsFlowRes userAssetsFlowRes) throws Exception {
                // A null userAssetsList would throw here, and an empty list passes through
                // unchanged.
                for (UserAssetsFlowModel flowModel : userAssetsFlowRes.userAssetsList) {
                    // Records with a null or empty payDate keep their month and time fields as the
                    // server sent them.
                    if (!TextUtils.isEmpty(flowModel.payDate)) {
                        // The pattern requires the full date-time form; a string that does not
                        // match throws a ParseException, which ends the stream with onError.
                        // Parsing and formatting both use the default time zone, so the day is not
                        // shifted.
                        SimpleDateFormat oldDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = oldDf.parse(flowModel.payDate);
                        SimpleDateFormat newDf = new SimpleDateFormat("yyyy-MM-dd");
                        String nowDate = newDf.format(date);
                        // The reformatted string always has three dash-separated parts, so index 1
                        // is the month and index 0 the year.
                        String[] mDateArray = nowDate.split("-");
                        //需要str转int
                        flowModel.month = Integer.parseInt(mDateArray[1]);
                        // time keeps the zero-padded month, so year "Y" and month "07" become
                        // "Y-07", a key that groups records by month.
                        flowModel.time = mDateArray[0] + "-" + mDateArray[1];
                    }
                }
                return userAssetsFlowRes;
            }
        }).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Fetches the certification result with fresh tokens and no parameters.
     */
    public void getCertifyStatusResult(Subscriber<CertifyResultRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<CertifyResultRes>() {
            @Override
            public void subscribe(FlowableEmitter<CertifyResultRes> flowable) throws Exception {

                CertifyResultRes res = mApiService.getCertifyStatusResult();
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);

    }

    /**
     * Fetches the list of metro-pay types after refreshing token headers.
     */
    public void getMetroPayTypeList(Subscriber<MetropayTypeRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<MetropayTypeRes>() {
            @Override
            public void subscribe(FlowableEmitter<MetropayTypeRes> flowable) throws Exception {

                MetropayTypeRes res = mApiService.getMetroPayTypeList();
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * The caller's GetUnionMetroPayAccessUrl request is passed unchanged;
     * getMetropayGetunionmetropayaccessurlGet below builds its own request instead.
     */
    public void getUnionMetroPayAccessUrl(GetUnionMetroPayAccessUrl getUnionMetroPayAccessUrl, Subscriber<UnionMetropayAccessUrlRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<UnionMetropayAccessUrlRes>() {
            @Override
            public void subscribe(FlowableEmitter<UnionMetropayAccessUrlRes> flowable) throws Exception {

                UnionMetropayAccessUrlRes res = mApiService.getUnionMetroPayAccessUrl(getUnionMetroPayAccessUrl);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * The caller's TravelFlowReq becomes the _requestBody of the batch upload request, built
     * inside subscribe on the io thread.
     */
    public void metropayTravelflowbatchuploadPost(TravelFlowReq travelRecordReq, Subscriber<commonRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<commonRes>() {
            @Override
            public void subscribe(FlowableEmitter<commonRes> flowable) throws Exception {

                MetropayTravelflowbatchuploadPostReq travelflowbatchuploadPostReq = new MetropayTravelflowbatchuploadPostReq();
                travelflowbatchuploadPostReq._requestBody = travelRecordReq;
                commonRes res = mApiService.metropayTravelflowbatchuploadPost(travelflowbatchuploadPostReq);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Only pageNo is set on the list request; any other fields keep the defaults set by its
     * no-argument constructor.
     */
    public void getTravelRecordList(int pageNo, Subscriber<TravelFlowListRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<TravelFlowListRes>() {
            @Override
            public void subscribe(FlowableEmitter<TravelFlowListRes> flowable) throws Exception {

                GetTravelRecordListGetReq getTravelRecordListGetReq = new GetTravelRecordListGetReq();
                getTravelRecordListGetReq.pageNo = pageNo;
                TravelFlowListRes res = mApiService.metropayGettravelflowlistGet(getTravelRecordListGetReq);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);

    }

    public void metropayTravelrecordbatchdeletePost(TravelRecordBatchDeleteReq travelReq, Subscriber<commonRes> subscriber) {
        setAuthToken();
        // The lambda form behaves the same as the anonymous FlowableOnSubscribe classes used
        // elsewhere: the body runs on the io thread and its single result goes to onNext.
        Flowable.<commonRes>create(flowable -> {

            MetropayTravelrecordbatchdeletePostReq req = new MetropayTravelrecordbatchdeletePostReq();
            // The caller's TravelRecordBatchDeleteReq is sent as the body without being copied or
            // checked.
            req._requestBody = travelReq;
            commonRes res = mApiService.metropayTravelrecordbatchdeletePost(req);
            flowable.onNext(res);
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);

    }

    /**
     * creditSignReturnUrl goes into the request so any credit-signing link in the travel types can
     * return to it.
     */
    public void getTravelTypeList(String creditSignReturnUrl, Subscriber<TravelTypeRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<TravelTypeRes>() {
            @Override
            public void subscribe(FlowableEmitter<TravelTypeRes> flowable) throws Exception {

                PayconfigGettraveltypelistGetReq req = new PayconfigGettraveltypelistGetReq();
                req.creditSignReturnUrl = creditSignReturnUrl;
                TravelTypeRes res = mApiService.getTravelTypeList(req);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }


    /**
     * The string received as returnUrl is stored in the request's actionCode field; that is the
     * only value this query sends.
     */
    public void getWhitelistQuerybyuser(String returnUrl, Subscriber<WhitelistRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<WhitelistRes>() {
            @Override
            public void subscribe(FlowableEmitter<WhitelistRes> f) throws Exception {
                WhitelistQuerybyuserGetReq req = new WhitelistQuerybyuserGetReq();
                req.actionCode = returnUrl;
                WhitelistRes res = mApiService.getWhitelistQuerybyuser(req);
                f.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Builds the nested body by hand: actionCode goes into WhitelistApplyReq, which becomes the
     * post request's _requestBody.
     */
    public void whitelistApplyPost(String actionCode, Subscriber<WhitelistRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<WhitelistRes>() {
            @Override
            public void subscribe(FlowableEmitter<WhitelistRes> f) throws Exception {
                WhitelistApplyPostReq req = new WhitelistApplyPostReq();
                WhitelistApplyReq _requestBody = new WhitelistApplyReq();
                _requestBody.actionCode = actionCode;
                req._requestBody = _requestBody;
                WhitelistRes res = mApiService.whitelistApplyPost(req);
                f.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Queries the result of Alipay credit signing with fresh tokens and no parameters.
     */
    public void getMetroPayQueryAlipayCreditsignResult(Subscriber<commonRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<commonRes>() {
            @Override
            public void subscribe(FlowableEmitter<commonRes> f) throws Exception {
                commonRes res = mApiService.getMetroPayQueryAlipayCreditsignResult();
                f.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Posts the credit unsign request with no body; the account is identified by the token headers
     * alone.
     */
    public void metropayAlipaycreditunsignPost(Subscriber<commonRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<commonRes>() {
            @Override
            public void subscribe(FlowableEmitter<commonRes> f) throws Exception {
                commonRes res = mApiService.metropayAlipaycreditunsignPost();
                f.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Always requests the "frontAuth" page type; the caller cannot choose another page type.
     */
    public void getMetropayGetunionmetropayaccessurlGet(Subscriber<UnionMetropayAccessUrlRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<UnionMetropayAccessUrlRes>() {
            @Override
            public void subscribe(FlowableEmitter<UnionMetropayAccessUrlRes> f) throws Exception {
                MetropayGetunionmetropayaccessurlGetReq req = new MetropayGetunionmetropayaccessurlGetReq();
                req.pageType = "frontAuth";
                UnionMetropayAccessUrlRes res = mApiService.getMetropayGetunionmetropayaccessurlGet(req);
                f.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Fetches the union certification result; it returns the same CertifyResultRes type as
     * getCertifyStatusResult but from a different endpoint.
     */
    public void getCertifyGetUnionCertifyResult(Subscriber<CertifyResultRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<CertifyResultRes>() {
            @Override
            public void subscribe(FlowableEmitter<CertifyResultRes> f) throws Exception {
                CertifyResultRes res = mApiService.getCertifyGetUnionCertifyResult();
                f.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Fetches the certificate body type list after refreshing token headers.
     */
    public void getPayconfigGetcertBodyTypelist(Subscriber<CertBodyTypeRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<CertBodyTypeRes>() {
            @Override
            public void subscribe(FlowableEmitter<CertBodyTypeRes> f) throws Exception {
                CertBodyTypeRes res = mApiService.getPayconfigGetcertBodyTypelist();
                f.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Fetches the available payment methods with fresh tokens.
     */
    public void getPaymentWayList(Subscriber<PaymentListRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<PaymentListRes>() {
            @Override
            public void subscribe(FlowableEmitter<PaymentListRes> f) throws Exception {
                PaymentListRes res = mApiService.getPaymentWayList();
                f.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }

    /**
     * Builds the same PayconfigGettraveltypelistGetReq as getTravelTypeList but sends it to the
     * per-user endpoint, so the list can differ by account.
     */
    public void getPayconfigGettraveltypelistbyuser(String creditSignUrl, Subscriber<TravelTypeRes> subscriber) {
        setAuthToken();
        Flowable.create(new FlowableOnSubscribe<TravelTypeRes>() {
            @Override
            public void subscribe(FlowableEmitter<TravelTypeRes> flowable) throws Exception {
                PayconfigGettraveltypelistGetReq req = new PayconfigGettraveltypelistGetReq();
                req.creditSignReturnUrl = creditSignUrl;
                TravelTypeRes res = mApiService.getPayconfigGettraveltypelistbyuser(req);
                flowable.onNext(res);
            }
        }, BackpressureStrategy.BUFFER).compose(applySchedulers()).subscribe(subscriber);
    }


}
