package com.fenbelix.edf.rating2

import com.fenbelix.edf.rating.AppRatingManager
import io.reactivex.Completable

class DismissRatingUseCase(
    private val appRatingRepository: AppRatingManager
) {
    /**
     * Dismissing only increments the counter and records no timestamp.
     */
    fun dismiss(): Completable = appRatingRepository.incrementRatingCounter()
}
