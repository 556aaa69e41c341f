/*
 * Loads one line's stations and notices from DataService and turns the stations into display rows.
 * On errCode "9999", getLineStationList calls handleLineStationList and then showLineNoticeList;
 * other codes show errMsg. For a "直线" line the handler follows the nextStNo chain and splits it
 * into two branches at a forked station. For a "环线" line it pairs stations from both ends of the
 * list.
 */
package com.app.shanghai.metro.ui.linedetails;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.LineStationBean;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.Station;
import com.app.shanghai.metro.output.getLineDetailRes;

import java.util.ArrayList;

import javax.inject.Inject;

public class LineDetailsPresenter extends LineDetailsContract.Presenter {
    private DataService mDataService;

    @Inject
    public LineDetailsPresenter(DataService dataService) {
        this.mDataService = dataService;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    void getLineStationList(String lineNo) {
        // Both callbacks call hideLoading, so loading ends on success and on failure while the
        // view is still attached.
        mView.showLoading();
        mDataService.getLineDetails(lineNo, new BaseSubscriber<getLineDetailRes>(mView.context()) {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            protected void onError(String code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.onError(msg);
                }
            }

            @Override
            public void onNext(getLineDetailRes lineDetailRes) {
                if (mView != null) {
                    mView.hideLoading();
                    if (TextUtils.equals("9999", lineDetailRes.errCode)) {
                        handleLineStationList(lineDetailRes);
                        ((LineDetailsContract.View) mView).showLineNoticeList(lineDetailRes.noticeList);
                    } else {
                        mView.showMsg(lineDetailRes.errMsg);
                    }
                }
            }
        });
    }

    /**
     * Only "直线" and "环线" produce rows; any other lineType sends nothing to the view. Notices are
     * still shown by the caller when this returns early on an empty list.
     */
    private void handleLineStationList(getLineDetailRes lineDetailRes) {
        //判断线路数据完整性
        if (lineDetailRes.stationList == null || lineDetailRes.stationList.size() == 0) {
            return;
        }

        // One pass in list order: a station joins a branch only when its stNo equals that branch's
        // expected number, so each station must come after the one that names it. Example: A→B,
        // B→C, C forked with nextStNo "D,F", D→E, and E and F with empty nextStNo give branch a
        // [A,B,C,D,E] and branch b [A,B,C,F].
        if (TextUtils.equals("直线", lineDetailRes.lineType)) {
            ArrayList<Station> aStationList = new ArrayList<>();
            ArrayList<Station> bStationList = new ArrayList<>();

            boolean hasLoop = false;
            String abStNo = "";
            String acStNo = "";
            for (int i = 0; i < lineDetailRes.stationList.size(); i++) {
                Station station = lineDetailRes.stationList.get(i);

                if (TextUtils.equals(abStNo, station.stNo)) {
                    aStationList.add(station);
                    abStNo = station.nextStNo;
                }

                if (TextUtils.equals(acStNo, station.stNo)) {
                    bStationList.add(station);
                    acStNo = station.nextStNo;
                }

                // The comma-separated nextStNo is split into the two branch pointers. With only
                // one entry, the pointers are left as already set.
                if (TextUtils.equals("1", station.isForked)) {
                    hasLoop = true;
                    String[] sts = station.nextStNo.split(",");
                    if (sts.length > 1) {
                        abStNo = sts[0];
                        acStNo = sts[1];
                    }
                }

                // The first station seeds both branches. This runs after the fork check, so a
                // forked first station's pointers get its unsplit nextStNo.
                if (i == 0) {
                    station.isFirst = true;
                    aStationList.add(station);
                    bStationList.add(station);
                    abStNo = station.nextStNo;
                    acStNo = station.nextStNo;
                }

                // A null or empty nextStNo marks the last station of a branch.
                if (TextUtils.isEmpty(station.nextStNo)) {
                    station.isEnd = true;
                }
            }


            ArrayList<LineStationBean> lineStationLists = new ArrayList<>();
            if (hasLoop) {
                // Rows run to the longer branch, and the shorter branch gives null past its end.
                int size = aStationList.size() > bStationList.size() ? aStationList.size() : bStationList.size();

                for (int i = 0; i < size; i++) {
                    Station a = null;
                    Station b = null;
                    ArrayList<Station> stationLists = new ArrayList<>();

                    if (i < aStationList.size()) {
                        a = aStationList.get(i);
                    }
                    if (i < bStationList.size()) {
                        b = bStationList.get(i);
                    }

                    // Shared stations are the same object in both lists, so each gives a
                    // one-station row: type 3 for the fork, type 1 otherwise. In the example, A
                    // and B become type 1, C becomes type 3, then [D,F] and [E,null] become type
                    // 2.
                    if (a != null && b != null) {
                        //判断a,b站点是否相同
                        if (a.equals(b)) {
                            stationLists.add(a);
                            if (TextUtils.equals("1", a.isForked)) {
                                lineStationLists.add(new LineStationBean(3, stationLists));
                            } else {
                                lineStationLists.add(new LineStationBean(1, stationLists));
                            }
                        } else {
                            stationLists.add(a);
                            stationLists.add(b);
                            lineStationLists.add(new LineStationBean(2, stationLists));
                        }
                    } else {
                        stationLists.add(a);
                        stationLists.add(b);
                        lineStationLists.add(new LineStationBean(2, stationLists));
                    }
                }
            } else {
                // Without a fork both branches hold the same stations, so only branch a is used,
                // with one type 1 row per station.
                for (Station station : aStationList) {
                    ArrayList<Station> stationLists = new ArrayList<>();
                    stationLists.add(station);
                    lineStationLists.add(new LineStationBean(1, stationLists));
                }
            }
            ((LineDetailsContract.View) mView).showLineStationList(lineStationLists);
        } else if (TextUtils.equals("环线", lineDetailRes.lineType)) {
            ArrayList<LineStationBean> stationLists = new ArrayList<>();

            // Station i is paired with the station at size-1-i. For 5 stations this gives [0,4]
            // and [1,3], and both stations of the first pair are flagged isFirst.
            for (int i = 0; i < lineDetailRes.stationList.size() / 2; i++) {
                ArrayList<Station> data = new ArrayList<>();
                Station a = lineDetailRes.stationList.get(i);
                Station b = lineDetailRes.stationList.get(lineDetailRes.stationList.size() - i - 1);
                if (i == 0) {
                    a.isFirst = true;
                    b.isFirst = true;
                }
                data.add(a);
                data.add(b);
                LineStationBean stationListBean = new LineStationBean(2, data);
                stationLists.add(stationListBean);
            }

            // With an odd count, the middle station (index 2 of 5) gets a type 4 row of its own.
            // With an even count, a type 4 row holding null is added instead.
            if (lineDetailRes.stationList.size() % 2 == 1) {
                Station c = lineDetailRes.stationList.get(lineDetailRes.stationList.size() / 2);
                ArrayList<Station> data = new ArrayList<>();
                data.add(c);
                LineStationBean stationListBean = new LineStationBean(4, data);
                stationLists.add(stationListBean);
            } else {
                ArrayList<Station> data = new ArrayList<>();
                data.add(null);
                LineStationBean stationListBean = new LineStationBean(4, data);
                stationLists.add(stationListBean);
            }

            ((LineDetailsContract.View) mView).showLineStationList(stationLists);
        }
    }
}
