/*
 * Dagger factory for ForgotPwdPresenter: each get() builds a new presenter from the DataService
 * provider, then runs the members injector on it before returning it. create() builds the factory
 * from those two dependencies.
 */
package com.app.shanghai.metro.ui.user.password;

import com.app.shanghai.metro.data.DataService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgotPwdPresenter_Factory implements Factory<ForgotPwdPresenter> {
   private final MembersInjector<ForgotPwdPresenter> forgotPwdPresenterMembersInjector;

   private final Provider<DataService> dataServiceProvider;

   public ForgotPwdPresenter_Factory(
       MembersInjector<ForgotPwdPresenter> forgotPwdPresenterMembersInjector,
       Provider<DataService> dataServiceProvider) {
     // These null checks run only when JVM assertions are enabled.
     assert forgotPwdPresenterMembersInjector != null;
     this.forgotPwdPresenterMembersInjector = forgotPwdPresenterMembersInjector;
     assert dataServiceProvider != null;
     this.dataServiceProvider = dataServiceProvider;
   }

   @Override
   public ForgotPwdPresenter get() {
     // Construction comes first, so the constructor's DataService is set before member injection
     // fills any injected members.
     return MembersInjectors.injectMembers(
         forgotPwdPresenterMembersInjector,
         new ForgotPwdPresenter(dataServiceProvider.get()));
   }

   public static Factory<ForgotPwdPresenter> create(
       MembersInjector<ForgotPwdPresenter> forgotPwdPresenterMembersInjector,
       Provider<DataService> dataServiceProvider) {
     return new ForgotPwdPresenter_Factory(forgotPwdPresenterMembersInjector, dataServiceProvider);
   }
}
