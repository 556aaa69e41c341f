/*
 * Declares the remote operations the app calls, one abstract method per operation, each bound by
 * its @OperationType string rather than by its Java name. A method takes at most one request
 * object and declares the response type the caller gets back. Request classes come from both the
 * input and the output packages. Some operation strings are bound to two methods with different
 * request types, and several request and response classes serve more than one operation, so a
 * change to one model class can reach more than one call. The interface itself imposes no call
 * order.
 */
package com.app.shanghai.metro.data;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.app.shanghai.metro.input.CollectionLinecollectdetailGetReq;
import com.app.shanghai.metro.input.CreateMetroPayTrade;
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
import com.app.shanghai.metro.input.GetRoutePlaningDetail;
import com.app.shanghai.metro.input.GetStationBase;
import com.app.shanghai.metro.input.GetStationDetails;
import com.app.shanghai.metro.input.GetSuggestionDetails;
import com.app.shanghai.metro.input.GetSuggestionKinds;
import com.app.shanghai.metro.input.GetTravelRecordListGetReq;
import com.app.shanghai.metro.input.GetTripRemindList;
import com.app.shanghai.metro.input.GetUnionMetroPayAccessUrl;
import com.app.shanghai.metro.input.GetUserAssetsFlowReq;
import com.app.shanghai.metro.input.GetZhiMaCertifyUrl;
import com.app.shanghai.metro.input.MetropayTravelflowbatchuploadPostReq;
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
import com.app.shanghai.metro.input.PostTravelRecordReq;
import com.app.shanghai.metro.input.SubmitMetroPayTradeReq;
import com.app.shanghai.metro.input.WhitelistApplyPostReq;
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
import com.app.shanghai.metro.output.TravelRecordListRes;
import com.app.shanghai.metro.output.TravelTypeRes;
import com.app.shanghai.metro.output.UQrCodeRes;
import com.app.shanghai.metro.output.UnionMetropayAccessUrlRes;
import com.app.shanghai.metro.output.UpdateUserInfoRes;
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

/**
 * Methods are implicitly public and abstract, and a method with no parameter sends its operation
 * without a request object. Java names and operation strings do not always agree, as
 * getTravelRecordList, bound to an operation ending in .post, shows.
 */
public interface MetroApiService {

    /**
     * The condition is the constant true, so this implicitly public static final field always
     * holds String.class and the ClassVerifier branch is never taken at run time.
     */
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    /**
     * 首页的广告或者活动
     */
    @OperationType("com.bangdao.metro.travel.banner.appbanner.get")
    BannerAdRes bannerGetAppbannerGet(GetAppBanner req);

    /**
     * 更新推送配置信息
     */
    @OperationType("com.bangdao.metro.travel.push.pushConfig.post")
    commonRes pushPushconfigPost(PostPushConfig req);

    /**
     * This operation string spells the segment payConfig with a capital C, as paymentList does,
     * while the type-list operations further down use lowercase payconfig; each string is kept
     * exactly as written.
     */
    @OperationType("com.bangdao.metro.travel.payConfig.amountsList.get")
    AmountsListRes payconfigAmountslistGet(GetConfigAmounts req);

    /**
     * 站点列表查询
     */
    @OperationType("com.bangdao.metro.travel.station.getStations.get")
    GetStationsRes stationGetstationsGet();

    /**
     * Takes no request object and returns AlipayQuickLoginSignRes; it is a separate operation from
     * userQuickloginPost, which sends PostQuickLogin.
     */
    @OperationType("com.bangdao.metro.travel.verification.alipayQuickLoginSign.post")
    AlipayQuickLoginSignRes verificationAlipayquickloginsignPost();

    /**
     * 请求发送手机验证码接口
     */
    @OperationType("com.bangdao.metro.travel.verification.mobileVerifCode.post")
    MobileVerifRes verificationMobileverifcodePost(PostSendVerificationCode req);

    /**
     * 上海用户登录接口
     */
    @OperationType("com.bangdao.metro.travel.user.login.post")
    LoginRes userLoginPost(UserLoginPostReq req);

    /**
     *上海用户退出登录
     */
    @OperationType("com.bangdao.metro.travel.user.logout.post")
    LogoutRes userLogoutPost();

