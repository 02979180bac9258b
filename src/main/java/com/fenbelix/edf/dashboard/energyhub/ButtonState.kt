/*
 * Names three button states; a when over it must handle each.
 */
package com.fenbelix.edf.dashboard.energyhub

enum class ButtonState {
    BUTTON_DONE,
    BUTTON_DONE_CLOSE_ACTION,
    BUTTON_IN_PROGRESS_STATE,
}
