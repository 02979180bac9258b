/*
 * Records that the rating prompt was shown, storing the injected app version together with the
 * current time in milliseconds from TimeProvider.
 */
package com.fenbelix.edf.rating2

import com.fenbelix.edf.rating.AppRatingManager
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Named

class RecordRatingPromptUseCase @Inject constructor(
    private val appRatingRepository: AppRatingManager,
    private val currentTimeProvider: TimeProvider,
    @Named("versionName") private val appVersion: String
) {
    fun recordPrompt(): Completable = appRatingRepository.markRatedVersion(appVersion, currentTimeProvider.now())
}
