package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.cmd.type;

import java.io.Serializable;

public class QueryColumn implements Serializable {
    public String name = null;
    public String type = null;
}
