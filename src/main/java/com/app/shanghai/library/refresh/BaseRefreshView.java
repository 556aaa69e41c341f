/*
 * Contract for a refresh indicator: getView exposes the widget, and the other methods move it
 * through its stages.
 */
package com.app.shanghai.library.refresh;

import android.view.View;

public interface BaseRefreshView {
    View getView();

    /**
     * 设置头部布局是否可见
     *
     * @param isVisible
     */
    void setVisible(boolean isVisible);

    void begin();

    void progress(float progress, float all);

    void finishing(float progress, float all);

    void loading();

    void normal();
}
