/*
 * Builds a horizontal, vertically centred row: a 24 dp square image, a title that stretches over
 * the spare width, then the fuel and account texts at their natural width. Callers fill the texts
 * through setDestination and setAccountDetails. The image carries R.id.imageView, so it can be
 * looked up by id.
 */
package com.fenbelix.edf.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.edf.mobile.R

/**
 * The dashboard's toolbar content: a tappable image, the title of the current destination and the
 * fuel and number of the selected account.
 */
class EdfToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val destinationText = TextView(context)
    private val fuelText = TextView(context)
    private val accountIdText = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The account switcher has no icon of its own: a plain square that can be touched.
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(ImageView(context).apply { id = R.id.imageView; setImageResource(R.color.orange1) }, LayoutParams(size, size))
        // A zero width with weight 1 gives the title all leftover space, which pushes the fuel and
        // account texts to the row's end.
        addView(destinationText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(fuelText)
        addView(accountIdText)
    }

    fun setDestination(title: String) {
        destinationText.text = title
    }

    fun setAccountDetails(fuel: String, id: String) {
        fuelText.text = fuel
        accountIdText.text = id
    }
}
