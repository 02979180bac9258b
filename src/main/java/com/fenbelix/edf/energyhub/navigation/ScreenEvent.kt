/*
 * Sealed set of screen events; the only shown case is ScreenEventNone.
 */
package com.fenbelix.edf.energyhub.navigation

sealed class ScreenEvent {
    object ScreenEventNone : ScreenEvent()
}
