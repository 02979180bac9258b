/*
 * Pairs a preference's loaded value with the value awaiting save.
 */
package com.fenbelix.edf.preferences.pending

data class PendingPreference<TYPE>(val existingValue: TYPE, val pendingValue: TYPE)
