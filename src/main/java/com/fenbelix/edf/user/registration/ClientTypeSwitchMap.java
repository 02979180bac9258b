/*
 * Numbers ClientType by ordinal: RESIDENTIAL 1, BUSINESS 2 and NONE 3. Any other constant is left
 * at 0.
 */
package com.fenbelix.edf.user.registration;

import com.fenbelix.edf.domain.registration.ClientType;

/**
 * Ordinal lookup table for switches over {@link ClientType}.
 */
public final class ClientTypeSwitchMap {
  /**
   * This table has one slot per ClientType constant and is sized once at class initialisation.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$domain$registration$ClientType = new int[ClientType.values().length];

  static {
    $SwitchMap$com$fenbelix$edf$domain$registration$ClientType[ClientType.RESIDENTIAL.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$domain$registration$ClientType[ClientType.BUSINESS.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$domain$registration$ClientType[ClientType.NONE.ordinal()] = 3;
  }
}
