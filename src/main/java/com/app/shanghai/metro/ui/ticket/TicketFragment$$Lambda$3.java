/*
 * Adapts a MessageDialog confirm press to TicketFragment. lambdaFactory$ wraps one fragment, and
 * OnSureClick calls its _lambda$getQrData$2 with no arguments each time it fires.
 */
package com.app.shanghai.metro.ui.ticket;

import com.app.shanghai.metro.widget.MessageDialog;

import java.lang.invoke.LambdaForm$Hidden;

final class TicketFragment$$Lambda$3 implements MessageDialog.OnSelectListener {
  private final TicketFragment fragment;

  private TicketFragment$$Lambda$3(TicketFragment fragment) {
    this.fragment = fragment;
  }

  public static MessageDialog.OnSelectListener lambdaFactory$(TicketFragment fragment) {
    return new TicketFragment$$Lambda$3(fragment);
  }

  @LambdaForm$Hidden
  @Override
  public void OnSureClick() {
    fragment._lambda$getQrData$2();
  }
}
