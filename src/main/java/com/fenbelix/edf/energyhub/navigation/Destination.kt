/*
 * Sealed set of navigation targets, whose only shown case is HomeDestination.
 */
package com.fenbelix.edf.energyhub.navigation

sealed class Destination {
    object HomeDestination : Destination()
}
