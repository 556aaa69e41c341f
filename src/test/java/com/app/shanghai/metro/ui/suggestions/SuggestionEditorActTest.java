package com.app.shanghai.metro.ui.suggestions;

import android.app.Application;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore.Images.Media;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.shanghai.library.imagepicker.ui.ImageGridActivity;
import com.app.shanghai.library.imagepicker.ui.ImagePreviewImgActivity;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.output.SuggestionKindModel;
import com.app.shanghai.metro.utils.UploadImageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

import metroserver.MetroServer;
import ossserver.OssServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuggestionEditorActTest {
    private Application app;
    private MetroServer.User user;
    private SuggestionEditorAct editor;
    private EditText text;

    /** The form for the kind 无法进站, as the kind list opens it for a logged-in user. */
    @Before
    public void openTheForm() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.allowPermissions();
        TestSupport.login(app, "13800000137", "abc123");
        user = MetroServer.of(app).user("13800000137");
        SuggestionKindModel kind = new SuggestionKindModel();
        kind.kindId = "21";
        kind.kindName = "无法进站";
        editor = TestSupport.open(SuggestionEditorAct.class, kinds -> NavigateManager.startSuggestionEditorAct(kinds, kind));
        text = editor.findViewById(R.id.et_problem_info);
    }

    /** A photo of one colour in the phone's gallery. */
    private void photo(String name, int colour) throws Exception {
        ContentValues photo = new ContentValues();
        photo.put(Media.DISPLAY_NAME, name);
        photo.put(Media.MIME_TYPE, "image/jpeg");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (OutputStream out = app.getContentResolver().openOutputStream(app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, photo))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void textAndPicturesAreUploadedSubmittedAndShownInTheDetail() throws Exception {
        photo("red.jpg", Color.RED);
        photo("blue.jpg", Color.BLUE);
        OssServer oss = new OssServer();
        UploadImageUtils.sEndpoint = oss.url();
        try {
            text.setText("2号口闸机无法刷码进站");
            assertEquals("11/500字", SuggestionTypeActTest.text(editor, R.id.tv_count_no));
            TestSupport.shownTexts(editor.getWindow().getDecorView());
            pickTwoFromTheAlbum();

            editor.findViewById(R.id.btn_submit).performClick();
            TestSupport.waitUntil(() -> editor.isFinishing() && user.suggestions.size() == 1);
            JSONObject sent = user.suggestions.getJSONObject(0);
            assertEquals("21", sent.getString("kindId"));
            assertEquals("2号口闸机无法刷码进站", sent.getString("suggestionContent"));
            assertEquals("13800000137", sent.getString("contactMobile"));
            assertEquals(2, sent.getJSONArray("imgIdList").size());
            for (Object key : sent.getJSONArray("imgIdList")) {
                assertNotNull(oss.object("/shmetro/" + key));
            }

            SuggestListAct mine = TestSupport.follow(editor, SuggestListAct.class);
            RecyclerView list = mine.findViewById(R.id.recycler_view);
            TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
            sent.getJSONArray("replyList").add(JSON.parseObject("{replyId:'1',replyContent:'已通知车站检修闸机'}"));
            TestSupport.shownTexts(mine.getWindow().getDecorView());
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            SuggestionDetailAct detail = TestSupport.follow(mine, SuggestionDetailAct.class);
            RecyclerView images = detail.findViewById(R.id.rv_image_list);
            TestSupport.waitUntil(() -> images.getAdapter().getItemCount() == 2);
            String shown = TestSupport.shownTexts(detail.getWindow().getDecorView());
            assertTrue(shown, shown.contains("2号口闸机无法刷码进站\n") && shown.contains("客服回复\n已通知车站检修闸机\n"));
            TestSupport.waitUntil(() -> oss.wasRead("/shmetro/" + sent.getJSONArray("imgIdList").getString(1)));
            images.findViewHolderForAdapterPosition(1).itemView.performClick();
            ImagePreviewImgActivity preview = TestSupport.follow(detail, ImagePreviewImgActivity.class);
            assertEquals("2/2", SuggestionTypeActTest.text(preview, R.id.lib_tv_title));
        } finally {
            UploadImageUtils.sEndpoint = "https://oss-cn-shanghai.aliyuncs.com";
            oss.stop();
        }
    }

    /** The user adds the two newest pictures of the album to the form. */
    private void pickTwoFromTheAlbum() {
        ((RecyclerView) editor.findViewById(R.id.rv_images)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.select_dialog_list)).performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick.intent).setup().get();
        ((AdapterView<?>) grid.findViewById(R.id.lib_grid)).performItemClick(null, 1, 1);
        ((AdapterView<?>) grid.findViewById(R.id.lib_grid)).performItemClick(null, 2, 2);
        grid.findViewById(R.id.lib_btn_right).performClick();
        shadowOf(editor).receiveResult(pick.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
    }

    @Test
    public void aPictureThatFailsToUploadStopsTheSendingAndSaysSo() throws Exception {
        photo("red.jpg", Color.RED);
        photo("blue.jpg", Color.BLUE);
        OssServer oss = new OssServer();
        UploadImageUtils.sEndpoint = oss.url();
        oss.stop();
        try {
            text.setText("闸机无法刷码");
            pickTwoFromTheAlbum();
            editor.findViewById(R.id.btn_submit).performClick();
            TestSupport.waitUntil(() -> "图片上传失败，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(0, user.suggestions.size());
        } finally {
            UploadImageUtils.sEndpoint = "https://oss-cn-shanghai.aliyuncs.com";
        }
    }

    @Test
    public void blankTextIsNotSent() {
        text.setText("   ");
        editor.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.suggestions.size());
    }

    @Test
    public void anEmojiIsTakenOutAsItIsTyped() {
        text.setText("闸机坏了\uD83D\uDE00");
        assertEquals("闸机坏了", text.getText().toString());
        assertEquals("禁止输入特殊字符", ShadowToast.getTextOfLatestToast());
        assertEquals("4/500字", SuggestionTypeActTest.text(editor, R.id.tv_count_no));
    }
}
