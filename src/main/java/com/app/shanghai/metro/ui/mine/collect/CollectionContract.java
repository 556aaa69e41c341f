/*
 * Declares the view and presenter pair for the collection screen. The view receives the loaded
 * list and the success callbacks, while the presenter loads, deletes, adds and edits entries.
 */
package com.app.shanghai.metro.ui.mine.collect;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.library.base.BasePresenter;
import com.app.shanghai.library.base.BaseView;
import com.app.shanghai.metro.input.CollectModReq;
import com.app.shanghai.metro.output.getCollectionListRes;

public interface CollectionContract {
  Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

  interface View extends BaseView {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    public abstract void showCollectInfo(getCollectionListRes collectionListRes);

    public abstract void deleteStationSuccess();

    public abstract void collectStationSuccess();

  }

  /**
   * The abstract methods are package-private, so implementations must live in this package.
   */
  abstract class Presenter extends BasePresenter<View> {

    public Presenter() {
      if (Boolean.FALSE) {
        Log.v("hackbyte ", ClassVerifier.class.toString());
      }
    }

    abstract void getCollectionList();

    /**
     * CollectionActivity passes "01" for station entries, including home and company, and "02" for
     * lines.
     */
    abstract void deleteCollection(String flag, String id);

    /**
     * CollectionActivity passes the slot flag "01" (home) or "02" (company) first, and "02" as
     * type.
     */
    abstract void addCollection(String flag, String type, String name, String desc, String pos);

    abstract void editCollection(CollectModReq collectModReq);
  }
}
