package com.fenbelix.edf.view.dashboard.readings.photo.activity

import com.fenbelix.edf.view.dashboard.readings.cache.DiskCache
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * State shared by the screens of one photo flow: the reading, the cache the photos are saved in,
 * and the outcome of the submission.
 */
class PhotoActivityState(val model: PhotoFlowModel) {

    enum class FlowResult {
        SUCCESS,
        ERROR
    }

    /**
     * A PublishSubject does not replay, so a subscriber only sees results sent after it
     * subscribed.
     */
    private val resultSubject = PublishSubject.create<FlowResult>()

    /**
     * Reading this before attachCache throws UninitializedPropertyAccessException.
     */
    lateinit var storage: DiskCache
        private set

    /**
     * hide() gives callers a read-only stream, so they cannot cast it back and emit into it.
     */
    val result: Observable<FlowResult>
        get() = resultSubject.hide()

    fun attachCache(cache: DiskCache) {
        storage = cache
    }

    fun complete() {
        resultSubject.onNext(FlowResult.SUCCESS)
    }

    fun fail() {
        resultSubject.onNext(FlowResult.ERROR)
    }
}
