/*
 * Asks AppRatingManager to reset rating state on a version change, using the injected app version
 * name unless another is passed.
 */
package com.fenbelix.edf.rating2

import com.fenbelix.edf.rating.AppRatingManager
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Named

class RateVersionUseCase @Inject constructor(
    private val appRatingRepository: AppRatingManager,
    @Named("versionName") private val appVersion: String
) {
    fun resetOnVersionChange(versionName: String = appVersion): Completable =
        appRatingRepository.resetOnVersionChange(versionName)
}
