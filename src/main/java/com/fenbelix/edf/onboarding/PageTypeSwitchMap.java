/*
 * Builds eight ordinal-indexed int tables over PageType, ButtonActionType and ActionButtonState
 * when the class initialises. The numbering is as follows: PageType gives PAGE_TYPE_ONBOARDING 1
 * and PAGE_TYPE_WHATS_NEW 2; ButtonActionType's four actions get 1 to 4; ActionButtonState's seven
 * states get 1 to 7. Every table whose name ends in one or more dollar signs is filled with the
 * same numbers as its base table, so all copies read alike for a given constant. The static block
 * allocates each blank-final table before filling it.
 */
package com.fenbelix.edf.onboarding;

import com.fenbelix.edf.h.onboarding.ActionButtonState;
import com.fenbelix.edf.h.onboarding.ButtonActionType;
import com.fenbelix.edf.h.onboarding.PageType;

/**
 * Ordinal lookup tables for switches over the onboarding page, button action and button state enums.
 */
public final class PageTypeSwitchMap {
  /**
   * This table is sized from PageType.values() at class initialisation. The other seven fields are
   * blank finals and get their arrays inside the static block.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType = new int[PageType.values().length];
  /**
   * This field is assigned once in the static block, after the PageType entries are set.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonAction;
  public static final int[] $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState;
  /**
   * ButtonAction$ repeats the ButtonAction table entry for entry, and ButtonState$ repeats
   * ButtonState.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonAction$;
  public static final int[] $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState$;
  /**
   * PageType$, PageType$$ and PageType$$$ each repeat the base PageType numbering: onboarding 1
   * and whats-new 2.
   */
  public static final int[] $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType$;
  public static final int[] $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType$$;
  public static final int[] $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType$$$;

  static {
    // Each constant is read into a local once and reused when filling the copies further down. The
    // local's ordinal picks the slot, and the number stored is its case value.
    PageType onboarding = PageType.PAGE_TYPE_ONBOARDING;
    // PAGE_TYPE_ONBOARDING is 1 here, while PageActionSwitchMap gives it 2, so values read from
    // the two classes are not interchangeable.
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType[onboarding.ordinal()] = 1;
    PageType whatsNew = PageType.PAGE_TYPE_WHATS_NEW;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType[whatsNew.ordinal()] = 2;
    // This table is allocated here because the field is a blank final. Its length follows
    // ButtonActionType.values(), so it tracks the enum's current count.
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonAction = new int[ButtonActionType.values().length];
    // The four actions are numbered NONE 1, CLOSE 2, NAVIGATE_TO 3 and INITIATE_ACTION 4.
    ButtonActionType actionNone = ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_NONE;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonAction[actionNone.ordinal()] = 1;
    ButtonActionType actionClose = ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_CLOSE;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonAction[actionClose.ordinal()] = 2;
    ButtonActionType actionNavigateTo = ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_NAVIGATE_TO;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonAction[actionNavigateTo.ordinal()] = 3;
    ButtonActionType actionInitiate = ButtonActionType.ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_INITIATE_ACTION;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonAction[actionInitiate.ordinal()] = 4;
    // Seven ActionButtonState entries follow, from VISIBLE as 1 through DONE_AND_HAS_ACTION as 7.
    // Any state not listed keeps 0.
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState = new int[ActionButtonState.values().length];
    ActionButtonState stateVisible = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_VISIBLE;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState[stateVisible.ordinal()] = 1;
    ActionButtonState stateGone = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_GONE;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState[stateGone.ordinal()] = 2;
    ActionButtonState stateEnabled = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_ENABLED;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState[stateEnabled.ordinal()] = 3;
    ActionButtonState stateDisabled = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_DISABLED;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState[stateDisabled.ordinal()] = 4;
    ActionButtonState stateProgressing = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_PROGRESSING;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState[stateProgressing.ordinal()] = 5;
    ActionButtonState stateDone = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_DONE;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState[stateDone.ordinal()] = 6;
    ActionButtonState stateDoneWithAction = ActionButtonState.ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_DONE_AND_HAS_ACTION;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState[stateDoneWithAction.ordinal()] = 7;
    // This copy is filled from the same locals, so its four entries equal the ButtonAction table.
    // A renumbering must be made in both for them to keep agreeing.
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonAction$ = new int[ButtonActionType.values().length];
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonAction$[actionNone.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonAction$[actionClose.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonAction$[actionNavigateTo.ordinal()] = 3;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonAction$[actionInitiate.ordinal()] = 4;
    // This copy mirrors the ButtonState table. For example, stateProgressing maps to 5 in both.
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState$ = new int[ActionButtonState.values().length];
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState$[stateVisible.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState$[stateGone.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState$[stateEnabled.ordinal()] = 3;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState$[stateDisabled.ordinal()] = 4;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState$[stateProgressing.ordinal()] = 5;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState$[stateDone.ordinal()] = 6;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$ButtonState$[stateDoneWithAction.ordinal()] = 7;
    // Three PageType copies follow. Each is allocated as a fresh array and filled with the same
    // two values, onboarding 1 and whats-new 2.
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType$ = new int[PageType.values().length];
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType$[onboarding.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType$[whatsNew.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType$$ = new int[PageType.values().length];
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType$$[onboarding.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType$$[whatsNew.ordinal()] = 2;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType$$$ = new int[PageType.values().length];
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType$$$[onboarding.ordinal()] = 1;
    $SwitchMap$com$fenbelix$edf$features$onboarding$model$PageType$$$[whatsNew.ordinal()] = 2;
  }
}
