/*
 * Pairs an outcome string with the Result that carries the accounts.
 */
package com.fenbelix.edf.data.remote.model.response.meter.polling

data class Payload(
        val outcome: String,
        val result: Result
)
