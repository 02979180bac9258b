/*
 * Size bounds and JPEG quality the camera view model applies to saved photos.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.camera

data class PhotoConfig(
    val maxWidth: Int,
    val maxHeight: Int,
    val quality: Int
)
