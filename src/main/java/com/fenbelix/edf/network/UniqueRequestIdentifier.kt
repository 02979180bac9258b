/*
 * Wraps the id string so that equal strings give equal map keys.
 */
package com.fenbelix.edf.network

data class UniqueRequestIdentifier(private val value: String)
