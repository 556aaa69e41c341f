package com.app.shanghai.metro.ui.riderecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.bluetooth.MetroQrCodeOperator;
import com.app.shanghai.metro.ui.bluetooth.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityRideRecordTest {

    @Test
    public void listsTheRideTheGatesWrote() {
        TestSupport.rideCode("00112233445566778899AABBCCDDEEFF");
        MetroQrCodeOperator.getAllMetroRideInfo().clear();
        // Entry at 人民广场 and exit at 陆家嘴, each with its process-data MAC under that key.
        MetroQrCodeOperator.rewriteQrCodePush(Util.hexStringToBytes("A500396A00000102650000000000000101012310006500000000000000000000000000000000000000000000000001000000000000000000" + "58ACE49B"), false);
        MetroQrCodeOperator.rewriteQrCodePush(Util.hexStringToBytes("A500396B0000020365000E10000000020201231000650000000247100065000E100300000003000001000000000002000000000000000000" + "75F533E6"), false);

        ActivityRideRecord activity = Robolectric.buildActivity(ActivityRideRecord.class).setup().get();

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        String row = ((TextView) list.getChildAt(0).findViewById(R.id.tv_route)).getText().toString();
        assertTrue(row, row.matches("人民广场  \\S+ \\S+  陆家嘴  \\S+ \\S+"));
    }
}
