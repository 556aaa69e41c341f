/*
 * Feeds an RxJava Consumer's values to TicketFragment. accept casts each incoming Object to
 * Boolean and passes it to _lambda$uploadTravelRecord$14, so a non-Boolean value throws
 * ClassCastException.
 */
package com.app.shanghai.metro.ui.ticket;

import io.reactivex.functions.Consumer;

import java.lang.invoke.LambdaForm$Hidden;

final class TicketFragment$$Lambda$15 implements Consumer {
  private final TicketFragment fragment;

  private TicketFragment$$Lambda$15(TicketFragment fragment) {
    this.fragment = fragment;
  }

  public static Consumer lambdaFactory$(TicketFragment fragment) {
    return new TicketFragment$$Lambda$15(fragment);
  }

  @LambdaForm$Hidden
  @Override
  public void accept(Object result) throws Exception {
    fragment._lambda$uploadTravelRecord$14((Boolean) result);
  }
}
