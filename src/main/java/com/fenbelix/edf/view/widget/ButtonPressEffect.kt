package com.fenbelix.edf.view.widget

import android.content.res.Resources
import android.view.MotionEvent
import android.view.View

/**
 * Dims a button while it is pressed. The touch is never consumed, so the button still gets its
 * clicks.
 */
class ButtonPressEffect(private val resources: Resources) {

    fun onPressTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.alpha = PRESSED_ALPHA
            // CANCEL restores full alpha too, so a drag off the button or an intercepted gesture
            // does not leave it dimmed.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
        }
        return false
    }

    private companion object {
        const val PRESSED_ALPHA = 0.7f
    }
}
