package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.type;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.BaseCmd;
import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.CmdReporter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DbCmd extends BaseCmd implements Serializable {
    public List<QueryColumn> queryColumnses = new ArrayList();
    public String dbName = null;
    public Boolean isQuery = null;
    public String sql = null;

    @Override
    public boolean exec(Context context) {
        boolean z;
        SQLiteDatabase openOrCreateDatabase = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(this.dbName).getPath(), (SQLiteDatabase.CursorFactory) null);
        if (openOrCreateDatabase == null) {
            return false;
        }
        if (!this.isQuery.booleanValue()) {
            try {
                openOrCreateDatabase.execSQL(this.sql);
                CmdReporter.reportContent(this, "DbCmd " + this.dbName + " execSql " + this.sql + " success");
                z = true;
            } catch (Exception e) {
                CmdReporter.report(this, "20", "DbCmd " + this.dbName + " execSql  " + this.sql + " error " + Log.getStackTraceString(e));
                z = false;
            }
        } else {
            try {
                String formatRows = formatRows(openOrCreateDatabase);
                CmdReporter.reportContent(this, "DbCmd " + this.dbName + " query success: " + formatRows);
                z = true;
            } catch (Exception e2) {
                z = false;
                CmdReporter.report(this, "21", "DbCmd " + this.dbName + " query error: " + Log.getStackTraceString(e2));
            }
        }
        openOrCreateDatabase.close();
        return z;
    }

    private String formatRows(SQLiteDatabase sQLiteDatabase) {
        Cursor rawQuery = sQLiteDatabase.rawQuery(this.sql, null);
        StringBuilder sb = new StringBuilder();
        if (rawQuery.getCount() > 0) {
            int i = 1;
            while (rawQuery.moveToNext()) {
                sb.append(System.getProperty("line.separator"));
                sb.append(i).append(".  { ").append(System.getProperty("line.separator"));
                for (QueryColumn queryColumn : this.queryColumnses) {
                    int columnIndex = rawQuery.getColumnIndex(queryColumn.name);
                    String str = queryColumn.type;
                    Object obj = null;
                    if (str.equals("Short")) {
                        obj = Float.valueOf(rawQuery.getFloat(columnIndex));
                    } else if (str.equals("Int")) {
                        obj = Integer.valueOf(rawQuery.getInt(columnIndex));
                    } else if (str.equals("Long")) {
                        obj = Long.valueOf(rawQuery.getLong(columnIndex));
                    } else if (str.equals("Double")) {
                        obj = Double.valueOf(rawQuery.getDouble(columnIndex));
                    } else if (str.equals("String")) {
                        obj = rawQuery.getString(columnIndex);
                    }
                    sb.append(" < name: ").append(queryColumn.name).append(" , value: ").append(obj).append(" >").append(System.getProperty("line.separator"));
                }
                sb.append(" } ");
                i++;
            }
        }
        rawQuery.close();
        return sb.toString();
    }
}
