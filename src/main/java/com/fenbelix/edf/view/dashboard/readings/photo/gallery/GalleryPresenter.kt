/*
 * Drives the photo gallery screen: it lists the photos in the flow's storage directory, deletes
 * them, and submits them as a meter-reading email. onResume re-subscribes to the flow result,
 * turns ERROR results into retry signals, then refreshes the photo state and fuel type. Every
 * change to the directory goes through refreshPhotos. That method pushes the photo list and its
 * derived flags into BehaviorSubjects, so late subscribers get the latest state. submitPhotos
 * reads the directory again, hands the model and paths to SubmitReadsUseCase, and completes or
 * fails the shared PhotoActivityState.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.MeterReadingEvent
import com.fenbelix.edf.view.dashboard.readings.help.MeterReadingHelpOutputs
import com.fenbelix.edf.view.dashboard.readings.help.MeterReadingHelpViewModel
import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivityState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File
import javax.inject.Inject

class GalleryPresenter @Inject constructor(
        application: Application,
        jarvis: AppLogger,
        schedulerProvider: SchedulerProvider,
        private val flowState: PhotoActivityState,
        private val submitReadsUseCase: SubmitReadsUseCase,
        private val maxPhotos: Int
) : MeterReadingHelpViewModel(application, jarvis, schedulerProvider), GalleryView,
        MeterReadingHelpOutputs {

    override val inputs: GalleryView = this

    /**
     * A PublishSubject keeps no value, so a retry only reaches observers subscribed when the ERROR
     * result arrives.
     */
    private val retry: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Kept so that each onResume can drop the previous result subscription instead of stacking one
     * more per resume.
     */
    private var resultDisposable: Disposable? = null

    /**
     * Holds the pair of the model's fuel key and its parsed type.
     */
    private val fuelTypeBS: BehaviorSubject<Pair<String, FuelType>> = BehaviorSubject.create()
    private val photoPathBS: BehaviorSubject<ArrayList<String>> = BehaviorSubject.create()
    // true while fewer than maxPhotos photos are stored
    private val canAddPhotoBS: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val hasPhotosBS: BehaviorSubject<Boolean> = BehaviorSubject.create()

    private val errorMessage: String = "Error submitting meter reading photos"

    val canAddPhoto: Observable<Boolean>
        get() { return canAddPhotoBS }

    val hasPhotos: Observable<Boolean>
        get() { return hasPhotosBS }

    val photoPaths: Observable<ArrayList<String>>
        get() { return photoPathBS }

    val fuelType: Observable<Pair<String, FuelType>>
        get() { return fuelTypeBS }

    val retrySignal: Observable<Unit>
        get() { return retry }

    fun submitPhotos() {
        // The paths are listed from disk again at this point rather than taken from photoPathBS,
        // so the send includes whatever files are present now.
        submitReadsUseCase.sendPhotos(flowState.model, listPhotoPaths())
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(
                        {
                            // A false result fails the flow just as an error does, but it reaches
                            // trackSubmission instead of the error logging below.
                            if (it) {
                                flowState.complete()
                            } else {
                                flowState.fail()
                            }

                            trackSubmission(it, flowState.model.fuelName)
                        },
                        {
                            jarvis.logError(errorMessage, it)
                            jarvis.logAnalyticsEvent(MeterReadingEvent(
                                    "error", "photo", flowState.model.fuelName, it.message))
                            // The flow is failed only after the error and its analytics event are
                            // logged.
                            flowState.fail()
                        }
                ).addTo(subscriptions)
    }

    fun deletePhoto(path: String) {
        val file = File(path)
        // File.delete returns false when the file is missing or cannot be removed. The directory
        // is then unchanged, so no refresh is emitted.
        if (file.delete()) {
            refreshPhotos()
        } else {
            jarvis.logLocalError("Gallery: Unable to delete '$path'")
        }
    }

    override fun onMeterTypeSelected(meterType: String) {
        fuelKey = meterType
    }

    override fun onResume() {
        // Removing the earlier disposable from the CompositeDisposable also disposes it, so only
        // one result listener stays active.
        resultDisposable?.let { subscriptions.remove(it) }
        resultDisposable = flowState.result.subscribe {
                    if (it == PhotoActivityState.FlowResult.ERROR) {
                        retry.onNext(Unit)
                    }
                }
                .addTo(subscriptions)

        refreshPhotos()
        emitFuelType()
    }

    private fun refreshPhotos() {
        val paths = listPhotoPaths()
        this.hasPhotosBS.onNext(paths.isNotEmpty())
        // For example, with maxPhotos 3, two files give true and three give false. With zero
        // files, hasPhotos is false and canAddPhoto is true.
        this.canAddPhotoBS.onNext(paths.size < maxPhotos)
        // The list is emitted after both flags, so an observer that reacts to the list sees flags
        // that already match it.
        this.photoPathBS.onNext(paths)
    }

    private fun emitFuelType() {
        // The match ignores case, so "Gas" and "GAS" both map to Gas.
        val type = when (flowState.model.fuelName.toLowerCase()) {
            "electricity" -> FuelType.Electricity
            "gas" -> FuelType.Gas
            else -> FuelType.Unknown
        }

        // Unknown types are logged and not emitted, so fuelType observers keep whatever value they
        // last had.
        if (type == FuelType.Unknown) {
            jarvis.logLocalError("Unknown fuel type '${flowState.model.fuelName}'")
        } else {
            fuelTypeBS.onNext(Pair(flowState.model.fuelKey, type))
        }
    }

    private fun listPhotoPaths(): ArrayList<String> {
        return ArrayList<String>().apply {
            // listFiles returns null when the directory is missing or cannot be read, which gives
            // an empty list. Every entry in the directory is counted, in the order listFiles
            // returns.
            flowState.storage.directory.listFiles()?.forEach {
                add(it.absolutePath)
            }
        }
    }

    private fun trackSubmission(success: Boolean, fuel: String) {
        // Only the Boolean result chooses the label: true is "success" and false is "error".
        val result = if (success) "success" else "error"
        jarvis.logAnalyticsEvent(MeterReadingEvent(result, "photo", fuel, errorMessage))
    }
}
