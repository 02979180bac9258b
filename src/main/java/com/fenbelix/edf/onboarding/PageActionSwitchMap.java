/*
 * Builds two ordinal-indexed tables when the class initialises. The first numbers PageType with
 * PAGE_TYPE_WHATS_NEW as 1 and PAGE_TYPE_ONBOARDING as 2. The second numbers ButtonState with
 * BUTTON_DONE as 1, BUTTON_DONE_CLOSE_ACTION as 2 and BUTTON_IN_PROGRESS_STATE as 3.
 */
package com.fenbelix.edf.onboarding;

import com.fenbelix.edf.dashboard.energyhub.ButtonState;
import com.fenbelix.edf.h.onboarding.PageType;

/**
 * Ordinal lookup tables for switches over the page type and the page button type.
 */
public final class PageActionSwitchMap {
  public static final int[] $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType = new int[PageType.values().length];
  /**
   * This field is a blank final, so it must be assigned exactly once inside the static block,
   * which runs before any outside read.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$features$onboarding$OnboardingPage$ButtonType;

  static {
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType[PageType.PAGE_TYPE_WHATS_NEW.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType[PageType.PAGE_TYPE_ONBOARDING.ordinal()] = 2;
    // The ButtonState table is allocated here with one slot per ButtonState constant before its
    // three entries are filled. Unlisted constants stay 0.
    $SwitchMap$com$fenbelix$edf$features$onboarding$OnboardingPage$ButtonType = new int[ButtonState.values().length];
    $SwitchMap$com$fenbelix$edf$features$onboarding$OnboardingPage$ButtonType[ButtonState.BUTTON_DONE.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$features$onboarding$OnboardingPage$ButtonType[ButtonState.BUTTON_DONE_CLOSE_ACTION.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$features$onboarding$OnboardingPage$ButtonType[ButtonState.BUTTON_IN_PROGRESS_STATE.ordinal()] = 3;
  }
}
