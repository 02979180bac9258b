/*
 * Base type for the gallery's RecyclerView view holders.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
