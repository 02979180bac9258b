/*
 * Decides when to prompt for an app rating, using a counter, the last rated version and the last
 * rated date kept in SharedPreferences. Writes happen only when a returned Completable is
 * subscribed to, and only while the remote configuration switch is on. Marking a version rated
 * zeroes the counter, so a later prompt needs a fresh increment and 90 days past the saved date.
 */
package com.fenbelix.edf.rating

import android.content.SharedPreferences
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AppRatingManager @Inject constructor(
  private val sharedPreferences: SharedPreferences,
  private val secrets: AccessTokenSecretsRepositoryType
) {
  private val ratingIntervalMillis = TimeUnit.DAYS.toMillis(90L)

  private fun readRatingCounter(): Int = sharedPreferences.getInt("APP_RATING_COUNTER_KEY", 0)
  private fun readRatedVersion(): String? = sharedPreferences.getString("APP_RATING_APP_VERSION_RATED_KEY", "")
  private fun readRatedDate(): Long = sharedPreferences.getLong("APP_RATING_RATED_DATE_KEY", 0L)
  private fun hasBeenRated() = readRatingCounter() >= 1
  private fun isRatingDialogEnabled() = secrets.getAppConfiguration().ratingDialog
  /**
   * With no saved date, the default of 0 makes the difference the whole timestamp, so the check
   * passes. After rating at time T, T plus 89 days gives false and T plus 90 days gives true.
   */
  private fun isRatingIntervalElapsed(currentTimeStamp: Long) =
    (currentTimeStamp - readRatedDate() >= ratingIntervalMillis)

  private fun saveRatingCounter(counter: Int) =
    sharedPreferences.edit().putInt("APP_RATING_COUNTER_KEY", counter).apply()

  private fun saveRatedVersion(version: String) =
    sharedPreferences.edit().putString("APP_RATING_APP_VERSION_RATED_KEY", version).apply()

  private fun saveRatedDate(date: Long) =
    sharedPreferences.edit().putLong("APP_RATING_RATED_DATE_KEY", date).apply()

  /**
   * The dialog switch must be on, and the interval and counter checks always apply.
   */
  private fun shouldShowRatingDialog(versionName: String, currentTimeStamp: Long): Boolean =
    isRatingDialogEnabled()
        && isRatingIntervalElapsed(currentTimeStamp)
        && hasBeenRated()

  private fun resetIfDialogEnabled() {
    if (isRatingDialogEnabled()) {
      saveRatingCounter(0)
      saveRatedVersion("")
    }
  }

  fun resetOnVersionChange(versionName: String): Completable =
    Completable.complete()
      .doOnSubscribe {
        // Resets only when the new and stored versions are both non-empty and differ, so nothing
        // is reset while no version is stored. The rated date is never cleared here.
        if (isRatingDialogEnabled() && versionName != readRatedVersion() && (readRatedVersion() != "" && versionName != "")) {
          resetIfDialogEnabled()
        }
      }

  fun incrementRatingCounter(): Completable =
    Completable.complete()
      .doOnSubscribe {
        if (isRatingDialogEnabled()) {
          saveRatingCounter(readRatingCounter() + 1)
        }
      }

  /**
   * Single.just evaluates the condition when this method is called, not when the Single is
   * subscribed to.
   */
  fun checkShouldShowRating(versionName: String, currentTimeStamp: Long): Single<Boolean> =
    Single.just(shouldShowRatingDialog(versionName, currentTimeStamp))

  fun markRatedVersion(versionName: String, ratedDate: Long): Completable =
    Completable.complete()
      .doOnSubscribe {
        if (isRatingDialogEnabled()) {
          saveRatedVersion(versionName)
          saveRatedDate(ratedDate)
          saveRatingCounter(0)
        }
      }
}
