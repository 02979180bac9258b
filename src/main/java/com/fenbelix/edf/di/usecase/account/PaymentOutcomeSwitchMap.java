/*
 * Assigns a small int to each listed PaymentOutcome constant so that a switch over the outcome can
 * be done by array lookup.
 */
package com.fenbelix.edf.di.usecase.account;

import com.fenbelix.edf.adhoc.model.PaymentOutcome;

public final class PaymentOutcomeSwitchMap {

  // Maps each PaymentOutcome ordinal to its switch case label.
  public static final int[] $SwitchMap$com$fenbelix$edf$di$result$model$PaymentOutcome = new int[PaymentOutcome.values().length];

  static {
    // By ordinal, SUCCESS maps to 1, NON_FATAL_FAILURE to 2 and LOG_ONLY_FAILURE to 3, and
    // unlisted constants read 0.
    $SwitchMap$com$fenbelix$edf$di$result$model$PaymentOutcome[PaymentOutcome.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$di$result$model$PaymentOutcome[PaymentOutcome.NON_FATAL_FAILURE.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$di$result$model$PaymentOutcome[PaymentOutcome.LOG_ONLY_FAILURE.ordinal()] = 3;
  }
}
