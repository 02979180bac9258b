/*
 * Supplies the current wall-clock time as milliseconds since the Unix epoch.
 */
package com.fenbelix.edf.rating2

import javax.inject.Inject

class TimeProvider @Inject constructor() {
    fun now() = System.currentTimeMillis()
}
