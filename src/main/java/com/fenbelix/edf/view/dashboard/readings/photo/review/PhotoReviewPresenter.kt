/*
 * View model for reviewing one captured photo. The path set by the screen is stored and pushed to
 * an image-path stream. A review decision deletes the file when it is a rejection, then emits the
 * decision on a second stream. Both streams are BehaviorSubjects, so a late subscriber still
 * receives the most recent path and decision.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.review

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import javax.inject.Inject

class PhotoReviewPresenter @Inject constructor(
    app: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(app, jarvis, schedulerProvider) {

    private val imagePathSubject = BehaviorSubject.create<String>()
    private val reviewedSubject = BehaviorSubject.create<Boolean>()

    /**
     * This is the file that a rejection deletes; setImagePath must assign it before submitReview
     * is called.
     */
    private var imagePath: String = ""

    fun observeReviewed(): Observable<Boolean> {
        return reviewedSubject
    }

    fun setImagePath(path: String) {
        this.imagePath = path
        imagePathSubject.onNext(path)
    }

    fun submitReview(accepted: Boolean) {
        if (!accepted) {
            // File.delete returns false instead of throwing when the file is missing or cannot be
            // removed. That failure is only logged.
            val deleted = File(imagePath).delete()

            if (!deleted) {
                jarvis.logMessage("Review: unable to delete '$imagePath'")
            }
        }

        // The decision is emitted whether or not deletion succeeded, and always after the deletion
        // attempt.
        reviewedSubject.onNext(accepted)
    }

    fun observeImagePath(): Observable<String> {
        return imagePathSubject
    }
}
