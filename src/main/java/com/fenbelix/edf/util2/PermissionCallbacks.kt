/*
 * Caller hooks that decide whether each rationale button re-requests, and that are notified when
 * the permission is already granted.
 */
package com.fenbelix.edf.util2

interface PermissionCallbacks {
    fun shouldRetryOnPositive(): Boolean
    fun onPermissionGranted()
    fun shouldRetryOnNegative(): Boolean
}
