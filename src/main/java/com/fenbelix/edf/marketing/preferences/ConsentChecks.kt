/*
 * Reports whether a pending preference's pending value differs from its existing value, compared
 * with `!=` (equals).
 */
package com.fenbelix.edf.marketing.preferences

import com.fenbelix.edf.preferences.pending.PendingPreference

fun <TYPE> isChangedValue(preference: PendingPreference<TYPE>): Boolean = hasChanged(preference)

private fun <TYPE> hasChanged(preference: PendingPreference<TYPE>) = preference.existingValue != preference.pendingValue
