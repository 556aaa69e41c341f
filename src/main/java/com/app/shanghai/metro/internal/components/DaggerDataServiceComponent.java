/*
 * Builds the object graph for one activity's set of screens. A Builder collects an ActivityModule
 * and an ApplicationComponent, and build() checks that both are present. The constructor then
 * wires every provider in initialize() before any inject call can run. One DataService provider,
 * which asks the ApplicationComponent on every request, feeds each presenter factory. Most
 * presenter providers are wrapped in DoubleCheck, so one presenter instance is shared by all
 * screens injected through this component; the rest create a fresh presenter on each injection.
 * Each inject overload passes its screen to a matching MembersInjector, and activity() returns the
 * module's Activity.
 */
package com.app.shanghai.metro.internal.components;

import android.app.Activity;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.internal.modules.ActivityModule;
import com.app.shanghai.metro.internal.modules.ActivityModule_ActivityFactory;
import com.app.shanghai.metro.ui.YLTestAct;
import com.app.shanghai.metro.ui.YLTestAct_MembersInjector;
import com.app.shanghai.metro.ui.bustime.BusTimeActivity;
import com.app.shanghai.metro.ui.bustime.BusTimeActivity_MembersInjector;
import com.app.shanghai.metro.ui.bustime.BusTimePresenter;
import com.app.shanghai.metro.ui.bustime.BusTimePresenter_Factory;
import com.app.shanghai.metro.ui.choicestation.ChoiceStationActivity;
import com.app.shanghai.metro.ui.choicestation.ChoiceStationActivity_MembersInjector;
import com.app.shanghai.metro.ui.choicestation.ChoiceStationPresenter;
import com.app.shanghai.metro.ui.choicestation.ChoiceStationPresenter_Factory;
import com.app.shanghai.metro.ui.enterpassage.EnterPassageInfoAct;
import com.app.shanghai.metro.ui.enterpassage.EnterPassageInfoAct_MembersInjector;
import com.app.shanghai.metro.ui.enterpassage.EnterPassagePresenter;
import com.app.shanghai.metro.ui.enterpassage.EnterPassagePresenter_Factory;
import com.app.shanghai.metro.ui.goout.TripFragment;
import com.app.shanghai.metro.ui.goout.TripFragment_MembersInjector;
import com.app.shanghai.metro.ui.goout.TripPresenter;
import com.app.shanghai.metro.ui.goout.TripPresenter_Factory;
import com.app.shanghai.metro.ui.goout.history.HistoryTripActivity;
import com.app.shanghai.metro.ui.goout.history.HistoryTripActivity_MembersInjector;
import com.app.shanghai.metro.ui.goout.history.HistoryTripPresenter;
import com.app.shanghai.metro.ui.goout.history.HistoryTripPresenter_Factory;
import com.app.shanghai.metro.ui.goout.notify.TripRemindActivity;
import com.app.shanghai.metro.ui.goout.notify.TripRemindActivity_MembersInjector;
import com.app.shanghai.metro.ui.goout.notify.TripRemindPresenter;
import com.app.shanghai.metro.ui.goout.notify.TripRemindPresenter_Factory;
import com.app.shanghai.metro.ui.goout.notifydetail.TripRemindDetailActivity;
import com.app.shanghai.metro.ui.goout.notifydetail.TripRemindDetailActivity_MembersInjector;
import com.app.shanghai.metro.ui.goout.notifydetail.TripRemindDetailPresenter;
import com.app.shanghai.metro.ui.goout.notifydetail.TripRemindDetailPresenter_Factory;
import com.app.shanghai.metro.ui.home.HomeFragment;
import com.app.shanghai.metro.ui.home.HomeFragment_MembersInjector;
import com.app.shanghai.metro.ui.home.HomePresenter;
import com.app.shanghai.metro.ui.home.HomePresenter_Factory;
import com.app.shanghai.metro.ui.infolist.InfoListAct;
import com.app.shanghai.metro.ui.infolist.InfoListAct_MembersInjector;
import com.app.shanghai.metro.ui.infolist.InfoListPresenter;
import com.app.shanghai.metro.ui.infolist.InfoListPresenter_Factory;
import com.app.shanghai.metro.ui.linedetails.LineDetailsActivity;
import com.app.shanghai.metro.ui.linedetails.LineDetailsActivity_MembersInjector;
import com.app.shanghai.metro.ui.linedetails.LineDetailsPresenter;
import com.app.shanghai.metro.ui.linedetails.LineDetailsPresenter_Factory;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.ui.main.MainActivity_MembersInjector;
import com.app.shanghai.metro.ui.main.MainPresenter;
import com.app.shanghai.metro.ui.main.MainPresenter_Factory;
import com.app.shanghai.metro.ui.metropay.ridingrecord.RidingRecordActivity;
import com.app.shanghai.metro.ui.metropay.ridingrecord.RidingRecordActivity_MembersInjector;
import com.app.shanghai.metro.ui.metropay.ridingrecord.RidingRecordPresenter;
import com.app.shanghai.metro.ui.metropay.ridingrecord.RidingRecordPresenter_Factory;
import com.app.shanghai.metro.ui.mine.MineFragment;
import com.app.shanghai.metro.ui.mine.MineFragment_MembersInjector;
import com.app.shanghai.metro.ui.mine.MinePresenter;
import com.app.shanghai.metro.ui.mine.MinePresenter_Factory;
import com.app.shanghai.metro.ui.mine.collect.CollectionActivity;
import com.app.shanghai.metro.ui.mine.collect.CollectionActivity_MembersInjector;
import com.app.shanghai.metro.ui.mine.collect.CollectionLineDetailActivity;
import com.app.shanghai.metro.ui.mine.collect.CollectionLineDetailActivity_MembersInjector;
import com.app.shanghai.metro.ui.mine.collect.CollectionLineDetailPresenter;
import com.app.shanghai.metro.ui.mine.collect.CollectionLineDetailPresenter_Factory;
import com.app.shanghai.metro.ui.mine.collect.CollectionPresenter;
import com.app.shanghai.metro.ui.mine.collect.CollectionPresenter_Factory;
import com.app.shanghai.metro.ui.mine.modify.ModifyPwdActivity;
import com.app.shanghai.metro.ui.mine.modify.ModifyPwdActivity_MembersInjector;
import com.app.shanghai.metro.ui.mine.modify.ModifyPwdPresenter;
import com.app.shanghai.metro.ui.mine.modify.ModifyPwdPresenter_Factory;
import com.app.shanghai.metro.ui.mine.push.PushSettingActivity;
import com.app.shanghai.metro.ui.mine.push.PushSettingActivity_MembersInjector;
import com.app.shanghai.metro.ui.mine.push.PushSettingPresenter;
import com.app.shanghai.metro.ui.mine.push.PushSettingPresenter_Factory;
import com.app.shanghai.metro.ui.mine.setting.SettingActivity;
import com.app.shanghai.metro.ui.mine.setting.SettingActivity_MembersInjector;
import com.app.shanghai.metro.ui.mine.setting.SettingPresenter;
import com.app.shanghai.metro.ui.mine.setting.SettingPresenter_Factory;
import com.app.shanghai.metro.ui.mine.userinfo.UserInfoActivity;
import com.app.shanghai.metro.ui.mine.userinfo.UserInfoActivity_MembersInjector;
import com.app.shanghai.metro.ui.mine.userinfo.UserInfoPresenter;
import com.app.shanghai.metro.ui.mine.userinfo.UserInfoPresenter_Factory;
import com.app.shanghai.metro.ui.mine.wallet.MyWalletAct;
import com.app.shanghai.metro.ui.mine.wallet.MyWalletAct_MembersInjector;
import com.app.shanghai.metro.ui.mine.wallet.MyWalletPresenter;
import com.app.shanghai.metro.ui.mine.wallet.MyWalletPresenter_Factory;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgedetail.CashPledgeDetailAct;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgedetail.CashPledgeDetailAct_MembersInjector;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgedetail.CashPledgePresenter;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgedetail.CashPledgePresenter_Factory;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgepay.CashPledgePayAct;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgepay.CashPledgePayAct_MembersInjector;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgepay.CashPledgePayPresenter;
import com.app.shanghai.metro.ui.mine.wallet.cashpledgepay.CashPledgePayPresenter_Factory;
import com.app.shanghai.metro.ui.mine.wallet.chargeback.ChargeBackAct;
import com.app.shanghai.metro.ui.mine.wallet.chargeback.ChargeBackAct_MembersInjector;
import com.app.shanghai.metro.ui.mine.wallet.chargeback.ChargeBackPrenenter;
import com.app.shanghai.metro.ui.mine.wallet.chargeback.ChargeBackPrenenter_Factory;
import com.app.shanghai.metro.ui.mine.wallet.detail.MyWalletDetailAct;
import com.app.shanghai.metro.ui.mine.wallet.detail.MyWalletDetailAct_MembersInjector;
import com.app.shanghai.metro.ui.mine.wallet.detail.MyWalletDetailPresenter;
import com.app.shanghai.metro.ui.mine.wallet.detail.MyWalletDetailPresenter_Factory;
import com.app.shanghai.metro.ui.mine.wallet.recharge.BalanceRechargeAct;
import com.app.shanghai.metro.ui.mine.wallet.recharge.BalanceRechargeAct_MembersInjector;
import com.app.shanghai.metro.ui.mine.wallet.recharge.BalanceRechargePresenter;
import com.app.shanghai.metro.ui.mine.wallet.recharge.BalanceRechargePresenter_Factory;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteAct;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteAct_MembersInjector;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteDetailAct;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteDetailAct_MembersInjector;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteDetailPresenter;
import com.app.shanghai.metro.ui.recommendroute.RecommendRouteDetailPresenter_Factory;
import com.app.shanghai.metro.ui.recommendroute.RecommendRoutePresenter;
import com.app.shanghai.metro.ui.recommendroute.RecommendRoutePresenter_Factory;
import com.app.shanghai.metro.ui.rundetails.RunningDetailPresenter;
import com.app.shanghai.metro.ui.rundetails.RunningDetailPresenter_Factory;
import com.app.shanghai.metro.ui.rundetails.RunningDetailsActivity;
import com.app.shanghai.metro.ui.rundetails.RunningDetailsActivity_MembersInjector;
import com.app.shanghai.metro.ui.running.RunInfoActivity;
import com.app.shanghai.metro.ui.running.RunInfoActivity_MembersInjector;
import com.app.shanghai.metro.ui.running.RunInfoPresenter;
import com.app.shanghai.metro.ui.running.RunInfoPresenter_Factory;
import com.app.shanghai.metro.ui.search.SearchPresenter;
import com.app.shanghai.metro.ui.search.SearchPresenter_Factory;
import com.app.shanghai.metro.ui.search.SearchStationActivity;
import com.app.shanghai.metro.ui.search.SearchStationActivity_MembersInjector;
import com.app.shanghai.metro.ui.shopping.ShoppingFragment;
import com.app.shanghai.metro.ui.shopping.ShoppingFragment_MembersInjector;
import com.app.shanghai.metro.ui.shopping.ShoppingPresenter;
import com.app.shanghai.metro.ui.shopping.ShoppingPresenter_Factory;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsActivity;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsActivity_MembersInjector;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsPresenter;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsPresenter_Factory;
import com.app.shanghai.metro.ui.stationfacility.StationFacilityActivity;
import com.app.shanghai.metro.ui.stationfacility.StationFacilityActivity_MembersInjector;
import com.app.shanghai.metro.ui.stationfacility.StationFacilityPresenter;
import com.app.shanghai.metro.ui.stationfacility.StationFacilityPresenter_Factory;
import com.app.shanghai.metro.ui.suggestions.SuggestListAct;
import com.app.shanghai.metro.ui.suggestions.SuggestListAct_MembersInjector;
import com.app.shanghai.metro.ui.suggestions.SuggestListPresenter;
import com.app.shanghai.metro.ui.suggestions.SuggestListPresenter_Factory;
import com.app.shanghai.metro.ui.suggestions.SuggestionDetailAct;
import com.app.shanghai.metro.ui.suggestions.SuggestionDetailAct_MembersInjector;
import com.app.shanghai.metro.ui.suggestions.SuggestionDetailPresenter;
import com.app.shanghai.metro.ui.suggestions.SuggestionDetailPresenter_Factory;
import com.app.shanghai.metro.ui.suggestions.SuggestionEditPresenter;
import com.app.shanghai.metro.ui.suggestions.SuggestionEditPresenter_Factory;
import com.app.shanghai.metro.ui.suggestions.SuggestionEditorAct;
import com.app.shanghai.metro.ui.suggestions.SuggestionEditorAct_MembersInjector;
import com.app.shanghai.metro.ui.suggestions.SuggestionTypeAct;
import com.app.shanghai.metro.ui.suggestions.SuggestionTypeAct_MembersInjector;
import com.app.shanghai.metro.ui.suggestions.SuggestionTypePresenter;
import com.app.shanghai.metro.ui.suggestions.SuggestionTypePresenter_Factory;
import com.app.shanghai.metro.ui.ticket.RidingPresenter;
import com.app.shanghai.metro.ui.ticket.RidingPresenter_Factory;
import com.app.shanghai.metro.ui.ticket.TicketFragment;
import com.app.shanghai.metro.ui.ticket.TicketFragment_MembersInjector;
import com.app.shanghai.metro.ui.ticket.open.OpenRidingActivity;
import com.app.shanghai.metro.ui.ticket.open.OpenRidingActivity_MembersInjector;
import com.app.shanghai.metro.ui.ticket.open.OpenRidingPresenter;
import com.app.shanghai.metro.ui.ticket.open.OpenRidingPresenter_Factory;
import com.app.shanghai.metro.ui.ticket.open.PayTypeFragment;
import com.app.shanghai.metro.ui.ticket.open.PayTypeFragment_MembersInjector;
import com.app.shanghai.metro.ui.ticket.open.PayTypePresenter;
import com.app.shanghai.metro.ui.ticket.open.PayTypePresenter_Factory;
import com.app.shanghai.metro.ui.toilet.ToiletInfoActivity;
import com.app.shanghai.metro.ui.toilet.ToiletInfoActivity_MembersInjector;
import com.app.shanghai.metro.ui.toilet.ToiletInfoPresenter;
import com.app.shanghai.metro.ui.toilet.ToiletInfoPresenter_Factory;
import com.app.shanghai.metro.ui.user.alipay.AliPayLoginActivity;
import com.app.shanghai.metro.ui.user.alipay.AliPayLoginActivity_MembersInjector;
import com.app.shanghai.metro.ui.user.alipay.AliPayLoginPresenter;
import com.app.shanghai.metro.ui.user.alipay.AliPayLoginPresenter_Factory;
import com.app.shanghai.metro.ui.user.bind.BindPhoneActivity;
import com.app.shanghai.metro.ui.user.bind.BindPhoneActivity_MembersInjector;
import com.app.shanghai.metro.ui.user.bind.BingPhonePresenter;
import com.app.shanghai.metro.ui.user.bind.BingPhonePresenter_Factory;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity;
import com.app.shanghai.metro.ui.user.login.UserLoginActivity_MembersInjector;
import com.app.shanghai.metro.ui.user.login.UserLoginPresenter;
import com.app.shanghai.metro.ui.user.login.UserLoginPresenter_Factory;
import com.app.shanghai.metro.ui.user.password.ForgotPwdActivity;
import com.app.shanghai.metro.ui.user.password.ForgotPwdActivity_MembersInjector;
import com.app.shanghai.metro.ui.user.password.ForgotPwdPresenter;
import com.app.shanghai.metro.ui.user.password.ForgotPwdPresenter_Factory;
import com.app.shanghai.metro.ui.user.register.UserRegisterActivity;
import com.app.shanghai.metro.ui.user.register.UserRegisterActivity_MembersInjector;
import com.app.shanghai.metro.ui.user.register.UserRegisterPresenter;
import com.app.shanghai.metro.ui.user.register.UserRegisterPresenter_Factory;
import com.app.shanghai.metro.ui.user.verification.VerificationLoginActivity;
import com.app.shanghai.metro.ui.user.verification.VerificationLoginActivity_MembersInjector;
import com.app.shanghai.metro.ui.user.verification.VerificationLoginPresenter;
import com.app.shanghai.metro.ui.user.verification.VerificationLoginPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one presenter provider and one members injector per screen. All are assigned once in
 * initialize() and never reassigned, so the wiring of a component is fixed from the moment its
 * constructor returns.
 */
