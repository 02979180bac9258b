/*
 * Asks AppRatingManager whether to show the rating prompt, passing the injected app version and
 * the current time from TimeProvider.
 */
package com.fenbelix.edf.rating2

import com.fenbelix.edf.rating.AppRatingManager
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

class ShouldShowRatingUseCase @Inject constructor(
    private val appRatingRepository: AppRatingManager,
    private val currentTimeProvider: TimeProvider,
    @Named("versionName") private val appVersion: String
) {
    fun shouldShowRating(): Single<Boolean> {
        return appRatingRepository.checkShouldShowRating(appVersion, currentTimeProvider.now())
    }
}
