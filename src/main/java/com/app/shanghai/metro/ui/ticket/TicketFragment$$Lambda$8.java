/*
 * Turns a click into a TicketFragment call. lambdaFactory$ stores the fragment, and each onClick
 * passes the View to its _lambda$changeCurrentShowPage$7.
 */
package com.app.shanghai.metro.ui.ticket;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class TicketFragment$$Lambda$8 implements View.OnClickListener {
  private final TicketFragment fragment;

  private TicketFragment$$Lambda$8(TicketFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener lambdaFactory$(TicketFragment fragment) {
    return new TicketFragment$$Lambda$8(fragment);
  }

  @LambdaForm$Hidden
  @Override
  public void onClick(View view) {
    fragment._lambda$changeCurrentShowPage$7(view);
  }
}