public final class DaggerDataServiceComponent implements DataServiceComponent {
  /**
   * Wrapped in DoubleCheck, so activity() returns the same Activity object from the module for the
   * whole life of this component instead of asking the module each time.
   */
  private Provider<Activity> activityProvider;

  /**
   * Not cached. Each get() asks the ApplicationComponent again, so whether presenters share one
   * DataService is decided by that parent component and not here.
   */
  private Provider<DataService> getDataServiceProvider;

  /**
   * Cached provider. The first get() builds a MainPresenter and stores it, and every later get()
   * on this component returns that stored instance.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Holds the provider rather than a presenter, so no MainPresenter exists until the first
   * injectMembers call asks the provider for one.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Cached like the main presenter. Every HomeFragment injected through this component ends up
   * with the same HomePresenter object.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  /**
   * Left uncached in initialize(). Each TicketFragment injection builds its own RidingPresenter,
   * so two ticket fragments on one component never share presenter state.
   */
  private Provider<RidingPresenter> ridingPresenterProvider;

  private MembersInjector<TicketFragment> ticketFragmentMembersInjector;

  /**
   * Cached. A trip fragment injected twice on the same component sees one TripPresenter both
   * times.
   */
  private Provider<TripPresenter> tripPresenterProvider;

  private MembersInjector<TripFragment> tripFragmentMembersInjector;

