/*
 * Builds an AppCompatButton that falls back to the theme's button style when no style is given and
 * hands every touch to a ButtonPressEffect.
 */
package com.fenbelix.edf.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton

class EdfButtonView : AppCompatButton {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr.resolveStyle()) {

        val resources = context.resources
        val pressEffect = ButtonPressEffect(resources)
        // A view holds only one touch listener, so a caller that sets its own later replaces this
        // one.
        setOnTouchListener(TouchListener(pressEffect))
    }

    private class TouchListener constructor(private val pressEffect: ButtonPressEffect) : View.OnTouchListener {

        override fun onTouch(view: View, event: MotionEvent) = pressEffect.onPressTouch(view, event)
    }
}

/**
 * 0 means that no default style was given; the theme's button style is used then.
 */
private fun Int.resolveStyle(): Int = if (this == 0) androidx.appcompat.R.attr.buttonStyle else this
