/*
 * Lists the photo meter-reading screens as fixed values. Every route sits under
 * /meter-reading/photo and shares the "meter reading" class.
 */
package com.fenbelix.edf.analytics

class MeterReadingScreen private constructor(override val route: String) : Screen(screenClass = "meter reading") {
    companion object {
        val photo = MeterReadingScreen("/meter-reading/photo")
        val galleryViewed = MeterReadingScreen("/meter-reading/photo/gallery")
        /**
         * Extends the galleryViewed route with /revisited, so the two are reported as distinct
         * screens.
         */
        val galleryRevisited = MeterReadingScreen("/meter-reading/photo/gallery/revisited")
        val camera = MeterReadingScreen("/meter-reading/photo/camera")
        val photoReview = MeterReadingScreen("/meter-reading/photo/photo-review")
        val reviewReading = MeterReadingScreen("/meter-reading/photo/review-reading")
        val confirmation = MeterReadingScreen("/meter-reading/photo/confirmation")
    }
}
