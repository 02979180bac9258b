/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): only the members the
 * meter photo screens call. There is no camera: the preview is a plain FrameLayout and taking a
 * picture gives a small blank bitmap.
 */
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.log.Logger
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.view.CameraView

class Fotoapparat(
    context: Context,
    view: CameraView,
    lensPosition: LensPositionSelector,
    scaleType: ScaleType,
    cameraErrorCallback: (CameraException) -> Unit,
    private val logger: Logger
) {

    private var configuration = CameraConfiguration()

    /**
     * Opens no camera and never calls cameraErrorCallback, unlike Fotoapparat, which reports
     * camera failures to it.
     */
    fun start() {
        logger.log("Fotoapparat: start")
    }

    fun stop() {
        logger.log("Fotoapparat: stop")
    }

    fun updateConfiguration(newConfiguration: CameraConfiguration) {
        configuration = newConfiguration
    }

    fun takePicture(): PhotoResult {
        logger.log("Fotoapparat: takePicture")
        val bitmap = Bitmap.createBitmap(PICTURE_WIDTH, PICTURE_HEIGHT, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        return PhotoResult(bitmap)
    }

    private companion object {
        const val PICTURE_WIDTH = 640
        const val PICTURE_HEIGHT = 480
    }
}
