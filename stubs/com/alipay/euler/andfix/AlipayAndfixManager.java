/* Stand-in for the host's hot patch manager: patching methods needs a native library this host does not have, so no patch is loaded. */
package com.alipay.euler.andfix;

import android.util.Log;

public class AlipayAndfixManager {
    private static final AlipayAndfixManager INSTANCE = new AlipayAndfixManager();
    private final PatchManager patchManager = new PatchManager();

    public static AlipayAndfixManager getInstance() {
        return INSTANCE;
    }

    /** Whether a crash comes from a patched method; nothing is patched here. */
    public boolean filter(String stackTrace) {
        return false;
    }

    public PatchManager getPatchManager() {
        return patchManager;
    }

    public static class PatchManager {
        public void addPatch(String path, boolean loadNow) {
            Log.w("AndFix", "patch not loaded, no native patching here: " + path);
        }

        public void cleanPatches(boolean all) {
        }

        public void rollback() {
        }
    }
}
