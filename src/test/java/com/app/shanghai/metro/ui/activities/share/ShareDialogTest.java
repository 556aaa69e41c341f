package com.app.shanghai.metro.ui.activities.share;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.activities.H5ActivitiesActivity;
import com.app.shanghai.metro.ui.activities.H5ActivitiesActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void sharesWhatThePageGives() throws Exception {
        H5ActivitiesActivity page = H5ActivitiesActivityTest.open("地铁开放日");
        WebView web = H5ActivitiesActivityTest.web(page);
        page.findViewById(R.id.tv_Right_Title).performClick();
        assertEquals("javascript:getShareContent()", shadowOf(web).getLastEvaluatedJavascript());
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"title\":\"地铁开放日\",\"content\":\"报名参观车辆段\","
                + "\"url\":\"" + H5ActivitiesActivityTest.URL + "\",\"img\":\"\"}");

        AdapterView<?> choices = ShadowDialog.getLatestDialog().findViewById(R.id.select_dialog_list);
        choices.performItemClick(null, 0, 0);
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("地铁开放日\n报名参观车辆段\n" + H5ActivitiesActivityTest.URL, send.getStringExtra(Intent.EXTRA_TEXT));
        choices.performItemClick(null, 1, 1);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(H5ActivitiesActivityTest.URL.contentEquals(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }
}
