/*
 * Connects TicketFragment's view fields and click handling to an inflated layout. The constructor
 * looks up each required view in source by resource id, casts it and stores it in the target's
 * fields. It also installs debounced click listeners on five views, and all five forward to
 * target.onViewClicked. Views carrying listeners are kept in this object's own fields so unbind
 * can detach them later. Binding must finish before the fragment uses these fields, and unbind may
 * run only once, after which the fields are null again.
 */
package com.app.shanghai.metro.ui.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.shanghai.metro.R;

/**
 * Holds the bound fragment until unbind; a null target marks this binding as already cleared.
 */
public class TicketFragment_ViewBinding<T extends TicketFragment> implements Unbinder {
    protected T target;
    /**
     * Each view with a listener is remembered here so unbind can remove the listener; the
     * fragment's own fields would not cover the three clickable views that have no field.
     */
    private View viewImgRight;
    private View viewImgScanCode;
    private View viewBtn106;
    private View viewBtn179;
    private View viewBtn216;
    @UiThread
    public TicketFragment_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // from source or the view has another type, so a layout mismatch shows up at bind time
        // instead of as a later null.
        target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'mMenuLayout'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // img_right is both a field and a click target, so it is found once as a plain View, then
        // cast for the field and reused for the listener; the local view is reassigned for each
        // later clickable view.
        View view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onViewClicked'");
        target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
        viewImgRight = view;
        // The anonymous listener captures target, so the fragment stays reachable from this view
        // until unbind clears the listener; debouncing keeps a rapid second tap from reaching
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAbstractLayout = Utils.findRequiredViewAsType(source, R.id.abstract_layout, "field 'mAbstractLayout'", LinearLayout.class);
        target.mTvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'mTvKnow'", TextView.class);
        target.mScanCodeLayout = Utils.findRequiredViewAsType(source, R.id.scan_code_layout, "field 'mScanCodeLayout'", LinearLayout.class);
        target.mTvRefreshCode = Utils.findRequiredViewAsType(source, R.id.tv_refresh_code, "field 'mTvRefreshCode'", TextView.class);
        target.mTvQrCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_tip, "field 'mTvQrCodeTip'", TextView.class);
        target.mTvQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_title, "field 'mTvQrCodeTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_scan_code, "field 'mImgScanCode' and method 'onViewClicked'");
        target.mImgScanCode = Utils.castView(view, R.id.img_scan_code, "field 'mImgScanCode'", ImageView.class);
        viewImgScanCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mOpenRideLayout = Utils.findRequiredViewAsType(source, R.id.open_ride_layout, "field 'mOpenRideLayout'", LinearLayout.class);
        target.mTvOpenRiding = Utils.findRequiredViewAsType(source, R.id.tv_open_riding, "field 'mTvOpenRiding'", TextView.class);
        target.mImgNotice = Utils.findRequiredViewAsType(source, R.id.img_notice, "field 'mImgNotice'", ImageView.class);
        target.mTvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'mTvNoticeTitle'", TextView.class);
        target.mTvNoticeTips = Utils.findRequiredViewAsType(source, R.id.tv_notice_tips, "field 'mTvNoticeTips'", TextView.class);
        target.mTvNoticeHandle = Utils.findRequiredViewAsType(source, R.id.tv_notice_handle, "field 'mTvNoticeHandle'", TextView.class);
        target.mOpenWhite = Utils.findRequiredViewAsType(source, R.id.open_white_layout, "field 'mOpenWhite'", LinearLayout.class);
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
        target.tvWhiteContent = Utils.findRequiredViewAsType(source, R.id.tv_white_content, "field 'tvWhiteContent'", TextView.class);
        target.tvWhiteStep = Utils.findRequiredViewAsType(source, R.id.tv_white_step, "field 'tvWhiteStep'", TextView.class);
        target.layNotice = Utils.findRequiredViewAsType(source, R.id.layout_ticket_pass_notice, "field 'layNotice'", LinearLayout.class);
        // These three views have no field on the fragment and are bound only for clicks, so
        // onViewClicked must tell them apart by the id of the view it receives.
        view = Utils.findRequiredView(source, R.id.tv_ride_menu_record, "method 'onViewClicked'");
        viewBtn106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_ride_tutorial, "method 'onViewClicked'");
        viewBtn179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_metro_wallet, "method 'onViewClicked'");
        viewBtn216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling every bound field lets the released view tree be collected while the fragment
        // instance lives on.
        target.mMenuLayout = null;
        target.mTvTitle = null;
        target.mImgRight = null;
        target.mAbstractLayout = null;
        target.mTvKnow = null;
        target.mScanCodeLayout = null;
        target.mTvRefreshCode = null;
        target.mTvQrCodeTip = null;
        target.mTvQrCodeTitle = null;
        target.mImgScanCode = null;
        target.mOpenRideLayout = null;
        target.mTvOpenRiding = null;
        target.mImgNotice = null;
        target.mTvNoticeTitle = null;
        target.mTvNoticeTips = null;
        target.mTvNoticeHandle = null;
        target.mOpenWhite = null;
        target.tvApply = null;
        target.tvWhiteContent = null;
        target.tvWhiteStep = null;
        target.layNotice = null;

        // Removing each listener drops the reference from the view back to target that the
        // anonymous listener holds.
        viewImgRight.setOnClickListener(null);
        viewImgRight = null;
        viewImgScanCode.setOnClickListener(null);
        viewImgScanCode = null;
        viewBtn106.setOnClickListener(null);
        viewBtn106 = null;
        viewBtn179.setOnClickListener(null);
        viewBtn179 = null;
        viewBtn216.setOnClickListener(null);
        viewBtn216 = null;

        // Cleared last, so the null check above trips only after all fields and listeners have
        // been released.
        this.target = null;
    }
}
