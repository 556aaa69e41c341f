/*
 * Connects a view click to one TicketFragment. onClick hands the clicked View to that fragment's
 * _lambda$changeCurrentShowPage$5 and does nothing else.
 */
package com.app.shanghai.metro.ui.ticket;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class TicketFragment$$Lambda$6 implements View.OnClickListener {
  private final TicketFragment fragment;

  private TicketFragment$$Lambda$6(TicketFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener lambdaFactory$(TicketFragment fragment) {
    return new TicketFragment$$Lambda$6(fragment);
  }

  @LambdaForm$Hidden
  @Override
  public void onClick(View view) {
    fragment._lambda$changeCurrentShowPage$5(view);
  }
}
