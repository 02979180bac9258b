package com.fenbelix.edf.view.dashboard.readings.photo.activity

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.view.dashboard.readings.cache.DiskCache
import com.fenbelix.edf.viewmodel.BaseViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Starts a photo flow by publishing its state to the screens, and reports when the photos were
 * submitted so the activity can close.
 */
class PhotoActivityPresenter @Inject constructor(
    app: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val stateSubject: BehaviorSubject<PhotoActivityState>,
    private val cache: DiskCache
) : BaseViewModel(app, jarvis, schedulerProvider) {

    /**
     * A PublishSubject, so a submission made before observeSubmitted is subscribed is lost.
     */
    private val submittedSubject = PublishSubject.create<Unit>()

    fun observeSubmitted(): Observable<Unit> = submittedSubject.observeOnUiAndHide()

    /**
     * Must run before the first screen of the flow is injected, since the screens read the state
     * from the subject. The photo cache is emptied, so a flow starts with no photos.
     */
    fun start(model: PhotoFlowModel) {
        cache.ensureDirectory()
        val state = PhotoActivityState(model)
        // Only a SUCCESS result reports a submission; other results are ignored here.
        state.result
            .filter { it == PhotoActivityState.FlowResult.SUCCESS }
            .subscribe { submittedSubject.onNext(Unit) }
            .addTo(subscriptions)
        // Published last, so the result subscription is in place before any screen sees the state.
        stateSubject.onNext(state)
    }
}