    /**
     * 上海用户登录失败后 风控二次校验接口
     */
    @OperationType("com.bangdao.metro.travel.user.loginRiskConfirm.post")
    LoginRiskConfirmRes userLoginriskconfirmPost();

    /**
     * 上海用户注册接口
     */
    @OperationType("com.bangdao.metro.travel.user.register.post")
    RegisterRes userRegisterPost(UserRegisterPostReq req);


    /**
     * 快捷登录
     */
    @OperationType("com.bangdao.metro.travel.user.quickLogin.post")
    QuickLoginRes userQuickloginPost(PostQuickLogin req);

    /**
     *输入手机号，进行登录
     */
    @OperationType("com.bangdao.metro.travel.user.quickLoginBind.post")
    QuickLoginBindRes userQuickloginbindPost(PostBindPhone req);

    /**
     * 忘记密码第一步
     */
    @OperationType("com.bangdao.metro.travel.user.forgetPwdStep1.post")
    ForgetpwdRes userForgetpwdstep1Post(UserForgetpwdstep1PostReq req);
    /**
     * 忘记密码风控二次校验 接口
     */
    @OperationType("com.bangdao.metro.travel.user.forgetPwdRiskConfirm.post")
    ForgetPwdRiskConfirmRes userForgetpwdriskconfirmPost();

    /**
     * 忘记密码第二步
     */
    @OperationType("com.bangdao.metro.travel.user.forgetPwdStep2.post")
    ForgetpwdRes userForgetpwdstep2Post(UserForgetpwdstep2PostReq req);

    /**
     * 上海用户更新用户信息接口
     */
    @OperationType("com.bangdao.metro.travel.user.updateUserInfo.post")
    UpdateUserInfoRes userUpdateuserinfoPost(UserUpdateuserinfoPostReq req);

    /**
     * 上海用户获取用户信息
     */
    @OperationType("com.bangdao.metro.travel.user.getUserInfo.get")
    GetUserInfoRes userGetuserinfoGet();

    /**
     * Fetches the token with no request object; the reply type is appOssTokenRes.
     */
    @OperationType("com.bangdao.metro.travel.oss.appOssToken.get")
    appOssTokenRes ossApposstokenGet();

    /**
     * Reads push settings through a no-argument operation under the push segment, beside
     * pushPushconfigPost, which sends PostPushConfig and gets only commonRes back.
     */
    @OperationType("com.bangdao.metro.travel.push.getPushConfig.get")
    getPushConfigRes pushGetpushconfigGet();

    /**
     * App info is requested with a GetAppInfo body and returned as InfoRes, whereas
     * infoGetInfotypelistGet below uses the same info segment with no request object.
     */
    @OperationType("com.bangdao.metro.travel.info.appInfo.get")
    InfoRes infoGetAppinfoGet(GetAppInfo req);

    /**
     * Icons follow the same shape as the banner and info reads: one request object from the input
     * package, one response type.
     */
    @OperationType("com.bangdao.metro.travel.icon.appIcon.get")
    IconRes iconGetAppiconGet(GetAppIcon req);

    /**
     *  信息列表
     */
    @OperationType("com.bangdao.metro.travel.info.infoTypeList.get")
    InfoTypeListRes infoGetInfotypelistGet();

    /**
     * 推送绑定
     */
    @OperationType("com.bangdao.metro.travel.push.bind.get")
    commonRes pushBindGet();

    /**
     * 站点基础信息
     */
    @OperationType("com.bangdao.metro.travel.station.getStationBase.get")
    StationBaseRes stationGetstationbaseGet(GetStationBase req);


    /**
     * 获取所有线路信息
     */
    @OperationType("com.bangdao.metro.travel.station.getLines.get")
    getLinesRes stationGetlinesGet();


    /**
     * 获取线路详细信息
     */
    @OperationType("com.bangdao.metro.travel.station.getLineDetail.get")
    getLineDetailRes stationGetlinedetailGet(GetLineDetails req);


    /**
     * 站点详细信息
     */
    @OperationType("com.bangdao.metro.travel.station.getStationDetail.get")
    StationDetailRes stationGetstationdetailGet(GetStationDetails req);


    /**
     * 行程提醒列表
     */
    @OperationType("com.bangdao.metro.travel.collection.getRemindList.get")
    getRemindListRes collectionGetremindlistGet(GetTripRemindList req);


