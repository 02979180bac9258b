/*
 * Turns the camera fragment's actions into event streams and saves captured photos. start, capture
 * and toggleTorch each emit on a PublishSubject that the fragment subscribes to. onImageCaptured
 * scales the bitmap to the PhotoConfig bounds, rotates it 90 degrees, writes it as JPEG into the
 * flow's storage directory and emits the file's absolute path. An IOException while saving goes
 * through onError, which logs it and emits on the error stream instead of a path. torchOn is the
 * only mutable state.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.camera

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Matrix
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.ErrorMessageEvent
import com.fenbelix.edf.viewmodel.BaseViewModel
import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivityState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

class CameraViewModel @Inject constructor(
    app: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val flowState: PhotoActivityState,
    private val photoConfig: PhotoConfig
) : BaseViewModel(app, jarvis, schedulerProvider) {
    private val startSubject = PublishSubject.create<Unit>()
    private val captureSubject = PublishSubject.create<Unit>()
    private val torchSubject = PublishSubject.create<Boolean>()
    private val imagePathSubject = PublishSubject.create<String>()
    private val errorSubject = PublishSubject.create<Unit>()

    /**
     * It is flipped before each emission, so the first toggleTorch sends true.
     */
    private var torchOn = false

    /**
     * Scales the bitmap to fit the given bounds when both are positive, then rotates it by 90 degrees.
     */
    private fun scaleAndRotate(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        return if (maxHeight > 0 && maxWidth > 0) {
            // Scale first, rotate after.
            val scaled = scaleToFit(bitmap, maxWidth, maxHeight)
            val rotated = rotate(
                scaled, 90f
            )
            bitmap.recycle()
            rotated
        } else rotate(bitmap, 90f)
    }

    private fun rotate(image: Bitmap, rotationDegrees: Float): Bitmap {
        val bWidth = image.width
        val bHeight = image.height
        val mtx = Matrix()
        mtx.postRotate(rotationDegrees)
        // Filtering is on, and the source rectangle is the whole image; a 90 degree turn swaps the
        // width and height, so 1000x750 becomes 750x1000.
        return Bitmap.createBitmap(image, 0, 0, bWidth, bHeight, mtx, true)
    }

    private fun scaleToFit(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        // For example, a 4000x3000 bitmap has an aspect ratio of about 1.333.
        val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        var newWidth = maxWidth
        var newHeight = maxHeight

        // If the bounds are wider than the image's shape, height is the limit and width is
        // derived: 3000x4000 (0.75) into 1000x1000 gives width 750. Otherwise width is the limit:
        // 4000x3000 into 1000x1000 gives height 1000/1.333 = 750.
        if (maxWidth.toFloat() / maxHeight > aspectRatio) {
            newWidth = (maxHeight.toFloat() * aspectRatio).toInt()
        } else {
            newHeight = (maxWidth.toFloat() / aspectRatio).toInt()
        }

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    private fun saveBitmap(bitmap: Bitmap): String? {
        return try {
            // The bounds come from the configured maxWidth and maxHeight.
            val scaledAndRotatedBitmap = scaleAndRotate(bitmap, photoConfig.maxWidth, photoConfig.maxHeight)
            bitmap.recycle()

            // The file name is the current time in milliseconds.
            val newImage = File(flowState.storage.directory, "${System.currentTimeMillis()}.png")
            FileOutputStream(newImage).use {
                // Android's compress takes a quality from 0 to 100 for JPEG.
                scaledAndRotatedBitmap.compress(
                    Bitmap.CompressFormat.JPEG, photoConfig.quality, it
                )
            }
            scaledAndRotatedBitmap.recycle()

            newImage.absolutePath
        } catch (ioe: IOException) {
            onError(ioe)
            null
        }
    }

    fun getStart(): Observable<Unit> = startSubject
    fun getCapture(): Observable<Unit> = captureSubject
    fun getTorch(): Observable<Boolean> = torchSubject
    /**
     * hide() stops subscribers from casting the stream back to the subject and emitting on it.
     */
    fun getImagePath(): Observable<String> = imagePathSubject.hide()
    fun getError(): Observable<Unit> = errorSubject.hide()

    fun start() {
        startSubject.onNext(Unit)
    }

    fun capture() {
        captureSubject.onNext(Unit)
    }

    fun toggleTorch() {
        torchOn = !torchOn
        torchSubject.onNext(torchOn)
    }

    fun onImageCaptured(bitmap: Bitmap) {
        saveBitmap(bitmap)?.let {
            imagePathSubject.onNext(it)
        }
    }

    fun onError(error: Throwable) {
        jarvis.logAnalyticsEvent(ErrorMessageEvent("Camera error", true))
        jarvis.logError("Camera error", error)
        // The fragment reacts by showing a snackbar and binding the capture button again.
        errorSubject.onNext(Unit)
    }
}
