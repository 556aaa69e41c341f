package com.app.shanghai.metro.ui.suggestions;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import metroserver.MetroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SuggestionTypeActTest {

    @Test
    public void aKindPickedInTwoLevelsOpensTheFormForIt() throws Exception {
        MetroServer.of(RuntimeEnvironment.getApplication()).signIn("13800000136", "abc123");
        MetroServer.of(RuntimeEnvironment.getApplication()).user("13800000136").nickname = "小李";
        TestSupport.login(RuntimeEnvironment.getApplication(), "13800000136", "abc123");
        SuggestionTypeAct types = TestSupport.tap(TestSupport.mineTab(), R.id.tv_feed_back, SuggestionTypeAct.class);
        RecyclerView kinds = types.findViewById(R.id.mRecyclerViewContent);
        TestSupport.waitUntil(() -> kinds.getAdapter().getItemCount() == 2);
        String shown = TestSupport.shownTexts(types.getWindow().getDecorView());
        assertTrue(shown, shown.contains("车站服务\n乘车码\n其他\n设施设备\n工作人员\n"));

        ((ViewGroup) ((ViewGroup) types.findViewById(R.id.mTabLayout)).getChildAt(0)).getChildAt(1).performClick();
        TestSupport.waitUntil(() -> TestSupport.shownTexts(types.getWindow().getDecorView()).contains("无法进站\n扣款问题\n"));
        kinds.findViewHolderForAdapterPosition(1).itemView.performClick();
        SuggestionEditorAct editor = TestSupport.follow(types, SuggestionEditorAct.class);
        assertEquals("反馈类型：扣款问题", text(editor, R.id.tv_suggestion_type));
        assertEquals("小李", text(editor, R.id.et_user_name));
        assertEquals("13800000136", text(editor, R.id.et_contact_no));
    }

    @Test
    public void theListOfKindsScreenOpensFromItsStartMethod() {
        SuggestionTypeSecondAct second = TestSupport.open(SuggestionTypeSecondAct.class, NavigateManager::startSuggestTypeSecondAct);
        assertEquals("选择反馈类型", text(second, R.id.tv_center_title));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
