/*
 * Turns navigation requests into explicit Intents for the app's screens and one upload service, so
 * callers never build intents themselves. Each public start method picks a target class and passes
 * its argument to a private overlay overload, which the compiler chooses by the argument's static
 * type. That overload builds the intent, sets FLAG_ACTIVITY_SINGLE_TOP, stores the payload and
 * starts the intent through the caller's Context. Every payload travels under the one key
 * PARCELABLE_EXTRA_KEY, so the receiving screen must read it back with the static getter that
 * matches the type that was sent. Two methods instead fire system intents, one for the dialer and
 * one for the settings screen.
 */
package com.app.shanghai.metro;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.bean.HtmlBean;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.output.Amounts;
import com.app.shanghai.metro.output.BaseInfo;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.SuggestionKindModel;
import com.app.shanghai.metro.output.SuggestionListModel;
import com.app.shanghai.metro.output.lineCollect;
import com.app.shanghai.metro.service.UploadTravelService;
import com.app.shanghai.metro.ui.aboutinfo.AboutInfoAct;
import com.app.shanghai.metro.ui.activities.H5ActivitiesActivity;
import com.app.shanghai.metro.ui.bustime.BusTimeActivity;
import com.app.shanghai.metro.ui.choicestation.ChoiceStationActivity;
import com.app.shanghai.metro.ui.enterpassage.EnterPassageInfoAct;
import com.app.shanghai.metro.ui.goout.history.HistoryTripActivity;
import com.app.shanghai.metro.ui.goout.notify.TripRemindActivity;
import com.app.shanghai.metro.ui.goout.notifydetail.TripRemindDetailActivity;
import com.app.shanghai.metro.ui.h5page.HtmlAct;
import com.app.shanghai.metro.ui.infolist.InfoListAct;
import com.app.shanghai.metro.ui.lead.LeadActivity;
import com.app.shanghai.metro.ui.linedetails.LineDetailsActivity;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.metropay.ridingrecord.RidingRecordActivity;
import com.app.shanghai.metro.ui.mine.collect.CollectionActivity;
import com.app.shanghai.metro.ui.mine.collect.CollectionLineDetailActivity;
import com.app.shanghai.metro.ui.mine.modify.ModifyPwdActivity;
import com.app.shanghai.metro.ui.mine.push.PushSettingActivity;
import com.app.shanghai.metro.ui.mine.setting.SettingActivity;
import com.app.shanghai.metro.ui.mine.userinfo.UserInfoActivity;
import com.app.shanghai.metro.ui.mine.wallet.MyWalletAct;
import com.app.shanghai.metro.ui.mine.wallet.PaySuccessAct;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgedetail.CashPledgeDetailAct;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgepay.CashPledgePayAct;
import com.app.shanghai.metro.ui.mine.wallet.chargeback.ChargeBackAct;
import com.app.shanghai.metro.ui.mine.wallet.detail.MyWalletDetailAct;
import com.app.shanghai.metro.ui.mine.wallet.recharge.BalanceRechargeAct;
import com.app.shanghai.metro.ui.nearline.NearLineActivity;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteAct;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteDetailAct;
import com.app.shanghai.metro.ui.recommendroute.TripActivity;
import com.app.shanghai.metro.ui.rundetails.RunningDetailsActivity;
import com.app.shanghai.metro.ui.running.RunInfoActivity;
import com.app.shanghai.metro.ui.scan.ScanCodeActivity;
import com.app.shanghai.metro.ui.search.SearchStationActivity;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsActivity;
import com.app.shanghai.metro.ui.stationfacility.StationFacilityActivity;
import com.app.shanghai.metro.ui.stationleveldiagram.StationLevelDiagramAct;
import com.app.shanghai.metro.ui.suggestions.SuggestListAct;
import com.app.shanghai.metro.ui.suggestions.SuggestionDetailAct;
import com.app.shanghai.metro.ui.suggestions.SuggestionEditorAct;
import com.app.shanghai.metro.ui.suggestions.SuggestionImagePreviewAct;
import com.app.shanghai.metro.ui.suggestions.SuggestionTypeAct;
import com.app.shanghai.metro.ui.suggestions.SuggestionTypeSecondAct;
import com.app.shanghai.metro.ui.ticket.open.OpenRidingActivity;
import com.app.shanghai.metro.ui.toilet.ToiletInfoActivity;
import com.app.shanghai.metro.ui.user.alipay.AliPayLoginActivity;
import com.app.shanghai.metro.ui.user.bind.BindPhoneActivity;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;
import com.app.shanghai.metro.ui.user.password.ForgotPwdActivity;
import com.app.shanghai.metro.ui.user.register.UserRegisterActivity;
import com.app.shanghai.metro.ui.user.verification.VerificationLoginActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NavigateManager {
    /**
     * Single extra key shared by every payload this class writes and reads. An intent built here
     * therefore carries at most one payload, and a second put under this key would replace the
     * first.
     */
    public final static String PARCELABLE_EXTRA_KEY = "PARCELABLE";

    public NavigateManager() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Opens the dialer with the number filled in through ACTION_DIAL, which shows the number but
     * does not place the call. FLAG_ACTIVITY_NEW_TASK lets this start from any Context, not only
     * an Activity. A null phone becomes the text "tel:null" through string concatenation.
     */
    public static void startDialActivity(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    /**
     * Opens the system settings screen. NEW_TASK is set for the same reason as in the dialer
     * method: the caller may hold a non-Activity Context.
     */
    public static void startSystemSettingAct(Context context) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    /**
     * Uses the no-payload overlay, so if a MainActivity is already on top of the back stack, it
     * receives the intent in onNewIntent and no second copy is created.
     */
    public static void startMainAct(Context context) {
        overlay(context, MainActivity.class);
    }

    public static void startRegisterAct(Context context) {

    }

    /**
     * Maps a shortcut code to a screen by exact string match. TextUtils.equals accepts null, so a
     * null or unknown code starts nothing and throws nothing. For example, "0002" and "0003" both
     * open the station chooser and differ only in the from tag, "toilet" or "station", which the
     * chooser receives as its string extra.
     */
    public static void startShortcutEntranceAct(Context context, String forwardUrl) {
        if (TextUtils.equals("0001", forwardUrl)) {
            startRunInfoAct(context);
        } else if (TextUtils.equals("0002", forwardUrl)) {
            startChoiceStationAct(context, "toilet");
        } else if (TextUtils.equals("0003", forwardUrl)) {
            startChoiceStationAct(context, "station");
        } else if (TextUtils.equals("0004", forwardUrl)) {
        } else if (TextUtils.equals("0005", forwardUrl)) {
            startInfoListAct(context);
        } else if (TextUtils.equals("0006", forwardUrl)) {
        } else if (TextUtils.equals("0007", forwardUrl)) {
        } else if (TextUtils.equals("0008", forwardUrl)) {
        } else if (TextUtils.equals("0009", forwardUrl)) {
        } else if (TextUtils.equals("0010", forwardUrl)) {
            // The request is null here, and the put helpers skip null payloads, so the route
            // screen starts with no extra and its getter returns null.
            startRecommendRouteAct(context, null);
        } else if (TextUtils.equals("0011", forwardUrl)) {
            // The literal "0000" is passed unchanged as the search screen's fromPage string extra.
            startSearchStationAct(context, "0000");
        } else if (TextUtils.equals("0012", forwardUrl)) {
        } else if (TextUtils.equals("0013", forwardUrl)) {
        } else if (TextUtils.equals("0014", forwardUrl)) {
        } else if (TextUtils.equals("0015", forwardUrl)) {
        } else if (TextUtils.equals("0016", forwardUrl)) {
            startAboutInfoAct(context);
        } else if (TextUtils.equals("0017", forwardUrl)) {
        } else if (TextUtils.equals("0018", forwardUrl)) {
        } else if (TextUtils.equals("0019", forwardUrl)) {
        }
    }

    public static void startLeadAct(Context context) {
        overlay(context, LeadActivity.class);
    }

    public static void startRunInfoAct(Context context) {
        overlay(context, RunInfoActivity.class);
    }

    public static void startLineDetailAct(Context context, Line line) {
        overlay(context, LineDetailsActivity.class, line);
    }

    public static void startRunDetailsAct(Context context, Notice notice) {
        // The cast makes the compiler pick the Parcelable overload, so RunningDetailsActivity must
        // read the notice with getParcelableExtra.
        overlay(context, RunningDetailsActivity.class, (Parcelable) notice);
    }

    public static void startStationDetailsAct(Context context, Station station) {
        overlay(context, StationDetailsActivity.class, station);
    }

    /**
     * String payloads go under the shared key, so the search screen reads fromPage with
     * getStringExtra.
     */
    public static void startSearchStationAct(Context context, String fromPage) {
        overlay(context, SearchStationActivity.class, fromPage);
    }

    public static void startBusTimeAct(Context context, ArrayList<Line> linesList) {
        // The cast to Serializable sends the whole ArrayList as one serialized extra.
        // BusTimeActivity must therefore use getSerializableExtra, not
        // getParcelableArrayListExtra, which would return null for this entry.
        overlay(context, BusTimeActivity.class, (Serializable) linesList);
    }

    public static void startEnterPassageInfoAct(Context context, String stationID) {
        overlay(context, EnterPassageInfoAct.class, stationID);
    }

    public static void startToiletInfoAct(Context context, Station station) {
        overlay(context, ToiletInfoActivity.class, station);
    }

    public static void startStationLevelDiagramAct(Context context, BaseInfo baseInfo) {
        overlay(context, StationLevelDiagramAct.class, baseInfo);
    }

    public static void startStationFacilityAct(Context context, BaseInfo baseInfo) {
        overlay(context, StationFacilityActivity.class, baseInfo);
    }

    /**
     * The from tag tells the chooser which flow opened it. The shortcut method above passes
     * "toilet" or "station".
     */
    public static void startChoiceStationAct(Context context, String from) {
        overlay(context, ChoiceStationActivity.class, from);
    }

    public static void startNearLineAct(Context context) {
        overlay(context, NearLineActivity.class);
    }

    public static void startRecommendRouteAct(Context context, RoutePlaningReq query) {
        overlay(context, RecommendRouteAct.class, query);
    }
    
    public static void startTripActivity(Context context, RoutePlaningReq query) {
        overlay(context, TripActivity.class, query);
    }    

    /**
     * The caller's Bundle is nested as a single extra, not merged into the intent's own extras.
     * The detail screen reads it with getBundleExtra and then looks up its own keys inside it.
     */
    public static void startRecommendRouteDetailAct(Context context, Bundle bundle) {
        overlay(context, RecommendRouteDetailAct.class, bundle);
    }

    public static void startAboutInfoAct(Context context) {
        overlay(context, AboutInfoAct.class);
    }

    public static void startInfoListAct(Context context) {
        overlay(context, InfoListAct.class);
    }

    public static void startSuggestionTypeAct(Context context,String fromPage) {
        overlay(context, SuggestionTypeAct.class,fromPage);
    }

    public static void startSuggestTypeSecondAct(Context context){
        overlay(context, SuggestionTypeSecondAct.class);
    }

    public static void startSuggestionEditorAct(Context context, SuggestionKindModel suggestionKindModel){
        overlay(context, SuggestionEditorAct.class,suggestionKindModel);
    }

    public static void startSuggestListAct(Context context) {
        overlay(context, SuggestListAct.class);
    }

    public static void startSuggestionDetailAct(Context context, SuggestionListModel mSuggestionListModel) {
        overlay(context, SuggestionDetailAct.class,mSuggestionListModel);
    }


    /**
     * Wraps title and url in a Bundle under the keys "title" and "url". The H5 screen gets them
     * back with getBundleExtra followed by getString on those keys. Null arguments are stored as
     * null entries and read back as null.
     */
    public static void startH5PageAct(Context context, String h5PageTitle, String h5PageUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("title", h5PageTitle);
        bundle.putString("url", h5PageUrl);
        overlay(context, H5ActivitiesActivity.class, bundle);
    }

    public static void startHtmlAct(Context context, HtmlBean mHtmlBean) { overlay(context, HtmlAct.class, mHtmlBean); }

    public static void startUserInfoAct(Context context) { overlay(context, UserInfoActivity.class); }

    public static void startSettingAct(Context context) {
        overlay(context, SettingActivity.class);
    }

    public static void startPushSettingAct(Context context) {
        overlay(context, PushSettingActivity.class);
    }

    public static void startCollectionAct(Context context) {
        overlay(context, CollectionActivity.class);
    }

    public static void startCollectionLineDetailAct(Context context, lineCollect mLineCollect) {
        overlay(context, CollectionLineDetailActivity.class, mLineCollect);
    }

    public static void startModifyPwdAct(Context context) {
        overlay(context, ModifyPwdActivity.class);
    }

    public static void startUserLoginAct(Context context) {
        overlay(context, UserLoginActivity.class);
    }

    public static void startUserRegisterAct(Context context) {
        overlay(context, UserRegisterActivity.class);
    }

    public static void startVerificationLoginAct(Context context) {
        overlay(context, VerificationLoginActivity.class);
    }

    public static void startForgetPwdAct(Context context) {
        overlay(context, ForgotPwdActivity.class);
    }

    public static void startAliPayLoginAct(Context context) {
        overlay(context, AliPayLoginActivity.class);
    }

    public static void startBindPhoneAct(Context context, String loginKey) {
        overlay(context, BindPhoneActivity.class, loginKey);
    }

    /**
     * Image URLs go inside a Bundle under "imageUrlList", so the preview screen calls
     * getBundleExtra and then getStringArrayList. A null list is stored as a null entry and is not
     * skipped.
     */
    public static void startSuggestionImagePreviewAct(Context context, ArrayList<String> imageUrlList) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageUrlList",imageUrlList);
        overlay(context, SuggestionImagePreviewAct.class,bundle);
    }

    public static void startTripRemindAct(Context context) {
        overlay(context, TripRemindActivity.class);
    }

    public static void startTripRemindDetailAct(Context context,lineCollect collect) {overlay(context, TripRemindDetailActivity.class,collect);
    }

    public static void startHistoryTripAct(Context context) { overlay(context, HistoryTripActivity.class); }

    public static void startOpenRidingAct(Context context) {
        overlay(context, OpenRidingActivity.class);
    }

    public static void startRidingRecordAct(Context context) {
        overlay(context, RidingRecordActivity.class);
    }

    public static void startMyWalletAct(Context context) {
        overlay(context, MyWalletAct.class);
    }

    public static void startMyWalletDetailAct(Context context) { overlay(context, MyWalletDetailAct.class); }

    /**
     * Balance and amount values travel as plain strings under the shared key; nothing here parses
     * or checks them.
     */
    public static void startChargeBackAct(Context context, String balance) { overlay(context, ChargeBackAct.class, balance); }

    public static void startCashPledgePayAct(Context context) { overlay(context, CashPledgePayAct.class); }

    public static void startCashPledgeDetailAct(Context context, String amount) { overlay(context, CashPledgeDetailAct.class, amount); }

    public static void startBalanceRechargeAct(Context context, String balance) { overlay(context, BalanceRechargeAct.class, balance); }

    public static void startPaySuccessAct(Context context, Amounts amounts) { overlay(context, PaySuccessAct.class, amounts); }

    public static void startScanCodeAct(Context context) {
        overlay(context, ScanCodeActivity.class);
    }

    /**
     * Starts UploadTravelService with the Bundle nested under the shared key. No activity flags
     * apply, and a null bundle starts the service with no extra.
     */
    public static void startUploadService(Context context, Bundle bundle) {
        overlayService(context, UploadTravelService.class, bundle);
    }

    /**
     * Reads the Parcelable stored under the shared key. The generic return is inferred from the
     * caller's assignment, so a type mismatch shows up only as a ClassCastException at that
     * assignment. Returns null if nothing was stored.
     */
    public static <T> T getParcelableExtra(Activity activity) {
        return activity.getIntent().getParcelableExtra(PARCELABLE_EXTRA_KEY);
    }
    /**
     * Returns null when the extra is absent or was stored as a non-String, because a Bundle lookup
     * of the wrong type yields null.
     */
    public static String getStringExtra(Activity activity) {
        return activity.getIntent().getStringExtra(PARCELABLE_EXTRA_KEY);
    }

    /**
     * Unchecked cast of the serialized extra. This getter pairs with the Serializable and flags
     * overloads, including the ArrayList sent by startBusTimeAct.
     */
    public static <T> T getSerializableExtra(Activity activity) {
        return (T) activity.getIntent().getSerializableExtra(PARCELABLE_EXTRA_KEY);
    }

    /**
     * Only finds data written by putParcelableArrayListExtra. A list sent as Serializable is not
     * returned here.
     */
    public static <T> T getParcelableArrayListExtra(Activity activity) {
        List<Parcelable> parcelableList = activity.getIntent().getParcelableArrayListExtra(PARCELABLE_EXTRA_KEY);
        return (T) parcelableList;
    }

    /**
     * Pairs with the Bundle overload and with overlayService. The caller then reads its own keys,
     * such as "title", "url" or "imageUrlList", from the returned Bundle.
     */
    public static <T> T getBundleExtra(Activity activity) {
        return (T) activity.getIntent().getBundleExtra(PARCELABLE_EXTRA_KEY);
    }

    /**
     * No-payload variant. It builds an explicit intent, replaces its flags with
     * FLAG_ACTIVITY_SINGLE_TOP and starts it. No FLAG_ACTIVITY_NEW_TASK is added, so the Context
     * passed should be an Activity.
     */
    private static void overlay(Context context, Class<? extends Activity> clazz) {
        Intent intent = getIntent(context, clazz);
        setFlags(intent, Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(context, intent);
    }

    /**
     * Service counterpart of the Bundle overlay. The payload must be attached before startService,
     * because the service receives the intent as it stands at that call.
     */
    private static void overlayService(Context context, Class<? extends Service> clazz, Bundle bundle) {
        Intent intent = getIntentService(context, clazz);
        putBundleExtra(intent, bundle);
        startService(context, intent);
    }

    /**
     * Flags and payload must be set before startActivity, since the intent is handed to the system
     * at that call and later changes do not reach the new screen.
     */
    private static void overlay(Context context, Class<? extends Activity> clazz, Parcelable parcelable) {
        Intent intent = getIntent(context, clazz);
        setFlags(intent, Intent.FLAG_ACTIVITY_SINGLE_TOP);
        putParcelableExtra(intent, parcelable);
        startActivity(context, intent);
    }

    private static void overlay(Context context, Class<? extends Activity> clazz, ArrayList<? extends Parcelable> parcelable) {
        Intent intent = getIntent(context, clazz);
        putParcelableArrayListExtra(intent, parcelable);
        startActivity(context, intent);
    }

    /**
     * Same steps as the Parcelable variant. The payload is read back with getSerializableExtra.
     */
    private static void overlay(Context context, Class<? extends Activity> clazz, Serializable serializable) {
        Intent intent = getIntent(context, clazz);
        setFlags(intent, Intent.FLAG_ACTIVITY_SINGLE_TOP);
        putSerializableExtra(intent, serializable);
        startActivity(context, intent);
    }

    /**
     * Same steps again. The whole Bundle becomes one nested extra, read back with getBundleExtra.
     */
    private static void overlay(Context context, Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = getIntent(context, clazz);
        setFlags(intent, Intent.FLAG_ACTIVITY_SINGLE_TOP);
        putBundleExtra(intent, bundle);
        startActivity(context, intent);
    }

    /**
     * Unlike the other payload variants, this one puts the string directly without a null check. A
     * null string is therefore stored as a null entry, and getStringExtra returns null for it.
     */
    private static void overlay(Context context, Class<? extends Activity> clazz, String strExtra) {
        Intent intent = getIntent(context, clazz);
        setFlags(intent, Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(PARCELABLE_EXTRA_KEY, strExtra);
        startActivity(context, intent);
    }

    private static void overlay(Activity context, Class<? extends Activity> clazz, int flags, Serializable serializable) {
        Intent intent = getIntent(context, clazz);
        setFlags(intent, flags);
        putSerializableExtra(intent, serializable);
        startActivity(context, intent);
    }

    /**
     * Explicit intent naming the target class, so only that activity can receive it.
     */
    private static Intent getIntent(Context context, Class<? extends Activity> clazz) {
        return new Intent(context, clazz);
    }
    private static Intent getIntentService(Context context, Class<? extends Service> clazz) {
        return new Intent(context, clazz);
    }

    /**
     * All launches pass through here, so the Context given by the public caller decides which task
     * the new screen joins.
     */
    private static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    private static void startService(Context context, Intent intent) {
        context.startService(intent);
    }

    /**
     * Intent.setFlags replaces every flag already on the intent rather than adding to them.
     * Negative values skip the call and leave the flags untouched. FLAG_ACTIVITY_SINGLE_TOP is
     * positive, so it always passes this check.
     */
    private static void setFlags(Intent intent, int flags) {
        if (flags >= 0) {
            intent.setFlags(flags);
        }
    }

    /**
     * A null payload is skipped, so the intent carries no entry under the shared key and the
     * receiver's getter returns null.
     */
    private static void putParcelableExtra(Intent intent, Parcelable parcelable) {
        if (parcelable != null) {
            intent.putExtra(PARCELABLE_EXTRA_KEY, parcelable);
        }
    }

    private static void putParcelableArrayListExtra(Intent intent, ArrayList<? extends Parcelable> parcelableList) {
        if (parcelableList != null) {
            intent.putParcelableArrayListExtra(PARCELABLE_EXTRA_KEY, parcelableList);
        }
    }

    /**
     * Same null rule as the Parcelable helper. The value is written into the intent's extras and
     * delivered to the started screen.
     */
    private static void putSerializableExtra(Intent intent, Serializable serializable) {
        if (serializable != null) {
            intent.putExtra(PARCELABLE_EXTRA_KEY, serializable);
        }
    }

    /**
     * Same null rule. A non-null bundle is nested whole under the shared key.
     */
    private static void putBundleExtra(Intent intent, Bundle bundle) {
        if (bundle != null) {
            intent.putExtra(PARCELABLE_EXTRA_KEY, bundle);
        }
    }
}
