/* Stand-in for the host framework's behaviour event: its fields, logged by LoggerFactory. */
package com.alipay.mobile.common.logging.api.behavor;

import java.util.HashMap;
import java.util.Map;

public class Behavor {
    private String seedID;
    private String userCaseID;
    private String viewID;
    private String refViewID;
    private String behaviourPro;
    private String appID;
    private String param1;
    private String param2;
    private String param3;
    private final Map<String, String> extParams = new HashMap<>();

    public void setSeedID(String seedID) {
        this.seedID = seedID;
    }

    public void setUserCaseID(String userCaseID) {
        this.userCaseID = userCaseID;
    }

    public void setViewID(String viewID) {
        this.viewID = viewID;
    }

    public void setRefViewID(String refViewID) {
        this.refViewID = refViewID;
    }

    public void setBehaviourPro(String behaviourPro) {
        this.behaviourPro = behaviourPro;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public void addExtParam(String key, String value) {
        extParams.put(key, value);
    }

    @Override
    public String toString() {
        return "Behavor{seedID=" + seedID + ", userCaseID=" + userCaseID + ", viewID=" + viewID + ", refViewID="
                + refViewID + ", behaviourPro=" + behaviourPro + ", appID=" + appID + ", params=" + param1 + "," + param2 + ","
                + param3 + ", ext=" + extParams + "}";
    }
}
