/*
 * A GridLayoutManager with the given span count whose vertical scrolling is turned off.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NonScrollingGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    // Reports that the grid cannot scroll
    override fun canScrollVertically() = false
}
