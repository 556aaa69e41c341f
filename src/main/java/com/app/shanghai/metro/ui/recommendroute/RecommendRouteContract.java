package com.app.shanghai.metro.ui.recommendroute;

import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.RoutePlaningRes;
import com.app.shanghai.metro.output.Transit;

/**
 * 推荐路线列表的 view 与 presenter
 */
public interface RecommendRouteContract {

    interface View extends BaseView {
        void refreshListData(RoutePlaningRes routePlaningRes);

        /**
         * 某条方案（position）经过线路的公告
         */
        void showNoticesSuggesstion(GetNoticesRes getNoticesRes);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getlinenoticelistGet(int position, Transit transitModel);
    }
}
