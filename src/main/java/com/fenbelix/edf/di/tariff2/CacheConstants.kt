package com.fenbelix.edf.di.tariff2

import java.util.concurrent.TimeUnit

/**
 * How long certain bits of data should be cached for.
 */
val cacheTimeoutMillis: Long = TimeUnit.MINUTES.toMillis(5)
