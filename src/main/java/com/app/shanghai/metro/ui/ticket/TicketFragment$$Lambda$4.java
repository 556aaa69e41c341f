/*
 * Click listener bound to one TicketFragment by lambdaFactory$. Each onClick forwards the clicked
 * View to the fragment's _lambda$changeCurrentShowPage$3.
 */
package com.app.shanghai.metro.ui.ticket;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class TicketFragment$$Lambda$4 implements View.OnClickListener {
  private final TicketFragment fragment;

  private TicketFragment$$Lambda$4(TicketFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener lambdaFactory$(TicketFragment fragment) {
    return new TicketFragment$$Lambda$4(fragment);
  }

  @LambdaForm$Hidden
  @Override
  public void onClick(View view) {
    fragment._lambda$changeCurrentShowPage$3(view);
  }
}
