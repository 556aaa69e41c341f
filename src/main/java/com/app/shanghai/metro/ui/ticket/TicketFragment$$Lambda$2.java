/*
 * Adapts a RideMenuDialog selection to TicketFragment. lambdaFactory$ wraps one fragment, and each
 * OnSureClick passes the View it receives on to that fragment's _lambda$onViewClicked$1 unchanged.
 */
package com.app.shanghai.metro.ui.ticket;

import android.view.View;

import com.app.shanghai.metro.widget.RideMenuDialog;

import java.lang.invoke.LambdaForm$Hidden;

final class TicketFragment$$Lambda$2 implements RideMenuDialog.OnSelectListener {
  private final TicketFragment fragment;

  private TicketFragment$$Lambda$2(TicketFragment fragment) {
    this.fragment = fragment;
  }

  public static RideMenuDialog.OnSelectListener lambdaFactory$(TicketFragment fragment) {
    return new TicketFragment$$Lambda$2(fragment);
  }

  @LambdaForm$Hidden
  @Override
  public void OnSureClick(View view) {
    fragment._lambda$onViewClicked$1(view);
  }
}
