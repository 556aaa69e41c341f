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
        boolean success;
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(this.dbName).getPath(), null);
        if (database == null) {
            return false;
        }
        if (!this.isQuery.booleanValue()) {
            try {
                database.execSQL(this.sql);
                CmdReporter.reportContent(this, "DbCmd " + this.dbName + " execSql " + this.sql + " success");
                success = true;
            } catch (Exception e) {
                CmdReporter.report(this, "20", "DbCmd " + this.dbName + " execSql  " + this.sql + " error " + Log.getStackTraceString(e));
                success = false;
            }
        } else {
            try {
                String formatRows = formatRows(database);
                CmdReporter.reportContent(this, "DbCmd " + this.dbName + " query success: " + formatRows);
                success = true;
            } catch (Exception e) {
                success = false;
                CmdReporter.report(this, "21", "DbCmd " + this.dbName + " query error: " + Log.getStackTraceString(e));
            }
        }
        database.close();
        return success;
    }

    private String formatRows(SQLiteDatabase database) {
        Cursor cursor = database.rawQuery(this.sql, null);
        StringBuilder sb = new StringBuilder();
        if (cursor.getCount() > 0) {
            int i = 1;
            while (cursor.moveToNext()) {
                sb.append(System.getProperty("line.separator"));
                sb.append(i).append(".  { ").append(System.getProperty("line.separator"));
                for (QueryColumn queryColumn : this.queryColumnses) {
                    int columnIndex = cursor.getColumnIndex(queryColumn.name);
                    String type = queryColumn.type;
                    Object value = null;
                    if (type.equals("Short")) {
                        value = Float.valueOf(cursor.getFloat(columnIndex));
                    } else if (type.equals("Int")) {
                        value = Integer.valueOf(cursor.getInt(columnIndex));
                    } else if (type.equals("Long")) {
                        value = Long.valueOf(cursor.getLong(columnIndex));
                    } else if (type.equals("Double")) {
                        value = Double.valueOf(cursor.getDouble(columnIndex));
                    } else if (type.equals("String")) {
                        value = cursor.getString(columnIndex);
                    }
                    sb.append(" < name: ").append(queryColumn.name).append(" , value: ").append(value).append(" >").append(System.getProperty("line.separator"));
                }
                sb.append(" } ");
                i++;
            }
        }
        cursor.close();
        return sb.toString();
    }
}
