/*
 * Two-method callback interface, with one hook for refreshing and one for loading more.
 */
package com.app.shanghai.library.refresh;

public interface BaseRefreshListener {

    void refresh();

    void loadMore();
}
