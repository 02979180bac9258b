/*
 * Turns a color resource id into its color value, using the injected Context through
 * ContextCompat.
 */
package com.fenbelix.edf.view.premiseselector

import android.content.Context
import androidx.core.content.ContextCompat
import javax.inject.Inject

class ColorResolver @Inject constructor(private val context: Context) {
    fun resolveColor(colorId: Int): Int = ContextCompat.getColor(context, colorId)
}
