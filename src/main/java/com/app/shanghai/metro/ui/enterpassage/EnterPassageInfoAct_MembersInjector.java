/*
 * Dagger members injector for the activity. It holds a provider of the presenter, and
 * injectMembers writes the presenter it obtains into the activity's mEnterPassagePresenter field.
 * That is why the field is package-visible rather than private.
 */
package com.app.shanghai.metro.ui.enterpassage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPassageInfoAct_MembersInjector
    implements MembersInjector<EnterPassageInfoAct> {
  private final Provider<EnterPassagePresenter> mEnterPassagePresenterProvider;

  public EnterPassageInfoAct_MembersInjector(
      Provider<EnterPassagePresenter> mEnterPassagePresenterProvider) {
    // assert only runs when assertions are enabled; otherwise a null provider only fails when get
    // is called on it.
    assert mEnterPassagePresenterProvider != null;
    this.mEnterPassagePresenterProvider = mEnterPassagePresenterProvider;
  }

  public static MembersInjector<EnterPassageInfoAct> create(
      Provider<EnterPassagePresenter> mEnterPassagePresenterProvider) {
    return new EnterPassageInfoAct_MembersInjector(mEnterPassagePresenterProvider);
  }

  @Override
  public void injectMembers(EnterPassageInfoAct instance) {
    // Failing fast here keeps a null activity from reaching the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEnterPassagePresenter = mEnterPassagePresenterProvider.get();
  }

  /**
   * Static variant that sets this one field on the given instance and does no null check on it.
   */
  public static void injectMEnterPassagePresenter(
      EnterPassageInfoAct instance,
      Provider<EnterPassagePresenter> mEnterPassagePresenterProvider) {
    instance.mEnterPassagePresenter = mEnterPassagePresenterProvider.get();
  }
}
