/*
 * Acts as a subscription hook that registers a new PublishSubject under the request id. It ignores
 * the disposable it receives.
 */
package com.fenbelix.edf.network

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

class RegisterSubjectConsumer<T>(
    private val registry: RequestRegistry,
    private val requestId: UniqueRequestIdentifier
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        val subject = PublishSubject.create<T>()
        // Any subject already registered under the same id is replaced.
        registry.register(requestId, subject)
    }
}
