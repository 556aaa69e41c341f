/*
 * Renders the HTML content of an HtmlBean, passed in through navigation, into a single TextView,
 * and uses the bean's title as the activity title. Glide fetches each image referenced in the
 * HTML. Every image starts as an empty placeholder drawable that is filled in when its bitmap
 * arrives, and the text is then re-set so the TextView draws it.
 */
package com.app.shanghai.metro.ui.h5page;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.bean.HtmlBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class HtmlAct extends BaseActivity {
    @BindView(R.id.tv)
    TextView tv;
    private HtmlBean nHtmlBean;
    private Html.ImageGetter imgGetter;
    private Spanned spanned;

    public HtmlAct() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public void initInjector() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_html;
    }

    @Override
    public void setActionBar() {
        // Reads nHtmlBean, which is assigned only in initView, so this needs initView to have run
        // first; a null bean throws here.
        setActivityTitle(nHtmlBean.getTitleName());
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initView() {
        nHtmlBean = NavigateManager.getParcelableExtra(this);
    }

    @Override
    public void initData() {
        imgGetter = new Html.ImageGetter() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public Drawable getDrawable(String source) {
                // A LevelListDrawable with no levels draws nothing at its initial level 0. It
                // serves as the placeholder returned synchronously to Html.fromHtml.
                final LevelListDrawable drawable = new LevelListDrawable();

                // The image is loaded asynchronously; the text is re-set once it arrives so it gets drawn
                Glide.with(HtmlAct.this).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A null bitmap leaves the placeholder empty.
                        if (resource != null) {
                            Drawable d = new BitmapDrawable(resource);
                            drawable.addLevel(1, 1, d);
                            // The bounds take the bitmap's pixel size; for example, a 300x200
                            // bitmap occupies 300x200 pixels in the text.
                            drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                            drawable.setLevel(1);
                            tv.invalidate();
                            // Setting the same text again makes the TextView lay out anew, so the
                            // span picks up the new bounds; invalidate alone only redraws.
                            CharSequence t = tv.getText();
                            tv.setText(t);
                        }
                    }

                });

                return drawable;
            }
        };

        spanned = Html.fromHtml(nHtmlBean.getTinyContent(), imgGetter, null);
        tv.setText(spanned);
    }

}
