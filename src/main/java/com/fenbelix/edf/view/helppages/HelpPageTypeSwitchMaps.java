/*
 * Builds two static tables that map HelpPageType ordinals to case numbers for switch code, filled
 * once when the class loads. Both give HELP_PAGE_READ_METER 1, HELP_PAGE_SECTION_INTRO 2 and
 * MULTIPAGE_CONTEXTUAL_HELP 3. Only the second also gives HELP_PAGE_BUTTON_LINK 4. Any constant
 * not listed in a table reads 0 there.
 */
package com.fenbelix.edf.view.helppages;

import com.fenbelix.edf.view.helppages.model.HelpPageType;

// Ordinal lookup tables used by switch statements over HelpPageType.
public final class HelpPageTypeSwitchMaps {
  public static final int[] $SwitchMap$com$fenbelix$edf$view$helppages$model$HelpPageType = new int[HelpPageType.values().length];
  public static final int[] $SwitchMap$com$fenbelix$edf$view$helppages$model$HelpPageType$;

  static {
    // The locals hold the shared constants so both tables are filled from the same ordinals.
    HelpPageType readMeter = HelpPageType.HELP_PAGE_READ_METER;
    $SwitchMap$com$fenbelix$edf$view$helppages$model$HelpPageType[readMeter.ordinal()] = 1;
    HelpPageType sectionIntro = HelpPageType.HELP_PAGE_SECTION_INTRO;
    $SwitchMap$com$fenbelix$edf$view$helppages$model$HelpPageType[sectionIntro.ordinal()] = 2;
    HelpPageType multipageContextualHelp = HelpPageType.MULTIPAGE_CONTEXTUAL_HELP;
    $SwitchMap$com$fenbelix$edf$view$helppages$model$HelpPageType[multipageContextualHelp.ordinal()] = 3;
    $SwitchMap$com$fenbelix$edf$view$helppages$model$HelpPageType$ = new int[HelpPageType.values().length];
    $SwitchMap$com$fenbelix$edf$view$helppages$model$HelpPageType$[readMeter.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$view$helppages$model$HelpPageType$[sectionIntro.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$view$helppages$model$HelpPageType$[multipageContextualHelp.ordinal()] = 3;
    // In the first table HELP_PAGE_BUTTON_LINK stays 0.
    $SwitchMap$com$fenbelix$edf$view$helppages$model$HelpPageType$[HelpPageType.HELP_PAGE_BUTTON_LINK.ordinal()] = 4;
  }
}
