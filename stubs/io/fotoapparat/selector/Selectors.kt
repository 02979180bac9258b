/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): only the members the
 * meter photo screens call. There is no camera: the preview is a plain FrameLayout and taking a
 * picture gives a small blank bitmap.
 */
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.Flash

typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition?

typealias FlashSelector = Iterable<Flash>.() -> Flash?

fun back(): LensPositionSelector = { firstOrNull { it == LensPosition.Back } }

fun off(): FlashSelector = { firstOrNull { it == Flash.Off } }

fun torch(): FlashSelector = { firstOrNull { it == Flash.Torch } }
