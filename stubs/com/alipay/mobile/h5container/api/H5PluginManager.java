/*
 * Stand-in for the H5 container's plugin manager: passes each event to the plugins whose filter holds
 * its action, first to intercept, then to handle, until one consumes it.
 */
package com.alipay.mobile.h5container.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class H5PluginManager {
    private final Map<H5Plugin, H5EventFilter> mPlugins = new LinkedHashMap<>();

    public void register(H5Plugin plugin) {
        H5EventFilter filter = new H5EventFilter();
        plugin.onPrepare(filter);
        mPlugins.put(plugin, filter);
    }

    public void register(List<H5Plugin> plugins) {
        for (H5Plugin plugin : plugins) {
            register(plugin);
        }
    }

    public void unregister(List<H5Plugin> plugins) {
        for (H5Plugin plugin : plugins) {
            mPlugins.remove(plugin);
        }
    }

    public boolean dispatch(H5Event event, H5BridgeContext context) {
        for (int pass = 0; pass < 2; pass++) {
            for (Map.Entry<H5Plugin, H5EventFilter> entry : new LinkedHashMap<>(mPlugins).entrySet()) {
                if (entry.getValue().hasAction(event.getAction()) && (pass == 0
                        ? entry.getKey().interceptEvent(event, context) : entry.getKey().handleEvent(event, context))) {
                    return true;
                }
            }
        }
        return false;
    }
}
