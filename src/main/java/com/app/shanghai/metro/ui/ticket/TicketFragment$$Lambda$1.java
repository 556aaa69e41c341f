/*
 * Adapts a MessageDialog confirm press to TicketFragment. lambdaFactory$ wraps one fragment, and
 * each OnSureClick calls that fragment's _lambda$onUserLoginOverdue$0 with no arguments, so the
 * listener keeps the fragment referenced.
 */
package com.app.shanghai.metro.ui.ticket;

import com.app.shanghai.metro.widget.MessageDialog;

import java.lang.invoke.LambdaForm$Hidden;

final class TicketFragment$$Lambda$1 implements MessageDialog.OnSelectListener {
  private final TicketFragment fragment;

  private TicketFragment$$Lambda$1(TicketFragment fragment) {
    this.fragment = fragment;
  }

  public static MessageDialog.OnSelectListener lambdaFactory$(TicketFragment fragment) {
    return new TicketFragment$$Lambda$1(fragment);
  }

  @LambdaForm$Hidden
  @Override
  public void OnSureClick() {
    fragment._lambda$onUserLoginOverdue$0();
  }
}
