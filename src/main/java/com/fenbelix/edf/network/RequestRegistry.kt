/*
 * Holds one app-scoped map from request id to PublishSubject. The helper consumers and the removal
 * action above use it to publish a request's values and errors to whoever looks up the same id.
 */
package com.fenbelix.edf.network

import com.fenbelix.edf.di.AppScope
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

@AppScope
class RequestRegistry @Inject constructor() {

    /**
     * A concurrent map, so registering, looking up and removing can happen from different threads.
     */
    private val subjects: ConcurrentHashMap<UniqueRequestIdentifier, PublishSubject<*>> =
        ConcurrentHashMap()

    fun <T> register(
        requestId: UniqueRequestIdentifier,
        publishSubject: PublishSubject<T>
    ) {
        subjects[requestId] = publishSubject
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getSubject(requestId: UniqueRequestIdentifier): PublishSubject<T> {
        // The id must be registered first, because a missing entry is null and the cast to a
        // non-null PublishSubject then throws.
        return subjects[requestId] as PublishSubject<T>
    }

    /**
     * Joins the name and parameters with a colon and commas, so ("meters", "a", "b") gives
     * "meters:a,b" and ("meters") gives "meters:".
     */
    fun createRequestId(
        requestId: String,
        vararg requestParameters: String
    ): UniqueRequestIdentifier = UniqueRequestIdentifier("$requestId:${requestParameters.joinToString(",")}")

    fun isRegistered(requestId: UniqueRequestIdentifier): Boolean = subjects.containsKey(
        requestId
    )

    fun unregister(requestId: UniqueRequestIdentifier) {
        subjects.remove(requestId)
    }
}
