/*
 * Binds one gallery cell. The image and delete views are looked up once when the holder is
 * created, and the holder also stores the path of the photo it shows.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery

import android.view.View
import android.widget.ImageView
import com.fenbelix.edf.ViewIds

class PhotoViewHolder(view: View) : BaseViewHolder(view) {

    val galleryImage: ImageView = view.findViewById(ViewIds.galleryImage)
    val deleteButton: ImageView = view.findViewById(ViewIds.galleryDelete)

    var path: String = ""
}
