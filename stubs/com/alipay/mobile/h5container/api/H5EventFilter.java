/* Stand-in for the H5 container's event filter: the actions a plugin receives. */
package com.alipay.mobile.h5container.api;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class H5EventFilter {
    private final Set<String> mActions = new HashSet<>();

    public void addAction(String action) {
        mActions.add(action);
    }

    public void setEventsList(List<String> actions) {
        mActions.addAll(actions);
    }

    public boolean hasAction(String action) {
        return mActions.contains(action);
    }
}
