/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): only the members the
 * meter photo screens call. There is no camera: the preview is a plain FrameLayout and taking a
 * picture gives a small blank bitmap.
 */
package io.fotoapparat.log

import android.util.Log

interface Logger {
    fun log(message: String)
}

fun logcat(): Logger = object : Logger {
    override fun log(message: String) {
        Log.d("Fotoapparat", message)
    }
}

fun loggers(vararg loggers: Logger): Logger = object : Logger {
    override fun log(message: String) {
        loggers.forEach { it.log(message) }
    }
}
