/*
 * Holder for the gallery's add-photo footer cell; it adds nothing to BaseViewHolder.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery

import android.view.View

class GalleryFooterViewHolder(view: View) : BaseViewHolder(view) {}
