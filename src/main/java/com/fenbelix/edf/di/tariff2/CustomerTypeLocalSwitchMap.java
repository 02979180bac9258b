/*
 * Gives each listed CustomerTypeLocal constant a small int so that a switch can branch on an array
 * lookup.
 */
package com.fenbelix.edf.di.tariff2;

import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeLocal;

public final class CustomerTypeLocalSwitchMap {

  // Maps each CustomerTypeLocal ordinal to its switch case label.
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$CustomerTypeLocal = new int[CustomerTypeLocal.values().length];

  static {
    // The table is indexed by ordinal: BUSINESS gives 1, RESIDENCE 2 and UNKNOWN 3, and any other
    // constant the enum holds reads as 0.
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$CustomerTypeLocal[CustomerTypeLocal.BUSINESS.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$CustomerTypeLocal[CustomerTypeLocal.RESIDENCE.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$domain$premise$model$contract$CustomerTypeLocal[CustomerTypeLocal.UNKNOWN.ordinal()] = 3;
  }
}
