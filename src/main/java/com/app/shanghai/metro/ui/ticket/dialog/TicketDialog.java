/*
 * Shows a short-lived confirmation dialog after entering or leaving a station. Each static method
 * inflates the same station layout into a new AlertDialog and puts the station name on its own
 * line under the title. It then runs a thirty-step, one-second countdown whose text updates on the
 * main thread. The dialog closes on the OK button or when the countdown completes. The two methods
 * differ only in the title prefix and in how the content line is set.
 */
package com.app.shanghai.metro.ui.ticket.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseSubscriber;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class TicketDialog {

    /**
     * 进站弹窗
     * @param context
     */
    public static void showInStationDialog(final Context context, String station) {

        android.app.AlertDialog.Builder  adb = new android.app.AlertDialog.Builder (context);
        final AlertDialog dialog = adb.create();
        View dialog_inflate = View.inflate(context,R.layout.dialog_station_active,null);
        dialog.setView(dialog_inflate);
        // The dialog is shown before its views are filled in; the lookups go through the inflated
        // view itself, so they do not depend on the dialog's window.
        dialog.show();

        TextView txt_station = dialog_inflate.findViewById(R.id.txt_title);
        TextView txt_content = dialog_inflate.findViewById(R.id.txt_content);
        // Only visibility is changed here, so the content shown is whatever text the layout
        // provides.
        txt_content.setVisibility(View.VISIBLE);
        final TextView txt_time = dialog_inflate.findViewById(R.id.txt_time);
        Button btn_ok = dialog_inflate.findViewById(R.id.btn_ok);

        txt_station.setText("成功进站\n" + station);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // interval emits 0, 1, 2… starting immediately, take(30) keeps 0 to 29, and map turns them
        // into 30 down to 1; for example, the item at 5 s shows 25, and the last one, at about 29
        // s, shows 1.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(30)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 30 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<Long>(context) {
            // Runs on the main thread because of observeOn; interval ticks on a background
            // scheduler, so without it the TextView would be touched from the wrong thread.
            @Override
            public void onNext(Long aLong) {
                txt_time.setText(aLong + "S后弹窗自动关闭");
            }
            // Completion arrives right after the thirtieth item, so the dialog closes about 29
            // seconds after it appears.
            @Override
            public void onComplete() {
                //计时结束，关闭弹窗
                dialog.dismiss();
            }

            // This override does nothing with the error code and message.
            @Override
            protected void onError(String code, String msg) {
            }
        });

    }

    /**
     * 出站弹窗
     * @param context
     */
    public static void showOutStationDialog(Context context, String station) {

        android.app.AlertDialog.Builder  adb = new android.app.AlertDialog.Builder (context);
        final AlertDialog dialog = adb.create();
        View dialog_inflate = View.inflate(context,R.layout.dialog_station_active,null);
        dialog.setView(dialog_inflate);
        dialog.show();

        TextView txt_station = dialog_inflate.findViewById(R.id.txt_title);
        TextView txt_content = dialog_inflate.findViewById(R.id.txt_content);
        // Here the content line gets fixed text, while its visibility is left as the layout sets
        // it.
        txt_content.setText("感谢乘坐上海地铁，车费预计在30分钟内扣除");
        final TextView txt_time = dialog_inflate.findViewById(R.id.txt_time);
        Button btn_ok = dialog_inflate.findViewById(R.id.btn_ok);

        txt_station.setText("成功出站\n" + station);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Same countdown as the entry dialog: 30 down to 1, one value per second, then dismissal
        // on completion.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(30)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 30 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Long>(context) {
                    @Override
                    public void onNext(Long aLong) {
                        txt_time.setText(aLong + "S后弹窗自动关闭");
                    }

                    @Override
                    public void onComplete() {
                        //计时结束，关闭弹窗
                        dialog.dismiss();
                    }

                    @Override
                    protected void onError(String code, String msg) {
                    }
                });

    }

}
