/*
 * Top-level polling response; its only field wraps the Payload object.
 */
package com.fenbelix.edf.data.remote.model.response.meter.polling

data class Response(
        val payload: Payload
)
