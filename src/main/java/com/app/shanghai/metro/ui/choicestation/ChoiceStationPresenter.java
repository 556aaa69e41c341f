/*
 * Loads data for the station-choice view through the injected DataService and pushes results back
 * to the view held in mView. The two station queries first get a device location from
 * LocationService. They then send it as a "longitude,latitude" string, with QueryType.detail for
 * nearby stations or QueryType.all for the full list. Lines and one line's stations are queried
 * directly. Each callback rechecks mView before using it, since a reply can arrive after the view
 * has gone; a reply shows its data only when errCode is "9999", otherwise errMsg is shown, and a
 * request failure goes to onError.
 */
package com.app.shanghai.metro.ui.choicestation;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.enums.QueryType;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.NearbyStationRes;
import com.app.shanghai.metro.output.getLineDetailRes;
import com.app.shanghai.metro.output.getLinesRes;
import com.app.shanghai.metro.service.LocationService;

import javax.inject.Inject;

@PerActivity
public class ChoiceStationPresenter extends ChoiceStationContract.Presenter {

    /**
     * Set once by injection and shared by all four queries.
     */
    private DataService mDataService;

    @Inject
    ChoiceStationPresenter(DataService dataService) {
        mDataService = dataService;
    }


    @Override
    void getAllLinesInfo() {
        // No loading indicator is shown for this query, so neither onNext nor onError calls
        // hideLoading here.
        mDataService.getAllLinesInfo(new BaseSubscriber<getLinesRes>(mView.context()) {
            @Override
            public void onNext(getLinesRes allLinesInfo) {
                if (mView != null) {
                    // Only the literal code "9999" leads to the list being shown; a null errCode
                    // or any other value falls to showMsg with the server message.
                    if (TextUtils.equals("9999", allLinesInfo.errCode)) {
                        mView.ShowAllLinesInfo(allLinesInfo.lineList);
                    } else {
                        mView.showMsg(allLinesInfo.errMsg);
                    }

                }

            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        });
    }

    @Override
    void getNearStationInfo() {
        // The loading indicator spans both the location lookup and the data request; it is hidden
        // only in the subscriber's onNext or onError.
        mView.showLoading();
        // A new LocationService is made on each call, and the lambda below receives the resolved
        // location.
        LocationService locationService = new LocationService();
        locationService.getLocationInfo(mView.context(),
                location -> {
                        // The view may have detached while the location was being resolved, so the
                        // request is skipped.
                        if (mView == null) {
                            return;
                        }
                        // Coordinates are joined longitude first, e.g. longitude 121.47 and
                        // latitude 31.23 become "121.47,31.23".
                        mDataService.getNearStationInfo(location.getLongitude() + "," + location.getLatitude(), QueryType.detail,
                                new BaseSubscriber<NearbyStationRes>(mView.context()) {
                                    @Override
                                    public void onNext(NearbyStationRes nearStationInfo) {
                                        if (mView != null) {
                                            mView.hideLoading();
                                            if (TextUtils.equals("9999", nearStationInfo.errCode)) {
                                                // A successful reply with a null stList leaves the
                                                // list as it was and shows no message.
                                                if (nearStationInfo.stList != null) {
                                                    mView.showNearStationInfo(nearStationInfo.stList);
                                                }
                                            } else {
                                                mView.showMsg(nearStationInfo.errMsg);
                                            }
                                        }
                                    }

                                    @Override
                                    protected void onError(String code, String msg) {
                                        if (mView != null) {
                                            mView.hideLoading();
                                            mView.onError(msg);
                                        }
                                    }
                                });
                }
        );
    }

    @Override
    void getAllStationInfo() {
        mView.showLoading();
        LocationService locationService = new LocationService();
        locationService.getLocationInfo(mView.context(),
                location -> {
                        if (mView == null) {
                            return;
                        }
                        // Same location query as getNearStationInfo, but QueryType.all asks for
                        // the full station list, which goes to showAllStationInfo.
                        mDataService.getNearStationInfo(location.getLongitude() + "," + location.getLatitude(), QueryType.all,
                                new BaseSubscriber<NearbyStationRes>(mView.context()) {
                                    @Override
                                    public void onNext(NearbyStationRes allStationInfo) {
                                        if (mView != null) {
                                            mView.hideLoading();
                                            if (TextUtils.equals("9999", allStationInfo.errCode)) {
                                                if (allStationInfo.stList != null) {
                                                    mView.showAllStationInfo(allStationInfo.stList);
                                                }

                                            } else {
                                                mView.showMsg(allStationInfo.errMsg);
                                            }

                                        }
                                    }

                                    @Override
                                    protected void onError(String code, String msg) {
                                        if (mView != null) {
                                            mView.hideLoading();
                                            mView.onError(msg);
                                        }
                                    }
                                });
                }
        );
    }

    @Override
    void getLineStationList(String lineNo) {
        // No location is needed here; the line number alone selects the stations.
        mView.showLoading();
        mDataService.getLineDetails(lineNo, new BaseSubscriber<getLineDetailRes>(mView.context()) {
            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(getLineDetailRes lineStationList) {
                if (mView != null) {
                    mView.hideLoading();

                    // handleLineStationList also drops null or empty station lists, so a line with
                    // no stations changes nothing on screen.
                    if (TextUtils.equals("9999", lineStationList.errCode)) {
                        handleLineStationList(lineStationList);
                    } else {
                        mView.showMsg(lineStationList.errMsg);
                    }

                }
            }
        });
    }

    private void handleLineStationList(getLineDetailRes lineStationList) {
        // Both null and empty lists are ignored, so the view is only called with at least one
        // station.
        if (lineStationList.stationList != null && lineStationList.stationList.size() != 0) {
            mView.showLineStationList(lineStationList.stationList);
        }
    }
}
