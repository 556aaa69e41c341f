/* Stand-in for the dynamic release SDK's command store: the commands run, in SQLite. */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alipay.mobile.cmd.Cmd;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CmdDbHelper extends SQLiteOpenHelper {
    private static CmdDbHelper instance;
    private final Context context;

    private CmdDbHelper(Context context) {
        super(context, "dynamicrelease_cmd.db", null, 1);
        this.context = context;
    }

    public static synchronized CmdDbHelper getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            if (instance != null) {
                instance.close();
            }
            instance = new CmdDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cmd (id TEXT PRIMARY KEY, finished INTEGER, success INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertCmd(Cmd cmd, boolean finished, boolean success) throws SQLException {
        ContentValues values = new ContentValues();
        values.put("id", cmd.id);
        values.put("finished", finished ? 1 : 0);
        values.put("success", success ? 1 : 0);
        if (getWritableDatabase().insertWithOnConflict("cmd", null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1) {
            throw new SQLException("insert failed: " + cmd.id);
        }
    }

    /** The ids of the commands that finished. */
    public List<String> queryFinishCmdUUid() {
        List<String> ids = new ArrayList<String>();
        Cursor cursor = getReadableDatabase().query("cmd", new String[]{"id"}, "finished = ?", new String[]{"1"}, null, null, null);
        while (cursor.moveToNext()) {
            ids.add(cursor.getString(0));
        }
        cursor.close();
        return ids;
    }
}
