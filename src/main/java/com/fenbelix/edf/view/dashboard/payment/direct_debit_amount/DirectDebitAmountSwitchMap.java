/*
 * Holds a lookup table, filled once when the class is initialised, that turns a
 * DirectDebitAmountViewModel.CommentValidity constant into a small case number for a switch.
 */
package com.fenbelix.edf.view.dashboard.payment.direct_debit_amount;

public final class DirectDebitAmountSwitchMap {

  // Maps input state ordinals to switch case labels.
  public static final int[] $SwitchMap$com$fenbelix$edf$view$dashboard$payment$direct_debit_amount$DirectDebitAmountViewModel$InputState = new int[DirectDebitAmountViewModel.CommentValidity.values().length];

  static {
    // The index is the constant's ordinal; TOO_MANY_CHARACTERS gives 1, EMPTY 2 and VALID 3, and
    // any ordinal not set here reads 0.
    $SwitchMap$com$fenbelix$edf$view$dashboard$payment$direct_debit_amount$DirectDebitAmountViewModel$InputState[DirectDebitAmountViewModel.CommentValidity.TOO_MANY_CHARACTERS.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$view$dashboard$payment$direct_debit_amount$DirectDebitAmountViewModel$InputState[DirectDebitAmountViewModel.CommentValidity.EMPTY.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$view$dashboard$payment$direct_debit_amount$DirectDebitAmountViewModel$InputState[DirectDebitAmountViewModel.CommentValidity.VALID.ordinal()] = 3;
  }
}
