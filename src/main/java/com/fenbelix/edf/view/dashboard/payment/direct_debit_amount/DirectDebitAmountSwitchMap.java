package com.fenbelix.edf.view.dashboard.payment.direct_debit_amount;

/**
 * Holds case labels starting at 1; a zero entry means an input state not listed here.
 */
public final class DirectDebitAmountSwitchMap {

  // Maps input state ordinals to switch case labels.
  public static final int[] $SwitchMap$com$fenbelix$edf$view$dashboard$payment$direct_debit_amount$DirectDebitAmountViewModel$InputState = new int[DirectDebitAmountViewModel.InputState.values().length];

  static {
    $SwitchMap$com$fenbelix$edf$view$dashboard$payment$direct_debit_amount$DirectDebitAmountViewModel$InputState[DirectDebitAmountViewModel.InputState.TOO_MANY_CHARACTERS.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$view$dashboard$payment$direct_debit_amount$DirectDebitAmountViewModel$InputState[DirectDebitAmountViewModel.InputState.EMPTY.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$view$dashboard$payment$direct_debit_amount$DirectDebitAmountViewModel$InputState[DirectDebitAmountViewModel.InputState.VALID.ordinal()] = 3;
  }
}
