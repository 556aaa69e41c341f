/*
 * Click listener for TicketFragment's network error page. lambdaFactory$ stores the fragment, and
 * each onClick forwards the clicked View to its _lambda$showNetErrorPage$13.
 */
package com.app.shanghai.metro.ui.ticket;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class TicketFragment$$Lambda$14 implements View.OnClickListener {
  private final TicketFragment fragment;

  private TicketFragment$$Lambda$14(TicketFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener lambdaFactory$(TicketFragment fragment) {
    return new TicketFragment$$Lambda$14(fragment);
  }

  @LambdaForm$Hidden
  @Override
  public void onClick(View view) {
    fragment._lambda$showNetErrorPage$13(view);
  }
}
