/*
 * Defines the contract between the station-choice screen and its presenter: the presenter fetches
 * all lines, nearby stations, all stations, or one line's stations, and each result goes to its
 * own view callback.
 */
package com.app.shanghai.metro.ui.choicestation;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.output.Station;

import java.util.ArrayList;

public interface ChoiceStationContract {

    interface View extends BaseView {
        void ShowAllLinesInfo(ArrayList<Line> lineInfoList);

        void showAllStationInfo(ArrayList<Station> stationInfoList);

        void showLineStationList(ArrayList<Station> stationInfoList);

        void showNearStationInfo(ArrayList<Station> stationInfoList);
    }

    /**
     * Subclasses reach the view through the base presenter; ChoiceStationPresenter reads it as
     * mView.
     */
    abstract class Presenter extends BasePresenter<View> {

        abstract void getAllLinesInfo();

        abstract void getAllStationInfo();

        abstract void getLineStationList(String lineNo);

        abstract void getNearStationInfo();
    }
}
