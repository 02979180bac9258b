package com.fenbelix.edf.datetime

import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TimeCalculator @Inject constructor() {

    fun currentMillis(): Long {
        return System.currentTimeMillis()
    }

    fun toSeconds(millis: Long): Long {
        return TimeUnit.MILLISECONDS.toSeconds(millis)
    }

    /**
     * 172800 is two days in seconds (2 × 86400), so the argument must be in seconds.
     */
    fun addTwoDays(seconds: Long): Long {
        return seconds + 172800
    }

    fun addLeeway(seconds: Long): Long {
        return seconds + 63
    }
}
