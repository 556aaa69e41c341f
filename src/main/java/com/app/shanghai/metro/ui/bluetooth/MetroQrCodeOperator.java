package com.app.shanghai.metro.ui.bluetooth;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.bean.MetroQrCodeInfo;
import com.app.shanghai.metro.bean.MetroRideInfo;
import com.app.shanghai.metro.exception.MetroQrCodeException;
import com.app.shanghai.metro.exception.MetroQrCodeExcetpionType;
import com.app.shanghai.metro.output.TravelRecordModel;
import com.app.shanghai.metro.utils.TriDES;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 乘车码引擎。所有 MAC 为 TriDES.Pboc_des_mac（进程密钥，IV 全 0）的 4 字节结果。
 * 码数据（userGetQrCodeOrRefresh → refreshQrCode）：十六进制串，左补 0 或截到字段长度：mobile 11 位（加 "0" 成 6 字节
 * 蓝牙地址），accountToken 9 字节，accountCertCode 4，channelMac 4，cardType 2，dataMac 4（首次闸机回写前的过程 MAC），
 * factor 8，processKey 16（32 位十六进制），refreshInterval 为十进制秒数。
 * 二维码（getCurrentQrCode，initQrCode 连同进程密钥收回）84 字节的大写十六进制，21 个字段（spilitQrCode）：
 * 账户区 OS 1、蓝牙地址 6、token 9、认证码 4、发卡 MAC 4；应用区 车站 2、卡类型 2、进出标志 1（01 进站，02 出站）、
 * 进站车站 4、进站时间 4、出站车站 4、出站时间 4（车站为 Data8018 的 stationMark，时间为 Unix 秒）、金额 2、累计金额 4、
 * 累计次数 2、过程 MAC 4、二维码计数 2、预留 9；安全区 有效期 4、分散因子 8、应用认证码 4（前 80 字节的 MAC）。
 * 闸机认证写入 12 字节：应用认证码 4、随机数 4、前 8 字节的 MAC；应答：认证码 4、随机数加认证码的 MAC 4。
 * 过程数据 60 字节：帧头 3、动作 1（106 进站/107 出站/108 BOM）、闸机号 4、交易时间 4、流水 4，
 * 再按应用区顺序 进出标志……预留（40 字节，磁浮闸机把标志写在预留首字节），最后 3..55 字节的 MAC 4；
 * 应答：帧头 3、结果 1、动作 1、下一个二维码计数 2。
 */
public class MetroQrCodeOperator {

    private static final int LEN = 84, FLAG = 28, PROCESS_MAC = 53, COUNT = 57, EXTEND = 59, VALID = 68, AUTH = 80;
    private static final int[] FIELDS = {0, 1, 7, 16, 20, 24, 26, 28, 29, 33, 37, 41, 45, 47, 51, 53, 57, 59, 68, 72, 80, 84};

    public static byte[] QR_DATA;
    public static String gatesId2;
    public static String stationName;

    private static String processKey;
    private static int codePeriod = 60;
    private static JSONArray stations = JSON.parseArray(Data8018.json);
    private static List<MetroRideInfo> rides = new ArrayList<>();
    private static byte[] payData;
    private static String payFlag;

