package com.app.shanghai.metro.ui.metropay.ridingrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.TestSupport;
import com.app.shanghai.metro.bean.PinnedHeaderEntity;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.output.TravelRecordModel;
import com.app.shanghai.metro.service.UploadTravelService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import metroserver.MetroServer;

@RunWith(RobolectricTestRunner.class)
public class RidingRecordActivityTest {

    @Test
    public void recordsOfBothSidesGroupByMonthAndADeletionReachesTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RidingRecordDao.Instance = null;
        TestSupport.login(app, "13900001471", "abc123");
        MetroServer.User user = MetroServer.of(app).user("13900001471");
        user.flows.add(JSON.parseObject("{serialNo:'20240502180000000002470001',mark:'106B',gateNumber:'00000247',"
                + "dealTime:'2024-05-02 18:00:00',stationName:'陆家嘴',mobile:'13900001471',recordId:'R1'}"));
        TravelRecordModel entry = new TravelRecordModel();
        entry.setMobile("13900001471");
        entry.setSerialNo("20240430083000000001230001");
        entry.setMark("016A");
        entry.setInTime("2024-04-30 08:30:00");
        entry.setInStationName("人民广场");
        RidingRecordDao.getInstance(app).saveRidingRecord(entry);

        RidingRecordActivity records = Robolectric.buildActivity(RidingRecordActivity.class,
                TestSupport.intentOf(NavigateManager::startRidingRecordAct)).setup().get();
        RecyclerView list = (RecyclerView) records.findViewById(R.id.mRecyclerView);
        TestSupport.waitUntil(() -> list.getChildCount() == 4);
        assertEquals("陆家嘴\n05-02 18:00\n删除\n人民广场\n04-30 08:30\n删除\n", TestSupport.shownTexts(list));
        List<PinnedHeaderEntity<TravelRecordModel>> rows = ((BaseHeaderAdapter) list.getAdapter()).getData();
        assertEquals("2024-05", rows.get(0).getPinnedHeaderName());
        assertEquals("2024-04", rows.get(2).getPinnedHeaderName());

        list.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        assertEquals("人民广场\n04-30 08:30\n删除\n", TestSupport.shownTexts(list));
        Robolectric.buildIntentService(UploadTravelService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        TestSupport.waitUntil(() -> user.flows.isEmpty());
        TestSupport.waitUntil(() -> RidingRecordDao.getInstance(app).getAllDeleteSerNo().isEmpty());
    }
}
