/* Stand-in for the host framework's timing recorder of the upgrade check: logs phases and commits. */
package com.alipay.mobile.android.security.upgrade.log.mainlink;

import android.util.Log;

public class MainLinkRecorder {
    private static final MainLinkRecorder INSTANCE = new MainLinkRecorder();

    public static MainLinkRecorder getInstance() {
        return INSTANCE;
    }

    public void endLinkRecordPhase(String link, String phase) {
        Log.i("MainLinkRecorder", link + " phase end " + phase);
    }

    public void commitLinkRecord(String link) {
        Log.i("MainLinkRecorder", link + " committed");
    }
}
