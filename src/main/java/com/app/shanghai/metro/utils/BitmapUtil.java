/*
 * Sets a drawable above a TextView's text and can also replace the text and color. setTopDrawable
 * loads the drawable through getDrawable, which picks the Resources.getDrawable overload for the
 * running API level, and sizes it to its minimum dimensions. It then passes any color resource id
 * to setTextColor, where -1 leaves the current color.
 */
package com.app.shanghai.metro.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;

public class BitmapUtil {

    public BitmapUtil() {
        // Boolean.FALSE unboxes to false, so this block never runs; it only references
        // ClassVerifier.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * 设置TextView文字顶部图片
     * @param context
     * @param resId
     * @param textView
     */
    public static void setTopDrawable(Context context, int resId, TextView textView, String text,Object color) {
//       获取图片并设置图片的大小
        Drawable drawable = getDrawable(context, resId);
        assert drawable != null;
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
//         设置TextView文字顶部图片
        textView.setCompoundDrawables(null, drawable, null, null);
            if (text != null){
                textView.setText(text);
            }
            if (color != null){
                // The color must be an Integer resource id; any other boxed type fails this cast
                // with ClassCastException.
                setTextColor(context, textView,(Integer) color);
            }
    }

    private static Drawable getDrawable(Context context, int resId) {

        Drawable drawable = null;

        if (Build.VERSION.SDK_INT < 21) {

            drawable = context.getResources().getDrawable(resId);

        } else if (Build.VERSION.SDK_INT >= 21) {

            drawable = context.getResources().getDrawable(resId, null);
        }

        return drawable;
    }

    private static void setTextColor(Context context, TextView groupNumberTextView, int color) {
        if (color != -1) {
            groupNumberTextView.setTextColor(context.getResources().getColor(color));
        }
    }
}
