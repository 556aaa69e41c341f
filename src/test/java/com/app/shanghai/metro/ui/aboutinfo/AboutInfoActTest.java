package com.app.shanghai.metro.ui.aboutinfo;

import android.widget.TextView;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AboutInfoActTest {

    @Test
    public void showsTheAppsVersion() throws Exception {
        AboutInfoAct about = TestSupport.tap(TestSupport.mineTab(), R.id.tv_about_info, AboutInfoAct.class);
        assertEquals("当前版本 1.0.0", ((TextView) about.findViewById(R.id.app_version_info)).getText().toString());
    }
}
