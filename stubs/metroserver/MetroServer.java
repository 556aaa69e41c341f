/*
 * A small working replacement of the metro backend, which can't be had here. In-process: the RPC
 * stand-in's proxy hands it each call of MetroApiService, by @OperationType name, with the request
 * object and the headers of the invoke context. Its state lives with the Application; its data is
 * MetroData. Not answered (no screen calls them): route.routePlaning.post, route.planingDetail.get,
 * metropay.getTravelRecordList.post, metropay.travelRecordBatchUpload.post, and
 * user.forgetPwdRiskConfirm.post, which follows only a "validate" answer to a reset that this server never gives.
 */
package metroserver;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MetroServer {
    /** This machine: the pages it names (certification, UnionPay, credit signing) and pictures are under it. */
    public static String BASE_URL = "http://127.0.0.1:8470";
    /** Operations answered without a logged-in user. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("banner.appbanner.get", "icon.appIcon.get",
            "info.appInfo.get", "info.infoTypeList.get", "notice.getNotices.get", "route.getLineNoticeList.get",
            "route.getLineRunInfo.get", "station.getStations.get", "station.getLines.get", "station.getLineDetail.get",
            "station.getStationDetail.get", "station.getStationBase.get", "station.nearbyStation.get",
            "verification.mobileVerifCode.post", "verification.alipayQuickLoginSign.post", "user.login.post", "user.loginRiskConfirm.post",
            "user.register.post", "user.quickLogin.post", "user.quickLoginBind.post", "user.forgetPwdStep1.post",
            "user.forgetPwdStep2.post", "payConfig.amountsList.get", "payConfig.paymentList.get",
            "payconfig.getMetropayTypeList.get", "payconfig.getCertBodyTypeList.get", "discount.get.discount"));
    private static final Map<Context, MetroServer> SERVERS = new WeakHashMap<>();

    /** The server of this context's Application: a new Application (a new test) gets a new one. */
    public static synchronized MetroServer of(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        MetroServer server = SERVERS.get(app);
        if (server == null) {
            server = new MetroServer(app);
            SERVERS.put(app, server);
        }
        return server;
    }

    /** A user and what the server keeps for it. Money is in fen. */
    public static class User {
        public String phone, password, nickname, gender = "m", avatar, alipayUid, metropayType, travelType = "BALANCE";
        public String whitelist = "notapply", deliveryToken;
        public boolean certified, opened, credit, frozen;
        public long balance, pledge;
        public JSONObject push;
        public final JSONArray places = new JSONArray(), routes = new JSONArray(), suggestions = new JSONArray();
        public final JSONArray flows = new JSONArray(), trades = new JSONArray(), assets = new JSONArray();
        public final Set<String> discounts = new HashSet<>();
        /** Devices (apdid tokens) on which a password login passed identity verification; wrong passwords in a row. */
        public final Set<String> devices = new HashSet<>();
        public int failures;

        User(String phone) {
            this.phone = phone;
        }

        String accountState() {
            return !opened ? null : frozen ? "FROZED" : pledge > 0 || credit ? "RECHARGED" : "NOT_RECHARGE";
        }
    }

    private final Context context;
    private final MetroData data = MetroData.get();
    private final Stations stations = new Stations(data);
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>(), smsCodes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Map<String, String> loginKeys = new HashMap<>();
    /** Identity verifications pending for password logins, by security id: {phone, device}. */
    private final Map<String, String[]> risks = new HashMap<>();
    /** Pages handed out, by id: {type, phone}. */
    private final Map<String, String[]> pages = new HashMap<>();
    private final Random random = new Random();
    private int seq;

    MetroServer(Context context) {
        this.context = context;
    }

    /** The last SMS code sent to phone, for tests. */
    public synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** For tests: registers phone with password if new, and logs it in; answers the auth token. */
    public synchronized String signIn(String phone, String password) {
        User u = users.get(phone);
        if (u == null) {
            users.put(phone, u = new User(phone));
            u.password = password;
        }
        return login(new JSONObject(), u).getString("authToken");
    }

    /** The user with this phone, or null, for tests. */
    public synchronized User user(String phone) {
        return users.get(phone);
    }

    /**
     * For tests: the user finishes the page at url (certification, UnionPay or credit signing), so
     * its result is reported. The url may be the page's own or one that carries it encoded.
     */
    public synchronized void completePage(String url) {
        Matcher m = Pattern.compile("page(?:=|%3D)(\\d+)").matcher(url);
        String[] page = m.find() ? pages.remove(m.group(1)) : null;
        User u = page == null ? null : users.get(page[1]);
        if (u == null) {
            return;
        }
        switch (page[0]) {
            case "certify":
            case "union/frontAuth":
                u.certified = true;
                break;
            case "credit":
                u.credit = true;
                u.travelType = "CREDIT";
                break;
            case "union/register":
                u.opened = true;
                u.metropayType = "union";
                break;
            case "union/deposit":
                u.pledge = fen(content("amounts").getJSONArray("deposit").getJSONObject(0).getString("amount"));
                break;
            default:
        }
    }

    /**
     * Answers one call: operationType is the method's @OperationType value, request its one argument
     * (or null), headers the invoke context's request headers, resultType the method's return type.
     */
    public synchronized Object call(String operationType, Object request, Map<String, String> headers, Type resultType) {
        JSONObject q = request == null ? new JSONObject() : (JSONObject) JSON.toJSON(request);
        if (q.get("_requestBody") instanceof JSONObject) {
            q = q.getJSONObject("_requestBody");
        }
        Map<String, String> h = headers == null ? new HashMap<String, String>() : headers;
        String op = operationType.substring(operationType.indexOf(".travel.") + ".travel.".length());
        User me = users.get(tokens.get(h.get("authToken")));
        JSONObject r = me != null || PUBLIC.contains(op) ? answer(op, q, me, h) : TextUtils.isEmpty(h.get("authToken"))
                ? error("2007", "登录已失效，请重新登录") : error("2008", "登录超时，请重新登录");
        return r.toJavaObject(resultType);
    }

    private JSONObject answer(String op, JSONObject q, User me, Map<String, String> h) {
        JSONObject r = error("9999", "成功");
        String phone = q.getString("mobile");
        User u = phone == null ? null : users.get(phone);
        switch (op) {
            // Content
            case "banner.appbanner.get":
                r.put("bannerList", select(items("banners"), q, "bizType", "showType", "showPosition"));
                break;
            case "icon.appIcon.get":
                r.put("iconList", select(items("icons"), q));
                break;
            case "info.infoTypeList.get":
                r.put("infoTypeList", items("infoTypes"));
                break;
            case "info.appInfo.get":
                page(r, "infoList", newest(select(items("infos"), q, "infoType"), "publishTime"), q);
                break;
            case "notice.getNotices.get":
                r.put("noticeList", stations.notices(q.getString("lineNo"), q.getString("stName"), "history".equals(q.getString("showType"))));
                break;
            case "route.getLineNoticeList.get": {
                JSONArray notices = new JSONArray();
                for (String lineNo : String.valueOf(q.getString("lineStr")).split("\\|")) {
                    if (data.line(lineNo) != null) {
                        notices.addAll(stations.notices(lineNo, null, false));
                    }
                }
                r.put("noticeList", notices);
                break;
            }
            // Stations and lines
            case "station.getStations.get": {
                JSONArray list = new JSONArray();
                for (MetroData.Station s : data.stations) {
                    list.add(stations.station(s));
                }
                r.put("stList", list);
                break;
            }
            case "station.getLines.get": {
                JSONArray list = new JSONArray();
                for (MetroData.Line l : data.lines) {
                    list.add(stations.line(l));
                }
                r.put("lineList", list);
                break;
            }
            case "station.getLineDetail.get": {
                MetroData.Line l = data.line(q.getString("lineNo"));
                if (l == null) {
                    return error("3001", "线路不存在");
                }
                JSONArray list = new JSONArray();
                for (int i = 0; i < l.stations.size(); i++) {
                    list.add(stations.onLine(l, i));
                }
                r.putAll(stations.line(l));
                r.put("stationList", list);
                break;
            }
            case "station.getStationDetail.get":
            case "station.getStationBase.get": {
                MetroData.Station s = stations.find(q.getString("stNo"), q.getString("stName"));
                if (s == null) {
                    return error("3002", "站点不存在");
                }
                r.put("baseList", stations.baseList(s));
                if (op.endsWith("Base.get")) {
                    break;
                }
                JSONObject collected = me == null ? null : find(me.places, "collectName", s.name, "collectFlag", "03");
                r.putAll(obj("stName", s.name, "stNameEn", s.nameEn, "lineStr", TextUtils.join(",", s.lines), "lineList", stations.linesAt(s),
                        "isCollected", collected == null ? "0" : "1", "stationCollectId", collected == null ? null : collected.getString("stationCollectId")));
                break;
            }
            case "station.nearbyStation.get": {
                String[] at = String.valueOf(q.getString("location")).split(",");
                double lng = Double.parseDouble(at[0]), lat = Double.parseDouble(at[1]);
                JSONArray list = new JSONArray();
                List<MetroData.Station> near = new ArrayList<>(data.stations);
                Collections.sort(near, (a, b) -> Double.compare(MetroData.distance(lat, lng, a.lat, a.lng), MetroData.distance(lat, lng, b.lat, b.lng)));
                if ("all".equals(q.getString("queryType"))) {
                    for (MetroData.Station s : data.stations) {
                        list.add(stations.station(s));
                    }
                }
                for (MetroData.Station s : near.subList(0, Math.min(10, near.size()))) {
                    double d = MetroData.distance(lat, lng, s.lat, s.lng);
                    if (d <= 3000) {
                        JSONObject o = stations.station(s);
                        o.put("distance", String.valueOf(Math.round(d)));
                        o.put("lineList", "detail".equals(q.getString("queryType")) ? stations.linesAt(s) : null);
                        list.add(o);
                    }
                }
                r.put("stList", list);
                break;
            }
            case "route.getLineRunInfo.get": {
                MetroData.Line l = data.line(q.getString("lineNo"));
                String last = String.valueOf(q.getString("lastStName"));
                JSONObject d = l == null ? null : stations.direction(l, last.contains(l.directions.get(1).towards) ? 1 : 0, q.getString("departureStop"));
                if (d == null) {
                    return error("3003", "暂无该方向列车信息");
                }
                for (String key : new String[]{"startTime", "endTime", "near1st", "near2nd"}) {
                    r.put(key, d.getString(key));
                }
                break;
            }
            // Sign-in and the user
            case "verification.mobileVerifCode.post": {
                String type = q.getString("type"), code = String.format(Locale.US, "%06d", random.nextInt(1000000));
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return error("2010", "请输入正确的手机号");
                } else if ("2".equals(type) && u != null) {
                    return error("2011", "该手机号已注册");
                } else if (("1".equals(type) || "4".equals(type)) && u == null) {
                    return error("2017", "该手机号未注册");
                }
                smsCodes.put(phone + "/" + type, code);
                lastCodes.put(phone, code);
                Log.i("MetroServer", "SMS code " + code + " sent to " + phone);
                r.put("errMsg", "验证码已发送");
                break;
            }
            case "verification.alipayQuickLoginSign.post":
                r.put("sign", "apiname=com.alipay.account.auth&app_id=2021000000000000&method=alipay.open.auth.sdk.code.get"
                        + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + hash(String.valueOf(h.get("deliveryToken")), 8) + "&sign_type=RSA2");
                break;
            case "user.login.post": {
                boolean sms = "sms".equals(q.getString("loginType"));
                if (u == null) {
                    return error("2017", "用户名或密码错误");
                } else if (sms ? !checkCode(phone, "1", q.getString("verifCode"), true) : !TextUtils.equals(u.password, q.getString("password"))) {
                    u.failures += sms ? 0 : 1;
                    return sms ? error("2012", "验证码错误") : error("2015", "用户名或密码错误");
                } else if (sms) {
                    return login(r, u);
                } else if (u.failures >= 5) {
                    // Refused after 5 wrong passwords in a row, until the password is reset.
                    r.put("securityRes", "reject");
                    break;
                } else if (!u.devices.contains(h.get("apdidToken"))) {
                    // On a device new to the account, the user's identity is verified first.
                    String id = id();
                    risks.put(id, new String[]{u.phone, h.get("apdidToken")});
                    r.putAll(obj("securityRes", "validate", "verify_id", id, "security_id", id));
                    break;
                }
                u.failures = 0;
                return login(r, u);
            }
            case "user.loginRiskConfirm.post": {
                String[] risk = risks.remove(h.get("securityId"));
                if (risk == null) {
                    return error("2019", "验证已失效，请重新登录");
                }
                users.get(risk[0]).devices.add(risk[1]);
                users.get(risk[0]).failures = 0;
                return login(r, users.get(risk[0]));
            }
            case "user.register.post":
                if (u != null) {
                    return error("2011", "该手机号已注册");
                } else if (!checkCode(phone, "2", q.getString("verifCode"), true)) {
                    return error("2012", "验证码错误");
                } else if (TextUtils.isEmpty(q.getString("password"))) {
                    return error("2013", "请设置密码");
                }
                users.put(phone, u = new User(phone));
                u.password = q.getString("password");
                return login(r, u);
            case "user.quickLogin.post": {
                String uid = alipayUid(q.getString("authCode"));
                if (uid == null) {
                    return error("2020", "授权失败");
                }
                for (User each : users.values()) {
                    if (uid.equals(each.alipayUid)) {
                        return login(r, each);
                    }
                }
                String key = hash(uid + random.nextLong(), 16);
                loginKeys.put(key, uid);
                r.putAll(obj("securityRes", "accept", "loginKey", key, "loginResultCode", "2"));
                break;
            }
            case "user.quickLoginBind.post": {
                String uid = loginKeys.get(q.getString("loginKey"));
                if (uid == null) {
                    return error("2021", "授权已失效，请重新授权");
                } else if (!checkCode(phone, "3", q.getString("verifCode"), true)) {
                    return error("2012", "验证码错误");
                } else if (u != null && u.alipayUid != null && !u.alipayUid.equals(uid)) {
                    return error("2022", "该手机号已绑定其他支付宝账户");
                }
                if (u == null) {
                    users.put(phone, u = new User(phone));
                }
                u.alipayUid = uid;
                loginKeys.remove(q.getString("loginKey"));
                return login(r, u);
            }
            case "user.parseAuthCode.post": {
                String uid = alipayUid(q.getString("authCode"));
                for (User each : users.values()) {
                    if (each != me && uid != null && uid.equals(each.alipayUid)) {
                        return error("2022", "该支付宝账户已绑定其他手机号");
                    }
                }
                if (uid == null) {
                    return error("2020", "授权失败");
                }
                me.alipayUid = uid;
                break;
            }
            case "user.forgetPwdStep1.post":
            case "user.forgetPwdStep2.post": {
                boolean step2 = op.contains("Step2");
                if (u == null) {
                    return error("2017", "该手机号未注册");
                } else if (!checkCode(phone, "4", q.getString("verifCode"), step2)) {
                    return error("2012", "验证码错误");
                } else if (step2 && TextUtils.isEmpty(q.getString("password"))) {
                    return error("2013", "请设置密码");
                } else if (step2) {
                    u.password = q.getString("password");
                    u.failures = 0;
                }
                r.put("securityRes", "accept");
                break;
            }
            case "user.modifyPassword.post":
                if (!TextUtils.equals(me.password, q.getString("oldPWD"))) {
                    return error("2015", "原密码错误");
                } else if (TextUtils.isEmpty(q.getString("passwordValue"))) {
                    return error("2013", "请设置密码");
                }
                me.password = q.getString("passwordValue");
                break;
            case "user.logout.post":
                tokens.remove(h.get("authToken"));
                break;
            case "user.getUserInfo.get":
                r.putAll(obj("userMobile", me.phone, "nickname", me.nickname, "gender", me.gender, "level", "1",
                        "avatar", me.avatar == null ? "" : BASE_URL + "/shmetro/" + me.avatar, "isCertBody", me.certified ? "1" : "0",
                        "userCertStatus", me.certified ? "1" : "0", "hasPassword", me.password == null ? "0" : "1",
                        "isOpenMetropay", me.opened ? "1" : "0", "metropayType", me.metropayType));
                break;
            case "user.updateUserInfo.post":
                me.nickname = TextUtils.isEmpty(q.getString("nickname")) ? me.nickname : q.getString("nickname");
                me.gender = TextUtils.isEmpty(q.getString("gender")) ? me.gender : q.getString("gender");
                me.avatar = TextUtils.isEmpty(q.getString("avatar")) ? me.avatar : q.getString("avatar").replace(BASE_URL + "/shmetro/", "");
                break;
            case "push.bind.get":
                me.deliveryToken = h.get("deliveryToken");
                r.put("authToken", h.get("authToken"));
                break;
            case "push.pushConfig.post":
                me.push = q;
                break;
            case "push.getPushConfig.get":
                r.putAll(me.push == null ? content("push") : me.push);
                break;
            // Collections, reminders and feedback
            case "collection.collectStation.post": {
                String flag = q.getString("collectFlag");
                JSONObject old = "03".equals(flag) ? find(me.places, "collectName", q.getString("collectName"), "collectFlag", flag)
                        : find(me.places, "collectFlag", flag);
                me.places.remove(old);
                q.put("stationCollectId", id());
                me.places.add(stamp(q, me));
                break;
            }
            case "collection.modCollection.post": {
                JSONObject old = q.getString("lineCollectId") != null ? find(me.routes, "lineCollectId", q.getString("lineCollectId"))
                        : find(me.places, "stationCollectId", q.getString("stationCollectId"));
                if (old == null) {
                    return error("3101", "收藏不存在");
                } else if (old.containsKey("lineCollectId")) {
                    old.put("reminderTime", q.getString("reminderTime"));
                    old.put("isReminder", TextUtils.isEmpty(q.getString("reminderTime")) ? "0" : "1");
                } else {
                    for (String key : new String[]{"collectName", "collectDesc", "location"}) {
                        old.put(key, q.getString(key));
                    }
                }
                stamp(old, me);
                break;
            }
            case "collection.delCollection.post": {
                String type = q.getString("type");
                List<String> ids = Arrays.asList(String.valueOf(q.getString("ids")).split(","));
                JSONArray list = "01".equals(type) ? me.places : me.routes;
                for (Object o : new ArrayList<>(list)) {
                    JSONObject c = (JSONObject) o;
                    boolean past = "02".equals(c.getString("collectType")) && !future(c.getString("departureTime"));
                    if (ids.contains(c.getString("01".equals(type) ? "stationCollectId" : "lineCollectId"))
                            || "1".equals(q.getString("isEmpty")) && "03".equals(type) && past) {
                        list.remove(c);
                    }
                }
                break;
            }
            case "collection.collectLine.post":
            case "collection.collectLine2.post": {
                JSONObject c = new JSONObject();
                c.putAll(q.getJSONObject("transitMap") == null ? new JSONObject() : q.getJSONObject("transitMap"));
                c.putAll(q);
                c.remove("transitMap");
                String leave = c.getString("departureTime");
                c.put("departureTime", leave != null && leave.length() == 16 ? leave + ":00" : leave);
                c.put("lineCollectId", id());
                c.put("gmtCreate", now("yyyy-MM-dd HH:mm:ss"));
                me.routes.add(stamp(c, me));
                r.put("errMsg", "1".equals(q.getString("isReminder")) ? "提醒设置成功" : "收藏成功");
                break;
            }
            case "collection.getCollectionList.get":
                r.put("stationCollectList", me.places);
                r.put("lineCollectList", select(me.routes, "collectType", "01"));
                break;
            case "collection.getRemindList.get": {
                JSONArray list = new JSONArray();
                for (Object o : select(me.routes, "collectType", "02")) {
                    if (future(((JSONObject) o).getString("departureTime")) == "01".equals(q.getString("queryType"))) {
                        list.add(o);
                    }
                }
                r.put("remindList", list);
                break;
            }
            case "collection.lineCollectDetail.get": {
                JSONObject c = find(me.routes, "lineCollectId", q.getString("lineCollectId"));
                if (c == null) {
                    return error("3101", "收藏不存在");
                }
                r.putAll(c);
                r.put("errCode", "9999");
                r.put("noticeList", answer("route.getLineNoticeList.get", c, me, h).get("noticeList"));
                break;
            }
            case "suggestion.getKindList.get": {
                JSONArray kinds = new JSONArray();
                for (JSONObject k : items("suggestionKinds").toJavaList(JSONObject.class)) {
                    if (TextUtils.equals(k.getString("parentId"), String.valueOf(q.getString("parentId")).replace("null", ""))) {
                        k = (JSONObject) k.clone();
                        k.put("childFlag", select(items("suggestionKinds"), "parentId", k.getString("kindId")).isEmpty() ? 0 : 1);
                        kinds.add(k);
                    }
                }
                r.put("suggestionKindList", kinds);
                break;
            }
            case "suggestion.addSuggestion.post": {
                JSONArray kind = select(items("suggestionKinds"), "kindId", q.getString("kindId"));
                String text = q.getString("suggestionContent");
                if (kind.isEmpty() || TextUtils.isEmpty(text)) {
                    return error("3201", "请选择类型并填写意见内容");
                }
                String kindName = kind.getJSONObject(0).getString("kindName");
                q.putAll(obj("suggestionId", id(), "kindName", kindName, "navTitle", kindName, "replyList", new JSONArray(),
                        "suggestionSummary", text.length() > 30 ? text.substring(0, 30) + "…" : text, "suggestionDate", now("yyyy-MM-dd HH:mm:ss")));
                me.suggestions.add(0, q);
                r.put("errMsg", "提交成功，感谢您的反馈");
                break;
            }
            case "suggestion.getMySuggestionList.get":
                page(r, "suggestionList", me.suggestions, q);
                break;
            case "suggestion.getSuggestionDetail.get": {
                JSONObject s = find(me.suggestions, "suggestionId", q.getString("suggestionId"));
                if (s == null) {
                    return error("3202", "意见不存在");
                }
                r.putAll(s);
                break;
            }
            case "oss.appOssToken.get":
                r.putAll(obj("accessKeyId", "STS." + hash("id" + random.nextLong(), 16), "accessKeySecret", hash("secret" + random.nextLong(), 32),
                        "securityToken", hash("token" + random.nextLong(), 64),
                        "expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).format(new Date(System.currentTimeMillis() + 3600000))));
                break;
            // Ride code, metro-pay account and payments
            case "user.getQrCodeOrRefresh.get":
            case "user.qrCodeRefersh.get": {
                if (!"RECHARGED".equals(me.accountState())) {
                    return error("3502", me.frozen ? "乘车账户已冻结" : "请先开通乘车码");
                } else if (!me.credit && me.balance < 0) {
                    return error("3301", "账户余额不足，请充值后乘车");
                }
                // In the format MetroQrCodeOperator.refreshQrCode reads: hex fields of fixed length.
                String token = hash("account" + me.phone, 18), key = hash(token + random.nextLong(), 32);
                r.putAll(obj("mobile", me.phone, "metroUid", hash(me.phone, 16), "accountToken", token, "processKey", key,
                        "accountCertCode", hash(token + key, 8), "channelMac", hash(me.phone + token, 8), "dataMac", "00000000",
                        "cardType", me.credit ? "0002" : "0001", "factor", hash(me.phone + now("yyyyMMdd"), 16), "refreshInterval", "60"));
                break;
            }
            case "payconfig.getMetropayTypeList.get":
                r.put("metropayTypeList", select(items("metropayTypes"), q));
                break;
            case "payconfig.getCertBodyTypeList.get":
                r.put("certBodyTyepList", items("certTypes"));
                break;
            case "payConfig.paymentList.get":
                r.put("paymentList", select(items("payWays"), q));
                break;
            case "payConfig.amountsList.get": {
                JSONArray amounts = content("amounts").getJSONArray(q.getString("configType"));
                if (amounts == null) {
                    return error("3401", "没有该类配置");
                }
                JSONArray list = new JSONArray();
                for (JSONObject a : amounts.toJavaList(JSONObject.class)) {
                    a = (JSONObject) a.clone();
                    a.putAll(obj("amountPayable", a.getString("amount"), "enabledFlag", true, "isCashPledge", "deposit".equals(q.getString("configType"))));
                    list.add(a);
                }
                r.put("amountsList", list);
                break;
            }
            case "payconfig.getTravelTypeList.get":
            case "payconfig.getTravelTypeListByUser.get": {
                JSONArray list = new JSONArray();
                for (JSONObject t : items("travelTypes").toJavaList(JSONObject.class)) {
                    boolean credit = "CREDIT".equals(t.getString("code")), open = credit ? me.credit : me.pledge > 0;
                    t = (JSONObject) t.clone();
                    t.putAll(obj("statusCode", open ? "NORMAL" : credit ? "NOT_SIGNED" : "INIT", "statusLabel", open ? "已开通" : "未开通", "isOpen", open,
                            "creditAuthLink", credit ? page(me, "credit", q.getString("creditSignReturnUrl")) : null));
                    list.add(t);
                }
                r.put("travelTypeList", list);
                break;
            }
            case "metropay.setUpAccount.post":
                if (me.opened) {
                    return error("3501", "乘车账户已开通");
                } else if (!me.certified) {
                    return error("3503", "请先完成实名认证");
                }
                me.opened = true;
                me.metropayType = "metropay";
                break;
            case "metropay.getAccountInfo.post": {
                JSONObject type = obj("travelTypeCode", me.travelType, "travelTypeLabel", "CREDIT".equals(me.travelType) ? "信用乘车" : "余额乘车",
                        "travelTypeStatusCode", "NORMAL", "travelTypeStatusLabel", "已开通");
                r.put("metroPayAccountInfo", obj("accountState", me.accountState(), "accountStateLabel", me.pledge > 0 || me.credit ? "已开通" : "未缴纳押金",
                        "accountBalance", yuan(me.balance), "pledgeAmount", yuan(me.pledge), "travelTypeList", Collections.singletonList(type)));
                break;
            }
            case "metropay.getUnionMetropayAccessUrl.get":
                r.put("unionPageUrl", page(me, "union/" + q.getString("pageType"), null));
                break;
            case "metropay.whitelist.queryByUser.get":
                r.put("applyStatus", me.whitelist);
                break;
            case "metropay.whitelist.apply.post":
                me.whitelist = "agree";
                r.put("applyStatus", me.whitelist);
                break;
            case "metropay.queryAlipayCreditSignResult.get":
                return me.credit ? r : error("3504", "尚未签约信用乘车");
            case "metropay.alipayCreditUnsign.post":
                me.credit = false;
                me.travelType = "BALANCE";
                break;
            case "metropay.metroTradeCreate.post": {
                boolean deposit = "PLED_RECHAR".equals(q.getString("tradeType"));
                JSONArray amount = select(content("amounts").getJSONArray(deposit ? "deposit" : "recharge"), "configId", q.getString("configId"));
                if (!me.opened) {
                    return error("3502", "未开通乘车账户");
                } else if (amount.isEmpty()) {
                    return error("3601", "充值金额不存在");
                } else if (deposit && me.pledge > 0) {
                    return error("3602", "押金已缴纳");
                }
                JSONObject trade = obj("tradeNo", "MT" + now("yyyyMMddHHmmss") + id(), "tradeType", q.getString("tradeType"),
                        "amount", amount.getJSONObject(0).getString("amount"), "title", deposit ? "乘车押金" : "余额充值", "status", "WAIT_PAY");
                me.trades.add(trade);
                JSONObject biz = obj("out_trade_no", trade.get("tradeNo"), "total_amount", trade.get("amount"), "subject", trade.get("title"),
                        "product_code", "QUICK_MSECURITY_PAY");
                String order = "app_id=2021000000000000&biz_content=" + Uri.encode(biz.toJSONString())
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + Uri.encode(now("yyyy-MM-dd HH:mm:ss")) + "&version=1.0";
                r.put("orderStr", order + "&sign=" + Uri.encode(hash(order, 64)));
                break;
            }
            case "metropay.metroTradeResultUpload.post": {
                String content = String.valueOf(q.getString("content"));
                JSONObject trade = null;
                for (Object o : me.trades) {
                    if (content.contains(((JSONObject) o).getString("tradeNo"))) {
                        trade = (JSONObject) o;
                    }
                }
                if (trade == null) {
                    return error("3603", "交易不存在");
                }
                JSONObject result = JSON.parseObject(content);
                trade.put("payResult", content);
                if (result == null || !"9000".equals(result.getString("resultStatus"))) {
                    return error("3604", "支付未完成");
                } else if ("WAIT_PAY".equals(trade.getString("status"))) {
                    long fen = fen(trade.getString("amount"));
                    trade.put("status", "PAID");
                    if ("PLED_RECHAR".equals(trade.getString("tradeType"))) {
                        me.pledge += fen;
                    } else {
                        me.balance += fen;
                    }
                    me.assets.add(0, obj("assetsFlowId", id(), "orderType", "PLED_RECHAR".equals(trade.get("tradeType")) ? "PLEDGE_RECHARGE" : "BALANCE_RECHARGE", "orderTitle", trade.get("title"),
                            "orderStatus", "支付成功", "payAmount", trade.get("amount"), "payDate", now("yyyy-MM-dd HH:mm:ss"), "busiDay", now("yyyyMMdd")));
                }
                break;
            }
            case "metropay.getUserAssetsFlow.post": {
                JSONObject last = find(me.assets, "assetsFlowId", q.getString("flowId"));
                int from = last == null ? 0 : me.assets.indexOf(last) + 1, size = q.getIntValue("pageSize") > 0 ? q.getIntValue("pageSize") : 10;
                r.put("userAssetsList", me.assets.subList(from, Math.min(me.assets.size(), from + size)));
                break;
            }
            case "metropay.travelFlowBatchUpload.post":
                for (JSONObject f : q.getJSONArray("travelFlowModelList").toJavaList(JSONObject.class)) {
                    User owner = users.containsKey(f.getString("mobile")) ? users.get(f.getString("mobile")) : me;
                    if (find(owner.flows, "serialNo", f.getString("serialNo"), "mark", f.getString("mark")) == null) {
                        f.put("recordId", id());
                        owner.flows.add(f);
                    }
                }
                break;
            case "metropay.travelRecordBatchDelete.post":
                for (Object o : new ArrayList<>(me.flows)) {
                    JSONObject f = (JSONObject) o;
                    for (String key : new String[]{"serialNo", "recordId"}) {
                        JSONArray ids = q.getJSONArray(key + "List");
                        if (ids != null && ids.contains(f.getString(key))) {
                            me.flows.remove(f);
                        }
                    }
                }
                break;
            case "metropay.getTravelFlowList.get":
                page(r, "travelFlowList", newest(me.flows, "dealTime"), q);
                break;
            // Certification and discounts
            case "certify.getCertifyUrl.get":
                r.put("url", page(me, "certify", q.getString("returnUrl")));
                break;
            case "certify.getCertifyResult.get":
            case "certify.getUnionCertifyResult.get":
                r.put("certifyResult", me.certified);
                break;
            case "discount.get.discount": {
                MetroData.Station s = data.station(String.valueOf(q.getString("stationName")));
                double lat = s != null ? s.lat : q.getDoubleValue("latitude"), lng = s != null ? s.lng : q.getDoubleValue("longitude");
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject d : select(items("discounts"), q).toJavaList(JSONObject.class)) {
                    long metres = Math.round(MetroData.distance(lat, lng, d.getDoubleValue("lat"), d.getDoubleValue("lng")));
                    int claims = 0;
                    for (User each : users.values()) {
                        claims += each.discounts.contains(d.getString("itemId")) ? 1 : 0;
                    }
                    d.putAll(obj("distance", metres + "m", "sold", String.valueOf(d.getIntValue("sold") + claims), "order", metres));
                    if (metres <= 3000) {
                        list.add(d);
                    }
                }
                Collections.sort(list, (a, b) -> Long.compare(a.getLongValue("order"), b.getLongValue("order")));
                int size = q.getIntValue("size") > 0 ? q.getIntValue("size") : 10;
                r.put("discountList", list.subList(0, Math.min(size, list.size())));
                break;
            }
            case "discount.apply.item.get":
                if (select(items("discounts"), "itemId", q.getString("itemId")).isEmpty()) {
                    return error("3701", "优惠不存在");
                } else if (me.alipayUid == null) {
                    return error("2024", "请先授权支付宝账户");
                } else if (!me.discounts.add(q.getString("itemId"))) {
                    return error("3702", "您已领取过该优惠");
                }
                r.put("errMsg", "领取成功");
                break;
            default:
                throw new UnsupportedOperationException(op);
        }
        return r;
    }

    private static JSONObject error(String code, String msg) {
        return obj("errCode", code, "errMsg", msg);
    }

    static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    /** One device per account: a sign-in ends the account's earlier tokens, whose calls are then answered 2008. */
    private JSONObject login(JSONObject r, User u) {
        String token = hash(u.phone + random.nextLong(), 32);
        tokens.values().removeAll(Collections.singleton(u.phone));
        tokens.put(token, u.phone);
        r.putAll(obj("authToken", token, "securityRes", "accept", "loginResultCode", "1"));
        return r;
    }

    /** Checks phone's code for a purpose (1 login, 2 register, 3 bind, 4 password); consume uses it up. */
    private boolean checkCode(String phone, String purpose, String code, boolean consume) {
        boolean ok = code != null && code.equals(smsCodes.get(phone + "/" + purpose));
        if (ok && consume) {
            smsCodes.remove(phone + "/" + purpose);
        }
        return ok;
    }

    /** The Alipay user an auth code stands for. */
    private static String alipayUid(String authCode) {
        return TextUtils.isEmpty(authCode) ? null : "2088" + Long.parseLong(hash(authCode, 10), 16);
    }

    /** A page of this machine for the user, to be finished through completePage. */
    private String page(User u, String type, String returnUrl) {
        String id = id();
        pages.put(id, new String[]{type, u.phone});
        return BASE_URL + "/" + type + "?page=" + id + (returnUrl == null ? "" : "&returnUrl=" + Uri.encode(returnUrl));
    }

    private JSONObject content(String name) {
        return data.content.getJSONObject(name);
    }

    private JSONArray items(String name) {
        return data.content.getJSONArray(name);
    }

    private String id() {
        return String.valueOf(++seq);
    }

    private static JSONObject stamp(JSONObject o, User u) {
        o.put("userId", u.phone);
        o.put("gmtModify", now("yyyy-MM-dd HH:mm:ss"));
        return o;
    }

    /** Copies of the items whose fields match the request's (all when it leaves them empty; "a|b" matches either), with this machine's address before their paths. */
    private static JSONArray select(JSONArray items, JSONObject q, String... keys) {
        JSONArray list = new JSONArray();
        for (JSONObject o : items.toJavaList(JSONObject.class)) {
            boolean match = true;
            for (String key : keys) {
                match &= TextUtils.isEmpty(q.getString(key)) || Arrays.asList(q.getString(key).split("\\|")).contains(o.getString(key));
            }
            if (match) {
                o = (JSONObject) o.clone();
                for (String key : new String[]{"imageUrl", "iconUrl", "clickUrl", "logo", "infoUrl"}) {
                    o.put(key, o.getString(key) != null && o.getString(key).startsWith("/") ? BASE_URL + o.getString(key) : o.get(key));
                }
                list.add(o);
            }
        }
        return list;
    }

    /** The items whose field key equals value. */
    private static JSONArray select(JSONArray items, String key, String value) {
        JSONObject q = new JSONObject();
        q.put(key, value == null ? "-" : value);
        return select(items, q, key);
    }

    /** The first item whose fields equal the given key, value pairs. */
    private static JSONObject find(JSONArray items, String... pairs) {
        for (Object o : items) {
            boolean match = true;
            for (int i = 0; i < pairs.length; i += 2) {
                match &= pairs[i + 1] != null && pairs[i + 1].equals(((JSONObject) o).getString(pairs[i]));
            }
            if (match) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONArray newest(JSONArray items, String dateKey) {
        List<JSONObject> list = items.toJavaList(JSONObject.class);
        Collections.sort(list, (a, b) -> String.valueOf(b.getString(dateKey)).compareTo(String.valueOf(a.getString(dateKey))));
        return new JSONArray(new ArrayList<Object>(list));
    }

    /** One page of items (pageNo from 1) with total and totalPage. */
    private static void page(JSONObject r, String key, JSONArray items, JSONObject q) {
        int no = Math.max(1, q.getIntValue("pageNo")), size = q.getIntValue("pageSize") > 0 ? q.getIntValue("pageSize") : 10;
        int from = Math.min(items.size(), (no - 1) * size);
        r.put(key, items.subList(from, Math.min(items.size(), from + size)));
        r.put("total", items.size());
        r.put("totalPage", (items.size() + size - 1) / size);
    }

    private static boolean future(String dateTime) {
        return dateTime == null || dateTime.compareTo(now("yyyy-MM-dd HH:mm:ss")) > 0;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    private static long fen(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).longValue();
    }

    private static String yuan(long fen) {
        return new BigDecimal(fen).movePointLeft(2).toPlainString();
    }

    /** The first length hex digits (upper case) of the SHA-256 of text. */
    private static String hash(String text, int length) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02X", b));
            }
            return sb.substring(0, length);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
