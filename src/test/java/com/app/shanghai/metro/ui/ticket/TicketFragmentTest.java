package com.app.shanghai.metro.ui.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.output.TravelRecordModel;
import com.app.shanghai.metro.ui.bluetooth.Const;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.ui.bluetooth.Util;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;
import com.app.shanghai.metro.utils.TriDES;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothGattServer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import metroserver.MetroServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketFragmentTest {
    private static final String PHONE = "13900001401";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private View tab;

    @Before
    public void setUp() throws Exception {
        TestSupport.logout();
        TestSupport.newEventBus();
        TestSupport.newClicks();
        TestSupport.allowPermissions();
        RidingRecordDao.Instance = null;
        MetroQrCodeOperator.QR_DATA = null;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    }

    /** A certified user of the backend with an open account and its deposit paid. */
    private MetroServer.User account() {
        MetroServer.of(app).signIn(PHONE, "abc123");
        MetroServer.User user = MetroServer.of(app).user(PHONE);
        user.certified = true;
        user.opened = true;
        user.metropayType = "metropay";
        user.pledge = 2000;
        return user;
    }

    private void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab3).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.scan_code_layout) != null);
        tab = (View) main.findViewById(R.id.scan_code_layout).getParent();
    }

    private void click(View view) {
        TestSupport.waitUntil(view::isAttachedToWindow);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void menu(int item) {
        click(tab.findViewById(R.id.img_right));
        click(ShadowDialog.getLatestDialog().findViewById(item));
    }

    private void waitForNotice(String title) {
        TextView notice = (TextView) tab.findViewById(R.id.tv_notice_title);
        TestSupport.waitUntil(() -> notice.isShown() && notice.getText().toString().equals(title));
    }

    private static final Map<DecodeHintType, Object> PURE = Collections.singletonMap(DecodeHintType.PURE_BARCODE, true);

    /** Waits until the tab shows, as a QR image, the engine's current ride code. */
    private void waitForCode() {
        TestSupport.waitUntil(() -> {
            try {
                ImageView view = (ImageView) tab.findViewById(R.id.img_scan_code);
                Bitmap image = ((BitmapDrawable) view.getDrawable()).getBitmap();
                int[] pixels = new int[image.getWidth() * image.getHeight()];
                image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
                RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
                return view.isShown() && MetroQrCodeOperator.getCurrentQrCode()
                        .equals(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), PURE).getText());
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void theAccountDecidesWhatTheTabShows() throws Exception {
        openTab();
        waitForNotice("登录后即可使用乘车码");

        MetroServer.User user = account();
        user.opened = false;
        TestSupport.login(app, PHONE, "abc123");
        EventBus.getDefault().post(new EventManager.LoginSuccess(true));
        TextView apply = (TextView) tab.findViewById(R.id.tv_apply);
        TestSupport.waitUntil(() -> apply.isShown() && apply.getText().toString().equals("免费申请"));
        apply.performClick();
        TestSupport.waitUntil(() -> tab.findViewById(R.id.tv_open_riding).isShown());
        assertEquals("agree", user.whitelist);

        user.opened = true;
        user.pledge = 0;
        EventBus.getDefault().post(new EventManager.LoginSuccess(true));
        waitForNotice("您的账户尚未充值");
        user.pledge = 2000;
        user.balance = -300;
        EventBus.getDefault().post(new EventManager.LoginSuccess(true));
        waitForNotice("账户欠费3.0元");
        user.balance = 0;
        user.frozen = true;
        EventBus.getDefault().post(new EventManager.LoginSuccess(true));
        waitForNotice("账户已冻结");
    }

    @Test
    public void openAccountShowsTheRideCodeAndItsMenu() throws Exception {
        account();
        TestSupport.login(app, PHONE, "abc123");
        openTab();
        waitForCode();
        String code = MetroQrCodeOperator.getCurrentQrCode();
        assertTrue(code.startsWith("00" + PHONE + "0"));

        menu(R.id.tv_ride_refresh_code);
        TestSupport.waitUntil(() -> !code.equals(MetroQrCodeOperator.getCurrentQrCode()));
        waitForCode();
        menu(R.id.tv_ride_use_help);
        assertTrue(shadowOf(main).getNextStartedActivity().getBundleExtra("PARCELABLE").getString("url").contains("ride-guide"));
        click(tab.findViewById(R.id.tv_ride_menu_record));
        assertEquals("com.app.shanghai.metro.ui.metropay.ridingrecord.RidingRecordActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(tab.findViewById(R.id.tv_metro_wallet));
        assertEquals("com.app.shanghai.metro.ui.mine.wallet.MyWalletAct", shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        menu(R.id.tv_ride_pause_use);
        waitForNotice("乘车码已暂停使用");
        click(tab.findViewById(R.id.tv_notice_handle));
        waitForCode();
    }

    @Test
    public void aLoginEndedBySignInElsewhereShowsTheTimedOutDialogThatOpensLogin() throws Exception {
        account();
        TestSupport.login(app, PHONE, "abc123");
        MetroServer.of(app).signIn(PHONE, "abc123");
        openTab();
        click(TestSupport.dialog(app.getString(R.string.auth_failed), app.getString(R.string.login_overdue_tips)).findViewById(R.id.tv_sure));
        assertEquals(UserLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The gate's side: the ride code's GATT server of the shown tab, connected from a gate. */
    private BluetoothGattServer gate() throws Exception {
        TicketFragment fragment = null;
        for (android.support.v4.app.Fragment each : main.getSupportFragmentManager().getFragments()) {
            fragment = each instanceof TicketFragment ? (TicketFragment) each : fragment;
        }
        Field field = TicketFragment.class.getDeclaredField("bluetoothGattServer");
        field.setAccessible(true);
        BluetoothGattServer server = (BluetoothGattServer) field.get(fragment);
        // The host has registered the server, which Robolectric never reports: notifications can go out.
        Field registered = BluetoothGattServer.class.getDeclaredField("mServerIf");
        registered.setAccessible(true);
        registered.setInt(server, 1);
        shadowOf(server).notifyConnection(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        return server;
    }

    /** The gate writes the value in packets of 20 bytes, as BLE carries it, and reads the phone's answer. */
    private static byte[] write(BluetoothGattServer server, String hex) {
        byte[] value = Util.hexStringToBytes(hex);
        ShadowBluetoothGattServer shadow = shadowOf(server);
        BluetoothGattCharacteristic in = server.getService(UUID.fromString(Const.UUID_SERVICE)).getCharacteristic(UUID.fromString(Const.UUID_WRITE));
        for (int i = 0; i < value.length; i += 20) {
            shadow.notifyOnCharacteristicWriteRequest(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"), i, in,
                    false, false, 0, Arrays.copyOfRange(value, i, Math.min(value.length, i + 20)));
        }
        return server.getService(UUID.fromString(Const.UUID_SERVICE)).getCharacteristic(UUID.fromString(Const.UUID_READ)).getValue();
    }

    private static String withMac(String hex) {
        byte[] key = Util.hexStringToBytes(MetroQrCodeOperator.getProcessPrivateKey());
        return hex + Util.bytesToHexString(TriDES.Pboc_des_mac(key, new byte[8], Util.hexStringToBytes(hex)));
    }

    /** After the two-way check, the entry data a gate at 人民广场 writes (format: the engine's class comment). */
    private static String entry(BluetoothGattServer server) {
        String qr = MetroQrCodeOperator.getCurrentQrCode(), time = String.format("%08X", System.currentTimeMillis() / 1000);
        byte[] reply = write(server, withMac(qr.substring(160) + "0A0B0C0D"));
        assertEquals(qr.substring(32, 40), Util.bytesToHexString(Arrays.copyOf(reply, 4)));
        return "A50039" + withMac("6A" + "00000102" + time + "00000001" + "01" + "01231000" + time + "0000000000000000"
                + "0000" + "00000000" + "0000" + qr.substring(106, 136));
    }

    @Test
    public void gateEntryShowsTheStationAndTheRideIsSavedAndUploaded() throws Exception {
        account();
        TestSupport.login(app, PHONE, "abc123");
        openTab();
        waitForCode();
        BluetoothGattServer server = gate();
        assertEquals(PHONE + "0", BluetoothAdapter.getDefaultAdapter().getName());
        String code = MetroQrCodeOperator.getCurrentQrCode();
        byte[] reply = write(server, entry(server));
        assertEquals(0, reply[3]);
        assertEquals(0x6A, reply[4]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("成功进站\n人民广场", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("人民广场", RidingRecordDao.getInstance(app).getShowRidingbean().get(0).getInStationName());
        assertNotEquals(code, MetroQrCodeOperator.getCurrentQrCode());

        Robolectric.buildIntentService(com.app.shanghai.metro.service.UploadTravelService.class,
                shadowOf(app).getNextStartedService()).create().handleIntent();
        // the exit at the next gate is saved while the entry is on its way
        TravelRecordModel exit = new TravelRecordModel();
        exit.setMobile(PHONE);
        exit.setSerialNo("20240502180000000002470001");
        exit.setMark("106A");
        RidingRecordDao.getInstance(app).saveRidingRecord(exit);
        MetroServer.User user = MetroServer.of(app).user(PHONE);
        TestSupport.waitUntil(() -> user.flows.size() == 1 && RidingRecordDao.getInstance(app).getRidingBeanNoUploadList().size() < 2);
        JSONObject flow = user.flows.getJSONObject(0);
        assertEquals("人民广场", flow.getString("stationName"));
        assertEquals("016A", flow.getString("mark"));
        assertEquals("106A", RidingRecordDao.getInstance(app).getRidingBeanNoUploadList().get(0).getMark());
    }

    @Test
    public void gateWriteWithABadCheckValueIsRefused() throws Exception {
        account();
        TestSupport.login(app, PHONE, "abc123");
        openTab();
        waitForCode();
        BluetoothGattServer server = gate();
        String data = entry(server);
        byte[] reply = write(server, data.substring(0, 119) + (data.endsWith("0") ? "1" : "0"));
        assertEquals(1, reply[3]);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg) != null);
        assertEquals("请刷新二维码重新扫一扫", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        assertTrue(RidingRecordDao.getInstance(app).getShowRidingbean().isEmpty());
    }
}
