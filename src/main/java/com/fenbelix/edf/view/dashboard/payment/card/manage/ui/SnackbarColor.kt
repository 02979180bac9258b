package com.fenbelix.edf.view.dashboard.payment.card.manage.ui

import androidx.annotation.ColorInt
import com.google.android.material.snackbar.Snackbar

/**
 * Paints the snackbar's background in the given colour and returns the same snackbar.
 */
fun Snackbar.withColor(@ColorInt colour: Int): Snackbar {
    view.setBackgroundColor(colour)
    // Returning the snackbar lets the call chain straight into show().
    return this
}
