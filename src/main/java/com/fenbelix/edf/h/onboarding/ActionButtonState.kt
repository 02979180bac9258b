package com.fenbelix.edf.h.onboarding

/**
 * Action Button is hidden by default on onboarding and whatsnew screens
 * Each view type has different action specified in [ButtonActionType] so the screen
 * will react depending on [ButtonActionType]
 */
enum class ActionButtonState {
    /**
     * Constant names are written to a Parcel and read back with valueOf, so renaming a constant
     * stops older parcelled models from being restored. Adding or reordering constants is
     * harmless.
     */
    ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_VISIBLE, // button is Visibility.VISIBLE, the [ButtonActionType] will define action you take when you press it
    ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_GONE, // button is Visibility.GONE
    ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_ENABLED, // button is Visibility.VISIBLE and isEnabled = true
    ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_DISABLED, // button is Visibility.VISIBLE and isEnabled = false
    ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_PROGRESSING, // button is Visibility.VISIBLE , isEnabled = true and a spinner signifies loading
    ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_DONE, // button is Visibility.VISIBLE , isEnabled = true and it is shown as done
    ONBOARDING_AND_WHATS_NEW_BUTTON_STATE_DONE_AND_HAS_ACTION, // button is Visibility.VISIBLE , isEnabled = true and shown as done, but on press it doesn't close , it takes action
}
