/*
 * Abstract base for an executable command: the factory stores the source Cmd through setCmd, then
 * the task calls exec and checks needReportBySelf.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd;

import android.content.Context;

import com.alipay.mobile.cmd.Cmd;

public abstract class BaseCmd {
    protected Cmd cmd;

    public void setCmd(Cmd cmd) {
        this.cmd = cmd;
    }

    /**
     * 执行
     *
     * @return true 执行成功，false执行失败
     */
    public abstract boolean exec(Context context);

    /**
     * 之后是否自己根据处理上报
     */
    public boolean needReportBySelf() {
        return false;
    }
}
