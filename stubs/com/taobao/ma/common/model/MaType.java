/* Stand-in for the scan SDK's code kinds. */
package com.taobao.ma.common.model;

public enum MaType {
    QR, DM, GEN3, TB_4G, TB_ANTI_FAKE
}
