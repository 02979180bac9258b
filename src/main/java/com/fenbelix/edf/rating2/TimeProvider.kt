package com.fenbelix.edf.rating2

/**
 * Wraps the system clock so that the rating use cases can be given a fixed time.
 */
class TimeProvider {
    fun now() = System.currentTimeMillis()
}
