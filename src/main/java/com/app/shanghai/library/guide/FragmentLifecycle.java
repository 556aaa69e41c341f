/*
 * Four lifecycle callbacks, named after the fragment lifecycle stages.
 */
package com.app.shanghai.library.guide;

public interface FragmentLifecycle {

    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();

}