  private Provider<ShoppingPresenter> shoppingPresenterProvider;

  private MembersInjector<ShoppingFragment> shoppingFragmentMembersInjector;

  private Provider<ToiletInfoPresenter> toiletInfoPresenterProvider;

  private MembersInjector<ToiletInfoActivity> toiletInfoActivityMembersInjector;

  private Provider<StationDetailsPresenter> stationDetailsPresenterProvider;

  private MembersInjector<StationDetailsActivity> stationDetailsActivityMembersInjector;

  private Provider<BusTimePresenter> busTimePresenterProvider;

  private MembersInjector<BusTimeActivity> busTimeActivityMembersInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchStationActivity> searchStationActivityMembersInjector;

  private Provider<ChoiceStationPresenter> choiceStationPresenterProvider;

  private MembersInjector<ChoiceStationActivity> choiceStationActivityMembersInjector;

  private Provider<RunInfoPresenter> runInfoPresenterProvider;

  private MembersInjector<RunInfoActivity> runInfoActivityMembersInjector;

  private Provider<RecommendRoutePresenter> recommendRoutePresenterProvider;

  private MembersInjector<RecommendRouteAct> recommendRouteActMembersInjector;

  private Provider<RecommendRouteDetailPresenter> recommendRouteDetailPresenterProvider;