    /**
     * 收藏列表
     */
    @OperationType("com.bangdao.metro.travel.collection.getCollectionList.get")
    getCollectionListRes collectionGetcollectionlistGet();


    /**
     * 删除收藏记录
     */
    @OperationType("com.bangdao.metro.travel.collection.delCollection.post")
    collectStationRes collectionDelcollectionPost(PostDelCollection req);


    /**
     * 收藏车站
     */
    @OperationType("com.bangdao.metro.travel.collection.collectStation.post")
    collectStationRes collectionCollectstationPost(PostCollectStation req);
    /**
     * 修改站点收藏记录
     */
    @OperationType("com.bangdao.metro.travel.collection.modCollection.post")
    collectStationRes collectionModcollectionPost(PostModCollection req);

    /**
     * 收藏线路
     */
    @OperationType("com.bangdao.metro.travel.collection.collectLine.post")
    collectLineRes collectionCollectlinePost(PostCollectionLine req);

    /**
     * 收藏线路
     */
    @OperationType("com.bangdao.metro.travel.collection.collectLine2.post")
    collectLineRes collectionCollectlinePostNew(PostCollectionLine req);


    /**
     * 线路收藏详情
     */
    @OperationType("com.bangdao.metro.travel.collection.lineCollectDetail.get")
    lineCollectDetailRes collectionLinecollectdetailGet(CollectionLinecollectdetailGetReq req);


    /**
     * 提交路线规划
     */
    @OperationType("com.bangdao.metro.travel.route.routePlaning.post")
    RoutePlaningRes routeRouteplaningPost(PostRoutePlaning req);

    /**
     * 路线规划详情
     */
    @OperationType("com.bangdao.metro.travel.route.planingDetail.get")
    planingDetailRes planingdetailTransitnoGet(GetPlaningDetails req);

    /**
     * 取当前位置附近的车站
     */
    @OperationType("com.bangdao.metro.travel.station.nearbyStation.get")
    NearbyStationRes stationNearbystationGet(GetNearbyStation req);

    /**
     * Shares its operation string with planingdetailTransitnoGet above but sends
     * GetRoutePlaningDetail instead of GetPlaningDetails; both return planingDetailRes, so that
     * model must fit both request shapes.
     */
    @OperationType("com.bangdao.metro.travel.route.planingDetail.get")
    planingDetailRes routePlaningdetailTransitnoGet(GetRoutePlaningDetail req);

    /**
     * The request class for line run info is imported from the output package, like several other
     * request classes here, so its fields are edited there.
     */
    @OperationType("com.bangdao.metro.travel.route.getLineRunInfo.get")
    GetLineRunInfoRes routeGetlineruninfoGet(RouteGetlineruninfoGetReq req);

    /**
     * 线路公告列表
     */
    @OperationType("com.bangdao.metro.travel.route.getLineNoticeList.get")
    GetNoticesRes routeGetlinenoticelistGet(RouteGetlinenoticelistGetReq req);


    /**
     * 获取或刷新二维码
     */
    @OperationType("com.bangdao.metro.travel.user.getQrCodeOrRefresh.get")
    UQrCodeRes userGetQrCodeOrRefreshGet(UserGetqrcodeorrefreshGetReq req);

    /**
     * No-argument variant beside userGetQrCodeOrRefreshGet: it targets a separate operation, with
     * qrCodeRefersh spelled as shown in the string, yet returns the same UQrCodeRes.
     */
    @OperationType("com.bangdao.metro.travel.user.qrCodeRefersh.get")
    UQrCodeRes userQrcoderefershGet();




    /**
     * First of the four operations under the suggestion segment; it lists the user's own
     * suggestions from a GetMySuggestionList request.
     */
    @OperationType("com.bangdao.metro.travel.suggestion.getMySuggestionList.get")
    SuggestionListRes suggestionGetmysuggestionlistGet(GetMySuggestionList req);

    /**
     * Suggestion kinds are requested with a GetSuggestionKinds object although they form a lookup
     * list, and come back as SuggestionKindListRes.
     */
    @OperationType("com.bangdao.metro.travel.suggestion.getKindList.get")
    SuggestionKindListRes suggestionGetkindlistGet(GetSuggestionKinds req);


    /**
     * A single suggestion's detail comes back as SuggestionRes, a different type from the list
     * reply SuggestionListRes.
     */
    @OperationType("com.bangdao.metro.travel.suggestion.getSuggestionDetail.get")
    SuggestionRes suggestionGetsuggestiondetailGet(GetSuggestionDetails req);

