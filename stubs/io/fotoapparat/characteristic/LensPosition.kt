/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): only the members the
 * meter photo screens call. There is no camera: the preview is a plain FrameLayout and taking a
 * picture gives a small blank bitmap.
 */
package io.fotoapparat.characteristic

sealed class LensPosition {
    object Back : LensPosition()
    object Front : LensPosition()
}
