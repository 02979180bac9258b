/*
 * Handles the user dismissing the rating prompt by incrementing the stored rating counter through
 * AppRatingManager.
 */
package com.fenbelix.edf.rating2

import com.fenbelix.edf.rating.AppRatingManager
import io.reactivex.Completable
import javax.inject.Inject

class DismissRatingUseCase @Inject constructor(
    private val appRatingRepository: AppRatingManager
) {
    fun dismiss(): Completable = appRatingRepository.incrementRatingCounter()
}
