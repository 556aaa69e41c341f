/*
 * Records metro-ride telemetry, such as QR-code and phone gate entry and exit results, gate and
 * Bluetooth errors, and timing figures, and hands each record to the Alipay behaviour logger. Each
 * public recording method queues a task on a one-thread executor. When the task runs, it checks
 * that user info is present, builds a BuriedPointInfoModel through chained setters with the mobile
 * number, OS release, device model, current time and app version, adds the event-specific fields,
 * and passes the model to sendBehavor. sendBehavor copies every model field into a Behavor's extra
 * params and logs it. The enum pairs numeric error codes with reason texts.
 */
package com.app.shanghai.metro.utils;

import android.os.Build;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.MockLauncherApplicationAgent;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Callers normally go through getInstance, so they share one executor. Because that executor has a
 * single worker taking tasks in submission order, events are uploaded in the order the recording
 * methods were called, one at a time.
 */
public class BuriedPointUtil {
    //pool线程池
    ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);

    /**
     * 巴枪进站二维码操作
     */
    public static final String QRCODE = "QRCODE";
    /**
     * 手机进站操作
     */
    public static final String INSTATION = "INSTATION";
    /**
    *  手机出站操作
     */
    public static final String OUTSTATION = "OUTSTATION";
    /**
     * 性能指标
     */
    public static final String PERFORMANCE = "PERFORMANCE";
    /**
     * Type names used by qrStatus, gateserror and ble. Each becomes the Behavor's behaviour pro,
     * seed ID and "type" param.
     */
    public static final String QRSTATUS = "QRSTATUS";
    public static final String GATESERROR = "GATESERROR";
    public static final String BLE = "BLE";
    /**
     * The recording methods do not check successOrFail against these two strings, so any value a
     * caller passes is uploaded unchanged.
     */
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";

    public static BuriedPointUtil Instance;
    /**
     * Lazily creates the shared instance on the first call and returns that same object on later
     * calls. The class lock is taken only while the field is still null.
     */
    public static BuriedPointUtil getInstance() {
        if (Instance == null) {
            synchronized (BuriedPointUtil.class) {
                // Checked again inside the lock, so two threads that both saw null create only one
                // instance.
                if (Instance == null) {
                    Instance = new BuriedPointUtil();
                }
            }
        }
        return Instance;
    }

    /**
     * 巴枪进站二维码操作
     */
    public void initQrCode(String successOrFail, String failReason) {
        // Only queues the work and returns at once. Every getter below is evaluated later on the
        // executor thread, not at the time of this call.
        fixedThreadPool.execute(() -> {
            // When no user info is loaded at the moment the task runs, the event is dropped
            // without any log. The same check guards every recording method below.
            if (AppConfig.getUserInfoRes() != null) {
                // The timestamp is taken when the task runs, so a backlog in the one-thread queue
                // delays the recorded time behind the real event. setVersion stores into
                // appVersion, which sendBehavor reads back through getAppVersion.
                sendBehavor(BuriedPointInfoModel.builder()
                        .setMobile(AppConfig.getUserInfoRes().userMobile)
                        .setSuccessOrFail(successOrFail)
                        .setSystem(Build.VERSION.RELEASE)
                        .setPhoneType(Build.MODEL)
                        .setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
                        .setVersion(AppInfoUtils.getVersionName(MockLauncherApplicationAgent.getInstance().getApplicationContext()))
                        .setFailReason(failReason)
                        .setType(QRCODE));
            }
        });
    }

    /**
     * 手机操作进站
     * @param successOrFail 成功失败标识
     * @param failReason 失败原因
     */
    public void inStation(String successOrFail, String failReason) {
        // Same shape as initQrCode, plus station data. MetroQrCodeOperator.gatesId2 and
        // stationName are static values read when the task executes, so they must already hold the
        // current gate and station by then. A later change before the queue drains would be
        // recorded instead.
        fixedThreadPool.execute(() -> {
            if (AppConfig.getUserInfoRes() != null) {
                // gatesId2 goes into stationId, and sendBehavor uploads stationId under the key
                // "gateId".
                sendBehavor(BuriedPointInfoModel.builder()
                        .setMobile(AppConfig.getUserInfoRes().userMobile)
                        .setSuccessOrFail(successOrFail)
                        .setSystem(Build.VERSION.RELEASE)
                        .setPhoneType(Build.MODEL)
                        .setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
                        .setVersion(AppInfoUtils.getVersionName(MockLauncherApplicationAgent.getInstance().getApplicationContext()))
                        .setFailReason(failReason)
                        .setStationId(MetroQrCodeOperator.gatesId2)
                        .setStationName(MetroQrCodeOperator.stationName)
                        .setType(INSTATION));
            }
        });
    }

    /**
     * 手机操作出站
     */
    public void outStation(String successOrFail,String failReason) {
        // Identical to inStation except for the OUTSTATION type. It reads the same
        // MetroQrCodeOperator statics at execution time.
        fixedThreadPool.execute(() -> {
            if (AppConfig.getUserInfoRes() != null) {
                sendBehavor(BuriedPointInfoModel.builder()
                        .setMobile(AppConfig.getUserInfoRes().userMobile)
                        .setSuccessOrFail(successOrFail)
                        .setSystem(Build.VERSION.RELEASE)
                        .setPhoneType(Build.MODEL)
                        .setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
                        .setVersion(AppInfoUtils.getVersionName(MockLauncherApplicationAgent.getInstance().getApplicationContext()))
                        .setFailReason(failReason)
                        .setStationId(MetroQrCodeOperator.gatesId2)
                        .setStationName(MetroQrCodeOperator.stationName)
                        .setType(OUTSTATION));
            }
        });
    }

    /**
     * 总耗时:刷卡过程时间
     * @param timeConsuming 刷卡用时
     */
    public void timeConsuming(String timeConsuming) {
        // Carries no successOrFail or failReason, so those model fields stay null and are passed
        // as null extra params.
        fixedThreadPool.execute(() -> {
            if (AppConfig.getUserInfoRes() != null) {
                // All six timing methods share type PERFORMANCE. A record is told apart only by
                // which one of timeConsuming, requestConsuming, bleConsuming, inConsuming,
                // outCounsuming or reWriteConsuming is non-null. For example, bleConsuming("120")
                // uploads bleConsuming "120" with the other five null.
                sendBehavor(BuriedPointInfoModel.builder()
                        .setMobile(AppConfig.getUserInfoRes().userMobile)
                        .setSystem(Build.VERSION.RELEASE)
                        .setPhoneType(Build.MODEL)
                        .setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
                        .setVersion(AppInfoUtils.getVersionName(MockLauncherApplicationAgent.getInstance().getApplicationContext()))
                        .setTimeConsuming(timeConsuming)
                        .setType(PERFORMANCE));
            }
        });
    }

    /**
     * 网络请求耗时
     * @param requestConsuming 网络请求耗时
     */
    public void requestConsuming(String requestConsuming) {
        // Network request duration, as a caller-formatted string. It fills only requestConsuming
        // among the timing fields.
        fixedThreadPool.execute(() -> {
            if (AppConfig.getUserInfoRes() != null) {
                sendBehavor(BuriedPointInfoModel.builder()
                        .setMobile(AppConfig.getUserInfoRes().userMobile)
                        .setSystem(Build.VERSION.RELEASE)
                        .setPhoneType(Build.MODEL)
                        .setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
                        .setVersion(AppInfoUtils.getVersionName(MockLauncherApplicationAgent.getInstance().getApplicationContext()))
                        .setRequestConsuming(requestConsuming)
                        .setType(PERFORMANCE));
            }
        });
    }

    /**
     * 蓝牙广播耗时
     * @param bleConsuming 蓝牙广播耗时
     */
    public void bleConsuming(String bleConsuming) {
        // Bluetooth broadcast duration. It fills only bleConsuming among the timing fields.
        fixedThreadPool.execute(() -> {
            if (AppConfig.getUserInfoRes() != null) {
                sendBehavor(BuriedPointInfoModel.builder()
                        .setMobile(AppConfig.getUserInfoRes().userMobile)
                        .setSystem(Build.VERSION.RELEASE)
                        .setPhoneType(Build.MODEL)
                        .setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
                        .setVersion(AppInfoUtils.getVersionName(MockLauncherApplicationAgent.getInstance().getApplicationContext()))
                        .setBleConsuming(bleConsuming)
                        .setType(PERFORMANCE));
            }
        });
    }

    /**
     * 进站用时
     * @param inConsuming 刷卡进站用时
     */
    public void inConsuming(String inConsuming) {
        // Entry duration. It fills only inConsuming among the timing fields.
        fixedThreadPool.execute(() -> {
            if (AppConfig.getUserInfoRes() != null) {
                sendBehavor(BuriedPointInfoModel.builder()
                        .setMobile(AppConfig.getUserInfoRes().userMobile)
                        .setSystem(Build.VERSION.RELEASE)
                        .setPhoneType(Build.MODEL)
                        .setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
                        .setVersion(AppInfoUtils.getVersionName(MockLauncherApplicationAgent.getInstance().getApplicationContext()))
                        .setInConsuming(inConsuming)
                        .setType(PERFORMANCE));
            }
        });
    }

    /**
     * 出站用时
     * @param outCounsuming 刷卡出站用时
     */
    public void outCounsuming(String outCounsuming) {
        // Exit duration. The field and key keep the spelling outCounsuming, so any query over
        // uploaded logs must use that exact key.
        fixedThreadPool.execute(() -> {
            if (AppConfig.getUserInfoRes() != null) {
                sendBehavor(BuriedPointInfoModel.builder()
                        .setMobile(AppConfig.getUserInfoRes().userMobile)
                        .setSystem(Build.VERSION.RELEASE)
                        .setPhoneType(Build.MODEL)
                        .setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
                        .setVersion(AppInfoUtils.getVersionName(MockLauncherApplicationAgent.getInstance().getApplicationContext()))
                        .setOutCounsuming(outCounsuming)
                        .setType(PERFORMANCE));
            }
        });
    }

    /**
     * 二维码回写
     * @param reWriteConsuming 二维码回写耗时
     */
    public void reWriteConsuming(String reWriteConsuming) {
        // QR write-back duration. It fills only reWriteConsuming among the timing fields.
        fixedThreadPool.execute(() -> {
            if (AppConfig.getUserInfoRes() != null) {
                sendBehavor(BuriedPointInfoModel.builder()
                        .setMobile(AppConfig.getUserInfoRes().userMobile)
                        .setSystem(Build.VERSION.RELEASE)
                        .setPhoneType(Build.MODEL)
                        .setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
                        .setVersion(AppInfoUtils.getVersionName(MockLauncherApplicationAgent.getInstance().getApplicationContext()))
                        .setReWriteConsuming(reWriteConsuming)
                        .setType(PERFORMANCE));
            }
        });
    }

    /**
     * 二维码数据包状态
     */
    public void qrStatus(String status) {
        // Uploads a QR data-packet status string under type QRSTATUS. No success flag or reason is
        // set.
        fixedThreadPool.execute(() -> {
            if (AppConfig.getUserInfoRes() != null) {
                sendBehavor(BuriedPointInfoModel.builder()
                        .setMobile(AppConfig.getUserInfoRes().userMobile)
                        .setSystem(Build.VERSION.RELEASE)
                        .setPhoneType(Build.MODEL)
                        .setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
                        .setVersion(AppInfoUtils.getVersionName(MockLauncherApplicationAgent.getInstance().getApplicationContext()))
                        .setQrStatus(status)
                        .setType(QRSTATUS));
            }
        });
    }

    /**
     * 闸机错误
     * @param successOrFail 成功失败标识
     * @param failReason 失败原因
     */
    public void gateserror(String successOrFail, String failReason) {
        // Same field set as initQrCode under type GATESERROR: a success flag plus a reason.
        // Callers can pass text such as an ErrorCode reason, though nothing here requires it.
        fixedThreadPool.execute(() -> {
            if (AppConfig.getUserInfoRes() != null) {
                sendBehavor(BuriedPointInfoModel.builder()
                        .setMobile(AppConfig.getUserInfoRes().userMobile)
                        .setSuccessOrFail(successOrFail)
                        .setSystem(Build.VERSION.RELEASE)
                        .setPhoneType(Build.MODEL)
                        .setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
                        .setVersion(AppInfoUtils.getVersionName(MockLauncherApplicationAgent.getInstance().getApplicationContext()))
                        .setFailReason(failReason)
                        .setType(GATESERROR));
            }
        });
    }

    /**
     * 蓝牙埋点
     * @param successOrFail 蓝牙成功失败标识
     * @param failReason 失败原因
     */
    public void ble(String successOrFail, String failReason) {
        // Same field set as gateserror under type BLE.
        fixedThreadPool.execute(() -> {
            if (AppConfig.getUserInfoRes() != null) {
                sendBehavor(BuriedPointInfoModel.builder()
                        .setMobile(AppConfig.getUserInfoRes().userMobile)
                        .setSuccessOrFail(successOrFail)
                        .setSystem(Build.VERSION.RELEASE)
                        .setPhoneType(Build.MODEL)
                        .setTime(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
                        .setVersion(AppInfoUtils.getVersionName(MockLauncherApplicationAgent.getInstance().getApplicationContext()))
                        .setFailReason(failReason)
                        .setType(BLE));
            }
        });
    }

    /**
     * Runs on whatever thread calls it, which is the executor thread when reached through the
     * recording methods. Every one of the 17 extra params is added on every call, whether or not
     * the event set it, so unset fields are handed to addExtParam as null.
     */
    public void sendBehavor(BuriedPointInfoModel buriedPointInfoModel) {
        Behavor behavor = new Behavor();
        // The type string serves as both behaviour pro and seed ID. A model with no type therefore
        // passes null for both, and for the upload-size key below.
        behavor.setBehaviourPro(buriedPointInfoModel.getType());
        behavor.setSeedID(buriedPointInfoModel.getType());
        behavor.addExtParam("phoneType", buriedPointInfoModel.getPhoneType());
        behavor.addExtParam("mobile", buriedPointInfoModel.getMobile());
        behavor.addExtParam("appVersion", buriedPointInfoModel.getAppVersion());
        behavor.addExtParam("system", buriedPointInfoModel.getSystem());
        behavor.addExtParam("time", buriedPointInfoModel.getTime());
        behavor.addExtParam("type", buriedPointInfoModel.getType());
        behavor.addExtParam("successOrFail", buriedPointInfoModel.getSuccessOrFail());
        // The upload key "gateId" is filled from stationId, the field that inStation and
        // outStation set from gatesId2. The model's separate gateId field is not read here.
        behavor.addExtParam("gateId", buriedPointInfoModel.getStationId());
        behavor.addExtParam("failReason", buriedPointInfoModel.getFailReason());
        behavor.addExtParam("timeConsuming", buriedPointInfoModel.getTimeConsuming());
        behavor.addExtParam("requestConsuming", buriedPointInfoModel.getRequestConsuming());
        behavor.addExtParam("bleConsuming", buriedPointInfoModel.getBleConsuming());
        behavor.addExtParam("inConsuming", buriedPointInfoModel.getInConsuming());
        behavor.addExtParam("outCounsuming", buriedPointInfoModel.getOutCounsuming());
        behavor.addExtParam("reWriteConsuming", buriedPointInfoModel.getReWriteConsuming());
        behavor.addExtParam("qrStatus", buriedPointInfoModel.getQrStatus());
        behavor.addExtParam("stationName", buriedPointInfoModel.getStationName());
        // Called before each event with the event's type and the value 1, so this setting is
        // applied again on every send.
        LoggerFactory.getMonitorLogger().setUploadSize(buriedPointInfoModel.getType(), 1);
        // Every record is logged under the same event id "event". The Behavor's seed ID and "type"
        // param are what tell record kinds apart.
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    /**
     * Mutable holder filled by chained setters. Each setter writes one field and returns the same
     * object, so a whole record is built in one expression. One instance is made per event and is
     * not shared between tasks.
     */
    public static class BuriedPointInfoModel {
        /**
         * 手机型号
         */
        private String phoneType;
        /**
         * 用户手机号
         */
        private String mobile;
        /**
         * app版本
         */
        private String appVersion;
        /**
         * 手机系统
         */
        private String system;
        /**
         * 操作时间
         */
        private String time;
        /**
         * 操作类型
         */
        private String type;
        /**
         * 操作是否成功
         */
        private String successOrFail;
        /**
         * 操作站点的id
         */
        private String stationId;
        /**
         * 操作失败原因
         */
        private String failReason;
        /**
         * 操作耗时
         */
        private String timeConsuming;
        /**
         * 网络请求耗时
         */
        private String requestConsuming;
        /**
         * 蓝牙广播耗时
         */
        private String bleConsuming;
        /**
         * 进站耗时
         */
        private String inConsuming;
        /**
         * 出站耗时
         */
        private String outCounsuming;
        /**
         * 回写耗时
         */
        private String reWriteConsuming;
        /**
         * 二维码数据包状态
         */
        private String qrStatus;
        /**
         * 站点名称
         */
        private String stationName;
        /**
         * 闸机Id
         */
        private String gateId;

        /**
         * Leaves every field null. Any field an event does not set stays null through to the
         * upload.
         */
        public BuriedPointInfoModel() {
        }

        /**
         * Returns a fresh, empty model as the start of a setter chain. Unlike a usual builder,
         * there is no build step: the chain's result is the model itself.
         */
        public static BuriedPointInfoModel builder() {
            return new BuriedPointInfoModel();
        }

        public String getMobile() {
            return mobile;
        }

        public BuriedPointInfoModel setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        /**
         * Alias of getAppVersion. Both return the appVersion field.
         */
        public String getVersion() {
            return appVersion;
        }

        /**
         * Writes the same appVersion field as setAppVersion. Whichever of the two is called last
         * wins.
         */
        public BuriedPointInfoModel setVersion(String version) {
            this.appVersion = version;
            return this;
        }

        public String getSystem() {
            return system;
        }

        public BuriedPointInfoModel setSystem(String system) {
            this.system = system;
            return this;
        }

        public String getTime() {
            return time;
        }

        public BuriedPointInfoModel setTime(String time) {
            this.time = time;
            return this;
        }

        public String getType() {
            return type;
        }

        public BuriedPointInfoModel setType(String type) {
            this.type = type;
            return this;
        }

        public String getSuccessOrFail() {
            return successOrFail;
        }

        public BuriedPointInfoModel setSuccessOrFail(String successOrFail) {
            this.successOrFail = successOrFail;
            return this;
        }

        public String getStationId() {
            return stationId;
        }

        /**
         * Holds the gate id from MetroQrCodeOperator.gatesId2 for in and out events. It is
         * uploaded under the key "gateId".
         */
        public BuriedPointInfoModel setStationId(String stationId) {
            this.stationId = stationId;
            return this;
        }

        public String getPhoneType() {
            return phoneType;
        }

        public BuriedPointInfoModel setPhoneType(String phoneType) {
            this.phoneType = phoneType;
            return this;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public BuriedPointInfoModel setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public String getFailReason() {
            return failReason;
        }

        public BuriedPointInfoModel setFailReason(String failReason) {
            this.failReason = failReason;
            return this;
        }

        public String getTimeConsuming() {
            return timeConsuming;
        }

        public BuriedPointInfoModel setTimeConsuming(String timeConsuming) {
            this.timeConsuming = timeConsuming;
            return this;
        }

        public String getRequestConsuming() {
            return requestConsuming;
        }

        public BuriedPointInfoModel setRequestConsuming(String requestConsuming) {
            this.requestConsuming = requestConsuming;
            return this;
        }

        public String getBleConsuming() {
            return bleConsuming;
        }

        public BuriedPointInfoModel setBleConsuming(String bleConsuming) {
            this.bleConsuming = bleConsuming;
            return this;
        }

        public String getInConsuming() {
            return inConsuming;
        }

        public BuriedPointInfoModel setInConsuming(String inConsuming) {
            this.inConsuming = inConsuming;
            return this;
        }

        public String getOutCounsuming() {
            return outCounsuming;
        }

        public BuriedPointInfoModel setOutCounsuming(String outCounsuming) {
            this.outCounsuming = outCounsuming;
            return this;
        }

        public String getReWriteConsuming() {
            return reWriteConsuming;
        }

        public BuriedPointInfoModel setReWriteConsuming(String reWriteConsuming) {
            this.reWriteConsuming = reWriteConsuming;
            return this;
        }

        public String getQrStatus() {
            return qrStatus;
        }

        public BuriedPointInfoModel setQrStatus(String qrStatus) {
            this.qrStatus = qrStatus;
            return this;
        }

        public String getStationName() {
            return stationName;
        }

        public BuriedPointInfoModel setStationName(String stationName) {
            this.stationName = stationName;
            return this;
        }

        public String getGateId() {
            return gateId;
        }

        /**
         * Stores gateId, which sendBehavor does not copy into the Behavor.
         */
        public BuriedPointInfoModel setGateId(String gateId) {
            this.gateId = gateId;
            return this;
        }
    }

    /**
     * 错误码枚举类
     */
    public enum ErrorCode {
        /**
         * The 1000x group covers rejected or expired inputs: the Bluetooth address, account token,
         * authentication code, issuer MAC, station, card type, dispersion factor, QR refresh count
         * and QR data format.
         */
        Error10000("10000", "手机蓝牙地址格式错误"),
        Error10001("10001", "账户token格式错误"),
        Error10002("10002", "账户认证码格式错误"),
        Error10003("10003", "发卡方mac格式错误"),
        Error10004("10004", "车站格式错误"),
        Error10005("10005", "卡类型错误"),
        Error10006("10006", "分散因子格式错误"),
        Error10007("10007", "分散因子过期"),
        Error10008("10008", "二维码刷新次数超出限制"),
        Error10009("10009", "二维码数据格式错误"),

        /**
         * The 2000x group covers data-packet length and MAC checks, gate rewrite counts, and
         * device Bluetooth problems. These range from missing BLE or BLE-advertising support and a
         * system below 5.0 to a Bluetooth open timeout, a failed broadcast and Bluetooth being
         * off.
         */
        Error20000("20000", "数据包长度异常"),
        Error20001("20001", "数据包mac串校验异常"),
        Error20002("20002", "闸机回写二维码次数错误"),
        Error20003("20003", "该设备不支持BLE"),
        Error20004("20004", "该设备不支持BLE广播"),
        Error20005("20005", "该设备系统低于5.0"),
        Error20006("20006", "蓝牙打开超时"),
        Error20007("20007", "ble广播失败"),
        Error20008("20008", "蓝牙未打开");

        // 成员变量
        private String errorCode;
        private String errorReason;

        /**
         * Each constant's code string matches the digits in its name. For example, Error20007
         * carries "20007".
         */
        ErrorCode(String errorCode, String errorReason) {
            this.errorCode = errorCode;
            this.errorReason = errorReason;
        }

        public String getErrorCode() {
            return errorCode;
        }

        /**
         * Enum constants exist once per process, so a change made here alters that constant for
         * every later reader in the app.
         */
        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorReason() {
            return errorReason;
        }

        /**
         * Same process-wide effect as setErrorCode, but for the reason text.
         */
        public void setErrorReason(String errorReason) {
            this.errorReason = errorReason;
        }
    }
}
