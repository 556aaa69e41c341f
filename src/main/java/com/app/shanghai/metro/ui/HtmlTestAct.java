/*
 * Shows a fixed HTML snippet in a TextView and loads its inline images asynchronously with Glide.
 * Html.fromHtml calls the ImageGetter once per img tag. The getter returns an empty
 * LevelListDrawable at once, and Glide fills it in when the bitmap arrives. The text is then set
 * again so the view lays out the image spans at their new size.
 */
package com.app.shanghai.metro.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class HtmlTestAct extends Activity {
    TextView tv;
    /**
     * Kept as a field so the anonymous getter stays reachable for the activity's life.
     */
    Html.ImageGetter imgGetter;
    Spanned spanned;

    public HtmlTestAct() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_html_text);

        tv = (TextView) findViewById(R.id.tv_);

        // Paragraphs of text mixed with img tags; each img src is passed as the source argument to
        // the getter below.
        String sddds = "<p>我啊，作为一名美女纸，每天都过得很养生！</p>\n\n<p><img alt=\"轻松一刻：他们的泳池戏水，比白百何还大尺度\" src=\"http://cms-bucket.nosdn.127.net/7d9bec514bbc4c70a714d2873056eea820170628162158.png?imageView&amp;thumbnail=550x0\" style=\"margin:0px auto\" /></p>\n\n<p><img alt=\"轻松一刻：他们的泳池戏水，比白百何还大尺度\" src=\"http://cms-bucket.nosdn.127.net/2ced51e310fd457ebc1a1cf81625f19720170628162158.png?imageView&amp;thumbnail=550x0\" style=\"margin:0px auto\" /></p>\n\n<p><img alt=\"轻松一刻：他们的泳池戏水，比白百何还大尺度\" src=\"http://cms-bucket.nosdn.127.net/1eb429e9e03d46d6bc545e141eef3cc420170628162158.png?imageView&amp;thumbnail=550x0\" style=\"margin:0px auto\" /></p>\n\n<p><img alt=\"轻松一刻：他们的泳池戏水，比白百何还大尺度\" src=\"http://cms-bucket.nosdn.127.net/1e6899900d184ab099bb986d1c26465b20170628162158.png?imageView&amp;thumbnail=550x0\" style=\"margin:0px auto\" /></p>\n\n<p>就刚刚我又吃了一只红枣味的冰淇淋，感觉特补。</p>\n\n<p><img alt=\"轻松一刻：他们的泳池戏水，比白百何还大尺度\" src=\"http://cms-bucket.nosdn.127.net/caecaa9c52ce430395019435183aac3020170628162158.png?imageView&amp;thumbnail=550x0\" style=\"margin:0px auto\" /></p>\n\n<p>嗯，我的口号是：熬最晚的夜，用最贵的眼霜。</p>\n\n<p><img alt=\"轻松一刻：他们的泳池戏水，比白百何还大尺度\" src=\"http://cms-bucket.nosdn.127.net/e8bba7f29c424be09a8518784b4f593c20170628162158.png?imageView&amp;thumbnail=550x0\" style=\"margin:0px auto\" /></p>\n\n<p><img alt=\"轻松一刻：他们的泳池戏水，比白百何还大尺度\" src=\"http://cms-bucket.nosdn.127.net/90f5b119773646d9851054d18e9af71820170628162158.png?imageView&amp;thumbnail=550x0\" style=\"margin:0px auto\" /></p>\n\n<p><img alt=\"轻松一刻：他们的泳池戏水，比白百何还大尺度\" src=\"http://cms-bucket.nosdn.127.net/f8f3f5c115a84db3837ab504fece1faa20170628162251.png?imageView&amp;thumbnail=550x0\" style=\"margin:0px auto\" /></p>\n\n<p>晒最毒的太阳，抹最贵的防晒霜。</p>";
        imgGetter = new Html.ImageGetter() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public Drawable getDrawable(String source) {
                // Placeholder with no levels and empty bounds, so each image takes no space until
                // its bitmap arrives.
                final LevelListDrawable d = new LevelListDrawable();
                // Glide is tied to the activity, so its loads follow the activity's lifecycle.
                Glide.with(HtmlTestAct.this).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A null bitmap leaves the placeholder empty and the text unchanged.
                        if (resource != null) {
                            BitmapDrawable bmpDrawable = new BitmapDrawable(resource);
                            // The level range 1 to 1 together with setLevel(1) selects the bitmap
                            // as the drawable to draw.
                            d.addLevel(1, 1, bmpDrawable);
                            // Bounds follow the bitmap's pixel size. For example, a bitmap 550
                            // pixels wide occupies 550 pixels. With empty bounds the image span
                            // would draw nothing.
                            d.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                            d.setLevel(1);
                            // 重新设置文本以刷新已加载的图片
                            tv.invalidate();
                            // invalidate only redraws the old layout; setting the same spans again
                            // forces a relayout, so each line grows to fit the new bounds.
                            CharSequence t = tv.getText();
                            tv.setText(t);
                        }
                    }
                });
                // Returned before loading finishes; Glide later changes this same object, which is
                // why it is final and shared with the target.
                return d;
            }
        };
        // The tag handler is null, so tags that Html does not know are skipped.
        spanned = Html.fromHtml(sddds, imgGetter, null);
        tv.setText(spanned);
    }
}
