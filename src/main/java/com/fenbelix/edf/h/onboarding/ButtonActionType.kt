package com.fenbelix.edf.h.onboarding

/**
 * what the action button does when it is pressed
 */
enum class ButtonActionType {
    /**
     * As with the button state, names go into the Parcel and are read back with valueOf, so
     * renaming a constant breaks restoring a saved model.
     */
    ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_NONE, //the button won't enable any kind of action
    ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_CLOSE, //the button closes the onboarding / what's new flow
    ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_NAVIGATE_TO, //the button will navigate to a specific page
    ONBOARDING_AND_WHATS_NEW_BUTTON_ACTION_INITIATE_ACTION, //the button will invoke an action, for instance enable push notification
}
