/* Stand-in for the host framework's upgrade check answer: 201 no new version; 202, 203, 204 or 206 a new one. */
package com.alipay.mobileappcommon.biz.rpc.client.upgrade.model;

public class ClientUpgradeRes {
    public Integer resultStatus;
    public String upgradeVersion;
    public String guideMemo;
    public String downloadURL;
    public String fullMd5;
    public String netType;
}
