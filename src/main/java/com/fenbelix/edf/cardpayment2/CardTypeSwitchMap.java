/*
 * Holds one int table, indexed by CardType ordinal, that numbers seven card types from 1 to 7 in
 * the order VISA, VISA_DEBIT, MASTERCARD, MASTERCARD_DEBIT, AMEX, MAES, VISA_ELECTRON.
 */
package com.fenbelix.edf.cardpayment2;

import com.fenbelix.edf.data.remote.model.request.payment.mapper.CardType;

/**
 * Ordinal lookup table for switches over {@link CardType}.
 */
public final class CardTypeSwitchMap {
  /**
   * The table is sized from CardType.values() when the class initialises, so it has one slot per
   * constant. Any constant not assigned below keeps the default 0.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$data$remote$model$request$payment$mapper$CardType = new int[CardType.values().length];

  static {
    // Entries are keyed by ordinal, not by position in this list. For example, VISA_DEBIT reads
    // back as 2 wherever it sits in the enum declaration.
    $SwitchMap$com$fenbelix$edf$data$remote$model$request$payment$mapper$CardType[CardType.VISA.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$data$remote$model$request$payment$mapper$CardType[CardType.VISA_DEBIT.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$data$remote$model$request$payment$mapper$CardType[CardType.MASTERCARD.ordinal()] = 3;
    $SwitchMap$com$fenbelix$edf$data$remote$model$request$payment$mapper$CardType[CardType.MASTERCARD_DEBIT.ordinal()] = 4;
    $SwitchMap$com$fenbelix$edf$data$remote$model$request$payment$mapper$CardType[CardType.AMEX.ordinal()] = 5;
    $SwitchMap$com$fenbelix$edf$data$remote$model$request$payment$mapper$CardType[CardType.MAES.ordinal()] = 6;
    $SwitchMap$com$fenbelix$edf$data$remote$model$request$payment$mapper$CardType[CardType.VISA_ELECTRON.ordinal()] = 7;
  }
}
