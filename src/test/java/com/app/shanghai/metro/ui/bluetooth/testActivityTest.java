package com.app.shanghai.metro.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class testActivityTest {

    @Test
    public void editedFieldsBecomeTheCodeWithANewAuthCode() throws Exception {
        TestSupport.rideCode("00112233445566778899AABBCCDDEEFF");
        testActivity activity = Robolectric.buildActivity(testActivity.class).setup().get();
        EditText count = (EditText) activity.findViewById(R.id.edt_yingyong_rq_code_count);
        EditText auth = (EditText) activity.findViewById(R.id.edt_anquan_renzheng);
        String oldAuth = auth.getText().toString();

        count.setText("0100");
        activity.findViewById(R.id.btn2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn3).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotEquals(oldAuth, auth.getText().toString());
        assertEquals(3, shadowOf(activity).getResultCode());
        assertEquals("0100", MetroQrCodeOperator.spilitQrCode().get(16));
        assertEquals(auth.getText().toString(), MetroQrCodeOperator.spilitQrCode().get(20));
    }
}
