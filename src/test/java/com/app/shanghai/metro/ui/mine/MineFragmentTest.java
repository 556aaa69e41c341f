package com.app.shanghai.metro.ui.mine;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.ui.aboutinfo.AboutInfoAct;
import com.app.shanghai.metro.ui.goout.notify.TripRemindActivity;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.mine.collect.CollectionActivity;
import com.app.shanghai.metro.ui.mine.setting.SettingActivity;
import com.app.shanghai.metro.ui.mine.userinfo.UserInfoActivity;
import com.app.shanghai.metro.ui.mine.wallet.MyWalletAct;
import com.app.shanghai.metro.ui.suggestions.SuggestionTypeAct;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import metroserver.MetroServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** The screen a tap on the row opens. */
    private static Class<?> opens(MainActivity main, int row) throws Exception {
        main.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Class.forName(shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static String nickName(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_nick_name)).getText().toString();
    }

    @Test
    public void loggedOutItsRowsLeadToLogin() throws Exception {
        MainActivity main = TestSupport.mineTab();
        assertEquals("登录/注册", nickName(main));
        for (int row : new int[]{R.id.lay_user_info, R.id.tv_collection, R.id.tv_right_remind, R.id.tv_feed_back}) {
            assertEquals(UserLoginActivity.class, opens(main, row));
        }
        assertEquals(AboutInfoAct.class, opens(main, R.id.tv_about_info));
    }

    @Test
    public void loggedInItShowsTheUserAndItsRowsOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MetroServer.of(app).signIn("13800000081", "abc123");
        MetroServer.of(app).user("13800000081").nickname = "小李";
        MetroServer.of(app).user("13800000081").opened = true;
        TestSupport.login(app, "13800000081", "abc123");
        MainActivity main = TestSupport.mineTab();
        TestSupport.waitUntil(() -> "小李".equals(nickName(main)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_my_wallet).getVisibility());
        assertEquals(UserInfoActivity.class, opens(main, R.id.lay_user_info));
        assertEquals(MyWalletAct.class, opens(main, R.id.tv_my_wallet));
        assertEquals(CollectionActivity.class, opens(main, R.id.tv_collection));
        assertEquals(TripRemindActivity.class, opens(main, R.id.tv_right_remind));
        assertEquals(SuggestionTypeAct.class, opens(main, R.id.tv_feed_back));
        assertEquals(SettingActivity.class, opens(main, R.id.tv_right_title));
    }
}
