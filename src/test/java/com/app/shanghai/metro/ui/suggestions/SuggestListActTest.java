package com.app.shanghai.metro.ui.suggestions;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.data.MetroApiService;
import com.app.shanghai.metro.input.PostAddSuggestion;
import com.app.shanghai.metro.input.SuggestionReq;
import com.app.shanghai.metro.output.SuggestionSaveRes;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import metroserver.MetroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SuggestListActTest {

    /** The user sends a suggestion with this text. */
    private static void suggest(String phone, String text) throws Exception {
        MetroServer.of(RuntimeEnvironment.getApplication()).call(MetroApiService.class.getMethod("suggestionAddsuggestionPost", PostAddSuggestion.class)
                        .getAnnotation(OperationType.class).value(),
                new PostAddSuggestion(new SuggestionReq("3", text, "", phone, null)),
                Collections.singletonMap("authToken", AppConfig.getAuthToken()), SuggestionSaveRes.class);
    }

    @Test
    public void myFeedbackComesInPagesOfTwenty() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication(), "13800000138", "abc123");
        for (int i = 1; i <= 21; i++) {
            suggest("13800000138", "第" + i + "条意见");
        }
        SuggestListAct mine = TestSupport.open(SuggestListAct.class, NavigateManager::startSuggestListAct);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 20);
        String shown = TestSupport.shownTexts(mine.getWindow().getDecorView());
        assertTrue(shown, shown.contains("第21条意见\n第20条意见\n"));

        list.scrollToPosition(19);
        TestSupport.shownTexts(mine.getWindow().getDecorView());
        TestSupport.pullUp(mine.findViewById(R.id.pull_to_refresh));
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 21);
        assertTrue(TestSupport.shownTexts(mine.getWindow().getDecorView()).contains("第1条意见\n"));
    }

    @Test
    public void aLoginAfterAnEmptyListShowsTheFeedbackItFinds() throws Exception {
        TestSupport.login(RuntimeEnvironment.getApplication(), "13800000139", "abc123");
        SuggestListAct mine = TestSupport.open(SuggestListAct.class, NavigateManager::startSuggestListAct);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        TestSupport.waitUntil(() -> list.getVisibility() == View.GONE);
        suggest("13800000139", "站内指示牌不清楚");
        EventBus.getDefault().post(new EventManager.LoginSuccess(true));
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
