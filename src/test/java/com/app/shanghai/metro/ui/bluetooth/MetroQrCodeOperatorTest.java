package com.app.shanghai.metro.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.shanghai.metro.bean.MetroQrCodeInfo;
import com.app.shanghai.metro.exception.MetroQrCodeException;
import com.app.shanghai.metro.output.TravelRecordModel;
import com.app.shanghai.metro.utils.TriDES;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MetroQrCodeOperatorTest {
    private static final String KEY = "00112233445566778899AABBCCDDEEFF";
    private String code;

    @Before
    public void setUp() {
        MetroQrCodeOperator.QR_DATA = null;
        MetroQrCodeInfo info = new MetroQrCodeInfo();
        info.setBluetoothAddress("138000000010");
        info.setUserToken("010203040506070809");
        info.setCertCode("11223344");
        info.setCardMac("55667788");
        info.setProcessDataMac("00000000");
        info.setCardType("0001");
        info.setFactor("0102030405060708");
        info.setLocation("ffff");
        info.setCodePeriod(60);
        info.setProcessKey(KEY);
        MetroQrCodeOperator.refreshQrCode(info);
        code = MetroQrCodeOperator.getCurrentQrCode();
        MetroQrCodeOperator.initQrCode(code, KEY, "", Data8018.json);
    }

    private static String withMac(String hex) {
        return hex + Util.bytesToHexString(TriDES.Pboc_des_mac(Util.hexStringToBytes(KEY), new byte[8], Util.hexStringToBytes(hex)));
    }

    private static byte[] payData(String action, String flag, String in, String out) {
        String time = String.format("%08X", System.currentTimeMillis() / 1000);
        String qr = MetroQrCodeOperator.getCurrentQrCode();
        return Util.hexStringToBytes("A50039" + withMac(action + "00000102" + time + "00000001" + flag + in + time + out + time
                + "0300" + "00000300" + "0001" + qr.substring(106, 114) + qr.substring(114, 118) + qr.substring(118, 136)));
    }

    @Test
    public void gateWithTheCodesAuthCodeAndMacGetsTheCertCode() {
        byte[] reply = MetroQrCodeOperator.qrCodeValidate(Util.hexStringToBytes(withMac(code.substring(160) + "0A0B0C0D")), false);
        assertEquals("11223344", Util.bytesToHexString(Arrays.copyOf(reply, 4)));
    }

    @Test(expected = MetroQrCodeException.class)
    public void tamperedCodeIsRefused() {
        MetroQrCodeOperator.initQrCode(code.substring(0, 60) + (code.charAt(60) == '0' ? '1' : '0') + code.substring(61), KEY, "", "");
    }

    @Test(expected = MetroQrCodeException.class)
    public void gateWithWrongMacIsRefused() {
        String request = withMac(code.substring(160) + "0A0B0C0D");
        MetroQrCodeOperator.qrCodeValidate(Util.hexStringToBytes(request.substring(0, 22) + (request.endsWith("0") ? "1" : "0")), false);
    }

    @Test
    public void entryThenExitSetInAndOutFlags() {
        byte[] in = payData("6A", "01", "01231000", "00000000");
        byte[] reply = MetroQrCodeOperator.rewriteQrCode(in, false, false);
        assertEquals(MetroQrCodeConstants.CE_OK, reply[3]);
        assertEquals(MetroQrCodeConstants.STATION_IN_ACTION, reply[4]);
        MetroQrCodeOperator.rewriteQrCodePush(in, false);
        assertEquals("01", MetroQrCodeOperator.checkMaglevInOutFlag(Arrays.copyOfRange(MetroQrCodeOperator.QR_DATA, 28, 29)));
        TravelRecordModel record = MetroQrCodeOperator.getPayDataInfoModel();
        assertTrue(record.getMark().startsWith("01"));
        assertEquals("人民广场", record.getInStationName());

        byte[] out = payData("6B", "02", "01231000", "02471000");
        byte[] bad = out.clone();
        bad[59] ^= 1;
        assertEquals(MetroQrCodeConstants.CE_CHECKERROR, MetroQrCodeOperator.rewriteQrCode(bad, false, false)[3]);
        assertEquals(MetroQrCodeConstants.CE_OK, MetroQrCodeOperator.rewriteQrCode(out, false, false)[3]);
        MetroQrCodeOperator.rewriteQrCodePush(out, false);
        assertEquals("10", MetroQrCodeOperator.checkMaglevInOutFlag(Arrays.copyOfRange(MetroQrCodeOperator.QR_DATA, 28, 29)));
        assertTrue(MetroQrCodeOperator.getPayDataInfoModel().getMark().startsWith("10"));
        assertEquals("陆家嘴", MetroQrCodeOperator.getStationName());
        MetroQrCodeOperator.initQrCode(MetroQrCodeOperator.getCurrentQrCode(), KEY, "", "");
    }

    @Test
    public void theEntryStationIsNamedFromTheStationTable() {
        byte[] in = payData("6A", "01", "01351000", "00000000");
        MetroQrCodeOperator.rewriteQrCode(in, false, false);
        MetroQrCodeOperator.rewriteQrCodePush(in, false);
        assertEquals("共富新村", MetroQrCodeOperator.getPayDataInfoModel().getInStationName());
    }
}
