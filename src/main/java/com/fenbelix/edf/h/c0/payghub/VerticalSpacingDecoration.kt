/*
 * Adds the same fixed bottom gap, in pixels, below every item of a RecyclerView, including the
 * last; other sides stay unset.
 */
package com.fenbelix.edf.h.c0.payghub

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpacingDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = bottomSpacing
    }
}
