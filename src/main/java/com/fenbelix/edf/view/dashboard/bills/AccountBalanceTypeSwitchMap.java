/*
 * Built once when the class loads, the table maps each AccountBalanceTypeUi ordinal to a case
 * number (CREDIT 1, DEBIT 2, UNKNOWN 3); any constant not listed reads 0.
 */
package com.fenbelix.edf.view.dashboard.bills;

import com.fenbelix.edf.domain.premise.model.contract.AccountBalanceTypeUi;

public final class AccountBalanceTypeSwitchMap {
  public static final int[] accountBalanceTypeOrdinals;

  static {
    accountBalanceTypeOrdinals = new int[AccountBalanceTypeUi.values().length];
    accountBalanceTypeOrdinals[AccountBalanceTypeUi.CREDIT.ordinal()] = 1;
    accountBalanceTypeOrdinals[AccountBalanceTypeUi.DEBIT.ordinal()] = 2;
    accountBalanceTypeOrdinals[AccountBalanceTypeUi.UNKNOWN.ordinal()] = 3;
  }
}
