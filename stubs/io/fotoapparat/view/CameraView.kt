/*
 * Stand-in for the Fotoapparat camera library (io.fotoapparat, not served): only the members the
 * meter photo screens call. There is no camera: the preview is a plain FrameLayout and taking a
 * picture gives a small blank bitmap.
 */
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
