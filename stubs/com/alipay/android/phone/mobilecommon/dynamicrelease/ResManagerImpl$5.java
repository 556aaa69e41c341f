/* Stand-in for ResManagerImpl's cleanup task: drops old versions, then the oldest files, re-reading the disk before each. */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

final class ResManagerImpl$5 implements Runnable {
    final ResManagerImpl manager;

    ResManagerImpl$5(ResManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.loadInfoIfNeeded(true);
        manager.cleanOldVersion();
        manager.loadInfoIfNeeded(true);
        manager.cleanOldTime();
    }
}
