/*
 * Names the destinations an energy account can navigate to, including an UNKNOWN value.
 */
package com.fenbelix.edf.domain.premise.model

enum class NavigationEnergyAccount {
    DASHBOARD, SMART_UNSUPPORTED, PREMISE, ACCOUNT, PREPAY, UNKNOWN
}
