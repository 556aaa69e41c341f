/*
 * Callback interface that receives a Controller on the shown and removed events.
 */
package com.app.shanghai.library.guide;

public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