    /**
     * 用保存的二维码和进程密钥恢复；数据为空或校验不过抛 MetroQrCodeException。rideInfo 为 MetroRideInfo 的 JSON 数组
     */
    public static void initQrCode(String qr, String key, String rideInfo, String stationJson) {
        if (!TextUtils.isEmpty(stationJson)) {
            stations = JSON.parseArray(stationJson);
        }
        if (!TextUtils.isEmpty(rideInfo)) {
            rides = JSON.parseArray(rideInfo, MetroRideInfo.class);
        }
        if (TextUtils.isEmpty(qr) || TextUtils.isEmpty(key)) {
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "没有二维码数据");
        }
        byte[] data = Util.hexStringToBytes(qr);
        if (data.length != LEN || !Arrays.equals(range(data, AUTH, LEN), mac(key, range(data, 0, AUTH)))) {
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "二维码数据错误");
        }
        QR_DATA = data;
        processKey = key;
    }

    /**
     * info 为服务端码数据时换账户区和安全区（同一蓝牙地址保留应用区），为 null 时本地刷新
     */
    public static void refreshQrCode(MetroQrCodeInfo info) {
        if (info != null) {
            if (info.getProcessKey() == null || info.getProcessKey().length() != 32) {
                throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "进程密钥错误");
            }
            byte[] data = new byte[LEN];
            data[0] = info.getOperatorOS();
            put(data, 1, 6, info.getBluetoothAddress());
            if (QR_DATA != null && Arrays.equals(range(QR_DATA, 1, 7), range(data, 1, 7))) {
                System.arraycopy(QR_DATA, FLAG, data, FLAG, VALID - FLAG);
            } else {
                put(data, PROCESS_MAC, 4, info.getProcessDataMac());
                put(data, EXTEND, 9, info.getExtend());
            }
            put(data, 7, 9, info.getUserToken());
            put(data, 16, 4, info.getCertCode());
            put(data, 20, 4, info.getCardMac());
            put(data, 24, 2, info.getLocation());
            put(data, 26, 2, info.getCardType());
            put(data, 72, 8, info.getFactor());
            if (info.getCodePeriod() > 0) {
                codePeriod = info.getCodePeriod();
            }
            QR_DATA = data;
            processKey = info.getProcessKey();
        }
        checkInit();
        setCount(nextCount(false));
        seal();
    }

    public static String getCurrentQrCode() {
        checkInit();
        return Util.bytesToHexString(QR_DATA);
    }

    public static List<String> spilitQrCode() {
        checkInit();
        List<String> fields = new ArrayList<>();
        for (int i = 0; i < FIELDS.length - 1; i++) {
            fields.add(hex(QR_DATA, FIELDS[i], FIELDS[i + 1]));
        }
        return fields;
    }

    /**
     * 闸机发来的应用认证码须是当前二维码的，且 MAC 正确，否则抛 MetroQrCodeException；返回账户认证码。
     * wrongMac 为测试用，应答的 MAC 故意出错
     */
    public static byte[] qrCodeValidate(byte[] value, boolean wrongMac) {
        checkInit();
        if (value == null || value.length != 12 || !Arrays.equals(range(value, 0, 4), range(QR_DATA, AUTH, LEN))
                || !Arrays.equals(range(value, 8, 12), mac(processKey, range(value, 0, 8)))) {
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_DATA_ERROR, "应用认证码校验失败");
        }
        byte[] result = range(value, 4, 12);
        System.arraycopy(QR_DATA, 16, result, 4, 4);
        byte[] resultMac = mac(processKey, result);
        System.arraycopy(QR_DATA, 16, result, 0, 4);
        System.arraycopy(resultMac, 0, result, 4, 4);
        if (wrongMac) {
            result[7] ^= 0xFF;
        }
        return result;
    }

    /**
     * 校验闸机写入的过程数据，返回应答码；fail 为测试用，总是应答校验失败，keepCount 时二维码计数不增加
     */
    public static byte[] rewriteQrCode(byte[] data, boolean fail, boolean keepCount) {
        byte[] result = new byte[7];
        if (data != null && data.length > 3) {
            System.arraycopy(data, 0, result, 0, 3);
            result[4] = data[3];
        }
        boolean ok = !fail && checkPayData(data);
        result[3] = ok ? MetroQrCodeConstants.CE_OK : MetroQrCodeConstants.CE_CHECKERROR;
        if (ok) {
            System.arraycopy(ByteBuffer.allocate(4).putInt(nextCount(keepCount)).array(), 2, result, 5, 2);
        }
        return result;
    }

    /**
     * 闸机应答成功后把过程数据写入应用区，生成新的二维码并记下这次乘车
     */
    public static void rewriteQrCodePush(byte[] data, boolean keepCount) {
        if (!checkPayData(data)) {
            return;
        }
        boolean maglev = data[3] == MetroQrCodeConstants.STATION_BOM_ACTION && !Arrays.equals(range(data, 47, 56), range(QR_DATA, EXTEND, VALID));
        payFlag = checkMaglevInOutFlag(range(data, maglev ? 47 : 16, maglev ? 48 : 17));
        payData = data.clone();
        boolean in = "01".equals(payFlag);
        gatesId2 = hex(data, 4, 8);
        stationName = findStationName(hex(data, in ? 17 : 25, in ? 21 : 29));
        int count = nextCount(keepCount);
        System.arraycopy(data, 16, QR_DATA, FLAG, PROCESS_MAC - FLAG);
        System.arraycopy(data, 56, QR_DATA, PROCESS_MAC, 4);
        System.arraycopy(data, 47, QR_DATA, EXTEND, 9);
        setCount(count);
        seal();

        MetroRideInfo ride = rides.isEmpty() ? null : rides.get(rides.size() - 1);
        if (in || ride == null || !"in".equals(ride.getState())) {
            ride = new MetroRideInfo();
            rides.add(ride);
        }
        if (in) {
            ride.setInGatesId(gatesId2);
            ride.setInStation(stationName);
            ride.setInStationTime(time(data, 8));
            ride.setState("in");
        } else {
            ride.setOutGatesId(gatesId2);
            ride.setOutStation(stationName);
            ride.setOutStationTime(time(data, 8));
            ride.setState("out");
        }
        ride.setMark(payFlag + hex(data, 3, 4));
    }

    /**
     * 标志字节低两位：01 进站，10 出站
     */
    public static String checkMaglevInOutFlag(byte[] flag) {
        return "" + (flag[0] >> 1 & 1) + (flag[0] & 1);
    }

    public static String getMacAddress() {
        return QR_DATA == null ? "" : hex(QR_DATA, 1, 7);
    }

    /**
     * iBeacon 格式：服务 UUID，major 为蓝牙地址末两字节，minor 为二维码计数
     */
    public static byte[] getBroadcastData() {
        byte[] data = QR_DATA == null ? new byte[LEN] : QR_DATA;
        UUID uuid = UUID.fromString(Const.UUID_SERVICE);
        return ByteBuffer.allocate(23).put((byte) 0x02).put((byte) 0x15)
                .putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits())
                .put(data, 5, 2).put(data, COUNT, 2).put((byte) 0xC5).array();
    }

    public static String showPayDataInfo() {
        if (payData == null) {
            return "";
        }
        return "动作:" + hex(payData, 3, 4) + "\n闸机:" + gatesId2 + "\n时间:" + time(payData, 8) + "\n流水:" + hex(payData, 12, 16)
                + "\n车站:" + stationName + "\n进出站:" + payFlag + "\n金额:" + number(payData, 33, 2) + "分\n累计金额:"
                + number(payData, 35, 4) + "分\n累计次数:" + number(payData, 39, 2);
    }

    public static String getStationName() {
        return stationName;
    }

    /**
     * 最近一次回写的乘车记录，mark 为进出标志加动作，如 "016A"
     */
    public static TravelRecordModel getPayDataInfoModel() {
        if (payData == null) {
            return null;
        }
        TravelRecordModel model = new TravelRecordModel();
        model.mobile = AppConfig.getUserInfoRes() == null ? null : AppConfig.getUserInfoRes().userMobile;
        model.serialNo = hex(payData, 8, 12) + gatesId2 + hex(payData, 12, 16);
        model.mark = payFlag + hex(payData, 3, 4);
        if ("01".equals(payFlag)) {
            model.inOrOut = 1;
            model.inNumber = gatesId2;
            model.inTime = time(payData, 8);
            model.inStationName = stationName;
        } else {
            model.inOrOut = 2;
            model.isComplete = 1;
            model.outNumber = gatesId2;
            model.outTime = time(payData, 8);
            model.outStationName = stationName;
        }
        return model;
    }

    public static String getProcessPrivateKey() {
        return processKey;
    }

    public static String calcProccessDataMac(String data, String key) {
        return Util.bytesToHexString(mac(key, Util.hexStringToBytes(data)));
    }

    public static List<MetroRideInfo> getAllMetroRideInfo() {
        return rides;
    }

    private static byte[] mac(String key, byte[] data) {
        return key == null || key.length() != 32 ? null : TriDES.Pboc_des_mac(Util.hexStringToBytes(key), new byte[8], data);
    }

    private static boolean checkPayData(byte[] data) {
        return QR_DATA != null && data != null && data.length == 60
                && data[3] >= MetroQrCodeConstants.STATION_IN_ACTION && data[3] <= MetroQrCodeConstants.STATION_BOM_ACTION
                && Arrays.equals(range(data, 56, 60), mac(processKey, range(data, 3, 56)));
    }

    private static void checkInit() {
        if (QR_DATA == null || processKey == null) {
            throw new MetroQrCodeException(MetroQrCodeExcetpionType.QRCODE_REFERSH, "二维码已过期");
        }
    }

    private static int nextCount(boolean keepCount) {
        return (number(QR_DATA, COUNT, 2) + (keepCount ? 0 : 1)) & 0xFFFF;
    }

    private static void setCount(int count) {
        System.arraycopy(ByteBuffer.allocate(4).putInt(count).array(), 2, QR_DATA, COUNT, 2);
    }

    private static void seal() {
        ByteBuffer.wrap(QR_DATA).putInt(VALID, (int) (System.currentTimeMillis() / 1000 + codePeriod));
        System.arraycopy(mac(processKey, range(QR_DATA, 0, AUTH)), 0, QR_DATA, AUTH, 4);
    }

    private static void put(byte[] data, int offset, int length, String hex) {
        String value = hex == null ? "" : hex;
        value = value.length() > length * 2 ? value.substring(0, length * 2)
                : String.format("%" + length * 2 + "s", value).replace(' ', '0');
        System.arraycopy(Util.hexStringToBytes(value), 0, data, offset, length);
    }

    private static byte[] range(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }

    private static String hex(byte[] data, int from, int to) {
        return Util.bytesToHexString(range(data, from, to));
    }

    private static int number(byte[] data, int offset, int length) {
        return (int) Long.parseLong(hex(data, offset, offset + length), 16);
    }

    private static String time(byte[] data, int offset) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(hex(data, offset, offset + 4), 16) * 1000));
    }

    private static String findStationName(String mark) {
        for (int i = 0; i < stations.size(); i++) {
            JSONObject station = stations.getJSONObject(i);
            if (mark.equalsIgnoreCase(station.getString("stationMark"))) {
                return station.getString("stationNameCn").trim();
            }
        }
        return mark;
    }
}
