/*
 * Relays requests to open the chat dialog as Unit events. showChatDialog pushes one event per call
 * onto a PublishSubject, and chatDialogEvents exposes that subject. Events sent while nothing is
 * subscribed are dropped, and repeated calls give repeated events.
 */
package com.fenbelix.edf.openchat

import android.app.Application
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class OpenChatViewModel @Inject constructor(
        application: Application,
        jarvis: AppLogger,
        schedulerProvider: SchedulerProvider
) : FormViewModel(application, jarvis, schedulerProvider),
        OpenChatInputs,
        OpenChatOutputs {

    override val inputs: OpenChatInputs = this
    override val outputs: OpenChatOutputs = this

    /** Inputs  */
    private val openChatSubject = PublishSubject.create<Unit>()

    /**
     * The expression body returns the result of onNext, which is Unit, so the override keeps its
     * Unit return type.
     */
    override fun showChatDialog() = openChatSubject.onNext(Unit)

    /** Outputs  */
    override fun chatDialogEvents(): Observable<Unit> = openChatSubject.observeOnUiAndHide()
}
