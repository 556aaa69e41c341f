package com.app.shanghai.metro.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.security.jaq.SecurityStorage;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import metroserver.MetroServer;

@RunWith(RobolectricTestRunner.class)
public class PeripheralActivityTest {

    @Test
    public void codeFetchedOnTheTestScreenShowsWithTheBackendsPeriod() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.login(app, "13900000153", "abc123");
        MetroServer.User user = MetroServer.of(app).user("13900000153");
        user.opened = true;
        user.pledge = 2000;
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        test.findViewById(R.id.ll_get_m_s_code).performClick();
        TestSupport.waitUntil(() -> shadowOf(test).peekNextStartedActivity() != null);
        Intent intent = shadowOf(test).getNextStartedActivity();

        ActivityController<PeripheralActivity> controller = Robolectric.buildActivity(PeripheralActivity.class, intent).setup();
        PeripheralActivity tester = controller.get();
        TextView authCode = (TextView) tester.findViewById(R.id.txt_yy);
        TestSupport.waitUntil(() -> authCode.getText().length() > 0);

        List<String> fields = MetroQrCodeOperator.spilitQrCode();
        assertEquals("应用认证码:" + fields.get(20), authCode.getText().toString());
        assertEquals(View.VISIBLE, tester.findViewById(R.id.img_qr_code).getVisibility());
        assertEquals(MetroQrCodeOperator.getCurrentQrCode(), new SecurityStorage(app).getString(Const.KEY_QR_CODE));
        assertEquals(System.currentTimeMillis() / 1000 + 60, Long.parseLong(fields.get(18), 16), 5);
        controller.destroy();
    }
}
