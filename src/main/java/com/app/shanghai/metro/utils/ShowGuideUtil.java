/*
 * Shows a two-step first-run guide on the main screen, each step drawing a layout over the screen
 * and circling one of the passed text views. The second controller is built first so that the
 * first one's removal callback can show it. Both steps appear only while the stored "isFirst"
 * value is 0, and that value becomes 1 only once the second step appears, so leaving after the
 * first step lets the whole guide show again on the next call.
 */
package com.app.shanghai.metro.utils;

import android.graphics.Color;
import android.widget.TextView;

import com.app.shanghai.library.guide.Controller;
import com.app.shanghai.library.guide.HighLight;
import com.app.shanghai.library.guide.NewbieGuide;
import com.app.shanghai.library.guide.OnGuideChangedListener;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.main.MainActivity;

/**
 * Description 菜单跟团弹出式
 */
public class ShowGuideUtil {

    /**
     * Shared instance, created lazily by getInstance; the class holds no other state.
     */
    private static ShowGuideUtil Instance;
    /**
     * 单例懒汉式
     */
    public static ShowGuideUtil getInstance() {
        if (Instance == null) {
            // The class lock plus a second null check keeps two threads that both pass the first
            // check from each creating an instance.
            synchronized (ShowGuideUtil.class) {
                if (Instance == null) {
                    Instance = new ShowGuideUtil();
                }
            }
        }
        return Instance;
    }

    /**
     * 首页菜单跟团提示
     *
     * @param context
     * @param v       需高亮的视图，v[0] 为第一个引导，v[1] 为第二个引导
     */
    public void showGuide(final MainActivity context, TextView... v ) {
        // Read before anything is built; any value other than 0 skips both guide steps.
        int isFirst = SharePreferenceUtils.getInt("isFirst");
        if (isFirst == 0) {
            // Second step, highlighting v[1]; v must hold at least two views or this index throws.
            final Controller controller2 = NewbieGuide.with(context)
                    .setOnGuideChangedListener(new OnGuideChangedListener() {//设置监听，可选
                        // The flag is set here rather than at the first step, so the guide counts
                        // as seen only once the user reaches step two.
                        @Override
                        public void onShowed(Controller controller) {
                            //引导层显示出来后回调
                            SharePreferenceUtils.putInt("isFirst", 1);


                        }

                        @Override
                        public void onRemoved(Controller controller) {
                        }

                    })
                    .setBackgroundColor(Color.BLACK)//设置背景色
                    .setLayoutRes(R.layout.view_guide_simple2 )
                    .setEveryWhereCancelable(true)
                    .setBackgroundColor(Color.parseColor("#00000000"))
                    .addHighLight(v[1], HighLight.Type.CIRCLE)//添加高亮的view
                    .setLabel("guide2")//设置引导层标示，用于区分不同引导层，可选
                    .alwaysShow(false)
                    .build()

                    ;
            controller2.resetLabel("guide2");
            controller2.remove();
            final Controller controller = NewbieGuide.with(context)
                    .setOnGuideChangedListener(new OnGuideChangedListener() {//设置监听，可选
                        @Override
                        public void onShowed(Controller controller) {
                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            // Chains step two to the dismissal of step one, which is why
                            // controller2 has to exist before this controller is built.
                            controller2.show();//打开第二个页面引导

                        }

                    })
                    .setBackgroundColor(Color.BLACK)//设置背景色
                    .setLayoutRes(R.layout.view_guide_simple )
                    .setEveryWhereCancelable(true)
                    .setBackgroundColor(Color.parseColor("#00000000"))
                    .addHighLight(v[0], HighLight.Type.CIRCLE)//添加高亮的view
                    .setLabel("guide1")//设置引导层标示，用于区分不同引导层，可选
                    .alwaysShow(false)//只显示一次
                    .build()
                    ;
            controller.resetLabel("guide1");
            controller.remove();
            // Only step one is shown directly; step two follows from its removal callback.
            controller.show();//打开第一个页面引导--->controller2

        }
    }

}
