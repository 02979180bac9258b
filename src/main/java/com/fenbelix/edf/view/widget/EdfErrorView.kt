package com.fenbelix.edf.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * Message line for errors and notices. It fades in with [expand] and out with [collapse], and
 * [setUpStyle] switches between the red error look and the blue notice looks.
 */
class EdfErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Shows the view, fading it in; [onEnd] runs once it is fully shown.
     */
    fun expand(onEnd: () -> Unit = {}) {
        // Cancelling first stops an earlier fade, and the onEnd of a cancelled fade does not run.
        animate().cancel()
        visibility = View.VISIBLE
        // Starting from 0 gives a full fade even when the view was already partly or fully shown.
        alpha = 0f
        animate().alpha(1f).withEndAction { onEnd() }
    }

    /**
     * Fades the view out; [onEnd] runs once it is fully transparent.
     */
    fun collapse(onEnd: () -> Unit = {}) {
        animate().cancel()
        // Only alpha changes, so the view stays VISIBLE and keeps its space in the layout once
        // transparent.
        animate().alpha(0f).withEndAction { onEnd() }
    }

    fun hideAnimated(onEnd: () -> Unit = {}) = collapse(onEnd)

    fun hide() {
        // No fade here; cancelling also drops the end action of an expand or collapse still
        // running.
        animate().cancel()
        visibility = View.GONE
    }

    /**
     * Stops any fade and makes the view opaque again, keeping its visibility.
     */
    fun reset() {
        animate().cancel()
        alpha = 1f
    }

    /**
     * Lays the view out again for a new message.
     */
    fun refreshView() {
        reset()
        requestLayout()
    }

    /**
     * "red" for errors, "blue" for notices and "blue_white" for white text on blue.
     */
    fun setUpStyle(style: String) {
        // Any other value, including a misspelt one, gets the blue notice look.
        val (background, textColour) = when (style) {
            "red" -> android.R.color.transparent to android.R.color.holo_red_dark
            "blue_white" -> android.R.color.holo_blue_dark to android.R.color.white
            else -> android.R.color.transparent to android.R.color.holo_blue_dark
        }
        setBackgroundColor(ContextCompat.getColor(context, background))
        setTextColor(ContextCompat.getColor(context, textColour))
    }
}
