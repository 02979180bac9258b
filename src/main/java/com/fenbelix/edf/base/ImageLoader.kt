package com.fenbelix.edf.base

import android.widget.ImageView
import com.squareup.picasso.Picasso
import java.io.File
import javax.inject.Inject

/**
 * Loads pictures from files into image views through Picasso.
 */
class ImageLoader @Inject constructor(private val picasso: Picasso) {

    fun load(imageView: ImageView, path: String) {
        // path is a file path, not a URL; Picasso loads it asynchronously.
        picasso.load(File(path)).into(imageView)
    }
}
