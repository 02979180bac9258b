/*
 * Gives a throwable's message, or "Unknown error" when it has none.
 */
package com.fenbelix.edf.util2

fun Throwable.messageOrUnknown(): String = message ?: "Unknown error"
