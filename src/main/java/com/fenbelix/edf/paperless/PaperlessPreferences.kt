/*
 * Decides per contract account whether the go paperless prompt is shown, using three
 * SharedPreferences keys made by appending the account number to a fixed prefix. Closing the
 * prompt stores a flag and the current time. Choosing never show again stores a flag that outranks
 * everything else. Each method does its work as soon as it is called and returns an already
 * computed Single, not a deferred one.
 */
package com.fenbelix.edf.paperless

import android.content.SharedPreferences
import io.reactivex.Single
import org.joda.time.DateTime
import javax.inject.Inject

class PaperlessPreferences @Inject constructor(private val preferences: SharedPreferences) {

    /**
     * Writes the closed flag and the timestamp with apply, then commits the same editor and emits
     * the boolean that commit returns.
     */
    fun setGoPaperlessClosed(contractAccountNumber: String): Single<Boolean> {
        val editor = preferences.edit()
        editor
            .putBoolean(GO_PAPERLESS_CLOSED_KEY + contractAccountNumber, true)
            .putLong(GO_PAPERLESS_CLOSED_TIMESTAMP_KEY + contractAccountNumber, DateTime.now().millis)
            .apply()

        return Single.just(editor.commit())
    }

    /**
     * Emits whether the commit that follows the apply succeeded.
     */
    fun setGoPaperlessNeverShowAgain(contractAccountNumber: String): Single<Boolean> {
        val editor = preferences.edit()
        editor
            .putBoolean(GO_PAPERLESS_NEVER_SHOW_AGAIN_CLICKED_KEY + contractAccountNumber, true)
            .apply()

        return Single.just(editor.commit())
    }

    fun shouldShowGoPaperless(contractAccountNumber: String): Single<Boolean> {
        val closed = preferences.getBoolean(GO_PAPERLESS_CLOSED_KEY + contractAccountNumber, false)
        val neverAgain = preferences.getBoolean(GO_PAPERLESS_NEVER_SHOW_AGAIN_CLICKED_KEY + contractAccountNumber, false)

        // The order matters: never show again always wins, and a prompt that was never closed is
        // always shown.
        return when {
            neverAgain -> Single.just(false)
            !closed -> Single.just(true)
            else -> {
                var closedTime =
                    preferences.getLong(GO_PAPERLESS_CLOSED_TIMESTAMP_KEY + contractAccountNumber, 0)
                // Closed without a stored timestamp: store the current time so the delay starts now.
                if (closedTime == 0L) {
                    preferences.edit()
                        .putLong(GO_PAPERLESS_CLOSED_TIMESTAMP_KEY + contractAccountNumber, DateTime.now().millis)
                        .apply()
                    closedTime = DateTime.now().millis
                }
                // The comparison is strict. For example, a prompt closed 100 days ago stays
                // hidden, one closed 200 days ago is shown again, and one closed exactly at the
                // delay stays hidden.
                if (DateTime.now().millis - closedTime > GO_PAPERLESS_REMINDER_DELAY_MILLIS) {
                    Single.just(true)
                } else {
                    Single.just(false)
                }
            }
        }
    }

    companion object {
        private const val GO_PAPERLESS_CLOSED_KEY = "GO_PAPERLESS_CLOSED_KEY"
        private const val GO_PAPERLESS_NEVER_SHOW_AGAIN_CLICKED_KEY = "GO_PAPERLESS_NEVER_SHOW_AGAIN_CLICKED_KEY"
        private const val GO_PAPERLESS_CLOSED_TIMESTAMP_KEY = "GO_PAPERLESS_CLOSED_TIMESTAMP_KEY"
        /**
         * Equals 183 multiplied by 86,400,000 milliseconds per day.
         */
        private const val GO_PAPERLESS_REMINDER_DELAY_MILLIS =
            15811200000L   // 183 days in milliseconds
    }
}