  private MembersInjector<RecommendRouteDetailAct> recommendRouteDetailActMembersInjector;

  private Provider<EnterPassagePresenter> enterPassagePresenterProvider;

  private MembersInjector<EnterPassageInfoAct> enterPassageInfoActMembersInjector;

  /**
   * Uncached, like the riding presenter. Each RunningDetailsActivity injection receives a newly
   * built RunningDetailPresenter.
   */
  private Provider<RunningDetailPresenter> runningDetailPresenterProvider;

  private MembersInjector<RunningDetailsActivity> runningDetailsActivityMembersInjector;

  private Provider<InfoListPresenter> infoListPresenterProvider;

  private MembersInjector<InfoListAct> infoListActMembersInjector;

  private Provider<StationFacilityPresenter> stationFacilityPresenterProvider;

  private MembersInjector<StationFacilityActivity> stationFacilityActivityMembersInjector;

  private Provider<ModifyPwdPresenter> modifyPwdPresenterProvider;

  private MembersInjector<ModifyPwdActivity> modifyPwdActivityMembersInjector;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  private Provider<CollectionPresenter> collectionPresenterProvider;

  private MembersInjector<CollectionActivity> collectionActivityMembersInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<PushSettingPresenter> pushSettingPresenterProvider;

  private MembersInjector<PushSettingActivity> pushSettingActivityMembersInjector;

  private Provider<UserLoginPresenter> userLoginPresenterProvider;

  private MembersInjector<UserLoginActivity> userLoginActivityMembersInjector;

  private Provider<UserRegisterPresenter> userRegisterPresenterProvider;

  private MembersInjector<UserRegisterActivity> userRegisterActivityMembersInjector;

  private Provider<SuggestionTypePresenter> suggestionTypePresenterProvider;

  private MembersInjector<SuggestionTypeAct> suggestionTypeActMembersInjector;

  private Provider<SuggestionEditPresenter> suggestionEditPresenterProvider;

  private MembersInjector<SuggestionEditorAct> suggestionEditorActMembersInjector;

  /**
   * Uncached, unlike the other suggestion presenters beside it. Each SuggestListAct injection gets
   * a new SuggestListPresenter.
   */
  private Provider<SuggestListPresenter> suggestListPresenterProvider;

  private MembersInjector<SuggestListAct> suggestListActMembersInjector;

  private Provider<SuggestionDetailPresenter> suggestionDetailPresenterProvider;

  private MembersInjector<SuggestionDetailAct> suggestionDetailActMembersInjector;

  /**
   * The presenter type is BingPhonePresenter, and it is the one given to the BindPhoneActivity
   * injector that follows.
   */
  private Provider<BingPhonePresenter> bingPhonePresenterProvider;

  private MembersInjector<BindPhoneActivity> bindPhoneActivityMembersInjector;

  private Provider<TripRemindPresenter> tripRemindPresenterProvider;

  private MembersInjector<TripRemindActivity> tripRemindActivityMembersInjector;

  private Provider<HistoryTripPresenter> historyTripPresenterProvider;

  private MembersInjector<HistoryTripActivity> historyTripActivityMembersInjector;

  private Provider<ForgotPwdPresenter> forgotPwdPresenterProvider;

  private MembersInjector<ForgotPwdActivity> forgotPwdActivityMembersInjector;

  /**
   * Uncached. Each LineDetailsActivity injection creates a new LineDetailsPresenter, while the
   * collection line-detail presenter below is cached.
   */
  private Provider<LineDetailsPresenter> lineDetailsPresenterProvider;

  private MembersInjector<LineDetailsActivity> lineDetailsActivityMembersInjector;

  private Provider<AliPayLoginPresenter> aliPayLoginPresenterProvider;

  private MembersInjector<AliPayLoginActivity> aliPayLoginActivityMembersInjector;

  private Provider<CollectionLineDetailPresenter> collectionLineDetailPresenterProvider;

  private MembersInjector<CollectionLineDetailActivity>
      collectionLineDetailActivityMembersInjector;

  private Provider<TripRemindDetailPresenter> tripRemindDetailPresenterProvider;

  private MembersInjector<TripRemindDetailActivity> tripRemindDetailActivityMembersInjector;

  private Provider<VerificationLoginPresenter> verificationLoginPresenterProvider;

  private MembersInjector<VerificationLoginActivity> verificationLoginActivityMembersInjector;

  private Provider<OpenRidingPresenter> openRidingPresenterProvider;

  private MembersInjector<OpenRidingActivity> openRidingActivityMembersInjector;

  /**
   * This field and the wallet and payment presenter fields after it, through the cash-pledge pay
   * presenter, are assigned plain factories. Each injection of those screens builds a new
   * presenter.
   */
  private Provider<BalanceRechargePresenter> balanceRechargePresenterProvider;

  private MembersInjector<BalanceRechargeAct> balanceRechargeActMembersInjector;

  /**
   * CashPledgeDetailAct is filled from CashPledgePresenter; the presenter is not named after the
   * activity.
   */
  private Provider<CashPledgePresenter> cashPledgePresenterProvider;

  private MembersInjector<CashPledgeDetailAct> cashPledgeDetailActMembersInjector;

  private Provider<MyWalletDetailPresenter> myWalletDetailPresenterProvider;

  private MembersInjector<MyWalletDetailAct> myWalletDetailActMembersInjector;

  private Provider<MyWalletPresenter> myWalletPresenterProvider;

  private MembersInjector<MyWalletAct> myWalletActMembersInjector;

  private Provider<ChargeBackPrenenter> chargeBackPrenenterProvider;

  private MembersInjector<ChargeBackAct> chargeBackActMembersInjector;

