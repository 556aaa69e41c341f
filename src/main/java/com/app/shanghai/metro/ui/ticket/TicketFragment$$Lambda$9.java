/*
 * Click listener that holds no fragment. One shared INSTANCE serves every lambdaFactory$ call, and
 * each onClick passes the View to the static TicketFragment._lambda$changeCurrentShowPage$8.
 */
package com.app.shanghai.metro.ui.ticket;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class TicketFragment$$Lambda$9 implements View.OnClickListener {
  private static final TicketFragment$$Lambda$9 INSTANCE = new TicketFragment$$Lambda$9();

  private TicketFragment$$Lambda$9() {
  }

  public static View.OnClickListener lambdaFactory$() {
    return INSTANCE;
  }

  @LambdaForm$Hidden
  @Override
  public void onClick(View view) {
    TicketFragment._lambda$changeCurrentShowPage$8(view);
  }
}
