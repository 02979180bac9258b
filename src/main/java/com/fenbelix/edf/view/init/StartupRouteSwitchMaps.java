/*
 * Maps each InitState ordinal to a case number (PROCEED 1, MAINTENANCE_MODE 2, FORCE_UPGRADE 3,
 * OFFLINE 4), filling the table once when the class loads; any other constant reads 0.
 */
package com.fenbelix.edf.view.init;

// Ordinal lookup table used by switch statements over InitState.
public final class StartupRouteSwitchMaps {
  public static final int[] $SwitchMap$com$fenbelix$edf$view$init$StartupRoute = new int[InitState.values().length];

  static {
    $SwitchMap$com$fenbelix$edf$view$init$StartupRoute[InitState.PROCEED.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$view$init$StartupRoute[InitState.MAINTENANCE_MODE.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$view$init$StartupRoute[InitState.FORCE_UPGRADE.ordinal()] = 3;
    $SwitchMap$com$fenbelix$edf$view$init$StartupRoute[InitState.OFFLINE.ordinal()] = 4;
  }
}
