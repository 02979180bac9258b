package com.fenbelix.edf.ui.base

import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * GONE frees the view's space in the layout, while INVISIBLE in setVisibleOrInvisible keeps it.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setViewVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.showOrHide(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * Animates the view to [alpha]; the view keeps its place in the layout.
 */
fun View.fadeTo(alpha: Float) {
    // Returns at once, and the alpha changes over the animation's duration.
    animate().alpha(alpha)
}

fun View.opacity(alpha: Float) {
    this.alpha = alpha
}

fun setAlpha(view: View, alpha: Float) {
    view.alpha = alpha
}

/**
 * Shows the animation at [alpha]: it plays while shown and stops while hidden.
 */
fun LottieAnimationView.setAnimationProgress(alpha: Float) {
    this.alpha = alpha
    // Any alpha above zero counts as shown, even a faint one such as 0.1.
    if (alpha > 0f) playAnimation() else pauseAnimation()
}