  private Provider<PayTypePresenter> payTypePresenterProvider;

  private MembersInjector<PayTypeFragment> payTypeFragmentMembersInjector;

  private Provider<CashPledgePayPresenter> cashPledgePayPresenterProvider;

  private MembersInjector<CashPledgePayAct> cashPledgePayActMembersInjector;

  /**
   * Cached again. It follows the run of uncached wallet and payment presenters.
   */
  private Provider<RidingRecordPresenter> ridingRecordPresenterProvider;

  private MembersInjector<RidingRecordActivity> ridingRecordActivityMembersInjector;

  private MembersInjector<YLTestAct> yLTestActMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both inputs.
   * All wiring is done here, before the reference reaches any caller.
   */
  private DaggerDataServiceComponent(Builder builder) {
    // Checked only when assertions are enabled. With them disabled, a null builder would fail
    // instead at the first field read inside initialize().
    assert builder != null;
    initialize(builder);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  /**
   * Returns a new Builder with neither input set. Both setters must be called before build()
   * succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of the field it reads, so
   * getDataServiceProvider must be assigned before any presenter factory, and each presenter
   * provider before its members injector. Moving a line above what it reads would pass null. The
   * Builder is read only here, so changing it after build() does not affect this component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ActivityModule_ActivityFactory asks the module on every get(). DoubleCheck stores the first
    // result and returns it afterwards, which makes the Activity a single instance per component.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    // Connects to the parent component. The DataService is not built here but fetched from the
    // ApplicationComponent's getDataService() on every get(), with no caching layer in between.
    this.getDataServiceProvider =
        new Factory<DataService>() {
          // Copied from the Builder when initialize() runs. The factory keeps the parent component
          // set at build time, even if the Builder is later given another.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          {
            if (Boolean.FALSE) {
              Log.v("hackbyte ", ClassVerifier.class.toString());
            }
          }

          @Override
          public DataService get() {
            // A null from the parent component raises a NullPointerException with this message
            // during presenter creation, instead of producing a presenter that holds a null
            // service.
            return Preconditions.checkNotNull(
                applicationComponent.getDataService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The first get() runs MainPresenter_Factory, which pulls one DataService, and DoubleCheck
    // stores the presenter so later calls skip the factory. MembersInjectors.noOp() means no
    // fields of the presenter itself are filled after construction.
    this.mainPresenterProvider =
        DoubleCheck.provider(MainPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    // Must come after mainPresenterProvider is assigned, because the injector keeps the provider
    // reference it is given at this point.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);

    // Example: inject(fragmentA) followed by inject(fragmentB) on one component leaves both
    // fragments referring to one HomePresenter, because the second get() returns the stored
    // instance.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);

    // Cached, so MineFragment's presenter, and the DataService fetched for it, are created once
    // per component.
    this.minePresenterProvider =
        DoubleCheck.provider(
            MinePresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(minePresenterProvider);

    // Not wrapped in DoubleCheck. Every get() runs RidingPresenter_Factory again and so also asks
    // the parent component for a DataService again.
    this.ridingPresenterProvider =
        RidingPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider);

    // Reads ridingPresenterProvider, so it must stay below that assignment. Each injectMembers
    // call gets a new presenter.
    this.ticketFragmentMembersInjector =
        TicketFragment_MembersInjector.create(ridingPresenterProvider);

    // Cached. A new TripPresenter is built only on the first trip fragment injection through this
    // component.
    this.tripPresenterProvider =
        DoubleCheck.provider(
            TripPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.tripFragmentMembersInjector = TripFragment_MembersInjector.create(tripPresenterProvider);

    // Cached, so the shopping fragment's presenter is shared by every ShoppingFragment injected
    // here.
    this.shoppingPresenterProvider =
        DoubleCheck.provider(
            ShoppingPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.shoppingFragmentMembersInjector =
        ShoppingFragment_MembersInjector.create(shoppingPresenterProvider);

    // Creation is deferred until the first ToiletInfoActivity injection. After that, the same
    // presenter is returned for the rest of the component's life.
    this.toiletInfoPresenterProvider =
        DoubleCheck.provider(
            ToiletInfoPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.toiletInfoActivityMembersInjector =
        ToiletInfoActivity_MembersInjector.create(toiletInfoPresenterProvider);

    // Cached. Station details, bus time, search and choice-station screens each get one presenter
    // per component, built lazily on first use.
    this.stationDetailsPresenterProvider =
        DoubleCheck.provider(
            StationDetailsPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.stationDetailsActivityMembersInjector =
        StationDetailsActivity_MembersInjector.create(stationDetailsPresenterProvider);

    this.busTimePresenterProvider =
        DoubleCheck.provider(
            BusTimePresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.busTimeActivityMembersInjector =
        BusTimeActivity_MembersInjector.create(busTimePresenterProvider);

    this.searchPresenterProvider =
        DoubleCheck.provider(
            SearchPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.searchStationActivityMembersInjector =
        SearchStationActivity_MembersInjector.create(searchPresenterProvider);

    // The choice-station presenter is cached like the station presenters before it. A second
    // ChoiceStationActivity injected here reuses the first presenter.
    this.choiceStationPresenterProvider =
        DoubleCheck.provider(
            ChoiceStationPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.choiceStationActivityMembersInjector =
        ChoiceStationActivity_MembersInjector.create(choiceStationPresenterProvider);

    this.runInfoPresenterProvider =
        DoubleCheck.provider(
            RunInfoPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.runInfoActivityMembersInjector =
        RunInfoActivity_MembersInjector.create(runInfoPresenterProvider);

    // The route list and route detail presenters are separate cached providers. Injecting one
    // screen never creates the other's presenter.
    this.recommendRoutePresenterProvider =
        DoubleCheck.provider(
            RecommendRoutePresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.recommendRouteActMembersInjector =
        RecommendRouteAct_MembersInjector.create(recommendRoutePresenterProvider);

    this.recommendRouteDetailPresenterProvider =
        DoubleCheck.provider(
            RecommendRouteDetailPresenter_Factory.create(
                MembersInjectors.noOp(), getDataServiceProvider));

    this.recommendRouteDetailActMembersInjector =
        RecommendRouteDetailAct_MembersInjector.create(recommendRouteDetailPresenterProvider);

    // Cached. The DataService is fetched for EnterPassagePresenter only once, when it is first
    // created.
    this.enterPassagePresenterProvider =
        DoubleCheck.provider(
            EnterPassagePresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.enterPassageInfoActMembersInjector =
        EnterPassageInfoAct_MembersInjector.create(enterPassagePresenterProvider);

    // Plain factory, so each RunningDetailsActivity injection triggers a presenter construction
    // and a DataService lookup.
    this.runningDetailPresenterProvider =
        RunningDetailPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider);

    this.runningDetailsActivityMembersInjector =
        RunningDetailsActivity_MembersInjector.create(runningDetailPresenterProvider);

    // Cached. The info-list and station-facility presenters are each built once per component.
    this.infoListPresenterProvider =
        DoubleCheck.provider(
            InfoListPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.infoListActMembersInjector = InfoListAct_MembersInjector.create(infoListPresenterProvider);

    this.stationFacilityPresenterProvider =
        DoubleCheck.provider(
            StationFacilityPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.stationFacilityActivityMembersInjector =
        StationFacilityActivity_MembersInjector.create(stationFacilityPresenterProvider);

    // The password-change, user-info, collection, setting and push-setting presenters that follow
    // are all wrapped in DoubleCheck, each holding its own single instance.
    this.modifyPwdPresenterProvider =
        DoubleCheck.provider(
            ModifyPwdPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.modifyPwdActivityMembersInjector =
        ModifyPwdActivity_MembersInjector.create(modifyPwdPresenterProvider);

    this.userInfoPresenterProvider =
        DoubleCheck.provider(
            UserInfoPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.userInfoActivityMembersInjector =
        UserInfoActivity_MembersInjector.create(userInfoPresenterProvider);

    this.collectionPresenterProvider =
        DoubleCheck.provider(
            CollectionPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.collectionActivityMembersInjector =
        CollectionActivity_MembersInjector.create(collectionPresenterProvider);

    this.settingPresenterProvider =
        DoubleCheck.provider(
            SettingPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(settingPresenterProvider);

    this.pushSettingPresenterProvider =
        DoubleCheck.provider(
            PushSettingPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.pushSettingActivityMembersInjector =
        PushSettingActivity_MembersInjector.create(pushSettingPresenterProvider);

    // Cached. The login and register screens each keep one presenter per component.
    this.userLoginPresenterProvider =
        DoubleCheck.provider(
            UserLoginPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.userLoginActivityMembersInjector =
        UserLoginActivity_MembersInjector.create(userLoginPresenterProvider);

    this.userRegisterPresenterProvider =
        DoubleCheck.provider(
            UserRegisterPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.userRegisterActivityMembersInjector =
        UserRegisterActivity_MembersInjector.create(userRegisterPresenterProvider);

    // Cached, as are the edit and detail suggestion presenters. Only the suggestion list provider
    // in this group is left as a plain factory.
    this.suggestionTypePresenterProvider =
        DoubleCheck.provider(
            SuggestionTypePresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.suggestionTypeActMembersInjector =
        SuggestionTypeAct_MembersInjector.create(suggestionTypePresenterProvider);

    this.suggestionEditPresenterProvider =
        DoubleCheck.provider(
            SuggestionEditPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.suggestionEditorActMembersInjector =
        SuggestionEditorAct_MembersInjector.create(suggestionEditPresenterProvider);

    // Unwrapped factory. SuggestListAct gets a fresh SuggestListPresenter on every injection.
    this.suggestListPresenterProvider =
        SuggestListPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider);

    this.suggestListActMembersInjector =
        SuggestListAct_MembersInjector.create(suggestListPresenterProvider);

    this.suggestionDetailPresenterProvider =
        DoubleCheck.provider(
            SuggestionDetailPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.suggestionDetailActMembersInjector =
        SuggestionDetailAct_MembersInjector.create(suggestionDetailPresenterProvider);

    // Cached. BindPhoneActivity's injector below reads this BingPhonePresenter provider.
    this.bingPhonePresenterProvider =
        DoubleCheck.provider(
            BingPhonePresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.bindPhoneActivityMembersInjector =
        BindPhoneActivity_MembersInjector.create(bingPhonePresenterProvider);

    // The trip reminder, trip history and forgot-password presenters are cached, each built on
    // first injection of its screen.
    this.tripRemindPresenterProvider =
        DoubleCheck.provider(
            TripRemindPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.tripRemindActivityMembersInjector =
        TripRemindActivity_MembersInjector.create(tripRemindPresenterProvider);

    this.historyTripPresenterProvider =
        DoubleCheck.provider(
            HistoryTripPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.historyTripActivityMembersInjector =
        HistoryTripActivity_MembersInjector.create(historyTripPresenterProvider);

    this.forgotPwdPresenterProvider =
        DoubleCheck.provider(
            ForgotPwdPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.forgotPwdActivityMembersInjector =
        ForgotPwdActivity_MembersInjector.create(forgotPwdPresenterProvider);

    // Plain factory. A LineDetailsActivity injected twice receives two different presenters.
    this.lineDetailsPresenterProvider =
        LineDetailsPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider);

    this.lineDetailsActivityMembersInjector =
        LineDetailsActivity_MembersInjector.create(lineDetailsPresenterProvider);

    // Cached. The Alipay login, collection line-detail, reminder detail, verification login and
    // open-riding presenters are all single instances per component.
    this.aliPayLoginPresenterProvider =
        DoubleCheck.provider(
            AliPayLoginPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.aliPayLoginActivityMembersInjector =
        AliPayLoginActivity_MembersInjector.create(aliPayLoginPresenterProvider);

    this.collectionLineDetailPresenterProvider =
        DoubleCheck.provider(
            CollectionLineDetailPresenter_Factory.create(
                MembersInjectors.noOp(), getDataServiceProvider));

    this.collectionLineDetailActivityMembersInjector =
        CollectionLineDetailActivity_MembersInjector.create(collectionLineDetailPresenterProvider);

    this.tripRemindDetailPresenterProvider =
        DoubleCheck.provider(
            TripRemindDetailPresenter_Factory.create(
                MembersInjectors.noOp(), getDataServiceProvider));

    this.tripRemindDetailActivityMembersInjector =
        TripRemindDetailActivity_MembersInjector.create(tripRemindDetailPresenterProvider);

    this.verificationLoginPresenterProvider =
        DoubleCheck.provider(
            VerificationLoginPresenter_Factory.create(
                MembersInjectors.noOp(), getDataServiceProvider));

    this.verificationLoginActivityMembersInjector =
        VerificationLoginActivity_MembersInjector.create(verificationLoginPresenterProvider);

    this.openRidingPresenterProvider =
        DoubleCheck.provider(
            OpenRidingPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.openRidingActivityMembersInjector =
        OpenRidingActivity_MembersInjector.create(openRidingPresenterProvider);

    // From here through the cash-pledge pay presenter, every provider is a plain factory. Each
    // wallet or payment screen injection builds its own presenter.
    this.balanceRechargePresenterProvider =
        BalanceRechargePresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider);

    this.balanceRechargeActMembersInjector =
        BalanceRechargeAct_MembersInjector.create(balanceRechargePresenterProvider);

    // CashPledgePresenter feeds the CashPledgeDetailAct injector assigned next.
    this.cashPledgePresenterProvider =
        CashPledgePresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider);

    this.cashPledgeDetailActMembersInjector =
        CashPledgeDetailAct_MembersInjector.create(cashPledgePresenterProvider);

    this.myWalletDetailPresenterProvider =
        MyWalletDetailPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider);

    this.myWalletDetailActMembersInjector =
        MyWalletDetailAct_MembersInjector.create(myWalletDetailPresenterProvider);

    // Uncached, so MyWalletAct and MyWalletDetailAct never share a presenter, and neither does a
    // second MyWalletAct.
    this.myWalletPresenterProvider =
        MyWalletPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider);

    this.myWalletActMembersInjector = MyWalletAct_MembersInjector.create(myWalletPresenterProvider);

    // Presenter type ChargeBackPrenenter is paired with ChargeBackAct's injector below.
    this.chargeBackPrenenterProvider =
        ChargeBackPrenenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider);

    this.chargeBackActMembersInjector =
        ChargeBackAct_MembersInjector.create(chargeBackPrenenterProvider);

    // Plain factory. Each PayTypeFragment injection gets a new PayTypePresenter.
    this.payTypePresenterProvider =
        PayTypePresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider);

    this.payTypeFragmentMembersInjector =
        PayTypeFragment_MembersInjector.create(payTypePresenterProvider);

    this.cashPledgePayPresenterProvider =
        CashPledgePayPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider);

    this.cashPledgePayActMembersInjector =
        CashPledgePayAct_MembersInjector.create(cashPledgePayPresenterProvider);

    // Cached, unlike the payment presenters just above. RidingRecordActivity shares one presenter
    // per component.
    this.ridingRecordPresenterProvider =
        DoubleCheck.provider(
            RidingRecordPresenter_Factory.create(MembersInjectors.noOp(), getDataServiceProvider));

    this.ridingRecordActivityMembersInjector =
        RidingRecordActivity_MembersInjector.create(ridingRecordPresenterProvider);

    this.yLTestActMembersInjector =
            YLTestAct_MembersInjector.create(payTypePresenterProvider);
  }

  /**
   * Returns the module's Activity. It is created on the first call and is the same object on every
   * later call through this component.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * Fills MainActivity's members. The first call on this component also creates the MainPresenter
   * and fetches a DataService through the parent component.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Later calls reuse the HomePresenter created by the first call on this component.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  /**
   * Each call creates a new RidingPresenter, so a TicketFragment injected again does not get back
   * an earlier presenter.
   */
  @Override
  public void inject(TicketFragment ticketFragment) {
    ticketFragmentMembersInjector.injectMembers(ticketFragment);
  }

  @Override
  public void inject(TripFragment tripFragment) {
    tripFragmentMembersInjector.injectMembers(tripFragment);
  }

  @Override
  public void inject(ShoppingFragment shoppingFragment) {
    shoppingFragmentMembersInjector.injectMembers(shoppingFragment);
  }

  @Override
  public void inject(ToiletInfoActivity toiletInfoActivity) {
    // The first call builds the ToiletInfoPresenter; calls after it only assign the stored
    // instance.
    toiletInfoActivityMembersInjector.injectMembers(toiletInfoActivity);
  }

  @Override
  public void inject(StationDetailsActivity stationDetailsActivity) {
    stationDetailsActivityMembersInjector.injectMembers(stationDetailsActivity);
  }

  @Override
  public void inject(BusTimeActivity busTimeActivity) {
    busTimeActivityMembersInjector.injectMembers(busTimeActivity);
  }

  @Override
  public void inject(SearchStationActivity searchStationActivity) {
    searchStationActivityMembersInjector.injectMembers(searchStationActivity);
  }

  @Override
  public void inject(ChoiceStationActivity choiceStationActivity) {
    choiceStationActivityMembersInjector.injectMembers(choiceStationActivity);
  }

  @Override
  public void inject(RunInfoActivity runInfoActivity) {
    runInfoActivityMembersInjector.injectMembers(runInfoActivity);
  }

  @Override
  public void inject(RecommendRouteAct recommendRouteAct) {
    recommendRouteActMembersInjector.injectMembers(recommendRouteAct);
  }

  @Override
  public void inject(RecommendRouteDetailAct recommendRouteDetailAct) {
    recommendRouteDetailActMembersInjector.injectMembers(recommendRouteDetailAct);
  }

  @Override
  public void inject(EnterPassageInfoAct enterPassageInfoAct) {
    enterPassageInfoActMembersInjector.injectMembers(enterPassageInfoAct);
  }

  @Override
  public void inject(RunningDetailsActivity runningDetailsActivity) {
    // Builds a new RunningDetailPresenter on every call.
    runningDetailsActivityMembersInjector.injectMembers(runningDetailsActivity);
  }

  @Override
  public void inject(InfoListAct infoListAct) {
    infoListActMembersInjector.injectMembers(infoListAct);
  }

  @Override
  public void inject(StationFacilityActivity stationFacilityActivity) {
    stationFacilityActivityMembersInjector.injectMembers(stationFacilityActivity);
  }

  @Override
  public void inject(ModifyPwdActivity modifyPwdActivity) {
    modifyPwdActivityMembersInjector.injectMembers(modifyPwdActivity);
  }

  @Override
  public void inject(UserInfoActivity userInfoActivity) {
    userInfoActivityMembersInjector.injectMembers(userInfoActivity);
  }

  @Override
  public void inject(CollectionActivity collectionActivity) {
    collectionActivityMembersInjector.injectMembers(collectionActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  @Override
  public void inject(PushSettingActivity pushSettingActivity) {
    pushSettingActivityMembersInjector.injectMembers(pushSettingActivity);
  }

  @Override
  public void inject(UserLoginActivity userLoginActivity) {
    userLoginActivityMembersInjector.injectMembers(userLoginActivity);
  }

  @Override
  public void inject(UserRegisterActivity userRegisterActivity) {
    userRegisterActivityMembersInjector.injectMembers(userRegisterActivity);
  }

  @Override
  public void inject(SuggestionTypeAct suggestionTypeAct) {
    suggestionTypeActMembersInjector.injectMembers(suggestionTypeAct);
  }

  @Override
  public void inject(SuggestionEditorAct suggestionEditorAct) {
    suggestionEditorActMembersInjector.injectMembers(suggestionEditorAct);
  }

  @Override
  public void inject(SuggestListAct suggestListAct) {
    // Builds a new SuggestListPresenter on every call, unlike the other suggestion screens.
    suggestListActMembersInjector.injectMembers(suggestListAct);
  }

  @Override
  public void inject(SuggestionDetailAct suggestionDetailAct) {
    suggestionDetailActMembersInjector.injectMembers(suggestionDetailAct);
  }

  @Override
  public void inject(BindPhoneActivity bindPhoneActivity) {
    bindPhoneActivityMembersInjector.injectMembers(bindPhoneActivity);
  }

  @Override
  public void inject(TripRemindActivity tripRemindActivity) {
    tripRemindActivityMembersInjector.injectMembers(tripRemindActivity);
  }

  @Override
  public void inject(HistoryTripActivity historyTripActivity) {
    historyTripActivityMembersInjector.injectMembers(historyTripActivity);
  }

  @Override
  public void inject(ForgotPwdActivity forgotPwdActivity) {
    forgotPwdActivityMembersInjector.injectMembers(forgotPwdActivity);
  }

  @Override
  public void inject(LineDetailsActivity lineDetailsActivity) {
    // A new LineDetailsPresenter is created for each LineDetailsActivity passed in.
    lineDetailsActivityMembersInjector.injectMembers(lineDetailsActivity);
  }

  @Override
  public void inject(AliPayLoginActivity aliPayLoginActivity) {
    aliPayLoginActivityMembersInjector.injectMembers(aliPayLoginActivity);
  }

  @Override
  public void inject(CollectionLineDetailActivity collectionLineDetailActivity) {
    // Reuses one CollectionLineDetailPresenter across calls on this component.
    collectionLineDetailActivityMembersInjector.injectMembers(collectionLineDetailActivity);
  }

  @Override
  public void inject(TripRemindDetailActivity tripRemindDetailActivity) {
    tripRemindDetailActivityMembersInjector.injectMembers(tripRemindDetailActivity);
  }

  @Override
  public void inject(VerificationLoginActivity verificationLoginActivity) {
    verificationLoginActivityMembersInjector.injectMembers(verificationLoginActivity);
  }

  @Override
  public void inject(OpenRidingActivity openRidingActivity) {
    openRidingActivityMembersInjector.injectMembers(openRidingActivity);
  }

  @Override
  public void inject(BalanceRechargeAct balanceRechargeAct) {
    // Each call creates a separate BalanceRechargePresenter and fetches a DataService for it.
    balanceRechargeActMembersInjector.injectMembers(balanceRechargeAct);
  }

  @Override
  public void inject(CashPledgeDetailAct cashPledgeAct) {
    cashPledgeDetailActMembersInjector.injectMembers(cashPledgeAct);
  }

  @Override
  public void inject(MyWalletDetailAct myWalletDetailAct) {
    myWalletDetailActMembersInjector.injectMembers(myWalletDetailAct);
  }

  @Override
  public void inject(MyWalletAct myWalletAct) {
    myWalletActMembersInjector.injectMembers(myWalletAct);
  }

  @Override
  public void inject(ChargeBackAct chargeBackAct) {
    chargeBackActMembersInjector.injectMembers(chargeBackAct);
  }

  @Override
  public void inject(PayTypeFragment payTypeFragment) {
    // Each PayTypeFragment receives its own newly created PayTypePresenter.
    payTypeFragmentMembersInjector.injectMembers(payTypeFragment);
  }

  @Override
  public void inject(CashPledgePayAct cashPledgePayAct) {
    cashPledgePayActMembersInjector.injectMembers(cashPledgePayAct);
  }

  @Override
  public void inject(RidingRecordActivity ridingRecordActivity) {
    // Shares one RidingRecordPresenter across all RidingRecordActivity injections on this
    // component.
    ridingRecordActivityMembersInjector.injectMembers(ridingRecordActivity);
  }

  @Override
  public void inject(YLTestAct ylTestAct) {
    yLTestActMembersInjector.injectMembers(ylTestAct);
  }

  /**
   * Collects the two inputs the component needs. Setters return the same Builder for chaining and
   * may be called again, with the last value kept.
   */
  public static final class Builder {
    /**
     * Stays null until its setter is called, and build() treats null as not set.
     */
    private ActivityModule activityModule;

    /**
     * Parent component that supplies the DataService to every presenter factory.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so a Builder can be obtained only through DaggerDataServiceComponent.builder().
     */
    private Builder() {
      if (Boolean.FALSE) {
        Log.v("hackbyte ", ClassVerifier.class.toString());
      }
    }

    /**
     * Checks activityModule first, so when neither input is set the error names ActivityModule.
     * The result is typed as the DataServiceComponent interface.
     */
    public DataServiceComponent build() {
      if (activityModule == null) {
        // The message is the module class's canonical name followed by " must be set".
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each call makes a new, independent component with its own cached Activity and presenters,
      // even when called twice on one Builder.
      return new DaggerDataServiceComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null at once with a NullPointerException, so build() can only fail for a setter
      // that was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected here as well. The stored component is read in initialize(), where the
      // DataService factory captures it.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
