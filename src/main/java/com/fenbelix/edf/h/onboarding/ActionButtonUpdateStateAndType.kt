package com.fenbelix.edf.h.onboarding

/**
 * action button so in one go we want to update the state of the action button in viewpager
 */
data class ActionButtonUpdateStateAndType(
    val actionButtonPagePosition: Int,
    val actionButtonState: ActionButtonState,
    val actionButtonTextRes: Int? = null,
    val buttonActionType: ButtonActionType? = null
)
