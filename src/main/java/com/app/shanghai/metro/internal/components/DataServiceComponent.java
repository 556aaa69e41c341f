/*
 * Declares the activity-scoped Dagger component that fills the @Inject members of the app's
 * activities and fragments. Each inject overload takes a screen that already exists and sets its
 * members from ActivityModule's Activity and from the Context, LayoutInflater and DataService that
 * ApplicationComponent exposes. A DataService injected here is therefore the application-wide
 * instance. The component extends ActivityComponent, inheriting activity(), and carries the
 * @PerActivity scope that ActivityModule's binding needs.
 */
package com.app.shanghai.metro.internal.components;

import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.internal.modules.ActivityModule;
import com.app.shanghai.metro.ui.YLTestAct;
import com.app.shanghai.metro.ui.bustime.BusTimeActivity;
import com.app.shanghai.metro.ui.choicestation.ChoiceStationActivity;
import com.app.shanghai.metro.ui.enterpassage.EnterPassageInfoAct;
import com.app.shanghai.metro.ui.goout.TripFragment;
import com.app.shanghai.metro.ui.goout.history.HistoryTripActivity;
import com.app.shanghai.metro.ui.goout.notify.TripRemindActivity;
import com.app.shanghai.metro.ui.goout.notifydetail.TripRemindDetailActivity;
import com.app.shanghai.metro.ui.home.HomeFragment;
import com.app.shanghai.metro.ui.infolist.InfoListAct;
import com.app.shanghai.metro.ui.linedetails.LineDetailsActivity;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.metropay.ridingrecord.RidingRecordActivity;
import com.app.shanghai.metro.ui.mine.MineFragment;
import com.app.shanghai.metro.ui.mine.collect.CollectionActivity;
import com.app.shanghai.metro.ui.mine.collect.CollectionLineDetailActivity;
import com.app.shanghai.metro.ui.mine.modify.ModifyPwdActivity;
import com.app.shanghai.metro.ui.mine.push.PushSettingActivity;
import com.app.shanghai.metro.ui.mine.setting.SettingActivity;
import com.app.shanghai.metro.ui.mine.userinfo.UserInfoActivity;
import com.app.shanghai.metro.ui.mine.wallet.MyWalletAct;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgedetail.CashPledgeDetailAct;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgepay.CashPledgePayAct;
import com.app.shanghai.metro.ui.mine.wallet.chargeback.ChargeBackAct;
import com.app.shanghai.metro.ui.mine.wallet.detail.MyWalletDetailAct;
import com.app.shanghai.metro.ui.mine.wallet.recharge.BalanceRechargeAct;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteAct;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteDetailAct;
import com.app.shanghai.metro.ui.rundetails.RunningDetailsActivity;
import com.app.shanghai.metro.ui.running.RunInfoActivity;
import com.app.shanghai.metro.ui.search.SearchStationActivity;
import com.app.shanghai.metro.ui.shopping.ShoppingFragment;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsActivity;
import com.app.shanghai.metro.ui.stationfacility.StationFacilityActivity;
import com.app.shanghai.metro.ui.suggestions.SuggestListAct;
import com.app.shanghai.metro.ui.suggestions.SuggestionDetailAct;
import com.app.shanghai.metro.ui.suggestions.SuggestionEditorAct;
import com.app.shanghai.metro.ui.suggestions.SuggestionTypeAct;
import com.app.shanghai.metro.ui.ticket.TicketFragment;
import com.app.shanghai.metro.ui.ticket.open.OpenRidingActivity;
import com.app.shanghai.metro.ui.ticket.open.PayTypeFragment;
import com.app.shanghai.metro.ui.toilet.ToiletInfoActivity;
import com.app.shanghai.metro.ui.user.alipay.AliPayLoginActivity;
import com.app.shanghai.metro.ui.user.bind.BindPhoneActivity;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;
import com.app.shanghai.metro.ui.user.password.ForgotPwdActivity;
import com.app.shanghai.metro.ui.user.register.UserRegisterActivity;
import com.app.shanghai.metro.ui.user.verification.VerificationLoginActivity;

