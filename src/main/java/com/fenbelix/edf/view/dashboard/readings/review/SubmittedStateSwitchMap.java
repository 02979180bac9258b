/*
 * Table, filled once during class initialisation, that converts a SubmittedState constant's
 * ordinal into a switch case number.
 */
package com.fenbelix.edf.view.dashboard.readings.review;

import com.fenbelix.edf.view.dashboard.readings.model.SubmittedState;

public final class SubmittedStateSwitchMap {

  // Maps submitted state ordinals to switch case labels.
  public static final int[] $SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$SubmittedState = new int[SubmittedState.values().length];

  static {
    // BILLABLE maps to 1, OUTSORTED to 2 and SUBMITTED to 3; any ordinal not set here stays 0.
    $SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$SubmittedState[SubmittedState.BILLABLE.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$SubmittedState[SubmittedState.OUTSORTED.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$view$dashboard$readings$model$SubmittedState[SubmittedState.SUBMITTED.ordinal()] = 3;
  }
}
