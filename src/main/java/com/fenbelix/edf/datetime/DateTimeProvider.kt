package com.fenbelix.edf.datetime

import org.joda.time.DateTime

class DateTimeProvider {
    /**
     * Wrapping the clock lets callers be given a fixed time.
     */
    fun now(): DateTime = DateTime.now()
}
