package com.app.shanghai.metro.ui.activities.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.share.ShareContent;
import com.app.shanghai.library.utils.ToastUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.widget.SelectDialog;

import java.util.Arrays;

/**
 * 分享活动页：发给其他应用，或复制链接
 */
public class ShareDialog extends SelectDialog {

    public ShareDialog(Activity activity, ShareContent content) {
        super(activity, R.style.transparentFrameWindowStyle,
                (parent, view, position, id) -> share(activity, content, position),
                Arrays.asList("分享给朋友", "复制链接"));
    }

    private static void share(Activity activity, ShareContent content, int position) {
        if (position == 0) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
            intent.putExtra(Intent.EXTRA_TEXT, content.getTitle() + "\n" + content.getContent() + "\n" + content.getUrl());
            activity.startActivity(Intent.createChooser(intent, "分享到"));
        } else {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(content.getTitle(), content.getUrl()));
            ToastUtils.showToast("链接已复制");
        }
    }
}
