/*
 * Removes the request id from the registry when the action runs.
 */
package com.fenbelix.edf.network

import io.reactivex.functions.Action

class RemoveRequestAction(
    private val registry: RequestRegistry,
    private val requestId: UniqueRequestIdentifier
) : Action {
    override fun run() {
        registry.unregister(requestId)
    }
}
