package com.fenbelix.edf.preferences.pending

/**
 * Holds both values of one setting so the stored value stays available while the new one is
 * unsaved.
 */
data class PendingPreference<TYPE>(val existingValue: TYPE, val pendingValue: TYPE)
