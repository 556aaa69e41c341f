package com.app.shanghai.metro.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.wireless.security.jaq.SecurityStorage;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class test2ActivityTest {
    /** An entry a gate wrote at 人民广场, its process-data MAC 58ACE49B made with the key below. */
    static final String ENTRY = "A500396A00000102650000000000000101012310006500000000000000000000000000000000000000000000000001000000000000000000" + "58ACE49B";
    static final String KEY = "00112233445566778899AABBCCDDEEFF";
    private test2Activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.rideCode(KEY);
        new SecurityStorage(RuntimeEnvironment.getApplication()).putString(Const.KEY_REWRITE_QR_CODE, ENTRY);
        activity = Robolectric.buildActivity(test2Activity.class).setup().get();
    }

    private String calculate() {
        activity.findViewById(R.id.btn1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.txtLog)).getText().toString();
    }

    @Test
    public void recomputesTheGatesMac() {
        assertEquals("58ACE49B", calculate());
    }

    @Test
    public void emptyFieldIsMarkedAndNoMacShown() {
        EditText gate = (EditText) activity.findViewById(R.id.edt2);
        gate.setText("");

        assertEquals("", calculate());
        assertEquals("长度不能少于8", gate.getError().toString());
    }
}
