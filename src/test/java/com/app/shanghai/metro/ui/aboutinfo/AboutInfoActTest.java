package com.app.shanghai.metro.ui.aboutinfo;

import android.widget.TextView;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AboutInfoActTest {

    @Test
    public void showsTheAppsVersion() throws Exception {
        TestSupport.newEventBus();
        TestSupport.newClicks();
        TestSupport.logout();
        MainActivity main = TestSupport.mineTab();
        main.findViewById(R.id.tv_about_info).performClick();
        AboutInfoAct about = TestSupport.follow(main, AboutInfoAct.class);
        assertEquals("当前版本 1.0.0", ((TextView) about.findViewById(R.id.app_version_info)).getText().toString());
    }
}