    /**
     * Adding a suggestion returns SuggestionSaveRes rather than the commonRes that several other
     * write operations return.
     */
    @OperationType("com.bangdao.metro.travel.suggestion.addSuggestion.post")
    SuggestionSaveRes suggestionAddsuggestionPost(PostAddSuggestion req);


    /**
     * 获取消息列表
     */
    @OperationType("com.bangdao.metro.travel.notice.getNotices.get")
    GetNoticesRes noticeGetnoticesGet(NoticeGetnoticesGetReq req);

    /**
     * 修改密码
     */
    @OperationType("com.bangdao.metro.travel.user.modifyPassword.post")
    commonRes userModifypwdPost(UserModifypwdPostReq req);

    /**
     * 解析用户授权码
     */
    @OperationType("com.bangdao.metro.travel.user.parseAuthCode.post")
    commonRes userParseauthcodePost(ParseUserAuthCode req);

    /**
     * The certify URL request is GetZhiMaCertifyUrl and the reply GetCertifyUrlRes; the two result
     * queries below take no request object and return CertifyResultRes.
     */
    @OperationType("com.bangdao.metro.travel.certify.getCertifyUrl.get")
    GetCertifyUrlRes certifyGetcertifyurlGet(GetZhiMaCertifyUrl req);

    /**
     * Differs from getCertifyStatusResult only in its operation string, getUnionCertifyResult
     * versus getCertifyResult; both share the CertifyResultRes model.
     */
    @OperationType("com.bangdao.metro.travel.certify.getUnionCertifyResult.get")
    CertifyResultRes getCertifyGetUnionCertifyResult();

    /**
     * No-argument query under certify.getCertifyResult; any change to CertifyResultRes affects
     * both result queries.
     */
    @OperationType("com.bangdao.metro.travel.certify.getCertifyResult.get")
    CertifyResultRes getCertifyStatusResult();

    /**
     * Applying for a discount item returns only commonRes, while getDiscountInfo returns
     * DiscountRes.
     */
    @OperationType("com.bangdao.metro.travel.discount.apply.item.get")
    commonRes getDiscountApplyItem(GetDiscountApplyItem req);

    /**
     * Unlike every other operation string in this interface, this one ends in discount rather than
     * in .get or .post.
     */
    @OperationType("com.bangdao.metro.travel.discount.get.discount")
    DiscountRes getDiscountInfo(GetDiscountGetReq req);

    /**
     * Credit unsign sends no request object and gets commonRes back, the same reply type as the
     * sign-result query below.
     */
    @OperationType("com.bangdao.metro.travel.metropay.alipayCreditUnsign.post")
    commonRes metropayAlipaycreditunsignPost();

    /**
     * Returns the generic commonRes, so any sign-result detail has to be read from that shared
     * type.
     */
    @OperationType("com.bangdao.metro.travel.metropay.queryAlipayCreditSignResult.get")
    commonRes getMetroPayQueryAlipayCreditsignResult();

    /**
     * No-argument list of metro pay types, returned as MetropayTypeRes.
     */
    @OperationType("com.bangdao.metro.travel.payconfig.getMetropayTypeList.get")
    MetropayTypeRes getMetroPayTypeList();

    /**
     * No-argument list of certificate body types under the lowercase payconfig segment, returned
     * as CertBodyTypeRes.
     */
    @OperationType("com.bangdao.metro.travel.payconfig.getCertBodyTypeList.get")
    CertBodyTypeRes getPayconfigGetcertBodyTypelist();

    /**
     * Shares PayconfigGettraveltypelistGetReq and TravelTypeRes with getTravelTypeList; only the
     * operation string, getTravelTypeListByUser versus getTravelTypeList, differs.
     */
    @OperationType("com.bangdao.metro.travel.payconfig.getTravelTypeListByUser.get")
    TravelTypeRes getPayconfigGettraveltypelistbyuser(PayconfigGettraveltypelistGetReq req);

    @OperationType("com.bangdao.metro.travel.payConfig.paymentList.get")
    @SignCheck
    PaymentListRes getPaymentWayList();

