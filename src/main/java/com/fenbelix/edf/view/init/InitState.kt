/*
 * Lists the start-up outcomes; BaseInitActivity turns each one into a navigation step or a
 * MainActivity launch.
 */
package com.fenbelix.edf.view.init

enum class InitState {
    PROCEED,
    MAINTENANCE_MODE,
    FORCE_UPGRADE,
    OFFLINE
}
