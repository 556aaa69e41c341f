package com.app.shanghai.metro.ui.mine.userinfo;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanghai.library.imagepicker.ui.ImageGridActivity;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.utils.UploadImageUtils;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import java.io.OutputStream;
import java.time.Duration;

import metroserver.MetroServer;
import ossserver.OssServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoActivityTest {
    private Application app;
    private MetroServer.User user;
    private UserInfoActivity info;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestSupport.login(app, "13800000041", "abc123");
        user = MetroServer.of(app).user("13800000041");
        info = TestSupport.tap(TestSupport.mineTab(), R.id.lay_user_info, UserInfoActivity.class);
        TestSupport.waitUntil(() -> "138****0041".equals(text(R.id.tv_phone)));
    }

    private String text(int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    private Dialog nickname(String name) {
        info.findViewById(R.id.tv_nickName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_nick_name)).setText(name);
        dialog.findViewById(R.id.tv_sure).performClick();
        return dialog;
    }

    @Test
    public void aNewNicknameIsSavedAndShown() {
        nickname("小王");
        TestSupport.waitUntil(() -> "小王".equals(user.nickname));
        assertEquals("小王", text(R.id.tv_nickName));
    }

    @Test
    public void aBlankNicknameIsNotSaved() {
        assertTrue(nickname("   ").isShowing());
        assertNull(user.nickname);
        assertEquals("地铁用户", text(R.id.tv_nickName));
    }

    @Test
    public void aPickedAndCroppedPictureIsUploadedAndShownAsTheAvatarAndANewNicknameKeepsIt() throws Exception {
        ContentValues photo = new ContentValues();
        photo.put(Media.DISPLAY_NAME, "photo.jpg");
        photo.put(Media.MIME_TYPE, "image/jpeg");
        Uri inGallery = app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, photo);
        Bitmap red = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (OutputStream out = app.getContentResolver().openOutputStream(inGallery)) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        OssServer oss = new OssServer();
        String base = MetroServer.BASE_URL;
        MetroServer.BASE_URL = UploadImageUtils.sEndpoint = oss.url();
        try {
            info.findViewById(R.id.lay_user_head).performClick();
            AdapterView<?> choices = ShadowDialog.getLatestDialog().findViewById(R.id.select_dialog_list);
            choices.performItemClick(null, 1, 1);
            ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
            ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick.intent).setup().get();
            ((AdapterView<?>) grid.findViewById(R.id.lib_grid)).performItemClick(null, 1, 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            grid.findViewById(R.id.lib_btn_crop_ok).performClick();
            shadowOf(info).receiveResult(pick.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());

            TestSupport.waitUntil(() -> user.avatar != null);
            assertNotNull(oss.object("/shmetro/" + user.avatar));
            ImageView head = info.findViewById(R.id.img_user_head);
            TestSupport.waitUntil(() -> oss.wasRead("/shmetro/" + user.avatar) && head.getDrawable() instanceof GlideDrawable);
            Bitmap shown = Bitmap.createBitmap(head.getWidth(), head.getHeight(), Bitmap.Config.ARGB_8888);
            head.draw(new Canvas(shown));
            int pixel = shown.getPixel(head.getWidth() / 2, head.getHeight() / 2);
            assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.green(pixel) < 50);

            String avatar = user.avatar;
            nickname("小王");
            TestSupport.waitUntil(() -> "小王".equals(user.nickname));
            assertEquals(avatar, user.avatar);
        } finally {
            MetroServer.BASE_URL = base;
            UploadImageUtils.sEndpoint = "https://oss-cn-shanghai.aliyuncs.com";
            oss.stop();
        }
    }
}
