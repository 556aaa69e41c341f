/*
 * Syncs locally stored riding records with the server in the background. The intent bundle's
 * "type" picks upload (1) or deletion sync (2). No bundle runs both, and any other type does
 * nothing. Upload sends records not yet uploaded and marks them uploaded on success. Deletion sync
 * sends the serial numbers of locally deleted records and marks them synced. Failures leave local
 * state as it was, so the next run sends the same data again.
 */
package com.app.shanghai.metro.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.database.RidingRecordDao;
import com.app.shanghai.metro.input.TravelFlowReq;
import com.app.shanghai.metro.output.TravelRecordBatchDeleteReq;
import com.app.shanghai.metro.output.commonRes;

import java.util.List;

public class UploadTravelService extends IntentService {
    private static final String TAG = "UploadTravelService";

    public UploadTravelService() {
        super("UploadTravelService");
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle bundle = intent.getBundleExtra("PARCELABLE");
        if (bundle != null) {
            // getInt returns 0 when "type" is absent, so a bundle without it matches no case and
            // nothing runs.
            switch (bundle.getInt("type")) {
                case 1:
                    upload();
                    break;
                case 2:
                    delete();
                    break;
            }
        } else {
            // Both requests start back to back; their replies arrive asynchronously, so their
            // order of completion is not fixed.
            upload();
            delete();
        }
    }

    public void upload() {
        // The record check avoids building a request on an empty table; the list is still checked
        // because every stored record may already be uploaded.
        if (RidingRecordDao.getInstance(this).chechHasRecord()) {
            TravelFlowReq off_req = new TravelFlowReq();
            // The list is captured in the request, and the callback marks this same list, not a
            // fresh query.
            off_req.travelFlowModelList = RidingRecordDao.getInstance(this).getRidingBeanNoUploadList();
            if (off_req.travelFlowModelList != null && off_req.travelFlowModelList.size() > 0) {
                new DataService(this).metropayTravelflowbatchuploadPost(off_req, new BaseSubscriber<commonRes>(this) {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

                    @Override
                    protected void onError(String errCode, String errMsg) {
                        // Transport or server errors only log, so the records stay marked as not
                        // uploaded.
                        Log.e(TAG, "上传失败下次继续上传");
                    }

                    @Override
                    public void onNext(commonRes response) {
                        // Local records are updated only on a "9999" reply, and only those sent.
                        // Any other code leaves them for the next run.
                        if (TextUtils.equals("9999", response.errCode)) {
                            RidingRecordDao.getInstance(UploadTravelService.this).hasUpload(off_req.travelFlowModelList);
                        } else {
                            Log.e(TAG, "上传失败下次继续上传");
                        }
                    }
                });
            }
        }
    }

    public void delete() {
        // Held final so the callback marks exactly the serial numbers that were sent, even if more
        // deletions are recorded meanwhile.
        final List<String> records = RidingRecordDao.getInstance(this).getAllDeleteSerNo();
        TravelRecordBatchDeleteReq off_req = new TravelRecordBatchDeleteReq();
        off_req.serialNoList = records;
        // A null or empty list sends no request.
        if (off_req.serialNoList != null && off_req.serialNoList.size() > 0) {
            new DataService(this).metropayTravelrecordbatchdeletePost(off_req, new BaseSubscriber<commonRes>(this) {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                protected void onError(String errCode, String errMsg) {
                }

                @Override
                public void onNext(commonRes response) {
                    if (TextUtils.equals("9999", response.errCode)) {
                        // On "9999", only the serial numbers that were sent are flagged as synced.
                        RidingRecordDao.getInstance(UploadTravelService.this).setDeleteUpload(records);
                    } else {
                        Log.e(TAG, "上传失败下次继续上传");
                    }
                }
            });
        }
    }

}
