/*
 * Opens the ride-record SQLite database riding.db, kept in a metro folder under the app's files
 * directory. It creates the ridingRecord table on first open and rebuilds it when upgrading from a
 * version below 4.
 */
package com.app.shanghai.metro.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.File;

public class RidingDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "riding.db";
    public static final String TABLE_NAME = "ridingRecord";
    private static final int DB_VERSION = 4;


    /**
     * getMyDatabaseName supplies a full file path, not a bare name, so the database lives under
     * getFilesDir rather than the default databases folder.
     */
    public RidingDBHelper(Context context) {
        super(context, getMyDatabaseName(context), null, DB_VERSION);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Id is the only constrained column. RidingRecordDao filters isUpload, isDelete and
     * isDeleteUpload as 0 or 1.
     */
    public String getCreate() {
        String sql = "create table if not exists " + TABLE_NAME + " (Id integer primary key autoincrement, "
                + " mobile text, "
                + "recordId text, "
                + "serialNo text, "
                + "inNumber text, "
                + "inTime text, "
                + "inStationName text, "
                + "outNumber text, "
                + "outTime text, "
                + "outStationName text, "
                + "isUpload integer, "
                + "isDelete integer, "
                + "isDeleteUpload integer, "
                + "mark text, "
                + "isComplete integer)";

        return sql;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(getCreate());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any old version below 4 drops the table and recreates it empty, so stored rides are
        // discarded; upgrades from version 4 or later change nothing.
        if (oldVersion < 4) {
            String alertSql = "DROP TABLE " + TABLE_NAME;
            db.execSQL(alertSql);
            db.execSQL(getCreate());
        }
    }

    private static String getMyDatabaseName(Context context) {
        // 存放到应用私有目录/data/data里面
        String dbPath = context.getFilesDir().getPath() + "/metro/";
        File dbp = new File(dbPath);
        // Creates the metro folder, parents included, so SQLite can open a file inside it.
        if (!dbp.exists()) {
            dbp.mkdirs();
        }
        return dbPath + DB_NAME;
    }

}
