/*
 * Reports whether a pending preference's pending value differs from its existing value, compared
 * with !=.
 */
package com.fenbelix.edf.smartmeter.preferences

import com.fenbelix.edf.preferences.pending.PendingPreference

fun PendingPreference<*>.hasChanged(): Boolean =
        differs()

private fun <TYPE> PendingPreference<TYPE>.differs() =
        existingValue != pendingValue
