package com.fenbelix.edf.base

import android.view.View

/**
 * Helpers that show or hide progress views and overlays.
 */
object ViewUtils2 {

    fun applyAlpha(view: View, alpha: Float) {
        view.alpha = alpha
    }

    fun animateAlpha(view: View, alpha: Float) {
        // The view stays at the target alpha once the animation ends.
        view.animate().alpha(alpha)
    }

    fun setVisible(view: View, visible: Boolean) {
        // Uses GONE, not INVISIBLE, so a hidden view takes no layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
