package com.app.shanghai.metro.ui.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebView;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.activities.H5ActivitiesActivity;
import com.app.shanghai.metro.ui.activities.H5ActivitiesActivityTest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCodeActivityTest {
    private H5ActivitiesActivity page;
    private WebView web;
    private ScanCodeActivity scan;

    /** An H5 page asks to scan (bridge action login, type scan) for a logged-in user; the scan screen opens on the camera stand-in. */
    @Before
    public void openFromAPage() throws Exception {
        TestSupport.allowPermissions();
        TestSupport.login(RuntimeEnvironment.getApplication(), "13800000135", "abc123");
        page = H5ActivitiesActivityTest.open("扫一扫");
        web = H5ActivitiesActivityTest.web(page);
        H5ActivitiesActivityTest.call(web, "login", "{\"type\":\"scan\"}");
        scan = TestSupport.follow(page, ScanCodeActivity.class);
    }

    /** The user picks this picture from the gallery. */
    private void pick(Bitmap picture) throws Exception {
        File file = new File(scan.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scan.findViewById(R.id.btn_open_photo).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(scan).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void withoutTheCameraPermissionTheScreenAsksForItAndADenialIsSaidSo() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        H5ActivitiesActivityTest.call(web, "login", "{\"type\":\"scan\"}");
        ScanCodeActivity asking = TestSupport.follow(page, ScanCodeActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        asking.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("未获得相机权限，无法扫码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeInAGalleryPictureGoesBackToThePage() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("metro://station/0107", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        pick(picture);
        H5ActivitiesActivityTest.answered(web, "cb({\"url\":\"metro://station/0107\"})");
        assertTrue(scan.isFinishing());
    }

    @Test
    public void aPictureWithoutACodeIsSaidSo() throws Exception {
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        pick(picture);
        TestSupport.waitUntil(() -> "没有发现二维码/条形码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(scan.isFinishing());
    }
}
