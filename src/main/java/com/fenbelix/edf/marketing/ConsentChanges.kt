/*
 * Flags a pending preference as changed when its pending and existing values differ.
 */
package com.fenbelix.edf.marketing

import com.fenbelix.edf.preferences.pending.PendingPreference

private fun <TYPE>PendingPreference<TYPE>.hasChanged() = existingValue != pendingValue
val <TYPE>PendingPreference<TYPE>.isChanged get() = hasChanged()
