/*
 * Shows a metro station's detail screen: a map centred on the station, a row of its lines with a
 * timetable card for each direction, nearby discount offers, a collect toggle and buttons that
 * open related screens. initData reads the Station from the launching intent and asks the
 * presenter for the user's location, the station's lines and the station's coordinates. The
 * results come back through the StationDetailsContract.View methods, which store them in fields
 * and build the views. When the station's coordinates arrive, they trigger the discount request
 * and move the map camera; the collect and route buttons do nothing until those coordinates are
 * stored. The lifecycle overrides forward each event to the embedded map view.
 */
package com.app.shanghai.metro.ui.stationdetails;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.sdk.app.AuthTask;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.app.shanghai.library.R;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.input.RoutePlaningReq;
import com.app.shanghai.metro.output.BaseInfo;
import com.app.shanghai.metro.output.Direction;
import com.app.shanghai.metro.output.Discount;
import com.app.shanghai.metro.output.DiscountRes;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.Notice;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.StationDetailRes;
import com.app.shanghai.metro.utils.AMapUtils;
import com.app.shanghai.metro.utils.ResourceUtils;
import com.app.shanghai.metro.widget.MessageDialog;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：车站信息
 */
public class StationDetailsActivity extends BaseActivity implements StationDetailsContract.View {

    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.mapView)
    TextureMapView mMapView;
    @BindView(R.id.rg_lines)
    RadioGroup mLinesGroup;
    @BindView(R.id.tv_date_time)
    TextView mTvDateTime;
    @BindView(R.id.ll_direction)
    LinearLayout mDirectionsLayout;
    @BindView(R.id.card_content)
    LinearLayout mContentLayout;

    @BindView(R.id.tv_nearly_discount)
    TextView mTvNearlyDiscount;
    @BindView(R.id.ll_discount)
    LinearLayout mDiscountLayout;

    @Inject
    StationDetailsPresenter mPresenter;

    /**
     * Obtained from the map view in initView; setStationLatLonPoint later moves its camera.
     */
    private AMap mAMap;
    /**
     * Lines delivered by the presenter; the bus-routes button writes the station name into the
     * first element before passing the list on.
     */
    private ArrayList<Line> mLinesList;
    /**
     * Set in showStationDetails; the collect button reads its stationCollectId when deleting a
     * collection.
     */
    private StationDetailRes mStationDetailRes;
    /**
     * Station from the intent extra; while it is null, initData issues no station requests and the
     * collect and line refreshes are skipped.
     */
    private Station mStation;
    /**
     * Null until the presenter delivers the station coordinates; the collect button and both route
     * buttons do nothing while it is null.
     */
    private LatLonPoint mStationLatLon;
    /**
     * The user's current location; only the route-to-station button reads it.
     */
    private PoiItem mLocationPoint;
    private ArrayList<Discount> mDiscountList;
    /**
     * Only the first entry is used, and it is handed to the level-diagram and facility screens.
     */
    private ArrayList<BaseInfo> baseInfoList;

    public StationDetailsActivity() {
        // Never runs; only keeps ClassVerifier referenced
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The map view needs its own onCreate with the saved bundle; onResume, onPause,
     * onSaveInstanceState and onDestroy below forward the rest of the lifecycle to it.
     */
    @Override
    public void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);

        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayout() {
        return R.layout.station_details_act;
    }

    @Override
    public void initInjector() {
        // Fills mPresenter; setPresenter dereferences that field, so this injection has to run
        // first.
        getDataServiceComponent().inject(this);
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.station_details));
    }

    @Override
    public BasePresenter setPresenter() {
        // Attaching lets the presenter deliver results to this activity's View methods.
        mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    public void initView() {
        mAMap = mMapView.getMap();
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        // Panning is off and only zooming is allowed, so the camera moves only from code.
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        // Fixed starting position at zoom 17; setStationLatLonPoint later moves the camera to the
        // station at zoom 18.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.112312,121.171232), 17));
    }

    @Override
    public void initData() {
        //获取当前定位的坐标
        mPresenter.getLocationLatLonPoint();

        // Without this extra the title keeps its default text and no lines, coordinates or
        // discounts are requested.
        mStation = (Station) NavigateManager.getSerializableExtra(this);
        if (mStation != null){
            setActivityTitle(mStation.stName);

            //获取车站的线路
            mPresenter.getStationLinesInfo(mStation.stName);
            //获取车站的坐标
            mPresenter.getStationLatLonPoint(mStation.lines,mStation.stName);
        }
    }

    @Override
    public void showStationDetails(StationDetailRes stationDetailRes) {
        mStationDetailRes = stationDetailRes;
        // Only the exact string "1" shows the collected icon; any other value, including null,
        // shows the uncollected one.
        setCollectImg(TextUtils.equals("1",mStationDetailRes.isCollected));
    }

    @Override
    public void showStationLinesInfo(ArrayList<Line> lines, ArrayList<BaseInfo> baseInfos) {
        baseInfoList = baseInfos;
        mLinesList = lines;
        setLinesInfo(mLinesList);
    }

    @Override
    public void showDiscountInfoList(DiscountRes discountRes) {
        // A null list is passed through; showDiscountInfo clears the rows and returns without
        // changing the header's visibility.
        mDiscountList = discountRes.discountList;
        showDiscountInfo(mDiscountLayout,mDiscountList);
    }

    @Override
    public void getDiscountInfoFailed() {
        // On failure both the header and any previously shown rows disappear.
        mTvNearlyDiscount.setVisibility(View.GONE);
        mDiscountLayout.removeAllViews();
    }


    private void showDiscountInfo(LinearLayout sellersLayout, ArrayList<Discount> discountList) {
        // Clearing first means repeated deliveries replace the rows instead of adding to them.
        sellersLayout.removeAllViews();
        if (discountList == null || discountList.size() == 0){
            return;
        }
        mTvNearlyDiscount.setVisibility(View.VISIBLE);

        for (Discount discount : discountList) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_discount_info_item, null);
            TextView tvSellerName = inflate.findViewById(R.id.tv_seller_name);
            TextView tvSellerAddress = inflate.findViewById(R.id.tv_seller_address);
            TextView tvSellerDiscount = inflate.findViewById(R.id.tv_seller_discount);
            TextView tvUseRule = inflate.findViewById(R.id.tv_seller_rule);

            tvSellerName.setText(discount.itemName);
            // The address line is the station name, the place_bracket text, then the distance as
            // delivered.
            tvSellerAddress.setText(mStation.stName + getString(R.string.place_bracket) + discount.distance);
            // The type decides how the price and rule texts are filled; a type outside these four
            // branches leaves both texts as inflated.
            if (TextUtils.equals("cash",discount.type)){
                tvSellerDiscount.setText(discount.price + getString(R.string.cny_unit));
                // The literal text "null" is treated the same as an empty condition.
                if (!TextUtils.isEmpty(discount.applyCondition) && !TextUtils.equals("null",discount.applyCondition)){
                    tvUseRule.setText(discount.applyCondition);
                }else {
                    tvUseRule.setText("");
                }
            }else if (TextUtils.equals("discount",discount.type)){
                double fold = 1d;
                try {
                    // A value of "0.85" becomes 8.5 and is shown as "8.5" followed by the fold
                    // text; if parsing fails, fold stays at 1.0 and "1.0" is shown.
                    fold = Double.parseDouble(discount.discount) * 10.0d;
                }catch (Exception e){}
                tvSellerDiscount.setText(String.format("%.1f",fold) + getString(R.string.discount_fold));
                tvUseRule.setText("");
            }else if (TextUtils.equals("exchange",discount.type)){
                tvSellerDiscount.setText("");
                tvUseRule.setText("");
            }else if (TextUtils.equals("limit_reduce_cash",discount.type)){
                tvSellerDiscount.setText(discount.price + getString(R.string.cny_unit));
                // The original price is put into the careful_discount template as the rule text.
                tvUseRule.setText(String.format(getString(R.string.careful_discount),discount.originalPrice));
            }


            ImageView imgIcon = inflate.findViewById(R.id.img_item);
            ImageLoaderUtils.display(this, imgIcon, discount.imageUrl);
            // Login is checked when the button is clicked, not when the row is built; the
            // presenter's answer arrives in getDiscountItemSuccess or getDiscountItemFailed.
            inflate.findViewById(R.id.img_gain).setOnClickListener(v -> {
                if (AppConfig.isUserLogin()){
                    mPresenter.getDiscountApplyItem(discount);
                }else {
                    new MessageDialog(this, getString(R.string.tip_message),
                            getString(R.string.user_login_sure),true,
                            () -> NavigateManager.startUserLoginAct(this)).show();
                }

            });
            sellersLayout.addView(inflate);
        }
    }

    @Override
    public void setLocationLatLonPoint(PoiItem point) {
        mLocationPoint = point;
    }

    @Override
    public void setStationLatLonPoint(LatLonPoint point) {
        mStationLatLon = point;

        // Discounts are requested only here, after the station's position is known; the longitude
        // and latitude are passed as separate strings, longitude first.
        mPresenter.getDiscountInfo(mStation.stName,point.getLongitude() + "",point.getLatitude() + "","3");

        // The camera moves from its fixed starting point to the station and zooms in one level
        // further, to 18.
        LatLng latLng = AMapUtils.convertToLatLng(point);
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
    }

    @Override
    public void getDiscountItemSuccess() {
        // The success template receives the Alipay name string.
        showToast(String.format(getString(R.string.discount_item_success),getString(R.string.aliPay)));
    }

    @Override
    public void getDiscountItemFailed(String code, String errMsg) {
        // For these three codes, a LoginSuccess(false) event is posted, which onLoginSuccess also
        // receives, and the user is then asked to log in again.
        if (TextUtils.equals("2007",code) || TextUtils.equals("2008",code) || TextUtils.equals("2009",code)){
            EventBus.getDefault().post(new EventManager.LoginSuccess(false));
            new MessageDialog(this, getString(R.string.tip_information),
                    getString(R.string.user_login_again),true,
                    () -> NavigateManager.startUserLoginAct(this)).show();
        }else if (TextUtils.equals("ALIPAY_NOT_LOGIN",code) || TextUtils.equals("2024",code)){
            // Confirming starts the Alipay quick-login chain: getAliPayQuickLoginSign, then
            // getAliPayQuickSignSuccess, then aliPayQuickLoginSuccess, then
            // userParseAuthCodeSuccess.
            new MessageDialog(this, getString(R.string.tip_message),
                    getString(R.string.aliPay_login_auth),true,
                    () -> mPresenter.getAliPayQuickLoginSign()).show();
        }else {
            // Any other code shows the server's message as a toast.
            showToast(errMsg);
        }

    }


    @Override
    public void collectStationSuccess() {
        showToast(getString(R.string.collection_station_success));

        if (mStation != null){
            //更新车站收藏
            mPresenter.getStationLinesInfo(mStation.stName);

            // Posted so that other EventBus subscribers can refresh their collection data;
            // deleteStationSuccess posts the same event.
            EventBus.getDefault().post(new EventManager().new ChangeCollection(""));

        }
    }

    @Override
    public void deleteStationSuccess() {
        showToast(getString(R.string.delete_collection_station_success));

        if (mStation != null){
            //更新车站收藏
            mPresenter.getStationLinesInfo(mStation.stName);

            EventBus.getDefault().post(new EventManager().new ChangeCollection(""));
        }

    }

    @Override
    public void getAliPayQuickSignSuccess() {
        // AuthTask is built on this activity and handed to the presenter, which runs the Alipay
        // authorisation.
        AuthTask authTask = new AuthTask(this);
        mPresenter.aliPayQuickLogin(authTask);
    }

    @Override
    public void aliPayQuickLoginSuccess() {
        // The second step of the chain passes the delivery token stored in AppConfig back to the
        // presenter.
        mPresenter.userParseAuthCode(AppConfig.getDeliveryToken());
    }

    @Override
    public void userParseAuthCodeSuccess() {
        showToast(getString(R.string.aliPay_quick_login_success));
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    private void setLinesInfo(ArrayList<Line> lines) {
        // The content is made visible even when no lines arrive; in that case the radio buttons
        // and direction cards from any earlier call stay in place.
        mContentLayout.setVisibility(View.VISIBLE);

        if (lines == null || lines.size() == 0){
            return;
        }
        mLinesGroup.removeAllViews();
        for (int i = 0; i < lines.size(); i++) {
            Line record = lines.get(i);
            View view = getLayoutInflater().inflate(R.layout.layout_lines_item, null);
            RadioButton rbLineName = view.findViewById(R.id.rb_line_name);
            // Button ids are the list indexes 0..n-1, so the first line gets id 0 and starts
            // checked.
            rbLineName.setId(i);
            rbLineName.setText(ResourceUtils.getLineName(record.lineNo));
            // The line number chooses the icon and the text colours, which change with the
            // selection state.
            Drawable drawable = getResources().getDrawable(ResourceUtils.getLineSelectImage(record.lineNo));
            ColorStateList colorStateList = getResources().getColorStateList(ResourceUtils.getLineSelectColor(record.lineNo));
            rbLineName.setTextColor(colorStateList);

            int minimumWidth = drawable.getIntrinsicWidth();
            int minimumHeight = drawable.getIntrinsicHeight();
            // setCompoundDrawables draws using the bounds already on the drawable, so they are set
            // to its natural size first.
            drawable.setBounds(0, 0, minimumWidth, minimumHeight);
            rbLineName.setCompoundDrawables(drawable, null, null, null);
            // Removes the standard radio circle, so the line icon on the left acts as the button.
            rbLineName.setButtonDrawable(null);
            if (i == 0){
                rbLineName.setChecked(true);
            }

            mLinesGroup.addView(rbLineName);
            // Each button captures its own Line, so a click redraws the direction cards for that
            // line.
            rbLineName.setOnClickListener(v -> setDirectionInfo(mDirectionsLayout,record));

        }
        // The first line is drawn at the start, which matches the button that was checked above.
        setDirectionInfo(mDirectionsLayout,lines.get(0));
    }


    private void setDirectionInfo(LinearLayout llDirection, Line line) {
        // With no directions the area stays empty, and that line's notices are not shown either.
        llDirection.removeAllViews();
        if (line.directionList == null || line.directionList.size() == 0){
            return;
        }
        StringBuffer sb = new StringBuffer();

        // Every notice remark is joined with trailing spaces and a newline; the combined text
        // appears once, on the last direction card.
        if (line.noticeList != null && line.noticeList.size() > 0){
            for (Notice notice : line.noticeList) {
                sb.append(notice.remark).append("    \n");
            }
        }

        for (int i = 0; i < line.directionList.size(); i++) {
            Direction direction = line.directionList.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.layout_station_state_item, null);
            TextView tvDirectionName = view.findViewById(R.id.tv_direction_name);
            TextView tvStartTime = view.findViewById(R.id.tv_start_time);
            TextView tvEndTime = view.findViewById(R.id.tv_end_time);
            TextView tvNext = view.findViewById(R.id.tv_next);
            TextView tvNextStation = view.findViewById(R.id.tv_next_station);
            TextView tvNextTime = view.findViewById(R.id.tv_next_time);
            TextView tvNotice = view.findViewById(R.id.tv_notice);
            View tvBottomLine = view.findViewById(R.id.view_top_line);

            // The separator line is hidden on the last card only.
            if (i == line.directionList.size() - 1){
                tvBottomLine.setVisibility(View.GONE);
            }

            // With no terminal station, a direction equal to the upward string is labelled
            // terminus and any other is labelled starting.
            if (TextUtils.isEmpty(direction.lastStName)){
                if (TextUtils.equals(direction.upDown,getString(R.string.upward))){
                    tvDirectionName.setText(getString(R.string.terminus));
                }else {
                    tvDirectionName.setText(getString(R.string.starting));
                }
            }else {
                tvDirectionName.setText(String.format(getString(R.string.to_direction),direction.lastStName));
            }

            //拼接下一班次时间
            if (TextUtils.isEmpty(direction.near1st) && TextUtils.isEmpty(direction.near2nd)){
                // When neither upcoming train time exists, line "CF" leaves the field as inflated
                // and every other line shows the no-arrival text.
                if (!TextUtils.equals("CF",line.lineNo)){
                    tvNextTime.setText(getString(R.string.no_arrival_train));
                }
            }else {
                // Both upcoming times are converted to HH:mm and placed in the next_time template.
                String startTime = String.format(getString(R.string.next_time),
                        DateUtils.changeTimeHHmm(direction.near1st),
                        DateUtils.changeTimeHHmm(direction.near2nd));

                tvNextTime.setText(startTime);
            }

            tvStartTime.setText(DateUtils.changeTimeHHmm(direction.startTime));
            // When the comparison is negative, the end time gets the next_day text in front of it.
            if (DateUtils.getTimeCompare(direction.startTime,direction.endTime) < 0){
                tvEndTime.setText(getString(R.string.next_day) + DateUtils.changeTimeHHmm(direction.endTime));
            }else {
                tvEndTime.setText(DateUtils.changeTimeHHmm(direction.endTime));
            }

            // With no next station, the "next" label is hidden and the temporarily_operational
            // text takes its place.
            if (TextUtils.isEmpty(direction.nextStName)){
                tvNext.setVisibility(View.GONE);
                tvNextStation.setText(getString(R.string.temporarily_operational));
            }else {
                tvNextStation.setText(direction.nextStName);
            }

            llDirection.addView(view);
            // Trimming means notices whose remarks are only whitespace produce no notice; for
            // example, a single " " remark yields "     \n", which trims to empty.
            if (!TextUtils.isEmpty(sb.toString().trim())){
                if (i == line.directionList.size() - 1){
                    tvNotice.setVisibility(View.VISIBLE);
                    tvNotice.setText(sb.toString());
                    // Clicking shows the full notice text in a dialog with no confirm action.
                    tvNotice.setOnClickListener(v -> new MessageDialog(this, getString(R.string.tip_message),
                            tvNotice.getText().toString(),false,null).show());

                }

            }

        }

    }

    @OnClick({R.id.tv_toilet_info, R.id.tv_facilities, R.id.tv_facilities_info,
            R.id.tv_bus_routes, R.id.tv_entrance, R.id.tv_line_start,R.id.tv_end})
    public void onViewClicked(View view) {
        // Each case opens a screen with whatever data has arrived so far; missing data is passed
        // as null or makes the click do nothing, depending on the case.
        switch (view.getId()) {
            case R.id.tv_toilet_info:
                NavigateManager.startToiletInfoAct(this,mStation);
                break;
            case R.id.tv_facilities:
                // Before the lines info arrives, the diagram screen is opened with null.
                if (baseInfoList != null && baseInfoList.size() > 0) {
                    BaseInfo baseInfo = baseInfoList.get(0);
                    NavigateManager.startStationLevelDiagramAct(this, baseInfo);
                } else {
                    NavigateManager.startStationLevelDiagramAct(this, null);
                }
                break;
            case R.id.tv_facilities_info:
                if (baseInfoList != null && baseInfoList.size() > 0) {
                    BaseInfo baseInfo = baseInfoList.get(0);
                    NavigateManager.startStationFacilityAct(this, baseInfo);
                } else {
                    NavigateManager.startStationFacilityAct(this, null);
                }
                break;
            case R.id.tv_bus_routes:
                if (mLinesList != null && mLinesList.size() > 0){
                    // The station name is written into the shared first Line object, so the change
                    // remains in mLinesList after the bus-time screen is opened.
                    mLinesList.get(0).stName = mStation.stName;
                    NavigateManager.startBusTimeAct(this, mLinesList);
                }else {
                    NavigateManager.startBusTimeAct(this,null);
                }
                break;
            case R.id.tv_entrance:
                if (mStation != null){
                    NavigateManager.startEnterPassageInfoAct(this,mStation.stName);
                }
                break;
            case R.id.tv_line_start:
                if (mStationLatLon != null){
                    // The station is the route's start, given as "longitude,latitude"; the
                    // destination is left empty.
                    RoutePlaningReq startRoute = new RoutePlaningReq(mStation.stName,mStationLatLon.getLongitude() + "," + mStationLatLon.getLatitude(),"","");
                    NavigateManager.startRecommendRouteAct(this,startRoute);
                }
                break;
            case R.id.tv_end:
                // The user's location is the start, named by the PoiItem's toString, and the
                // station is the destination; both positions must be known.
                if (mStationLatLon != null && mLocationPoint != null){
                    String start = mLocationPoint.getLatLonPoint().getLongitude() + "," + mLocationPoint.getLatLonPoint().getLatitude();
                    RoutePlaningReq endRoute = new RoutePlaningReq(mLocationPoint.toString(),start,mStation.stName,mStationLatLon.getLongitude() + "," + mStationLatLon.getLatitude());
                    NavigateManager.startRecommendRouteAct(this,endRoute);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Each call replaces the title-bar image and its listener, and the lambda captures isCollect,
     * so the toggle switches only when showStationDetails runs again.
     */
    private void setCollectImg(boolean isCollect) {
        Drawable drawable  = getResources().getDrawable(isCollect ? R.drawable.img_collected : R.drawable.img_collect_title);
        setActivityRightImg(drawable, v -> {
            if (!AppConfig.isUserLogin()){
                new MessageDialog(this, getString(R.string.tip_message),
                        getString(R.string.user_login_sure),true,
                        () -> NavigateManager.startUserLoginAct(this)).show();
            }else{
                // Collecting needs the station coordinates, so the click does nothing until they
                // have arrived.
                if (mStation == null || mStationLatLon == null){
                    return;
                }
                if (isCollect){
                    // Deleting passes "01" and the collect id from the last details response;
                    // collecting passes the name, "longitude,latitude" and the station's lines.
                    mPresenter.deleteCollection("01",mStationDetailRes.stationCollectId);
                }else {
                    mPresenter.collectStation(mStation.stName,mStationLatLon.getLongitude() + "," + mStationLatLon.getLatitude(),mStation.lines);
                }
            }
        });
    }

    /**
     * Runs on the main thread because it calls the presenter and ends in view updates; any
     * LoginSuccess event, including the false one this class posts, reloads the line info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(EventManager.LoginSuccess loginSuccess){
        if (mStation != null){
            //更新车站收藏
            mPresenter.getStationLinesInfo(mStation.stName);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded in case the view was never bound.
        if (mMapView != null){
            mMapView.onDestroy();
        }
    }
}
