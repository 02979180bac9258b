package com.fenbelix.edf.view.dashboard.help.contacts

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spacing: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        outRect.right = spacing
        outRect.bottom = spacing

        // Only the first row gets top spacing and only the first column gets left spacing
        if (position < spanCount) {
            outRect.top = spacing
        }

        // Position -1, a view without an adapter position, leaves a nonzero remainder, so it gets
        // no left gap.
        if ((position) % spanCount == 0) {
            outRect.left = spacing
        }
    }
}
