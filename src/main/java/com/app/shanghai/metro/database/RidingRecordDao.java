/*
 * Reads and writes the user's metro gate events in the ridingRecord table through a lazily created
 * shared instance and its RidingDBHelper. Each row is one event whose mark starts with "01" for an
 * entry, kept in the in* columns, or "10" for an exit, kept in the out* columns. Rows with
 * isUpload=0 are listed by getRidingBeanNoUploadList and flagged by hasUpload once sent;
 * checkLocal merges server entries as already uploaded. Deleting only sets isDelete, and
 * getAllDeleteSerNo and setDeleteUpload track reporting it. Each database method loads the
 * writable database into the shared db field and closes it when done.
 */
package com.app.shanghai.metro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.AppConfig;
import com.app.shanghai.metro.input.TravelFlowUploadModel;
import com.app.shanghai.metro.output.TravelFlowModel;
import com.app.shanghai.metro.output.TravelRecordModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class RidingRecordDao {

    /**
     * Set once by getInstance; helper is built from the Context of that first call, and Contexts
     * passed later are ignored.
     */
    public static RidingRecordDao Instance = null;
    public static RidingDBHelper helper = null;
    private Context context;
    /**
     * Shared by every method and reassigned on each call that touches the database.
     */
    private SQLiteDatabase db;

    public RidingRecordDao() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The outer null test skips the lock once Instance exists; the inner one stops two threads
     * that both saw null from each building a helper.
     */
    public static RidingRecordDao getInstance(Context context) {
        if (Instance == null) {
            synchronized (RidingRecordDao.class) {
                if (Instance == null) {
                    Instance = new RidingRecordDao();
                    helper = new RidingDBHelper(context);
                }
            }
        }
        return Instance;
    }


    /**
     * 保存出入站数据
     */

    public void saveRidingRecord(TravelRecordModel travelRecordModel) {

        // Records without a mark are dropped, because every reader classifies a row by its mark's
        // first two characters.
        if (travelRecordModel == null || TextUtils.isEmpty(travelRecordModel.getMark())) {
            return;
        }
        db = helper.getWritableDatabase();
        db.beginTransaction();  // 手动设置开始事务
        ContentValues contentValues = new ContentValues();
        contentValues.put("mobile", travelRecordModel.getMobile());
        contentValues.put("recordId", travelRecordModel.getRecordId());
        contentValues.put("serialNo", travelRecordModel.getSerialNo());
        contentValues.put("inNumber", travelRecordModel.getInNumber());
        contentValues.put("inTime", travelRecordModel.getInTime());
        contentValues.put("inStationName", travelRecordModel.getInStationName());
        contentValues.put("outNumber", travelRecordModel.getOutNumber());
        contentValues.put("outTime", travelRecordModel.getOutTime());
        contentValues.put("outStationName", travelRecordModel.getOutStationName());
        contentValues.put("isUpload", travelRecordModel.getIsUpload());
        contentValues.put("isDelete", travelRecordModel.getIsDelete());
        contentValues.put("isDeleteUpload", travelRecordModel.getIsDeleteUpload());
        contentValues.put("isComplete", travelRecordModel.getIsComplete());
        contentValues.put("mark", travelRecordModel.getMark());
        db.insert(RidingDBHelper.TABLE_NAME, null, contentValues);
        db.setTransactionSuccessful(); //设置事务成功执行，不设置数据默认是不提交的
        db.endTransaction(); //处理完成
        db.close();
    }

    /**
     * 删除本地数据
     */
    public void deleteHalfRecord(TravelRecordModel travelRecordModel) {
        db = helper.getWritableDatabase();
        // Removes only unfinished rows (isComplete 0) whose inTime string equals the model's
        // exactly; finished rows with the same entry time stay.
        db.delete(RidingDBHelper.TABLE_NAME, "inTime = ? and isComplete= ?", new String[]{travelRecordModel.getInTime(), "0"});
        db.close();
    }


    /**
     * 获得未上传数据
     */
    public List<TravelFlowUploadModel> getRidingBeanNoUploadList() {
        db = helper.getWritableDatabase();
        // Not filtered by mobile, so pending rows of any account are returned.
        String sql = "select * from " + RidingDBHelper.TABLE_NAME + " where isUpload=0";
        List<TravelFlowUploadModel> ridingBeans = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            TravelFlowUploadModel ridingBean = new TravelFlowUploadModel();
            ridingBean.setSerialNo(cursor.getString(cursor.getColumnIndex("serialNo")));
            String mark = cursor.getString(cursor.getColumnIndex("mark"));
            ridingBean.setMark(mark);
            // A mark starting "01" fills gate, time and station from the in* columns, and "10"
            // from the out* columns. Any other prefix leaves those three unset, but the row is
            // still added. Each mark needs at least two characters here.
            if (ridingBean.getMark().substring(0, 2).equals("01")) {
                ridingBean.setGateNumber(cursor.getString(cursor.getColumnIndex("inNumber")));
                ridingBean.setDealTime(cursor.getString(cursor.getColumnIndex("inTime")));
                ridingBean.setStationName(cursor.getString(cursor.getColumnIndex("inStationName")));
            } else if (ridingBean.getMark().substring(0, 2).equals("10")) {
                ridingBean.setGateNumber(cursor.getString(cursor.getColumnIndex("outNumber")));
                ridingBean.setDealTime(cursor.getString(cursor.getColumnIndex("outTime")));
                ridingBean.setStationName(cursor.getString(cursor.getColumnIndex("outStationName")));
            }
            ridingBean.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
            ridingBeans.add(ridingBean);
        }
        cursor.close();  // 必须关闭cursor，不然会可能报错
        db.close();     //关闭数据库连接
        return ridingBeans;
    }

    /**
     * 检查最后一条是否有入站为出站
     */
    public boolean checkLastIsIn() {
        // Stays false when nobody is logged in, and when the newest visible row is an exit or has
        // no mark.
        boolean isIn = false;
        if (AppConfig.getUserInfoRes() == null || AppConfig.getUserInfoRes().userMobile == null) {
            //没有登录,不做查询，不显示通知提示
            return isIn;
        }
        db = helper.getWritableDatabase();
        // serialNo is a text column, so the sort compares text: "9" ranks above "10". With limit
        // 1, only that top row decides the answer.
        String sql = "select * from " + RidingDBHelper.TABLE_NAME + " where mobile= ? and isDelete=0 order by serialNo desc limit 1";
        Cursor cursor = db.rawQuery(sql, new String[]{AppConfig.getUserInfoRes().userMobile});
        while (cursor.moveToNext()) {
            String mark = cursor.getString(cursor.getColumnIndex("mark"));
            if (!TextUtils.isEmpty(mark)) {
                if (mark.substring(0, 2).equals("01")) {
                    isIn = true;
                    break;
                }
            }
        }
        cursor.close();  // 必须关闭cursor，不然会可能报错
        db.close();     //关闭数据库连接
        return isIn;
    }


    /**
     * 更新显示行程列表
     */

    public List<TravelRecordModel> getShowRidingbean() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        List<TravelRecordModel> travelRecordModels = new ArrayList<>();
        // Returns an empty list, not null, when no user is logged in.
        if (AppConfig.getUserInfoRes() == null || AppConfig.getUserInfoRes().userMobile == null) {
            //没有登录,列表清空
            return travelRecordModels;
        }
        db = helper.getWritableDatabase();
        // Rows hidden by deleteRecord or deleteAllRecord are left out; the order is the same text
        // order on serialNo as checkLastIsIn.
        String sql = "select * from " + RidingDBHelper.TABLE_NAME + " where mobile= ? and isDelete=0 order by serialNo desc";
        Cursor cursor = db.rawQuery(sql, new String[]{AppConfig.getUserInfoRes().userMobile});
        while (cursor.moveToNext()) {
            TravelRecordModel ridingBean = new TravelRecordModel();
            ridingBean.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
            ridingBean.setSerialNo(cursor.getString(cursor.getColumnIndex("serialNo")));
            ridingBean.setInNumber(cursor.getString(cursor.getColumnIndex("inNumber")));
            ridingBean.setInTime(cursor.getString(cursor.getColumnIndex("inTime")));
            ridingBean.setInStationName(cursor.getString(cursor.getColumnIndex("inStationName")));
            ridingBean.setOutNumber(cursor.getString(cursor.getColumnIndex("outNumber")));
            ridingBean.setOutTime(cursor.getString(cursor.getColumnIndex("outTime")));
            ridingBean.setOutStationName(cursor.getString(cursor.getColumnIndex("outStationName")));
            ridingBean.setMark(cursor.getString(cursor.getColumnIndex("mark")));
            // inOrOut becomes 1 for "01" and 2 for "10". The month is the matching in or out time
            // reformatted from yyyy-MM-dd HH:mm:ss to yyyy-MM. Rows with any other prefix hit
            // continue and never reach the list.
            if ("01".equals(ridingBean.getMark().substring(0, 2))) {
                ridingBean.setInOrOut(1);
                //入站
                ridingBean.setMonth(DateUtils.stringDateToStringData("yyyy-MM-dd HH:mm:ss", "yyyy-MM", ridingBean.getInTime()));
            } else if ("10".equals(ridingBean.getMark().substring(0, 2))) {
                //出站
                ridingBean.setInOrOut(2);
                ridingBean.setMonth(DateUtils.stringDateToStringData("yyyy-MM-dd HH:mm:ss", "yyyy-MM", ridingBean.getOutTime()));
            } else {
                continue;
            }
            travelRecordModels.add(ridingBean);
        }
        cursor.close();  // 必须关闭cursor，不然会可能报错
        db.close();     //关闭数据库连接
        return travelRecordModels;
    }

    /**
     * 查询本地
     **/
    public void checkLocal(List<TravelFlowModel> travelRecordModels) {
        // Merges server entries for the logged-in user, skipping those with no mark and any
        // serialNo already stored for that mobile. Passing the same list twice therefore adds
        // nothing the second time.
        if (AppConfig.getUserInfoRes() == null || AppConfig.getUserInfoRes().userMobile == null) {
            return;
        }
        db = helper.getWritableDatabase();
        for (TravelFlowModel travelRecordModel : travelRecordModels) {
            if (TextUtils.isEmpty(travelRecordModel.getMark())) {
                continue;
            }
            String sql = "select * from " + RidingDBHelper.TABLE_NAME + " where mobile= ? and serialNo= ? ";
            Cursor cursor = db.rawQuery(sql, new String[]{AppConfig.getUserInfoRes().userMobile, travelRecordModel.getSerialNo()});
            Boolean isExist = false;
            // Only whether a row exists matters; the loop just walks the cursor.
            while (cursor.moveToNext()) {
                //本地存在重名的行程，则跳过不存
                isExist = true;
            }
            if (!isExist) {
                db.beginTransaction();  // 手动设置开始事务
                // A merged row takes the logged-in mobile and is stored with isUpload 1, so
                // getRidingBeanNoUploadList does not return it; isComplete is left unset.
                String mobile = AppConfig.getUserInfoRes().userMobile;
                ContentValues contentValues = new ContentValues();
                contentValues.put("mobile", mobile);
                contentValues.put("recordId", travelRecordModel.getRecordId());
                contentValues.put("serialNo", travelRecordModel.getSerialNo());
                // Same prefix rule as the readers: "01" fills the in* columns, "10" the out*
                // columns, and any other mark is stored with neither.
                if (travelRecordModel.getMark().substring(0, 2).equals("01")) {
                    //入站
                    contentValues.put("inNumber", travelRecordModel.getGateNumber());
                    contentValues.put("inTime", travelRecordModel.getDealTime());
                    contentValues.put("inStationName", travelRecordModel.getStationName());
                } else if (travelRecordModel.getMark().substring(0, 2).equals("10")) {
                    //出站
                    contentValues.put("outNumber", travelRecordModel.getGateNumber());
                    contentValues.put("outTime", travelRecordModel.getDealTime());
                    contentValues.put("outStationName", travelRecordModel.getStationName());
                }
                contentValues.put("mark", travelRecordModel.getMark());
                contentValues.put("isUpload", 1);
                contentValues.put("isDelete", 0);
                contentValues.put("isDeleteUpload", 0);
                db.insert(RidingDBHelper.TABLE_NAME, null, contentValues);
                db.setTransactionSuccessful(); //设置事务成功执行，不设置数据默认是不提交的
                db.endTransaction(); //处理完成
            }
            // Each lookup's cursor is closed before the next entry, so open cursors do not pile up
            // over a long list.
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
    }

    /**
     * 更新已经上传状态
     **/
    public void hasUpload(List<TravelFlowUploadModel> uploaded) {
        // Checks only that a user object exists, and updates matching rows of any account.
        if (AppConfig.getUserInfoRes() == null) {
            return;
        }
        db = helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("isUpload", 1);
        // Only the rows that were sent are marked, so a ride saved while they were on the way
        // stays for the next upload.
        for (TravelFlowUploadModel model : uploaded) {
            // Both serialNo and mark must match, so an entry and an exit sharing a serialNo are
            // flagged separately.
            db.update(RidingDBHelper.TABLE_NAME, cv, "serialNo= ? and mark= ? ", new String[]{model.serialNo, model.mark});
        }
        db.close();
    }

    /**
     * 增加删除标识，不做实际删除
     *
     * @param serialNo
     */
    public void deleteRecord(String serialNo) {
        // Soft delete: the row stays, but isDelete 1 hides it from getShowRidingbean and
        // checkLastIsIn and makes it eligible for getAllDeleteSerNo. Every row with that serialNo
        // is flagged, whatever its mobile or mark.
        if (AppConfig.getUserInfoRes() == null) {
            return;
        }
        db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isDelete", 1);
        db.update(RidingDBHelper.TABLE_NAME, values, "serialNo= ? ", new String[]{serialNo});
        db.close();
    }


    /**
     * 删除用户所有历史行程
     */
    public void deleteAllRecord() {
        if (AppConfig.getUserInfoRes() == null) {
            return;
        }
        db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("isDelete", 1);
        // Flags every row of the logged-in mobile, including ones already hidden.
        db.update(RidingDBHelper.TABLE_NAME, values, "mobile= ? ", new String[]{AppConfig.getUserInfoRes().userMobile});
        db.close();
    }


    /**
     * 获得没有同步到线上的删除的记录
     */
    public List<String> getAllDeleteSerNo() {
        List<String> sers = new ArrayList<>();
        if (AppConfig.getUserInfoRes() == null || AppConfig.getUserInfoRes().userMobile == null) {
            //没有登录,不做查询，不显示通知提示
            return sers;
        }
        db = helper.getWritableDatabase();
        // Lists serialNos deleted locally but not yet reported, one per row, so a serialNo shared
        // by an entry row and an exit row appears twice.
        String sql = "select * from " + RidingDBHelper.TABLE_NAME + " where mobile=? and isDeleteUpload= 0 and isDelete= 1";
        Cursor cursor = db.rawQuery(sql, new String[]{AppConfig.getUserInfoRes().userMobile});
        while (cursor.moveToNext()) {
            String serNo = cursor.getString(cursor.getColumnIndex("serialNo"));
            sers.add(serNo);
        }
        cursor.close();  // 必须关闭cursor，不然会可能报错
        db.close();     //关闭数据库连接
        return sers;
    }

    /**
     * 标记删除的记录已同步到线上
     */
    public synchronized void  setDeleteUpload(List<String> serNos) {
        if (AppConfig.getUserInfoRes() == null) {
            return;
        }
        // Sets isDeleteUpload 1 on every row with each given serialNo, for any mobile, so
        // getAllDeleteSerNo stops returning them. An empty list opens and closes the database
        // without changes.
        db = helper.getWritableDatabase();
        for (String serNo : serNos) {
            ContentValues values = new ContentValues();
            values.put("isDeleteUpload", 1);
            db.update(RidingDBHelper.TABLE_NAME, values, "serialNo= ? ", new String[]{serNo});
        }
        db.close();
    }

    /**
     * 本地是否有未上传的数据
     */
    public boolean chechHasRecord(){
        // Reuses the upload query, so it counts pending rows of every account and builds the full
        // list only to test its size.
        List<TravelFlowUploadModel> travelRecordModels = getRidingBeanNoUploadList();
        if (travelRecordModels.size()>0){
            return true;
        }
        return false;
    }




}
