package com.fenbelix.edf.ui.base

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat

/**
 * Small helpers that show or hide progress views and overlays.
 */
object ViewUtils {

    fun applyAlpha(view: View, alpha: Float) {
        view.alpha = alpha
    }

    fun setAlpha(view: View, alpha: Float) {
        view.alpha = alpha
    }

    fun animateAlpha(view: View, alpha: Float) {
        // Returns at once; the target alpha is reached only when the animation ends.
        view.animate().alpha(alpha)
    }

    fun setProgressVisibility(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Asks the activity's container to lay out the system window insets again.
     */
    fun applyWindowInsets(activity: Activity, container: View) {
        // Insets are dispatched again on a later pass, not within this call.
        ViewCompat.requestApplyInsets(container)
    }
}
