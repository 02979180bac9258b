/*
 * Wraps DateTime.now() so the current time reaches callers through injection.
 */
package com.fenbelix.edf.datetime

import org.joda.time.DateTime
import javax.inject.Inject

class DateTimeProvider @Inject constructor() {
    fun now(): DateTime = DateTime.now()
}