import dagger.Component;

/**
 * activity dagger
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class})
public interface DataServiceComponent extends ActivityComponent {

    // Dagger picks the overload by the argument's static type and injects members of that type and
    // its supertypes. A screen missing from this list, or one passed through a supertype
    // reference, has its own @Inject fields left unset.
    void inject(HistoryTripActivity historyTripActivity);


    void inject(EnterPassageInfoAct enterPassageInfoAct);


    void inject(TripRemindDetailActivity tripRemindDetailActivity);


    void inject(LineDetailsActivity lineDetailsActivity);

    // Call the overload on a screen before its injected members are read; until then those fields
    // keep their Java default values.
    void inject(MainActivity mainActivity);


    void inject(RidingRecordActivity ridingRecordActivity);


    // Dagger ignores parameter names; only the parameter type selects what gets injected.
    void inject(CollectionLineDetailActivity collectionDetailsActivity);

    void inject(RecommendRouteAct recommendRouteAct);

    void inject(RecommendRouteDetailAct recommendRouteDetailAct);

    void inject(RunningDetailsActivity runningDetailsActivity);

    void inject(RunInfoActivity runInfoActivity);

    void inject(SearchStationActivity searchStationActivity);


    void inject(StationDetailsActivity stationDetailsActivity);

    void inject(StationFacilityActivity stationFacilityActivity);

    void inject(SuggestListAct suggestListAct);

    void inject(SuggestionDetailAct suggestionDetailAct);


    void inject(SuggestionEditorAct suggestionEditorAct);

    void inject(SuggestionTypeAct suggestionTypeAct);


    void inject(ToiletInfoActivity toiletInfoActivity);

    // Login screens get the same DataService instance as every other screen, since it comes from
    // the singleton ApplicationComponent rather than from this scope.
    void inject(AliPayLoginActivity aliPayLoginActivity);

    void inject(BindPhoneActivity bindPhoneActivity);


    void inject(UserLoginActivity userLoginActivity);

    void inject(UserRegisterActivity userRegisterActivity);

    void inject(VerificationLoginActivity verificationLoginActivity);

    void inject(ForgotPwdActivity forgotPwdActivity);

    void inject(InfoListAct infoListAct);

    void inject(SettingActivity settingActivity);

    void inject(UserInfoActivity userInfoActivity);

    void inject(ModifyPwdActivity modifyPwdActivity);

    void inject(ChoiceStationActivity choiceStationActivity);

    void inject(MyWalletAct myWalletAct);

    void inject(CashPledgePayAct cashPledgePayAct);

    void inject(CashPledgeDetailAct cashPledgeDetailAct);

    void inject(MyWalletDetailAct myWalletDetailAct);

    void inject(BalanceRechargeAct balanceRechargeAct);

    void inject(CollectionActivity collectionActivity);

    // Fragments are injected through this same activity-scoped component, so within one component
    // instance they share the @PerActivity Activity binding with any activity it injects.
    void inject(PayTypeFragment payTypeFragment);

    void inject(OpenRidingActivity openRidingActivity);

    void inject(PushSettingActivity pushSettingActivity);

    void inject(TripRemindActivity tripRemindActivity);

    void inject(ChargeBackAct chargeBackAct);

    void inject(BusTimeActivity busTimeActivity);

    // Adding a screen means adding an overload here; Dagger checks at build time that every
    // @Inject member of the new type has a binding reachable from this component.
    void inject(YLTestAct ylTestAct);

    void inject(HomeFragment homeFragment);

    void inject(MineFragment mineFragment);

    void inject(TicketFragment ticketFragment);

    void inject(TripFragment tripFragment);

    // Building this component requires both an ActivityModule, which has no no-argument
    // constructor, and an already built ApplicationComponent to be given to its builder.
    void inject(ShoppingFragment shoppingFragment);
}
