/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): only the members the
 * meter photo screens call. There is no camera: the preview is a plain FrameLayout and taking a
 * picture gives a small blank bitmap.
 */
package io.fotoapparat.result

import android.graphics.Bitmap

class PhotoResult(private val bitmap: Bitmap) {
    fun toBitmap(): PendingResult<BitmapPhoto> = PendingResult(BitmapPhoto(bitmap, 0))
}

class PendingResult<T>(private val result: T) {
    fun await(): T = result
}

data class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)