    /**
     * Named like a read but bound to an operation ending in .post; its request class
     * GetTravelRecordListGetReq is also the one sent by metropayGettravelflowlistGet.
     */
    @OperationType("com.bangdao.metro.travel.metropay.getTravelRecordList.post")
    TravelRecordListRes getTravelRecordList(GetTravelRecordListGetReq req);

    /**
     * Same request and response types as the by-user variant above, bound to the getTravelTypeList
     * operation.
     */
    @OperationType("com.bangdao.metro.travel.payconfig.getTravelTypeList.get")
    TravelTypeRes getTravelTypeList(PayconfigGettraveltypelistGetReq req);

    /**
     * Account info is fetched with a .post operation and no request object.
     */
    @OperationType("com.bangdao.metro.travel.metropay.getAccountInfo.post")
    MetroPayAccountInfoRes metropayGetaccountinfoPost();

    /**
     * 用户资产流水
     */
    @OperationType("com.bangdao.metro.travel.metropay.getUserAssetsFlow.post")
    UserAssetsFlowRes getUserAssetsFlowPost(GetUserAssetsFlowReq req);


    /**
     * Same operation string as getMetropayGetunionmetropayaccessurlGet below; this method sends
     * GetUnionMetroPayAccessUrl from the input package.
     */
    @OperationType("com.bangdao.metro.travel.metropay.getUnionMetropayAccessUrl.get")
    UnionMetropayAccessUrlRes getUnionMetroPayAccessUrl(GetUnionMetroPayAccessUrl req);


    /**
     * Second method on the getUnionMetropayAccessUrl operation, sending
     * MetropayGetunionmetropayaccessurlGetReq from the output package; both methods return
     * UnionMetropayAccessUrlRes.
     */
    @OperationType("com.bangdao.metro.travel.metropay.getUnionMetropayAccessUrl.get")
    UnionMetropayAccessUrlRes getMetropayGetunionmetropayaccessurlGet(MetropayGetunionmetropayaccessurlGetReq req);

    /**
     * 白名单查询
     */
    @OperationType("com.bangdao.metro.travel.metropay.whitelist.queryByUser.get")
    WhitelistRes getWhitelistQuerybyuser(WhitelistQuerybyuserGetReq req);

    /**
     * 白名单申请
     */
    @OperationType("com.bangdao.metro.travel.metropay.whitelist.apply.post")
    WhitelistRes whitelistApplyPost(WhitelistApplyPostReq req);

    /**
     * 用户出行流水列表
     */
    @OperationType("com.bangdao.metro.travel.metropay.getTravelFlowList.get")
    TravelFlowListRes metropayGettravelflowlistGet(GetTravelRecordListGetReq req);

    /**
     * 创建地铁交易
     */
    @OperationType("com.bangdao.metro.travel.metropay.metroTradeCreate.post")
    MetroTradeCreateRes metropayMetrotradecreatePost(CreateMetroPayTrade req);

    /**
     * 上传地铁交易结果
     */
    @OperationType("com.bangdao.metro.travel.metropay.metroTradeResultUpload.post")
    commonRes metropayMetrotraderesultuploadPost(SubmitMetroPayTradeReq req);

    /**
     * Account setup is a .post with no request object, answered with commonRes.
     */
    @OperationType("com.bangdao.metro.travel.metropay.setUpAccount.post")
    commonRes metropaySetupaccountPost();

    /**
     * Batch upload of travel flow entries with a MetropayTravelflowbatchuploadPostReq body and a
     * commonRes reply.
     */
    @OperationType("com.bangdao.metro.travel.metropay.travelFlowBatchUpload.post")
    commonRes metropayTravelflowbatchuploadPost(MetropayTravelflowbatchuploadPostReq req);

    /**
     * Batch delete sends MetropayTravelrecordbatchdeletePostReq, a request class imported from the
     * output package.
     */
    @OperationType("com.bangdao.metro.travel.metropay.travelRecordBatchDelete.post")
    commonRes metropayTravelrecordbatchdeletePost(MetropayTravelrecordbatchdeletePostReq req);

    /**
     * The method is named metropayTravelrecorduploadPost but is bound to
     * travelRecordBatchUpload.post with PostTravelRecordReq; it returns commonRes like the other
     * batch calls.
     */
    @OperationType("com.bangdao.metro.travel.metropay.travelRecordBatchUpload.post")
    commonRes metropayTravelrecorduploadPost(PostTravelRecordReq req);
}
